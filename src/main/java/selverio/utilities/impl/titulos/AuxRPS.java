/*
 * Bills the taker of the RPS's unit for getValorLiquidoNfse on the taker's client account, with
 * tipoPessoa 10. Each title is then linked to the RPS and gets a management entry over its own
 * value, on the RPS's management account and cost centre.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.OpcoesLocacao;
import com.touchcomp.basementor.model.vo.Rps;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementor.model.vo.TomadorPrestadorRps;

import java.util.ArrayList;
import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.utilities.impl.lancamentogerencial.UtilityLancamentosGerenciais;

/**
 * Receivable titles of an RPS for its net value: one title on the given due date, or, without it,
 * by the RPS's payment condition.
 */
class AuxRPS {

    List criarTitulos(Rps vo, OpcoesFinanceiras op, java.util.Date dataVencimento, OpcoesLocacao opcoesLocacao) throws ExceptionGeracaoTitulos {
        TomadorPrestadorRps tom = vo.getUnidadeTomPrestRPS().getTomadorPrestadorRPS();
        String obs = "RPS nr. " + vo.getNumero() + ": " + tom.getPessoa().getNome();
        List<Titulo> titulos;
        // A given due date overrides the payment condition completely: neither the condition nor
        // the installments are read, so an RPS without a condition still gets one title.
        if (dataVencimento != null) {
            titulos = new ArrayList<>();
            titulos.add(new AuxTitulos().novoTitulo(tom.getPessoa(), tom.getPlanoContaCliente(), vo.getValorLiquidoNfse(), (short) 10, (short) 1, vo.getDataEmissao(), dataVencimento, obs, vo.getEmpresa(), op));
        } else {
            titulos = new AuxTitulos().getTitulos(vo.getCondicoesPagamento(), vo.getParcelas(), tom.getPessoa(), vo.getValorLiquidoNfse(), tom.getPlanoContaCliente(), (short) 10, (short) 1, vo.getDataEmissao(), obs, vo.getEmpresa(), op);
        }
        UtilityLancamentosGerenciais lanc = new UtilityLancamentosGerenciais();
        for (Titulo t : titulos) {
            t.setRps(vo);
            // Entries are made per title, so 90.00 split into 45.00 and 45.00 yields two entries
            // of 45.00.
            t.setLancCtbGerencial(lanc.criarLancamentosCTBGerencial(vo, t, t.getValor(), vo.getPlanoContaGerencial(), vo.getCentroCusto()));
        }
        return titulos;
    }
}
