/*
 * Turns each S1010 record of a payroll closing into eSocial pre-events typed as S-1200, and later
 * chains rectification pre-events and rebuilds the payroll movement rubrics behind them.
 * gerarEventosFechamentoESocial passes every record to gerarEventoEsocialS1010 for the first
 * inclusion pair. geracaoEventoRetificacaoS1200 appends a rectification after a pre-event that
 * already has a receipt. Both paths build pre-events in createNewPreEventoColaborador, which
 * resolves the head-office company, the S-1200 event type and, for rectifications, the receipt
 * being replaced. The class keeps no state and persists through CoreDAOFactory DAOs.
 */
package selverio.service.impl.esocial.fechamentofolha;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.constants.enums.EnumEsocialFormaGerEvento;
import com.touchcomp.basementor.constants.enums.EnumEsocialTipoEvento;
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.EsocFechamentoFolha;
import com.touchcomp.basementor.model.vo.EsocItemS1010;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.EsocS1010;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.Rubricas1200;
import com.touchcomp.basementor.model.vo.TipoEventoEsocial;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.EnumEsocial;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.ExceptionEsocial;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;

public class UtilityGeracao1200 {

    public void gerarEventosFechamentoESocial(EsocFechamentoFolha vo, Usuario usuario, Empresa empresa) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        for (EsocS1010 item : vo.getEsocS1010()) {
            gerarEventoEsocialS1010(item, usuario, empresa);
        }
    }

    public void gerarEventoEsocialS1010(
            EsocS1010 vo, Usuario usuario, Empresa empresa) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {

        // Runs only while the record has no pre-events, so calling it again for the same record
        // creates nothing. It saves two inclusion pre-events with rectification flag 0, first for
        // EVENTO_PRODUCAO_TESTE, then for EVENTO_PRODUCAO.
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
     * A company whose matriz flag is 1 is returned as is. Otherwise the first group company
     * flagged 1 is loaded by its EmpresaDados. If no company in the group is flagged, the given
     * company is returned.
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
     * sending enabled (desativarEnvio 0) and is marked as generated automatically; the caller sets
     * tipoEvento and saves it.
     */
    private EsocPreEvento createNewPreEventoColaborador(
            EsocS1010 vo, Usuario usuario, Empresa empresa, Short prodEvento, Short eventoRetificacao) throws ExceptionEsocial, ExceptionReflection, ExceptionService {

        EsocPreEvento pre = new EsocPreEvento();

        pre.setDataCadastro(new Date());
        pre.setDataFimVal(null);
        pre.setEventoProdRestritaProducao(prodEvento);
        pre.setDataInicioVal(pre.getDataCadastro());
        pre.setDesativarEnvio((short) 0);
        pre.setEmpresa(verificarEmpresaMatriz(empresa));
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);

        pre.setDescricaoEntidade("s-1200");
        pre.setIdentificacaoEntidade(vo.getIdentificador().toString());
        pre.setClasseEntidade(vo.getClass().getCanonicalName());
        // chave primaria do tipo de evento S-1200
        pre.setTipoEventoEsocial(getTipoEventoESocial(ConstantsESocial.REGISTRO_1200));
        pre.setEventoRetificacao(eventoRetificacao);
        // Only rectifications (flag 1) carry the receipt of the event they replace.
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
     * Throws ExceptionEsocial for a source that is not an EsocS1010, null included.
     */
    private void setOrigem(EsocPreEvento preEvento, InterfaceVOEsocial vo) throws ExceptionEsocial {
        if (vo instanceof EsocS1010) {
            preEvento.setEsocS1200((EsocS1010) vo);
        } else {
            throw new ExceptionEsocial(EnumEsocial.ENTIDADE_NAO_MAPEADA_GERAR_PRE_EVENTO_ESOCIAL, new Object[]{vo});
        }
    }

    /**
     * Returns the receipt of the first S-1200 pre-event of this record in the same environment
     * that has no successor, that is, the end of its chain. With no match it returns the literal
     * "ERRO" instead of throwing.
     */
    private String getReciboRetificacao(EsocS1010 vo, Short prodEvento) {
        for (EsocPreEvento e : vo.getPreEventosEsocial()) {
            if (
                    e.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_1200) && e.getEventoPosterior() == null
                            && e.getEventoProdRestritaProducao().equals(prodEvento)) {
                return e.getEsocEvento().getNrRecibo();
            }
        }
        return "ERRO";
    }

    /**
     * Acts on each of the record's pre-events that is in empresa's company group, is an S-1200, is
     * in the tipoEvento environment and has no successor.
     */
    public void geracaoEventoRetificacaoS1200(
            EsocS1010 vo, Usuario usuario, Empresa empresa, Short tipoEvento, EmpresaRh empresaRh)
            throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {

        for (EsocPreEvento esocPreEvento : vo.getPreEventosEsocial()) {
            if (
                    esocPreEvento.getEmpresa().getEmpresaDados().getGrupoEmpresa().equals(empresa.getEmpresaDados().getGrupoEmpresa()) &&
                            esocPreEvento.getEventoPosterior() == null &&
                            esocPreEvento.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_1200) &&
                            esocPreEvento.getEventoProdRestritaProducao().equals(tipoEvento)) {
                // A pre-event whose event holds a non-empty receipt gets a rectification chained
                // after it. One without a receipt only triggers a rubric recalculation and ends
                // the whole loop.
                if (
                        esocPreEvento.getEsocEvento() != null && esocPreEvento.getEsocEvento().getNrRecibo() != null && !esocPreEvento.getEsocEvento().getNrRecibo().isEmpty()) {
                    // Must run before eventoPosterior is set below: the receipt lookup only
                    // matches pre-events without a successor, so this one is still found.
                    EsocPreEvento preEvento = createNewPreEventoColaborador(vo, usuario, empresa, tipoEvento, (short) 1);
                    preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_ALTERACAO.value);
                    preEvento.setEventoAnterior(esocPreEvento);
                    esocPreEvento.setEventoPosterior(preEvento);

                    // Only the earlier pre-event is passed to saveOrUpdate; the new rectification
                    // hangs off its eventoPosterior link.
                    CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(esocPreEvento);
                } else {
                    recalcularEventos(vo, empresaRh);
                    return;
                }
                recalcularEventos(vo, empresaRh);
            }
        }
    }

    /**
     * Each movement's rubric list is reset, then the builder is chosen by tipoFolha. A value of 5
     * uses the 13th-salary advance builder and 2 builds nothing. Any other value uses the
     * autonomous-freight builder for collaborator type 2 and the regular builder otherwise.
     */
    private void recalcularEventos(EsocS1010 vo, EmpresaRh empresaRh) throws ExceptionDatabase, ExceptionService {
        for (EsocItemS1010 esocItemS1010 : vo.getItensS1010()) {
            MovimentoFolha movFolha = esocItemS1010.getMovimentoFolha();
            movFolha.setRubricas1200(new ArrayList<>());
            HashMap h = null;
            if (!movFolha.getAberturaPeriodo().getTipoCalculo().getTipoFolha().equals((short) 2) &&
                    !movFolha.getAberturaPeriodo().getTipoCalculo().getTipoFolha().equals((short) 5)) {
                if (!movFolha.getColaborador().getTipoColaborador().getIdentificador().equals(2L)) {
                    h = new UtilityFindMovimentosS1200().criarRubricas1200(movFolha, empresaRh);
                } else {
                    // A missing INSS or IRRF base on EmpresaRh aborts with ExceptionService, and
                    // movements handled earlier have already been saved.
                    if (empresaRh.getVrBaseInssAutonomoFrete() == null || empresaRh.getVrBaseIrrfAutonomoFrete() == null) {
                        throw new ExceptionService("Eventos de Base de Impostos não foram informados na Empresa Rh");
                    }
                    h = new UtilityFindMovimentosS1200().criarRubricas1200AutonomoFrete(movFolha, empresaRh);
                }
            } else if (movFolha.getAberturaPeriodo().getTipoCalculo().getTipoFolha().equals((short) 5)) {
                h = new UtilityFindMovimentosS1200().criarRubricas1200Adiantamento13(movFolha, empresaRh);
            }
            // With tipoFolha 2 there is no map, so the empty list stays only in memory and the
            // movement is not saved. Otherwise the list under "RUBRICAS" replaces it and the
            // movement is saved.
            if (h != null) {
                List<Rubricas1200> rubricas = (List) h.get("RUBRICAS");
                movFolha.setRubricas1200(rubricas);
                CoreDAOFactory.getInstance().getDAOMovimentoFolha().saveOrUpdate(movFolha);
            }
        }
    }
}
