/*
 * Stock-center lookups on the shared CoreBdUtil session: a company's default center, a partner's
 * default center within a company, the analytic centers under a synthetic code, and the center
 * where a product is located. Both default lookups return null when nothing matches and raise
 * ExceptionService when more than one center matches.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CentroEstoque;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Produto;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOCentroEstoque extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CentroEstoque.class;
    }

    /**
     * Company default: tipoCentroEstoque 1 with tipoEstProprioTerceiros 1. The full list is
     * fetched so that duplicates can be reported rather than one being picked.
     */
    public CentroEstoque findCentroEstoquePadraoEmpresa(Empresa e) throws ExceptionService {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("from CentroEstoque e where e.empresa = :emp and  e.tipoCentroEstoque = :tipo and e.tipoEstProprioTerceiros = :tipoEstProprioTerceiros");
        q.setEntity("emp", e);
        q.setShort("tipo", (short) 1);
        q.setShort("tipoEstProprioTerceiros", (short) 1);
        List l = q.list();
        if (l.size() > 1) {
            throw new ExceptionService("Existe mais de um centro de estoque padrão para a empresa.");
        }
        if (l.isEmpty()) {
            return null;
        }
        return (CentroEstoque) l.get(0);
    }

    /**
     * Partner variant: tipoEstProprioTerceiros 2 and the given parceiro, with the partner's name
     * in the error message.
     */
    public CentroEstoque findCentroEstoquePadraoEmpresa(Empresa e, Pessoa p) throws ExceptionService {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("from CentroEstoque e where e.empresa = :emp  and e.tipoCentroEstoque = :tipo and e.parceiro = :parceiro and e.tipoEstProprioTerceiros=:tipoEstProprioTerceiros");
        q.setEntity("emp", e);
        q.setShort("tipo", (short) 1);
        q.setShort("tipoEstProprioTerceiros", (short) 2);
        q.setEntity("parceiro", p);
        List l = q.list();
        if (l.size() > 1) {
            throw new ExceptionService("Existe mais de um centro de estoque padrão para o parceiro: " + p.getNome());
        }
        if (l.isEmpty()) {
            return null;
        }
        return (CentroEstoque) l.get(0);
    }

    public List<CentroEstoque> findCentroEstoqueAnalitico(CentroEstoque centroEstoque) {
        // The first seven characters form the prefix, so the code needs at least seven. For
        // example, code 1234567890 gives 1234567%, which matches every other center starting with
        // that prefix, ordered by code.
        String codigoSintetico = centroEstoque.getCodigo().substring(0, 7);
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM CentroEstoque c WHERE c.codigo LIKE :codigoSintetico AND c.codigo <> :codigo ORDER BY c.codigo");
        q.setText("codigoSintetico", codigoSintetico + "%");
        q.setText("codigo", centroEstoque.getCodigo());
        return q.list();
    }

    public CentroEstoque findCentroEstoquePorLocalizacaoProdutos(Produto produto, Empresa empresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery(""
                + "select c.prodLocCentroEstoque.centroEstoque "
                + "FROM ProdLocCentroEstoqueItem c "
                + "WHERE c.gradeCor.produtoGrade.produto = :produto "
                + " and c.prodLocCentroEstoque.centroEstoque.empresa = :empresa");
        q.setEntity("produto", produto);
        q.setEntity("empresa", empresa);
        // setMaxResults(1) keeps uniqueResult from failing when several location items match.
        // Without ordering, the query does not fix which center comes back.
        q.setMaxResults(1);

        return (CentroEstoque) q.uniqueResult();

    }

}
