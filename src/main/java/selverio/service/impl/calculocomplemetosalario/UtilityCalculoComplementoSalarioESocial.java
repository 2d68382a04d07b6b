/*
 * Computes complementary payroll amounts for eSocial. calcularComplementoSalarioEsocial collects,
 * per payment and event, the monthly payroll item values in a period as row maps.
 * calcularImpostoFolhaComplementarEsocial loads the INSS and IRRF tables valid on the payment date
 * and, for each FolhaComplementarPeriodo, writes bases, rates, tax values and totals back through
 * its setters in a fixed order: INSS before IRRF, because the IRRF base subtracts the INSS value.
 * The two find methods put prior-month payroll sums into a caller's map, and all queries run on
 * the shared session from CoreBdUtil.
 */
package selverio.service.impl.calculocomplemetosalario;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.FolhaComplementarPeriodo;
import com.touchcomp.basementor.model.vo.FolhaComplementarPeriodoItem;
import com.touchcomp.basementor.model.vo.ItemComplementoSalarioEvento;
import com.touchcomp.basementor.model.vo.ItemTabelaINSS;
import com.touchcomp.basementor.model.vo.ItemTabelaIRRF;
import com.touchcomp.basementor.model.vo.PagamentoFolhaCompColaborador;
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
 * Holds no fields, so its only shared state is the Hibernate session and the
 * FolhaComplementarPeriodo objects passed in and mutated.
 */
public class UtilityCalculoComplementoSalarioESocial {

    /**
     * Runs one query per pair of payment and event, so 3 payments and 4 events give 12 queries; an
     * empty list on either side returns an empty list. Each element is a HashMap with the query
     * aliases ID_EVENTO, PERIODO, NR_DEP_IRRF and VALOR, plus TP_EVENTO and PAGAMENTO added below.
     */
    public List calcularComplementoSalarioEsocial(List<PagamentoFolhaCompColaborador> pagamentos, List<ItemComplementoSalarioEvento> eventos, Date periodoInicial, Date periodoFinal) throws ExceptionService {
        //LISTA OS EVENTOS E OS VALORES DA FOLHA
        List<HashMap> lista = new ArrayList<HashMap>();
        for (PagamentoFolhaCompColaborador pagamento : pagamentos) {
            for (ItemComplementoSalarioEvento evento : eventos) {
                TipoCalculoEvento tipoC = evento.getTipoCalculo();
                String hql = " select item.eventoColaborador.tipoCalculoEvento.identificador as ID_EVENTO, "
                        + " item.movimentoFolha.aberturaPeriodo.periodoApuracao as PERIODO, "
                        + " item.movimentoFolha.nrDepIrrf as NR_DEP_IRRF, "
                        + " item.valor as VALOR "
                        + " from ItemMovimentoFolha item "
                        + " where "
                        + " item.movimentoFolha.aberturaPeriodo.periodoApuracao between :periodoInicial and :periodoFinal "
                        + " and "
                        + " item.movimentoFolha.colaborador = :colaborador "
                        + " and "
                        + " item.eventoColaborador.tipoCalculoEvento = :tp "
                        + " and "
                        + " item.movimentoFolha.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaPagamento ";

                // Both bounds are bound with setDate and used in a between, so a period equal to
                // either bound is included; tipoFolha is fixed to 0 for every query.
                List retorno = CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("colaborador", pagamento.getColaborador()).setDate("periodoInicial", periodoInicial).setEntity("tp", tipoC).setDate("periodoFinal", periodoFinal).setShort("folhaPagamento", (short) 0).setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).list();
                for (Object object : retorno) {
                    HashMap h = (HashMap) object;
                    Long idEvento = (Long) h.get("ID_EVENTO");
                    // Resolves the event type from its identifier once per returned row, so the
                    // map carries the entity alongside the raw ID_EVENTO.
                    TipoCalculoEvento tp = (TipoCalculoEvento) CoreService.simpleFindByCriteriaUniqueResult(CoreDAOFactory.getInstance().getDAOTipoCalculoEvento(), "identificador", idEvento, 0);
                    h.put("TP_EVENTO", tp);
                    h.put("PAGAMENTO", pagamento);
                    lista.add(h);
                }
            }
        }
        return lista;
    }

    //Realiza o calculo de INSS, IRRF e FGTS da Folha Complementar Periodo
    public List calcularImpostoFolhaComplementarEsocial(List lista, Date dataPagamento) throws ExceptionService {


        // Both tables are looked up once, by dataPagamento, before any folha is touched, so a
        // missing table throws with no object modified.
        TabelaINSS tabelaInss = getTabelaInss(dataPagamento);
        if (tabelaInss == null) {
            throw new ExceptionService("Tabela de Inss não encontrada.");
        }

        TabelaIRRF tabelaIrrf = getTabelaIrrf(dataPagamento);
        if (tabelaIrrf == null) {
            throw new ExceptionService("Tabela de Irrf não encontrada.");
        }

        // Each element must be a PagamentoFolhaCompColaborador, or the cast fails; the same list
        // is returned, with its folhas updated in place.
        for (Object object : lista) {
            PagamentoFolhaCompColaborador pag = (PagamentoFolhaCompColaborador) object;
            // The order below is required: calcularValorIrrf reads vrInss and overwrites baseIrrf,
            // and calcularLiquido reads both vrInss and vrIrrf, so each step must run once and
            // after the ones before it.
            for (FolhaComplementarPeriodo folhaComp : pag.getFolhaComplementares()) {
                //Calcular Base de INSS
                getBaseInss(folhaComp);
                //Calcular valor INSS
                calcularValorInss(folhaComp, tabelaInss);
                //Calcular Base IRRF
                getBaseIrrf(folhaComp);
                //Calcular Valor IRRF
                calcularValorIrrf(folhaComp, tabelaIrrf);
                //Calcular Base FGTS
                getBaseFgts(folhaComp);
                //Calcular FGTS
                calcularFgts(folhaComp);

                //TOTAL DE PROVENTOS DE DESCONTOS E VALOR LIQUIDO
                calcularLiquido(folhaComp);
            }
        }
        return lista;
    }

    /**
     * The FGTS base is the FGTS-incident proventos minus the FGTS-incident descontos; for example,
     * provento items of 1000 and a desconto of 200 give 800. Items of any other tipoEvento are
     * skipped.
     */
    private void getBaseFgts(FolhaComplementarPeriodo folhaComp) {
        Double baseFgtsProvento = 0D;
        Double baseFgtsDesconto = 0D;
        for (FolhaComplementarPeriodoItem item : folhaComp.getFolhaComplementarPeriodoItem()) {
            /**
             * BASE FGTS DE PROVENTOS
             */
            if (isIncidenciaFgts(item.getTipoCalculoEvento())
                    && item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 0)) {
                baseFgtsProvento += item.getValorComplemento();
            } /**
             * BASE FGTS DE DESCONTOS
             */
            else if (isIncidenciaFgts(item.getTipoCalculoEvento())
                    && item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 1)) {
                baseFgtsDesconto += item.getValorComplemento();
            }
        }
        folhaComp.setBaseFgts(baseFgtsProvento - baseFgtsDesconto);
    }

    // The eSocial FGTS incidence of the rubric: monthly "11", 13th salary "12" or termination "21".
    private boolean isIncidenciaFgts(TipoCalculoEvento tp) {
        // A rubric without an FGTS code counts as no incidence, so its items never enter the FGTS
        // base.
        String codigo = tp.getEsocRubricaFgts() != null ? tp.getEsocRubricaFgts().getCodigo() : null;
        return "11".equals(codigo) || "12".equals(codigo) || "21".equals(codigo);
    }

    private void calcularFgts(FolhaComplementarPeriodo folhaComp) {
        // 8% of the base, truncated to cents: a base of 1234.56 gives 98.7648 and then 98.76.
        folhaComp.setVrFgts(getTruncarValor((folhaComp.getBaseFgts() * 8) / 100));
    }

    /**
     * Expects getBaseIrrf and calcularValorInss to have run already. The taxable total is the
     * current base plus the previous base, minus the INSS value, minus the per-dependent deduction
     * times the dependent count. For example, 3000 + 1000 − 300 − 2 × 200 gives 3300. The 13th
     * salary uses the same dependent deduction.
     */
    private void calcularValorIrrf(FolhaComplementarPeriodo folhaComp, TabelaIRRF tabelaIrrf) {
        Double totalBaseIrrf = 0D;
        Double totalBaseIrrfDec = 0D;
        Double aliquotaIrrf = 0D;
        Double vrDeducao = 0D;
        Double vrDependente = tabelaIrrf.getVrDeducaoPorDependente();//Valor passado da tabela
        totalBaseIrrf = (folhaComp.getBaseIrrf() + folhaComp.getBaseIrrfAnterior()) - folhaComp.getVrInss() - (vrDependente * folhaComp.getNrDepIrrf().shortValue());
        totalBaseIrrfDec = (folhaComp.getBaseIrrfDec() + folhaComp.getBaseIrrfDecAnterior()) - folhaComp.getVrInssDec() - (vrDependente * folhaComp.getNrDepIrrf().shortValue());

        // Picks the first band whose valorAte is strictly above the total, so the result depends
        // on the order the table returns its items. If no band matches, the rate and deduction
        // stay 0.
        for (Object o : tabelaIrrf.getItensTabela()) {
            ItemTabelaIRRF i = (ItemTabelaIRRF) o;
            if (i.getValorAte() > totalBaseIrrf) {
                aliquotaIrrf = i.getAliquota().doubleValue();
                vrDeducao = i.getVrDeducao().doubleValue();
                break;
            }
        }

        // Overwrites the stored base with the net total, which already includes the previous base,
        // so a second run on the same folha would add the previous base again.
        folhaComp.setBaseIrrf(totalBaseIrrf);
        folhaComp.setAliquotaIrrf(aliquotaIrrf);
        // Tax on the whole total, truncated, minus the tax already withheld and the band
        // deduction. For example, 4000 at 15% is 600.00, minus 100 already withheld and a
        // deduction of 350, gives 150.00.
        Double vlrIrrf = getTruncarValor(((folhaComp.getBaseIrrf() * aliquotaIrrf) / 100)) - folhaComp.getVrIrrfAnterior() - vrDeducao;
        if (vlrIrrf < 0) {
            vlrIrrf = 0D;
        }
        folhaComp.setVrIrrf(vlrIrrf);

        // Resets the rate and deduction so that a 13th-salary total matching no band does not
        // inherit the monthly band.
        aliquotaIrrf = 0D;
        vrDeducao = 0D;

        for (Object o : tabelaIrrf.getItensTabela()) {
            ItemTabelaIRRF i = (ItemTabelaIRRF) o;
            if (i.getValorAte() > totalBaseIrrfDec) {
                aliquotaIrrf = i.getAliquota().doubleValue();
                vrDeducao = i.getVrDeducao().doubleValue();
                break;
            }
        }

        folhaComp.setBaseIrrfDec(totalBaseIrrfDec);
        folhaComp.setAliquotaIrrfDec(aliquotaIrrf);
        Double vlrIrrfDec = (getTruncarValor((folhaComp.getBaseIrrfDec() * aliquotaIrrf) / 100)) - folhaComp.getVrIrrfDecAnterior() - vrDeducao;
        if (vlrIrrfDec < 0) {
            vlrIrrfDec = 0D;
        }
        folhaComp.setVrIrrfDec(vlrIrrfDec);
    }

    /**
     * The 13th-salary branches are tested first, so an item whose calculation has tipoFolha 2
     * never falls into the monthly branches. Items without incidenciaIrrf 1, or with a tipoEvento
     * other than 0 or 1, are ignored.
     */
    private void getBaseIrrf(FolhaComplementarPeriodo folhaComp) {
        Double baseIrrfProvento = 0D;
        Double baseIrrfDesconto = 0D;
        Double baseIrrfDecProvento = 0D;
        Double baseIrrfDecDesconto = 0D;
        for (FolhaComplementarPeriodoItem item : folhaComp.getFolhaComplementarPeriodoItem()) {
            /**
             * BASE IRRF DE 13 SALÁRIO PROVENTOS
             */
            if (item.getTipoCalculoEvento().getIncidenciaIrrf().equals((short) 1)//COM INCIDENCIA IRRF
                    && item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 0)//SE FOR PROVENTO
                    && item.getTipoCalculoEvento().getTipoCalculo().getTipoFolha().equals((short) 2)) {//SE FOR CALCULO DE 13º SALARIO
                baseIrrfDecProvento += item.getValorComplemento();
            } /**
             * BASE IRRF DE DESCONTOS 13 SALÁRIO
             */
            else if (item.getTipoCalculoEvento().getIncidenciaIrrf().equals((short) 1)
                    && item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 1)
                    && item.getTipoCalculoEvento().getTipoCalculo().getTipoFolha().equals((short) 2)) {
                baseIrrfDecDesconto += item.getValorComplemento();
            } /**
             * BASE IRRF DE PROVENTOS FOLHA PAGAMENTO(MES)
             */
            else if (item.getTipoCalculoEvento().getIncidenciaIrrf().equals((short) 1)
                    && item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 0)) {
                baseIrrfProvento += item.getValorComplemento();
            } /**
             * BASE IRRF DE DESCONTOS FOLHA PAGAMENTO(MES)
             */
            else if (item.getTipoCalculoEvento().getIncidenciaIrrf().equals((short) 1)
                    && item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 1)) {
                baseIrrfDesconto += item.getValorComplemento();
            }
        }
        folhaComp.setBaseIrrf(baseIrrfProvento - baseIrrfDesconto);
        folhaComp.setBaseIrrfDec(baseIrrfDecProvento - baseIrrfDecDesconto);
    }

    /**
     * Adds the previous base to the current one for both the monthly and the 13th-salary INSS.
     * Only the monthly total is capped at vrLimiteMaximoInss. A single rate is applied to the
     * whole total, and the INSS already paid is then subtracted.
     */
    private void calcularValorInss(FolhaComplementarPeriodo folhaComp, TabelaINSS tabelaInss) {
        Double baseTotalInss = 0D;
        Double baseTotalInssDec = 0D;
        Double aliquotaInss = 0D;
        baseTotalInss = folhaComp.getBaseInss() + folhaComp.getBaseInssAnterior();
        baseTotalInssDec = folhaComp.getBaseInssDec() + folhaComp.getBaseInssDecAnterior();

        if (baseTotalInss > tabelaInss.getVrLimiteMaximoInss()) {
            baseTotalInss = tabelaInss.getVrLimiteMaximoInss();
        }

        for (Object o : tabelaInss.getItensTabelaINSS()) {
            ItemTabelaINSS i = (ItemTabelaINSS) o;
            // Unlike the IRRF lookup, this comparison is inclusive, so a total exactly equal to a
            // band's valorAte takes that band.
            if (i.getValorAte() >= baseTotalInss) {
                aliquotaInss = i.getAliquotaInss().doubleValue();
                break;
            }
        }

        if (aliquotaInss.equals(0D)) {
            aliquotaInss = 11D;//ALIQUOTA PADRAO QUANDO NENHUMA FAIXA DA TABELA ATENDE
        }
        folhaComp.setAliquotaInss(aliquotaInss);
        // For example, 2000 current plus 1000 previous is 3000; at 12% that is 360.00, and with
        // 250 already paid the stored value is 110.00. Here the truncation is applied before the
        // previous value is subtracted.
        folhaComp.setVrInss(getTruncarValor((baseTotalInss * aliquotaInss) / 100) - folhaComp.getVrInssAnterior());

        // Reset so the 13th-salary lookup starts without the monthly rate and falls back to the
        // default when no band matches.
        aliquotaInss = 0D;

        for (Object o : tabelaInss.getItensTabelaINSS()) {
            ItemTabelaINSS i = (ItemTabelaINSS) o;
            if (i.getValorAte() >= baseTotalInssDec) {
                aliquotaInss = i.getAliquotaInss().doubleValue();
                break;
            }
        }

        if (aliquotaInss.equals(0D)) {
            aliquotaInss = 11D;//ALIQUOTA PADRAO QUANDO NENHUMA FAIXA DA TABELA ATENDE
        }
        folhaComp.setAliquotaInssDec(aliquotaInss);
        // In this line the previous 13th-salary INSS is subtracted inside the truncation.
        folhaComp.setVrInssDec(getTruncarValor(((baseTotalInssDec * aliquotaInss) / 100) - folhaComp.getVrInssdecAnterior()));
    }

    //TRUNCAR O VALOR PASSADO COM DUAS CASAS DECIMAIS USADO PARA TODOS OS CALCULOS
    private static Double getTruncarValor(Double valor) {
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 0.1 stays 0.1.
        // ROUND_DOWN moves toward zero, giving 12.349 to 12.34 and −12.349 to −12.34. A null
        // argument fails on unboxing.
        BigDecimal bd = BigDecimal.valueOf(valor);
        bd = bd.setScale(2, BigDecimal.ROUND_DOWN);
        return bd.doubleValue();
    }

    /**
     * Matches a table whose date range contains dataPagamento, with both ends inclusive; the
     * caller treats a null result as no table found.
     */
    private TabelaINSS getTabelaInss(Date dataPagamento) throws ExceptionService {
        BaseCriteria bc = BaseCriteria.create(CoreDAOFactory.getInstance().getDAOTabelaINSS().getVOClass());
        bc.and().lessEqual("dataInicial", dataPagamento);
        bc.and().greaterEqual("dataFinal", dataPagamento);
        return (TabelaINSS) CoreService.executeSearchUniqueResult(bc);
    }

    /**
     * Uses the same inclusive date-range match as getTabelaInss, for the IRRF table.
     */
    private TabelaIRRF getTabelaIrrf(Date dataPagamento) throws ExceptionService {
        BaseCriteria bc = BaseCriteria.create(CoreDAOFactory.getInstance().getDAOTabelaIRRF().getVOClass());
        bc.and().lessEqual("dataInicial", dataPagamento);
        bc.and().greaterEqual("dataFinal", dataPagamento);
        return (TabelaIRRF) CoreService.executeSearchUniqueResult(bc);
    }

    /**
     * Splits incident items into four buckets, with the 13th-salary checks first so those items
     * never reach the monthly branches. Items without incidenciaInss 1 are ignored. Each base is
     * proventos minus descontos, so it can come out negative.
     */
    private void getBaseInss(FolhaComplementarPeriodo folhaComp) {
        Double baseInssProvento = 0D;
        Double baseInssDesconto = 0D;
        Double baseInssDecProvento = 0D;
        Double baseInssDecDesconto = 0D;
        for (FolhaComplementarPeriodoItem item : folhaComp.getFolhaComplementarPeriodoItem()) {
            /**
             * BASE INSS DE 13 SALÁRIO PROVENTOS
             */
            if (item.getTipoCalculoEvento().getIncidenciaInss().equals((short) 1)//COM INCIDENCIA INSS
                    && item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 0)//SE FOR PROVENTO
                    && item.getTipoCalculoEvento().getTipoCalculo().getTipoFolha().equals((short) 2)) {//SE FOR CALCULO DE 13º SALARIO
                baseInssDecProvento += item.getValorComplemento();
            } /**
             * BASE INSS DE 13 SALÁRIO DESCONTOS
             */
            else if (item.getTipoCalculoEvento().getIncidenciaInss().equals((short) 1)//COM INCIDENCIA INSS
                    && item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 1)//SE FOR DESCONTO
                    && item.getTipoCalculoEvento().getTipoCalculo().getTipoFolha().equals((short) 2)) {//SE FOR CALCULO DE 13º SALARIO
                baseInssDecDesconto += item.getValorComplemento();
            } /**
             * BASE INSS DE PROVENTOS FOLHA PAGAMENTO(MES)
             */
            else if (item.getTipoCalculoEvento().getIncidenciaInss().equals((short) 1)
                    && item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 0)) {
                baseInssProvento += item.getValorComplemento();
            } /**
             * BASE INSS DE DESCONTOS FOLHA PAGAMENTO(MES)
             */
            else if (item.getTipoCalculoEvento().getIncidenciaInss().equals((short) 1)
                    && item.getTipoCalculoEvento().getEvento().getTipoEvento().equals((short) 1)) {
                baseInssDesconto += item.getValorComplemento();
            }
        }
        folhaComp.setBaseInss(baseInssProvento - baseInssDesconto);
        folhaComp.setBaseInssDec(baseInssDecProvento - baseInssDecDesconto);
    }

    //Metodo responsavel por calcular o total de proventos e desconto e o valor liquido do complemento
    private void calcularLiquido(FolhaComplementarPeriodo folhaComp) {
        Double totalProventos = 0D;
        Double totalDescontos = 0D;
        Double liquido = 0D;
        // Descontos start from the monthly INSS and IRRF values only; vrInssDec and vrIrrfDec are
        // not added.
        totalDescontos = folhaComp.getVrInss() + folhaComp.getVrIrrf();

        // Items whose rubric type code is "1" add to proventos and those with "2" add to
        // descontos, while any other code is ignored. Each running total goes through
        // ToolFormatter.arrredondarNumero with 2 after every addition. For example, INSS 110, IRRF
        // 150, a provento of 1000 and a desconto item of 40 give 1000 − 300 = 700.
        for (FolhaComplementarPeriodoItem item : folhaComp.getFolhaComplementarPeriodoItem()) {
            if (item.getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("1")) {
                totalProventos += item.getValorComplemento();
                totalProventos = ToolFormatter.arrredondarNumero(totalProventos, 2);
            } else if (item.getTipoCalculoEvento().getEsocTipoRubrica().getCodigo().equals("2")) {
                totalDescontos += item.getValorComplemento();
                totalDescontos = ToolFormatter.arrredondarNumero(totalDescontos, 2);
            }
        }
        liquido = ToolFormatter.arrredondarNumero(totalProventos - totalDescontos, 2);
        folhaComp.setTotalProventos(totalProventos);
        folhaComp.setTotalDescontos(totalDescontos);
        folhaComp.setVlrLiquido(liquido);
    }

    /**
     * Sums the collaborator's MovimentoFolha rows whose payment date falls in the same year and
     * month as dataPagamento, leaving out rows with statusFolha code 3. The IRRF bases are the
     * INSS bases minus the INSS withheld, computed separately for salary and 13th salary. Coalesce
     * turns a month with no rows into zeros.
     */
    public void findValoresBasesIrrfPeriodo(Colaborador colaborador, Date dataPagamento, HashMap h) {
        //localiza as valores da folha do colaborador meses anteriores para efeito de calculo da complementar
        String hql = " select "
                + " coalesce(sum(mov.bcInssSalario),0) - coalesce(sum(mov.vrInssSalario),0) as BC_IRRF, "
                + " coalesce(sum(mov.vrIrrfSalario),0) as VLR_IRRF, "
                + " coalesce(sum(mov.bcInss13Sal),0) - coalesce(sum(mov.vrInss13Sal),0) as BC_IRRF_DEC, "
                + " coalesce(sum(mov.vrIrrf13Sal),0) as VLR_IRRF_DEC "
                + " from MovimentoFolha mov "
                + " where "
                + " mov.colaborador = :colaborador "
                + " and "
                + " extract(year from mov.aberturaPeriodo.dataPagamento) = :ano "
                + " and "
                + " extract(month from mov.aberturaPeriodo.dataPagamento) = :mes "
                + " and "
                + " mov.statusFolha.codigo != :rescisao ";

        // Year and month come from DateUtil and are compared with extract on the payment date, so
        // the day within the month does not matter.
        HashMap hh = (HashMap) CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setParameter("colaborador", colaborador)
                .setParameter("ano", DateUtil.yearFromDate(dataPagamento))
                .setParameter("mes", DateUtil.monthFromDate(dataPagamento))
                .setParameter("rescisao", (short) 3)
                .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).uniqueResult();
        // Only when a row comes back are the four keys written into h, which must be non-null;
        // otherwise h keeps whatever it held before.
        if (hh != null) {
            h.put("BC_IRRF", hh.get("BC_IRRF"));
            h.put("VLR_IRRF_DEC", hh.get("VLR_IRRF_DEC"));
            h.put("BC_IRRF_DEC", hh.get("BC_IRRF_DEC"));
            h.put("VLR_IRRF", hh.get("VLR_IRRF"));
        }
    }

    /**
     * Unlike the IRRF variant, this one matches on the month of periodoApuracao and keeps only
     * rows whose calculation has tipoFolha 0. The monthly INSS base and value add the vacation
     * amounts to the salary amounts, and the 13th-salary sums come from those same rows.
     */
    public void findValoresBasesInssPeriodo(Colaborador colaborador, Date periodoApuracao, HashMap h) {
        //localiza as valores da folha do colaborador meses anteriores para efeito de calculo da complementar
        String hql = " select "
                + " coalesce(sum(mov.bcInssSalario),0) + coalesce(sum(mov.bcInssFerias),0) as BC_INSS, "
                + " coalesce(sum(mov.vrInss13Sal),0) as VLR_INSS_DEC, "
                + " coalesce(sum(mov.bcInss13Sal),0)  as BC_INSS_DEC, "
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
                .setParameter("rescisao", (short) 3)
                .setParameter("folhaPagamento", (short) 0)
                .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).uniqueResult();
        // The four sums replace any values h already held under these keys, and are left untouched
        // when no row comes back.
        if (hh != null) {
            h.put("BC_INSS", hh.get("BC_INSS"));
            h.put("VLR_INSS_DEC", hh.get("VLR_INSS_DEC"));
            h.put("BC_INSS_DEC", hh.get("BC_INSS_DEC"));
            h.put("VLR_INSS", hh.get("VLR_INSS"));
        }
    }
}
