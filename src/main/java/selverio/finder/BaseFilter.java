/*
 * Builds a tree of restrictions. A group node holds child filters in insertion order, and a
 * restriction node holds a field path, an operator and up to two values. Each builder method wraps
 * its arguments in a new restriction node, appends it to this node's list and returns this node.
 * Chained calls therefore keep adding siblings to the same group; for example, equal("a",
 * 1).isNull("b") leaves two children under one conjunction.
 */
package selverio.finder;

import java.util.LinkedList;
import java.util.List;

import selverio.finder.enums.BaseEnumCriteria;
import selverio.finder.enums.BaseEnumType;

/**
 * Either one restriction on a field path (RESTRICTION) or a group of filters joined with AND
 * (CONJUNCTION) or OR (DISJUNCTION). The builder methods add a restriction to the group and return
 * the group, so calls chain.
 */
public class BaseFilter {

    /**
     * Fixed at construction; it tells whether field, option and values or the filters list carry
     * the meaning.
     */
    private final BaseEnumType baseEnumType;
    private String field;
    private BaseEnumCriteria option;
    /**
     * Only between sets value2; the other value builders leave it null, and the null and empty
     * builders leave both values null.
     */
    private Object value1;
    private Object value2;
    private final List<BaseFilter> filters = new LinkedList<>();

    /**
     * Public so a caller can build a single restriction node on its own.
     */
    public BaseFilter(String field, BaseEnumCriteria option, Object value1, Object value2) {
        this.baseEnumType = BaseEnumType.RESTRICTION;
        this.field = field;
        this.option = option;
        this.value1 = value1;
        this.value2 = value2;
    }

    /**
     * Package-private: groups are made inside this package, as BaseCriteria does for its top-level
     * conjunction.
     */
    BaseFilter(BaseEnumType baseEnumType) {
        this.baseEnumType = baseEnumType;
    }

    /**
     * Returns this, not the new child, which is what lets calls chain on one group.
     */
    private BaseFilter add(String field, BaseEnumCriteria option, Object value1, Object value2) {
        filters.add(new BaseFilter(field, option, value1, value2));
        return this;
    }

    public BaseFilter between(String field, Object value1, Object value2) {
        return add(field, BaseEnumCriteria.BETWEEN, value1, value2);
    }

    public BaseFilter equal(String field, Object value) {
        return add(field, BaseEnumCriteria.EQUAL, value, null);
    }

    public BaseFilter notEqual(String field, Object value) {
        return add(field, BaseEnumCriteria.NOT_EQUAL, value, null);
    }

    public BaseFilter greater(String field, Object value) {
        return add(field, BaseEnumCriteria.GREATER, value, null);
    }

    public BaseFilter greaterEqual(String field, Object value) {
        return add(field, BaseEnumCriteria.GREATER_EQUAL, value, null);
    }

    public BaseFilter less(String field, Object value) {
        return add(field, BaseEnumCriteria.LESS, value, null);
    }

    public BaseFilter lessEqual(String field, Object value) {
        return add(field, BaseEnumCriteria.LESS_EQUAL, value, null);
    }

    public BaseFilter isNull(String field) {
        return add(field, BaseEnumCriteria.IS_NULL, null, null);
    }

    public BaseFilter isNotNull(String field) {
        return add(field, BaseEnumCriteria.IS_NOT_NULL, null, null);
    }

    public BaseFilter empty(String field) {
        return add(field, BaseEnumCriteria.EMPTY, null, null);
    }

    public BaseFilter notEmpty(String field) {
        return add(field, BaseEnumCriteria.NOT_EMPTY, null, null);
    }

    public BaseFilter like(String field, Object value) {
        return add(field, BaseEnumCriteria.LIKE, value, null);
    }

    public BaseFilter likeLeft(String field, Object value) {
        return add(field, BaseEnumCriteria.LIKE_LEFT, value, null);
    }

    public BaseFilter likeRight(String field, Object value) {
        return add(field, BaseEnumCriteria.LIKE_RIGHT, value, null);
    }

    public BaseFilter ilike(String field, Object value) {
        return add(field, BaseEnumCriteria.ILIKE, value, null);
    }

    public BaseFilter ilikeLeft(String field, Object value) {
        return add(field, BaseEnumCriteria.ILIKE_LEFT, value, null);
    }

    /**
     * Maps to ILIKE_RIGTH, with the constant name as it stands.
     */
    public BaseFilter ilikeRight(String field, Object value) {
        return add(field, BaseEnumCriteria.ILIKE_RIGTH, value, null);
    }

    public BaseEnumType getBaseEnumType() {
        return baseEnumType;
    }

    public String getField() {
        return field;
    }

    /**
     * On the top-level group of a criteria, the field to return instead of the entities.
     */
    public void setField(String field) {
        this.field = field;
    }

    public BaseEnumCriteria getOption() {
        return option;
    }

    public Object getValue1() {
        return value1;
    }

    public Object getValue2() {
        return value2;
    }

    /**
     * Returns the live list, so adding to it changes this filter's children.
     */
    public List<BaseFilter> getFilters() {
        return filters;
    }
}
