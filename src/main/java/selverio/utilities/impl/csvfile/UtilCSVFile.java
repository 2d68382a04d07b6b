/*
 * Subclass of CoreUtility that declares no members of its own.
 */
package selverio.utilities.impl.csvfile;

import selverio.utilities.CoreUtility;

public class UtilCSVFile extends CoreUtility {
}
