package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.LancamentoAtestado;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * DAO for LancamentoAtestado.
 */
public class DAOLancamentoAtestado extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return LancamentoAtestado.class;
    }

    /**
     * Writes only the atestado's archived-document link, as it is on the object (null clears
     * it), to the stored row. An atestado not yet saved is left alone.
     */
    public void atualizaArquivoDocumento(LancamentoAtestado atestado) {
        if (atestado.getIdentificador() == null) {
            return;
        }
        Query q;
        if (atestado.getArquivamentoDoc() == null) {
            q = CoreBdUtil.getInstance().getSession().createQuery(
                    "update LancamentoAtestado l set l.arquivamentoDoc = null where l.identificador = :id");
        } else {
            q = CoreBdUtil.getInstance().getSession().createQuery(
                    "update LancamentoAtestado l set l.arquivamentoDoc = :doc where l.identificador = :id");
            q.setEntity("doc", atestado.getArquivamentoDoc());
        }
        q.setLong("id", atestado.getIdentificador());
        q.executeUpdate();
    }
}
