/*
 * Binds CoreBaseDAO to the MensagensVersaoMentor entity by returning its class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.MensagensVersaoMentor;

import selverio.dao.CoreBaseDAO;

public class DAOMensagensVersaoMentor extends CoreBaseDAO {

	@Override
	@SuppressWarnings("unchecked")
	public Class getVOClass() {
		return MensagensVersaoMentor.class;
	}

}
