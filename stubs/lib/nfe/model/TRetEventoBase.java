package nfe.model;

/**
 * Stands in for the NF-e client library's answer to one event, common to its versions.
 */
public class TRetEventoBase {

    public InfRetEvento infEvento = new InfRetEvento();

    public InfRetEvento getInfEvento() {
        return infEvento;
    }

    public static class InfRetEvento {

        public String cStat;
        public String xMotivo;
        public String chNFe;
        public String tpEvento;
        public String nProt;
        public String dhRegEvento;

        public String getCStat() {
            return cStat;
        }

        public String getXMotivo() {
            return xMotivo;
        }

        public String getNProt() {
            return nProt;
        }

        public String getDhRegEvento() {
            return dhRegEvento;
        }
    }
}
