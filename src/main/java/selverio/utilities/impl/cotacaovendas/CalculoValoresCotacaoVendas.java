/*
 * Computes the totals of sales-quote items and spreads a quote-level discount, accessory expense,
 * freight and insurance across them. calculoValoresCotacaoVendas fills each item's total quantity
 * from its grade, then its gross value, net total and weight, each step reading what the one
 * before it wrote. ratearValoresAcessorios runs four apportionments with one pattern: items
 * flagged 1 keep their own charge, the rest share the quote's percentage or fixed amount, and a
 * fixed amount's rounding remainder lands on the last sharing item. The apportionments read
 * quantidadeTotal set by the first method, while the net total reads the charges they write.
 */
package selverio.utilities.impl.cotacaovendas;

import com.touchcomp.basementor.model.vo.GradeItemCotVendas;
import com.touchcomp.basementor.model.vo.ItemCotacaoVendas;

import contatocore.util.ContatoFormatUtil;

import java.util.List;

import selverio.exceptions.ExceptionService;

public class CalculoValoresCotacaoVendas {

    public void calculoValoresCotacaoVendas(List<ItemCotacaoVendas> itens) {

        for (ItemCotacaoVendas it : itens) {
            putQuantidadeTotal(it);
            putValorTotalBruto(it);
            putValorTotal(it);
            putPeso(it);
        }

    }

    private void putQuantidadeTotal(ItemCotacaoVendas it) {

        double qtd = 0d;

        // An item with an empty grade gets a total quantity of 0.
        for (GradeItemCotVendas g : it.getGrade()) {
            qtd += g.getQuantidade();
        }

        it.setQuantidadeTotal(qtd);

    }

    private void putValorTotalBruto(ItemCotacaoVendas item) {
        item.setValorTotalBruto(item.getValorUnitario() * item.getQuantidadeTotal());
    }

    private void putValorTotal(ItemCotacaoVendas item) {
        // Example: gross 50, discount 5, freight 2, insurance 0 and accessory 1 give 48.
        Double valorTotal = item.getValorTotalBruto() - item.getValorDesconto() + item.getValorFrete() + item.getValorSeguro() + item.getValorDespesaAcessoria();
        item.setValorTotal(valorTotal);
    }

    private void putPeso(ItemCotacaoVendas it) {
        // Unit weight plus packaging weight, times the total quantity; for example 1.5 + 0.5 with
        // quantity 4 gives 8.
        Double pesoItem = it.getProduto().getPesoUnitario() + it.getProduto().getPesoEmbalagem();
        if (pesoItem == null) {
            pesoItem = 0.0;
        }

        it.setPesoTotal(pesoItem * it.getQuantidadeTotal());
    }

    /**
     * Each charge is handled independently with its own value, percentage and type, and only the
     * discount step can throw.
     */
    public void ratearValoresAcessorios(List<ItemCotacaoVendas> itens, double valorDesc, double percDesc, short tipoDesc, double valorDesp, double percDesp, short tipoDesp, double valorFrete, double percFrete, short tipoFrete, double valorSeg, double percSeg, short tipoSeg) throws ExceptionService {

        ratearDesconto(itens, valorDesc, percDesc, tipoDesc);
        ratearDespAcess(itens, valorDesp, percDesp, tipoDesp);
        ratearFrete(itens, valorFrete, percFrete, tipoFrete);
        ratearSeguro(itens, valorSeg, percSeg, tipoSeg);

    }

    // In the apportionment methods, a type of 0 means percentage and an item flag of 1
    // excludes the item from the apportionment, keeping its own value.
    private static void ratearDesconto(List<ItemCotacaoVendas> itens, double valorDesc, double percDesc, short tipoDesc) throws ExceptionService {

        // valorTotalUnitario is the base for fixed-value mode: the sum of unit prices (not unit ×
        // quantity) of the items without their own discount. In percentage mode the fixed value is
        // zeroed, which skips both the empty-base check and the remainder step at the end.
        double valorTotalUnitario = 0;
        if (tipoDesc == 0) {
            valorDesc = 0.0;
        }
        for (ItemCotacaoVendas it : itens) {
            if (it.getDescontoItem() != 1) {
                valorTotalUnitario += it.getValorUnitario();
            }
        }

        // The discount is the only charge that refuses a positive fixed amount with no base; the
        // others give every sharing item 0 and push the whole amount onto the last one.
        if ((valorTotalUnitario <= 0) && (valorDesc > 0)) {
            throw new ExceptionService("Não existe itens para ratear o desconto.");
        }

        ItemCotacaoVendas lastItem = null;
        double valorDescTotal = 0;
        for (ItemCotacaoVendas item : itens) {

            double vlrProduto = item.getValorUnitario() * item.getQuantidadeTotal();
            double valorDescCalc = 0;
            double percDescCalc = 0;

            // Items with their own discount are recalculated from their own type and never count
            // toward valorDescTotal or become lastItem.
            if (item.getDescontoItem() == 1) {

                if (item.getTipoDesconto() == 0) {
                    // With a zero own percentage, the item's existing discount value is left
                    // untouched.
                    if (item.getPercDesconto() > 0) {
                        item.setValorDesconto(ContatoFormatUtil.arrredondarNumero(item.getPercDesconto() / 100 * vlrProduto, 2));
                    }
                } else {

                    // A fixed own discount is kept to cents and turned into a percentage of unit ×
                    // quantity; for example 4.50 on 50.00 gives 9%.
                    item.setValorDesconto(ContatoFormatUtil.arrredondarNumero(item.getValorDesconto(), 2));
                    if ((item.getValorDesconto() > 0) && (vlrProduto > 0)) {
                        item.setPercDesconto(ContatoFormatUtil.arrredondarNumero(item.getValorDesconto() * 100 / vlrProduto, 2));
                    }

                }

            } else {

                if (tipoDesc == 0) {
                    // Percentage mode applies the quote percentage to unit × quantity; for example
                    // 5% of 20.00 × 3 gives 3.00.
                    valorDescCalc = ContatoFormatUtil.arrredondarNumero(percDesc / 100 * vlrProduto, 2);
                    percDescCalc = percDesc;
                } else {

                    if ((valorDesc > 0) && (valorTotalUnitario > 0)) {
                        // Fixed mode derives one shared rate from the base (4 decimals) and
                        // applies it to the unit price only, so quantity does not weigh the share.
                        // Example: 10.00 over three items of unit 10.00 gives 33.3333% and 3.33
                        // each, 9.99 in all.
                        percDescCalc = ContatoFormatUtil.arrredondarNumero(valorDesc / valorTotalUnitario * 100, 4);
                    } else {
                        percDescCalc = 0.0;
                    }
                    valorDescCalc = ContatoFormatUtil.arrredondarNumero(item.getValorUnitario() * percDescCalc / 100, 2);

                }

                valorDescTotal += valorDescCalc;
                lastItem = item;

                item.setPercDesconto(percDescCalc);
                item.setValorDesconto(valorDescCalc);

            }

        }
        if ((lastItem != null) && (valorDesc > 0)) {
            // The rounding remainder (0.01 in that example) is added to the last sharing item's
            // value, making it 3.34; its percentage is not updated.
            lastItem.setValorDesconto(lastItem.getValorDesconto() + (valorDesc - valorDescTotal));
        }

    }

    /**
     * Follows the same scheme as the discount, keyed on freteItem and the item's freight type, but
     * without the empty-base exception.
     */
    private static void ratearFrete(List<ItemCotacaoVendas> itens, double valorFrete, double percFrete, short tipoFrete) throws ExceptionService {

        double valorTotalUnitario = 0;
        if (tipoFrete == 0) {
            valorFrete = 0.0;
        }
        for (ItemCotacaoVendas it : itens) {
            if (it.getFreteItem() != 1) {
                valorTotalUnitario += it.getValorUnitario();
            }
        }

        ItemCotacaoVendas lastItem = null;
        double valorFreteTotal = 0;
        for (ItemCotacaoVendas item : itens) {

            double vlrProduto = item.getValorUnitario() * item.getQuantidadeTotal();
            double valorFreteCalc = 0;
            double percFreteCalc = 0;

            if (item.getFreteItem() == 1) {

                if (item.getTipoFrete() == 0) {
                    if (item.getPercFrete() > 0) {
                        item.setValorFrete(ContatoFormatUtil.arrredondarNumero(item.getPercFrete() / 100 * vlrProduto, 2));
                    }
                } else {

                    item.setValorFrete(ContatoFormatUtil.arrredondarNumero(item.getValorFrete(), 2));
                    if ((item.getValorFrete() > 0) && (vlrProduto > 0)) {
                        item.setPercFrete(ContatoFormatUtil.arrredondarNumero(item.getValorFrete() * 100 / vlrProduto, 2));
                    }

                }

            } else {

                if (tipoFrete == 0) {
                    valorFreteCalc = ContatoFormatUtil.arrredondarNumero(percFrete / 100 * vlrProduto, 2);
                    percFreteCalc = percFrete;
                } else {

                    if ((valorFrete > 0) && (valorTotalUnitario > 0)) {
                        percFreteCalc = ContatoFormatUtil.arrredondarNumero(valorFrete / valorTotalUnitario * 100, 4);
                    } else {
                        percFreteCalc = 0.0;
                    }
                    valorFreteCalc = ContatoFormatUtil.arrredondarNumero(item.getValorUnitario() * percFreteCalc / 100, 2);

                }

                valorFreteTotal += valorFreteCalc;
                lastItem = item;

                item.setPercFrete(percFreteCalc);
                item.setValorFrete(valorFreteCalc);

            }

        }
        // If every sharing item's unit price is 0, each got 0.00 and this step adds the full
        // freight to the last one.
        if ((lastItem != null) && (valorFrete > 0)) {
            lastItem.setValorFrete(lastItem.getValorFrete() + (valorFrete - valorFreteTotal));
        }

    }

    /**
     * Follows the same scheme as the freight, for accessory expenses, keyed on despAcessItem and
     * tipoDespAcessoria.
     */
    private static void ratearDespAcess(List<ItemCotacaoVendas> itens, double valorDesp, double percDesp, short tipoDesp) throws ExceptionService {

        double valorTotalUnitario = 0;
        if (tipoDesp == 0) {
            valorDesp = 0.0;
        }
        for (ItemCotacaoVendas it : itens) {
            if (it.getDespAcessItem() != 1) {
                valorTotalUnitario += it.getValorUnitario();
            }
        }

        ItemCotacaoVendas lastItem = null;
        double valorDespTotal = 0;
        for (ItemCotacaoVendas item : itens) {

            double vlrProduto = item.getValorUnitario() * item.getQuantidadeTotal();
            double valorDespCalc = 0;
            double percDespCalc = 0;

            if (item.getDespAcessItem() == 1) {

                if (item.getTipoDespAcessoria() == 0) {
                    if (item.getPercDespesaAcessoria() > 0) {
                        item.setValorDespesaAcessoria(ContatoFormatUtil.arrredondarNumero(item.getPercDespesaAcessoria() / 100 * vlrProduto, 2));
                    }
                } else {

                    item.setValorDespesaAcessoria(ContatoFormatUtil.arrredondarNumero(item.getValorDespesaAcessoria(), 2));
                    if ((item.getValorDespesaAcessoria() > 0) && (vlrProduto > 0)) {
                        item.setPercDespesaAcessoria(ContatoFormatUtil.arrredondarNumero(item.getValorDespesaAcessoria() * 100 / vlrProduto, 2));
                    }

                }

            } else {

                if (tipoDesp == 0) {
                    valorDespCalc = ContatoFormatUtil.arrredondarNumero(percDesp / 100 * vlrProduto, 2);
                    percDespCalc = percDesp;
                } else {

                    if ((valorDesp > 0) && (valorTotalUnitario > 0)) {
                        percDespCalc = ContatoFormatUtil.arrredondarNumero(valorDesp / valorTotalUnitario * 100, 4);
                    } else {
                        percDespCalc = 0.0;
                    }
                    valorDespCalc = ContatoFormatUtil.arrredondarNumero(item.getValorUnitario() * percDespCalc / 100, 2);

                }

                valorDespTotal += valorDespCalc;
                lastItem = item;

                item.setPercDespesaAcessoria(percDespCalc);
                item.setValorDespesaAcessoria(valorDespCalc);

            }

        }
        // The remainder goes to the last item without its own accessory expense; nothing happens
        // when every item has one.
        if ((lastItem != null) && (valorDesp > 0)) {
            lastItem.setValorDespesaAcessoria(lastItem.getValorDespesaAcessoria() + (valorDesp - valorDespTotal));
        }

    }

    /**
     * Insurance follows the same scheme, keyed on seguroItem and tipoSeguro.
     */
    private static void ratearSeguro(List<ItemCotacaoVendas> itens, double valorSeguro, double percSeguro, short tipoSeguro) throws ExceptionService {

        double valorTotalUnitario = 0;
        if (tipoSeguro == 0) {
            valorSeguro = 0.0;
        }
        for (ItemCotacaoVendas it : itens) {
            // Unlike the other charges, optional items are also left out of the insurance base.
            // In fixed-value mode they also receive no share of it in the loop below.
            if ((it.getOpcional() != 1)
                    && (it.getSeguroItem() != 1)) {
                valorTotalUnitario += it.getValorUnitario();
            }
        }

        ItemCotacaoVendas lastItem = null;
        double valorSeguroTotal = 0;
        for (ItemCotacaoVendas item : itens) {

            double vlrProduto = item.getValorUnitario() * item.getQuantidadeTotal();
            double valorSeguroCalc = 0;
            double percSeguroCalc = 0;

            if (item.getSeguroItem() == 1) {

                if (item.getTipoSeguro() == 0) {
                    if (item.getPercSeguro() > 0) {
                        item.setValorSeguro(ContatoFormatUtil.arrredondarNumero(item.getPercSeguro() / 100 * vlrProduto, 2));
                    }
                } else {

                    item.setValorSeguro(ContatoFormatUtil.arrredondarNumero(item.getValorSeguro(), 2));
                    if ((item.getValorSeguro() > 0) && (vlrProduto > 0)) {
                        item.setPercSeguro(ContatoFormatUtil.arrredondarNumero(item.getValorSeguro() * 100 / vlrProduto, 2));
                    }

                }

            } else {

                // In percentage mode optional items are not singled out and get the same
                // percentage as the others.
                if (tipoSeguro == 0) {
                    valorSeguroCalc = ContatoFormatUtil.arrredondarNumero(percSeguro / 100 * vlrProduto, 2);
                    percSeguroCalc = percSeguro;
                } else {

                    if ((valorSeguro > 0) && (valorTotalUnitario > 0) && (item.getOpcional() != 1)) {
                        percSeguroCalc = ContatoFormatUtil.arrredondarNumero(valorSeguro / valorTotalUnitario * 100, 4);
                    } else {
                        percSeguroCalc = 0.0;
                    }
                    valorSeguroCalc = ContatoFormatUtil.arrredondarNumero(item.getValorUnitario() * percSeguroCalc / 100, 2);

                }

                valorSeguroTotal += valorSeguroCalc;
                // Optional items never become lastItem, so the remainder goes to the last
                // non-optional sharing item; if only optional items share, no remainder is
                // applied.
                lastItem = (item.getOpcional() != 1) ? item : lastItem;

                item.setPercSeguro(percSeguroCalc);
                item.setValorSeguro(valorSeguroCalc);

            }

        }
        if ((lastItem != null) && (valorSeguro > 0)) {
            lastItem.setValorSeguro(lastItem.getValorSeguro() + (valorSeguro - valorSeguroTotal));
        }

    }

}
