/*
 * Finds a ConjuntoTransportador in one of two ways, using HQL on the CoreBdUtil session. The first
 * matches its exact date range and the driver's document. The second matches a vehicle plate and a
 * date that falls inside the set's range.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConjuntoTransportador;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOConjuntoTransportador extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConjuntoTransportador.class;
    }

    /**
     * Both dates must match exactly, and the driver's cnpj must match too. setDate binds only the
     * date part of each timestamp. No match returns null, and uniqueResult throws if different
     * sets match.
     */
    public ConjuntoTransportador pesquisarConjuntoTransportador(Timestamp dataInicial, Timestamp dataFinal, String cpfCnpj) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM ConjuntoTransportador c WHERE c.dataInicial = :dataInicial "
                + "AND c.dataFinal = :dataFinal AND c.motorista.pessoa.complemento.cnpj = :cnpjMotorista");
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        q.setString("cnpjMotorista", cpfCnpj);
        return (ConjuntoTransportador) q.uniqueResult();
    }

    /**
     * Reaches the set through the ConjuntoTranspVeiculo rows for the plate. A set qualifies when
     * data lies in its range, or when it starts before data and has no dataFinal. Sorting by
     * dataFinal desc means that when two ranges both hold data, the one ending later is returned.
     */
    public ConjuntoTransportador findConjuntoTranspPorPlaca(Date data, String placa) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select distinct c.conjuntoTransportador "
                + " from ConjuntoTranspVeiculo c"
                + " where ((:data between c.conjuntoTransportador.dataInicial and c.conjuntoTransportador.dataFinal) "
                + " or (:data > c.conjuntoTransportador.dataInicial AND c.conjuntoTransportador.dataFinal is null))"
                + " and c.veiculo.placa = :placa order by c.conjuntoTransportador.dataFinal desc");
        q.setTimestamp("data", data);
        q.setString("placa", placa);
        // The first row wins. An empty result gives null.
        List resultado = q.list();
        if ((resultado != null) && (!resultado.isEmpty())) {
            return (ConjuntoTransportador) resultado.get(0);
        }
        return null;
    }
}
