/*
 * Turns a rental contract note into one accounting entry in a lot, debiting and crediting the
 * accounts set in the rental options.
 */
package selverio.service.impl.lancamento;

import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.NotaContratoLocacao;
import com.touchcomp.basementor.model.vo.OpcoesLocacao;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;

/**
 * Posts the value of a rental contract note to the accounts of the rental options, on its issue
 * date.
 */
class UtilLancamentoNotaContratoLocacao {

    public LoteContabil gerarLancamentos(NotaContratoLocacao nota, OpcoesLocacao opcoes) throws ExceptionService, ExceptionDatabase {
        // Both accounts are required, so the entry never has an empty side; a null options object
        // is refused with the same message.
        if (opcoes == null || opcoes.getPlanoContaDeb() == null || opcoes.getPlanoContaCred() == null) {
            throw new ExceptionService("Informe as contas contábeis de débito e crédito nas opções de locação.");
        }
        // The company comes from the note's contract, and the lot the note already holds is passed
        // to novoLote.
        LoteContabil lote = AuxLoteContabil.novoLote(nota.getLoteContabil(), nota.getContratoLocacao().getEmpresa(), nota.getDataEmissao());
        AuxLoteContabil.addLancamento(lote, opcoes.getPlanoContaDeb(), opcoes.getPlanoContaCred(), nota.getValor(),
                "Valor da Nota Contrato Locacao nr. " + nota.getNumero() + " do contrato " + nota.getContratoLocacao().getNumeroContrato());
        return lote;
    }
}
