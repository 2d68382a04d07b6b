/*
 * Generates the titles for a rental contract's whole value. The contract's client, or else its
 * tomador, is the payer, and AuxTitulos splits the value into installments. The dates come from
 * the contract's registration date rather than from a billing. No ledger entries, document type or
 * representatives are attached in this code; the caller receives the titles exactly as AuxTitulos
 * built them.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.ContratoLocacao;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;

class AuxContratoLocacao {

    public List criarTitulos(ContratoLocacao vo, OpcoesFinanceiras op) throws ExceptionGeracaoTitulos {
        List<Titulo> titulos = new ArrayList<Titulo>();
        Pessoa pessoa = null;
        PlanoConta planoConta = null;
        Short tipoPessoa = null;
        // The client wins over the tomador, giving tipoPessoa 1 or 10. A contract with neither is
        // rejected with an exception.
        if (vo.getCliente() != null) {
            pessoa = vo.getCliente().getPessoa();
            planoConta = vo.getCliente().getPlanoConta();
            tipoPessoa = (short) 1;
        } else if (vo.getTomador() != null) {
            pessoa = vo.getTomador().getPessoa();
            planoConta = vo.getTomador().getPlanoContaCliente();
            tipoPessoa = (short) 10;
        } else {
            throw new ExceptionGeracaoTitulos("O Contrato de Locação deve possui Cliente ou Tomador");
        }
        Double valorTotalContrato = vo.getValorTotalContrato();
        // Safe to read the name here only because the branches above either set pessoa or threw.
        String observacao = "Contrato de locaçao " + pessoa.getNome();
        // condMutante 1 uses the mutant split with the contract's own parcelas; null or any other
        // value uses the non-mutant split.
        if (vo.getCondicoesPagamento().getCondMutante() != null && vo.getCondicoesPagamento().getCondMutante() == 1) {
            titulos = new AuxTitulos().getTitulosMutanteInternal(vo.getCondicoesPagamento(),
                pessoa,
                valorTotalContrato,
                planoConta,
                null,
                vo.getParcelas(),
                tipoPessoa,
                (short) 1,
                (short) 0,
                vo.getDataCadastro(),
                observacao,
                vo.getDataCadastro(),
                vo.getDataCadastro(),
                new Date(),
                vo.getDataCadastro(),
                vo.getEmpresa(),
                op);
        } else {
            titulos = new AuxTitulos().getTitulosNaoMutanteInternal(vo.getCondicoesPagamento(),
                pessoa,
                valorTotalContrato,
                planoConta,
                null,
                tipoPessoa,
                (short) 1,
                (short) 0,
                vo.getDataCadastro(),
                observacao,
                vo.getDataCadastro(),
                vo.getDataCadastro(),
                new Date(),
                vo.getDataCadastro(),
                vo.getEmpresa(),
                op);
        }
        return titulos;
    }
}
