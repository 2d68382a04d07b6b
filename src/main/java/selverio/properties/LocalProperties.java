/*
 * Stores settings as child elements of a mentorLocal root in local.xml under the working
 * directory. Every getter and setter rereads the file from disk, and each setter rewrites the
 * whole document after changing one element. Several getters write their default back when a key
 * is missing, so a read can create or change the file. Instances hold only constant key names, so
 * all of them share the same file.
 */
package selverio.properties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;

public class LocalProperties {

    private final String VERSAO_CODIGO = "versao.codigo";
    private final String SUB_CODIGO_VERSAO = "versao.sub.codigo";
    private final String HOST = "host";
    private final String HOST_COMMUNICATOR = "url.host.communicador";
    private final String PORT = "porta";
    private final String URL_DATABASE = "url.database";
    private final String TIPO_SISTEMA = "tipo.sistema";
    private final String URL_DATABASE_ENDERECOS = "url.database.cep";
    private final String URL_DATABASE_NFE = "url.database.nfe";
    private final String URL_DATABASE_COMMUNICATOR = "url.database.communicator";
    private final String URL_DATABASE_LOG = "url.database.log";
    private final String URL_DATABASE_VERSAO = "url.database.versao";
    private final String URL_DATABASE_BINARY_DATA = "url.database.binarydata";
    /**
     * Resolved from user.dir when each instance is constructed.
     */
    private final String path = System.getProperty("user.dir") + "/local.xml";
    private final String GENERATION_STRATEGY = "generationStrategy";
    private final String EXIBIR_SQL = "exibirSql";
    private final String XML_PATCH_UPDATE = "xml.patch.update";

    private static final Logger logger = Logger.getLogger(LocalProperties.class);

    private LocalProperties() {
    }

    /**
     * Returns a new object on each call; nothing is cached between calls.
     */
    public static LocalProperties getInstance() {
        return new LocalProperties();
    }

    public String getTableGenerationStrategy() {
        return this.returnProperties(GENERATION_STRATEGY);
    }

    private void addProperties(String key, String value) {
        Element root = getRootElement();
        // Only the fallback root from a failed read has no owning document. Both a parsed root and
        // a newly created root are attached to one.
        if (root.getDocument() == null) {
            logger.error("local.xml nao foi lido; propriedade " + key + " nao gravada");
            return;
        }
        // getChild finds the first element with this name, so only that one is updated if the file
        // holds duplicates.
        Element e = root.getChild(key);
        if (e == null) {
            e = new Element(key);
            root.addContent(e);
        }
        e.setText(value);
        // Persists the whole tree, including any elements this class never reads.
        gravarArquivo(root);
    }

    /**
     * Returns null only when the element is absent. An empty element returns "", so getters that
     * supply defaults keep the empty text instead.
     */
    private String returnProperties(String name) {
        Element root = this.getRootElement();
        Element child = root.getChild(name);
        String value = null;
        if (child != null) {
            value = child.getText();
        }
        return value;
    }

    /**
     * When the file is missing, writes an empty mentorLocal document and returns a fresh root.
     * Parse and IO errors are only logged and yield an empty root. In that case every key reads as
     * absent, and writes are skipped so the existing file is left as it is.
     */
    private Element getRootElement() {
        Element r = new Element("mentorLocal");
        try {
            File f = new File(path);
            if (f.exists()) {
                SAXBuilder sb = new SAXBuilder();
                // reject DOCTYPE declarations so no external entities are resolved
                sb.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                Document d = sb.build(f);
                r = d.getRootElement();
            } else {
                try (FileOutputStream out = new FileOutputStream(f)) {
                    Document d = new Document();
                    Element root = new Element("mentorLocal");
                    d.setRootElement(root);
                    r = root;
                    XMLOutputter xout = new XMLOutputter();
                    xout.output(d, out);
                }
            }
        } catch (JDOMException ex) {
            logger.error(ex);
        } catch (IOException ex) {
            logger.error(ex);
        }
        if (r == null) {
            r = new Element("mentorLocal");
        }
        return r;
    }

    private void gravarArquivo(Element root) {
        try {
            XMLOutputter xout = new XMLOutputter();
            // Detached because a JDOM element can belong to only one parent, and the new Document
            // below must own it.
            root = root.detach();
            Document d = new Document(root);
            try (FileOutputStream out = new FileOutputStream(new File(path))) {
                xout.output(d, out);
            }
        } catch (IOException ex) {
            logger.error(ex);
        }
    }

    /**
     * Falls back to "localhost" without writing it to the file, unlike getHost.
     */
    public String getHostCommunicator() {
        String host = this.returnProperties(HOST_COMMUNICATOR);
        if (host != null) {
            return host;
        }
        return "localhost";
    }

    public String getCodigoVersao() {
        return returnProperties(VERSAO_CODIGO);
    }

    /**
     * When the key is absent, string concatenation yields "MentorERP:null".
     */
    public String getCodigoVersaoFormatado() {
        return "MentorERP:" + returnProperties(VERSAO_CODIGO);
    }

    public String getSubCodigoVersao() {
        return returnProperties(SUB_CODIGO_VERSAO);
    }

    /**
     * Writes the same key as setSubCodigoVersao, just taking a String.
     */
    public void setVersaoBeta(String versao) {
        addProperties(SUB_CODIGO_VERSAO, versao);
    }

    public void setHost(String host) {
        if (host != null) {
            // Rejects the text "3051" in any letter case, the same value getPort uses as its
            // default, by throwing before anything is written.
            if (host.equalsIgnoreCase("3051")) {
                throw new RuntimeException("erro ao configurar o localhost");
            }
        }
        addProperties(HOST, host);
    }

    public void setCommunicatorIP(String ip) {
        addProperties(HOST_COMMUNICATOR, ip);
    }

    public void setPort(String port) {
        addProperties(PORT, port);
    }

    public void setURLMentor(String url) {
        addProperties(URL_DATABASE, url);
    }

    public void setURLEndereco(String url) {
        addProperties(URL_DATABASE_ENDERECOS, url);
    }

    public void setURLNfe(String url) {
        addProperties(URL_DATABASE_NFE, url);
    }

    public void setURLCommunicator(String url) {
        addProperties(URL_DATABASE_COMMUNICATOR, url);
    }

    public String getURLNfe() {
        return returnProperties(URL_DATABASE_NFE);
    }

    public String getURLCommunicator() {
        return returnProperties(URL_DATABASE_COMMUNICATOR);
    }

    /**
     * The first read with no host element stores "localhost", so later reads find it in the file.
     */
    public String getHost() {
        String host = returnProperties(HOST);
        if (host == null) {
            host = "localhost";
            addProperties(HOST, host);
        }
        return host;
    }

    public String getPort() {
        String port = returnProperties(PORT);
        if (port == null) {
            port = "3051";
            addProperties(PORT, port);
        }
        return port;
    }

    public String getURLMentor() {
        String st = returnProperties(URL_DATABASE);
        if (st == null) {
            // The literal words host and porta are stored and returned unchanged; nothing in this
            // class substitutes getHost or getPort into them.
            st = "jdbc:firebirdsql://host:porta/mentor?lc_ctype=ISO8859_1";
            addProperties(URL_DATABASE, st);
        }
        return st;
    }

    public String getURLEndereco() {
        String st = returnProperties(URL_DATABASE_ENDERECOS);
        if (st == null) {
            st = "jdbc:firebirdsql://host:porta/endereco?lc_ctype=ISO8859_1";
            addProperties(URL_DATABASE_ENDERECOS, st);
        }
        return st;
    }

    public String getURLLog() {
        String st = returnProperties(URL_DATABASE_LOG);
        if (st == null) {
            st = "jdbc:firebirdsql://host:porta/log?lc_ctype=ISO8859_1";
            addProperties(URL_DATABASE_LOG, st);
        }
        return st;
    }

    public void setURLLog(String url) {
        addProperties(URL_DATABASE_LOG, url);
    }

    /**
     * A null argument throws NullPointerException from toString before the file is touched.
     */
    public void setCodigoVersao(Integer versaoToUp) {
        addProperties(VERSAO_CODIGO, versaoToUp.toString());
    }

    public void setSubCodigoVersao(Integer versaoBancoBeta) {
        addProperties(SUB_CODIGO_VERSAO, versaoBancoBeta.toString());
    }

    /**
     * Same read-or-write-default pattern as getURLMentor, for the versao database.
     */
    public String getURLVersoes() {
        String st = returnProperties(URL_DATABASE_VERSAO);
        if (st == null) {
            st = "jdbc:firebirdsql://host:porta/versao?lc_ctype=ISO8859_1";
            addProperties(URL_DATABASE_VERSAO, st);
        }
        return st;
    }

    public void setURLVersao(String url) {
        addProperties(URL_DATABASE_VERSAO, url);
    }

    /**
     * No default: returns null when the element is absent.
     */
    public String getExibirSQL() {
        return returnProperties(EXIBIR_SQL);
    }

    public void setExibirSQL(String exibirSql) {
        addProperties(EXIBIR_SQL, exibirSql);
    }

    public String getTipo() {
        return returnProperties(TIPO_SISTEMA);
    }

    public void setXMLPathToUpdate(String absolutePath) {
        addProperties(XML_PATCH_UPDATE, absolutePath);
    }

    public String getXMLPathToUpdate() {
        return returnProperties(XML_PATCH_UPDATE);
    }

    /**
     * Same read-or-write-default pattern, storing the binarydata URL template on first read.
     */
    public String getBinaryDataStore() {
        String st = returnProperties(URL_DATABASE_BINARY_DATA);
        if (st == null) {
            st = "jdbc:firebirdsql://host:porta/binarydata?lc_ctype=ISO8859_1";
            addProperties(URL_DATABASE_BINARY_DATA, st);
        }
        return st;
    }
}
