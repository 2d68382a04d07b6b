/*
 * Finds the billing portfolio for a value institution and a company by delegating to the title
 * DAO. The constant holds the method's name for invocation by name.
 */
package selverio.service.impl.titulo;

import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.InstituicaoValores;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceTitulo extends CoreService {

    public static final String FIND_CARTEIRA_TITULO_BY_COLABORADOR = "findCarteiraTituloByColaborador";

    public CarteiraCobranca findCarteiraTituloByColaborador(CoreRequestContext request) throws ExceptionService {
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        InstituicaoValores instValor = (InstituicaoValores) request.getAttribute("instValor");
        // Only empresa and instValor are read from the request, and the DAO receives them
        // institution first.
        return CoreDAOFactory.getInstance().getDAOTitulo().findCarteiraCobrancaByColaborador(instValor, empresa);
    }
}
