package nfe.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the NF-e client library's request to void a range of numbers of a series.
 */
@XmlRootElement(name = "inutNFe")
public class TInutNFe {

    public String ano;
    public String CNPJ;
    public String mod;
    public String serie;
    public Integer nNFIni;
    public Integer nNFFin;
    public String xJust;
}
