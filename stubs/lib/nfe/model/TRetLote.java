package nfe.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;

/**
 * Stands in for the NF-e client library's answers that carry protocols: the receipt number and
 * the protocols of the NF-e or events, read into the classes of the client's version.
 */
public class TRetLote extends TRetorno {

    public String nRec;
    @XmlAnyElement(lax = true)
    public List<Object> protocolos = new ArrayList<>();
}
