package nfe.versao310.model;

import javax.xml.bind.annotation.XmlRootElement;

import nfe.model.TEventoBase;

/**
 * Stands in for the NF-e client library's 3.10 event.
 */
@XmlRootElement(name = "evento")
public class TEvento extends TEventoBase {
}
