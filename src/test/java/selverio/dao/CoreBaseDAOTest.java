/*
 * Integration tests of CoreGenericDAO on Pessoa against the database that CoreStartup starts. They
 * cover saving, finding by key, searching with criteria, counting, deleting, and key lookup under
 * a fixed system filter. Each DAO call runs in its own transaction through tx. Names carry a
 * random prefix so that rows left by other runs do not match the searches.
 */
package selverio.dao;

import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.SearchClass;
import com.touchcomp.basementor.model.vo.SearchClassField;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorservice.components.businessintelligence.CompBIParamsDadosFromObj;
import com.touchcomp.basementorservice.components.businessintelligence.CompBIParamsDadosFromObj.DefParams;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import selverio.database.mentor.CoreStartup;
import selverio.finder.BaseCriteria;
import selverio.finder.BaseOrder;
import selverio.finder.enums.BaseEnumFieldOption;
import selverio.finder.enums.BaseEnumOrder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CoreBaseDAOTest {

    private final CoreGenericDAO dao = new CoreGenericDAO(Pessoa.class);
    /**
     * JUnit makes a new instance for each test, so each test gets its own eight-character prefix
     * from a random UUID.
     */
    private final String prefix = UUID.randomUUID().toString().substring(0, 8);

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Runs the work in a transaction of the Spring transactionManager bean and returns its result.
     * The callers' lambdas wrap checked exceptions because TransactionCallback cannot throw them.
     */
    private static <T> T tx(TransactionCallback<T> work) {
        return new TransactionTemplate((PlatformTransactionManager) ConfApplicationContext.getBean("transactionManager")).execute(work);
    }

    private Pessoa save(String nome) {
        Pessoa p = new Pessoa();
        p.setNome(prefix + nome);
        return tx(s -> {
            try {
                return (Pessoa) dao.saveOrUpdate(p);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void savesFindsSearchesAndDeletes() throws Exception {
        Pessoa a1 = save("A1");
        save("B2");
        Pessoa a3 = save("A3");

        assertEquals(prefix + "A1", tx(s -> {
            try {
                return ((Pessoa) dao.findByPrimaryKey(a1.getIdentificador())).getNome();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));

        BaseCriteria bc = BaseCriteria.create(Pessoa.class);
        // The prefix plus "A" matches A1 and A3 but not B2, and the descending order on nome puts
        // A3 first.
        bc.and().likeRight("nome", prefix + "A");
        bc.getOrders().add(new BaseOrder("nome", BaseEnumOrder.DESCEND));
        List<Pessoa> found = tx(s -> dao.executeSearch(bc));
        assertEquals(List.of(prefix + "A3", prefix + "A1"), found.stream().map(Pessoa::getNome).collect(Collectors.toList()));
        // The count uses the same criteria, so it must agree with the two rows found.
        assertEquals(Long.valueOf(2), tx(s -> dao.getCountOfRegistersInternal(bc)));

        tx(s -> {
            try {
                return dao.delete(a3);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // After the delete, finding a3's key yields null rather than throwing.
        assertNull(tx(s -> {
            try {
                return dao.findByPrimaryKey(a3.getIdentificador());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
    }

    @Test
    public void findByPrimaryKeySearchRestAppliesTheFixedFiltersOfTheClass() throws Exception {
        Pessoa kept = save("kept");
        Pessoa other = save("other");
        // A fixed system filter on Pessoa.nome whose default value is the path
        // usuario.pessoa.nome, which is resolved against the parameters built from a user.
        SearchClass sc = new SearchClass();
        sc.setVoClass(Pessoa.class.getName());
        SearchClassField f = new SearchClassField();
        f.setSearchClass(sc);
        f.setPathField("nome");
        f.setFieldClass(String.class.getName());
        f.setDefaultCriteria((short) 0);
        f.setDefaultValue("usuario.pessoa.nome");
        f.setFieldTypeOpt(BaseEnumFieldOption.FIXED_FILTER_SYSTEM.value);
        CoreGenericDAO scDao = new CoreGenericDAO(SearchClass.class);
        CoreGenericDAO fDao = new CoreGenericDAO(SearchClassField.class);
        SearchClassField saved = tx(s -> {
            try {
                f.setSearchClass((SearchClass) scDao.saveOrUpdate(sc));
                return (SearchClassField) fDao.saveOrUpdate(f);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        Usuario usuario = new Usuario();
        usuario.setPessoa(kept);
        // The parameters come from a user whose person is kept, so the filter compares nome with
        // kept's name.
        DefParams[] params = {CompBIParamsDadosFromObj.getDefParams(null, usuario)};
        try {
            // The value comes from the caller's params when the default names one of them...
            assertEquals(kept.getIdentificador(), tx(s -> search(kept, params)).getIdentificador());
            // other has a different name, so the filter hides it even though its key is given.
            assertNull(tx(s -> search(other, params)));
            // ...and is the default text itself otherwise.
            assertNull(tx(s -> search(kept, null)));
        } finally {
            // Runs in finally and deletes the field before its search class, so the filter does
            // not stay behind to affect other searches on Pessoa.
            tx(s -> {
                try {
                    fDao.delete(saved);
                    return scDao.delete(saved.getSearchClass());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        }
    }

    private Pessoa search(Pessoa p, DefParams[] params) {
        try {
            return (Pessoa) dao.findByPrimaryKeySearchRest(p.getIdentificador(), params, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
