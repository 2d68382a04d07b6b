/*
 * A CoreUtility subclass that declares no fields or methods of its own.
 */
package selverio.utilities.impl.impchequeagenciavalores;

import selverio.utilities.CoreUtility;

public class UtilityImpChequeAgenciaValores extends CoreUtility {
}
