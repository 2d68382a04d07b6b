package nfe.versao310.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the NF-e client library's answer of a cancellation as the state of a cancelled
 * access key carries it.
 */
@XmlRootElement(name = "retCancNFe")
public class TRetCancNFeV200107 {

    public InfCanc infCanc = new InfCanc();

    public InfCanc getInfCanc() {
        return infCanc;
    }

    public static class InfCanc {

        public String cStat;
        public String xMotivo;
        public String chNFe;
        public String nProt;

        public String getCStat() {
            return cStat;
        }

        public String getXMotivo() {
            return xMotivo;
        }
    }
}
