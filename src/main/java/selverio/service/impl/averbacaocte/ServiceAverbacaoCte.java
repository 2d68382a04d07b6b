/*
 * Exposes CT-e averbação as a request action. It reads the starting identifier, the user, the
 * password and codAtm from the request and passes them, in that order, to
 * UtilAverbaCte.averbarCte.
 */
package selverio.service.impl.averbacaocte;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceAverbacaoCte extends CoreService {

    public static final String AVERBAR_CTE = "averbarCte";

    public void averbarCte(CoreRequestContext request) throws ExceptionService {
        Long idInicial = (Long) request.getAttribute("idInicial");
        String usuario = (String) request.getAttribute("usuario");
        String senha = (String) request.getAttribute("senha");
        String codAtm = (String) request.getAttribute("codAtm");
        UtilAverbaCte.averbarCte(idInicial, usuario, senha, codAtm);
    }
}
