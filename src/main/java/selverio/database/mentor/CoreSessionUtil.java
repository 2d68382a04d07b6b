package selverio.database.mentor;

import com.touchcomp.basementor.model.vo.ConfigLogUsuarios;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;
import com.touchcomp.basementorspringcontext.ToolDynamicClassSessionFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import selverio.exceptions.ExceptionService;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.boot.Metadata;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceRegistry;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.Configuration;

/**
*
* Essa classe deve isolar a estrategia adotada para criar e controlar as sessoes e transações com o banco de dados.
* Pode ser modificada para atender estratégia diferente sem a necessidade de alterar a especificação (implementation).
* Classe responsável por criar e prover a session.
* 
*
*/
class CoreSessionUtil {

    private static Logger logger = Logger.getLogger(CoreSessionUtil.class);
    /**
     * One SessionObjects per thread, so each thread has at most one open session and transaction.
     */
    private final ThreadLocal currentSession = new ThreadLocal();
    /**
     * Shared tokens. trueOwner goes to the caller that opened the thread's session, fakeOwner to
     * nested callers. Only trueOwner commits, rolls back or closes.
     */
    private final Owner trueOwner = new Owner(true);
    private final Owner fakeOwner = new Owner(false);
    private static CoreSessionUtil instance;
    /**
     * Factory used until Spring is fully loaded. It is set by createFastSessionFactory.
     */
    private SessionFactory tempSessionFactory;

    private CoreSessionUtil() {
    }

    /**
     * Provides a new session.
     *
     * @return The owner identifier.
     * @throws ExceptionService
     */
    public synchronized Object createSession() throws ExceptionService {
        try {
            SessionObjects sessionObjects = (SessionObjects) currentSession.get();
            if (sessionObjects == null) {
                logger.debug("No Session Found - Create and give the identity");
                sessionObjects = new SessionObjects();
                // Before Spring is loaded this uses tempSessionFactory, which stays null until
                // createFastSessionFactory has run.
                Session session = getSessionFactory().openSession();
                Transaction tx = session.beginTransaction();
                sessionObjects.setSession(session);
                sessionObjects.setTx(tx);
                currentSession.set(sessionObjects);
                return trueOwner;
            } else {
                System.out.println("Session Found - Give a Fake identity");
                return fakeOwner;
            }
        } catch (Exception e) {
            logger.error(e.getClass(), e);
            throw new ExceptionService(e);
        }
    }

    /**
     * Builds a minimal factory from getHibernateProps, mapping only the classes
     * ToolDynamicClassSessionFactory returns for Empresa and ConfigLogUsuarios. Failures come back
     * as HibernateException carrying the original cause.
     */
    public void createFastSessionFactory() throws HibernateException{
        try {            
            StandardServiceRegistry standardRegistry = new StandardServiceRegistryBuilder().applySettings(getHibernateProps()).build();
            MetadataSources meta = new MetadataSources(standardRegistry);
            Class[] voClasses = ToolDynamicClassSessionFactory.getAnnotatedClassFrom(Empresa.class, ConfigLogUsuarios.class);
            for (Class voClasse : voClasses) {
                meta.addAnnotatedClass(voClasse);
            }
            Metadata metaData = meta.getMetadataBuilder().build();
            SessionFactory sessionFactory = metaData.getSessionFactoryBuilder().build();
            setSessionFactory(sessionFactory);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new HibernateException(e.getMessage(),e);
        }
    }



    public SessionFactory getSessionFactory() {
        // Until Spring reports it is fully loaded, the temporary factory is returned, which may be
        // null.
        if (!ConfApplicationContext.isSpringFullyLoaded()) {
            return tempSessionFactory;
        }
        return (SessionFactory) ConfApplicationContext.getBean("sessionFactory");
    }

    void setSessionFactory(SessionFactory sessionFactory) {
        this.tempSessionFactory = sessionFactory;
    }

    /**
     * Checks the owner identifier to see if we can close the session.
     * Only owners have the right to close sessions.
     *
     * @param ownership The thread identification.
     * @throws Exception
     */
    public void closeSession(Object ownership) throws Exception {
        // For an owner, the open transaction is rolled back, so anything not already committed is
        // discarded. For other tokens this only logs.
        logger.debug("Closing Session..");
        if (currentSession.get() != null) {
            rollbackTransaction(ownership);
        }
    }

    /**
     * Checks the owner identifier to see if we can action on the session or not.
     * Only owners have the right to action on the session.
     *
     * @param ownership The thread identification.
     * @throws Exception
     */
    public void rollbackTransaction(Object ownership) throws Exception {
        // A null token counts as a non-owner. An owner token with no open session on this thread
        // throws NullPointerException.
        if (ownership != null && ((Owner) ownership).identity) {
            Transaction tx = ((SessionObjects) currentSession.get()).getTx();
            try {
                tx.rollback();
            } finally {
                Session session = ((SessionObjects) currentSession.get()).getSession();
                try {
                    session.close();
                } finally {
                    currentSession.set(null);
                }
            }
        } else {
            logger.debug("Identity is rejected. Transaction wasn't rolledback nor closed");
        }
    }

    /**
     * Checks the owner identifier to see if we can action on the session or not.
     * Only owners have the right to action on the session.
     *
     * @param ownership The thread identification.
     * @throws Exception
     */
    public void commitTransaction(Object ownership) throws Exception {
        // Unlike rollbackTransaction, a null token throws NullPointerException here.
        if (((Owner) ownership).identity) {
            Transaction tx = ((SessionObjects) currentSession.get()).getTx();
            Session session = ((SessionObjects) currentSession.get()).getSession();
            session.flush();
            tx.commit();
            session.close();
            // Clearing the thread-local lets the next createSession on this thread open a new
            // session.
            currentSession.set(null);
        } else {
            logger.debug("Identity is rejected. Transaction wasn't commited nor closed");
        }
    }

    /**
     * Get the session stored within the thread local.
     *
     * @return Session retrieved from the thread local
     * @throws HibernateException
     */
    public Session getSession() throws HibernateException {
        // Valid only between createSession and the owner's commit or rollback on the same thread.
        if (currentSession.get() == null) {
            throw new HibernateException("Session was not started before.");
        }
        return ((SessionObjects) currentSession.get()).getSession();
    }

    /**
     * Session will be allowed to close if it contains the same owner.
     */
    private static class Owner {

        public Owner(boolean identity) {
            this.identity = identity;
        }
        boolean identity = false;
    }

    /**
     * Inner class used to group the Session and the transaction objects
     * within the thread local for each thread.
     */
    private static class SessionObjects {

        private Session session;
        private Transaction tx;

        public Session getSession() {
            return session;
        }

        public Transaction getTx() {
            return tx;
        }

        public void setSession(Session session) {
            this.session = session;
        }

        public void setTx(Transaction tx) {
            this.tx = tx;
        }
    }

    /**
     * One instance is shared by all threads. The per-thread state lives in currentSession.
     */
    public static synchronized CoreSessionUtil getInstance() {
        if (instance == null) {
            instance = new CoreSessionUtil();
        }
        return instance;
    }


    private void addClasses(Configuration configuration) {
        List<Class> data = Arrays.asList(ToolDynamicClassSessionFactory.getAnnotatedClassFrom(Empresa.class, ConfigLogUsuarios.class));
        data.forEach(i -> {
            configuration.addAnnotatedClass(i);
        });
    }

    /**
     * Connection settings for the temporary factory, using the same URL and Firebird dialect as
     * the main configuration, and the user and password of mentor.properties (jdbc.user,
     * jdbc.password). use_jdbc_metadata_defaults=false skips reading JDBC metadata at startup.
     * provider_disables_autocommit tells Hibernate that connections arrive with autocommit
     * already off.
     */
    private Properties getHibernateProps(){
        Properties conf = new Properties();
        try (InputStream in = CoreSessionUtil.class.getResourceAsStream("/mentor.properties")) {
            conf.load(in);
        } catch (IOException e) {
            throw new HibernateException(e);
        }
        Map<String, String> settings = new HashMap<>();
        settings.put("hibernate.connection.driver_class", "org.firebirdsql.jdbc.FBDriver");
        settings.put("hibernate.connection.url", CoreURLDatabaseUtil.getURL());
        settings.put("hibernate.connection.username", conf.getProperty("jdbc.user"));
        settings.put("hibernate.connection.password", conf.getProperty("jdbc.password"));
        settings.put("hibernate.dialect", "org.hibernate.dialect.FirebirdDialect");
        settings.put("hibernate.temp.use_jdbc_metadata_defaults", "false");
        settings.put("hibernate.connection.provider_disables_autocommit","true");
        Properties p = new Properties();
        p.putAll(settings);
        return p;
    }
}
