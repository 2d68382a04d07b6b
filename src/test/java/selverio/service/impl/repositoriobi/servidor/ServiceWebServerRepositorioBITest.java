/*
 * Tests the server side of the BI repository by sending it XML messages built with JDOM and
 * reading its XML string answers. el builds elements from name/value pairs, and salvar assembles a
 * complete save message with author, address, node and file. executar serializes the element into
 * the request's "msg" attribute and runs one ServiceWebServerRepositorioBI method. The tests cover
 * version and repository numbering, queries by serial, node and publication state, reuse of the
 * author's record, and refusal of old or missing structure versions.
 */
package selverio.service.impl.repositoriobi.servidor;

import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.Nodo;
import com.touchcomp.basementor.model.vo.VersaoRepositorioBI;

import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.finder.BaseCriteria;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

import org.jdom2.Element;
import org.jdom2.output.XMLOutputter;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static selverio.utilities.impl.TestEntities.pessoa;
import static selverio.utilities.impl.TestEntities.save;

public class ServiceWebServerRepositorioBITest {

    /**
     * Timestamped so each run gets new serials. It also serves as the author's cnpj.
     */
    private static final String SERIAL = "BI" + System.currentTimeMillis();
    private static Nodo nodo;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        nodo = save(new Nodo());
        // The author is saved before any message. The numbering test then expects exactly one
        // Complemento with this cnpj after several saves.
        pessoa("Autor", SERIAL);
    }

    /**
     * filhos alternates a child name and a value. An Element value is added as is and its paired
     * name is ignored, while a String value becomes a new child with that name and text.
     */
    private static Element el(String name, Object... filhos) {
        Element e = new Element(name);
        for (int i = 0; i < filhos.length; i += 2) {
            e.addContent(filhos[i + 1] instanceof Element ? (Element) filhos[i + 1] : new Element((String) filhos[i]).setText((String) filhos[i + 1]));
        }
        return e;
    }

    private static String executar(String metodo, Element msg) throws ExceptionService {
        // XMLOutputter with no format writes the raw form, which the server receives as the "msg"
        // string.
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("msg", new XMLOutputter().outputString(msg));
        return (String) CoreServiceFactory.getServiceWebServerRepositorioBI().execute(request, metodo);
    }

    /**
     * estrutura, tipoAlteracao and numeroVersaoRep go in as text. An empty numeroVersaoRep is used
     * for the first save of a serial.
     */
    private static String salvar(String serial, String estrutura, String tipoAlteracao, String numeroVersaoRep) throws ExceptionService {
        Element emails = el("emails");
        // The email is described by attributes rather than child elements, so it cannot be built
        // with el.
        emails.addContent(new Element("email").setAttribute("ativo", "1").setAttribute("email", "autor@bi.com"));
        Element pessoa = el("pessoaResponsavel", "nome", "Autor", "complemento", el("complemento", "cnpj", SERIAL, "dataNascimento", "01/02/1990", "emails", emails),
                "endereco", el("endereco", "logradouro", "Rua B", "codIBGECidade", "4202404"));
        return executar(ServiceWebServerRepositorioBI.SALVAR_REPOSITORIO_BI, el("mentor", "serialLocalBI", serial, "nrVersaoEstruturaBI", estrutura,
                "numeroVersaoRep", numeroVersaoRep, "tipoAlteracao", tipoAlteracao, "nome", "Vendas", "descricao", "Vendas por mes", "tipoBi", "1",
                "nodos", el("nodos", "nodo", el("nodo", "idNodo", nodo.getIdentificador().toString())), "alteracao", "Inicial", "arquivoBI", "3c62693e",
                "pessoaResponsavel", pessoa));
    }

    @Test
    public void storesAVersionAndAnswersItsQueries() throws Exception {
        // A first save of type 0 with structure 2 must answer repository 2, version 2.
        String resp = salvar(SERIAL, "2", "0", "");
        assertTrue(resp, resp.contains("<serialLocalBI>" + SERIAL + "</serialLocalBI><numeroVersaoRep>2</numeroVersaoRep><numeroVersao>2</numeroVersao><numeroControle>"));

        String completo = executar(ServiceWebServerRepositorioBI.GET_REPOSITORIO_BI_COMPLETO, el("mentor", "serialBI", SERIAL, "numeroVersaoRep", "2", "numeroVersao", "2"));
        assertTrue(completo, completo.contains("<descricao>Vendas por mes</descricao><nome>Vendas por mes</nome><arquivoBI>3c62693e</arquivoBI>"));

        String disponiveis = executar(ServiceWebServerRepositorioBI.CONSULTA_REPOSITORIOS_BIS_DISPONIVEIS_NODO, el("mentor", "idNodo", nodo.getIdentificador().toString(), "nrEstruturaBI", "2"));
        assertTrue(disponiveis, disponiveis.contains("<serialBI>" + SERIAL + "</serialBI>"));

        // Before publication, the listing of all BIs must not include this serial.
        assertTrue(!executar(ServiceWebServerRepositorioBI.GET_ALL_BI_S, el("mentor")).contains(SERIAL));
        // Publishes every unpublished version in the database, not only this serial's. Only this
        // serial's repository gets an inactivity reason, saved on its own before the versions are
        // saved together.
        BaseCriteria naoPublicadas = BaseCriteria.create(VersaoRepositorioBI.class);
        naoPublicadas.and().equal("publicado", (short) 0);
        List<VersaoRepositorioBI> versoes = CoreService.executeSearch(naoPublicadas);
        for (VersaoRepositorioBI v : versoes) {
            v.setPublicado((short) 1);
            if (SERIAL.equals(v.getRepositorioBI().getImportacaoBi().getSerialLocalBI())) {
                v.getRepositorioBI().setMotivoInativo("Substituido");
                save(v.getRepositorioBI());
            }
        }
        CoreService.simpleSaveCollection(new CoreGenericDAO(VersaoRepositorioBI.class), versoes);
        String todos = executar(ServiceWebServerRepositorioBI.GET_ALL_BI_S, el("mentor"));
        assertTrue(todos, todos.contains("<serialBI>" + SERIAL + "</serialBI>"));
        assertTrue(todos, todos.contains("<motivoInativacao>Substituido</motivoInativacao>"));
    }

    @Test
    public void numbersVersionsAndRepositoriesAndRefusesOldStructures() throws Exception {
        String serial = "<serialLocalBI>" + SERIAL + "B</serialLocalBI>";
        salvar(SERIAL + "B", "2", "0", "");
        // Type 2 on repository 2 raises the version from 2 to 3 and keeps the repository.
        assertTrue(salvar(SERIAL + "B", "2", "2", "2").contains(serial + "<numeroVersaoRep>2</numeroVersaoRep><numeroVersao>3</numeroVersao>"));
        // Type 1 on repository 2 opens repository 3 and restarts its versions at 2.
        assertTrue(salvar(SERIAL + "B", "2", "1", "2").contains(serial + "<numeroVersaoRep>3</numeroVersaoRep><numeroVersao>2</numeroVersao>"));
        BaseCriteria autor = BaseCriteria.create(Complemento.class);
        autor.and().equal("cnpj", SERIAL);
        assertEquals(1, CoreService.executeSearch(autor).size());
        try {
            // Structure 1 is below the stored structure 2, so the save is refused.
            salvar(SERIAL + "B", "1", "0", "");
            fail();
        } catch (ExceptionService e) {
            assertEquals("Nr. Versao estrutura do BI nao e mais compativel com o repositorio.", e.getMessage());
        }
        try {
            // An empty structure version gets its own message, distinct from an incompatible one.
            salvar(SERIAL + "B", "", "0", "");
            fail();
        } catch (ExceptionService e) {
            assertEquals("Nr. Versao estrutura do BI nao informado.", e.getMessage());
        }
    }
}
