/*
 * Computes the amounts of a complementary termination payroll for each period and turns them into
 * eSocial rubric lists. One query lists a collaborator's payroll items in a date range whose event
 * type is flagged with compoeDissidioColetivo and whose sheet type is 0. Two other queries sum a
 * month's INSS and IRRF bases and withheld values into a caller's map. calcularImpostoComplementar
 * then runs a fixed chain on each RecisaoComplementarPeriodo that fills bases, taxes, FGTS and net
 * pay on the object itself; later steps read fields set by earlier ones, so the chain order must
 * be kept. calcularRubricasRescisaoComplementar finally splits each period's items and computed
 * taxes into Rubricas1200 and Rubricas1210 lists.
 */
package selverio.service.impl.rh.rescisao;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.ItemRecisaoComplementarPeriodo;
import com.touchcomp.basementor.model.vo.ItemTabelaINSS;
import com.touchcomp.basementor.model.vo.ItemTabelaIRRF;
import com.touchcomp.basementor.model.vo.RecisaoComplementar;
import com.touchcomp.basementor.model.vo.RecisaoComplementarPeriodo;
import com.touchcomp.basementor.model.vo.Rubricas1200;
import com.touchcomp.basementor.model.vo.Rubricas1210;
import com.touchcomp.basementor.model.vo.TabelaINSS;
import com.touchcomp.basementor.model.vo.TabelaIRRF;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementortools.tools.formatter.ToolFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.finder.BaseCriteria;
import selverio.service.CoreService;
import selverio.tools.DateUtil;

import org.hibernate.transform.AliasToEntityMapResultTransformer;

/**
 * Holds no state; every method works only on its arguments and the current Hibernate session.
 */
public class UtilityCalculoRecisaoComplementarEsocial {

    /**
     * Returns one map per matching ItemMovimentoFolha row, not grouped, with keys ID_EVENTO,
     * PERIODO and VALOR, so an event paid in three months yields three maps. Rows are limited to
     * the collaborator, to apuration periods between the two dates inclusive, to event types with
     * compoeDissidioColetivo equal to 1, and to openings whose sheet type is 0. Each map also gets
     * TP_EVENTO, the TipoCalculoEvento loaded by its identifier.
     */
    public List folhaComplementarRecisaoEsocial(Colaborador colaborador, Date periodoInicial, Date periodoFinal) throws ExceptionService {
        String hql = ""
                + " select "
                + " item.eventoColaborador.tipoCalculoEvento.identificador as ID_EVENTO, "
                + " item.movimentoFolha.aberturaPeriodo.periodoApuracao as PERIODO, "
                + " item.valor as VALOR "
                + " from ItemMovimentoFolha item "
                + " where "
                + " item.movimentoFolha.aberturaPeriodo.periodoApuracao between :periodoInicial and :periodoFinal "
                + " and "
                + " item.movimentoFolha.colaborador = :colaborador "
                + " and "
                + " item.eventoColaborador.tipoCalculoEvento.compoeDissidioColetivo = :sim "
                + " and "
                + " item.movimentoFolha.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaPagamento ";

        // AliasToEntityMapResultTransformer builds each row as a HashMap keyed by the select
        // aliases, which is what the cast in the loop relies on; setDate binds only the date part
        // of the two limits.
        List ret = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("colaborador", colaborador)
                .setDate("periodoInicial", periodoInicial)
                .setDate("periodoFinal", periodoFinal)
                .setShort("sim", (short) 1)
                .setShort("folhaPagamento", (short) 0)
                .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).list();
        for (Object object : ret) {
            HashMap h = (HashMap) object;
            Long idEvento = (Long) h.get("ID_EVENTO");
            // One extra lookup runs per row, so the same event type is fetched again for every
            // period it appears in; each map is changed in place and the query's own list is
            // returned.
            TipoCalculoEvento tp = (TipoCalculoEvento) CoreService.simpleFindByCriteriaUniqueResult(CoreDAOFactory.getInstance().getDAOTipoCalculoEvento(), "identificador", idEvento, 0);
            h.put("TP_EVENTO", tp);
        }
        return ret;
    }

    /**
     * Puts into the caller's map the month's IRRF figures for the collaborator. They come from
     * MovimentoFolha rows of sheet type 0 whose opening has a payment date in the same year and
     * month as dataPagamento, leaving out rows whose status code is 3. BC_IRRF is the summed INSS
     * salary base minus the summed INSS salary withheld, for example 5000 - 550 = 4450;
     * BC_IRRF_DEC does the same for the 13th salary fields. Existing keys in h are overwritten.
     */
    public void findValoresBasesIrrfPeriodo(Colaborador colaborador, Date dataPagamento, HashMap h) {
        String hql = ""
                + " select "
                + " coalesce(sum(mov.bcInssSalario),0) - coalesce(sum(mov.vrInssSalario),0) as BC_IRRF , "
                + " coalesce(sum(mov.vrIrrfSalario),0) as VLR_IRRF, "
                + " coalesce(sum(mov.bcInss13Sal),0) - coalesce(sum(mov.vrInss13Sal),0) as BC_IRRF_DEC , "
                + " coalesce(sum(mov.vrIrrf13Sal),0) as VLR_IRRF_DEC "
                + " from MovimentoFolha mov "
                + " where "
                + " mov.colaborador = :colaborador "
                + " and "
                + " extract(year from mov.aberturaPeriodo.dataPagamento) = :ano "
                + " and "
                + " extract(month from mov.aberturaPeriodo.dataPagamento) = :mes "
                + " and "
                + " mov.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaPagamento "
                + " and "
                + " mov.statusFolha.codigo != :rescisao ";
        // An aggregate without group by yields a single row, and coalesce turns sums over no rows
        // into 0, so a month with no payroll still writes zeros; if no row came back at all, h is
        // left as it was.
        HashMap hh = (HashMap) CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setParameter("colaborador", colaborador)
                .setParameter("ano", DateUtil.yearFromDate(dataPagamento))
                .setParameter("mes", DateUtil.monthFromDate(dataPagamento))
                .setParameter("rescisao", (short)3)
                .setParameter("folhaPagamento", (short) 0)
                .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).uniqueResult();
        if (hh != null) {
            h.put("BC_IRRF", hh.get("BC_IRRF"));
            h.put("VLR_IRRF_DEC", hh.get("VLR_IRRF_DEC"));
            h.put("BC_IRRF_DEC", hh.get("BC_IRRF_DEC"));
            h.put("VLR_IRRF", hh.get("VLR_IRRF"));
        }
    }

    /**
     * Follows the same pattern as the IRRF lookup, but matches the month on the opening's
     * apuration period rather than its payment date. Holiday pay is added to both the monthly base
     * and the monthly value: BC_INSS is the salary base plus the holiday base, and VLR_INSS is the
     * salary INSS plus the holiday INSS. The 13th salary base and value stay separate, with
     * nothing subtracted.
     */
    public void findValoresBasesInssPeriodo(Colaborador colaborador, Date periodoApuracao, HashMap h) {
        String hql = ""
                + " select "
                + " coalesce(sum(mov.bcInssSalario),0) + coalesce(sum(mov.bcInssFerias),0) as BC_INSS , "
                + " coalesce(sum(mov.vrInss13Sal),0) as VLR_INSS_DEC, "
                + " coalesce(sum(mov.bcInss13Sal),0)  as BC_INSS_DEC , "
                + " coalesce(sum(mov.vrInssSalario),0) + coalesce(sum(mov.vrInssFerias),0) as VLR_INSS "
                + " from MovimentoFolha mov "
                + " where "
                + " mov.colaborador = :colaborador "
                + " and "
                + " extract(year from mov.aberturaPeriodo.periodoApuracao) = :ano "
                + " and "
                + " extract(month from mov.aberturaPeriodo.periodoApuracao) = :mes "
                + " and "
                + " mov.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaPagamento "
                + " and "
                + " mov.statusFolha.codigo != :rescisao ";
        HashMap hh = (HashMap) CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setParameter("colaborador", colaborador)
                .setParameter("ano", DateUtil.yearFromDate(periodoApuracao))
                .setParameter("mes", DateUtil.monthFromDate(periodoApuracao))
                .setParameter("rescisao", (short)3)
                .setParameter("folhaPagamento", (short) 0)
                .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).uniqueResult();
        if (hh != null) {
            h.put("BC_INSS", hh.get("BC_INSS"));
            h.put("VLR_INSS_DEC", hh.get("VLR_INSS_DEC"));
            h.put("BC_INSS_DEC", hh.get("BC_INSS_DEC"));
            h.put("VLR_INSS", hh.get("VLR_INSS"));
        }
    }

    /**
     * Both tables are picked once by the payment date and used for every period; if either is
     * missing the method throws before any period is touched. Each period is changed in place and
     * the same list is returned.
     */
    public List calcularImpostoComplementar(List<RecisaoComplementarPeriodo> listaValores, Date dataPagamento) throws ExceptionService {
        TabelaINSS tabelaInss = getTabelaInss(dataPagamento);
        if (tabelaInss == null) {
            throw new ExceptionService("Tabela de Inss não encontrada.");
        }
        TabelaIRRF tabelaIrrf = getTabelaIrrf(dataPagamento);
        if (tabelaIrrf == null) {
            throw new ExceptionService("Tabela de Irrf não encontrada.");
        }
        // The order of these steps is required: the IRRF step subtracts the vrInss just written by
        // calcularValorInss, calcularValorIrrf overwrites the bases built by getBaseIrrf, and
        // calcularLiquido reads the vrInss and vrIrrf set before it.
        for (RecisaoComplementarPeriodo r : listaValores) {
            getBaseInss(r);
            calcularValorInss(r, tabelaInss);
            getBaseIrrf(r);
            calcularValorIrrf(r, tabelaIrrf);
            getBaseFgts(r);
            calcularFgts(r);
            calcularLiquido(r);
        }
        return listaValores;
    }

    /**
     * Selects the INSS table whose validity range contains the date, both ends inclusive;
     * getTabelaIrrf applies the same filter to the IRRF tables.
     */
    private TabelaINSS getTabelaInss(Date dataPagamento) throws ExceptionService {
        BaseCriteria bc = BaseCriteria.create(CoreDAOFactory.getInstance().getDAOTabelaINSS().getVOClass());
        bc.and().lessEqual("dataInicial", dataPagamento);
        bc.and().greaterEqual("dataFinal", dataPagamento);
        return (TabelaINSS) CoreService.executeSearchUniqueResult(bc);
    }

    private TabelaIRRF getTabelaIrrf(Date dataPagamento) throws ExceptionService {
        BaseCriteria bc = BaseCriteria.create(CoreDAOFactory.getInstance().getDAOTabelaIRRF().getVOClass());
        bc.and().lessEqual("dataInicial", dataPagamento);
        bc.and().greaterEqual("dataFinal", dataPagamento);
        return (TabelaIRRF) CoreService.executeSearchUniqueResult(bc);
    }

    /**
     * Builds the period's INSS bases from its items that have incidenciaInss 1: tipoEvento 0 adds
     * and tipoEvento 1 subtracts, and items of sheet type 2 go to the 13th salary base instead of
     * the monthly one. The 13th salary tests come first, so those items are not also counted in
     * the monthly base; items with any other incidence or event type value are ignored.
     */
    private void getBaseInss(RecisaoComplementarPeriodo r) {
        Double baseInssProvento = Double.valueOf(0);
        Double baseInssDesconto = Double.valueOf(0);
        Double baseInssDecProvento = Double.valueOf(0);
        Double baseInssDecDesconto = Double.valueOf(0);
        for (ItemRecisaoComplementarPeriodo item : r.getRecisaoPeriodo()) {
            // tipo de folha 2: décimo terceiro
            if (item.getTipoCalculoEvento().getIncidenciaInss().equals((short) 1)
                    && (item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 0))
                    && item.getTipoCalculoEvento().getTipoCalculo().getTipoFolha().equals((short) 2)) {
                baseInssDecProvento = baseInssDecProvento + item.getValor();
            } else if (item.getTipoCalculoEvento().getIncidenciaInss().equals((short) 1)
                    && item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 1)
                    && item.getTipoCalculoEvento().getTipoCalculo().getTipoFolha().equals((short) 2)) {
                baseInssDecDesconto = baseInssDecDesconto + item.getValor();
            } else if (item.getTipoCalculoEvento().getIncidenciaInss().equals((short) 1)
                    && item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 0)) {
                baseInssProvento = baseInssProvento + item.getValor();
            } else if (item.getTipoCalculoEvento().getIncidenciaInss().equals((short) 1)
                    && item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 1)) {
                baseInssDesconto = baseInssDesconto + item.getValor();
            }

        }
        // Either base can be negative when discounts exceed earnings; for example, earnings of
        // 1000 and discounts of 200 give a monthly base of 800.
        r.setBaseInss(baseInssProvento - baseInssDesconto);
        r.setBaseInssDec(baseInssDecProvento - baseInssDecDesconto);
    }

    /**
     * Uses the same split as getBaseInss, driven by incidenciaIrrf; the results hold only the
     * period's own amounts, which calcularValorIrrf later replaces with the net totals.
     */
    private void getBaseIrrf(RecisaoComplementarPeriodo r) {
        Double baseIrrfProvento = Double.valueOf(0);
        Double baseIrrfDesconto = Double.valueOf(0);
        Double baseIrrfDecProvento = Double.valueOf(0);
        Double baseIrrfDecDesconto = Double.valueOf(0);
        for (ItemRecisaoComplementarPeriodo item : r.getRecisaoPeriodo()) {
            if (item.getTipoCalculoEvento().getIncidenciaIrrf().equals((short) 1)
                    && (item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 0))
                    && item.getTipoCalculoEvento().getTipoCalculo().getTipoFolha().equals((short) 2)) {
                baseIrrfDecProvento = baseIrrfDecProvento + item.getValor();
            } else if (item.getTipoCalculoEvento().getIncidenciaIrrf().equals((short) 1)
                    && item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 1)
                    && item.getTipoCalculoEvento().getTipoCalculo().getTipoFolha().equals((short) 2)) {
                baseIrrfDecDesconto = baseIrrfDecDesconto + item.getValor();
            } else if (item.getTipoCalculoEvento().getIncidenciaIrrf().equals((short) 1)
                    && item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 0)) {
                baseIrrfProvento = baseIrrfProvento + item.getValor();
            } else if (item.getTipoCalculoEvento().getIncidenciaIrrf().equals((short) 1)
                    && item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 1)) {
                baseIrrfDesconto = baseIrrfDesconto + item.getValor();
            }
        }
        r.setBaseIrrf(baseIrrfProvento - baseIrrfDesconto);
        r.setBaseIrrfDec(baseIrrfDecProvento - baseIrrfDecDesconto);
    }

    /**
     * FGTS has a single base with no 13th salary split; an item counts when its eSocial FGTS
     * rubric code is one of the three accepted by isIncidenciaFgts, with earnings adding and
     * discounts subtracting.
     */
    private void getBaseFgts(RecisaoComplementarPeriodo r) {
        Double baseFgtsProvento = Double.valueOf(0);
        Double baseFgtsDesconto = Double.valueOf(0);
        for (ItemRecisaoComplementarPeriodo item : r.getRecisaoPeriodo()) {
            if (isIncidenciaFgts(item.getTipoCalculoEvento())
                    && (item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 0))) {
                baseFgtsProvento = baseFgtsProvento + item.getValor();
            } else if (isIncidenciaFgts(item.getTipoCalculoEvento())
                    && (item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 1))) {
                baseFgtsDesconto = baseFgtsDesconto + item.getValor();
            }
        }
        r.setBaseFgts(baseFgtsProvento - baseFgtsDesconto);
    }

    /**
     * The eSocial FGTS incidence of the rubric: monthly "11", 13th salary "12" or termination "21".
     */
    private boolean isIncidenciaFgts(TipoCalculoEvento tp) {
        // A type with no FGTS rubric gives a null code, which matches none of the codes, so the
        // item is left out.
        String codigo = tp.getEsocRubricaFgts() != null ? tp.getEsocRubricaFgts().getCodigo() : null;
        return "11".equals(codigo) || "12".equals(codigo) || "21".equals(codigo);
    }

    /**
     * Each of the two INSS values applies one rate to the whole total base, which is the current
     * base plus the previous base stored on the period, and then subtracts the previous INSS so
     * only the difference is charged. Example: a base of 2000 plus a previous 1000 gives 3000; if
     * the chosen bracket has rate 12, 360.00 minus a previous 300.00 gives 60.00.
     */
    private void calcularValorInss(RecisaoComplementarPeriodo r, TabelaINSS tabelaInss) {
        Double baseTotalInss = Double.valueOf(0);
        Double baseTotalInssDec = Double.valueOf(0);
        Double aliquotaInss = Double.valueOf(0);
        baseTotalInss = r.getBaseInss() + r.getBaseInssAnterior();
        baseTotalInssDec = r.getBaseInssDec() + r.getBaseInssDecAnterior();
        // The rate comes from the first item, in the collection's iteration order, whose valorAte
        // is at or above the total base.
        for (Object o : tabelaInss.getItensTabelaINSS()) {
            ItemTabelaINSS i = (ItemTabelaINSS) o;
            if (i.getValorAte() >= baseTotalInss) {
                aliquotaInss = i.getAliquotaInss().doubleValue();
                break;
            }
        }
        // A zero rate means either that no bracket reached the base or that the matched bracket's
        // rate is 0; both cases fall back to 11 percent.
        if (aliquotaInss.equals(Double.valueOf(0))) {
            aliquotaInss = Double.valueOf(11);
        }
        r.setAliquotaInss(aliquotaInss);
        // The product is truncated before the previous monthly INSS is subtracted, while the 13th
        // salary value below is truncated after its subtraction.
        r.setVrInss(getTruncarValor(baseTotalInss * aliquotaInss / 100) - r.getVrInssAnterior());
        // Reset so that, when no bracket reaches the 13th salary base, the monthly rate is not
        // carried over and the 11 percent fallback applies.
        aliquotaInss = Double.valueOf(0);
        for (Object o : tabelaInss.getItensTabelaINSS()) {
            ItemTabelaINSS i = (ItemTabelaINSS) o;
            if (i.getValorAte() >= baseTotalInssDec) {
                aliquotaInss = i.getAliquotaInss().doubleValue();
                break;
            }
        }
        if (aliquotaInss.equals(Double.valueOf(0))) {
            aliquotaInss = Double.valueOf(11);
        }
        r.setAliquotaInssDec(aliquotaInss);
        r.setVrInssDec(getTruncarValor(baseTotalInssDec * aliquotaInss / 100 - r.getVrInssdecAnterior()));
    }

    /**
     * BigDecimal.ROUND_DOWN cuts toward zero. Example: 123.459 becomes 123.45, and -1.239 becomes
     * -1.23.
     */
    private static Double getTruncarValor(Double valor) {
        BigDecimal bd = BigDecimal.valueOf(valor);
        bd = bd.setScale(2, BigDecimal.ROUND_DOWN);
        return bd.doubleValue();
    }

    /**
     * The IRRF base is the period's base plus the previous base, less the INSS just computed for
     * the period, less the per-dependent deduction times the dependent count; the 13th salary base
     * is reduced by the 13th INSS and by the same dependents deduction. The first bracket whose
     * valorAte is strictly above the base supplies the rate and the deduction; when none is found
     * both stay 0, so the tax is 0. Example: base 3000, rate 15 and deduction 354.80 with no
     * previous IRRF give 450.00 - 354.80 = 95.20.
     */
    private void calcularValorIrrf(RecisaoComplementarPeriodo r, TabelaIRRF tabelaIrrf) {
        Double totalBaseIrrf = Double.valueOf(0);
        Double totalBaseIrrfDec = Double.valueOf(0);
        Double aliquotaIrrf = Double.valueOf(0);
        Double vrDeducao = Double.valueOf(0);
        Double vrDependente = tabelaIrrf.getVrDeducaoPorDependente();
        totalBaseIrrf = r.getBaseIrrf() + r.getBaseIrrfAnterior() - r.getVrInss() - (vrDependente * r.getNrDepIrrf());
        totalBaseIrrfDec = r.getBaseIrrfDec() + r.getBaseIrrfDecAnterior() - r.getVrInssDec() - (vrDependente * r.getNrDepIrrf());
        for (Object o : tabelaIrrf.getItensTabela()) {
            ItemTabelaIRRF i = (ItemTabelaIRRF) o;
            if (i.getValorAte() > totalBaseIrrf) {
                aliquotaIrrf = i.getAliquota().doubleValue();
                vrDeducao = i.getVrDeducao().doubleValue();
                break;
            }
        }
        // The period's base is replaced by the net total, so running this method again without
        // first rebuilding the base through getBaseIrrf would subtract INSS and dependents twice.
        r.setBaseIrrf(totalBaseIrrf);
        r.setAliquotaIrrf(aliquotaIrrf);
        Double vlrIrrf = getTruncarValor((r.getBaseIrrf() * aliquotaIrrf / 100)) - r.getVrIrrfAnterior() - vrDeducao;
        // A negative result, which happens when the previous IRRF or the deduction exceeds the
        // computed tax, is clamped to 0.
        if (vlrIrrf < 0) {
            vlrIrrf = Double.valueOf(0);
        }
        r.setVrIrrf(vlrIrrf);
        // Reset so that a 13th salary base above every bracket yields 0 instead of reusing the
        // monthly rate and deduction.
        aliquotaIrrf = Double.valueOf(0);
        vrDeducao = Double.valueOf(0);
        for (Object o : tabelaIrrf.getItensTabela()) {
            ItemTabelaIRRF i = (ItemTabelaIRRF) o;
            if (i.getValorAte() > totalBaseIrrfDec) {
                aliquotaIrrf = i.getAliquota().doubleValue();
                vrDeducao = i.getVrDeducao().doubleValue();
                break;
            }
        }
        r.setBaseIrrfDec(totalBaseIrrfDec);
        r.setAliquotaIrrfDec(aliquotaIrrf);
        Double vlrIrrfDec = getTruncarValor((r.getBaseIrrfDec() * aliquotaIrrf / 100)) - r.getVrIrrfDecAnterior() - vrDeducao;
        if (vlrIrrfDec < 0) {
            vlrIrrfDec = Double.valueOf(0);
        }
        r.setVrIrrfDec(vlrIrrfDec);
    }

    /**
     * FGTS is 8 percent of the base, truncated to cents, with no previous amount subtracted; for
     * example, a base of 1000.55 gives 80.044, which is kept as 80.04.
     */
    private void calcularFgts(RecisaoComplementarPeriodo r) {
        r.setVrFgts(getTruncarValor((r.getBaseFgts() * 8) / 100));
    }

    /**
     * Discounts start from the monthly INSS and IRRF computed for the period; the 13th salary
     * taxes are not added. Items whose eSocial rubric type code is 1 add to earnings and those
     * with code 2 add to discounts, others are ignored, and each running total is rounded to two
     * places after every addition before the net is taken.
     */
    private void calcularLiquido(RecisaoComplementarPeriodo r) {
        Double totalProventos = Double.valueOf(0);
        Double totalDescontos = Double.valueOf(0);
        Double liquido = Double.valueOf(0);
        totalDescontos = r.getVrInss() + r.getVrIrrf();
        for (ItemRecisaoComplementarPeriodo item : r.getRecisaoPeriodo()) {
            if (item.getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {
                totalProventos = totalProventos + item.getValor();
                totalProventos = ToolFormatter.arrredondarNumero(totalProventos, 2);
            } else if (item.getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("2")) {
                totalDescontos = totalDescontos + item.getValor();
                totalDescontos = ToolFormatter.arrredondarNumero(totalDescontos, 2);
            }
        }
        liquido = ToolFormatter.arrredondarNumero(totalProventos - totalDescontos, 2);
        r.setTotalProventos(totalProventos);
        r.setTotalDescontos(totalDescontos);
        r.setVlrLiquido(liquido);
    }

    /**
     * Rebuilds both rubric lists of every period from scratch. Positive item values go to the
     * Rubricas1200 list unless the event's payroll rubric is the alimony code, in which case they
     * go to Rubricas1210; items of zero or less are dropped. The computed IRRF values are then
     * appended to the 1210 list, and the INSS and FGTS values to the 1200 list, each only when
     * above 0, using the event types configured on empresaRh.
     */
    public void calcularRubricasRescisaoComplementar(RecisaoComplementar recisaoComplementar, EmpresaRh empresaRh) {
        for (RecisaoComplementarPeriodo recisaoPeriodo : recisaoComplementar.getRecisaoPeriodo()) {
            List<Rubricas1200> rubricas1200 = new ArrayList<>();
            List<Rubricas1210> rubricas1210 = new ArrayList<>();
            // The lists set here are replaced at the end of the iteration, so any rubrics already
            // on the period are discarded.
            if (recisaoPeriodo.getRubricas1200() == null) {
                recisaoPeriodo.setRubricas1200(new ArrayList<Rubricas1200>());
            }
            if (recisaoPeriodo.getRubricas1210() == null) {
                recisaoPeriodo.setRubricas1210(new ArrayList<Rubricas1210>());
            }
            for (ItemRecisaoComplementarPeriodo item : recisaoPeriodo.getRecisaoPeriodo()) {
                TipoCalculoEvento tp = item.getTipoCalculoEvento();
                if (item.getValor() > 0 && ((tp.getEsocRubricasFolhaPagamento() == null)
                        || (!tp.getEsocRubricasFolhaPagamento().getCodigo().equals(ConstantsESocial.CODIGO_PENSAO_ALIMENTICIA)))) {
                    System.err.println(tp.getEvento().getCodigo());
                    rubricas1200.add(new Rubricas1200(tp, item.getValor(), recisaoPeriodo));
                } else if (item.getValor() > 0 && tp.getEsocRubricasFolhaPagamento().getCodigo().equals(ConstantsESocial.CODIGO_PENSAO_ALIMENTICIA)) {
                    rubricas1210.add(new Rubricas1210(tp, item.getValor(), recisaoPeriodo));
                }
            }
            if (recisaoPeriodo.getVrIrrf() > 0) {
                rubricas1210.add(new Rubricas1210(empresaRh.getTpIrrf(), recisaoPeriodo.getVrIrrf(), recisaoPeriodo));
            }
            if (recisaoPeriodo.getVrIrrfDec() > 0) {
                rubricas1210.add(new Rubricas1210(empresaRh.getTpIrrfDec(), recisaoPeriodo.getVrIrrfDec(), recisaoPeriodo));
            }
            if (recisaoPeriodo.getVrInss() > 0) {
                rubricas1200.add(new Rubricas1200(empresaRh.getTpInss(), recisaoPeriodo.getVrInss(), recisaoPeriodo));
            }
            if (recisaoPeriodo.getVrInssDec() > 0) {
                rubricas1200.add(new Rubricas1200(empresaRh.getTpInssDec(), recisaoPeriodo.getVrInssDec(), recisaoPeriodo));
            }
            if (recisaoPeriodo.getVrFgts() > 0) {
                rubricas1200.add(new Rubricas1200(empresaRh.getTpFgts(), recisaoPeriodo.getVrFgts(), recisaoPeriodo));
            }
            recisaoPeriodo.setRubricas1200(rubricas1200);
            recisaoPeriodo.setRubricas1210(rubricas1210);
        }
    }

}
