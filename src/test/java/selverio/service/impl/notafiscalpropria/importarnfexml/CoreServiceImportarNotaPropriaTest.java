/*
 * Tests the NF-e import service against a started core, end to end. A one-line NF-e XML is built
 * for an emitter and a recipient registered under fresh CNPJs. BUSCAR_DADOS_XML reads it to
 * resolve client, emitter and item mappings. The test then assigns products, saves the note with
 * SALVAR_NFE and stores its XML with SALVAR_XML_NFE. The class-wide sufixo keeps the CNPJs of each
 * run apart from rows left in the database by earlier runs. The second test checks the refusal
 * messages for an unknown recipient and for an item without a product.
 */
package selverio.service.impl.notafiscalpropria.importarnfexml;

import com.touchcomp.basementor.model.vo.Cfop;
import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.DeParaItensNotaPropria;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.ParametrizacaoImportacaoNfePropria;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;
import com.touchcomp.basementorxml.model.XMLNfePropria;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLNFePropria;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class CoreServiceImportarNotaPropriaTest {

    private static String sufixo;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        // nanoTime modulo 10^13, zero-padded to 13 digits, so one leading digit gives a 14-digit
        // CNPJ. The tests use leading digits 1 to 4, so no two parties share a CNPJ.
        sufixo = String.format("%013d", System.nanoTime() % 10000000000000L);
    }

    /**
     * Callers must use the returned instance, not the argument, because later lookups compare its
     * identifier.
     */
    private static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    /**
     * The CNPJ lives on the Complemento, and that is where the XML reader has to find the party by
     * CNPJ.
     */
    private static Pessoa pessoa(String nome, String cnpj) throws Exception {
        Complemento c = new Complemento();
        c.setCnpj(cnpj);
        Pessoa p = new Pessoa();
        p.setNome(nome);
        p.setComplemento(c);
        return save(p);
    }

    private static File xml(String emit, String dest) throws Exception {
        // The 44-character access key has "432403" (6 characters) before the 14-digit emitter
        // CNPJ. So substring(6, 20) of the stored key gives the CNPJ back, and the first test
        // asserts exactly that.
        String chave = "432403" + emit + "55001000000123100000123" + "0";
        File f = File.createTempFile("nfe", ".xml");
        f.deleteOnExit();
        // Item 1 is 10 x 2.50 = 25.00, less 1.00 discount, plus 2.50 IPI. Item 2 is 100.00 plus
        // 8.00 ICMS ST. vNF is 25 - 1 + 2.5 + 100 + 8 = 134.50. The protocol block sits at the
        // end, so it can be stripped to test a note without authorisation.
        Files.writeString(f.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<nfeProc xmlns=\"http://www.portalfiscal.inf.br/nfe\" versao=\"4.00\"><NFe><infNFe Id=\"NFe" + chave + "\" versao=\"4.00\">"
                + "<ide><cUF>43</cUF><natOp>Venda</natOp><mod>55</mod><serie>1</serie><nNF>123</nNF><dhEmi>2024-03-05T10:00:00-03:00</dhEmi></ide>"
                + "<emit><CNPJ>" + emit + "</CNPJ><xNome>Emitente</xNome></emit><dest><CNPJ>" + dest + "</CNPJ><xNome>Cliente</xNome></dest>"
                + "<det nItem=\"1\"><prod><cProd>A1</cProd><xProd>Parafuso</xProd><CFOP>5102</CFOP><qCom>10.0000</qCom><vUnCom>2.50</vUnCom>"
                + "<vProd>25.00</vProd><vDesc>1.00</vDesc></prod><imposto><ICMS><ICMS00><CST>00</CST><vICMS>4.50</vICMS></ICMS00></ICMS>"
                + "<IPI><cEnq>999</cEnq><IPITrib><CST>50</CST><vIPI>2.50</vIPI></IPITrib></IPI></imposto></det>"
                + "<det nItem=\"2\"><prod><cProd>B2</cProd><xProd>Tampa</xProd><CFOP>5102</CFOP><qCom>1.0000</qCom><vUnCom>100.00</vUnCom>"
                + "<vProd>100.00</vProd></prod><imposto><ICMS><ICMS10><CST>10</CST><vICMSST>8.00</vICMSST></ICMS10></ICMS></imposto></det>"
                + "<total><ICMSTot><vNF>134.50</vNF></ICMSTot></total><transp><modFrete>0</modFrete><vol><qVol>2</qVol><pesoL>5.500</pesoL>"
                + "<pesoB>6.000</pesoB></vol></transp></infNFe></NFe><protNFe versao=\"4.00\"><infProt><chNFe>" + chave + "</chNFe>"
                + "<nProt>143240000000001</nProt><cStat>100</cStat></infProt></protNFe></nfeProc>");
        return f;
    }

    /**
     * The returned map is read by key: CLIENTE, EMITENTE and PRODUTOS, the last a list of
     * DeParaItensNotaPropria, one per det in XML order.
     */
    private static HashMap buscar(File xml) throws Exception {
        return (HashMap) CoreServiceFactory.getCoreServiceImportarNotaPropria().execute(CoreRequestContext.newInstance().setAttribute("xml", xml),
                CoreServiceImportarNotaPropria.BUSCAR_DADOS_XML);
    }

    /**
     * The client is saved before the UnidadeFatCliente that points to it. The client is then taken
     * from the saved unit, so the caller gets the persisted instance.
     */
    private static Cliente cliente(String dest) throws Exception {
        Cliente cliente = new Cliente();
        cliente.setPessoa(pessoa("Cliente " + dest, dest));
        UnidadeFatCliente u = new UnidadeFatCliente();
        u.setCliente(save(cliente));
        return save(u).getCliente();
    }

    /**
     * Reuses the first stored parametrization, or creates one if none exists. Both tests call this
     * first because they share that row. It swaps in a new nature with the given gerarFinanceiro
     * flag and a fiscal model with physical movement 1, which the item grades report as "mov 1".
     */
    private static void parametrizar(short gerarFinanceiro) throws Exception {
        List<ParametrizacaoImportacaoNfePropria> ps = new ArrayList(CoreService.simpleFindAll(new CoreGenericDAO(ParametrizacaoImportacaoNfePropria.class)));
        ParametrizacaoImportacaoNfePropria p = ps.isEmpty() ? new ParametrizacaoImportacaoNfePropria() : ps.get(0);
        NaturezaOperacao nat = new NaturezaOperacao();
        nat.setGerarFinanceiro(gerarFinanceiro);
        p.setNaturezaOperacao(save(nat));
        ModeloFiscal mf = new ModeloFiscal();
        mf.setMovimentacaoFisica((short) 1);
        p.setModeloFiscal(save(mf));
        save(p);
    }

    @Test
    public void leONfeGravaANotaComItensTitulosEGuardaOXml() throws Exception {
        // CFOP 5102 must exist so that both items' CFOP from the XML resolves to a stored Cfop.
        Cfop cfop = new Cfop();
        cfop.setCodigo("5102");
        save(cfop);
        // A flag of 1 makes the nature generate financial records, which produces the titles
        // checked below.
        parametrizar((short) 1);
        String emit = "1" + sufixo;
        String dest = "2" + sufixo;
        Empresa empresa = new Empresa();
        empresa.setPessoa(pessoa("Emitente", emit));
        empresa = save(empresa);
        Cliente cliente = cliente(dest);
        File xml = xml(emit, dest);

        HashMap dados = buscar(xml);
        assertEquals(cliente.getIdentificador(), ((Cliente) dados.get("CLIENTE")).getIdentificador());
        assertEquals(empresa.getIdentificador(), ((Empresa) dados.get("EMITENTE")).getIdentificador());
        List<DeParaItensNotaPropria> deParas = (List<DeParaItensNotaPropria>) dados.get("PRODUTOS");
        assertEquals("A1 Parafuso, B2 Tampa", deParas.get(0).getCodigo() + " " + deParas.get(0).getDescricao() + ", "
                + deParas.get(1).getCodigo() + " " + deParas.get(1).getDescricao());
        // Every mapping gets a product here, because SALVAR_NFE refuses an item whose product is
        // null, as the second test shows.
        for (DeParaItensNotaPropria d : deParas) {
            d.setProduto(save(new Produto()));
        }
        CondicoesPagamento cond = new CondicoesPagamento();
        cond.setCondMutante((short) 1);
        List<File> files = List.of(xml);
        // "30/60" asks for two instalments. respeitarValoresImpostos = 1 makes the items keep the
        // tax values read from the XML.
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("list", deParas).setAttribute("files", files)
                .setAttribute("condicaoPagamento", save(cond)).setAttribute("parcelas", "30/60").setAttribute("respeitarValoresImpostos", (short) 1)
                .setAttribute("empresaFinanceira", save(new EmpresaFinanceiro())).setAttribute("opcoesFinanceira", save(new OpcoesFinanceiras()))
                .setAttribute("empresaContabilidade", save(new EmpresaContabilidade()));
        List<HashMap> notas = (List<HashMap>) CoreServiceFactory.getCoreServiceImportarNotaPropria().execute(request, CoreServiceImportarNotaPropria.SALVAR_NFE);
        NotaFiscalPropria nf = (NotaFiscalPropria) notas.get(0).get("NFE");
        assertEquals(xml, notas.get(0).get("FILE"));
        nf = (NotaFiscalPropria) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(NotaFiscalPropria.class), nf.getIdentificador());
        // Expects series 1, number 123, the emitter CNPJ taken back out of the key, 2 volumes, 5.5
        // net weight and 6.0 gross weight, all read from the XML.
        assertEquals("1/123 " + emit + " 2.0 5.5 6.0", nf.getSerie() + "/" + nf.getNumeroNota() + " " + nf.getChaveNFE().substring(6, 20)
                + " " + nf.getQuantidadeVolumes() + " " + nf.getPesoLiquido() + " " + nf.getPesoBruto());
        List<String> itens = new ArrayList<>();
        for (ItemNotaFiscalPropria i : nf.getItensNotaPropria()) {
            // The total per item includes the XML taxes. Item 1 is 25 - 1 + 2.5 = 26.5 and item 2
            // is 100 + 8 = 108, together the 134.50 of vNF.
            itens.add(i.getNumeroItem() + ": " + i.getQuantidadeTotal() + " x " + i.getValorUnitario() + " = " + i.getItemNotaLivroFiscal().getValorTotal()
                    + " " + i.getItemNotaLivroFiscal().getCfop().getCodigo() + " mov " + i.getGradesNotaFiscalPropria().get(0).getMovimentacaoFisica());
        }
        // Items come back from the entity in no fixed order. Each string starts with its item
        // number, so sorting makes the comparison stable.
        itens.sort(null);
        assertEquals("[1: 10.0 x 2.5 = 26.5 5102 mov 1, 2: 1.0 x 100.0 = 108.0 5102 mov 1]", itens.toString());
        List<String> titulos = new ArrayList<>();
        for (Titulo t : nf.getInfPagamentoNfPropria().get(0).getTitulos()) {
            titulos.add(t.getValor() + " " + t.getPagRec() + " " + t.getPessoa().getIdentificador().equals(cliente.getPessoa().getIdentificador()));
        }
        // The 134.50 note total is split into two titles of 67.25. Each has pagRec 1 and belongs
        // to the client's Pessoa.
        assertEquals("[67.25 1 true, 67.25 1 true]", titulos.toString());

        // SALVAR_XML_NFE takes the list of maps from SALVAR_NFE unchanged, each pairing the saved
        // note (NFE) with its source file (FILE).
        CoreServiceFactory.getCoreServiceImportarNotaPropria().execute(CoreRequestContext.newInstance().setAttribute("listHash", notas),
                CoreServiceImportarNotaPropria.SALVAR_XML_NFE);
        XMLNfePropria x = ConfApplicationContext.getBean(ServiceXMLNFePropria.class).getOrCreateXMLNfePropria(nf.getIdentificador());
        assertNotNull(x.getIdentificador());
        // The stored XML starts at the NFe element, so the nfeProc wrapper is not kept. The
        // protocol goes into the approval content instead.
        assertTrue(x.getConteudoXML(), x.getConteudoXML().contains("<xProd>Tampa</xProd>") && x.getConteudoXML().startsWith("<NFe"));
        assertTrue(x.getConteudoAprovacao(), x.getConteudoAprovacao().contains("<nProt>143240000000001</nProt>"));
        // Um XML sem o protocolo de autorizacao guarda a nota sem ele.
        File semProtocolo = File.createTempFile("nfe", ".xml");
        semProtocolo.deleteOnExit();
        // The XML is a single line, so the greedy match removes the whole protocNFe block, since
        // '.' does not cross newlines.
        Files.writeString(semProtocolo.toPath(), Files.readString(xml.toPath()).replaceAll("<protNFe.*</protNFe>", ""));
        HashMap par = new HashMap();
        // A bare saved note is enough to attach the stripped XML to, because SALVAR_XML_NFE only
        // needs the NFE and FILE pair.
        par.put("NFE", save(new NotaFiscalPropria()));
        par.put("FILE", semProtocolo);
        CoreServiceFactory.getCoreServiceImportarNotaPropria().execute(CoreRequestContext.newInstance().setAttribute("listHash", List.of(par)),
                CoreServiceImportarNotaPropria.SALVAR_XML_NFE);
        x = ConfApplicationContext.getBean(ServiceXMLNFePropria.class).getOrCreateXMLNfePropria(((NotaFiscalPropria) par.get("NFE")).getIdentificador());
        assertTrue(x.getConteudoXML().contains("<xProd>Tampa</xProd>") && x.getConteudoAprovacao() == null);

        // Os de-para gravados servem a proxima leitura do mesmo cliente.
        DeParaItensNotaPropria lido = (DeParaItensNotaPropria) ((List) buscar(xml).get("PRODUTOS")).get(0);
        assertNotNull(lido.getIdentificador());
        assertNotNull(lido.getProduto());
    }

    @Test
    public void recusaDestinatarioNaoCadastradoEItemSemProduto() throws Exception {
        // Financial generation is off here, so no payment attributes are needed for the save
        // attempt below.
        parametrizar((short) 0);
        String emit = "3" + sufixo;
        String dest = "4" + sufixo;
        try {
            // Neither party is registered yet. The refusal names the recipient's CNPJ.
            buscar(xml(emit, dest));
            fail();
        } catch (ExceptionService e) {
            assertEquals("Cliente não Encontrado com o CNPJ: " + dest, e.getMessage());
        }
        Empresa empresa = new Empresa();
        empresa.setPessoa(pessoa("Emitente", emit));
        save(empresa);
        cliente(dest);
        File xml = xml(emit, dest);
        List<DeParaItensNotaPropria> deParas = (List<DeParaItensNotaPropria>) buscar(xml).get("PRODUTOS");
        deParas.get(0).setProduto(save(new Produto()));
        // Item 2 is left without a product. The message identifies it by its XML code and
        // description, "B2 - Tampa".
        deParas.get(1).setProduto(null);
        try {
            CoreServiceFactory.getCoreServiceImportarNotaPropria().execute(CoreRequestContext.newInstance().setAttribute("list", deParas)
                    .setAttribute("files", List.of(xml)).setAttribute("respeitarValoresImpostos", (short) 1), CoreServiceImportarNotaPropria.SALVAR_NFE);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Informe o produto do item B2 - Tampa.", e.getMessage());
        }
    }
}
