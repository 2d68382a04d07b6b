/*
 * Report helpers that take the reports folder from CoreReportUtil. The export method passes the
 * filled print inside a BI output to a PDF exporter and turns the JasperReports error into the
 * program's own export exception.
 */
package selverio.utilities.impl.jasperreports;

import com.touchcomp.basementorservice.service.impl.buildbusinessintelligence.model.DataOutputBI;

import java.io.File;

import net.sf.jasperreports.engine.JRException;

import selverio.exceptions.ExceptionExportRelatorio;
import selverio.util.CoreReportUtil;
import selverio.utilities.CoreUtility;
import selverio.utilities.impl.jasperreports.auxiliar.FormImpressaoExporterPDF;

public class UtilityJasperReports extends CoreUtility {

    public String getPathReports() {
        return CoreReportUtil.getPathReports();
    }

    public void export(FormImpressaoExporterPDF exporter, DataOutputBI out, File file) throws ExceptionExportRelatorio {
        try {
            exporter.export(out.getJasperPrint(), file);
        } catch (JRException e) {
            // Only the message is carried over, and the original JRException is not attached as
            // the cause.
            throw new ExceptionExportRelatorio("Erro ao exportar o relatório: " + e.getMessage());
        }
    }
}
