/*
 * Unpacks closing and file-generation parameters for the VA benefit from a CoreRequestContext and
 * hands them to UtilityFechamentoBeneficioVA or UtilityGeracaoArquivoVA. Each call creates a new
 * utility instance, so this class keeps no state between requests. The four string constants hold
 * the names of the four public methods.
 */
package selverio.service.impl.rh.beneficiova;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GeracaoArquivoVA;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceFechamentoBeneficioVA extends CoreService {

    public static final String PROCESSAR_BENEFICIO_VA = "processarBeneficioVA";
    public static final String BUSCA_PERSONALIZADA_VA = "buscaPersonalizadaVA";
    public static final String GERAR_ARQUIVO_FECHAMENTO_VA = "gerarArquivoFechamentoVA";
    public static final String FIND_BENEFICIOS_GERACAO_VA = "findBeneficiosGeracaoVA";

    public Object processarBeneficioVA(CoreRequestContext request) throws ExceptionService {

        Date dataInicioPonto = (Date) request.getAttribute("dataInicioPonto");
        Date dataFinalPonto = (Date) request.getAttribute("dataFinalPonto");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        Date periodoFolhaInicial = (Date) request.getAttribute("periodoFolhaInicial");
        Date periodoFolhaFinal = (Date) request.getAttribute("periodoFolhaFinal");

        // Arguments go in a fixed order: point period start and end, then company, then payroll
        // period start and end.
        return new UtilityFechamentoBeneficioVA().processarPagamentoBeneficioVA(dataInicioPonto, dataFinalPonto, empresa, periodoFolhaInicial, periodoFolhaFinal);
    }

    public List buscaPersonalizadaVA(CoreRequestContext request) throws ExceptionService {

        List colaboradores = (List) request.getAttribute("colaboradores");
        // Request keys differ from the parameter names. "inicioApuracao" and "finalApuracao" give
        // the calculation period, while "dataInicio" and "dataFinal" give the point period.
        Date periodoInicial = (Date) request.getAttribute("inicioApuracao");
        Date periodoFinal = (Date) request.getAttribute("finalApuracao");
        Date periodoInicialPonto = (Date) request.getAttribute("dataInicio");
        Date periodoFinalPonto = (Date) request.getAttribute("dataFinal");

        return new UtilityFechamentoBeneficioVA().calcularBeneficioPersonalizado(colaboradores, periodoInicial, periodoFinal, periodoInicialPonto, periodoFinalPonto);
    }

    public void gerarArquivoFechamentoVA(CoreRequestContext request) throws IOException, ExceptionService {

        File arquivo = (File) request.getAttribute("arquivo");
        GeracaoArquivoVA vo = (GeracaoArquivoVA) request.getAttribute("vo");

        // Writes the closing file into the given File. Nothing is returned, and any IOException
        // reaches the caller.
        new UtilityGeracaoArquivoVA().geracaoArquivoFechamentoVA(arquivo, vo);

    }

    public List findBeneficiosGeracaoVA(CoreRequestContext r) throws ExceptionService {

        Empresa empresa = (Empresa) r.getAttribute("empresa");
        Date periodo = (Date) r.getAttribute("periodo");
        // The flags arrive as Short values and are passed on still boxed.
        Short todasEmpresa = (Short) r.getAttribute("todasEmpresas");
        Short tipoArquivo = (Short) r.getAttribute("tipoArquivo");
        Date dataAgendamento = (Date) r.getAttribute("dataAgendamento");
        Short grupo = (Short) r.getAttribute("grupo");

        // The argument order differs from the read order: the period goes after the file type, and
        // the group goes last.
        return new UtilityGeracaoArquivoVA().buscarBeneficiosVA(empresa, todasEmpresa, tipoArquivo, periodo, grupo);
    }

}
