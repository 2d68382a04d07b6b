package selverio.utilities.impl.jasperreports;

import selverio.utilities.CoreUtility;

public class UtilityJasperReports extends CoreUtility {
}
