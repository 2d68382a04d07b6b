/*
 * Runs work inside a Spring transaction. execute looks up a public method of the concrete service
 * by name and hands its reflective call to inTransaction, and each static helper hands it one DAO
 * call. inTransaction fetches the "transactionManager" bean on every call and starts a transaction
 * with default settings. It runs the work and rolls back on any Throwable, rethrowing it as
 * ExceptionService, or commits and returns the work's result. No state is kept between calls, so
 * helpers can be called in any order.
 */
package selverio.service;

import com.touchcomp.basementorspringcontext.ConfApplicationContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.dao.CoreGenericDAO;
import selverio.exceptions.ExceptionService;
import selverio.finder.BaseCriteria;

import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * Base of the services. Every job, and every static helper, runs in a transaction of the context's
 * transactionManager: it joins the caller's transaction, or opens one that commits when the work
 * returns and rolls back when it throws.
 */
public class CoreService {

    /**
     * Runs this service's public method of that name, which takes the request.
     */
    public Object execute(CoreRequestContext request, String method) throws ExceptionService {
        Method m;
        try {
            // getMethod sees public methods only, inherited ones included, whose single parameter
            // is exactly CoreRequestContext. A job declared with a subtype or with extra
            // parameters is not found and ends as ExceptionService.
            m = getClass().getMethod(method, CoreRequestContext.class);
        } catch (NoSuchMethodException e) {
            throw new ExceptionService(e);
        }
        // Method.invoke wraps whatever the job throws in InvocationTargetException, which
        // inTransaction unwraps so an ExceptionService from the job reaches the caller as itself.
        return inTransaction(() -> m.invoke(this, request));
    }

    /**
     * The context's service of that type.
     */
    protected static <T> T getBean(Class<T> type) {
        return ConfApplicationContext.getBean(type);
    }

    public static Object simpleSave(CoreBaseDAO dao, Object vo) throws ExceptionService {
        return inTransaction(() -> dao.saveOrUpdate(vo));
    }

    public static Collection simpleSaveCollection(CoreBaseDAO dao, Collection vos) throws ExceptionService {
        return (Collection) inTransaction(() -> dao.saveOrUpdateCollection(vos));
    }

    public static void simpleDelete(CoreBaseDAO dao, Object vo) throws ExceptionService {
        inTransaction(() -> dao.delete(vo));
    }

    public static void simpleDeleteCollection(CoreBaseDAO dao, Collection vos) throws ExceptionService {
        // All deletes share one transaction, so if one fails the earlier ones are rolled back with
        // it. An empty collection just commits, and a null one throws inside the work and ends as
        // ExceptionService.
        inTransaction(() -> {
            for (Object vo : vos) {
                dao.delete(vo);
            }
            return null;
        });
    }

    public static Collection simpleFindAll(CoreBaseDAO dao) throws ExceptionService {
        return (Collection) inTransaction(() -> dao.findAll());
    }

    public static Collection simpleFindAll(CoreBaseDAO dao, String orderBy) throws ExceptionService {
        return (Collection) inTransaction(() -> dao.findAll(orderBy));
    }

    public static Object simpleFindByPrimaryKey(CoreBaseDAO dao, Object key) throws ExceptionService {
        return inTransaction(() -> dao.findByPrimaryKey(key));
    }

    public static Object simpleFindByCriteriaUniqueResult(CoreBaseDAO dao, String fieldName, Object value, int option) throws ExceptionService {
        return inTransaction(() -> dao.findByCriteriaUniqueResult(fieldName, value, option));
    }

    public static List executeSearch(BaseCriteria criteria) throws ExceptionService {
        // The search reads its class from the criteria, so the DAO needs none.
        return (List) inTransaction(() -> new CoreGenericDAO(null).executeSearch(criteria));
    }

    public static Object executeSearchUniqueResult(BaseCriteria criteria) throws ExceptionService {
        return inTransaction(() -> new CoreGenericDAO(null).executeSearchUniqueResult(criteria));
    }

    private static Object inTransaction(Work work) throws ExceptionService {
        // Looked up by name on each call rather than kept in a field, so it needs the context to
        // be ready at call time.
        PlatformTransactionManager manager = (PlatformTransactionManager) ConfApplicationContext.getBean("transactionManager");
        // DefaultTransactionDefinition uses REQUIRED propagation: with a transaction already open
        // this joins it, and commit or rollback then only affects it once the outer work ends.
        TransactionStatus status = manager.getTransaction(new DefaultTransactionDefinition());
        Object ret;
        try {
            ret = work.run();
        } catch (Throwable e) {
            manager.rollback(status);
            // Only one level is unwrapped: for a failed execute the job's own exception is the
            // cause, and for a helper the exception itself is used.
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            throw cause instanceof ExceptionService ? (ExceptionService) cause : new ExceptionService(cause);
        }
        // Commit sits outside the first try so a failing commit is not followed by a rollback on
        // the same status. Its RuntimeException is wrapped, as when a joined transaction was
        // marked rollback-only.
        try {
            manager.commit(status);
        } catch (RuntimeException e) {
            throw new ExceptionService(e);
        }
        return ret;
    }

    /**
     * Unlike Runnable or Supplier, run may throw checked exceptions, so the DAO calls and
     * Method.invoke can go in lambdas without local try blocks.
     */
    private interface Work {

        Object run() throws Exception;
    }
}
