/*
 * Lists the order item situations allowed for a user group through a Hibernate Criteria join,
 * sorted ascending by descricao.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Grupo;
import com.touchcomp.basementor.model.vo.SituacaoItemPedido;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class DAOSituacaoItemPedido extends CoreBaseDAO {

	@SuppressWarnings("rawtypes")
	@Override
	public Class getVOClass() {
		return SituacaoItemPedido.class;
	}

    public List getSituacoesItemPedPorGrupo(Grupo grupo) {
        Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(getVOClass());
        // This is an inner join on gruposUsuarios, so situations with no group links never appear,
        // and grupo is compared with each link's grupoUsuarios.
        c.createAlias("gruposUsuarios", "grSit");
        c.add(Restrictions.eq("grSit.grupoUsuarios", grupo));
        c.addOrder(Order.asc("descricao"));
        return c.list();
    }


}
