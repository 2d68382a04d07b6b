package nfe.versao400.model;

import javax.xml.bind.annotation.XmlRootElement;

import nfe.model.TRetEventoBase;

/**
 * Stands in for the NF-e client library's 4.00 answer to one event.
 */
@XmlRootElement(name = "retEvento")
public class TRetEvento extends TRetEventoBase {
}
