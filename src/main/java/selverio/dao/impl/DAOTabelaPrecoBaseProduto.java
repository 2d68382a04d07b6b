package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.TabelaPrecoBaseProduto;

import java.util.Date;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * DAO for TabelaPrecoBaseProduto, the product lines of base price tables.
 */
public class DAOTabelaPrecoBaseProduto extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TabelaPrecoBaseProduto.class;
    }

    /**
     * Sale price of the grade's product in the principal base table valid today, from its active
     * line; tables for internal use are skipped and the newest table wins. 0.0 when there is none.
     */
    public Double preencheValorVendaProduto(GradeCor gradeCor) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery(
                "select t.valorVenda from TabelaPrecoBaseProduto t inner join t.tabelaPrecoBase b, GradeCor gc "
                + " where gc = :gradeCor "
                + " and t.produto = gc.produtoGrade.produto "
                + " and :data between b.dataInicial and b.dataFinal "
                + " and b.tabelaPrincipal = :sim "
                + " and (b.tabelaUsoInterno is null or b.tabelaUsoInterno <> :sim) "
                + " and t.ativo = :sim "
                + " order by b.identificador desc");
        q.setEntity("gradeCor", gradeCor);
        q.setDate("data", new Date());
        q.setShort("sim", (short) 1);
        q.setMaxResults(1);
        Double valor = (Double) q.uniqueResult();
        return valor != null ? valor : 0.0;
    }
}
