/*
 * Checks that the document situation lookup finds a saved situation by its code and returns null
 * for a code with no match.
 */
package selverio.service.impl.situacaodocumento;

import com.touchcomp.basementor.model.vo.SituacaoDocumento;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static selverio.utilities.impl.TestEntities.save;

public class ServiceSituacaoDocumentoTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void situacaoPeloCodigo() throws Exception {
        SituacaoDocumento s = new SituacaoDocumento();
        // The code is made unique per run with System.nanoTime; the assert relies on save from
        // TestEntities setting the identifier on s itself.
        s.setCodigo("S" + System.nanoTime());
        save(s);
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("codigo", s.getCodigo());
        assertEquals(s.getIdentificador(), ((SituacaoDocumento) CoreServiceFactory.getServiceSituacaoDocumento().execute(r, "getSituacaoDocumento")).getIdentificador());
        // The same request is reused with codigo replaced by sem, which is expected to match
        // nothing.
        assertNull(CoreServiceFactory.getServiceSituacaoDocumento().execute(r.setAttribute("codigo", "sem"), "getSituacaoDocumento"));
    }
}
