package selverio.database.mentor.interceptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.hibernate.EmptyInterceptor;
import org.hibernate.Transaction;
import org.hibernate.type.Type;

/**
 * The Hibernate interceptor of the session factory (ConfHibernate.setInterceptor): hands each event
 * on to its members. Members are equal by kind, so adding one replaces the member of its kind.
 * No member changes the entity state. The end of a transaction is not handed on: LogInterceptor
 * does not support it, and the members do their work at the flush.
 */
public class MentorInterceptor extends EmptyInterceptor {

    private final Set<BaseInterceptor> interceptors = new CopyOnWriteArraySet<>();

    public void addInterceptor(BaseInterceptor interceptor) {
        interceptors.remove(interceptor);
        interceptors.add(interceptor);
    }

    @Override
    public boolean onSave(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
        interceptors.forEach(i -> i.onSave(entity, id, state, propertyNames, types));
        return false;
    }

    @Override
    public boolean onFlushDirty(Object entity, Serializable id, Object[] currentState, Object[] previousState, String[] propertyNames, Type[] types) {
        interceptors.forEach(i -> i.onFlushDirty(entity, id, currentState, previousState, propertyNames, types));
        return false;
    }

    @Override
    public void onDelete(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
        interceptors.forEach(i -> i.onDelete(entity, id, state, propertyNames, types));
    }

    @Override
    public void postFlush(Iterator entities) {
        List<Object> flushed = new ArrayList<>();
        entities.forEachRemaining(flushed::add);
        interceptors.forEach(i -> i.postFlush(flushed.iterator()));
    }

    @Override
    public void beforeTransactionCompletion(Transaction tx) {
        interceptors.forEach(i -> i.beforeTransactionCompletion(tx));
    }
}
