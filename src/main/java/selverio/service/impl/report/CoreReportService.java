/*
 * Fills JasperReports templates into JasperPrint objects from four kinds of data: a JDBC
 * connection from the shared database utility, a Hibernate session passed as a report parameter, a
 * bean collection, or an XML stream. Each public method reads "path" and "parametros" from the
 * request context, plus one attribute specific to its source. It creates an empty map when no
 * parameters are given and adds the default locale and the shared message bundle as REPORT_LOCALE
 * and REPORT_RESOURCE_BUNDLE. It then resolves the template through getReport. A caller's map is
 * changed in place, so those entries remain in it after the call.
 */
package selverio.service.impl.report;

import com.touchcomp.basementormessages.MessagesBaseMentor;

import java.io.File;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.data.JRXmlDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import org.apache.log4j.Logger;

public class CoreReportService extends CoreService {

	private static Logger logger = Logger.getLogger(CoreReportService.class);
	
	/**
	 * Each of these four constants equals, letter for letter, the name of one public fill method
	 * in this class.
	 */
	public static final String GERAR_JASPER_PRINT_SQL 			 = "getJasperPrintSQL";
	public static final String GERAR_JASPER_PRINT_HIBERNATE 	 = "getJasperPrintHibernate";
	public static final String GERAR_JASPER_PRINT_DATA_SOURCE    = "getJasperPrintDataSource";	
	public static final String GERAR_JASPER_PRINT_XML_SOURCE = "getJasperPrintXMLSource";
	
	/**
	 * Runs the template against the shared database connection, so any query inside the template
	 * reads that database. A JRException is logged here and replaced by an ExceptionService with a
	 * fixed message.
	 */
	public JasperPrint getJasperPrintSQL(CoreRequestContext c) throws ExceptionService {
		String path = (String)  c.getAttribute("path");
		Map parametros = (Map)  c.getAttribute("parametros");
		try {
			if (parametros == null) {
				parametros = new HashMap();
			}
			// Only this method turns empty strings into null. For example, {"dataIni" -> ""}
			// becomes {"dataIni" -> null}. Writing to a key that already exists does not change a
			// HashMap's structure, so the loop can write while it iterates the key set.
			for (Object o : parametros.keySet()) {
				Object value = parametros.get(o);
				if (value instanceof String) {
					if (((String) value).isEmpty()) {
						parametros.put(o, null);
					}
				}
			}
			// These keys are written after the loop, so any caller value under them is
			// overwritten.
			parametros.put("REPORT_LOCALE", Locale.getDefault());
			parametros.put("REPORT_RESOURCE_BUNDLE", MessagesBaseMentor.getResourceBundle());
			System.out.println(path);
			return JasperFillManager.fillReport(getReport(path), parametros, CoreBdUtil.getInstance().getConnection());
		} catch (JRException ex) {
			logger.error(ex.getClass(), ex);
			throw new ExceptionService("Erro ao gerar o relatorio.");
		}
	}

	/**
	 * No connection or data source is passed to the fill. The shared Hibernate session goes in as
	 * the HIBERNATE_SESSION parameter, which is how JasperReports supplies a session to HQL
	 * queries in a template. Empty strings are passed through unchanged.
	 */
	public JasperPrint getJasperPrintHibernate(CoreRequestContext c) throws ExceptionService {
		String path = (String)  c.getAttribute("path");
		Map parametros = (Map)  c.getAttribute("parametros");
		try {
			if (parametros == null) {
				parametros = new HashMap();
			}
			parametros.put("REPORT_LOCALE", Locale.getDefault());
			parametros.put("REPORT_RESOURCE_BUNDLE", MessagesBaseMentor.getResourceBundle());
			parametros.put("HIBERNATE_SESSION", CoreBdUtil.getInstance().getSession());
			return JasperFillManager.fillReport(getReport(path), parametros);
		} catch (JRException ex) {
			logger.error(ex.getClass(), ex);
			throw new ExceptionService("Erro ao gerar o relatorio.");
		}

	}

	
	/**
	 * The "path" attribute may be a File, whose absolute path is used, or any other object, whose
	 * toString is used. Each element of "dados" becomes one report row, and its fields are read as
	 * bean properties. JRException reaches the caller unwrapped.
	 */
	public JasperPrint getJasperPrintDataSource(CoreRequestContext c) throws JRException {
		Object pathOb = c.getAttribute("path");
		Map parametros = (Map) c.getAttribute("parametros");
		Collection ds = (Collection) c.getAttribute("dados");
		if (parametros == null) {
			parametros = new HashMap<>();
		}
		String path;
		if (pathOb instanceof File) {
			path = ((File) pathOb).getAbsolutePath();
		} else {
			path = pathOb.toString();
		}
		parametros.put("REPORT_LOCALE", Locale.getDefault());
		parametros.put("REPORT_LOCALE", Locale.getDefault());
		parametros.put("REPORT_RESOURCE_BUNDLE", MessagesBaseMentor.getResourceBundle());
		System.out.println(path);
		return JasperFillManager.fillReport(getReport(path), parametros, new JRBeanCollectionDataSource(ds));
	}
	
	/**
	 * "tagInicio" is the select expression given to JRXmlDataSource, and each node it matches
	 * becomes one record.
	 */
	public JasperPrint getJasperPrintXMLSource(CoreRequestContext c) throws JRException {
		String start = (String) c.getAttribute("tagInicio");
		String path = (String) c.getAttribute("path");
		InputStream inputStream =  (InputStream) c.getAttribute("inputStream");
		Map parametros = (Map) c.getAttribute("parametros");
		if (parametros == null) {
			parametros = new HashMap();
		}
		parametros.put("REPORT_LOCALE", Locale.getDefault());
		parametros.put("REPORT_RESOURCE_BUNDLE", MessagesBaseMentor.getResourceBundle());
		return JasperFillManager.fillReport(getReport(path), parametros, new JRXmlDataSource(inputStream, start));
	}

	/**
	 * The compiled report at path; where that .jasper is missing, the .jrxml template of the same
	 * name is compiled in its place.
	 */
	private static JasperReport getReport(String path) throws JRException {
		// A ".jrxml" path always goes to compilation, and replaceAll leaves it unchanged. A
		// ".jasper" path that does not exist becomes, for example, "r.jasper" -> "r.jrxml".
		if (new File(path).exists() && !path.endsWith(".jrxml")) {
			return (JasperReport) JRLoader.loadObjectFromFile(path);
		}
		return JasperCompileManager.compileReport(path.replaceAll("\\.jasper$", ".jrxml"));
	}
}
