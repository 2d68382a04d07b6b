/*
 * Spring configuration that builds a pooled DBCP2 data source, a Hibernate session factory over
 * it, and a Hibernate transaction manager bound to that factory. The static URL, interceptor and
 * provider fields are read only when Spring creates the beans, so their setters must be called
 * before the application context starts. Hibernate settings start from an optional properties file
 * in the working directory. The environment's dialect and a set of fixed values are then laid over
 * them.
 */
package selverio.database.mentor.spring;

import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;

import javax.sql.DataSource;

import selverio.database.mentor.spring.defaultimpl.ConfSpringVoClassProviderAll;

import org.apache.commons.dbcp2.BasicDataSource;
import org.apache.log4j.Logger;
import org.hibernate.Interceptor;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.orm.hibernate5.LocalSessionFactoryBean;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@Configuration
@EnableTransactionManagement
public class ConfHibernate {

    private static Logger logger = Logger.getLogger(ConfHibernate.class);
    @Autowired
    private Environment environment;
    /**
     * When non-null, replaces the environment's jdbc.url as the connection URL in dataSource().
     */
    private static String urlConexao;
    /**
     * Handed to the session factory when the bean is built; setting it afterwards does not reach
     * an already-built factory.
     */
    private static Interceptor interceptor;
    /**
     * Defaults to scanning every entity class; replace it through setProvider before the
     * sessionFactory bean is created.
     */
    private static ConfSpringVoClassProvider provider = new ConfSpringVoClassProviderAll();

    @Bean
    public LocalSessionFactoryBean sessionFactory() throws Exception {
        LocalSessionFactoryBean sessionFactory = new LocalSessionFactoryBean();
        // Inside a Configuration class, this call returns the container's dataSource bean rather
        // than building a second pool.
        sessionFactory.setDataSource(dataSource());
        sessionFactory.setAnnotatedClasses(provider.getVoClasses());
        sessionFactory.setHibernateProperties(getHibernateProps());
        sessionFactory.setEntityInterceptor(interceptor);
        return sessionFactory;
    }

    /**
     * File values are loaded first, so the puts below decide precedence. Dialect and the five
     * fixed keys always overwrite the file. show_sql and format_sql are only filled when the file
     * lacks them.
     */
    private Properties getHibernateProps() {
        Properties properties = getProperties();

        // getRequiredProperty throws IllegalStateException when the key is absent, which stops
        // sessionFactory creation.
        properties.put("hibernate.dialect", environment.getRequiredProperty("hibernate.dialect"));
        if (!properties.containsKey("hibernate.show_sql")) {
            properties.put("hibernate.show_sql", true);
        }
        if (!properties.containsKey("hibernate.format_sql")) {
            properties.put("hibernate.format_sql", false);
        }
        properties.put("hibernate.hbm2ddl.auto","");
        properties.put("hibernate.id.new_generator_mappings","false");
        properties.put("hibernate.event.merge.entity_copy_observer", "allow");
        properties.put("hibernate.ejb.use_class_enhancer","true");
        properties.put("hibernate.enable_lazy_load_no_trans","true");

        return properties;
    }
    
    @Bean
    public DataSource dataSource() throws PropertyVetoException {
        if (getUrlConexao()!= null){
            getUrlConexao();
        }else{
            environment.getRequiredProperty("jdbc.url");
        }
        BasicDataSource ds = new BasicDataSource();
        ds.setDriverClassName(environment.getRequiredProperty("jdbc.driverClassName"));
        ds.setUsername(environment.getRequiredProperty("jdbc.user"));
        ds.setPassword(environment.getRequiredProperty("jdbc.password"));
        // The static override wins over the environment. For example, after
        // setUrlConexao("jdbc:x"), jdbc.url is ignored.
        if (getUrlConexao()!= null){
            ds.setUrl(getUrlConexao());
        }else{
            ds.setUrl(environment.getRequiredProperty("jdbc.url"));
        }
        // Pool opens one connection, allows up to 15 at once, keeps at most one idle and caps open
        // prepared statements at 50.
        ds.setInitialSize(1);
        ds.setMinIdle(1);
        ds.setMaxTotal(15);
        ds.setMaxIdle(1);
        ds.setMaxOpenPreparedStatements(50);
        
        return ds;
    }

    @Bean(name = "transactionManager")
    @Autowired
    public HibernateTransactionManager transactionManager(@Qualifier("sessionFactory") SessionFactory s) {
        HibernateTransactionManager txManager = new HibernateTransactionManager();
        txManager.setSessionFactory(s);
        return txManager;
    }

    public static String getUrlConexao() {
        return urlConexao;
    }

    public static void setUrlConexao(String aUrlConexao) {
        urlConexao = aUrlConexao;
    }

    public static Interceptor getInterceptor() {
        return interceptor;
    }

    public static void setInterceptor(Interceptor aInterceptor) {
        interceptor = aInterceptor;
    }

    /**
     * The relative name resolves against the process working directory. A missing file yields
     * empty properties. A read error is logged through java.util.logging, and whatever was loaded
     * before it is kept.
     */
    private Properties getProperties() {
        File f = new File("hibernate_mentor.properties");
        Properties props = new Properties();
        if (f.exists()) {
            try (FileInputStream in = new FileInputStream(f)) {
                props.load(in);
            } catch (IOException ex) {
                java.util.logging.Logger.getLogger(ConfHibernate.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return props;
    }

    public static ConfSpringVoClassProvider getProvider() {
        return provider;
    }

    public static void setProvider(ConfSpringVoClassProvider aProvider) {
        provider = aProvider;
    }
}
