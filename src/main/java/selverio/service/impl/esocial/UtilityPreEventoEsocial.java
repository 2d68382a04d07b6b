/*
 * Creates eSocial pre-events for a record and links each amendment into a chain through
 * eventoAnterior and eventoPosterior, so the last pre-event of a chain is the one with no
 * successor. criarPreEvento fills the common fields, stores the group's head office found by
 * verificarEmpresaMatriz, and hands the object to an Origem that ties it to its record.
 * gerarInclusao saves a new pair. gerarRetificacao and gerarExclusao first pick the chain ends
 * with ultimosPreEventos, then save each new pre-event through encadear; an exclusion copies the
 * company of the pre-event it amends.
 */
package selverio.service.impl.esocial;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.constants.enums.EnumEsocialFormaGerEvento;
import com.touchcomp.basementor.constants.enums.EnumEsocialTipoEvento;
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.TipoEventoEsocial;
import com.touchcomp.basementor.model.vo.Usuario;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;

/**
 * Builds and saves the pre-events of a record's eSocial event, filed under the head office of the
 * company's group: a pair of inclusions (test environment, then production), a rectification or an
 * exclusion chained onto the last pre-event it amends.
 */
public class UtilityPreEventoEsocial {

    /**
     * Links a pre-event to the record it reports.
     */
    public interface Origem {

        /**
         * Called by criarPreEvento after every other field is set, as UtilityGeracao2200 does with
         * setColaborador.
         */
        void set(EsocPreEvento pre);
    }

    /**
     * Returns emp itself when it is the head office. Otherwise it returns the Empresa whose data
     * is the first in the group flagged matriz 1, or emp again when the group has none.
     */
    public static Empresa verificarEmpresaMatriz(Empresa emp) throws ExceptionService {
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
     * Returns an unsaved inclusion with no rectification flag; callers that need another type
     * overwrite those two fields afterwards. identificacaoEntidade and classeEntidade record vo's
     * identifier and runtime class name, so vo must already have an identifier.
     */
    public static EsocPreEvento criarPreEvento(InterfaceVOEsocial vo, String descricao, Long tipoEventoEsocial, Date inicioValidade,
            Usuario usuario, Empresa empresa, Short prodEvento, Origem origem) throws ExceptionService {
        EsocPreEvento pre = new EsocPreEvento();
        pre.setDataCadastro(new Date());
        pre.setDataInicioVal(inicioValidade);
        pre.setEventoProdRestritaProducao(prodEvento);
        pre.setDesativarEnvio((short) 0);
        pre.setEmpresa(verificarEmpresaMatriz(empresa));
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);
        pre.setDescricaoEntidade(descricao);
        pre.setIdentificacaoEntidade(vo.getIdentificador().toString());
        pre.setClasseEntidade(vo.getClass().getCanonicalName());
        pre.setTipoEventoEsocial((TipoEventoEsocial) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOTipoEventoEsocial(), tipoEventoEsocial));
        pre.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
        pre.setEventoRetificacao((short) 0);
        origem.set(pre);
        return pre;
    }

    public static void gerarInclusao(InterfaceVOEsocial vo, String descricao, Long tipoEventoEsocial, Date inicioValidade,
            Usuario usuario, Empresa empresa, Origem origem) throws ExceptionService, ExceptionDatabase {
        // Two pre-events are built, the test environment first and production second, and each is
        // saved as soon as it is built.
        for (Short prodEvento : new Short[]{ConstantsESocial.EVENTO_PRODUCAO_TESTE, ConstantsESocial.EVENTO_PRODUCAO}) {
            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(
                    criarPreEvento(vo, descricao, tipoEventoEsocial, inicioValidade, usuario, empresa, prodEvento, origem));
        }
    }

    /**
     * Rectifies each last pre-event of the type and environment in the company's group, carrying
     * its receipt; refuses while one has none.
     */
    public static void gerarRetificacao(InterfaceVOEsocial vo, List<EsocPreEvento> preEventos, String descricao, Long tipoEventoEsocial,
            Usuario usuario, Empresa empresa, Short prodEvento, Origem origem) throws ExceptionService, ExceptionDatabase {
        // Only chain ends of this event type, environment and company group are rectified. When
        // none match, nothing is created and nothing is thrown.
        for (EsocPreEvento anterior : ultimosPreEventos(preEventos, tipoEventoEsocial, prodEvento, empresa)) {
            // A predecessor without an event, or with an empty receipt number, stops the loop with
            // an exception, since the rectification must carry that receipt.
            if (anterior.getEsocEvento() == null || anterior.getEsocEvento().getNrRecibo() == null || anterior.getEsocEvento().getNrRecibo().isEmpty()) {
                throw new ExceptionService("Ultimo Evento ainda não autorizado");
            }
            // The validity start is taken from the pre-event being rectified, not from the record.
            EsocPreEvento pre = criarPreEvento(vo, descricao, tipoEventoEsocial, anterior.getDataInicioVal(), usuario, empresa, prodEvento, origem);
            pre.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_ALTERACAO.value);
            pre.setEventoRetificacao((short) 1);
            pre.setNumeroReciboRetificado(anterior.getEsocEvento().getNrRecibo());
            encadear(anterior, pre);
        }
    }

    /**
     * Excludes, from dataInicio to dataFinal, the table record each last pre-event of the
     * environment reports (in the company's group, or in any when empresa is null).
     */
    public static void gerarExclusao(List<EsocPreEvento> preEventos, Usuario usuario, Short prodEvento, Date dataInicio, Date dataFinal,
            Empresa empresa) throws ExceptionService, ExceptionDatabase {
        // A null type matches every event type, so all chain ends of the environment are excluded.
        List<EsocPreEvento> ultimos = ultimosPreEventos(preEventos, null, prodEvento, empresa);
        if (ultimos.isEmpty()) {
            throw new ExceptionService("Nenhum evento do registro a excluir");
        }
        for (EsocPreEvento anterior : ultimos) {
            // The exclusion copies the identity and the HR references of the pre-event it amends
            // instead of calling criarPreEvento. So no Origem is involved, and the company is the
            // predecessor's own.
            EsocPreEvento pre = new EsocPreEvento();
            pre.setDataCadastro(new Date());
            pre.setDataInicioVal(dataInicio);
            pre.setDataFimVal(dataFinal);
            pre.setEventoProdRestritaProducao(prodEvento);
            pre.setDesativarEnvio((short) 0);
            pre.setEmpresa(anterior.getEmpresa());
            pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
            pre.setUsuario(usuario);
            pre.setDescricaoEntidade(anterior.getDescricaoEntidade());
            pre.setIdentificacaoEntidade(anterior.getIdentificacaoEntidade());
            pre.setClasseEntidade(anterior.getClasseEntidade());
            pre.setTipoEventoEsocial(anterior.getTipoEventoEsocial());
            pre.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_EXCLUSAO.value);
            pre.setEventoRetificacao((short) 0);
            pre.setEmpresaRH(anterior.getEmpresaRH());
            pre.setEstabelecimento(anterior.getEstabelecimento());
            pre.setTipoCalculo(anterior.getTipoCalculo());
            pre.setLotacaoTrbutaria(anterior.getLotacaoTrbutaria());
            pre.setFuncao(anterior.getFuncao());
            pre.setInfoHorario(anterior.getInfoHorario());
            pre.setTabelaProcesso(anterior.getTabelaProcesso());
            encadear(anterior, pre);
        }
    }

    private static List<EsocPreEvento> ultimosPreEventos(List<EsocPreEvento> preEventos, Long tipoEventoEsocial, Short prodEvento, Empresa empresa) {
        List<EsocPreEvento> ultimos = new ArrayList<>();
        for (EsocPreEvento e : preEventos) {
            // A null eventoPosterior marks the end of a chain. Comparing groups rather than
            // companies lets pre-events filed under the head office match a branch's company.
            if (e.getEventoPosterior() == null && e.getEventoProdRestritaProducao().equals(prodEvento)
                    && (tipoEventoEsocial == null || e.getTipoEventoEsocial().getIdentificador().equals(tipoEventoEsocial))
                    && (empresa == null || e.getEmpresa().getEmpresaDados().getGrupoEmpresa().equals(empresa.getEmpresaDados().getGrupoEmpresa()))) {
                ultimos.add(e);
            }
        }
        return ultimos;
    }

    /**
     * The new pre-event is saved through the one it amends.
     */
    private static void encadear(EsocPreEvento anterior, EsocPreEvento pre) throws ExceptionDatabase {
        // Both links are set before saving, so the chain can be walked in either direction; only
        // the predecessor is passed to the DAO.
        pre.setEventoAnterior(anterior);
        anterior.setEventoPosterior(pre);
        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(anterior);
    }
}
