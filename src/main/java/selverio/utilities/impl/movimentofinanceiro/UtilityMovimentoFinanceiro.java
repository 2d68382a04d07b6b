/*
 * A CoreUtility subclass that declares no fields or methods of its own.
 */
package selverio.utilities.impl.movimentofinanceiro;

import selverio.utilities.CoreUtility;

public class UtilityMovimentoFinanceiro extends CoreUtility {
}
