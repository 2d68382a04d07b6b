package nfe.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the NF-e client library's answer to the query of a batch receipt.
 */
@XmlRootElement(name = "retConsReciNFe")
public class TRetConsReciNFe extends TRetLote {
}
