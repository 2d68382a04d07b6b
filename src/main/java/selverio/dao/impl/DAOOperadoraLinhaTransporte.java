/*
 * Binds this CoreBaseDAO subclass to OperadoraLinhaTransporte through getVOClass. Its explicit
 * no-argument constructor does nothing.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OperadoraLinhaTransporte;

import selverio.dao.CoreBaseDAO;

public class DAOOperadoraLinhaTransporte extends CoreBaseDAO {

    public DAOOperadoraLinhaTransporte() {
    }

    @Override
    public Class getVOClass() {
        return OperadoraLinhaTransporte.class;
    }

}
