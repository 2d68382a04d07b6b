/*
 * A CoreUtility subclass that declares no fields or methods of its own.
 */
package selverio.utilities.impl.mdfe;

import selverio.utilities.CoreUtility;

public class UtilityMDFe extends CoreUtility {
}
