package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.PedidoAlmoxarifado;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * DAO for PedidoAlmoxarifado, warehouse requests, and their attendances.
 */
public class DAOPedidoAlmoxarifado extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return PedidoAlmoxarifado.class;
    }

    /**
     * Attendance grade lines of the company's warehouse request attendances dated in the range
     * (inclusive) that still have a quantity to buy and are not yet tied to a purchase need. By
     * attendance and line id.
     */
    public List findAtendimentosCompra(Date dataInicial, Date dataFinal, Empresa empresa) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery(
                "select g from AtendPedidoAlmoxItemGrade g inner join g.atendPedidoAlmox a "
                + " where a.empresa = :empresa "
                + " and a.dataAtendimento between :dataInicial and :dataFinal "
                + " and g.quantidadeCotar > 0 "
                + " and not exists (select n.identificador from AtendPedAlmoxItemGradeNecComp n "
                + "                 where n.atendPedidoAlmoxItemGrade = g) "
                + " order by a.identificador, g.identificador");
        q.setEntity("empresa", empresa);
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        return q.list();
    }
}
