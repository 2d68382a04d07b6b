/*
 * Extends CoreBaseDAO and only names NumeroOsPorTipoInspecao as the entity class it returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.NumeroOsPorTipoInspecao;

import selverio.dao.CoreBaseDAO;

public class DAONumeroOsInicialTipoInspecao extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return NumeroOsPorTipoInspecao.class;
	}
	
}
