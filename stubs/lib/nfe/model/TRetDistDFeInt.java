package nfe.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * Stands in for the NF-e client library's answer of the distribution of documents to an
 * interested party: each document gzipped (base64 in the XML) with its NSU.
 */
@XmlRootElement(name = "retDistDFeInt")
public class TRetDistDFeInt extends TRetorno {

    public String ultNSU;
    public String maxNSU;
    public List<DocZip> docZip = new ArrayList<>();

    public static class DocZip {

        @XmlAttribute(name = "NSU")
        public String nsu;
        @XmlValue
        public byte[] conteudo;
    }
}
