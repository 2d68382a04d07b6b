/*
 * Looks up a product's most recent import content sheet with one query and returns its FCI code
 * and import coefficient in a map. The product is taken from the request's attributes.
 */
package selverio.service.impl.fichaconteudoimportacao;

import com.touchcomp.basementor.model.vo.FichaConteudoImportacao;
import com.touchcomp.basementor.model.vo.Produto;

import java.util.HashMap;

import selverio.database.mentor.CoreBdUtil;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceFichaConteudoImportacao extends CoreService {

    public static final String FIND_DADOS_PRODUTO_FCI = "findDadosProdutoFCI";

    /**
     * CODIGO_FCI and COEFICIENTE_IMPORTACAO of the product's latest FCI, or null when it has none.
     */
    public HashMap findDadosProdutoFCI(CoreRequestContext request) {
        Produto produto = (Produto) request.getAttribute("produto");
        // Ordering by identificador descending and keeping one row treats the sheet with the
        // highest identifier as the latest, so a newer sheet must carry a higher identifier to
        // take its place.
        FichaConteudoImportacao f = (FichaConteudoImportacao) CoreBdUtil.getInstance().getSession()
                .createQuery("from FichaConteudoImportacao f where f.produto = :produto order by f.identificador desc")
                .setParameter("produto", produto).setMaxResults(1).uniqueResult();
        if (f == null) {
            return null;
        }
        HashMap hash = new HashMap();
        hash.put("CODIGO_FCI", f.getCodigoFCI());
        hash.put("COEFICIENTE_IMPORTACAO", f.getCoeficienteImportacao());
        return hash;
    }
}
