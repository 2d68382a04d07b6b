/*
 * Looks up TomadorPrestadorRps records by the CNPJ of the linked pessoa, and their billing units
 * by that CNPJ plus the address CEP. Both queries cap results at one row, so uniqueResult returns
 * a single match or null instead of failing on duplicates.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TomadorPrestadorRps;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

public class DAOTomadorPrestadorRps extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TomadorPrestadorRps.class;
    }

    public Object findTomPresRPSCNPJ(String cnpj) {

        String hql = " from TomadorPrestadorRps u "
                + " where  u.pessoa.complemento.cnpj=:cnpj";
        return CoreBdUtil.getInstance().getSession().createQuery(hql).setString("cnpj", cnpj).setMaxResults(1).uniqueResult();

    }

    public Object findUnidadeFatTomPresRPS(String cnpj, String cep) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery("from UnidadeFatTomPrestRPS u "
                + " where u.endereco.cep=:cep and u.tomadorPrestadorRPS.pessoa.complemento.cnpj=:cnpj");
        q.setString("cep", cep);
        q.setString("cnpj", cnpj);
        q.setMaxResults(1);
        return q.uniqueResult();
    }

}
