/*
 * Exercises the jobs of ServiceSaneamentoColaboradorEsocial that turn colaborador records into
 * eSocial pre-events: clean-up entries, register and contract changes, medical leave, notice,
 * holidays, exclusion, contingency payment, leave, rectification and transfer. Each job runs
 * through request from EsocTestData. assertPar checks the pair of pre-events a record gets, test
 * environment first, with its event type and start date. Rectification tests first mark a
 * production pre-event as accepted with transmitido.
 */
package selverio.service.impl.esocial;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.AfastamentoColaborador;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ColaboradorSalario;
import com.touchcomp.basementor.model.vo.EmissaoAvisoTrabalhado;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.EsocSolicitacaoPagamentoContigencia;
import com.touchcomp.basementor.model.vo.ExclusaoEventosEsocial;
import com.touchcomp.basementor.model.vo.FeriasColaborador;
import com.touchcomp.basementor.model.vo.ItemSaneamentoDadosColaborador;
import com.touchcomp.basementor.model.vo.LancamentoAtestado;
import com.touchcomp.basementor.model.vo.Recisao;
import com.touchcomp.basementor.model.vo.SaneamentoDadosColaborador;
import com.touchcomp.basementor.model.vo.TerminoTrabalhadorSemVinculo;
import com.touchcomp.basementor.model.vo.TipoEventoEsocial;
import com.touchcomp.basementor.model.vo.TransferenciaColaborador;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static selverio.service.impl.esocial.EsocTestData.*;
import static selverio.service.impl.esocial.ServiceSaneamentoColaboradorEsocial.*;
import static selverio.service.impl.rh.RhTestData.save;

public class ServiceSaneamentoColaboradorEsocialTest {

    /**
     * Obtained once from the factory and shared by every test.
     */
    private static final ServiceSaneamentoColaboradorEsocial SERVICE = CoreServiceFactory.getServiceSaneamentoColaboradorEsocial();

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Both pre-events (test environment, then production) of the record hold the event type and
     * the date the event is valid from.
     */
    private static List<EsocPreEvento> assertPar(String origem, Object vo, Long tipo, String inicio) {
        // Results come ordered by identifier, so index 0 and index 1 follow creation order.
        List<EsocPreEvento> pre = preEventos(origem, vo);
        assertEquals(2, pre.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(tipo, pre.get(i).getTipoEventoEsocial().getIdentificador());
            assertEquals(i == 0 ? ConstantsESocial.EVENTO_PRODUCAO_TESTE : ConstantsESocial.EVENTO_PRODUCAO, pre.get(i).getEventoProdRestritaProducao());
            assertEquals(inicio, DateUtil.dateToStr(pre.get(i).getDataInicioVal()));
        }
        return pre;
    }

    /**
     * Builds an unsaved clean-up with its event type looked up by primary key and one item marked
     * released with flag 1. The job returns it saved.
     */
    private static SaneamentoDadosColaborador saneamento(Long tipo, ItemSaneamentoDadosColaborador item) throws Exception {
        SaneamentoDadosColaborador s = new SaneamentoDadosColaborador();
        s.setTipoEvento((TipoEventoEsocial) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(TipoEventoEsocial.class), tipo));
        item.setLiberado((short) 1);
        s.getItemSaneamento().add(item);
        return s;
    }

    @Test
    public void oSaneamentoAdmiteOsLiberadosEDesligaAsRescisoes() throws Exception {
        Empresa empresa = matriz();
        Colaborador c = colaborador(empresa, 0, "02/01/2024");
        ItemSaneamentoDadosColaborador item = new ItemSaneamentoDadosColaborador();
        item.setColaborador(c);
        // Admission data for a colaborador of tipo 0 yields the 2200 pair, dated from the
        // admission on 02/01/2024.
        SaneamentoDadosColaborador salvo = (SaneamentoDadosColaborador) SERVICE.execute(request(empresa, saneamento(ConstantsESocial.REGISTRO_2200, item)),
                SALVAR_SANEAMENTO_DADOS_COLABORADOR);
        assertEquals(c, salvo.getItemSaneamento().get(0).getColaborador());
        assertPar("colaborador", c, ConstantsESocial.REGISTRO_2200, "02/01/2024");

        // A colaborador of tipo 7 sent under the 2200 clean-up gets the 2300 pair instead, dated
        // from its own admission.
        Colaborador socio = colaborador(empresa, 7, "05/02/2024");
        item = new ItemSaneamentoDadosColaborador();
        item.setColaborador(socio);
        SERVICE.execute(request(empresa, saneamento(ConstantsESocial.REGISTRO_2200, item)), SALVAR_SANEAMENTO_DADOS_COLABORADOR);
        assertPar("colaborador", socio, ConstantsESocial.REGISTRO_2300, "05/02/2024");

        // A rescisao item, carrying only the rescisao, yields the 2299 pair dated from its
        // dataAfastamento.
        Recisao r = new Recisao();
        r.setColaborador(c);
        r.setDataAfastamento(DateUtil.strToDate("30/04/2024"));
        r = save(r);
        item = new ItemSaneamentoDadosColaborador();
        item.setRecisao(r);
        SERVICE.execute(request(empresa, saneamento(ConstantsESocial.REGISTRO_2299, item)), SALVAR_SANEAMENTO_DADOS_COLABORADOR);
        assertPar("recisao", r, ConstantsESocial.REGISTRO_2299, "30/04/2024");

        // A termino item yields the 2399 pair dated from dataTermino.
        TerminoTrabalhadorSemVinculo t = new TerminoTrabalhadorSemVinculo();
        t.setDataTermino(DateUtil.strToDate("31/05/2024"));
        t = save(t);
        item = new ItemSaneamentoDadosColaborador();
        item.setTermino(t);
        SERVICE.execute(request(empresa, saneamento(ConstantsESocial.REGISTRO_2399, item)), SALVAR_SANEAMENTO_DADOS_COLABORADOR);
        assertPar("terminoTrabalhadorSemVinculo", t, ConstantsESocial.REGISTRO_2399, "31/05/2024");
    }

    @Test
    public void aAlteracaoCadastralEsperaOReciboEARetificacaoApontaOEventoQueCorrige() throws Exception {
        Empresa empresa = matriz();
        Colaborador c = colaborador(empresa, 0, "02/01/2024");
        // The change date 10/03/2024 becomes the start date of both pre-events. r is reused, so
        // later calls keep that date.
        CoreRequestContext r = request(empresa, c).setAttribute("dataAlteracao", DateUtil.strToDate("10/03/2024"));
        SERVICE.execute(r, GERAR_EVENTO_ALTERACAO_CADASTRAL_2205);
        List<EsocPreEvento> pre = assertPar("colaborador", c, ConstantsESocial.REGISTRO_2205, "10/03/2024");
        // A second 2205 while the production pre-event has no accepted event must fail with this
        // message.
        try {
            SERVICE.execute(r.setAttribute("vo", recarregar(c)), GERAR_EVENTO_ALTERACAO_CADASTRAL_2205);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Ultimo Evento ainda não autorizado", e.getMessage());
        }
        // Accepting the production pre-event under a receipt lets the rectification go ahead.
        transmitido(pre.get(1), "1.1.0000000000000000001");
        r.setAttribute("vo", recarregar(c)).setAttribute("tipoEvento", ConstantsESocial.EVENTO_PRODUCAO).setAttribute("tipoRet", ConstantsESocial.REGISTRO_2205);
        SERVICE.execute(r, GERAR_EVENTO_RETIFICACAO);
        // Only one pre-event is added, at index 2. It points back to the corrected pre-event,
        // which points forward to it, and carries that receipt with rectification flag 1.
        EsocPreEvento ret = preEventos("colaborador", c).get(2);
        assertEquals(pre.get(1).getIdentificador(), ret.getEventoAnterior().getIdentificador());
        assertEquals(ret.getIdentificador(), recarregar(pre.get(1)).getEventoPosterior().getIdentificador());
        assertEquals("1.1.0000000000000000001", ret.getNumeroReciboRetificado());
        assertEquals((short) 1, (short) ret.getEventoRetificacao());

        // A rectification of the admission finds no S-2200 to amend.
        SERVICE.execute(r.setAttribute("tipoRet", ConstantsESocial.REGISTRO_2200), GERAR_EVENTO_RETIFICACAO);
        assertEquals(3, preEventos("colaborador", c).size());
    }

    @Test
    public void asAlteracoesContratuaisLevamOSalarioEmVigor() throws Exception {
        Empresa empresa = matriz();
        Colaborador c = colaborador(empresa, 0, "02/01/2024");
        // The 2206 change needs a salary in force on the change date, 01/06/2024.
        CoreRequestContext r = request(empresa, c).setAttribute("dataAlteracao", DateUtil.strToDate("01/06/2024"));
        // With no ColaboradorSalario, the job fails with a message naming the colaborador.
        try {
            SERVICE.execute(r, GERAR_EVENTO_ALTERACAO_CONTRATO_2206);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Salario para o Colaborador: " + c.getPessoa().getNome() + " invalido.", e.getMessage());
        }
        ColaboradorSalario s = new ColaboradorSalario();
        s.setColaborador(c);
        s.setPeriodo(DateUtil.strToDate("01/01/2024"));
        s.setValorSalario(3500.0);
        save(s);
        SERVICE.execute(r, GERAR_EVENTO_ALTERACAO_CONTRATO_2206);
        // The salary from 01/01/2024 is in force on 01/06/2024, so the production pre-event
        // carries its 3500.
        assertEquals(3500.0, assertPar("colaborador", c, ConstantsESocial.REGISTRO_2206, "01/06/2024").get(1).getSalarioColaborador(), 0);
        Colaborador autonomo = colaborador(empresa, 1, "02/01/2024");
        // Clearing the identifier lets the same object be saved again as the autonomo's salary.
        // The colaborador of tipo 1 then gets the 2306 pair, dated 01/06/2024 through r.
        s.setIdentificador(null);
        s.setColaborador(autonomo);
        save(s);
        SERVICE.execute(r.setAttribute("vo", autonomo), GERAR_EVENTO_ALTERACAO_CONTRATO_2306);
        assertPar("colaborador", autonomo, ConstantsESocial.REGISTRO_2306, "01/06/2024");
    }

    @Test
    public void osEventosDoColaboradorApontamORegistro() throws Exception {
        Empresa empresa = matriz();
        Colaborador c = colaborador(empresa, 0, "02/01/2024");
        // A medical certificate yields the 2230 pair, dated from its dataInicial.
        LancamentoAtestado atestado = new LancamentoAtestado();
        atestado.setColaborador(c);
        atestado.setDataInicial(DateUtil.strToDate("08/04/2024"));
        SERVICE.execute(request(empresa, atestado = save(atestado)), GERAR_EVENTO_ATESTADO);
        assertPar("lancamentoAtestado", atestado, ConstantsESocial.REGISTRO_2230, "08/04/2024");

        // A notice yields the 2250 pair, dated from dataAviso.
        EmissaoAvisoTrabalhado aviso = new EmissaoAvisoTrabalhado();
        aviso.setColaborador(c);
        aviso.setDataAviso(DateUtil.strToDate("15/04/2024"));
        SERVICE.execute(request(empresa, aviso = save(aviso)), GERAR_EVENTO_AVISO_PREVIO);
        assertPar("emissaoAviso", aviso, ConstantsESocial.REGISTRO_2250, "15/04/2024");

        // The holiday record is given no colaborador here. It still yields a pair of type 2230,
        // the same type as the certificate, dated from dataGozoInicial.
        FeriasColaborador ferias = new FeriasColaborador();
        ferias.setDataGozoInicial(DateUtil.strToDate("01/07/2024"));
        SERVICE.execute(request(empresa, ferias = save(ferias)), GERAR_EVENTO_AFASTAMENTO_FERIAS);
        assertPar("feriasColaborador", ferias, ConstantsESocial.REGISTRO_2230, "01/07/2024");

        // Only the type of the production pre-event is checked: 22 for the exclusion and 1295 for
        // the contingency payment.
        ExclusaoEventosEsocial exclusao = save(new ExclusaoEventosEsocial());
        SERVICE.execute(request(empresa, exclusao), GERAR_EVENTO_EXCLUSAO);
        assertEquals(22L, (long) preEventos("exclusaoEventos", exclusao).get(1).getTipoEventoEsocial().getIdentificador());

        EsocSolicitacaoPagamentoContigencia contigencia = save(new EsocSolicitacaoPagamentoContigencia());
        SERVICE.execute(request(empresa, contigencia), GERAR_EVENTO_PAG_CONTIGENCIA);
        assertEquals(ConstantsESocial.REGISTRO_1295, preEventos("esocPagamentoContigencia", contigencia).get(1).getTipoEventoEsocial().getIdentificador());
    }

    @Test
    public void oAfastamentoTemSaidaERetornoRetificadosEmSeparado() throws Exception {
        Empresa empresa = matriz();
        AfastamentoColaborador af = new AfastamentoColaborador();
        af.setColaborador(colaborador(empresa, 0, "02/01/2024"));
        af.setDataAfastamento(DateUtil.strToDate("01/03/2024"));
        af.setDataRetorno(DateUtil.strToDate("20/03/2024"));
        af = save(af);
        // tipo 0 and tipo 1 each make a pair, so indexes 1 and 3 are the production pre-events.
        // The first is dated from dataAfastamento and the second from dataRetorno.
        SERVICE.execute(request(empresa, af).setAttribute("tipo", (short) 0), GERAR_EVENTO_AFASTAMENTO);
        SERVICE.execute(request(empresa, af).setAttribute("tipo", (short) 1), GERAR_EVENTO_AFASTAMENTO);
        List<EsocPreEvento> pre = preEventos("afastamentoColaborador", af);
        assertEquals("01/03/2024 20/03/2024", DateUtil.dateToStr(pre.get(1).getDataInicioVal()) + " " + DateUtil.dateToStr(pre.get(3).getDataInicioVal()));
        // Both production pre-events are accepted with different receipts, so the rectified one
        // can be told apart.
        transmitido(pre.get(1), "1.2.1");
        transmitido(pre.get(3), "1.2.2");
        // tipoRet 1 selects the pre-event of tipo 1. One new pre-event rectifies receipt 1.2.2
        // with tipoAfastamento 1, and the first production pre-event gets no eventoPosterior.
        SERVICE.execute(request(empresa, recarregar(af)).setAttribute("tipoEvento", ConstantsESocial.EVENTO_PRODUCAO).setAttribute("tipoRet", 1L),
                GERAR_EVENTO_RETIFICACAO);
        pre = preEventos("afastamentoColaborador", af);
        assertEquals(5, pre.size());
        assertEquals("1.2.2", pre.get(4).getNumeroReciboRetificado());
        assertEquals((short) 1, (short) pre.get(4).getTipoAfastamento());
        assertNull(pre.get(1).getEventoPosterior());
    }

    @Test
    public void aTransferenciaDesligaNaOrigemEAdmiteNoDestino() throws Exception {
        // Two separate head offices, one as origin and one as destination.
        Empresa origem = matriz();
        Empresa destino = matriz();
        TransferenciaColaborador t = new TransferenciaColaborador();
        t.setColaborador(colaborador(origem, 0, "02/01/2024"));
        t.setEmpresaOrigem(origem);
        t.setEmpresaDestino(destino);
        t.setDataTransferencia(DateUtil.strToDate("01/08/2024"));
        t = save(t);
        // The request carries no company, so the job takes both companies from the transfer.
        SERVICE.execute(request(null, t), GERAR_EVENTO_TRANSFERENCIA);
        List<EsocPreEvento> pre = preEventos("transferenciaColaborador", t);
        // Two pairs are made, with indexes 1 and 3 as the production pre-events. The test expects
        // a 2299 under origem and a 2200 under destino, starting on the transfer date.
        assertEquals(4, pre.size());
        assertEquals(ConstantsESocial.REGISTRO_2299, pre.get(1).getTipoEventoEsocial().getIdentificador());
        assertEquals(origem.getIdentificador(), pre.get(1).getEmpresa().getIdentificador());
        assertEquals(ConstantsESocial.REGISTRO_2200, pre.get(3).getTipoEventoEsocial().getIdentificador());
        assertEquals(destino.getIdentificador(), pre.get(3).getEmpresa().getIdentificador());
        assertEquals("01/08/2024", DateUtil.dateToStr(pre.get(3).getDataInicioVal()));
    }
}
