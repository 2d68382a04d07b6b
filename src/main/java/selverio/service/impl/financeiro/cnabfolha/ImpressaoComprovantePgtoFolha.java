/*
 * Builds a JasperReports print from a bank's CNAB 240 return file. Each public entry point fixes a
 * bank code and forwards to one private method. That method reads the A segments through the
 * shared 240 layout and keeps those with occurrence 00. It converts their amount and payment date,
 * then fills the bundled template with them and the caller's parameters. Jasper failures are
 * rethrown as ExceptionService.
 */
package selverio.service.impl.financeiro.cnabfolha;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selverio.exceptions.ExceptionService;
import selverio.service.impl.financeiro.cnab.LayoutArquivoCnabFolha240;
import selverio.tools.DateUtil;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

/**
 * Payment receipts of the payroll credits that a bank's CNAB 240 return file reports made.
 */
public class ImpressaoComprovantePgtoFolha {

    /**
     * Bradesco takes no parameters from the caller, so its report is always filled with an empty
     * parameter map.
     */
    public static JasperPrint getImpressaoComprovantePgtoBradesco240(File file) throws IOException, ExceptionService {
        return getImpressaoComprovantePgto("237", file, new HashMap());
    }

    public static JasperPrint getImpressaoComprovantePgtoBB(File file, HashMap parametros) throws IOException, ExceptionService {
        return getImpressaoComprovantePgto("001", file, parametros);
    }

    public static JasperPrint getImpressaoComprovantePgtoHSBC(File file, HashMap parametros) throws IOException, ExceptionService {
        return getImpressaoComprovantePgto("399", file, parametros);
    }

    public static JasperPrint getImpressaoComprovantePgtoCaixa(File file, HashMap parametros) throws IOException, ExceptionService {
        return getImpressaoComprovantePgto("104", file, parametros);
    }

    /**
     * One receipt per A segment of occurrence 00, filled into ComprovantePgtoFolha.jrxml with the
     * caller's parameters.
     */
    private static JasperPrint getImpressaoComprovantePgto(String banco, File file, HashMap parametros) throws IOException, ExceptionService {
        List<Map<String, ?>> pagos = new ArrayList<>();
        for (Map<String, String> a : LayoutArquivoCnabFolha240.lerSegmentosA(banco, file)) {
            // Comparing from the constant side means a segment with no ocorrencia entry is skipped
            // rather than throwing.
            if ("00".equals(a.get("ocorrencia"))) {
                // Copying the segment keeps every parsed field available to the template while the
                // amount and date are replaced by typed values.
                Map<String, Object> comprovante = new HashMap<>(a);
                // The amount arrives in cents: "000000000012345" parses to 12345 and becomes
                // 123.45; a non-numeric value throws NumberFormatException.
                comprovante.put("valor", Long.parseLong(a.get("valor")) / 100.0);
                comprovante.put("dataPagamento", DateUtil.strToDate(a.get("dataPagamento"), "ddMMyyyy"));
                pagos.add(comprovante);
            }
        }
        try (InputStream template = ImpressaoComprovantePgtoFolha.class.getResourceAsStream("ComprovantePgtoFolha.jrxml")) {
            // A null parameter map is replaced by an empty one, and the template is compiled again
            // on every call.
            return JasperFillManager.fillReport(JasperCompileManager.compileReport(template), parametros == null ? new HashMap() : parametros, new JRMapCollectionDataSource(pagos));
        } catch (JRException e) {
            throw new ExceptionService(e);
        }
    }
}
