/*
 * Mutable pair of an attribute name and a Boolean flag named asc, both settable after
 * construction; being a wrapper, the flag may be null.
 */
package selverio.dao;

public class CoreOrder {

    private String atributo = null;
    private Boolean asc;

    public CoreOrder(String atributo, Boolean asc) {
        this.atributo = atributo;
        this.asc = asc;
    }

    public String getAtributo() {
        return atributo;
    }

    public void setAtributo(String atributo) {
        this.atributo = atributo;
    }

    public Boolean getAsc() {
        return asc;
    }

    public void setAsc(Boolean asc) {
        this.asc = asc;
    }
}
