/*
 * Answers each posted XML message by its root element's name from in-memory state: authorized NF-e
 * by key, batch receipts waiting to be queried, EPEC protocols by key and voided
 * CNPJ/series/number triples. Requests are handled one at a time under the instance lock, and a
 * single counter gives every receipt, protocol and NSU its 15-digit number.
 */
package sefaz;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;

/**
 * Stands in for SEFAZ's NF-e web services, which the client library's stand-in (stubs/lib/nfe)
 * posts to: a local HTTP server that answers each message by its root element and keeps what it
 * received. It authorizes the NF-e of a batch, or rejects one that lacks a required field, repeats
 * a key or takes a voided number; answers the state of a key; applies cancellations, EPEC and the
 * recipient's events to the NF-e kept; voids number ranges; hands the NF-e issued to a CNPJ out
 * by NSU or key. Start it with the port as argument; its address (http://localhost:PORT) is the
 * system property servidor.sefaz.nfe.
 */
public class ServidorSefazNFe {

    private static final String NFE_NAO_CONSTA = "Rejeição: NF-e não consta na base de dados da SEFAZ";
    private final HttpServer server;
    private final Map<String, Nota> notas = new LinkedHashMap<>();
    private final Map<String, List<Element>> recibos = new HashMap<>();
    private final Map<String, String> epecs = new HashMap<>();
    private final Set<String> inutilizados = new HashSet<>();
    private long numero;

    private static class Nota {

        Element nfe;
        String chave;
        String emit;
        String dest;
        String nProt;
        String nsu;
        String nProtCancelamento;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("SEFAZ em " + new ServidorSefazNFe(Integer.parseInt(args[0])).getEndereco());
    }

    public ServidorSefazNFe(int porta) throws IOException {
        // Listens for plain HTTP on the loopback address and reads bare XML bodies, while SEFAZ
        // takes SOAP over HTTPS with a client certificate; no signature is checked here.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getEndereco() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        byte[] resposta;
        try {
            Element req = new SAXBuilder().build(ex.getRequestBody()).getRootElement();
            Element ret;
            switch (req.getName()) {
                case "consStatServ":
                    ret = retorno("retConsStatServ", "107", "Serviço em Operação");
                    break;
                case "enviNFe":
                    ret = enviNFe(req);
                    break;
                case "consReciNFe":
                    List<Element> prots = recibos.get(req.getChildText("nRec"));
                    ret = prots == null ? retorno("retConsReciNFe", "106", "Lote não localizado")
                            : retorno("retConsReciNFe", "104", "Lote processado").addContent(prots);
                    break;
                case "consSitNFe":
                    ret = consSitNFe(notas.get(req.getChildText("chNFe")));
                    break;
                case "envEvento":
                    ret = envEvento(req);
                    break;
                case "inutNFe":
                    ret = inutNFe(req);
                    break;
                case "distDFeInt":
                    ret = distDFeInt(req);
                    break;
                case "ConsCad":
                    ret = retorno("retConsCad", "259", "Rejeição: CNPJ da consulta não cadastrado como contribuinte na UF");
                    for (Nota n : notas.values()) {
                        if (n.emit.equals(req.getChildText("CNPJ"))) {
                            Element emit = n.nfe.getChild("infNFe").getChild("emit");
                            ret = add(add(retorno("retConsCad", "111", "Consulta cadastro com uma ocorrência"), "xNome", emit.getChildText("xNome")), "IE", emit.getChildText("IE"));
                        }
                    }
                    break;
                case "consDPEC":
                    ret = consDPEC(req.getChildText("chNFe"));
                    break;
                default:
                    throw new IOException("Mensagem desconhecida: " + req.getName());
            }
            resposta = new XMLOutputter().outputString(ret).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            ex.sendResponseHeaders(500, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, resposta.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resposta);
        }
    }

    private static Element add(Element pai, String nome, String valor) {
        return valor == null ? pai : pai.addContent(new Element(nome).setText(valor));
    }

    private static Element retorno(String nome, String cStat, String xMotivo) {
        return add(add(new Element(nome), "cStat", cStat), "xMotivo", xMotivo);
    }

    private static String texto(Element e, String filho, String neto) {
        Element f = e.getChild(filho);
        String t = f == null ? null : f.getChildTextTrim(neto);
        return t == null ? "" : t;
    }

    private String numero() {
        return String.format("%015d", ++numero);
    }

    private static String agora() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(new Date());
    }

    private static Element protNFe(String chave, String cStat, String xMotivo, String nProt) {
        Element inf = add(add(add(add(add(new Element("infProt"), "chNFe", chave), "dhRecbto", agora()), "nProt", nProt), "cStat", cStat), "xMotivo", xMotivo);
        return new Element("protNFe").addContent(inf);
    }

    private Element enviNFe(Element req) {
        List<Element> prots = new ArrayList<>();
        for (Element nfe : req.getChildren("NFe")) {
            prots.add(autorizar(nfe));
        }
        if ("1".equals(req.getChildText("indSinc"))) {
            return retorno("retEnviNFe", "104", "Lote processado").addContent(prots);
        }
        String nRec = numero();
        recibos.put(nRec, prots);
        return add(retorno("retEnviNFe", "103", "Lote recebido com sucesso"), "nRec", nRec);
    }

    private Element autorizar(Element nfe) {
        Element inf = nfe.getChild("infNFe");
        String chave = inf.getAttributeValue("Id", "").replaceFirst("^NFe", "");
        String falta = null;
        // Only the key's length and five fields are checked, unlike SEFAZ, which validates the
        // whole schema, the key's check digit and the signature.
        if (chave.length() != 44) {
            falta = "Id";
        } else if (texto(inf, "emit", "CNPJ").isEmpty()) {
            falta = "emit/CNPJ";
        } else if (texto(inf, "dest", "CNPJ").isEmpty() && texto(inf, "dest", "CPF").isEmpty()) {
            falta = "dest/CNPJ";
        } else if (inf.getChildren("det").isEmpty()) {
            falta = "det";
        } else if (texto(inf, "total", "vNF").isEmpty()) {
            falta = "total/vNF";
        }
        if (falta != null) {
            return protNFe(chave, "225", "Rejeição: Falha no Schema XML da NFe: " + falta + " não informado", null);
        }
        if (notas.containsKey(chave)) {
            return protNFe(chave, "204", "Rejeição: Duplicidade de NF-e", null);
        }
        Nota n = new Nota();
        n.emit = texto(inf, "emit", "CNPJ");
        if (inutilizados.contains(n.emit + "/" + texto(inf, "ide", "serie") + "/" + Integer.parseInt(texto(inf, "ide", "nNF")))) {
            return protNFe(chave, "206", "Rejeição: NF-e já está inutilizada na Base de dados da SEFAZ", null);
        }
        n.nfe = nfe.clone();
        n.chave = chave;
        n.dest = texto(inf, "dest", "CNPJ").isEmpty() ? texto(inf, "dest", "CPF") : texto(inf, "dest", "CNPJ");
        n.nProt = numero();
        n.nsu = numero();
        notas.put(chave, n);
        return protNFe(chave, "100", "Autorizado o uso da NF-e", n.nProt);
    }

    /**
     * A cancelled NF-e answers with its cancellation, in the layout of the cancellations before
     * the events.
     */
    private Element consSitNFe(Nota n) {
        if (n == null) {
            return retorno("retConsSitNFe", "217", NFE_NAO_CONSTA);
        }
        if (n.nProtCancelamento != null) {
            Element inf = add(add(add(add(new Element("infCanc"), "cStat", "101"), "xMotivo", "Cancelamento de NF-e homologado"), "chNFe", n.chave), "nProt", n.nProtCancelamento);
            return retorno("retConsSitNFe", "101", "Cancelamento de NF-e homologado").addContent(new Element("retCancNFe").addContent(inf));
        }
        return retorno("retConsSitNFe", "100", "Autorizado o uso da NF-e").addContent(protNFe(n.chave, "100", "Autorizado o uso da NF-e", n.nProt));
    }

    private Element envEvento(Element req) {
        Element ret = retorno("retEnvEvento", "128", "Lote de Evento Processado");
        for (Element ev : req.getChildren("evento")) {
            Element inf = ev.getChild("infEvento");
            String chave = inf.getChildText("chNFe");
            String tipo = inf.getChildText("tpEvento");
            Nota n = notas.get(chave);
            String cStat = "135";
            String xMotivo = "Evento registrado e vinculado a NF-e";
            String nProt = null;
            if ("110140".equals(tipo)) {
                cStat = "136";
                xMotivo = "Evento registrado, mas não vinculado a NF-e";
                nProt = numero();
                epecs.put(chave, nProt);
            } else if (n == null) {
                cStat = "217";
                xMotivo = NFE_NAO_CONSTA;
            } else if (!"110111".equals(tipo)) {
                nProt = numero();
            } else if (n.nProtCancelamento != null) {
                cStat = "218";
                xMotivo = "Rejeição: NF-e já está cancelada na base de dados da SEFAZ";
            } else if (!n.nProt.equals(texto(inf, "detEvento", "nProt"))) {
                cStat = "222";
                xMotivo = "Rejeição: Protocolo de Autorização de Uso difere do cadastrado";
            } else {
                // Cancellation is accepted at any time after authorization, while SEFAZ refuses it
                // once its allowed period has passed.
                nProt = numero();
                n.nProtCancelamento = nProt;
            }
            Element r = add(add(add(add(add(add(new Element("infEvento"), "cStat", cStat), "xMotivo", xMotivo), "chNFe", chave), "tpEvento", tipo), "nProt", nProt), "dhRegEvento", agora());
            ret.addContent(new Element("retEvento").addContent(r));
        }
        return ret;
    }

    private Element inutNFe(Element req) {
        String cnpjSerie = req.getChildText("CNPJ") + "/" + req.getChildText("serie") + "/";
        int ini = Integer.parseInt(req.getChildText("nNFIni"));
        int fim = Integer.parseInt(req.getChildText("nNFFin"));
        for (Nota n : notas.values()) {
            Element ide = n.nfe.getChild("infNFe").getChild("ide");
            int nNF = Integer.parseInt(ide.getChildText("nNF"));
            if ((n.emit + "/" + ide.getChildText("serie") + "/").equals(cnpjSerie) && nNF >= ini && nNF <= fim) {
                return retorno("retInutNFe", "241", "Rejeição: Um número da faixa já foi utilizado");
            }
        }
        for (int i = ini; i <= fim; i++) {
            inutilizados.add(cnpjSerie + i);
        }
        return add(retorno("retInutNFe", "102", "Inutilização de número homologado"), "nProt", numero());
    }

    /**
     * The NF-e whose recipient is the CNPJ, after the NSU asked or of the key asked, each gzipped.
     */
    private Element distDFeInt(Element req) throws IOException {
        String cnpj = req.getChildText("CNPJ");
        String chave = req.getChildText("chNFe");
        String ultNSU = chave == null ? req.getChildText("ultNSU") : "0";
        List<Element> docs = new ArrayList<>();
        String max = ultNSU;
        for (Nota n : notas.values()) {
            if (n.dest.equals(cnpj) && (chave == null ? Long.parseLong(n.nsu) > Long.parseLong(ultNSU) : chave.equals(n.chave))) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                try (GZIPOutputStream z = new GZIPOutputStream(b)) {
                    z.write(new XMLOutputter().outputString(n.nfe).getBytes(StandardCharsets.UTF_8));
                }
                docs.add(new Element("docZip").setAttribute("NSU", n.nsu).setText(Base64.getEncoder().encodeToString(b.toByteArray())));
                max = n.nsu;
            }
        }
        Element ret = docs.isEmpty() ? retorno("retDistDFeInt", "137", "Nenhum documento localizado") : retorno("retDistDFeInt", "138", "Documento localizado");
        // Every match goes into one answer, where SEFAZ returns at most 50 documents per query,
        // and maxNSU is the last NSU returned here rather than the highest NSU the service holds.
        return add(add(ret, "ultNSU", max), "maxNSU", max).addContent(docs);
    }

    private Element consDPEC(String chave) {
        String nReg = epecs.get(chave);
        if (nReg == null) {
            return retorno("retConsDPEC", "126", "Rejeição: Inexiste DPEC para a chave de acesso informada");
        }
        Element inf = add(add(add(add(add(new Element("infDPECReg"), "cStat", "124"), "xMotivo", "DPEC recebido pelo Sistema de Contingência Eletrônica"), "chNFe", chave), "dhRegDPEC", agora()), "nRegDPEC", nReg);
        return retorno("retConsDPEC", "125", "DPEC localizado").addContent(new Element("retDPEC").addContent(inf));
    }
}
