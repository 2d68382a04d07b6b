/*
 * Turns production notices into accounting entries collected in a LoteContabil. The public method
 * that takes an IntegracaoComProducaoItem reuses or creates the item's batch and fills its header.
 * It then branches on the integration type: cost-analysis mode posts material and in-process cost
 * and indirect cost as separate entries, while the other mode posts grade cost minus other costs;
 * both modes post each other-cost row against its source document's account. Per-item entries pass
 * through gerarLancamentos, which merges entries with matching accounts and history unless
 * analytic mode is on, and non-analytic batches are merged again by account pair alone. The
 * overload taking an IntegracaoComunicadoProducao builds a separate balance-transfer batch from
 * the integration's cost analysis, moving each account's final value to or from the transitional
 * account.
 */
package selverio.service.impl.integracaocomunicadoproducao;

import com.google.common.base.Objects;
import com.touchcomp.basementor.constants.enums.integracaocomunicadoprod.ConstEnumIntegracaoComunicadoProd;
import com.touchcomp.basementor.model.vo.AnaliseCustoCelProdRateio;
import com.touchcomp.basementor.model.vo.AnaliseCustoPlanoConta;
import com.touchcomp.basementor.model.vo.AnaliseCustoPlanoContaCel;
import com.touchcomp.basementor.model.vo.ComunicadoProducao;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GradeItemComunicadoProducao;
import com.touchcomp.basementor.model.vo.IntegracaoComProducaoItem;
import com.touchcomp.basementor.model.vo.IntegracaoComunicadoProducao;
import com.touchcomp.basementor.model.vo.ItemComProdOutrosCustos;
import com.touchcomp.basementor.model.vo.ItemComunicadoProducao;
import com.touchcomp.basementor.model.vo.Lancamento;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.PlanoConta;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.stream.DoubleStream;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.utilities.CoreUtilityFactory;

import org.hibernate.Query;
import org.hibernate.Session;

public class UtilityIntegracaoComunicadoProducao {

    /**
     * The two production history texts are equal. So a main entry and an other-cost entry with the
     * same account pair share a history and can be merged by gerarLancamentos.
     */
    private String HISTORICO_CONT_PRODUCAO = "Integracao de comunicados de producao nesta data.";
    private String HISTORICO_CONT_PRODUCAO_OUTROS_CUSTOS = "Integracao de comunicados de producao nesta data.";
    private String HISTORICO_TRANSFERENCIA_SALDOS_CUSTOS = "Vr. custos transferidos nesta data, conf. analise de custos.";

    /**
     * Returns a raw list of the company's notices whose dataEntradaSaida falls inside the
     * inclusive range. It uses the current Hibernate session. setDate binds the bounds as
     * date-only values, and distinct drops repeated rows.
     */
    public List buscarComunicadosProducaoPorPeriodo(Date dataInicial, Date dataFinal, Empresa empresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        String q = "select distinct c "
                + " from ComunicadoProducao c "
                + " where  c.dataEntradaSaida between :dataInicial and :dataFinal "
                + " and  c.empresa = :empresa";
        Query query = s.createQuery(q);
        query.setDate("dataInicial", dataInicial);
        query.setDate("dataFinal", dataFinal);
        query.setEntity("empresa", empresa);
        return query.list();
    }

    /**
     * Returns the filled batch, or null when the batch is new and received no entries. Non-fatal
     * messages from cost-analysis mode are appended to erros. An ExceptionService from the helpers
     * propagates and stops the whole batch.
     */
    public LoteContabil gerarLancamentosContabeisComunicadoProducao(
            IntegracaoComProducaoItem item,
            Boolean gerarLancAnalitico,
            StringBuilder erros) throws ExceptionService {
        LoteContabil lote = item.getLoteContabil();
        // A new batch is linked to the item right away, so the item refers to it even when no
        // entries are produced.
        if (lote == null) {/*Sem lote de integração contabil: cria um novo*/
            lote = new LoteContabil();
            item.setLoteContabil(lote);
        } else {/*Reprocessamento da Integração*/
            // Clearing on reprocessing keeps a rerun from doubling the entries, while the batch
            // keeps its identity.
            lote.getLancamentos().clear();
        }
        // The batch date must be set before the helpers run, because each new entry copies its
        // date from the batch.
        lote.setDataCadastro(new Date());
        lote.setEmpresa(item.getIntegracaoComunicadoProd().getEmpresa());
        lote.setIndicador(0);
        lote.setDataLote(item.getDataLote());
        // Only cost-analysis integrations pass the transitional account and the error collector
        // down.
        if (item.getIntegracaoComunicadoProd().getTipoIntegracao() == ConstEnumIntegracaoComunicadoProd.INTEGRACAO_ANALISE_CUSTOS.value) {
            getLancamentosComunicadoProducaoAnaCusto(
                    item,
                    lote,
                    item.getIntegracaoComunicadoProd().getPlanoContaTransitoria(),
                    gerarLancAnalitico,
                    item.getIntegracaoComunicadoProd().getEmpresa(),
                    erros
            );
        } else {
            getLancamentosComunicadoProducao(
                    item,
                    lote,
                    gerarLancAnalitico,
                    item.getIntegracaoComunicadoProd().getEmpresa());
        }
        // A batch that already has an identifier is returned even when empty, so a reprocessed
        // batch whose entries all vanished still reaches the caller. A new empty batch gives null.
        if (lote.getIdentificador() != null || (lote.getLancamentos() != null && (!lote.getLancamentos().isEmpty()))) {
            // The flag is unboxed here and in the helpers, so it must be non-null. In summary
            // mode, the batch is merged a second time, this time ignoring history.
            if (gerarLancAnalitico == false) {
                /*realiza a aglutinaçao dos lancamentos*/
                aglutinarLancamentos(lote);
            }
            return lote;
        }
        return null;
    }

    /**
     * Handles each item of each notice that is own stock (type 1) and flagged accountable (1).
     * Items with a null contabilizavel are skipped. For example, a grade cost of 40 with other
     * costs of 15 gives a main entry of 25 between the item's accounts, plus other-cost entries
     * totalling 15 debited to the item's debit account.
     */
    private void getLancamentosComunicadoProducao(
            IntegracaoComProducaoItem item,
            LoteContabil lote,
            Boolean gerarLancAnalitico,
            Empresa empresa) throws ExceptionService {
        for (ComunicadoProducao vo : item.getComunicadosProducao()) {
            for (Object objItemRequisicoes : vo.getItemComunicadoProducao()) {
                ItemComunicadoProducao itemComunicado = (ItemComunicadoProducao) objItemRequisicoes;
                // The stock centre and its type must be non-null for every item, since they are
                // read before any other check.
                if ((itemComunicado.getCentroEstoque().getTipoEstProprioTerceiros().shortValue() == 1)
                        && (itemComunicado.getContabilizavel() != null && itemComunicado.getContabilizavel().shortValue() == 1)) {/*Se o item for do Centro de Estoque (Proprio) e for para contabilizar (contab.=1)*/
                    Double valor = getValorCustoGrade(itemComunicado);
                    Double valorTotOutrosCustos = getValorOutrosCustos(itemComunicado);
                    // The error is raised only when both accounts are missing. An item with one
                    // account passes, and its entry gets a null on the other side.
                    if ((itemComunicado.getPlanoContaCred() == null) && (itemComunicado.getPlanoContaDeb() == null)) {
                        throw new ExceptionService("Erro para Contabilizar o Comunicado Produção: " + vo.getIdentificador() + " \n Item: " + itemComunicado.getProduto().getNome().toUpperCase() + "\n Verifique as contas e o Valor do Item.");
                    }
                    String hist = this.HISTORICO_CONT_PRODUCAO;
                    // The analytic history appends the notice identifier and the product's string
                    // form.
                    if (gerarLancAnalitico) {
                        hist += " Com.: " + itemComunicado.getComunicadoProducao().getIdentificador() + " Prod.: " + itemComunicado.getProduto();
                    }
                    // The difference is not checked, so it can be zero or negative when other
                    // costs reach or exceed the grade cost.
                    gerarLancamentos(lote, valor - valorTotOutrosCustos, itemComunicado.getPlanoContaCred(), itemComunicado.getPlanoContaDeb(), hist, gerarLancAnalitico, empresa);
                    gerarLancOutrosCustos(valorTotOutrosCustos, itemComunicado, lote, gerarLancAnalitico, empresa);
                }
            }
        }
    }

    /**
     * Searches the batch for an entry with the same debit account, credit account and history,
     * using null-tolerant equality from Guava's Objects.equal. In summary mode a match absorbs the
     * value: entries of 25 and 10 with the same accounts and history become one entry of 35. In
     * analytic mode a new entry is always added.
     */
    private void gerarLancamentos(
            LoteContabil lote,
            Double valor,
            PlanoConta planoContaCred,
            PlanoConta planoContaDeb,
            String historico,
            Boolean gerarLancAnalitico,
            Empresa empresa) {
        Optional<Lancamento> found = lote.getLancamentos().stream()
                .filter(l -> Objects.equal(planoContaDeb, l.getPlanoContaDeb()))
                .filter(l -> Objects.equal(planoContaCred, l.getPlanoContaCred()))
                .filter(l -> Objects.equal(historico, l.getHistorico()))
                .findFirst();
        if (found.isPresent() && !gerarLancAnalitico) {
            // The matched entry's value must be non-null for this addition.
            found.get().setValor(found.get().getValor() + valor);
        } else {
            Lancamento lancamento = new Lancamento();
            // Each new entry takes its cost centre from the company data and its date from the
            // batch date set earlier.
            lancamento.setCentroResultadoContFin(empresa.getEmpresaDados().getCentroResultadoContFin());
            lancamento.setLoteContabil(lote);
            lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
            lancamento.setGerado((short) 1);
            lancamento.setPlanoContaCred(planoContaCred);
            lancamento.setPlanoContaDeb(planoContaDeb);
            lancamento.setHistorico(null);
            lancamento.setDataCadastro(new Date());
            lancamento.setValor(valor);
            lancamento.setHistorico(historico);
            lote.getLancamentos().add(lancamento);
        }
    }

    private Double getValorCustoGrade(ItemComunicadoProducao itemComunicado) {
        double valorCusto = 0.0;
        for (GradeItemComunicadoProducao g : itemComunicado.getGradeItemComunicadoProducao()) {
            Double vlrUnit = g.getValorUnitario();
            Double qtd = g.getQuantidade();
            // A null price or quantity counts as zero, so that row adds nothing instead of
            // failing.
            vlrUnit = (vlrUnit == null ? 0.0 : vlrUnit);
            qtd = (qtd == null ? 0.0 : qtd);
            valorCusto += (vlrUnit * qtd);
        }
        // The grade cost is the sum over all grade rows. For example, rows 10×2 and
        // 5×4 give 20+20 = 40. An empty grade list gives 0.0.
        return valorCusto;
    }

    /**
     * Cost-analysis mode posts the other costs first. It then posts raw material plus in-process
     * cost between the item's accounts, and then indirect cost credited to the transitional
     * account. A non-positive value adds a message to erros instead of an entry. For example,
     * material 30 and in-process 10 give an entry of 40, while an indirect cost of 0 only logs a
     * message.
     */
    private void getLancamentosComunicadoProducaoAnaCusto(
            IntegracaoComProducaoItem item,
            LoteContabil lote,
            PlanoConta pcTransitoria,
            Boolean gerarLancAnalitico,
            Empresa empresa,
            StringBuilder erros) throws ExceptionService {
        System.out.println("teste");
        for (ComunicadoProducao vo : item.getComunicadosProducao()) {
            for (Object objItemRequisicoes : vo.getItemComunicadoProducao()) {
                ItemComunicadoProducao itemComunicado = (ItemComunicadoProducao) objItemRequisicoes;
                if ((itemComunicado.getCentroEstoque().getTipoEstProprioTerceiros().shortValue() == 1)
                        && (itemComunicado.getContabilizavel() != null && itemComunicado.getContabilizavel().shortValue() == 1)) {/*Se o item for do Centro de Estoque (Proprio) e for para contabilizar (contab.=1)*/
                    if ((itemComunicado.getPlanoContaCred() == null) && (itemComunicado.getPlanoContaDeb() == null)) {
                        throw new ExceptionService("Erro para Contabilizar o Comunicado Produção: " + vo.getIdentificador() + " \n Item: " + itemComunicado.getProduto().getNome().toUpperCase() + "\n Verifique as contas e o Valor do Item.");
                    }
                    Double vlrTotalOutrosCustos = getValorOutrosCustos(itemComunicado);
                    gerarLancOutrosCustos(vlrTotalOutrosCustos, itemComunicado, lote, gerarLancAnalitico, empresa);

                    String hist = this.HISTORICO_CONT_PRODUCAO;
                    if (gerarLancAnalitico) {
                        hist += " Com.: " + itemComunicado.getComunicadoProducao().getIdentificador() + " Prod.: " + itemComunicado.getProduto();
                    }

                    // Unlike the other mode, the value comes from the item's stored cost fields
                    // rather than from its grade rows.
                    double valor = itemComunicado.getValorCustoMatPrima() + itemComunicado.getValorCustoEmProcesso();
                    if (valor > 0) {
                        gerarLancamentos(lote, valor, itemComunicado.getPlanoContaCred(), itemComunicado.getPlanoContaDeb(), hist, gerarLancAnalitico, empresa);
                    } else {
                        erros.append("Não foi gerado o Lançamento da entrada do material em estoque para o item: "
                                + itemComunicado.getIdentificador()
                                + " do Comunicado: "
                                + vo.getIdentificador().toString()
                                + "\n"
                        );
                    }

                    // The indirect cost is credited to the transitional account, which the
                    // transfer batch debits when a cost-analysis account has a positive final
                    // value.
                    valor = itemComunicado.getValorCustoIndireto();
                    if (valor > 0) {
                        gerarLancamentos(lote, valor, pcTransitoria, itemComunicado.getPlanoContaDeb(), hist, gerarLancAnalitico, empresa);
                    } else {
                        erros.append("Não foi gerado o Lançamento dos custos indiretos para o item: "
                                + itemComunicado.getIdentificador()
                                + " do Comunicado: "
                                + vo.getIdentificador().toString()
                                + "\n"
                        );
                    }
                }
            }
        }
    }

    /**
     * Builds the balance-transfer batch. The batch is dated at the integration's start date and
     * filled first with per-account lines, then with per-cell lines. It is stored back on the
     * integration at the end. Entries are appended directly and never merged.
     */
    public void gerarLancamentosContabeisComunicadoProducao(IntegracaoComunicadoProducao integracao) {
        /*Gera o lote de transferencia de saldos conforme a analise de custos da integracao*/
        LoteContabil lote = integracao.getLoteTransferenciaCustos();
        if (lote == null) {/*Sem lote de integração contabil: cria um novo*/
            lote = new LoteContabil();
        } else {/*Reprocessamento da Integração*/

            // Clearing the old entries lets reprocessing rebuild the transfer without duplicates.
            lote.getLancamentos().clear();
        }
        lote.setDataCadastro(new Date());
        lote.setEmpresa(integracao.getEmpresa());
        lote.setIndicador(0);
        // Both helpers copy this date into every entry, so it has to be set before they run.
        lote.setDataLote(integracao.getDataInicial());
        adicionarLancAnaliseCusto(lote, integracao);
        adicionarLancAnaliseCustoPorCelula(lote, integracao);
        integracao.setLoteTransferenciaCustos(lote);
    }

    /**
     * Sums the values of the item's other-cost rows. An item with no rows yields 0.0.
     */
    private Double getValorOutrosCustos(ItemComunicadoProducao itemComunicado) {
        DoubleStream valorItem = itemComunicado
                .getItensOutrosCustos()
                .stream()
                .mapToDouble(i -> i.getValor());
        return valorItem.sum();
    }

    /**
     * For each other-cost row, the credit account comes from the first source present, checked in
     * this order: the third-party invoice item's debit account, the own invoice item's debit
     * account, or the RPS account from the plan-account utility. The value is debited to the
     * item's debit account.
     */
    private void gerarLancOutrosCustos(
            Double valorOutrosCustos,
            ItemComunicadoProducao itemComunicado,
            LoteContabil lote,
            Boolean gerarLancAnalitico,
            Empresa empresa) throws ExceptionService {
        for (ItemComProdOutrosCustos item : itemComunicado.getItensOutrosCustos()) {
            PlanoConta pcCred = null;
            if (item.getGradeItemNFTerceirosOrigem() != null) {
                pcCred = item.getGradeItemNFTerceirosOrigem().getItemNotaTerceiros().getPlanoContaDeb();
            } else if (item.getGradeItemNFPropriaOrigem() != null) {
                pcCred = item.getGradeItemNFPropriaOrigem().getItemNotaFiscalPropria().getPlanoContaDeb();
            } else if (item.getRpsOrigem() != null) {
                pcCred = CoreUtilityFactory.getUtilityPlanoConta().getPlanoContaDebitoRPS(item.getRpsOrigem().getModeloRps(), item.getRpsOrigem().getUnidadeTomPrestRPS());
            }
            // This check covers both a row with no source and a source without an account. The
            // exception aborts the whole batch generation.
            if (pcCred == null) {
                throw new ExceptionService(
                        "Documento sem conta contábil de débito. "
                        + "Verifique o comunicado " + itemComunicado.getComunicadoProducao().getIdentificador()
                );
            }
            String hist = HISTORICO_CONT_PRODUCAO_OUTROS_CUSTOS;
            if (gerarLancAnalitico) {
                hist += " Com.: " + itemComunicado.getComunicadoProducao().getIdentificador() + " Prod.: " + itemComunicado.getProduto();
            }
            gerarLancamentos(lote, item.getValor(), pcCred, itemComunicado.getPlanoContaDeb(), hist, gerarLancAnalitico, empresa);
        }
    }

    /**
     * Merges entries by credit and debit account only, ignoring history. The first entry of each
     * pair is kept and absorbs the later ones. For example, A→B 25 with history X and A→B 10 with
     * history Y become one entry of 35 with history X. The copy lets the loop run while the batch
     * list is rebuilt.
     */
    private void aglutinarLancamentos(LoteContabil lote) {
        List<Lancamento> lancamentos = new LinkedList<>(lote.getLancamentos());
        List<Lancamento> temp = new LinkedList<>();
        for (Lancamento lanc : lancamentos) {
            Optional<Lancamento> found = temp.stream()
                    .filter(l -> Objects.equal(l.getPlanoContaCred(), lanc.getPlanoContaCred()))
                    .filter(l -> Objects.equal(l.getPlanoContaDeb(), lanc.getPlanoContaDeb()))
                    .findFirst();
            if (found.isPresent()) {
                found.get().setValor(lanc.getValor() + found.get().getValor());
            } else {
                temp.add(lanc);
            }
        }
        // The batch's own collection is refilled in place rather than replaced.
        lote.getLancamentos().clear();
        lote.getLancamentos().addAll(temp);
    }

    /**
     * For each account in the cost analysis, a positive final value credits that account and
     * debits the transitional account, and a negative value reverses the sides. A zero value adds
     * nothing. For example, -50 gives a debit of 50 to the account and a credit of 50 to the
     * transitional account.
     */
    private void adicionarLancAnaliseCusto(
            LoteContabil lote,
            IntegracaoComunicadoProducao integracao
    ) {
        for (AnaliseCustoPlanoConta analiseCustoPlanoConta : integracao.getAnaliseCustoProducao().getAnaliseCustoPlanoConta()) {
            Lancamento lancamento = new Lancamento();

            lancamento.setLoteContabil(lote);
            lancamento.setCentroResultadoContFin(integracao.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
            lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
            lancamento.setGerado((short) 1);

            lancamento.setHistorico(null);
            lancamento.setDataCadastro(new Date());
            lancamento.setHistorico(HISTORICO_TRANSFERENCIA_SALDOS_CUSTOS);
            // The value is stored as an absolute amount, because the direction is carried by which
            // side each account takes.
            lancamento.setValor(Math.abs(analiseCustoPlanoConta.getValorConsiderarFinal()));
            if (analiseCustoPlanoConta.getValorConsiderarFinal() > 0) {
                /*Crédito na conta de origem*/
                lancamento.setPlanoContaCred(analiseCustoPlanoConta.getPlanoConta());
                /*Debito na conta de destino*/
                lancamento.setPlanoContaDeb(integracao.getPlanoContaTransitoria());
                lote.getLancamentos().add(lancamento);
            } else if (analiseCustoPlanoConta.getValorConsiderarFinal() < 0) {
                /*Debito na conta de origem*/
                lancamento.setPlanoContaDeb(analiseCustoPlanoConta.getPlanoConta());
                /*Credito na conta de Destino*/
                lancamento.setPlanoContaCred(integracao.getPlanoContaTransitoria());
                lote.getLancamentos().add(lancamento);
            }
        }
    }

    /**
     * Applies the same sign rule as the per-account lines to each account of each cell allocation.
     * All per-cell entries share the transfer history text, and none of them is merged.
     */
    private void adicionarLancAnaliseCustoPorCelula(
            LoteContabil lote,
            IntegracaoComunicadoProducao integracao
    ) {
        for (AnaliseCustoCelProdRateio anaCel : integracao.getAnaliseCustoProducao().getAnaliseCustoCelProdRateio()) {
            for (AnaliseCustoPlanoContaCel analiseCustoPlanoConta : anaCel.getPlanosConta()) {
                Lancamento lancamento = new Lancamento();

                lancamento.setLoteContabil(lote);
                lancamento.setCentroResultadoContFin(integracao.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
                lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
                lancamento.setGerado((short) 1);

                lancamento.setHistorico(null);
                lancamento.setDataCadastro(new Date());
                lancamento.setHistorico(HISTORICO_TRANSFERENCIA_SALDOS_CUSTOS);
                lancamento.setValor(Math.abs(analiseCustoPlanoConta.getValorConsiderarFinal()));
                if (analiseCustoPlanoConta.getValorConsiderarFinal() > 0) {
                    /*Crédito na conta de origem*/
                    lancamento.setPlanoContaCred(analiseCustoPlanoConta.getPlanoConta());
                    /*Debito na conta de destino*/
                    lancamento.setPlanoContaDeb(integracao.getPlanoContaTransitoria());
                    lote.getLancamentos().add(lancamento);
                } else if (analiseCustoPlanoConta.getValorConsiderarFinal() < 0) {
                    /*Debito na conta de origem*/
                    lancamento.setPlanoContaDeb(analiseCustoPlanoConta.getPlanoConta());
                    /*Credito na conta de Destino*/
                    lancamento.setPlanoContaCred(integracao.getPlanoContaTransitoria());
                    lote.getLancamentos().add(lancamento);
                }
            }
        }
    }
}
