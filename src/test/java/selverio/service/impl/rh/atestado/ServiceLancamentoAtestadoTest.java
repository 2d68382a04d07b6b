/*
 * Tests the medical certificate service through its job keys. It covers summing a payroll month's
 * certificates into day and hour totals, linking and then deleting an archived document, and
 * deleting a certificate together with its eSocial pre-event. The atestado helper saves each
 * certificate with optional hours. The totals come back in a map keyed by the two event types
 * passed in the request.
 */
package selverio.service.impl.rh.atestado;

import com.touchcomp.basementor.model.vo.ArquivamentoDoc;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.LancamentoAtestado;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.HashMap;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceLancamentoAtestadoTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * A null hours value saves a day-based certificate; a value saves an hour-based one.
     */
    private static LancamentoAtestado atestado(Colaborador c, String inicio, String fim, Double horas) throws Exception {
        LancamentoAtestado a = new LancamentoAtestado();
        a.setColaborador(c);
        a.setDataInicial(DateUtil.strToDate(inicio));
        a.setDataFinal(DateUtil.strToDate(fim));
        a.setHorasAtestado(horas);
        return save(a);
    }

    @Test
    public void sumsTheCertificatesOfThePayrollLinksTheirFilesAndDeletesThem() throws Exception {
        Empresa empresa = empresa("Empresa Atestados");
        Colaborador c = colaborador(empresa, "Hugo", "01/01/2020");
        // Spans 28/02 to 02/03, so only 01/03 and 02/03 fall inside the March payroll.
        atestado(c, "28/02/2024", "02/03/2024", null);
        atestado(c, "20/03/2024", "21/03/2024", null);
        atestado(c, "25/03/2024", "25/03/2024", 3.5);
        LancamentoAtestado abril = atestado(c, "02/04/2024", "03/04/2024", null);
        TipoCalculo folha = tipoCalculo((short) 0);
        TipoCalculoEvento dia = save(evento((short) 1, folha));
        TipoCalculoEvento hora = save(evento((short) 1, folha));
        MovimentoFolha mov = movimento(c, abertura(empresa, "01/03/2024", folha));
        ServiceLancamentoAtestado service = CoreServiceFactory.getServiceLancamentoAtestado();
        // The day and hour events in the request become the keys of the returned map.
        HashMap ret = (HashMap) service.execute(CoreRequestContext.newInstance().setAttribute("movimentoFolha", mov)
                .setAttribute("atestadoDia", dia).setAttribute("atestadoHora", hora), ServiceLancamentoAtestado.FIND_BUSCAR_LANCAMENTO_ATESTADO);
        // 4.0 days match the two March days of the first certificate plus 20/03 and 21/03. The
        // 3.5-hour certificate counts only toward hours, and the April one is outside the month.
        assertEquals(4.0, ret.get(dia));
        assertEquals(3.5, ret.get(hora));

        ArquivamentoDoc doc = new ArquivamentoDoc();
        doc.setVoClass("LancamentoAtestado");
        // With excluir false, the document is expected to be saved and set on the certificate, so
        // it gets an identifier.
        abril = (LancamentoAtestado) service.execute(CoreRequestContext.newInstance().setAttribute("atestado", abril).setAttribute("excluir", false).setAttribute("vo", doc),
                ServiceLancamentoAtestado.VINCULAR_ARQUIVOS_RELACIONAMENTO);
        doc = abril.getArquivamentoDoc();
        assertNotNull(doc.getIdentificador());
        // With excluir true, the same job is expected to delete the linked document.
        service.execute(CoreRequestContext.newInstance().setAttribute("atestado", abril).setAttribute("excluir", true).setAttribute("vo", doc),
                ServiceLancamentoAtestado.VINCULAR_ARQUIVOS_RELACIONAMENTO);
        assertNull(CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(ArquivamentoDoc.class), doc.getIdentificador()));

        EsocPreEvento pre = new EsocPreEvento();
        pre.setLancamentoAtestado(abril);
        // The pre-event is added to the in-memory list too, since the delete job works on the
        // certificate object passed in and must remove that row as well.
        abril.getPreEventosEsocial().add(pre = save(pre));
        service.execute(CoreRequestContext.newInstance().setAttribute("lancamentoAtestado", abril), ServiceLancamentoAtestado.EXCLUIR_EVENTOS_ATESTADO);
        assertNull(CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(LancamentoAtestado.class), abril.getIdentificador()));
        assertNull(CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(EsocPreEvento.class), pre.getIdentificador()));
    }
}
