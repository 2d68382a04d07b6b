/*
 * Binds CoreBaseDAO to the ModeloFichaTecnicaContratoLocacao entity by returning its class from
 * getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ModeloFichaTecnicaContratoLocacao;

import selverio.dao.CoreBaseDAO;

public class DAOModeloFichaTecnicaContratoLocacao extends CoreBaseDAO {

	@SuppressWarnings("unchecked")
	@Override
	public Class getVOClass() {
		return ModeloFichaTecnicaContratoLocacao.class;
	}

}
