/*
 * Reads the report period, company, node and a parameter map from the request's attributes and
 * passes them to a new UtilListagemIndicadoresRH, returning the JasperPrint it builds.
 */
package selverio.service.impl.rh.indicadoresrh;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Nodo;

import java.util.Date;
import java.util.HashMap;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import net.sf.jasperreports.engine.JasperPrint;

public class ServiceIndicadoresRh extends CoreService {

    /**
     * Holds the exact name of the method below.
     */
    public static final String IMPRIMIR_INDICADORES_RH = "imprimirIndicadoresRh";

    public JasperPrint imprimirIndicadoresRh(CoreRequestContext request) throws ExceptionService {

        Date periodoInicial = (Date) request.getAttribute("periodoInicial");
        Date periodoFinal = (Date) request.getAttribute("periodoFinal");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        Nodo nodo = (Nodo) request.getAttribute("nodo");

        // The cast only checks the type, so a null attribute passes through and reaches the report
        // builder as null.
        HashMap parametros = (HashMap) request.getAttribute("parametros");

        return new UtilListagemIndicadoresRH().dadosIndicadoresRh(periodoInicial, periodoFinal, empresa, nodo, parametros);
    }
}
