package nfe.versao310.model;

import javax.xml.bind.annotation.XmlRootElement;

import nfe.model.TRetEventoBase;

/**
 * Stands in for the NF-e client library's 3.10 answer to one event.
 */
@XmlRootElement(name = "retEvento")
public class TRetEvento extends TRetEventoBase {
}
