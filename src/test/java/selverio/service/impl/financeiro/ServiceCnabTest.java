/*
 * Exercises the CNAB service against the database started by CoreStartup. Static helpers build
 * bank, account, person, title and remittance entities and persist them through s. Each test
 * places them as attributes of a CoreRequestContext and runs one ServiceCnab job, then checks the
 * fixed-width lines written, the HashMap returned or the title balance reloaded from storage.
 * Return files are composed with linha and arquivo, which place values at 1-based columns. The
 * company and the payroll bank, bank record and layout are built once in start and shared by every
 * test, so start must run before helpers read them.
 */
package selverio.service.impl.financeiro;

import com.touchcomp.basementor.model.vo.AgenciaValores;
import com.touchcomp.basementor.model.vo.BoletoTitulo;
import com.touchcomp.basementor.model.vo.BorderoPagamento;
import com.touchcomp.basementor.model.vo.BorderoTitulos;
import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.Cidade;
import com.touchcomp.basementor.model.vo.CnabFolhaAtivos;
import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.ConfiguracaoCnab;
import com.touchcomp.basementor.model.vo.ContaSalarioColaborador;
import com.touchcomp.basementor.model.vo.ContaValores;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.FormaLancamentoCnab;
import com.touchcomp.basementor.model.vo.InstituicaoValores;
import com.touchcomp.basementor.model.vo.ItemBorderoCobranca;
import com.touchcomp.basementor.model.vo.ItemBorderoPagamento;
import com.touchcomp.basementor.model.vo.ItemConfiguracaoCnab;
import com.touchcomp.basementor.model.vo.ItemLiberacaoTitulos;
import com.touchcomp.basementor.model.vo.ItemRemessaCnabCobranca;
import com.touchcomp.basementor.model.vo.ItemRemessaCnabPagamento;
import com.touchcomp.basementor.model.vo.ItemRemessaFolhaCnab;
import com.touchcomp.basementor.model.vo.ItemRetornoCnab;
import com.touchcomp.basementor.model.vo.LayoutCobranca;
import com.touchcomp.basementor.model.vo.LayoutFolhaPagamento;
import com.touchcomp.basementor.model.vo.NumeroRazaoContaBancaria;
import com.touchcomp.basementor.model.vo.OcorrenciaRetornoCnab;
import com.touchcomp.basementor.model.vo.ParametrizacaoCnab;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.RemessaCnabCobranca;
import com.touchcomp.basementor.model.vo.RemessaCnabPagamento;
import com.touchcomp.basementor.model.vo.RemessaFolhaCnab;
import com.touchcomp.basementor.model.vo.TipoDoc;
import com.touchcomp.basementor.model.vo.TipoRemessaCnab;
import com.touchcomp.basementor.model.vo.TipoServicoCnabPagamento;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.io.File;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.finder.BaseCriteria;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.financeiro.cnabnovo.factory.CoreCnabRetornoFactory;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RetornoPagamentoCnabInterface;
import selverio.tools.DateUtil;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ServiceCnabTest {

    /**
     * Company shared by every title, bordero and remittance the helpers build; start reassigns it
     * to the saved instance that s returns.
     */
    static Empresa empresa;
    /**
     * Institution with bank number 001, used by the payroll tests for the collaborators' salary
     * accounts and, through carteira, for the payroll layout's account.
     */
    static InstituicaoValores bbFolha;
    /**
     * Payroll bank record for 001; it is passed as the cnabFolhaAtivos attribute when payroll
     * items are searched and when returns are read.
     */
    static CnabFolhaAtivos cnabFolha;
    /**
     * Payroll layout with 240 positions, saved in start and attached to every remittance that
     * remessaFolha builds.
     */
    static LayoutFolhaPagamento layoutFolha;

    @BeforeClass
    public static void start() throws Exception {
        // The database must be up before the first s call below.
        CoreStartup.start();
        empresa = new Empresa();
        empresa.setPessoa(pessoa("EMPRESA CNAB", "12345678000195"));
        empresa = s(empresa);
        bbFolha = banco("001");
        cnabFolha = new CnabFolhaAtivos();
        cnabFolha.setNrBanco("001");
        cnabFolha.setDescricao("BANCO DO BRASIL");
        layoutFolha = new LayoutFolhaPagamento();
        // The payroll bank record is saved inline as the layout's reference, before the layout
        // itself is saved.
        layoutFolha.setCnabFolhaAtivos(s(cnabFolha));
        layoutFolha.setPosicoes("240");
        // The layout takes the account of a new portfolio of the same 001 institution held in
        // bbFolha.
        layoutFolha.setContaValor(carteira(bbFolha).getContaValor());
        layoutFolha = s(layoutFolha);
    }

    /**
     * Saves any entity through a generic DAO built on its runtime class and casts the result back
     * to T. Callers keep the returned object, as start does with empresa, and take from it the
     * identifiers that the assertions compare.
     */
    static <T> T s(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    /**
     * Builds a person with a complete address in SP, saving each piece before the next one
     * references it: UF, city, address, complement, then the person. Each call creates new rows,
     * so two persons with the same name or document are distinct records. The document goes into
     * the complement's CNPJ exactly as given, whether it has 14 digits or 11.
     */
    static Pessoa pessoa(String nome, String cnpj) throws Exception {
        UnidadeFederativa uf = new UnidadeFederativa();
        uf.setSigla("SP");
        Cidade cidade = new Cidade();
        cidade.setDescricao("SAO PAULO");
        cidade.setUf(s(uf));
        Endereco endereco = new Endereco();
        endereco.setLogradouro("RUA A");
        endereco.setNumero("10");
        endereco.setComplemento("SALA 1");
        endereco.setBairro("CENTRO");
        endereco.setCep("01310100");
        endereco.setCidade(s(cidade));
        Complemento complemento = new Complemento();
        complemento.setCnpj(cnpj);
        complemento.setTipoPessoa((short) 1);
        Pessoa pessoa = new Pessoa();
        pessoa.setNome(nome);
        pessoa.setEndereco(s(endereco));
        pessoa.setComplemento(s(complemento));
        return s(pessoa);
    }

    /**
     * Each call saves a new institution, so two calls with 001 give two records; a test that needs
     * one institution across several steps keeps the returned object.
     */
    static InstituicaoValores banco(String nrBanco) throws Exception {
        InstituicaoValores inst = new InstituicaoValores();
        inst.setNrBanco(nrBanco);
        inst.setCodigoIspb("12345678");
        return s(inst);
    }

    /**
     * Builds a chain of agency, account and portfolio for the institution, saving each before the
     * next refers to it; the account carries the agreement and convention numbers that the
     * remittance layouts read.
     */
    static CarteiraCobranca carteira(InstituicaoValores inst) throws Exception {
        AgenciaValores agencia = new AgenciaValores();
        agencia.setNrAgencia("1234");
        agencia.setDvAgencia("5");
        agencia.setInstituicaoValor(inst);
        ContaValores conta = new ContaValores();
        conta.setAgenciaValor(s(agencia));
        conta.setNrConta("98765");
        conta.setDvConta("4");
        conta.setNumeroConvenioPagamento("123456");
        conta.setNumeroConvenio("7654321");
        conta.setNumeroConvenioPagamentoFolha("123456");
        conta.setCodigoDac("1");
        CarteiraCobranca carteira = new CarteiraCobranca();
        carteira.setContaValor(s(conta));
        // The portfolio code is "1" for bank 422 and "17" for every other number; getNrBanco must
        // not be null here.
        carteira.setCodigoCarteira(inst.getNrBanco().equals("422") ? "1" : "17");
        carteira.setVariacaoCarteira("019");
        return s(carteira);
    }

    static ConfiguracaoCnab configuracao(String layout, String... chaves) throws Exception {
        ConfiguracaoCnab conf = new ConfiguracaoCnab();
        conf.setLayout(layout);
        // The keys arrive as name and value pairs, so the loop steps by two. An odd count throws
        // ArrayIndexOutOfBoundsException on chaves[i + 1], and passing no keys leaves a
        // configuration with only its layout.
        for (int i = 0; i < chaves.length; i += 2) {
            ItemConfiguracaoCnab item = new ItemConfiguracaoCnab();
            // Each item points back to its configuration before it joins the list, so both sides
            // match when the configuration is saved.
            item.setConfiguracaoCnab(conf);
            item.setChave(chaves[i]);
            item.setConteudo(chaves[i + 1]);
            item.setIsNumerico((short) 0);
            // The item size is the length of its value: "0" gives 1, and a 40-space message gives
            // 40.
            item.setTamanho(chaves[i + 1].length());
            conf.getItensConfiguracaoCnab().add(item);
        }
        return s(conf);
    }

    /**
     * Saves a title issued and due today whose balance starts equal to its value, which is the
     * figure the settlement tests compare after reloading. All discounts, rebates and embedded
     * interest and fines start at zero, and conf may be null.
     */
    static Titulo titulo(Pessoa pessoa, double valor, ConfiguracaoCnab conf, short pagRec) throws Exception {
        Titulo t = new Titulo();
        t.setPessoa(pessoa);
        t.setEmpresa(empresa);
        t.setValor(valor);
        t.setValorSaldo(valor);
        // Callers pass 0 for payment titles and 1 for collection titles.
        t.setPagRec(pagRec);
        t.setDataEmissao(new Date());
        t.setDataVencimento(new Date());
        t.setConfiguracaoCnab(conf);
        t.setDescontoFinanceiro(0.0);
        t.setVrAbatimento(0.0);
        t.setValorJurosEmbutido(0.0);
        t.setValorMultaEmbutida(0.0);
        t.setValorDescontosEmbutido(0.0);
        t.setVrJurosDia(0.0);
        return s(t);
    }

    static RemessaCnabPagamento remessaPagamento(String nrBanco) throws Exception {
        // Uses the default payment form code 01.
        return remessaPagamento(nrBanco, "01");
    }

    /**
     * A payment remittance of the bank with one payment of 150.00 to a supplier in the forma.
     */
    static RemessaCnabPagamento remessaPagamento(String nrBanco, String codigoForma) throws Exception {
        InstituicaoValores inst = banco(nrBanco);
        // Layout 240 configuration with two keys, each of size 1.
        ConfiguracaoCnab conf = configuracao("240", "AVISO_FAVORECIDO", "0", "AMBIENTE_CLIENTE", "T");
        Pessoa fornecedor = pessoa("FORNECEDOR UM", "11222333000181");
        Titulo titulo = titulo(fornecedor, 150.0, conf, (short) 0);
        // The payee account is at the same institution as the remittance and carries the same CNPJ
        // as the supplier.
        ContaSalarioColaborador contaFornecedor = new ContaSalarioColaborador();
        contaFornecedor.setPessoa(fornecedor);
        contaFornecedor.setInstituicaoValor(inst);
        contaFornecedor.setAgencia("4321");
        contaFornecedor.setDvAgencia("0");
        contaFornecedor.setContaCorrente("55555");
        contaFornecedor.setDvContaCorrente("1");
        contaFornecedor.setCnpj("11222333000181");
        contaFornecedor.setAtivo((short) 1);
        TipoServicoCnabPagamento tipoServico = new TipoServicoCnabPagamento();
        tipoServico.setCodigo("20");
        FormaLancamentoCnab forma = new FormaLancamentoCnab();
        forma.setCodigo(codigoForma);
        forma.setDescricao("CREDITO EM CONTA");
        forma.setTipoServico(s(tipoServico));
        BorderoPagamento bordero = new BorderoPagamento();
        // The bordero's portfolio is a new one of the same institution; the bank 104 tests reach
        // its account through this path to attach a NumeroRazaoContaBancaria.
        bordero.setCarteiraCobranca(carteira(inst));
        bordero.setEmpresa(empresa);
        ItemLiberacaoTitulos liberacao = new ItemLiberacaoTitulos();
        liberacao.setTitulo(titulo);
        ItemBorderoPagamento itemBordero = new ItemBorderoPagamento();
        itemBordero.setBorderoPagamento(s(bordero));
        itemBordero.setItemLiberacao(s(liberacao));
        itemBordero.setTitulo(titulo);
        itemBordero.setContaBancaria(s(contaFornecedor));
        itemBordero.setFormaLancamento(s(forma));
        itemBordero.setDataPagamento(new Date());
        itemBordero.setValorPago(150.0);
        TipoRemessaCnab tipoRemessa = new TipoRemessaCnab();
        // Remittance type 000; the bank 341 cancellation test changes it to 519 after the
        // remittance has been saved.
        tipoRemessa.setCodigo("000");
        RemessaCnabPagamento remessa = new RemessaCnabPagamento();
        remessa.setEmpresa(empresa);
        remessa.setInstituicaoValores(inst);
        remessa.setDataCadastro(new Date());
        remessa.setHoraGeracao(new Timestamp(System.currentTimeMillis()));
        remessa.setNumeroSequenciaArquivo(1L);
        remessa.setTipoRemessa(s(tipoRemessa));
        // The item is linked to the remittance on both sides before the single save of the
        // remittance; tests then navigate from the returned remittance to the item, bordero and
        // title.
        ItemRemessaCnabPagamento item = new ItemRemessaCnabPagamento();
        item.setItemBordero(s(itemBordero));
        item.setRemessaCnabPagamento(remessa);
        remessa.getItemRemessaPagamento().add(item);
        return s(remessa);
    }

    static List<String> gerarRemessaPagamento(String nrBanco) throws Exception {
        // Creates a new temporary directory on each call, so after the job the only file in it is
        // the remittance it wrote, and listFiles()[0] picks that file.
        File dir = Files.createTempDirectory("cnab").toFile();
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("remessa", remessaPagamento(nrBanco)).setAttribute("file", dir);
        CoreServiceFactory.getServiceCnab().execute(request, ServiceCnab.GERAR_REMESSA_PAGAMENTO);
        return Files.readAllLines(dir.listFiles()[0].toPath());
    }

    /**
     * A collection remittance of the bank with one boleto of 200.00, its nosso número the title's id, for the
     * client; the configuration of its title has the given layout and keys.
     */
    static RemessaCnabCobranca remessaCobranca(InstituicaoValores inst, Pessoa cliente, ConfiguracaoCnab conf) throws Exception {
        // One portfolio serves the title, the boleto and the bordero, so all three point at the
        // same account.
        CarteiraCobranca carteira = carteira(inst);
        Titulo titulo = titulo(cliente, 200.0, conf, (short) 1);
        titulo.setCarteiraCobranca(carteira);
        // The title is saved again once its portfolio is set. Its identifier, already present from
        // the save in titulo, becomes the boleto's number at the institution.
        titulo = s(titulo);
        BoletoTitulo boleto = new BoletoTitulo();
        boleto.setTitulo(titulo);
        boleto.setCarteiraCobranca(carteira);
        boleto.setNumeroTituloInst(titulo.getIdentificador());
        boleto.setValorBoleto(200.0);
        boleto.setAtivo((short) 1);
        BorderoTitulos bordero = new BorderoTitulos();
        bordero.setCarteiraCobranca(carteira);
        bordero.setEmpresa(empresa);
        ItemBorderoCobranca itemBordero = new ItemBorderoCobranca();
        itemBordero.setTitulo(titulo);
        itemBordero.setBorderoCobranca(s(bordero));
        TipoRemessaCnab tipoRemessa = new TipoRemessaCnab();
        // Collection remittance type 01 with file sequence 7, unlike the payment remittance's 000
        // and 1.
        tipoRemessa.setCodigo("01");
        RemessaCnabCobranca remessa = new RemessaCnabCobranca();
        remessa.setEmpresa(empresa);
        remessa.setInstituicaoValores(inst);
        remessa.setDataCadastro(new Date());
        remessa.setHoraGeracao(new Timestamp(System.currentTimeMillis()));
        remessa.setNumeroSequenciaArquivo(7L);
        remessa.setTipoRemessa(s(tipoRemessa));
        ItemRemessaCnabCobranca item = new ItemRemessaCnabCobranca();
        item.setItemBordero(s(itemBordero));
        item.setBoleto(s(boleto));
        item.setRemessaCnabCobranca(remessa);
        remessa.getItemRemessaCobranca().add(item);
        return s(remessa);
    }

    /**
     * Name and value pairs for configuracao, covering the layout 240 keys that the bank 001 and
     * 033 collection tests use; the two messages are 40 spaces each.
     */
    static final String[] CONF_BB_240 = {"NR_VERSAO_LAYOUT_ARQUIVO", "083", "TIPO_OPERACAO", "R", "NR_VERSAO_LAYOUT_LOTE", "042", "MENSAGEM_1", String.format("%40s", ""),
        "MENSAGEM_2", String.format("%40s", ""), "TIPO_CONVENIO", "4", "CODIGO_CARTEIRA", "7", "FORMA_CAD_BANCO", "1", "TIPO_DOCUMENTO", "1", "EMISSAO_BLOQUETO", "2",
        "DISTRIBUICAO_BLOQUETO", "2", "ESPECIE_TITULO", "02", "ACEITE", "N", "COD_JUROS_MORA", "3", "COD_DESCONTO_1", "0", "COD_PROTESTO", "3", "NUM_DIAS_PROTESTO", "00",
        "COD_BAIXA_DEVOLUCAO", "0", "NUM_DIAS_BAIXA_DEVOLUCAO", "000", "AVISO_DEBITO_AUTOMATICO", "0"};
    /**
     * Name and value pairs for layout 400, used with banks 422 and 237.
     */
    static final String[] CONF_400 = {"ACEITE", "N", "CODIGO_IOF_OP_SEGURO", "0", "ENVIO_EMAIL", "0", "ESPECIE_TITULO", "01", "INSTRUCAO_1", "00", "INSTRUCAO_2", "00", "PRAZO_P_PROTESTO", "00"};

    static List<String> gerarRemessaCobranca(String nrBanco, String layout, String[] chaves) throws Exception {
        // Every call builds its own institution, client and configuration, so repeated calls never
        // share records.
        RemessaCnabCobranca remessa = remessaCobranca(banco(nrBanco), pessoa("CLIENTE COBRANCA", "99888777000166"), configuracao(layout, chaves));
        return Files.readAllLines(gerarArquivo(requestCobranca(remessa), ServiceCnab.GERAR_REMESSA_COBRANCA).toPath());
    }

    static CoreRequestContext requestCobranca(RemessaCnabCobranca remessa) throws Exception {
        // Each request gets a new empty directory and tipoNumero 0; gerarArquivo reads back the
        // single file the job leaves there.
        return CoreRequestContext.newInstance().setAttribute("arquivoRemessaCnab", remessa).setAttribute("file", Files.createTempDirectory("cnab").toFile())
                .setAttribute("tipoNumero", (short) 0);
    }

    /**
     * The file the remittance job writes into the folder of the request.
     */
    static File gerarArquivo(CoreRequestContext request, String job) throws Exception {
        // listFiles()[0] takes the first entry of the request's directory. That directory must
        // therefore hold only the file this job wrote, because listFiles guarantees no order when
        // there are several entries.
        CoreServiceFactory.getServiceCnab().execute(request, job);
        return ((File) request.getAttribute("file")).listFiles()[0];
    }

    @Test
    public void writesTheCollectionRemittanceInTheLayoutOfItsConfiguration() throws Exception {
        // The same job handles two layouts. Bank 001 with layout 240 yields 7 lines, and the third
        // line (index 2) has segment P at column 14, which substring(13, 14) reads because Java
        // counts from 0.
        List<String> bb = gerarRemessaCobranca("001", "240", CONF_BB_240);
        assertEquals(7, bb.size());
        assertEquals("P", bb.get(2).substring(13, 14));
        // Bank 422 with layout 400 yields 3 lines, each exactly 400 characters long.
        List<String> safra = gerarRemessaCobranca("422", "400", CONF_400);
        assertEquals(3, safra.size());
        for (String linha : safra) {
            assertEquals(400, linha.length());
        }
    }

    /**
     * A line of the record size with each value placed from its position, counted from 1.
     */
    static String linha(int tamanho, Object... campos) {
        // The line starts as tamanho spaces, so every column that no value covers stays blank.
        StringBuilder b = new StringBuilder(String.format("%" + tamanho + "s", ""));
        // campos alternates a 1-based Integer column and a String value; any other type in either
        // slot throws ClassCastException.
        for (int i = 0; i < campos.length; i += 2) {
            int inicio = (Integer) campos[i] - 1;
            String valor = (String) campos[i + 1];
            // replace overwrites exactly valor.length() characters from inicio, so the length
            // stays tamanho as long as each value fits; a value running past the end makes the
            // line longer. For example, linha(240, 1, "00100000") puts those 8 characters at
            // columns 1 to 8, followed by 232 spaces.
            b.replace(inicio, inicio + valor.length(), valor);
        }
        return b.toString();
    }

    static File arquivo(String... linhas) throws Exception {
        // Creates a temporary file with the .RET extension; Files.write writes each line in UTF-8
        // followed by the system line separator.
        File file = File.createTempFile("retorno", ".RET");
        Files.write(file.toPath(), Arrays.asList(linhas));
        return file;
    }

    static Titulo recarregar(Titulo t) throws Exception {
        // Reads the title again by its identifier, so balance assertions see what the service
        // stored rather than the in-memory object the test built.
        return (Titulo) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(Titulo.class), t.getIdentificador());
    }

    static void ocorrencia(InstituicaoValores inst, String codigo, String descricao, short baixar) throws Exception {
        // Each occurrence gets its own new collection layout for the institution, and the baixar
        // flag is stored as given.
        LayoutCobranca layout = new LayoutCobranca();
        layout.setInstituicaoValores(inst);
        OcorrenciaRetornoCnab o = new OcorrenciaRetornoCnab();
        o.setLayoutCobranca(s(layout));
        o.setCodigo(codigo);
        o.setDescricao(descricao);
        o.setBaixarTitulo(baixar);
        s(o);
    }

    static HashMap retornoCobranca(InstituicaoValores inst, File file) throws Exception {
        // Uses agruparBaixas 1 and a settlement date of today; the institution is what the job
        // checks the file header against, as refusesAReturnFileOfAnotherBank shows.
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("file", file).setAttribute("instValor", inst).setAttribute("empresa", empresa)
                .setAttribute("agruparBaixas", (short) 1).setAttribute("dataBaixa", new Date());
        // The tests read the lists under titulosBaixados, titulosNaoBaixados and retornos from the
        // returned HashMap.
        return (HashMap) CoreServiceFactory.getServiceCnab().execute(request, ServiceCnab.GERAR_RETORNO_COBRANCA);
    }

    @Test
    public void settlesTheTitlesThatACollectionReturnReportsPaid() throws Exception {
        InstituicaoValores bb = banco("001");
        // For this 001 institution, occurrence 06 is registered to settle the title and 02 is
        // registered not to.
        ocorrencia(bb, "06", "LIQUIDACAO", (short) 1);
        ocorrencia(bb, "02", "ENTRADA CONFIRMADA", (short) 0);
        RemessaCnabCobranca remessa = remessaCobranca(bb, pessoa("CLIENTE RETORNO", "99888777000166"), configuracao("240"));
        Titulo titulo = remessa.getItemRemessaCobranca().get(0).getItemBordero().getTitulo();
        // The file is a header plus two T/U pairs. The first pair carries occurrence 06, the
        // title's identifier at columns 38 and 106 and the amount at 82. The second pair carries
        // 02 and 999999 in place of an identifier.
        File file = arquivo(linha(240, 1, "00100000"),
                linha(240, 1, "0010001300001T 06", 38, titulo.getIdentificador().toString(), 82, "000000000020000", 106, titulo.getIdentificador().toString()),
                linha(240, 1, "0010001300002U 06", 18, "000000000000500", 78, "000000000020500", 138, "15032026"),
                linha(240, 1, "0010001300003T 02", 38, "999999", 106, "999999"),
                linha(240, 1, "0010001300004U 02"));
        HashMap ret = retornoCobranca(bb, file);
        // The expected result is one title settled and one not, and the 200.00 balance reloaded as
        // 0.0.
        assertEquals(1, ((List) ret.get("titulosBaixados")).size());
        assertEquals(1, ((List) ret.get("titulosNaoBaixados")).size());
        assertEquals(1, ((List) ret.get("retornos")).size());
        assertEquals(0.0, recarregar(titulo).getValorSaldo(), 0.001);

        // In layout 400, the header names 422 at column 77. The single detail record starts with 1
        // and holds the title's identifier at 38, "06150326" at 109 and "0000000012000" at 254.
        InstituicaoValores safra = banco("422");
        ocorrencia(safra, "06", "LIQUIDACAO", (short) 1);
        titulo = remessaCobranca(safra, pessoa("CLIENTE 400", "99888777000166"), configuracao("400")).getItemRemessaCobranca().get(0).getItemBordero().getTitulo();
        file = arquivo(linha(400, 1, "02RETORNO01COBRANCA", 77, "422"),
                linha(400, 1, "1", 38, titulo.getIdentificador().toString(), 109, "06150326", 254, "0000000012000"));
        retornoCobranca(safra, file);
        // The 200.00 balance minus the 120.00 of "0000000012000", read with two implied decimals,
        // leaves 80.00, a partial settlement.
        assertEquals(80.0, recarregar(titulo).getValorSaldo(), 0.001);
    }

    @Test
    public void refusesAReturnFileOfAnotherBank() throws Exception {
        // The header starts with 341, while the institution passed in is 001.
        File file = arquivo(linha(240, 1, "34100000"));
        try {
            retornoCobranca(banco("001"), file);
            // fail() throws AssertionError, which the catch below does not take, so the test fails
            // if the job accepts the file.
            fail();
        } catch (ExceptionService e) {
            // The refusal message sits on the cause of the ExceptionService.
            assertEquals("O arquivo informado não confere com o Banco selecionado", e.getCause().getMessage());
        }
    }

    @Test
    public void settlesThePaidTitlesOfAPaymentReturn() throws Exception {
        RemessaCnabPagamento remessa = remessaPagamento("001");
        Titulo titulo = remessa.getItemRemessaPagamento().get(0).getItemBordero().getItemLiberacao().getTitulo();
        // The file is a header plus two segment A records. The first holds the title's identifier
        // at column 74, 15000 at 120 and 00 at 231; the second holds 424242 with 1000 and BD.
        File file = arquivo(linha(240, 1, "00100000"),
                linha(240, 1, "0010001300001A000000", 74, titulo.getIdentificador().toString(), 94, "15032026", 120, "000000000015000", 231, "00"),
                linha(240, 1, "0010001300002A000000", 74, "424242", 94, "15032026", 120, "000000000001000", 231, "BD"));
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("file", file).setAttribute("instValor", remessa.getInstituicaoValores())
                .setAttribute("empresa", empresa).setAttribute("agruparBaixas", (short) 0);
        HashMap ret = (HashMap) CoreServiceFactory.getServiceCnab().execute(request, ServiceCnab.GERAR_RETORNO_PAGAMENTO);
        assertEquals(1, ((List) ret.get("titulosBaixados")).size());
        // The payment return keeps unsettled items under naoBaixados, not under titulosNaoBaixados
        // as the collection return does; the 150.00 balance reloads as 0.0.
        assertEquals(1, ((List) ret.get("naoBaixados")).size());
        assertEquals(0.0, recarregar(titulo).getValorSaldo(), 0.001);
    }


    /**
     * A payroll title of 1000.00 due today for a new collaborator with an active salary account at
     * the bank.
     */
    static Titulo tituloFolha(InstituicaoValores inst) throws Exception {
        // The 11-digit document is stored through pessoa's CNPJ parameter, exactly as given.
        Pessoa colaborador = pessoa("COLABORADOR FOLHA", "12345678909");
        ContaSalarioColaborador conta = new ContaSalarioColaborador();
        conta.setPessoa(colaborador);
        conta.setInstituicaoValor(inst);
        conta.setAgencia("1111");
        conta.setDvAgencia("1");
        conta.setContaCorrente("22222");
        conta.setDvContaCorrente("2");
        conta.setAtivo((short) 1);
        // The salary account is saved but not returned; only the title is handed back.
        s(conta);
        // Payroll title of 1000.00 with no CNAB configuration, pagRec 0 and tipoPessoa 9.
        Titulo titulo = titulo(colaborador, 1000.0, null, (short) 0);
        titulo.setTipoPessoa((short) 9);
        return s(titulo);
    }

    static List<ItemRemessaFolhaCnab> itensFolha(Titulo titulo, short buscarRejeitados) throws Exception {
        // The payment window runs from yesterday to tomorrow, so a title due today, as tituloFolha
        // makes, falls inside it.
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("dataPgtoInicial", DateUtil.previousDays(new Date(), 1))
                .setAttribute("dataPgtoFinal", DateUtil.nextDays(new Date(), 1)).setAttribute("cnabFolhaAtivos", cnabFolha).setAttribute("tipoTituloFolha", (short) 0)
                .setAttribute("tipoRemessaFolha", (short) 0).setAttribute("buscarRejeitados", buscarRejeitados);
        List<ItemRemessaFolhaCnab> ret = new ArrayList<>();
        // The result is filtered by title identifier, because titles created by other tests in the
        // same database can fall in the same window.
        for (Object o : (List) CoreServiceFactory.getServiceCnab().execute(request, ServiceCnab.GET_ITENS_REMESSA_FOLHA_CNAB)) {
            if (((ItemRemessaFolhaCnab) o).getTitulo().getIdentificador().equals(titulo.getIdentificador())) {
                ret.add((ItemRemessaFolhaCnab) o);
            }
        }
        return ret;
    }

    static RemessaFolhaCnab remessaFolha(List<ItemRemessaFolhaCnab> itens) throws Exception {
        RemessaFolhaCnab remessa = new RemessaFolhaCnab();
        remessa.setEmpresa(empresa);
        remessa.setLayoutFolhaPagamento(layoutFolha);
        remessa.setDataPagamento(new Date());
        // Sequence 3; each item is linked back to the remittance before the single save.
        remessa.setNumeroSequencial(3L);
        for (ItemRemessaFolhaCnab item : itens) {
            item.setRemessaFolhaCnab(remessa);
            remessa.getItensRemessaFolhaCnab().add(item);
        }
        return s(remessa);
    }

    @Test
    public void sendsThePayrollToTheBankAndRecordsThePaidItemsOfItsReturn() throws Exception {
        Titulo titulo = tituloFolha(bbFolha);
        // The payroll item offered for the new title becomes the only item of a saved remittance.
        RemessaFolhaCnab remessa = remessaFolha(itensFolha(titulo, (short) 0));
        ItemRemessaFolhaCnab item = remessa.getItensRemessaFolhaCnab().get(0);
        File file = File.createTempFile("folha", ".REM");
        CoreServiceFactory.getServiceCnab().execute(CoreRequestContext.newInstance().setAttribute("arquivoRemessaFolha", remessa).setAttribute("file", file),
                ServiceCnab.CRIAR_ARQUIVO_REMESSA_FOLHA);
        List<String> linhas = Files.readAllLines(file.toPath());
        assertEquals(6, linhas.size());
        // The detail at index 2 carries the item's identifier at columns 74 to 93 and the title's
        // 1000.00 as "000000000100000" at 120 to 134.
        assertEquals(item.getIdentificador().toString(), linhas.get(2).substring(73, 93).trim());
        assertEquals("000000000100000", linhas.get(2).substring(119, 134));

        // Keeps the first 230 characters and appends "00" plus 8 spaces, 240 characters in all,
        // turning the sent file into the return that the job reads next.
        linhas.set(2, linhas.get(2).substring(0, 230) + "00        ");
        Files.write(file.toPath(), linhas);
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("cnabFolhaAtivos", cnabFolha).setAttribute("file", file)
                .setAttribute("layoutFolhaCnab", layoutFolha).setAttribute("tipoTitulosFolha", (short) 0);
        HashMap ret = (HashMap) CoreServiceFactory.getServiceCnab().execute(request, ServiceCnab.GET_RETORNO_FOLHA_CNAB);
        assertEquals(1, ((List) ret.get("itensPagos")).size());
        // The paid item settles the title, whose balance goes from 1000.00 to 0.0, and the title
        // is no longer offered even when rejected items are searched.
        assertEquals(0.0, recarregar(titulo).getValorSaldo(), 0.001);
        assertTrue(itensFolha(titulo, (short) 1).isEmpty());
        // Reading the same return a second time finds no item to pay and leaves no settlement
        // group.
        ret = (HashMap) CoreServiceFactory.getServiceCnab().execute(request, ServiceCnab.GET_RETORNO_FOLHA_CNAB);
        assertTrue(((List) ret.get("itensPagos")).isEmpty());
        assertNull(ret.get("grupoDeBaixa"));

        // The receipt job reads the same file with the bank record and layout, and the assertion
        // expects a print of one page.
        request = CoreRequestContext.newInstance().setAttribute("file", file).setAttribute("banco", cnabFolha).setAttribute("layout", layoutFolha).setAttribute("parametros", new HashMap());
        JasperPrint print = (JasperPrint) CoreServiceFactory.getServiceCnab().execute(request, ServiceCnab.IMPRIMIR_COMPROVANTE_PGTO_FOLHA);
        assertEquals(1, print.getPages().size());
    }

    @Test
    public void leavesOutAPayrollTitleAlreadySentUnlessTheBankRejectedIt() throws Exception {
        Titulo titulo = tituloFolha(bbFolha);
        ItemRemessaFolhaCnab item = remessaFolha(itensFolha(titulo, (short) 0)).getItensRemessaFolhaCnab().get(0);
        // Once the item is in a remittance, the title is not offered among rejected items either.
        assertTrue(itensFolha(titulo, (short) 1).isEmpty());
        // Setting status 2 on the item and saving it moves the title out of the normal search and
        // into the rejected search, where it appears once.
        item.setStatus((short) 2);
        item = s(item);
        assertTrue(itensFolha(titulo, (short) 0).isEmpty());
        assertEquals(1, itensFolha(titulo, (short) 1).size());

        // First the title is detached from the item, which stays stored with a null title; then
        // the item itself is deleted and is no longer found by key.
        CoreServiceFactory.getServiceCnab().execute(CoreRequestContext.newInstance().setAttribute("idTitulo", titulo.getIdentificador()), ServiceCnab.DELETE_TITULO_FROM_ITEM_REMESSA_FOLHA_CNAB);
        CoreGenericDAO dao = new CoreGenericDAO(ItemRemessaFolhaCnab.class);
        assertNull(((ItemRemessaFolhaCnab) CoreService.simpleFindByPrimaryKey(dao, item.getIdentificador())).getTitulo());
        CoreServiceFactory.getServiceCnab().execute(CoreRequestContext.newInstance().setAttribute("idItemRemessaFolhaCnab", item.getIdentificador()), ServiceCnab.DELETE_ITEM_REMESSA_FOLHA_CNAB);
        assertNull(CoreService.simpleFindByPrimaryKey(dao, item.getIdentificador()));
    }

    @Test
    public void findsTheCnabConfigurationOfTheTitlesAndTheOccurrencesOfALayout() throws Exception {
        CarteiraCobranca carteira = carteira(banco("001"));
        TipoDoc tipoDoc = s(new TipoDoc());
        ConfiguracaoCnab conf = configuracao("240");
        ParametrizacaoCnab param = new ParametrizacaoCnab();
        // The parametrization ties this portfolio and document type to conf.
        param.setCarteirasFinanceiras(Arrays.asList(carteira));
        param.setDocsFinanceiros(Arrays.asList(tipoDoc));
        param.setConfiguracaoCnab(conf);
        s(param);
        Titulo titulo = titulo(empresa.getPessoa(), 10.0, null, (short) 1);
        titulo.setCarteiraCobranca(carteira);
        titulo.setTipoDoc(tipoDoc);
        // The first title is saved again with the portfolio and document type; the second title
        // has neither.
        List<Titulo> titulos = Arrays.asList(s(titulo), titulo(empresa.getPessoa(), 10.0, null, (short) 1));
        // The job sets the configuration on the Titulo objects in the list it is given, which is
        // why the assertions read titulos directly.
        CoreServiceFactory.getServiceCnab().execute(CoreRequestContext.newInstance().setAttribute("titulos", titulos), ServiceCnab.FIND_CONFIGURACAO_CNAB_TO_TITULO);
        assertEquals(conf.getIdentificador(), titulos.get(0).getConfiguracaoCnab().getIdentificador());
        assertNull(titulos.get(1).getConfiguracaoCnab());

        InstituicaoValores inst = banco("237");
        // A new 237 institution holds exactly one occurrence, so the unique-result search by
        // institution finds it.
        ocorrencia(inst, "09", "BAIXA", (short) 0);
        OcorrenciaRetornoCnab o = (OcorrenciaRetornoCnab) CoreService.executeSearchUniqueResult(criteria(OcorrenciaRetornoCnab.class, "layoutCobranca.instituicaoValores", inst));
        // The lookup is by layout and code: 09 returns the stored occurrence, and 06 returns null
        // because nothing was registered under it for this layout.
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("layoutCobranca", o.getLayoutCobranca()).setAttribute("codigo", "09");
        assertEquals(o.getIdentificador(), ((OcorrenciaRetornoCnab) CoreServiceFactory.getServiceCnab().execute(request, ServiceCnab.FIND_OCORRENCIA_COBRANCA)).getIdentificador());
        request.setAttribute("codigo", "06");
        assertNull(CoreServiceFactory.getServiceCnab().execute(request, ServiceCnab.FIND_OCORRENCIA_COBRANCA));
    }

    /**
     * Builds criteria with a single equality condition on the given property path.
     */
    static BaseCriteria criteria(Class classe, String campo, Object valor) {
        BaseCriteria b = BaseCriteria.create(classe);
        b.and().equal(campo, valor);
        return b;
    }

    static String erro(CoreRequestContext request, String job) {
        try {
            CoreServiceFactory.getServiceCnab().execute(request, job);
        } catch (ExceptionService e) {
            // Returns the cause's message when the service wraps one, otherwise its own message.
            // Null means the job succeeded, and exceptions other than ExceptionService propagate
            // to the test.
            return e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
        }
        return null;
    }

    @Test
    public void refusesWhatTheBankLayoutsCannotWrite() throws Exception {
        File dir = Files.createTempDirectory("cnab").toFile();
        // A payment remittance for bank 422 is refused, and bank 104 requires a
        // NumeroRazaoContaBancaria on the company's account, which remessaPagamento never sets.
        assertEquals("Banco não suportado.", erro(CoreRequestContext.newInstance().setAttribute("remessa", remessaPagamento("422")).setAttribute("file", dir),
                ServiceCnab.GERAR_REMESSA_PAGAMENTO));
        assertEquals("A Conta utilizada pela Empresa está sem o Número da Razão Conta Bancária. ",
                erro(CoreRequestContext.newInstance().setAttribute("remessa", remessaPagamento("104")).setAttribute("file", dir), ServiceCnab.GERAR_REMESSA_PAGAMENTO));
        RemessaCnabCobranca semConfiguracao = remessaCobranca(banco("001"), empresa.getPessoa(), null);
        assertEquals("Não foi encontrada nenhuma Configuração CNAB nos Títulos da Remessa. Operação cancelada!",
                erro(CoreRequestContext.newInstance().setAttribute("arquivoRemessaCnab", semConfiguracao).setAttribute("file", dir), ServiceCnab.GERAR_REMESSA_COBRANCA));
        Pessoa semNumero = pessoa("CLIENTE SEM NUMERO", "99888777000166");
        // The address is read back, its number is blanked and it is saved before the remittance is
        // built, so the message names the person's identifier and name.
        Endereco endereco = (Endereco) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(Endereco.class), semNumero.getEndereco().getIdentificador());
        endereco.setNumero("");
        s(endereco);
        RemessaCnabCobranca remessa = remessaCobranca(banco("001"), semNumero, configuracao("240", CONF_BB_240));
        assertEquals("Pessoa: " + semNumero.getIdentificador() + " - CLIENTE SEM NUMERO está sem o Número no Endereço/End. Cobrança. Favor informar!",
                erro(CoreRequestContext.newInstance().setAttribute("arquivoRemessaCnab", remessa).setAttribute("file", dir).setAttribute("tipoNumero", (short) 0),
                        ServiceCnab.GERAR_REMESSA_COBRANCA));
        // An unsaved payroll bank record with number 033 is enough to reach the receipt refusal.
        CnabFolhaAtivos santander = new CnabFolhaAtivos();
        santander.setNrBanco("033");
        assertEquals("Não é possível gerar comprovante para o Banco informado.", erro(CoreRequestContext.newInstance().setAttribute("file", arquivo(linha(240, 1, "033")))
                .setAttribute("banco", santander).setAttribute("layout", layoutFolha), ServiceCnab.IMPRIMIR_COMPROVANTE_PGTO_FOLHA));
    }

    @Test
    public void writesThePaymentRemittanceInTheLayoutOfTheBank() throws Exception {
        // Each bank yields 6 lines of 240 characters, all starting with the bank number. The
        // detail at index 2 is segment A, with 150.00 as "000000000015000" at columns 120 to 134.
        for (String nrBanco : new String[]{"001", "237", "341", "033", "756"}) {
            List<String> linhas = gerarRemessaPagamento(nrBanco);
            assertEquals(nrBanco, 6, linhas.size());
            for (String linha : linhas) {
                assertEquals(240, linha.length());
                assertTrue(linha.startsWith(nrBanco));
            }
            assertEquals("A", linhas.get(2).substring(13, 14));
            assertEquals("000000000015000", linhas.get(2).substring(119, 134));
        }
        // Bank 104 with payment form 30. The NumeroRazaoContaBancaria 0001 and the bar code are
        // set on the objects placed in the request without saving them, and the file is expected
        // to show 0001 at columns 4 to 7 of line index 2.
        RemessaCnabPagamento caixa = remessaPagamento("104", "30");
        ItemBorderoPagamento itemBordero = caixa.getItemRemessaPagamento().get(0).getItemBordero();
        NumeroRazaoContaBancaria razao = new NumeroRazaoContaBancaria();
        razao.setCodigo("0001");
        itemBordero.getBorderoPagamento().getCarteiraCobranca().getContaValor().setNumRazaoContaBancaria(razao);
        itemBordero.getItemLiberacao().getTitulo().setCodigoDeBarras("10491000000150000000000000000000000000000000");
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("remessa", caixa).setAttribute("file", Files.createTempDirectory("cnab").toFile());
        List<String> linhas = Files.readAllLines(gerarArquivo(request, ServiceCnab.GERAR_REMESSA_PAGAMENTO).toPath());
        assertEquals(6, linhas.size());
        assertEquals("0001", linhas.get(2).substring(3, 7));
        assertEquals("10400015000004000000000000015000", linhas.get(4).substring(0, 41).replace(" ", ""));
        assertEquals("000001000006", linhas.get(5).substring(17, 29));
        // Bank 104 with form 01 also gets the reason number; here only the line lengths and the
        // amount are checked.
        RemessaCnabPagamento caixaA = remessaPagamento("104", "01");
        caixaA.getItemRemessaPagamento().get(0).getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().setNumRazaoContaBancaria(razao);
        linhas = Files.readAllLines(gerarArquivo(CoreRequestContext.newInstance().setAttribute("remessa", caixaA).setAttribute("file", Files.createTempDirectory("cnab").toFile()),
                ServiceCnab.GERAR_REMESSA_PAGAMENTO).toPath());
        for (String linha : linhas) {
            assertEquals(linha, 240, linha.length());
        }
        assertEquals("000000000015000", linhas.get(2).substring(119, 134));
        // Bank 033 with form 41 and title tipoPessoa 3; line index 3 of the file must read
        // "S12345678" from column 232 to its end.
        RemessaCnabPagamento ted = remessaPagamento("033", "41");
        ted.getItemRemessaPagamento().get(0).getItemBordero().getItemLiberacao().getTitulo().setTipoPessoa((short) 3);
        File arquivoTed = gerarArquivo(CoreRequestContext.newInstance().setAttribute("remessa", ted).setAttribute("file", Files.createTempDirectory("cnab").toFile()),
                ServiceCnab.GERAR_REMESSA_PAGAMENTO);
        assertEquals("S12345678", Files.readAllLines(arquivoTed.toPath()).get(3).substring(231));
    }

    /**
     * Itaú writes a payee CNPJ with punctuation as its digits; a cancellation (519) gives each A
     * record its own sequence number and counts it in the lot.
     */
    @Test
    public void writesTheItauPaymentOfAPunctuatedCnpjAndItsCancellation() throws Exception {
        RemessaCnabPagamento remessa = remessaPagamento("341");
        // The CNPJ has dots, a slash and a dash; the file carries only its digits, after a 2, at
        // columns 18 to 32 of line index 3.
        remessa.getItemRemessaPagamento().get(0).getItemBordero().getContaBancaria().setCnpj("11.222.333/0001-81");
        List<String> linhas = Files.readAllLines(gerarArquivo(CoreRequestContext.newInstance().setAttribute("remessa", remessa)
                .setAttribute("file", Files.createTempDirectory("cnab").toFile()), ServiceCnab.GERAR_REMESSA_PAGAMENTO).toPath());
        assertEquals("211222333000181", linhas.get(3).substring(17, 32));
        // Type 519 is set in memory, and a second item taken from another new 341 remittance is
        // added, so the cancellation file has two A records.
        remessa.getTipoRemessa().setCodigo("519");
        remessa.getItemRemessaPagamento().add(remessaPagamento("341").getItemRemessaPagamento().get(0));
        for (ItemRemessaCnabPagamento item : remessa.getItemRemessaPagamento()) {
            // Each title gets a saved ItemRetornoCnab with nosso número "NN" plus its identifier
            // and today's date.
            ItemRetornoCnab retorno = new ItemRetornoCnab();
            retorno.setTitulo(item.getItemBordero().getItemLiberacao().getTitulo());
            retorno.setNossoNumero("NN" + retorno.getTitulo().getIdentificador());
            retorno.setDataOcorrencia(new Date());
            s(retorno);
        }
        linhas = Files.readAllLines(gerarArquivo(CoreRequestContext.newInstance().setAttribute("remessa", remessa)
                .setAttribute("file", Files.createTempDirectory("cnab").toFile()), ServiceCnab.GERAR_REMESSA_PAGAMENTO).toPath());
        // Columns 9 to 13 of the two A records must read 00001 and 00002.
        assertEquals("00001 00002", linhas.get(2).substring(8, 13) + " " + linhas.get(3).substring(8, 13));
        assertEquals("000004000000000000000000", linhas.get(4).substring(17, 41));
    }

    /**
     * A bank slip is paid by its bar code (segment J); the return reader of the bank reads the
     * title, date and amount back from the remittance.
     */
    @Test
    public void writesTheFebrabanPaymentRemittanceThatTheReturnReaderReadsBack() throws Exception {
        // Bank 399 with form 30 pays by bar code. The first run fails because the title has none,
        // and the same request is run again once the bar code is set.
        RemessaCnabPagamento remessa = remessaPagamento("399", "30");
        Titulo titulo = remessa.getItemRemessaPagamento().get(0).getItemBordero().getItemLiberacao().getTitulo();
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("remessa", remessa).setAttribute("file", Files.createTempDirectory("cnab").toFile());
        assertEquals("O Titulo: " + titulo.getIdentificador() + " esta sem Codigo de Barras. Favor Informar!", erro(request, ServiceCnab.GERAR_REMESSA_PAGAMENTO));
        titulo.setCodigoDeBarras("39991000000150000000000000000000000000000000");
        File file = gerarArquivo(request, ServiceCnab.GERAR_REMESSA_PAGAMENTO);
        List<String> linhas = Files.readAllLines(file.toPath());
        // The file has 5 lines, and the segment J record at index 2 carries the 44-character bar
        // code at columns 18 to 61.
        assertEquals(5, linhas.size());
        assertEquals("J" + titulo.getCodigoDeBarras(), linhas.get(2).substring(13, 14) + linhas.get(2).substring(17, 61));
        assertEquals("000003000000000000015000", linhas.get(3).substring(17, 41));
        RetornoPagamentoCnabInterface retorno = CoreCnabRetornoFactory.getFactory().getRetornoHsbcPagamento240();
        // The reader is used in this order: open the file, reset its variables, check the bank,
        // then read; readFile is given null here.
        retorno.createBufferedReader(file);
        retorno.resetVariables();
        assertTrue(retorno.isBankValid(remessa.getInstituicaoValores()));
        retorno.readFile(null);
        // The first entry read back must name the title and the 150.00 amount.
        assertEquals(titulo.getIdentificador().toString(), retorno.getList().get(0).getNrTitulo());
        assertEquals(150.0, retorno.getList().get(0).getValorBaixa(), 0.001);
    }

    /**
     * Santander places the nosso número at 45-57 of segment P; the company's number of the title
     * goes at 196-220, where the return brings it back.
     */
    @Test
    public void writesTheFebrabanCollectionRemittanceWithTheBankPlacingOfTheTitle() throws Exception {
        // Bank 033 with the layout 240 keys; the file has 6 lines.
        RemessaCnabCobranca remessa = remessaCobranca(banco("033"), pessoa("CLIENTE 240", "99888777000166"), configuracao("240", CONF_BB_240));
        Titulo titulo = remessa.getItemRemessaCobranca().get(0).getItemBordero().getTitulo();
        List<String> linhas = Files.readAllLines(gerarArquivo(requestCobranca(remessa), ServiceCnab.GERAR_REMESSA_COBRANCA).toPath());
        assertEquals(6, linhas.size());
        // Columns 14 to 17 hold segment P followed by 01. The nosso número at 45 to 57, once its
        // leading zeros are stripped, equals the title's identifier, and the same identifier fills
        // 196 to 220, padded with spaces.
        assertEquals(String.format("P 01%s", titulo.getIdentificador()), linhas.get(2).substring(13, 17) + linhas.get(2).substring(44, 57).replaceFirst("^0+", ""));
        assertEquals(titulo.getIdentificador().toString(), linhas.get(2).substring(195, 220).trim());
        // Segment Q at column 14, then from column 19 a 0 followed by the client's CNPJ and name.
        assertEquals("Q099888777000166CLIENTE 240", linhas.get(3).substring(13, 14) + linhas.get(3).substring(18, 44).trim());
        assertEquals("000004", linhas.get(4).substring(17, 23));
        assertEquals("000001000006", linhas.get(5).substring(17, 29));
    }

    /**
     * Bradesco needs the agreement as the company's code; its detail carries the company's number
     * of the title at 38-62 and the nosso número at 71-82, where its return brings them back.
     */
    @Test
    public void writesTheCollectionRemittance400WithTheBankPlacingOfTheTitle() throws Exception {
        // Bank 237 with the layout 400 keys; the agreement number on the account is blanked in
        // memory only.
        RemessaCnabCobranca remessa = remessaCobranca(banco("237"), pessoa("CLIENTE 400", "99888777000166"), configuracao("400", CONF_400));
        ItemRemessaCnabCobranca item = remessa.getItemRemessaCobranca().get(0);
        ContaValores conta = item.getItemBordero().getBorderoCobranca().getCarteiraCobranca().getContaValor();
        conta.setNumeroConvenio("");
        CoreRequestContext request = requestCobranca(remessa);
        // With an empty agreement the job stops with this message; the same request then runs
        // again once the number is restored.
        assertEquals("Primeiro informe o Número do Convênio na Agencia de Valores!", erro(request, ServiceCnab.GERAR_REMESSA_COBRANCA));
        conta.setNumeroConvenio("7654321");
        List<String> linhas = Files.readAllLines(gerarArquivo(request, ServiceCnab.GERAR_REMESSA_COBRANCA).toPath());
        assertEquals(3, linhas.size());
        // The header holds 7654321 zero-padded to 20 at columns 27 to 46 and 237 at columns 77 to
        // 79.
        assertEquals("00000000000007654321237", linhas.get(0).substring(26, 46) + linhas.get(0).substring(76, 79));
        assertEquals(item.getItemBordero().getTitulo().getIdentificador().toString(), linhas.get(1).substring(37, 62).trim());
        // The detail holds numeroTituloInst zero-padded to 12 at columns 71 to 82, followed by 01
        // at 109 to 110; the last of the 3 lines ends in 000003.
        assertEquals(String.format("%012d01", item.getBoleto().getNumeroTituloInst()), linhas.get(1).substring(70, 82) + linhas.get(1).substring(108, 110));
        assertEquals("000003", linhas.get(2).substring(394));
    }
}
