/*
 * Points the base DAO at the Cipp entity and declares a static log4j Logger for the class.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Cipp;

import selverio.dao.CoreBaseDAO;

import org.apache.log4j.Logger;

public class DAOCipp extends CoreBaseDAO {

    private static Logger logger = Logger.getLogger(DAOCipp.class);

    @Override
    public Class getVOClass() {
        return Cipp.class;
    }

}
