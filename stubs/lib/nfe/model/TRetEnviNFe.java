package nfe.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the NF-e client library's answer to a batch of NF-e.
 */
@XmlRootElement(name = "retEnviNFe")
public class TRetEnviNFe extends TRetLote {
}
