/*
 * Runs the jobs of ServiceESocialAux against a saved head office. The jobs create the table
 * pre-events for each kind of record, read the returned INSS, IRRF, FGTS and 5011 values, find the
 * payroll headers behind a payroll movement and the labour pre-events of a colaborador, and delete
 * what was not sent. run turns name-value pairs into a request, enviado makes a pre-event that is
 * already accepted, and assertTipo checks the pair of pre-events a record gets.
 */
package selverio.service.impl.esocial;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ESocS1020;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.EsocCadastroEstabelcimento;
import com.touchcomp.basementor.model.vo.EsocCadastroHorario;
import com.touchcomp.basementor.model.vo.EsocCadastroLotacaoTributaria;
import com.touchcomp.basementor.model.vo.EsocCodigoRecolhimento;
import com.touchcomp.basementor.model.vo.EsocEstabelecimentos5011;
import com.touchcomp.basementor.model.vo.EsocEvento;
import com.touchcomp.basementor.model.vo.EsocItemS1010;
import com.touchcomp.basementor.model.vo.EsocItemS1020;
import com.touchcomp.basementor.model.vo.EsocLotacaoTributaria5011;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.EsocS1010;
import com.touchcomp.basementor.model.vo.EsocTipoJornada;
import com.touchcomp.basementor.model.vo.EsocValores5011;
import com.touchcomp.basementor.model.vo.EsocValoresContSociaisDevidas;
import com.touchcomp.basementor.model.vo.EsocValoresFgtsColaborador;
import com.touchcomp.basementor.model.vo.EsocValoresInssColaborador;
import com.touchcomp.basementor.model.vo.EsocValoresIrrfColaborador;
import com.touchcomp.basementor.model.vo.EsocValoresOutrasEntidades;
import com.touchcomp.basementor.model.vo.Evento;
import com.touchcomp.basementor.model.vo.Funcao;
import com.touchcomp.basementor.model.vo.HorarioTrabalho;
import com.touchcomp.basementor.model.vo.InfoHorarioTrabalho;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.OpcoesESocial;
import com.touchcomp.basementor.model.vo.RegistroAdmissaoPreLiminar;
import com.touchcomp.basementor.model.vo.TabelaProcessosEsoc;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementor.model.vo.TipoEventoEsocial;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static selverio.service.impl.esocial.EsocTestData.*;
import static selverio.service.impl.esocial.ServiceESocialAux.*;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceESocialAuxTest {

    /**
     * Obtained once from the factory when the class loads, and every test calls execute on it.
     */
    private static final ServiceESocialAux SERVICE = CoreServiceFactory.getServiceESocialAux();
    /**
     * Used both as the eSocial start date in the options and as the period of the returned values.
     */
    private static final Date INICIO = DateUtil.strToDate("01/03/2024");

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * attrs alternates attribute name and value, so it needs an even length with a String at each
     * even index. Otherwise the cast or the i + 1 index fails.
     */
    private static Object run(String job, Object... attrs) throws Exception {
        CoreRequestContext r = CoreRequestContext.newInstance();
        for (int i = 0; i < attrs.length; i += 2) {
            r.setAttribute((String) attrs[i], attrs[i + 1]);
        }
        return SERVICE.execute(r, job);
    }

    /**
     * Each call saves a new production pre-event with event type 26 and marks it accepted under
     * recibo. Passing one receipt in retificado makes it a rectification (flag 1) of that receipt;
     * passing none leaves flag 0 and no rectified receipt.
     */
    private static EsocPreEvento enviado(Empresa empresa, String recibo, Object... retificado) throws Exception {
        EsocPreEvento pre = new EsocPreEvento();
        pre.setEmpresa(empresa);
        pre.setEventoProdRestritaProducao(ConstantsESocial.EVENTO_PRODUCAO);
        pre.setTipoEventoEsocial((TipoEventoEsocial) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(TipoEventoEsocial.class), 26L));
        pre.setEventoRetificacao((short) retificado.length);
        pre.setNumeroReciboRetificado(retificado.length > 0 ? (String) retificado[0] : null);
        return transmitido(pre, recibo);
    }

    /**
     * Each record is expected to get exactly two pre-events, and only the event type of the first
     * is checked.
     */
    private static void assertTipo(String origem, Object vo, long tipo) {
        List<EsocPreEvento> pre = preEventos(origem, vo);
        assertEquals(2, pre.size());
        assertEquals(tipo, (long) pre.get(0).getTipoEventoEsocial().getIdentificador());
    }

    @Test
    public void criaOsEventosDeCadaTabela() throws Exception {
        Empresa empresa = matriz();
        // Holds the request attributes in one array; the record at index 5 is swapped before each
        // run.
        Object[] base = {"usuario", usuario(), "empresa", empresa, "vo", null};
        EmpresaRh rh = new EmpresaRh();
        rh.setEmpresa(empresa);
        OpcoesESocial opcoes = new OpcoesESocial();
        opcoes.setEmpresaRh(save(rh));
        opcoes.setDataInicio(INICIO);
        base[5] = save(opcoes);
        run(CRIAR_OBJETO_E_SOCIAL, base);
        // The options produce pre-events on their EmpresaRh, and the second one carries the
        // options' start date as its start of validity.
        assertEquals("01/03/2024", DateUtil.dateToStr(preEventos("empresaRH", opcoes.getEmpresaRh()).get(1).getDataInicioVal()));

        TipoCalculoEvento tp = evento((short) 0, null);
        tp.setAtivo((short) 1);
        // The type is added to its Evento's list before saving, so the Evento is the record passed
        // to the job.
        tp.getEvento().getTipoCalculoEvento().add(tp);
        base[5] = save(tp.getEvento());
        run(CRIAR_OBJETO_E_SOCIAL, base);
        // Takes the type from the Evento that save returned, which is the instance the job worked
        // on.
        tp = ((Evento) base[5]).getTipoCalculoEvento().get(0);
        assertTipo("tipoCalculo", tp, 3);
        // After the type is deactivated and the job runs again, the test expects the pre-event at
        // index 1 to carry desativarEnvio 1.
        tp.setAtivo((short) 0);
        run(CRIAR_OBJETO_E_SOCIAL, base);
        assertEquals((short) 1, (short) preEventos("tipoCalculo", tp).get(1).getDesativarEnvio());

        EsocCadastroEstabelcimento est = new EsocCadastroEstabelcimento();
        est.setEmpresa(empresa);
        EsocCadastroLotacaoTributaria lot = new EsocCadastroLotacaoTributaria();
        lot.setEmpresa(empresa);
        Funcao funcao = new Funcao();
        funcao.setAtivo((short) 1);
        TabelaProcessosEsoc processo = new TabelaProcessosEsoc();
        RegistroAdmissaoPreLiminar preliminar = new RegistroAdmissaoPreLiminar();
        // Each row holds the record, the EsocPreEvento property that points to it, and the event
        // type expected on its first pre-event. The property names are used exactly as spelled in
        // the entity.
        Object[][] casos = {{est, "estabelecimento", 2}, {lot, "lotacaoTrbutaria", 4}, {funcao, "funcao", 5}, {processo, "tabelaProcesso", 10},
            {preliminar, "admissaoPreliminar", 15}};
        for (Object[] caso : casos) {
            base[5] = save(caso[0]);
            run(CRIAR_OBJETO_E_SOCIAL, base);
            assertTipo((String) caso[1], base[5], (int) caso[2]);
        }

        InfoHorarioTrabalho info = new InfoHorarioTrabalho();
        // With informarCodigoEsocial 0, the test expects the job to fill codigoEsocial with the
        // schedule's own identifier. The pre-events point to the InfoHorarioTrabalho, not to the
        // HorarioTrabalho passed in.
        info.setInformarCodigoEsocial((short) 0);
        EsocTipoJornada jornada = new EsocTipoJornada();
        jornada.setCodigo("2");
        EsocCadastroHorario cadastro = new EsocCadastroHorario();
        cadastro.setAtivo((short) 1);
        cadastro.setTipoJornada(save(jornada));
        cadastro.setInfoHorario(info = save(info));
        HorarioTrabalho horario = new HorarioTrabalho();
        horario.setEsocCadastroHorario(save(cadastro));
        base[5] = save(horario);
        run(CRIAR_OBJETO_E_SOCIAL, base);
        assertTipo("infoHorario", info, 8);
        assertEquals(info.getIdentificador().toString(), recarregar(info).getCodigoEsocial());

        // A record of a kind the job does not handle makes it return null.
        base[5] = "outro";
        assertNull(run(CRIAR_OBJETO_E_SOCIAL, base));
    }

    @Test
    public void osValoresRetornadosDeixamDeForaOsRetificados() throws Exception {
        Empresa empresa = matriz();
        // The INSS, IRRF and FGTS values each hang on the event of their own accepted pre-event
        // (receipts R1, R2 and R3) in March 2024.
        EsocValoresInssColaborador inss = new EsocValoresInssColaborador();
        inss.setPeriodoApuracao(INICIO);
        inss.setEsocEvento(enviado(empresa, "R1").getEsocEvento());
        save(inss);
        EsocValoresIrrfColaborador irrf = new EsocValoresIrrfColaborador();
        irrf.setPeriodoApuracao(INICIO);
        irrf.setEsocEvento(enviado(empresa, "R2").getEsocEvento());
        save(irrf);
        EsocValoresFgtsColaborador fgts = new EsocValoresFgtsColaborador();
        fgts.setPeriodoApuracao(INICIO);
        fgts.setEsocEvento(enviado(empresa, "R3").getEsocEvento());
        save(fgts);
        // The filter covers March 2024, the company's group and production events, so each search
        // should find just its one row.
        Object[] filtro = {"periodoInicial", INICIO, "periodoFinal", DateUtil.strToDate("31/03/2024"), "grupoEmpresa",
            empresa.getEmpresaDados().getGrupoEmpresa(), "tipo", ConstantsESocial.EVENTO_PRODUCAO};
        assertEquals(1, ((List) run(BUSCAR_VALORES_INSS_ESOCIAL, filtro)).size());
        assertEquals(1, ((List) run(BUSCAR_VALORES_IRRF_ESOCIAL, filtro)).size());
        assertEquals(1, ((List) run(BUSCAR_VALORES_FGTS_ESOCIAL, filtro)).size());
        // A later accepted pre-event that rectifies R1 marks the INSS row as rectified, and the
        // search then leaves it out.
        enviado(empresa, "R4", "R1");
        assertTrue(((List) run(BUSCAR_VALORES_INSS_ESOCIAL, filtro)).isEmpty());

        // A fresh code is used as receita code, CNPJ and lotacao code. The job can then resolve
        // the saved recolhimento, the filial's estabelecimento and the lotacao, while rows from
        // other runs do not match.
        String codigo = String.valueOf(novoCodigo());
        EsocCodigoRecolhimento recolhimento = new EsocCodigoRecolhimento();
        recolhimento.setCodigo(codigo);
        recolhimento = save(recolhimento);
        EsocCadastroEstabelcimento est = new EsocCadastroEstabelcimento();
        // The filial's Pessoa is made with the same code that est5011 later carries as its CNPJ.
        Empresa filial = new Empresa();
        filial.setPessoa(pessoa("Filial", codigo));
        est.setEmpresa(save(filial));
        est = save(est);
        EsocCadastroLotacaoTributaria lot = new EsocCadastroLotacaoTributaria();
        lot.setCodigo(codigo);
        lot = save(lot);
        EsocValores5011 v = new EsocValores5011();
        v.setPeriodoApuracao(INICIO);
        v.setEsocEvento(enviado(empresa, "R5").getEsocEvento());
        EsocValoresOutrasEntidades outras = new EsocValoresOutrasEntidades();
        outras.setEsocValores5011(v);
        outras.setCodigoReceita(codigo);
        v.getEsocValoresOutrasEntidades().add(outras);
        EsocEstabelecimentos5011 est5011 = new EsocEstabelecimentos5011();
        est5011.setEsocValores5011(v);
        est5011.setNumeroCnpj(codigo);
        EsocValoresContSociaisDevidas devida = new EsocValoresContSociaisDevidas();
        devida.setEstabelecimento5011(est5011);
        devida.setCodigoReceita(codigo);
        est5011.getValoresDevidos().add(devida);
        EsocLotacaoTributaria5011 lot5011 = new EsocLotacaoTributaria5011();
        lot5011.setEstabelecimento5011(est5011);
        lot5011.setCodigo(codigo);
        est5011.getLotacoes().add(lot5011);
        v.getEstabelecimentos().add(est5011);
        // Only v is saved, with every child linked both ways; the test then expects the children
        // back from the job.
        save(v);
        // The job returns one EsocValores5011 for the filter, with each child tied to its matching
        // record.
        v = (EsocValores5011) run(BUSCAR_VALORES_EVENTO_5011, filtro);
        est5011 = v.getEstabelecimentos().get(0);
        // Both receita codes resolve to the same recolhimento, the CNPJ resolves to est, and the
        // lotacao code resolves to lot.
        assertEquals(Arrays.asList(recolhimento.getIdentificador(), recolhimento.getIdentificador(), est.getIdentificador(), lot.getIdentificador()),
                Arrays.asList(v.getEsocValoresOutrasEntidades().get(0).getEsocCodigoRecolhimento().getIdentificador(),
                        est5011.getValoresDevidos().get(0).getEsocCodigoRecolhimento().getIdentificador(),
                        est5011.getEstabelecimento().getIdentificador(), est5011.getLotacoes().get(0).getLotacaoTributaria().getIdentificador()));
    }

    @Test
    public void achaOsEventosDaFolhaEAsMovimentacoesEnviadas() throws Exception {
        Empresa empresa = matriz();
        MovimentoFolha mov = save(new MovimentoFolha());
        // One movimento folha appears in an S1010 item and in an S1020 item. Each rectification
        // job, given only mov, returns the header whose item holds it.
        EsocS1010 s1010 = new EsocS1010();
        EsocItemS1010 item = new EsocItemS1010();
        item.setS1010(s1010);
        item.setMovimentoFolha(mov);
        s1010.getItensS1010().add(item);
        s1010 = save(s1010);
        ESocS1020 s1020 = new ESocS1020();
        EsocItemS1020 item1020 = new EsocItemS1020();
        item1020.setEsocS1020(s1020);
        item1020.setMovimentoFolha(mov);
        s1020.getItensS1020().add(item1020);
        s1020 = save(s1020);
        assertEquals(s1010.getIdentificador(), ((EsocS1010) run(RETIFICAR_EVENTO_1200, "mov", mov)).getIdentificador());
        assertEquals(s1020.getIdentificador(), ((ESocS1020) run(RETIFICAR_EVENTO_1210, "mov", mov)).getIdentificador());

        // The pre-event is accepted first and then tied to the colaborador, and the search returns
        // that single pre-event.
        Colaborador c = colaborador(empresa, 0, "02/01/2024");
        EsocPreEvento pre = enviado(empresa, "R6");
        pre.setColaborador(c);
        pre = save(pre);
        assertEquals(Arrays.asList(pre.getIdentificador()), ((List<EsocPreEvento>) run(FIND_BUSCAR_MOV_TRABALHISTAS, "colaborador", c))
                .stream().map(EsocPreEvento::getIdentificador).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void excluiOsRegistrosNaoEnviadosComSeusEventos() throws Exception {
        Empresa empresa = matriz();
        // An accepted pre-event that is then moved to the test environment.
        EsocPreEvento teste = enviado(empresa, "R7");
        teste.setEventoProdRestritaProducao(ConstantsESocial.EVENTO_PRODUCAO_TESTE);
        teste = save(teste);
        // Deleting the test-environment data drops its EsocEvento and leaves the pre-event without
        // one. The in-memory teste still holds the old event, which supplies the identifier for
        // the second check.
        run(EXCLUIR_BASE_TESTE_E_SOCIAL, "empresa", empresa);
        assertNull(recarregar(teste).getEsocEvento());
        assertNull(CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(EsocEvento.class), teste.getEsocEvento().getIdentificador()));

        EsocCadastroEstabelcimento est = new EsocCadastroEstabelcimento();
        est.setEmpresa(empresa);
        EsocCadastroLotacaoTributaria lot = new EsocCadastroLotacaoTributaria();
        lot.setEmpresa(empresa);
        TipoCalculoEvento tp = evento((short) 0, null);
        tp.setAtivo((short) 1);
        tp.getEvento().getTipoCalculoEvento().add(tp);
        // Each row pairs a saved record with the job that deletes it when nothing was sent. The
        // job gets the record re-read after its pre-events are made, and the record is then
        // expected to be gone.
        Object[][] casos = {{save(est), EXCLUIR_ESTABELECIMENTO_NAO_ENVIADO}, {save(lot), EXCLUIR_LOTACAO_NAO_ENVIADO}, {save(tp.getEvento()), EXCLUIR_RUBRICA_NAO_ENVIADO}};
        for (Object[] caso : casos) {
            run(CRIAR_OBJETO_E_SOCIAL, "vo", caso[0], "usuario", usuario(), "empresa", empresa);
            run((String) caso[1], "vo", recarregar(caso[0]));
            assertNull(recarregar(caso[0]));
        }
        // Last, the pre-event itself is removed by its own job.
        run(EXCLUIR_PRE_EVENTO, "esocPreEvento", teste);
        assertNull(recarregar(teste));
    }
}
