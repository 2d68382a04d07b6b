package selverio.service.impl.rps;

import org.hibernate.Query;

import selverio.database.mentor.CoreBdUtil;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceRPS extends CoreService {

    /**
     * The NFS-e web service address of the billing options opcoesFaturamentoNFSe for the city
     * cidade, or null.
     */
    public Object findEnderecoWebserviceCidade(CoreRequestContext request) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery("from EnderecoWebServNFSe e where e.cidade = :cidade"
                + " and e.opcoesFaturamentoNFSe = :opcoesFaturamentoNFSe");
        q.setParameter("cidade", request.getAttribute("cidade"));
        q.setParameter("opcoesFaturamentoNFSe", request.getAttribute("opcoesFaturamentoNFSe"));
        q.setMaxResults(1);
        return q.uniqueResult();
    }
}
