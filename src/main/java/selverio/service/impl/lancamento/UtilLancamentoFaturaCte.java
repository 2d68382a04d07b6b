/*
 * Builds the lote of one CTe invoice, with a single entry for the full invoice value.
 */
package selverio.service.impl.lancamento;

import com.touchcomp.basementor.model.vo.FaturaCte;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.OpcoesContTransp;

import selverio.exceptions.ExceptionService;

/**
 * Posts the value of a CTe invoice to the accounts of the transport accounting options, on its
 * issue date.
 */
class UtilLancamentoFaturaCte {

    public LoteContabil gerarLancamentos(FaturaCte vo, OpcoesContTransp opcoes) throws ExceptionService {
        // Missing options or either missing account stops the posting before the lote is touched.
        if (opcoes == null || opcoes.getPlanoContaDeb() == null || opcoes.getPlanoContaCred() == null) {
            throw new ExceptionService("Informe as contas contábeis de débito e crédito nas opções contábeis de transporte.");
        }
        // The invoice's existing lote, if it has one, is emptied and reused.
        LoteContabil lote = AuxLoteContabil.novoLote(vo.getLoteContabil(), vo.getEmpresa(), vo.getDataEmissao());
        // The historico cites the invoice's identificador.
        AuxLoteContabil.addLancamento(lote, opcoes.getPlanoContaDeb(), opcoes.getPlanoContaCred(), vo.getVlrFatura(), "Valor da Fatura CTe nr. " + vo.getIdentificador());
        return lote;
    }
}
