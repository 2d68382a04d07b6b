/*
 * Serves the Nacionalidade entity through the inherited CoreBaseDAO operations only.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Nacionalidade;

import selverio.dao.CoreBaseDAO;

public class DAONacionalidade extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Nacionalidade.class;
    }
}
