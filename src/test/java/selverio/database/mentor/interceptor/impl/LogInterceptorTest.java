/*
 * Checks that LogInterceptor, given only a ConfigLogUsuarios, queues a Log only for the operations
 * and classes that configuration allows. The test calls onSave, onDelete and onFlushDirty directly
 * and reads getLogsToSave afterwards, so no database flush is involved.
 */
package selverio.database.mentor.interceptor.impl;

import com.touchcomp.basementor.model.vo.ConfigLogUsuarios;
import com.touchcomp.basementor.model.vo.ConfigLogUsuariosClasses;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementorlogacoes.model.DetalheLog;
import com.touchcomp.basementorlogacoes.model.Log;

import java.util.Date;

import selverio.database.mentor.CoreStartup;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LogInterceptorTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void configLogUsuariosChoosesTheOperationsAndExcludesClasses() {
        ConfigLogUsuarios conf = new ConfigLogUsuarios();
        // Insert logging is off (0) while edit and delete are on (1), so the onSave call below
        // must queue nothing.
        conf.setGerarLogInsert((short) 0);
        conf.setGerarLogEditar((short) 1);
        conf.setGerarLogDelete((short) 1);
        ConfigLogUsuariosClasses excluded = new ConfigLogUsuariosClasses();
        // The excluded class is matched by its upper-cased canonical name; Empresa deletes are
        // therefore dropped even though delete logging is on.
        excluded.setClasse(Empresa.class.getCanonicalName().toUpperCase());
        conf.getConfLogClasses().add(excluded);
        LogInterceptor interceptor = new LogInterceptor(null, conf, null);
        String[] names = {"nome", "dataCadastro"};

        interceptor.onSave(new Pessoa(), 1L, new Object[]{"a", null}, names, null);
        interceptor.onDelete(new Empresa(), 1L, new Object[]{"a", null}, names, null);
        assertTrue("insert off, Empresa excluded", interceptor.getLogsToSave().isEmpty());

        // The current state is {"b", Date(1000)} and the previous one is {"a", Date(1000)}. Only
        // nome differs, so exactly one detail is expected, and the id 7 is stored as the string
        // "7".
        interceptor.onFlushDirty(new Pessoa(), 7L, new Object[]{"b", new Date(1000)}, new Object[]{"a", new Date(1000)}, names, null);
        assertEquals(1, interceptor.getLogsToSave().size());
        Log log = interceptor.getLogsToSave().iterator().next();
        assertEquals("7", log.getIdRegistro());
        // In this setup the log records the fixed text "usuario indefinido" as the user name.
        assertEquals("usuario indefinido", log.getNomeUsuario());
        assertEquals("only the changed property", 1, log.getDetalheLogs().size());
        DetalheLog d = log.getDetalheLogs().get(0);
        // The three detail fields are joined so they can be checked together: description "nome",
        // old value "a", new value "b".
        assertEquals("nome:a:b", d.getDescricao() + ":" + d.getValorAnterior() + ":" + d.getValor());
    }
}
