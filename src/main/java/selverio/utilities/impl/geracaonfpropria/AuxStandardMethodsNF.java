/*
 * Helpers that build an own invoice step by step, and their order matters. newNotaFiscalPropria
 * resets the header, and findAndSetAliquotasCont gives each item its forecast record and accounts.
 * calcImpostos needs that record to compute each item's booked total, which createTitulos then
 * sums. createVolumes adds up quantities and weights. All state lives on the invoice and its
 * items.
 */
package selverio.utilities.impl.geracaonfpropria;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.InfPagamentoNfPropria;
import com.touchcomp.basementor.model.vo.ItemFiscalPrev;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ItemNotaLivroFiscal;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementorexceptions.exceptions.impl.avaliadorexpressoes.ExceptionAvaliadorExpressoes;

import contatocore.util.ContatoFormatUtil;

import selverio.exceptions.ExceptionCFOPNotFound;
import selverio.exceptions.ExceptionCalculoICMS;
import selverio.exceptions.ExceptionCalculoIPI;
import selverio.exceptions.ExceptionCalculoPisCofins;
import selverio.exceptions.ExceptionCategoriaSTNotFound;
import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.exceptions.ExceptionParametrizacaoCtbModFiscalNotFound;
import selverio.exceptions.ExceptionService;
import selverio.utilities.impl.calculoimpostos.CalculosImpPrevNotaPropria;
import selverio.utilities.impl.planoconta.UtilityPlanoConta;
import selverio.utilities.impl.titulos.UtilityTitulos;

/**
 * The steps every generated own invoice goes through: header, item rates and accounts, taxes,
 * titles and volumes.
 */
class AuxStandardMethodsNF {

    /**
     * Returns the invoice passed in when there is one, else a new one.
     */
    static NotaFiscalPropria newNotaFiscalPropria(NotaFiscalPropria nf, UnidadeFatCliente cliente, Empresa empresa, NaturezaOperacao nat, OpcoesFaturamento opFat, OpcoesFinanceiras opFin) throws ExceptionService {
        // Nature and client are checked first, so a failure leaves a passed invoice untouched.
        if (nat == null || cliente == null) {
            throw new ExceptionService("Informe a natureza de operação e o cliente da nota fiscal.");
        }
        NotaFiscalPropria n = nf != null ? nf : new NotaFiscalPropria();
        // A reused invoice loses its previous items and payment entries; the caller adds the new
        // items afterwards.
        n.getItensNotaPropria().clear();
        n.getInfPagamentoNfPropria().clear();
        n.setUnidadeFatCliente(cliente);
        n.setEmpresa(empresa);
        n.setNaturezaOperacao(nat);
        return n;
    }

    /**
     * The item's forecast rates come from its product, its accounts from the fiscal model's
     * accounting parametrization.
     */
    static void findAndSetAliquotasCont(ItemNotaFiscalPropria item, NaturezaOperacao nat, Empresa empresa, UnidadeFatCliente cliente) throws ExceptionService, ExceptionCFOPNotFound, ExceptionParametrizacaoCtbModFiscalNotFound {
        // An existing forecast record is reused and linked back to its item.
        ItemFiscalPrev prev = item.getItemFiscalPrev() != null ? item.getItemFiscalPrev() : new ItemFiscalPrev();
        prev.setItemNotaFiscalPropria(item);
        // The product's rates overwrite whatever the record held.
        prev.setAliquotaIpi(item.getProduto().getAliquotaIpi());
        prev.setAliquotaIcms(item.getProduto().getAliquotaIcms());
        prev.setAliquotaPis(item.getProduto().getAliquotaPis());
        prev.setAliquotaCofins(item.getProduto().getAliquotaCofins());
        item.setItemFiscalPrev(prev);
        // The company must carry empresaDados, whose business group selects the accounts.
        UtilityPlanoConta.DadosContas d = new UtilityPlanoConta().getPlanoContasNfPropria(item.getModeloFiscal(), item.getProduto(), cliente.getCliente(), nat, empresa.getEmpresaDados().getGrupoEmpresa());
        item.setPlanoContaGerencial(d.getPcGerencial());
        item.setPlanoContaDeb(d.getPlanoContaDeb());
        item.setPlanoContaCred(d.getPlanoContaCred());
    }

    static void calcImpostos(NotaFiscalPropria nf, OpcoesFaturamento opFat, EmpresaContabilidade empCont) throws ExceptionService, ExceptionCategoriaSTNotFound, ExceptionCalculoICMS, ExceptionCalculoIPI, ExceptionCalculoPisCofins {
        // The forecast calculation runs with consumidorFinal fixed at 0 and the company's state
        // taken from its address.
        new CalculosImpPrevNotaPropria().calcularImpostosFiscaisItNotaPropria(nf.getItensNotaPropria(), nf.getEmpresa().getPessoa().getEndereco().getCidade().getUf(),
                nf.getUnidadeFatCliente(), nf.getSituacaoDocumento(), nf.getEmpresa(), (short) 0, opFat, nf.getDataEmissaoNota(), empCont);
        for (ItemNotaFiscalPropria i : nf.getItensNotaPropria()) {
            ItemFiscalPrev p = i.getItemFiscalPrev();
            // Each item gets a booked record if it has none, so createTitulos can read its total.
            ItemNotaLivroFiscal lf = i.getItemNotaLivroFiscal() != null ? i.getItemNotaLivroFiscal() : new ItemNotaLivroFiscal();
            // The total uses IPI and ICMS ST from the forecast record: product 100.00, freight
            // 10.00, discount 5.00, IPI 10.00 and ST 8.00 give 123.00.
            lf.setValorTotal(ContatoFormatUtil.arrredondarNumero(nz(i.getVrProduto()) + nz(i.getVrServico()) + nz(i.getValorFrete()) + nz(i.getVrSeguro())
                    + nz(i.getValorDespAcessoria()) - nz(i.getValorDesconto()) + nz(p.getVrIpiIndustria()) + nz(p.getVrIcmsSt()), 2));
            i.setItemNotaLivroFiscal(lf);
        }
    }

    /**
     * A nature that generates finances bills the whole invoice by the client's payment condition.
     */
    static void createTitulos(NotaFiscalPropria nf, OpcoesFinanceiras opFin, EmpresaFinanceiro empFin, EmpresaContabilidade empCont) throws ExceptionGeracaoTitulos {
        // Only gerarFinanceiro 1 produces titles; null or anything else returns without change.
        if (nf.getNaturezaOperacao().getGerarFinanceiro() == null || nf.getNaturezaOperacao().getGerarFinanceiro() != 1) {
            return;
        }
        double total = 0.0;
        // Each item needs a booked record with a total, so calcImpostos must run first.
        for (ItemNotaFiscalPropria i : nf.getItensNotaPropria()) {
            total += i.getItemNotaLivroFiscal().getValorTotal();
        }
        InfPagamentoNfPropria inf = new InfPagamentoNfPropria();
        inf.setNotaFiscalPropria(nf);
        // The whole invoice becomes one payment entry under the client's billing condition.
        inf.setCondicoesPagamento(nf.getUnidadeFatCliente().getCliente().getFaturamento().getCondicaoPagamento());
        inf.setValor(ContatoFormatUtil.arrredondarNumero(total, 2));
        nf.getInfPagamentoNfPropria().add(inf);
        // Titles are created after the payment entry is on the invoice.
        new UtilityTitulos().criarTitulos(nf, opFin, empFin, empCont);
    }

    /**
     * Volumes are the items' quantities; the weights come from the products.
     */
    static void createVolumes(NotaFiscalPropria nf, OpcoesFaturamento opFat) throws ExceptionAvaliadorExpressoes {
        // Example: items of 3 and 5 units give 8 volumes. 3 units weighing 2.0 each, with 0.5
        // packaging each, give net 6.0 and gross 7.5.
        double quantidade = 0.0;
        double pesoLiquido = 0.0;
        double pesoBruto = 0.0;
        for (ItemNotaFiscalPropria i : nf.getItensNotaPropria()) {
            quantidade += i.getQuantidadeTotal();
            pesoLiquido += i.getQuantidadeTotal() * nz(i.getProduto().getPesoUnitario());
            pesoBruto += i.getQuantidadeTotal() * (nz(i.getProduto().getPesoUnitario()) + nz(i.getProduto().getPesoEmbalagem()));
        }
        nf.setQuantidadeVolumes(quantidade);
        // Weights are rounded to four decimals; the volume count is not rounded.
        nf.setPesoLiquido(ContatoFormatUtil.arrredondarNumero(pesoLiquido, 4));
        nf.setPesoBruto(ContatoFormatUtil.arrredondarNumero(pesoBruto, 4));
    }

    /**
     * Null counts as zero.
     */
    private static double nz(Double d) {
        return d != null ? d : 0.0;
    }
}
