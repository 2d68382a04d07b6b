/*
 * Ties CoreBaseDAO to ArquivaSaldoEstoque and calls the PROC_MIGRA_SALDOS_EST_PROP_ARQ database
 * procedure through native SQL. Each call passes the given record's dataCorte as the date
 * argument.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ArquivaSaldoEstoque;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOArquivaSaldoEstoque extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ArquivaSaldoEstoque.class;
    }

    public void executaArquivamento(ArquivaSaldoEstoque arq) {
        Session s = CoreBdUtil.getInstance().getSession();
        // This is the same procedure call as in desarquivarSaldos. The first argument is fixed at
        // 0, and only the last argument differs: 1 here, 0 there.
        Query q = s.createSQLQuery("execute procedure PROC_MIGRA_SALDOS_EST_PROP_ARQ(0,:data,1)");
        q.setDate("data", arq.getDataCorte());
        q.executeUpdate();
    }

    public void desarquivarSaldos(ArquivaSaldoEstoque arq) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createSQLQuery("execute procedure PROC_MIGRA_SALDOS_EST_PROP_ARQ(0,:data,0)");
        q.setDate("data", arq.getDataCorte());
        q.executeUpdate();
    }

}
