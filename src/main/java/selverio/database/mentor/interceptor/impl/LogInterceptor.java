/*
 * Builds audit Log entries with per-property DetalheLog details for inserts, deletes and updates,
 * and saves them asynchronously while notifying listeners. Each callback checks its operation flag
 * in ConfigLogUsuarios, where a null configuration enables everything. It then builds a Log
 * through createLog or createLogUpdate, which both skip classes listed in the configuration's
 * class list, and adds it to a shared set under the set's lock. postFlush starts a thread that
 * drains the set and, for each log, calls beforeLog, saves through the ServiceLogAcoes bean taken
 * from the Spring context, then calls afterLog. Errors while building a log are rethrown as
 * RuntimeException to the caller of the entity operation.
 */
package selverio.database.mentor.interceptor.impl;

import com.touchcomp.basementor.model.vo.ConfigLogUsuarios;
import com.touchcomp.basementor.model.vo.ConfigLogUsuariosClasses;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorlogacoes.model.DetalheLog;
import com.touchcomp.basementorlogacoes.model.Log;
import com.touchcomp.basementorlogacoes.service.interfaces.ServiceLogAcoes;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;
import com.touchcomp.basementortools.tools.reflections.ToolReflections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import selverio.database.mentor.interceptor.BaseInterceptor;
import selverio.database.mentor.interceptor.MentorInterceptor;

import org.apache.log4j.Logger;
import org.hibernate.Transaction;
import org.hibernate.type.Type;

public class LogInterceptor implements BaseInterceptor {

    private final ServiceLogAcoes serviceLog;
    /**
     * Pending logs shared by the callbacks and the save thread; every add and the drain lock on
     * the set itself.
     */
    private final HashSet<Log> logsToSave;
    /**
     * Notified around each save; only the listener given to the constructor is ever added.
     */
    private final List<MentorInterceptorListener> listeners;
    /**
     * Stamped onto each log when it is built, so a change through setLoggedUser affects only logs
     * built afterwards.
     */
    private Usuario loggedUser;
    private final ConfigLogUsuarios configLogUsuarios;

    String name = "config.log.usuarios";

    private static final Logger logger = Logger.getLogger(MentorInterceptor.class);

    public LogInterceptor(MentorInterceptorListener log, ConfigLogUsuarios configLogUsuarios, Usuario logged) {
        // The service is fetched once here, so the Spring context must be available before
        // construction.
        this.serviceLog = ConfApplicationContext.getBean(ServiceLogAcoes.class);
        logsToSave = new HashSet<>();
        listeners = new ArrayList<>();
        listeners.add(log);

        this.configLogUsuarios = configLogUsuarios;
        this.loggedUser = logged;
    }

    @Override
    public void postFlush(Iterator entities) {
        // A new save thread is started per flush, and only when something is queued.
        if (getLogsToSave().size() > 0) {
            buildSaveThread().start();
        }
    }

    @Override
    public void beforeTransactionCompletion(Transaction tx) {
    }

    @Override
    public void onDelete(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
        try {
            // A delete is logged when there is no configuration or gerarLogDelete is exactly 1; a
            // null flag or any other value disables it, and the insert and update callbacks follow
            // the same rule with their own flags.
            if ((getConfigLogUsuarios() == null) || ((getConfigLogUsuarios().getGerarLogDelete() != null) && (getConfigLogUsuarios().getGerarLogDelete() == 1))) {
                Log l = createLog(entity, "Delecao de registro", id, state, propertyNames);
                if (l != null) {
                    synchronized (logsToSave) {
                        getLogsToSave().add(l);
                    }
                }
            }
        } catch (Exception ex) {
            logger.error(ex.getClass(), ex);
            // Only the message is rethrown; the original exception and its cause appear only in
            // the log.
            throw new RuntimeException("Houve um problema ao gerar os logs de usu\u00e1rios.");
        }
    }

    @Override
    public void onSave(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
        try {
            if ((getConfigLogUsuarios() == null) || ((getConfigLogUsuarios().getGerarLogInsert() != null) && (getConfigLogUsuarios().getGerarLogInsert() == 1))) {
                Log l = createLog(entity, "Insercao de registro", id, state, propertyNames);
                if (l != null) {
                    synchronized (logsToSave) {
                        getLogsToSave().add(l);
                    }
                }
            }
        } catch (Exception ex) {
            logger.error(ex.getClass(), ex);
            throw new RuntimeException("Houve um problema ao gerar os logs de usu\u00e1rios.");
        }
    }

    @Override
    public void onFlushDirty(Object entity, Serializable id, Object[] currentState, Object[] previousState, String[] propertyNames, Type[] types) {
        try {
            // Updates also need both snapshots to be non-null, otherwise nothing is built.
            if ((previousState != null) && (currentState != null)
                    && ((getConfigLogUsuarios() == null) || ((getConfigLogUsuarios().getGerarLogEditar() != null) && (getConfigLogUsuarios().getGerarLogEditar() == 1)))) {
                // Hibernate passes the current state first and the previous state second. They are
                // swapped here to match createLogUpdate's (previous, current) order. A null result
                // means no property changed, so nothing is queued.
                Log l = createLogUpdate(entity, "Atualizacao de registro", id, previousState, currentState, propertyNames);
                if (l != null) {
                    synchronized (logsToSave) {
                        getLogsToSave().add(l);
                    }
                }
            }
        } catch (Exception ex) {
            logger.error(ex.getClass(), ex);
            throw new RuntimeException("Houve um problema ao gerar os logs de usu\u00e1rios.");
        }
    }

    public ConfigLogUsuarios getConfigLogUsuarios() {
        return configLogUsuarios;
    }

    /**
     * Returns the live set, not a copy; changes to it must lock on the set, as the callbacks do.
     */
    public synchronized HashSet<Log> getLogsToSave() {
        return logsToSave;
    }

    private Thread buildSaveThread() {
        return new Thread() {
            @Override
            public void run() {
                saveLogs();
            }
        };
    }

    private void saveLogs() {
        List<Log> logs;
        synchronized (logsToSave) {
            // Snapshot and clear happen under the set lock, so logs added while saving wait for
            // the next flush.
            logs = new LinkedList<>(logsToSave);
            logsToSave.clear();
        }
        if (!logs.isEmpty()) {
            try {
                // The try wraps the whole loop, so one failure skips the remaining logs of this
                // batch, and they are not requeued because the set was already cleared.
                for (Log l : logs) {
                    for (MentorInterceptorListener m : listeners) {
                        m.beforeLog(l);
                    }
                    // The returned instance replaces the loop variable, so afterLog receives what
                    // the service returned.
                    l = (Log) serviceLog.saveOrUpdate(l);
                    for (MentorInterceptorListener m : listeners) {
                        m.afterLog(l);
                    }
                }
            } catch (Exception ex) {
                logger.error(ex.getClass(), ex);
                for (MentorInterceptorListener m : listeners) {
                    m.onError(ex);
                }
            }
        }
    }

    /**
     * Fills the common fields; without a logged user the name is the placeholder and idUsuario
     * stays unset.
     */
    Log getLog(String descricao, Object entity, Serializable id) {
        Log l = new Log();
        if (getLoggedUser() != null) {
            l.setNomeUsuario(getLoggedUser().getPessoa().getNome());
            l.setIdUsuario(getLoggedUser().getIdentificador());
        } else {
            l.setNomeUsuario("usuario indefinido");
        }
        l.setDataCadastro(new Date());
        l.setDescricao(descricao);
        l.setRecurso(toStringEntity(entity));
        // Only numeric ids are recorded: a Long 42 gives "42", while a String key leaves
        // idRegistro unset.
        if (id instanceof Number) {
            l.setIdRegistro(id.toString());
        }
        l.setPathClass(entity.getClass().getSimpleName());

        // Fields are cut to fit their limits: a class name over 2000 characters is cut to 1500,
        // the description to 2000, user name and resource to 500.
        if ((l.getPathClass() != null) && (l.getPathClass().length() > 2000)) {
            l.setPathClass(l.getPathClass().substring(0, 1500));
        }
        if ((descricao != null) && (descricao.length() > 2000)) {
            l.setDescricao(descricao.substring(0, 2000));
        }
        if ((l.getNomeUsuario() != null) && (l.getNomeUsuario().length() > 500)) {
            l.setNomeUsuario(l.getNomeUsuario().substring(0, 500));
        }
        if ((l.getRecurso() != null) && (l.getRecurso().length() > 500)) {
            l.setRecurso(l.getRecurso().substring(0, 500));
        }
        return l;
    }

    private String toStringEntity(Object entity) {
        if (entity == null) {
            return null;
        }
        return ToolReflections.getDescName(entity.getClass());
    }

    /**
     * One detail per property, index-aligned with state, so state must be at least as long as
     * propertyNames; a null value becomes "indefinido", and a toString failure is printed, leaving
     * the value unset.
     */
    private List<DetalheLog> getDetalhesLog(Object[] state, String[] propertyNames) {
        List<DetalheLog> toRet = new ArrayList<>();
        for (int i = 0; i < propertyNames.length; i++) {
            DetalheLog d = new DetalheLog();
            d.setDescricao(propertyNames[i]);
            if ((d.getDescricao() != null) && (d.getDescricao().length() > 200)) {
                d.setDescricao(d.getDescricao().substring(0, 2000));
            }
            if (state[i] != null) {
                try {
                    d.setValor(state[i].toString());
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            } else {
                d.setValor("indefinido");
            }
            toRet.add(d);
        }
        return toRet;
    }

    /**
     * Returns null for excluded classes; any failure is logged and rethrown wrapped in a
     * RuntimeException.
     */
    Log createLog(Object entity, String descricao, Serializable id, Object[] state, String[] propertyNames) throws Exception {
        try {
            if (!isGenerateLog(entity)) {
                return null;
            }
            Log l = getLog(descricao, entity, id);
            l.setDetalheLogs(getDetalhesLog(state, propertyNames));
            return l;
        } catch (Exception ex) {
            logger.error(ex.getClass(), ex);
            throw new RuntimeException("Houve um problema ao gerar os logs de usu\u00e1rios.");
        }
    }

    /**
     * Walks currentState by index and reads previousState at the same index. Values that are both
     * null or empty are skipped, a one-sided null gets "indefinido" on that side, and differing
     * values record both. Example: previous "Ana", current "Ana Maria" yields one detail; previous
     * null, current "" is skipped. Returns null when no property differs.
     */
    Log createLogUpdate(Object entity, String descricao, Serializable id, Object[] previousState, Object[] currentState, String[] propertyNames) throws Exception {
        if (!isGenerateLog(entity)) {
            return null;
        }
        List<DetalheLog> toRet = new ArrayList<>();
        for (int i = 0; i < currentState.length; i++) {
            Object curr = currentState[i];
            Object prev = previousState[i];
            if (((curr == null) || (curr.toString() == null) || (curr.toString().length() == 0))
                    && ((prev == null) || (prev.toString() == null) || (prev.toString().length() == 0))) {
            } else if ((curr != null) && (prev == null)) {
                DetalheLog d = new DetalheLog();
                d.setDescricao(propertyNames[i]);
                d.setValor(curr.toString());
                d.setValorAnterior("indefinido");
                toRet.add(d);
            } else if ((curr == null) && (prev != null)) {
                DetalheLog d = new DetalheLog();
                d.setDescricao(propertyNames[i]);
                d.setValor("indefinido");
                d.setValorAnterior(prev.toString());
                toRet.add(d);
            } else if (((curr != null) && (prev != null)) && !isEqual(curr, prev)) {
                DetalheLog d = new DetalheLog();
                d.setDescricao(propertyNames[i]);
                d.setValor(curr.toString());
                d.setValorAnterior(prev.toString());
                toRet.add(d);
            }
        }
        if (!toRet.isEmpty()) {
            Log l = getLog(descricao, entity, id);
            l.setDetalheLogs(toRet);
            return l;
        }
        return null;
    }

    private boolean isEqual(Object curr, Object prev) {
        // Only exact Date or java.sql.Date classes compare by milliseconds, and prev is then cast
        // to Date. Everything else compares by toString, so Integer 1 and Long 1 count as equal.
        if (curr.getClass().equals(Date.class) || curr.getClass().equals(java.sql.Date.class)) {//Date
            return (((Date) curr).getTime()) == (((Date) prev).getTime());
        } else {
            return curr.toString().equals(prev.toString());
        }
    }

    /**
     * Returns false when the entity's canonical class name matches any listed class, ignoring
     * case; without a configuration every class is logged.
     */
    private boolean isGenerateLog(Object entity) {
        if (configLogUsuarios != null) {
            for (ConfigLogUsuariosClasses a : configLogUsuarios.getConfLogClasses()) {
                if (entity.getClass().getCanonicalName().equalsIgnoreCase(a.getClasse())) {
                    return false;
                }
            }
        }
        return true;
    }

    public Usuario getLoggedUser() {
        return loggedUser;
    }

    public void setLoggedUser(Usuario loggedUser) {
        this.loggedUser = loggedUser;
    }

    /**
     * beforeLog runs before each save, afterLog gets the saved instance, and onError is called
     * once for the failure that ends a batch.
     */
    public interface MentorInterceptorListener {

        void beforeLog(Log l);

        void afterLog(Log l);

        void onError(Throwable error);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LogInterceptor)) {
            // Object.equals is identity, so any object that is not a LogInterceptor compares
            // unequal.
            return super.equals(obj);
        }
        LogInterceptor l = (LogInterceptor) obj;
        // Equality and hashCode depend only on name, so all instances compare equal.
        return l.name.equalsIgnoreCase(name);
    }

    @Override
    public void afterTransactionCompletion(Transaction tx) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
