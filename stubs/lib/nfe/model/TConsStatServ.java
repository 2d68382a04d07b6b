package nfe.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the NF-e client library's query of the service status.
 */
@XmlRootElement(name = "consStatServ")
public class TConsStatServ {

    public String tpAmb;
    public String cUF;
    public String tpEmis;
}
