package nfe.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stands in for the NF-e client library's NF-e: its access key, identification, issuer,
 * recipient, items and total.
 */
@XmlRootElement(name = "NFe")
public class TNFe {

    public InfNFe infNFe = new InfNFe();

    public static class InfNFe {

        @XmlAttribute(name = "Id")
        public String id;
        @XmlAttribute
        public String versao;
        public Ide ide = new Ide();
        public Participante emit = new Participante();
        public Participante dest = new Participante();
        public List<Det> det = new ArrayList<>();
        public Total total = new Total();
    }

    public static class Ide {

        public String cUF;
        public String cNF;
        public String mod;
        public String serie;
        public String nNF;
        public String dhEmi;
        public String tpEmis;
    }

    public static class Participante {

        public String CNPJ;
        public String CPF;
        public String xNome;
        public String IE;
    }

    /**
     * Here the product fields sit directly in det, while the NF-e schema nests them in a prod
     * element.
     */
    public static class Det {

        @XmlAttribute
        public Integer nItem;
        public String cProd;
        public String xProd;
        public Double qCom;
        public Double vUnCom;
        public Double vProd;
    }

    /**
     * The NF-e schema nests these under ICMSTot.
     */
    public static class Total {

        public Double vProd;
        public Double vNF;
    }
}
