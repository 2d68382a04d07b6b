package averbacte;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.filter.Filters;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;

/**
 * Stands in for the insurer's CT-e endorsement web service that AverbacaoWebService posts to: a
 * local HTTP server that checks the user and password it was started with and answers each CT-e
 * (its nCT, or the number in its chCTe) with a new protocol, or with the error. Start it with
 * port, user and password as arguments; its address goes in the system property
 * servidor.averbacao.
 */
public class ServidorAverbacao {

    private final HttpServer server;
    private final String usuario;
    private final String senha;
    private long protocolo;

    public static void main(String[] args) throws IOException {
        System.out.println("Averbação em " + new ServidorAverbacao(Integer.parseInt(args[0]), args[1], args[2]).getEndereco());
    }

    public ServidorAverbacao(int porta, String usuario, String senha) throws IOException {
        this.usuario = usuario;
        this.senha = senha;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        server.createContext("/averbacao", this::handle);
        server.start();
    }

    public String getEndereco() {
        return "http://localhost:" + server.getAddress().getPort() + "/averbacao";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Element resp = new Element("Retorno");
        try {
            Element req = new SAXBuilder().build(ex.getRequestBody()).getRootElement();
            Document cte = new SAXBuilder().build(new StringReader(req.getChildText("xmlCTe")));
            String numero = texto(cte, "nCT");
            String chave = texto(cte, "chCTe");
            if (numero == null && chave != null && chave.length() == 44) {
                numero = String.valueOf(Long.parseLong(chave.substring(25, 34)));
            }
            add(resp, "Numero", numero);
            add(resp, "Serie", texto(cte, "serie"));
            add(resp, "CNPJCli", texto(cte, "CNPJ"));
            if (!usuario.equals(req.getChildText("usuario")) || !senha.equals(req.getChildText("senha"))) {
                erro(resp, "900", "Usuário ou senha inválidos", req.getChildText("usuario"), "o usuário e a senha da seguradora");
            } else if (numero == null) {
                erro(resp, "901", "Número do CT-e não informado", "", "nCT");
            } else {
                Element averbado = new Element("Averbado");
                add(averbado, "dhAverbacao", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
                add(averbado, "Protocolo", String.format("%015d", ++protocolo));
                resp.addContent(averbado);
            }
        } catch (JDOMException e) {
            erro(resp, "902", "XML inválido: " + e.getMessage(), "", "");
        }
        byte[] b = new XMLOutputter().outputString(resp).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private static String texto(Document d, String nome) {
        for (Element e : d.getDescendants(Filters.element())) {
            if (e.getName().equals(nome)) {
                return e.getTextTrim();
            }
        }
        return null;
    }

    private static void add(Element parent, String nome, String valor) {
        if (valor != null) {
            parent.addContent(new Element(nome).setText(valor));
        }
    }

    private static void erro(Element resp, String codigo, String descricao, String informado, String esperado) {
        Element erro = new Element("Erro");
        add(erro, "Codigo", codigo);
        add(erro, "Descricao", descricao);
        add(erro, "ValorInformado", informado);
        add(erro, "ValorEsperado", esperado);
        resp.addContent(new Element("Erros").addContent(erro));
    }
}
