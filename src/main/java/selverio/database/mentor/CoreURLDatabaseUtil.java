package selverio.database.mentor;

import selverio.properties.LocalProperties;

/**
 * The JDBC URL of the main database: url.database of local.xml, with the host and porta
 * placeholders of its default replaced by the host and porta keys.
 */
public class CoreURLDatabaseUtil {

    public static String getURL() {
        LocalProperties local = LocalProperties.getInstance();
        return local.getURLMentor().replace("//host:porta/", "//" + local.getHost() + ":" + local.getPort() + "/");
    }
}
