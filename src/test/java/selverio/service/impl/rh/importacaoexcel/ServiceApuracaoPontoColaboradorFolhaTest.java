/*
 * Covers two jobs of the payroll time-keeping service. The first totals a month's occurrences per
 * event configured on the EmpresaRh, only for collaborators with a movement in the opened period,
 * and fails when the absence event is missing. The second reads punch records from a text clock
 * file and matches them to collaborators by PIS. Both jobs take their inputs from named request
 * attributes.
 */
package selverio.service.impl.rh.importacaoexcel;

import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ColaboradorApuracaoPontoFolha;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.HoraExtraHorTrab;
import com.touchcomp.basementor.model.vo.HorarioTrabalho;
import com.touchcomp.basementor.model.vo.OcorrenciaPontoColaborador;
import com.touchcomp.basementor.model.vo.ResumoCompetenciaPontoColaborador;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementor.model.vo.TipoOcorrenciaPonto;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.rh.apuracaoponto.apuracaopontoportxt.LeituraPontoTxt;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceApuracaoPontoColaboradorFolhaTest {

    /**
     * Fetched once in start and used by both tests.
     */
    private static ServiceApuracaoPontoColaboradorFolha service;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        service = CoreServiceFactory.getServiceApuracaoPontoColaboradorFolha();
    }

    /**
     * Saves a new occurrence type on every call, so each occurrence has its own type row carrying
     * the given code.
     */
    private static void ocorrencia(Colaborador c, short codigo, String data) throws Exception {
        TipoOcorrenciaPonto tipo = new TipoOcorrenciaPonto();
        tipo.setCodigo(codigo);
        OcorrenciaPontoColaborador o = new OcorrenciaPontoColaborador();
        o.setColaborador(c);
        o.setTipoOcorrencia(save(tipo));
        o.setDataOcorrencia(DateUtil.strToDate(data));
        save(o);
    }

    @Test
    public void totalsTheOccurrencesOfTheMonthPerEvent() throws Exception {
        Empresa empresa = empresa("Empresa Ocorrencias");
        TipoCalculo folha = tipoCalculo((short) 0);
        TipoCalculoEvento[] eventos = new TipoCalculoEvento[5];
        // Five events on one payroll calculation type. The competence totals below are reported by
        // each event's index in this array.
        for (int i = 0; i < eventos.length; i++) {
            eventos[i] = save(evento((short) 1, folha));
        }
        HorarioTrabalho horario = horario("07/03/2024", "08/03/2024");
        HoraExtraHorTrab feriado = new HoraExtraHorTrab();
        feriado.setHorarioTrabalho(horario);
        feriado.setFeriado((short) 1);
        feriado.setNumeroHoras(8.0);
        // Ties eventos[4] to the schedule as 8 hours of holiday overtime; its expected total is
        // 0.00.
        feriado.setTipoCalculo(eventos[4]);
        save(feriado);
        Colaborador c = colaborador(empresa, "Xavier", "01/01/2020");
        c.setHorarioTrabalho(horario);
        c = save(c);
        AberturaPeriodo marco = abertura(empresa, "01/03/2024", folha);
        // Only Xavier gets a movement in the March period, which is what makes his the single
        // apuracao.
        movimento(c, marco);
        ocorrencia(c, (short) 0, "04/03/2024");
        ocorrencia(c, (short) 0, "05/03/2024");
        ocorrencia(c, (short) 1, "06/03/2024");
        ocorrencia(c, (short) 2, "07/03/2024");
        ocorrencia(c, (short) 3, "08/03/2024");
        ocorrencia(c, (short) 4, "10/03/2024");
        // Falls in April, outside the dataInicio–dataFinal range, so it gives no daily summary and
        // no count.
        ocorrencia(c, (short) 0, "01/04/2024");
        // An occurrence for a collaborator with no March movement; it must not create a second
        // apuracao.
        ocorrencia(colaborador(empresa, "Sem folha", "01/01/2020"), (short) 0, "04/03/2024");
        EmpresaRh rh = new EmpresaRh();
        // Each setter binds one of the first four events. The expected totals show codes 0, 1, 2
        // and 3 landing on eventos[0] to eventos[3].
        rh.setTpFaltas(eventos[0]);
        rh.setTipoCalculoAtestado(eventos[1]);
        rh.setTpAtestadoHoras(eventos[2]);
        rh.setTpCalculoHoraViagem(eventos[3]);
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("dataInicio", marco.getDataInicio()).setAttribute("dataFinal", marco.getDataFinal())
                .setAttribute("empresaRh", rh).setAttribute("abertura", marco);
        List<ColaboradorApuracaoPontoFolha> apuracoes = (List) service.execute(r, ServiceApuracaoPontoColaboradorFolha.APURAR_PONTO_EMPRESA_POR_OCORRENCIA);
        assertEquals(1, apuracoes.size());
        // Six March occurrences (the 4th, 5th, 6th, 7th, 8th and 10th) give six daily summaries.
        assertEquals(6, apuracoes.get(0).getResumosDiarios().size());
        StringBuilder competencia = new StringBuilder();
        for (ResumoCompetenciaPontoColaborador rc : apuracoes.get(0).getResumosCompetencia()) {
            competencia.append(Arrays.asList(eventos).indexOf(rc.getTipoCalculoEvento())).append("=").append(valores(rc.getQuantidade())).append(" ");
        }
        // Event 0 counts the two code-0 days as 2.00, and event 1 the single code-1 day as 1.00.
        // Events 2 and 3 come out as 8.00 each, and the holiday event 4 as 0.00.
        assertEquals("0=2.00 1=1.00 2=8.00 3=8.00 4=0.00 ", competencia.toString());

        // r still holds this same EmpresaRh object, so clearing the absence event changes the
        // input of the next run.
        rh.setTpFaltas(null);
        try {
            service.execute(r, ServiceApuracaoPontoColaboradorFolha.APURAR_PONTO_EMPRESA_POR_OCORRENCIA);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Primeiro, informe o Evento de Faltas na Empresa Rh", e.getMessage());
        }
    }

    @Test
    public void readsThePunchesOfTheCollaboratorsFromTheClockFile() throws Exception {
        Empresa empresa = empresa("Empresa Relogio");
        Colaborador c = colaborador(empresa, "Yara", "01/01/2020");
        // Produces an 11-digit PIS from 10000000000 upwards that varies with novoCodigo; for
        // example, 42 gives 10000000042.
        String pis = String.valueOf(10000000000L + novoCodigo() % 1000000000L);
        c.setNumeroPis(pis);
        c = save(c);
        File arquivo = File.createTempFile("ponto", ".txt");
        arquivo.deleteOnExit();
        // Four clock records. Yara's PIS ends the second and fourth, prefixed with "0" to fill a
        // 12-character field the same width as the third record's tail.
        Files.write(arquivo.toPath(), Arrays.asList("0000000001" + "12345678000195", "0000000023010320240745" + "0" + pis, "0000000033010320241201" + "099999999999",
                "0000000043020320241730" + "0" + pis));
        List<LeituraPontoTxt> pontos = (List) service.execute(CoreRequestContext.newInstance().setAttribute("file", arquivo).setAttribute("empresa", empresa)
                .setAttribute("dataInicio", DateUtil.strToDate("01/03/2024")).setAttribute("dataFinal", DateUtil.strToDate("31/03/2024")), ServiceApuracaoPontoColaboradorFolha.EFETUAR_IMPORTACAO_PONTO_TXT);
        // Only the two records ending in her PIS come back, in file order; the second one is the
        // 02/03 17:30 punch.
        assertEquals(2, pontos.size());
        assertEquals(c, pontos.get(1).getColaborador());
        assertEquals("02/03/2024 17:30", DateUtil.dateToStr(pontos.get(1).getDataApuracao()) + " " + DateUtil.dateToStr(pontos.get(1).getHora(), "HH:mm"));
    }
}
