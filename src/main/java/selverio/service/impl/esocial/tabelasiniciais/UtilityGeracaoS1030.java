/*
 * Creates and deactivates eSocial pre-event records for job functions (Funcao). geracaoEventoS1030
 * builds a test-environment and a production inclusion record for a function in a company group,
 * unless a pre-event for that group already exists. Each record gets a fixed calendar date from
 * one of two date helpers, a head-office company from verificarEmpresaMatriz and a source link
 * from setOrigem. inativarEventosFuncoes later flags every pre-event of a function as not to be
 * sent, through a bulk update on the current session.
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

import java.util.Date;
import java.util.GregorianCalendar;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;

public class UtilityGeracaoS1030 {

    /**
     * A function can be shared by several company groups, so a pre-event pair is added once per
     * group rather than once per function. The given empresa decides the group and is then
     * replaced by its group's head office.
     */
    public Funcao geracaoEventoS1030(Funcao vo, Usuario usuario, Empresa empresa) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        if (!vo.getPreEventosEsocial().isEmpty()) {
            boolean achou = false;
            for (EsocPreEvento esocPreEvento : vo.getPreEventosEsocial()) {
                // Groups are compared with equals on the group entities of the stored record's
                // company and of the requested company. The first match stops the scan.
                if (esocPreEvento.getEmpresa().getEmpresaDados().getGrupoEmpresa().equals(empresa.getEmpresaDados().getGrupoEmpresa())) {
                    achou = true;
                    break;
                }

            }
            if (!achou) {
                // With no pre-event for this group, the same test-then-production pair as the
                // empty-list case is built and saved.
                EsocPreEvento preEvento = createNewPreEventoEmpRh(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO_TESTE, getInicioObrigatoriedadeProducaoRestrita());
                preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
                CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
                preEvento = createNewPreEventoEmpRh(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO, getInicioObrigatoriedadeProducao());
                preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
                CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
            }
        } else {
            // A function with no pre-events at all always receives the pair.
            EsocPreEvento preEvento = createNewPreEventoEmpRh(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO_TESTE, getInicioObrigatoriedadeProducaoRestrita());
            preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);

            preEvento = createNewPreEventoEmpRh(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO, getInicioObrigatoriedadeProducao());
            preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);

        }
        return vo;
    }

    /**
     * Prefers emp if its matriz flag is 1, then the first group member flagged 1 (loaded by its
     * data row), and falls back to emp when none is flagged.
     */
    private Empresa verificarEmpresaMatriz(Empresa emp) throws ExceptionService {
        if (emp.getEmpresaDados().getMatriz().equals(Short.valueOf("1"))) {
            return emp;
        }
        for (EmpresaDados empDados : emp.getEmpresaDados().getGrupoEmpresa().getEmpresas()) {
            if (empDados.getMatriz().equals(Short.valueOf("1"))) {
                return (Empresa) CoreService.simpleFindByCriteriaUniqueResult(CoreDAOFactory.getInstance().getDAOEmpresa(), "empresaDados", empDados, 0);
            }
        }
        return emp;
    }

    /**
     * Unlike the S1020 helper, the registration date is passed in instead of read from vo. The
     * company comes from the empresa argument, so the record belongs to the caller's group rather
     * than to one stored on the function.
     */
    private EsocPreEvento createNewPreEventoEmpRh(Funcao vo, Usuario usuario, Empresa empresa, Short prodEvento, Date dataCadastro) throws ExceptionEsocial, ExceptionReflection, ExceptionService {
        EsocPreEvento pre = new EsocPreEvento();
        pre.setDataCadastro(dataCadastro);
        pre.setDataFimVal(null);
        pre.setEventoProdRestritaProducao(prodEvento);
        pre.setDataInicioVal(pre.getDataCadastro());
        pre.setDesativarEnvio(Short.valueOf("0"));
        pre.setEmpresa(verificarEmpresaMatriz(empresa));
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);
        pre.setDescricaoEntidade("Funcao");
        pre.setIdentificacaoEntidade(vo.getIdentificador().toString());
        pre.setClasseEntidade(vo.getClass().getCanonicalName());
        // The event type is loaded by the fixed key 5 on each call.
        pre.setTipoEventoEsocial(getTipoEventoESocial(5L));
        setOrigem(pre, vo);
        return pre;
    }

    private TipoEventoEsocial getTipoEventoESocial(Long id) throws ExceptionService {
        return (TipoEventoEsocial) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOTipoEventoEsocial(), id);
    }

    /**
     * Links vo through the field that matches its type; unlisted types throw ExceptionEsocial
     * before anything is saved.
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
     * The HQL update changes rows in the database directly. Pre-event objects already loaded in
     * the session keep their old desativarEnvio value until they are reloaded.
     */
    public void inativarEventosFuncoes(Funcao funcao) {
        String hql = " update EsocPreEvento e  set e.desativarEnvio = 1  where  e.funcao = :funcao ";
        CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("funcao", funcao).executeUpdate();
    }

    /**
     * Only day, month and year are set, so the time of day is kept from the moment of the call,
     * and two calls return slightly different instants.
     */
    private Date getInicioObrigatoriedadeProducao() {
        GregorianCalendar g = new GregorianCalendar();
        g.set(GregorianCalendar.DAY_OF_MONTH, 16);
        g.set(GregorianCalendar.MONTH, GregorianCalendar.JULY);
        g.set(GregorianCalendar.YEAR, 2018);
        return g.getTime();
    }

    /**
     * Gives the date used by the test-environment record; like the production date, it keeps the
     * current time of day.
     */
    private Date getInicioObrigatoriedadeProducaoRestrita() {
        GregorianCalendar g = new GregorianCalendar();
        g.set(GregorianCalendar.DAY_OF_MONTH, 1);
        g.set(GregorianCalendar.MONTH, GregorianCalendar.JANUARY);
        g.set(GregorianCalendar.YEAR, 2017);
        return g.getTime();
    }
}
