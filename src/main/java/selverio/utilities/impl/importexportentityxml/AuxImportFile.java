/*
 * Rebuilds an entity object graph from XML in the layout written by AuxGenerateFile. Each public
 * entry point parses its source with a SAXBuilder that rejects DOCTYPE declarations and does not
 * resolve external entities. readDocument then checks the root's version attributes and passes its
 * children to buildEntity. buildEntity instantiates the named class and handles each field element
 * by finding a matching public setter. It then either converts text to a scalar, fills a
 * collection with nested entities, or recurses for a single nested entity. Entity class names are
 * checked against the mapped Hibernate classes before instantiation, and a non-null base package
 * replaces the package of every entity class name.
 */
package selverio.utilities.impl.importexportentityxml;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import com.touchcomp.basementortools.model.reflection.ClassInfo;

import selverio.exceptions.ExceptionService;
import selverio.utilities.CoreUtilityFactory;

import org.apache.commons.codec.binary.Hex;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

class AuxImportFile {

    /**
     * When showExceptionFieldNotFound is false, fields with no matching setter are skipped instead
     * of aborting the import. basePackage may be null to keep the class names exactly as written
     * in the file. Any failure is printed and rethrown as ExceptionService.
     */
    Object byteToEntity(byte[] data, Long versaoSistema, boolean showExceptionFieldNotFound, String basePackage) throws ExceptionService {
        try {
            Document doc = newSaxBuilder().build(new ByteArrayInputStream(data));
            return readDocument(doc, versaoSistema, showExceptionFieldNotFound, basePackage);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new ExceptionService(ex.getMessage(), ex);
        }
    }

    /**
     * Same flow as byteToEntity, except that the parser reads the given file directly.
     */
    public Object fileToEntity(File file, Long versaoSistema, boolean showExceptionFieldNotFound, String basePackage) throws ExceptionService {
        try {
            Document doc = newSaxBuilder().build(file);
            return readDocument(doc, versaoSistema, showExceptionFieldNotFound, basePackage);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new ExceptionService(ex.getMessage(), ex);
        }
    }

    public Object fileToEntity(InputStream file, Long versaoSistema, boolean showExceptionFieldNotFound, String basePackage) throws ExceptionService {
        try {
            Document doc = newSaxBuilder().build(file);
            return readDocument(doc, versaoSistema, showExceptionFieldNotFound, basePackage);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new ExceptionService(ex.getMessage(), ex);
        }
    }

    // Parser without DOCTYPE or external entity resolution
    private SAXBuilder newSaxBuilder() {
        SAXBuilder builder = new SAXBuilder();
        // With DOCTYPE declarations disallowed, any document that contains one fails to parse, and
        // callers report that failure as ExceptionService.
        builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setExpandEntities(false);
        return builder;
    }

    /**
     * The version attribute must parse as an integer equal to FILE_VERSION, while system_version
     * only has to be present and non-blank; its value is not compared with anything. A non-numeric
     * version throws NumberFormatException, which the callers wrap in ExceptionService.
     */
    private Object readDocument(Document doc, Long versaoSistema, boolean showExceptionFieldNotFound, String basePackage) throws Exception {
        Element el = doc.getRootElement();
        String classe = el.getAttributeValue("class");
        String systemVersionFile = el.getAttributeValue("system_version");
        String version = el.getAttributeValue("version");
        if ((version != null) && (version.trim().length() > 0)) {
            if ((systemVersionFile != null) && (systemVersionFile.trim().length() > 0)) {
                if (!Integer.valueOf(version).equals(UtilityExportImportEntityXML.FILE_VERSION)) {
                    throw new ExceptionService("Versão do arquivo não suportada: Versão arquivo: " + version + " Versão suportada: " + UtilityExportImportEntityXML.FILE_VERSION);
                }
                return buildEntity(el.getChildren(), classe, showExceptionFieldNotFound, basePackage);
            } else {
                throw new ExceptionService("Versão do sistema não informada no arquivo.");
            }
        } else {
            throw new ExceptionService("Versão do arquivo não informada no arquivo.");
        }
    }

    /**
     * Replaces the package of classe with basePackage, adding the separating dot if it is missing.
     * For example, base package app.model and class old.pkg.Person give app.model.Person. A name
     * without a dot simply gets the prefix, and a null basePackage returns the name unchanged.
     */
    private String getClasse(String basePackage, String classe) {
        if (basePackage != null) {
            basePackage += (basePackage.endsWith(".") ? "" : ".");
            classe = classe.lastIndexOf(".") > 0 ? classe.substring(classe.lastIndexOf(".") + 1) : classe;
            classe = basePackage + classe;
        }
        return classe;
    }

    /**
     * Returns null when there are no field children, which is how an empty nested reference comes
     * back. Otherwise it creates the class through its no-argument constructor and applies each
     * field in document order, so a later field with the same setter overwrites an earlier one.
     */
    private Object buildEntity(List<Element> children, String classe, boolean showExceptionFieldNotFound, String basePackage) throws Exception {
        if (children.isEmpty()) {
            return null;
        }
        // resolveEntityClass runs before newInstance, so only a mapped class or a subclass of one
        // is ever instantiated.
        Class cl = resolveEntityClass(getClasse(basePackage, classe));
        Object ob = cl.newInstance();
        for (Element ele : children) {
            try {
                String setMethod = ele.getAttributeValue("setMethod");
                String classSetMethod = ele.getAttributeValue("classSetMethod");
                String isPrimitive = ele.getAttributeValue("isPrimitive");
                String setValue = ele.getText();
                String isCollection = ele.getAttributeValue("isCollection");
                String collectionClass = ele.getAttributeValue("collectionClass");
                // Reset for every field, so using the getter fallback for one field does not
                // change how the next field is decoded.
                boolean autoDecode = true;
                System.out.println(setMethod);
                // Boolean.valueOf returns false for a missing attribute, so a field without
                // isPrimitive falls through to the collection or single-entity branch.
                if (Boolean.valueOf(isPrimitive)) {
                    // When showExceptionFieldNotFound is true, a miss throws ExceptionService
                    // here, and the getter fallback below is never reached.
                    Method mh = getDeclaredMethod(setMethod, cl, convertClass(classSetMethod), showExceptionFieldNotFound);
                    if (mh == null) {
                        // Fall back to the getter's return type; such values are read without hex decoding
                        String temp = setMethod.substring(3);
                        temp = "get" + temp;
                        // If the getter is missing, NoSuchMethodException is thrown and handled
                        // for this field only.
                        mh = cl.getDeclaredMethod(temp);
                        // Overwritten so that newPrimitive converts the text to the getter's
                        // return type rather than to the type recorded in the file.
                        classSetMethod = mh.getReturnType().getCanonicalName();
                        // Here showExceptionFieldNotFound is known to be false, so if no setter
                        // accepts the getter's type either, mh becomes null and the field is
                        // skipped.
                        mh = getDeclaredMethod(setMethod, cl, convertClass(mh.getReturnType().getCanonicalName()), showExceptionFieldNotFound);
                        autoDecode = false;
                    }
                    if (mh != null) {
                        Object aux = newPrimitive(setValue, classSetMethod, autoDecode);
                        mh.invoke(ob, aux);
                    }
                } else if (Boolean.valueOf(isCollection)) {
                    Class<?> collClass = resolveCollectionClass(collectionClass);
                    // The setter parameter must accept the recorded collection class. A Set or
                    // Collection parameter accepts the TreeSet the exporter writes for sets, but a
                    // List parameter does not, and that field is then treated as missing.
                    Method mh = getDeclaredMethod(setMethod, cl, collClass, showExceptionFieldNotFound);
                    if (mh != null) {
                        // resolveCollectionClass has already rejected any type that is not a
                        // Collection, so this cast cannot fail.
                        Collection list = (Collection) collClass.newInstance();
                        List<Element> entitiesChildren = ele.getChildren();
                        for (Element entity : entitiesChildren) {
                            Object aux = buildEntity(entity.getChildren(), classSetMethod, showExceptionFieldNotFound, basePackage);
                            if (aux != null) {
                                list.add(aux);
                            }
                        }
                        mh.invoke(ob, list);
                    }
                } else {
                    // The setter parameter must accept the resolved entity class. A field with no
                    // children passes null to the setter.
                    Method mh = getDeclaredMethod(setMethod, cl, resolveEntityClass(getClasse(basePackage, classSetMethod)), showExceptionFieldNotFound);
                    if (mh != null) {
                        Object aux = buildEntity(ele.getChildren(), classSetMethod, showExceptionFieldNotFound, basePackage);
                        mh.invoke(ob, aux);
                    }
                }
            } catch (NoSuchMethodException ex) {
                if (showExceptionFieldNotFound) {
                    throw ex;
                } else {
                    ex.printStackTrace();
                }
            }
        }
        return ob;
    }

    /**
     * Loads the class without running its static initializers and accepts it only if some mapped
     * class is the same type or a supertype; otherwise it throws ExceptionService. The mapped
     * class list is fetched on every call, so once for each nested entity built.
     */
    private Class<?> resolveEntityClass(String name) throws Exception {
        Class<?> cl = Class.forName(name, false, AuxImportFile.class.getClassLoader());
        List<ClassInfo> classes = CoreUtilityFactory.getUtilityHiberanteCFG().getVOClassesHibernate();
        for (ClassInfo info : classes) {
            if (info.getClassType() != null && info.getClassType().isAssignableFrom(cl)) {
                return cl;
            }
        }
        throw new ExceptionService("Classe não suportada para importação: " + name);
    }

    /**
     * The class is loaded without initialization and rejected unless it implements Collection, so
     * that newInstance is never called on any other type.
     */
    private Class<?> resolveCollectionClass(String name) throws Exception {
        Class<?> cl = Class.forName(name, false, AuxImportFile.class.getClassLoader());
        if (!Collection.class.isAssignableFrom(cl)) {
            throw new ExceptionService("Classe de coleção não suportada para importação: " + name);
        }
        return cl;
    }

    /**
     * The text is converted according to the canonical type name, compared ignoring case. Blank
     * text or an unknown type yields null, so an empty String field comes back as null rather than
     * as an empty string. Dates use the same 14-character day-first pattern as the exporter. Byte
     * arrays are hex-decoded when decode is true; otherwise the text's bytes in the platform
     * default charset are used, and empty text decodes to an empty array.
     */
    private Object newPrimitive(String setValue, String classSetMethod, boolean decode) throws Exception {
        if (setValue == null) {
            return null;
        }
        if ((setValue.trim().length() > 0) && (classSetMethod.equalsIgnoreCase(Long.class.getCanonicalName()))) {
            return Long.valueOf(setValue);
        } else if ((setValue.trim().length() > 0) && (classSetMethod.equalsIgnoreCase(Integer.class.getCanonicalName()))) {
            return Integer.valueOf(setValue);
        } else if ((setValue.trim().length() > 0) && (classSetMethod.equalsIgnoreCase(Short.class.getCanonicalName()))) {
            return Short.valueOf(setValue);
        } else if ((setValue.trim().length() > 0) && (classSetMethod.equalsIgnoreCase(Float.class.getCanonicalName()))) {
            return Float.valueOf(setValue);
        } else if ((setValue.trim().length() > 0) && (classSetMethod.equalsIgnoreCase(Double.class.getCanonicalName()))) {
            return Double.valueOf(setValue);
        } else if ((setValue.trim().length() > 0) && (classSetMethod.equalsIgnoreCase(String.class.getCanonicalName()))) {
            return String.valueOf(setValue);
        } else if ((setValue.trim().length() > 0) && (classSetMethod.equalsIgnoreCase(Date.class.getCanonicalName()))) {
            return new SimpleDateFormat("ddMMyyyyHHmmss").parse(setValue);
        } else if ((setValue.trim().length() > 0) && (classSetMethod.equalsIgnoreCase(java.sql.Date.class.getCanonicalName()))) {
            return new java.sql.Date(new SimpleDateFormat("ddMMyyyyHHmmss").parse(setValue).getTime());
        } else if (byte[].class.getCanonicalName().equals(classSetMethod)) {
            if (decode) {
                return Hex.decodeHex(setValue.toCharArray());
            } else if (setValue != null) {
                return setValue.getBytes();
            }
        }
        return null;
    }

    /**
     * Scans public methods, including inherited ones, for a one-parameter method whose name equals
     * setMethod ignoring case and whose parameter type accepts setMethodClass. The first match in
     * the array wins. On a miss it returns null, unless showException is true, in which case it
     * throws.
     */
    private Method getDeclaredMethod(String setMethod, Class<?> fatherClass, Class setMethodClass, boolean showException) throws ExceptionService {
        Method[] methods = fatherClass.getMethods();
        for (Method m : methods) {
            if (m.getName().equalsIgnoreCase(setMethod)) {
                Class<?>[] paramTypes = m.getParameterTypes();
                if ((paramTypes.length == 1) && (paramTypes[0].isAssignableFrom(setMethodClass))) {
                    return m;
                }
            }
        }
        if (showException) {
            throw new ExceptionService("Metodo não encontrado " + setMethod);
        }
        return null;
    }

    /**
     * byte[] is handled separately because Class.forName does not accept the canonical name of an
     * array type.
     */
    private Class<?> convertClass(String classe) throws ClassNotFoundException {
        if (classe.equalsIgnoreCase("byte[]")) {
            return byte[].class;
        } else {
            return Class.forName(classe, false, AuxImportFile.class.getClassLoader());
        }
    }

    /**
     * The argument is the XML content itself, not a path to a file.
     */
    public Object fileToEntity(String xml, Long versaoSistema, boolean showExceptionFieldNotFound, String basePackage) throws ExceptionService {
        try {
            // The string is parsed directly as characters, without converting it to bytes.
            Document doc = newSaxBuilder().build(new StringReader(xml));
            return readDocument(doc, versaoSistema, showExceptionFieldNotFound, basePackage);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new ExceptionService(ex.getMessage(), ex);
        }
    }
}
