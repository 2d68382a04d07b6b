package nfe.model;

/**
 * Stands in for the NF-e client library's summary of a SEFAZ answer: the answer's XML, its status,
 * whether it came at once, and the record it was applied to.
 */
public class AuxRetornoSefaz {

    private Object auxiliar;
    private Boolean sincrono;
    private String msgProcessada;
    private Short status;

    public Object getAuxiliar() {
        return auxiliar;
    }

    public void setAuxiliar(Object auxiliar) {
        this.auxiliar = auxiliar;
    }

    public Boolean getSincrono() {
        return sincrono;
    }

    public void setSincrono(Boolean sincrono) {
        this.sincrono = sincrono;
    }

    public String getMsgProcessada() {
        return msgProcessada;
    }

    public void setMsgProcessada(String msgProcessada) {
        this.msgProcessada = msgProcessada;
    }

    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }
}
