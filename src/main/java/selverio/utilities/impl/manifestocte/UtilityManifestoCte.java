/*
 * A CoreUtility subclass that declares no fields or methods of its own.
 */
package selverio.utilities.impl.manifestocte;

import selverio.utilities.CoreUtility;

public class UtilityManifestoCte extends CoreUtility {
}
