/*
 * Checks the supplier service end to end. A supplier with a generated CNPJ, a person, an address
 * and a default billing unit is saved, then renamed and passed through SAVE_FORNECEDOR. The same
 * request, carrying "fornecedor", "cnpj" and "inscricaoEstadual", is then used with
 * FIND_UNIDADE_FAT_FORN_CNPJ_INSC_EST three times. It must return the saved unit, then fail once
 * the person is inactive, then fail with a not-found message when the state registration does not
 * match.
 */
package selverio.service.impl.fornecedor;

import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.Fornecedor;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.UnidadeFatFornecedor;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionFornecedorNotActive;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ServiceFornecedorTest {

    /**
     * Fetched when the class loads, ahead of start(); the tests only call it after startup.
     */
    private static final ServiceFornecedor SERVICE = CoreServiceFactory.getServiceFornecedor();

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    @Test
    public void salvaOFornecedorEEncontraSuaUnidadeAtiva() throws Exception {
        Complemento complemento = new Complemento();
        // nanoTime modulo 10^14 keeps at most 14 digits and %014d pads the result to 14, so
        // 123456789 becomes "00000123456789". The value changes between runs, which makes clashes
        // with older rows unlikely.
        complemento.setCnpj(String.format("%014d", System.nanoTime() % 100000000000000L));
        complemento.setInscEst("123");
        Pessoa pessoa = new Pessoa();
        pessoa.setNome("Fornecedor A");
        pessoa.setAtivo((short) 1);
        pessoa.setEndereco(save(new Endereco()));
        pessoa.setComplemento(save(complemento));
        Fornecedor fornecedor = new Fornecedor();
        fornecedor.setPessoa(save(pessoa));
        fornecedor = save(fornecedor);
        UnidadeFatFornecedor unidade = new UnidadeFatFornecedor();
        unidade.setFornecedor(fornecedor);
        unidade.setUnidadeFatPadrao((short) 1);
        unidade.setEndereco(save(new Endereco()));
        unidade = save(unidade);

        // The name is changed after the unit was saved; the later lookup must still report the new
        // name.
        fornecedor.getPessoa().setNome("Fornecedor B");
        fornecedor.setPessoa(save(fornecedor.getPessoa()));
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("fornecedor", fornecedor)
                .setAttribute("cnpj", complemento.getCnpj()).setAttribute("inscricaoEstadual", "123");
        SERVICE.execute(request, ServiceFornecedor.SAVE_FORNECEDOR);
        UnidadeFatFornecedor encontrada = (UnidadeFatFornecedor) SERVICE.execute(request, ServiceFornecedor.FIND_UNIDADE_FAT_FORN_CNPJ_INSC_EST);
        assertEquals(unidade.getIdentificador(), encontrada.getIdentificador());
        // The unit was saved before the rename, yet its description must show "Fornecedor B".
        assertEquals("Fornecedor B", encontrada.getDescricao());

        fornecedor.getPessoa().setAtivo((short) 0);
        save(fornecedor.getPessoa());
        try {
            SERVICE.execute(request, ServiceFornecedor.FIND_UNIDADE_FAT_FORN_CNPJ_INSC_EST);
            fail();
        } catch (ExceptionService e) {
            // The inactive-supplier error arrives wrapped as the cause of ExceptionService and
            // carries its own message.
            assertTrue(e.getCause() instanceof ExceptionFornecedorNotActive);
            assertEquals("Fornecedor inativo.", e.getCause().getMessage());
        }
        try {
            SERVICE.execute(request.setAttribute("inscricaoEstadual", "999"), ServiceFornecedor.FIND_UNIDADE_FAT_FORN_CNPJ_INSC_EST);
            fail();
        } catch (ExceptionService e) {
            // Here the message is on the outer exception and quotes both the CNPJ and the
            // mismatched registration 999.
            assertEquals("Fornecedor não encontrado na base de dados. CNPJ: " + complemento.getCnpj() + ", Inscricao Estadual: 999", e.getMessage());
        }
    }
}
