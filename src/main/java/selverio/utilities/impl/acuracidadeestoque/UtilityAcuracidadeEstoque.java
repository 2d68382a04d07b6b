/*
 * Declares no members, so all its behaviour comes from CoreUtility.
 */
package selverio.utilities.impl.acuracidadeestoque;

import selverio.utilities.CoreUtility;

public class UtilityAcuracidadeEstoque extends CoreUtility {
}
