package selverio.utilities.impl.notafiscalterceiros;

import selverio.utilities.CoreUtility;

public class UtilityNotaFiscalTerceiros extends CoreUtility {
}
