/*
 * Binds CoreBaseDAO to the ManifestoCteLacre entity by returning its class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ManifestoCteLacre;

import selverio.dao.CoreBaseDAO;

public class DAOManifestoCteLacre extends CoreBaseDAO {

	@SuppressWarnings("unchecked")
	@Override
	public Class getVOClass() {
		return ManifestoCteLacre.class;
	}

}
