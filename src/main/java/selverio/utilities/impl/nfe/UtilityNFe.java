package selverio.utilities.impl.nfe;

import selverio.utilities.CoreUtility;

public class UtilityNFe extends CoreUtility {
}
