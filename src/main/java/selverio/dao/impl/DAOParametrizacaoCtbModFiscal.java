/*
 * Resolves the tax-model accounting parametrization of a company group by one of two routes. The
 * first goes through the fiscal-model link rows in ParamCtbModFiscalModeloFiscal. The second joins
 * the nature-of-operation and sub-species collections of the parametrization. Each route comes in
 * an entity version and an identifier version, which compares identificadores so callers need only
 * ids. Every finder caps the query at one row and returns null when nothing matches.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbModFiscal;
import com.touchcomp.basementor.model.vo.SubEspecie;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOParametrizacaoCtbModFiscal extends CoreBaseDAO {
    
    @Override
    public Class getVOClass() {
        return ParametrizacaoCtbModFiscal.class;
    }
    
    
    
    /**
     * Queries the link entity and selects its owning parametrization, so a parametrization with
     * several fiscal-model rows still counts once.
     */
    public ParametrizacaoCtbModFiscal findParametrizacaoCtbModFiscalPorModeloFiscal(GrupoEmpresa grupoEmpresa, ModeloFiscal modeloFiscal) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q     = s.createQuery(
                " select distinct p.parametrizacaoCtbModFiscal "  +
                " from ParamCtbModFiscalModeloFiscal p "              +
                " where  "                                                                    +
                " p.parametrizacaoCtbModFiscal.grupoEmpresa = :grupoEmpresa "                 +
                " and p.modeloFiscal = :modeloFiscal");
        
        q.setEntity("grupoEmpresa", grupoEmpresa);
        q.setEntity("modeloFiscal", modeloFiscal);
        // With the cap of one, uniqueResult cannot fail when more than one parametrization of the
        // group lists the same fiscal model; the row returned is then not fixed.
        q.setMaxResults(1);
        
        return (ParametrizacaoCtbModFiscal) q.uniqueResult();
    }
    
    /**
     * Both inner joins must find a matching item, so the parametrization has to list both the
     * nature of operation and the sub-species.
     */
    public ParametrizacaoCtbModFiscal findParametrizacaoCtbModFiscalPorNatOperacaoAndSubEspecie(GrupoEmpresa grupoEmpresa, SubEspecie subEspecie, NaturezaOperacao natOperacao) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery(
                " select distinct p from ParametrizacaoCtbModFiscal p "       +
                " inner join p.naturezaOperacao n " +
                " inner join p.subEspecie s " +    
                " where  "                                                                   +
                " p.grupoEmpresa  = :grupoEmpresa "                     +
                " and  n.naturezaOperacao= :natureza " +
                " and s.subEspecie = :subEspecie");
        q.setEntity("grupoEmpresa", grupoEmpresa);
        q.setEntity("natureza", natOperacao);
        q.setEntity("subEspecie", subEspecie);
        q.setMaxResults(1);
        return (ParametrizacaoCtbModFiscal) q.uniqueResult();
    }

    /**
     * Same lookup as the entity version, by identifiers; both Longs are unboxed by setLong and
     * must not be null.
     */
    public ParametrizacaoCtbModFiscal findParametrizacaoCtbModFiscalPorIdModeloFiscal(Long idGrupoEmpresa, Long idModeloFiscal) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q     = s.createQuery(
                " select distinct p.parametrizacaoCtbModFiscal "  +
                " from ParamCtbModFiscalModeloFiscal p "              +
                " where  "                                                                    +
                " p.parametrizacaoCtbModFiscal.grupoEmpresa.identificador = :idGrupoEmpresa "                 +
                " and p.modeloFiscal.identificador = :idModeloFiscal");

        q.setLong("idGrupoEmpresa", idGrupoEmpresa);
        q.setLong("idModeloFiscal", idModeloFiscal);
        q.setMaxResults(1);

        return (ParametrizacaoCtbModFiscal) q.uniqueResult();
    }

    /**
     * The sub-species id comes before the nature id in the parameter list, the reverse of the
     * entity version's names in the query. Both are Long, so a caller that swaps them still
     * compiles but matches the wrong rows.
     */
    public ParametrizacaoCtbModFiscal findParametrizacaoCtbModFiscalPorIdNatOperacaoAndIdSubEspecie(Long idGrupoEmpresa, Long idSubEspecie, Long idNatOperacao) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery(
                " select distinct p from ParametrizacaoCtbModFiscal p "       +
                        " inner join p.naturezaOperacao n " +
                        " inner join p.subEspecie s " +
                        " where  "                                                                   +
                        " p.grupoEmpresa.identificador  = :idGrupoEmpresa "                     +
                        " and  n.naturezaOperacao.identificador= :idNatureza " +
                        " and s.subEspecie.identificador = :idSubEspecie");

        q.setLong("idGrupoEmpresa", idGrupoEmpresa);
        q.setLong("idNatureza", idNatOperacao);
        q.setLong("idSubEspecie", idSubEspecie);
        q.setMaxResults(1);

        return (ParametrizacaoCtbModFiscal) q.uniqueResult();
    }
}
