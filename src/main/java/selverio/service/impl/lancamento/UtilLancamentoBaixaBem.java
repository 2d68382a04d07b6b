/*
 * Builds the profit or loss entry for writing off an asset. The single entry is created first and
 * only then placed in a new lot dated on the write-off date. Nothing is created when the amount is
 * zero.
 */
package selverio.service.impl.lancamento;

import com.touchcomp.basementor.model.vo.Bem;
import com.touchcomp.basementor.model.vo.Lancamento;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.PlanoConta;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionService;

class UtilLancamentoBaixaBem {

    /**
     * Always creates a new lot, never reusing one from the asset, and returns null when there is
     * no entry.
     */
    public LoteContabil gerarLancamentos(Bem bem, PlanoConta planoContaLucro, PlanoConta planoContaPrejuizo, Double valorLucroPrejuizo, Date dataBaixa) throws ExceptionService {
        List<Lancamento> lancamentos = getLancamentos(bem, planoContaLucro, planoContaPrejuizo, valorLucroPrejuizo);

        if (lancamentos != null) {

            LoteContabil loteContabil = new LoteContabil();
            loteContabil.setDataCadastro(new Date());
            loteContabil.setDataLote(dataBaixa);
            loteContabil.setEmpresa(bem.getEmpresa());
            loteContabil.setIndicador(0);
            loteContabil.setLancamentos(lancamentos);

            // The entries were created before the lot existed, so their lot reference and date are
            // filled in here.
            for (Lancamento it : lancamentos) {
                it.setLoteContabil(loteContabil);
                it.setDataLancamento(it.getLoteContabil().getDataLote());
            }

            return loteContabil;
        } else {
            return null;
        }
    }

    private static List<Lancamento> getLancamentos(Bem bem, PlanoConta planoContaLucro, PlanoConta planoContaPrejuizo, Double valorLucroPrejuizo) throws ExceptionService {
        List<Lancamento> lancamentos = new ArrayList<>();
        // The Double is unboxed for the comparison, so null throws NullPointerException, and
        // exactly 0.0 produces no entry.
        if (valorLucroPrejuizo != 0) {
            Lancamento lancamentoLucroPrejuizo = new Lancamento();
            lancamentoLucroPrejuizo.setCentroResultadoContFin(bem.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
            lancamentoLucroPrejuizo.setGerado((short) 1);
            lancamentoLucroPrejuizo.setDataCadastro(new Date());
            // The history reads "lucro" whenever planoContaLucro is non-null and "prejuizo"
            // otherwise.
            lancamentoLucroPrejuizo.setHistorico("Valor " + (planoContaLucro != null ? "lucro " : "prejuizo ") + "referente a baixa do Bem: " + bem.getIdentificador() + " - " + bem.getDescricao());
            // Whichever accounts are given are used as they are: the loss account as credit and
            // the profit account as debit, with valorLucroPrejuizo unchanged as the amount.
            lancamentoLucroPrejuizo.setPlanoContaCred(planoContaPrejuizo);
            lancamentoLucroPrejuizo.setPlanoContaDeb(planoContaLucro);
            lancamentoLucroPrejuizo.setValor(valorLucroPrejuizo);
            lancamentos.add(lancamentoLucroPrejuizo);
        }
        // There is at most one entry, so the result is either null or a one-element list.
        if (lancamentos != null && lancamentos.size() > 0) {
            return lancamentos;
        } else {
            return null;
        }
    }
}
