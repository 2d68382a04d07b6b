/*
 * Drives the SEFAZ NF-e service from end to end against an in-process ServidorSefazNFe and a
 * GreenMail SMTP server. Class setup starts both servers and points the system property
 * servidor.sefaz.nfe at the SEFAZ server's address. It then saves one issuing company with billing
 * and relationship options, document situations 02 and 04, and a customer unit whose CNPJ is
 * CNPJ_CLIENTE. Tests build invoices with nota, group them with lote or loteEventos, and call
 * operations through run, which always adds the current empresa and the requested layout version.
 * After each call the test reloads records with find to see what was persisted, and reads the last
 * message the SMTP server received.
 */
package selverio.service.impl.nfesefaz;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.touchcomp.basementor.model.vo.Cidade;
import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.ConsultaNFeDest;
import com.touchcomp.basementor.model.vo.DpecNFe;
import com.touchcomp.basementor.model.vo.EmailPessoa;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.EventoNFe;
import com.touchcomp.basementor.model.vo.EvtNFeCancelamento;
import com.touchcomp.basementor.model.vo.EvtNFeEpec;
import com.touchcomp.basementor.model.vo.Expedicao;
import com.touchcomp.basementor.model.vo.InutilizacaoNumeracaoNFe;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.LoteEventosNFe;
import com.touchcomp.basementor.model.vo.LoteFaturamentoNFe;
import com.touchcomp.basementor.model.vo.ModeloEmail;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesRelacionamento;
import com.touchcomp.basementor.model.vo.Pedido;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.ServidorEmail;
import com.touchcomp.basementor.model.vo.SituacaoDocumento;
import com.touchcomp.basementor.model.vo.SituacaoPedidos;
import com.touchcomp.basementor.model.vo.TipoEmissaoNFe;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;
import com.touchcomp.basementor.model.vo.VersaoNFe;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.mail.internet.MimeMessage;

import nfe.model.AuxRetornoSefaz;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import sefaz.ServidorSefazNFe;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.notafiscalpropria.importarnfexml.UtilityImportarNotaPropria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ServiceSefazNFeTest {

    private static final String CNPJ_CLIENTE = "98765432000198";
    private static ServidorSefazNFe sefaz;
    private static GreenMail smtp;
    private static Empresa empresa;
    private static UnidadeFatCliente cliente;
    private static SituacaoPedidos faturado;
    private static SituacaoPedidos cancelado;
    /**
     * A static counter shared by all tests; nota increments it, so every invoice in the class run
     * gets a distinct number.
     */
    private static int numero;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        sefaz = new ServidorSefazNFe(0);
        // The service reaches the server through this property. One test redirects it and restores
        // it in finally.
        System.setProperty("servidor.sefaz.nfe", sefaz.getEndereco());
        // Listens on the same host and port as the ServidorEmail configured below, so mail sent by
        // the service arrives here.
        smtp = new GreenMail(new ServerSetup(3141, "127.0.0.1", "smtp"));
        smtp.start();
        empresa = new Empresa();
        // This formatted CNPJ must appear in the access key as digits only.
        empresa.setPessoa(pessoa("Empresa", "12.345.678/0001-95"));
        empresa = save(empresa);
        // Two order situations that the billing options use for invoiced and cancelled orders; the
        // first test checks the order moves to each.
        faturado = save(new SituacaoPedidos());
        cancelado = save(new SituacaoPedidos());
        OpcoesFaturamento opFat = new OpcoesFaturamento();
        opFat.setEmpresa(empresa);
        opFat.setSituacaoPedidosFat(faturado);
        opFat.setSituacaoPedidosCanc(cancelado);
        save(opFat);
        ServidorEmail servidor = new ServidorEmail();
        servidor.setEmail("nfe@empresa.com");
        servidor.setServidorSmtp("127.0.0.1");
        servidor.setPortaSmtp(3141);
        ModeloEmail modelo = new ModeloEmail();
        modelo.setTituloEmail("NF-e autorizada");
        // A template with placeholders; the received message is checked only for its subject and
        // recipient.
        modelo.setModelo("NF-e ${numero np} chave ${chave nfe}".getBytes());
        OpcoesRelacionamento opRel = new OpcoesRelacionamento();
        opRel.setEmpresa(empresa);
        opRel.setServidorEmailNFe(save(servidor));
        opRel.setModeloEmailNFe(save(modelo));
        save(opRel);
        // Document situation codes that situacao() later looks up by code.
        for (String codigo : new String[]{"02", "04"}) {
            SituacaoDocumento s = new SituacaoDocumento();
            s.setCodigo(codigo);
            save(s);
        }
        // The customer unit whose person carries CNPJ_CLIENTE, the dest CNPJ expected in the
        // generated XML.
        Cliente c = new Cliente();
        c.setPessoa(pessoa("Cliente", CNPJ_CLIENTE));
        cliente = new UnidadeFatCliente();
        cliente.setCliente(save(c));
        cliente = save(cliente);
    }

    @AfterClass
    public static void stop() {
        // Shuts down both servers started in start.
        sefaz.stop();
        smtp.stop();
    }

    private static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    /**
     * Reloads by primary key; tests use it to check what the service stored.
     */
    private static <T> T find(Class<T> classe, Long id) throws Exception {
        return (T) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(classe), id);
    }

    /**
     * Every person gets its own UF with code 41 and one e-mail flagged to receive NF-e data. A
     * null cnpj gives a person with no document.
     */
    private static Pessoa pessoa(String nome, String cnpj) throws Exception {
        UnidadeFederativa uf = new UnidadeFederativa();
        uf.setCodIbge("41");
        Cidade cidade = new Cidade();
        cidade.setUf(save(uf));
        Endereco endereco = new Endereco();
        endereco.setCidade(save(cidade));
        Complemento complemento = new Complemento();
        complemento.setCnpj(cnpj);
        EmailPessoa email = new EmailPessoa();
        email.setEmail("compras@cliente.com");
        email.setEnviarDadosNfe((short) 1);
        email.setComplemento(complemento);
        complemento.getEmails().add(email);
        Pessoa p = new Pessoa();
        p.setNome(nome);
        p.setEndereco(endereco);
        p.setComplemento(complemento);
        return save(p);
    }

    /**
     * An invoice of one item of 2 x 50.00, with an order behind it when pedido is given.
     */
    private static NotaFiscalPropria nota(UnidadeFatCliente destino, Pedido pedido) throws Exception {
        Produto produto = new Produto();
        produto.setNome("Parafuso");
        NotaFiscalPropria n = new NotaFiscalPropria();
        n.setEmpresa(empresa);
        n.setUnidadeFatCliente(destino);
        n.setSerie("1");
        n.setNumeroNota(++numero);
        // Emission is now, which matches the year and month the key check builds from new Date().
        n.setDataEmissaoNota(new Date());
        // When an order is given, it is attached through a saved expedition.
        if (pedido != null) {
            Expedicao e = new Expedicao();
            e.setPedido(pedido);
            n.setExpedicao(save(e));
        }
        ItemNotaFiscalPropria i = new ItemNotaFiscalPropria();
        i.setNotaFiscalPropria(n);
        i.setProduto(save(produto));
        i.setNumeroItem(1);
        i.setQuantidadeTotal(2.0);
        i.setValorUnitario(50.0);
        i.setVrProduto(100.0);
        n.getItensNotaPropria().add(i);
        return save(n);
    }

    private static LoteFaturamentoNFe lote(NotaFiscalPropria... notas) throws Exception {
        // Each batch saves its own emission type with code 1.
        TipoEmissaoNFe tipo = new TipoEmissaoNFe();
        tipo.setCodigo((short) 1);
        LoteFaturamentoNFe l = new LoteFaturamentoNFe();
        l.setEmpresa(empresa);
        l.setTipoEmissaoNFe(save(tipo));
        l.getNotasFiscais().addAll(Arrays.asList(notas));
        return save(l);
    }

    private static LoteEventosNFe loteEventos(EventoNFe... eventos) throws Exception {
        LoteEventosNFe l = new LoteEventosNFe();
        l.setEmpresa(empresa);
        // The back reference is set before the save; with no arguments, an empty batch is saved.
        for (EventoNFe e : eventos) {
            e.setLoteEventosNFe(l);
            l.getEventos().add(e);
        }
        return save(l);
    }

    /**
     * atributos are name/value pairs read two at a time, so an odd count fails on the missing
     * value. The current static empresa is used, so swapping that field changes the company for
     * every later call.
     */
    private static Object run(String versao, String metodo, Object... atributos) throws ExceptionService {
        VersaoNFe v = new VersaoNFe();
        v.setCodigo(versao);
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("empresa", empresa).setAttribute("versaoNFe", v);
        for (int i = 0; i < atributos.length; i += 2) {
            request.setAttribute((String) atributos[i], atributos[i + 1]);
        }
        return CoreServiceFactory.getServiceSefazNFe().execute(request, metodo);
    }

    /**
     * Fetches a document situation's id by code through its own service, for comparison with the
     * invoice's situation.
     */
    private static Long situacao(String codigo) throws Exception {
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("codigo", codigo);
        return ((SituacaoDocumento) CoreServiceFactory.getServiceSituacaoDocumento().execute(request, "getSituacaoDocumento")).getIdentificador();
    }

    @Test
    public void autorizaNa400CancelaPorEventoEEntregaAoDestinatario() throws Exception {
        TipoEmissaoNFe normal = new TipoEmissaoNFe();
        normal.setCodigo((short) 1);
        UnidadeFederativa pr = new UnidadeFederativa();
        pr.setCodIbge("41");
        // Status query for UF code 41 in environment 2 with emission type 1; the reply XML is
        // expected to hold status 107.
        assertTrue(((String) run("4.00", ServiceSefazNFe.CONSULTAR_STATUS_SERVICO, "tipoAmbiente", (short) 2, "uf", pr, "tipoEmissao", normal)).contains("<cStat>107</cStat>"));

        Pedido pedido = save(new Pedido());
        NotaFiscalPropria nota = nota(cliente, pedido);
        // Generating the XML also stores the access key on the invoice, which is read back from
        // the database.
        String xml = (String) run("4.00", ServiceSefazNFe.GERAR_XML_SEM_VALIDADE_NF, "notaFiscal", nota);
        String chave = find(NotaFiscalPropria.class, nota.getIdentificador()).getChaveNFE();
        assertEquals(44, chave.length());
        // The key starts with UF code 41, the current year and month, the issuer CNPJ digits
        // without punctuation, and then the digits 55001.
        assertTrue(chave.startsWith("41" + new SimpleDateFormat("yyMM").format(new Date()) + "1234567800019555001"));
        assertTrue(xml.contains("<infNFe Id=\"NFe" + chave + "\" versao=\"4.00\">") && xml.contains("<dest><CNPJ>" + CNPJ_CLIENTE + "</CNPJ>"));
        LoteFaturamentoNFe lote = lote(nota);
        // Version 4.00 batches are marked synchronous, which is why authorisation comes back
        // within the same call below.
        assertTrue(((String) run("4.00", ServiceSefazNFe.GERAR_XML_SEM_VALIDADE_LOTE_FAT, "loteFaturamento", lote)).contains("<indSinc>1</indSinc>"));

        AuxRetornoSefaz aux = (AuxRetornoSefaz) run("4.00", ServiceSefazNFe.FATURAR_LOTE_FATURAMENTO_NORMAL_SCAN_SVC, "loteFaturamento", lote);
        assertTrue(aux.getSincrono());
        // The synchronous reply gives batch status 104. The invoice then has status 100, DANFE
        // printing released and its protocol inside the approval XML.
        assertEquals((short) 104, (short) ((LoteFaturamentoNFe) aux.getAuxiliar()).getStatus());
        nota = find(NotaFiscalPropria.class, nota.getIdentificador());
        assertEquals((short) 100, (short) nota.getStatus());
        assertEquals((short) 1, (short) nota.getLiberarImpDanfe());
        assertTrue(UtilityImportarNotaPropria.createXmlNotaPropria(nota).getConteudoAprovacao().contains("<nProt>" + nota.getNrProtocolo() + "</nProt>"));
        // Authorisation moves the linked order to the invoiced situation and mails the address
        // flagged in pessoa.
        assertEquals(faturado.getIdentificador(), find(Pedido.class, pedido.getIdentificador()).getSituacaoPedido().getIdentificador());
        MimeMessage autorizacao = smtp.getReceivedMessages()[smtp.getReceivedMessages().length - 1];
        assertEquals("NF-e autorizada", autorizacao.getSubject());
        assertEquals("compras@cliente.com", autorizacao.getAllRecipients()[0].toString());
        aux = (AuxRetornoSefaz) run("4.00", ServiceSefazNFe.CONSULTAR_STATUS_NFE, "notaFiscal", nota);
        assertEquals((short) 100, (short) aux.getStatus());

        // Cancellation is sent as an event in its own batch, whose XML carries event type 110111.
        EvtNFeCancelamento cancelamento = new EvtNFeCancelamento();
        cancelamento.setNotaFiscalPropria(nota);
        cancelamento.setJustificativa("Pedido desfeito pelo cliente");
        LoteEventosNFe eventos = loteEventos(cancelamento);
        assertTrue(((String) run("4.00", ServiceSefazNFe.GERAR_XML_SEM_VALIDADE_LOTE_EVENTOS, "loteEventos", eventos)).contains("<tpEvento>110111</tpEvento>"));
        run("4.00", ServiceSefazNFe.ENVIAR_LOTE_EVENTOS, "loteEventos", eventos);
        cancelamento = find(EvtNFeCancelamento.class, eventos.getEventos().get(0).getIdentificador());
        // The event gets status 135. The invoice then shows 101, DANFE blocked, situation 02 and
        // the expedition removed, and the order is moved to the cancelled situation with a notice
        // mailed.
        assertEquals((short) 135, (short) cancelamento.getStatus());
        nota = find(NotaFiscalPropria.class, nota.getIdentificador());
        assertEquals((short) 101, (short) nota.getStatus());
        assertEquals((short) 0, (short) nota.getLiberarImpDanfe());
        assertEquals(situacao("02"), nota.getSituacaoDocumento().getIdentificador());
        assertNull(nota.getExpedicao());
        assertEquals(cancelado.getIdentificador(), find(Pedido.class, pedido.getIdentificador()).getSituacaoPedido().getIdentificador());
        assertEquals("Cancelamento da NF-e " + nota.getNumeroNota() + " série 1", smtp.getReceivedMessages()[smtp.getReceivedMessages().length - 1].getSubject());
        aux = (AuxRetornoSefaz) run("4.00", ServiceSefazNFe.CONSULTAR_STATUS_NFE, "notaFiscal", nota);
        assertEquals((short) 101, (short) aux.getStatus());

        // A second company with the customer's CNPJ acts as the recipient for the download and
        // distribution queries.
        Empresa destinataria = new Empresa();
        destinataria.setPessoa(pessoa("Cliente", CNPJ_CLIENTE));
        destinataria = save(destinataria);
        // A download by key under the customer CNPJ returns the invoice XML itself.
        aux = (AuxRetornoSefaz) run("4.00", ServiceSefazNFe.DOWNLOAD_XML_NFE_DESTINATARIO, "cnpj", CNPJ_CLIENTE, "chaveNFe", chave);
        assertTrue(((String) aux.getAuxiliar()).contains("<infNFe Id=\"NFe" + chave + "\""));
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("empresa", destinataria).setAttribute("consultaNfeDest", new ConsultaNFeDest());
        VersaoNFe v400 = new VersaoNFe();
        v400.setCodigo("4.00");
        request.setAttribute("versaoNFe", v400);
        // The first distribution query returns 138 and an NSU that also appears in the reply. A
        // second query with a fresh ConsultaNFeDest gets 137 and reports the same NSU.
        aux = (AuxRetornoSefaz) CoreServiceFactory.getServiceSefazNFe().execute(request, ServiceSefazNFe.DISTRIBUICAO_NFE_DESTINATARIO);
        String nsu = ((ConsultaNFeDest) aux.getAuxiliar()).getNumeroNSU();
        assertTrue(aux.getMsgProcessada().contains("<cStat>138</cStat>") && aux.getMsgProcessada().contains("NSU=\"" + nsu + "\""));
        request.setAttribute("consultaNfeDest", new ConsultaNFeDest());
        aux = (AuxRetornoSefaz) CoreServiceFactory.getServiceSefazNFe().execute(request, ServiceSefazNFe.DISTRIBUICAO_NFE_DESTINATARIO);
        assertTrue(aux.getMsgProcessada().contains("<cStat>137</cStat>"));
        assertEquals(nsu, ((ConsultaNFeDest) aux.getAuxiliar()).getNumeroNSU());
    }

    @Test
    public void na310OLoteSeAutorizaPeloReciboEAFaixaInutilizadaRecusaONumero() throws Exception {
        // Layout 3.10 handles the batch asynchronously. The send gets only status 103 and leaves
        // the invoice status null until the receipt query returns 104 and the invoice shows 100.
        NotaFiscalPropria autorizada = nota(cliente, null);
        LoteFaturamentoNFe lote = lote(autorizada);
        AuxRetornoSefaz aux = (AuxRetornoSefaz) run("3.10", ServiceSefazNFe.FATURAR_LOTE_FATURAMENTO_NORMAL_SCAN_SVC, "loteFaturamento", lote);
        assertEquals((short) 103, (short) ((LoteFaturamentoNFe) aux.getAuxiliar()).getStatus());
        assertNull(find(NotaFiscalPropria.class, autorizada.getIdentificador()).getStatus());
        aux = (AuxRetornoSefaz) run("3.10", ServiceSefazNFe.CONSULTAR_LOTE_FATURAMENTO, "loteFaturamento", lote);
        assertEquals((short) 104, (short) ((LoteFaturamentoNFe) aux.getAuxiliar()).getStatus());
        assertEquals((short) 100, (short) find(NotaFiscalPropria.class, autorizada.getIdentificador()).getStatus());

        // The range starts at the authorised number, so the first request is rejected with a
        // reason. Moving the start one past that number gets status 102 and a 15-character
        // protocol.
        InutilizacaoNumeracaoNFe faixa = new InutilizacaoNumeracaoNFe();
        faixa.setSerie("1");
        faixa.setNumeroInicial(autorizada.getNumeroNota());
        faixa.setNumeroFinal(autorizada.getNumeroNota() + 2);
        faixa.setJustificativa("Salto na numeracao");
        aux = (AuxRetornoSefaz) run("3.10", ServiceSefazNFe.INUTILIZAR_NUM_NFE, "inutilizacaoNFe", save(faixa));
        assertEquals("Rejeição: Um número da faixa já foi utilizado", ((InutilizacaoNumeracaoNFe) aux.getAuxiliar()).getMotivo());
        faixa.setNumeroInicial(autorizada.getNumeroNota() + 1);
        // save(faixa) persists the moved start before the second request.
        faixa = (InutilizacaoNumeracaoNFe) ((AuxRetornoSefaz) run("3.10", ServiceSefazNFe.INUTILIZAR_NUM_NFE, "inutilizacaoNFe", save(faixa))).getAuxiliar();
        assertEquals((short) 102, (short) faixa.getStatus());
        assertEquals(15, faixa.getNrProtocolo().length());

        // Takes the next number, which lies inside the range just voided, so this invoice ends
        // with status 206 and no protocol.
        NotaFiscalPropria inutilizada = nota(cliente, null);
        UnidadeFatCliente semDocumento = new UnidadeFatCliente();
        Cliente c = new Cliente();
        // A customer with a null CNPJ yields an invoice rejected for the missing dest/CNPJ, with
        // DANFE printing left blocked.
        c.setPessoa(pessoa("Sem documento", null));
        semDocumento.setCliente(save(c));
        NotaFiscalPropria semDestinatario = nota(save(semDocumento), null);
        lote = lote(inutilizada, semDestinatario);
        run("3.10", ServiceSefazNFe.FATURAR_LOTE_FATURAMENTO_NORMAL_SCAN_SVC, "loteFaturamento", lote);
        run("3.10", ServiceSefazNFe.CONSULTAR_LOTE_FATURAMENTO, "loteFaturamento", lote);
        inutilizada = find(NotaFiscalPropria.class, inutilizada.getIdentificador());
        assertEquals((short) 206, (short) inutilizada.getStatus());
        assertNull(inutilizada.getNrProtocolo());
        semDestinatario = find(NotaFiscalPropria.class, semDestinatario.getIdentificador());
        assertEquals("Rejeição: Falha no Schema XML da NFe: dest/CNPJ não informado", semDestinatario.getMotivo());
        assertEquals((short) 0, (short) semDestinatario.getLiberarImpDanfe());
    }

    @Test
    public void semSefazOLoteSaiEmContingenciaComEpecEDpec() throws Exception {
        NotaFiscalPropria nota = nota(cliente, null);
        LoteFaturamentoNFe lote = lote(nota);
        // Contingency emission releases DANFE printing and writes the invoice XML with its key,
        // without any authorisation step.
        AuxRetornoSefaz aux = (AuxRetornoSefaz) run("3.10", ServiceSefazNFe.FATURAR_LOTE_FATURAMENTO_FS_FSDA, "loteFaturamento", lote);
        assertEquals(lote.getIdentificador(), ((LoteFaturamentoNFe) aux.getAuxiliar()).getIdentificador());
        nota = find(NotaFiscalPropria.class, nota.getIdentificador());
        assertEquals((short) 1, (short) nota.getLiberarImpDanfe());
        assertTrue(UtilityImportarNotaPropria.createXmlNotaPropria(nota).getConteudoXML().contains(nota.getChaveNFE()));

        // Sending an empty event batch together with the contingency billing batch gives batch
        // status 128. It also leaves an EPEC event on the invoice with status 136, a protocol and
        // a protocol time.
        LoteEventosNFe eventos = (LoteEventosNFe) ((AuxRetornoSefaz) run("3.10", ServiceSefazNFe.ENVIAR_LOTE_EVENTOS, "loteEventos", loteEventos(),
                "loteFaturamento", lote)).getAuxiliar();
        assertEquals((short) 128, (short) eventos.getStatus());
        nota = find(NotaFiscalPropria.class, nota.getIdentificador());
        EvtNFeEpec epec = find(EvtNFeEpec.class, nota.getEvtentoEpec().getIdentificador());
        assertEquals((short) 136, (short) epec.getStatus());
        assertTrue(epec.getDataHoraProt() != null && epec.getNrProtocolo() != null);

        // The 3.10 DPEC query returns 125 and stores a DpecNFe with status 124. Its protocol
        // equals the EPEC protocol parsed as a Long, so any leading zeros are dropped.
        aux = (AuxRetornoSefaz) run("3.10", ServiceSefazNFe.CONSULTAR_STATUS_NFE_DPEC, "notaFiscal", nota);
        assertEquals((short) 125, (short) aux.getStatus());
        DpecNFe dpec = find(DpecNFe.class, find(NotaFiscalPropria.class, nota.getIdentificador()).getDpecNFe().getIdentificador());
        assertEquals((short) 124, (short) dpec.getStatus());
        assertEquals(Long.valueOf(epec.getNrProtocolo()).toString(), dpec.getNrProtocolo());
        try {
            // The same query under 4.00 is refused; the refusal arrives wrapped, so the message is
            // read from the cause.
            run("4.00", ServiceSefazNFe.CONSULTAR_STATUS_NFE_DPEC, "notaFiscal", nota);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Operação não suportada para versão 4.00 ou posterior da NFe", e.getCause().getMessage());
        }
    }

    @Test
    public void recusasDaSefazEFalhasFicamRegistradas() throws Exception {
        NotaFiscalPropria nota = nota(cliente, null);
        run("4.00", ServiceSefazNFe.FATURAR_LOTE_FATURAMENTO_NORMAL_SCAN_SVC, "loteFaturamento", lote(nota));
        nota = find(NotaFiscalPropria.class, nota.getIdentificador());
        // The stored protocol is changed before cancelling, so the event is rejected with this
        // reason and gets no protocol. The invoice stays at status 100.
        nota.setNrProtocolo("999");
        EvtNFeCancelamento cancelamento = new EvtNFeCancelamento();
        cancelamento.setNotaFiscalPropria(save(nota));
        LoteEventosNFe eventos = loteEventos(cancelamento);
        run("4.00", ServiceSefazNFe.ENVIAR_LOTE_EVENTOS, "loteEventos", eventos);
        cancelamento = find(EvtNFeCancelamento.class, eventos.getEventos().get(0).getIdentificador());
        assertEquals("Rejeição: Protocolo de Autorização de Uso difere do cadastrado", cancelamento.getMotivo());
        assertNull(cancelamento.getNrProtocolo());
        assertEquals((short) 100, (short) find(NotaFiscalPropria.class, nota.getIdentificador()).getStatus());

        // A company saved with no billing or relationship options makes billing fail with a
        // wrapped error. The field is restored in finally because run and nota read it for the
        // rest of the class.
        Empresa original = empresa;
        Empresa semOpcoes = new Empresa();
        semOpcoes.setPessoa(pessoa("Sem opcoes", "11.222.333/0001-81"));
        empresa = save(semOpcoes);
        try {
            run("4.00", ServiceSefazNFe.FATURAR_LOTE_FATURAMENTO_NORMAL_SCAN_SVC, "loteFaturamento", lote(nota(cliente, null)));
            fail();
        } catch (ExceptionService e) {
            assertEquals("Erro ao atualizar os dados da NFe.", e.getCause().getMessage());
        } finally {
            empresa = original;
        }
        // Port 1 on localhost refuses the connection, which yields the generic unhandled-error
        // message. The real address is restored in finally so later tests still reach the local
        // server.
        System.setProperty("servidor.sefaz.nfe", "http://localhost:1");
        try {
            run("4.00", ServiceSefazNFe.CONSULTAR_STATUS_NFE, "notaFiscal", nota);
            fail();
        } catch (ExceptionService e) {
            assertTrue(e.getCause().getMessage().startsWith("Erro ainda não tratado. Entre em contato com o suporte tecnico: Connection refused"));
        } finally {
            System.setProperty("servidor.sefaz.nfe", sefaz.getEndereco());
        }
    }
}
