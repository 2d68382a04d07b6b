/*
 * Declares no members, so all its behaviour comes from CoreUtility.
 */
package selverio.utilities.impl.calculocodigobarras;

import selverio.utilities.CoreUtility;

public class UtilCalculoCodigoBarras extends CoreUtility {
}
