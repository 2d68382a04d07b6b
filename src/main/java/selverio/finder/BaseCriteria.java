package selverio.finder;

import java.util.LinkedList;
import java.util.List;

import selverio.finder.enums.BaseEnumType;

import org.hibernate.transform.ResultTransformer;

/**
 * A search over one entity class, run by CoreBaseDAO.executeSearch: the restrictions of and(),
 * the orders, and optionally the fields to project instead of whole entities.
 */
public class BaseCriteria {

    private final String voClass;
    private final BaseFilter baseFilter = new BaseFilter(BaseEnumType.CONJUNCTION);
    private final List<BaseOrder> orders = new LinkedList<>();
    private final List<String> fields = new LinkedList<>();
    private ResultTransformer resultTransformer;

    private BaseCriteria(String voClass) {
        this.voClass = voClass;
    }

    public static BaseCriteria create(Class voClass) {
        return new BaseCriteria(voClass.getName());
    }

    /**
     * The top-level group; every restriction added to it must hold.
     */
    public BaseFilter and() {
        return baseFilter;
    }

    public String getVoClass() {
        return voClass;
    }

    public BaseFilter getBaseFilter() {
        return baseFilter;
    }

    public List<BaseOrder> getOrders() {
        return orders;
    }

    public void setOrders(List<BaseOrder> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
    }

    public List<String> getFields() {
        return fields;
    }

    public ResultTransformer getResultTransformer() {
        return resultTransformer;
    }

    public void setResultTransformer(ResultTransformer resultTransformer) {
        this.resultTransformer = resultTransformer;
    }
}
