/*
 * Checks the preview tax calculation for an item of an own invoice and for an item of a
 * third-party invoice, running against a started database. Each test builds an item and hangs on
 * it an ItemFiscalPrev holding the rates. It runs the calculator and reads the computed values
 * back from that same ItemFiscalPrev. Most helpers save what they build through salvar, inner
 * objects first, so the calculators receive stored rows.
 */
package selverio.utilities.impl.calculoimpostos;

import com.touchcomp.basementor.model.vo.Cidade;
import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.Fornecedor;
import com.touchcomp.basementor.model.vo.IncidenciaIpi;
import com.touchcomp.basementor.model.vo.IncidenciaPisCofins;
import com.touchcomp.basementor.model.vo.ItemFiscalPrev;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.ModeloFiscalIcms;
import com.touchcomp.basementor.model.vo.ModeloFiscalIpi;
import com.touchcomp.basementor.model.vo.ModeloFiscalPisCofins;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.SituacaoDocumento;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementor.model.vo.UnidadeFatFornecedor;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionCalculoPisCofins;
import selverio.service.CoreService;

import static org.junit.Assert.assertEquals;

public class CalculosImpPrevNotaPropriaTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void ipiIcmsEPisCofinsDoItemDaNotaPropria() throws Exception {
        ItemNotaFiscalPropria item = new ItemNotaFiscalPropria();
        item.setProduto(produto());
        item.setModeloFiscal(modelo("50"));
        item.setQuantidadeTotal(10.0);
        item.setValorUnitario(10.0);
        item.setValorFrete(20.0);
        item.setItemFiscalPrev(prev());
        // With IPI at 10% and each sub-model including freight, the base is 100 of product plus 20
        // of freight, or 120. That gives IPI 12, ICMS 18% of 120 = 21.6, PIS 1.65% = 1.98 and
        // COFINS 7.6% = 9.12, which the asserts below expect.
        new CalculosImpPrevNotaPropria().calcularImpostosFiscaisItNotaPropria(Arrays.asList(item), uf(null), cliente(), null, null, (short) 0, new OpcoesFaturamento(), null, null);
        ItemFiscalPrev p = item.getItemFiscalPrev();
        assertEquals(100.0, item.getVrProduto(), 0.001);
        assertEquals(12.0, p.getVrIpiIndustria(), 0.001);
        assertEquals(120.0, p.getVrIpiTributado(), 0.001);
        assertEquals(21.6, p.getVrIcms(), 0.001);
        assertEquals(1.98, p.getVrPis(), 0.001);
        assertEquals(9.12, p.getVrCofins(), 0.001);
        SituacaoDocumento cancelada = new SituacaoDocumento();
        cancelada.setCodigo("08");
        // A second run, through the single-item overload and with a document situation of code 08,
        // is expected to zero the PIS rate on the prev read earlier. The rate set by prev()
        // therefore does not survive it.
        new CalculosImpPrevNotaPropria().calcularImpostosFiscaisItNotaPropria(item, uf(null), cliente(), cancelada, null, (short) 0, new OpcoesFaturamento(), null, null);
        assertEquals(0.0, p.getAliquotaPis(), 0.001);
    }

    @Test
    public void notaDeTerceirosDeOutroEstadoTemDiferencialDeAliquota() throws Exception {
        ItemNotaTerceiros item = new ItemNotaTerceiros();
        item.setProduto(produto());
        ModeloFiscal mf = modelo("00");
        // Points the plain ICMS model at the same saved object as the prev one, so both getters
        // return the freight-including ICMS settings.
        mf.setModeloFiscalIcms(mf.getModeloFiscalIcmsPrev());
        item.setModeloFiscal(mf);
        item.setVrProduto(100.0);
        item.setVrServico(0.0);
        item.setQuantidadeTotal(1.0);
        item.setModoArredondamento((short) 0);
        item.setItemFiscalPrev(prev());
        // The 12% ICMS rate is preset on the prev, and the prev is linked back to its item.
        item.getItemFiscalPrev().setAliquotaIcms(12.0);
        item.getItemFiscalPrev().setItemNotaTerceiros(item);
        Fornecedor f = new Fornecedor();
        f.setPessoa(pessoaNaUf(uf(null)));
        UnidadeFatFornecedor uff = new UnidadeFatFornecedor();
        uff.setFornecedor(f);
        // The supplier sits in a UF with no internal rate, while the UF passed here has 18%. On a
        // product value of 100 the asserts expect ICMS 12 and a rate differential of (18 - 12)% of
        // 100 = 6.
        CalculosImpPrevNotaTerceiros.calcularImpostosFiscaisItTerceiros(null, item, uff, uf(18.0), 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 100.0, false, false, false, false, false, null);
        assertEquals(12.0, item.getItemFiscalPrev().getAliquotaIcms(), 0.001);
        assertEquals(12.0, item.getItemFiscalPrev().getVrIcms(), 0.001);
        assertEquals(6.0, item.getItemFiscalPrev().getVrDifAliquota(), 0.001);
    }

    @Test(expected = ExceptionCalculoPisCofins.class)
    public void modeloDePisCofinsSemIncidenciaERecusado() throws Exception {
        ItemNotaFiscalPropria item = new ItemNotaFiscalPropria();
        item.setProduto(produto());
        item.setModeloFiscal(modelo("50"));
        // Removing the PIS/COFINS incidence from an otherwise complete model is expected to make
        // the calculation throw ExceptionCalculoPisCofins.
        item.getModeloFiscal().getModeloFiscalPisCofinsPrev().setIncidenciaPisCofins(null);
        item.setQuantidadeTotal(1.0);
        item.setValorUnitario(1.0);
        item.setItemFiscalPrev(prev());
        new CalculosImpPrevNotaPropria().calcularImpostosFiscaisItNotaPropria(item, uf(null), cliente(), null, null, (short) 0, new OpcoesFaturamento(), null, null);
    }

    /**
     * Sets IPI 10, ICMS 18, PIS 1.65 and COFINS 7.6; the expected values in the first test show
     * they are percentages.
     */
    private ItemFiscalPrev prev() {
        ItemFiscalPrev p = new ItemFiscalPrev();
        p.setAliquotaIpi(10.0);
        p.setAliquotaIcms(18.0);
        p.setAliquotaPis(1.65);
        p.setAliquotaCofins(7.6);
        return p;
    }

    /**
     * Saved product carrying the same PIS and COFINS rates as prev(), so either source gives 1.65
     * and 7.6.
     */
    private Produto produto() throws Exception {
        Produto p = new Produto();
        p.setTipoProduto((short) 0);
        p.setAliquotaPis(1.65);
        p.setAliquotaCofins(7.6);
        return salvar(p);
    }

    /**
     * Builds a fiscal model whose IPI, ICMS and PIS/COFINS prev sub-models all include freight,
     * with normal PIS and COFINS calculation switched on. The IPI incidence takes the given code,
     * and the PIS/COFINS incidence is a bare saved row. Each part is saved before the model that
     * points to it.
     */
    private ModeloFiscal modelo(String incidenciaIpi) throws Exception {
        ModeloFiscalIpi ipi = new ModeloFiscalIpi();
        ipi.setIncluiFrete((short) 1);
        IncidenciaIpi inc = new IncidenciaIpi();
        inc.setCodigo(incidenciaIpi);
        ipi.setIncidenciaIpi(salvar(inc));
        ModeloFiscalIcms icms = new ModeloFiscalIcms();
        icms.setIncluiFrete((short) 1);
        ModeloFiscalPisCofins pc = new ModeloFiscalPisCofins();
        pc.setIncluiFrete((short) 1);
        pc.setCalcularPisNormal((short) 1);
        pc.setCalcularCofinsNormal((short) 1);
        pc.setIncidenciaPisCofins(salvar(new IncidenciaPisCofins()));
        ModeloFiscal mf = new ModeloFiscal();
        mf.setModeloFiscalIpiPrev(salvar(ipi));
        mf.setModeloFiscalIcmsPrev(salvar(icms));
        mf.setModeloFiscalPisCofinsPrev(salvar(pc));
        return salvar(mf);
    }

    /**
     * UF with the given internal ICMS rate; null leaves it unset, as each caller does except the
     * differential test.
     */
    private UnidadeFederativa uf(Double interna) throws Exception {
        UnidadeFederativa uf = new UnidadeFederativa();
        uf.setAliquotaIcmsInterna(interna);
        return salvar(uf);
    }

    /**
     * Links a person to the UF through city and address, and gives it an empty saved complement.
     */
    private Pessoa pessoaNaUf(UnidadeFederativa uf) throws Exception {
        Cidade c = new Cidade();
        c.setUf(uf);
        Endereco e = new Endereco();
        e.setCidade(salvar(c));
        Pessoa p = new Pessoa();
        p.setEndereco(salvar(e));
        p.setComplemento(salvar(new Complemento()));
        return salvar(p);
    }

    /**
     * Client billing unit whose address is the very address of the client's person, located in a
     * UF without an internal rate.
     */
    private UnidadeFatCliente cliente() throws Exception {
        Cliente c = new Cliente();
        c.setPessoa(pessoaNaUf(uf(null)));
        UnidadeFatCliente u = new UnidadeFatCliente();
        u.setCliente(salvar(c));
        u.setEndereco(u.getCliente().getPessoa().getEndereco());
        return salvar(u);
    }

    /**
     * Returns the object simpleSave gives back, cast unchecked to the argument's type; callers
     * keep that returned instance rather than the one they passed in.
     */
    private <T> T salvar(T o) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(o.getClass()), o);
    }
}
