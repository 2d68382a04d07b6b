/*
 * Reads and writes OpcoesCtf rows. One query lists the rows flagged for sync with their company
 * data preloaded. A read/update pair handles each row's ponteiroAbastecimento, so a caller can
 * read the stored pointer and later overwrite it.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesCtf;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesCtf extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesCtf.class;
    }

    public List<OpcoesCtf> pesquisarOpcoesCtf() {
        Session s = CoreBdUtil.getInstance().getSession();
        // The fetch joins load empresa, its pessoa and that pessoa's complemento in the same
        // query. Because they are inner joins, rows missing any of these are left out. Only rows
        // whose sincronizarCtf equals 1 are returned.
        Query q = s.createQuery("FROM OpcoesCtf o INNER JOIN FETCH o.empresa e INNER JOIN FETCH e.pessoa p INNER JOIN FETCH p.complemento WHERE o.sincronizarCtf = :sincronizarCtf");
        q.setShort("sincronizarCtf", (short) 1);
        return q.list();
    }

    // Returns null both when the matching row has no pointer stored and when no row matches.
    public Long pesquisarUltimoPonteiro(OpcoesCtf opcoesCtf) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("SELECT o.ponteiroAbastecimento FROM OpcoesCtf o WHERE o = :opcoesCtf");
        q.setEntity("opcoesCtf", opcoesCtf);
        return (Long) q.uniqueResult();
    }

    // This bulk HQL update goes straight to the database, so an OpcoesCtf already loaded in this
    // session keeps its old pointer until it is refreshed. A null ultimoPonteiro fails when it is
    // unboxed to long.
    public void salvarPonteiroCtf(OpcoesCtf opcoesCtf, Long ultimoPonteiro) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("UPDATE OpcoesCtf o SET o.ponteiroAbastecimento = :ultimoPonteiro WHERE o = :opcoesCtf");
        q.setLong("ultimoPonteiro", ultimoPonteiro);
        q.setEntity("opcoesCtf", opcoesCtf);
        q.executeUpdate();
    }

}
