/*
 * Extends CoreBaseDAO and only names NumeroRazaoContaBancaria as the entity class it returns.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.NumeroRazaoContaBancaria;

import selverio.dao.CoreBaseDAO;

public class DAONumeroRazaoContaBancaria extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return NumeroRazaoContaBancaria.class;
	}
	
}
