package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.AverbacaoCte;
import com.touchcomp.basementor.model.vo.Cte;
import com.touchcomp.basementor.model.vo.ErroAverbacaoCte;
import com.touchcomp.basementor.model.vo.EvtCTeCancelamento;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * DAO for AverbacaoCte. tipoAverbacao is 0 for the averbação of an approved CT-e and 1 for that
 * of its cancellation, both on AverbacaoCte and on ErroAverbacaoCte.
 */
public class DAOAverbacaoCte extends CoreBaseDAO {

    private static final short TIPO_APROVACAO = 0;
    private static final short TIPO_CANCELAMENTO = 1;
    private static final short STATUS_CTE_AUTORIZADO = 100;
    private static final short STATUS_EVENTO_REGISTRADO = 135;

    @Override
    public Class getVOClass() {
        return AverbacaoCte.class;
    }

    /**
     * Authorized CT-e (status 100) from idInicial on that have no approval averbação yet, by id.
     */
    public List<Cte> pesquisarCteAprovadosParaAverbar(Long idInicial) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select c from Cte c "
                + " where c.identificador >= :idInicial "
                + " and c.cteInfo.status = :autorizado "
                + " and not exists (select a.identificador from AverbacaoCte a "
                + "                 where a.cte = c and a.tipoAverbacao = :aprovacao) "
                + " order by c.identificador");
        q.setLong("idInicial", idInicial);
        q.setShort("autorizado", STATUS_CTE_AUTORIZADO);
        q.setShort("aprovacao", TIPO_APROVACAO);
        return q.list();
    }

    /**
     * Registered cancellation events (status 135) of CT-e from idInicial on whose approval was
     * averbada and whose cancellation was not yet, by CT-e id.
     */
    public List<EvtCTeCancelamento> pesquisarCteCanceladosParaAverbar(Long idInicial) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select e from EvtCTeCancelamento e "
                + " inner join e.cte c "
                + " where c.identificador >= :idInicial "
                + " and e.status = :registrado "
                + " and exists (select a.identificador from AverbacaoCte a "
                + "             where a.cte = c and a.tipoAverbacao = :aprovacao) "
                + " and not exists (select a2.identificador from AverbacaoCte a2 "
                + "                 where a2.cte = c and a2.tipoAverbacao = :cancelamento) "
                + " order by c.identificador, e.identificador");
        q.setLong("idInicial", idInicial);
        q.setShort("registrado", STATUS_EVENTO_REGISTRADO);
        q.setShort("aprovacao", TIPO_APROVACAO);
        q.setShort("cancelamento", TIPO_CANCELAMENTO);
        return q.list();
    }

    /**
     * Id of the error already recorded for this CT-e and averbação type, the latest if several, or
     * null when there is none.
     */
    public Long pesquisarErroAverbacaoPorCte(Long idCte, Short tipoAverbacao) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select max(e.identificador) from ErroAverbacaoCte e "
                + " where e.cte.identificador = :idCte "
                + " and e.tipoAverbacao = :tipo");
        q.setLong("idCte", idCte);
        q.setShort("tipo", tipoAverbacao);
        return (Long) q.uniqueResult();
    }

    /**
     * Deletes every averbação error of the CT-e, of both types. Each error is deleted through the
     * session, so its mapped details go with it.
     */
    public void deleteErrosPorCte(Long idCte) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select e from ErroAverbacaoCte e where e.cte.identificador = :idCte");
        q.setLong("idCte", idCte);
        List<ErroAverbacaoCte> erros = q.list();
        for (ErroAverbacaoCte e : erros) {
            s.delete(e);
        }
    }
}
