/*
 * Reads and saves BorderoTitulos records through the shared Hibernate session from CoreBdUtil.
 * getItensBorderoCobranca finds the records that have an itemBorderoCobranca pointing at a given
 * Titulo. salvarBorderoRecebimento writes the titles taken out of the record and then the record
 * itself, using the CoreService save helpers.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.BorderoTitulos;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class DAOBorderoTitulos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return BorderoTitulos.class;
    }

    public List<BorderoTitulos> getItensBorderoCobranca(Titulo titulo) {

        Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(getVOClass());
        // The alias join produces one row per matching item, so a record with several items for
        // the same title would otherwise come back more than once.
        c.createAlias("itemBorderoCobranca", "i");
        c.add(Restrictions.eq("i.titulo.identificador", titulo.getIdentificador()));
        c.addOrder(Order.asc("identificador"));
        // DISTINCT_ROOT_ENTITY collapses those repeated rows into one BorderoTitulos each, and the
        // list keeps ascending identificador order.
        c.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        return c.list();
    }

    public BorderoTitulos salvarBorderoRecebimento(List<Titulo> titulosRemovidos, BorderoTitulos bordero) throws ExceptionService {
        // A null or empty list skips the title save, so only the record is saved.
        if (titulosRemovidos != null && (!titulosRemovidos.isEmpty())) {
            // Os titulos removidos do bordero sao salvos antes do proprio bordero
            CoreService.simpleSaveCollection(CoreDAOFactory.getInstance().getDAOTitulo(), titulosRemovidos);
        }
        // Returns the object that simpleSave gives back, cast to BorderoTitulos, rather than the
        // argument.
        return (BorderoTitulos) CoreService.simpleSave(CoreDAOFactory.getInstance().getDAOBorderoTitulos(), bordero);
    }
}
