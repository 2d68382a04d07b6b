/*
 * Declares no members, so all its behaviour comes from CoreUtility.
 */
package selverio.utilities.impl.boleto;

import selverio.utilities.CoreUtility;

public class UtilityBoleto extends CoreUtility {
}
