package nfe.versao310.model.dpec;

import javax.xml.bind.annotation.XmlRootElement;

import nfe.model.TRetorno;

/**
 * Stands in for the NF-e client library's 3.10 answer to a DPEC query, with the registration found.
 */
@XmlRootElement(name = "retConsDPEC")
public class TRetConsDPEC extends TRetorno {

    public TRetDPEC retDPEC;
}
