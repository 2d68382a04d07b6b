package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.NaturezaOperacaoTicketFiscal;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Serves NaturezaOperacaoTicketFiscal and adds a lookup by description on the current CoreBdUtil
 * session.
 */
public class DAONaturezaOperacaoTicketFiscal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return NaturezaOperacaoTicketFiscal.class;
    }

    /**
     * Matches descricao exactly. Returns null when no row matches, and Hibernate throws if several
     * rows share the description.
     */
    public NaturezaOperacaoTicketFiscal pesquisarNaturezaOperacaoTicketFiscal(String descricao) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM NaturezaOperacaoTicketFiscal n WHERE n.descricao = :descricao");
        q.setText("descricao", descricao);
        return (NaturezaOperacaoTicketFiscal) q.uniqueResult();
    }
}
