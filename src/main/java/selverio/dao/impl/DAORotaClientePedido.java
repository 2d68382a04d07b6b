package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GrupoDeSituacoes;
import com.touchcomp.basementor.model.vo.Pedido;
import com.touchcomp.basementor.model.vo.RotaClientePedido;
import com.touchcomp.basementor.model.vo.RotaClientePedidoPedido;
import com.touchcomp.basementor.model.vo.SituacaoPedidos;
import com.touchcomp.basementor.model.vo.Transportador;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * DAO for RotaClientePedido, delivery routes made of orders. The order filters are shared: the
 * company always; with filtrarData 1 the range on the issue date (tipoData 0) or on the expected
 * departure date (tipoData 1), inclusive; with filtrarTransportador 1 the order's carrier (a null
 * carrier means orders without one).
 */
public class DAORotaClientePedido extends CoreBaseDAO {

    private static final short TIPO_DATA_PREVISAO_SAIDA = 1;

    @Override
    public Class getVOClass() {
        return RotaClientePedido.class;
    }

    /**
     * Orders that match the filters, are in a situation of the group (any situation when the group
     * is null) and are not on any route yet, by id.
     */
    public Object findPedidosPorFiltros(Short filtrarData, Date dataInicial, Date dataFinal, GrupoDeSituacoes grupoSituacoes, Short tipoData, Empresa empresa, Short filtrarTransportador, Transportador transportador) {
        String hql = "select p from Pedido p where p.empresa = :empresa "
                + filtrosPedido(filtrarData, tipoData, filtrarTransportador, transportador)
                + " and not exists (select rp.identificador from RotaClientePedidoPedido rp where rp.pedido = p) ";
        if (grupoSituacoes != null) {
            hql += " and p.situacaoPedido in (select s from GrupoDeSituacoes g inner join g.situacoesPedidos s where g = :grupo) ";
        }
        hql += " order by p.identificador";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        setParametrosPedido(q, filtrarData, dataInicial, dataFinal, empresa, filtrarTransportador, transportador);
        if (grupoSituacoes != null) {
            q.setEntity("grupo", grupoSituacoes);
        }
        return q.list();
    }

    /**
     * Routes holding at least one order that matches the filters and, when situacaoPedido is not
     * null, is in that situation. Each route once, by id.
     */
    public List findRotasPorPedido(Short filtrarData, Date dataInicial, Date dataFinal, SituacaoPedidos situacaoPedido, Short tipoData, Empresa empresa, Short filtrarTransportador, Transportador transportador) {
        String hql = "select distinct r from RotaClientePedidoPedido rp inner join rp.rotaClientePedido r inner join rp.pedido p "
                + " where p.empresa = :empresa "
                + filtrosPedido(filtrarData, tipoData, filtrarTransportador, transportador);
        if (situacaoPedido != null) {
            hql += " and p.situacaoPedido = :situacao ";
        }
        hql += " order by r.identificador";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        setParametrosPedido(q, filtrarData, dataInicial, dataFinal, empresa, filtrarTransportador, transportador);
        if (situacaoPedido != null) {
            q.setEntity("situacao", situacaoPedido);
        }
        return q.list();
    }

    /**
     * The route line of the order, the first recorded if it is on several routes, or null.
     */
    public RotaClientePedidoPedido findRotaClientePedidoPedidoPorPedido(Pedido pedido) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery(
                "select rp from RotaClientePedidoPedido rp where rp.pedido = :pedido order by rp.identificador");
        q.setEntity("pedido", pedido);
        q.setMaxResults(1);
        return (RotaClientePedidoPedido) q.uniqueResult();
    }

    private String filtrosPedido(Short filtrarData, Short tipoData, Short filtrarTransportador, Transportador transportador) {
        String hql = "";
        if (isSim(filtrarData)) {
            if (tipoData != null && tipoData == TIPO_DATA_PREVISAO_SAIDA) {
                hql += " and p.dataPrevisaoSaida between :dataInicial and :dataFinal ";
            } else {
                hql += " and p.dataEmissao between :dataInicial and :dataFinal ";
            }
        }
        if (isSim(filtrarTransportador)) {
            hql += transportador != null ? " and p.transportador = :transportador " : " and p.transportador is null ";
        }
        return hql;
    }

    private void setParametrosPedido(Query q, Short filtrarData, Date dataInicial, Date dataFinal, Empresa empresa, Short filtrarTransportador, Transportador transportador) {
        q.setEntity("empresa", empresa);
        if (isSim(filtrarData)) {
            q.setDate("dataInicial", dataInicial);
            q.setDate("dataFinal", dataFinal);
        }
        if (isSim(filtrarTransportador) && transportador != null) {
            q.setEntity("transportador", transportador);
        }
    }

    private static boolean isSim(Short flag) {
        return flag != null && flag == 1;
    }
}
