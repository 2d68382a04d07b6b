package selverio.utilities.impl.utilityobjectbeans;

import java.beans.PropertyDescriptor;
import java.util.Collection;
import java.util.List;

import javax.persistence.Id;
import javax.persistence.OneToMany;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Clears the identifier of a bean and of the children in its OneToMany collections, so that
 * saving it inserts new records. Properties named in except are left as they are.
 */
class AuxNullIdsBeans {

    void nullIdsBean(Object entry, List<String> except) throws Exception {
        if (entry == null) {
            return;
        }
        for (PropertyDescriptor p : PropertyUtils.getPropertyDescriptors(entry)) {
            if (p.getReadMethod() == null || except.contains(p.getName())) {
                continue;
            }
            if (p.getReadMethod().getAnnotation(Id.class) != null && p.getWriteMethod() != null) {
                p.getWriteMethod().invoke(entry, (Object) null);
            } else if (p.getReadMethod().getAnnotation(OneToMany.class) != null) {
                Collection children = (Collection) p.getReadMethod().invoke(entry);
                if (children != null) {
                    for (Object child : children) {
                        nullIdsBean(child, except);
                    }
                }
            }
        }
    }
}
