/*
 * Builds the financial title for a travel advance (AdiantamentoViagem), and the title for closing
 * it, each carrying exactly one management ledger entry (LancamentoCtbGerencial). A title passed
 * in is overwritten in place; a new one is created only when null is given. Most title fields come
 * from the advance and from OpcoesFinanceiras. The closing overload picks the title direction and
 * the ledger debit/credit flag from the sign of the advance minus the closing total.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.AdiantamentoViagem;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.OpcoesGerenciais;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class AuxAdiantamentoViagem {

    /**
     * Every date field is set to the advance's emission date, so the title falls due on the day it
     * is issued.
     */
    public Titulo criarTitulos(AdiantamentoViagem vo, Titulo t, OpcoesFinanceiras op, OpcoesGerenciais opcoesGerenciais) {
        if (t == null) {
            t = new Titulo();
        }
        t.setAdiantamentoViagem(vo);
        t.setCarteiraCobranca(op.getCarteiraCobranca());
        t.setDataCadastro(new Date());
        t.setDataCompetencia(vo.getDataEmissao());
        t.setDataEmissao(vo.getDataEmissao());
        t.setDataVencimento(vo.getDataEmissao());
        t.setDataVencimentoBase(vo.getDataEmissao());
        t.setEmpresa(vo.getEmpresa());
        t.setNumParcTituloEstnota((short) 1);
        t.setObservacao("Adiantamento Viagem: " + vo.getObservacao());
        t.setPagRec((short) 0);
        t.setPessoa(vo.getPessoa());
        t.setPlanoConta(vo.getPlanoConta());
        t.setProvisao((short) 1);
        t.setTipoDoc(op.getTipoDocFinanceiro());
        t.setTipoPessoa((short) 8);
        t.setValor(vo.getValorAdiantamento());
        // Replaces whatever ledger list the title had with a new list holding this single entry.
        List lista = new ArrayList();
        LancamentoCtbGerencial l = new LancamentoCtbGerencial();
        l.setDataCadastro(t.getDataCadastro());
        l.setDataPrevista(t.getDataVencimento());
        l.setDebCred((short) 0);
        l.setProvRealizado(t.getProvisao());
        l.setEmpresa(t.getEmpresa());
        l.setGerado((short) 1);
        // Reads the name from the person set on the title above, so the advance must have a person
        // or this line throws.
        l.setHistorico("Lanc. do Titulo referente a Adiantamento Viagem: " + t.getPessoa().getNome());
        l.setPlanoContaGerencial(vo.getPlanoContaGerencial());
        l.setCentroCusto(vo.getCentroCusto());
        l.setValor(t.getValor());
        l.setTipoLancamento((short) 0);
        // A cost center in the management options overrides the advance's own cost center, which
        // was set just above.
        if (opcoesGerenciais != null){
            if (opcoesGerenciais.getCentroCustoAdiantViagem() != null){
                l.setCentroCusto(opcoesGerenciais.getCentroCustoAdiantViagem());
            }
        }
        lista.add(l);
        t.setLancCtbGerencial(lista);
        return t;
    }

    public Titulo criarTitulos(Double valorTotalFechamento, AdiantamentoViagem vo, Titulo t, OpcoesFinanceiras op, OpcoesGerenciais opcoesGerenciais) {
        if (t == null) {
            t = new Titulo();
        }
        t.setAdiantamentoViagemFechamento(vo);
        t.setCarteiraCobranca(op.getCarteiraCobranca());
        t.setDataCadastro(new Date());
        t.setDataCompetencia(vo.getDataFechamento());
        t.setDataEmissao(vo.getDataFechamento());
        t.setDataVencimento(vo.getDataFechamento());
        t.setDataVencimentoBase(vo.getDataFechamento());
        t.setEmpresa(vo.getEmpresa());
        t.setNumParcTituloEstnota((short) 1);
        t.setObservacao("Fechamento Adiant. Viagem: " + vo.getObservacao());
        t.setPlanoConta(vo.getPlanoConta());
        t.setProvisao((short) 1);
        t.setTipoDoc(op.getTipoDocFinanceiro());
        t.setTipoPessoa((short) 8);
        // Advance minus amount spent. Advance 500 and closing 350 give 150, a title with pagRec 1.
        // Closing 600 gives -100, a title of 100 with pagRec 0. Closing 500 gives 0, and pagRec is
        // left at whatever the passed title already held.
        Double valor = vo.getValorAdiantamento() - valorTotalFechamento.doubleValue();
        
        if (valor > 0){            
            t.setValor(valor);
            t.setPagRec((short) 1);
            t.setPessoa(vo.getPessoa());
            t.setCartCobrancaDestino(vo.getPessoa().getCarteiraCobranca());
            t.setPercJurosMes(op.getPercJurosMes());
            t.setPercMulta(op.getPercMulta());
            if (t.getPercJurosMes() != null && t.getPercJurosMes() > 0.0){
                t.setPercJurosMes(t.getPercJurosMes());
                // Daily interest is the monthly rate spread over 30 days: 150 at 3% gives 4.5 / 30
                // = 0.15 a day.
                t.setVrJurosDia((t.getValor() * (t.getPercJurosMes() / 100.0)) / 30.0);
            }else{
                t.setPercJurosMes(0.0);
                t.setVrJurosDia(0.0);
            }
        }else if (valor < 0){
            t.setValor(Math.abs(valor.doubleValue()));
            t.setPagRec((short) 0);
            t.setPessoa(vo.getPessoa());
        }else{
            t.setValor(valor);
            t.setPessoa(vo.getPessoa());
        }
        // Clears the title's current ledger list and reuses it instead of building a new one, so
        // the title must already hold a list.
        List lista = t.getLancCtbGerencial();
        lista.clear();
        LancamentoCtbGerencial l = new LancamentoCtbGerencial();
        l.setDataCadastro(t.getDataCadastro());
        l.setDataPrevista(t.getDataVencimento());
        // Credit (1) only when money comes back from the traveller; a deficit or zero balance is a
        // debit (0).
        if (valor > 0){
            l.setDebCred((short) 1);
        }else{
            l.setDebCred((short) 0);
        }
        l.setProvRealizado(t.getProvisao());
        l.setEmpresa(t.getEmpresa());
        l.setTipoLancamento((short) 0);
        l.setGerado((short) 1);
        l.setTipoLancamento((short) 0);
        l.setHistorico("Lanc. do Titulo referente ao Fechamento do Adiantamento Viagem de: " + t.getPessoa().getNome());
        l.setPlanoContaGerencial(vo.getPlanoContaGerencial());
        // The ledger value is always the absolute balance, even when the title value at the zero
        // branch is 0.
        l.setValor(Math.abs(valor.doubleValue()));
        if (opcoesGerenciais != null){
            if (opcoesGerenciais.getCentroCustoAdiantViagem() != null){
                l.setCentroCusto(opcoesGerenciais.getCentroCustoAdiantViagem());
            }
        }
        // Here the advance's cost center wins over the options one, the reverse of the order in
        // the other overload.
        if (vo.getCentroCusto() != null){
            l.setCentroCusto(vo.getCentroCusto());
        }
        lista.add(l);
        t.setLancCtbGerencial(lista);
        return t;
    }
}
