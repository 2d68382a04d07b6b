/*
 * Creates eSocial pre-events for a TabelaProcessosEsoc process table. geracaoEventoS1070 checks
 * whether a pre-event already exists for the company's group and, if none does, creates a
 * restricted-production pre-event and then a production one. Each is built by
 * createNewPreEventoEmpRh, dated from the table's dataInicio, attached to the group's matriz
 * company through verificarEmpresaMatriz, and linked to the table by setOrigem. The class holds no
 * state, and all reads and writes go through CoreDAOFactory.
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
import com.touchcomp.basementor.model.vo.TabelaProcessosEsoc;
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

public class UtilityGeracaoS1070 {

    /**
     * The search stops at the first pre-event whose company is in the same grupoEmpresa, and when
     * one is found nothing is written. Both creating branches save the restricted-production event
     * before the production one. The same vo is returned without changes.
     */
    public TabelaProcessosEsoc geracaoEventoS1070(TabelaProcessosEsoc vo, Usuario usuario, Empresa empresa)
            throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        EsocPreEvento preEvento;
        if (!vo.getPreEventosEsocial().isEmpty()) {
            boolean achou = false;
            for (EsocPreEvento esocPreEvento : vo.getPreEventosEsocial()) {
                if (esocPreEvento.getEmpresa().getEmpresaDados().getGrupoEmpresa().equals(empresa.getEmpresaDados().getGrupoEmpresa())) {
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                preEvento = createNewPreEventoEmpRh(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO_TESTE);
                preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
                CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);

                preEvento = createNewPreEventoEmpRh(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO);
                preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
                CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
            }
        } else {
            preEvento = createNewPreEventoEmpRh(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO_TESTE);
            preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);

            preEvento = createNewPreEventoEmpRh(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO);
            preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
        }
        return vo;
    }

    /**
     * A company whose matriz flag is 1 is returned as is. Otherwise the group's EmpresaDados are
     * scanned, and the Empresa of the first one flagged 1 is loaded by criteria on "empresaDados".
     * For example, branch B in a group whose matriz is A yields A. A group with no matriz yields
     * the given company.
     */
    private Empresa verificarEmpresaMatriz(Empresa emp) throws ExceptionService {
        if (emp.getEmpresaDados().getMatriz().equals((short) 1)) {
            return emp;
        } else {
            for (EmpresaDados empDados : emp.getEmpresaDados().getGrupoEmpresa().getEmpresas()) {
                if (empDados.getMatriz().equals((short) 1)) {
                    return (Empresa) CoreService.simpleFindByCriteriaUniqueResult(CoreDAOFactory.getInstance().getDAOEmpresa(), "empresaDados", empDados, 0);
                }
            }
        }
        return emp;
    }

    /**
     * Builds an unsaved pre-event whose dataCadastro and dataInicioVal both equal the table's
     * dataInicio and whose dataFimVal is null. Each call repeats the matriz lookup and the
     * event-type read, so one pair costs several queries. The entity is identified by its
     * identifier string and runtime class name.
     */
    private EsocPreEvento createNewPreEventoEmpRh(TabelaProcessosEsoc vo, Usuario usuario, Empresa empresa, Short prodEvento) throws ExceptionEsocial, ExceptionReflection, ExceptionService {
        EsocPreEvento pre = new EsocPreEvento();
        pre.setDataCadastro(vo.getDataInicio());
        pre.setDataFimVal(null);
        pre.setEventoProdRestritaProducao(prodEvento);
        pre.setDataInicioVal(pre.getDataCadastro());
        pre.setDesativarEnvio((short) 0);
        pre.setEmpresa(verificarEmpresaMatriz(empresa));
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);
        pre.setDescricaoEntidade("Tabela Processo");
        pre.setIdentificacaoEntidade(vo.getIdentificador().toString());
        pre.setClasseEntidade(vo.getClass().getCanonicalName());
        // tipo de evento eSocial cadastrado com id 10
        pre.setTipoEventoEsocial(getTipoEventoESocial(10L));
        setOrigem(pre, vo);
        return pre;
    }

    private TipoEventoEsocial getTipoEventoESocial(Long id) throws ExceptionService {
        return (TipoEventoEsocial) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOTipoEventoEsocial(), id);
    }

    /**
     * Same mapping as in the schedule generator, with an extra TabelaProcessosEsoc branch, which
     * is the only one this class reaches. Any other type throws ExceptionEsocial.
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
        } else if (vo instanceof TabelaProcessosEsoc) {
            preEvento.setTabelaProcesso((TabelaProcessosEsoc) vo);
        } else {
            throw new ExceptionEsocial(EnumEsocial.ENTIDADE_NAO_MAPEADA_GERAR_PRE_EVENTO_ESOCIAL, new Object[]{vo});
        }
    }
}
