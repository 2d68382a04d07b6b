package nfe.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the NF-e client library's taxpayer query.
 */
@XmlRootElement(name = "ConsCad")
public class TConsCad {

    public String UF;
    public String CNPJ;
    public String IE;
}
