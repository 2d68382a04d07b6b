/*
 * Exposes the IPI apuração operations as methods that each take a request context and hand the
 * work to the ApuracaoIPI DAO, with no logic of their own. Calculation and the date and
 * previous-month validations pass the whole request through. The monthly and ten-day checks, the
 * search by date and the deletion first unpack typed attributes. Each constant's value is the
 * exact name of one of these methods.
 */
package selverio.service.impl.apuracaoipi;

import com.touchcomp.basementor.model.vo.ApuracaoIPI;
import com.touchcomp.basementor.model.vo.Empresa;

import java.util.Date;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceApuracaoIpi extends CoreService {

    public static final String CALCULAR_VALORES_IPI                 = "calcularValoresIpi";
    public static final String VALIDAR_APURACAO_DATA                = "validarApuracaoData";
    public static final String VALIDAR_APURACAO_MES_ANTERIOR        = "validarApuracaoMesAnterior";
    public static final String VALIDAR_APURACAO_MENSAL_MES_ATUAL    = "validarApuracaoMensalMesAtual";
    public static final String VALIDAR_APURACAO_DECENDIO_MES_ATUAL  = "validarApuracaoDecendioMesAtual";
    public static final String DELETAR_APURACAO_IPI                 = "deletarApuracaoIpi";
    public static final String VALIDAR_ULTIMO_REGISTRO              = "validarUltimoRegistro";
    public static final String FIND_APURACOES_POR_DATA_AND_EMPRESA  = "findApuracoesPorDataAndEmpresa";

    /**
     * Gives the DAO the full request, so the DAO decides which attributes must be set.
     */
    public Object calcularValoresIpi(CoreRequestContext request) throws ExceptionService, ExceptionDatabase {
        return CoreDAOFactory.getInstance().getDAOApuracaoIPI().calcularValoresIpi(request);
    }

    public Object validarApuracaoData(CoreRequestContext request) throws ExceptionService {
        return CoreDAOFactory.getInstance().getDAOApuracaoIPI().validarApuracaoData(request);
    }
    
    public Object validarApuracaoMesAnterior(CoreRequestContext request) throws ExceptionService {
        return CoreDAOFactory.getInstance().getDAOApuracaoIPI().validarApuracaoMesAnterior(request);
    }
    
    /**
     * Needs the attributes data, tipoApuracao and empresa. This method and
     * validarApuracaoDecendioMesAtual read the same keys and differ only in the DAO method they
     * call.
     */
    public Object validarApuracaoMensalMesAtual(CoreRequestContext request) throws ExceptionService {
        Date data           = (Date) request.getAttribute("data");
        Short tipoApuracao  = (Short) request.getAttribute("tipoApuracao");
        Empresa empresa     = (Empresa) request.getAttribute("empresa");
        return CoreDAOFactory.getInstance().getDAOApuracaoIPI().validarApuracaoMensalMesAtual(data, tipoApuracao, empresa);
    }
    
    public Object validarApuracaoDecendioMesAtual(CoreRequestContext request) throws ExceptionService {
        Date data           = (Date) request.getAttribute("data");
        Short tipoApuracao  = (Short) request.getAttribute("tipoApuracao");
        Empresa empresa     = (Empresa) request.getAttribute("empresa");
        return CoreDAOFactory.getInstance().getDAOApuracaoIPI().validarApuracaoDecendioMesAtual(data, tipoApuracao, empresa);
    }

    /**
     * Reads the record from attribute apuracaoIpi, whereas validarUltimoRegistro reads it from
     * apuracao, so callers must use the key each method expects.
     */
    public Object deletarApuracaoIpi(CoreRequestContext request) throws ExceptionService, ExceptionDatabase, Exception {
        ApuracaoIPI vo = (ApuracaoIPI) request.getAttribute("apuracaoIpi");
        return CoreDAOFactory.getInstance().getDAOApuracaoIPI().deletarApuracaoIpi(vo);
    }

    public Object validarUltimoRegistro(CoreRequestContext request) throws ExceptionService, ExceptionDatabase, Exception {
        ApuracaoIPI vo = (ApuracaoIPI) request.getAttribute("apuracao");
        return CoreDAOFactory.getInstance().getDAOApuracaoIPI().validarUltimoRegistro(vo);
    }

    /**
     * Reads only data and empresa and returns whatever the DAO finds for them.
     */
    public Object findApuracoesPorDataAndEmpresa(CoreRequestContext request) {
        Date data = (Date) request.getAttribute("data");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        return CoreDAOFactory.getInstance().getDAOApuracaoIPI().findApuracoesPorDataAndEmpresa(data, empresa);
    }
}
