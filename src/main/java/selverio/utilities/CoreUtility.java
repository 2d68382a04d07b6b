/*
 * Declares an empty public class that holds no fields, methods or state.
 */
package selverio.utilities;

public class CoreUtility {
}
