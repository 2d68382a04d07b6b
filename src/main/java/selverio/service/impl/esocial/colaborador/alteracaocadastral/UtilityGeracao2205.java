/*
 * Records eSocial S-2205 pre-events for an employee's registration change and rectifies earlier
 * ones. geracaoEventoS2205 refuses to proceed while any open production 2205 pre-event in the same
 * company group lacks a receipt. Once that check passes, it saves an inclusion pre-event for the
 * production-test environment and another for production. geracaoEventoRetificacaoS2200 works on
 * 2205 pre-events: for each open one in the given environment, it builds an alteration pre-event,
 * copies the old receipt into it and links the two. createNewPreEventoColaborador does the shared
 * setup, resolving the group's head company, the 2205 event type and the origin link.
 */
package selverio.service.impl.esocial.colaborador.alteracaocadastral;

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
import java.util.GregorianCalendar;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;

public class UtilityGeracao2205 {

    /**
     * When dataAlteracao is not null, it becomes both the registration date and the validity start
     * of the two new pre-events.
     */
    public void geracaoEventoS2205(Colaborador vo, Usuario usuario, Empresa empresa, Date dataAlteracao) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        // The guard only looks at production pre-events, so an open test-environment pre-event
        // without a receipt does not block a new pair. Example: an open production 2205 whose
        // event has an empty receipt string throws, while one with a filled receipt lets
        // generation continue.
        for (EsocPreEvento esocPreEvento : vo.getPreEventosEsocial()) {
            if (esocPreEvento.getEmpresa().getEmpresaDados().getGrupoEmpresa().equals(empresa.getEmpresaDados().getGrupoEmpresa())
                    && esocPreEvento.getEventoPosterior() == null
                    && esocPreEvento.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_2205)
                    && esocPreEvento.getEventoProdRestritaProducao().equals(ConstantsESocial.EVENTO_PRODUCAO)
                    && (esocPreEvento.getEsocEvento() == null || esocPreEvento.getEsocEvento().getNrRecibo() == null
                    || esocPreEvento.getEsocEvento().getNrRecibo().isEmpty())) {
                throw new ExceptionService("Ultimo Evento ainda não autorizado");
            }
        }

        // Both calls pass rectification flag 0, so no receipt lookup runs and each pre-event is
        // saved as an inclusion.
        EsocPreEvento preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO_TESTE, ((short) 0), dataAlteracao);
        preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
        preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO, ((short) 0), dataAlteracao);
        preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
    }

    /**
     * Same head-company resolution: the given company when its matriz flag is 1, else the company
     * loaded for the first group entry flagged 1, else the given company.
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
     * A null dataAlteracao means the current time is used. The validity start copies whichever
     * registration date was chosen here, and the validity end stays null.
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
        pre.setTipoEventoEsocial(getTipoEventoESocial(ConstantsESocial.REGISTRO_2205));
        pre.setEventoRetificacao(eventoRetificacao);

        // With flag 1, the receipt comes from getReciboRetificacao, read while the previous
        // pre-event still has no successor.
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
     * Dispatches on the runtime type of the value to fill the matching link field, and the first
     * matching check wins. Callers in this class pass a Colaborador. A value matching none of the
     * seven checks raises ExceptionEsocial.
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

    private Date getInicioObrigatoriedade() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.set(GregorianCalendar.DAY_OF_WEEK, 1);
        calendar.set(GregorianCalendar.MONTH, 9);
        calendar.set(GregorianCalendar.YEAR, 2018);
        return calendar.getTime();
    }

    /**
     * Takes the first 2205 pre-event of the same environment with no successor and a sent event,
     * without filtering by company group. Returns the literal "ERRO" when nothing matches.
     */
    private String getReciboRetificacao(Colaborador vo, Short prodEvento) {
        // A null esocEvento is skipped, but a receipt that is null or empty is still returned as
        // it is.
        for (EsocPreEvento e : vo.getPreEventosEsocial()) {
            if (e.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_2205) && e.getEventoPosterior() == null && e.getEventoProdRestritaProducao().equals(prodEvento) && e.getEsocEvento() != null) {
                return e.getEsocEvento().getNrRecibo();
            }
        }
        return "ERRO";
    }

    /**
     * tipoEvento picks the environment. Processing stops with ExceptionService at the first
     * matching pre-event whose event has no receipt, and earlier matches have already gone to
     * saveOrUpdate.
     */
    public void geracaoEventoRetificacaoS2200(Colaborador vo, Usuario usuario, Empresa empresa, Short tipoEvento) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        for (EsocPreEvento esocPreEvento : vo.getPreEventosEsocial()) {
            if (esocPreEvento.getEmpresa().getEmpresaDados().getGrupoEmpresa().equals(empresa.getEmpresaDados().getGrupoEmpresa())
                    && esocPreEvento.getEventoPosterior() == null
                    && esocPreEvento.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_2205)
                    && esocPreEvento.getEventoProdRestritaProducao().equals(tipoEvento)) {
                if (esocPreEvento.getEsocEvento() != null && esocPreEvento.getEsocEvento().getNrRecibo() != null && !esocPreEvento.getEsocEvento().getNrRecibo().isEmpty()) {
                    EsocPreEvento preEvento = createNewPreEventoColaborador(vo, usuario, empresa, tipoEvento, ((short) 1), null);
                    preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_ALTERACAO.value);
                    // Overwrites the receipt set during construction with the one from the
                    // pre-event being rectified. This ties the value to this match even when
                    // getReciboRetificacao picked an open pre-event from another company group.
                    preEvento.setNumeroReciboRetificado(esocPreEvento.getEsocEvento().getNrRecibo());
                    // The two-way link closes the old pre-event, so a second call rectifies the
                    // new one rather than this one again.
                    preEvento.setEventoAnterior(esocPreEvento);
                    esocPreEvento.setEventoPosterior(preEvento);
                    // Only the previous pre-event is passed to saveOrUpdate; the new one is not
                    // saved separately here.
                    CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(esocPreEvento);
                } else {
                    throw new ExceptionService("Ultimo Evento ainda não autorizado");
                }

            }
        }
    }
}
