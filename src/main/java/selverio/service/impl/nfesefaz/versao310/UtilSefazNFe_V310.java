/*
 * Binds the shared SEFAZ exchange flow of UtilSefazNFe to the version 3.10 schema classes and
 * services, all built on the one address read from NetworkProperties. The inherited flow calls the
 * overrides here: novoEvento supplies the event to fill, eventoEnviado and eventoRecebido hand the
 * sent and returned event to AuxProcessaDados_V310, and aplicarProtocolo applies a reply to the
 * note. The DPEC and taxpayer registry queries build their service on each call from the kept
 * address and run inside the inherited trocar.
 */
package selverio.service.impl.nfesefaz.versao310;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EventoNFe;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesRelacionamento;
import com.touchcomp.basementor.model.vo.TipoEmissaoNFe;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementortools.tools.string.ToolString;

import selverio.properties.NetworkProperties;
import selverio.service.impl.nfesefaz.UtilSefazNFe;

import nfe.exception.NFeException;
import nfe.model.TConsCad;
import nfe.model.TEventoBase;
import nfe.model.TRetConsCad;
import nfe.model.TRetEventoBase;
import nfe.versao310.model.TEvento;
import nfe.versao310.model.TProtNFe;
import nfe.versao310.model.TRetCancNFeV200107;
import nfe.versao310.model.TRetEvento;
import nfe.versao310.model.dpec.TConsDPEC;
import nfe.versao310.model.dpec.TRetConsDPEC;
import nfe.versao310.services.NFeConsRetRecepcaoLote;
import nfe.versao310.services.NFeConsultaCadastro;
import nfe.versao310.services.NFeConsultaDpec;
import nfe.versao310.services.NFeConsultaNFe;
import nfe.versao310.services.NFeConsultaStatusServ;
import nfe.versao310.services.NFeDistribuicaoDFe;
import nfe.versao310.services.NFeInutilizacao;
import nfe.versao310.services.NFeRecepcao;
import nfe.versao310.services.NFeRecepcaoEventos;

/**
 * The exchanges with SEFAZ in NF-e version 3.10: a batch is answered with a receipt, queried afterwards; a cancelled key comes with its cancellation, a contingency key with its DPEC registration.
 */
public class UtilSefazNFe_V310 extends UtilSefazNFe {

    private final AuxProcessaDados_V310 aux = new AuxProcessaDados_V310();

    /**
     * Kept because the DPEC and registry queries create their services per call, unlike the seven
     * handed to the superclass.
     */
    private final String url;

    private UtilSefazNFe_V310(Empresa empresa, Usuario usuario, String url) {
        // The version string and all seven services share one url, so every exchange of an
        // instance goes to the same endpoint.
        super(empresa, usuario, "3.10", new NFeConsultaStatusServ(url), new NFeRecepcao(url), new NFeConsRetRecepcaoLote(url), new NFeConsultaNFe(url),
                new NFeRecepcaoEventos(url), new NFeInutilizacao(url), new NFeDistribuicaoDFe(url));
        this.url = url;
    }

    public static UtilSefazNFe_V310 getInstance(Empresa empresa, Usuario usuario) {
        // Each call builds a new instance with the address NetworkProperties gives at that moment.
        return new UtilSefazNFe_V310(empresa, usuario, NetworkProperties.getInstance().getEnderecoSefazNFe());
    }

    @Override
    protected void aplicarProtocolo(Object protocolo, NotaFiscalPropria nota, OpcoesFaturamento opFat, OpcoesRelacionamento opRel) throws Exception {
        // Only an authorization protocol or a TRetCancNFeV200107 cancellation reply changes the
        // note; any other object passes without effect or error.
        if (protocolo instanceof TProtNFe) {
            aux.atualizarConteudoAprovacao((TProtNFe) protocolo, nota, usuario, opFat, opRel);
        } else if (protocolo instanceof TRetCancNFeV200107) {
            aux.atualizarDadosCancelamentoNFe((TRetCancNFeV200107) protocolo, nota, usuario, opFat, opRel);
        }
    }

    @Override
    protected TEventoBase novoEvento() {
        return new TEvento();
    }

    @Override
    protected void eventoEnviado(TEventoBase t, EventoNFe p) throws Exception {
        // The cast holds for events made by novoEvento; a base event of another class would throw
        // ClassCastException.
        aux.atualizarDadosEventoNFe((TEvento) t, p);
    }

    @Override
    protected void eventoRecebido(TRetEventoBase t, EventoNFe p, OpcoesFaturamento opFat, OpcoesRelacionamento opRel) throws Exception {
        aux.atualizarDadosEventoNFe((TRetEvento) t, p, opFat, opRel, usuario);
    }

    @Override
    protected void tratarExcecao(Exception e) throws NFeException {
        aux.trataExcecoesNFe(e);
    }

    public NFeConsultaDpec.EncapsuledMessageRec<TRetConsDPEC> consultarStatusNFeDepec(NotaFiscalPropria nf) throws NFeException {
        return trocar(() -> {
            // The key and the DPEC update use the note recarregar returns, not the nf passed in.
            NotaFiscalPropria n = recarregar(NotaFiscalPropria.class, nf.getIdentificador());
            TConsDPEC c = new TConsDPEC();
            c.chNFe = n.getChaveNFE();
            NFeConsultaDpec.EncapsuledMessageRec<TRetConsDPEC> rec = new NFeConsultaDpec(url).send(c);
            // DPEC data is written only when the reply carries retDPEC; otherwise the reloaded
            // note is left unchanged.
            if (rec.getToReceive().retDPEC != null) {
                aux.atualizarDpec(n, rec.getToReceive().retDPEC);
            }
            // The reloaded note travels with the reply, so callers get the entity the update
            // touched.
            rec.setAuxiliar(n);
            return rec;
        });
    }

    /**
     * The taxpayer SEFAZ knows by that CNPJ or CPF and state registration.
     */
    public NFeConsultaCadastro.EncapsuledMessageRec<TRetConsCad> consultaCadastro(String cpfCnpj, String inscEst, UnidadeFederativa uf, TipoEmissaoNFe tipo) throws NFeException {
        // The message is built before trocar runs, so a null uf throws NullPointerException here;
        // cpfCnpj goes through ToolString.refina while inscEst is sent as given.
        TConsCad c = new TConsCad();
        c.UF = uf.getSigla();
        c.CNPJ = ToolString.refina(cpfCnpj);
        c.IE = inscEst;
        return trocar(() -> new NFeConsultaCadastro(url).send(c));
    }
}
