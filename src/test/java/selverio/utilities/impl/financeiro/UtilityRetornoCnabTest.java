/*
 * Checks that getPlanoContaAntecipacao builds a client's advance account under the account
 * configured in OpcoesContabeis, and reuses that account on later calls.
 */
package selverio.utilities.impl.financeiro;

import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.OpcoesContabeis;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.Titulo;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class UtilityRetornoCnabTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Saves any entity and returns the stored instance, cast unchecked to the argument's type.
     */
    static <T> T s(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    @Test
    public void createsTheAdvanceAccountOfTheClientOnceUnderTheConfiguredOne() throws Exception {
        Complemento complemento = new Complemento();
        complemento.setCnpj("11.222.333/0001-81");
        Pessoa pessoa = new Pessoa();
        pessoa.setNome("CLIENTE ANTECIPACAO");
        pessoa.setComplemento(s(complemento));
        pessoa = s(pessoa);
        Cliente cliente = new Cliente();
        cliente.setPessoa(pessoa);
        s(cliente);
        Titulo titulo = new Titulo();
        titulo.setPessoa(pessoa);
        OpcoesContabeis opcoes = new OpcoesContabeis();
        try {
            // Without planoAntecipCliente set, the call is refused with the message asserted
            // below.
            UtilityRetornoCnab.getPlanoContaAntecipacao(opcoes, titulo);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Primeiro cadastre um Plano de Contas de Antecipação de Clientes no cadastro das Opções Contabeis!", e.getMessage());
        }
        PlanoConta superior = new PlanoConta();
        superior.setCodigo("2140");
        opcoes.setPlanoAntecipCliente(s(superior));
        PlanoConta antecipacao = UtilityRetornoCnab.getPlanoContaAntecipacao(opcoes, titulo);
        // The code is the parent's 2140 followed by the first eight CNPJ digits, 11222333, giving
        // 214011222333.
        assertEquals("214011222333", antecipacao.getCodigo());
        // A second call returns the account with the same identifier, so it is not created twice.
        assertEquals(antecipacao.getIdentificador(), UtilityRetornoCnab.getPlanoContaAntecipacao(opcoes, titulo).getIdentificador());
    }
}
