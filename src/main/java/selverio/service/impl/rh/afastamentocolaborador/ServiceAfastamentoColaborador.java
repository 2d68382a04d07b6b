/*
 * Request-facing service for employee leaves. Each public method reads its inputs from a
 * CoreRequestContext by attribute key, casts them, and hands them to the leave DAO from
 * CoreDAOFactory or to UtilAfastamentoColaborador or UtilityCalculoMediaAfastamentoColaborador,
 * returning what they give back. The methods share no state, and each helper object is created
 * fresh per call. Attribute keys differ between methods (upper-case such as MOVIMENTO_FOLHA in the
 * first two, camel-case such as movFolha elsewhere), so a caller has to set exactly the key each
 * method reads.
 */
package selverio.service.impl.rh.afastamentocolaborador;

import com.touchcomp.basementor.model.vo.AfastamentoColaborador;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.EsocMotivoAfastamento;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.ItemPrevisaoFerias;
import com.touchcomp.basementor.model.vo.MediaAfastamentoColaborador;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.PeriodoAqFeriasColab;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceAfastamentoColaborador extends CoreService {

    /**
     * Each constant's value is the exact name of one public method in this class (this one names
     * findDiasAfastados), so renaming a method without its constant breaks that match.
     */
    public static final String FIND_DIAS_AFASTAMENTO_COLABORADOR                        = "findDiasAfastados";
    public static final String FIND_DIAS_AFASTAMENTO_MATERNIDADE                        = "findDiasAfastamentosMaternidade";
    public static final String FIND_DIAS_AFASTAMENTO_COM_RETORNO                        = "findDiasAfastamentoComRetorno";
    public static final String FIND_EVENTOS_FIXOS_PARA_MATERNIDADE                      = "findEventosFixosParaMaternidade";
    public static final String FIND_AFASTAMENTO_COM_RETORNO                             = "findAfasmentoComRetorno";
    public static final String FIND_AFASTAMENTO_SAIDA_MATERNIDADE_COM_RETORNO           = "findAfasmentoMaternidadeComRetorno";
    public static final String VERIFICAR_AFASTAMENTO_PERIODO_AQUISITIVO                 = "verificarAfastamentoPeriodoAquisitivo";
    public static final String VERIFICAR_AFASTAMENTO_MAPA_FERIAS                        = "verificarAfastamentoMapaFerias";
    public static final String CALCULAR_MEDIAS_AFASTAMENTO_COLABORADOR                  = "calcularMediaAfastamentoColaborador";
    public static final String CALCULAR_MEDIAS_FIXAS_AFASTAMENTO                        = "calcularMediasFixasColaborador";
    public static final String EXCLUIR_AFASTAMENTO                                      = "excluirAfastamento";
    public static final String CALCULAR_DIAS_ATESTADO                                   = "calcularDiasAtestado";
    public static final String BUSCAR_DIAS_ATESTADO_2230                                = "buscarDiasAtestado2230";
    public static final String FIND_VERIFICAR_AFASTAMENTO_INFORMADO                     = "verificarAfastamentoInformado";

    /**
     * Reads the payroll movement, the date range and the payroll type under upper-case keys and
     * passes them to the DAO's findAfastamento; a value stored under one of these keys with
     * another type fails at its cast.
     */
    public void findDiasAfastados(CoreRequestContext r) throws ExceptionService{
    	MovimentoFolha mov = (MovimentoFolha) r.getAttribute("MOVIMENTO_FOLHA");
    	Date dataInicio = (Date) r.getAttribute("DATA_INICIO");
    	Date dataFinal = (Date) r.getAttribute("DATA_FINAL");
    	Short tipoFolha = (Short) r.getAttribute("TIPO_FOLHA");
    	CoreDAOFactory.getInstance().getDAOAfastamentoColaborador().findAfastamento(mov, dataInicio, dataFinal, tipoFolha);
    }

    /**
     * Same inputs as findDiasAfastados minus the payroll type, passed to the DAO's maternity
     * lookup.
     */
    public void findDiasAfastamentosMaternidade(CoreRequestContext r) throws ExceptionService{
    	MovimentoFolha mov = (MovimentoFolha) r.getAttribute("MOVIMENTO_FOLHA");
    	Date dataInicio = (Date) r.getAttribute("DATA_INICIO");
    	Date dataFinal = (Date) r.getAttribute("DATA_FINAL");
    	CoreDAOFactory.getInstance().getDAOAfastamentoColaborador().findDiasAfastamentosMaternidade(mov, dataInicio, dataFinal);
    }

    /**
     * Reads the movement under movFolha, not MOVIMENTO_FOLHA as the two methods above do.
     */
    public void findDiasAfastamentoComRetorno(CoreRequestContext r) throws ExceptionService{
		MovimentoFolha mov = (MovimentoFolha) r.getAttribute("movFolha");
		CoreDAOFactory.getInstance().getDAOAfastamentoColaborador().findInicioAfastamentoComRetorno(mov);
    }

    /**
     * Returns the DAO's list of fixed events for the employee up to dataFinal, passing both values
     * on without checking them.
     */
    public List findEventosFixosParaMaternidade(CoreRequestContext r)  {
		Colaborador colaborador = (Colaborador) r.getAttribute("colaborador");
		Date dataFinal = (Date) r.getAttribute("dataFinal");
		return CoreDAOFactory.getInstance().getDAOAfastamentoColaborador().findEventosFixosColaboradores(colaborador, dataFinal);
    }

    /**
     * Returns the leave the DAO finds with a normal return for the movement;
     * findAfasmentoMaternidadeComRetorno below does the same lookup for maternity.
     */
    public AfastamentoColaborador findAfasmentoComRetorno(CoreRequestContext r)  {
		MovimentoFolha vo = (MovimentoFolha) r.getAttribute("movFolha");
		return CoreDAOFactory.getInstance().getDAOAfastamentoColaborador().getAfastamentoColaboradorComRetornoNormal(vo);
    }

	public AfastamentoColaborador findAfasmentoMaternidadeComRetorno(CoreRequestContext r)  {
		MovimentoFolha vo = (MovimentoFolha) r.getAttribute("movFolha");
		return CoreDAOFactory.getInstance().getDAOAfastamentoColaborador().getAfastamentoColaboradorComRetornoMaternidade(vo);
	}
	
	/**
	 * Returns the same acquisition-period object it was given, with its dates possibly moved by
	 * the 180-day rule in UtilAfastamentoColaborador.
	 */
	public PeriodoAqFeriasColab verificarAfastamentoPeriodoAquisitivo(CoreRequestContext request) {
		PeriodoAqFeriasColab periodoAquisitivo = (PeriodoAqFeriasColab) request.getAttribute("periodoAquisitivo");
		return new UtilAfastamentoColaborador().verificarExistenciaAfastamentoColaborador(periodoAquisitivo);
	}
	
	/**
	 * Returns the given forecast item, with its due date, payment date and aVencer flag reset when
	 * the following year holds more than 180 leave days ending in a return.
	 */
	public ItemPrevisaoFerias verificarAfastamentoMapaFerias(CoreRequestContext request) {
		ItemPrevisaoFerias itemPrevisao = (ItemPrevisaoFerias) request.getAttribute("itemPrevisaoFerias");
		Date periodo = (Date) request.getAttribute("periodo");
		return new UtilAfastamentoColaborador().findAfastamentoNovoPeriodo(itemPrevisao, periodo);
	}
	
	/**
	 * Variable averages for a leave starting on dataAfastamento; the fixed averages come from
	 * calcularMediasFixasColaborador, which needs only the employee.
	 */
	public List<MediaAfastamentoColaborador> calcularMediaAfastamentoColaborador(CoreRequestContext request){
		Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
		Date dataAfastamento = (Date) request.getAttribute("dataAfastamento");
		return new UtilityCalculoMediaAfastamentoColaborador().calcularMediasVariaveisAfastamento(colaborador, dataAfastamento);
	}
	
	public List<MediaAfastamentoColaborador> calcularMediasFixasColaborador(CoreRequestContext request){
		Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
		return new UtilityCalculoMediaAfastamentoColaborador().calcularMediasFixasAfastamento(colaborador);
	}
	
	/**
	 * Deletes the eSocial pre-events before the leave itself. The list is detached from the leave
	 * and each event's back-reference is cleared first, so no deleted event stays linked to it.
	 * Expects a non-null pre-event list, since isEmpty is called on it directly.
	 */
	public void excluirAfastamento(CoreRequestContext r) throws ExceptionDatabase{
		AfastamentoColaborador vo = (AfastamentoColaborador) r.getAttribute("afastamento");
		if(!vo.getPreEventosEsocial().isEmpty()){
			List<EsocPreEvento> eventos = vo.getPreEventosEsocial();
			vo.setPreEventosEsocial(new ArrayList<>());
			for(EsocPreEvento e : eventos){
				e.setAfastamentoColaborador(null);
				CoreDAOFactory.getInstance().getDAOEsocPreEvento().delete(e);
			}
		}
		CoreDAOFactory.getInstance().getDAOAfastamentoColaborador().delete(vo);
	}
	
	/**
	 * Returns the date from which this leave passes 15 days once same-CID leaves of the prior 60
	 * days are counted, or null when it never does; the motive is read under the key
	 * afastamentoESocial.
	 */
	public Date calcularDiasAtestado(CoreRequestContext r){
		Date dataInicio = (Date) r.getAttribute("dataInicio");
		Date dataRetorno = (Date) r.getAttribute("dataRetorno");
		String codigoCid = (String) r.getAttribute("codigoCid");
		Colaborador colaborador = (Colaborador) r.getAttribute("colaborador");
		EsocMotivoAfastamento esocMotivo = (EsocMotivoAfastamento) r.getAttribute("afastamentoESocial");		
		return new UtilAfastamentoColaborador().getDataAfastamento16Dia(colaborador, dataInicio, esocMotivo, dataRetorno, codigoCid);
		
	}
	
	/**
	 * Lists the employee's leaves overlapping the range, leaving out the one motive code that
	 * getDiasAtestado2230 excludes.
	 */
	public List buscarDiasAtestado2230(CoreRequestContext request){
		Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
		Date dataInicio = (Date) request.getAttribute("dataInicio");
		Date dataFinal = (Date) request.getAttribute("dataFinal");
		return new UtilAfastamentoColaborador().getDiasAtestado2230(colaborador, dataInicio, dataFinal);
	}
	
	/**
	 * Returns 1 when some leave is open on dataAfastamento and 0 otherwise.
	 */
	public Integer verificarAfastamentoInformado(CoreRequestContext r){
		Colaborador colaborador = (Colaborador) r.getAttribute("colaborador");
		Date dataAfastamento = (Date) r.getAttribute("dataAfastamento");
		return new UtilAfastamentoColaborador().verificarAfastamento(colaborador, dataAfastamento);
	}

}
