/*
 * Data access for tyre movements (MovimentoPneu). Each query runs on the current CoreBdUtil
 * session. Ordering by identificador is treated as the movement sequence. The "last" and
 * "previous" lookups sort descending and cap the result at one row, so uniqueResult yields the
 * newest match or null.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.MovimentoPneu;
import com.touchcomp.basementor.model.vo.Pneu;
import com.touchcomp.basementor.model.vo.PosicaoTipoVeiculo;
import com.touchcomp.basementor.model.vo.Veiculo;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOMovimentoPneu extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return MovimentoPneu.class;
    }

    /**
     * Returns the tyre's movement with the highest identificador, or null when the tyre has no
     * movements.
     */
    public MovimentoPneu getUltimoMovimento(Pneu pneu) {
        Session s = CoreBdUtil.getInstance().getSession();

        String hql
                = "SELECT distinct(m) "
                + "   FROM MovimentoPneu m "
                + "  WHERE m.pneu=:pneu "
                + "  ORDER BY m.identificador DESC ";

        Query q = s.createQuery(hql);
        q.setEntity("pneu", pneu);
        // Without this cap, uniqueResult would throw as soon as the tyre had two movements.
        q.setMaxResults(1);

        return (MovimentoPneu) q.uniqueResult();
    }

    /**
     * Returns the newest movement, by identificador, recorded for this vehicle at this position,
     * or null.
     */
    public MovimentoPneu getUltimoMovimentoPorVeiculo(Veiculo veiculo, PosicaoTipoVeiculo posicaoTipoVeiculo) {
        Session s = CoreBdUtil.getInstance().getSession();

        String hql
                = "SELECT distinct(m) "
                + "   FROM MovimentoPneu m "
                + "  WHERE m.veiculo =:veiculo "
                + "  AND   m.posicaoTipoVeiculo =:posicaoTipoVeiculo "
                + "  ORDER BY m.identificador DESC ";

        Query q = s.createQuery(hql);
        q.setEntity("veiculo", veiculo);
        q.setEntity("posicaoTipoVeiculo", posicaoTipoVeiculo);
        q.setMaxResults(1);
        MovimentoPneu mov = (MovimentoPneu) q.uniqueResult();
        return mov;
    }

    /**
     * Returns the movement of the same tyre with the highest identificador below
     * idMovimento.
     */
    public MovimentoPneu getMovimentoAterior(Long idMovimento) {
        Session s = CoreBdUtil.getInstance().getSession();

        // The subquery looks up the tyre of idMovimento. If that id does not exist, nothing
        // matches and the method returns null.
        String hql = "SELECT distinct(m) FROM MovimentoPneu m  WHERE m.identificador<:idMovimento  AND m.pneu = (SELECT a.pneu FROM MovimentoPneu a WHERE a.identificador=:idMovimento)  ORDER BY m.identificador DESC ";

        Query q = s.createQuery(hql);
        q.setLong("idMovimento", idMovimento);
        q.setMaxResults(1);

        return (MovimentoPneu) q.uniqueResult();
    }

    /**
     * Returns every movement of the tyre, oldest identificador first. The List is declared as
     * Object.
     */
    public Object getMovimentosPorPneu(Pneu vo) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "FROM MovimentoPneu m "
                + " WHERE m.pneu = :pneu  ORDER BY m.identificador ASC ";
        Query q = s.createQuery(hql);
        q.setEntity("pneu", vo);

        return q.list();
    }

    /**
     * Returns all of the vehicle's movements whose movement type has identificador 2, in ascending
     * identificador order, so several rows can come back.
     */
    public List<MovimentoPneu> getUltimoMovimentoPneuVeiculo(Veiculo veiculo) {
        Session s = CoreBdUtil.getInstance().getSession();

        String hql = "SELECT m "
                + "   FROM MovimentoPneu m "
                + "  WHERE m.veiculo = :veiculo "
                + "  AND m.tipoMovimentoPneu.identificador =:movimentoPneu "
                + "  ORDER BY m.identificador ASC ";

        Query q = s.createQuery(hql);
        q.setLong("movimentoPneu", 2L);
        q.setEntity("veiculo", veiculo);

        return q.list();
    }

    /**
     * Sums odometroRodado over all of the tyre's movements. SQL SUM gives null when the tyre has
     * no movements, so callers must handle null rather than 0.
     */
    public Double getTotalOdometroRodadoPorPneu(Pneu pneu) {
        Session s = CoreBdUtil.getInstance().getSession();

        String hql = "SELECT SUM(m.odometroRodado) "
                + "   FROM MovimentoPneu m "
                + "  WHERE m.pneu = :pneu";

        Query q = s.createQuery(hql);
        q.setEntity("pneu", pneu);

        return (Double) q.uniqueResult();
    }
}
