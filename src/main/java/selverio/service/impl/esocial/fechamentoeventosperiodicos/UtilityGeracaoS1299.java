/*
 * Creates the S1299 pre-events for a periodic-events closing record. geracaoEventoS1299 builds and
 * saves two pre-events, first flagged EVENTO_PRODUCAO_TESTE, then EVENTO_PRODUCAO.
 * createNewPreEventoColaborador fills each one with the group's head company from
 * verificarEmpresaMatriz and with event type REGISTRO_1299 loaded by primary key. It also sets the
 * closing record as origin through setOrigem. No state is shared between calls, and each pre-event
 * is saved right after it is built.
 */
package selverio.service.impl.esocial.fechamentoeventosperiodicos;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.constants.enums.EnumEsocialFormaGerEvento;
import com.touchcomp.basementor.constants.enums.EnumEsocialTipoEvento;
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.EsocFechamentoEventosPeriodicos;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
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

public class UtilityGeracaoS1299 {

    /**
     * Both pre-events carry the inclusion type. The test one is saved before the production one is
     * built, so a failure in the second leaves the first already passed to saveOrUpdate.
     */
    public void geracaoEventoS1299(EsocFechamentoEventosPeriodicos vo, Usuario usuario, Empresa empresa) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {

        EsocPreEvento preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO_TESTE, (short) 0);
        preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);

        preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO, (short) 0);
        preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
    }

    /**
     * Returns the given company when its data has matriz 1. Otherwise it returns the first group
     * member flagged 1, and if none is flagged, the given one comes back.
     */
    private Empresa verificarEmpresaMatriz(final Empresa emp) throws ExceptionService {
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
     * Registration date and validity start share one Date, and validity end stays null. Sending is
     * enabled (0) and generation is marked automatic.
     */
    private EsocPreEvento createNewPreEventoColaborador(EsocFechamentoEventosPeriodicos vo, Usuario usuario, Empresa empresa, final Short prodEvento, final Short eventoRetificacao) throws ExceptionEsocial, ExceptionReflection, ExceptionService {

        EsocPreEvento pre = new EsocPreEvento();
        pre.setDataCadastro(new Date());
        pre.setDataFimVal(null);
        pre.setEventoProdRestritaProducao(prodEvento);
        pre.setDataInicioVal(pre.getDataCadastro());
        pre.setDesativarEnvio((short) 0);
        pre.setEmpresa(this.verificarEmpresaMatriz(empresa));
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);
        pre.setDescricaoEntidade("Fechamento Eventos Periodicos");
        // A null identifier on the closing record throws NullPointerException here, before the
        // event type lookup.
        pre.setIdentificacaoEntidade(vo.getIdentificador().toString());
        pre.setClasseEntidade(vo.getClass().getCanonicalName());
        pre.setTipoEventoEsocial(getTipoEventoESocial(ConstantsESocial.REGISTRO_1299));

        setOrigem(pre, vo);
        return pre;
    }

    private TipoEventoEsocial getTipoEventoESocial(Long id) throws ExceptionService {
        return (TipoEventoEsocial) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOTipoEventoEsocial(), id);

    }

    /**
     * Only an EsocFechamentoEventosPeriodicos is accepted as origin; anything else raises the
     * not-mapped-entity esocial error.
     */
    private void setOrigem(EsocPreEvento preEvento, InterfaceVOEsocial vo) throws ExceptionEsocial {
        if (vo instanceof EsocFechamentoEventosPeriodicos) {
            preEvento.setFechamentoEventos((EsocFechamentoEventosPeriodicos) vo);
        } else {
            throw new ExceptionEsocial(EnumEsocial.ENTIDADE_NAO_MAPEADA_GERAR_PRE_EVENTO_ESOCIAL, vo);
        }
    }
}
