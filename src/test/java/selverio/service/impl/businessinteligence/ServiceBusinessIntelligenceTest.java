/*
 * Checks how ServiceBusinessIntelligence finds imports and validates BIs, using a local
 * ServidorAtendimentosTouch started for the class. enviar publishes a BI through the repository
 * client job, marks its repository versions as published and saves the BI locally. The test sends
 * two BIs to one nodo, one without a report model and one with a minimal JasperReports template.
 * It then lists the nodo's imports and validates the repository, expecting an error only for the
 * model-less BI, and finally deletes what the validation created.
 */
package selverio.service.impl.businessinteligence;

import atendimentostouch.ServidorAtendimentosTouch;

import com.touchcomp.basementor.model.impl.ErrorLog;
import com.touchcomp.basementor.model.vo.BusinessIntelligence;
import com.touchcomp.basementor.model.vo.BusinessIntelligenceFiles;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.ImportacaoBi;
import com.touchcomp.basementor.model.vo.Nodo;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementor.model.vo.VersaoRepositorioBI;

import java.util.Arrays;
import java.util.List;

import javax.swing.JTextArea;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.finder.BaseCriteria;
import selverio.properties.LocalProperties;
import selverio.properties.NetworkProperties;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.repositoriobi.cliente.ServiceClienteRepositorioBi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static selverio.utilities.impl.TestEntities.pessoa;
import static selverio.utilities.impl.TestEntities.save;

public class ServiceBusinessIntelligenceTest {

    /**
     * The timestamp makes serials differ between runs, so searches by serial find only this run's
     * BIs. The model-less BI uses SERIAL + "M".
     */
    private static final String SERIAL = "VAL" + System.currentTimeMillis();
    private static ServidorAtendimentosTouch servidor;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        // The server's address goes into the servidor.atendimentos property, which stop clears
        // again.
        servidor = new ServidorAtendimentosTouch(0);
        System.setProperty("servidor.atendimentos", servidor.getEndereco());
        // Defaults of 1 and 0 apply only when the version codes are unset, leaving configured
        // values alone.
        if (LocalProperties.getInstance().getCodigoVersao() == null) {
            LocalProperties.getInstance().setCodigoVersao(1);
        }
        if (LocalProperties.getInstance().getSubCodigoVersao() == null) {
            LocalProperties.getInstance().setSubCodigoVersao(0);
        }
    }

    @AfterClass
    public static void stop() {
        servidor.stop();
        System.clearProperty("servidor.atendimentos");
    }

    /**
     * Sends the BI with tipoAlteracao 0 to the address from NetworkProperties. It then sets
     * publicado to 1 on every VersaoRepositorioBI whose import carries this serial. Last, it saves
     * the BI locally and returns the saved instance. With modelo null no file is attached.
     */
    private static BusinessIntelligence enviar(String serial, Nodo nodo, Pessoa autor, String modelo) throws Exception {
        BusinessIntelligence bi = new BusinessIntelligence();
        bi.setDescricao("BI " + serial);
        bi.setSerialLocalBI(serial);
        bi.setNumeroVersaoRep(2L);
        bi.setNumeroVersao(2L);
        bi.setTipoBI((short) 1);
        bi.setNrVersaoEstruturaBI(2);
        bi.setPessoaResponsavel(autor);
        bi.setNodos(Arrays.asList(nodo));
        if (modelo != null) {
            BusinessIntelligenceFiles f = new BusinessIntelligenceFiles();
            f.setNome("bi.jrxml");
            f.setArquivo(modelo.getBytes());
            bi.getBusinessIntelligenceFiles().add(f);
        }
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("bi", bi).setAttribute("tipoAlteracao", (short) 0)
                .setAttribute("servidorConexao", NetworkProperties.getInstance().getEnderecoServidorAtendimentos());
        CoreServiceFactory.getServiceClienteRepositorioBi().execute(request, ServiceClienteRepositorioBi.ENVIAR_DADOS_BI);
        BaseCriteria c = BaseCriteria.create(VersaoRepositorioBI.class);
        c.and().equal("repositorioBI.importacaoBi.serialLocalBI", serial);
        List<VersaoRepositorioBI> versoes = CoreService.executeSearch(c);
        versoes.forEach(v -> v.setPublicado((short) 1));
        CoreService.simpleSaveCollection(new CoreGenericDAO(VersaoRepositorioBI.class), versoes);
        return save(bi);
    }

    @Test
    public void findsTheImportsOfTheNodoAndBuildsEveryPublishedBI() throws Exception {
        Nodo nodo = save(new Nodo());
        Pessoa autor = pessoa("Autor", SERIAL);
        enviar(SERIAL + "M", nodo, autor, null);
        BusinessIntelligence bom = enviar(SERIAL, nodo, autor, "<jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\" name=\"bi\" pageWidth=\"595\" pageHeight=\"842\" columnWidth=\"555\">"
                + "<title><band height=\"20\"><staticText><reportElement x=\"0\" y=\"0\" width=\"300\" height=\"20\"/><text><![CDATA[BI]]></text></staticText></band></title></jasperReport>");

        List<ImportacaoBi> imps = (List) CoreServiceFactory.getServiceBusinessIntelligence()
                .execute(CoreRequestContext.newInstance().setAttribute("nodo", nodo), ServiceBusinessIntelligence.FIND_IMPORTACOES_BI_POR_NODO);
        // Two imports are expected for the nodo, one for each BI sent.
        assertEquals(2, imps.size());
        assertTrue(imps.stream().anyMatch(i -> i.getSerialLocalBI().equals(SERIAL)));

        Usuario usuario = new Usuario();
        usuario.setPessoa(autor);
        JTextArea log = new JTextArea();
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("txtLog", log).setAttribute("empresa", save(new Empresa())).setAttribute("usuario", save(usuario));
        try {
            List<ErrorLog> erros = (List) CoreServiceFactory.getServiceBusinessIntelligence().execute(request, ServiceBusinessIntelligence.VALIDAR_BIS_REPOSITORIO);
            // The line names the BI by its description, which itself starts with "BI ", hence "BI
            // BI". It then gives the serial and the repository and version numbers, both 2 from
            // enviar.
            assertTrue(log.getText(), log.getText().contains("Erro ao gerar BI BI " + SERIAL + "M, serial: " + SERIAL + "M versao repositorio: 2 versao: 2\nErro: "));
            // The trailing space keeps this from matching the failing line, where SERIAL is
            // directly followed by "M".
            assertFalse(log.getText(), log.getText().contains("serial: " + SERIAL + " "));
            assertTrue(erros.stream().anyMatch(e -> e.getErro().contains("não possui o modelo do relatório")));
        } finally {
            // Runs even when an assertion fails. It removes every BusinessIntelligence with an
            // identificador above the good BI's, the ones the validation created, relying on
            // identifiers growing with each insert.
            BaseCriteria importados = BaseCriteria.create(BusinessIntelligence.class);
            importados.and().greater("identificador", bom.getIdentificador());
            CoreService.simpleDeleteCollection(new CoreGenericDAO(BusinessIntelligence.class), CoreService.executeSearch(importados));
        }
    }
}
