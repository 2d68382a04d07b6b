/*
 * Tests the purchase-order release checks for one user, by product species and by order
 * classification. Class setup saves the user, a species, a classification and one release
 * configuration. That configuration holds a species limit of 100 and, for the user, a
 * classification band from 10 to 100. Each check passes the order and user in the request and
 * returns true when the order is released. A refusal comes as an ExceptionService and is matched
 * by a fragment of its message.
 */
package selverio.service.impl.liberacaoordemcompra;

import com.touchcomp.basementor.model.vo.ClassificacaoOrdemCompra;
import com.touchcomp.basementor.model.vo.ConfiguracaoLiberacaoOrdemCompra;
import com.touchcomp.basementor.model.vo.Especie;
import com.touchcomp.basementor.model.vo.EspecieLiberacaoOrdemCompra;
import com.touchcomp.basementor.model.vo.ItemConfLibOrdemCompraClassificacao;
import com.touchcomp.basementor.model.vo.ItemConfLibOrdemCompraUsuario;
import com.touchcomp.basementor.model.vo.ItemOrdemCompra;
import com.touchcomp.basementor.model.vo.ItemOrdemCompraLF;
import com.touchcomp.basementor.model.vo.OrdemCompra;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.Usuario;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ServiceLiberacaoOrdemCompraTest {

    private static Usuario usuario;
    private static Especie especie;
    private static ClassificacaoOrdemCompra classificacao;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        Pessoa pessoa = new Pessoa();
        pessoa.setNome("Ana Compras");
        usuario = new Usuario();
        usuario.setPessoa(save(pessoa));
        usuario = save(usuario);
        especie = new Especie();
        especie.setNome("CAFE");
        especie = save(especie);
        classificacao = new ClassificacaoOrdemCompra();
        classificacao.setDescricao("Insumos");
        classificacao = save(classificacao);
        // The configuration owns its species limits and user items, each linked on both sides, and
        // is saved once as a whole graph.
        ConfiguracaoLiberacaoOrdemCompra config = new ConfiguracaoLiberacaoOrdemCompra();
        EspecieLiberacaoOrdemCompra limite = new EspecieLiberacaoOrdemCompra();
        limite.setConfiguracaoLiberacaoOrdemCompra(config);
        limite.setEspecie(especie);
        // The summed item totals of this species are compared against this limit.
        limite.setValor(100.0);
        config.getEspecieLiberacaoOrdemCompra().add(limite);
        ItemConfLibOrdemCompraUsuario itemUsuario = new ItemConfLibOrdemCompraUsuario();
        itemUsuario.setConfiguracaoLiberacaoOrdemCompra(config);
        itemUsuario.setUsuario(usuario);
        ItemConfLibOrdemCompraClassificacao faixa = new ItemConfLibOrdemCompraClassificacao();
        faixa.setItemConfUsuario(itemUsuario);
        faixa.setClassificacaoOC(classificacao);
        // An order total of exactly 100 is released below, so the upper edge counts as inside the
        // band.
        faixa.setValorMinimo(10.0);
        faixa.setValorMaximo(100.0);
        itemUsuario.getItemClassificacao().add(faixa);
        config.getItemConfUsuario().add(itemUsuario);
        save(config);
    }

    private static <T> T save(T vo) throws ExceptionService {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    /**
     * The orders in these tests are never saved; only the species and classification they refer to
     * are.
     */
    private static Object verificar(OrdemCompra ordem, String metodo) throws ExceptionService {
        return CoreServiceFactory.getServiceLiberacaoOrdemCompra().execute(CoreRequestContext.newInstance()
                .setAttribute("ordemCompra", ordem).setAttribute("usuario", usuario), metodo);
    }

    /**
     * Builds an unsaved item whose product carries the species and whose ItemOrdemCompraLF record
     * holds the total that the species check sums.
     */
    private static void addItem(OrdemCompra ordem, Especie esp, double valor) {
        ItemOrdemCompra item = new ItemOrdemCompra();
        item.setProduto(new Produto());
        item.getProduto().setEspecie(esp);
        item.setItemOrdemCompraLF(new ItemOrdemCompraLF());
        item.getItemOrdemCompraLF().setValorTotal(valor);
        ordem.getItemOrdemCompra().add(item);
    }

    /**
     * Expects a refusal; the actual message is passed to assertTrue, so a failed match prints the
     * real text.
     */
    private static void recusa(OrdemCompra ordem, String metodo, String mensagem) {
        try {
            verificar(ordem, metodo);
            fail();
        } catch (ExceptionService e) {
            assertTrue(e.getMessage(), e.getMessage().contains(mensagem));
        }
    }

    @Test
    public void liberaPorEspecieAteOLimiteSomadoERecusaAcimaOuSemConfiguracao() throws Exception {
        OrdemCompra ordem = new OrdemCompra();
        // 30 + 70 = 100, exactly the limit, is released.
        addItem(ordem, especie, 30.0);
        addItem(ordem, especie, 70.0);
        assertEquals(true, verificar(ordem, ServiceLiberacaoOrdemCompra.VERIFICAR_LIBERACAO_POR_ESPECIE));
        // 100.5 exceeds 100, and the message reports both the sum and the limit.
        addItem(ordem, especie, 0.5);
        recusa(ordem, ServiceLiberacaoOrdemCompra.VERIFICAR_LIBERACAO_POR_ESPECIE, "100.5 com a espécie CAFE ultrapassa o valor definido que é:100.0");
        // A species with no limit in the configuration is refused, and the message names the user
        // and the species.
        OrdemCompra outra = new OrdemCompra();
        Especie semLimite = new Especie();
        semLimite.setNome("CHA");
        addItem(outra, save(semLimite), 1.0);
        recusa(outra, ServiceLiberacaoOrdemCompra.VERIFICAR_LIBERACAO_POR_ESPECIE, "usuário: Ana Compras e espécie: CHA");
    }

    @Test
    public void liberaPorClassificacaoDentroDaFaixaERecusaForaOuSemClassificacao() throws Exception {
        OrdemCompra ordem = new OrdemCompra();
        // With no classification the order is refused before any value is compared.
        recusa(ordem, ServiceLiberacaoOrdemCompra.VERIFICAR_LIBERACAO_POR_CLASSIFICACAO, "não possui Classificação");
        ordem.setClassificacaoOC(classificacao);
        ordem.setValorTotal(100.0);
        assertEquals(true, verificar(ordem, ServiceLiberacaoOrdemCompra.VERIFICAR_LIBERACAO_POR_CLASSIFICACAO));
        // 9.99 is below the band minimum of 10 and is refused; the expected message shows the
        // descriptions in upper case.
        ordem.setValorTotal(9.99);
        recusa(ordem, ServiceLiberacaoOrdemCompra.VERIFICAR_LIBERACAO_POR_CLASSIFICACAO, "O valor total da Ordem Compra:9.99 ultrapassa o valor definido na Configuração de Liberação de Ordem Compra INSUMOS para a classificação INSUMOS");
    }
}
