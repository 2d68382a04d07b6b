/*
 * Builds and caches a Hibernate Configuration for a Firebird database, taking the URL from
 * CoreURLDatabaseUtil and the SQL logging and schema strategy from LocalProperties. The singleton
 * keeps the cached configuration until newConfig asks for a rebuild or clear() drops the whole
 * instance.
 */
package selverio.database.mentor;

import selverio.properties.LocalProperties;

import org.hibernate.cfg.Configuration;

public class CoreMentorHibernateCfg {

    private Configuration annotationConfiguration;
    private static CoreMentorHibernateCfg instance;

    public static CoreMentorHibernateCfg getInstance() {
        if (instance == null) {
            instance = new CoreMentorHibernateCfg();
        }
        return instance;
    }

    /**
     * Package-private reset: the next getInstance builds a new holder with no cached
     * configuration.
     */
    static void clear() {
        instance = null;
    }

    public Configuration getConfiguration(Boolean newConfig) {

        // The configuration is built on the first call and rebuilt whenever newConfig is true.
        // Because of short-circuiting, newConfig is only read once a configuration already exists.
        if (annotationConfiguration == null || newConfig) {
            annotationConfiguration = new Configuration();
            annotationConfiguration.setProperty("hibernate.connection.url", CoreURLDatabaseUtil.getURL());
            annotationConfiguration.setProperty("dialect", "org.hibernate.dialect.FirebirdDialect");
            // show_sql falls back to "false" when the local property is unset.
            annotationConfiguration.setProperty("show_sql", LocalProperties.getInstance().getExibirSQL() != null ? LocalProperties.getInstance().getExibirSQL() : "false");
            annotationConfiguration.setProperty("connection.driver_class", "org.firebirdsql.jdbc.FBDriver");
            // setTableGenerationStrategy writes into annotationConfiguration, so it must run after
            // the new object is assigned. Called directly before any getConfiguration, it would
            // hit a null field.
            setTableGenerationStrategy();            
        }
        return annotationConfiguration;
    }

    public void setTableGenerationStrategy() {
        LocalProperties local = LocalProperties.getInstance();
        String strategy = local.getTableGenerationStrategy();
        // With no configured strategy, hbm2ddl.auto stays unset and Hibernate's default applies.
        if (strategy != null) {
            annotationConfiguration.setProperty("hibernate.hbm2ddl.auto", strategy);
        }

    }
}
