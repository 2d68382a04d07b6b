package contatocore.util;

import selverio.tools.DateUtil;

/**
 * The date helpers under the name the older code imports.
 */
public class ContatoDateUtil extends DateUtil {
}
