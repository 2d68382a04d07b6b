/*
 * Contract each member of MentorInterceptor implements to receive the Hibernate events forwarded
 * to it, with no return value to change entity state.
 */
package selverio.database.mentor.interceptor;

import java.io.Serializable;
import java.util.Iterator;

import org.hibernate.Transaction;
import org.hibernate.type.Type;

/**
 * One member of MentorInterceptor; it is told of the Hibernate events MentorInterceptor receives.
 */
public interface BaseInterceptor {

    void onSave(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types);

    void onFlushDirty(Object entity, Serializable id, Object[] currentState, Object[] previousState, String[] propertyNames, Type[] types);

    void onDelete(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types);

    /**
     * Each member gets its own iterator over a copy of the flushed entities.
     */
    void postFlush(Iterator entities);

    void beforeTransactionCompletion(Transaction tx);

    /**
     * MentorInterceptor never forwards this event.
     */
    void afterTransactionCompletion(Transaction tx);
}
