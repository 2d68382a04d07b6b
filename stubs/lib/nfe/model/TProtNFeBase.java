package nfe.model;

/**
 * Stands in for the NF-e client library's protocol of an NF-e, common to its versions.
 */
public class TProtNFeBase {

    public InfProt infProt = new InfProt();

    public InfProt getInfProt() {
        return infProt;
    }

    public static class InfProt {

        public String chNFe;
        public String dhRecbto;
        public String nProt;
        public String cStat;
        public String xMotivo;

        public String getNProt() {
            return nProt;
        }

        public String getCStat() {
            return cStat;
        }

        public String getXMotivo() {
            return xMotivo;
        }
    }
}
