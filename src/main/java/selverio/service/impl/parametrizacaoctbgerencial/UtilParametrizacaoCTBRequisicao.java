/*
 * Picks the ParametrizacaoCtbRequisicao for a product and NaturezaRequisicao. A direct product
 * link is preferred over a SubEspecie link, both in a supplied list and in the database fallback.
 */
package selverio.service.impl.parametrizacaoctbgerencial;

import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.NaturezaRequisicao;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbProduto;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbRequisicao;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbSubEspecie;
import com.touchcomp.basementor.model.vo.Produto;

import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionParametrizacaoCtbRequisicaoNotFound;

class UtilParametrizacaoCTBRequisicao {

	ParametrizacaoCtbRequisicao findParametrizacao(GrupoEmpresa grupoEmpresa, Produto produto, List<ParametrizacaoCtbRequisicao> parametrizacoes, NaturezaRequisicao naturezaRequisicao) throws ExceptionParametrizacaoCtbRequisicaoNotFound {
		// Two passes keep that priority: the first checks only product rows, the second only
		// SubEspecie rows. Example: in [A (matching natureza, the product's SubEspecie), B
		// (matching natureza, the product itself)], B is returned even though A comes first.
		if (parametrizacoes != null && parametrizacoes.size() > 0) {
			for (ParametrizacaoCtbRequisicao p : parametrizacoes) {
				if (p.getNaturezaRequisicao().equals(naturezaRequisicao)) {
					for (ParametrizacaoCtbProduto prod : p.getParametrizacaoCtbProduto()) {
						if (prod.getProduto().equals(produto)) {
							return p;
						}
					}
				}
			}
			for (ParametrizacaoCtbRequisicao p : parametrizacoes) {
				if (p.getNaturezaRequisicao().equals(naturezaRequisicao)) {
					for (ParametrizacaoCtbSubEspecie prod : p.getParametrizacaoCtbEspecie()) {
					    // This null check covers only the SubEspecie pass; the first pass compares
					    // rows against produto whatever its value.
					    if(produto != null){
    						if (prod.getSubEspecie().equals(produto.getSubEspecie())) {
    							return p;
    						}
					    }
					}
				}
			}
			// Null here means no entry in a non-empty list matched; the DAO is not consulted in
			// that case.
			return null;
		} else {
			// Without a list, the product query runs first, and the SubEspecie query runs only if
			// it finds nothing. That second call reads produto.getSubEspecie(), so produto must be
			// non-null.
			ParametrizacaoCtbRequisicao p = CoreDAOFactory.getInstance().getDAOParametrizacaoCtbRequisicao().findParametrizacaoCtbRequisicaoPorProduto(grupoEmpresa, produto, naturezaRequisicao);
			if (p == null) {
				p = CoreDAOFactory.getInstance().getDAOParametrizacaoCtbSubEspecie().findParametrizacaoCtbRequisicaoPorSubEspecie(grupoEmpresa, produto.getSubEspecie(), naturezaRequisicao);
			}
			return p;
		}
	}
}
