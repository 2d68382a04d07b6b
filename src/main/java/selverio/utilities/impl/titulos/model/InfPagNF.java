/*
 * Holds a set of money amounts, each named by its field, plus a list of InfPagNFGerencial entries
 * that pair an account with an amount. It is a plain mutable holder: callers fill it through the
 * setters or by adding to the list returned by getInfGerenciais, and read it back through the
 * getters.
 */
package selverio.utilities.impl.titulos.model;

import java.util.ArrayList;
import java.util.List;

public class InfPagNF {

    /**
     * Each amount starts at 0.0, so an instance whose setter was never called reads zero rather
     * than null; a setter can still store null.
     */
    private Double valorTotal = 0.0;
    private Double valorIcmsST = 0.0;
    private Double valorIcmsSTDev = 0.0;
    private Double valorImpostoRetido = 0.0;
    /**
     * Created empty in the constructor, so the getter does not return null unless
     * setInfGerenciais(null) was called.
     */
    private List<InfPagNFGerencial> infGerenciais;
    private Double valorDesconto = 0.0;
    private Double valorIcmsDispensado = 0.0;

    public InfPagNF() {
        infGerenciais = new ArrayList<>();
    }

    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }

    public Double getValorIcmsST() {
        return valorIcmsST;
    }

    public void setValorIcmsST(Double valorIcmsST) {
        this.valorIcmsST = valorIcmsST;
    }

    public Double getValorIcmsSTDev() {
        return valorIcmsSTDev;
    }

    public void setValorIcmsSTDev(Double valorIcmsSTDev) {
        this.valorIcmsSTDev = valorIcmsSTDev;
    }

    /**
     * Returns the stored list itself, so entries added by a caller change this object directly.
     */
    public List<InfPagNFGerencial> getInfGerenciais() {
        return infGerenciais;
    }

    /**
     * Replaces the list reference with the one passed in; later changes to that list show up here.
     */
    public void setInfGerenciais(List<InfPagNFGerencial> infGerenciais) {
        this.infGerenciais = infGerenciais;
    }

    public Double getValorImpostoRetido() {
        return valorImpostoRetido;
    }

    public void setValorImpostoRetido(Double valorImpostoRetido) {
        this.valorImpostoRetido = valorImpostoRetido;
    }

    public Double getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(Double valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    public Double getValorIcmsDispensado() {
        return valorIcmsDispensado;
    }

    public void setValorIcmsDispensado(Double valorIcmsDispensado) {
        this.valorIcmsDispensado = valorIcmsDispensado;
    }

}
