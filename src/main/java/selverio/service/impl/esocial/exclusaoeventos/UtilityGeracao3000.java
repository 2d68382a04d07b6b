/*
 * Creates the S3000 pre-events for an exclusion record. geracaoEventoS3000 builds and saves two
 * pre-events that differ only in the production flag, first ConstantsESocial.EVENTO_PRODUCAO_TESTE
 * and then EVENTO_PRODUCAO. createNewPreEventoColaborador fills each one. It takes the group's
 * head company from verificarEmpresaMatriz, loads the event type by primary key and links the
 * exclusion record through setOrigem. No state is kept between calls, and each pre-event is saved
 * as soon as it is built.
 */
package selverio.service.impl.esocial.exclusaoeventos;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.constants.enums.EnumEsocialFormaGerEvento;
import com.touchcomp.basementor.constants.enums.EnumEsocialTipoEvento;
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.ExclusaoEventosEsocial;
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

/**
 * Geração dos pré-eventos do evento S3000.
 *
 */
public class UtilityGeracao3000 {

    /**
     * Both pre-events get the inclusion event type and a correction value of 0. The test one is
     * saved before the production one is built, so if the second build or save fails, the first
     * has already been passed to saveOrUpdate.
     */
    public void geracaoEventoS3000(ExclusaoEventosEsocial vo, Usuario usuario, Empresa empresa) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {

        EsocPreEvento preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO_TESTE, (short) 0);
        preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);

        preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO, (short) 0);
        preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
    }

    /**
     * Returns the given company if its data has matriz 1. Otherwise it returns the first group
     * member flagged 1, looked up through its EmpresaDados. If no member is flagged, the given
     * company comes back unchanged.
     */
    private Empresa verificarEmpresaMatriz(final Empresa emp) throws ExceptionService {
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
     * Registration date and validity start share one Date instance, and validity end is left null.
     * Sending stays enabled (0) and generation is marked automatic.
     */
    private EsocPreEvento createNewPreEventoColaborador(final ExclusaoEventosEsocial vo, final Usuario usuario, final Empresa empresa, final Short prodEvento, final Short eventoRetificacao) throws ExceptionEsocial, ExceptionReflection, ExceptionService {

        EsocPreEvento pre = new EsocPreEvento();
        pre.setDataCadastro(new Date());
        pre.setDataFimVal(null);
        pre.setEventoProdRestritaProducao(prodEvento);
        pre.setDataInicioVal(pre.getDataCadastro());
        pre.setDesativarEnvio((short) 0);
        pre.setEmpresa(this.verificarEmpresaMatriz(empresa));
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);
        pre.setDescricaoEntidade("Exclusao Eventos");
        // The record's identifier and class name let the pre-event point back to its source
        // entity. A null identifier throws NullPointerException here.
        pre.setIdentificacaoEntidade(vo.getIdentificador().toString());
        pre.setClasseEntidade(vo.getClass().getCanonicalName());
        // The event type is read from TipoEventoEsocial by primary key 22.
        pre.setTipoEventoEsocial(getTipoEventoESocial(22L));
        pre.setEventoRetificacao(eventoRetificacao);

        setOrigem(pre, vo);
        return pre;
    }

    private TipoEventoEsocial getTipoEventoESocial(Long id) throws ExceptionService {
        return (TipoEventoEsocial) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOTipoEventoEsocial(), id);

    }

    /**
     * Only an ExclusaoEventosEsocial can be linked as origin; any other source raises the
     * not-mapped-entity esocial error.
     */
    private void setOrigem(EsocPreEvento preEvento, InterfaceVOEsocial vo) throws ExceptionEsocial {
        if (vo instanceof ExclusaoEventosEsocial) {
            preEvento.setExclusaoEventos((ExclusaoEventosEsocial) vo);
        } else {
            throw new ExceptionEsocial(EnumEsocial.ENTIDADE_NAO_MAPEADA_GERAR_PRE_EVENTO_ESOCIAL, vo);
        }
    }

}
