package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.LogAlteracaoTabPrecoBase;
import com.touchcomp.basementor.model.vo.LogAlteracaoTabPrecoBase;
import com.touchcomp.basementor.model.vo.TabelaPrecoBase;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * DAO for the price change logs of base price tables. The logs themselves are
 * LogAlteracaoTabPrecoBase rows, each tied to a table item (TabelaPrecoBaseProduto).
 */
public class DAOLogTabPrecoBase extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return LogAlteracaoTabPrecoBase.class;
    }

    /**
     * Deletes every log of every item of the table, so the table itself can be deleted. Returns
     * the number of logs deleted.
     */
    public int deleteLogs(TabelaPrecoBase tabelaPrecoBase) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery(
                "delete from LogAlteracaoTabPrecoBase l "
                + " where l.tabelaPrecoBaseProduto.identificador in "
                + " (select t.identificador from TabelaPrecoBaseProduto t where t.tabelaPrecoBase = :tabela)");
        q.setEntity("tabela", tabelaPrecoBase);
        return q.executeUpdate();
    }

    /**
     * The logs of one table item, identified by its id.
     */
    public List getLogsByItenId(Long idItem) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery(
                "select l from LogAlteracaoTabPrecoBase l where l.tabelaPrecoBaseProduto.identificador = :idItem order by l.identificador");
        q.setLong("idItem", idItem);
        return q.list();
    }

    /**
     * The logs of a product in a table, newest first. A null product or table id drops that
     * filter. With filtrarData 1 only changes from the start of dataInicial to the end of
     * dataFinal count; a null bound is left open.
     */
    public List<LogAlteracaoTabPrecoBase> getLogTableProduct(Long idProduto, Long idTabela, Short filtrarData, Date dataInicial, Date dataFinal) {
        boolean porData = filtrarData != null && filtrarData == 1;
        String hql = "select l from LogAlteracaoTabPrecoBase l inner join l.tabelaPrecoBaseProduto t where 1 = 1 ";
        if (idProduto != null) {
            hql += " and t.produto.identificador = :idProduto ";
        }
        if (idTabela != null) {
            hql += " and t.tabelaPrecoBase.identificador = :idTabela ";
        }
        if (porData && dataInicial != null) {
            hql += " and l.dataAlteracao >= :dataInicial ";
        }
        if (porData && dataFinal != null) {
            hql += " and l.dataAlteracao <= :dataFinal ";
        }
        hql += " order by l.dataAlteracao desc, l.identificador desc";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        if (idProduto != null) {
            q.setLong("idProduto", idProduto);
        }
        if (idTabela != null) {
            q.setLong("idTabela", idTabela);
        }
        if (porData && dataInicial != null) {
            q.setTimestamp("dataInicial", limiteDia(dataInicial, false));
        }
        if (porData && dataFinal != null) {
            q.setTimestamp("dataFinal", limiteDia(dataFinal, true));
        }
        return q.list();
    }

    private static Date limiteDia(Date data, boolean fim) {
        Calendar c = Calendar.getInstance();
        c.setTime(data);
        c.set(Calendar.HOUR_OF_DAY, fim ? 23 : 0);
        c.set(Calendar.MINUTE, fim ? 59 : 0);
        c.set(Calendar.SECOND, fim ? 59 : 0);
        c.set(Calendar.MILLISECOND, fim ? 999 : 0);
        return c.getTime();
    }
}
