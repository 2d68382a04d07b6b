package atendimentostouch;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.touchcomp.basementorexceptions.exceptions.impl.ioexception.ExceptionIO;
import com.touchcomp.basementortools.tools.hexadecimal.ToolHexString;
import com.touchcomp.basementortools.tools.json.ToolJson;
import com.touchcomp.touchvomodel.webservices.RequisicaoWebservice;
import com.touchcomp.touchvomodel.webservices.RespostaWebService;
import com.touchcomp.touchvomodel.webservices.touch.input.TEMPNotaTicket;
import com.touchcomp.touchvomodel.webservices.touch.input.TEMPResumoAtendimento;
import com.touchcomp.touchvomodel.webservices.touch.input.TEMPTicketRecebido;
import com.touchcomp.touchvomodel.webservices.touch.input.TEMPUsuario;
import com.touchcomp.touchvomodel.webservices.touch.output.TEMPRespostaTicket;
import com.touchcomp.touchvomodel.webservices.touch.output.TEMPRespostaUsuario;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.repositoriobi.servidor.ServiceWebServerRepositorioBI;
import selverio.tools.DateUtil;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;

/**
 * Stands in for the support service that UtilityTicketChamadoTouch posts to
 * (/mentor/rest/touch/atendimentos/...): a local HTTP server that keeps in memory the users,
 * tickets and ratings it receives and answers the queries from them. It also stands in for the BI
 * repository (/mentor/rest/touch/businessIntelligence/...): each message is turned into the XML
 * that ServiceWebServerRepositorioBI reads, on this program's database, and its XML answer back
 * into JSON. Start it with the port as argument; its address (http://localhost:PORT) is the
 * servidor handed to the utility.
 */
public class ServidorAtendimentosTouch {

    private static final String PATH = "/mentor/rest/touch/";
    private final HttpServer server;
    private final Map<String, Long> usuarios = new HashMap<>();
    private final Map<Long, TEMPTicketRecebido> tickets = new LinkedHashMap<>();
    private final Map<Long, TEMPNotaTicket> notas = new HashMap<>();
    private long numero;

    public static void main(String[] args) throws IOException {
        System.out.println("Atendimentos em " + new ServidorAtendimentosTouch(Integer.parseInt(args[0])).getEndereco());
    }

    public ServidorAtendimentosTouch(int porta) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public String getEndereco() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        RespostaWebService resp = new RespostaWebService();
        try {
            RequisicaoWebservice req = ToolJson.readJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), RequisicaoWebservice.class);
            String msg = req.getMensagem() == null ? null : ToolHexString.decodeToStr(req.getMensagem());
            Object ret;
            switch (ex.getRequestURI().getPath().substring(PATH.length())) {
                case "atendimentos/registraUsuario":
                    ret = registrar(ToolJson.readJsonList(msg, TEMPUsuario.class));
                    break;
                case "atendimentos/receberAtendimentos":
                    ret = receber(ToolJson.readJsonList(msg, TEMPTicketRecebido.class));
                    break;
                case "atendimentos/receberNotasAtendimentos":
                    ret = receberNotas(ToolJson.readJsonList(msg, TEMPNotaTicket.class));
                    break;
                case "atendimentos/consultarAtendimentos":
                    ret = consultar(ToolJson.readJson(msg, TEMPUsuario.class));
                    break;
                case "businessIntelligence/recebeAndProcessBI":
                    ret = mapa(bi(ServiceWebServerRepositorioBI.SALVAR_REPOSITORIO_BI, xmlBI(ToolJson.readJson(msg, Map.class))));
                    break;
                case "businessIntelligence/getRepositorioBICompleto":
                    ret = mapa(bi(ServiceWebServerRepositorioBI.GET_REPOSITORIO_BI_COMPLETO, xml("mentor", ToolJson.readJson(msg, Map.class))).getChild("repositorio"));
                    break;
                case "businessIntelligence/consultaBisDisponiveisNodo":
                    ret = lista(bi(ServiceWebServerRepositorioBI.CONSULTA_REPOSITORIOS_BIS_DISPONIVEIS_NODO, xml("mentor", ToolJson.readJson(msg, Map.class))));
                    break;
                case "businessIntelligence/getAllBis":
                    ret = lista(bi(ServiceWebServerRepositorioBI.GET_ALL_BI_S, new Element("mentor")));
                    break;
                default:
                    throw new IOException("Caminho desconhecido: " + ex.getRequestURI());
            }
            resp.setCodStatus(1);
            resp.setDetalhes(ToolHexString.encodeToHex(ToolJson.toJson(ret)));
        } catch (IllegalArgumentException | ExceptionService e) {
            resp.setCodStatus(0);
            resp.setMensagem(e.getMessage());
        } catch (Exception e) {
            ex.sendResponseHeaders(500, -1);
            ex.close();
            return;
        }
        byte[] body;
        try {
            body = ToolJson.toJson(resp).getBytes(StandardCharsets.UTF_8);
        } catch (ExceptionIO e) {
            throw new IOException(e);
        }
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String chave(TEMPUsuario u) {
        return u.getIdUsuarioLocal() + "/" + u.getCnpjsEmpresas();
    }

    private List<TEMPRespostaUsuario> registrar(List<TEMPUsuario> lista) {
        List<TEMPRespostaUsuario> ret = new ArrayList<>();
        for (TEMPUsuario u : lista) {
            TEMPRespostaUsuario r = new TEMPRespostaUsuario();
            if (u.getCnpjsEmpresas() == null || u.getCnpjsEmpresas().isEmpty()) {
                r.setInseridoAtSucesso((short) 0);
                r.setObservacoes("CNPJ da empresa nao informado.");
            } else {
                r.setInseridoAtSucesso((short) 1);
                r.setRegistroUsuarioTouch(usuarios.computeIfAbsent(chave(u), k -> ++numero));
            }
            ret.add(r);
        }
        return ret;
    }

    private List<TEMPRespostaTicket> receber(List<TEMPTicketRecebido> lista) {
        List<TEMPRespostaTicket> ret = new ArrayList<>();
        for (TEMPTicketRecebido t : lista) {
            if (!usuarios.containsKey(chave(t.getUsuario()))) {
                throw new IllegalArgumentException("Usuario nao registrado: " + t.getUsuario().getIdUsuarioLocal());
            }
            tickets.put(++numero, t);
            ret.add(resposta(t.getLocalTicketID(), numero));
        }
        return ret;
    }

    private List<TEMPRespostaTicket> receberNotas(List<TEMPNotaTicket> lista) {
        List<TEMPRespostaTicket> ret = new ArrayList<>();
        for (TEMPNotaTicket n : lista) {
            if (!tickets.containsKey(n.getNrProtocolo())) {
                throw new IllegalArgumentException("Atendimento nao encontrado: " + n.getNrProtocolo());
            }
            notas.put(n.getNrProtocolo(), n);
            ret.add(resposta(n.getLocalTicketID(), ++numero));
        }
        return ret;
    }

    private List<TEMPResumoAtendimento> consultar(TEMPUsuario u) {
        List<TEMPResumoAtendimento> ret = new ArrayList<>();
        tickets.forEach((nr, t) -> {
            if (chave(t.getUsuario()).equals(chave(u))) {
                TEMPResumoAtendimento r = new TEMPResumoAtendimento();
                r.setNrProtocolo(nr);
                r.setObservacao(t.getObservacao());
                if (notas.containsKey(nr)) {
                    r.setNota(notas.get(nr).getNota());
                }
                ret.add(r);
            }
        });
        return ret;
    }

    private static TEMPRespostaTicket resposta(Long localID, Long nr) {
        TEMPRespostaTicket r = new TEMPRespostaTicket();
        r.setLocalTicketID(localID);
        r.setNrProtocolo(nr);
        return r;
    }

    private static Element bi(String metodo, Element msg) throws Exception {
        CoreStartup.start();
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("msg", new XMLOutputter().outputString(msg));
        String ret = (String) CoreServiceFactory.getServiceWebServerRepositorioBI().execute(request, metodo);
        return new SAXBuilder().build(new StringReader(ret)).getRootElement();
    }

    /**
     * The element named so with a child per key of the map that has a value (all its keys when
     * none is named).
     */
    private static Element xml(String nome, Map m, String... chaves) {
        Element e = new Element(nome);
        for (Object k : chaves.length == 0 ? m.keySet() : List.of(chaves)) {
            filho(e, (String) k, m.get(k));
        }
        return e;
    }

    private static void filho(Element e, String nome, Object valor) {
        if (valor != null) {
            e.addContent(new Element(nome).setText(valor.toString()));
        }
    }

    /**
     * A BI sent by the client (the JSON of TEMPReceberSalvarBI) as the XML AuxReceiveProcessBI reads.
     */
    private static Element xmlBI(Map m) {
        Element root = xml("mentor", m, "serialLocalBI", "numeroVersaoRep", "tipoAlteracao", "descricao", "alteracao", "arquivoBI");
        filho(root, "nrVersaoEstruturaBI", m.get("numeroEstrutura"));
        filho(root, "nome", m.get("nomeBI"));
        filho(root, "tipoBi", m.get("tipoBI"));
        Element nodos = new Element("nodos");
        for (Object n : (List) m.get("nodos")) {
            nodos.addContent(xml("nodo", (Map) n));
        }
        Map p = (Map) m.get("pessoaReponsavel");
        Map c = (Map) p.get("complemento");
        Map end = (Map) p.get("endereco");
        Element comp = xml("complemento", c, "cnpj", "cel1", "cel2", "fone1", "fone2", "fax1", "fax2", "emailPrincipal");
        Number nascimento = (Number) c.get("dataNascimento");
        filho(comp, "dataNascimento", nascimento == null ? null : DateUtil.dateToStr(new Date(nascimento.longValue())));
        Element emails = new Element("emails");
        for (Object em : (List) c.get("emails")) {
            Element email = new Element("email");
            ((Map<String, Object>) em).forEach((k, v) -> {
                if (v != null) {
                    email.setAttribute(k, v.toString());
                }
            });
            emails.addContent(email);
        }
        Element endereco = xml("endereco", end, "logradouro", "numero", "complemento", "bairro", "cep");
        filho(endereco, "codIBGECidade", ((Map) end.get("cidade")).get("codIbgeCompleto"));
        root.addContent(nodos);
        root.addContent(xml("pessoaResponsavel", p, "nome", "nomeFantasia").addContent(comp.addContent(emails)).addContent(endereco));
        return root;
    }

    private static Map<String, String> mapa(Element e) {
        Map<String, String> ret = new LinkedHashMap<>();
        for (Element c : e.getChildren()) {
            ret.put(c.getName(), "null".equals(c.getText()) ? null : c.getText());
        }
        return ret;
    }

    private static List<Map<String, String>> lista(Element e) {
        List<Map<String, String>> ret = new ArrayList<>();
        e.getChildren().forEach(c -> ret.add(mapa(c)));
        return ret;
    }
}
