package nfe.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the NF-e client library's batch of NF-e; indSinc 1 asks for the answer at once.
 */
@XmlRootElement(name = "enviNFe")
public class TEnviNFe {

    @XmlAttribute
    public String versao;
    public String idLote;
    public String indSinc;
    public List<TNFe> NFe = new ArrayList<>();
}
