/*
 * Checks UtilityFile's write, read, rename and naming helpers on a fresh temporary folder.
 */
package selverio.utilities.impl.file;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class UtilityFileTest {

    private final UtilityFile utility = new UtilityFile();

    @Test
    public void writesReadsAndRenamesFiles() throws Exception {
        String dir = Files.createTempDirectory("utilityfile").toString();
        // The lotes subfolder does not exist yet, so the write must create it.
        File f = utility.writeStringInFile(dir + File.separator + "lotes" + File.separator + "lote.xml", "linha 1\r\nlinha 2");
        // Reading back returns the lines joined by \n with a final \n, while the raw bytes keep
        // the \r\n that was written.
        assertEquals("linha 1\nlinha 2\n", utility.getConteudoArquivo(f.getAbsolutePath()));
        assertArrayEquals("linha 1\r\nlinha 2".getBytes(), utility.getBytesFromFile(f));

        File novo = utility.renameFileName(f, "enviado", true);
        assertEquals("enviado.xml", novo.getName());
        assertFalse(f.exists());
        // getFileName leaves a file alone when its name already ends with the extension, and
        // appends the extension otherwise.
        assertEquals(novo, utility.getFileName(novo, "xml"));
        assertEquals("enviado.xml.txt", utility.getFileName(novo, "txt").getName());
        assertEquals("nota.xml", utility.getFileName("nota", "xml"));
    }
}
