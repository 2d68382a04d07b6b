package selverio.utilities.impl.geracaonfpropria;

import selverio.utilities.CoreUtility;

public class UtilityGeracaoNFPropria extends CoreUtility {
}
