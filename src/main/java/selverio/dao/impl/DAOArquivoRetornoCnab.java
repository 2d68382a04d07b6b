/*
 * Ties CoreBaseDAO to RetornoCnabCobranca and offers two searches keyed on a Titulo. One finds
 * return records through their grupoBaixa chain. The other finds GrupoDeBaixa rows linked to that
 * titulo's baixaTitulosAntecipados.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoDeBaixa;
import com.touchcomp.basementor.model.vo.RetornoCnabCobranca;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class DAOArquivoRetornoCnab extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return RetornoCnabCobranca.class;
    }

    public List<RetornoCnabCobranca> pesquisarRetornoCnabCobrancaPorTitulo(Titulo titulo) {
        Criteria criteria = CoreBdUtil.getInstance().getSession().createCriteria(RetornoCnabCobranca.class);
        // The aliases walk from grupoBaixa to its grupoDeBaixaFormas collection and then to each
        // form's baixaTitulo, so the restriction can compare baixaTitulo.titulo. Criteria aliases
        // are inner joins by default, so records missing any link in the chain are left out.
        criteria = criteria.createAlias("grupoBaixa", "grupoBaixa");
        criteria = criteria.createAlias("grupoBaixa.grupoDeBaixaFormas", "grupoFormas");
        criteria = criteria.createAlias("grupoFormas.baixaTitulo", "baixaTitulo");
        criteria.add(Restrictions.eq("baixaTitulo.titulo", titulo));
        return criteria.list();
    }

    public List<GrupoDeBaixa> findBaixaTitulosAntecipado(Titulo titulo) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "select g "
                + " from GrupoDeBaixa g "
                + " inner join g.grupoDeBaixaFormas gb "
                + " inner join gb.baixaTitulosAntecipados ba "
                + "where ba.titulo.identificador =:idTitulo";
        Query q = s.createQuery(query);
        // Both titulo and its identificador must be non-null, because the id is unboxed for
        // setLong.
        q.setLong("idTitulo", titulo.getIdentificador());
        return q.list();
    }

}
