/*
 * Drives the VA benefit closing service end to end. It builds a company with one per-day benefit,
 * two entitled collaborators, one collaborator without the benefit, and two absences for one of
 * the entitled collaborators. It then runs, in this order, the processing job, the custom search,
 * the pending-items search, the file generation job and the pending search again. Each job is
 * picked by a constant passed to execute, and its inputs are named attributes of a request
 * context. The steps share the persisted rows, so the order matters: the file lists only items the
 * pending search returned, and the final empty search relies on the file having been generated.
 */
package selverio.service.impl.rh.beneficiova;

import com.touchcomp.basementor.model.vo.CadastroBeneficioRefeicaoCesta;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.FechamentoBeneficioVA;
import com.touchcomp.basementor.model.vo.GeracaoArquivoVA;
import com.touchcomp.basementor.model.vo.ItemFechamentoBeneficioVA;
import com.touchcomp.basementor.model.vo.OcorrenciaPontoColaborador;
import com.touchcomp.basementor.model.vo.TipoOcorrenciaPonto;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceFechamentoBeneficioVATest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Flattens items into "name days value;" per item, so one string assertion checks order, day
     * counts and amounts together. The shared valores helper formats the amounts, which the
     * expected strings show with two decimals.
     */
    private static String resumo(List<ItemFechamentoBeneficioVA> itens) {
        StringBuilder sb = new StringBuilder();
        for (ItemFechamentoBeneficioVA i : itens) {
            sb.append(i.getColaborador().getPessoa().getNome()).append(" ").append(i.getNrDias()).append(" ").append(valores(i.getValor())).append(";");
        }
        return sb.toString();
    }

    @Test
    public void paysTheWorkingDaysLessTheAbsencesAndWritesTheOrderFile() throws Exception {
        Empresa empresa = empresa("Empresa VA");
        CadastroBeneficioRefeicaoCesta va = new CadastroBeneficioRefeicaoCesta();
        va.setTipoBeneficio((short) 1);
        // The daily value is 30.0, and every expected amount is days × 30. For example, Alice gets
        // 22 × 30 = 660.00.
        va.setValorDia(30.0);
        va = save(va);
        Colaborador[] cs = {colaborador(empresa, "Alice VA", "01/01/2020"), colaborador(empresa, "Bruno VA", "01/01/2020")};
        for (Colaborador c : cs) {
            c.setBeneficioVA(va);
            save(c);
        }
        // Created but never given the benefit, so it must stay out of every result below.
        colaborador(empresa, "Sem VA", "01/01/2020");
        TipoOcorrenciaPonto falta = new TipoOcorrenciaPonto();
        falta.setCodigo((short) 0);
        falta = save(falta);
        // Two absences for Bruno, both inside the March payroll period; each is expected to remove
        // one paid day.
        for (String dia : new String[]{"11/03/2024", "12/03/2024"}) {
            OcorrenciaPontoColaborador o = new OcorrenciaPontoColaborador();
            o.setColaborador(cs[1]);
            o.setTipoOcorrencia(falta);
            o.setDataOcorrencia(DateUtil.strToDate(dia));
            save(o);
        }
        ServiceFechamentoBeneficioVA service = CoreServiceFactory.getServiceFechamentoBeneficioVA();
        // Two separate ranges: dataInicioPonto/dataFinalPonto cover April, and the payroll period
        // covers March. The expected 22 equals the Monday-to-Friday days of April 2024. Bruno's 20
        // is those 22 less his two March absences.
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("empresa", empresa)
                .setAttribute("dataInicioPonto", DateUtil.strToDate("01/04/2024")).setAttribute("dataFinalPonto", DateUtil.strToDate("30/04/2024"))
                .setAttribute("periodoFolhaInicial", DateUtil.strToDate("01/03/2024")).setAttribute("periodoFolhaFinal", DateUtil.strToDate("31/03/2024"));
        FechamentoBeneficioVA fechamento = (FechamentoBeneficioVA) service.execute(r, ServiceFechamentoBeneficioVA.PROCESSAR_BENEFICIO_VA);
        assertEquals("Alice VA 22 660.00;Bruno VA 20 600.00;", resumo(fechamento.getItens()));
        // The custom search takes an explicit collaborator list and its own attribute names
        // (inicioApuracao, finalApuracao, dataInicio, dataFinal) instead of a company. Restricted
        // to Bruno, it must give the same 20 days and 600.00.
        assertEquals("Bruno VA 20 600.00;", resumo((List) service.execute(CoreRequestContext.newInstance().setAttribute("colaboradores", Arrays.asList(cs[1]))
                .setAttribute("inicioApuracao", DateUtil.strToDate("01/03/2024")).setAttribute("finalApuracao", DateUtil.strToDate("31/03/2024"))
                .setAttribute("dataInicio", DateUtil.strToDate("01/04/2024")).setAttribute("dataFinal", DateUtil.strToDate("30/04/2024")), ServiceFechamentoBeneficioVA.BUSCA_PERSONALIZADA_VA)));

        // Reused unchanged at the end, so the second search differs from the first only by what
        // the file generation persisted.
        CoreRequestContext busca = CoreRequestContext.newInstance().setAttribute("empresa", empresa).setAttribute("periodo", DateUtil.strToDate("01/03/2024"))
                .setAttribute("todasEmpresas", (short) 0).setAttribute("tipoArquivo", (short) 1).setAttribute("grupo", (short) 0);
        List<ItemFechamentoBeneficioVA> pendentes = (List) service.execute(busca, ServiceFechamentoBeneficioVA.FIND_BENEFICIOS_GERACAO_VA);
        assertEquals("Alice VA 22 660.00;Bruno VA 20 600.00;", resumo(pendentes));
        GeracaoArquivoVA geracao = new GeracaoArquivoVA();
        geracao.setEmpresa(empresa);
        geracao.setDataAgendamento(DateUtil.strToDate("28/03/2024"));
        geracao.getItens().addAll(pendentes);
        // The job writes into this temporary file, and the test reads it back line by line; the
        // file is removed when the JVM exits.
        File arquivo = File.createTempFile("beneficio", ".txt");
        arquivo.deleteOnExit();
        service.execute(CoreRequestContext.newInstance().setAttribute("arquivo", arquivo).setAttribute("vo", geracao), ServiceFechamentoBeneficioVA.GERAR_ARQUIVO_FECHAMENTO_VA);
        List<String> linhas = Files.readAllLines(arquivo.toPath());
        // Header record: the company, then the scheduled date 28/03/2024 written without
        // separators.
        assertEquals("0;12345678000195;Empresa VA;28032024", linhas.get(0));
        // Only the layout of Alice's record is pinned down: an 11-digit field between the record
        // type and her name.
        assertTrue(linhas.get(1).matches("1;\\d{11};Alice VA;660.00"));
        // Trailer at index 3, after the two detail lines: item count 2 and total 660.00 + 600.00 =
        // 1260.00.
        assertEquals("9;2;1260.00", linhas.get(3));
        // Once written to a file, the items are no longer returned as pending.
        assertTrue(((List) service.execute(busca, ServiceFechamentoBeneficioVA.FIND_BENEFICIOS_GERACAO_VA)).isEmpty());
    }
}
