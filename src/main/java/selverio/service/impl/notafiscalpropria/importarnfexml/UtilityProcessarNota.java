/*
 * Turns an authorized NF-e XML document into a NotaFiscalPropria. getProcessarNota reads the
 * header, issuer and recipient, then builds each item through buildItem, which maps the XML
 * product code to a Produto through the de-para list and either copies IPI and ICMS ST from the
 * XML or prepares an ItemFiscalPrev for CalculosImpPrevNotaPropria. Item totals are then summed
 * and volumes accumulated, and when the operation nature generates finances a payment record and
 * titles are added. Lookups use the CoreBdUtil session, and the import parametrization must exist
 * before anything is built.
 */
package selverio.service.impl.notafiscalpropria.importarnfexml;

import com.touchcomp.basementor.model.vo.Cfop;
import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.DeParaItensNotaPropria;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.GradeItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.InfPagamentoNfPropria;
import com.touchcomp.basementor.model.vo.ItemFiscalPrev;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ItemNotaLivroFiscal;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.ParametrizacaoImportacaoNfePropria;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;

import contatocore.util.ContatoFormatUtil;

import java.time.OffsetDateTime;
import java.util.Date;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionCFOPNotFound;
import selverio.exceptions.ExceptionCalculoICMS;
import selverio.exceptions.ExceptionCalculoIPI;
import selverio.exceptions.ExceptionCalculoPisCofins;
import selverio.exceptions.ExceptionCategoriaSTNotFound;
import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.exceptions.ExceptionService;
import selverio.utilities.CoreUtilityFactory;
import selverio.utilities.impl.calculoimpostos.CalculosImpPrevNotaPropria;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.Namespace;

/**
 * Builds the own invoice of an authorized NF-e XML with the import parametrization: the issuer,
 * the recipient's billing unit, one item per det with the product of its de-para, the volumes and,
 * for a nature that generates finances, the titles of the payment condition over the total.
 */
class UtilityProcessarNota {

    /**
     * Every child lookup passes this namespace, so elements outside it read as absent.
     */
    private final Namespace n = Namespace.getNamespace("http://www.portalfiscal.inf.br/nfe");

    /**
     * With respeitarImpostos 1 the item's IPI and ICMS ST are the XML's; otherwise they are
     * calculated from the product's rates. A product of produtosTaxaSanidadeAnimal adds
     * percTaxaSanidadeAnimal percent of its value to the accessory expenses.
     */
    NotaFiscalPropria getProcessarNota(Document d, List<DeParaItensNotaPropria> deParas, OpcoesFaturamento opcoesFaturamento,
            CondicoesPagamento condicaoPagamento, EmpresaFinanceiro empresaFinanceira, OpcoesFinanceiras opcoesFinanceira,
            EmpresaContabilidade empresaContabil, String parcelas, Short respeitarImpostos, List<Produto> produtosTaxaSanidadeAnimal,
            Double percTaxaSanidadeAnimal) throws ExceptionService, ExceptionCFOPNotFound, ExceptionGeracaoTitulos,
            ExceptionCategoriaSTNotFound, ExceptionCalculoICMS, ExceptionCalculoIPI, ExceptionCalculoPisCofins {
        // setMaxResults(1) without ordering means a single row is used even when several exist,
        // and the query does not fix which one.
        ParametrizacaoImportacaoNfePropria param = (ParametrizacaoImportacaoNfePropria) CoreBdUtil.getInstance().getSession()
                .createQuery("from ParametrizacaoImportacaoNfePropria p").setMaxResults(1).uniqueResult();
        if (param == null) {
            throw new ExceptionService("Cadastre a parametrização de importação de NF-e própria.");
        }
        UtilityImportarNotaPropria imp = new UtilityImportarNotaPropria();
        Element inf = d.getRootElement().getChild("NFe", n).getChild("infNFe", n);
        Element ide = inf.getChild("ide", n);
        NotaFiscalPropria nf = new NotaFiscalPropria();
        // Drops the three-character prefix of the Id attribute, leaving the access key: an Id of
        // "NFe" followed by 44 digits yields the 44 digits.
        nf.setChaveNFE(inf.getAttributeValue("Id").substring(3));
        nf.setSerie(ide.getChildText("serie", n));
        nf.setNumeroNota(Integer.valueOf(ide.getChildText("nNF", n)));
        nf.setDataEmissaoNota(data(ide.getChildText("dhEmi", n)));
        // dhSaiEnt is optional; without it the entry/exit date equals the emission date.
        nf.setDataEntradaSaida(ide.getChild("dhSaiEnt", n) != null ? data(ide.getChildText("dhSaiEnt", n)) : nf.getDataEmissaoNota());
        nf.setEmpresa(imp.findEmitente(inf));
        nf.setUnidadeFatCliente(findUnidadeFat(imp.findDestinatario(inf)));
        nf.setNaturezaOperacao(param.getNaturezaOperacao());
        nf.setModeloDocFiscal(param.getModeloDocFiscal());
        nf.setSituacaoDocumento(param.getSituacaoDocumento());
        // Items are built in det order; a det whose product or CFOP is missing aborts the whole
        // import with an exception.
        for (Element det : inf.getChildren("det", n)) {
            nf.getItensNotaPropria().add(buildItem(nf, det, param, deParas, respeitarImpostos, produtosTaxaSanidadeAnimal, percTaxaSanidadeAnimal));
        }
        // A null respeitarImpostos counts as not 1, so taxes are calculated; this must run before
        // the totals loop, which reads the ItemFiscalPrev results.
        if (respeitarImpostos == null || respeitarImpostos != 1) {
            new CalculosImpPrevNotaPropria().calcularImpostosFiscaisItNotaPropria(nf.getItensNotaPropria(), nf.getEmpresa().getPessoa().getEndereco().getCidade().getUf(),
                    nf.getUnidadeFatCliente(), nf.getSituacaoDocumento(), nf.getEmpresa(), (short) 0, opcoesFaturamento, nf.getDataEmissaoNota(), empresaContabil);
        }
        double total = 0.0;
        for (ItemNotaFiscalPropria i : nf.getItensNotaPropria()) {
            ItemNotaLivroFiscal l = i.getItemNotaLivroFiscal();
            if (respeitarImpostos == null || respeitarImpostos != 1) {
                l.setVrIpiIndustria(i.getItemFiscalPrev().getVrIpiIndustria());
                l.setVrIcmsSt(i.getItemFiscalPrev().getVrIcmsSt());
            }
            // Example: vProd 100, frete 10, seguro 0, despesa 5, desconto 15, IPI 4.5 and ST 0
            // give 104.5; total adds these rounded item values.
            l.setValorTotal(ContatoFormatUtil.arrredondarNumero(nz(i.getVrProduto()) + nz(i.getValorFrete()) + nz(i.getVrSeguro()) + nz(i.getValorDespAcessoria())
                    - nz(i.getValorDesconto()) + nz(l.getVrIpiIndustria()) + nz(l.getVrIcmsSt()), 2));
            total += l.getValorTotal();
        }
        // Each vol element adds to the note's counts; a missing qVol, pesoL or pesoB adds zero,
        // and null starting values count as zero through nz.
        for (Element vol : inf.getChild("transp", n).getChildren("vol", n)) {
            nf.setQuantidadeVolumes(nz(nf.getQuantidadeVolumes()) + valor(vol, "qVol"));
            nf.setPesoLiquido(nz(nf.getPesoLiquido()) + valor(vol, "pesoL"));
            nf.setPesoBruto(nz(nf.getPesoBruto()) + valor(vol, "pesoB"));
        }
        // Finances are generated only when gerarFinanceiro is exactly 1; null or any other value
        // leaves the note without payment and titles.
        if (param.getNaturezaOperacao().getGerarFinanceiro() != null && param.getNaturezaOperacao().getGerarFinanceiro() == 1) {
            InfPagamentoNfPropria pag = new InfPagamentoNfPropria();
            pag.setNotaFiscalPropria(nf);
            pag.setCondicoesPagamento(condicaoPagamento);
            pag.setParcelas(parcelas);
            // The payment value is the sum of the item totals, rounded again to two places.
            pag.setValor(ContatoFormatUtil.arrredondarNumero(total, 2));
            nf.getInfPagamentoNfPropria().add(pag);
            // The payment record is attached first, so the note criarTitulos receives already
            // carries the condition, installments and value.
            CoreUtilityFactory.getUtilityTitulos().criarTitulos(nf, opcoesFinanceira, empresaFinanceira, empresaContabil);
        }
        return nf;
    }

    private ItemNotaFiscalPropria buildItem(NotaFiscalPropria nf, Element det, ParametrizacaoImportacaoNfePropria param, List<DeParaItensNotaPropria> deParas,
            Short respeitarImpostos, List<Produto> produtosTaxaSanidadeAnimal, Double percTaxaSanidadeAnimal) throws ExceptionService, ExceptionCFOPNotFound {
        Element prod = det.getChild("prod", n);
        Produto produto = null;
        // There is no break, so when several entries share the code the last one wins; an entry
        // with a null code throws NullPointerException.
        for (DeParaItensNotaPropria dePara : deParas) {
            if (dePara.getCodigo().equals(prod.getChildText("cProd", n))) {
                produto = dePara.getProduto();
            }
        }
        if (produto == null) {
            throw new ExceptionService("Informe o produto do item " + prod.getChildText("cProd", n) + " - " + prod.getChildText("xProd", n) + ".");
        }
        ItemNotaFiscalPropria i = new ItemNotaFiscalPropria();
        i.setNotaFiscalPropria(nf);
        // nItem must be an integer attribute, or Integer.valueOf throws NumberFormatException.
        i.setNumeroItem(Integer.valueOf(det.getAttributeValue("nItem")));
        i.setProduto(produto);
        i.setModeloFiscal(param.getModeloFiscal());
        i.setUnidadeMedida(produto.getUnidadeMedida());
        i.setFatorConversao(1.0);
        i.setIndicadorTotal((short) 1);
        i.setQuantidadeTotal(valor(prod, "qCom"));
        i.setValorUnitario(valor(prod, "vUnCom"));
        i.setVrProduto(valor(prod, "vProd"));
        i.setValorFrete(valor(prod, "vFrete"));
        i.setVrSeguro(valor(prod, "vSeg"));
        i.setValorDesconto(valor(prod, "vDesc"));
        i.setValorDespAcessoria(valor(prod, "vOutro"));
        // Matching relies on Produto equality, and percTaxaSanidadeAnimal must be non-null here
        // since it is unboxed. Example: vOutro 10, vProd 200 and 2.5 percent give 10 + 5 = 15.
        if (produtosTaxaSanidadeAnimal != null && produtosTaxaSanidadeAnimal.contains(produto)) {
            i.setValorDespAcessoria(ContatoFormatUtil.arrredondarNumero(i.getValorDespAcessoria() + i.getVrProduto() * percTaxaSanidadeAnimal / 100, 2));
        }
        // One grade per item carries the whole quantity and the entry/exit date already set on the
        // note.
        GradeItemNotaFiscalPropria g = new GradeItemNotaFiscalPropria();
        g.setItemNotaFiscalPropria(i);
        g.setQuantidade(i.getQuantidadeTotal());
        g.setMovimentacaoFisica(param.getModeloFiscal().getMovimentacaoFisica());
        g.setDataEntradaSaida(nf.getDataEntradaSaida());
        i.getGradesNotaFiscalPropria().add(g);
        ItemNotaLivroFiscal l = new ItemNotaLivroFiscal();
        // The CFOP is matched by the XML code, taking the first row found; no match raises
        // ExceptionCFOPNotFound.
        l.setCfop((Cfop) CoreBdUtil.getInstance().getSession().createQuery("from Cfop c where c.codigo = :codigo")
                .setParameter("codigo", prod.getChildText("CFOP", n)).setMaxResults(1).uniqueResult());
        if (l.getCfop() == null) {
            throw new ExceptionCFOPNotFound();
        }
        i.setItemNotaLivroFiscal(l);
        Element imposto = det.getChild("imposto", n);
        if (respeitarImpostos != null && respeitarImpostos == 1) {
            // IPI is read only from IPITrib; when IPI or IPITrib is absent the item gets 0.
            Element ipi = imposto.getChild("IPI", n) != null ? imposto.getChild("IPI", n).getChild("IPITrib", n) : null;
            l.setVrIpiIndustria(ipi != null ? valor(ipi, "vIPI") : 0.0);
            // The first child of ICMS is taken as the item's tax group; a group without vICMSST
            // gives 0, while a missing ICMS element throws NullPointerException.
            l.setVrIcmsSt(valor(imposto.getChild("ICMS", n).getChildren().get(0), "vICMSST"));
        } else {
            // The prev holds only the product's rates; CalculosImpPrevNotaPropria fills its values
            // later in getProcessarNota.
            ItemFiscalPrev prev = new ItemFiscalPrev();
            prev.setItemNotaFiscalPropria(i);
            prev.setAliquotaIpi(produto.getAliquotaIpi());
            prev.setAliquotaIcms(produto.getAliquotaIcms());
            prev.setAliquotaPis(produto.getAliquotaPis());
            prev.setAliquotaCofins(produto.getAliquotaCofins());
            i.setItemFiscalPrev(prev);
        }
        return i;
    }

    private UnidadeFatCliente findUnidadeFat(Cliente cliente) throws ExceptionService {
        // The highest unidadeFatPadrao comes first, then the lowest identificador among ties.
        UnidadeFatCliente u = (UnidadeFatCliente) CoreBdUtil.getInstance().getSession()
                .createQuery("from UnidadeFatCliente u where u.cliente = :cliente order by u.unidadeFatPadrao desc, u.identificador")
                .setParameter("cliente", cliente).setMaxResults(1).uniqueResult();
        if (u == null) {
            throw new ExceptionService("Cliente sem unidade de faturamento: " + cliente.getPessoa().getNome());
        }
        return u;
    }

    private static Date data(String dataHora) {
        // The text must carry an offset, or OffsetDateTime.parse throws DateTimeParseException.
        return Date.from(OffsetDateTime.parse(dataHora).toInstant());
    }

    private double valor(Element e, String campo) {
        String v = e.getChildText(campo, n);
        // A missing child reads as 0.0; non-numeric text throws NumberFormatException.
        return v != null ? Double.parseDouble(v) : 0.0;
    }

    private static double nz(Double d) {
        return d != null ? d : 0.0;
    }
}
