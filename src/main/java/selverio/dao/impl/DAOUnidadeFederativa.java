package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.sql.Timestamp;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class DAOUnidadeFederativa extends CoreBaseDAO {

    /**
     * Retorna classe da entidade
     *
     * @return
     */
    @SuppressWarnings("rawtypes")
    @Override
    public Class getVOClass() {
	return UnidadeFederativa.class;
    }

    /**
     * Retorna a unidade federativa que possui o codIBGE igual ao codIBGE
     * passado
     *
     * @param codIBGE
     * @return
     */
    public UnidadeFederativa findUnidadeFederativa(String codIBGE) {
	Session s = CoreBdUtil.getInstance().getSession();
	Criteria c = s.createCriteria(this.getVOClass());
	c.add(Restrictions.eq("codIbge", codIBGE));
	// The limit keeps uniqueResult from failing if several UFs share a codIbge.
	c.setMaxResults(1);
	return (UnidadeFederativa) c.uniqueResult();
    }

    /**
     * Retorna objeto da classe UnidadeFederativa que possuem a sigla igual a
     * unidade federativa passada como parametro
     *
     * @param unidadeFederativa
     *            - sigla unidade federativa
     * @return - objeto da classe UnidadeFederativa com a sigla igual a
     *         UnidadeFederativa
     */
    public UnidadeFederativa buscarUnidadeFederativa(String unidadeFederativa) {

	Session s = CoreBdUtil.getInstance().getSession();
	Query q = s.createQuery("FROM UnidadeFederativa u WHERE u.sigla = :unidadeFederativa");
	q.setString("unidadeFederativa", unidadeFederativa);
        
	// No row limit here: returns null when no sigla matches and fails if more than one does.
	return (UnidadeFederativa) q.uniqueResult();
    }

    /**
     * Retorna os dados das unidades federativas alteradas desde a última
     * sincronização, ou de todas quando ela não for informada.
     *
     * @param ultimaSincronizacao
     * @return
     */
    public Object findUnidFederativaSincronizacaoDadosCupom(Timestamp ultimaSincronizacao) {
	String hql = "select"
		+ " un.identificador as ID_UF,"
		+ " un.codIbge as COD_IBGE,"
		+ " un.descricao as DESCRICAO,"
		+ " un.sigla as SIGLA,"
		+ " un.pais.identificador as ID_PAIS"
		+ " from"
		+ " UnidadeFederativa un";
        // Without a timestamp every UF is returned; >= also includes rows updated exactly at the
        // last sync.
        if (ultimaSincronizacao != null) {
            hql = hql + " where un.dataAtualizacao >= :ultimaSincronizacao";
        }

	Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        // The parameter is bound only when the where clause was appended; the two checks must stay
        // in step.
        if (ultimaSincronizacao != null) {
            q.setTimestamp("ultimaSincronizacao", ultimaSincronizacao);
        }
	// Each row becomes a Map keyed by the aliases above, e.g. ID_UF and SIGLA.
	q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
	return q.list();

    }

    public Object findAliquotaIcmsInterUF(UnidadeFederativa origem, UnidadeFederativa destino) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Origin and destination are not interchangeable; the pair is looked up in that direction.
        // Returns null when no pair is registered.
        Query q = s.createQuery("FROM UnidadeFederativaOrigDest u WHERE u.unidadeFedDestino = :destino and u.unidadeFedOrigem=:origem");
        q.setEntity("origem", origem);
        q.setEntity("destino", destino);
        return q.uniqueResult();
    }

    public Object findUFPorCodigoIBGE(String codigoIBGE, Long idUF) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "FROM UnidadeFederativa u WHERE u.codIbge = :codIBGE";
        // Passing idUF leaves that UF out, so a non-empty list means another UF already uses the
        // code.
        if (idUF != null) {
            query = query + " and u.identificador <> :idUF";
        }
        Query q = s.createQuery(query);
        q.setString("codIBGE", codigoIBGE);
        if (idUF != null) {
            q.setLong("idUF", idUF);
        }

        return q.list();
    }
}
