/*
 * Chooses the first ParametrizacaoCtbComProd whose sub rows name the product's SubEspecie,
 * searching a supplied list or, when none is given, asking the DAO.
 */
package selverio.service.impl.parametrizacaoctbcomprod;

import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbComProd;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbComProdSub;
import com.touchcomp.basementor.model.vo.Produto;

import java.util.List;

import selverio.dao.CoreDAOFactory;

class UtilParametrizacaoCtbComProd {

	public UtilParametrizacaoCtbComProd() {
	}

	ParametrizacaoCtbComProd findParametrizacao(GrupoEmpresa grupoEmpresa, Produto produto, List<ParametrizacaoCtbComProd> parametrizacoes) {
		// A non-empty list is searched in its own order and the first match wins. A miss returns
		// null without consulting the DAO. The product and every visited sub row's subespecie must
		// be non-null, because equals is called on the row's value.
		if (parametrizacoes != null && parametrizacoes.size() > 0) {
			for (ParametrizacaoCtbComProd p : parametrizacoes) {
				for (ParametrizacaoCtbComProdSub pr :  p.getParametrizacaoCtbComProdSub()) {
					if (pr.getSubespecie().equals(produto.getSubEspecie())) {
						return p;
					}
				}
			}
			return null;
		} else {
			return CoreDAOFactory.getInstance().getDAOParametrizacaoCtbComProd().findParametrizacaoCtbComProducao(grupoEmpresa, produto);
		}
	}
}
