/*
 * Checks two UtilityObjectBeans operations on a saved Complemento with one e-mail. cloneEntity
 * copies the entity without its identifier and leaves the original untouched. nullIdsBean clears
 * identifiers in place, so saving afterwards creates new records. saved() builds a fresh saved
 * entity for each half, because nullIdsBean changes the object it gets.
 */
package selverio.utilities.impl.utilityobjectbeans;

import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.EmailPessoa;

import java.util.Arrays;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreService;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class UtilityObjectBeansTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    private static Complemento saved() throws Exception {
        Complemento comp = new Complemento();
        comp.setCnpj("11222333000181");
        EmailPessoa email = new EmailPessoa();
        email.setEmail("a@b.com");
        email.setComplemento(comp);
        comp.getEmails().add(email);
        return (Complemento) CoreService.simpleSave(new CoreGenericDAO(Complemento.class), comp);
    }

    @Test
    public void clonesWithoutIdsAndSavesTheCloneAsNewRecords() throws Exception {
        UtilityObjectBeans utility = new UtilityObjectBeans();
        Complemento comp = saved();
        Long id = comp.getIdentificador();
        // The e-mails collection is named in the list passed to cloneEntity. The clone's own
        // identifier is null, but its e-mail keeps an identifier.
        Complemento clone = (Complemento) utility.cloneEntity(comp, Arrays.asList("emails"));
        assertNull(clone.getIdentificador());
        assertEquals(id, comp.getIdentificador());
        assertEquals("11222333000181", clone.getCnpj());
        assertNotNull(clone.getEmails().get(0).getIdentificador());

        comp = saved();
        id = comp.getIdentificador();
        // nullIdsBean also clears the identifier of the nested e-mail, so the save below inserts
        // both again with new identifiers.
        utility.nullIdsBean(comp);
        assertNull(comp.getIdentificador());
        assertNull(comp.getEmails().get(0).getIdentificador());
        Complemento novo = (Complemento) CoreService.simpleSave(new CoreGenericDAO(Complemento.class), comp);
        assertNotEquals(id, novo.getIdentificador());
        assertNotNull(novo.getEmails().get(0).getIdentificador());
    }
}
