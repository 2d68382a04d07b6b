package nfe.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the NF-e client library's query of the state of an access key.
 */
@XmlRootElement(name = "consSitNFe")
public class TConsSitNFe {

    public String chNFe;
}
