/*
 * Data access for ItemPedidoComercio: getVOClass ties the base DAO to that entity, and one HQL
 * query returns the distinct items of a given product ordered by one customer from one company
 * within an emission date range.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.ItemPedidoComercio;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Produto;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

public class DAOItemPedidoComercio extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemPedidoComercio.class;
    }

    @SuppressWarnings("unchecked")
    public List<ItemPedidoComercio> pesquisarItemPedidoPorProdutoAndPessoa(Date dataInicial, Date dataFinal, Empresa empresa, Pessoa pessoa, Produto produto) {
        // Casting dataEmissao to date drops the time of day, and between is inclusive, so a range
        // from the 1st to the 31st still matches an order issued at 18:00 on the 31st.
        Query q = CoreBdUtil.getInstance().getSession().createQuery("select distinct i from ItemPedidoComercio i inner join i.pedidoComercio p  where p.empresa = :empresa and cast(p.dataEmissao as date) between :dataInicial and :dataFinal and p.cliente = :pessoa and i.produto = :produto  and p.statusPedido = :fechado and p.tipoPedido <> :orcamento");
        // Both named parameters are bound to 1, so statusPedido must equal 1 while tipoPedido must
        // differ from 1.
        q.setShort("fechado", (short) 1);
        q.setShort("orcamento", (short) 1);
        q.setEntity("empresa", empresa);
        q.setEntity("pessoa", pessoa);
        q.setEntity("produto", produto);
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        return q.list();
    }
}
