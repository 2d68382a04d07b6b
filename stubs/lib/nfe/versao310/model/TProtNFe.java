package nfe.versao310.model;

import javax.xml.bind.annotation.XmlRootElement;

import nfe.model.TProtNFeBase;

/**
 * Stands in for the NF-e client library's 3.10 protocol of an NF-e.
 */
@XmlRootElement(name = "protNFe")
public class TProtNFe extends TProtNFeBase {
}
