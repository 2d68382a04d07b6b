/*
 * Brings the program up once. It points ConfHibernate at the database URL and at a
 * MentorInterceptor, starts the Spring context, then runs each SQL resource named in PROCEDURES.
 * It then reads the log and e-mail configuration in a short session and adds a LogInterceptor and
 * an EmailInterceptor as members of that interceptor. The interceptor is registered before its
 * members exist, so events raised before that point reach no member. login() works on the
 * LogInterceptor that start() keeps in a static field.
 */
package selverio.database.mentor;

import com.touchcomp.basementor.model.vo.ConfigEmailObject;
import com.touchcomp.basementor.model.vo.ConfigLogUsuarios;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorlogacoes.model.Log;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import javax.sql.DataSource;

import selverio.database.mentor.interceptor.MentorInterceptor;
import selverio.database.mentor.interceptor.impl.EmailInterceptor;
import selverio.database.mentor.interceptor.impl.LogInterceptor;
import selverio.database.mentor.spring.ConfHibernate;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.Session;

/**
 * Starts the program: the database of local.xml, the Spring context (which creates or updates the
 * schema from the entities) and the interceptors that write the action log and queue the e-mails
 * configured per class.
 */
public class CoreStartup {

    private static final Logger logger = Logger.getLogger(CoreStartup.class);
    /**
     * Set by start() and read by login(); null until start() has run.
     */
    private static LogInterceptor logInterceptor;
    /**
     * Resource names under /db/, each run as one statement by start() in this order.
     */
    private static final String[] PROCEDURES = {"PROC_MIGRA_SALDOS_EST_PROP_ARQ", "SALDO_BANCO_COMPENSACAO", "SALDO_BANCO_EMISSAO", "REGISTROS_FIXOS"};

    public static void main(String[] args) throws Exception {
        start();
        // Runs only after start() returns, so the count is that of the loaded context.
        System.out.println("Started on " + CoreURLDatabaseUtil.getURL() + ", "
                + CoreBdUtil.getInstance().getMappedClass().size() + " entity classes mapped.");
    }

    /**
     * Synchronized and guarded by the Spring-loaded flag, so a later call returns at once instead
     * of building a second context and interceptor.
     */
    public static synchronized void start() throws Exception {
        if (ConfApplicationContext.isSpringFullyLoaded()) {
            return;
        }
        MentorInterceptor interceptor = new MentorInterceptor();
        // URL and interceptor are set before the context starts so the context picks them up.
        ConfHibernate.setUrlConexao(CoreURLDatabaseUtil.getURL());
        ConfHibernate.setInterceptor(interceptor);
        ConfApplicationContext.start();
        // Runs after the context start because each script needs the schema the context creates.
        for (String procedure : PROCEDURES) {
            createProcedure(procedure);
        }

        CoreSessionUtil sessionUtil = CoreSessionUtil.getInstance();
        Object owner = sessionUtil.createSession();
        try {
            Session session = sessionUtil.getSession();
            // Only the first configuration row is read; when there is none, LogInterceptor is
            // given null.
            ConfigLogUsuarios configLog = (ConfigLogUsuarios) session.createCriteria(ConfigLogUsuarios.class).setMaxResults(1).uniqueResult();
            if (configLog != null) {
                // Loads the class list now while the session is open, because the session is
                // closed in the finally block before LogInterceptor uses it.
                Hibernate.initialize(configLog.getConfLogClasses());
            }
            List<ConfigEmailObject> configEmails = session.createCriteria(ConfigEmailObject.class).list();
            sessionUtil.commitTransaction(owner);

            logInterceptor = new LogInterceptor(new LogListener(), configLog, null);
            // MentorInterceptor replaces any member of the same kind, so a repeated add keeps one
            // of each.
            interceptor.addInterceptor(logInterceptor);
            interceptor.addInterceptor(new EmailInterceptor(configEmails));
        } finally {
            // Closes the session even when a query or the commit throws; in that case no member is
            // added.
            sessionUtil.closeSession(owner);
        }
    }

    /**
     * Creates or refreshes the stored procedure of that name, or the rows of fixed key
     * (REGISTROS_FIXOS): one statement in the resource db/NAME.sql, once the schema exists.
     */
    private static void createProcedure(String name) throws IOException, SQLException {
        String sql;
        // The resource must be on the classpath; its whole UTF-8 text is sent as a single
        // statement.
        try (InputStream in = CoreStartup.class.getResourceAsStream("/db/" + name + ".sql")) {
            sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        DataSource dataSource = ConfApplicationContext.getBean(DataSource.class);
        try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
            statement.execute(sql);
            // Commits only when the pooled connection does not commit by itself.
            if (!connection.getAutoCommit()) {
                connection.commit();
            }
        }
    }

    /**
     * The user the action log names from now on.
     */
    public static void login(Usuario usuario) {
        // Needs start() first, since logInterceptor stays null until then.
        logInterceptor.setLoggedUser(usuario);
    }

    private static class LogListener implements LogInterceptor.MentorInterceptorListener {

        @Override
        public void beforeLog(Log l) {
        }

        @Override
        public void afterLog(Log l) {
        }

        @Override
        public void onError(Throwable error) {
            // A failure while writing a log entry is only logged; beforeLog and afterLog do
            // nothing.
            logger.error("Erro ao gravar o log de acoes.", error);
        }
    }
}
