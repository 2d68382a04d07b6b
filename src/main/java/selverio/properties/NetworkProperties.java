package selverio.properties;

/**
 * Addresses of the network services the program reaches, each a system property that defaults to
 * this machine.
 */
public class NetworkProperties {

    private NetworkProperties() {
    }

    public static NetworkProperties getInstance() {
        return new NetworkProperties();
    }

    /**
     * The support and BI repository service, system property "servidor.atendimentos".
     */
    public String getEnderecoServidorAtendimentos() {
        return System.getProperty("servidor.atendimentos", "http://localhost:8089");
    }

    /**
     * The SEFAZ NF-e web services, system property "servidor.sefaz.nfe".
     */
    public String getEnderecoSefazNFe() {
        return System.getProperty("servidor.sefaz.nfe", "http://localhost:8090");
    }

    /**
     * The insurer's CT-e endorsement web service, system property "servidor.averbacao".
     */
    public String getEnderecoServidorAverbacao() {
        return System.getProperty("servidor.averbacao", "http://localhost:8091/averbacao");
    }
}
