/*
 * Gathers file helpers on a CoreUtility subclass: writing text or bytes to a path, reading a whole
 * text file, locating the working and temporary directories, and building or renaming file names.
 * The methods are independent and keep no state, and both writers replace any existing content.
 */
package selverio.utilities.impl.file;

import com.touchcomp.basementortools.tools.string.ToolString;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import selverio.exceptions.ExceptionFileManipulation;
import selverio.utilities.CoreUtility;

import org.apache.commons.io.IOUtils;

public class UtilityFile extends CoreUtility {

    public void writeStringInFile(String dirOutLoteNFeEnviados, StringBuffer st) throws ExceptionFileManipulation {
        this.writeStringInFile(dirOutLoteNFeEnviados, st.toString());
    }

    /**
     * Creates the parent directory (one level only, since mkdir creates no ancestors) and the file
     * if they are missing, then overwrites the file using PrintWriter's default charset. Any
     * failure, including a path with no parent directory, is wrapped in ExceptionFileManipulation.
     */
    public File writeStringInFile(String dirOutLoteNFeEnviados, String st) throws ExceptionFileManipulation {
        PrintWriter pt = null;
        try {
            File f = new File(dirOutLoteNFeEnviados);
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdir();
            }
            if (!f.exists()) {
                f.createNewFile();
            }
            pt = new PrintWriter(f);
            pt.write(st);
            pt.flush();
            pt.close();
            return f;
        } catch (Exception ex) {
            throw new ExceptionFileManipulation("Erro ao gravar arquivos", ex);
        } finally {
            if (pt != null) {
                pt.close();
            }
        }
    }

    /**
     * Reads line by line and appends \n after each line, so a non-empty result ends with a newline
     * and \r\n endings become \n. Read errors become a RuntimeException.
     */
    public String getConteudoArquivo(String path) {
        try (BufferedReader in = new BufferedReader(new FileReader(path))) {
            String str;
            String result = "";

            while ((str = in.readLine()) != null) {
                result += str + "\n";
            }
            in.close();
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("Erro ao ler o arquivo.");
        }
    }
    
    public String getUserDir() {
        return System.getProperty("user.dir");
    }
    
     public File getUserDirFile() {
        return new File(this.getUserDir());
    }
    
    public String getTMPDir() {
        return System.getProperty("java.io.tmpdir");
    }
    
        
    public File getFileTMPDir() {
        return new File(System.getProperty("java.io.tmpdir"));
    }
    
    /**
     * Only builds a path in the temporary directory and does not create the file. extensao is
     * appended as given, so a dot appears only if extensao contains one, e.g. ("nota", ".xml")
     * gives nota.xml.
     */
    public File crateTempFile(String nomeArquivo, String extensao) {
        String dir = System.getProperty("java.io.tmpdir");
        File f = new File(dir + File.separator + nomeArquivo + extensao);
        return f;
    }
    
    public byte[] getBytesFromFile(File temp) throws IOException {
        try (FileInputStream finp = new FileInputStream(temp)) {
            return IOUtils.toByteArray(finp);
        }
    }
    
    /**
     * Overwrites the file with the given bytes, creating the file if needed.
     */
    public void writeBytesOnFile(File temp, byte[] arquivoKeystore) throws FileNotFoundException, IOException {
        try (FileOutputStream fout = new FileOutputStream(temp)) {
            fout.write(arquivoKeystore);
            fout.flush();
            fout.close();
        }
    }
    
    /**
     * The name first passes through ToolString.refina. ext is given without a dot and checked with
     * endsWith, so ("nota", "xml") gives nota.xml, while a name already ending in xml is returned
     * as it is.
     */
    public String getFileName(String nomeArquivo, String ext) {
        nomeArquivo = ToolString.refina(nomeArquivo);
        if (nomeArquivo.endsWith(ext)) {
            return nomeArquivo;
        }
        return nomeArquivo + "." + ext;
    }

    /**
     * Follows the same rule as the String version but keeps the parent directory and skips refina.
     * Nothing on disk is renamed.
     */
    public File getFileName(File arquivo, String ext) {
        String nomeArquivo = arquivo.getName();
        if (nomeArquivo.endsWith(ext)) {
            return arquivo;
        }
        return new File(arquivo.getParentFile().getAbsolutePath() + File.separator + nomeArquivo +"."+ ext);
    }

    /**
     * With keepExtension, the old name's text from its last dot onward is appended, so renaming
     * relatorio.pdf to novo gives novo.pdf. Because the check is index > 0, a name that starts
     * with a dot keeps no extension. If renameTo returns false, the original File is returned.
     */
    public File renameFileName(File ger, String nomeArquivo, boolean keepExtension) {
        String aux = nomeArquivo;
        if (keepExtension) {
            int index = ger.getName().lastIndexOf(".");
            if (index > 0) {
                aux = nomeArquivo + ger.getName().substring(index);
            }
        }
        File out = new File(ger.getParentFile().getAbsolutePath() + File.separator + aux);
        boolean res = ger.renameTo(out);
        if (res) {
            return out;
        }
        return ger;
    }    
}
