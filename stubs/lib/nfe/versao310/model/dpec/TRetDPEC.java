/*
 * Holds a DPEC query answer's registration: status, reason, key, registration time and number.
 */
package nfe.versao310.model.dpec;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stands in for the NF-e client library's 3.10 contingency registration (DPEC) of an access key.
 */
@XmlRootElement(name = "retDPEC")
public class TRetDPEC {

    public InfDPECReg infDPECReg = new InfDPECReg();

    public InfDPECReg getInfDPECReg() {
        return infDPECReg;
    }

    public static class InfDPECReg {

        public String cStat;
        public String xMotivo;
        public String chNFe;
        public XMLGregorianCalendar dhRegDPEC;
        public Long nRegDPEC;

        public String getCStat() {
            return cStat;
        }

        public String getXMotivo() {
            return xMotivo;
        }

        public XMLGregorianCalendar getDhRegDPEC() {
            return dhRegDPEC;
        }

        public Long getNRegDPEC() {
            return nRegDPEC;
        }
    }
}
