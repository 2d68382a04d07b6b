/*
 * Checks that e-mail text tokens for an own invoice resolve against a saved invoice.
 */
package selverio.utilities.impl.notafiscalpropria;

import com.touchcomp.basementor.model.vo.NotaFiscalPropria;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreService;
import selverio.tools.DateUtil;

import static org.junit.Assert.assertEquals;

public class UtilNotaFiscalPropriaBuildTextTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void textoDoEmailDaNotaPorToken() throws Exception {
        NotaFiscalPropria nf = new NotaFiscalPropria();
        nf.setNumeroNota(123);
        nf.setSerie("1");
        nf.setDataEmissaoNota(DateUtil.strToDate("10/01/2024"));
        // The saved instance replaces the local one, so the lookups below read from what
        // simpleSave returned.
        nf = (NotaFiscalPropria) CoreService.simpleSave(new CoreGenericDAO(NotaFiscalPropria.class), nf);
        UtilNotaFiscalPropriaBuildText t = UtilNotaFiscalPropriaBuildText.getInstance();
        // Token lookup must tolerate differences in case and whitespace: a newline inside the
        // token and an all-caps token still match.
        assertEquals("123", t.getValueEmail("numero\n np", nf));
        assertEquals("10/01/2024", t.getValueEmail("DATA EMISSAO NP", nf));
        assertEquals("1", t.getValueEmail("serie np", nf));
        // A token for a value this invoice lacks, and a null token, must each give an empty
        // string.
        assertEquals("", t.getValueEmail("chave nfe", nf));
        assertEquals("", t.getValueEmail(null, nf));
    }
}
