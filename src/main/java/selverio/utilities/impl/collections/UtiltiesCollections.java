/*
 * Subclass of CoreUtility; it adds no fields or methods of its own.
 */
package selverio.utilities.impl.collections;

import selverio.utilities.CoreUtility;

public class UtiltiesCollections extends CoreUtility {
}
