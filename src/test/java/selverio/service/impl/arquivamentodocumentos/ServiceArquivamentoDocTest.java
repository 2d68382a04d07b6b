/*
 * Saves an archive header, attaches two items and reads their content back. It then adds another
 * item, deletes one item and finally the header, checking after each change how many items the
 * header search returns. The item helper wraps an ArquivamentoDocItens and its text into the map
 * shape the save job takes.
 */
package selverio.service.impl.arquivamentodocumentos;

import com.touchcomp.basementor.model.vo.ArquivamentoDoc;
import com.touchcomp.basementor.model.vo.ArquivamentoDocItens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ServiceArquivamentoDocTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Builds one entry for SALVAR_ITENS_ARQUIVAMENTO_DOC: the item, linked to doc with its storage
     * location, under "item", and its text under "fileContent".
     */
    private static HashMap item(ArquivamentoDoc doc, short local, String conteudo) {
        ArquivamentoDocItens item = new ArquivamentoDocItens();
        item.setArquivamentoDoc(doc);
        item.setLocalBDArquivamento(local);
        HashMap h = new HashMap();
        h.put("item", item);
        h.put("fileContent", conteudo);
        return h;
    }

    @Test
    public void archivesTheFilesAndReadsThemBackAsTheyWere() throws Exception {
        ServiceArquivamentoDoc service = CoreServiceFactory.getServiceArquivamentoDoc();
        ArquivamentoDoc doc = new ArquivamentoDoc();
        doc.setVoClass("Colaborador");
        // A millisecond timestamp makes the record id differ between runs, so the search by this
        // id and class "Colaborador" finds this header.
        doc.setIdRegistro(System.currentTimeMillis());
        doc = (ArquivamentoDoc) service.execute(CoreRequestContext.newInstance().setAttribute("vo", doc), ServiceArquivamentoDoc.SALVAR_ARQUIVAMENTO_DOC);
        // The text holds a newline, a tab, accented letters, an ampersand and quotes. The second
        // item uses location 1 with an opaque string. Both must come back unchanged.
        String xml = "<nota>\n\tÁgua; ção & 'x'</nota>";
        String binario = "JVBERi0xLjQKJcfsj6IK";
        List<ArquivamentoDocItens> itens = (List) service.execute(CoreRequestContext.newInstance()
                .setAttribute("itens", Arrays.asList(item(doc, (short) 0, xml), item(doc, (short) 1, binario))), ServiceArquivamentoDoc.SALVAR_ITENS_ARQUIVAMENTO_DOC);
        assertEquals(xml, service.execute(CoreRequestContext.newInstance().setAttribute("item", itens.get(0)), ServiceArquivamentoDoc.GET_FILE_CONTENT));
        assertEquals(binario, service.execute(CoreRequestContext.newInstance().setAttribute("item", itens.get(1)), ServiceArquivamentoDoc.GET_FILE_CONTENT));

        // A new item with location 0 is added beside the first one rather than replacing it, so
        // three items are expected.
        service.execute(CoreRequestContext.newInstance().setAttribute("itens", Arrays.asList(item(doc, (short) 0, "trocado"))), ServiceArquivamentoDoc.SALVAR_ITENS_ARQUIVAMENTO_DOC);
        CoreRequestContext busca = CoreRequestContext.newInstance().setAttribute("identificador", doc.getIdRegistro()).setAttribute("classe", "Colaborador");
        ArquivamentoDoc achado = (ArquivamentoDoc) ((List) service.execute(busca, ServiceArquivamentoDoc.FIND_ARQUIVAMENTO_DOC)).get(0);
        assertEquals(doc.getIdentificador(), achado.getIdentificador());
        assertEquals(3, achado.getItensDoc().size());

        // Deletes only the first saved item, leaving two. Deleting the header then returns true,
        // and the search comes back empty.
        service.execute(CoreRequestContext.newInstance().setAttribute("itens", new ArrayList<>(itens.subList(0, 1))), ServiceArquivamentoDoc.DELETAR_ITENS_ARQUIVAMENTO);
        achado = (ArquivamentoDoc) ((List) service.execute(busca, ServiceArquivamentoDoc.FIND_ARQUIVAMENTO_DOC)).get(0);
        assertEquals(2, achado.getItensDoc().size());
        assertTrue((Boolean) service.execute(CoreRequestContext.newInstance().setAttribute("vo", achado), ServiceArquivamentoDoc.DELETAR_ARQUIVAMENTO_DOC));
        assertTrue(((List) service.execute(busca, ServiceArquivamentoDoc.FIND_ARQUIVAMENTO_DOC)).isEmpty());
    }
}
