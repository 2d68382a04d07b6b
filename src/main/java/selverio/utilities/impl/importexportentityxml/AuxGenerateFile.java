/*
 * Serializes an entity graph into pretty-printed XML, returned as bytes or written to a file, by
 * reading its public getters through reflection. entityToByte builds a root element that carries
 * the entity's class name and two version attributes, then hands it to addEntity. addEntity walks
 * the entity's public methods, and verifyMethodAndAdd turns each qualifying getter into a field
 * element. Mapped entity types reached through a cascade-annotated getter become nested fields,
 * and supported scalar types become text. Each field records a setter name and a class name that
 * the importer uses to rebuild the object. The list of mapped classes is fetched once per call and
 * passed down through the whole recursion.
 */
package selverio.utilities.impl.importexportentityxml;

import com.touchcomp.basementortools.model.reflection.ClassInfo;
import com.touchcomp.basementortools.tools.reflections.ToolReflections;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.persistence.Id;
import javax.persistence.Transient;
import javax.persistence.Version;

import selverio.exceptions.ExceptionService;
import selverio.utilities.CoreUtilityFactory;

import org.apache.commons.codec.binary.Hex;
import org.hibernate.proxy.HibernateProxy;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

class AuxGenerateFile {

    /**
     * The mapped classes are fetched once here and passed down the recursion so that isEntity can
     * test return types against them. Any failure, including one during XML output, is printed and
     * rethrown as ExceptionService with the original exception as its cause.
     */
    byte[] entityToByte(Object entity, Long version) throws ExceptionService {
        try {
            List<ClassInfo> classes = CoreUtilityFactory.getUtilityHiberanteCFG().getVOClassesHibernate();
            Element element = new Element("mentor_entity");
            element.setAttribute("class", entity.getClass().getCanonicalName());
            element.setAttribute("version", String.valueOf(UtilityExportImportEntityXML.FILE_VERSION));
            // String.valueOf on a null version writes the text null, which still counts as present
            // when the importer checks this attribute.
            element.setAttribute("system_version", String.valueOf(version));
            addEntity(element, entity, classes);
            Document d = new Document(element);
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            XMLOutputter xout = new XMLOutputter();
            xout.setFormat(Format.getPrettyFormat());
            xout.output(d, bout);
            return bout.toByteArray();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new ExceptionService(ex.getMessage(), ex);
        }
    }

    /**
     * Appends a dot and ext to the given path, so a file named export with ext xml becomes
     * export.xml in the same directory. Parent directories are created before writing. The
     * returned File is the new path, not the argument.
     */
    public File entityToFile(File file, Object entity, String ext, Long version) throws ExceptionService {
        try {
            byte[] found = entityToByte(entity, version);
            file = new File(file.getAbsolutePath() + "." + ext);
            file.getParentFile().mkdirs();
            try (FileOutputStream fout = new FileOutputStream(file)) {
                fout.write(found);
            }
            return file;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new ExceptionService(ex.getMessage(), ex);
        }
    }

    /**
     * Appends one child element to father for each qualifying method of entity. For a JDK dynamic
     * proxy or a Hibernate proxy, the public methods of its superclass are used instead of the
     * proxy class's own. Those methods are still invoked on the proxy object itself.
     */
    private void addEntity(Element father, Object entity, List<ClassInfo> classes) throws Exception {
        Method[] methods = entity.getClass().getMethods();
        Method[] methodsPersintentClass = null;
        if (Proxy.isProxyClass(entity.getClass()) || entity instanceof HibernateProxy) {
            Class persist = entity.getClass().getSuperclass();
            methods = persist.getMethods();
        }
        for (Method mh : methods) {
            Element aux = verifyMethodAndAdd(mh, methodsPersintentClass, entity, classes);
            if (aux != null) {
                father.addContent(aux);
            }
        }
    }

    /**
     * Returns a field element for a method whose name starts with get or that is annotated
     * Transient, and returns null for any other method. The method is invoked before its type is
     * classified, so every such method runs even when its result is then dropped. When the return
     * type is neither a cascaded entity nor a supported scalar, field stays null and nothing is
     * added.
     */
    private Element verifyMethodAndAdd(final Method mh, final Method[] methodsPersintentClass, final Object entity, List<ClassInfo> classes) throws Exception {
        if (mh.getName().startsWith("get") || constainsTransient(mh)) {
            final Object value = mh.invoke(entity, (Object[]) null);
            Class returned = ToolReflections.getHibernateReturnType(mh, methodsPersintentClass);
            Element field = null;
            // Entity-typed getters are followed only when they carry a cascade annotation. Without
            // one, isPrimitive also returns false for them, so the relation is left out of the XML
            // entirely, not even as an empty field.
            if (isEntity(returned, classes) && hasCascade(mh)) {
                field = addFieldRoot(mh.getName(), returned.getCanonicalName(), false);
                boolean isCollection = isCollection(value);
                // A collection becomes one wrapper field marked isCollection true, with one inner
                // field per element, and each inner field is recursed into. For example, a
                // getItems getter returning a HashSet of two entities yields a wrapper with
                // collectionClass TreeSet and two inner fields, each with setMethod setItems.
                if (isCollection) {
                    Collection aux = (Collection) value;
                    field.setAttribute("isCollection", "true");
                    field.setAttribute("collectionClass", convergeCollectionClass(aux.getClass().getName()));
                    for (Object ob : aux) {
                        Element fieldAux = addFieldRoot(mh.getName(), returned.getCanonicalName(), false);
                        fieldAux.setAttribute("isCollection", "false");
                        field.addContent(fieldAux);
                        addEntity(fieldAux, ob, classes);
                    }
                } else {
                    // A null single reference still produces the field element, just with no
                    // children. The importer's buildEntity turns such an empty field back into
                    // null.
                    if (value != null) {
                        addEntity(field, value, classes);
                    }
                }
            } else if (isPrimitive(returned, mh)) {
                // Scalars carry their type's canonical name as classSetMethod. A null value leaves
                // the element with no text.
                field = addFieldRoot(mh.getName(), convertClass(returned.getCanonicalName()), true);
                field.setAttribute("isCollection", "false");
                if (value != null) {
                    field.setText(convertValue(value, returned));
                }
            }
            return field;
        }
        return null;
    }

    /**
     * Matches by exact class equality, so a subclass of a mapped type is treated as an entity only
     * if that subclass is listed itself.
     */
    private boolean isEntity(Class returned, List<ClassInfo> classes) {
        for (ClassInfo cl : classes) {
            if (cl.getClassType().equals(returned)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasCascade(Method mh) {
        return ToolReflections.hasCascadeAnnotation(mh);
    }

    /**
     * Getters annotated Id or Version are excluded, so identifiers and version counters are never
     * written. Only the boxed Long, Integer, Short, Double and Float, String, the two Date types
     * and byte arrays qualify. Primitive long or int return types, Boolean and any other type
     * return false and are skipped.
     */
    private boolean isPrimitive(Class returned, Method mh) {
        Id id = mh.getAnnotation(Id.class);
        Version version = mh.getAnnotation(Version.class);
        if ((id != null) || (version != null)) {
            return false;
        }
        if (returned.equals(Long.class)) {
            return true;
        } else if (returned.equals(Integer.class)) {
            return true;
        } else if (returned.equals(Short.class)) {
            return true;
        } else if (returned.equals(Double.class)) {
            return true;
        } else if (returned.equals(Float.class)) {
            return true;
        } else if (returned.equals(String.class)) {
            return true;
        } else if (returned.equals(Date.class)) {
            return true;
        } else if (returned.equals(java.sql.Date.class)) {
            return true;
        } else if (returned.equals(byte[].class)) {
            return true;
        }
        return false;
    }

    /**
     * Methods with this annotation are invoked by verifyMethodAndAdd even when their names do not
     * start with get.
     */
    private boolean constainsTransient(Method mh) {
        Transient tr = mh.getAnnotation(Transient.class);
        return tr != null;
    }

    /**
     * Builds the setter name by replacing the first three characters of the getter name with set,
     * so getNome becomes setNome. The name must therefore be at least three characters long.
     */
    private Element addFieldRoot(String methodName, String className, Boolean isPrimitive) {
        Element field = new Element("field");
        field.setAttribute("setMethod", "set" + methodName.substring(3));
        field.setAttribute("classSetMethod", className);
        field.setAttribute("isPrimitive", isPrimitive.toString());
        return field;
    }

    private boolean isCollection(Object value) {
        if (value == null) {
            return false;
        }
        if (Collection.class.isAssignableFrom(value.getClass())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Dates are formatted as day, month, four-digit year, hour, minute and second with no
     * separators, in the default time zone, giving 14 characters. Byte arrays become lowercase
     * hexadecimal, two characters per byte, so the bytes 0x0A and 0xFF become 0aff. Everything
     * else uses toString.
     */
    private String convertValue(Object value, Class returned) {
        if (Date.class.equals(returned) || java.sql.Date.class.equals(returned)) {
            return new SimpleDateFormat("ddMMyyyyHHmmss").format(value);
        } else if (byte[].class.equals(returned)) {
            return new String(Hex.encodeHex((byte[]) value));
        }
        return value.toString();
    }

    /**
     * Normalizes the runtime collection class to the one the importer will instantiate. Any Set
     * becomes TreeSet, so a HashSet or a Hibernate persistent set is written as TreeSet. A List
     * such as ArrayList is written as LinkedList.
     */
    private String convergeCollectionClass(String canonicalName) throws ClassNotFoundException {
        if (Set.class.isAssignableFrom(Class.forName(canonicalName))) {
            return TreeSet.class.getCanonicalName();
        } else if (Map.class.isAssignableFrom(Class.forName(canonicalName))) {
            return Map.class.getCanonicalName();
        } else {
            return LinkedList.class.getCanonicalName();
        }
    }

    private String convertClass(String canonicalName) {
        return canonicalName;
    }
}
