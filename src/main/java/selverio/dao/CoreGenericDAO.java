/*
 * Concrete DAO whose entity class is fixed by the constructor argument.
 */
package selverio.dao;

public class CoreGenericDAO extends CoreBaseDAO {

    private Class voClass = null;

    public CoreGenericDAO(Class voClass) {
        this.voClass = voClass;
    }

    @Override
    public Class getVOClass() {
        return voClass;
    }
}
