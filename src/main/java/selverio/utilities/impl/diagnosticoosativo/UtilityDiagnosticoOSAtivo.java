/*
 * Subclass of CoreUtility; it adds no fields or methods of its own.
 */
package selverio.utilities.impl.diagnosticoosativo;

import selverio.utilities.CoreUtility;

public class UtilityDiagnosticoOSAtivo extends CoreUtility {
}
