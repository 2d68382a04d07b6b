/*
 * Subclass of CoreUtility; it adds no fields or methods of its own.
 */
package selverio.utilities.impl.cotacaocompras;

import selverio.utilities.CoreUtility;

public class UtilityCalculosImpostosFiscaisCotacao extends CoreUtility {
}
