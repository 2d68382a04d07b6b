package selverio.dao;

import com.touchcomp.basementor.model.vo.LogEmailObject;

/**
 * Hands out the DAOs; a getter for an entity without a DAO class of its own gives a CoreGenericDAO.
 */
public class CoreDAOFactory {

    private static CoreDAOFactory instance;

    public static CoreDAOFactory getInstance() {
        if (instance == null) {
            instance = new CoreDAOFactory();
        }
        return instance;
    }

    public CoreGenericDAO getDAOLogEmailObject() {
        return new CoreGenericDAO(LogEmailObject.class);
    }
}
