/*
 * An empty CoreUtility subclass; every member it has is inherited.
 */
package selverio.utilities.impl.apuracaoipi;

import selverio.utilities.CoreUtility;

public class UtilityApuracaoIPI extends CoreUtility {
}
