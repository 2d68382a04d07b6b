/*
 * Checks how a fiscal-model accounting parametrization is looked up inside a company group: first
 * by fiscal model, then by nature of operation plus sub-species. Two parametrizations share one
 * group. One is tied to a fiscal model, and the other is tied to a nature and a sub-species
 * through child rows. The same pair of lookups runs twice, once with the entities as request
 * attributes and once with their identifiers, so both lookup methods must apply the same
 * precedence.
 */
package selverio.service.impl.parametrizacaoctbmodfiscal;

import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.ParamCtbModFiscalModeloFiscal;
import com.touchcomp.basementor.model.vo.ParamCtbModFiscalNatOperacao;
import com.touchcomp.basementor.model.vo.ParamCtbModFiscalSubEspecie;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbModFiscal;
import com.touchcomp.basementor.model.vo.SubEspecie;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.lancamentoctbgerencial.ServiceLancamentoCtbGerencialTest.save;

public class ServiceParametrizacaoCtbModFiscalTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Runs the named lookup and returns the identifier of the parametrization it yields. A result
     * of another type fails the cast, and a null result fails on the identifier call.
     */
    private static Long find(CoreRequestContext r, String metodo) throws Exception {
        return ((ParametrizacaoCtbModFiscal) CoreServiceFactory.getServiceParametrizacaoCtbModFiscal().execute(r, metodo)).getIdentificador();
    }

    @Test
    public void findsByFiscalModelThenByNatureAndSubEspecie() throws Exception {
        GrupoEmpresa grupo = save(new GrupoEmpresa());
        ModeloFiscal modelo = save(new ModeloFiscal());
        ModeloFiscal semParametrizacao = save(new ModeloFiscal());
        NaturezaOperacao natureza = save(new NaturezaOperacao());
        SubEspecie sub = save(new SubEspecie());
        // The model-bound parametrization is saved first so the link row can point at a stored
        // parent. The parent is then reread from the saved link.
        ParametrizacaoCtbModFiscal porModelo = new ParametrizacaoCtbModFiscal();
        porModelo.setGrupoEmpresa(grupo);
        ParamCtbModFiscalModeloFiscal m = new ParamCtbModFiscalModeloFiscal();
        m.setModeloFiscal(modelo);
        m.setParametrizacaoCtbModFiscal(save(porModelo));
        porModelo = save(m).getParametrizacaoCtbModFiscal();
        // The nature-bound parametrization holds its nature row and sub-species row in its own
        // collections, each with a back-reference to it, and is saved in one call.
        ParametrizacaoCtbModFiscal porNatureza = new ParametrizacaoCtbModFiscal();
        porNatureza.setGrupoEmpresa(grupo);
        ParamCtbModFiscalNatOperacao n = new ParamCtbModFiscalNatOperacao();
        n.setNaturezaOperacao(natureza);
        n.setParametrizacaoCtbModFiscal(porNatureza);
        porNatureza.getNaturezaOperacao().add(n);
        ParamCtbModFiscalSubEspecie s = new ParamCtbModFiscalSubEspecie();
        s.setSubEspecie(sub);
        s.setParametrizacaoCtbModFiscal(porNatureza);
        porNatureza.getSubEspecie().add(s);
        porNatureza = save(porNatureza);

        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("grupoEmpresa", grupo).setAttribute("modeloFiscal", modelo)
                .setAttribute("naturezaOperacao", natureza).setAttribute("subEspecie", sub);
        // This request matches both parametrizations, and the model-bound one is expected to win.
        assertEquals(porModelo.getIdentificador(), find(r, ServiceParametrizacaoCtbModFiscal.FIND_PARAMETRIZACAO_CTB_MOD_FISCAL));
        // A fiscal model with no parametrization makes the lookup fall back to the nature and
        // sub-species match.
        r.setAttribute("modeloFiscal", semParametrizacao);
        assertEquals(porNatureza.getIdentificador(), find(r, ServiceParametrizacaoCtbModFiscal.FIND_PARAMETRIZACAO_CTB_MOD_FISCAL));

        // Repeats the two cases by identifier, using the id-prefixed attribute names.
        r = CoreRequestContext.newInstance().setAttribute("idGrupoEmpresa", grupo.getIdentificador()).setAttribute("idModeloFiscal", modelo.getIdentificador())
                .setAttribute("idNaturezaOperacao", natureza.getIdentificador()).setAttribute("idSubEspecie", sub.getIdentificador());
        assertEquals(porModelo.getIdentificador(), find(r, ServiceParametrizacaoCtbModFiscal.FIND_PARAMETRIZACAO_CTB_MOD_FISCAL_POR_IDS));
        r.setAttribute("idModeloFiscal", semParametrizacao.getIdentificador());
        assertEquals(porNatureza.getIdentificador(), find(r, ServiceParametrizacaoCtbModFiscal.FIND_PARAMETRIZACAO_CTB_MOD_FISCAL_POR_IDS));
    }
}
