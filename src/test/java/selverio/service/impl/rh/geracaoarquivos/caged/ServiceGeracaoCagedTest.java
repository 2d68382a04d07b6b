/*
 * Exercises the CAGED generation service. In March 2024 one company gets an admission, a
 * dismissal, an outgoing transfer and an incoming transfer. The test checks each movement query,
 * the employee counts, and three file layouts built from the combined movement list. Queries are
 * picked by constants and take their inputs as named request attributes, packed by run. The list
 * gathered from the four movement queries is passed unchanged into the file jobs, so its order
 * fixes the order of the file records.
 */
package selverio.service.impl.rh.geracaoarquivos.caged;

import com.touchcomp.basementor.model.vo.CadastroRecisao;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ColaboradorSalario;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.Recisao;
import com.touchcomp.basementor.model.vo.TipoAdmissaoCaged;
import com.touchcomp.basementor.model.vo.TransferenciaColaborador;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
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

public class ServiceGeracaoCagedTest {

    /**
     * Fetched once in start and shared by every call of run.
     */
    private static ServiceGeracaoCaged service;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        service = CoreServiceFactory.getServiceGeracaoCaged();
    }

    /**
     * Reads attrs as alternating name/value pairs; run(JOB, "empresa", id, "PERIODO", marco) sets
     * two attributes. An odd count throws ArrayIndexOutOfBoundsException, and a name that is not a
     * String throws ClassCastException.
     */
    private static Object run(String job, Object... attrs) throws Exception {
        CoreRequestContext r = CoreRequestContext.newInstance();
        for (int i = 0; i < attrs.length; i += 2) {
            r.setAttribute((String) attrs[i], attrs[i + 1]);
        }
        return service.execute(r, job);
    }

    /**
     * Shares its name with the shared helper but adds a PIS argument. Declaring it here hides the
     * statically imported colaborador, so the shared one has to be called by its qualified name.
     */
    private static Colaborador colaborador(Empresa e, String nome, String admissao, String pis) throws Exception {
        Colaborador c = selverio.service.impl.rh.RhTestData.colaborador(e, nome, admissao);
        c.setNumeroPis(pis);
        return save(c);
    }

    /**
     * Writes NOME, TIPO_MOVIMENTO, DIA_DESLIGAMENTO and SALARIO for each map. A missing key would
     * print "null", so the double space expected for the admission and the incoming transfer shows
     * those maps carry an empty day value.
     */
    private static String resumo(Object movimentos) {
        StringBuilder sb = new StringBuilder();
        for (HashMap m : (List<HashMap>) movimentos) {
            sb.append(m.get("NOME")).append(" ").append(m.get("TIPO_MOVIMENTO")).append(" ").append(m.get("DIA_DESLIGAMENTO")).append(" ").append(m.get("SALARIO")).append(";");
        }
        return sb.toString();
    }

    /**
     * Every transfer uses 15/03/2024, which reappears as day 15 for the outgoing one.
     */
    private static TransferenciaColaborador transferencia(Colaborador c, Empresa origem, Empresa destino) throws Exception {
        TransferenciaColaborador t = new TransferenciaColaborador();
        t.setColaborador(c);
        t.setEmpresaOrigem(origem);
        t.setEmpresaDestino(destino);
        t.setDataTransferencia(DateUtil.strToDate("15/03/2024"));
        return save(t);
    }

    @Test
    public void listsTheMonthsMovementsAndWritesTheCagedFiles() throws Exception {
        Empresa empresa = empresa("Empresa Caged");
        Empresa outra = empresa("Outra Caged");
        TipoAdmissaoCaged primeiroEmprego = new TipoAdmissaoCaged();
        // The admission type code 10 set here, and the dismissal code 31 set below, are echoed
        // back as TIPO_MOVIMENTO.
        primeiroEmprego.setCodigo("10");
        Colaborador admitido = colaborador(empresa, "Admitido", "05/03/2024", "12345678901");
        admitido.setTipoAdmissaoCaged(save(primeiroEmprego));
        admitido = save(admitido);
        ColaboradorSalario salario = new ColaboradorSalario();
        salario.setColaborador(admitido);
        salario.setPeriodo(DateUtil.strToDate("05/03/2024"));
        salario.setValorSalario(2000.0);
        save(salario);
        Colaborador demitido = colaborador(empresa, "Demitido", "01/01/2020", "22345678901");
        demitido.setDataDemissao(DateUtil.strToDate("20/03/2024"));
        demitido = save(demitido);
        CadastroRecisao semJustaCausa = new CadastroRecisao();
        semJustaCausa.setCodigoCaged("31");
        Recisao recisao = new Recisao();
        recisao.setColaborador(demitido);
        recisao.setEmpresa(empresa);
        recisao.setCadastroRecisao(save(semJustaCausa));
        save(recisao);
        Colaborador transferido = colaborador(empresa, "Transferido", "01/01/2021", "32345678901");
        transferencia(transferido, empresa, outra);
        // Recebido belongs to the other company and is transferred into this one, which produces
        // the entry movement.
        transferencia(colaborador(outra, "Recebido", "01/01/2021", "42345678901"), outra, empresa);

        Long id = empresa.getIdentificador();
        // Any day in March selects the month: 10/03 still finds the 05/03 admission and the 20/03
        // dismissal.
        Date marco = DateUtil.strToDate("10/03/2024");
        List movimentos = new ArrayList();
        movimentos.addAll((List) run(ServiceGeracaoCaged.COLABORADORES_ADMITIDOS_CAGED_MENSAL, "empresa", id, "PERIODO", marco));
        movimentos.addAll((List) run(ServiceGeracaoCaged.FIND_COLABORADORES_DEMITIDOS_CAGED, "empresa", id, "PERIODO", marco));
        movimentos.addAll((List) run(ServiceGeracaoCaged.FIND_TRANSFERENCIA_SAIDA_COLABORADOR, "empresa", id, "PERIODO", marco));
        movimentos.addAll((List) run(ServiceGeracaoCaged.FIND_TRANSFERENCIA_ENTRADA_COLABORADOR, "empresa", id, "PERIODO", marco));
        // Only the admission shows a salary, 2000.0, from its ColaboradorSalario record. The
        // transfers carry codes 80 and 70, which come from the service itself.
        assertEquals("Admitido 10  2000.0;Demitido 31 20 0.0;Transferido 80 15 0.0;Recebido 70  0.0;", resumo(movimentos));
        // This query, given the admission date itself, returns just that admission.
        assertEquals("Admitido 10  2000.0;", resumo(run(ServiceGeracaoCaged.FIND_COLABORADORES_ADMITIDOS_CAGED, "empresa", id, "PERIODO", DateUtil.strToDate("05/03/2024"))));
        // The day of the 20/03/2024 dismissal, returned as a String.
        assertEquals("20", run(ServiceGeracaoCaged.FIND_DIA_SAIDA_COLABORADOR, "colaborador", demitido));
        Date primeiroDia = DateUtil.strToDate("01/03/2024");
        assertEquals(2L, run(ServiceGeracaoCaged.TOTAL_FUNCIONARIO_NO_PERIODO, "empresa", id, "periodo", marco, "primeiroDiaMes", primeiroDia));
        // The same month counted up to 04/03 and up to 31/03 gives 2 and 3, so dataApuracao bounds
        // the count.
        assertEquals(2L, run(ServiceGeracaoCaged.FIND_TOTAL_FUNCIONARIOS_MES, "empresa", id, "primeiroDiaMes", primeiroDia, "dataApuracao", DateUtil.strToDate("04/03/2024")));
        assertEquals(3L, run(ServiceGeracaoCaged.FIND_TOTAL_FUNCIONARIOS_MES, "empresa", id, "primeiroDiaMes", primeiroDia, "dataApuracao", DateUtil.strToDate("31/03/2024")));

        EmpresaRh rh = new EmpresaRh();
        rh.setEmpresa(empresa);
        HashMap hash = new HashMap();
        hash.put("PERIODO", marco);
        // Fed the same value that TOTAL_FUNCIONARIO_NO_PERIODO returned above.
        hash.put("TOTAL_PRIMEIRO_DIA", 2L);
        hash.put("MOVIMENTOS", movimentos);
        File pasta = Files.createTempDirectory("caged").toFile();
        // Reused for all three file jobs. Index 7 is the value paired with "nome", which is the
        // name of the output file inside pasta.
        Object[] arquivo = {"file", pasta, "hash", hash, "empresaRh", rh, "nome", "CGED.M"};
        assertTrue((Boolean) run(ServiceGeracaoCaged.GERAR_ARQUIVO_CAGED_MENSAL, arquivo));
        List<String> linhas = Files.readAllLines(new File(pasta, "CGED.M").toPath());
        // Monthly file: an A header, a B company record, then one C record for each of the four
        // movements.
        assertEquals(6, linhas.size());
        assertEquals("A03202412345678000195Empresa Caged                      00004", linhas.get(0));
        assertEquals("B1234567800019500002Empresa Caged", linhas.get(1).trim());
        // Index 3 is the second C record, Demitido's, following the order of the movement list.
        // Only its first 62 characters, trimmed, are compared.
        assertEquals("C123456780001952234567890101012020312000000000Demitido", linhas.get(3).substring(0, 62).trim());
        arquivo[7] = "CGED.D";
        assertTrue((Boolean) run(ServiceGeracaoCaged.GERAR_ARQUIVO_CAGED_DIARIO, arquivo));
        // The daily layout gives one line fewer for the same input.
        assertEquals(5, Files.readAllLines(new File(pasta, "CGED.D").toPath()).size());
        arquivo[7] = "CGED.X";
        assertTrue((Boolean) run(ServiceGeracaoCaged.GERAR_ARQUIVO_CAGED_ACERTO, arquivo));
        // In the correction file, the record at index 1 carries Admitido's PIS, the 05032024
        // admission date and code 10 before the name. The name is then padded by 32 spaces.
        assertTrue(Files.readAllLines(new File(pasta, "CGED.X").toPath()).get(1).matches("X12345678000195123456789010503202410  00200000Admitido {32}\\d{11}032024"));
    }
}
