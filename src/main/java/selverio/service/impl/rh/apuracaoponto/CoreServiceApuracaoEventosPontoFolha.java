/*
 * Exposes two time-tracking requests; each reads typed attributes from a CoreRequestContext, hands
 * them to a new UtilityApuracaoPtoFolha and returns its result unchanged, keeping no state between
 * calls.
 */
package selverio.service.impl.rh.apuracaoponto;

import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.DiaHorarioTrabalho;
import com.touchcomp.basementor.model.vo.Empresa;

import java.util.Date;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.impl.rh.apuracaoponto.leituraplanilha.UtilityApuracaoPtoFolha;

public class CoreServiceApuracaoEventosPontoFolha extends CoreService {

    /**
     * Each constant's text equals the name of the method it accompanies, so callers can refer to
     * the operation by that string.
     */
    public static final String VERIFICAR_CONFIGURACOES_DIA = "verificarConfiguracoesDia";
    public static final String FIND_ABERTURA_INTEG_EVENTOS = "findAberturaIntegEventos";

    /**
     * Expects the attributes colaborador and dataResumo; a value of another type fails the cast
     * with ClassCastException.
     */
    public DiaHorarioTrabalho verificarConfiguracoesDia(CoreRequestContext request) throws ExceptionService {
        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        Date dataResumo = (Date) request.getAttribute("dataResumo");
        return new UtilityApuracaoPtoFolha().getDiaHorario(colaborador, dataResumo);
    }

    public AberturaPeriodo findAberturaIntegEventos(CoreRequestContext request) {
        Date dataInicial = (Date) request.getAttribute("dataInicial");
        Date dataFinal = (Date) request.getAttribute("dataFinal");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        return new UtilityApuracaoPtoFolha().findAbertura(dataInicial, dataFinal, empresa);
    }

}
