package selverio.utilities.impl.email;

import selverio.utilities.CoreUtility;

public class UtilityEmail extends CoreUtility {
}
