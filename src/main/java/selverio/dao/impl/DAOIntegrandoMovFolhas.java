package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.IntegrandoMovFolhas;
import com.touchcomp.basementor.model.vo.PlanoContaImpostoFolha;
import com.touchcomp.basementor.model.vo.TipoCalculo;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * DAO for IntegrandoMovFolhas, with the lookups of the accounts that payroll taxes are posted to
 * (PlanoContaImpostoFolha). tipoImposto there is 0 for INSS, 1 for IRRF and 2 for FGTS. A null
 * cost center or calculation type matches only rows where that field is empty.
 */
public class DAOIntegrandoMovFolhas extends CoreBaseDAO {

    private static final short IMPOSTO_INSS = 0;
    private static final short IMPOSTO_IRRF = 1;
    private static final short IMPOSTO_FGTS = 2;

    @Override
    public Class getVOClass() {
        return IntegrandoMovFolhas.class;
    }

    /**
     * INSS accounts of the cost center, by id.
     */
    public List getPlanoContaImpostoInss(CentroCusto centroCusto) {
        return findPlanosContaImposto(IMPOSTO_INSS, centroCusto, null, false);
    }

    /**
     * IRRF accounts of the cost center for the calculation type, by id.
     */
    public List getPlanoContaImpostoIrrf(CentroCusto centroCusto, TipoCalculo tipoCalculo) {
        return findPlanosContaImposto(IMPOSTO_IRRF, centroCusto, tipoCalculo, true);
    }

    /**
     * The FGTS account of the cost center, the first recorded if several, or null.
     */
    public PlanoContaImpostoFolha getPlanoContaImpostoFgts(CentroCusto centroCusto) {
        List l = findPlanosContaImposto(IMPOSTO_FGTS, centroCusto, null, false);
        return l.isEmpty() ? null : (PlanoContaImpostoFolha) l.get(0);
    }

    private List findPlanosContaImposto(short tipoImposto, CentroCusto centroCusto, TipoCalculo tipoCalculo, boolean filtrarTipoCalculo) {
        String hql = "select p from PlanoContaImpostoFolha p "
                + " where p.tipoImposto = :tipoImposto "
                + " and " + (centroCusto != null ? "p.centroCusto = :centroCusto" : "p.centroCusto is null");
        if (filtrarTipoCalculo) {
            hql += " and " + (tipoCalculo != null ? "p.tipoCalculo = :tipoCalculo" : "p.tipoCalculo is null");
        }
        hql += " order by p.identificador";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        q.setShort("tipoImposto", tipoImposto);
        if (centroCusto != null) {
            q.setEntity("centroCusto", centroCusto);
        }
        if (filtrarTipoCalculo && tipoCalculo != null) {
            q.setEntity("tipoCalculo", tipoCalculo);
        }
        return q.list();
    }
}
