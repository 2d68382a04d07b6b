package selverio.service.impl.tabeladescontofinanc;

import com.touchcomp.basementor.model.vo.TabelaDescFinancProduto;

import java.util.Date;

import selverio.database.mentor.CoreBdUtil;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import org.hibernate.Query;

public class ServiceTabelaDescontoFinanc extends CoreService {

    /**
     * The promotional discount of the "produto" in a table of the client classification
     * ("classificacaoClientes") valid on "dataEmissao", the newest table first; null when none or
     * when the client has no classification.
     */
    public TabelaDescFinancProduto findDescontoFinanceiro(CoreRequestContext cq) {
        if (cq.getAttribute("classificacaoClientes") == null) {
            return null;
        }
        Query q = CoreBdUtil.getInstance().getSession().createQuery("select p from TabelaDescFinancProduto p inner join p.tabelaDescontoFinanc t "
                + " where p.produto = :produto and t.classificacaoClientes = :classificacao and :data between t.dataInicial and t.dataFinal "
                + " order by t.identificador desc");
        q.setEntity("produto", cq.getAttribute("produto"));
        q.setEntity("classificacao", cq.getAttribute("classificacaoClientes"));
        q.setDate("data", (Date) cq.getAttribute("dataEmissao"));
        q.setMaxResults(1);
        return (TabelaDescFinancProduto) q.uniqueResult();
    }
}
