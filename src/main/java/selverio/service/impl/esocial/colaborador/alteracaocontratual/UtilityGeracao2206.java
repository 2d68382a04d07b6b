/*
 * Builds eSocial 2206 pre-events for a collaborator and hands them to the pre-event DAO. The plain
 * path first refuses to continue while the collaborator's current production 2206 in the same
 * company group has no receipt. It then saves one inclusion pre-event for the test environment and
 * one for production. The rectification path chains a new alteration pre-event after each current,
 * receipted 2206 of the chosen environment. Both paths share createNewPreEventoColaborador, which
 * fills in the dates, the group's head-office company, the event type, the nominal salary and the
 * origin link.
 */
package selverio.service.impl.esocial.colaborador.alteracaocontratual;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.constants.enums.EnumEsocialFormaGerEvento;
import com.touchcomp.basementor.constants.enums.EnumEsocialTipoEvento;
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import com.touchcomp.basementor.model.vo.Colaborador;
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

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;
import selverio.service.impl.rh.calculofolha.CalculoFolhaPagamentoUtilities;

public class UtilityGeracao2206 {

    public void geracaoEventoS2206(Colaborador vo, Usuario usuario, Empresa empresa, Date dataAlteracao)
            throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {

        // The guard only considers pre-events of the same company group that are current
        // (eventoPosterior null), of type 2206 and in the production environment. If such an event
        // has a null esocEvento, or a null or empty receipt, an ExceptionService is thrown before
        // anything is saved. Test-environment history is never checked.
        for (EsocPreEvento esocPreEvento : vo.getPreEventosEsocial()) {
            if (esocPreEvento.getEmpresa().getEmpresaDados().getGrupoEmpresa().equals(empresa.getEmpresaDados().getGrupoEmpresa())) {
                if ((esocPreEvento.getEventoPosterior() == null) && (esocPreEvento.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_2206) && esocPreEvento.getEventoProdRestritaProducao().equals(ConstantsESocial.EVENTO_PRODUCAO))) {
                    if ((esocPreEvento.getEsocEvento() == null) || (esocPreEvento.getEsocEvento().getNrRecibo() == null) || (esocPreEvento.getEsocEvento().getNrRecibo().isEmpty())) {
                        throw new ExceptionService("Ultimo Evento ainda não autorizado");
                    }
                }
            }
        }

        //EVENTO TESTE
        EsocPreEvento preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO_TESTE, (short) 0, dataAlteracao);
        preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
        // The test pre-event reaches saveOrUpdate before the production one is built. If building
        // the production one then throws, for example on a non-positive salary, the test one has
        // already been passed to the DAO.
        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);

        //EVENTO PRODUCAO
        preEvento = createNewPreEventoColaborador(vo, usuario, empresa, ConstantsESocial.EVENTO_PRODUCAO, (short) 0, dataAlteracao);
        preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
    }

    /**
     * When emp's matriz flag is 1, emp itself is returned. Otherwise the method returns the
     * Empresa whose empresaDados is the first group member flagged 1, found by a criteria query.
     * If no member carries the flag, emp is returned unchanged.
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
     * eventoRetificacao is 0 for inclusions and 1 for rectifications. With 1, a receipt is
     * preloaded from the collaborator's history. The rectification path later replaces it with the
     * receipt of the specific event being followed.
     */
    private EsocPreEvento createNewPreEventoColaborador(Colaborador vo, Usuario usuario, Empresa empresa, Short prodEvento, Short eventoRetificacao, Date dataAlteracao) throws ExceptionEsocial, ExceptionReflection, ExceptionService {
        EsocPreEvento pre = new EsocPreEvento();
        if (dataAlteracao != null) {
            pre.setDataCadastro(dataAlteracao);
        } else {
            pre.setDataCadastro(new Date());
        }
        pre.setDataFimVal(null);
        pre.setEventoProdRestritaProducao(prodEvento);
        pre.setDataInicioVal(pre.getDataCadastro());
        pre.setDesativarEnvio((short) 0);
        pre.setEmpresa(verificarEmpresaMatriz(empresa));
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);
        pre.setDescricaoEntidade("Colaborador");
        // The identifier and runtime class name let the pre-event point back to its source entity.
        pre.setIdentificacaoEntidade(vo.getIdentificador().toString());
        pre.setClasseEntidade(vo.getClass().getCanonicalName());
        pre.setTipoEventoEsocial(getTipoEventoESocial(ConstantsESocial.REGISTRO_2206));
        pre.setEventoRetificacao(eventoRetificacao);
        // The salary lookup runs for every pre-event and may throw, which aborts creation before
        // the caller saves anything.
        pre.setSalarioColaborador(getSalarioColaborador(vo));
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
     * The first matching instanceof branch wins, and the callers here pass a Colaborador. Any type
     * outside the chain raises ExceptionEsocial with the unmapped-entity code.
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
        } else if (vo instanceof Colaborador) {
            preEvento.setColaborador((Colaborador) vo);
        } else {
            throw new ExceptionEsocial(EnumEsocial.ENTIDADE_NAO_MAPEADA_GERAR_PRE_EVENTO_ESOCIAL, new Object[]{vo});
        }
    }

    /**
     * Returns the receipt of the first current, sent 2206 in the same environment as prodEvento,
     * in collection order. The company group is not checked here. "ERRO" is returned when nothing
     * matches.
     */
    private String getReciboRetificacao(Colaborador vo, Short prodEvento) {
        for (EsocPreEvento e : vo.getPreEventosEsocial()) {
            if (e.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_2206)
                    && e.getEventoPosterior() == null
                    && e.getEventoProdRestritaProducao().equals(prodEvento) && e.getEsocEvento() != null) {
                // Only a non-null esocEvento is required here, so the returned receipt may itself
                // be null or empty.
                return e.getEsocEvento().getNrRecibo();
            }
        }
        return "ERRO";
    }

    /**
     * tipoEvento picks the environment whose history is rectified. dataAlteracao is passed as
     * null, so the new pre-event is dated with the current time.
     */
    public void geracaoEventoRetificacaoS2206(Colaborador vo, Usuario usuario, Empresa empresa, Short tipoEvento)
            throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {

        // Every current 2206 of the same group and environment gets its own rectification. A match
        // without a receipt throws, possibly after earlier matches were already saved. When
        // nothing matches, nothing is created and no error is raised.
        for (EsocPreEvento esocPreEvento : vo.getPreEventosEsocial()) {
            if (esocPreEvento.getEmpresa().getEmpresaDados().getGrupoEmpresa().equals(empresa.getEmpresaDados().getGrupoEmpresa())) {
                if (esocPreEvento.getEventoPosterior() == null && esocPreEvento.getTipoEventoEsocial().getIdentificador().equals(ConstantsESocial.REGISTRO_2206)) {
                    if (esocPreEvento.getEventoProdRestritaProducao().equals(tipoEvento)) {
                        if ((esocPreEvento.getEsocEvento() == null) || (esocPreEvento.getEsocEvento().getNrRecibo() == null) || (esocPreEvento.getEsocEvento().getNrRecibo().isEmpty())) {
                            throw new ExceptionService("Ultimo Evento ainda não autorizado");
                        } else {
                            EsocPreEvento preEvento = createNewPreEventoColaborador(vo, usuario, empresa, tipoEvento, (short) 1, null);
                            preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_ALTERACAO.value);
                            // This replaces the receipt preloaded in createNewPreEventoColaborador
                            // with the receipt of the exact event being rectified.
                            preEvento.setNumeroReciboRetificado(esocPreEvento.getEsocEvento().getNrRecibo());
                            // Once it has a successor the old event is no longer current, so later
                            // guards and receipt lookups skip it and use the new one.
                            preEvento.setEventoAnterior(esocPreEvento);
                            esocPreEvento.setEventoPosterior(preEvento);
                            // Only the earlier pre-event goes to saveOrUpdate. The new one is
                            // reachable from it through eventoPosterior.
                            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(esocPreEvento);
                        }
                    }
                }
            }
        }
    }

    /**
     * The nominal salary is read as of today, not as of dataAlteracao. Example: 0.0 or -100.0
     * throws ExceptionService naming the collaborator, while 2500.0 is returned as is.
     */
    private Double getSalarioColaborador(Colaborador vo) throws ExceptionService {
        Double salarioColaborador = new CalculoFolhaPagamentoUtilities().findSalarioNominal(vo, new Date());
        if (salarioColaborador <= 0) {
            throw new ExceptionService("Salario para o Colaborador: " + vo.toString() + " invalido.");
        }
        return salarioColaborador;
    }

}
