/*
 * Turns request attributes into fiscal-model lookups through the DAO obtained from CoreDAOFactory.
 * The two search methods read the same eight attributes and reduce the federal and state
 * registration strings to short codes. They then hand everything to the matching DAO query. The UF
 * method passes product and state straight through. No state is kept between calls, so each result
 * depends only on the attributes set in the request beforehand.
 */
package selverio.service.impl.modelofiscal;

import com.touchcomp.basementor.model.vo.CategoriaPessoa;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.tools.ClearUtil;

public class ServiceModeloFiscal extends CoreService {

    public static final String FIND_MODELOS_FISCAIS_1 = "procurarModelosFiscais";

    @SuppressWarnings("unchecked")
    public List procurarModelosFiscais(CoreRequestContext request) {
        // Each cast expects the attribute under that key to have exactly this type; a value of
        // another type fails with ClassCastException.
        CategoriaPessoa cat = (CategoriaPessoa) request.getAttribute("categoria");
        Produto prod = (Produto) request.getAttribute("produto");
        UnidadeFederativa uf = (UnidadeFederativa) request.getAttribute("uf");
        NaturezaOperacao nat = (NaturezaOperacao) request.getAttribute("natureza");
        String inscFederal = (String) request.getAttribute("cnpjCpf");
        String inscEstadual = (String) request.getAttribute("inscEstadual");
        Short habilitadoSuframa = (Short) request.getAttribute("suframa");
        Empresa empresa = (Empresa) request.getAttribute("empresa");

        // Code 0 when the refined federal number has more than 11 characters, otherwise 1; for
        // example 14 characters give 0 and 11 give 1.
        Short tipoInscFederal = ClearUtil.refina(inscFederal).length() > 11 ? (short) 0 : (short) 1;

        Short tipoInscEstadual = (short) 1;

        // The state code starts at 1 and changes to 0 only for a non-null value that is not
        // "isento" in any case and is longer than 5 characters after refining; a 5-character value
        // keeps 1.
        if (inscEstadual == null) {
            tipoInscEstadual = (short) 1;
        } else if (ClearUtil.refina(inscEstadual).toLowerCase().equalsIgnoreCase("isento")) {
            tipoInscEstadual = (short) 1;
        } else if (ClearUtil.refina(inscEstadual).length() > 5) {
            tipoInscEstadual = (short) 0;
        }

        // The suframa value goes to the DAO as read, even when null.
        return CoreDAOFactory.getInstance().getDAOModeloFiscal().
                procurarModelosFiscais(cat, prod, uf, nat, tipoInscFederal, tipoInscEstadual, habilitadoSuframa, empresa);
    }

    public static final String PROCURAR_PRIMEIRO_MODELO_FISCAL = "procurarPrimeiroModeloFiscal";

    @SuppressWarnings("unchecked")
    public ModeloFiscal procurarPrimeiroModeloFiscal(CoreRequestContext request) {
        Produto prod = (Produto) request.getAttribute("produto");
        CategoriaPessoa cat = (CategoriaPessoa) request.getAttribute("categoria");
        UnidadeFederativa uf = (UnidadeFederativa) request.getAttribute("uf");
        NaturezaOperacao nat = (NaturezaOperacao) request.getAttribute("natureza");
        String inscFederal = (String) request.getAttribute("cnpjCpf");
        String inscEstadual = (String) request.getAttribute("inscEstadual");
        Short habilitadoSuframa = (Short) request.getAttribute("suframa");
        Empresa empresa = (Empresa) request.getAttribute("empresa");

        Short tipoInscFederal = ClearUtil.refina(inscFederal).length() > 11 ? (short) 0 : (short) 1;

        Short tipoInscEstadual = (short) 1;

        if (inscEstadual == null) {
            tipoInscEstadual = (short) 1;
        } else if (ClearUtil.refina(inscEstadual).toLowerCase().equalsIgnoreCase("isento")) {
            tipoInscEstadual = (short) 1;
        } else if (ClearUtil.refina(inscEstadual).length() > 5) {
            tipoInscEstadual = (short) 0;
        }

        // Unlike the list search, a missing suframa flag is replaced by 0 before the query.
        habilitadoSuframa = habilitadoSuframa != null ? habilitadoSuframa : (short) 0;

        // Here the DAO takes product before category, the reverse of the list search's argument
        // order.
        return CoreDAOFactory.getInstance().getDAOModeloFiscal().procurarPrimeiroModeloFiscal(prod, cat, uf, nat, tipoInscFederal,
                tipoInscEstadual, habilitadoSuframa, empresa);
    }

    public static final String FIND_MODELO_FISCAL_UF = "findModeloFiscalUf";

    @SuppressWarnings("unchecked")
    public List findModeloFiscalUf(CoreRequestContext request) {
        Produto p = (Produto) request.getAttribute("produto");
        UnidadeFederativa u = (UnidadeFederativa) request.getAttribute("uf");

        // Product and state go to the DAO unchanged, with no derived codes.
        return CoreDAOFactory.getInstance().getDAOModeloFiscal().findModeloFiscalUf(p, u);
    }
}
