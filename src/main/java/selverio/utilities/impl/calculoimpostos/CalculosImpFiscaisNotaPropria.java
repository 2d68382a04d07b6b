/*
 * Recalculates, item by item, the values an own invoice books in ItemNotaLivroFiscal. For each
 * item it sets the product or service value and any percentage discount. It then runs the IPI,
 * ICMS and PIS/COFINS calculators in that order, each reading the booked item as the earlier one
 * left it, and finally writes the booked total. The booked item, product and fiscal model of every
 * item are read without null checks.
 */
package selverio.utilities.impl.calculoimpostos;

import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ItemNotaLivroFiscal;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.ModeloFiscalIcms;
import com.touchcomp.basementor.model.vo.ModeloFiscalIpi;
import com.touchcomp.basementor.model.vo.ModeloFiscalPisCofins;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.SituacaoDocumento;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import contatocore.util.ContatoFormatUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.exceptions.ExceptionCalculoICMS;
import selverio.exceptions.ExceptionCalculoIPI;
import selverio.exceptions.ExceptionCalculoPisCofins;
import selverio.exceptions.ExceptionCategoriaSTNotFound;
import selverio.exceptions.ExceptionService;

import static selverio.utilities.impl.calculoimpostos.AuxBaseCalculo.nz;

/**
 * The taxes of own-invoice items as booked (ItemNotaLivroFiscal), from the fiscal model's ICMS,
 * IPI and PIS/COFINS parts and the rates already on the booked item, with the item's total:
 * goods and services, freight, insurance and charges, less the discount, plus IPI and ICMS ST.
 */
public class CalculosImpFiscaisNotaPropria {

    /**
     * The items are changed in place and the same list is returned. A percentage discount
     * (tipoDesconto 0) becomes the item's discount value. Situation "08" zeroes the PIS and
     * COFINS rates and calculates no tax; services calculate none either.
     */
    public List calcularImpostosFiscaisItNotaPropria(List itensNota, UnidadeFederativa ufEmpresa, UnidadeFatCliente cliente, SituacaoDocumento sitDoc, Empresa empresa, Short consumidorFinal, OpcoesFaturamento opcoes, Date dataPartilhaIcms, EmpresaContabilidade empresaContabilidade) throws ExceptionService, ExceptionCategoriaSTNotFound, ExceptionCalculoICMS, ExceptionCalculoIPI, ExceptionCalculoPisCofins {
        // Each element is cast to ItemNotaFiscalPropria, so any other type fails with
        // ClassCastException.
        for (Object o : itensNota) {
            ItemNotaFiscalPropria item = (ItemNotaFiscalPropria) o;
            ItemNotaLivroFiscal lf = item.getItemNotaLivroFiscal();
            Produto produto = item.getProduto();
            ModeloFiscal m = item.getModeloFiscal();
            // Quantity times unit price, rounded to two decimals: 4 × 12.50 gives 50.00. This
            // whole amount is the base for every tax, whether product or service.
            double vlrProduto = ContatoFormatUtil.arrredondarNumero(item.getQuantidadeTotal() * item.getValorUnitario(), 2);
            boolean servico = produto.getTipoProduto() != null && produto.getTipoProduto() == 1;
            // A service puts the amount in vrServico and zero in vrProduto, goods the other way
            // round, so the total counts it once.
            item.setVrProduto(servico ? 0.0 : vlrProduto);
            item.setVrServico(servico ? vlrProduto : 0.0);
            // Only a percentage discount is recomputed, on the full amount: 200.00 at 5% gives
            // 10.00. Any other type keeps the discount value already on the item.
            if (item.getTipoDesconto() != null && item.getTipoDesconto() == 0 && item.getPercDesconto() != null) {
                item.setValorDesconto(ContatoFormatUtil.arrredondarNumero(vlrProduto * item.getPercDesconto() / 100, 2));
            }
            boolean calcular = !servico;
            // When nothing is calculated, the IPI, ICMS ST and other values already on lf stay and
            // still enter the total below.
            if (sitDoc != null && "08".equals(sitDoc.getCodigo())) {
                lf.setAliquotaPis(0d);
                lf.setAliquotaCofins(0d);
                calcular = false;
            }
            // IPI comes first because the ICMS call reads lf's vrIpiIndustria.
            if (calcular && m.getModeloFiscalIpi() != null) {
                ModeloFiscalIpi ipi = m.getModeloFiscalIpi();
                HashMap h = new CalculoIPISaiUtilities(ipi.getIncluiSeguro(), ipi.getIncluiFrete(), ipi.getIncluiDespAcess(), ipi.getIncluiDesconto())
                        .calcularIpi(ipi.getIncidenciaIpi() != null ? ipi.getIncidenciaIpi().getCodigo() : null, produto, lf.getAliquotaIpi(), item.getValorFrete(), item.getVrSeguro(),
                                item.getValorDespAcessoria(), item.getValorDesconto(), vlrProduto, item.getQuantidadeTotal(), empresa);
                // Only the rate and ipiIndustria are copied back; the other keys of the map are
                // not stored.
                lf.setAliquotaIpi((Double) h.get("aliquotaIPI"));
                lf.setVrIpiIndustria((Double) h.get("ipiIndustria"));
            }
            if (calcular && m.getModeloFiscalIcms() != null) {
                ModeloFiscalIcms icms = m.getModeloFiscalIcms();
                // This branch needs the client, its person's complement and opcoes to be present.
                Complemento c = cliente.getCliente().getPessoa().getComplemento();
                // A null dataPartilhaIcms is replaced by the current moment. The PIS and COFINS
                // passed are the values lf held before this pass, as they are recalculated only
                // afterwards.
                HashMap h = new CalculoICMSSaiUtilities(icms.getIncluiSeguro(), icms.getIncluiFrete(), icms.getIncluiDespAcess(), icms.getIncluiDesconto(), opcoes.getTipoCalculoST(), empresa,
                        c.getCnae(), c.getContribuinteEstado(), icms.getIncluiSeguroST(), icms.getIncluiFreteST(), icms.getIncluiDespAcessST(), icms.getIncluiDescontoST(), icms.getIncluiIPIST(),
                        opcoes.getUsarCategoriaST(), dataPartilhaIcms != null ? dataPartilhaIcms : new Date(), opcoes.getVersaoNFe(), opcoes)
                        .valoresIcmsIcmsST(icms, m.getModeloFiscalIpi(), 0.0, lf.getVrPis(), lf.getVrCofins(), lf.getVrIpiIndustria(), 0.0, lf.getAliquotaIcms(), lf.getPercReducaoBCIcms(), 0.0,
                                produto, item.getQuantidadeTotal(), cliente.getEndereco().getCidade().getUf(), lf.getAliquotaICMSSimples(), item.getValorFrete(), item.getVrSeguro(),
                                item.getValorDespAcessoria(), item.getValorDesconto(), vlrProduto, consumidorFinal, c.getContribuinteEstado(), empresaContabilidade, cliente, m.getTipoCfop());
                lf.setAliquotaIcms((Double) h.get("aliquotaICMS"));
                // ICMS and ICMS ST are rounded to two decimals here, whatever the calculator
                // returned.
                lf.setVrIcms(ContatoFormatUtil.arrredondarNumero((Double) h.get("valorIcms"), 2));
                lf.setVrIcmsSt(ContatoFormatUtil.arrredondarNumero((Double) h.get("valorIcmsSt"), 2));
            }
            // PIS/COFINS runs after ICMS so that the ICMS abatement uses the value just set on lf;
            // rounding mode 2 is passed.
            if (calcular && m.getModeloFiscalPisCofins() != null) {
                ModeloFiscalPisCofins pc = m.getModeloFiscalPisCofins();
                HashMap h = new CalculoPisCofins(pc.getIncluiSeguro(), pc.getIncluiFrete(), pc.getIncluiDespAcess(), pc.getIncluiDesconto(), pc.getValorMinimoCofins(), pc.getValorMinimoPis(), pc.getAbaterValorIcms())
                        .calculoPisCofins(pc.getCalcularPisNormal(), pc.getCalcularPisSt(), pc.getCalcularCofinsNormal(), pc.getCalcularCofinsSt(), pc.getIncidenciaPisCofins(),
                                lf.getAliquotaPis(), lf.getAliquotaPisSt(), lf.getAliquotaCofins(), lf.getAliquotaCofinsSt(), item.getValorFrete(), item.getVrSeguro(), item.getValorDespAcessoria(),
                                item.getValorDesconto(), vlrProduto, 2, produto.getPisCofinsTributadoQuantidade(), item.getQuantidadeTotal(), produto.getAliquotaPisQtde(), produto.getAliquotaCofinsQtde(), lf.getVrIcms());
                lf.setVrPis((Double) h.get("valorPis"));
                lf.setVrPisSt((Double) h.get("valorPisSt"));
                lf.setVrCofins((Double) h.get("valorCofins"));
                lf.setVrCofinsSt((Double) h.get("valorCofinsSt"));
            }
            // Example: product 100.00, freight 10.00, discount 5.00, IPI 10.00 and ICMS ST 8.00
            // give a total of 123.00; null parts count as zero.
            lf.setValorTotal(ContatoFormatUtil.arrredondarNumero(nz(item.getVrProduto()) + nz(item.getVrServico()) + nz(item.getValorFrete()) + nz(item.getVrSeguro())
                    + nz(item.getValorDespAcessoria()) - nz(item.getValorDesconto()) + nz(lf.getVrIpiIndustria()) + nz(lf.getVrIcmsSt()), 2));
        }
        return itensNota;
    }
}
