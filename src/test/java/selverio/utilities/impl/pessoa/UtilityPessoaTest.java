/*
 * Checks UtilityPessoa against a started database. It saves a Complemento with three e-mails and a
 * Pessoa that points to it, then checks which e-mail is chosen to receive relationship data, and
 * it checks the person-type descriptions. CoreStartup.start must have run once before the test,
 * because CoreService.simpleSave needs the database.
 */
package selverio.utilities.impl.pessoa;

import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.EmailEnviadoRelPessoa;
import com.touchcomp.basementor.model.vo.EmailPessoa;
import com.touchcomp.basementor.model.vo.Pessoa;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreService;

import static org.junit.Assert.assertEquals;

public class UtilityPessoaTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void emailsAtivosDeRelacionamentoEDescricaoDoTipo() throws Exception {
        // The three e-mails cover the cases. One has ativo null. One is active with the
        // relationship flag set. One has ativo 0 and, through the helper, the flag 0. Only "rel@x"
        // is both active and marked for relationship data.
        Complemento c = new Complemento();
        c.getEmails().add(email(c, "inativo@x", null));
        c.getEmails().add(email(c, "rel@x", (short) 1));
        c.getEmails().add(email(c, "outro@x", (short) 0));
        Pessoa p = new Pessoa();
        p.setComplemento((Complemento) CoreService.simpleSave(new CoreGenericDAO(Complemento.class), c));
        p = (Pessoa) CoreService.simpleSave(new CoreGenericDAO(Pessoa.class), p);
        UtilityPessoa u = new UtilityPessoa();
        // The null-ativo e-mail is first in the list, yet it is passed over, so the first pick is
        // "rel@x".
        assertEquals("rel@x", u.getPrimeiroEmailsAtivosEnviarRel(p).getEmail());
        // Index 0 is the null-ativo e-mail. Removing it leaves "rel@x" and "outro@x", and the list
        // of e-mails to send keeps only "rel@x", whose flag is 1.
        p.getComplemento().getEmails().remove(0);
        List<EmailEnviadoRelPessoa> enviar = u.getEmailsAtivosEnviarRel(p);
        assertEquals(1, enviar.size());
        assertEquals("rel@x", enviar.get(0).getEmail());
        // Code 9 maps to "Colaborador". An unmapped code such as 10 gives the empty string, not
        // null. The type list holds nine entries.
        assertEquals("Colaborador", u.getDescricaoPessoa((short) 9));
        assertEquals("", u.getDescricaoPessoa((short) 10));
        assertEquals(9, u.getTipoPessoas().size());
    }

    private EmailPessoa email(Complemento c, String email, Short ativo) {
        EmailPessoa e = new EmailPessoa();
        e.setComplemento(c);
        e.setEmail(email);
        e.setAtivo(ativo);
        // The relationship flag is 0 only when ativo is exactly 0. A null ativo gives 1, so an
        // e-mail can be marked for relationship data while its ativo is unset.
        e.setEnviarDadosRelacionamento(ativo != null && ativo == 0 ? (short) 0 : (short) 1);
        return e;
    }
}
