package selverio.utilities.impl.cfop;

import selverio.utilities.CoreUtility;

public class UtilityCFOP extends CoreUtility {
}
