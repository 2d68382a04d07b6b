package averbacte.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the endorsement web service's answer: the CT-e's number, series, branch and
 * client CNPJ, with its endorsement or its errors.
 */
@XmlRootElement(name = "Retorno")
@XmlAccessorType(XmlAccessType.FIELD)
public class Retorno {

    @XmlElement(name = "Numero")
    private String numero;
    @XmlElement(name = "Serie")
    private String serie;
    @XmlElement(name = "Filial")
    private String filial;
    @XmlElement(name = "CNPJCli")
    private String cnpjCli;
    @XmlElement(name = "InfAdic")
    private String infAdic;
    @XmlElement(name = "Averbado")
    private SuccessProcesso averbado;
    @XmlElement(name = "Erros")
    private Erros erros;

    public String getNumero() {
        return numero;
    }

    public String getSerie() {
        return serie;
    }

    public String getFilial() {
        return filial;
    }

    public String getCNPJCli() {
        return cnpjCli;
    }

    public String getInfAdic() {
        return infAdic;
    }

    public SuccessProcesso getAverbado() {
        return averbado;
    }

    public Erros getErros() {
        return erros;
    }
}
