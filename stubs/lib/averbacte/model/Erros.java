package averbacte.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Stands in for the list of errors of the web service's answer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Erros {

    @XmlElement(name = "Erro")
    private List<ErroProcesso> erro = new ArrayList<>();

    public List<ErroProcesso> getErro() {
        return erro;
    }
}
