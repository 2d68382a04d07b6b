/*
 * Turns each S1020 record of a payroll closing into eSocial pre-events typed as S-1210, and later
 * chains rectification pre-events and rebuilds the S-1210 rubrics of the linked payroll movements.
 * gerarEventosFechamentoESocial passes every record to gerarEventoEsocialS1010 for the first
 * inclusion pair. geracaoEventoRetificacaoS1210 appends a rectification after an authorized
 * pre-event. Both build pre-events in createNewPreEventoColaborador. The class keeps no state of
 * its own and persists through CoreDAOFactory DAOs.
 */
package selverio.service.impl.esocial.fechamentofolha;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.constants.enums.EnumEsocialFormaGerEvento;
import com.touchcomp.basementor.constants.enums.EnumEsocialTipoEvento;
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import com.touchcomp.basementor.model.vo.ESocS1020;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.EsocFechamentoFolha;
import com.touchcomp.basementor.model.vo.EsocItemS1020;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.TipoEventoEsocial;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.EnumEsocial;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.ExceptionEsocial;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

import java.util.ArrayList;
import java.util.Date;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;

public class UtilityGeracao1210 {

    public void gerarEventosFechamentoESocial(EsocFechamentoFolha vo, Usuario usuario, Empresa empresa) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        for (ESocS1020 item : vo.getEsocS1020()) {
            gerarEventoEsocialS1010(item, usuario, empresa);
        }
    }

    public void gerarEventoEsocialS1010(
            ESocS1020 vo, Usuario usuario, Empresa empresa) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {

        // Creates two inclusion pre-events, first for EVENTO_PRODUCAO_TESTE and then for
        // EVENTO_PRODUCAO, only while the record has none, so repeated calls leave an existing
        // record untouched.
        if (vo.getPreEventosEsocial().isEmpty()) {

            EsocPreEvento preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO_TESTE, (short) 0);
            preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);

            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);

            preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO, (short) 0);
            preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);

            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
        }
    }

    /**
     * Returns the company itself if its matriz flag is 1. Otherwise it returns the first group
     * company flagged 1, loaded by its EmpresaDados, and if none is flagged, the given company.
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
            return emp;
        }
    }

    /**
     * Returns an unsaved pre-event that is valid from its creation time with no end date, has
     * sending enabled and is marked as generated automatically; the caller sets tipoEvento and
     * saves it.
     */
    private EsocPreEvento createNewPreEventoColaborador(
            ESocS1020 vo, Usuario usuario, Empresa empresa, Short prodEvento, Short eventoRetificacao) throws ExceptionEsocial, ExceptionReflection, ExceptionService {

        EsocPreEvento pre = new EsocPreEvento();

        pre.setDataCadastro(new Date());
        pre.setDataFimVal(null);
        pre.setEventoProdRestritaProducao(prodEvento);
        pre.setDataInicioVal(pre.getDataCadastro());
        pre.setDesativarEnvio((short) 0);
        pre.setEmpresa(verificarEmpresaMatriz(empresa));
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);

        pre.setDescricaoEntidade("s-1210");
        pre.setIdentificacaoEntidade(vo.getIdentificador().toString());
        pre.setClasseEntidade(vo.getClass().getCanonicalName());
        // chave primaria do tipo de evento S-1210
        pre.setTipoEventoEsocial(getTipoEventoESocial(ConstantsESocial.REGISTRO_1210));
        pre.setEventoRetificacao(eventoRetificacao);
        // For a rectification (flag 1) the receipt being replaced is copied in.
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
     * Throws ExceptionEsocial when the source is not an ESocS1020, null included.
     */
    private void setOrigem(EsocPreEvento preEvento, InterfaceVOEsocial vo) throws ExceptionEsocial {
        if (vo instanceof ESocS1020) {
            preEvento.setEsocS1210((ESocS1020) vo);
        } else {
            throw new ExceptionEsocial(EnumEsocial.ENTIDADE_NAO_MAPEADA_GERAR_PRE_EVENTO_ESOCIAL, new Object[]{vo});
        }
    }

    /**
     * Takes the receipt of the first S-1210 pre-event of the record in the same environment that
     * has no successor. With no match it yields the literal "ERRO".
     */
    private String getReciboRetificacao(ESocS1020 vo, Short prodEvento) {
        for (EsocPreEvento e : vo.getPreEventosEsocial()) {
            if (
                    e.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_1210) && e.getEventoPosterior() == null

                            && e.getEventoProdRestritaProducao().equals(prodEvento)) {
                return e.getEsocEvento().getNrRecibo();
            }
        }
        return "ERRO";
    }

    public void geracaoEventoRetificacaoS1210(
            ESocS1020 vo, Usuario usuario, Empresa empresa, Short tipoEvento, EmpresaRh empresaRh)
            throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {

        // Acts on each pre-event of the record that is in empresa's company group, is of type
        // S-1210, is in the tipoEvento environment and has no successor.
        for (EsocPreEvento esocPreEvento : vo.getPreEventosEsocial()) {
            if (
                    esocPreEvento.getEmpresa().getEmpresaDados().getGrupoEmpresa().equals(empresa.getEmpresaDados().getGrupoEmpresa()) &&
                            esocPreEvento.getEventoPosterior() == null &&
                            esocPreEvento.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_1210) &&
                            esocPreEvento.getEventoProdRestritaProducao().equals(tipoEvento)) {
                if (
                        esocPreEvento.getEsocEvento() != null && esocPreEvento.getEsocEvento().getNrRecibo() != null && !esocPreEvento.getEsocEvento().getNrRecibo().isEmpty()) {
                    // Created before eventoPosterior is set below, so the receipt lookup in
                    // getReciboRetificacao still treats this pre-event as the end of the chain.
                    EsocPreEvento preEvento = createNewPreEventoColaborador(vo, usuario, empresa, tipoEvento, (short) 1);
                    preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_ALTERACAO.value);
                    preEvento.setEventoAnterior(esocPreEvento);
                    esocPreEvento.setEventoPosterior(preEvento);

                    // Only the earlier pre-event is passed to saveOrUpdate; the new one hangs off
                    // its eventoPosterior link.
                    CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(esocPreEvento);

                    recalcularEventos(vo, empresaRh);
                } else {
                    // A matching pre-event without a receipt aborts with ExceptionService.
                    // Pre-events matched earlier in the loop keep the links and recalculations
                    // already applied.
                    throw new ExceptionService("Ultimo Evento ainda não autorizado");
                }
            }
        }
    }

    /**
     * Resets and rebuilds the S-1210 rubrics of each linked payroll movement and saves each one.
     * Items with no movement are skipped, and there is no branching by payroll type here.
     */
    private void recalcularEventos(ESocS1020 vo, EmpresaRh empresa) throws ExceptionDatabase {
        for (EsocItemS1020 i : vo.getItensS1020()) {
            MovimentoFolha mov = i.getMovimentoFolha();
            if (mov != null) {
                mov.setRubricas1210(new ArrayList<>());
                new UtilityFindMovimentoS1210().criarRubricas1210FolhaRetificacao(mov, empresa);
                CoreDAOFactory.getInstance().getDAOMovimentoFolha().saveOrUpdate(mov);
            }
        }
    }
}
