/*
 * Adapts requests for CAGED data and file generation. Each method reads typed attributes from a
 * CoreRequestContext, creates a new helper and returns that helper's result unchanged. The helpers
 * are UtilityDadosCaged for lookups and counts, and UtilityCagedMensal, UtilityCagedDiario or
 * UtilityCagedAcerto for files. The string constants hold the same text as the method names;
 * FIND_TOTAL_FUNCIONARIOS_MES matches findtotalFuncionariosMes, including its lower-case t.
 * Attribute keys differ from method to method, so a request must carry exactly the keys the chosen
 * method reads.
 */
package selverio.service.impl.rh.geracaoarquivos.caged;

import com.touchcomp.basementor.model.vo.EmpresaRh;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceGeracaoCaged extends CoreService {

    public static final String FIND_TRANSFERENCIA_SAIDA_COLABORADOR = "findTransferenciaSaidaColaborador";
    public static final String FIND_TRANSFERENCIA_ENTRADA_COLABORADOR = "findTransferenciaEntradaColaborador";
    public static final String FIND_COLABORADORES_DEMITIDOS_CAGED = "findColaboradoresDemitidosCaged";
    public static final String COLABORADORES_ADMITIDOS_CAGED_MENSAL = "colaboradoresAdmitidosCagedMensal";
    public static final String FIND_TOTAL_FUNCIONARIOS_MES = "findtotalFuncionariosMes";

    /**
     * Reads the company as a Long id rather than an entity, and reads the period under the key
     * PERIODO.
     */
    public List findTransferenciaSaidaColaborador(CoreRequestContext request) {
        Long empresa = (Long) request.getAttribute("empresa");
        Date periodo = (Date) request.getAttribute("PERIODO");
        return new UtilityDadosCaged().findTransferenciaSaidaColaboradores(empresa, periodo);
    }

    public List findTransferenciaEntradaColaborador(CoreRequestContext request) {
        Long empresa = (Long) request.getAttribute("empresa");
        Date periodo = (Date) request.getAttribute("PERIODO");
        return new UtilityDadosCaged().findTransferenciaEntradaColaboradores(empresa, periodo);
    }

    /**
     * Static, unlike the transfer lookups. It passes the period before the company id, the reverse
     * of their argument order.
     */
    public static List findColaboradoresDemitidosCaged(CoreRequestContext r) {
        Date periodo = (Date) r.getAttribute("PERIODO");
        Long empresa = (Long) r.getAttribute("empresa");
        return new UtilityDadosCaged().findColaboradoresDemitidosCaged(periodo, empresa);
    }

    public List colaboradoresAdmitidosCagedMensal(CoreRequestContext request) {
        Long idEmpresa = (Long) request.getAttribute("empresa");
        Date periodo = (Date) request.getAttribute("PERIODO");
        return new UtilityDadosCaged().findColaboradoresAdmitidosCagedMensal(periodo, idEmpresa);
    }

    /**
     * Uses primeiroDiaMes as the period and also reads a separate dataApuracao, passing both with
     * the company id to the count.
     */
    public static Long findtotalFuncionariosMes(CoreRequestContext r) {
        Date periodo = (Date) r.getAttribute("primeiroDiaMes");
        Long empresa = (Long) r.getAttribute("empresa");
        Date dataApuracao = (Date) r.getAttribute("dataApuracao");
        return new UtilityDadosCaged().findTotalFuncionariosMes(periodo, empresa, dataApuracao);
    }

    public static String FIND_DIA_SAIDA_COLABORADOR = "findDiaSaidaColaborador";
    public static final String TOTAL_FUNCIONARIO_NO_PERIODO = "totalFuncionarioNoPeriodo";
    public static final String FIND_COLABORADORES_ADMITIDOS_CAGED = "findColaboradoresAdmitidosCaged";
    public static final String GERAR_ARQUIVO_CAGED_MENSAL = "gerarArquivoCagedMensal";
    public static final String GERAR_ARQUIVO_CAGED_DIARIO = "gerarArquivoCagedDiario";
    public static final String GERAR_ARQUIVO_CAGED_ACERTO = "gerarArquivoCagedAcerto";

    /**
     * Passes the whole request on, so the keys it needs are read inside UtilityDadosCaged and not
     * here.
     */
    public static String findDiaSaidaColaborador(CoreRequestContext r) {
        return new UtilityDadosCaged().findDiaSaidaColaborador(r);
    }

    /**
     * Reads the key spelled periodo, where the list lookups use PERIODO. It also reads
     * primeiroDiaMes and passes the company id first.
     */
    public Long totalFuncionarioNoPeriodo(CoreRequestContext request) {
        Date periodo = (Date) request.getAttribute("periodo");
        Date primeiroDia = (Date) request.getAttribute("primeiroDiaMes");
        Long empresa = (Long) request.getAttribute("empresa");
        return new UtilityDadosCaged().totalFuncionarioNoPeriodo(empresa, periodo, primeiroDia);
    }

    public static List findColaboradoresAdmitidosCaged(CoreRequestContext r) {
        Date periodo = (Date) r.getAttribute("PERIODO");
        Long empresa = (Long) r.getAttribute("empresa");
        return new UtilityDadosCaged().findColaboradoresAdmitidosCaged(periodo, empresa);
    }

    /**
     * The three file generators read the same four attributes: file, hash, nome and empresaRh.
     * IOException and ExceptionService from the helper pass straight through to the caller.
     */
    public boolean gerarArquivoCagedMensal(CoreRequestContext request) throws IOException, ExceptionService {
        File file = (File) request.getAttribute("file");
        HashMap hash = (HashMap) request.getAttribute("hash");
        String nome = (String) request.getAttribute("nome");
        EmpresaRh empresaRh = (EmpresaRh) request.getAttribute("empresaRh");
        return new UtilityCagedMensal().gerarArquivoCagedMensal(hash, file, nome, empresaRh);
    }

    public boolean gerarArquivoCagedDiario(CoreRequestContext request) throws IOException, ExceptionService {
        File file = (File) request.getAttribute("file");
        HashMap hash = (HashMap) request.getAttribute("hash");
        String nome = (String) request.getAttribute("nome");
        EmpresaRh empresa = (EmpresaRh) request.getAttribute("empresaRh");
        return new UtilityCagedDiario().gerarArquivoCagedDiario(hash, file, nome, empresa);
    }

    /**
     * Declares a boxed Boolean return, while the monthly and daily generators declare a primitive
     * boolean.
     */
    public Boolean gerarArquivoCagedAcerto(CoreRequestContext request) throws IOException, ExceptionService {
        File file = (File) request.getAttribute("file");
        HashMap hash = (HashMap) request.getAttribute("hash");
        String nome = (String) request.getAttribute("nome");
        EmpresaRh empresa = (EmpresaRh) request.getAttribute("empresaRh");
        return new UtilityCagedAcerto().gerarArquivoCagedAcerto(hash, file, nome, empresa);
    }

}
