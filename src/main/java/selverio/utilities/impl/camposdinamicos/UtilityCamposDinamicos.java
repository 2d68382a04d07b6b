/*
 * Subclass of CoreUtility that declares no members of its own.
 */
package selverio.utilities.impl.camposdinamicos;

import selverio.utilities.CoreUtility;

public class UtilityCamposDinamicos extends CoreUtility {
}
