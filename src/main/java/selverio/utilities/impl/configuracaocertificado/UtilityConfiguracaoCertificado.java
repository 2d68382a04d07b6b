/*
 * Subclass of CoreUtility that declares no members of its own.
 */
package selverio.utilities.impl.configuracaocertificado;

import selverio.utilities.CoreUtility;

public class UtilityConfiguracaoCertificado extends CoreUtility {
}
