/*
 * Checks that criarUnidadeFatPadrao builds a supplier's default billing unit from a saved person.
 * The person's name becomes the description, the state registration is copied, and the address is
 * duplicated into a separate object with the same street and postal code.
 */
package selverio.utilities.impl.fornecedor;

import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.UnidadeFatFornecedor;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

public class UtilityFornecedorTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void unidadePadraoCopiaEnderecoEInscricaoDaPessoa() throws Exception {
        Endereco end = new Endereco();
        end.setLogradouro("Rua A");
        end.setNumero("10");
        end.setCep("38400000");
        Complemento c = new Complemento();
        c.setInscEst("123456");
        Pessoa p = new Pessoa();
        p.setNome("Fornecedor A");
        // Address and complement are saved before the person, so the person refers to stored rows.
        p.setEndereco((Endereco) CoreService.simpleSave(new CoreGenericDAO(Endereco.class), end));
        p.setComplemento((Complemento) CoreService.simpleSave(new CoreGenericDAO(Complemento.class), c));
        p = (Pessoa) CoreService.simpleSave(new CoreGenericDAO(Pessoa.class), p);
        UnidadeFatFornecedor u = new UtilityFornecedor().criarUnidadeFatPadrao(p);
        assertEquals("Fornecedor A", u.getDescricao());
        assertEquals("123456", u.getInscricaoEstadual());
        assertEquals("Rua A", u.getEndereco().getLogradouro());
        assertEquals("38400000", u.getEndereco().getCep());
        // The unit gets its own address instance rather than the person's.
        assertNotSame(p.getEndereco(), u.getEndereco());
    }
}
