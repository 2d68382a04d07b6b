package nfe.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the NF-e client library's answer to a batch of events.
 */
@XmlRootElement(name = "retEnvEvento")
public class TRetEnvEvento extends TRetLote {
}
