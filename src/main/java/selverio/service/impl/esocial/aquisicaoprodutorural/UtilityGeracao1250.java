/*
 * Builds and saves EsocPreEvento records for the S-1250 register from an
 * EsocAquisicaoProducaoRural. geracaoEventoS1250 saves two inclusion pre-events, one with the
 * EVENTO_PRODUCAO_TESTE flag and one with the EVENTO_PRODUCAO flag. geracaoEventoRetificacaoS1250
 * looks at the record's latest S-1250 pre-events for the company's group and the given flag, and
 * chains a new rectification pre-event to each one. Both methods go through
 * createNewPreEventoColaborador, which fills dates, the head-office company, the user, the event
 * type and the origin link, and looks up the earlier receipt when the rectification flag is 1.
 */
package selverio.service.impl.esocial.aquisicaoprodutorural;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.constants.enums.EnumEsocialFormaGerEvento;
import com.touchcomp.basementor.constants.enums.EnumEsocialTipoEvento;
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.EsocAquisicaoProducaoRural;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.TipoEventoEsocial;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.EnumEsocial;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.ExceptionEsocial;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;

public class UtilityGeracao1250 {

    /**
     * Both pre-events pass rectification flag 0, so neither looks up a receipt. Each one is a
     * separate object, saved in turn.
     */
    public void geracaoEventoS1250(EsocAquisicaoProducaoRural vo, Usuario usuario, Empresa empresa) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        EsocPreEvento preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO_TESTE, (short) 0);
        preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
        preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO, (short) 0);
        preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
    }

    /**
     * Returns the given company when its matriz flag is 1. Otherwise it loads the first company in
     * the group whose data has flag 1, found by a criteria search on empresaDados. If none has the
     * flag, it returns the given company.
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
     * The registration date and the start of validity both come from the record's
     * periodoReferencia, and the end of validity stays null.
     */
    private EsocPreEvento createNewPreEventoColaborador(EsocAquisicaoProducaoRural vo, Usuario usuario, Empresa empresa, Short prodEvento, Short eventoRetificacao) throws ExceptionEsocial, ExceptionReflection, ExceptionService {

        EsocPreEvento pre = new EsocPreEvento();

        pre.setDataCadastro(vo.getPeriodoReferencia());
        pre.setDataFimVal(null);
        pre.setEventoProdRestritaProducao(prodEvento);
        // Copies the date set just above, so it must come after setDataCadastro.
        pre.setDataInicioVal(pre.getDataCadastro());
        pre.setDesativarEnvio((short) 0);
        pre.setEmpresa(verificarEmpresaMatriz(empresa));
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);
        pre.setDescricaoEntidade("Aquisição Produção Rural");
        pre.setIdentificacaoEntidade(vo.getIdentificador().toString());
        pre.setClasseEntidade(vo.getClass().getCanonicalName());
        pre.setTipoEventoEsocial(getTipoEventoESocial(ConstantsESocial.REGISTRO_1250));
        // Must be set before the check below reads it back. With 1, the receipt is taken from the
        // earlier pre-event that has the same environment flag.
        pre.setEventoRetificacao(eventoRetificacao);
        if (pre.getEventoRetificacao().equals((short) 1)) {
            pre.setNumeroReciboRetificado(getReciboRetificacao(vo, prodEvento));
        }
        // Links the pre-event back to its source record, or throws for an unmapped type.
        setOrigem(pre, vo);

        return pre;
    }

    private TipoEventoEsocial getTipoEventoESocial(Long id) throws ExceptionService {
        return (TipoEventoEsocial) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOTipoEventoEsocial(), id);
    }

    /**
     * Only an EsocAquisicaoProducaoRural can be linked, and any other InterfaceVOEsocial raises
     * ExceptionEsocial with the object as its argument.
     */
    private void setOrigem(EsocPreEvento preEvento, InterfaceVOEsocial vo) throws ExceptionEsocial {
        if (vo instanceof EsocAquisicaoProducaoRural) {
            preEvento.setAquisicaoProducaoRural((EsocAquisicaoProducaoRural) vo);
        } else {
            throw new ExceptionEsocial(EnumEsocial.ENTIDADE_NAO_MAPEADA_GERAR_PRE_EVENTO_ESOCIAL, new Object[]{vo});
        }
    }

    /**
     * Returns the receipt of the first S-1250 pre-event that has no successor and the same
     * environment flag. If none matches, it returns the literal text ERRO.
     */
    private String getReciboRetificacao(EsocAquisicaoProducaoRural vo, Short prodEvento) {
        for (EsocPreEvento e : vo.getPreEventosEsocial()) {
            if (e.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_1250) && (e.getEventoPosterior() == null) && e.getEventoProdRestritaProducao().equals(prodEvento)) {
                return e.getEsocEvento().getNrRecibo();
            }
        }
        return "ERRO";
    }

    /**
     * Only pre-events from the same company group that are still the last in their chain qualify,
     * meaning eventoPosterior is null, and that carry the S-1250 type and the given flag. The flag
     * is passed on as the new pre-event's environment flag.
     */
    public void geracaoEventoRetificacaoS1250(EsocAquisicaoProducaoRural vo, Usuario usuario, Empresa empresa, Short tipoEvento) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        for (EsocPreEvento esocPreEvento : vo.getPreEventosEsocial()) {
            if (esocPreEvento.getEmpresa().getEmpresaDados().getGrupoEmpresa().equals(empresa.getEmpresaDados().getGrupoEmpresa())
                    && (esocPreEvento.getEventoPosterior() == null)
                    && esocPreEvento.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_1250)
                    && esocPreEvento.getEventoProdRestritaProducao().equals(tipoEvento)) {
                // The earlier event must have a non-empty receipt. Otherwise the whole call stops
                // with ExceptionService, after any rectifications already chained in this loop.
                if (esocPreEvento.getEsocEvento() != null && esocPreEvento.getEsocEvento().getNrRecibo() != null && !esocPreEvento.getEsocEvento().getNrRecibo().isEmpty()) {
                    EsocPreEvento preEvento = createNewPreEventoColaborador(vo, usuario, empresa, tipoEvento, (short) 1);
                    preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_ALTERACAO.value);
                    // Links both ways, so the earlier event is no longer the last in its chain and
                    // later calls and getReciboRetificacao skip it.
                    preEvento.setEventoAnterior(esocPreEvento);
                    esocPreEvento.setEventoPosterior(preEvento);
                    // Saves the earlier pre-event, which now refers to its new successor.
                    CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(esocPreEvento);
                } else {
                    throw new ExceptionService("Ultimo Evento ainda não autorizado");
                }
            }
        }
    }
}
