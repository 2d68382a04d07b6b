/*
 * A CoreUtility subclass that declares no fields or methods of its own.
 */
package selverio.utilities.impl.locacao;

import selverio.utilities.CoreUtility;

public class UtilityLocacao extends CoreUtility {
}
