/*
 * Binds CoreBaseDAO to the ManifestoCteSeguro entity by returning its class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ManifestoCteSeguro;

import selverio.dao.CoreBaseDAO;

public class DAOManifestoCteSeguro extends CoreBaseDAO {

	@SuppressWarnings("unchecked")
	@Override
	public Class getVOClass() {
		return ManifestoCteSeguro.class;
	}

}
