/*
 * Creates and saves two pre-event records for one events-reopening record, one tagged with the
 * test-production constant and one with the production constant, both marked as inclusions.
 * createNewPreEventoColaborador fills each record with timestamps, the group's matrix company from
 * verificarEmpresaMatriz, the event type found by primary key REGISTRO_1298, and the link back to
 * the source record set by setOrigem. Existing records are not checked, so each call adds two
 * more.
 */
package selverio.service.impl.esocial.reaberturaeventos;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.constants.enums.EnumEsocialFormaGerEvento;
import com.touchcomp.basementor.constants.enums.EnumEsocialTipoEvento;
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.EsocReaberturaEventos;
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

public class UtilityGeracaoS1298 {

    public void geracaoEventoS1298(EsocReaberturaEventos vo, Usuario usuario, Empresa empresa) throws ExceptionEsocial,
            ExceptionReflection, ExceptionService, ExceptionDatabase {
        EsocPreEvento preEvento;
        preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO_TESTE, (short) 0);
        preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
        // The first record is saved before the variable is reused, so each saveOrUpdate acts on
        // its own new object.
        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
        preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO, (short) 0);
        preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
    }

    /**
     * Returns emp when its matriz flag is 1. Otherwise it scans the companies of its group and
     * loads the Empresa whose empresaDados is the first one flagged 1. For example, a company with
     * flag 0 in a group whose second entry has flag 1 resolves to that second company.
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
        // Reached when no company in the group carries flag 1, so the original company is kept.
        return emp;
    }

    private EsocPreEvento createNewPreEventoColaborador(EsocReaberturaEventos vo,
            Usuario usuario, Empresa empresa, Short prodEvento, Short eventoRetificacao) throws ExceptionEsocial, ExceptionReflection, ExceptionService {
        EsocPreEvento pre = new EsocPreEvento();
        // Daods de Identificacao do Registro
        pre.setDataCadastro(new Date());
        pre.setDataFimVal(null);
        pre.setEventoProdRestritaProducao(prodEvento);
        // Copies the registration timestamp, so validity starts at the instant of creation and has
        // no end date.
        pre.setDataInicioVal(pre.getDataCadastro());
        pre.setDesativarEnvio((short) 0);
        pre.setEmpresa(verificarEmpresaMatriz(empresa));
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);
        pre.setDescricaoEntidade("Reabertura Eventos Periodicos");
        // The source record's identifier must be non-null, or toString throws
        // NullPointerException.
        pre.setIdentificacaoEntidade(vo.getIdentificador().toString());
        pre.setClasseEntidade(vo.getClass().getCanonicalName());
        pre.setTipoEventoEsocial(getTipoEventoESocial(ConstantsESocial.REGISTRO_1298));
        // Because vo is typed as EsocReaberturaEventos, the instanceof check in setOrigem passes
        // for every non-null argument.
        setOrigem(pre, vo);
        return pre;
    }

    private TipoEventoEsocial getTipoEventoESocial(Long id) throws ExceptionService {
        return (TipoEventoEsocial) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOTipoEventoEsocial(), id);
    }

    private void setOrigem(EsocPreEvento preEvento, InterfaceVOEsocial vo) throws ExceptionEsocial {
        if (vo instanceof EsocReaberturaEventos) {
            preEvento.setReaberturaEventos((EsocReaberturaEventos) vo);
        } else {
            throw new ExceptionEsocial(EnumEsocial.ENTIDADE_NAO_MAPEADA_GERAR_PRE_EVENTO_ESOCIAL, new Object[]{vo});
        }
    }

}
