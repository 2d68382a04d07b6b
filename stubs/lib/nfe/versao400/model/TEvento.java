package nfe.versao400.model;

import javax.xml.bind.annotation.XmlRootElement;

import nfe.model.TEventoBase;

/**
 * Stands in for the NF-e client library's 4.00 event.
 */
@XmlRootElement(name = "evento")
public class TEvento extends TEventoBase {
}
