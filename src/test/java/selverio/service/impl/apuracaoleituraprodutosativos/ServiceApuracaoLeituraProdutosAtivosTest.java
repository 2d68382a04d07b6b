/*
 * Tests the service that bills rental-contract machine readings. The class setup builds one
 * contract whose machine group prices two products, an asset tied to the contract, and four
 * readings dated the 10th of May and June 2030. executar always sets the period to May 2030, so
 * the June reading has to be left out. The tests check the unit-price lookup, the apuração of one
 * contract, the grouped apuração over all contracts, and a Jasper report of product output by
 * subespécie.
 */
package selverio.service.impl.apuracaoleituraprodutosativos;

import com.touchcomp.basementor.model.vo.ApuracaoLeiProdAtvValores;
import com.touchcomp.basementor.model.vo.ApuracaoLeituraProdutosAtivos;
import com.touchcomp.basementor.model.vo.AtivoCentroEstoque;
import com.touchcomp.basementor.model.vo.CentroEstoque;
import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.ContratoLocMaqExpressas;
import com.touchcomp.basementor.model.vo.ContratoLocacao;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.LeituraProdutosAtivos;
import com.touchcomp.basementor.model.vo.PrecosProdMaqExpressas;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.ProdutoGrade;
import com.touchcomp.basementor.model.vo.SubEspecie;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ServiceApuracaoLeituraProdutosAtivosTest {

    /**
     * These three are set once in start and read by both tests.
     */
    private static ContratoLocacao contrato;
    private static GradeCor cafe;
    private static SubEspecie subEspecie;

    /**
     * A contract pricing coffee at 2.0 and milk at 3.5, read in May 15 coffees and 4 milks, and 100
     * coffees in June.
     */
    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        contrato = new ContratoLocacao();
        contrato.setCliente(save(new Cliente()));
        contrato = save(contrato);
        ContratoLocMaqExpressas maquinas = new ContratoLocMaqExpressas();
        maquinas.setContratoLocacao(contrato);
        maquinas = save(maquinas);
        CentroEstoque centro = new CentroEstoque();
        centro.setEmpresa(save(new Empresa()));
        AtivoCentroEstoque ativo = new AtivoCentroEstoque();
        ativo.setContratoLocacao(contrato);
        ativo.setCentroEstoque(save(centro));
        ativo = save(ativo);
        subEspecie = save(new SubEspecie());
        cafe = grade("CAFE", 2.0, maquinas);
        GradeCor leite = grade("LEITE", 3.5, maquinas);
        ler(ativo, cafe, 10.0, 5);
        ler(ativo, cafe, 5.0, 5);
        ler(ativo, leite, 4.0, 5);
        ler(ativo, cafe, 100.0, 6);
    }

    /**
     * Saves through a DAO for the object's runtime class and returns the stored object cast to the
     * caller's type.
     */
    private static <T> T save(T vo) throws ExceptionService {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    /**
     * Creates the product under the shared subEspecie, builds its grade chain, and stores the
     * contract's unit price for that grade. start saves subEspecie before calling this method.
     */
    private static GradeCor grade(String nome, double preco, ContratoLocMaqExpressas maquinas) throws ExceptionService {
        Produto produto = new Produto();
        produto.setNome(nome);
        produto.setSubEspecie(subEspecie);
        ProdutoGrade pg = new ProdutoGrade();
        pg.setProduto(save(produto));
        GradeCor gc = new GradeCor();
        gc.setProdutoGrade(save(pg));
        gc = save(gc);
        PrecosProdMaqExpressas p = new PrecosProdMaqExpressas();
        p.setContratoLocMaqExpressas(maquinas);
        p.setGradeCor(gc);
        p.setValorUnitario(preco);
        save(p);
        return gc;
    }

    private static void ler(AtivoCentroEstoque ativo, GradeCor gc, double quantidade, int mes) throws ExceptionService {
        LeituraProdutosAtivos l = new LeituraProdutosAtivos();
        l.setAtivoCentroEstoque(ativo);
        l.setGradeCor(gc);
        l.setQuantidade(quantidade);
        // Every reading falls on day 10 of the given month in 2030.
        l.setDataLeitura(DateUtil.intToDate(2030, mes, 10));
        save(l);
    }

    private static Object executar(String metodo, CoreRequestContext request) throws ExceptionService {
        // The period attributes are added to the caller's request object itself, always covering 1
        // to 31 May 2030.
        return CoreServiceFactory.getServiceApuracaoLeituraProdutosAtivos().execute(request.setAttribute("dataInicial", DateUtil.intToDate(2030, 5, 1))
                .setAttribute("dataFinal", DateUtil.intToDate(2030, 5, 31)), metodo);
    }

    @Test
    public void apuraAsLeiturasDoPeriodoPelosPrecosDoContrato() throws Exception {
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("contratoLocacao", contrato).setAttribute("gradeCor", cafe).setAttribute("contrato", contrato);
        // The contract price for the gradeCor attribute: cafe gives 2.0.
        assertEquals(2.0, (Double) executar(ServiceApuracaoLeituraProdutosAtivos.FIND_CONTRATO_VALOR_UNITARIO, request), 0.0);
        // One value entry for each priced product, so two. Quantities are 0 at this stage because
        // readings are not applied yet.
        List<ApuracaoLeiProdAtvValores> valores = (List) executar(ServiceApuracaoLeituraProdutosAtivos.FIND_VALORES_APURACAO_LEITURA, request);
        assertEquals(2, valores.size());
        assertEquals(0.0, valores.get(0).getQuantidade(), 0.0);

        ApuracaoLeituraProdutosAtivos apuracao = (ApuracaoLeituraProdutosAtivos) executar(ServiceApuracaoLeituraProdutosAtivos.GERA_APURACAO_LEITURA_ATIVOS_IND, request);
        // 15 coffees * 2.0 = 30 plus 4 milks * 3.5 = 14 gives 44; the June reading of 100 is
        // outside the period. The coffee quantity 15 is 10 + 5.
        assertEquals(44.0, apuracao.getValorTotal(), 0.0);
        assertEquals(15.0, apuracao.getValores().get(0).getQuantidade(), 0.0);
        assertEquals(30.0, apuracao.getValores().get(0).getValorTotal(), 0.0);
        int doContrato = 0;
        // The grouped run covers every contract with readings in the period, so other contracts
        // may appear. Only this contract's entries are counted, and exactly one is expected, with
        // the same 44.0.
        for (Object o : (List) executar(ServiceApuracaoLeituraProdutosAtivos.GERAR_GRUPO_APURACAO_LEITURA, request)) {
            ApuracaoLeituraProdutosAtivos a = (ApuracaoLeituraProdutosAtivos) o;
            if (a.getContratoLocacao().getIdentificador().equals(contrato.getIdentificador())) {
                doContrato++;
                assertEquals(44.0, a.getValorTotal(), 0.0);
            }
        }
        assertEquals(1, doContrato);
    }

    @Test
    public void listaASaidaDosProdutosDoClienteNoPeriodo() throws Exception {
        // Client range and period both point at this contract's client and May 2030. "FIM" is
        // passed as FECHO and must appear on the page.
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("FILTRAR_CLIENTE", (short) 1)
                .setAttribute("CLIENTE_INICIAL", contrato.getCliente().getIdentificador()).setAttribute("CLIENTE_FINAL", contrato.getCliente().getIdentificador())
                .setAttribute("FILTRAR_DATA_PERIODO", (short) 1).setAttribute("DATA_PERIODO_INICIAL", DateUtil.intToDate(2030, 5, 1))
                .setAttribute("DATA_PERIODO_FINAL", DateUtil.intToDate(2030, 5, 31)).setAttribute("FECHO", "FIM").setAttribute("PARAMS", new HashMap());
        JasperPrint print = (JasperPrint) executar(ServiceApuracaoLeituraProdutosAtivos.FIND_SAIDA_PRODUTOS_POR_SUB_ESPECIE, request);
        List<String> textos = new ArrayList<>();
        // Gathers the full text of every text element on the first page.
        for (JRPrintElement e : print.getPages().get(0).getElements()) {
            if (e instanceof JRPrintText) {
                textos.add(((JRPrintText) e).getFullText());
            }
        }
        // Quantities are compared as formatted with "#,##0.00" in the default locale.
        DecimalFormat f = new DecimalFormat("#,##0.00");
        assertTrue(textos.toString(), textos.containsAll(List.of(subEspecie.getIdentificador().toString(), "CAFE", f.format(15.0), "LEITE", f.format(4.0), "FIM")));
        // The page has exactly eight text elements: the six listed above and two others.
        assertEquals(textos.toString(), 8, textos.size());
    }
}
