package nfe.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the NF-e client library's answer to a taxpayer query.
 */
@XmlRootElement(name = "retConsCad")
public class TRetConsCad extends TRetorno {

    public String xNome;
    public String IE;
}
