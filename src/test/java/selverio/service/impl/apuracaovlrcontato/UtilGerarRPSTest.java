/*
 * Tests the RPS jobs of ServiceApuracaoVlrContato. start persists, once per class, a company,
 * billing options with a web-service address, a tax model and a service, and stores them in static
 * fields that every test reads. Each test builds its own item pointing at them. gerar packs the
 * item and the shared objects into a request and runs the named job, and erro turns a thrown
 * ExceptionService into its message.
 */
package selverio.service.impl.apuracaovlrcontato;

import com.touchcomp.basementor.model.vo.Cidade;
import com.touchcomp.basementor.model.vo.ClienteContSistemas;
import com.touchcomp.basementor.model.vo.ClienteFinancContSistemas;
import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.EmailPessoa;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.EnderecoWebServNFSe;
import com.touchcomp.basementor.model.vo.GrupoServicoRPS;
import com.touchcomp.basementor.model.vo.ItemGrupoApuracaoVlrContSistemas;
import com.touchcomp.basementor.model.vo.ItemServicoRPS;
import com.touchcomp.basementor.model.vo.ModeloRPS;
import com.touchcomp.basementor.model.vo.OpcoesFaturamentoNFSe;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.Rps;
import com.touchcomp.basementor.model.vo.ServicoRPS;
import com.touchcomp.basementor.model.vo.SituacaoDocumento;
import com.touchcomp.basementor.model.vo.TomadorPrestadorRps;
import com.touchcomp.basementor.model.vo.UnidadeFatTomPrestRPS;


import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreDAOFactory;
import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

import static org.junit.Assert.assertEquals;

public class UtilGerarRPSTest {

    private static OpcoesFaturamentoNFSe opcoes;
    private static EnderecoWebServNFSe webServ;
    private static Empresa empresa;
    private static ModeloRPS modelo;
    private static ServicoRPS servico;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        // The first test expects situation code "00" on the RPS. The record is created only when
        // no SituacaoDocumento with that code exists, so repeated runs on one database do not add
        // it twice.
        if (CoreService.simpleFindByCriteriaUniqueResult(CoreDAOFactory.getInstance().getDAOSituacaoDocumento(), "codigo", "00", 0) == null) {
            SituacaoDocumento s = new SituacaoDocumento();
            s.setCodigo("00");
            save(s);
        }
        Cidade cidade = save(new Cidade());
        Pessoa p = new Pessoa();
        p.setEndereco(new Endereco());
        p.getEndereco().setCidade(cidade);
        empresa = new Empresa();
        empresa.setPessoa(save(p));
        empresa = save(empresa);
        // ISS, PIS, COFINS and IR each have a flag set to 1 here and a rate on the model below.
        // INSS has a rate but no flag, and the first test expects zero INSS.
        ItemServicoRPS item = new ItemServicoRPS();
        item.setIncidirISS((short) 1);
        item.setIncidirPis((short) 1);
        item.setIncidirCofins((short) 1);
        item.setIncidirIR((short) 1);
        opcoes = new OpcoesFaturamentoNFSe();
        opcoes.setItemServicoRPSPadrao(save(item));
        opcoes = save(opcoes);
        webServ = new EnderecoWebServNFSe();
        webServ.setCidade(cidade);
        webServ.setOpcoesFaturamentoNFSe(opcoes);
        webServ = save(webServ);
        modelo = new ModeloRPS();
        modelo.setEntradaSaida((short) 0);
        // These rates give the first test's amounts on a 1420 service value: 5% gives 71, 0.65%
        // gives 9.23, 3% gives 42.6 and 1.5% gives 21.3.
        modelo.setAliquotaISS(5.0);
        modelo.setAliquotaPis(0.65);
        modelo.setAliquotaCofins(3.0);
        modelo.setAliquotaIRRF(1.5);
        modelo.setAliquotaINSS(11.0);
        modelo.setContaCredito(save(new PlanoConta()));
        modelo.setContaDebito(save(new PlanoConta()));
        modelo = save(modelo);
        servico = new ServicoRPS();
        servico.setModeloRPS(modelo);
        servico.setGrupoServicoRPS(save(new GrupoServicoRPS()));
        servico.setDiscriminacao("Suporte mensal");
        servico = save(servico);
    }

    /**
     * Saves any entity through a generic DAO built for its runtime class and returns what
     * simpleSave hands back, with an unchecked cast to the argument's type. Callers keep that
     * returned object, as in empresa = save(empresa).
     */
    static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    @Test
    public void rpsMensalEDeVendasComImpostosRetencoesEmailEContas() throws Exception {
        ItemGrupoApuracaoVlrContSistemas ig = item("fin@cliente.test");
        Rps r = gerar(ServiceApuracaoVlrContato.GET_RPS_MENSAL, ig, null);
        assertEquals(1420.0, r.getValorServico(), 0.001);
        assertEquals(71.0, r.getValorIssRetido(), 0.001);
        assertEquals(9.23, r.getValorPis(), 0.001);
        // The model has an 11% INSS rate, yet zero is expected. The default service item has no
        // INSS flag.
        assertEquals(0.0, r.getValorInss(), 0.001);
        // The net value is 1420 - 9.23 - 42.6 - 21.3 - 71 = 1275.87.
        assertEquals(1420.0 - 9.23 - 42.6 - 21.3 - 71.0, r.getValorLiquidoNfse(), 0.001);
        // Only this one of the responsible's two addresses has ativo 1. The older, inactive
        // address must not be chosen.
        assertEquals("fin@cliente.test", r.getEmail());
        assertEquals("00", r.getSituacaoDocumento().getCodigo());
        assertEquals(webServ.getIdentificador(), r.getEnderecoWebServ().getIdentificador());
        assertEquals(modelo.getContaCredito().getIdentificador(), r.getPlanoContaCred().getIdentificador());
        assertEquals(modelo.getContaDebito().getIdentificador(), r.getPlanoContaDeb().getIdentificador());
        // The sales RPS reuses the same item, but its value is only the item's 500 of sales.
        Rps v = gerar(ServiceApuracaoVlrContato.GET_RPS_VENDAS, ig, null);
        assertEquals(500.0, v.getValorServico(), 0.001);
    }

    @Test
    public void recusaSemModeloSemResponsavelOuSemEmailAtivo() throws Exception {
        ItemGrupoApuracaoVlrContSistemas ig = item(null);
        // With a null argument the responsible holds only the inactive address, so the job refuses
        // for lack of an active e-mail.
        assertEquals("Informe o email ativo para Tomador", erro(ServiceApuracaoVlrContato.GET_RPS_VENDAS, ig, null));
        // Emptying the in-memory responsible list, after the first check, turns the same call into
        // the no-responsible refusal.
        ig.getClienteFinancContSistemas().getClienteContSistemas().getResponsaveisFinanceiros().clear();
        assertEquals("Informe ao menos um responsável financeiro para Tomador", erro(ServiceApuracaoVlrContato.GET_RPS_VENDAS, ig, null));
        // A fresh ServicoRPS has no model. The model message is expected even though the
        // responsible list is still empty, so GET_RPS must report the missing model first.
        assertEquals("Não foi informado modelo de faturamento de serviços para o cliente Tomador",
                erro(ServiceApuracaoVlrContato.GET_RPS, ig, new ServicoRPS()));
    }

    /**
     * Saves each inner entity before the one that refers to it: tomador, client, financial client,
     * then item. The item holds 1000 monthly, 200 other services, 200 reimbursement and 500 sales.
     */
    private static ItemGrupoApuracaoVlrContSistemas item(String emailAtivo) throws Exception {
        Pessoa tomador = new Pessoa();
        tomador.setNome("Tomador");
        TomadorPrestadorRps tp = new TomadorPrestadorRps();
        tp.setPessoa(save(tomador));
        tp.setTipoIss((short) 1);
        UnidadeFatTomPrestRPS u = new UnidadeFatTomPrestRPS();
        u.setTomadorPrestadorRPS(tp);
        tp.getUnidadesFat().add(u);
        Pessoa resp = new Pessoa();
        resp.setComplemento(new Complemento());
        email(resp, "antigo@cliente.test", 0);
        email(resp, emailAtivo, 1);
        ClienteContSistemas cc = new ClienteContSistemas();
        cc.setTomadorPrestadorRps(save(tp));
        cc.getResponsaveisFinanceiros().add(save(resp));
        ClienteFinancContSistemas cf = new ClienteFinancContSistemas();
        cf.setClienteContSistemas(save(cc));
        // Both the maintenance and the sales service point at the shared servico, so both jobs
        // take the shared model's rates and accounts.
        cf.setFaturarReembolsos((short) 1);
        cf.setPercAjusteImpostos(10.0);
        cf.setServicoRpsFatManut(servico);
        cf.setServicoRpsFatVenda(servico);
        ItemGrupoApuracaoVlrContSistemas ig = new ItemGrupoApuracaoVlrContSistemas();
        ig.setClienteFinancContSistemas(save(cf));
        ig.setValorMensal(1000.0);
        ig.setValorOutrosServicos(200.0);
        ig.setValorReembolso(200.0);
        ig.setValorVenda(500.0);
        return save(ig);
    }

    /**
     * Adds an address with the given active flag to the person's complement, and does nothing when
     * email is null. The complement must already be set, as item does before calling it.
     */
    private static void email(Pessoa p, String email, int ativo) {
        if (email != null) {
            EmailPessoa e = new EmailPessoa();
            e.setEmail(email);
            e.setAtivo((short) ativo);
            e.setComplemento(p.getComplemento());
            p.getComplemento().getEmails().add(e);
        }
    }

    /**
     * Sends the item, the shared company and options, rounding mode 0, the given service (null in
     * most calls) and a valor of 10.0, then casts the result to Rps.
     */
    private static Rps gerar(String job, ItemGrupoApuracaoVlrContSistemas ig, ServicoRPS serv) throws ExceptionService {
        return (Rps) CoreServiceFactory.getServiceApuracaoVlrContato().execute(CoreRequestContext.newInstance().setAttribute("ig", ig)
                .setAttribute("emp", empresa).setAttribute("modoArredondamento", (short) 0).setAttribute("opcoesFaturamentoNFSe", opcoes)
                .setAttribute("serv", serv).setAttribute("valor", 10.0), job);
    }

    /**
     * Returns null when the job succeeds, so an unexpected success fails the caller's assertEquals
     * against the expected message.
     */
    private static String erro(String job, ItemGrupoApuracaoVlrContSistemas ig, ServicoRPS serv) {
        try {
            gerar(job, ig, serv);
            return null;
        } catch (ExceptionService e) {
            return e.getMessage();
        }
    }
}
