/*
 * Finds the financial document collections of CNAB parametrizations that use a given collection
 * portfolio and CNAB type. It can leave out one parametrization by its identifier.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.ParametrizacaoCnab;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOParametrizacaoCnab extends CoreBaseDAO{

    @Override
    public Class getVOClass() {
        return ParametrizacaoCnab.class;
    }

    public List existeCarteiraTipoDocFinanParaConfiguracaoCnab(CarteiraCobranca carteira, Long currentId, Long tipoCnab){
        String hql =
                "select paraCnab.docsFinanceiros " +
                " from ParametrizacaoCnab paraCnab " +
                " join paraCnab.carteirasFinanceiras cartFinan " +
                " inner join paraCnab.tipoCnab tipo where cartFinan = :carteira " +
                " and tipo.identificador = :tipoCnab";

        // A non-null currentId adds a clause that excludes that parametrization, while null keeps
        // every match. This check and the binding check below must stay paired, or Hibernate fails
        // on an unbound or unknown parameter.
        if(currentId != null){
            hql += " and paraCnab.identificador != :currentId ";
        }

        Session s = CoreBdUtil.getInstance().getSession();
        Query query = s.createQuery(hql);
        query.setEntity("carteira", carteira);
        // tipoCnab is unboxed for setLong, so it must not be null.
        query.setLong("tipoCnab", tipoCnab);

        if(currentId != null){
            query.setLong("currentId", currentId);
        }

        return query.list();
    }


}
