package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ErroAverbacaoCte;
import com.touchcomp.basementor.model.vo.OpcoesFaturamentoTransp;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * DAO for ErroAverbacaoCte, the errors returned when averbando a CT-e.
 */
public class DAOErroAverbacaoCte extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ErroAverbacaoCte.class;
    }

    /**
     * The transport billing options of the company, or null when it has none. With several, the
     * most recent.
     */
    public OpcoesFaturamentoTransp pesquisarOpcoesFaturamentoTransporte(Long idEmpresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select o from OpcoesFaturamentoTransp o "
                + " where o.empresa.identificador = :idEmpresa "
                + " order by o.identificador desc");
        q.setLong("idEmpresa", idEmpresa);
        q.setMaxResults(1);
        return (OpcoesFaturamentoTransp) q.uniqueResult();
    }
}
