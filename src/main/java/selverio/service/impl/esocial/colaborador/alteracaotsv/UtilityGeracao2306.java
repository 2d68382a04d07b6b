/*
 * Creates eSocial 2306 pre-events for a collaborator and persists them through the pre-event DAO.
 * geracaoEventoS2306 saves an inclusion for the test environment and then one for production, with
 * no check on earlier events. geracaoEventoRetificacaoS2306 requires every current 2306 of the
 * chosen environment in the company group to hold a receipt, and links a new alteration pre-event
 * after each one. createNewPreEventoColaborador holds the shared field filling, including the
 * head-office lookup and the salary check.
 */
package selverio.service.impl.esocial.colaborador.alteracaotsv;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.constants.enums.EnumEsocialFormaGerEvento;
import com.touchcomp.basementor.constants.enums.EnumEsocialTipoEvento;
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.EsocCadastroEstabelcimento;
import com.touchcomp.basementor.model.vo.EsocCadastroLotacaoTributaria;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.Funcao;
import com.touchcomp.basementor.model.vo.InfoHorarioTrabalho;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementor.model.vo.TipoEventoEsocial;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.EnumEsocial;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.ExceptionEsocial;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

import java.util.Date;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;
import selverio.service.impl.rh.calculofolha.CalculoFolhaPagamentoUtilities;

public class UtilityGeracao2306 {

    /**
     * Unlike the 2206 flow, nothing is checked here about whether the previous 2306 was
     * authorized. Every call adds two new inclusion pre-events, whatever state the earlier ones
     * are in.
     */
    public void geracaoEventoS2306(Colaborador vo, Usuario usuario, Empresa empresa, Date dataAlteracao)
            throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        EsocPreEvento preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO_TESTE, (short) 0, dataAlteracao);
        preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);

        // The production pre-event is created only after the test one has been passed to
        // saveOrUpdate.
        preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO, (short) 0, dataAlteracao);
        preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
    }

    /**
     * The group's head office is resolved from the first EmpresaDados whose matriz flag is 1. If
     * emp already has the flag, or no group member has it, emp is used as it stands.
     */
    private Empresa verificarEmpresaMatriz(Empresa emp) throws ExceptionService {
        if (emp.getEmpresaDados().getMatriz().equals((short) 1)) {
            return emp;
        }
        for (EmpresaDados empDados : emp.getEmpresaDados().getGrupoEmpresa().getEmpresas()) {
            if (empDados.getMatriz().equals((short) 1)) {
                return (Empresa) CoreService.simpleFindByCriteriaUniqueResult(CoreDAOFactory.getInstance().getDAOEmpresa(), "empresaDados", empDados, 0);
            }
        }
        return emp;
    }

    /**
     * A null dataAlteracao falls back to the current time for both the registration date and the
     * validity start. dataFimVal stays open.
     */
    private EsocPreEvento createNewPreEventoColaborador(Colaborador vo, Usuario usuario, Empresa empresa, Short prodEvento, Short eventoRetificacao, Date dataAlteracao) throws ExceptionEsocial, ExceptionReflection, ExceptionService {
        EsocPreEvento pre = new EsocPreEvento();
        if (dataAlteracao != null) {
            pre.setDataCadastro(dataAlteracao);
        } else {
            pre.setDataCadastro(new Date());
        }
        pre.setDataFimVal(null);
        pre.setEventoProdRestritaProducao(prodEvento);
        pre.setDataInicioVal(pre.getDataCadastro());
        pre.setDesativarEnvio((short) 0);
        pre.setEmpresa(verificarEmpresaMatriz(empresa));
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);
        pre.setDescricaoEntidade("Colaborador");
        pre.setIdentificacaoEntidade(vo.getIdentificador().toString());
        pre.setClasseEntidade(vo.getClass().getCanonicalName());
        // The REGISTRO_2306 constant serves as the primary key of the event-type row.
        pre.setTipoEventoEsocial(getTipoEventoESocial(ConstantsESocial.REGISTRO_2306));
        pre.setEventoRetificacao(eventoRetificacao);
        // This throws ExceptionService on a non-positive salary, so no pre-event is returned.
        pre.setSalarioColaborador(getSalarioColaborador(vo));
        if (pre.getEventoRetificacao().equals((short) 1)) {
            pre.setNumeroReciboRetificado(getReciboRetificacao(vo, prodEvento));
        }
        setOrigem(pre, vo);
        return pre;
    }

    private TipoEventoEsocial getTipoEventoESocial(Long id) throws ExceptionService {
        return (TipoEventoEsocial) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOTipoEventoEsocial(), id);
    }

    /**
     * The callers here pass a Colaborador, which sets the colaborador link. Any type outside the
     * chain raises ExceptionEsocial.
     */
    private void setOrigem(EsocPreEvento preEvento, InterfaceVOEsocial vo) throws ExceptionEsocial {
        if (vo instanceof EmpresaRh) {
            preEvento.setEmpresaRH((EmpresaRh) vo);
        } else if (vo instanceof TipoCalculoEvento) {
            preEvento.setTipoCalculo((TipoCalculoEvento) vo);
        } else if (vo instanceof EsocCadastroEstabelcimento) {
            preEvento.setEstabelecimento((EsocCadastroEstabelcimento) vo);
        } else if (vo instanceof EsocCadastroLotacaoTributaria) {
            preEvento.setLotacaoTrbutaria((EsocCadastroLotacaoTributaria) vo);
        } else if (vo instanceof Funcao) {
            preEvento.setFuncao((Funcao) vo);
        } else if (vo instanceof InfoHorarioTrabalho) {
            preEvento.setInfoHorario((InfoHorarioTrabalho) vo);
        } else if (vo instanceof Colaborador) {
            preEvento.setColaborador((Colaborador) vo);
        } else {
            throw new ExceptionEsocial(EnumEsocial.ENTIDADE_NAO_MAPEADA_GERAR_PRE_EVENTO_ESOCIAL, new Object[]{vo});
        }
    }

    /**
     * Returns the first current, sent 2306 receipt in prodEvento's environment, without filtering
     * by company group. "ERRO" is returned when none matches.
     */
    private String getReciboRetificacao(Colaborador vo, Short prodEvento) {
        for (EsocPreEvento e : vo.getPreEventosEsocial()) {
            if (e.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_2306)
                    && e.getEventoPosterior() == null
                    && e.getEventoProdRestritaProducao().equals(prodEvento) && e.getEsocEvento() != null) {
                // The only requirement is a non-null esocEvento; the receipt itself is not checked
                // for null or emptiness.
                return e.getEsocEvento().getNrRecibo();
            }
        }
        return "ERRO";
    }

    /**
     * Unlike the 2206 rectification, dataAlteracao is forwarded here. A null value still falls
     * back to the current time.
     */
    public void geracaoEventoRetificacaoS2306(Colaborador vo, Usuario usuario, Empresa empresa, Short tipoEvento, Date dataAlteracao)
            throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        // Pre-events from other company groups, superseded ones and those of the other environment
        // are skipped. A matching event without a receipt throws ExceptionService, which can
        // happen after earlier matches in the loop were already saved.
        for (EsocPreEvento esocPreEvento : vo.getPreEventosEsocial()) {
            if (esocPreEvento.getEmpresa().getEmpresaDados().getGrupoEmpresa().equals(empresa.getEmpresaDados().getGrupoEmpresa())) {
                if (esocPreEvento.getEventoPosterior() == null && esocPreEvento.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_2306)) {
                    if (esocPreEvento.getEventoProdRestritaProducao().equals(tipoEvento)) {
                        if ((esocPreEvento.getEsocEvento() == null) || (esocPreEvento.getEsocEvento().getNrRecibo() == null) || (esocPreEvento.getEsocEvento().getNrRecibo().isEmpty())) {
                            throw new ExceptionService("Ultimo Evento ainda não autorizado");
                        } else {
                            EsocPreEvento preEvento = createNewPreEventoColaborador(vo, usuario, empresa, tipoEvento, (short) 1, dataAlteracao);
                            preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_ALTERACAO.value);
                            // This overrides the receipt that getReciboRetificacao preloaded, so
                            // the rectification points at this exact predecessor.
                            preEvento.setNumeroReciboRetificado(esocPreEvento.getEsocEvento().getNrRecibo());
                            preEvento.setEventoAnterior(esocPreEvento);
                            // After this link the predecessor has an eventoPosterior, so it no
                            // longer counts as current for later lookups.
                            esocPreEvento.setEventoPosterior(preEvento);
                            // The predecessor is what gets saved; the new pre-event is reached
                            // from it through eventoPosterior.
                            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(esocPreEvento);
                        }
                    }
                }
            }
        }
    }

    private Double getSalarioColaborador(Colaborador vo) throws ExceptionService {
        // The salary date is the current time, regardless of dataAlteracao. Example: a nominal
        // salary of 0.0 throws, while 1800.0 is returned.
        Double salarioColaborador = new CalculoFolhaPagamentoUtilities().findSalarioNominal(vo, new Date());
        if (salarioColaborador <= 0) {
            throw new ExceptionService("Salario para o Colaborador: " + vo.toString() + " invalido.");
        }
        return salarioColaborador;
    }

}
