package selverio.utilities.impl.condicoespagamento;

import selverio.utilities.CoreUtility;

public class UtilityCondicoesPagamento extends CoreUtility {
}
