package atendimentostouch;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the support service that UtilityTicketChamadoTouch posts to
 * (/mentor/rest/touch/atendimentos/...): a local HTTP server that keeps in memory the users,
 * tickets and ratings it receives and answers the queries from them. Start it with the port as
 * argument; its address (http://localhost:PORT) is the servidor handed to the utility.
 */
public class ServidorAtendimentosTouch {

    private static final String PATH = "/mentor/rest/touch/atendimentos/";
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
            String msg = ToolHexString.decodeToStr(req.getMensagem());
            Object ret;
            switch (ex.getRequestURI().getPath().substring(PATH.length())) {
                case "registraUsuario":
                    ret = registrar(ToolJson.readJsonList(msg, TEMPUsuario.class));
                    break;
                case "receberAtendimentos":
                    ret = receber(ToolJson.readJsonList(msg, TEMPTicketRecebido.class));
                    break;
                case "receberNotasAtendimentos":
                    ret = receberNotas(ToolJson.readJsonList(msg, TEMPNotaTicket.class));
                    break;
                case "consultarAtendimentos":
                    ret = consultar(ToolJson.readJson(msg, TEMPUsuario.class));
                    break;
                default:
                    throw new IOException("Caminho desconhecido: " + ex.getRequestURI());
            }
            resp.setCodStatus(1);
            resp.setDetalhes(ToolHexString.encodeToHex(ToolJson.toJson(ret)));
        } catch (IllegalArgumentException e) {
            resp.setCodStatus(0);
            resp.setMensagem(e.getMessage());
        } catch (Exception e) {
            ex.sendResponseHeaders(500, -1);
            ex.close();
            return;
        }
        byte[] body = ToolJson.toJson(resp).getBytes(StandardCharsets.UTF_8);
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
}
