/*
 * Checks `ServiceClienteTouch` on two paths: readjusting a client's costs from a spreadsheet, and
 * logging system-version updates by access key. `cliente` saves a billing client whose monthly
 * cost, reimbursement and other-service cost all start on 01/01/2024 and end on a given date.
 * `planilha` writes a one-row `.xls` file and the request that points the job at it. `recusa`
 * expects the readjustment to fail with an exact message. Each CNPJ comes from
 * `System.nanoTime()`, and rows are later filtered by the access key built from it.
 */
package selverio.service.impl.clientetouch;

import com.touchcomp.basementor.model.vo.ClienteContSistemas;
import com.touchcomp.basementor.model.vo.ClienteFinancContSistemas;
import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.CustoMensal;
import com.touchcomp.basementor.model.vo.CustoMensalModulo;
import com.touchcomp.basementor.model.vo.CustoOutrosServicos;
import com.touchcomp.basementor.model.vo.CustoReembolso;
import com.touchcomp.basementor.model.vo.LogAtualizacaoVersaoCli;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.ProcedenciaSolicitacaoContato;
import com.touchcomp.basementor.model.vo.TipoBDVersao;
import com.touchcomp.basementor.model.vo.TipoReembolsoContSistemas;
import com.touchcomp.basementor.model.vo.TomadorPrestadorRps;
import com.touchcomp.basementor.model.vo.VersaoMentor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class ServiceClienteTouchTest {

    private static final ServiceClienteTouch SERVICE = CoreServiceFactory.getServiceClienteTouch();

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    /**
     * Saves the chain complement, then person, then RPS taker, then system client, each before the
     * next one points at it. The three cost lists are attached to `c` and saved with it. The
     * access key is `chave` plus the CNPJ.
     */
    private static ClienteFinancContSistemas cliente(String cnpj, String dataFinal) throws Exception {
        Complemento complemento = new Complemento();
        complemento.setCnpj(cnpj);
        Pessoa pessoa = new Pessoa();
        pessoa.setNome("Cliente " + cnpj);
        pessoa.setAtivo((short) 1);
        pessoa.setComplemento(save(complemento));
        TomadorPrestadorRps tomador = new TomadorPrestadorRps();
        tomador.setPessoa(save(pessoa));
        ClienteContSistemas contSistemas = new ClienteContSistemas();
        contSistemas.setTomadorPrestadorRps(save(tomador));
        ClienteFinancContSistemas c = new ClienteFinancContSistemas();
        c.setClienteContSistemas(save(contSistemas));
        c.setChaveAcesso("chave" + cnpj);
        CustoMensal mensal = new CustoMensal();
        periodo(mensal, dataFinal);
        mensal.setValor(100.0);
        mensal.setClienteFinancContSistemas(c);
        // The three module values sum to 33.33 + 33.33 + 33.34 = 100.0, matching the monthly
        // value.
        for (double v : new double[]{33.33, 33.33, 33.34}) {
            CustoMensalModulo m = new CustoMensalModulo();
            m.setValor(v);
            m.setCustoMensal(mensal);
            mensal.getCustoMensalModulo().add(m);
        }
        c.getCustoMensal().add(mensal);
        CustoReembolso reembolso = new CustoReembolso();
        periodo(reembolso, dataFinal);
        reembolso.setValor(50.0);
        reembolso.setQuantidadeSugerida(2.0);
        reembolso.setTipoReembolso(save(new TipoReembolsoContSistemas()));
        reembolso.setClienteFinancContSistemas(c);
        c.getCustoReembolso().add(reembolso);
        CustoOutrosServicos servico = new CustoOutrosServicos();
        periodo(servico, dataFinal);
        servico.setValor(80.0);
        servico.setProcedenciaSolicitacao(save(new ProcedenciaSolicitacaoContato()));
        servico.setClienteFinancContSistemas(c);
        c.getCustoOutrosServicos().add(servico);
        return save(c);
    }

    /**
     * Reflection lets one helper set the period on the three cost classes, which share the setter
     * names but arrive here as `Object`. A class without those setters throws
     * `NoSuchMethodException`.
     */
    private static void periodo(Object custo, String dataFinal) throws Exception {
        custo.getClass().getMethod("setDataInicial", java.util.Date.class).invoke(custo, DateUtil.strToDate("01/01/2024"));
        custo.getClass().getMethod("setDataFinal", java.util.Date.class).invoke(custo, DateUtil.strToDate(dataFinal));
    }

    /**
     * Row 0 is a header. Row 1 holds the CNPJ in the cell at zero-based index 0 and the percentage
     * at index 1, which are the positions `nrColCnpj` 1 and `nrColPerc` 2 point at. The readjusted
     * period is the whole of 2025.
     */
    private static CoreRequestContext planilha(String cnpj, double perc) throws Exception {
        File f = File.createTempFile("reajuste", ".xls");
        f.deleteOnExit();
        try (HSSFWorkbook wb = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(f)) {
            HSSFSheet sheet = wb.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("CNPJ");
            sheet.createRow(1).createCell(0).setCellValue(cnpj);
            sheet.getRow(1).createCell(1).setCellValue(perc);
            wb.write(out);
        }
        return CoreRequestContext.newInstance().setAttribute("planilha", f).setAttribute("nrColCnpj", 1).setAttribute("nrColPerc", 2)
                .setAttribute("nrColInicio", 2).setAttribute("dataIn", DateUtil.strToDate("01/01/2025")).setAttribute("dataFim", DateUtil.strToDate("31/12/2025"));
    }

    @Test
    public void reajustaOsCustosDoClienteDaPlanilhaERegistraAVersao() throws Exception {
        String cnpj = String.format("%014d", System.nanoTime() % 100000000000000L);
        ClienteFinancContSistemas c = cliente(cnpj, "31/12/2024");
        // The client's costs end on 31/12/2024, before the 2025 period, so the job succeeds and
        // appends a second entry to each cost list.
        assertEquals(Boolean.TRUE, SERVICE.execute(planilha(cnpj, 10.0), ServiceClienteTouch.ATUALIZAR_VALORES_CLIENTES_PLANILHA));
        c = (ClienteFinancContSistemas) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(ClienteFinancContSistemas.class), c.getIdentificador());
        assertEquals(2, c.getCustoMensal().size());
        CustoMensal novo = c.getCustoMensal().get(1);
        assertEquals(DateUtil.strToDate("01/01/2025"), novo.getDataInicial());
        // 10% on 100.0 gives 110.0, on the 50.0 reimbursement 55.0, and on the 80.0 service 88.0.
        // The suggested quantity 2.0 is carried over unchanged.
        assertEquals(110.0, novo.getValor(), 0.001);
        assertEquals(36.6, novo.getCustoMensalModulo().get(0).getValor(), 0.001);
        assertEquals(36.7, novo.getCustoMensalModulo().get(2).getValor(), 0.001);
        assertEquals(55.0, c.getCustoReembolso().get(1).getValor(), 0.001);
        assertEquals(2.0, c.getCustoReembolso().get(1).getQuantidadeSugerida(), 0.001);
        assertEquals(88.0, c.getCustoOutrosServicos().get(1).getValor(), 0.001);

        // Gives the client one database type with system code 7.
        // `GET_TIPOS_SISTEMAS_CLIENTE_CHAVE` finds it by the access key and the code `"7"` passed
        // as text.
        TipoBDVersao tipo = new TipoBDVersao();
        tipo.setCodigoSistema((short) 7);
        c.getTiposBD().add(save(tipo));
        save(c);
        VersaoMentor versao = new VersaoMentor();
        versao.setCodigo((int) (System.nanoTime() % 1000000));
        save(versao);
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("chave", "chave" + cnpj)
                .setAttribute("codigoSistema", "7").setAttribute("codigoVersaoAtualizada", versao.getCodigo().toString());
        assertEquals(1, ((List) SERVICE.execute(request, ServiceClienteTouch.GET_TIPOS_SISTEMAS_CLIENTE_CHAVE)).size());
        // The log job runs twice with the same key and version, yet only one log row for this key
        // is expected.
        SERVICE.execute(request, ServiceClienteTouch.INSERIR_LOG_ATUALIZACAO_SISTEMA);
        SERVICE.execute(request, ServiceClienteTouch.INSERIR_LOG_ATUALIZACAO_SISTEMA);
        // Every log is loaded and then filtered by this run's key, because the table may hold rows
        // from other runs.
        long logs = ((List<LogAtualizacaoVersaoCli>) CoreService.simpleFindAll(new CoreGenericDAO(LogAtualizacaoVersaoCli.class))).stream()
                .filter(l -> ("chave" + cnpj).equals(l.getChaveAcesso())).count();
        assertEquals(1, logs);
    }

    @Test
    public void recusaClienteNaoEncontradoOuComValoresNoPeriodo() throws Exception {
        String cnpj = String.format("%014d", System.nanoTime() % 100000000000000L);
        // This client's costs run to 30/06/2025, inside the 2025 period in the spreadsheet, so
        // readjusting its own CNPJ is refused.
        cliente(cnpj, "30/06/2025");
        // Appending `9` gives a CNPJ that matches no stored client, so the job reports it as not
        // found.
        recusa(planilha(cnpj + "9", 10.0), "Cliente com o CNPJ " + cnpj + "9 não encontrado.");
        recusa(planilha(cnpj, 10.0), "O cliente possui valores de mensalidade para a data citada. Tire da planilha ou edite o cliente. Cliente " + cnpj);
    }

    /**
     * `fail()` raises an `AssertionError`, which this catch does not take, so a job that does not
     * throw fails the test. The message must match exactly.
     */
    private static void recusa(CoreRequestContext request, String mensagem) {
        try {
            SERVICE.execute(request, ServiceClienteTouch.ATUALIZAR_VALORES_CLIENTES_PLANILHA);
            fail();
        } catch (ExceptionService e) {
            assertEquals(mensagem, e.getMessage());
        }
    }
}
