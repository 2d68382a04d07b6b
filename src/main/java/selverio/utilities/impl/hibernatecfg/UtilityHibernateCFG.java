/*
 * Lists the classes mapped by CoreBdUtil as ClassInfo records holding description, class and
 * canonical name, sorted by description. getVOClassesHibernate builds the records through
 * getListaClasses and then sorts them.
 */
package selverio.utilities.impl.hibernatecfg;

import com.touchcomp.basementortools.model.reflection.ClassInfo;
import com.touchcomp.basementortools.tools.reflections.ToolReflections;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;

public class UtilityHibernateCFG {

    /**
     * The sort uses String.compareTo on getDescricao, so ordering is case-sensitive and every
     * description must be non-null or the comparator throws NullPointerException.
     */
    public List<ClassInfo> getVOClassesHibernate() {
        List<Class> values = CoreBdUtil.getInstance().getMappedClass();
        List<ClassInfo> ret = getListaClasses(values);
        Collections.sort(ret, new Comparator<ClassInfo>() {
            @Override
            public int compare(ClassInfo o1, ClassInfo o2) {
                return o1.getDescricao().compareTo(o2.getDescricao());
            }
        });
        return ret;
    }

    /**
     * Builds one record per class, in input order. getCanonicalName gives null for anonymous and
     * local classes.
     */
    private List<ClassInfo> getListaClasses(List<Class> dados) {
        List lista = new LinkedList();
        for (Class c : dados) {
            String descricao = ToolReflections.getDescName(c);
            ClassInfo cl = new ClassInfo();
            cl.setDescricao(descricao);
            cl.setClassType(c);
            cl.setName(c.getCanonicalName());
            lista.add(cl);
        }
        return lista;
    }

}
