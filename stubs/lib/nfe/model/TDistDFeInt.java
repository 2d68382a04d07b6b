package nfe.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the NF-e client library's request for the documents of an interested party: those
 * after the NSU ultNSU, or the one of the access key chNFe.
 */
@XmlRootElement(name = "distDFeInt")
public class TDistDFeInt {

    public String CNPJ;
    public String ultNSU;
    public String chNFe;
}
