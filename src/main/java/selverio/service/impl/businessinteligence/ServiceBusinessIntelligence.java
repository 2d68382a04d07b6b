/*
 * Offers two operations whose names are held in the string constants, both reading their inputs
 * from a CoreRequestContext. One lists BI imports for a node through the DAO, and the other
 * validates repository BIs through AuxValidarBI.
 */
package selverio.service.impl.businessinteligence;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Nodo;
import com.touchcomp.basementor.model.vo.Usuario;

import java.util.List;

import javax.swing.JTextArea;

import selverio.dao.CoreDAOFactory;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import org.apache.log4j.Logger;

public class ServiceBusinessIntelligence extends CoreService {

    private static Logger logger = Logger.getLogger(ServiceBusinessIntelligence.class);
    public static final String FIND_IMPORTACOES_BI_POR_NODO = "findImportacoesBIPorNodo";
    public static final String VALIDAR_BIS_REPOSITORIO = "validarBIsRepositorio";

    public List findImportacoesBIPorNodo(CoreRequestContext request) {
        Nodo nodo = (Nodo) request.getAttribute("nodo");
        return CoreDAOFactory.getInstance().getDAOBusinessIntelligence().findImportacoesBIPorNodo(nodo);
    }

    /**
     * Reads the "txtLog", "empresa" and "usuario" attributes, uses a new AuxValidarBI each call,
     * and returns its ErrorLog list.
     */
    public List validarBIsRepositorio(CoreRequestContext request) {
        JTextArea txtLog = (JTextArea) request.getAttribute("txtLog");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        Usuario usuario = (Usuario) request.getAttribute("usuario");
        return new AuxValidarBI().validarBIs(txtLog, empresa, usuario);
    }
}
