package selverio.utilities.impl.pedido;

import selverio.utilities.CoreUtility;

public class UtilityPedido extends CoreUtility {
}
