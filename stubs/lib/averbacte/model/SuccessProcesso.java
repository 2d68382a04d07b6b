package averbacte.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stands in for the web service's endorsement of a CT-e: when and under which protocol.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SuccessProcesso {

    @XmlElement(name = "dhAverbacao")
    private XMLGregorianCalendar dhAverbacao;
    @XmlElement(name = "Protocolo")
    private String protocolo;

    public XMLGregorianCalendar getDhAverbacao() {
        return dhAverbacao;
    }

    public String getProtocolo() {
        return protocolo;
    }
}
