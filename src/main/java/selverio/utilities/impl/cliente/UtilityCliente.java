/*
 * Subclass of CoreUtility that declares no members of its own.
 */
package selverio.utilities.impl.cliente;

import selverio.utilities.CoreUtility;

public class UtilityCliente extends CoreUtility {
}
