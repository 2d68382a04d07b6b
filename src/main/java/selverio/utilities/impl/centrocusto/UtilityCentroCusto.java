/*
 * Subclass of CoreUtility; it adds no fields or methods of its own.
 */
package selverio.utilities.impl.centrocusto;

import selverio.utilities.CoreUtility;

public class UtilityCentroCusto extends CoreUtility {
}
