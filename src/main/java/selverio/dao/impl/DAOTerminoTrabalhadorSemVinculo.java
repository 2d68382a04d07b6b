/*
 * Maps TerminoTrabalhadorSemVinculo for CoreBaseDAO and adds two bulk HQL updates on a given
 * Colaborador: one clears its dataDemissao, the other sets situacaoColaborador to 1.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.TerminoTrabalhadorSemVinculo;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

public class DAOTerminoTrabalhadorSemVinculo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TerminoTrabalhadorSemVinculo.class;
    }

    /**
     * Runs as a bulk update directly against the database, so a Colaborador instance already
     * loaded in the session keeps its old dataDemissao until it is refreshed.
     */
    public void updateDataDemissaoColaborador(Colaborador c) {
        String hql = " update Colaborador c "
                + " set c.dataDemissao = null"
                + " where "
                + " c = :colaborador ";
        CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("colaborador", c).executeUpdate();
    }

    /**
     * Follows the same bulk-update pattern; the where clause matches only the given colaborador,
     * by entity identity.
     */
    public void updateSituacaoColaborador(Colaborador c) {
        String hql = " update Colaborador c "
                + " set c.situacaoColaborador = 1 "
                + " where"
                + " c = :colaborador ";
        CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("colaborador", c).executeUpdate();
    }
    
}
