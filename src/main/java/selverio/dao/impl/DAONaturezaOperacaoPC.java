/*
 * Serves NaturezaOperacaPC, and adds a lookup of DeParaNaturezaOpPC mappings by account group
 * code.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.DeParaNaturezaOpPC;
import com.touchcomp.basementor.model.vo.NaturezaOperacaPC;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

public class DAONaturezaOperacaoPC extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return NaturezaOperacaPC.class;
    }
    
    public DeParaNaturezaOpPC findNaturezaOperacaoPC(String aux) {
        Query c = CoreBdUtil.getInstance().getSession().createQuery(" from DeParaNaturezaOpPC d where d.grupoConta like :codigo");
        // Codes shorter than 5 characters get a trailing % so that LIKE matches by prefix; for
        // example, "12" becomes "12%". Longer codes are matched as given. A null code throws here,
        // and Hibernate throws if more than one row matches.
        if (aux.length() < 5){
            aux += "%";
        }
        c.setString("codigo", aux);
        return (DeParaNaturezaOpPC) c.uniqueResult();
    }
}
