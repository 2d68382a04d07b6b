/*
 * Used by UtilityJasperReports.export, which wraps the JRException. The file goes to
 * JasperExportManager by its absolute path, so a relative File resolves against the working
 * directory.
 */
package selverio.utilities.impl.jasperreports.auxiliar;

import java.io.File;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * Writes a filled report as a PDF file.
 */
public class FormImpressaoExporterPDF {

    public void export(JasperPrint print, File file) throws JRException {
        JasperExportManager.exportReportToPdfFile(print, file.getAbsolutePath());
    }
}
