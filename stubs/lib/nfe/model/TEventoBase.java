package nfe.model;

/**
 * Stands in for the NF-e client library's event, common to its versions: detEvento carries the
 * protocol and reason of a cancellation, the reason of a recipient's refusal.
 */
public class TEventoBase {

    public InfEvento infEvento = new InfEvento();

    public static class InfEvento {

        public String CNPJ;
        public String chNFe;
        public String dhEvento;
        public String tpEvento;
        public String nSeqEvento;
        public DetEvento detEvento = new DetEvento();
    }

    public static class DetEvento {

        public String descEvento;
        public String nProt;
        public String xJust;
    }
}
