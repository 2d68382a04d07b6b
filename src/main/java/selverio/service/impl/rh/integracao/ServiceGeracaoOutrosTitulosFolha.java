/*
 * Four lookups share one pattern: each reads the payment date, document type, carteira, company
 * and accounting company from the request's attributes, adds its own extra value, and delegates to
 * a new UtilGeracaoOutrosTitulosFolha, returning its list unchanged. The vacation and recisao
 * lookups also read a tipoCalculo, and the tax lookup reads a possuiDesoneracao flag. No state is
 * kept between calls, because every call builds its own helper instance.
 */
package selverio.service.impl.rh.integracao;

import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoDoc;

import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceGeracaoOutrosTitulosFolha extends CoreService {

    /**
     * Each constant's value equals the name of one method in this class.
     */
    public static final String FIND_FERIAS_POR_DATA_PAGAMENTO = "findFeriasPorDataPagamento";
    public static final String FIND_RECISAO_POR_DATA_PAGAMENTO = "findRecisaoPorDataPagamento";
    /**
     * The value is "findValoresImpostoFolha", matching the method name rather than this constant's
     * own name.
     */
    public static final String FIND_VALORES_IMPOSTOS_FOLHA = "findValoresImpostoFolha";
    public static final String FIND_VALORES_GUIAS_EVENTOS = "findValoresGuiasEventos";

    /**
     * Reads the six attributes and forwards them to findFeriasPagamento in the same order they
     * were read.
     */
    public List findFeriasPorDataPagamento(CoreRequestContext request) {

        Date dataPagamento = (Date) request.getAttribute("dataPagamento");
        TipoDoc tipoDoc = (TipoDoc) request.getAttribute("tipoDoc");
        CarteiraCobranca carteira = (CarteiraCobranca) request.getAttribute("carteira");
        TipoCalculo tipoCalculo = (TipoCalculo) request.getAttribute("tipoCalculo");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        EmpresaContabilidade empresaContabilidade = (EmpresaContabilidade) request.getAttribute("empresaContabilidade");

        // A fresh helper is created per call, so nothing carries over from one request to the
        // next.
        return new UtilGeracaoOutrosTitulosFolha().findFeriasPagamento(dataPagamento, tipoDoc, carteira, tipoCalculo, empresa, empresaContabilidade);
    }

    /**
     * Mirrors findFeriasPorDataPagamento with the same attributes, but delegates to
     * findRecisaoPorPagamento.
     */
    public List findRecisaoPorDataPagamento(CoreRequestContext request) {

        Date dataPagamento = (Date) request.getAttribute("dataPagamento");
        TipoDoc tipoDoc = (TipoDoc) request.getAttribute("tipoDoc");
        CarteiraCobranca carteira = (CarteiraCobranca) request.getAttribute("carteira");
        TipoCalculo tipoCalculo = (TipoCalculo) request.getAttribute("tipoCalculo");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        EmpresaContabilidade empresaContabilidade = (EmpresaContabilidade) request.getAttribute("empresaContabilidade");

        return new UtilGeracaoOutrosTitulosFolha().findRecisaoPorPagamento(dataPagamento, tipoDoc, carteira, tipoCalculo, empresa, empresaContabilidade);
    }

    /**
     * Unlike the two lookups above, this one reads no tipoCalculo. It reads a Short flag instead
     * and declares ExceptionService.
     */
    public List findValoresImpostoFolha(CoreRequestContext request) throws ExceptionService {

        Date dataPagamento = (Date) request.getAttribute("dataPagamento");
        TipoDoc tipoDoc = (TipoDoc) request.getAttribute("tipoDoc");
        CarteiraCobranca carteira = (CarteiraCobranca) request.getAttribute("carteira");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        EmpresaContabilidade empresaContabilidade = (EmpresaContabilidade) request.getAttribute("empresaContabilidade");
        // The attribute must hold a Short or be null; a value of any other boxed type, such as
        // Integer, fails this cast with ClassCastException.
        Short possuiDesoneracao = (Short) request.getAttribute("possuiDesoneracao");

        // The accounting company is passed before the company here, the reverse of the order used
        // in the two lookups above.
        return new UtilGeracaoOutrosTitulosFolha().findTitulosReferentesImpostoFolha(dataPagamento, tipoDoc, carteira, empresaContabilidade, empresa, possuiDesoneracao);
    }

    /**
     * Reads the same attributes as the tax lookup except the exemption flag, and keeps the same
     * argument order, with the accounting company before the company.
     */
    public List findValoresGuiasEventos(CoreRequestContext request) throws ExceptionService {

        Date dataPagamento = (Date) request.getAttribute("dataPagamento");
        TipoDoc tipoDoc = (TipoDoc) request.getAttribute("tipoDoc");
        CarteiraCobranca carteira = (CarteiraCobranca) request.getAttribute("carteira");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        EmpresaContabilidade empresaContabilidade = (EmpresaContabilidade) request.getAttribute("empresaContabilidade");

        return new UtilGeracaoOutrosTitulosFolha().findTitulosGuiaEventosFolha(dataPagamento, tipoDoc, carteira, empresaContabilidade, empresa);
    }
}
