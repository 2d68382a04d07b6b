package nfe.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the NF-e client library's batch of events, each of the client's version.
 */
@XmlRootElement(name = "envEvento")
public class TEnvEvento {

    public String idLote;
    @XmlAnyElement(lax = true)
    public List<Object> eventos = new ArrayList<>();
}
