/*
 * Lists the active tax-obligation revenue codes for an apuration type, and also filters by state
 * when the type is 2 or 3.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CodigoReceitaObrigacaoFiscal;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOCodigoReceitaObrigacaoFiscal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CodigoReceitaObrigacaoFiscal.class;
    }

    /**
     * tipoApuracao must be non-null. For types other than 2 and 3, uf is never read and may be
     * null.
     */
    public Object findCodReceitaObrigFiscalPorUF(UnidadeFederativa uf, Short tipoApuracao) {
        Session s = CoreBdUtil.getInstance().getSession();
        // The left join plus distinct keeps codes with no linked states, and lists a code with
        // several states only once.
        String hql = "select distinct c "
                + " FROM CodigoReceitaObrigacaoFiscal c "
                + " left join c.unidadeFederativas u "
                + " WHERE "
                + "    c.tipoApuracao = :tipoApuracao"
                + " and c.ativo = :sim";
        // tipos de apuracao 2 e 3 filtram pela UF
        if (tipoApuracao.equals((short) 3) || tipoApuracao.equals((short) 2)) {
            hql += " and u = :uf";
        }

        Query q = s.createQuery(hql);
        q.setShort("sim", (short) 1);
        q.setShort("tipoApuracao", tipoApuracao);

        // This test must match the one above, so :uf is bound exactly when the query contains it.
        if (tipoApuracao.equals((short) 3) || tipoApuracao.equals((short) 2)) {
            q.setEntity("uf", uf);
        }
        return q.list();
    }
}
