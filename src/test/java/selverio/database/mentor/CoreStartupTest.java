/*
 * Integration tests of CoreStartup.start. They check the connection URL and mapped entities, the
 * rows of fixed key it provides and the key Hibernate assigns after them, and the action log and
 * email queue written on save, update and delete. Saving goes through CoreService, and the
 * resulting tables are read with plain JDBC through waitForRows, which polls until a condition on
 * the rows holds.
 */
package selverio.database.mentor;

import com.touchcomp.basementor.model.vo.ConfigEmailObject;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.LogEmailObject;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.TipoEventoEsocial;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.sql.DataSource;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.interceptor.MentorInterceptor;
import selverio.database.mentor.interceptor.impl.EmailInterceptor;
import selverio.database.mentor.spring.ConfHibernate;
import selverio.service.CoreService;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class CoreStartupTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void startMapsTheEntitiesOnTheDatabaseOfLocalXml() throws Exception {
        // The expected URL ties the tests to a local Firebird database named mentor with ISO8859_1
        // characters.
        assertEquals("jdbc:firebirdsql://localhost:3050/mentor?lc_ctype=ISO8859_1", ConfHibernate.getUrlConexao());
        assertTrue(CoreBdUtil.getInstance().getMappedClass().containsAll(Arrays.asList(Empresa.class, Usuario.class, LogEmailObject.class)));
        // A save and a find by key show that the mapping works on the live schema, not only in the
        // class list.
        Empresa e = (Empresa) CoreService.simpleSave(new CoreGenericDAO(Empresa.class), new Empresa());
        assertNotNull(CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(Empresa.class), e.getIdentificador()));
    }

    @Test
    public void startProvidesTheRowsOfFixedKeyAndHibernateSavesPastThem() throws Exception {
        // Rows with keys at or below 32 are the fixed ones. The expected list skips some numbers
        // in that range, so only these keys are required.
        List<String> tipos = waitForRows(r -> !r.isEmpty(), "select ID_TIPO_EVENTO_ESOCIAL from TIPO_EVENTO_ESOCIAL where ID_TIPO_EVENTO_ESOCIAL <= 32");
        assertTrue(tipos.toString(), tipos.containsAll(Arrays.asList("1", "2", "3", "4", "5", "8", "10", "13", "14", "15", "16", "17", "18", "19", "20",
                "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32")));
        assertEquals(Arrays.asList("0:Empregado", "1:Autônomo", "2:Autônomo frete", "3:Menor aprendiz", "4:Estagiário", "7:Sócio"),
                waitForRows(r -> !r.isEmpty(), "select ID_TIPO_COLABORADOR || ':' || DESCRICAO from TIPO_COLABORADOR where ID_TIPO_COLABORADOR in (0, 1, 2, 3, 4, 7) order by ID_TIPO_COLABORADOR"));
        assertEquals(Arrays.asList("Rendimentos tributáveis"), waitForRows(r -> !r.isEmpty(), "select DESCRICAO from TIPO_EVENTO_DIRF where ID_TIPO_EVENTO_DIRF = 1"));
        TipoEventoEsocial novo = (TipoEventoEsocial) CoreService.simpleSave(new CoreGenericDAO(TipoEventoEsocial.class), new TipoEventoEsocial());
        // A new row must get a key above 32, so generated keys do not collide with the fixed rows.
        assertTrue(novo.getIdentificador() > 32);
    }

    @Test
    public void saveUpdateAndDeleteWriteTheActionLogAndTheEmailQueue() throws Exception {
        CoreGenericDAO dao = new CoreGenericDAO(Pessoa.class);
        ConfigEmailObject conf = new ConfigEmailObject();
        conf.setClasse(Pessoa.class.getCanonicalName());
        conf.setEnviarAoSalvar((short) 1);
        conf.setEnviarAoAtualizar((short) 0);
        // Update is switched off, so the queue should hold two rows for this person, not three.
        conf.setEnviarAoDeletar((short) 1);
        conf = (ConfigEmailObject) CoreService.simpleSave(new CoreGenericDAO(ConfigEmailObject.class), conf);
        ((MentorInterceptor) ConfHibernate.getInterceptor()).addInterceptor(new EmailInterceptor(Arrays.asList(conf)));

        Pessoa usuarioPessoa = new Pessoa();
        usuarioPessoa.setNome("Operador");
        Usuario usuario = new Usuario();
        usuario.setPessoa((Pessoa) CoreService.simpleSave(dao, usuarioPessoa));
        usuario = (Usuario) CoreService.simpleSave(new CoreGenericDAO(Usuario.class), usuario);
        // Logging in this user makes the log entries carry the name Operador.
        CoreStartup.login(usuario);

        Pessoa p = new Pessoa();
        p.setNome("Antes");
        p = (Pessoa) CoreService.simpleSave(dao, p);
        p.setNome("Depois");
        // The second save works on the instance returned by the first, which carries its key, and
        // is expected to be logged as an update.
        p = (Pessoa) CoreService.simpleSave(dao, p);
        CoreService.simpleDeleteCollection(dao, Arrays.asList(p));

        String id = p.getIdentificador().toString();
        // Each row reads action:user:property:old value:new value, with coalesce turning a missing
        // old value into empty text. Polling stops once the deletion is logged, since it is the
        // last of the three actions.
        List<String> logs = waitForRows(r -> r.stream().anyMatch(l -> l.startsWith("Delecao")), "select l.DESCRICAO || ':' || l.NOME_USUARIO || ':' || d.DESCRICAO || ':' || coalesce(d.VALOR_ANTERIOR, '') || ':' || d.VALOR"
                + " from LOG_ACOES l join DETALHE_LOG d on d.ID_LOG_ACOES = l.ID_LOG_ACOES"
                + " where l.PATH_CLASS = 'Pessoa' and l.ID_REGISTRO = ? order by l.ID_LOG_ACOES", id);
        assertTrue(logs.toString(), logs.contains("Insercao de registro:Operador:nome::Antes"));
        assertTrue(logs.toString(), logs.contains("Atualizacao de registro:Operador:nome:Antes:Depois"));
        assertTrue(logs.toString(), logs.contains("Delecao de registro:Operador:nome::Depois"));
        long updates = logs.stream().filter(l -> l.startsWith("Atualizacao")).count();
        // Only nome changed between the two saves, so exactly one update detail row is expected.
        assertEquals("only the changed property is detailed", 1, updates);

        List<String> emails = waitForRows(r -> r.size() >= 2, "select TIPO || ':' || ID_CONFIG_EMAIL_OBJECT from LOG_EMAIL_OBJECT where ID_OBJECT = ? and ENTIDADE = ? order by TIPO",
                id, Pessoa.class.getCanonicalName());
        // The rows are ordered by TIPO, one per enabled action, each pointing at the configuration
        // saved above.
        assertEquals(Arrays.asList("0:" + conf.getIdentificador(), "1:" + conf.getIdentificador()), emails);
    }

    /**
     * The logs are written by threads of their own after the flush, so they are awaited.
     */
    private static List<String> waitForRows(Predicate<List<String>> done, String sql, String... params) throws Exception {
        List<String> rows = new ArrayList<>();
        // Up to 50 tries, 200 ms apart, for about 10 seconds in all. The sleep comes before each
        // query, and the last rows read are returned whether or not done holds.
        for (int i = 0; i < 50 && !done.test(rows); i++) {
            Thread.sleep(200);
            rows.clear();
            // Each try takes a new connection from the DataSource bean, closed by
            // try-with-resources, and parameters are bound as text.
            try (Connection c = ConfApplicationContext.getBean(DataSource.class).getConnection();
                    PreparedStatement st = c.prepareStatement(sql)) {
                for (int k = 0; k < params.length; k++) {
                    st.setString(k + 1, params[k]);
                }
                try (ResultSet rs = st.executeQuery()) {
                    while (rs.next()) {
                        // Only the first column is read, so each query concatenates its fields
                        // into one.
                        rows.add(rs.getString(1));
                    }
                }
            }
        }
        return rows;
    }
}
