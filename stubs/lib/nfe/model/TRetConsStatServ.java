package nfe.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the NF-e client library's status of the service.
 */
@XmlRootElement(name = "retConsStatServ")
public class TRetConsStatServ extends TRetorno {
}
