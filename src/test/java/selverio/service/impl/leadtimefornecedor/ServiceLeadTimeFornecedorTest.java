/*
 * Tests supplier lead times per colour grade. Processing derives them from purchase orders and
 * from the third-party invoices that received the goods. The finders return a grade's lead-time
 * rows and the supplier entry with the largest lead time. Class setup saves one company, grade and
 * supplier that every order shares, and each service call adds company and grade to the request.
 * The single test runs in a fixed order: processing, then a second supplier with a higher value,
 * then a duplicate of it that triggers the refusal.
 */
package selverio.service.impl.leadtimefornecedor;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.GradeItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.ItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.ItemOrdemCompra;
import com.touchcomp.basementor.model.vo.LeadTimeFornProduto;
import com.touchcomp.basementor.model.vo.LeadTimeFornecedor;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;
import com.touchcomp.basementor.model.vo.OrdemCompra;
import com.touchcomp.basementor.model.vo.UnidadeFatFornecedor;

import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ServiceLeadTimeFornecedorTest {

    private static Empresa empresa;
    private static GradeCor gradeCor;
    private static UnidadeFatFornecedor fornecedor;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        empresa = save(new Empresa());
        gradeCor = save(new GradeCor());
        fornecedor = save(new UnidadeFatFornecedor());
    }

    private static <T> T save(T vo) throws ExceptionService {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    /**
     * Adds the shared company and grade to the given request, then runs the named method; the same
     * request object is reused, so its attributes accumulate across calls.
     */
    private static Object executar(String metodo, CoreRequestContext request) throws ExceptionService {
        return CoreServiceFactory.getServiceLeadTimeFornecedor().execute(request.setAttribute("empresa", empresa).setAttribute("gradeCor", gradeCor), metodo);
    }

    /**
     * An order of the supplier and grade emitted on that day, received dias days later.
     */
    private static void comprar(int mes, int dias) throws ExceptionService {
        OrdemCompra ordem = new OrdemCompra();
        ordem.setEmpresa(empresa);
        ordem.setUnidadeFatFornecedor(fornecedor);
        // Orders are dated the first of the given month in 2030, and the invoice entry date is
        // dias days later, which is the span the processing measures.
        ordem.setDataEmissao(DateUtil.intToDate(2030, mes, 1));
        ItemOrdemCompra item = new ItemOrdemCompra();
        item.setOrdemCompra(ordem);
        item.setGradeCor(gradeCor);
        ordem.getItemOrdemCompra().add(item);
        save(ordem);
        NotaFiscalTerceiros nota = new NotaFiscalTerceiros();
        nota.setEmpresa(empresa);
        nota.setUnidadeFatFornecedor(fornecedor);
        nota.setDataEntrada(DateUtil.intToDate(2030, mes, 1 + dias));
        ItemNotaTerceiros itemNota = new ItemNotaTerceiros();
        itemNota.setNotaFiscalTerceiros(nota);
        GradeItemNotaTerceiros grade = new GradeItemNotaTerceiros();
        grade.setItemNotaTerceiros(itemNota);
        grade.setGradeCor(gradeCor);
        itemNota.getGrade().add(grade);
        nota.getItemNotaTerceiros().add(itemNota);
        // The invoice repeats the order's supplier, company and grade; no field set here points
        // from one document to the other.
        save(nota);
    }

    @Test
    public void processaAMediaDosDiasAteARecepcaoEAchaOMaiorLeadTimeDaGrade() throws Exception {
        comprar(1, 10);
        comprar(2, 20);
        // The base date is the end of the year, after both invoice dates.
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("dataBase", DateUtil.intToDate(2030, 12, 31));
        executar(ServiceLeadTimeFornecedor.PROCESSAR_LEAD_TIME_FORNECEDOR_PRODUTO, request);
        // Processing runs twice, yet the test still expects exactly one row for the grade.
        executar(ServiceLeadTimeFornecedor.PROCESSAR_LEAD_TIME_FORNECEDOR_PRODUTO, request);
        List<LeadTimeFornProduto> produtos = (List) executar(ServiceLeadTimeFornecedor.FIND_LEAD_TIME_GRADE_COR, request);
        assertEquals(1, produtos.size());
        // The average of 10 and 20 days is 15.
        assertEquals(15, produtos.get(0).getLeadTime().intValue());

        // A second supplier with lead time 30 for the same grade, above the 15 just computed.
        LeadTimeFornecedor outro = new LeadTimeFornecedor();
        outro.setUnidadeFatFornecedor(save(new UnidadeFatFornecedor()));
        outro.setLeadTimeFornProduto(new LeadTimeFornProduto());
        outro.getLeadTimeFornProduto().setGradeCor(gradeCor);
        outro.getLeadTimeFornProduto().setLeadTime(30);
        outro.setLeadTimeFornProduto(save(outro.getLeadTimeFornProduto()));
        outro = save(outro);
        // The finder returns the entry with the largest lead time, here the 30-day one.
        LeadTimeFornecedor maior = (LeadTimeFornecedor) executar(ServiceLeadTimeFornecedor.FIND_LEAD_TIME_FORNECEDOR_PRODUTO, request);
        assertEquals(outro.getIdentificador(), maior.getIdentificador());

        // Clearing the id and saving again is expected to add a second row for the same supplier
        // and grade, which the finder refuses, naming the grade id.
        outro.setIdentificador(null);
        save(outro);
        try {
            executar(ServiceLeadTimeFornecedor.FIND_LEAD_TIME_FORNECEDOR_PRODUTO, request);
            fail();
        } catch (ExceptionService e) {
            assertTrue(e.getMessage().startsWith("Existe mais de um Lead Time do mesmo fornecedor para a grade/cor: " + gradeCor.getIdentificador()));
        }
    }
}
