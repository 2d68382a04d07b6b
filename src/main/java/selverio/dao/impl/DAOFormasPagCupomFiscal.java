/*
 * Searches FormasPagCupomFiscal entries by a case-insensitive substring of descricao, sorted by
 * descricao. Only entries whose grupoFormaPagamentoCPFiscal is linked to the given Empresa through
 * a cpFiscalEmpresas row with ativo = 1 are returned.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.FormasPagCupomFiscal;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOFormasPagCupomFiscal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return FormasPagCupomFiscal.class;
    }

    @SuppressWarnings("unchecked")
    public List findFormasPagCupomFiscalPorDescricao(String text, Empresa empresa) {
        // Upper-casing here matches upper(c.descricao) in the query, so the match ignores case. A
        // null text throws NullPointerException before any query runs.
        text = text.toUpperCase();

        String hql = " select distinct c from FormasPagCupomFiscal c "
                + " inner join c.grupoFormaPagamentoCPFiscal g inner join g.cpFiscalEmpresas e "
                + " where upper(c.descricao) like :nome "
                + " and e.empresa = :empresa and e.ativo = :ativo order by c.descricao ";

        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery(hql);
        // The % wrappers make a contains match: text "din" is bound as "%DIN%".
        q.setString("nome", "%" + text + "%");
        q.setEntity("empresa", empresa);
        q.setShort("ativo", (short) 1);

        return q.list();
    }
}
