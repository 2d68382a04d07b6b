package averbacte.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Stands in for one error of the web service's answer: its code, text, and the value sent and
 * the one expected.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ErroProcesso {

    @XmlElement(name = "Codigo")
    private String codigo;
    @XmlElement(name = "Descricao")
    private String descricao;
    @XmlElement(name = "ValorInformado")
    private String valorInformado;
    @XmlElement(name = "ValorEsperado")
    private String valorEsperado;

    public String getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getValorInformado() {
        return valorInformado;
    }

    public String getValorEsperado() {
        return valorEsperado;
    }
}
