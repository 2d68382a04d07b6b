/*
 * Reads payroll accounting parametrizations and the calculation-type events offered to them, all
 * through the session held by CoreBdUtil. Two finders list TipoCalculoEvento rows split by the
 * tipoEvento code of their event, each sorted by event code. The other finders return
 * ParametrizacaoContabilizacaoFolha records, matched through their item collections for cost
 * centre, event, calculation type and collaborator type. getVOClass reports
 * ParametrizacaoContabilizacaoFolha to CoreBaseDAO.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.ParametrizacaoContabilizacaoFolha;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementor.model.vo.TipoColaborador;

import java.util.ArrayList;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

public class DAOParamContabilizacaoFolha extends CoreBaseDAO {
    
    @Override
    public Class getVOClass() {
        return ParametrizacaoContabilizacaoFolha.class;
    }
    
    /**
     * Returns the events whose tipoEvento equals the short 0, sorted by event code, and an empty
     * list when there are none.
     */
    public List findEventosProventosParamFolha() {
        String hql = 
            " from TipoCalculoEvento tipo "                                                     +
            " where tipo.evento.tipoEvento = :provento "                                        +
            " order by tipo.evento.codigo ";
        return CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setShort("provento", (short) 0)
                .list();
    }
    
    /**
     * Runs the same query as the provento finder but binds 1, so the two lists never share an
     * event.
     */
    public List findEventosDescontosParamFolha() {
        String hql = 
            " from TipoCalculoEvento tipo "                                                     +
            " where tipo.evento.tipoEvento = :desconto "                                        +
            " order by tipo.evento.codigo ";
        return CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setShort("desconto", (short) 1)
                .list();
    }
    
    /**
     * All four arguments must match. The inner joins drop any parametrization that lacks an item
     * in one of the four collections. The query has no distinct, so a parametrization comes back
     * once for each matching combination of items. The tipoEvento argument is compared against the
     * tipoCalculo field of the event items.
     */
    public List findParamFolha(CentroCusto cc, TipoColaborador tipoColaborador, TipoCalculo tipoCalculo, TipoCalculoEvento tipoEvento) {
        List l = new ArrayList();
        String hql = 
            " select p " +
            " from ParametrizacaoContabilizacaoFolha p " +
            " inner join p.paramCentroCusto itemCC " +
            " inner join p.paramEventos itemEvento " +
            " inner join p.paramTipoCalculo itemTipoCalculo " +
            " inner join p.paramTipoColaborador  itemTipoColaborador " +
            " where  " +
            " itemCC.centroCusto = :centroCusto " +
            " and  itemEvento.tipoCalculo = :tipoEvento" +
            " and  " +
            "  itemTipoCalculo.tipoCalculo = :tipoCalculo " +
            " and " +
            " itemTipoColaborador.tipoColaborador = :tipoColaborador";
        l = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("centroCusto", cc)
                .setEntity ("tipoEvento", tipoEvento)
                .setEntity ("tipoCalculo", tipoCalculo)
                .setEntity ("tipoColaborador", tipoColaborador)
                .list();
        return l;
    }

    /**
     * The distinct collapses several cost-centre items that point at the same parametrization into
     * one result.
     */
    public List findParametrizacaoPorCentroCusto(CentroCusto centroCusto) {
        String hql = " select distinct(p.parametrizacaoFolha) "
                + " from ParamContabilizacaoFolhaCentroCusto p "
                + " where "
                + " p.centroCusto = :centroCusto ";
        return CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("centroCusto", centroCusto)
                .list();
    }

    /**
     * Works like the cost-centre finder, but over event items, matching their tipoCalculo field
     * against the given event.
     */
    public List findParametrizacaoPorEvento(TipoCalculoEvento tp) {
        String hql = " select distinct(p.parametrizacaoFolha) "
                + " from ParamContabilizacaoFolhaEventos p "
                + " where "
                + " p.tipoCalculo = :evento ";
        return CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("evento", tp)
                .list();
    }
}
