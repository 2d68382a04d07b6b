/*
 * Creates and saves two pre-event records for a reintegration registration, one for the
 * test-production constant and one for production, both flagged as inclusions, but only while the
 * registration has no pre-events yet. createNewPreEventoColaborador fills each record with
 * timestamps, the group's matrix company from verificarEmpresaMatriz, event type REGISTRO_2298
 * loaded by primary key, and the back-link set by setOrigem.
 */
package selverio.service.impl.esocial.reintegracao;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.constants.enums.EnumEsocialFormaGerEvento;
import com.touchcomp.basementor.constants.enums.EnumEsocialTipoEvento;
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.EsocCadastroReintegracao2298;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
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

public class UtilityGeracao2298 {

    public void geracaoEventoS1298(EsocCadastroReintegracao2298 vo, Usuario usuario, Empresa empresa) throws ExceptionEsocial,
            ExceptionReflection, ExceptionService, ExceptionDatabase {
        EsocPreEvento preEvento;
        // Generation happens only when the registration's pre-event list is empty. A second call
        // on a registration that already lists its pre-events therefore saves nothing.
        if (vo.getPreEventosEsocial().isEmpty()) {
            preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO_TESTE, (short) 0);
            preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
            // The first record is already saved, so reusing the variable loses nothing.
            preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO, (short) 0);
            preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
        }
    }

    /**
     * Returns emp if its matriz flag equals 1. Otherwise it walks the group's companies and loads
     * the Empresa that matches the first flagged EmpresaDados, falling back to emp when none is
     * flagged.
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

    private EsocPreEvento createNewPreEventoColaborador(EsocCadastroReintegracao2298 vo,
            Usuario usuario, Empresa empresa, Short prodEvento, Short eventoRetificacao) throws ExceptionEsocial, ExceptionReflection, ExceptionService {
        EsocPreEvento pre = new EsocPreEvento();
        // Daods de Identificacao do Registro
        pre.setDataCadastro(new Date());
        pre.setDataFimVal(null);
        pre.setEventoProdRestritaProducao(prodEvento);
        // Validity starts at the registration timestamp itself, and with dataFimVal null the
        // record has no end date.
        pre.setDataInicioVal(pre.getDataCadastro());
        pre.setDesativarEnvio((short) 0);
        // Resolved again for each record, so a company whose flag is not 1 triggers the group
        // lookup twice per call.
        pre.setEmpresa(verificarEmpresaMatriz(empresa));
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);
        pre.setEventoRetificacao((short) 0);
        pre.setDescricaoEntidade("Reintegracao");
        // vo.getIdentificador() must not be null, or toString throws NullPointerException.
        pre.setIdentificacaoEntidade(vo.getIdentificador().toString());
        pre.setClasseEntidade(vo.getClass().getCanonicalName());
        pre.setTipoEventoEsocial(getTipoEventoESocial(ConstantsESocial.REGISTRO_2298));
        // vo is typed as EsocCadastroReintegracao2298, so the instanceof check in setOrigem
        // succeeds for any non-null record.
        setOrigem(pre, vo);
        return pre;
    }

    private TipoEventoEsocial getTipoEventoESocial(Long id) throws ExceptionService {
        return (TipoEventoEsocial) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOTipoEventoEsocial(), id);
    }

    private void setOrigem(EsocPreEvento preEvento, InterfaceVOEsocial vo) throws ExceptionEsocial {
        if (vo instanceof EsocCadastroReintegracao2298) {
            preEvento.setEsocCadastroReintegracao((EsocCadastroReintegracao2298) vo);
        } else {
            throw new ExceptionEsocial(EnumEsocial.ENTIDADE_NAO_MAPEADA_GERAR_PRE_EVENTO_ESOCIAL, new Object[]{vo});
        }
    }

}
