/*
 * Tests the payroll closing service: the rubric lookups for S-1200 and S-1210 from a period's
 * payroll movements, then saving a closing, generating its S-1200, S-1210 and S-1280 events,
 * excluding, retifying and finally deleting. Both tests build their payroll with folha, one March
 * movement whose tax fields are all filled in. The second test depends on the order of its steps:
 * events are generated, marked transmitted with a receipt, and only then are exclusion and
 * retification run against that receipt. It ends by deleting a never-sent closing and checking
 * that the movement's S-1200 rubrics go with it.
 */
package selverio.service.impl.esocial.fechamentofolha;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ESocS1020;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.EsocFechamentoFolha;
import com.touchcomp.basementor.model.vo.EsocItemS1010;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.EsocS1010;
import com.touchcomp.basementor.model.vo.ExclusaoEventosEsocial;
import com.touchcomp.basementor.model.vo.FolhaComplementarPeriodo;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.Rubricas1200;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.esocial.ServiceSaneamentoColaboradorEsocial;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static selverio.service.impl.esocial.EsocTestData.*;
import static selverio.service.impl.esocial.fechamentofolha.ServiceEsocFechamentoFolha.*;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceEsocFechamentoFolhaTest {

    /**
     * Fetched while the class initialises, which happens before start() runs.
     */
    private static final ServiceEsocFechamentoFolha SERVICE = CoreServiceFactory.getServiceEsocFechamentoFolha();

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * A March payroll of 3000.00 salary less a 200.00 discount, both of INSS, IRRF and FGTS
     * incidence 11, with 250.00 of INSS at 9%, 50.00 of IRRF and 224.00 of FGTS.
     */
    private static MovimentoFolha folha(Empresa empresa, long tipoColaborador) throws Exception {
        Colaborador c = colaborador(empresa, tipoColaborador, "02/01/2024");
        AberturaPeriodo ab = abertura(empresa, "01/03/2024", tipoCalculo((short) 1));
        MovimentoFolha mov = movimento(c, ab, rubrica("1", "11", "11", "11"), 3000.0, rubrica("2", "11", "11", "11"), 200.0);
        mov.setVrInssSalario(250.0);
        mov.setAliqInssSalario(9.0);
        mov.setVrIrrfSalario(50.0);
        mov.setVrFgtsSalario(224.0);
        // These tax fields are zeroed through their Double setters so that none is left null on
        // the saved movement.
        for (String campo : new String[]{"VrInssFerias", "VrInss13Sal", "VrIrrf13Sal", "VrFgts13Sal", "VrFgtsFerias"}) {
            MovimentoFolha.class.getMethod("set" + campo, Double.class).invoke(mov, 0.0);
        }
        return save(mov);
    }

    /**
     * Joins the values of the list under RUBRICAS, each formatted by valores; depending on the
     * job, the list holds Rubricas1200 or Rubricas1210 entries.
     */
    private static String rubricas(HashMap h) {
        StringBuilder sb = new StringBuilder();
        for (Object r : (List) h.get("RUBRICAS")) {
            sb.append(sb.length() == 0 ? "" : " ").append(valores(r instanceof Rubricas1200 ? ((Rubricas1200) r).getValor()
                    : ((com.touchcomp.basementor.model.vo.Rubricas1210) r).getValor()));
        }
        return sb.toString();
    }

    @Test
    public void osMovimentosDoPeriodoDaoAsRubricasDoS1200EDoS1210() throws Exception {
        Empresa empresa = matriz();
        EmpresaRh rh = empresaRh(empresa);
        folha(empresa, 0);
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("grupoEmpresa", empresa.getEmpresaDados().getGrupoEmpresa())
                .setAttribute("dataInicial", DateUtil.strToDate("01/03/2024")).setAttribute("dataFinal", DateUtil.strToDate("31/03/2024"))
                .setAttribute("empresaRh", rh);
        List<HashMap> s1200 = (List) SERVICE.execute(r, FIND_MOVIMENTOS_S_1010);
        // S-1200 rubrics for the March movement: 2800.00 appears twice and matches 3000 minus 200,
        // alongside 250.00 INSS and 224.00 FGTS.
        assertEquals("3000.00 200.00 250.00 2800.00 2800.00 224.00", rubricas(s1200.get(0)));
        List<HashMap> s1210 = (List) SERVICE.execute(r, FIND_MOVIMENTOS_S_1020);
        // For S-1210 the 50.00 IRRF is paired with 2550.00, which equals 2800 minus the 250.00
        // INSS.
        assertEquals("50.00 2550.00", rubricas(s1210.get(0)));

        // A second company with a type 2 collaborator is queried while the first company's
        // empresaRh is still in the context; the lookup must throw, and fail() covers the case
        // where it returns.
        Empresa outra = matriz();
        folha(outra, 2);
        try {
            SERVICE.execute(r.setAttribute("grupoEmpresa", outra.getEmpresaDados().getGrupoEmpresa()), FIND_MOVIMENTOS_S_1010);
            fail();
        } catch (ExceptionService e) {
            // The exact message is asserted, so any change to the service's text breaks this test.
            assertEquals("Eventos de Base de Impostos não foram informados na Empresa Rh", e.getMessage());
        }
    }

    @Test
    public void oFechamentoGeraOsEventosQueARetificacaoEAExclusaoApontam() throws Exception {
        Empresa empresa = matriz();
        MovimentoFolha mov = folha(empresa, 0);
        EsocFechamentoFolha fech = new EsocFechamentoFolha();
        fech.setPeriodoApuracao(DateUtil.strToDate("01/03/2024"));
        fech.setGerarInformacoesComplementares((short) 1);
        EsocS1010 s1010 = new EsocS1010();
        s1010.setEsocFechamentoFolha(fech);
        s1010.setColaborador(mov.getColaborador());
        // Kept in a variable because the same item is moved to a new, unsent closing at the end.
        final EsocItemS1010 item = new EsocItemS1010();
        item.setS1010(s1010);
        item.setMovimentoFolha(mov);
        s1010.getItensS1010().add(item);
        fech.getEsocS1010().add(s1010);
        ESocS1020 s1020 = new ESocS1020();
        s1020.setEsocFechamento(fech);
        s1020.setColaborador(mov.getColaborador());
        fech.getEsocS1020().add(s1020);
        FolhaComplementarPeriodo complementar = new FolhaComplementarPeriodo();
        // The save returns the persisted closing, which replaces fech so that later steps use the
        // stored S-1010 and S-1020 rows.
        fech = (EsocFechamentoFolha) SERVICE.execute(CoreRequestContext.newInstance().setAttribute("vo", fech)
                .setAttribute("folhasComplementares", Arrays.asList(complementar)), SALVAR_ESOC_FECHAMENTO_FOLHA);
        // Event generation yields an S-1200 for the S-1010, an S-1210 for the S-1020 and an S-1280
        // for the closing, each read at index 1.
        SERVICE.execute(request(empresa, fech), SALVAR_EVENTOS_ESOCIAL_FECHAMENTO);
        s1010 = fech.getEsocS1010().get(0);
        List<EsocPreEvento> pre = preEventos("esocS1200", s1010);
        assertEquals(ConstantsESocial.REGISTRO_1200, pre.get(1).getTipoEventoEsocial().getIdentificador());
        assertEquals(ConstantsESocial.REGISTRO_1210, preEventos("esocS1210", fech.getEsocS1020().get(0)).get(1).getTipoEventoEsocial().getIdentificador());
        assertEquals(ConstantsESocial.REGISTRO_1280, preEventos("esocFechamentoFolha", fech).get(1).getTipoEventoEsocial().getIdentificador());

        // The S-1200 is marked sent with receipt 1.1.77, which the exclusion is then expected to
        // copy; enviado is effectively final, so the query lambda can use it.
        EsocPreEvento enviado = transmitido(pre.get(1), "1.1.77");
        SERVICE.execute(CoreRequestContext.newInstance().setAttribute("vo", recarregar(fech)), GERAR_EXCLUSAO_EVENTO_1200);
        // uniqueResult expects at most one exclusion for the sent event and throws if the query
        // matches more than one.
        ExclusaoEventosEsocial exclusao = (ExclusaoEventosEsocial) emTransacao(() -> CoreBdUtil.getInstance().getSession()
                .createQuery("from ExclusaoEventosEsocial e where e.esocEventoAExcluir = :ev").setParameter("ev", enviado.getEsocEvento()).uniqueResult());
        assertEquals("1.1.77 " + mov.getColaborador().getIdentificador(), exclusao.getNumeroRecibo() + " " + exclusao.getColaborador().getIdentificador());
        // The exclusion record gets its own two pre-events.
        assertEquals(2, preEventos("exclusaoEventos", exclusao).size());
        // The S-1210 exclusion is looked up below by this receipt alone.
        String recibo = "1.1." + novoCodigo();
        transmitido(preEventos("esocS1210", fech.getEsocS1020().get(0)).get(1), recibo);
        SERVICE.execute(CoreRequestContext.newInstance().setAttribute("vo", recarregar(fech)), GERAR_EXCLUSAO_EVENTO_1210);
        assertEquals(mov.getColaborador().getIdentificador(), ((ExclusaoEventosEsocial) emTransacao(() -> CoreBdUtil.getInstance().getSession()
                .createQuery("from ExclusaoEventosEsocial e where e.numeroRecibo = :r").setParameter("r", recibo).uniqueResult())).getColaborador().getIdentificador());

        // Retifying the S-1200 adds a third pre-event for the S-1010 that points back to receipt
        // 1.1.77.
        CoreServiceFactory.getServiceSaneamentoColaboradorEsocial().execute(request(empresa, recarregar(fech))
                .setAttribute("tipoEvento", ConstantsESocial.EVENTO_PRODUCAO).setAttribute("tipoRet", ConstantsESocial.REGISTRO_1200)
                .setAttribute("empresaRh", empresaRh(empresa)), ServiceSaneamentoColaboradorEsocial.GERAR_EVENTO_RETIFICACAO);
        assertEquals("1.1.77", preEventos("esocS1200", s1010).get(2).getNumeroReciboRetificado());
        // The movement holds six S-1200 rubrics, matching the six values checked in the first
        // test.
        assertEquals(6, recarregar(mov).getRubricas1200().size());

        // A second closing that is never transmitted, with S-1200 generation on and S-1210 off.
        EsocFechamentoFolha naoEnviado = new EsocFechamentoFolha();
        naoEnviado.setGerarEventos1200((short) 1);
        naoEnviado.setGerarEventos1210((short) 0);
        s1010 = new EsocS1010();
        s1010.setEsocFechamentoFolha(naoEnviado);
        // Reassigning item moves the existing movement link under the new S-1010, so deleting this
        // closing affects the same movement.
        item.setS1010(s1010);
        s1010.getItensS1010().add(item);
        naoEnviado.getEsocS1010().add(s1010);
        fech = recarregar(save(naoEnviado));
        SERVICE.execute(CoreRequestContext.newInstance().setAttribute("vo", fech), EXCLUSAO_FECHAMENTO_FOLHA_ESOC);
        // After deletion, recarregar returns null for the closing, and the movement has no S-1200
        // rubrics left.
        assertNull(recarregar(fech));
        assertEquals(0, recarregar(mov).getRubricas1200().size());
    }
}
