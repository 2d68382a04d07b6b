/*
 * Sums what is still open on the old titles, applies the renegotiation's interest and discount,
 * and splits the result into new titles by the renegotiation's condition. The new titles copy
 * person, account, person type, pagRec and company from the first old title. Both the old and the
 * new lists go to the management entry step.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.RenegociacaoTitulos;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.utilities.impl.lancamentogerencial.UtilityLancamentosGerenciais;

/**
 * New titles for the open balance of the renegotiated ones, plus interest and less discount, by
 * the renegotiation's payment condition.
 */
class AuxRenegociacaoTitulos {

    List criarTitulos(RenegociacaoTitulos vo, OpcoesFinanceiras op, List<Titulo> titulos, EmpresaContabilidade empresaContabilidade) throws ExceptionGeracaoTitulos {
        // The empty list is rejected here, before titles.get(0) would throw.
        if (titulos.isEmpty()) {
            throw new ExceptionGeracaoTitulos("Informe os títulos a renegociar.");
        }
        // The first title stands for all of them, so old titles of different people or accounts
        // still yield new titles for the first one only.
        Titulo base = titulos.get(0);
        double valor = 0.0;
        for (Titulo t : titulos) {
            // A title without a recorded balance counts at its full value. E.g. balances of 100.00
            // and 50.00, with interest 5.00 and discount 2.00, give 153.00 to split.
            valor += t.getValorSaldo() != null ? t.getValorSaldo() : t.getValor();
        }
        valor += (vo.getValorJuros() != null ? vo.getValorJuros() : 0.0) - (vo.getValorDesconto() != null ? vo.getValorDesconto() : 0.0);
        List<Titulo> novos = new AuxTitulos().getTitulos(vo.getCondicoesPagamento(), vo.getParcelas(), base.getPessoa(), valor, base.getPlanoConta(),
                base.getTipoPessoa(), base.getPagRec(), vo.getDataEmissao(), "Renegociação de Títulos nr. " + vo.getIdentificador() + ": " + base.getPessoa().getNome(), base.getEmpresa(), op);
        for (Titulo t : novos) {
            t.setRenegociacaoTitulos(vo);
        }
        new UtilityLancamentosGerenciais().criaLancamentoCtbGerencialRenegociacaoTitulos(titulos, novos, vo, vo.getPlanoContaGerencial());
        return novos;
    }
}
