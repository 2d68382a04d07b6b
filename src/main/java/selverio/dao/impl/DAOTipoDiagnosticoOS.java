/*
 * CoreBaseDAO subclass whose only override, getVOClass, returns TipoDiagnosticoOS.class; it adds
 * no other methods.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoDiagnosticoOS;

import selverio.dao.CoreBaseDAO;

@SuppressWarnings( "rawtypes" )
public class DAOTipoDiagnosticoOS extends CoreBaseDAO {

	@Override
	public Class getVOClass() {
		return TipoDiagnosticoOS.class;
	}

}
