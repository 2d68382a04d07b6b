/*
 * Tests three lookups used when reading products held as assets. They find the assets of a rental
 * contract, the stock centres holding an asset's equipment, and a company's pre-readings not yet
 * tied to a reading. Each call passes one named attribute in the request and receives a list. All
 * fixtures are built inside the single test.
 */
package selverio.service.impl.leituraprodutosativos;

import com.touchcomp.basementor.model.vo.AtivoCentroEstoque;
import com.touchcomp.basementor.model.vo.CentroEstoque;
import com.touchcomp.basementor.model.vo.ContratoLocacao;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Equipamento;
import com.touchcomp.basementor.model.vo.LeituraProdAtivos;
import com.touchcomp.basementor.model.vo.LeituraProdutosAtivos;

import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ServiceLeituraProdutosAtivosTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    private static <T> T save(T vo) throws ExceptionService {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    /**
     * Links the equipment to a newly saved stock centre and to the contract when one is given;
     * each call creates its own centre.
     */
    private static AtivoCentroEstoque ativo(Equipamento equipamento, ContratoLocacao contrato) throws ExceptionService {
        AtivoCentroEstoque a = new AtivoCentroEstoque();
        a.setAtivo(equipamento);
        a.setContratoLocacao(contrato);
        a.setCentroEstoque(save(new CentroEstoque()));
        return save(a);
    }

    /**
     * Runs the named lookup with one request attribute and casts the result to a list.
     */
    private static List executar(String metodo, String nome, Object valor) throws ExceptionService {
        return (List) CoreServiceFactory.getServiceLeituraProdutosAtivos().execute(CoreRequestContext.newInstance().setAttribute(nome, valor), metodo);
    }

    @Test
    public void achaOsAtivosDoContratoOsCentrosDoAtivoEAsPreLeiturasSemLeitura() throws Exception {
        Equipamento equipamento = save(new Equipamento());
        ContratoLocacao contrato = save(new ContratoLocacao());
        AtivoCentroEstoque noContrato = ativo(equipamento, contrato);
        // Same equipment but no contract, so this row is absent from the contract lookup but
        // present in the centre lookup.
        AtivoCentroEstoque foraDoContrato = ativo(equipamento, null);
        List ativos = executar(ServiceLeituraProdutosAtivos.FIND_ATIVOS_POR_CONTRATO, "contrato", contrato);
        assertEquals(1, ativos.size());
        assertEquals(noContrato.getIdentificador(), ((AtivoCentroEstoque) ativos.get(0)).getIdentificador());
        // Passing one asset row still returns the centres of both rows that share its equipment,
        // so two results are expected.
        List<CentroEstoque> centros = executar(ServiceLeituraProdutosAtivos.FIND_CENTOS_ESTOQUE_POR_ATIVO, "ativo", noContrato);
        assertEquals(2, centros.size());
        // The ids are compared as a sum, so the check holds whatever order the centres come back
        // in.
        assertEquals(foraDoContrato.getCentroEstoque().getIdentificador() + noContrato.getCentroEstoque().getIdentificador(),
                centros.get(0).getIdentificador() + centros.get(1).getIdentificador());

        Empresa empresa = save(new Empresa());
        LeituraProdAtivos livre = new LeituraProdAtivos();
        livre.setEmpresa(empresa);
        livre = save(livre);
        // A pre-reading already tied to a reading is excluded, leaving only the free one.
        LeituraProdAtivos vinculada = new LeituraProdAtivos();
        vinculada.setEmpresa(empresa);
        vinculada.setLeituraAtivos(save(new LeituraProdutosAtivos()));
        save(vinculada);
        List pre = executar(ServiceLeituraProdutosAtivos.FIND_PRE_LEITURAS_NAO_VINC, "empresa", empresa);
        assertEquals(1, pre.size());
        assertEquals(livre.getIdentificador(), ((LeituraProdAtivos) pre.get(0)).getIdentificador());
    }
}
