package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemTransfCentroEstoque;
import com.touchcomp.basementor.model.vo.TransferenciaCentroEstoque;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * DAO for TransferenciaCentroEstoque, plus one lookup through warehouse-request fulfilments.
 */
public class DAOTransferenciaCentroEstoque extends CoreBaseDAO {
    
    @Override
    public Class getVOClass() {
        return TransferenciaCentroEstoque.class;
    }
    
   /**
    * The ordering is descending by AtendPedidoAlmox identificador. setMaxResults(1) keeps a single
    * item from the highest one, or returns null when there is none.
    */
   public ItemTransfCentroEstoque findUltimoItemTransfAtendPedAlmox(){
       Session s = CoreBdUtil.getInstance().getSession();
       Query q = s.createQuery("select i from AtendPedidoAlmox a inner join a.transferenciaCentroEst t inner join t.itemTransfCentroEstoque i order by a.identificador desc");
       q.setMaxResults(1);
       return (ItemTransfCentroEstoque) q.uniqueResult();
   }
    
}
