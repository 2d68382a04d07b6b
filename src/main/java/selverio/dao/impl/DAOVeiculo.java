/*
 * Looks up Veiculo records by plate and through their link to a ConjuntoTransportador, running HQL
 * on the session taken from CoreBdUtil. Plate searches ignore case because both the stored plate
 * and the argument are upper-cased before comparing. Transport-set lookups split the set's
 * vehicles by the link's placaPrincipal flag: 1 marks the main vehicle and 0 marks the others.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConjuntoTransportador;
import com.touchcomp.basementor.model.vo.Equipamento;
import com.touchcomp.basementor.model.vo.Veiculo;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOVeiculo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Veiculo.class;
    }

    /**
     * A plate of "abc1234" matches a stored "ABC1234". A null plate throws NullPointerException
     * before any query runs. uniqueResult gives null when nothing matches and throws when two
     * vehicles share the plate.
     */
    public Veiculo buscarVeiculo(String veiculoPlaca) {
        Session session = CoreBdUtil.getInstance().getSession();
        Query query = session.createQuery("FROM Veiculo v WHERE upper(v.placa) = :veiculoPlaca");
        query.setString("veiculoPlaca", veiculoPlaca.toUpperCase());
        return (Veiculo) query.uniqueResult();
    }

    /**
     * Returns the one vehicle whose link row in this set has placaPrincipal = 1, or null if none
     * does. Two flagged rows in one set make uniqueResult throw.
     */
    public Veiculo buscarVeiculoPrincipal(ConjuntoTransportador conj) {
        Session session = CoreBdUtil.getInstance().getSession();
        Query query = session.createQuery("select ctv.veiculo from ConjuntoTransportador c inner join c.conjuntoTranspVeiculo ctv where c.identificador = :conjuntoTransportador and ctv.placaPrincipal = 1 ");
        query.setLong("conjuntoTransportador", conj.getIdentificador());
        return (Veiculo) query.uniqueResult();
    }

    @SuppressWarnings("unchecked")
    public List<Veiculo> buscarVeiculosNaoPrincipais(ConjuntoTransportador conj) {
        Session session = CoreBdUtil.getInstance().getSession();
        Query query = session.createQuery("select ctv.veiculo from ConjuntoTransportador c inner join c.conjuntoTranspVeiculo ctv where c.identificador = :conjuntoTransportador and ctv.placaPrincipal = 0 ");
        query.setLong("conjuntoTransportador", conj.getIdentificador());
        return query.list();
    }

    /**
     * Retorna uma lista de Equipamento ligados ao Veiculo com a placa informada.
     */
    @SuppressWarnings("unchecked")
    public List<Equipamento> pesquisarEquipamento(String placa) {
        // Plate matching is the same case-insensitive match as in buscarVeiculo.
        Session session = CoreBdUtil.getInstance().getSession();
        Query query = session.createQuery("SELECT v.equipamento FROM Veiculo v WHERE upper(v.placa) = :placa");
        query.setString("placa", placa.toUpperCase());
        return query.list();
    }
}
