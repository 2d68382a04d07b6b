/*
 * Reads especie and subEspecie from a request context and returns whatever the DAO's
 * findParamCodAuxProduto yields for that pair, with no checks here.
 */
package selverio.service.impl.paramcodauxproduto;

import com.touchcomp.basementor.model.vo.Especie;
import com.touchcomp.basementor.model.vo.SubEspecie;

import selverio.dao.CoreDAOFactory;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceParamCodAuxProduto extends CoreService {

	public static final String FIND_PARAM_COD_AUXILIAR_PRODUTO = "findParamCodAuxProduto";

	/**
	 * Null attributes are passed to the DAO as they are.
	 */
	public Object findParamCodAuxProduto(CoreRequestContext request) {
		Especie especie = (Especie) request.getAttribute("especie");
		SubEspecie subEspecie = (SubEspecie) request.getAttribute("subEspecie");
		return CoreDAOFactory.getInstance().getDAOParamCodAuxProduto().findParamCodAuxProduto(especie, subEspecie);
	}
}
