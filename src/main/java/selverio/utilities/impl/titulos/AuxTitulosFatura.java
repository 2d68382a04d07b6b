/*
 * Generates the titles for a FaturaTitulos by delegating to AuxTitulos and then linking each
 * resulting title back to the invoice. The payment condition's condMutante flag decides between
 * the mutant and non-mutant instalment routines. Both routines receive the client's person and
 * account, the given total and the invoice date for all four date arguments.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.FaturaTitulos;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;

class AuxTitulosFatura {

    public List<Titulo> criaTitulos(FaturaTitulos vo, double valorTotal, OpcoesFinanceiras op) throws ExceptionGeracaoTitulos {


        // Fails before any generation when the invoice has no payment condition, naming the
        // client's identifier and person.
        if (vo.getCondicoesPagamento() == null) {
            throw new ExceptionGeracaoTitulos("Cliente " + vo.getCliente().getIdentificador() + " - "
                    + vo.getCliente().getPessoa().getNome() + " sem condições de pagamento informada.");
        }

        List titulos;
        // Only condMutante exactly 1 takes the mutant routine, which also receives
        // vo.getParcelas(); null or any other value takes the non-mutant one.
        if (vo.getCondicoesPagamento().getCondMutante() != null && vo.getCondicoesPagamento().getCondMutante() == 1) {
            titulos = new AuxTitulos().getTitulosMutanteInternal(
                    vo.getCondicoesPagamento(),
                    vo.getCliente().getPessoa(),
                    valorTotal,
                    vo.getCliente().getPlanoConta(),
                    0.0,
                    vo.getParcelas(),
                    (short) 1, (short) 1, (short) 1,
                    vo.getDataFatura(),
                    "Fatura de títulos",
                    vo.getDataFatura(),
                    vo.getDataFatura(),
                    vo.getDataFatura(),
                    new Date(),
                    vo.getEmpresa(),
                    op);
        } else {
            titulos = new AuxTitulos().getTitulosNaoMutanteInternal(
                    vo.getCondicoesPagamento(),
                    vo.getCliente().getPessoa(),
                    valorTotal,
                    vo.getCliente().getPlanoConta(),
                    0.0,
                    (short) 1, (short) 1, (short) 1,
                    vo.getDataFatura(),
                    "Fatura de títulos",
                    vo.getDataFatura(),
                    vo.getDataFatura(),
                    vo.getDataFatura(),
                    new Date(),
                    vo.getEmpresa(),
                    op);
        }

        // The raw list is cast element by element. The back-reference is set in place, so the
        // returned list is the same instance that AuxTitulos produced.
        for (Object o : titulos) {
            Titulo t = (Titulo) o;
            t.setFaturaTitulos(vo);
        }

        return titulos;
    }
}
