/*
 * Queues email-log records for entity saves, deletes and updates whose class has matching email
 * configurations, then writes them on a background thread after a flush. The constructor groups
 * configurations by class name. doLog looks them up by the entity's canonical class name and, for
 * each one whose flag for the operation is 1, adds a LogEmailObject to a shared list under a lock
 * on this instance. postFlush calls saveLogs, which starts a thread that swaps the list for an
 * empty one under the same lock and saves each record on its own.
 */
package selverio.database.mentor.interceptor.impl;

import com.touchcomp.basementor.model.vo.ConfigEmailObject;
import com.touchcomp.basementor.model.vo.LogEmailObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.interceptor.BaseInterceptor;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;

import org.apache.log4j.Logger;
import org.hibernate.Transaction;
import org.hibernate.type.Type;

public class EmailInterceptor implements BaseInterceptor {

    /**
     * Maps each configured class name from getClasse to its configurations; doLog looks up by
     * canonical class name, so configured names must use that form.
     */
    private HashMap configuracoes;

    /**
     * Pending records shared by the callbacks and the save thread; adds and the swap in saveLogs
     * lock on this instance, and the field is reassigned, so it is not final.
     */
    private List<LogEmailObject> logsEntities;

    private String name = "email.intercepor";

    private static final Logger logger = Logger.getLogger(EmailInterceptor.class);

    /**
     * Example: configs a1, a2 for class A and b1 for B give {A: [a1, a2], B: [b1]}, keeping input
     * order; duplicate configs stay as separate entries and each yields its own record.
     */
    public EmailInterceptor(List<ConfigEmailObject> configs) {
        logsEntities = new LinkedList<LogEmailObject>();
        configuracoes = new HashMap();
        for (ConfigEmailObject r : configs) {
            List dt = (List) configuracoes.get(r.getClasse());
            if (dt == null) {
                dt = new ArrayList<ConfigEmailObject>();
            }
            dt.add(r);
            configuracoes.put(r.getClasse(), dt);
        }
    }

    @Override
    public void onFlushDirty(Object entity, Serializable id, Object[] currentState, Object[] previousState, String[] propertyNames, Type[] types) {
        if ((previousState != null) && (currentState != null)) {
            // Type code 2 marks an update; both state snapshots must be present for a record to be
            // queued.
            doLog((short) 2, entity, id);
        }
    }

    @Override
    public void postFlush(Iterator entities) {
        saveLogs();
    }

    @Override
    public void beforeTransactionCompletion(Transaction tx) {
    }

    @Override
    public void onDelete(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
        doLog((short) 1, entity, id);
    }

    @Override
    public void onSave(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
        doLog((short) 0, entity, id);
    }

    /**
     * Only returns the field; the catch in doLog handles the ExceptionService this signature
     * declares.
     */
    private HashMap getConfiguracoes() throws ExceptionService {
        return configuracoes;
    }

    // type: 0 = salvar, 1 = deletar, 2 = atualizar
    private void doLog(short type, Object entity, Serializable id) {
        try {
            List<ConfigEmailObject> configurations = (List<ConfigEmailObject>) getConfiguracoes().get(entity.getClass().getCanonicalName());
            if ((configurations == null) || configurations.isEmpty()) {
                return;
            }

            for (ConfigEmailObject conf : configurations) {// Procura os logs para salvar todos as configurações encontradas.
                // One record per matching configuration, so two configurations for a class that
                // both enable saving queue two records for one save; a flag value other than 1
                // disables that operation.
                if (((type == 0) && (conf.getEnviarAoSalvar() == 1))
                        || ((type == 2) && (conf.getEnviarAoAtualizar() == 1))
                        || ((type == 1) && (conf.getEnviarAoDeletar() == 1))) {
                    LogEmailObject l = new LogEmailObject();
                    l.setIdObject(id.toString());
                    l.setType(type);
                    l.setConfigEmailObject(conf);
                    l.setEntidade(entity.getClass().getCanonicalName());
                    synchronized (this) {
                        logsEntities.add(l);
                    }
                }
            }
        } catch (ExceptionService ex) {
            logger.error(ex.getClass(), ex);
        }
    }

    private void saveLogs() {
        if (logsEntities.isEmpty()) {
            return;
        }
        // The thread is started and never joined, so postFlush returns before any record is
        // written.
        new Thread() {
            @Override
            public void run() {
                try {
                    List<LogEmailObject> aux;
                    synchronized (EmailInterceptor.this) {
                        // Copying and replacing the list under the lock sends records queued while
                        // this thread saves to the new list, where they wait for the next flush.
                        aux = new ArrayList<LogEmailObject>(logsEntities);
                        logsEntities = new ArrayList<LogEmailObject>();
                    }
                    for (LogEmailObject l : aux) {
                        try {
                            // A failed save is logged and the loop goes on with the remaining
                            // records.
                            CoreService.simpleSave(CoreDAOFactory.getInstance().getDAOLogEmailObject(), l);
                        } catch (Exception ex) {
                            logger.error(ex.getClass(), ex);
                        }
                    }
                } catch (Exception ex) {
                    logger.error(ex.getClass(), ex);
                }
            }
        }.start();
    }

    @Override
    public int hashCode() {
        // Hash and equality use only the fixed name, compared ignoring case, so any two instances
        // are equal and a set holds at most one.
        return name.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EmailInterceptor)) {
            return false;
        }
        EmailInterceptor l = (EmailInterceptor) obj;
        return l.name.equalsIgnoreCase(name);
    }

    @Override
    public void afterTransactionCompletion(Transaction tx) {
    }
}
