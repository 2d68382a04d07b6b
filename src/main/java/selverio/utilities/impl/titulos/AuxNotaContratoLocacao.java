/*
 * Picks who is billed on the lease contract and has AuxTitulos split the invoice value over the
 * contract's payment condition. Each resulting installment then gets its own management entry and
 * commission lines. The list is returned to the caller and is not stored on the invoice; only each
 * title points back to it.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.ContratoLocacao;
import com.touchcomp.basementor.model.vo.NotaContratoLocacao;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.OpcoesLocacao;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.utilities.impl.lancamentogerencial.UtilityLancamentosGerenciais;

/**
 * Receivable titles of a lease invoice, by its contract's payment condition, with the contract's
 * management account and representatives.
 */
class AuxNotaContratoLocacao {

    List criarTitulos(NotaContratoLocacao vo, OpcoesFinanceiras op, OpcoesLocacao opcoesLocacao) throws ExceptionGeracaoTitulos {
        ContratoLocacao c = vo.getContratoLocacao();
        Pessoa pessoa;
        PlanoConta pc;
        short tipoPessoa;
        // The client takes precedence over the taker: when both are set, the taker is ignored. For
        // a taker, its client account (getPlanoContaCliente) is used instead of a plain account.
        if (c.getCliente() != null) {
            pessoa = c.getCliente().getPessoa();
            pc = c.getCliente().getPlanoConta();
            tipoPessoa = 1;
        } else if (c.getTomador() != null) {
            pessoa = c.getTomador().getPessoa();
            pc = c.getTomador().getPlanoContaCliente();
            tipoPessoa = 10;
        } else {
            // A contract with neither party cannot yield titles, so generation stops before
            // AuxTitulos is called.
            throw new ExceptionGeracaoTitulos("O Contrato de Locação deve possui Cliente ou Tomador");
        }
        List<Titulo> titulos = new AuxTitulos().getTitulos(c.getCondicoesPagamento(), c.getParcelas(), pessoa, vo.getValor(), pc, tipoPessoa, (short) 1,
                vo.getDataEmissao(), "Nota Contrato Locação nr. " + vo.getNumero() + ": " + pessoa.getNome(), c.getEmpresa(), op);
        UtilityLancamentosGerenciais lanc = new UtilityLancamentosGerenciais();
        for (Titulo t : titulos) {
            t.setNotaContratoLocacao(vo);
            // Each installment gets its own management entry over its own value, so 100.00 in
            // three installments yields entries of 33.33, 33.33 and 33.34.
            t.setLancCtbGerencial(lanc.criarLancamentosCTBGerencial(vo, t, t.getValor(), c.getPlanoContaGerencial(), c.getCentroCusto()));
            // Without lease options the base percentage is null, and gerarTitulosRepresentante
            // then takes the whole installment value as the commission base.
            t.setRepresentantes(AuxTitulos.gerarTitulosRepresentante(c.getRepresentantesContrato(), t, t.getValor(), opcoesLocacao != null ? opcoesLocacao.getPercBCComissaoRepresentante() : null));
        }
        return titulos;
    }
}
