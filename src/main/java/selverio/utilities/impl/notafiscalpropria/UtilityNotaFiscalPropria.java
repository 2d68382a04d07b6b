/*
 * A CoreUtility subclass that declares no fields or methods of its own.
 */
package selverio.utilities.impl.notafiscalpropria;

import selverio.utilities.CoreUtility;

public class UtilityNotaFiscalPropria extends CoreUtility {
}
