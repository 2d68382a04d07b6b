/*
 * Provides two supplier operations driven by request attributes. The first finds a supplier's
 * billing unit by tax number and state registration, and rejects the result if it is missing or
 * inactive. The second saves a supplier, updates the billing unit of its person, and reloads the
 * supplier by primary key.
 */
package selverio.service.impl.fornecedor;

import com.touchcomp.basementor.model.vo.Fornecedor;
import com.touchcomp.basementor.model.vo.UnidadeFatFornecedor;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionFornecedorNotActive;
import selverio.exceptions.ExceptionFornecedorNotFound;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceFornecedor extends CoreService {

    public static final String FIND_UNIDADE_FAT_FORN_CNPJ_INSC_EST = "getUnidadeFaturamento";

    public UnidadeFatFornecedor getUnidadeFaturamento(CoreRequestContext r) throws ExceptionFornecedorNotFound, ExceptionFornecedorNotActive, ExceptionService {
        String cnpj = (String) r.getAttribute("cnpj");
        String inscEst = (String) r.getAttribute("inscricaoEstadual");

        UnidadeFatFornecedor unidadeFatForn = CoreDAOFactory.getInstance().getDAOFornecedor().findPorCNPJInscEst(cnpj, inscEst);

        if (unidadeFatForn == null) {
            throw new ExceptionFornecedorNotFound("Fornecedor não encontrado.");
        }
        // Any activity value other than 1 counts as inactive.
        if (unidadeFatForn.getFornecedor().getPessoa().getAtivo() != 1) {
            throw new ExceptionFornecedorNotActive("Fornecedor inativo.");
        }

        return unidadeFatForn;
    }

    public static String SAVE_FORNECEDOR = "saveFornecedor";

    public Fornecedor saveFornecedor(CoreRequestContext r) throws ExceptionService, ExceptionDatabase {
        Fornecedor f = (Fornecedor) r.getAttribute("fornecedor");
        f = (Fornecedor) simpleSave(CoreDAOFactory.getInstance().getDAOFornecedor(), f);
        // Flushing writes the pending save to the database before the person's billing unit is
        // updated.
        CoreBdUtil.getInstance().getSession().flush();
        CoreDAOFactory.getInstance().getDAOPessoa().atualizarUnidadeFat(f.getPessoa());
        // Reloading by identifier returns the supplier as read after both steps, not the saved
        // instance.
        return (Fornecedor) simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOFornecedor(), f.getIdentificador());
    }
}
