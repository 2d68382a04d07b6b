/*
 * Pairs one PlanoContaGerencial with an amount, as the element type of the list in InfPagNF.
 */
package selverio.utilities.impl.titulos.model;

import com.touchcomp.basementor.model.vo.PlanoContaGerencial;

public class InfPagNFGerencial {

    private PlanoContaGerencial planoContaGerencial;
    /**
     * Starts at 0.0 while the account starts as null, so a new entry has a zero amount and no
     * account.
     */
    private Double valor = 0.0;

    public PlanoContaGerencial getPlanoContaGerencial() {
        return planoContaGerencial;
    }

    public void setPlanoContaGerencial(PlanoContaGerencial planoContaGerencial) {
        this.planoContaGerencial = planoContaGerencial;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

}
