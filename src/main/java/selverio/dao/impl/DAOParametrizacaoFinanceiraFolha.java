package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.ParametrizacaoFinanceiraFolha;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoColaborador;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * DAO for ParametrizacaoFinanceiraFolha, the financial parametrization of a payroll by cost
 * center, employee type and payroll calculation type.
 */
public class DAOParametrizacaoFinanceiraFolha extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ParametrizacaoFinanceiraFolha.class;
    }

    /**
     * Every parametrization for exactly this cost center, employee type and calculation type, by
     * id. The caller treats more than one as an error. A null argument matches only rows where
     * that field is empty.
     */
    public List<ParametrizacaoFinanceiraFolha> findParametrizacaoFinancFolha(CentroCusto centroCusto, TipoColaborador tipoColaborador, TipoCalculo tipoFolha) {
        String hql = "select p from ParametrizacaoFinanceiraFolha p where "
                + (centroCusto != null ? "p.centroCusto = :centroCusto" : "p.centroCusto is null")
                + " and " + (tipoColaborador != null ? "p.tipoColaborador = :tipoColaborador" : "p.tipoColaborador is null")
                + " and " + (tipoFolha != null ? "p.tipoCalculo = :tipoCalculo" : "p.tipoCalculo is null")
                + " order by p.identificador";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        if (centroCusto != null) {
            q.setEntity("centroCusto", centroCusto);
        }
        if (tipoColaborador != null) {
            q.setEntity("tipoColaborador", tipoColaborador);
        }
        if (tipoFolha != null) {
            q.setEntity("tipoCalculo", tipoFolha);
        }
        return q.list();
    }
}
