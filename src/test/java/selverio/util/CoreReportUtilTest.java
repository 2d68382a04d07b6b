/*
 * Checks the default report parameters built from a company assembled in memory and never saved,
 * so no database startup is involved. The first test expects the name, the formatted CNPJ and
 * state registration, the company itself, the logo bytes wrapped in an image renderer, and the
 * subreport folder under the working directory. The second test shows which values pass through
 * without formatting.
 */
package selverio.util;

import com.touchcomp.basementor.model.vo.Cidade;
import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.Map;

import net.sf.jasperreports.engine.JRImageRenderer;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class CoreReportUtilTest {

    /**
     * The CNPJ, CEI code and state registration go into the person's complement. The state SP sits
     * on the city of the address, and the logo is three bytes.
     */
    private static Empresa empresa(String cnpj, String codCei, String inscEst) {
        UnidadeFederativa uf = new UnidadeFederativa();
        uf.setSigla("SP");
        Cidade cidade = new Cidade();
        cidade.setUf(uf);
        Endereco endereco = new Endereco();
        endereco.setCidade(cidade);
        Complemento complemento = new Complemento();
        complemento.setCnpj(cnpj);
        complemento.setCodCei(codCei);
        complemento.setInscEst(inscEst);
        Pessoa pessoa = new Pessoa();
        pessoa.setNome("Empresa Relatorio");
        pessoa.setEndereco(endereco);
        pessoa.setComplemento(complemento);
        EmpresaDados dados = new EmpresaDados();
        dados.setLogoRelatorios(new byte[]{1, 2, 3});
        Empresa empresa = new Empresa();
        empresa.setPessoa(pessoa);
        empresa.setEmpresaDados(dados);
        return empresa;
    }

    @Test
    public void buildsTheParametersOfTheCompany() throws Exception {
        Empresa empresa = empresa("12345678000195", "999", "110042490114");
        Map params = CoreReportUtil.instance(empresa).getDefaultParams(null);
        assertEquals("Empresa Relatorio", params.get(CoreReportUtil.NOME_EMPRESA));
        // Fourteen digits are grouped as 2.3.3/4-2, so 12345678000195 becomes 12.345.678/0001-95.
        assertEquals("12.345.678/0001-95", params.get(CoreReportUtil.CNPJ));
        // Twelve digits are grouped in threes separated by dots.
        assertEquals("110.042.490.114", params.get(CoreReportUtil.INSCRICAO_ESTADUAL));
        assertEquals(empresa, params.get("EMPRESA_LOGADA"));
        assertArrayEquals(new byte[]{1, 2, 3}, ((JRImageRenderer) params.get(CoreReportUtil.LOGO_RELATORIO)).getData(null));
        assertEquals(System.getProperty("user.dir") + "/reports/list/subreports/", params.get(CoreReportUtil.SUBREPORT_DIR_LIST_NEW));
    }

    @Test
    public void aPersonWithACeiShowsTheCeiAndAnExemptInscriptionAsItIs() {
        // The document has eleven digits and a CEI code, so the CNPJ parameter holds the CEI
        // exactly as given, and ISENTO comes back unchanged under the INSCRICAO key.
        Map params = CoreReportUtil.instance(empresa("12345678909", "12.345.67890/12", "ISENTO")).getDefaultParams(null);
        assertEquals("12.345.67890/12", params.get(CoreReportUtil.CNPJ));
        assertEquals("ISENTO", params.get(CoreReportUtil.INSCRICAO));
    }
}
