package nfe.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the NF-e client library's query of a batch receipt.
 */
@XmlRootElement(name = "consReciNFe")
public class TConsReciNFe {

    public String nRec;
}
