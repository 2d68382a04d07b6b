/*
 * A CoreUtility subclass that declares no fields or methods of its own.
 */
package selverio.utilities.impl.security;

import selverio.utilities.CoreUtility;

public class UtilitySecurity extends CoreUtility {
}
