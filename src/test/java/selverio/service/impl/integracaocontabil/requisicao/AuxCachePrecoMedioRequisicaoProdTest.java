/*
 * Checks that the requisition average-price cache prices a product from the own-stock balance
 * entries of one company and date, and keeps the first price it works out. saldo stores each
 * balance entry through the shared save helper. preco asks the cache inside a transaction taken
 * from the Spring context's transactionManager bean. CoreStartup.start must run before any of
 * this, so it sits in the @BeforeClass method.
 */
package selverio.service.impl.integracaocontabil.requisicao;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.ProdutoGrade;
import com.touchcomp.basementor.model.vo.SaldoEstProprio;

import com.touchcomp.basementorspringcontext.ConfApplicationContext;

import java.util.Date;

import selverio.database.mentor.CoreStartup;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.lancamentoctbgerencial.ServiceLancamentoCtbGerencialTest.save;

public class AuxCachePrecoMedioRequisicaoProdTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void averageCostOfTheEntriesKeptForTheSameProductDateAndCompany() throws Exception {
        Date data = DateUtil.strToDate("10/03/2025");
        Empresa empresa = save(new Empresa());
        Produto produto = save(new Produto());
        ProdutoGrade pg = new ProdutoGrade();
        pg.setProduto(produto);
        GradeCor grade = new GradeCor();
        grade.setProdutoGrade(save(pg));
        grade = save(grade);
        saldo(empresa, grade, data, 10.0, 50.0);
        saldo(empresa, grade, data, 30.0, 210.0);
        // With these three entries the test expects (50 + 210) / (10 + 30) = 6.5. Counting the -5
        // entry would give 260 / 35 instead, so the negative quantity is expected to be left out
        // of the average.
        saldo(empresa, grade, data, -5.0, 0.0);

        AuxCachePrecoMedioRequisicaoProd cache = new AuxCachePrecoMedioRequisicaoProd();
        assertEquals(6.5, preco(cache, produto.getIdentificador(), data, empresa), 0.0001);
        // A fresh computation after this entry would give (260 + 1000) / (40 + 10) = 25.2. The
        // unchanged 6.5 below shows the cache returns the value it already holds for this product,
        // date and company.
        saldo(empresa, grade, data, 10.0, 1000.0);
        assertEquals(6.5, preco(cache, produto.getIdentificador(), data, empresa), 0.0001);
        // A product with no balance entries at all is priced at exactly zero.
        assertEquals(0.0, preco(cache, save(new Produto()).getIdentificador(), data, empresa), 0.0);
    }

    private static double preco(AuxCachePrecoMedioRequisicaoProd cache, Long idProduto, Date data, Empresa empresa) {
        PlatformTransactionManager manager = (PlatformTransactionManager) ConfApplicationContext.getBean("transactionManager");
        return new TransactionTemplate(manager).execute(s -> cache.getPrecoMedioProd(idProduto, data, empresa));
    }

    private static void saldo(Empresa empresa, GradeCor grade, Date data, double quantidade, double valor) throws Exception {
        SaldoEstProprio s = new SaldoEstProprio();
        s.setEmpresa(empresa);
        s.setGradeCor(grade);
        s.setDataMovimento(data);
        s.setQuantidade(quantidade);
        s.setValor(valor);
        save(s);
    }
}
