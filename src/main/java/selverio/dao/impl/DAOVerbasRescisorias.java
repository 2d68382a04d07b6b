/*
 * Queries severance pay records: one method checks whether any VerbasRescisorias row exists, and
 * the other finds the launch tied to a calculation event.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.LancamentoVerbasRescisorias;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementor.model.vo.VerbasRescisorias;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

public class DAOVerbasRescisorias extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return VerbasRescisorias.class;
    }

    /**
     * Returns 1 when at least one VerbasRescisorias row exists and 0 otherwise, so five rows also
     * give 1.
     */
    public Integer verificarCadastroVerbas() {
        String hql = " select coalesce(count(v.identificador),0)  from VerbasRescisorias v ";
        Long ret = (Long) CoreBdUtil.getInstance().getSession().createQuery(hql).uniqueResult();
        // The null check covers a missing count, even though coalesce already turns it into 0.
        if (ret != null && ret != 0) {
            return 1;
        }
        return 0;
    }

    /**
     * Matches by entity on tpCalculoEvento. It returns null when no launch uses the event and
     * throws if several do.
     */
    public LancamentoVerbasRescisorias findLancamentoPorEvento(TipoCalculoEvento evento) {
        String hql = " select l  from LancamentoVerbasRescisorias l  where  l.tpCalculoEvento = :evento ";
        return (LancamentoVerbasRescisorias) CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("evento", evento).uniqueResult();
    }
}
