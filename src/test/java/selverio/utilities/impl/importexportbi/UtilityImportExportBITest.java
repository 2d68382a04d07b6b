/*
 * Round-trips a business-intelligence entity through XML export and import. The exported XML is
 * hex-encoded before import because importBIBinario and importBI take hex text, and the import
 * saves the result under the given company. Further tests cover an XML field whose setter the
 * class lacks and input that is not hex.
 */
package selverio.utilities.impl.importexportbi;

import com.touchcomp.basementor.model.vo.BusinessIntelligence;
import com.touchcomp.basementor.model.vo.BusinessIntelligenceFiles;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.touchvomodel.webservices.touch.output.TEMPBICompleto;

import org.apache.commons.codec.binary.Hex;
import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.properties.LocalProperties;
import selverio.service.CoreService;
import selverio.utilities.CoreUtilityFactory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class UtilityImportExportBITest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        // Export stamps the local version code into the XML, so a null code is replaced with 1
        // before any test runs; a code that is already set is kept.
        if (LocalProperties.getInstance().getCodigoVersao() == null) {
            LocalProperties.getInstance().setCodigoVersao(1);
        }
    }

    @Test
    public void biExportadoEmXmlVoltaSalvoNaEmpresa() throws Exception {
        BusinessIntelligenceFiles f = new BusinessIntelligenceFiles();
        f.setNome("modelo.jrxml");
        f.setArquivo(new byte[]{1, 2, 3});
        BusinessIntelligence bi = new BusinessIntelligence();
        bi.setDescricao("Vendas");
        bi.getBusinessIntelligenceFiles().add(f);
        byte[] xml = CoreUtilityFactory.getUtilityExportImportEntityXML().entityToByte(bi, Long.valueOf(LocalProperties.getInstance().getCodigoVersao()));
        Empresa emp = (Empresa) CoreService.simpleSave(new CoreGenericDAO(Empresa.class), new Empresa());
        // The XML bytes become hex text, and that text's bytes are passed in. The result must be
        // saved, bound to emp, active, at structure version 1, and must keep the file content with
        // its back reference to the new entity.
        BusinessIntelligence novo = CoreUtilityFactory.getUtilityImportExportBI().importBIBinario(new String(Hex.encodeHex(xml)).getBytes(), emp);
        assertNotNull(novo.getIdentificador());
        assertEquals("Vendas", novo.getDescricao());
        assertEquals(emp.getIdentificador(), novo.getEmpresa().getIdentificador());
        assertEquals(Short.valueOf((short) 1), novo.getAtivo());
        assertEquals(Integer.valueOf(1), novo.getNrVersaoEstruturaBI());
        assertArrayEquals(new byte[]{1, 2, 3}, novo.getBusinessIntelligenceFiles().get(0).getArquivo());
        assertEquals(novo, novo.getBusinessIntelligenceFiles().get(0).getBusinessIntelligence());
        // importBI takes the same hex text wrapped in a transfer object and must carry its control
        // number onto the returned entity.
        TEMPBICompleto h = new TEMPBICompleto();
        h.setArquivoBI(new String(Hex.encodeHex(xml)));
        h.setNumeroVersao(7L);
        h.setNumeroControle("CTRL");
        assertEquals("CTRL", CoreUtilityFactory.getUtilityImportExportBI().importBI(h, emp).getNumeroControle());
    }

    @Test
    public void campoQueAClasseNaoTemNaoImpedeOsSeguintes() throws Exception {
        // BusinessIntelligence has no setCampoAntigo; the test requires that field to be skipped
        // while the setDescricao field after it is still applied.
        String xml = "<mentor_entity class=\"com.touchcomp.basementor.model.vo.BusinessIntelligence\" version=\"1\" system_version=\"1\">"
                + "<field setMethod=\"setCampoAntigo\" classSetMethod=\"java.lang.String\" isPrimitive=\"true\" isCollection=\"false\">x</field>"
                + "<field setMethod=\"setDescricao\" classSetMethod=\"java.lang.String\" isPrimitive=\"true\" isCollection=\"false\">Vendas</field>"
                + "</mentor_entity>";
        BusinessIntelligence bi = (BusinessIntelligence) CoreUtilityFactory.getUtilityExportImportEntityXML().fileToEntity(xml, 1L, false, "com.touchcomp.basementor.model.vo");
        assertEquals("Vendas", bi.getDescricao());
    }

    @Test(expected = ExceptionService.class)
    public void conteudoQueNaoEHexaERecusado() throws Exception {
        // "xyz" is not valid hex, so the import must end with ExceptionService.
        CoreUtilityFactory.getUtilityImportExportBI().importBIBinario("xyz".getBytes(), null);
    }
}
