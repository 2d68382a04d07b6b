/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoRecolhimentoPrevidencia.class;
 * it adds no queries or other methods of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoRecolhimentoPrevidencia;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoRecolhimentoPrevidencia extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoRecolhimentoPrevidencia.class;
	}

}
