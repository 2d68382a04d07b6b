/*
 * Queries TicketFiscal records with HQL on the session from CoreBdUtil. The lookups are by
 * opening-date range and empresa, by open status, by plate with open status, and by number, series
 * and empresa. Open status is the value of EnumConstTicketFiscalStatus.ABERTO, bound as a short.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.constants.enums.ticketfiscal.EnumConstTicketFiscalStatus;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.TicketFiscal;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOTicketFiscal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TicketFiscal.class;
    }

    /**
     * BETWEEN includes both dates, which setDate binds as date values.
     */
    public List findTicketFiscal(Date dataInicial, Date dataFinal, Empresa empresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM TicketFiscal t WHERE t.dataAbertura BETWEEN :dataInicial AND :dataFinal AND t.empresa = :empresa");
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        q.setEntity("empresa", empresa);
        return q.list();
    }

    /**
     * Returns open tickets of every empresa, since no empresa filter is applied.
     */
    public List pesquisarTicketFiscalEmAberto() {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM TicketFiscal t WHERE t.status = :status");
        q.setShort("status", EnumConstTicketFiscalStatus.ABERTO.value);
        return q.list();
    }

    /**
     * Returns the open ticket for the plate, or null; if the plate has more than one open ticket,
     * uniqueResult throws instead of picking one.
     */
    public TicketFiscal verificarPlacaEmAberto(String placa) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM TicketFiscal t WHERE t.placa = :placa AND t.status = :status");
        q.setString("placa", placa);
        q.setShort("status", EnumConstTicketFiscalStatus.ABERTO.value);
        return (TicketFiscal) q.uniqueResult();
    }

    /**
     * Follows the same none-or-one contract, keyed on number, series and empresa.
     */
    public TicketFiscal pesquisarTicketFiscalNumero(Empresa empresa, Integer numero, String serie) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM TicketFiscal t WHERE t.numero = :numero AND t.serie = :serie AND t.empresa = :empresa");
        q.setInteger("numero", numero);
        q.setString("serie", serie);
        q.setEntity("empresa", empresa);
        return (TicketFiscal) q.uniqueResult();
    }
}
