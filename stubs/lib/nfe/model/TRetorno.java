package nfe.model;

/**
 * Stands in for the NF-e client library's answer types: the status code and reason every SEFAZ
 * answer carries.
 */
public class TRetorno {

    public String cStat;
    public String xMotivo;

    public String getCStat() {
        return cStat;
    }
}
