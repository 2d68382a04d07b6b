/*
 * Queues eSocial pre-event records for a tax-allocation (lotação tributária) registration the
 * first time it is processed. geracaoEventoS1020 builds two records through
 * createNewPreEventoEmpRh, which fills the fields in a fixed order. That method resolves the
 * head-office company through verificarEmpresaMatriz, loads the event type by key, and links the
 * source entity through setOrigem. Each record is persisted with the pre-event DAO. Nothing is
 * written once the registration already has any pre-event.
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

public class UtilityGeracaoS1020 {

    /**
     * Returns the same vo it was given; its side effect is the saved pre-events, not a change to
     * vo itself.
     */
    public EsocCadastroLotacaoTributaria geracaoEventoS1020(EsocCadastroLotacaoTributaria vo, Usuario usuario) throws ExceptionDatabase, ExceptionEsocial, ExceptionReflection, ExceptionService {
        // Any existing pre-event makes the call a no-op, whatever its environment or company, so
        // repeated calls never add duplicate inclusion records.
        if (vo.getPreEventosEsocial().isEmpty()) {
            // The first record carries the test-environment flag and the second the production
            // flag; both are marked as inclusions and saved in that order.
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
     * Returns emp when its own matriz flag is 1; otherwise it walks the group's companies and
     * loads the Empresa owning the first data row flagged 1. For example, a branch (flag 0) whose
     * group lists data rows with flags 0 then 1 resolves to the Empresa of the second row. When no
     * row is flagged, emp itself comes back.
     */
    private Empresa verificarEmpresaMatriz(Empresa emp) throws ExceptionService {
        if (emp.getEmpresaDados().getMatriz().equals(Short.valueOf("1"))) {
            return emp;
        }
        for (EmpresaDados empDados : emp.getEmpresaDados().getGrupoEmpresa().getEmpresas()) {
            if (empDados.getMatriz().equals(Short.valueOf("1"))) {
                return (Empresa) CoreService.simpleFindByCriteriaUniqueResult(CoreDAOFactory.getInstance().getDAOEmpresa(), "empresaDados", empDados, 0);
            }
        }
        return emp;
    }

    /**
     * Both the registration date and the validity start come from vo.getDataInicio(), and the
     * validity end stays open. Sending is enabled (0) and the generation mode is automatic. The
     * entity's class name and identifier are stored so the record can be traced back to vo.
     */
    private EsocPreEvento createNewPreEventoEmpRh(EsocCadastroLotacaoTributaria vo, Usuario usuario, Short prodEvento) throws ExceptionEsocial, ExceptionReflection, ExceptionService {
        EsocPreEvento pre = new EsocPreEvento();
        pre.setDataCadastro(vo.getDataInicio());
        pre.setDataFimVal(null);
        pre.setEventoProdRestritaProducao(prodEvento);
        pre.setDataInicioVal(pre.getDataCadastro());
        pre.setDesativarEnvio(Short.valueOf("0"));
        pre.setEmpresa(verificarEmpresaMatriz(vo.getEmpresa()));
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);
        pre.setDescricaoEntidade("Lotacao Tributaria");
        pre.setIdentificacaoEntidade(vo.getIdentificador().toString());
        pre.setClasseEntidade(vo.getClass().getCanonicalName());
        // The event type is read by primary key on every call, so each record built costs one
        // extra lookup.
        pre.setTipoEventoEsocial(getTipoEventoESocial(4L));
        setOrigem(pre, vo);
        return pre;
    }

    private TipoEventoEsocial getTipoEventoESocial(Long id) throws ExceptionService {
        return (TipoEventoEsocial) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOTipoEventoEsocial(), id);
    }

    /**
     * Stores vo in the pre-event field that matches its concrete type. Any type not listed raises
     * ExceptionEsocial, which aborts the record before it is saved.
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
