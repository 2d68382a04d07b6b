/*
 * Builds the accounting batch for one TransferenciaContaValor: a single entry with the transfer's
 * value and history that credits the origin account's plan account and debits the destination's,
 * each side only when that account has gerarLancamentoContabil equal to 1.
 */
package selverio.service.impl.lancamento;

import com.touchcomp.basementor.model.vo.Lancamento;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.TransferenciaContaValor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionService;

class UtilLancamentoTransfContaValor {

    public LoteContabil getLancamentosTransferenciaContaValores(TransferenciaContaValor vo) throws ExceptionService {
        List lancamentos = new ArrayList();

        // Reuses the batch already on the transfer if there is one; either way its entry list is
        // replaced by lancamentos below, so earlier entries are dropped.
        LoteContabil lote = vo.getLoteContabil();
        if (lote == null) {
            lote = new LoteContabil();
            lote.setLancamentos(new ArrayList());
        } else {
            lote.setLancamentos(new ArrayList());
        }
        lote.setDataCadastro(new Date());
        lote.setEmpresa(vo.getEmpresa());
        lote.setIndicador(0);
        lote.setDataLote(vo.getDataTransferencia());
        lote.setLancamentos(lancamentos);

        Lancamento lancamento = new Lancamento();
        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        // The entry date is the batch date, which is the transfer date.
        lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);
        if (vo.getContaOrigem().getGerarLancamentoContabil() == 1) {
            lancamento.setPlanoContaCred(vo.getContaOrigem().getPlanoConta());
        }
        if (vo.getContaDestino().getGerarLancamentoContabil() == 1) {
            lancamento.setPlanoContaDeb(vo.getContaDestino().getPlanoConta());
        }
        lancamento.setHistorico(vo.getHistorico());
        lancamento.setHistoricoPadrao(vo.getHistoricoPadrao());
        lancamento.setValor(vo.getValor());

        // Returns null when neither side got a plan account, so callers must handle a null batch.
        if (lancamento.getPlanoContaCred() == null && lancamento.getPlanoContaDeb() == null) {
            return null;
        }

        lote.getLancamentos().add(lancamento);
        return lote;
    }

}
