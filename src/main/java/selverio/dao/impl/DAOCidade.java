/*
 * Looks up Cidade entities through the session taken from CoreBdUtil, by full IBGE code, CEP, id
 * or federative unit, and builds a map-based city list for coupon data sync. Single-result lookups
 * return null when nothing matches. The two IBGE-code lookups cap the result at one row, while
 * buscarCidade and findCidadePorId throw if more than one row matches.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Cidade;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.sql.Timestamp;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class DAOCidade extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Cidade.class;
    }

    public Cidade findCidadeCodMunicipio(String codigoMunicipio) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Performs in HQL the same codIbgeCompleto lookup that findCidade(String) performs with
        // Criteria, and both return the first row found or null.
        Query q = s.createQuery("FROM Cidade c WHERE c.codIbgeCompleto = :codigoMunicipio");
        q.setString("codigoMunicipio", codigoMunicipio);
        q.setMaxResults(1);
        return (Cidade) q.uniqueResult();
    }

    public Cidade findCidade(String codIBGE) {
        Session s = CoreBdUtil.getInstance().getSession();
        Criteria c = s.createCriteria(getVOClass());
        c.add(Restrictions.eq("codIbgeCompleto", codIBGE));
        c.setMaxResults(1);
        return (Cidade) c.uniqueResult();
    }

    public List findCidade(UnidadeFederativa uf) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Returns the cities of the given unit sorted by descricao, matching the unit by entity
        // identity.
        String hql = "from Cidade c where c.uf = :uf order by c.descricao";
        Query q = s.createQuery(hql);
        q.setEntity("uf", uf);

        return q.list();
    }

    public Cidade buscarCidade(String cep) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM Cidade c WHERE c.cep = :cep");
        q.setString("cep", cep);
        return (Cidade) q.uniqueResult();
    }

    public Object findCidadesSincronizacaoDadosCupom(Timestamp ultimaSincronizacao){
        // Each row is a map keyed ID_CIDADE, COD_IBGE, DESCRICAO and ID_UF.
        String hql = "select un.identificador as ID_CIDADE, un.codIbge as COD_IBGE, un.descricao as DESCRICAO, un.uf.identificador as ID_UF from Cidade un ";
        // With a null timestamp every city is returned. Otherwise only cities with dataAtualizacao
        // at or after it are returned. The clause and its parameter are added under the same null
        // check, so the placeholder exists exactly when it is bound.
        if (ultimaSincronizacao != null) {
            hql += " where un.dataAtualizacao >= :ultimaSincronizacao";
        }
        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        if (ultimaSincronizacao != null) {
            q.setTimestamp("ultimaSincronizacao", ultimaSincronizacao);
        }
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return q.list();
    }

    public Cidade findCidadePorId(Integer idCidade){
        Session s = CoreBdUtil.getInstance().getSession();
        // The id is bound through setInteger, so a null idCidade fails on unboxing.
        Query q = s.createQuery("select c from Cidade c where c.identificador = :idCidade").setInteger("idCidade",idCidade);
        return (Cidade)q.uniqueResult();
    }

    public Object findCidadePorCodigoIBGE(String codigoIBGE, Long idCidade) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "FROM Cidade u WHERE u.codIbgeCompleto = :codIBGE";

        // When idCidade is given, that city is left out, so a non-empty result means another city
        // already has the code. For example, with cities 4 and 9 sharing a code and idCidade 4,
        // only city 9 is returned.
        if (idCidade != null){
            query += " and u.identificador <> :idCidade";
        }

        Query q = s.createQuery(query);
        q.setString("codIBGE", codigoIBGE);

        if (idCidade != null){
            q.setLong("idCidade", idCidade);
        }

        return q.list();
    }
}
