/*
 * Abstract Hibernate data-access base that works on the session returned by CoreBdUtil, with
 * subclasses choosing the entity class through getVOClass. Simple calls (merge, delete, get,
 * findAll, findByCriteria) turn HibernateException into ExceptionDatabase after logging it. The
 * BaseCriteria searches build a Criteria rooted at alias "aux" in a fixed order: restrictions,
 * then orders, then projected fields. One alias list is shared across these steps so that
 * createAliases creates each join of a dotted path once. The "Rest" variants first AND in the
 * system fixed filters stored as SearchClassField rows, taking their values from the given
 * DefParams or from the stored defaults.
 */
package selverio.dao;

import com.touchcomp.basementor.model.vo.SearchClassField;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;
import com.touchcomp.basementorservice.components.businessintelligence.CompBIParamsDadosFromObj;
import com.touchcomp.basementorservice.components.businessintelligence.CompBIParamsDadosFromObj.DefParams;

import contatocore.constants.ConstantsFinder;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.finder.BaseCriteria;
import selverio.finder.BaseFilter;
import selverio.finder.BaseOrder;
import selverio.finder.enums.BaseEnumCriteria;
import selverio.finder.enums.BaseEnumFieldOption;
import selverio.finder.enums.BaseEnumOrder;
import selverio.finder.enums.BaseEnumType;
import selverio.finder.queryfieldfinder.finderrestrictions.FinderRestrictionsFactory;
import selverio.finder.queryfieldfinder.finderrestrictions.OpFinder;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Junction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public abstract class CoreBaseDAO implements ConstantsFinder {

    /**
     * Used to log each HibernateException before it is rethrown as ExceptionDatabase.
     */
    private Logger logger = Logger.getLogger(CoreBaseDAO.class);

    /**
     * Uses Session.merge, so the returned instance is the session-managed copy; callers must keep
     * the return value rather than the argument, whether the row was new or existing.
     */
    public Object update(Object vo) throws ExceptionDatabase {
        try {

            Session s = this.getSession();
            vo = s.merge(vo);

            return vo;
        } catch (HibernateException e) {
            logger.error(e.getMessage(), e);
            throw new ExceptionDatabase(e.getMessage(), e);
        }
    }

    /**
     * Delegates to update, so new and existing objects both go through merge and never through
     * Session.saveOrUpdate.
     */
    public Object saveOrUpdate(Object vo) throws ExceptionDatabase {
        return this.update(vo);
    }

    public boolean delete(Object vo) throws ExceptionDatabase {

        try {
            Session s = this.getSession();
            s.delete(vo);
            return true;
        } catch (HibernateException e) {
            logger.error(e.getMessage(), e);
            throw new ExceptionDatabase(e.getMessage(), e);
        }
    }

    /**
     * Loads the entity first; a key with no row returns false and deletes nothing, otherwise the
     * result of delete (always true or an exception) is returned.
     */
    public boolean deleteByKey(Object key) throws ExceptionDatabase {
        Object o = findByPrimaryKey(key);
        if (o == null) {
            return false;
        }
        return delete(o);
    }

    /**
     * Entity class used by findByPrimaryKey, findAll, findByCriteria and createCriteria; the
     * BaseCriteria searches use the criteria's own class instead.
     */
    abstract public Class getVOClass();

    /**
     * The class passed to Session.get comes from a fresh instance of getVOClass, so the entity
     * needs an accessible no-argument constructor, and instantiation failures surface as
     * ExceptionDatabase. The key must be Serializable because of the cast.
     */
    public Object findByPrimaryKey(Object key) throws ExceptionDatabase {
        try {
            Session s = this.getSession();
            return s.get(getVOClass().newInstance().getClass(), (Serializable) key);
        } catch (HibernateException e) {
            logger.error(e.getMessage(), e);
            throw new ExceptionDatabase(e.getMessage(), e);
        } catch (InstantiationException e) {
            logger.error(e.getMessage(), e);
            throw new ExceptionDatabase(e.getMessage(), e);
        } catch (IllegalAccessException e) {
            logger.error(e.getMessage(), e);
            throw new ExceptionDatabase(e.getMessage(), e);
        }
    }

    /**
     * Builds one conjunction: id equals key, plus every system fixed filter for the class, plus
     * the caller's filters (if any), and returns the first matching row or null.
     */
    public Object findByPrimaryKeySearchRest(Object key, DefParams[] repoObjects, List<BaseFilter> myFilters) throws ExceptionDatabase, ExceptionReflection {
        String idProperty = CoreBdUtil.getInstance().getIdProperty(getVOClass());
        BaseCriteria base = BaseCriteria.create(getVOClass());

        base.and().equal(idProperty, key);

        for (SearchClassField fixedFilter : getFixedFilters(base.getVoClass())) {
            getExpressionSearchRest(base, fixedFilter, repoObjects);
        }

        if (myFilters != null) {
            // Caller filters are appended to the same AND group, so they can only narrow the
            // result.
            base.and().getFilters().addAll(myFilters);
        }

        return executeSearchUniqueResult(base);

    }

    /**
     * Maps the stored numeric criteria code to a BaseCriteria restriction, always ANDed. Code -1
     * becomes between(value, value), which is an inclusive range of width zero. Codes 13 and 15
     * map to the left variants, 12 and 14 to the right variants, and any unlisted code falls back
     * to equality. The value is resolved before the switch even for the null/empty checks that
     * ignore it.
     */
    private void getExpressionSearchRest(BaseCriteria base, SearchClassField fixedFilter, DefParams[] repoObjects) throws ExceptionReflection {
        Object value = testConvertValue(fixedFilter, repoObjects);
        // defaultCriteria holds the numeric criteria code
        switch (fixedFilter.getDefaultCriteria()) {
            case -1:
                base.and().between(fixedFilter.getPathField(), value, value);
                break;
            case 0:
                base.and().equal(fixedFilter.getPathField(), value);
                break;
            case 1:
                base.and().notEqual(fixedFilter.getPathField(), value);
                break;
            case 2:
                base.and().greater(fixedFilter.getPathField(), value);
                break;
            case 3:
                base.and().greaterEqual(fixedFilter.getPathField(), value);
                break;
            case 4:
                base.and().less(fixedFilter.getPathField(), value);
                break;
            case 5:
                base.and().lessEqual(fixedFilter.getPathField(), value);
                break;
            case 6:
                base.and().isNull(fixedFilter.getPathField());
                break;
            case 7:
                base.and().isNotNull(fixedFilter.getPathField());
                break;
            case 8:
                base.and().empty(fixedFilter.getPathField());
                break;
            case 9:
                base.and().notEmpty(fixedFilter.getPathField());
                break;
            case 10:
                base.and().like(fixedFilter.getPathField(), value);
                break;
            case 13:
                base.and().likeLeft(fixedFilter.getPathField(), value);
                break;
            case 12:
                base.and().likeRight(fixedFilter.getPathField(), value);
                break;
            case 11:
                base.and().ilike(fixedFilter.getPathField(), value);
                break;
            case 15:
                base.and().ilikeLeft(fixedFilter.getPathField(), value);
                break;
            case 14:
                base.and().ilikeRight(fixedFilter.getPathField(), value);
                break;
            default:
                base.and().equal(fixedFilter.getPathField(), value);
                break;
        }
    }

    public Long getCountOfRegistersInternal(BaseCriteria baseCriteria) {
        // Root alias; every join alias built by createAliases starts from it.
        String baseAlias = "aux";
        Criteria c = getSession().createCriteria(baseCriteria.getVoClass(), baseAlias);
        List<String> aliases = new LinkedList<String>();
        addRestrictions(c, baseCriteria.getBaseFilter(), baseAlias, aliases);
        for (BaseOrder order : baseCriteria.getOrders()) {
            // A count takes no ordering; only the joins of the ordered paths are kept.
            createAliases(c, order.getField(), baseAlias, aliases);
        }
        // The transformer is set before addFields and before the rowCount projection, which is set
        // last and replaces any field projection, so the query returns a single count.
        if (baseCriteria.getResultTransformer() != null) {
            c.setResultTransformer(baseCriteria.getResultTransformer());
        }

        addFields(c, baseCriteria, aliases, baseAlias);

        c.setProjection(Projections.rowCount());

        Long res = (Long) c.uniqueResult();
        // A null count becomes 0.
        return res == null ? 0 : res;
    }

    /**
     * A value found in the DefParams wins. Only when none of them yields a non-null value is the
     * filter's stored default converted through the OpFinder for the field's class.
     */
    private Object testConvertValue(SearchClassField fixedFilter, DefParams[] repoObjects) throws ExceptionReflection {
        Object ob = null;
        if (repoObjects != null) {
            ob = tryGoGetFromRepo(fixedFilter, repoObjects);
        }
        if (ob != null) {
            return ob;
        }
        OpFinder finder = FinderRestrictionsFactory.getRestrictions(fixedFilter.getFieldClass());
        return finder.convertValue(fixedFilter.getDefaultValue());
    }

    /**
     * Loads the SearchClassField rows flagged FIXED_FILTER_SYSTEM whose parent search class
     * (joined as "s") has the given voClass name.
     */
    private List<SearchClassField> getFixedFilters(String voClass) {
        Criteria c = this.getSession().createCriteria(SearchClassField.class);
        c.createAlias("searchClass", "s");
        c.add(Restrictions.eq("fieldTypeOpt", BaseEnumFieldOption.FIXED_FILTER_SYSTEM.value));
        c.add(Restrictions.eq("s.voClass", voClass));
        return (List<SearchClassField>) c.list();
    }

    public Collection findAll() throws ExceptionDatabase {
        return findAll(null, true);
    }

    public Collection findAll(String orderBy) throws ExceptionDatabase {
        return findAll(orderBy, true);
    }

    /**
     * Plain Criteria on getVOClass with no restrictions. A null orderBy leaves the row order to
     * the database, and orderBy is used as given, with no join aliases created for it.
     */
    public Collection findAll(String orderBy, boolean asc) throws ExceptionDatabase {
        try {
            Session s = this.getSession();
            Criteria crit = s.createCriteria(getVOClass());

            if (null != orderBy) {
                crit.addOrder(asc ? Order.asc(orderBy) : Order.desc(orderBy));
            }
            return crit.list();
        } catch (HibernateException e) {
            logger.error(e.getMessage(), e);
            throw new ExceptionDatabase(e.getMessage(), e);
        }
    }

    public Collection findByCriteria(String fieldName, Object value, int option) throws ExceptionDatabase {
        return this.findByCriteria(fieldName, value, option, null);
    }

    public Collection findByCriteria(String fieldName, Object value, int option, String orderBy) throws ExceptionDatabase {
        return this.findByCriteria(fieldName, value, option, orderBy, true);
    }

    /**
     * The int option is converted through BaseEnumCriteria.valueOfByValue inside getExpression.
     * fieldName is used directly as the property path, so unlike executeSearch no join aliases are
     * created for dotted names.
     */
    public Collection findByCriteria(String fieldName, Object value, int option, String orderBy, boolean asc) throws ExceptionDatabase {

        try {

            Session s = this.getSession();
            Criteria crit = s.createCriteria(getVOClass());
            crit.add(this.getExpression(fieldName, value, null, option));
            if (null != orderBy) {
                crit.addOrder(asc ? Order.asc(orderBy) : Order.desc(orderBy));
            }

            return crit.list();
        } catch (HibernateException e) {
            logger.error(e.getMessage(), e);
            throw new ExceptionDatabase(e.getMessage(), e);
        }

    }

    /**
     * setMaxResults(1) makes uniqueResult return the first match instead of failing when several
     * rows match; no match returns null.
     */
    public Object findByCriteriaUniqueResult(String fieldName, Object value, int option) throws ExceptionDatabase {

        try {

            Session s = this.getSession();
            Criteria crit = s.createCriteria(getVOClass());
            crit.add(this.getExpression(fieldName, value, null, option));
            crit.setMaxResults(1);
            return crit.uniqueResult();

        } catch (HibernateException e) {
            logger.error(e.getMessage(), e);
            throw new ExceptionDatabase(e.getMessage(), e);
        }

    }

    /**
     * A null object is a no-op. Any exception, not only HibernateException, is wrapped, and it is
     * not logged.
     */
    public void lock(Object o, LockMode lock) throws ExceptionDatabase {

        try {
            if (o == null) {
                return;
            }

            this.getSession().lock(o, lock);
        } catch (Exception ex) {
            throw new ExceptionDatabase(ex.getMessage(), ex);
        }
    }

    /**
     * A null collection yields an empty list. Otherwise each element is merged in iteration order
     * and the managed copies are returned in that order; the first failure stops the loop.
     */
    public LinkedList saveOrUpdateCollection(Collection list) throws ExceptionDatabase {

        if (list == null) {
            return new LinkedList();
        }
        LinkedList<Object> aux = new LinkedList<Object>();
        for (Object vo : list) {
            aux.add(this.update(vo));
        }
        return aux;
    }

    /**
     * Wraps the arguments in a BaseFilter and builds the Hibernate criterion for fieldName as
     * written, with no alias handling.
     */
    public Criterion getExpression(String fieldName, Object value, Object value1, Integer option) {
        return getExpression(fieldName, new BaseFilter(fieldName, BaseEnumCriteria.valueOfByValue(option), value, value1));
    }

    public Criterion getExpression(String fieldName, Object value, Object value1, Integer option, Integer size) {
        return getExpression(fieldName, new BaseFilter(fieldName, BaseEnumCriteria.valueOfByValue(option), value, value1));
    }

    public void evict(Object obj) throws ExceptionDatabase {
        try {
            Session s = this.getSession();
            s.evict(obj);
        } catch (HibernateException e) {
            logger.error(e.getMessage(), e);
            throw new ExceptionDatabase(e.getMessage(), e);
        }
    }

    protected Criteria createCriteria() {
        return getSession().createCriteria(this.getVOClass());
    }

    protected Session getSession() {
        return CoreBdUtil.getInstance().getSession();
    }

    /**
     * Order matters: restrictions and orders register their joins in the shared alias list before
     * addFields, so a path already joined is not aliased again.
     */
    public List executeSearch(BaseCriteria baseCriteria) {
        String baseAlias = "aux";
        Criteria c = getSession().createCriteria(baseCriteria.getVoClass(), baseAlias);
        List<String> aliases = new LinkedList<String>();
        addRestrictions(c, baseCriteria.getBaseFilter(), baseAlias, aliases);
        addOrders(c, baseCriteria, baseAlias, aliases);
        if (baseCriteria.getResultTransformer() != null) {
            c.setResultTransformer(baseCriteria.getResultTransformer());
        }
        addFields(c, baseCriteria, aliases, baseAlias);
        return c.list();
    }

    /**
     * Appends the system fixed filters to the caller's criteria as AND restrictions, which changes
     * the passed BaseCriteria, and then runs the normal search.
     */
    public List executeSearchRest(BaseCriteria base, DefParams[] repoObjects) throws ExceptionReflection {
        for (SearchClassField fixedFilter : getFixedFilters(base.getVoClass())) {
            getExpressionSearchRest(base, fixedFilter, repoObjects);
        }

        return executeSearch(base);

    }

    /**
     * Each order path is resolved to its aliased form first. ASCEND sorts ascending and any other
     * value sorts descending.
     */
    private void addOrders(Criteria c, BaseCriteria baseCriteria, String baseAlias, List<String> aliases) {
        for (BaseOrder order : baseCriteria.getOrders()) {
            String token = createAliases(c, order.getField(), baseAlias, aliases);
            if (order.getOrder() == BaseEnumOrder.ASCEND) {
                c.addOrder(Order.asc(token));
            } else {
                c.addOrder(Order.desc(token));
            }
        }
    }

    /**
     * A null or empty group adds nothing. The top group's junction is added to the Criteria; a
     * child group's junction is placed inside its parent's.
     */
    private void addRestrictions(Criteria c, BaseFilter base, String baseAlias, List<String> aliases) {
        if (base == null || base.getFilters().isEmpty()) {
            return;
        }
        Junction junction = createJunction(base);
        // The junction is added before it is filled; later adds to it still take effect because
        // the same Junction object is referenced.
        c.add(junction);
        for (BaseFilter filter : base.getFilters()) {
            // Anything that is not a plain RESTRICTION is treated as a nested group and recursed
            // into.
            if (filter.getBaseEnumType() == BaseEnumType.RESTRICTION) {
                addRestriction(c, junction, filter, baseAlias, aliases);
            } else {
                addNestedRestrictions(c, junction, filter, baseAlias, aliases);
            }
        }
    }

    /**
     * Same walk as addRestrictions, but the group's junction is attached to its parent junction,
     * so nesting depth follows the BaseFilter tree.
     */
    private void addNestedRestrictions(Criteria c, Junction parent, BaseFilter base, String baseAlias, List<String> aliases) {
        if (base == null || base.getFilters().isEmpty()) {
            return;
        }
        Junction junction = createJunction(base);
        parent.add(junction);
        for (BaseFilter filter : base.getFilters()) {
            if (filter.getBaseEnumType() == BaseEnumType.RESTRICTION) {
                addRestriction(c, junction, filter, baseAlias, aliases);
            } else {
                addNestedRestrictions(c, junction, filter, baseAlias, aliases);
            }
        }
    }

    /**
     * Joins for the filter's dotted path are created first, and the restriction is then applied to
     * the aliased property name.
     */
    private void addRestriction(Criteria c, Junction junction, BaseFilter filter, String baseAlias, List<String> aliases) {
        String token = createAliases(c, filter.getField(), baseAlias, aliases);
        junction.add(getExpression(token, filter));
    }

    /**
     * Creates one Criteria alias per path segment except the last and returns the aliased
     * property. For example, "cliente.endereco.cidade" from "aux" creates "aux_0_cliente" for
     * "aux.cliente", then "aux_0_cliente_1_endereco" for "aux_0_cliente.endereco", and returns
     * "aux_0_cliente_1_endereco.cidade". A single segment "nome" gives "aux.nome". Because the
     * index and the full prefix are in the alias name, the same path always yields the same alias
     * and the aliases list skips repeats. An empty path throws NoSuchElementException.
     */
    private String createAliases(Criteria c, String pathField, String baseAlias, List<String> aliases) {
        StringTokenizer st = new StringTokenizer(pathField, ".");
        int count = st.countTokens();

        if (count > 1) {
            for (int i = 0; i < count - 1; i++) {
                String token = st.nextToken();
                String alias = baseAlias + "_" + i + "_" + token;
                if (!aliases.contains(alias)) {
                    c.createAlias(baseAlias + "." + token, alias);
                    aliases.add(alias);
                }
                baseAlias = alias;
            }
        }

        String token = st.nextToken();
        return baseAlias + "." + token;
    }

    /**
     * BETWEEN uses value1 and value2, and every other valued option uses only value1. The
     * LIKE/ILIKE variants build the pattern by string concatenation, so value1 "ab" gives "%ab%",
     * "ab%" for the right variants and "%ab" for the left ones. Unhandled options fall back to
     * equality.
     */
    private Criterion getExpression(String propertyName, BaseFilter filter) {
        Criterion ret;
        switch (filter.getOption()) {
            case BETWEEN:
                ret = Restrictions.between(propertyName, filter.getValue1(), filter.getValue2());
                break;
            case EQUAL:
                ret = Restrictions.eq(propertyName, filter.getValue1());
                break;
            case EMPTY:
                ret = Restrictions.isEmpty(propertyName);
                break;
            case GREATER:
                ret = Restrictions.gt(propertyName, filter.getValue1());
                break;
            case GREATER_EQUAL:
                ret = Restrictions.ge(propertyName, filter.getValue1());
                break;
            case IS_NOT_NULL:
                ret = Restrictions.isNotNull(propertyName);
                break;
            case IS_NULL:
                ret = Restrictions.isNull(propertyName);
                break;
            case LESS:
                ret = Restrictions.lt(propertyName, filter.getValue1());
                break;
            case LESS_EQUAL:
                ret = Restrictions.le(propertyName, filter.getValue1());
                break;
            case LIKE:
                ret = Restrictions.like(propertyName, "%" + filter.getValue1() + "%");
                break;
            case LIKE_RIGHT:
                ret = Restrictions.like(propertyName, filter.getValue1() + "%");
                break;
            case LIKE_LEFT:
                ret = Restrictions.like(propertyName, "%" + filter.getValue1());
                break;
            case ILIKE:
                ret = Restrictions.ilike(propertyName, "%" + filter.getValue1() + "%");
                break;
            case ILIKE_RIGTH:
                ret = Restrictions.ilike(propertyName, filter.getValue1() + "%");
                break;
            case ILIKE_LEFT:
                ret = Restrictions.ilike(propertyName, "%" + filter.getValue1());
                break;
            case NOT_EMPTY:
                ret = Restrictions.isNotEmpty(propertyName);
                break;
            case NOT_EQUAL:
                ret = Restrictions.ne(propertyName, filter.getValue1());
                break;
            default:
                ret = Restrictions.eq(propertyName, filter.getValue1());

        }
        return ret;
    }

    /**
     * CONJUNCTION gives an AND group, and any other type gives an OR group.
     */
    private Junction createJunction(BaseFilter query) {
        if (query.getBaseEnumType() == BaseEnumType.CONJUNCTION) {
            return Restrictions.conjunction();
        } else {
            return Restrictions.disjunction();
        }
    }

    /**
     * Same pipeline as executeSearch, limited to one row so that uniqueResult returns the first
     * row (or null) rather than failing on several matches.
     */
    public Object executeSearchUniqueResult(BaseCriteria baseCriteria) {
        String baseAlias = "aux";
        Criteria c = getSession().createCriteria(baseCriteria.getVoClass(), baseAlias);
        List<String> aliases = new LinkedList<String>();
        addRestrictions(c, baseCriteria.getBaseFilter(), baseAlias, aliases);
        addOrders(c, baseCriteria, baseAlias, aliases);
        if (baseCriteria.getResultTransformer() != null) {
            c.setResultTransformer(baseCriteria.getResultTransformer());
        }
        addFields(c, baseCriteria, aliases, baseAlias);
        c.setMaxResults(1);
        return c.uniqueResult();
    }

    /**
     * With no fields, whole entities are returned; the field set on the top-level group counts
     * as one. Field paths go through createAliases, so projecting a nested property adds its
     * joins.
     */
    private void addFields(Criteria c, BaseCriteria baseCriteria, List aliases, String baseAlias) {
        // Copies the list so that appending the top group's field does not change the
        // BaseCriteria's own field list.
        List<String> fields = new LinkedList<>(baseCriteria.getFields());
        if (baseCriteria.getBaseFilter().getField() != null) {
            fields.add(baseCriteria.getBaseFilter().getField());
        }
        if (fields.isEmpty()) {
            return;
        }

        ProjectionList list = Projections.projectionList();
        for (String field : fields) {
            String ret = createAliases(c, field, baseAlias, aliases);
            list.add(Projections.property(ret));
        }

        c.setProjection(list);
    }

    /**
     * DefParams are tried in array order and the first non-null value read for the filter's
     * default-value key is returned; null means none matched.
     */
    private Object tryGoGetFromRepo(SearchClassField fixedFilter, DefParams[] repoObjects) throws ExceptionReflection {
        for (DefParams param : repoObjects) {
            Object ret = CompBIParamsDadosFromObj.getValueFromDef(param, fixedFilter.getDefaultValue());
            if (ret != null) {
                return ret;
            }
        }

        return null;
    }
}
