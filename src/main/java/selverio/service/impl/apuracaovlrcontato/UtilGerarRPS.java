/*
 * Builds or refreshes the monthly or the sales RPS service invoice for one client billing item.
 * getRpsMensal works out the monthly amount and getRpsVendas takes the sales amount. Each picks
 * the Rps already held on the item and the client's ServicoRPS for that kind of billing, then
 * hands off to getRps. getRps copies rates and settings from the service's model, attaches one
 * service item and computes taxes. It then resolves the e-mail and the debit and credit accounts.
 * A missing service model, financial responsible or active e-mail stops the build with
 * ExceptionService.
 */
package selverio.service.impl.apuracaovlrcontato;

import com.touchcomp.basementor.model.vo.Cidade;
import com.touchcomp.basementor.model.vo.ClienteFinancContSistemas;
import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.EmailPessoa;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EnderecoWebServNFSe;
import com.touchcomp.basementor.model.vo.ItemGrupoApuracaoVlrContSistemas;
import com.touchcomp.basementor.model.vo.ItemServicoRPSRPS;
import com.touchcomp.basementor.model.vo.NaturezaOperacaoRps;
import com.touchcomp.basementor.model.vo.OpcoesFaturamentoNFSe;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.RegimeEspecialTributacaoRPS;
import com.touchcomp.basementor.model.vo.Rps;
import com.touchcomp.basementor.model.vo.ServicoRPS;
import com.touchcomp.basementor.model.vo.SituacaoDocumento;
import com.touchcomp.basementor.model.vo.UnidadeFatTomPrestRPS;

import java.util.Arrays;
import java.util.Date;

import selverio.exceptions.ExceptionCalculoPisCofins;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.utilities.CoreUtilityFactory;
import selverio.utilities.impl.calculoimpostos.CalculosImpFiscaisRPS;

class UtilGerarRPS {

    public Rps getRpsMensal(ItemGrupoApuracaoVlrContSistemas ig, CondicoesPagamento cd, NaturezaOperacaoRps nat, Empresa emp, Short modoArredondamento, RegimeEspecialTributacaoRPS regimeEspecialTributacao, OpcoesFaturamentoNFSe opcoesFaturamentoNFSe) throws ExceptionCalculoPisCofins, ExceptionService {
        // The base amount is the monthly value plus other services.
        double valor = ig.getValorMensal() + ig.getValorOutrosServicos();
        // Reimbursements are added only when the client flag is exactly 1; a null flag counts as
        // off.
        if (ig.getClienteFinancContSistemas().getFaturarReembolsos() != null && (ig.getClienteFinancContSistemas().getFaturarReembolsos().shortValue() == 1)) {
            double percAjuste = ig.getClienteFinancContSistemas().getPercAjusteImpostos();
            // The reimbursement is grossed up by the tax adjustment percentage, e.g. reimbursement
            // 200 with percAjuste 10 adds 200 + 20 = 220.
            valor += ig.getValorReembolso() + ig.getValorReembolso() * percAjuste / 100d;
        }
        // When the informed-value flag is 1, the fixed monthly value replaces everything computed
        // above, reimbursements included.
        if ((ig.getInfValorFatMensal() != null) && (ig.getInfValorFatMensal().shortValue() == 1)) {
            valor = ig.getValorFatMensInf();
        }
        // Passing the item's existing monthly Rps lets a rerun update that invoice instead of
        // creating another.
        return getRps(ig.getRpsMensal(), ig, cd, nat, emp, ig.getClienteFinancContSistemas().getServicoRpsFatManut(), valor, modoArredondamento, regimeEspecialTributacao, opcoesFaturamentoNFSe);
    }

    public Rps getRpsVendas(ItemGrupoApuracaoVlrContSistemas ig, CondicoesPagamento cd, NaturezaOperacaoRps nat, Empresa emp, Short modoArredondamento, RegimeEspecialTributacaoRPS regimeEspecialTributacao, OpcoesFaturamentoNFSe opcoesFaturamentoNFSe) throws ExceptionCalculoPisCofins, ExceptionService {
        // The sales amount is used as is, with no reimbursement or informed-value override.
        return getRps(ig.getRpsVenda(), ig, cd, nat, emp, ig.getClienteFinancContSistemas().getServicoRpsFatVenda(), ig.getValorVenda(), modoArredondamento, regimeEspecialTributacao, opcoesFaturamentoNFSe);
    }

    /**
     * Fills r in place and returns it, or creates it when r is null. Regime and rounding mode are
     * set only on a new Rps, so an existing one keeps its own; every other field below is
     * overwritten on each call.
     */
    public Rps getRps(Rps r, ItemGrupoApuracaoVlrContSistemas ig, CondicoesPagamento cd, NaturezaOperacaoRps nat, Empresa emp, ServicoRPS serv, Double valor, Short modoArredondamento, RegimeEspecialTributacaoRPS regimeEspecialTributacaoRPS, OpcoesFaturamentoNFSe opcoesFaturamentoNFse) throws ExceptionCalculoPisCofins, ExceptionService {
        if (r == null) {
            r = new Rps();
            r.setRegimeEspTributacao(regimeEspecialTributacaoRPS);
            r.setModoArredondamento(modoArredondamento);
        }
        r.setStatus((short) 1);
        ClienteFinancContSistemas cl = ig.getClienteFinancContSistemas();
        r.setRegimeEspecialRecol((short) 0);
        // This check runs before any rate is read from the model, so a missing model gives a
        // readable error naming the client.
        if (serv.getModeloRPS() == null) {
            throw new ExceptionService("Não foi informado modelo de faturamento de serviços para o cliente " + cl.getClienteContSistemas().getTomadorPrestadorRps().getPessoa().getNome());
        }
        r.setAliquotaCofins(serv.getModeloRPS().getAliquotaCofins());
        r.setAliquotaContSoc(serv.getModeloRPS().getAliquotaCSLL());
        r.setAliquotaInss(serv.getModeloRPS().getAliquotaINSS());
        r.setAliquotaIr(serv.getModeloRPS().getAliquotaIRRF());
        r.setAliquotaIss(serv.getModeloRPS().getAliquotaISS());
        r.setAliquotaOutros(serv.getModeloRPS().getAliquotaOutros());
        r.setAliquotaPis(serv.getModeloRPS().getAliquotaPis());
        // Registration, emission and execution dates are all set to the current moment on every
        // call.
        r.setDataCadastro(new Date());
        r.setDataEmissao(new Date());
        r.setHoraEmissao(new Date());
        r.setDataExecucaoServico(r.getDataEmissao());
        r.setDestinatario(cl.getClienteContSistemas().getTomadorPrestadorRps().getPessoa());
        r.setDiscriminacao(serv.getDiscriminacao());
        r.setCondicoesPagamento(cd);
        r.setEmpresa(emp);
        // The NFS-e web service endpoint is looked up by the issuing company's city together with
        // the billing options.
        r.setEnderecoWebServ(getEnderecoWebService(emp.getPessoa().getEndereco().getCidade(), opcoesFaturamentoNFse));

        r.setEntradaSaida(serv.getModeloRPS().getEntradaSaida());
        r.setEntradaSaida(serv.getModeloRPS().getEntradaSaida());
        r.setModeloRps(serv.getModeloRPS());
        r.setServicoRPS(serv);
        r.setCnae(serv.getModeloRPS().getCnae());
        r.setCodigoTributacaoServ(serv.getModeloRPS().getCodigoTributacaoServ());
        r.setTaxaTributacaoFederal(serv.getGrupoServicoRPS().getTaxaFederal());
        r.setTaxaTributacaoMunicipal(serv.getGrupoServicoRPS().getTaxaMunicipal());
        r.setNaturezaOperacaoRps(nat);
        r.setSerie(serv.getModeloRPS().getSerie());
        r.setSituacaoDocumento(getSituacaoDocumento());
        r.setValorUnitario(valor);
        r.setTipoRps(serv.getModeloRPS().getTipoRps());
        // Must come before getTipoISS, which reads the billing unit set here.
        r.setUnidadeTomPrestRPS(getUnidadeFatPrestadorServ(ig));
        r.setTipoIss(getTipoISS(r));
        r.setTipoPis(serv.getModeloRPS().getTipoPis());
        r.setTipoCofins(serv.getModeloRPS().getTipoCofins());
        // Reads the model through r, so it depends on setModeloRps above.
        r.setGerarFinanceiro(r.getModeloRps().getGerarFinanceiro());
        // The invoice carries exactly one item, built from the default service item and valued at
        // the unit value; any earlier item list is replaced.
        ItemServicoRPSRPS item = CoreUtilityFactory.getUtilityRpsNFSe().buildItem(opcoesFaturamentoNFse.getItemServicoRPSPadrao());
        item.setValor(r.getValorUnitario());
        item.setRps(r);
        r.setItensRps(Arrays.asList(item));
        // Taxes are computed only after rates, types, unit and item are all in place, since the
        // calculation reads them from r.
        CalculosImpFiscaisRPS.calcularImpFiscaisRPS(r);
        // The responsible check comes after the tax calculation, so a client without responsibles
        // still goes through the calculation before the error.
        if (ig.getClienteFinancContSistemas().getClienteContSistemas().getResponsaveisFinanceiros().isEmpty()) {
            throw new ExceptionService("Informe ao menos um responsável financeiro para " + r.getUnidadeTomPrestRPS().getTomadorPrestadorRPS().getPessoa().getNome());
        }
        // Only the first financial responsible is consulted for the e-mail.
        r.setEmail(getEmailAtivo(ig.getClienteFinancContSistemas().getClienteContSistemas().getResponsaveisFinanceiros().get(0)));
        if (r.getEmail() == null || r.getEmail().trim().length() == 0) {
            throw new ExceptionService("Informe o email ativo para " + r.getUnidadeTomPrestRPS().getTomadorPrestadorRPS().getPessoa().getNome());
        }
        r.setCidade(r.getEmpresa().getPessoa().getEndereco().getCidade());

        // Accounts are resolved from the model and billing unit already set on r.
        PlanoConta planoDeb = CoreUtilityFactory.getUtilityPlanoConta().getPlanoContaDebitoRPS(r.getModeloRps(), r.getUnidadeTomPrestRPS());
        PlanoConta planoCred = CoreUtilityFactory.getUtilityPlanoConta().getPlanoContaCreditoRPS(r.getModeloRps(), r.getUnidadeTomPrestRPS());
        r.setPlanoContaCred(planoCred);
        r.setPlanoContaDeb(planoDeb);
        return r;
    }

    /**
     * Looks up the document situation with code "00" through the service layer on every call.
     */
    private SituacaoDocumento getSituacaoDocumento() throws ExceptionService {
        CoreRequestContext cq = new CoreRequestContext();
        cq.setAttribute("codigo", "00");
        return (SituacaoDocumento) CoreServiceFactory.getServiceSituacaoDocumento().execute(cq, "getSituacaoDocumento");
    }

    private UnidadeFatTomPrestRPS getUnidadeFatPrestadorServ(ItemGrupoApuracaoVlrContSistemas r) {
        // Always takes the first billing unit of the client's tomador/prestador; an empty list
        // fails here.
        return r.getClienteFinancContSistemas().getClienteContSistemas().getTomadorPrestadorRps().getUnidadesFat().get(0);
    }

    private EnderecoWebServNFSe getEnderecoWebService(Cidade cidade, OpcoesFaturamentoNFSe opcoesFaturamentoNFSe) throws ExceptionService {
        CoreRequestContext cq = new CoreRequestContext();
        cq.setAttribute("cidade", cidade);
        cq.setAttribute("opcoesFaturamentoNFSe", opcoesFaturamentoNFSe);
        return (EnderecoWebServNFSe) CoreServiceFactory.getServiceRPS().findEnderecoWebserviceCidade(cq);
    }

    /**
     * Returns the first e-mail whose active flag is 1, or null when none is active; getRps turns
     * null into an error.
     */
    private String getEmailAtivo(Pessoa pes) {
        for (EmailPessoa em : pes.getComplemento().getEmails()) {
            if (em.getAtivo() != null && em.getAtivo() == 1) {
                return em.getEmail();
            }
        }
        return null;
    }

    /**
     * The tomador/prestador's own ISS type wins when it is 0 or 1; any other value, or no unit,
     * falls back to the service model's type.
     */
    private Short getTipoISS(Rps r) {
        if (r.getUnidadeTomPrestRPS() != null && r.getUnidadeTomPrestRPS().getTomadorPrestadorRPS().getTipoIss().shortValue() == 0) {
            return (short) 0;
        } else if (r.getUnidadeTomPrestRPS() != null && r.getUnidadeTomPrestRPS().getTomadorPrestadorRPS().getTipoIss().shortValue() == 1) {
            return (short) 1;
        }
        return r.getServicoRPS().getModeloRPS().getTipoIss();
    }

}
