/*
 * Generates inclusion pre-events for a TipoCalculoEvento once per company group, and can mark all
 * of a rubric's pre-events as not to be sent. geracaoEventoS1010 creates a test/production pair
 * unless one of the rubric's pre-events already belongs to the same company group as the given
 * empresa, so a rubric can hold pairs for several groups. Each pre-event starts on a fixed date
 * from getInicioObrigatoriedadeProducaoRestrita or getInicioObrigatoriedadeProducao instead of a
 * rubric field. Its company is the group's matriz, resolved by verificarEmpresaMatriz.
 * inativarEventos runs a bulk HQL update on the session from CoreBdUtil.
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

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;

public class UtilityGeracaoS1010 {

    public TipoCalculoEvento geracaoEventoS1010(TipoCalculoEvento vo, Usuario usuario, Empresa empresa) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        // Example: the rubric's pre-events all belong to companies of group G1. If empresa is in
        // G2, achou stays false and a G2 pair is saved. If empresa is in G1, the loop stops at the
        // first match and nothing is written. Each pre-event's company chain is dereferenced, so a
        // pre-event with no company throws.
        if (!vo.getPreEventosEsocial().isEmpty()) {
            boolean achou = false;
            for (EsocPreEvento esocPreEvento : vo.getPreEventosEsocial()) {
                if (esocPreEvento.getEmpresa().getEmpresaDados().getGrupoEmpresa().equals(empresa.getEmpresaDados().getGrupoEmpresa())) {
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                // The test-flagged pre-event gets the restricted start date and the production one
                // gets the production start date. The same pairing is repeated in the empty-list
                // branch below.
                EsocPreEvento preEvento = createNewPreEventoEmpRh(vo, usuario, ConstantsESocial.EVENTO_PRODUCAO_TESTE, empresa, getInicioObrigatoriedadeProducaoRestrita());
                preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
                CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
                preEvento = createNewPreEventoEmpRh(vo, usuario, ConstantsESocial.EVENTO_PRODUCAO, empresa, getInicioObrigatoriedadeProducao());
                preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
                CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
            }
        } else {
            // A rubric with no pre-events at all always gets a new pair, whatever the company
            // group.
            EsocPreEvento preEvento = createNewPreEventoEmpRh(vo, usuario, ConstantsESocial.EVENTO_PRODUCAO_TESTE, empresa, getInicioObrigatoriedadeProducaoRestrita());
            preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
            preEvento = createNewPreEventoEmpRh(vo, usuario, ConstantsESocial.EVENTO_PRODUCAO, empresa, getInicioObrigatoriedadeProducao());
            preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
        }

        return vo;
    }

    /**
     * Same resolution as elsewhere: emp if its matriz is 1, else the Empresa of the group's first
     * EmpresaDados with matriz 1, else emp unchanged.
     */
    private Empresa verificarEmpresaMatriz(Empresa emp) throws ExceptionService {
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
     * dataCadastro becomes both the registration date and the validity start. The validity end is
     * always null.
     */
    private EsocPreEvento createNewPreEventoEmpRh(TipoCalculoEvento vo, Usuario usuario, Short prodEvento, Empresa empresa, Date dataCadastro) throws ExceptionEsocial, ExceptionReflection, ExceptionService {
        EsocPreEvento pre = new EsocPreEvento();
        pre.setDataCadastro(dataCadastro);
        pre.setDataFimVal(null);
        pre.setEventoProdRestritaProducao(prodEvento);
        pre.setDataInicioVal(pre.getDataCadastro());
        pre.setDesativarEnvio((short) 0);
        // The pre-event is attributed to the matriz of empresa's group, not to any company stored
        // on the rubric.
        pre.setEmpresa(verificarEmpresaMatriz(empresa));
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);
        pre.setDescricaoEntidade("Rubrica");
        pre.setIdentificacaoEntidade(vo.getIdentificador().toString());
        pre.setClasseEntidade(vo.getClass().getCanonicalName());
        // The event type is fetched with primary key 3 on each call.
        pre.setTipoEventoEsocial(getTipoEventoESocial(3l));
        // vo is a TipoCalculoEvento, so setOrigem fills the tipoCalculo association.
        setOrigem(pre, vo);
        return pre;
    }

    private TipoEventoEsocial getTipoEventoESocial(Long id) throws ExceptionService {
        return (TipoEventoEsocial) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOTipoEventoEsocial(), id);
    }

    /**
     * Picks the single origin setter that matches vo's runtime class, tested in order. Any
     * unmapped type or null throws ExceptionEsocial.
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

    /**
     * Sets desativarEnvio to 1 on every EsocPreEvento whose tipoCalculo is the given rubric,
     * across all company groups, with a single bulk update. A Hibernate bulk HQL update bypasses
     * the session cache, so pre-events already loaded in that session keep their old value until
     * they are refreshed.
     */
    public void inativarEventos(TipoCalculoEvento evento) {
        String hql = " update EsocPreEvento e  set e.desativarEnvio = 1 "
                + " where  e.tipoCalculo = :evento ";
        CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("evento", evento).executeUpdate();
    }

    /**
     * Only the day, month and year are set, on a calendar created for the current moment. The
     * returned Date therefore carries the call time's hour, minute, second and millisecond, and
     * differs between calls. Calendar.MONTH is zero-based.
     */
    private Date getInicioObrigatoriedadeProducao() {
        GregorianCalendar g = new GregorianCalendar();
        g.set(Calendar.DATE, 16);
        g.set(Calendar.MONTH, 6);
        g.set(Calendar.YEAR, 2018);
        return g.getTime();
    }

    /**
     * As with the production date, the time of day comes from when the method is called, because
     * only the date fields are overwritten.
     */
    private Date getInicioObrigatoriedadeProducaoRestrita() {
        GregorianCalendar g = new GregorianCalendar();
        g.set(Calendar.DATE, 1);
        g.set(Calendar.MONTH, 0);
        g.set(Calendar.YEAR, 2017);
        return g.getTime();
    }

}
