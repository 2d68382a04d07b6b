/*
 * Turns inspection-listing queries into request-context operations: each method reads its filters
 * (date range, scope, company) from the context, hands them to a new
 * UtilListagemInspecaoRealizadas, and returns that result unchanged. No state is kept between
 * calls. Most methods read upper-case attribute keys; findEscopo is the exception and reads the
 * lower-case "empresa" key.
 */
package selverio.service.impl.inspecaoveicular.ordemservicoinspecao.listageminspecaorealizada;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Escopo;

import java.util.Date;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceListagemInspecaoRealizadas extends CoreService {

    /**
     * Each constant holds the exact name of a method below; elsewhere in this code, strings like
     * these are what execute receives to select an operation.
     */
    public static final String REALIZAR_BUSCA_ESCOPO = "realizarBuscaEscopo";
    public static final String BUSCAR_APROVADO_REPROVADO_CIPP = "buscarAprovadoReprovadoCipp";
    public static final String FIND_ESCOPO = "findEscopo";
    public static final String FIND_OS_SEM_RNC = "findOSSemRnc";
    public static final String FIND_OS_COM_RNC = "findOSComRnc";
    public static final String FIND_TIPO_DE_INSPECAO = "findTipoDeInspecao";
    public static final String BUSCAR_APROVADO_REPROVADO = "buscarAprovadoReprovado";
    public static final String FIND_OS_DESVINCULADA_LAUDO = "findOSDesvinculadaLaudos";

    /**
     * Argument order differs between utility calls: this one takes scope, then company, then the
     * two dates, while the OS queries below take company first and scope last.
     */
    public Object realizarBuscaEscopo(final CoreRequestContext r) throws ExceptionService {
        Date dataInicial = (Date) r.getAttribute("DATA_INICIAL");
        Date dataFinal = (Date) r.getAttribute("DATA_FINAL");
        Escopo escopo = (Escopo) r.getAttribute("ESCOPO");
        Empresa empresa = (Empresa) r.getAttribute("EMPRESA");
        return new UtilListagemInspecaoRealizadas().gerarListagemInspecaoRealizadas(escopo, empresa, dataInicial, dataFinal);
    }

    /**
     * Reads the same four filters as realizarBuscaEscopo and passes them in the same
     * scope-company-dates order.
     */
    public Object buscarAprovadoReprovadoCipp(final CoreRequestContext r) throws ExceptionService {
        Date dataInicial = (Date) r.getAttribute("DATA_INICIAL");
        Date dataFinal = (Date) r.getAttribute("DATA_FINAL");
        Escopo escopo = (Escopo) r.getAttribute("ESCOPO");
        Empresa empresa = (Empresa) r.getAttribute("EMPRESA");
        return new UtilListagemInspecaoRealizadas().gerarbuscarAprovadoReprovadoCipp(escopo, empresa, dataInicial, dataFinal);
    }

    /**
     * The key is lower-case here, so a context filled only with "EMPRESA", as the other methods
     * expect, does not supply the company to this lookup.
     */
    public Object findEscopo(final CoreRequestContext r) throws ExceptionService {
        Empresa empresa = (Empresa) r.getAttribute("empresa");
        return new UtilListagemInspecaoRealizadas().carregaEscopoEmpresa(empresa);
    }

    /**
     * Passes company, start date, end date, scope, which is a different order from the scope-first
     * calls.
     */
    public Object findOSSemRnc(final CoreRequestContext r) throws ExceptionService {
        Date dataInicial = (Date) r.getAttribute("DATA_INICIAL");
        Date dataFinal = (Date) r.getAttribute("DATA_FINAL");
        Empresa empresa = (Empresa) r.getAttribute("EMPRESA");
        Escopo escopo = (Escopo) r.getAttribute("ESCOPO");
        return new UtilListagemInspecaoRealizadas().verificaOSSemNaoConformidade(empresa, dataInicial, dataFinal, escopo);
    }

    /**
     * Same filters and argument order as findOSSemRnc, sent to the utility method for orders that
     * have nonconformities.
     */
    public Object findOSComRnc(final CoreRequestContext r) throws ExceptionService {
        Date dataInicial = (Date) r.getAttribute("DATA_INICIAL");
        Date dataFinal = (Date) r.getAttribute("DATA_FINAL");
        Empresa empresa = (Empresa) r.getAttribute("EMPRESA");
        Escopo escopo = (Escopo) r.getAttribute("ESCOPO");
        return new UtilListagemInspecaoRealizadas().verificaOSComNaoConformidade(empresa, dataInicial, dataFinal, escopo);
    }

    /**
     * Uses only company and scope; any date attributes in the context are ignored.
     */
    public Object findTipoDeInspecao(final CoreRequestContext r) throws ExceptionService {
        Empresa empresa = (Empresa) r.getAttribute("EMPRESA");
        Escopo escopo = (Escopo) r.getAttribute("ESCOPO");
        return new UtilListagemInspecaoRealizadas().buscarTipoInspecao(empresa, escopo);
    }

    public Object buscarAprovadoReprovado(final CoreRequestContext r) throws ExceptionService {
        Date dataInicial = (Date) r.getAttribute("DATA_INICIAL");
        Date dataFinal = (Date) r.getAttribute("DATA_FINAL");
        Escopo escopo = (Escopo) r.getAttribute("ESCOPO");
        Empresa empresa = (Empresa) r.getAttribute("EMPRESA");
        return new UtilListagemInspecaoRealizadas().gerarbuscarAprovadoReprovado(escopo, empresa, dataInicial, dataFinal);
    }

    /**
     * Scope-company-dates order, matching realizarBuscaEscopo rather than the OS queries.
     */
    public Object findOSDesvinculadaLaudos(final CoreRequestContext r) throws ExceptionService {
        Date dataInicial = (Date) r.getAttribute("DATA_INICIAL");
        Date dataFinal = (Date) r.getAttribute("DATA_FINAL");
        Escopo escopo = (Escopo) r.getAttribute("ESCOPO");
        Empresa empresa = (Empresa) r.getAttribute("EMPRESA");
        return new UtilListagemInspecaoRealizadas().pesquisarOSDesvinculadaTodosLaudos(escopo, empresa, dataInicial, dataFinal);
    }


}
