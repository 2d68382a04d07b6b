/*
 * A CoreUtility subclass that declares no fields or methods of its own.
 */
package selverio.utilities.impl.lotefabricacao;

import selverio.utilities.CoreUtility;

public class UtilityLoteFabricacao extends CoreUtility {
}
