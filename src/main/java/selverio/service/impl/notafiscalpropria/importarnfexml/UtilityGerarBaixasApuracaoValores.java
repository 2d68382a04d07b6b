/*
 * Turns a cooperative value assessment into two settlement groups and returns them in a map: one
 * for payment titles (pagRec 0) and one for receipt titles. For items with a non-negative value,
 * every title with a positive saldo is settled in full. Items with a negative value first pay
 * their payment titles in full, then use that total to settle their receipt titles, smallest saldo
 * first. Each group holds one settlement form; getBaixasTitulo builds its BaixaTitulo list and
 * createBaixaRecebimentoPagamento later extends it, so the groups must exist before the negative
 * items are processed. Discount and interest of every baixa are recomputed against the group's
 * liquidation date.
 */
package selverio.service.impl.notafiscalpropria.importarnfexml;

import com.touchcomp.basementor.model.vo.ApuracaoValoresCooperados;
import com.touchcomp.basementor.model.vo.BaixaTitulo;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.GrupoDeBaixa;
import com.touchcomp.basementor.model.vo.GrupoDeBaixaFormas;
import com.touchcomp.basementor.model.vo.ItemApuracaoValoresCooperados;
import com.touchcomp.basementor.model.vo.ItemTituloApuracCooperado;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Titulo;

import contatocore.util.ContatoFormatUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.service.impl.financeiro.utility.UtilityFinanceiro;
import selverio.tools.DateUtil;
import selverio.utilities.CoreUtilityFactory;

public class UtilityGerarBaixasApuracaoValores {

    /**
     * Returns a map with keys BAIXA_PAGAMENTO and BAIXA_RECEBIMENTO. An item with value exactly
     * 0.0 takes the non-negative branch, and titles with saldo 0 or below get no baixa. Both
     * groups are built even when their title list is empty, so each key always maps to a group.
     */
    public HashMap gerarBaixaRecebimentoAndPagamento(ApuracaoValoresCooperados vo, OpcoesFinanceiras opcoesFinanceiras, EmpresaFinanceiro empresaFinanceira) {
        List<ItemTituloApuracCooperado> titulosBaixaPagamento = new ArrayList<ItemTituloApuracCooperado>();
        List<ItemTituloApuracCooperado> titulosBaixaRecebimento = new ArrayList<ItemTituloApuracCooperado>();
        List<GrupoDeBaixa> grupoBaixaRecebimento = new ArrayList<GrupoDeBaixa>();
        for (ItemApuracaoValoresCooperados item : vo.getValoresCooperados()) {
            if (item.getValor() >= 0.0) {
                for (ItemTituloApuracCooperado itemTitulo : item.getTitulos()) {
                    if (itemTitulo.getSaldoTitulo() > 0.0) {
                        // pagRec 0 marks a payment title; any other value, including 1, is sent to
                        // receipts.
                        if (itemTitulo.getTitulo().getPagRec().equals((short) 0)) {
                            titulosBaixaPagamento.add(itemTitulo);
                        } else {
                            titulosBaixaRecebimento.add(itemTitulo);
                        }
                    }
                }
            }
        }
        GrupoDeBaixa grupoBaixaPag = createGrupoPagamento(vo, opcoesFinanceiras, empresaFinanceira, (short) 0, titulosBaixaPagamento);
        GrupoDeBaixa grupoBaixaRec = createGrupoPagamento(vo, opcoesFinanceiras, empresaFinanceira, (short) 1, titulosBaixaRecebimento);

        // Must run after both groups exist, because it appends the baixas of negative items to the
        // forms created above.
        verificarBaixasSaldoNegativo(vo, grupoBaixaPag, grupoBaixaRec, opcoesFinanceiras, empresaFinanceira);

        HashMap hashMap = new HashMap();
        hashMap.put("BAIXA_PAGAMENTO", grupoBaixaPag);
        hashMap.put("BAIXA_RECEBIMENTO", grupoBaixaRec);

        return hashMap;
    }

    /**
     * Builds the group for either side, chosen by tipoBaixa. The liquidation date is the
     * assessment's final date, which later drives discount and interest. The single form created
     * here is the one createBaixaRecebimentoPagamento appends to.
     */
    private GrupoDeBaixa createGrupoPagamento(
            ApuracaoValoresCooperados ap, OpcoesFinanceiras opcoesFinanceiras,
            EmpresaFinanceiro empresaFinanceira, Short tipoBaixa, List<ItemTituloApuracCooperado> titulosPagamento) {
        GrupoDeBaixa vo;
        vo = new GrupoDeBaixa();
        vo.setEmpresa(ap.getEmpresa());
        vo.setDataLiquidacao(ap.getDataFinal());
        vo.setDataAtualizacao(ap.getDataAtualizacao());
        vo.setDataCadastro(new Date());
        vo.setPagRec(tipoBaixa);
        GrupoDeBaixaFormas gbf;
        gbf = new GrupoDeBaixaFormas();
        // Arrays.asList gives a fixed-size list holding just this form; the BaixaTitulo list
        // inside the form stays growable because getBaixasTitulo returns an ArrayList.
        vo.setGrupoDeBaixaFormas(Arrays.asList(gbf));
        gbf.setGrupoDeBaixa(vo);
        gbf.setFormaPagamento((short) 1);
        gbf.setAgrupamento((short) 0);
        gbf.setContaValor(ap.getContaBaixas());
        gbf.setBaixaTitulo(getBaixasTitulo(gbf, titulosPagamento, empresaFinanceira));

        // Management accounting entries are made from the baixas present at this moment;
        // verificarBaixasSaldoNegativo appends its baixas only after this call.
        CoreUtilityFactory.getUtilityLancamentosGerenciais().criarLancamentosCTBGerencialLiquidacao(gbf);
        return vo;
    }

    /**
     * Creates one full settlement per title: the value is the item's saldo and the remaining saldo
     * is 0.
     */
    private List<BaixaTitulo> getBaixasTitulo(GrupoDeBaixaFormas vo, List<ItemTituloApuracCooperado> titulosPagamento, EmpresaFinanceiro empresaFinanceiro) {
        List<BaixaTitulo> aux = new ArrayList<BaixaTitulo>();
        for (ItemTituloApuracCooperado itemT : titulosPagamento) {
            Titulo t = itemT.getTitulo();
            BaixaTitulo b = new BaixaTitulo();
            b.setTitulo(t);
            b.setVrDesconto(t.getDescontoFinanceiro());
            b.setVrAbatimento(t.getVrAbatimento());
            b.setVrDespBancariaPaga(t.getValorDespBancPaga());
            // A title with no financial discount gets 0.0 so later arithmetic never meets null;
            // calculaVrDesconto may still replace it.
            if (b.getVrDesconto() == null) {
                b.setVrDesconto(0.0);
            }
            b.setVrIOFPago(t.getVrIofPago() != null ? t.getVrIofPago().doubleValue() : 0.0);
            Double saldo = itemT.getSaldoTitulo();
            b.setValor(saldo);
            b.setSaldoBaixa(0.0);
            // Accounts are created from b before discount and interest are recalculated below.
            b.setContasBaixa(UtilityFinanceiro.createContasBaixa(b, empresaFinanceiro, null, (short) 0));
            calculaVrDesconto(b, vo.getGrupoDeBaixa().getDataLiquidacao());
            calculaVrJuros(b, vo.getGrupoDeBaixa().getDataLiquidacao());
            b.setGrupoDeBaixaFormas(vo);
            aux.add(b);
        }
        return aux;
    }

    /**
     * A daily interest amount takes precedence over a monthly percentage. Interest applies only
     * when the due date is strictly before liquidation; otherwise vrJuros is left unchanged.
     * Example: vrJurosDia 2.5 and 4 days late give 10.0.
     */
    private void calculaVrJuros(BaixaTitulo b, Date dataLiquidacao) {
        if ((b.getTitulo().getVrJurosDia() != null) && (b.getTitulo().getVrJurosDia() > 0)) {
            //(data do pagamento - vencimento)*valorJuros
            Date d1 = dataLiquidacao;
            Date d2 = b.getTitulo().getDataVencimento();
            if (d2.before(d1)) {
                int dias = DateUtil.diferenceDayBetweenDates(d2, d1);
                b.setVrJuros(dias * b.getTitulo().getVrJurosDia());
            }
        } else if ((b.getTitulo().getPercJurosMes() != null) && (b.getTitulo().getPercJurosMes() > 0.0)) {
            Date d1 = dataLiquidacao;
            Date d2 = b.getTitulo().getDataVencimento();
            if (d2.before(d1)) {
                int dias = DateUtil.diferenceDayBetweenDates(d2, d1);
                // The monthly rate is spread over 30 days and applied to the title's valorSaldo,
                // not to the baixa value. Example: 3% a month, saldo 1000, 10 days late gives 10 *
                // 0.1 / 100 * 1000 = 10.0.
                b.setVrJuros(dias * (b.getTitulo().getPercJurosMes() / 30) / 100 * b.getTitulo().getValorSaldo());
            }
        }
    }

    /**
     * Replaces the discount only when liquidation is strictly before the due date; otherwise the
     * title's financial discount set earlier stays.
     */
    private void calculaVrDesconto(BaixaTitulo b, Date dataLiquidacao) {
        if ((b.getTitulo().getPercDescontoMes() != null) && (b.getTitulo().getPercDescontoMes() > 0.0)) {
            //(vencimento - data do pagamento)*desconto diario
            Date d1 = dataLiquidacao;
            Date d2 = b.getTitulo().getDataVencimento();
            if ((d1).before(d2)) {
                int dias = DateUtil.diferenceDayBetweenDates(d1, d2);
                // Example: 3% a month on saldo 1000 is 30, which divided by 30 gives 1.0 a day, so
                // 5 days early yields 5.0.
                double aux = (b.getTitulo().getPercDescontoMes() / 100 * b.getTitulo().getValorSaldo());
                aux = aux / 30;
                b.setVrDesconto((dias * aux));
            }
        }
    }

    /**
     * For each negative item, every payment title with positive saldo is paid in full. The total
     * paid is then used to settle receipt titles, smallest saldo first. When an item has no paid
     * total, or its total is used up, processing moves on to the next negative item.
     */
    private void verificarBaixasSaldoNegativo(
            ApuracaoValoresCooperados vo, GrupoDeBaixa grupoBaixaPag, GrupoDeBaixa grupoBaixaRec,
            OpcoesFinanceiras opcoesFinanceiras, EmpresaFinanceiro empresaFinanceira) {
        for (ItemApuracaoValoresCooperados item : vo.getValoresCooperados()) {
            if (item.getValor() < 0.0) {
                Double valorRecebimento = 0.0;
                Double valorPagamento = 0.0;
                // Collects receipt titles with a positive saldo; they are sorted and settled only
                // after all payment titles of the item.
                List aux = new ArrayList();
                for (ItemTituloApuracCooperado itemTitulo : item.getTitulos()) {
                    // Here pagRec 1 is a receipt and any other value a payment, the reverse test
                    // of the first loop, so the two splits agree only for the values 0 and 1.
                    if (itemTitulo.getTitulo().getPagRec().equals((short) 1)) {
                        valorRecebimento += itemTitulo.getSaldoTitulo();
                        if (itemTitulo.getSaldoTitulo() > 0.0) {
                            aux.add(itemTitulo);
                        }
                    } else {
                        if (itemTitulo.getSaldoTitulo() > 0.0) {
                            valorPagamento += itemTitulo.getSaldoTitulo();
                            // Payment titles are settled in full, leaving a remaining saldo of 0.
                            createBaixaRecebimentoPagamento(itemTitulo, empresaFinanceira, grupoBaixaPag, itemTitulo.getSaldoTitulo(), 0.0);
                        }
                    }
                }
                // Ascending order lets the available total close as many small receipts as
                // possible before one of them is split.
                aux = getEventosOrdenados(aux);
                valorRecebimento = ContatoFormatUtil.arrredondarNumero(valorRecebimento, 2);
                // This is 0.0 only when no payment title had a positive saldo. The check then skips
                // to the next item.
                if (valorPagamento == 0.0) {
                    continue;
                }
                Double valorSaldoApuracao = ContatoFormatUtil.arrredondarNumero(valorPagamento, 2);

                // Example: a paid total of 150 against receipts of 40, 60 and 100 settles 40 and
                // 60 in full, leaving 50; the 100 title then gets a baixa of 50 with saldo 50, and
                // the loop stops.
                for (Object object : aux) {
                    ItemTituloApuracCooperado itemT = (ItemTituloApuracCooperado) object;
                    // Equality settles the title fully and leaves 0. A following title then gets
                    // no baixa.
                    if (valorSaldoApuracao >= itemT.getSaldoTitulo()) {
                        valorSaldoApuracao -= itemT.getSaldoTitulo();
                        // Rounding to two decimals after each subtraction keeps the equality test
                        // above from failing on floating-point remainders.
                        valorSaldoApuracao = ContatoFormatUtil.arrredondarNumero(valorSaldoApuracao, 2);
                        createBaixaRecebimentoPagamento(itemT, empresaFinanceira, grupoBaixaRec, itemT.getSaldoTitulo(), 0.0);
                    } else if (valorSaldoApuracao > 0.0) {
                        Double saldo = ContatoFormatUtil.arrredondarNumero(itemT.getSaldoTitulo() - valorSaldoApuracao, 2);
                        createBaixaRecebimentoPagamento(itemT, empresaFinanceira, grupoBaixaRec, valorSaldoApuracao, saldo);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sorts the list in place by saldoTitulo, ascending, and returns the same list; null input
     * returns null. Elements must be ItemTituloApuracCooperado, or the casts fail.
     */
    public List getEventosOrdenados(List lista) {
        if (lista != null) {
            Collections.sort(lista, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    ItemTituloApuracCooperado item1 = (ItemTituloApuracCooperado) o1;
                    ItemTituloApuracCooperado item2 = (ItemTituloApuracCooperado) o2;
                    Double vlr1 = item1.getSaldoTitulo();
                    Double vlr2 = item2.getSaldoTitulo();
                    return vlr1.compareTo(vlr2);
                }
            });
            return lista;
        }
        return null;
    }

    /**
     * Appends one baixa to each form of the group; groups built by createGrupoPagamento have
     * exactly one form. valorBaixa is the amount settled and valorSaldoBaixa what stays open on
     * the title.
     */
    private void createBaixaRecebimentoPagamento(
            ItemTituloApuracCooperado itemT, EmpresaFinanceiro empresaFinanceiro,
            GrupoDeBaixa vo, Double valorBaixa, Double valorSaldoBaixa) {
        for (GrupoDeBaixaFormas gbf : vo.getGrupoDeBaixaFormas()) {
            Titulo t = itemT.getTitulo();

            BaixaTitulo b = new BaixaTitulo();
            b.setTitulo(t);
            b.setVrDesconto(t.getDescontoFinanceiro());
            b.setVrAbatimento(t.getVrAbatimento());
            b.setVrDespBancariaPaga(t.getValorDespBancPaga());
            if (b.getVrDesconto() == null) {
                b.setVrDesconto(0.0);
            }
            b.setVrIOFPago(t.getVrIofPago() != null ? t.getVrIofPago().doubleValue() : 0.0);
            b.setValor(valorBaixa);
            b.setSaldoBaixa(valorSaldoBaixa);
            b.setContasBaixa(UtilityFinanceiro.createContasBaixa(b, empresaFinanceiro, null, (short) 0));
            calculaVrDesconto(b, vo.getDataLiquidacao());
            calculaVrJuros(b, vo.getDataLiquidacao());
            b.setGrupoDeBaixaFormas(gbf);
            // Relies on the form's list being growable, which holds for forms built by
            // createGrupoPagamento.
            gbf.getBaixaTitulo().add(b);

        }
    }
}
