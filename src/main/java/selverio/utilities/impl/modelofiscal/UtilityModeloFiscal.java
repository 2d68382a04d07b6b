/*
 * Looks up fiscal models through the fiscal model service. Both methods put the nature, product,
 * state, CNPJ/CPF, state registration, person category, suframa flag and company into a
 * CoreRequestContext under fixed attribute names. Each then runs one named service operation: the
 * first method expects a single model and the second a list.
 */
package selverio.utilities.impl.modelofiscal;

import com.touchcomp.basementor.model.vo.CategoriaPessoa;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.List;

import selverio.exceptions.ExceptionModeloFiscalNotFound;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.modelofiscal.ServiceModeloFiscal;
import selverio.utilities.CoreUtility;

public class UtilityModeloFiscal extends CoreUtility {

    /**
     * The first active model of the nature, product, state, person category and registrations;
     * none found throws.
     */
    public ModeloFiscal procurarPrimeiroModeloFiscal(NaturezaOperacao nat, Produto produto, UnidadeFederativa uf, String cnpjCpf, String inscEstadual, CategoriaPessoa categoria, Short suframa, Empresa empresa) throws ExceptionService, ExceptionModeloFiscalNotFound {
        // Both methods build the same context, so a new search criterion has to be added to both
        // under the same key.
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("natureza", nat).setAttribute("produto", produto).setAttribute("uf", uf)
                .setAttribute("cnpjCpf", cnpjCpf).setAttribute("inscEstadual", inscEstadual).setAttribute("categoria", categoria).setAttribute("suframa", suframa).setAttribute("empresa", empresa);
        // The service returns a plain Object that is cast here. A null result means no model
        // matched and becomes ExceptionModeloFiscalNotFound instead of a null return.
        ModeloFiscal mf = (ModeloFiscal) CoreServiceFactory.getServiceModeloFiscal().execute(request, ServiceModeloFiscal.PROCURAR_PRIMEIRO_MODELO_FISCAL);
        if (mf == null) {
            throw new ExceptionModeloFiscalNotFound();
        }
        return mf;
    }

    /**
     * The active models of the nature, product, state, person category and registrations.
     */
    public List procurarModelosFiscais(NaturezaOperacao nat, Produto produto, UnidadeFederativa uf, String cnpjCpf, String inscEstadual, CategoriaPessoa categoria, Short suframa, Empresa empresa) throws ExceptionService, ExceptionModeloFiscalNotFound {
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("natureza", nat).setAttribute("produto", produto).setAttribute("uf", uf)
                .setAttribute("cnpjCpf", cnpjCpf).setAttribute("inscEstadual", inscEstadual).setAttribute("categoria", categoria).setAttribute("suframa", suframa).setAttribute("empresa", empresa);
        // Unlike the first lookup, this passes the service's result through unchecked, so an empty
        // result reaches the caller as it is and this method's own code never throws the declared
        // not-found exception.
        return (List) CoreServiceFactory.getServiceModeloFiscal().execute(request, ServiceModeloFiscal.FIND_MODELOS_FISCAIS_1);
    }
}
