/*
 * Checks how UtilityErrosMapeados turns exceptions into user messages: a database refusal from a
 * delete, a key violation found in a nested cause, and an unmapped message.
 */
package selverio.utilities.impl.errosmapeados;

import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class UtilityErrosMapeadosTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void erroDoBancoViraAMensagemMapeada() throws Exception {
        Pessoa p = (Pessoa) CoreService.simpleSave(new CoreGenericDAO(Pessoa.class), new Pessoa());
        Titulo t = new Titulo();
        t.setPessoa(p);
        // The saved Titulo refers to the person, so deleting the person must fail, and the mapped
        // message names Titulo as the linked record.
        CoreService.simpleSave(new CoreGenericDAO(Titulo.class), t);
        try {
            CoreService.simpleDeleteCollection(new CoreGenericDAO(Pessoa.class), Arrays.asList(p));
            fail();
        } catch (ExceptionService e) {
            assertEquals("Existem registros vinculados ao registro que você está tentando excluir. Verifique as vinculações deste registro com os registros: Titulo",
                    UtilityErrosMapeados.getProcessedMessage(e));
        }
        assertEquals("Já existe um registro cadastrado com estes dados.",
                UtilityErrosMapeados.getProcessedMessage(new RuntimeException("erro", new RuntimeException("violation of PRIMARY or UNIQUE KEY constraint \"PK_X\""))));
        // Text with no mapping comes back unchanged.
        assertEquals("sem mapeamento", UtilityErrosMapeados.getProcessedMessage(new RuntimeException("sem mapeamento")));
    }
}
