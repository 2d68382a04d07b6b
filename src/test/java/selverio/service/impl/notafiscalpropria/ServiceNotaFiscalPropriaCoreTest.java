/*
 * Exercises two operations of the own-invoice core service, each driven by named attributes in a
 * CoreRequestContext. The first test saves an order, a shipment and an invoice, runs the
 * decoupling operation and reloads both rows. It checks that the invoice lost its shipment and
 * that the order took the situation given in the billing options. The other tests build an item in
 * memory around a saved product and saved units. They compare the observation text the service
 * returns, in Brazilian number format, for several option and tax combinations.
 */
package selverio.service.impl.notafiscalpropria;

import com.touchcomp.basementor.model.vo.Expedicao;
import com.touchcomp.basementor.model.vo.FichaConteudoImportacao;
import com.touchcomp.basementor.model.vo.GradeItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.IncidenciaIcms;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ItemNotaLivroFiscal;
import com.touchcomp.basementor.model.vo.LoteFabricacao;
import com.touchcomp.basementor.model.vo.ModalidadeIcms;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.ModeloFiscalIcms;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.Pedido;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.SituacaoPedidos;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;
import com.touchcomp.basementor.model.vo.UnidadeMedida;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ServiceNotaFiscalPropriaCoreTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    private static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    @Test
    public void desacoplaANotaDoPedidoNaSituacaoDasOpcoes() throws Exception {
        // Saved so that its identifier exists for the comparison with the reloaded order's
        // situation at the end.
        SituacaoPedidos desacoplado = save(new SituacaoPedidos());
        Expedicao expedicao = new Expedicao();
        expedicao.setPedido(save(new Pedido()));
        NotaFiscalPropria nota = new NotaFiscalPropria();
        nota.setExpedicao(save(expedicao));
        // The billing options are not saved; the service receives them only through the context.
        OpcoesFaturamento op = new OpcoesFaturamento();
        op.setSituacaoPedDesacoplar(desacoplado);
        NotaFiscalPropria nf = (NotaFiscalPropria) CoreServiceFactory.getServiceNotaFiscalPropriaCore().execute(CoreRequestContext.newInstance()
                .setAttribute("notaFiscal", save(nota)).setAttribute("opcoesFaturamento", op), ServiceNotaFiscalPropriaCore.DESACOPLAR_NOTA_PEDIDO);
        // Reloading from the database shows the cleared shipment was persisted, not only changed
        // on the returned object.
        assertNull(((NotaFiscalPropria) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(NotaFiscalPropria.class), nf.getIdentificador())).getExpedicao());
        Pedido p = (Pedido) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(Pedido.class), expedicao.getPedido().getIdentificador());
        assertEquals(desacoplado.getIdentificador(), p.getSituacaoPedido().getIdentificador());
    }

    /**
     * Unsaved unit holding only its abbreviation; callers save it before linking it.
     */
    private static UnidadeMedida unidade(String sigla) {
        UnidadeMedida u = new UnidadeMedida();
        u.setSigla(sigla);
        return u;
    }

    /**
     * Returns the text built for one item from the issuer and recipient states, the item and the
     * billing options.
     */
    private static String obs(ItemNotaFiscalPropria item, UnidadeFederativa destino, UnidadeFederativa emitente, OpcoesFaturamento op) throws Exception {
        return (String) CoreServiceFactory.getServiceNotaFiscalPropriaCore().execute(CoreRequestContext.newInstance().setAttribute("ufEmitente", emitente)
                .setAttribute("ufDestinatario", destino).setAttribute("itemNotaPropria", item).setAttribute("opcoesFaturamento", op),
                ServiceNotaFiscalPropriaCore.GET_OBS_ITEM_NOTA_PROPRIA);
    }

    /**
     * Item of 2 boxes of 12 of a product sold by the unit, ICMS modality code given.
     */
    private static ItemNotaFiscalPropria item(short loteUnico, String modalidade, short prevImpostos, String incidencia, double bcFcp) throws Exception {
        // Quantity 2 times factor 12 gives the 24,000 in the conversion text; the first test
        // expects it in the product unit UN, the second in the item unit CX.
        Produto produto = new Produto();
        produto.setLoteUnico(loteUnico);
        produto.setUnidadeMedida(save(unidade("UN")));
        ItemNotaFiscalPropria i = new ItemNotaFiscalPropria();
        i.setProduto(save(produto));
        i.setUnidadeMedida(save(unidade("CX")));
        i.setQuantidadeTotal(2.0);
        i.setFatorConversao(12.0);
        ModalidadeIcms m = new ModalidadeIcms();
        m.setCodigo(modalidade);
        i.setModalidadeIcms(m);
        IncidenciaIcms inc = new IncidenciaIcms();
        inc.setCodigo(incidencia);
        ModeloFiscal mf = new ModeloFiscal();
        // A value of 1 adds the approximate tax text built from the 12,34 and 15,5 set below; 0
        // leaves it out.
        mf.setImprimirPrevImpInfProd(prevImpostos);
        mf.setModeloFiscalIcms(new ModeloFiscalIcms());
        mf.getModeloFiscalIcms().setIncidenciaIcms(inc);
        i.setModeloFiscal(mf);
        ItemNotaLivroFiscal l = new ItemNotaLivroFiscal();
        l.setVlrImpostosEstimado(12.34);
        l.setAliqImpostosEstimada(15.5);
        // A base of 100 yields "BC FCP: 100,00 VR FCP: 2,00 Aliq. FCP: 2,00"; the second test
        // passes 0 and its expected text has no FCP part.
        l.setValorBCFCP(bcFcp);
        l.setValorFCP(2.0);
        l.setAliquotaFCP(2.0);
        // All ST and retained ST values are zero, and none of them appear in the expected texts.
        l.setValorBCFCPSt(0.0);
        l.setValorFCPSt(0.0);
        l.setAliquotaFCPSt(0.0);
        l.setValorBCFCPStRetido(0.0);
        l.setValorFCPStRetido(0.0);
        l.setAliquotaFCPStRetido(0.0);
        i.setItemNotaLivroFiscal(l);
        // The lot name and dates fill the ${lote_fabricacao}, ${data_fabricacao} and
        // ${data_validade} placeholders of the lot template.
        LoteFabricacao lote = new LoteFabricacao();
        lote.setLoteFabricacao("L1");
        lote.setDataFabricacao(DateUtil.strToDate("01/02/2024"));
        lote.setDataValidade(DateUtil.strToDate("01/02/2025"));
        GradeItemNotaFiscalPropria g = new GradeItemNotaFiscalPropria();
        g.setLoteFabricacao(lote);
        // The grade quantity fills ${quantidade} and is printed with three decimals as 2,000.
        g.setQuantidade(2.0);
        i.getGradesNotaFiscalPropria().add(g);
        return i;
    }

    @Test
    public void observacaoDoItemComLoteConversaoTributosFciEFcp() throws Exception {
        // With loteUnico 0, modality "3", tax forecast 1, incidence "500" and FCP base 100, the
        // expected text holds lot, conversion, taxes, FCI and FCP parts in that order.
        ItemNotaFiscalPropria i = item((short) 0, "3", (short) 1, "500", 100.0);
        // The FCI is linked to the item's product and saved; its code and coefficient 45.67,
        // printed as 45,67%, follow the Senate resolution reference in the expected text.
        FichaConteudoImportacao fci = new FichaConteudoImportacao();
        fci.setProduto(i.getProduto());
        fci.setCodigoFCI("B01F70AF-10BF-4B1F-848C-65FF57F616FE");
        fci.setCoeficienteImportacao(45.67);
        save(fci);
        OpcoesFaturamento op = new OpcoesFaturamento();
        op.setObsLoteFabItemNota("Lote ${lote_fabricacao} Fab. ${data_fabricacao} Val. ${data_validade} Qtd. ${quantidade}. ");
        assertEquals("Lote L1 Fab. 01/02/2024 Val. 01/02/2025 Qtd. 2,000. Unid. Med.: 24,000 UN - Valor aprox. Tributos: 12,34 (15,50%)."
                + "Resolução do Senado Federal nr. 13/2012, Numero da FCI: B01F70AF-10BF-4B1F-848C-65FF57F616FE, CI: 45,67% BC FCP: 100,00 VR FCP: 2,00 Aliq. FCP: 2,00.",
                obs(i, new UnidadeFederativa(), new UnidadeFederativa(), op));
    }

    @Test
    public void semLoteUnicoPrevisaoFciNemFcpSoAConversaoNaUnidadeDoItem() throws Exception {
        UnidadeFederativa uf = new UnidadeFederativa();
        OpcoesFaturamento op = new OpcoesFaturamento();
        op.setObsLoteFabItemNota("Lote ${lote_fabricacao}");
        // Even with a lot template set, this item yields only the conversion text, in the item
        // unit CX.
        assertEquals("Unid. Med.: 24,000 CX - ", obs(item((short) 1, "1", (short) 0, "500", 0.0), uf, uf, op));
        // Setting this flag drops the conversion message; with incidence "300", distinct state
        // objects and no other part enabled, the result is an empty string.
        op.setNaoExibirMensagemConversaoItemNota((short) 1);
        assertEquals("", obs(item((short) 1, "1", (short) 0, "300", 0.0), uf, new UnidadeFederativa(), op));
    }
}
