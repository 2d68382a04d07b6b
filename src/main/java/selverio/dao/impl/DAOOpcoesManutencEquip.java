/*
 * Maps OpcoesManutencEquip and reads the CentroEstoque set in the options row of a given company.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CentroEstoque;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.OpcoesManutencEquip;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOOpcoesManutencEquip extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesManutencEquip.class;
    }
    
    public CentroEstoque pesquisarCentroEstoque(Empresa empresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Only centroEstoque is selected. Null comes back when the company has no row or its row
        // has none set, and several rows for one company make uniqueResult throw.
        Query q = s.createQuery("SELECT o.centroEstoque FROM OpcoesManutencEquip o WHERE o.empresa = :empresa");
        q.setEntity("empresa", empresa);
        return (CentroEstoque) q.uniqueResult();
    }

}
