/*
 * Builds the accounting entry for a bordero of third-party cheques. It reuses or creates the
 * bordero's lot, totals the credit bank movement of every cheque and, when the total is positive,
 * adds one entry moving that amount between the two wallets' accounts. The history lists the
 * cheque numbers.
 */
package selverio.service.impl.lancamento;

import com.touchcomp.basementor.model.vo.BorderoChequeTerceirosMovBancario;
import com.touchcomp.basementor.model.vo.BorderoChequesTerceiros;
import com.touchcomp.basementor.model.vo.Lancamento;
import com.touchcomp.basementor.model.vo.LoteContabil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.tools.DateUtil;

public class UtilLancamentoBorderoChequeTerceiros {

    /**
     * Returns null when no entry was added, which is when the total is zero or less.
     */
    public LoteContabil gerarLancamentos(BorderoChequesTerceiros vo) {
        LoteContabil lote = this.contabilizarBordero(vo);
        if (lote.getLancamentos() != null && !lote.getLancamentos().isEmpty()) {
            return lote;
        } else {
            return null;
        }
    }

    private LoteContabil contabilizarBordero(BorderoChequesTerceiros vo) {
        LoteContabil lote = vo.getLoteContabil();
        if (lote == null) {
            lote = new LoteContabil();
            lote.setLancamentos(new ArrayList<>());
        } else {
            // Clearing works in place because getLancamentosBordero appends to this same list.
            lote.getLancamentos().clear();
        }

        lote.setDataCadastro(new Date());
        lote.setEmpresa(vo.getEmpresa());
        lote.setIndicador(0);
        lote.setDataLote(vo.getDataBordero());
        // getLancamentosBordero returns the lot's own list, so this setter stores back the list
        // object the lot already holds.
        lote.setLancamentos(this.getLancamentosBordero(vo, lote));

        return lote;
    }

    private List<Lancamento> getLancamentosBordero(BorderoChequesTerceiros vo, LoteContabil lote) {
        // The list is untyped but is the lot's own list, so the entry added below goes straight
        // into the lot.
        List lancamentos = lote.getLancamentos();
        Double valor = 0.0;
        // The amount is summed across all cheques. For example, movements of 100.0 and 250.5 give
        // a single entry of 350.5, not two entries.
        for (BorderoChequeTerceirosMovBancario b : vo.getChequesTerceirosMovBancarios()) {
            valor += b.getMovimentoBancarioCredito().getValor();
        }
        String historico = this.getHistorico(vo);
        // A total of zero or less creates no entry.
        if (valor > 0) {
            Lancamento lancamento = new Lancamento();
            lancamento.setLoteContabil(lote);
            lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
            lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
            lancamento.setGerado((short) 1);
            // The origin wallet's account is credited and the collection wallet's account is
            // debited.
            lancamento.setPlanoContaCred(vo.getCarteiraOrigem().getContaValor().getPlanoConta());
            lancamento.setPlanoContaDeb(vo.getCarteiraCobranca().getContaValor().getPlanoConta());
            lancamento.setDataCadastro(new Date());
            lancamento.setValor(valor);
            lancamento.setHistorico(historico);
            lancamentos.add(lancamento);
        }
        return lancamentos;
    }

    /**
     * Each cheque number is followed by a comma, except the last, which gets a period. For
     * example, cheques 10, 11 and 12 give "Cheques: 10,11,12.". With no cheques, the text ends at
     * "Cheques: ".
     */
    private String getHistorico(BorderoChequesTerceiros vo) {
        StringBuilder sb = new StringBuilder();
        sb.append("Bordero Cheque Terceiros do dia: ");
        sb.append(DateUtil.dateToStr(vo.getDataBordero()));
        sb.append(". Cheques: ");
        int tamanho = vo.getChequesTerceirosMovBancarios().size();
        int count = 1;
        for (BorderoChequeTerceirosMovBancario b : vo.getChequesTerceirosMovBancarios()) {
            sb.append(b.getChequeTerceiros().getNumero());
            if (count < tamanho) {
                sb.append(",");
            } else {
                sb.append(".");
            }
            count++;
        }
        return sb.toString();
    }
}
