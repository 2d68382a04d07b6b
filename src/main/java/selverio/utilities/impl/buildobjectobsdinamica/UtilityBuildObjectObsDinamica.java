/*
 * An empty CoreUtility subclass; every member it has is inherited.
 */
package selverio.utilities.impl.buildobjectobsdinamica;

import selverio.utilities.CoreUtility;

public class UtilityBuildObjectObsDinamica extends CoreUtility {
}
