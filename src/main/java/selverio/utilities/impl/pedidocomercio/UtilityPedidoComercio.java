/*
 * A CoreUtility subclass that declares no fields or methods of its own.
 */
package selverio.utilities.impl.pedidocomercio;

import selverio.utilities.CoreUtility;

public class UtilityPedidoComercio extends CoreUtility {
}
