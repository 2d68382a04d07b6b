/*
 * Maps OpcoesContabeisBaixaTitulos and adds one lookup for the single options row that matches a
 * document type, a pagRec value and a formaPagamento value.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesContabeisBaixaTitulos;
import com.touchcomp.basementor.model.vo.TipoDoc;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesContabeisBaixaTit extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesContabeisBaixaTitulos.class;
    }
    

    // pagRec and formaPagamento are bound as primitive shorts, so a null for either fails on
    // unboxing. No match returns null, and more than one match makes uniqueResult throw.
    public Object findOpcoesContabeis(TipoDoc tipoDoc, Short pagRec, Short formaPagamento) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("from OpcoesContabeisBaixaTitulos op where op.formaPagamento = :formaPagamento and op.tipoDoc = :tipoDoc  and op.pagRec = :pagRec");
        q.setShort("formaPagamento", formaPagamento);
        q.setShort("pagRec", pagRec);
        q.setEntity("tipoDoc", tipoDoc);
        return q.uniqueResult();
    }

}
