/*
 * Creates and saves two pre-event records for a contingency payment request, one under the
 * test-production constant and one under production, both of inclusion type, and only when the
 * request has no pre-events yet. Each record comes from createNewPreEventoColaborador, which
 * stamps dates, resolves the group's matrix company through verificarEmpresaMatriz, loads event
 * type REGISTRO_1295 by primary key and ties the record to the request through setOrigem.
 */
package selverio.service.impl.esocial.solicitacaopagcontigencia;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.constants.enums.EnumEsocialFormaGerEvento;
import com.touchcomp.basementor.constants.enums.EnumEsocialTipoEvento;
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.EsocSolicitacaoPagamentoContigencia;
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

public class UtilityPagamentoContigencia1295 {

    public void geracaoEventoS1295(EsocSolicitacaoPagamentoContigencia vo, Usuario usuario, Empresa empresa) throws ExceptionEsocial,
            ExceptionReflection, ExceptionService, ExceptionDatabase {
        EsocPreEvento preEvento;
        // An empty pre-event list is the only trigger. A request that already has any pre-events
        // gets none added, which keeps a repeated call from saving duplicates.
        if (vo.getPreEventosEsocial().isEmpty()) {
            preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO_TESTE, (short) 0);
            preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
            // Built anew rather than copied from the first record, so it gets its own timestamp,
            // which can differ from the first one by a few milliseconds.
            preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO, (short) 0);
            preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
        }
    }

    /**
     * Keeps emp if its matriz flag is 1. Otherwise it scans the group's EmpresaDados and loads the
     * Empresa of the first entry flagged 1. If no entry is flagged, the loop ends and emp is
     * returned unchanged.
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

    private EsocPreEvento createNewPreEventoColaborador(EsocSolicitacaoPagamentoContigencia vo,
            Usuario usuario, Empresa empresa, Short prodEvento, Short eventoRetificacao) throws ExceptionEsocial, ExceptionReflection, ExceptionService {
        EsocPreEvento pre = new EsocPreEvento();
        // Daods de Identificacao do Registro
        pre.setDataCadastro(new Date());
        pre.setDataFimVal(null);
        pre.setEventoProdRestritaProducao(prodEvento);
        // Validity begins at the registration timestamp and has no end, since dataFimVal was set
        // to null.
        pre.setDataInicioVal(pre.getDataCadastro());
        pre.setDesativarEnvio((short) 0);
        pre.setEmpresa(verificarEmpresaMatriz(empresa));
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);
        pre.setEventoRetificacao((short) 0);
        pre.setDescricaoEntidade("Solitacao Pagamento Contigencia");
        // Requires a non-null identifier on the request, or toString throws NullPointerException.
        pre.setIdentificacaoEntidade(vo.getIdentificador().toString());
        pre.setClasseEntidade(vo.getClass().getCanonicalName());
        // Looked up by primary key for every record, so both records share the REGISTRO_1295 type.
        pre.setTipoEventoEsocial(getTipoEventoESocial(ConstantsESocial.REGISTRO_1295));
        setOrigem(pre, vo);
        return pre;
    }

    private TipoEventoEsocial getTipoEventoESocial(Long id) throws ExceptionService {
        return (TipoEventoEsocial) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOTipoEventoEsocial(), id);
    }

    /**
     * Links the record to its payment request. Any other InterfaceVOEsocial is rejected with
     * ENTIDADE_NAO_MAPEADA_GERAR_PRE_EVENTO_ESOCIAL, which carries the offending object.
     */
    private void setOrigem(EsocPreEvento preEvento, InterfaceVOEsocial vo) throws ExceptionEsocial {
        if (vo instanceof EsocSolicitacaoPagamentoContigencia) {
            preEvento.setEsocPagamentoContigencia((EsocSolicitacaoPagamentoContigencia) vo);
        } else {
            throw new ExceptionEsocial(EnumEsocial.ENTIDADE_NAO_MAPEADA_GERAR_PRE_EVENTO_ESOCIAL, new Object[]{vo});
        }
    }

}
