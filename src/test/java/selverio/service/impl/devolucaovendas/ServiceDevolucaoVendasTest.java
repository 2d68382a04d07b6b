/*
 * Exercises ServiceDevolucaoVendas through execute with its operation constants. It saves a sales
 * return with credit and refund titles and a commission reversal, finds returns by own or
 * third-party note, removes the titles and settlement groups, and deletes the return. item saves a
 * sold item on its own note, optionally with a representative on the note's title. devolucao
 * builds an unsaved return over such items, and the tests reload rows with find to see what
 * reached the database.
 */
package selverio.service.impl.devolucaovendas;

import com.touchcomp.basementor.model.vo.BaixaTitulo;
import com.touchcomp.basementor.model.vo.DevolucaoVendas;
import com.touchcomp.basementor.model.vo.DevolucaoVendasItens;
import com.touchcomp.basementor.model.vo.DevolucaoVendasLancComissao;
import com.touchcomp.basementor.model.vo.DevolucaoVendasNFPropria;
import com.touchcomp.basementor.model.vo.DevolucaoVendasNFTerceiros;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GrupoDeBaixa;
import com.touchcomp.basementor.model.vo.GrupoDeBaixaFormas;
import com.touchcomp.basementor.model.vo.InfPagamentoNfPropria;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.LancamentoComissaoRepresentante;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.Representante;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementor.model.vo.TituloRepresentante;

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

public class ServiceDevolucaoVendasTest {

    /**
     * The service is fetched once from the factory when the class loads and is shared by every
     * test.
     */
    private static final ServiceDevolucaoVendas SERVICE = CoreServiceFactory.getServiceDevolucaoVendas();

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    /**
     * Reloads by primary key; the tests expect null once a row has been deleted.
     */
    private static Object find(Class classe, Long id) throws Exception {
        return CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(classe), id);
    }

    /**
     * Each call makes a separate note with the given number, one payment info and one title. The
     * item sells 10 units with product value 500.0, vrSeguroNaoDest 100.0 and a 5 percent
     * commission.
     */
    private static ItemNotaFiscalPropria item(int numero, Representante representante) throws Exception {
        NotaFiscalPropria nota = new NotaFiscalPropria();
        nota.setNumeroNota(numero);
        InfPagamentoNfPropria inf = new InfPagamentoNfPropria();
        inf.setNotaFiscalPropria(nota);
        Titulo titulo = new Titulo();
        titulo.setInfPagamentoNfPropria(inf);
        inf.getTitulos().add(titulo);
        // With a null representative the title gets no representatives, giving the first test an
        // item on which no commission reversal is made.
        if (representante != null) {
            TituloRepresentante tr = new TituloRepresentante();
            tr.setTitulo(titulo);
            tr.setRepresentante(representante);
            titulo.getRepresentantes().add(tr);
        }
        nota.getInfPagamentoNfPropria().add(inf);
        ItemNotaFiscalPropria i = new ItemNotaFiscalPropria();
        // The note and the product are saved before the item so the item refers to stored rows.
        i.setNotaFiscalPropria(save(nota));
        i.setProduto(save(new Produto()));
        i.setQuantidadeTotal(10.0);
        i.setVrProduto(500.0);
        i.setVrServico(0.0);
        i.setValorDesconto(0.0);
        i.setVrSeguroNaoDest(100.0);
        i.setPercComissao(5.0);
        return save(i);
    }

    /**
     * Builds, without saving, a return that asks for both the refund title and the commission
     * reversal. Each given item gets one own-note link and one item line returning 2 of its 10
     * units.
     */
    private static DevolucaoVendas devolucao(Empresa empresa, ItemNotaFiscalPropria... itens) {
        DevolucaoVendas vo = new DevolucaoVendas();
        vo.setEmpresa(empresa);
        vo.setGerarTituloBaixaDevolucao((short) 1);
        vo.setGerarLancamentoEstornoComissao((short) 1);
        vo.setDataLancamentoEstornoComissao(DateUtil.strToDate("10/03/2025"));
        for (ItemNotaFiscalPropria i : itens) {
            DevolucaoVendasNFPropria n = new DevolucaoVendasNFPropria();
            n.setNotaFiscalPropria(i.getNotaFiscalPropria());
            n.setDevolucaoVendas(vo);
            vo.getNotasPropriaDevolvida().add(n);
            DevolucaoVendasItens d = new DevolucaoVendasItens();
            d.setItemNotaPropria(i);
            d.setQtdeDevolver(2.0);
            d.setDevolucaoVendas(vo);
            vo.getDevolucaoItens().add(d);
        }
        // The credit group holds one form with one 40.0 settlement against a new title, which
        // tituloCredito later reaches; the plain group and the refund title start empty.
        GrupoDeBaixa credito = new GrupoDeBaixa();
        GrupoDeBaixaFormas formas = new GrupoDeBaixaFormas();
        formas.setGrupoDeBaixa(credito);
        credito.getGrupoDeBaixaFormas().add(formas);
        BaixaTitulo baixa = new BaixaTitulo();
        baixa.setGrupoDeBaixaFormas(formas);
        baixa.setTitulo(new Titulo());
        baixa.setValor(40.0);
        formas.getBaixaTitulo().add(baixa);
        vo.setGrupoDeBaixaCredito(credito);
        vo.setGrupoDeBaixa(new GrupoDeBaixa());
        vo.setTituloDevolver(new Titulo());
        return vo;
    }

    /**
     * Follows first form and first settlement, so it relies on the single-entry structure that
     * devolucao builds.
     */
    private static Titulo tituloCredito(DevolucaoVendas vo) {
        return vo.getGrupoDeBaixaCredito().getGrupoDeBaixaFormas().get(0).getBaixaTitulo().get(0).getTitulo();
    }

    @Test
    public void salvaADevolucaoComTitulosEEstornoDeComissaoEDepoisOsExclui() throws Exception {
        Empresa empresa = save(new Empresa());
        Representante representante = save(new Representante());
        ItemNotaFiscalPropria comRepresentante = item(123, representante);
        ItemNotaFiscalPropria semRepresentante = item(124, null);
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("devolucaoVendas", devolucao(empresa, comRepresentante, semRepresentante));
        DevolucaoVendas vo = (DevolucaoVendas) SERVICE.execute(request, ServiceDevolucaoVendas.SALVAR_DEVOLUCAO_VENDAS);

        // Only the item whose title has a representative yields a launch: one entry worth 4.0, for
        // that representative, with debCred 0.
        assertEquals(1, vo.getLancamentosComissao().size());
        LancamentoComissaoRepresentante l = vo.getLancamentosComissao().get(0).getLancamentoComissaoRepresentante();
        assertEquals(4.0, l.getValor(), 0.001);
        assertEquals(representante.getIdentificador(), l.getRepresentante().getIdentificador());
        assertEquals(Short.valueOf((short) 0), l.getDebCred());
        // The text lists both note numbers, then one detail per returned item, including the item
        // without a representative. Each detail gives the product identifier, item quantity,
        // commission percent and returned quantity.
        assertEquals("Lancamento de estorno de comissao referente a devolucao total/parcial da(s) nota(s): 123 124 (NF: 123 Item: "
                + comRepresentante.getProduto().getIdentificador() + " Qtde Item: 10.0 Perc Comissao: 5.0 Qtde Devolver: 2.0)  (NF: 124 Item: "
                + semRepresentante.getProduto().getIdentificador() + " Qtde Item: 10.0 Perc Comissao: 5.0 Qtde Devolver: 2.0)  ", l.getObservacao());
        // Both titles created by the save are stored with a link back to the saved return.
        Titulo credito = (Titulo) find(Titulo.class, tituloCredito(vo).getIdentificador());
        assertEquals(vo.getIdentificador(), credito.getDevolucaoVendas().getIdentificador());
        Titulo devolver = (Titulo) find(Titulo.class, vo.getTituloDevolver().getIdentificador());
        assertEquals(vo.getIdentificador(), devolver.getDevolucaoVendas().getIdentificador());

        request.setAttribute("notaPropria", comRepresentante.getNotaFiscalPropria());
        assertEquals(vo.getIdentificador(), ((DevolucaoVendasNFPropria) SERVICE.execute(request, ServiceDevolucaoVendas.EXISTE_NF_PROPRIA_DEVOLVIDA)).getDevolucaoVendas().getIdentificador());
        NotaFiscalTerceiros terceiros = save(new NotaFiscalTerceiros());
        request.setAttribute("notaTerceiros", terceiros);
        // A third-party note with no link gives null; once a link is saved the same operation
        // returns that link.
        assertNull(SERVICE.execute(request, ServiceDevolucaoVendas.EXISTE_NF_TERCEIROS_DEVOLVIDA));
        DevolucaoVendasNFTerceiros nt = new DevolucaoVendasNFTerceiros();
        nt.setNotaFiscalTerceiros(terceiros);
        nt.setDevolucaoVendas(vo);
        nt = save(nt);
        assertEquals(nt.getIdentificador(), ((DevolucaoVendasNFTerceiros) SERVICE.execute(request, ServiceDevolucaoVendas.EXISTE_NF_TERCEIROS_DEVOLVIDA)).getIdentificador());

        // The group identifiers are read before the call so their rows can still be looked up
        // after it.
        Long grupo = vo.getGrupoDeBaixa().getIdentificador();
        Long grupoCredito = vo.getGrupoDeBaixaCredito().getIdentificador();
        vo = (DevolucaoVendas) SERVICE.execute(request.setAttribute("devolucaoVendas", vo), ServiceDevolucaoVendas.EXCLUIR_TITULO_BAIXA_DEVOLUCAO_VENDAS);
        // Removal clears the credit group from the stored return and deletes both groups and both
        // titles.
        assertNull(((DevolucaoVendas) find(DevolucaoVendas.class, vo.getIdentificador())).getGrupoDeBaixaCredito());
        assertNull(find(GrupoDeBaixa.class, grupo));
        assertNull(find(GrupoDeBaixa.class, grupoCredito));
        assertNull(find(Titulo.class, credito.getIdentificador()));
        assertNull(find(Titulo.class, devolver.getIdentificador()));
    }

    @Test
    public void semGerarTitulosNemEstornoDescartaOsDaDevolucaoSalvaEExcluiADevolucaoComSeuCredito() throws Exception {
        Empresa empresa = save(new Empresa());
        ItemNotaFiscalPropria item = item(125, save(new Representante()));
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("devolucaoVendas", devolucao(empresa, item));
        DevolucaoVendas vo = (DevolucaoVendas) SERVICE.execute(request, ServiceDevolucaoVendas.SALVAR_DEVOLUCAO_VENDAS);
        // Identifiers are kept before the second save so the rows created by the first save can be
        // checked afterwards.
        Long credito = tituloCredito(vo).getIdentificador();
        Long grupoCredito = vo.getGrupoDeBaixaCredito().getIdentificador();
        Long devolver = vo.getTituloDevolver().getIdentificador();

        vo.setGerarTituloBaixaDevolucao((short) 0);
        vo.setGerarLancamentoEstornoComissao((short) 0);
        // Saving again with both flags 0 clears the commission launches, the reversal date and the
        // refund title. It also deletes the credit group and both titles the first save created.
        vo = (DevolucaoVendas) SERVICE.execute(request.setAttribute("devolucaoVendas", vo), ServiceDevolucaoVendas.SALVAR_DEVOLUCAO_VENDAS);
        assertEquals(0, vo.getLancamentosComissao().size());
        assertNull(vo.getDataLancamentoEstornoComissao());
        assertNull(vo.getTituloDevolver());
        assertNull(find(GrupoDeBaixa.class, grupoCredito));
        assertNull(find(Titulo.class, credito));
        assertNull(find(Titulo.class, devolver));


        // A fresh return over the same item is saved and then deleted; vo still holds its
        // identifiers in memory, which the lookups use to show the return and its credit title are
        // gone.
        vo = (DevolucaoVendas) SERVICE.execute(request.setAttribute("devolucaoVendas", devolucao(empresa, item)), ServiceDevolucaoVendas.SALVAR_DEVOLUCAO_VENDAS);
        SERVICE.execute(request.setAttribute("devolucaoVendas", vo), ServiceDevolucaoVendas.DELETAR_DEVOLUCAO_VENDAS);
        assertNull(find(DevolucaoVendas.class, vo.getIdentificador()));
        assertNull(find(Titulo.class, tituloCredito(vo).getIdentificador()));
    }
}
