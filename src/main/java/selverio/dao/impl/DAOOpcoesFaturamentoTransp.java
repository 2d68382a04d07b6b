/*
 * Maps OpcoesFaturamentoTransp and finds the options row of the company whose complemento carries
 * a given cnpj.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesFaturamentoTransp;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class DAOOpcoesFaturamentoTransp extends CoreBaseDAO {
    @Override
    public Class getVOClass() {
        return OpcoesFaturamentoTransp.class;
    }
    
    public OpcoesFaturamentoTransp getOpcoesFatEmpresaCNPJ(String cnpjEmpresa) {
        // The aliases walk empresa, pessoa and complemento as inner joins, and the cnpj must match
        // exactly as stored. No match returns null, and several matches make uniqueResult throw.
        Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(getVOClass());
        c.createAlias("empresa", "e");
        c.createAlias("e.pessoa", "p");
        c.createAlias("p.complemento", "c");
        c.add(Restrictions.eq("c.cnpj", cnpjEmpresa));
        return (OpcoesFaturamentoTransp) c.uniqueResult();
    }
}
