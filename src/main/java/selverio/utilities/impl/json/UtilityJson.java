package selverio.utilities.impl.json;

import selverio.utilities.CoreUtility;

public class UtilityJson extends CoreUtility {
}
