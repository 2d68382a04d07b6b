/*
 * Saves an OpcoesESocial and, when its EmpresaRh has no pre-events yet, creates and persists two
 * inclusion pre-events for it, one with ConstantsESocial.EVENTO_PRODUCAO_TESTE and one with
 * EVENTO_PRODUCAO. geracaoEventoS1000 drives the flow. createNewPreEventoEmpRh builds each unsaved
 * EsocPreEvento from the options' validity dates, company and identifier. getTipoEventoESocial
 * loads the event type by primary key, and setOrigem links the pre-event to the EmpresaRh. No
 * state is kept between calls, and all persistence goes through the CoreDAOFactory singleton.
 */
package selverio.service.impl.esocial.tabelasiniciais;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.constants.enums.EnumEsocialFormaGerEvento;
import com.touchcomp.basementor.constants.enums.EnumEsocialTipoEvento;
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.EsocCadastroEstabelcimento;
import com.touchcomp.basementor.model.vo.EsocCadastroLotacaoTributaria;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.Funcao;
import com.touchcomp.basementor.model.vo.InfoHorarioTrabalho;
import com.touchcomp.basementor.model.vo.OpcoesESocial;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementor.model.vo.TipoEventoEsocial;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.EnumEsocial;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.ExceptionEsocial;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;

public class UtilityGeracaoS1000 {

    public OpcoesESocial geracaoEventoS1000(OpcoesESocial vo, Usuario usuario) throws ExceptionDatabase, ExceptionEsocial, ExceptionReflection, ExceptionService {
        // The options are saved before the pre-events are built, and those pre-events read
        // vo.getIdentificador() and its EmpresaRh.
        CoreDAOFactory.getInstance().getDAOOpcoesESocial().saveOrUpdate(vo);
        // Pre-events are generated only while the EmpresaRh has none, so later calls just save the
        // options and never add a duplicate pair.
        if (vo.getEmpresaRh().getPreEventosEsocial().isEmpty()) {
            // Each pre-event is built, marked as an inclusion and saved before the next one is
            // built. The two differ only in the EVENTO_PRODUCAO* flag passed in.
            EsocPreEvento preEvento = createNewPreEventoEmpRh(vo, usuario, ConstantsESocial.EVENTO_PRODUCAO_TESTE);
            preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
            preEvento = createNewPreEventoEmpRh(vo, usuario, ConstantsESocial.EVENTO_PRODUCAO);
            preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
        }
        return vo;
    }


    /**
     * Validity starts at the options' start date, copied through dataCadastro, and ends at the
     * options' end date. A null end date leaves the validity open-ended.
     */
    private EsocPreEvento createNewPreEventoEmpRh(OpcoesESocial vo, Usuario usuario, Short prodEvento) throws ExceptionEsocial, ExceptionReflection, ExceptionService {
        EsocPreEvento pre = new EsocPreEvento();
        pre.setDataCadastro(vo.getDataInicio());
        if (vo.getDataFinal() != null) {
            pre.setDataFimVal(vo.getDataFinal());
        } else {
            pre.setDataFimVal(null);
        }
        pre.setEventoProdRestritaProducao(prodEvento);
        pre.setDataInicioVal(pre.getDataCadastro());
        pre.setDesativarEnvio((short) 0);
        pre.setEmpresa(vo.getEmpresaRh().getEmpresa());
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);
        pre.setDescricaoEntidade("Cadastro Empregador");
        // The identifier and the canonical class name together record which entity the pre-event
        // describes. toString() throws if the options have no identifier.
        pre.setIdentificacaoEntidade(vo.getIdentificador().toString());
        pre.setClasseEntidade(vo.getClass().getCanonicalName());
        // The event type is fetched from the database with primary key 1 on every call.
        pre.setTipoEventoEsocial(getTipoEventoESocial(1l));
        // The origin passed is the options' EmpresaRh rather than the options object, so setOrigem
        // takes its EmpresaRh branch.
        setOrigem(pre, vo.getEmpresaRh());
        return pre;
    }

    private TipoEventoEsocial getTipoEventoESocial(Long id) throws ExceptionService {
        return (TipoEventoEsocial) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOTipoEventoEsocial(), id);
    }

    /**
     * Sets exactly one origin association, chosen by the runtime class of vo in the order tested.
     * Any other InterfaceVOEsocial implementation, or null (instanceof is false for null), throws
     * ExceptionEsocial with ENTIDADE_NAO_MAPEADA_GERAR_PRE_EVENTO_ESOCIAL.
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
        } else {
            throw new ExceptionEsocial(EnumEsocial.ENTIDADE_NAO_MAPEADA_GERAR_PRE_EVENTO_ESOCIAL, vo);
        }
    }

}
