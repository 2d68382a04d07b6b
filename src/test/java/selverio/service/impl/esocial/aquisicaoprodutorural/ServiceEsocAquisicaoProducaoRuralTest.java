/*
 * Checks the rural production acquisition service in two steps: grouping third-party invoices by
 * producer supplier for a month, then generating the S-1250 event for an acquisition record.
 * unidade builds a supplier billing unit whose person has the given document number. The test
 * saves three invoices of the same fiscal model, all dated within May 2024. The grouping job is
 * queried by company group and period, and the generated events are read back through preEventos.
 */
package selverio.service.impl.esocial.aquisicaoprodutorural;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EsocAquisicaoProducaoRural;
import com.touchcomp.basementor.model.vo.EsocFornecedorProducaoRural;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.Fornecedor;
import com.touchcomp.basementor.model.vo.ModeloDocFiscal;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;
import com.touchcomp.basementor.model.vo.UnidadeFatFornecedor;

import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.esocial.EsocTestData.*;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceEsocAquisicaoProducaoRuralTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Saves the supplier before the unit that refers to it, then returns the saved unit so that
     * invoices can point to a persisted row.
     */
    private static UnidadeFatFornecedor unidade(String cpfCnpj) throws Exception {
        Fornecedor f = new Fornecedor();
        f.setPessoa(pessoa("Produtor", cpfCnpj));
        UnidadeFatFornecedor u = new UnidadeFatFornecedor();
        u.setFornecedor(save(f));
        return save(u);
    }

    @Test
    public void agrupaAsNotasDosProdutoresEGeraOS1250() throws Exception {
        Empresa empresa = matriz();
        ModeloDocFiscal modelo = new ModeloDocFiscal();
        modelo.setCodigo("04");
        modelo = save(modelo);
        UnidadeFatFornecedor produtor = unidade("12345678901");
        // The first producer is used twice so that two invoices share one supplier; the third unit
        // has a 14-digit document.
        UnidadeFatFornecedor[] unidades = {produtor, produtor, unidade("12345678000195")};
        for (UnidadeFatFornecedor u : unidades) {
            NotaFiscalTerceiros nota = new NotaFiscalTerceiros();
            nota.setModeloDocFiscal(modelo);
            nota.setEmpresa(empresa);
            // 10/05/2024 falls inside the 01/05/2024 to 31/05/2024 window passed to the search.
            nota.setDataEntrada(DateUtil.strToDate("10/05/2024"));
            nota.setUnidadeFatFornecedor(u);
            save(nota);
        }
        List<EsocFornecedorProducaoRural> fornecedores = (List) CoreServiceFactory.getServiceEsocAquisicaoProducaoRural().execute(CoreRequestContext.newInstance()
                .setAttribute("periodoInicial", DateUtil.strToDate("01/05/2024")).setAttribute("periodoFinal", DateUtil.strToDate("31/05/2024"))
                .setAttribute("grupoEmpresa", empresa.getEmpresaDados().getGrupoEmpresa()), ServiceEsocAquisicaoProducaoRural.BUSCAR_NOTAS_PRODUTOR_RURAL);
        // Only the supplier with the 11-digit document is expected, holding both of its invoices;
        // the third invoice's supplier is absent from the result.
        assertEquals(1, fornecedores.size());
        assertEquals(produtor.getFornecedor().getIdentificador(), fornecedores.get(0).getFornecedor().getIdentificador());
        assertEquals(2, fornecedores.get(0).getNotasAqProdRural().size());

        EsocAquisicaoProducaoRural aquisicao = new EsocAquisicaoProducaoRural();
        aquisicao.setPeriodoReferencia(DateUtil.strToDate("01/05/2024"));
        aquisicao = save(aquisicao);
        CoreServiceFactory.getServiceEsocAquisicaoProducaoRural().execute(request(empresa, aquisicao), ServiceEsocAquisicaoProducaoRural.GERAR_EVENTO_AQUISICAO_PROD_RURAL);
        List<EsocPreEvento> pre = preEventos("aquisicaoProducaoRural", aquisicao);
        // The entry at index 1 of the pre-event list is the S-1250, and its validity start equals
        // the acquisition's reference month.
        assertEquals(ConstantsESocial.REGISTRO_1250, pre.get(1).getTipoEventoEsocial().getIdentificador());
        assertEquals("01/05/2024", DateUtil.dateToStr(pre.get(1).getDataInicioVal()));
    }
}
