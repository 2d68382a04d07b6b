package selverio.service.impl.dadosfiscaisuf;

import com.touchcomp.basementor.model.vo.DadosFiscaisUF;

import selverio.database.mentor.CoreBdUtil;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import org.hibernate.Query;

public class ServiceDadosFiscaisUF extends CoreService {

    public static final String FIND_DADOS_FISCAIS_UF_POR_EMPRESA_AND_UF = "findDadosFiscaisUFPorEmpresaAndUF";

    /**
     * The fiscal data of the company in "empresa" for the UF in "uf"; null when there is none.
     */
    public DadosFiscaisUF findDadosFiscaisUFPorEmpresaAndUF(CoreRequestContext request) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery("from DadosFiscaisUF d where d.empresa = :empresa and d.uf = :uf order by d.identificador");
        q.setEntity("empresa", request.getAttribute("empresa"));
        q.setEntity("uf", request.getAttribute("uf"));
        q.setMaxResults(1);
        return (DadosFiscaisUF) q.uniqueResult();
    }
}
