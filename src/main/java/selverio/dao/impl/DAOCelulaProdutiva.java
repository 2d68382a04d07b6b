/*
 * Reads the hourly cost recorded for a production cell by the cost analyses.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CelulaProdutiva;

import java.util.Date;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOCelulaProdutiva extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CelulaProdutiva.class;
    }
    
    /**
     * Returns custoHoraInicial of the cell's AnaliseCustoCelProd whose parent analysis period
     * contains the date (inclusive), or null when none does. If overlapping periods yield two
     * rows, uniqueResult throws.
     */
    public Double pesquisaValorCustoHoraAnalise(CelulaProdutiva cel, Date data) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select a.custoHoraInicial from AnaliseCustoCelProd a inner join a.analiseCustoProd ap where :data between ap.dataInicial and ap.dataFinal and a.celulaProdutiva = :celula");
        q.setEntity("celula", cel);
        q.setDate("data", data);
        return (Double) q.uniqueResult();
    }
}
