/*
 * Creates the initial pair of inclusion pre-events for an EsocCadastroEstabelcimento that has
 * none: one flagged EVENTO_PRODUCAO_TESTE and one flagged EVENTO_PRODUCAO. Unlike the
 * OpcoesESocial flow, the record itself is not saved here; only the pre-events are persisted. The
 * company stored on each pre-event is resolved by verificarEmpresaMatriz to the matriz of the
 * record's company group, which can require a DAO query. createNewPreEventoEmpRh fills the fields,
 * getTipoEventoESocial loads the event type by primary key, and setOrigem links the pre-event back
 * to the record.
 */
package selverio.service.impl.esocial.tabelasiniciais;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.constants.enums.EnumEsocialFormaGerEvento;
import com.touchcomp.basementor.constants.enums.EnumEsocialTipoEvento;
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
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

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;

public class UtilityGeracaoS1005 {

    public EsocCadastroEstabelcimento geracaoEventoS1000(EsocCadastroEstabelcimento vo, Usuario usuario) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        // If the record already has any pre-event, nothing is written and vo is returned as
        // received. Otherwise both pre-events are saved, test flag first.
        if (vo.getPreEventosEsocial().isEmpty()) {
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
     * Returns emp when its own EmpresaDados has matriz equal to 1. Otherwise it scans the group's
     * EmpresaDados and loads the Empresa of the first entry with matriz 1. Example: emp has matriz
     * 0 and its group lists A (0) then B (1), so the Empresa owning B is returned. If no entry is
     * flagged, emp itself is returned.
     */
    private Empresa verificarEmpresaMatriz(Empresa emp) throws ExceptionService {
        if (emp.getEmpresaDados().getMatriz().equals((short) 1)) {
            return emp;
        }
        for (EmpresaDados empDados : emp.getEmpresaDados().getGrupoEmpresa().getEmpresas()) {
            if (empDados.getMatriz().equals((short) 1)) {
                // Looks up the single Empresa whose empresaDados property equals the flagged
                // entry.
                return (Empresa) CoreService.simpleFindByCriteriaUniqueResult(CoreDAOFactory.getInstance().getDAOEmpresa(), "empresaDados", empDados, 0);
            }
        }
        return emp;
    }

    /**
     * Validity starts at the record's start date and is always open-ended, because the end is
     * forced to null.
     */
    private EsocPreEvento createNewPreEventoEmpRh(EsocCadastroEstabelcimento vo, Usuario usuario, Short prodEvento) throws ExceptionEsocial, ExceptionReflection, ExceptionService {
        EsocPreEvento pre = new EsocPreEvento();
        pre.setDataCadastro(vo.getDataInicio());
        pre.setDataFimVal(null);
        pre.setEventoProdRestritaProducao(prodEvento);
        pre.setDataInicioVal(pre.getDataCadastro());
        pre.setDesativarEnvio((short) 0);
        // The pre-event belongs to the group's matriz, which is not necessarily the
        // establishment's own company.
        pre.setEmpresa(verificarEmpresaMatriz(vo.getEmpresa()));
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);
        pre.setDescricaoEntidade("Cadastro Estabelecimento");
        pre.setIdentificacaoEntidade(vo.getIdentificador().toString());
        pre.setClasseEntidade(vo.getClass().getCanonicalName());
        // The event type is loaded from the database with primary key 2 on each call.
        pre.setTipoEventoEsocial(getTipoEventoESocial(2l));
        // vo is an EsocCadastroEstabelcimento, so setOrigem fills the establishment association.
        setOrigem(pre, vo);
        return pre;
    }

    private TipoEventoEsocial getTipoEventoESocial(Long id) throws ExceptionService {
        return (TipoEventoEsocial) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOTipoEventoEsocial(), id);
    }

    /**
     * Links the pre-event to vo through the one setter that matches its runtime class. An
     * unmatched type or null throws ExceptionEsocial.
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
