package selverio.utilities.impl.modelofiscal;

import selverio.utilities.CoreUtility;

public class UtilityModeloFiscal extends CoreUtility {
}
