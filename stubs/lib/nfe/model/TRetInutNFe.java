package nfe.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the NF-e client library's answer to the voiding of a number range.
 */
@XmlRootElement(name = "retInutNFe")
public class TRetInutNFe extends TRetorno {

    public String nProt;
}
