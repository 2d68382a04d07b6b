/*
 * Finds the accounting parametrization for a fiscal model, trying the fiscal model within the
 * company group first and falling back to the operation nature plus sub-species pair. Two entry
 * points run the same two-step lookup: one with entity objects and one with raw ids. Both read
 * their inputs from request attributes, and the constants hold their method names.
 */
package selverio.service.impl.parametrizacaoctbmodfiscal;

import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbModFiscal;
import com.touchcomp.basementor.model.vo.SubEspecie;

import selverio.dao.CoreDAOFactory;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceParametrizacaoCtbModFiscal extends CoreService {
    
    public static final String FIND_PARAMETRIZACAO_CTB_MOD_FISCAL = "findParametrizacaoCtbModeloFiscal";    
    public static final String FIND_PARAMETRIZACAO_CTB_MOD_FISCAL_POR_IDS = "findParametrizacaoCtbModeloFiscalPorID";    

    public Object findParametrizacaoCtbModeloFiscal(CoreRequestContext request) {        
        GrupoEmpresa grupoEmpresa = (GrupoEmpresa) request.getAttribute("grupoEmpresa");
        ModeloFiscal modeloFiscal = (ModeloFiscal) request.getAttribute("modeloFiscal");
        NaturezaOperacao natOperacao = (NaturezaOperacao) request.getAttribute("naturezaOperacao");
        SubEspecie subEspecie = (SubEspecie) request.getAttribute("subEspecie");
        ParametrizacaoCtbModFiscal p = null;
        // With no fiscal model, the first lookup is skipped and only the operation nature and
        // sub-species pair is tried.
        if (modeloFiscal != null) {
            p = CoreDAOFactory.getInstance().getDAOParametrizacaoCtbModFiscal()
                    .findParametrizacaoCtbModFiscalPorModeloFiscal(grupoEmpresa, modeloFiscal);
        }
        // The fallback runs both when the fiscal model was absent and when the fiscal model lookup
        // matched nothing, so a fiscal-model match always wins.
        if (p == null) {
            p = CoreDAOFactory.getInstance().getDAOParametrizacaoCtbModFiscal()
                    .findParametrizacaoCtbModFiscalPorNatOperacaoAndSubEspecie(grupoEmpresa, subEspecie, natOperacao);
        }
        return p;
    }

    public Object findParametrizacaoCtbModeloFiscalPorID(CoreRequestContext request) {        
        Long idGrupoEmpresa = (Long) request.getAttribute("idGrupoEmpresa");
        Long idModeloFiscal = (Long) request.getAttribute("idModeloFiscal");
        Long idNatOperacao = (Long) request.getAttribute("idNaturezaOperacao");
        Long idSubEspecie = (Long) request.getAttribute("idSubEspecie");
        // Unlike the entity version, this lookup runs even when idModeloFiscal is null. How it
        // treats a null id is left to the DAO.
        ParametrizacaoCtbModFiscal p = CoreDAOFactory.getInstance().getDAOParametrizacaoCtbModFiscal()
                .findParametrizacaoCtbModFiscalPorIdModeloFiscal(idGrupoEmpresa, idModeloFiscal);
        if (p == null) {
            p = CoreDAOFactory.getInstance().getDAOParametrizacaoCtbModFiscal()
                    .findParametrizacaoCtbModFiscalPorIdNatOperacaoAndIdSubEspecie(idGrupoEmpresa, idSubEspecie, idNatOperacao);
        }
        // Null when neither lookup matches. The result is typed Object, so callers must cast it to
        // ParametrizacaoCtbModFiscal.
        return p;
    }
}
