/*
 * Computes IPI, ICMS (with optional ICMS-ST), PIS/COFINS and rate-difference values for the items
 * of a third-party invoice and stores them on each item's ItemFiscalPrev. The list entry point
 * first sums the product and service values of all items, then runs the per-item calculation on
 * each item. Both per-item overloads end in one method that calls private helpers in a fixed
 * order: IPI, then ICMS and ST, then PIS/COFINS, then rate difference. The order matters because
 * each later step reads values that an earlier step wrote into the shared ItemFiscalPrev. Each
 * helper builds a calculator from the fiscal model's inclusion flags, receives a HashMap of
 * results keyed by strings, and copies the named entries back onto the item.
 */
package selverio.utilities.impl.calculoimpostos;

import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.ItemFiscalPrev;
import com.touchcomp.basementor.model.vo.ItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.ModeloFiscalIpi;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.UnidadeFatFornecedor;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import contatocore.util.ContatoFormatUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.exceptions.ExceptionCalculoICMS;
import selverio.exceptions.ExceptionCalculoIPI;
import selverio.exceptions.ExceptionCalculoPisCofins;
import selverio.exceptions.ExceptionService;

/**
 * Holds only static methods and no fields, so each call works only on the item and arguments
 * passed to it.
 */
public class CalculosImpPrevNotaTerceiros {

    /**
     * Calcula os impostos fiscais dos itens da nota de terceiros.
     */
    public static List calcularImpostosFiscaisItNotaTerceiros(Date dataEntradaSaida, List<ItemNotaTerceiros> itensNota, UnidadeFatFornecedor fornecedor, UnidadeFederativa ufEmpresa,
            Double valorFrete, Double valorFreteCtrc,
            Double valorSeguro, Double valorDesconto, Double valorDespAcessorias, Double valorAgregado,
            Double valorIcmsInf, Double valorIpiInf, Double valorTotalInf,
            boolean naoRatearDespAcessorias, boolean naoRatearFrete, boolean naoRatearSeguro,
            boolean naoRatearDesconto, boolean naoRatearVlrAgregado, EmpresaContabilidade empresaContabilidade, Double valorFreteAutonomo) throws ExceptionService, ExceptionCalculoICMS, ExceptionCalculoIPI, ExceptionCalculoPisCofins {

        // Running total of product plus service value over all items. For example, items worth
        // (100 + 0) and (50 + 20) give 170, which is passed to every per-item call as valorTotal.
        Double valorTotal = 0.0;
        Double baseipi = 0.0;
        // A separate first pass is needed because the total must be complete before any item is
        // calculated.
        for (Object o : itensNota) {
            ItemNotaTerceiros item = (ItemNotaTerceiros) o;
            valorTotal = valorTotal + (item.getVrServico() + item.getVrProduto());
        }

        for (Object o : itensNota) {
            ItemNotaTerceiros item = (ItemNotaTerceiros) o;
            // Calls the overload with calcVlrAcessorios set to false, whereas the public
            // single-item overload passes true.
            calcularImpostosFiscaisItTerceiros(dataEntradaSaida, item, fornecedor, ufEmpresa,
                    valorFrete, valorFreteCtrc, valorSeguro, valorDesconto, valorDespAcessorias,
                    valorAgregado, valorTotal, false, naoRatearDespAcessorias, naoRatearFrete,
                    naoRatearSeguro, naoRatearDesconto, naoRatearVlrAgregado, empresaContabilidade);
        }

        // Returns the same list instance, with its items changed in place; the return type is a
        // raw List.
        return itensNota;
    }

    /**
     * Single-item entry point that fixes calcVlrAcessorios to true and forwards every other
     * argument unchanged.
     */
    public static void calcularImpostosFiscaisItTerceiros(Date dataEntradaSaida, ItemNotaTerceiros item,
            UnidadeFatFornecedor fornecedor, UnidadeFederativa ufEmpresa,
            Double valorFrete, Double valorFreteCtrc,
            Double valorSeguro, Double valorDesconto, Double valorDespAcessorias, Double valorAgregado, Double valorTotal,
            boolean naoRatearDespAcessorias, boolean naoRatearFrete, boolean naoRatearSeguro,
            boolean naoRatearDesconto, boolean naoRatearVlrAgregado, EmpresaContabilidade empresaContabilidade) throws ExceptionService, ExceptionCalculoICMS, ExceptionCalculoIPI, ExceptionCalculoPisCofins {
        calcularImpostosFiscaisItTerceiros(dataEntradaSaida, item, fornecedor, ufEmpresa,
                valorFrete, valorFreteCtrc, valorSeguro, valorDesconto, valorDespAcessorias,
                valorAgregado, valorTotal, true, naoRatearDespAcessorias, naoRatearFrete,
                naoRatearSeguro, naoRatearDesconto, naoRatearVlrAgregado, empresaContabilidade);
    }

    /**
     * Does the per-item work. The freight, insurance, accessory expense and discount given to the
     * helpers are read from the item's own getters, and the tax base in each helper is the item's
     * vrProduto plus vrServico.
     */
    public static void calcularImpostosFiscaisItTerceiros(Date dataEntradaSaida, ItemNotaTerceiros item, UnidadeFatFornecedor fornecedor, UnidadeFederativa ufEmpresa,
            Double valorFrete, Double valorFreteCtrc,
            Double valorSeguro, Double valorDesconto, Double valorDespAcessorias, Double valorAgregado, Double valorTotal, boolean calcVlrAcessorios,
            boolean naoRatearDespAcessorias, boolean naoRatearFrete, boolean naoRatearSeguro,
            boolean naoRatearDesconto, boolean naoRatearVlrAgregado, EmpresaContabilidade empresaContabilidade) throws ExceptionService, ExceptionCalculoICMS, ExceptionCalculoIPI, ExceptionCalculoPisCofins {

        Produto produto = item.getProduto();

        // Every helper writes into this object, so it must exist before any of them run. An
        // existing one is reused, and the rates it already holds (for example aliquotaIpi and
        // aliquotaIcms) are passed back in as inputs.
        if (item.getItemFiscalPrev() == null) {
            item.setItemFiscalPrev(new ItemFiscalPrev());
        }

        ItemFiscalPrev itLF = item.getItemFiscalPrev();
        ModeloFiscal modeloFiscal = item.getModeloFiscal();
        // Taxes are computed only for product type 0. For any other type the ItemFiscalPrev keeps
        // whatever it held, so a newly created one stays empty.
        if (item.getProduto().getTipoProduto() == (short) 0) {
            //Calcula os valorIPI
            if (modeloFiscal.getModeloFiscalIpiPrev() != null) {
                // IPI runs first because the ICMS, ST and rate-difference steps all read the IPI
                // amounts it stores.
                valoresIpiItemNotaPropria(modeloFiscal.getModeloFiscalIpiPrev(), item, produto, fornecedor, item.getModoArredondamento());
            }
            //Calcula os valores de ICMS
            if (modeloFiscal.getModeloFiscalIcmsPrev() != null) {
                // The supplier's UF is reached through the supplier's person, address and city,
                // and a null anywhere in that chain throws a NullPointerException.
                valoresIcmsIcmsSTItemNotaTerceiros(modeloFiscal, item, produto, ufEmpresa, fornecedor.getFornecedor().getPessoa().getEndereco().getCidade().getUf(), item.getModoArredondamento(), empresaContabilidade);
            }
            //Calcula os valores de PIS  e COFINS
            if (modeloFiscal.getModeloFiscalPisCofinsPrev() != null) {
                // Must follow the ICMS step, since the PIS/COFINS calculator receives the item's
                // freshly computed ICMS value as its last argument.
                valoresPisCofinsItemNotaTerceiros(itLF, item, item.getModoArredondamento());
            }
            //Calcula os valores de Difal
            if (modeloFiscal.getModeloFiscalIcmsPrev() != null) {
                // Uses the same guard as the ICMS step and runs last, because it reads the ICMS
                // rate and the IPI commerce, industry and observation amounts already stored.
                calcularDiferencaAliquota(item.getModeloFiscal(), fornecedor.getFornecedor().getPessoa().getEndereco().getCidade().getUf(), ufEmpresa, item);
            }
        }
    }

    /**
     * Builds a CalculoIPIEntUtilities from the IPI model's four inclusion flags (insurance,
     * freight, accessory expense, discount) and computes IPI from the item's value and total
     * quantity.
     */
    private static void valoresIpiItemNotaPropria(ModeloFiscalIpi modeloFiscalIpi, ItemNotaTerceiros item, Produto produto, UnidadeFatFornecedor fornecedor, short modoArredondamento) throws ExceptionCalculoIPI {

        ItemFiscalPrev itLF = item.getItemFiscalPrev();

        // The current aliquotaIpi is an input here and is then overwritten by the returned
        // "aliquotaIPI" entry.
        HashMap h = new CalculoIPIEntUtilities(modeloFiscalIpi.getIncluiSeguro(), modeloFiscalIpi.getIncluiFrete(), modeloFiscalIpi.getIncluiDespAcess(), modeloFiscalIpi.getIncluiDesconto()).
                calcularIpi(
                        modeloFiscalIpi,
                        fornecedor,
                        produto,
                        itLF.getAliquotaIpi(),
                        modoArredondamento,
                        item.getValorFrete(),
                        item.getVrSeguro(),
                        item.getValorDespAcessoria(),
                        item.getValorDesconto(),
                        item.getVrProduto() + item.getVrServico(), item.getQuantidadeTotal());

        // Each field is read by string key, and a key missing from the map sets the field to null.
        itLF.setAliquotaIpi((Double) h.get("aliquotaIPI"));
        itLF.setVrIpiComercio((Double) h.get("ipiComercio"));
        itLF.setVrIpiIndustria((Double) h.get("ipiIndustria"));
        itLF.setVrIpiIsento((Double) h.get("ipiIsento"));
        itLF.setVrIpiObservacao((Double) h.get("ipiObservacao"));
        itLF.setVrIpiOutros((Double) h.get("ipiOutros"));
        itLF.setVrIpiTributado((Double) h.get("ipiTributado"));

    }

    /**
     * Computes normal ICMS and, when the item asks for it, ICMS-ST, and writes both sets of
     * results onto the ItemFiscalPrev.
     */
    private static void valoresIcmsIcmsSTItemNotaTerceiros(ModeloFiscal modeloFiscal, ItemNotaTerceiros item, Produto produto, UnidadeFederativa ufEmpresa,
            UnidadeFederativa ufFornecedor, short modoArredondamento, EmpresaContabilidade empresaContabilidade) throws ExceptionService, ExceptionCalculoICMS {

        HashMap h;

        // The inclusion flags come from getModeloFiscalIcms(), while the rules passed to
        // valoresIcms come from getModeloFiscalIcmsPrev(). The IPI industry and observation values
        // read here were set by the IPI step.
        h = new CalculoICMSEntUtilities(modeloFiscal.getModeloFiscalIcms().getIncluiSeguro(),
                modeloFiscal.getModeloFiscalIcms().getIncluiFrete(), modeloFiscal.getModeloFiscalIcms().getIncluiDespAcess(),
                modeloFiscal.getModeloFiscalIcms().getIncluiDesconto(), modeloFiscal.getModeloFiscalIcms().getIncluiSeguroST(),
                modeloFiscal.getModeloFiscalIcms().getIncluiFreteST(), modeloFiscal.getModeloFiscalIcms().getIncluiDespAcessST(),
                modeloFiscal.getModeloFiscalIcms().getIncluiDescontoST(), modeloFiscal.getModeloFiscalIcms().getIncluiIPIST(), modeloFiscal.getModeloFiscalIcms().getIncluirIcmsDesonerado()).
                valoresIcms(modeloFiscal.getModeloFiscalIcmsPrev(),
                        modeloFiscal.getModeloFiscalIpiPrev(),
                        item.getItemFiscalPrev().getVrIpiIndustria(),
                        item.getItemFiscalPrev().getVrIpiObservacao(),
                        item.getItemFiscalPrev().getAliquotaIcms(), item.getItemFiscalPrev().getPercReducaoBCIcms(),
                        produto, modoArredondamento, item.getValorFrete(), item.getVrSeguro(),
                        item.getValorDespAcessoria(), item.getValorDesconto(),
                        item.getVrProduto() + item.getVrServico(), empresaContabilidade, 0.0);

        item.getItemFiscalPrev().setAliquotaIcms((Double) h.get("aliquotaICMS"));
        item.getItemFiscalPrev().setVrBcCalculoIcms((Double) h.get("bcIcms"));
        item.getItemFiscalPrev().setVrIcmsIsento((Double) h.get("icmsIsento"));
        item.getItemFiscalPrev().setVrIcmsOutros((Double) h.get("icmsOutros"));
        item.getItemFiscalPrev().setVrIcmsSemAprov((Double) h.get("icmsSemAprov"));
        item.getItemFiscalPrev().setVrIcmsTributado((Double) h.get("icmsTributado"));
        item.getItemFiscalPrev().setVrICMSDispensado((Double) h.get("valorIcmsDispensado"));
        item.getItemFiscalPrev().setVrIcms((Double) h.get("valorIcms"));
        // This value can be replaced again by the ST block below.
        item.getItemFiscalPrev().setVrNaoTribICMS((Double) h.get("valorReducaoIcms"));

        // The null check comes first because comparing the value with the primitive (short) 1
        // unboxes it, which would throw on null. Only the value 1 triggers ST.
        if (item.getItemFiscalPrev().getCalcularIcmsST() != null && item.getItemFiscalPrev().getCalcularIcmsST() == (short) 1) {
            // ST receives the item's own ICMS as vrIcms + vrIcmsSemAprov from the normal pass, so
            // it must run after that pass. The current ST index, rate and default discount are
            // inputs and are replaced by the values returned.
            h = new CalculoICMSEntUtilities(modeloFiscal.getModeloFiscalIcms().getIncluiSeguro(),
                    modeloFiscal.getModeloFiscalIcms().getIncluiFrete(),
                    modeloFiscal.getModeloFiscalIcms().getIncluiDespAcess(),
                    modeloFiscal.getModeloFiscalIcms().getIncluiDesconto(),
                    modeloFiscal.getModeloFiscalIcms().getIncluiSeguroST(),
                    modeloFiscal.getModeloFiscalIcms().getIncluiFreteST(),
                    modeloFiscal.getModeloFiscalIcms().getIncluiDespAcessST(),
                    modeloFiscal.getModeloFiscalIcms().getIncluiDescontoST(),
                    modeloFiscal.getModeloFiscalIcms().getIncluiIPIST(),
                    modeloFiscal.getModeloFiscalIcms().getIncluirIcmsDesonerado()).
                    calcularSt(
                            item.getItemFiscalPrev().getVrIcms() + item.getItemFiscalPrev().getVrIcmsSemAprov(),
                            item.getItemFiscalPrev().getIndiceAlteracaoIcmsST(),
                            item.getItemFiscalPrev().getAliquotaIcmsST(),
                            item.getItemFiscalPrev().getDescontoPadraoIcmsST(),
                            item.getQuantidadeTotal(),
                            produto,
                            item.getItemFiscalPrev().getModalidadeIcmsSt(),
                            item.getValorFrete(),
                            item.getVrSeguro(),
                            item.getValorDespAcessoria(),
                            item.getValorDesconto(),
                            item.getVrProduto() + item.getVrServico(),
                            item.getItemFiscalPrev().getVrIpiIndustria(),
                            item.getItemFiscalPrev().getVrIpiObservacao(),
                            modeloFiscal.getModeloFiscalIcms().getReducaoBaseCalcIcmsST());

            item.getItemFiscalPrev().setIndiceAlteracaoIcmsST((Double) h.get("indiceAlteracaoST"));
            item.getItemFiscalPrev().setDescontoPadraoIcmsST((Double) h.get("descontoPadraoST"));
            item.getItemFiscalPrev().setAliquotaIcmsST((Double) h.get("aliquotaSt"));
            item.getItemFiscalPrev().setVrBcCalculoIcmsSt((Double) h.get("bcIcmsST"));
            item.getItemFiscalPrev().setVrIcmsSt((Double) h.get("valorIcmsST"));
            // Overwrites the valorReducaoIcms stored by the normal pass with the entry from the ST
            // result map.
            item.getItemFiscalPrev().setVrNaoTribICMS((Double) h.get("valorReducaoIcms"));
        }
    }

    /**
     * Computes the rate-difference value for the item and stores it rounded.
     */
    private static void calcularDiferencaAliquota(ModeloFiscal modeloFiscal, UnidadeFederativa ufFornecedor, UnidadeFederativa ufEmpresa, ItemNotaTerceiros it) throws ExceptionService {
        ItemFiscalPrev itLF = it.getItemFiscalPrev();

        // The ICMS model is read through itLF.getItemNotaTerceiros(), the item that the
        // ItemFiscalPrev points back to, while the inclusion flags come from the modeloFiscal
        // argument. The IPI argument is commerce + industry + observation, for example 10 + 5 + 0
        // = 15, and it is passed together with the getIpiCompoeBCDifAliquota flag.
        HashMap h = new CalculoICMSEntUtilities(modeloFiscal.getModeloFiscalIcms().getIncluiSeguro(),
                modeloFiscal.getModeloFiscalIcms().getIncluiFrete(), modeloFiscal.getModeloFiscalIcms().getIncluiDespAcess(),
                modeloFiscal.getModeloFiscalIcms().getIncluiDesconto(), modeloFiscal.getModeloFiscalIcms().getIncluiSeguroST(),
                modeloFiscal.getModeloFiscalIcms().getIncluiFreteST(), modeloFiscal.getModeloFiscalIcms().getIncluiDespAcessST(),
                modeloFiscal.getModeloFiscalIcms().getIncluiDescontoST(), modeloFiscal.getModeloFiscalIcms().getIncluiIPIST(), modeloFiscal.getModeloFiscalIcms().getIncluirIcmsDesonerado()).
                calcularDiferencaAliquota(itLF.getItemNotaTerceiros().getModeloFiscal().getModeloFiscalIcmsPrev(), ufFornecedor, ufEmpresa,
                        itLF.getItemNotaTerceiros().getProduto(), it.getValorFrete(), it.getVrSeguro(), it.getValorDespAcessoria(),
                        it.getValorDesconto(), it.getVrProduto() + it.getVrServico(), modeloFiscal.getModeloFiscalIcms().getIpiCompoeBCDifAliquota(),
                        itLF.getVrIpiComercio() + itLF.getVrIpiIndustria() + itLF.getVrIpiObservacao(), it.getItemFiscalPrev().getAliquotaIcms()
                );
        // Rounded to two decimal places before storing, whatever precision the calculator
        // returned.
        itLF.setVrDifAliquota(ContatoFormatUtil.arrredondarNumero((Double) h.get("valorDifAliquota"), 2));
    }

    /**
     * The rounding mode is declared as int here, so the short value from the item widens without a
     * cast.
     */
    private static void valoresPisCofinsItemNotaTerceiros(ItemFiscalPrev itLF, ItemNotaTerceiros item, int modoArredondamento) throws ExceptionCalculoPisCofins {
        // The calculator takes the PIS/COFINS model's inclusion flags, its minimum PIS and COFINS
        // values and abaterValorIcms. The rates come from the product, and the last argument is
        // the ICMS value stored earlier by the ICMS step.
        HashMap h = new CalculoPisCofins(
                item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getIncluiSeguro(),
                item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getIncluiFrete(),
                item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getIncluiDespAcess(),
                item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getIncluiDesconto(),
                item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getValorMinimoCofins(),
                item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getValorMinimoPis(),
                item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getAbaterValorIcms()).
                calculoPisCofins(
                        item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getCalcularPisNormal(),
                        item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getCalcularPisSt(),
                        item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getCalcularCofinsNormal(),
                        item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getCalcularCofinsSt(),
                        item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getIncidenciaPisCofins(),
                        item.getProduto().getAliquotaPis(),
                        item.getProduto().getAliquotaPisSt(),
                        item.getProduto().getAliquotaCofins(),
                        item.getProduto().getAliquotaCofinsSt(),
                        item.getValorFrete(),
                        item.getVrSeguro(),
                        item.getValorDespAcessoria(),
                        item.getValorDesconto(),
                        item.getVrProduto() + item.getVrServico(),
                        modoArredondamento,
                        item.getProduto().getPisCofinsTributadoQuantidade(),
                        item.getQuantidadeTotal(), 0.0, 0.0, itLF.getVrIcms());

        // Copies the rates, amounts and bases back by key; a missing key sets the matching field
        // to null.
        itLF.setAliquotaPis((Double) h.get("aliquotaPis"));
        itLF.setAliquotaCofins((Double) h.get("aliquotaCofins"));
        itLF.setVrPis((Double) h.get("valorPis"));
        itLF.setVrPisSt((Double) h.get("valorPisSt"));
        itLF.setVrCofins((Double) h.get("valorCofins"));
        itLF.setVrCofinsSt((Double) h.get("valorCofinsSt"));
        itLF.setVrBCCofins((Double) h.get("valorBCCofins"));
        itLF.setVrBCPis((Double) h.get("valorBCPis"));
    }
}
