package utilities;

import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Stands in for the NF-e client library's marshaller: a message as XML text. The classes given
 * besides are those its open lists hold.
 */
public class MarshallerUtil {

    public static String mashall(Object o, Class... outras) throws JAXBException {
        Class[] classes = Arrays.copyOf(outras, outras.length + 1);
        classes[outras.length] = o.getClass();
        StringWriter w = new StringWriter();
        JAXBContext.newInstance(classes).createMarshaller().marshal(o, w);
        return w.toString();
    }
}
