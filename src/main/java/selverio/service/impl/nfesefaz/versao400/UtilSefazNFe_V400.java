/*
 * Binds the shared SEFAZ exchange flow of UtilSefazNFe to the version 4.00 schema classes and
 * services, all on the address NetworkProperties gives when getInstance runs. Its overrides are
 * the callbacks of that flow: novoEvento supplies the event to fill, eventoEnviado and
 * eventoRecebido hand the sent and returned event to AuxProcessaDados_V400, and aplicarProtocolo
 * applies an authorization reply to the note.
 */
package selverio.service.impl.nfesefaz.versao400;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EventoNFe;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesRelacionamento;
import com.touchcomp.basementor.model.vo.Usuario;

import selverio.properties.NetworkProperties;
import selverio.service.impl.nfesefaz.UtilSefazNFe;

import nfe.exception.NFeException;
import nfe.model.TEventoBase;
import nfe.model.TRetEventoBase;
import nfe.versao400.model.TEvento;
import nfe.versao400.model.TProtNFe;
import nfe.versao400.model.TRetEvento;
import nfe.versao400.services.NFeConsRetRecepcaoLote;
import nfe.versao400.services.NFeConsultaNFe;
import nfe.versao400.services.NFeConsultaStatusServ;
import nfe.versao400.services.NFeDistribuicaoDFe;
import nfe.versao400.services.NFeInutilizacao;
import nfe.versao400.services.NFeRecepcao;
import nfe.versao400.services.NFeRecepcaoEventos;

/**
 * The exchanges with SEFAZ in NF-e version 4.00: batches are authorized at once.
 */
public class UtilSefazNFe_V400 extends UtilSefazNFe {

    private final AuxProcessaDados_V400 aux = new AuxProcessaDados_V400();

    private UtilSefazNFe_V400(Empresa empresa, Usuario usuario, String url) {
        // All seven services share the same url, so one instance talks to a single endpoint.
        super(empresa, usuario, "4.00", new NFeConsultaStatusServ(url), new NFeRecepcao(url), new NFeConsRetRecepcaoLote(url), new NFeConsultaNFe(url),
                new NFeRecepcaoEventos(url), new NFeInutilizacao(url), new NFeDistribuicaoDFe(url));
    }

    public static UtilSefazNFe_V400 getInstance(Empresa empresa, Usuario usuario) {
        // Each call returns a new instance rather than a shared one.
        return new UtilSefazNFe_V400(empresa, usuario, NetworkProperties.getInstance().getEnderecoSefazNFe());
    }

    @Override
    protected void aplicarProtocolo(Object protocolo, NotaFiscalPropria nota, OpcoesFaturamento opFat, OpcoesRelacionamento opRel) throws Exception {
        // Only an authorization protocol updates the note; any other reply object passes without
        // effect or error.
        if (protocolo instanceof TProtNFe) {
            aux.atualizarConteudoAprovacao((TProtNFe) protocolo, nota, usuario, opFat, opRel);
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
        // Every failure of the exchange is handed to AuxProcessaDados_V400 to be turned into an
        // NFeException.
        aux.trataExcecoesNFe(e);
    }
}
