/*
 * Extends CoreBaseDAO; its only override, getVOClass, returns TipoArquivo.class, and nothing else
 * is added.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoArquivo;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoArquivo extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoArquivo.class;
	}

}
