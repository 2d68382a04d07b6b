package nfe.versao310.model.dpec;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the NF-e client library's 3.10 query of the DPEC registration of an access key.
 */
@XmlRootElement(name = "consDPEC")
public class TConsDPEC {

    public String chNFe;
}
