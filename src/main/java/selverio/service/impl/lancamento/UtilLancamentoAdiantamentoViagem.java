/*
 * Builds the accounting lot for closing a travel advance. It reuses the advance's lot or creates a
 * new one, gives it a fresh entry list and fills in the header from the advance. It then adds one
 * entry per closing line, each crediting the advance's account and debiting the expense's account.
 */
package selverio.service.impl.lancamento;

import com.touchcomp.basementor.model.vo.AdiantamentoViagem;
import com.touchcomp.basementor.model.vo.FechamAdiantamentoViagem;
import com.touchcomp.basementor.model.vo.Lancamento;
import com.touchcomp.basementor.model.vo.LoteContabil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionService;

class UtilLancamentoAdiantamentoViagem {

    /**
     * Always returns a lot, even one with no entries when the advance has no closing lines.
     */
    public LoteContabil gerarLancamentosAdiantamentoViagem(AdiantamentoViagem vo) throws ExceptionService {
        LoteContabil lote = vo.getLoteContabil();

        if (lote == null) {
            lote = new LoteContabil();
            lote.setLancamentos(new ArrayList<Lancamento>());
        } else {
            // The reused lot gets a new list instead of having its old one cleared, so the earlier
            // entries are dropped from this lot object.
            lote.setLancamentos(new ArrayList<Lancamento>());
        }

        lote.setDataCadastro(new Date());
        lote.setEmpresa(vo.getEmpresa());
        lote.setIndicador(0);
        lote.setDataLote(vo.getDataFechamento());
        // This step must come after the header setters, because every entry copies the lot's
        // company and dataLote.
        lote.getLancamentos().addAll(getLancamentosFechamento(vo, lote));

        return lote;
    }

    private List<Lancamento> getLancamentosFechamento(AdiantamentoViagem vo, LoteContabil lote) {
        List<Lancamento> lancamentos = new ArrayList<Lancamento>();

        for (FechamAdiantamentoViagem f : vo.getFechamAdiantamentoViagem()) {
            Lancamento lancamento = new Lancamento();

            lancamento.setLoteContabil(lote);
            lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
            lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            // The advance's own account is credited and each expense's account is debited with
            // that line's vrDespesa.
            lancamento.setPlanoContaCred(vo.getPlanoConta());
            lancamento.setPlanoContaDeb(f.getDespesaViagem().getPlanoConta());
            lancamento.setHistorico("Valor Fechamento da despesa: " + f.getDespesaViagem().getDescricao() + " referente ao Adiantamento Viagem nr: " + vo.getIdentificador());
            lancamento.setValor(f.getVrDespesa());

            lancamentos.add(lancamento);
        }

        return lancamentos;
    }
}
