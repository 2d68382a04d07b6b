/*
 * A CoreUtility subclass that declares no fields or methods of its own.
 */
package selverio.utilities.impl.geracaonfterceiros;

import selverio.utilities.CoreUtility;

public class UtilityGeracaoNFTerceiros extends CoreUtility {
}
