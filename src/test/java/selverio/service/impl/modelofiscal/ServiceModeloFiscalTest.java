/*
 * Tests the lookup of fiscal models for a product sale. A scenario helper saves a company, a
 * product with an NCM, a state, a person category and a nature of operation. It puts them on a
 * request context that both the model builder and the service read. Models that differ only in the
 * type of federal and state inscription are then looked up with different document numbers. A
 * second test reaches a model only through the NCM of the product.
 */
package selverio.service.impl.modelofiscal;

import com.touchcomp.basementor.model.vo.CategoriaPessoa;
import com.touchcomp.basementor.model.vo.CategoriaPessoaModFiscal;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.EmpresaModFiscal;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.ModeloFiscalProduto;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.Ncm;
import com.touchcomp.basementor.model.vo.NcmModFiscal;
import com.touchcomp.basementor.model.vo.NaturezaOperacaoModFiscal;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.ProdutoModFiscal;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ServiceModeloFiscalTest {

    /**
     * The test methods share one service instance and call execute with a different operation
     * constant each time.
     */
    private static final ServiceModeloFiscal service = CoreServiceFactory.getServiceModeloFiscal();

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * The saved object is returned, so the callers use it instead of the unsaved one.
     */
    private static Object salvar(Object vo) throws Exception {
        return CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    /**
     * An active model of the company, state, category and nature for the product, taking the
     * given types of federal and state inscription.
     */
    private static ModeloFiscal modelo(CoreRequestContext r, Short tipoFederal, Short tipoEstadual) throws Exception {
        ModeloFiscalProduto mp = new ModeloFiscalProduto();
        ProdutoModFiscal pm = new ProdutoModFiscal();
        // The link from product to model is added on both sides before the product model is saved.
        pm.setProduto((Produto) r.getAttribute("produto"));
        pm.setModeloFiscalProduto(mp);
        mp.getProduto().add(pm);
        ModeloFiscal m = new ModeloFiscal();
        // The product model is saved first, so the fiscal model refers to a stored instance.
        m.setModeloFiscalProduto((ModeloFiscalProduto) salvar(mp));
        m.setAtivo((short) 1);
        m.setSuframa((short) 0);
        m.setCompoeFluxoVenda((short) 1);
        m.setTipoInscricaoFederal(tipoFederal);
        m.setTipoInscricaoEstadual(tipoEstadual);
        // The state, company, category and nature are all taken from the scenario's attributes. A
        // model built this way therefore matches the scenario in everything except the inscription
        // types.
        m.getUnidadeFederativas().add((UnidadeFederativa) r.getAttribute("uf"));
        EmpresaModFiscal e = new EmpresaModFiscal();
        e.setEmpresa((Empresa) r.getAttribute("empresa"));
        e.setModeloFiscal(m);
        m.getEmpresas().add(e);
        CategoriaPessoaModFiscal c = new CategoriaPessoaModFiscal();
        c.setCategoriaPessoa((CategoriaPessoa) r.getAttribute("categoria"));
        c.setModeloFiscal(m);
        m.getCategoriaPessoa().add(c);
        NaturezaOperacaoModFiscal n = new NaturezaOperacaoModFiscal();
        n.setNaturezaOperacao((NaturezaOperacao) r.getAttribute("natureza"));
        n.setModeloFiscal(m);
        m.getNaturezaOperacao().add(n);
        return (ModeloFiscal) salvar(m);
    }

    /**
     * The company's filtrarProdutosModeloFiscal starts at 1, and the second test turns it to 0.
     * The nature is active with entradaSaida 1, and the product gets a saved NCM so that an NCM
     * link can point at it.
     */
    private static CoreRequestContext cenario() throws Exception {
        EmpresaDados dados = new EmpresaDados();
        dados.setFiltrarProdutosModeloFiscal((short) 1);
        Empresa empresa = new Empresa();
        empresa.setEmpresaDados((EmpresaDados) salvar(dados));
        NaturezaOperacao natureza = new NaturezaOperacao();
        natureza.setAtivo((short) 1);
        natureza.setEntradaSaida((short) 1);
        Produto produto = new Produto();
        produto.setNcm((Ncm) salvar(new Ncm()));
        return CoreRequestContext.newInstance().setAttribute("empresa", salvar(empresa)).setAttribute("produto", salvar(produto))
                .setAttribute("uf", salvar(new UnidadeFederativa())).setAttribute("categoria", salvar(new CategoriaPessoa()))
                .setAttribute("natureza", salvar(natureza));
    }

    /**
     * Asserts there is exactly one match before returning its id.
     */
    private static Long unico(List modelos) {
        assertEquals(1, modelos.size());
        return ((ModeloFiscal) modelos.get(0)).getIdentificador();
    }

    @Test
    public void encontraOsModelosDoProdutoPelosTiposDeInscricaoDoDestinatario() throws Exception {
        CoreRequestContext r = cenario();
        // The first model takes federal and state type 0 and the second takes type 1. The lookups
        // below tell them apart.
        ModeloFiscal contribuinteCnpj = modelo(r, (short) 0, (short) 0);
        ModeloFiscal isentoCpf = modelo(r, (short) 1, (short) 1);

        // A number in CNPJ format and a numeric state inscription select only the type 0 model.
        r.setAttribute("cnpjCpf", "12.345.678/0001-90").setAttribute("inscEstadual", "123.456.789");
        assertEquals(contribuinteCnpj.getIdentificador(), unico((List) service.execute(r, ServiceModeloFiscal.FIND_MODELOS_FISCAIS_1)));
        // A number in CPF format with "ISENTO" and suframa 0 select only the type 1 model.
        r.setAttribute("cnpjCpf", "123.456.789-01").setAttribute("inscEstadual", "ISENTO").setAttribute("suframa", (short) 0);
        assertEquals(isentoCpf.getIdentificador(), unico((List) service.execute(r, ServiceModeloFiscal.FIND_MODELOS_FISCAIS_1)));
        // A numeric state inscription with a CPF and suframa null still makes the first-model
        // lookup return the type 1 model.
        r.setAttribute("inscEstadual", "12345").setAttribute("suframa", null);
        assertEquals(isentoCpf.getIdentificador(), ((ModeloFiscal) service.execute(r, ServiceModeloFiscal.PROCURAR_PRIMEIRO_MODELO_FISCAL)).getIdentificador());
        // A CNPJ with no state inscription matches neither model, so the first-model lookup
        // returns null.
        r.setAttribute("cnpjCpf", "12.345.678/0001-90").setAttribute("inscEstadual", null);
        assertNull(service.execute(r, ServiceModeloFiscal.PROCURAR_PRIMEIRO_MODELO_FISCAL));
        // The lookup by state returns both models, whatever their inscription types.
        assertEquals(2, ((List) service.execute(r, ServiceModeloFiscal.FIND_MODELO_FISCAL_UF)).size());
    }

    @Test
    public void comFiltroPorNcmOModeloDoNcmDoProdutoServe() throws Exception {
        CoreRequestContext r = cenario();
        Empresa empresa = (Empresa) r.getAttribute("empresa");
        // With the company's flag at 0, a model can be matched through the product's NCM and not
        // only through its product list.
        empresa.getEmpresaDados().setFiltrarProdutosModeloFiscal((short) 0);
        salvar(empresa.getEmpresaDados());
        // The original product is kept aside. A fresh product takes its place, so the new model's
        // product list holds only that fresh product.
        Produto outro = (Produto) r.getAttribute("produto");
        r.setAttribute("produto", salvar(new Produto()));
        ModeloFiscal m = modelo(r, null, null);
        NcmModFiscal ncm = new NcmModFiscal();
        // The model is tied to the original product's NCM and saved again with the link.
        ncm.setNcm(outro.getNcm());
        ncm.setModeloFiscal(m);
        m.getNcms().add(ncm);
        salvar(m);
        // After switching back to the original product, the only match is the model reached
        // through its NCM. Its null inscription types do not exclude it for a CNPJ.
        r.setAttribute("produto", outro).setAttribute("cnpjCpf", "12.345.678/0001-90");
        assertEquals(m.getIdentificador(), unico((List) service.execute(r, ServiceModeloFiscal.FIND_MODELOS_FISCAIS_1)));
    }
}
