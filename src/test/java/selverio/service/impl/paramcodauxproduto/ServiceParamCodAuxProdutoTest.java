/*
 * Checks that FIND_PARAM_COD_AUXILIAR_PRODUTO picks the auxiliary-code parameter matching both
 * species and sub-species when a sub-species is given. With the sub-species set to null, it falls
 * back to the parameter that has only the species. Both parameters are saved for the same species,
 * so the lookup must tell them apart by the sub-species alone.
 */
package selverio.service.impl.paramcodauxproduto;

import com.touchcomp.basementor.model.vo.Especie;
import com.touchcomp.basementor.model.vo.ParamCodAuxProduto;
import com.touchcomp.basementor.model.vo.SubEspecie;

import selverio.dao.CoreDAOFactory;
import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ServiceParamCodAuxProdutoTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void findsTheParameterOfTheEspecieAndSubEspecie() throws Exception {
        Especie especie = (Especie) CoreService.simpleSave(new CoreGenericDAO(Especie.class), new Especie());
        SubEspecie sub = (SubEspecie) CoreService.simpleSave(new CoreGenericDAO(SubEspecie.class), new SubEspecie());
        ParamCodAuxProduto both = new ParamCodAuxProduto();
        both.setEspecie(especie);
        both.setSubEspecie(sub);
        both = (ParamCodAuxProduto) CoreService.simpleSave(CoreDAOFactory.getInstance().getDAOParamCodAuxProduto(), both);
        ParamCodAuxProduto onlyEspecie = new ParamCodAuxProduto();
        onlyEspecie.setEspecie(especie);
        onlyEspecie = (ParamCodAuxProduto) CoreService.simpleSave(CoreDAOFactory.getInstance().getDAOParamCodAuxProduto(), onlyEspecie);

        ServiceParamCodAuxProduto service = CoreServiceFactory.getServiceParamCodAuxProduto();
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("especie", especie).setAttribute("subEspecie", sub);
        // With both set, the parameter that has the sub-species is returned, not the species-only
        // one.
        assertEquals(both.getIdentificador(), ((ParamCodAuxProduto) service.execute(request, ServiceParamCodAuxProduto.FIND_PARAM_COD_AUXILIAR_PRODUTO)).getIdentificador());
        // The same request is reused, and only the sub-species attribute is cleared to null.
        request.setAttribute("subEspecie", null);
        assertEquals(onlyEspecie.getIdentificador(), ((ParamCodAuxProduto) service.execute(request, ServiceParamCodAuxProduto.FIND_PARAM_COD_AUXILIAR_PRODUTO)).getIdentificador());
    }
}
