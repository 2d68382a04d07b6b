/*
 * Saves Coleta readings through CoreService and queries them by equipment and control-point type.
 * Readings are linked through coletaAnterior and coletaPosterior. findColetaAnterior walks to the
 * end of that chain, the reading that has no coletaPosterior. Equipment is matched through the
 * ativo association of Coleta, and every list result is ordered by numeroColeta.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Coleta;
import com.touchcomp.basementor.model.vo.Equipamento;
import com.touchcomp.basementor.model.vo.TipoPontoControle;
import com.touchcomp.basementortools.tools.date.ToolDate;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOColeta extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Coleta.class;
    }

    /**
     * Saves the whole collection first, then checks the returned list. It throws ExceptionService
     * when any reading's coletaAnterior equals the reading itself. The check therefore runs on the
     * instances the save returned.
     */
    public List<Coleta> saveColetas(List<Coleta> coletas) throws ExceptionService {
        coletas = (List<Coleta>) CoreService.simpleSaveCollection(this, coletas);
        for (Coleta col : coletas) {
            if ((col.getColetaAnterior() != null) && (col.getColetaAnterior().equals(col))) {
                throw new ExceptionService("Erro ao salvar coletas! Coleta anterior é igual a ela mesma!");
            }

        }
        return coletas;
    }

    public Coleta saveColeta(Coleta coleta) throws ExceptionService {
        return (Coleta) CoreService.simpleSave(this, coleta);
    }

    /**
     * The LEFT JOIN keeps readings that have no coletaPosterior, and the null test keeps only
     * those, yielding the last reading of the chain for this equipment and type. The result is
     * null when there is no such reading, and uniqueResult throws when more than one reading lacks
     * a successor.
     */
    public Coleta findColetaAnterior(Equipamento equipamento, TipoPontoControle tipoPontoControle) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "SELECT c FROM Coleta c LEFT JOIN c.coletaPosterior p WHERE c.ativo.identificador = :idEquipamento AND c.tipoPontoControle.identificador = :idTipoPontoControle AND p.identificador IS NULL";
        Query q = s.createQuery(query);
        q.setLong("idEquipamento", equipamento.getIdentificador());
        q.setLong("idTipoPontoControle", tipoPontoControle.getIdentificador());
        return (Coleta) q.uniqueResult();
    }

    public List<Coleta> findColetasPorEquipamento(Equipamento equipamento) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "FROM Coleta c WHERE c.ativo.identificador = :idEquipamento ORDER BY c.numeroColeta";
        Query q = s.createQuery(query);
        q.setLong("idEquipamento", equipamento.getIdentificador());
        return q.list();
    }

    public List<Coleta> findColetasPorEquipamentoTipoPonto(Equipamento equipamento, TipoPontoControle tipoPontoControle) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "FROM Coleta c WHERE c.ativo.identificador = :idEquipamento AND c.tipoPontoControle.identificador = :idTipoPontoControle ORDER BY c.numeroColeta ";
        Query q = s.createQuery(query);
        q.setLong("idEquipamento", equipamento.getIdentificador());
        q.setLong("idTipoPontoControle", tipoPontoControle.getIdentificador());
        return q.list();
    }

    /**
     * The range runs from midnight of dataInicial to the last instant of dataFinal, inclusive. The
     * results are ordered by numeroColeta.
     */
    public List<Coleta> getColetasEntreDatas(Equipamento equipamento, TipoPontoControle tipoPontoControle, Date dataInicial, Date dataFinal) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "FROM Coleta c WHERE c.ativo.identificador = :idEquipamento AND c.tipoPontoControle.identificador = :idTipoPontoControle AND c.dataHoraColeta BETWEEN :dataInicial AND :dataFinal ORDER BY c.numeroColeta ";
        Query q = s.createQuery(query);
        q.setLong("idEquipamento", equipamento.getIdentificador());
        q.setLong("idTipoPontoControle", tipoPontoControle.getIdentificador());
        // setDate binds only the date part of dataInicial, so the range opens at the start of that
        // day.
        q.setDate("dataInicial", dataInicial);
        // The upper bound is the start of the following day minus one millisecond. For day 15 at
        // 14:30, the time is stripped to day 15 at 00:00, moved to day 16 at 00:00, and reduced to
        // day 15 at 23:59:59.999. It is bound as a timestamp so that this time is kept.
        q.setTimestamp("dataFinal", new Date(ToolDate.nextDays(ToolDate.dataSemHora(dataFinal), 1).getTime() - 1));
        return q.list();
    }

}
