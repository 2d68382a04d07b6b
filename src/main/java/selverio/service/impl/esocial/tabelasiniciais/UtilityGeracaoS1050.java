/*
 * Creates eSocial pre-events for the InfoHorarioTrabalho entries of a work schedule, and
 * deactivates them. gerarDadosEsocialS1050 uses the jornada type code and any existing pre-event
 * for the company's group to decide whether to create an inclusion pair: one production pre-event
 * and one restricted-production pre-event. Each is built by createNewPreEventoHorario with a fixed
 * start date and saved together with the InfoHorarioTrabalho, whose codigoEsocial is filled from
 * its identifier when informarCodigoEsocial is 0. inativarHorario sets desativarEnvio to 1 on
 * existing pre-events through HQL bulk updates on the current CoreBdUtil session. The class holds
 * no state, and every write goes through CoreDAOFactory's DAOs.
 */
package selverio.service.impl.esocial.tabelasiniciais;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.constants.enums.EnumEsocialFormaGerEvento;
import com.touchcomp.basementor.constants.enums.EnumEsocialTipoEvento;
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.EsocCadastroEstabelcimento;
import com.touchcomp.basementor.model.vo.EsocCadastroLotacaoTributaria;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.Funcao;
import com.touchcomp.basementor.model.vo.HorarioTrabalho;
import com.touchcomp.basementor.model.vo.InfoHorarioTrabalho;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementor.model.vo.TipoEventoEsocial;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.EnumEsocial;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.ExceptionEsocial;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;

public class UtilityGeracaoS1050 {

    /**
     * A pre-event counts as already present when its company's grupoEmpresa equals the given
     * company's grupoEmpresa, so every company of one group shares the same pair. Jornada codes
     * other than "1" and "9" work on the single getInfoHorario entry; code "1" works on each entry
     * of getListaHorario; code "9" writes nothing.
     */
    public void gerarDadosEsocialS1050(HorarioTrabalho horario, Usuario usuario, Empresa empresa)
            throws ExceptionService, ExceptionEsocial, ExceptionDatabase {

        // A schedule without a cadastro horario is skipped without error. Below this point
        // getTipoJornada and its code are dereferenced with no null check, so both must be set.
        if (horario.getEsocCadastroHorario() == null) {
            return;
        } else {
            if (!horario.getEsocCadastroHorario().getTipoJornada().getCodigo().equals("1")
                    && !horario.getEsocCadastroHorario().getTipoJornada().getCodigo().equals("9")) {
                // With no pre-events on the entry, both pre-events are always created, the
                // production one saved first, and the InfoHorarioTrabalho is saved after them.
                if (horario.getEsocCadastroHorario().getInfoHorario().getPreEventosEsocial().isEmpty()) {

                    EsocPreEvento preEvento = createNewPreEventoHorario(empresa, usuario, horario.getEsocCadastroHorario().getInfoHorario(), ConstantsESocial.EVENTO_PRODUCAO, getInicioObrigatoriedadeProducao());
                    preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
                    CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);

                    preEvento = createNewPreEventoHorario(empresa, usuario, horario.getEsocCadastroHorario().getInfoHorario(), ConstantsESocial.EVENTO_PRODUCAO_TESTE, getInicioObrigatoriedadeProducaoRestrita());
                    preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
                    CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);

                    InfoHorarioTrabalho infoHorario = horario.getEsocCadastroHorario().getInfoHorario();
                    // When informarCodigoEsocial is 0 the eSocial code is derived from the
                    // identifier, e.g. identificador 42 gives codigoEsocial "42"; any other value
                    // keeps the code already stored.
                    if (infoHorario.getInformarCodigoEsocial().equals((short) 0)) {
                        String aux = infoHorario.getIdentificador().toString();
                        infoHorario.setCodigoEsocial(aux);
                    }
                    CoreDAOFactory.getInstance().getDAOInfoHorarioTrabalho().saveOrUpdate(infoHorario);
                } else {
                    // The loop has no break, so each pre-event of the same group re-saves
                    // infoHorario; a match only refreshes the code and never creates pre-events.
                    boolean achou = false;
                    for (EsocPreEvento preEvento : horario.getEsocCadastroHorario().getInfoHorario().getPreEventosEsocial()) {
                        if (preEvento.getEmpresa().getEmpresaDados().getGrupoEmpresa().equals(empresa.getEmpresaDados().getGrupoEmpresa())) {
                            achou = true;
                            if (horario.getEsocCadastroHorario().getInfoHorario().getInformarCodigoEsocial().equals((short) 0)) {
                                horario.getEsocCadastroHorario().getInfoHorario().setCodigoEsocial(horario.getEsocCadastroHorario().getInfoHorario().getIdentificador().toString());
                            }
                            CoreDAOFactory.getInstance().getDAOInfoHorarioTrabalho().saveOrUpdate(horario.getEsocCadastroHorario().getInfoHorario());
                        }
                    }
                    // Pre-events exist only for other groups, so a pair is created for this one.
                    // Here infoHorario is saved before the pre-events, the reverse of the order
                    // used when the entry had no pre-events at all.
                    if (!achou) {
                        InfoHorarioTrabalho infoHorario = horario.getEsocCadastroHorario().getInfoHorario();

                        EsocPreEvento preEvento = createNewPreEventoHorario(empresa, usuario, infoHorario, ConstantsESocial.EVENTO_PRODUCAO, getInicioObrigatoriedadeProducao());
                        preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
                        String aux = infoHorario.getIdentificador().toString();
                        if (infoHorario.getInformarCodigoEsocial().equals((short) 0)) {
                            infoHorario.setCodigoEsocial(aux);
                        }
                        CoreDAOFactory.getInstance().getDAOInfoHorarioTrabalho().saveOrUpdate(infoHorario);
                        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);

                        preEvento = createNewPreEventoHorario(empresa, usuario, infoHorario, ConstantsESocial.EVENTO_PRODUCAO_TESTE, getInicioObrigatoriedadeProducaoRestrita());
                        preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
                        CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
                    }
                }
            } else {
                // Code "9" also reaches this else branch but fails this test, so nothing is
                // generated for it.
                if (horario.getEsocCadastroHorario().getTipoJornada().getCodigo().equals("1")) {
                    for (InfoHorarioTrabalho infoHorario : horario.getEsocCadastroHorario().getListaHorario()) {
                        // Only entries with enviarEsocial equal to 1 are handled; others are
                        // skipped whether or not they already have pre-events.
                        if (infoHorario.getPreEventosEsocial().isEmpty() && infoHorario.getEnviarEsocial().equals((short) 1)) {

                            EsocPreEvento preEvento = createNewPreEventoHorario(empresa, usuario, infoHorario, ConstantsESocial.EVENTO_PRODUCAO, getInicioObrigatoriedadeProducao());
                            preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
                            String aux = infoHorario.getIdentificador().toString();
                            if (infoHorario.getInformarCodigoEsocial().equals((short) 0)) {
                                infoHorario.setCodigoEsocial(aux);
                            }
                            CoreDAOFactory.getInstance().getDAOInfoHorarioTrabalho().saveOrUpdate(infoHorario);
                            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
                            preEvento = createNewPreEventoHorario(empresa, usuario, infoHorario, ConstantsESocial.EVENTO_PRODUCAO_TESTE, getInicioObrigatoriedadeProducaoRestrita());
                            preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
                            CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
                        } else if (!infoHorario.getPreEventosEsocial().isEmpty() && infoHorario.getEnviarEsocial().equals((short) 1)) {
                            boolean achou = false;
                            for (EsocPreEvento preEvento : infoHorario.getPreEventosEsocial()) {
                                if (preEvento.getEmpresa().getEmpresaDados().getGrupoEmpresa().equals(empresa.getEmpresaDados().getGrupoEmpresa())) {
                                    achou = true;
                                }
                            }
                            if (!achou) {
                                EsocPreEvento preEvento = createNewPreEventoHorario(empresa, usuario, infoHorario, ConstantsESocial.EVENTO_PRODUCAO, getInicioObrigatoriedadeProducao());
                                preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
                                String aux = infoHorario.getIdentificador().toString();
                                if (infoHorario.getInformarCodigoEsocial().equals((short) 0)) {
                                    infoHorario.setCodigoEsocial(aux);
                                }
                                CoreDAOFactory.getInstance().getDAOInfoHorarioTrabalho().saveOrUpdate(infoHorario);
                                CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);

                                preEvento = createNewPreEventoHorario(empresa, usuario, infoHorario, ConstantsESocial.EVENTO_PRODUCAO_TESTE, getInicioObrigatoriedadeProducaoRestrita());
                                preEvento.setTipoEvento(EnumEsocialTipoEvento.TIPO_EVENTO_INCLUSAO.value);
                                CoreDAOFactory.getInstance().getDAOEsocPreEvento().saveOrUpdate(preEvento);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unsaved pre-event whose dataCadastro and dataInicioVal both take the given date
     * and whose dataFimVal stays null, leaving validity open-ended. desativarEnvio 0 keeps it
     * eligible for sending, and prodEvento separates production from restricted production. The
     * entity is identified by its identifier string and runtime class name. Each call reads the
     * event type from the database and fails inside setOrigem if the entity type is unmapped.
     */
    private EsocPreEvento createNewPreEventoHorario(Empresa empresa, Usuario usuario, InfoHorarioTrabalho horario, Short prodEvento, Date dataCadastro) throws ExceptionService, ExceptionEsocial {
        EsocPreEvento pre = new EsocPreEvento();
        pre.setDataCadastro(dataCadastro);
        pre.setDataFimVal(null);
        pre.setEventoProdRestritaProducao(prodEvento);
        pre.setDataInicioVal(pre.getDataCadastro());
        pre.setDesativarEnvio((short) 0);
        pre.setEmpresa(empresa);
        pre.setFormaGeracao(EnumEsocialFormaGerEvento.TIPO_EVENTO_AUTOMATICO.value);
        pre.setUsuario(usuario);
        pre.setDescricaoEntidade("Horario Trabalho");
        pre.setIdentificacaoEntidade(horario.getIdentificador().toString());
        pre.setClasseEntidade(horario.getClass().getCanonicalName());
        // tipo de evento eSocial cadastrado com id 8
        pre.setTipoEventoEsocial(getTipoEventoESocial(8L));
        setOrigem(pre, horario);
        return pre;
    }

    /**
     * Loads the event type by primary key and casts whatever simpleFindByPrimaryKey returns.
     */
    private TipoEventoEsocial getTipoEventoESocial(Long id) throws ExceptionService {
        return (TipoEventoEsocial) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOTipoEventoEsocial(), id);
    }

    /**
     * Links the pre-event to its source entity by runtime type, testing the types in this order.
     * Callers in this class only pass InfoHorarioTrabalho. Any unmapped type throws
     * ExceptionEsocial carrying the entity as its argument.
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
            throw new ExceptionEsocial(EnumEsocial.ENTIDADE_NAO_MAPEADA_GERAR_PRE_EVENTO_ESOCIAL, new Object[]{vo});
        }
    }

    /**
     * With an infoHorario set, this flags the pre-events of that entry. Otherwise it flags every
     * pre-event whose infoHorario belongs to the schedule's cadastro horario, since the subquery
     * returns the event's own entry only when that entry points to :esoc. getEsocCadastroHorario
     * must not be null. As HQL bulk updates, these bypass EsocPreEvento objects already loaded in
     * the session.
     */
    public void inativarHorario(HorarioTrabalho vo) {
        if (vo.getEsocCadastroHorario().getInfoHorario() != null) {
            String hql = " update EsocPreEvento e  set e.desativarEnvio = 1  where  e.infoHorario = :info ";
            CoreBdUtil.getInstance().getSession().createQuery(hql)
                    .setEntity("info", vo.getEsocCadastroHorario().getInfoHorario()).executeUpdate();
        } else {
            String hql = " update EsocPreEvento evento  set evento.desativarEnvio = 1  where  evento.infoHorario is not null " +
                    " and  evento.infoHorario  = ( select ii " +
                    "                        from InfoHorarioTrabalho ii " +
                    "                        where " +
                    "                        ii = evento.infoHorario " +
                    "                        and " +
                    "                        ii.esocCadastroHorario = :esoc)";
            CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("esoc", vo.getEsocCadastroHorario()).executeUpdate();
        }
    }

    /**
     * Only day, month (zero-based in Calendar) and year are replaced on a calendar taken at the
     * current moment, so the time of day comes from the call. Two calls give the same day but
     * different instants.
     */
    private Date getInicioObrigatoriedadeProducao() {
        GregorianCalendar g = new GregorianCalendar();
        g.set(Calendar.DAY_OF_MONTH, 16);
        g.set(Calendar.MONTH, 6);
        g.set(Calendar.YEAR, 2018);

        return g.getTime();
    }

    /**
     * Same construction as the production date; this value dates every restricted-production
     * pre-event created here.
     */
    private Date getInicioObrigatoriedadeProducaoRestrita() {
        GregorianCalendar g = new GregorianCalendar();
        g.set(Calendar.DAY_OF_MONTH, 1);
        g.set(Calendar.MONTH, 0);
        g.set(Calendar.YEAR, 2017);

        return g.getTime();
    }
}
