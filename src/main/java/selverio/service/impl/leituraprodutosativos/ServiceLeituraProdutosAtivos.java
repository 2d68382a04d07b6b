/*
 * Answers three lookups for active-product readings: the assets under a rental contract, the stock
 * centers for an asset, and the pre-readings not yet linked for a company. Each method casts one
 * request attribute and returns the raw list from the matching DAO, with no filtering here. Each
 * constant holds the exact method name.
 */
package selverio.service.impl.leituraprodutosativos;

import com.touchcomp.basementor.model.vo.AtivoCentroEstoque;
import com.touchcomp.basementor.model.vo.ContratoLocacao;
import com.touchcomp.basementor.model.vo.Empresa;

import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceLeituraProdutosAtivos extends CoreService {

    public static final String FIND_ATIVOS_POR_CONTRATO = "findAtivosPorContrato";
    public static final String FIND_CENTOS_ESTOQUE_POR_ATIVO = "findCentrosEstoquePorAtivo";
    public static final String FIND_PRE_LEITURAS_NAO_VINC = "findPreLeiturasNaoVinc";

    public List findAtivosPorContrato(CoreRequestContext request) {
        ContratoLocacao contrato = (ContratoLocacao) request.getAttribute("contrato");
        return CoreDAOFactory.getInstance().getDAOLeituraProdutosAtivos().findAtivosContrato(contrato);
    }

    public List findCentrosEstoquePorAtivo(CoreRequestContext request) {
        AtivoCentroEstoque ativo = (AtivoCentroEstoque) request.getAttribute("ativo");
        return CoreDAOFactory.getInstance().getDAOLeituraProdutosAtivos().findCentrosEstoqueAtivo(ativo);
    }

    public List findPreLeiturasNaoVinc(CoreRequestContext request) {
        Empresa empresa = (Empresa) request.getAttribute("empresa");

        // Uses the pre-reading DAO, unlike the two methods above, which share the reading DAO.
        return CoreDAOFactory.getInstance().getDAOPreLeituraProdutosAtivos().findPreLeiturasNaoVinc(empresa);
    }

}
