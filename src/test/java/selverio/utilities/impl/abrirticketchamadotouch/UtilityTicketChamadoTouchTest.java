/*
 * Drives the ticket utility against a local ServidorAtendimentosTouch, built once for the class
 * with argument 0 and stopped after all tests; every call is given the server's address. The first
 * test follows the normal order: register the user, send a ticket with an attachment, send its
 * rating, then query the tickets. Each of these steps writes its result back onto the objects
 * passed in. The second test shows that refusals from the server surface as an exception whose
 * cause carries the refusal message, and that nothing is written back.
 */
package selverio.utilities.impl.abrirticketchamadotouch;

import atendimentostouch.ServidorAtendimentosTouch;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.LocalTicketAtendTouch;
import com.touchcomp.basementor.model.vo.LocalTicketAtendTouchFile;
import com.touchcomp.basementor.model.vo.LocalTicketAtendTouchNota;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.touchvomodel.webservices.touch.input.TEMPResumoAtendimento;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static selverio.utilities.impl.TestEntities.pessoa;
import static selverio.utilities.impl.TestEntities.save;

public class UtilityTicketChamadoTouchTest {

    private static ServidorAtendimentosTouch servidor;
    /**
     * JUnit 4 creates a new test-class instance for each test method, so each test gets its own
     * utility while the static server is shared.
     */
    private final UtilityTicketChamadoTouch utility = new UtilityTicketChamadoTouch();

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        servidor = new ServidorAtendimentosTouch(0);
    }

    @AfterClass
    public static void stop() {
        servidor.stop();
    }

    private static Empresa empresa(String cnpj) throws Exception {
        Empresa emp = new Empresa();
        emp.setPessoa(pessoa("Empresa", cnpj));
        return save(emp);
    }

    private static Usuario usuario() throws Exception {
        Usuario user = new Usuario();
        // Every call builds a new person, but each one has the same CPF.
        user.setPessoa(pessoa("Usuario", "12345678909"));
        return save(user);
    }

    private static LocalTicketAtendTouch ticket(Usuario user, Empresa emp, String obs, File... anexos) throws Exception {
        LocalTicketAtendTouch ti = new LocalTicketAtendTouch();
        ti.setUsuario(user);
        ti.setEmpresa(emp);
        ti.setObservacao(obs);
        for (File anexo : anexos) {
            LocalTicketAtendTouchFile arquivo = new LocalTicketAtendTouchFile();
            arquivo.setCaminhoArquivo(anexo.getAbsolutePath());
            arquivo.setLocalTicketAtendTouch(ti);
            ti.getArquivos().add(arquivo);
        }
        return save(ti);
    }

    @Test
    public void registersTheUserOpensATicketSendsItsRatingAndQueriesIt() throws Exception {
        Empresa emp = empresa("11222333000181");
        Usuario user = usuario();
        // Registration writes the registration code and the sync date onto this same user object.
        utility.registraAtualizaUsuario(user, emp, servidor.getEndereco());
        assertNotNull(user.getCodigoRegistro());
        assertNotNull(user.getDataSincTouch());

        File anexo = File.createTempFile("anexo", ".txt");
        Files.writeString(anexo.toPath(), "conteudo");
        // The ticket carries one temporary text file as an attachment, stored by its absolute
        // path.
        LocalTicketAtendTouch ti = ticket(user, emp, "Erro ao emitir nota", anexo);
        utility.enviarChamados(Arrays.asList(ti), servidor.getEndereco());
        // The protocol number is written onto the ticket object that was passed in.
        assertNotNull(ti.getNrProtocolo());

        LocalTicketAtendTouchNota nota = new LocalTicketAtendTouchNota();
        nota.setNotaAtendimento((short) 9);
        ti.setNotaAtendimento(nota);
        // The rating 9 travels on the ticket's rating object, which then receives the receipt
        // number.
        utility.enviarNotasAtendimento(Arrays.asList(ti), servidor.getEndereco());
        assertNotNull(nota.getNrReciboMsg());

        List<TEMPResumoAtendimento> atendimentos = utility.consultarChamados(emp, user, servidor.getEndereco());
        // Exactly one summary is expected for this company and user, and it must match the
        // ticket's protocol, observation and rating.
        assertEquals(1, atendimentos.size());
        assertEquals(ti.getNrProtocolo(), atendimentos.get(0).getNrProtocolo());
        assertEquals("Erro ao emitir nota", atendimentos.get(0).getObservacao());
        assertEquals(Short.valueOf((short) 9), atendimentos.get(0).getNota());
    }

    @Test
    public void theServiceRefusalsBecomeTheErrorOfTheCall() throws Exception {
        Usuario user = usuario();
        try {
            // The company's person has no CNPJ, so registration is refused; the message is read
            // from the cause because the utility wraps the refusal.
            utility.registraAtualizaUsuario(user, empresa(null), servidor.getEndereco());
            fail();
        } catch (Exception ex) {
            assertEquals("CNPJ da empresa nao informado.", ex.getCause().getMessage());
            // A refused registration leaves the user's code null.
            assertEquals(null, user.getCodigoRegistro());
        }
        // This user was never registered, so sending its ticket is refused with an
        // ExceptionService naming the user's identifier, and no protocol is set.
        LocalTicketAtendTouch ti = ticket(user, empresa("11222333000181"), "Sem registro");
        try {
            utility.enviarChamados(Arrays.asList(ti), servidor.getEndereco());
            fail();
        } catch (Exception ex) {
            assertTrue(ex.getCause() instanceof ExceptionService);
            assertEquals("Usuario nao registrado: " + user.getIdentificador(), ex.getCause().getMessage());
            assertEquals(null, ti.getNrProtocolo());
        }
    }
}
