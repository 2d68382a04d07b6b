/*
 * Drives the job that turns payroll results into payable titles: net holiday and termination
 * payments, their withheld taxes, the monthly payroll taxes and per-event guides. Each scenario
 * saves entities and builds a request with the payment date, company, accounting settings and
 * title defaults. It then runs one find job and flattens the returned items into "type value due"
 * strings through titulos. The accounting settings supply each tax title's due day and payee, and
 * a missing setting or a duplicated guide setting stops generation with ExceptionService. The
 * shared payee and account plans are saved once and reused by both tests.
 */
package selverio.service.impl.rh.integracao;

import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.CalculoInssAberturaPeriodo;
import com.touchcomp.basementor.model.vo.CalculoInssEmpresa;
import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ContaSalarioColaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.FechamentoPeriodo;
import com.touchcomp.basementor.model.vo.FeriasColaborador;
import com.touchcomp.basementor.model.vo.IndicadorNaturezaJuridica;
import com.touchcomp.basementor.model.vo.InstituicaoValores;
import com.touchcomp.basementor.model.vo.ItemEventoGuiaFolha;
import com.touchcomp.basementor.model.vo.ItemOutrosTitulosFolha;
import com.touchcomp.basementor.model.vo.ItemRemessaFolhaCnab;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.ParametrizacaoGuiaEventoFolha;
import com.touchcomp.basementor.model.vo.PeriodoAqFeriasColab;
import com.touchcomp.basementor.model.vo.PeriodoFerias;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;
import com.touchcomp.basementor.model.vo.Recisao;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementor.model.vo.TipoDoc;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.ArrayList;
import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.titulo.ServiceTituloTest;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceGeracaoOutrosTitulosFolhaTest {

    /**
     * Payee of every tax, guide and GRRF title in these scenarios, created once with a fixed
     * document number.
     */
    private static Pessoa receita;
    /**
     * Account plans reused by every setting that requires one; they are empty entities, saved only
     * so that the references resolve.
     */
    private static PlanoConta plano;
    private static PlanoContaGerencial gerencial;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        receita = pessoa("Receita Federal", "00394460000141");
        plano = save(new PlanoConta());
        gerencial = save(new PlanoContaGerencial());
    }

    /**
     * Each title as type, value and due date.
     */
    private static List<String> titulos(CoreRequestContext request, String job) throws ExceptionService {
        List<String> ret = new ArrayList<>();
        // The job returns a raw list of ItemOutrosTitulosFolha, each carrying its title type code
        // and the generated Titulo. The expected strings show the value formatted with two
        // decimals by valores.
        for (Object o : (List) CoreServiceFactory.getServiceGeracaoOutrosTitulosFolha().execute(request, job)) {
            Titulo t = ((ItemOutrosTitulosFolha) o).getTitulo();
            ret.add(((ItemOutrosTitulosFolha) o).getTipoTituloFolha() + " " + valores(t.getValor()) + " " + DateUtil.dateToStr(t.getDataVencimento()));
        }
        return ret;
    }

    /**
     * A company's payroll of March 2024 paid on 05/04, in a closed INSS calculation, with one
     * movement of these values and events.
     */
    private static MovimentoFolha folhaFechada(Empresa empresa, Object... eventoValor) throws Exception {
        // Calculation type 0 with competence March 2024; the payment date is the same 05/04/2024
        // that the tests pass as dataPagamento.
        AberturaPeriodo ab = abertura(empresa, "01/03/2024", tipoCalculo((short) 0));
        ab.setDataPagamento(DateUtil.strToDate("05/04/2024"));
        MovimentoFolha mov = movimento(colaborador(empresa, "Folha Fechada", "01/01/2020"), save(ab), eventoValor);
        // Tax amounts that the tax job turns into titles: FGTS 160, IRRF 90 and PIS 20. The
        // holiday and 13th-salary parts are zeroed, so they add nothing to the 160 and 90 seen in
        // the expected output.
        mov.setVrFgtsSalario(160.0);
        mov.setVrFgtsFerias(0.0);
        mov.setVrFgts13Sal(0.0);
        mov.setVrIrrfSalario(90.0);
        mov.setVrIrrf13Sal(0.0);
        mov.setValorPis(20.0);
        // GPS 700 and DARF 250 sit on the company INSS calculation. It is linked to the opening
        // period through CalculoInssAberturaPeriodo and attached to a closing record before the
        // movement is saved.
        CalculoInssEmpresa inss = new CalculoInssEmpresa();
        inss.setEmpresa(empresa);
        inss.setGps(700.0);
        inss.setValorDarf(250.0);
        CalculoInssAberturaPeriodo cab = new CalculoInssAberturaPeriodo();
        cab.setCalculoInss(inss);
        cab.setAberturaPeriodo(ab);
        inss.getAberturasPeriodo().add(cab);
        FechamentoPeriodo fechamento = new FechamentoPeriodo();
        fechamento.setCalculoInss(save(inss));
        save(fechamento);
        // The movement is saved last, once its period and the INSS calculation it belongs to
        // already exist.
        return save(mov);
    }

    /**
     * Guide setting for one event: payee, due day 15, both account plans and a single item tying
     * the setting to the event. Calling this twice for the same event creates two settings, which
     * the guide job rejects.
     */
    private static ParametrizacaoGuiaEventoFolha guia(TipoCalculoEvento evento) throws Exception {
        ParametrizacaoGuiaEventoFolha p = new ParametrizacaoGuiaEventoFolha();
        p.setPessoa(receita);
        p.setDiaVencimento((short) 15);
        p.setPlanoContaContabil(plano);
        p.setPlanoContaGerencial(gerencial);
        ItemEventoGuiaFolha item = new ItemEventoGuiaFolha();
        item.setParametrizacaoGuiaEvento(p);
        item.setTipoCalculo(evento);
        p.getItemEventoGuia().add(item);
        return save(p);
    }

    @Test
    public void buildsTheTitlesOfHolidaysTerminationsTaxesAndGuides() throws Exception {
        Empresa empresa = empresa("Empresa Outros Titulos");
        IndicadorNaturezaJuridica natureza = new IndicadorNaturezaJuridica();
        natureza.setCodigo("02");
        empresa.getEmpresaDados().setIndicadorNaturezaJuridica(save(natureza));
        save(empresa.getEmpresaDados());
        // Each tax gets its own due day, payee and two account plans: FGTS on day 7, INSS, IRRF
        // and DARF on day 20, PIS on day 25. GRRF has no day, because its due date comes from the
        // termination's own GRRF date.
        EmpresaContabilidade ec = new EmpresaContabilidade();
        ec.setDiaFgtsFolha((short) 7);
        ec.setPessoaFgtsFolha(receita);
        ec.setPlanoContaFgtsFolha(plano);
        ec.setPlanoFgtsGerencialFolha(gerencial);
        ec.setDiaInssFolha((short) 20);
        ec.setPessoaInssFolha(receita);
        ec.setPlanoContaInssFolha(plano);
        ec.setPlanoInssGerencialFolha(gerencial);
        ec.setDiaIrrfFolha((short) 20);
        ec.setPessoaIrrfFolha(receita);
        ec.setPlanoContaIrrfFolha(plano);
        ec.setPlanoIrrfGerencialFolha(gerencial);
        ec.setDiaDarFolha((short) 20);
        ec.setPessoaDarFolha(receita);
        ec.setPlanoContaDarfFolha(plano);
        ec.setPlanoDarfGerencialFolha(gerencial);
        ec.setDiaPisFolha((short) 25);
        ec.setPessoaPisFolha(receita);
        ec.setPlanoContaPisFolha(plano);
        ec.setPlanoGerencialPisFolha(gerencial);
        ec.setPessoaGrrf(receita);
        ec.setPlanoContaGrrf(plano);
        ec.setPlanoGrrfGerencial(gerencial);
        // Calculation type 1 carries its own account plans and is passed as tipoCalculo in the
        // request.
        TipoCalculo tipo = tipoCalculo((short) 1);
        tipo.setPlanoConta(plano);
        tipo.setPlanoContaGerencial(gerencial);
        CarteiraCobranca carteira = save(new CarteiraCobranca());
        // One request is shared by all four jobs below; possuiDesoneracao is 1 here and 0 in the
        // refusal test.
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("dataPagamento", DateUtil.strToDate("05/04/2024"))
                .setAttribute("tipoDoc", save(new TipoDoc())).setAttribute("carteira", carteira).setAttribute("tipoCalculo", save(tipo))
                .setAttribute("empresa", empresa).setAttribute("empresaContabilidade", save(ec)).setAttribute("possuiDesoneracao", (short) 1);

        // Payment type 0, plus an active salary account at a bank that has a CNAB wallet, gives
        // the net holiday title a destination wallet, which is checked after the first run.
        Colaborador c = colaborador(empresa, "Paulo Ferias", "01/01/2020");
        c.setTipoPagamento((short) 0);
        save(c);
        InstituicaoValores banco = save(new InstituicaoValores());
        ContaSalarioColaborador conta = new ContaSalarioColaborador();
        conta.setPessoa(c.getPessoa());
        conta.setAtivo((short) 1);
        conta.setInstituicaoValor(banco);
        save(conta);
        CarteiraCobranca carteiraBanco = ServiceTituloTest.carteiraCnab(empresa, banco);
        PeriodoAqFeriasColab aquisitivo = new PeriodoAqFeriasColab();
        aquisitivo.setColaborador(c);
        PeriodoFerias periodo = new PeriodoFerias();
        periodo.setEmpresa(empresa);
        FeriasColaborador ferias = new FeriasColaborador();
        ferias.setPeriodoAqFeriasColab(save(aquisitivo));
        ferias.setPeriodoFerias(save(periodo));
        ferias.setDataPagamento(DateUtil.strToDate("05/04/2024"));
        // Worked values: net holidays 2500 plus 800 give a single net title of 3300 due on the
        // payment date, and the 100 of IRRF becomes a separate title.
        ferias.setVrLiquidoFerias(2500.0);
        ferias.setVlrLiquidoAddDec(800.0);
        ferias.setVrIrrfFerias(100.0);
        ferias = save(ferias);
        // Type 1 is the net holiday payment, due 05/04 like the payment itself. Type 3 is the
        // holiday IRRF, due on IRRF day 20 of May, the month after payment.
        assertEquals("[1 3300.00 05/04/2024, 3 100.00 20/05/2024]", titulos(request, ServiceGeracaoOutrosTitulosFolha.FIND_FERIAS_POR_DATA_PAGAMENTO).toString());
        // The job runs again so the Titulo objects can be inspected directly: the net title uses
        // the request wallet for collection and the collaborator's bank wallet as its destination.
        List itens = (List) CoreServiceFactory.getServiceGeracaoOutrosTitulosFolha().execute(request, ServiceGeracaoOutrosTitulosFolha.FIND_FERIAS_POR_DATA_PAGAMENTO);
        Titulo liquido = ((ItemOutrosTitulosFolha) itens.get(0)).getTitulo();
        assertEquals(carteira.getIdentificador() + " " + carteiraBanco.getIdentificador(),
                liquido.getCarteiraCobranca().getIdentificador() + " " + liquido.getCartCobrancaDestino().getIdentificador());

        Recisao recisao = new Recisao();
        recisao.setColaborador(c);
        recisao.setEmpresa(empresa);
        recisao.setDataPagamento(DateUtil.strToDate("05/04/2024"));
        recisao.setVlrLiquido(1500.0);
        recisao.setVrlIrrf(300.0);
        recisao.setVlrIrrf13(120.0);
        recisao.setVlrIrrfFerias(80.0);
        recisao.setVlrTotalGrrf(400.0);
        recisao.setDataVencimentoGrrf(DateUtil.strToDate("15/04/2024"));
        recisao = save(recisao);
        // Termination: the net 1500 is type 2, due on the payment date. IRRF 300 + 120 + 80 = 500
        // is type 4, due 20/05. GRRF 400 is type 5, due on the termination's own GRRF date of
        // 15/04.
        assertEquals("[2 1500.00 05/04/2024, 4 500.00 20/05/2024, 5 400.00 15/04/2024]",
                titulos(request, ServiceGeracaoOutrosTitulosFolha.FIND_RECISAO_POR_DATA_PAGAMENTO).toString());
        // Once a CNAB payroll remittance item points at the holidays and another at the
        // termination, the net titles (types 1 and 2) drop out of the later runs. The tax titles
        // remain.
        ItemRemessaFolhaCnab feriasPagas = new ItemRemessaFolhaCnab();
        feriasPagas.setFeriasColaborador(ferias);
        save(feriasPagas);
        ItemRemessaFolhaCnab recisaoPaga = new ItemRemessaFolhaCnab();
        recisaoPaga.setRecisao(recisao);
        save(recisaoPaga);
        assertEquals("[3 100.00 20/05/2024]", titulos(request, ServiceGeracaoOutrosTitulosFolha.FIND_FERIAS_POR_DATA_PAGAMENTO).toString());
        assertEquals("[4 500.00 20/05/2024, 5 400.00 15/04/2024]", titulos(request, ServiceGeracaoOutrosTitulosFolha.FIND_RECISAO_POR_DATA_PAGAMENTO).toString());

        // An event of type 1 gets a guide setting and 55 in a closed March payroll, which feeds
        // both the tax job and the guide job.
        TipoCalculoEvento sindical = save(evento((short) 1, tipoCalculo((short) 0)));
        guia(sindical);
        folhaFechada(empresa, sindical, 55.0);
        // Taxes of the closed payroll: FGTS 160 on day 7 (07/04), GPS 700 and DARF 250 on day 20
        // of April, PIS 20 on day 25 of April, and IRRF 90 on day 20 of May. The list keeps the
        // order in which the job returns the titles, not the order of their type codes.
        assertEquals("[6 160.00 07/04/2024, 7 700.00 20/04/2024, 9 90.00 20/05/2024, 11 250.00 20/04/2024, 8 20.00 25/04/2024]",
                titulos(request, ServiceGeracaoOutrosTitulosFolha.FIND_VALORES_IMPOSTOS_FOLHA).toString());
        // Guide title type 10 carries the event's 55 and is due on the setting's day 15.
        assertEquals("[10 55.00 15/04/2024]", titulos(request, ServiceGeracaoOutrosTitulosFolha.FIND_VALORES_GUIAS_EVENTOS).toString());
    }

    @Test
    public void refusesTaxesAndGuidesWithoutTheirSettings() throws Exception {
        // The company's accounting settings are empty and the same event is parametrized twice, so
        // each job has its own reason to refuse.
        Empresa empresa = empresa("Empresa Sem Parametros");
        TipoCalculoEvento evento = save(evento((short) 1, tipoCalculo((short) 0)));
        ParametrizacaoGuiaEventoFolha p1 = guia(evento);
        ParametrizacaoGuiaEventoFolha p2 = guia(evento);
        folhaFechada(empresa, evento, 30.0);
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("dataPagamento", DateUtil.strToDate("05/04/2024"))
                .setAttribute("empresa", empresa).setAttribute("empresaContabilidade", save(new EmpresaContabilidade())).setAttribute("possuiDesoneracao", (short) 0);
        try {
            titulos(request, ServiceGeracaoOutrosTitulosFolha.FIND_VALORES_IMPOSTOS_FOLHA);
            fail();
        } catch (ExceptionService e) {
            // The error for the empty settings names the FGTS fields: due day, payee, accounting
            // plan and managerial plan.
            assertEquals("Para geração dos Títulos de FGTS Folha os campos Dia de Vencimento, Pessoa, Plano Conta Contabil e Plano de Conta Gerencial devem ser informados no cadastro da Empresa Contabilidade na aba Imposto Folha de Pagamento!", e.getMessage());
        }
        try {
            titulos(request, ServiceGeracaoOutrosTitulosFolha.FIND_VALORES_GUIAS_EVENTOS);
            fail();
        } catch (ExceptionService e) {
            // The duplicate error gives the event description, then each setting's identifier
            // followed by a semicolon, in creation order.
            assertEquals("Existe mais de uma Parametrização para a Guia do evento: " + evento.getEvento().getDescricao() + "\n " + p1.getIdentificador() + ";" + p2.getIdentificador() + ";", e.getMessage());
        }
    }
}
