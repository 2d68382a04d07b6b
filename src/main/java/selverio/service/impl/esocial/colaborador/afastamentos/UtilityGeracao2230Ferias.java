/*
 * Records eSocial S-2230 pre-events for an employee vacation, either as a fresh pair of inclusions
 * or as rectifications chained to earlier ones. geracaoEventoS2230 builds one pre-event for the
 * production-test environment and one for production, both through createNewPreEventoColaborador.
 * That method resolves the group's head company, the 2230 event type and the origin link.
 * geracaoEventoRetificacaoS2230 walks the vacation's existing pre-events and, for each open 2230
 * pre-event in the same company group and environment, builds an alteration pre-event and links it
 * as the successor.
 */
package selverio.service.impl.esocial.colaborador.afastamentos;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.constants.enums.EnumEsocialFormaGerEvento;
import com.touchcomp.basementor.constants.enums.EnumEsocialTipoEvento;
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.FeriasColaborador;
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

public class UtilityGeracao2230Ferias {

    /**
     * The two pre-events are built and saved one after the other, so if the second call fails, the
     * first saveOrUpdate has already run.
     */
    public void geracaoEventoS2230(FeriasColaborador ferias, Usuario usuario, Empresa empresa) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        EsocPreEvento preEvento = createNewPreEventoColaborador(ferias, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO_TESTE, ((short) 0));
        preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
        preEvento = createNewPreEventoColaborador(ferias, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO, ((short) 0));
        preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
    }

    /**
     * Returns the given company when its own matriz flag equals 1. Otherwise it scans the group's
     * company data for the first entry flagged 1 and loads the Empresa whose empresaDados matches
     * it, falling back to the given company when none is flagged. Example: for a branch whose
     * group holds data A (flag 0) and B (flag 1), the result is the company loaded for B.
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
     * Validity starts on the vacation's first day of leave, while the registration date is the
     * current time. eventoRetificacao 1 triggers the receipt lookup; 0 leaves the rectified
     * receipt unset.
     */
    private EsocPreEvento createNewPreEventoColaborador(FeriasColaborador ferias, Usuario usuario, Empresa empresa, Short prodEvento, Short eventoRetificacao) throws ExceptionEsocial, ExceptionReflection, ExceptionService {
        EsocPreEvento pre = new EsocPreEvento();
        pre.setDataCadastro(new Date());
        pre.setDataFimVal(null);
        pre.setEventoProdRestritaProducao(prodEvento);
        pre.setDataInicioVal(ferias.getDataGozoInicial());
        pre.setDesativarEnvio((short) 0);
        // Pre-events are filed under the group's head company, which is not necessarily the
        // company passed in.
        pre.setEmpresa(verificarEmpresaMatriz(empresa));
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);
        pre.setDescricaoEntidade("Ferias");
        pre.setIdentificacaoEntidade(ferias.getIdentificador().toString());
        pre.setClasseEntidade(ferias.getClass().getCanonicalName());
        pre.setTipoEventoEsocial(getTipoEventoESocial(ConstantsESocial.REGISTRO_2230));
        pre.setEventoRetificacao(eventoRetificacao);

        if (pre.getEventoRetificacao().equals((short) 1)) {
            // The receipt is read before the caller sets the old pre-event's successor, so the old
            // one still passes the no-successor test in getReciboRetificacao.
            pre.setNumeroReciboRetificado(getReciboRetificacao(ferias, prodEvento));
        }
        setOrigem(pre, ferias);
        return pre;
    }


    private TipoEventoEsocial getTipoEventoESocial(Long id) throws ExceptionService {
        return (TipoEventoEsocial) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOTipoEventoEsocial(), id);
    }

    /**
     * Only vacation records can be linked here; any other value raises ExceptionEsocial with that
     * value as its parameter.
     */
    private void setOrigem(EsocPreEvento preEvento, InterfaceVOEsocial vo) throws ExceptionEsocial {
        if (vo instanceof FeriasColaborador) {
            preEvento.setFeriasColaborador((FeriasColaborador) vo);
        } else {
            throw new ExceptionEsocial(EnumEsocial.ENTIDADE_NAO_MAPEADA_GERAR_PRE_EVENTO_ESOCIAL, new Object[]{vo});
        }

    }

    /**
     * tipoEvento selects the environment, compared with each pre-event's production/test field.
     * The loop stops with ExceptionService at the first matching pre-event whose event has no
     * receipt, so matches visited earlier have already gone through saveOrUpdate.
     */
    public void geracaoEventoRetificacaoS2230(FeriasColaborador vo, Usuario usuario, Empresa empresa, Short tipoEvento) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        for (EsocPreEvento esocPreEvento : vo.getPreEventosEsocial()) {
            if (esocPreEvento.getEmpresa().getEmpresaDados().getGrupoEmpresa().equals(empresa.getEmpresaDados().getGrupoEmpresa())
                    && esocPreEvento.getEventoPosterior() == null
                    && esocPreEvento.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_2230)
                    && esocPreEvento.getEventoProdRestritaProducao().equals(tipoEvento)) {
                if (esocPreEvento.getEsocEvento() != null && esocPreEvento.getEsocEvento().getNrRecibo() != null && !esocPreEvento.getEsocEvento().getNrRecibo().isEmpty()) {
                    EsocPreEvento preEvento = createNewPreEventoColaborador(vo, usuario, empresa, tipoEvento, ((short) 1));
                    preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_ALTERACAO.value);
                    // Linking both ways closes the old pre-event: its successor is no longer null,
                    // so later calls skip it and target the new one instead.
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

    /**
     * Returns the receipt of the first 2230 pre-event in the given environment that has no
     * successor, without checking the company group. Returns the literal "ERRO" when none matches.
     */
    private String getReciboRetificacao(FeriasColaborador vo, Short prodEvento) {
        for (EsocPreEvento e : vo.getPreEventosEsocial()) {
            if (e.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_2230) && e.getEventoProdRestritaProducao().equals(prodEvento) && e.getEventoPosterior() == null) {
                return e.getEsocEvento().getNrRecibo();
            }
        }
        return "ERRO";
    }
}
