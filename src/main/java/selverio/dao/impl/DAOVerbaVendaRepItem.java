/*
 * Sums VerbaVendaRepItem values per representative. One query groups totals for all
 * representatives into alias-keyed maps, and an overload returns a single representative's total
 * as a Double.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Representante;
import com.touchcomp.basementor.model.vo.VerbaVendaRepItem;

import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class DAOVerbaVendaRepItem extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return VerbaVendaRepItem.class;
    }

    /**
     * Groups by representative and person, so each map holds one representative's summed valor
     * together with the two identifiers.
     */
    @SuppressWarnings("unchecked")
    public List<HashMap> pesquisarVerbasVendaRepGeral() {
        String hql = ""
                + "select "
                + "sum(v.valor) as VALOR_VERBA, "
                + "r.identificador as ID_REPRESENTANTE, "
                + "p.identificador as ID_PESSOA "
                + "from VerbaVendaRepItem v "
                + "inner join v.representante r "
                + "inner join r.pessoa p "
                + "group by r.identificador, p.identificador";
        Query query = CoreBdUtil.getInstance().getSession().createQuery(hql);
        // Turns each result row into a map keyed by the select aliases, so callers read
        // "VALOR_VERBA", "ID_REPRESENTANTE" and "ID_PESSOA" instead of array positions.
        query.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return query.list();
    }

    /**
     * Filters by entity equality on the passed Representante and sums only that representative's
     * items.
     */
    public Double pesquisarVerbasVendaRepGeral(Representante r) {
        String hql = ""
                + "select "
                + "sum(v.valor) as VALOR_VERBA "
                + "from VerbaVendaRepItem v "
                + "inner join v.representante r "
                + "inner join r.pessoa p where r = :r";
        Query query = CoreBdUtil.getInstance().getSession().createQuery(hql);
        query.setEntity("r", r);
        Double value = (Double) query.uniqueResult();
        // A sum over zero rows comes back null, so a representative with no items yields 0.0
        // instead of null.
        value = value == null ? 0.0 : value;
        return value;
    }
}
