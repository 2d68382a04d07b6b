/*
 * Turns a generic request context into calls to two time-and-attendance routines: scoring each
 * employee's time by recorded occurrences, or by importing a text file of punches. Each public
 * method reads its inputs by fixed attribute keys, casts them, builds a new utility object and
 * returns that utility's list unchanged. Nothing is kept between calls. The two constants hold
 * strings equal to the method names.
 */
package selverio.service.impl.rh.importacaoexcel;

import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.impl.rh.apuracaoponto.apuracaopontoportxt.UtilityApuracaoPontoTxt;
import selverio.service.impl.rh.apuracaoponto.apuracaoporocorrencia.UtilityApuracaoPontoPorOcorrencia;

public class ServiceApuracaoPontoColaboradorFolha extends CoreService {

    public static final String APURAR_PONTO_EMPRESA_POR_OCORRENCIA = "apurarPontoEmpresaPorOcorrencia";
    public static final String EFETUAR_IMPORTACAO_PONTO_TXT = "efetuarImportacaoPontoTxt";

    /**
     * Reads the keys "dataInicio", "dataFinal", "empresaRh" and "abertura". An attribute of the
     * wrong type fails its cast with a ClassCastException before the utility runs.
     */
    public List apurarPontoEmpresaPorOcorrencia(CoreRequestContext request) throws ExceptionService {
        Date dataInicio = (Date) request.getAttribute("dataInicio");
        Date dataFinal = (Date) request.getAttribute("dataFinal");
        EmpresaRh empresaRh = (EmpresaRh) request.getAttribute("empresaRh");
        AberturaPeriodo aberturaPeriodo = (AberturaPeriodo) request.getAttribute("abertura");
        return new UtilityApuracaoPontoPorOcorrencia().apuracaoPontoPorOcorrencia(dataInicio, dataFinal, empresaRh, aberturaPeriodo);
    }

    /**
     * The text import needs both "empresa" and "empresaRh", two distinct attributes. The file is
     * handed over as is, so its reading errors surface as IOException or FileNotFoundException.
     */
    public List efetuarImportacaoPontoTxt(CoreRequestContext request) throws IOException, FileNotFoundException, ExceptionService {
        File file = (File) request.getAttribute("file");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        Date dataInicio = (Date) request.getAttribute("dataInicio");
        Date dataFinal = (Date) request.getAttribute("dataFinal");
        EmpresaRh empresaRh = (EmpresaRh) request.getAttribute("empresaRh");

        return new UtilityApuracaoPontoTxt().apuracaoPontoArquivoTexto(file, empresa, dataInicio, dataFinal, empresaRh);
    }
}
