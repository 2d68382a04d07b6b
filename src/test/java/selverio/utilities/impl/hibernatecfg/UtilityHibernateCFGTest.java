/*
 * Checks that the listing of persistence-mapped entity classes covers every class the database
 * layer maps and is sorted by description.
 */
package selverio.utilities.impl.hibernatecfg;

import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementortools.model.reflection.ClassInfo;

import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.database.mentor.CoreStartup;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UtilityHibernateCFGTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void listsTheMappedClassesSortedByTheirNames() {
        List<ClassInfo> classes = new UtilityHibernateCFG().getVOClassesHibernate();
        assertEquals(CoreBdUtil.getInstance().getMappedClass().size(), classes.size());
        // Each description must be strictly smaller than the next, so the list is ascending and no
        // two entries share a description.
        for (int i = 1; i < classes.size(); i++) {
            assertTrue(classes.get(i - 1).getDescricao().compareTo(classes.get(i).getDescricao()) < 0);
        }
        // A mapped entity's description is its simple class name, and its name is the fully
        // qualified one.
        ClassInfo usuario = classes.stream().filter(c -> c.getClassType() == Usuario.class).findFirst().get();
        assertEquals("Usuario", usuario.getDescricao());
        assertEquals("com.touchcomp.basementor.model.vo.Usuario", usuario.getName());
    }
}
