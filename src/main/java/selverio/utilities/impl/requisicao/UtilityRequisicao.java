/*
 * A CoreUtility subclass that declares no fields or methods of its own.
 */
package selverio.utilities.impl.requisicao;

import selverio.utilities.CoreUtility;

public class UtilityRequisicao extends CoreUtility {
}
