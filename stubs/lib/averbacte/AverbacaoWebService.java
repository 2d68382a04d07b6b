package averbacte;

import averbacte.model.Retorno;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Objects;

import javax.xml.bind.JAXB;

import selverio.properties.NetworkProperties;

import org.jdom2.Element;
import org.jdom2.output.XMLOutputter;

/**
 * Stands in for the client of the insurer's CT-e endorsement web service: sendMsg posts the user,
 * password, ATM code and the CT-e's XML to the address NetworkProperties names and reads back
 * the answer.
 */
public class AverbacaoWebService {

    public Retorno sendMsg(String xml, String usuario, String senha, String codAtm) throws RemoteException {
        Element req = new Element("averbaCTe");
        req.addContent(new Element("usuario").setText(Objects.toString(usuario, "")));
        req.addContent(new Element("senha").setText(Objects.toString(senha, "")));
        req.addContent(new Element("codatm").setText(Objects.toString(codAtm, "")));
        req.addContent(new Element("xmlCTe").setText(xml));
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(NetworkProperties.getInstance().getEnderecoServidorAverbacao()).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                new XMLOutputter().output(req, out);
            }
            try (InputStream in = c.getInputStream()) {
                return JAXB.unmarshal(in, Retorno.class);
            }
        } catch (IOException | RuntimeException e) {
            throw new RemoteException("Erro ao comunicar com o WebService de averbação.", e);
        }
    }
}
