package nfe.services;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import nfe.model.TRetorno;

import utilities.MarshallerUtil;

/**
 * Stands in for the NF-e client library's SEFAZ web-service clients: send posts the message as
 * XML to the address given and reads the answer into R. The classes given besides are those the
 * messages' open lists hold in the client's version.
 */
public abstract class NFeServico<E, R extends TRetorno> {

    private final String url;
    private final Class<R> tipoRetorno;
    private final Class[] classes;

    protected NFeServico(String url, Class<R> tipoRetorno, Class... outras) {
        this.url = url;
        this.tipoRetorno = tipoRetorno;
        classes = Arrays.copyOf(outras, outras.length + 1);
        classes[outras.length] = tipoRetorno;
    }

    public EncapsuledMessageRec<R> send(E mensagem) throws JAXBException, IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/xml; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(MarshallerUtil.mashall(mensagem, classes).getBytes(StandardCharsets.UTF_8));
        }
        EncapsuledMessageRec<R> rec = new EncapsuledMessageRec<>();
        try (InputStream in = c.getInputStream()) {
            rec.msgProcessada = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        rec.toReceive = tipoRetorno.cast(JAXBContext.newInstance(classes).createUnmarshaller().unmarshal(new StringReader(rec.msgProcessada)));
        return rec;
    }

    /**
     * The answer read, its XML, whether it came at once, and what the caller applied it to.
     */
    public static class EncapsuledMessageRec<R extends TRetorno> {

        private R toReceive;
        private String msgProcessada;
        private Object auxiliar;
        private Boolean sincrono;

        public R getToReceive() {
            return toReceive;
        }

        public String getMsgProcessada() {
            return msgProcessada;
        }

        public String getMsgProcesada() {
            return msgProcessada;
        }

        public Object getAuxiliar() {
            return auxiliar;
        }

        public void setAuxiliar(Object auxiliar) {
            this.auxiliar = auxiliar;
        }

        public Boolean getSincrono() {
            return sincrono;
        }

        public void setSincrono(Boolean sincrono) {
            this.sincrono = sincrono;
        }
    }
}
