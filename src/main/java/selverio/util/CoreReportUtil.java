/*
 * Builds the parameter map that report templates receive for one company, and computes the folders
 * where report and subreport templates live. An instance wraps one Empresa, and getDefaultParams
 * fills the caller's map (or a new one) with the company name, the entity itself, the formatted
 * CNPJ and state registration, a logo renderer and two sets of subreport folders. The helpers read
 * the wrapped Empresa through getPessoa and getEmpresaDados on every call, so those must return
 * objects or a NullPointerException follows. The static path methods share no state, and all of
 * them resolve against the user.dir system property at call time.
 */
package selverio.util;

import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.Empresa;

import contatocore.util.ContatoFormatUtil;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.sf.jasperreports.engine.JRImageRenderer;

public class CoreReportUtil {

    //Propriedade para o caminho para os subreports individuais;
    public static final String SUBREPORT_DIR_IND_NEW = "SUB_DIR_SINGLE";
    //Propriedade para o caminho para os subreports listagens;
    public static final String SUBREPORT_DIR_LIST_NEW = "SUB_DIR_LIST";
    //Propriedade para o caminho para os subreports outros;
    public static final String SUBREPORT_DIR_OUTR_NEW = "SUB_DIR_OTHERS";

    /**
     * getDefaultParams stores the company name under NOME_EMPRESA. It stores the formatted CNPJ
     * under two keys and the formatted state registration under three keys, with the same value
     * under each.
     */
    public static final String NOME_EMPRESA = "NOME_EMPRESA";
    public static final String CNPJ_NOME = "CNPJ_NOME";
    public static final String INSCRICAO_ESTADUAL_NOME = "INSCRICAO_ESTADUAL_NOME";

    public static final String CNPJ = "CNPJ";
    public static final String INSCRICAO_ESTADUAL = "INSCRICAO_ESTADUAL";
    public static final String INSCRICAO = "INSCRICAO";

    /**
     * getDefaultParams does not set these three keys, nor LOGO below. LOGO_RELATORIO is the only
     * image key it fills.
     */
    public static final String ID_INICIAL = "ID_INICIAL";
    public static final String ID_FINAL = "ID_FINAL";
    public static final String FECHO = "FECHO";

    public static final String LOGO = "LOGO";
    public static final String LOGO_RELATORIO = "LOGO_RELATORIO";

    //Propriedade para o caminho para os subreports individuais;
    public static final String SUBREPORT_DIR_IND = "SUBREPORT_DIR_IND";
    //Propriedade para o caminho para os subreports listagens;
    public static final String SUBREPORT_DIR_LIST = "SUBREPORT_DIR_LIST";
    //Propriedade para o caminho para os subreports outros;
    public static final String SUBREPORT_DIR_OUTR = "SUBREPORT_DIR_OUTR";

    /**
     * Private key under which getDefaultParams puts the whole Empresa object into the map, next to
     * the formatted strings.
     */
    private static final String EMPRESA_LOGADA = "EMPRESA_LOGADA";

    private final Empresa empresa;

    public CoreReportUtil(Empresa empresa) {
        this.empresa = empresa;
    }

    public static CoreReportUtil instance(Empresa empresa) {
        return new CoreReportUtil(empresa);
    }

    /**
     * Sizes the buffer from available() and fills it with a single read call, then closes the
     * stream. A missing path raises FileNotFoundException, which criarImagem catches as an
     * IOException.
     */
    private byte[] getBytesOfFile(String path) throws FileNotFoundException, IOException {
        FileInputStream inputStream = new FileInputStream(new File(path));
        byte[] byteArray = new byte[inputStream.available()];
        inputStream.read(byteArray);
        inputStream.close();
        return byteArray;
    }

    /**
     * With no Complemento the result is an empty string. When the registration is null or ISENTO
     * in any letter case, the raw value comes back unchanged, and that may be null. Otherwise the
     * value is formatted with the state abbreviation of the company's city. Example: ISENTO
     * returns without touching the address chain, so the address, city and UF are only
     * dereferenced for a real registration number.
     */
    private String getFormattedInscEst() {
        if (empresa.getPessoa().getComplemento() == null) {
            return "";
        }
        if ((empresa.getPessoa().getComplemento().getInscEst() == null) || (empresa.getPessoa().getComplemento().getInscEst().equalsIgnoreCase("ISENTO"))) {
            return empresa.getPessoa().getComplemento().getInscEst();
        }
        return ContatoFormatUtil.formatIE(empresa.getPessoa().getEndereco().getCidade().getUf().getSigla(), empresa.getPessoa().getComplemento().getInscEst());
    }

    /**
     * An 11-character cnpj field (CPF length) with a CEI code present yields the CEI code as-is,
     * unformatted. Any other Complemento has its cnpj passed to formatCNPJCPF, and no Complemento
     * gives an empty string. Example: an 11-digit cnpj with codCei set returns codCei, while the
     * same cnpj with codCei null goes to formatCNPJCPF.
     */
    private String getFormattedCNPJ() {
        Complemento c = empresa.getPessoa().getComplemento();
        if ((c != null) && (c.getCnpj() != null) && (c.getCnpj().length() == 11) && (c.getCodCei() != null)) {
            return c.getCodCei();
        }
        if (c != null) {
            return ContatoFormatUtil.formatCNPJCPF(c.getCnpj());
        } else {
            return "";
        }
    }

    /**
     * Tries a fixed absolute image path first, then img.png in the working directory. If neither
     * exists, it writes a 200x200 white PNG to img.png and reads that back. Any IOException is
     * printed and null is returned.
     */
    private byte[] criarImagem() {
        try {
            File f = new File("/images/LogoMentor.png");
            if (!f.exists()) {
                f = new File("img.png");
            }

            if (!f.exists()) {
                int width = 200, height = 200;

                BufferedImage buffer = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                Graphics g = buffer.createGraphics();

                g.setColor(Color.WHITE);
                g.fillRect(0, 0, width, height);
                g.setColor(Color.BLACK);

                // At this point f already points at img.png, so the read below returns the image
                // just written.
                ImageIO.write(buffer, "png", new File("img.png"));
            }
            return getBytesOfFile(f.getAbsolutePath());
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * A logo stored on the company's data record wins. Only a null logo falls back to the
     * file-based or generated image.
     */
    private byte[] getBytesImage() {
        byte[] img = null;
        if (empresa.getEmpresaDados().getLogoRelatorios() == null) {
            img = criarImagem();
        } else {
            img = empresa.getEmpresaDados().getLogoRelatorios();
        }
        return img;
    }

    /**
     * Mutates and returns the given map, or a new HashMap when params is null, and existing
     * entries under the same keys are overwritten. Each put calls its formatting helper again, so
     * the CNPJ is computed twice and the registration three times, with identical results.
     */
    public Map getDefaultParams(Map params) {
        if (params == null) {
            params = new HashMap();
        }

        params.put(SUBREPORT_DIR_IND_NEW, CoreReportUtil.getNewSubReportDirIndividual());
        params.put(SUBREPORT_DIR_LIST_NEW, CoreReportUtil.getNewSubReportDirListagens());
        params.put(SUBREPORT_DIR_OUTR_NEW, CoreReportUtil.getNewSubReportDirOutros());

        params.put(NOME_EMPRESA, empresa.getPessoa().getNome());
        params.put(EMPRESA_LOGADA, empresa);

        params.put(CNPJ_NOME, getFormattedCNPJ());
        params.put(CNPJ, getFormattedCNPJ());

        params.put(INSCRICAO_ESTADUAL_NOME, getFormattedInscEst());
        params.put(INSCRICAO_ESTADUAL, getFormattedInscEst());
        params.put(INSCRICAO, getFormattedInscEst());


        params.put(SUBREPORT_DIR_IND, CoreReportUtil.getSubReportDirIndividual());
        params.put(SUBREPORT_DIR_LIST, CoreReportUtil.getSubReportDirListagens());
        params.put(SUBREPORT_DIR_OUTR, CoreReportUtil.getSubReportDirOutros());

        // When the company has no stored logo, this step reads, or first creates, an image file on
        // every call of getDefaultParams.
        params.put(LOGO_RELATORIO, JRImageRenderer.getInstance(getBytesImage()));
        return params;
    }

    /**
     * Example: with user.dir /opt/app and separator /, this returns
     * /opt/app/relatorios/individuais/. The trailing separator lets a file name be appended
     * directly.
     */
    public static String getPathRelatoriosIndividuais() {
        String path = System.getProperty("user.dir");
        return path + File.separator + "relatorios" + File
                .separator + "individuais" + File.separator;
    }

    public static String getPathListagens() {
        String path = System.getProperty("user.dir");
        return path + File.separator + "relatorios" + File
                .separator + "listagens" + File.separator;
    }

    public static String getPathOutros() {
        String path = System.getProperty("user.dir");
        return path + File.separator + "relatorios" + File
                .separator + "outros" + File.separator;
    }

    /**
     * Same pattern under the reports tree with English folder names. Example:
     * /opt/app/reports/single/.
     */
    public static String getNewPathIndividuais() {
        String path = System.getProperty("user.dir");
        return path + File.separator + "reports" + File.separator + "single" + File.separator;
    }

    public static String getNewPathListagens() {
        String path = System.getProperty("user.dir");
        return path + File.separator + "reports" + File.separator + "list" + File.separator;
    }

    public static String getNewPathOutros() {
        String path = System.getProperty("user.dir");
        return path + File.separator + "reports" + File.separator + "others" + File.separator;
    }
    
    /**
     * Root of the reports tree only, with no category folder after it.
     */
    public static String getPathReports() {
        String path = System.getProperty("user.dir");
        return path + File.separator + "reports" + File
                .separator;
    }

    /**
     * Each subreport folder is its category folder plus subreports/, for example
     * /opt/app/relatorios/individuais/subreports/. getDefaultParams stores these three under the
     * SUBREPORT_DIR_* keys.
     */
    public static String getSubReportDirIndividual() {
        String path = System.getProperty("user.dir");
        return path + File.separator + "relatorios" + File
                .separator + "individuais" + File
                .separator + "subreports" + File.separator;
    }

    public static String getSubReportDirOutros() {
        String path = System.getProperty("user.dir");
        return path + File.separator + "relatorios" + File
                .separator + "outros" + File
                .separator + "subreports" + File.separator;
    }

    public static String getSubReportDirListagens() {
        String path = System.getProperty("user.dir");
        return path + File.separator + "relatorios" + File
                .separator + "listagens" + File
                .separator + "subreports" + File.separator;
    }

    /**
     * Counterparts under reports/, stored under the *_NEW keys, for example
     * /opt/app/reports/single/subreports/.
     */
    public static String getNewSubReportDirIndividual() {
        String path = System.getProperty("user.dir");
        return path + File.separator + "reports" + File.separator + "single" + File.separator + "subreports" + File.separator;
    }

    public static String getNewSubReportDirOutros() {
        String path = System.getProperty("user.dir");
        return path + File.separator + "reports" + File.separator + "others" + File.separator + "subreports" + File.separator;
    }

    public static String getNewSubReportDirListagens() {
        String path = System.getProperty("user.dir");
        return path + File.separator + "reports" + File.separator + "list" + File.separator + "subreports" + File.separator;
    }

}
