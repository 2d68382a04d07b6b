package nfe.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the NF-e client library's state of an access key.
 */
@XmlRootElement(name = "retConsSitNFe")
public class TRetConsSitNFe extends TRetLote {
}
