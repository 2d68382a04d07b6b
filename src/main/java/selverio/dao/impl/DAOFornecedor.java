/*
 * Finds Fornecedor records by the CNPJ stored on pessoa.complemento. It also finds one
 * UnidadeFatFornecedor by CNPJ plus inscricaoEstadual, failing with ExceptionService when none
 * exists.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Fornecedor;
import com.touchcomp.basementor.model.vo.UnidadeFatFornecedor;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOFornecedor extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Fornecedor.class;
    }

    public List<Fornecedor> pesquisarFornecedor(String cnpjCpf) {

        Session s = CoreBdUtil.getInstance().getSession();

        // Returns every Fornecedor whose pessoa carries this CNPJ, so the list may be empty or
        // hold several.
        Query q = s.createQuery("FROM Fornecedor f WHERE f.pessoa.complemento.cnpj = :cnpjCpf");

        q.setString("cnpjCpf", cnpjCpf);

        return q.list();
    }

    public UnidadeFatFornecedor findPorCNPJInscEst(String cnpj, String inscEst) throws ExceptionService {

        Session s = CoreBdUtil.getInstance().getSession();

        String hql = "from UnidadeFatFornecedor i where i.fornecedor.pessoa.complemento.cnpj = :cnpj and i.inscricaoEstadual=:inscEst";

        Query q = s.createQuery(hql);

        q.setText("cnpj", cnpj);

        q.setText("inscEst", inscEst);

        // Capping at one row keeps uniqueResult from throwing when several units share the CNPJ
        // and inscricaoEstadual. With no order by, which unit comes back is not fixed.
        q.setMaxResults(1);

        UnidadeFatFornecedor f = (UnidadeFatFornecedor) q.uniqueResult();

        // A missing unit becomes an ExceptionService naming both search values, instead of a null
        // return.
        if (f == null) {
            throw new ExceptionService("Fornecedor não encontrado na base de dados. CNPJ: " + cnpj + ", Inscricao Estadual: " + inscEst);
        }

        return f;

    }

}
