/*
 * Returns the GeracaoArquivoGps with the highest identificador for one Empresa, or null when that
 * Empresa has none.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GeracaoArquivoGps;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

public class DAOGeracaoArquivoGps extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return GeracaoArquivoGps.class;
    }

    public GeracaoArquivoGps findLasFileGPS(Empresa empresa) {
        String hql = " select g from GeracaoArquivoGps g "
                + " where g.empresa = :empresa "
                + " order by g.identificador  DESC ";
        // Descending order plus setMaxResults(1) fetches only the top row. With identificadores 4,
        // 7 and 9, the result is 9.
        List aux = CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("empresa", empresa).setMaxResults(1).list();
        if (aux != null && !aux.isEmpty()) {
            return (GeracaoArquivoGps) aux.get(0);
        } else {
            return null;
        }
    }
}
