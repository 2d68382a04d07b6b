/*
 * A field path with its sort direction, used in the orders of BaseCriteria.
 */
package selverio.finder;

import selverio.finder.enums.BaseEnumOrder;

public class BaseOrder {

    private final String field;
    private final BaseEnumOrder order;

    /**
     * Defaults to ascending order.
     */
    public BaseOrder(String field) {
        this(field, BaseEnumOrder.ASCEND);
    }

    public BaseOrder(String field, BaseEnumOrder order) {
        this.field = field;
        this.order = order;
    }

    public String getField() {
        return field;
    }

    public BaseEnumOrder getOrder() {
        return order;
    }
}
