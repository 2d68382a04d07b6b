/*
 * Exercises LocalProperties, which reads and writes local.xml in the folder named by the user.dir
 * system property, together with CoreURLDatabaseUtil, which builds the Firebird JDBC URL from
 * those values. Each test points user.dir at a new empty temporary directory and restores the old
 * value afterwards, so every test starts with no local.xml.
 */
package selverio.properties;

import java.nio.file.Files;
import java.nio.file.Path;

import selverio.database.mentor.CoreURLDatabaseUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LocalPropertiesTest {

    private String userDir;
    private Path dir;

    @Before
    public void useEmptyFolder() throws Exception {
        userDir = System.getProperty("user.dir");
        dir = Files.createTempDirectory("local");
        // user.dir must be redirected before any LocalProperties call, otherwise the first read
        // would use the working folder's file.
        System.setProperty("user.dir", dir.toString());
    }

    @After
    public void restore() {
        System.setProperty("user.dir", userDir);
    }

    @Test
    public void readsAndWritesTheKeysOfLocalXmlAndBuildsTheDatabaseUrl() throws Exception {
        // With no file, the URL is built from the default host localhost, port 3051 and the mentor
        // database name.
        assertEquals("jdbc:firebirdsql://localhost:3051/mentor?lc_ctype=ISO8859_1", CoreURLDatabaseUtil.getURL());
        // The first read also writes the defaults back, so local.xml exists afterwards.
        assertTrue("defaults are stored on first read", Files.readString(dir.resolve("local.xml")).contains("<porta>3051</porta>"));

        LocalProperties.getInstance().setHost("dbhost");
        LocalProperties.getInstance().setPort("3050");
        LocalProperties.getInstance().setExibirSQL("true");
        assertEquals("jdbc:firebirdsql://dbhost:3050/mentor?lc_ctype=ISO8859_1", CoreURLDatabaseUtil.getURL());
        assertEquals("true", LocalProperties.getInstance().getExibirSQL());

        // A URL set explicitly is returned unchanged and takes the place of the one built from
        // host and port.
        LocalProperties.getInstance().setURLMentor("jdbc:firebirdsql://localhost:3050//data/outro.fdb");
        assertEquals("jdbc:firebirdsql://localhost:3050//data/outro.fdb", CoreURLDatabaseUtil.getURL());
    }

    @Test
    public void aLocalXmlThatCannotBeReadIsNotOverwritten() throws Exception {
        // This truncated XML, without its closing root tag, cannot be parsed. The assertion shows
        // that setPort leaves it exactly as it was instead of replacing it with defaults.
        String broken = "<mentorLocal><host>dbhost</host>";
        Files.writeString(dir.resolve("local.xml"), broken);
        LocalProperties.getInstance().setPort("3050");
        assertEquals(broken, Files.readString(dir.resolve("local.xml")));
    }
}
