/*
 * Writes an NFS-e as XML. The RPS fields are collected into an InfNfse element through the add
 * helper, which is wrapped as CompNfse, then Nfse, then InfNfse. The result is pretty-printed to a
 * file named after the NFS-e number in the given folder, and that file is returned.
 */
package selverio.utilities.impl.nfe;

import com.touchcomp.basementor.model.vo.Rps;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import org.jdom2.Element;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

import selverio.exceptions.ExceptionFileManipulation;
import selverio.tools.DateUtil;
import selverio.utilities.CoreUtility;

public class UtilityNFe extends CoreUtility {

    /**
     * Writes the NFS-e of the RPS (number, verification code, emission date, RPS number and series,
     * service and net values) to NFSe_<number>.xml in the folder dir.
     */
    public File recordToFileNFSe(Rps r, String dir) throws ExceptionFileManipulation {
        Element inf = new Element("InfNfse");
        add(inf, "Numero", r.getNumeroNFse());
        add(inf, "CodigoVerificacao", r.getCodigoVerificacao());
        // A missing emission date gives an empty DataEmissao element instead of reaching the date
        // formatting.
        add(inf, "DataEmissao", r.getDataEmissao() == null ? null : DateUtil.dateToStr(r.getDataEmissao(), "yyyy-MM-dd"));
        add(inf, "NumeroRps", r.getIdentificador());
        add(inf, "SerieRps", r.getSerie());
        add(inf, "ValorServicos", r.getValorServico());
        add(inf, "ValorLiquidoNfse", r.getValorLiquidoNfse());
        // FileOutputStream overwrites any existing file with the same name.
        File f = new File(dir, "NFSe_" + r.getNumeroNFse() + ".xml");
        try (OutputStream out = new FileOutputStream(f)) {
            new XMLOutputter(Format.getPrettyFormat()).output(new Element("CompNfse").addContent(new Element("Nfse").addContent(inf)), out);
        } catch (IOException e) {
            throw new ExceptionFileManipulation("Erro ao gravar o XML da NFS-e " + r.getNumeroNFse(), e);
        }
        return f;
    }

    private static void add(Element parent, String name, Object value) {
        // Objects.toString with an empty default keeps every element in the XML, left empty when
        // its value is null.
        parent.addContent(new Element(name).setText(Objects.toString(value, "")));
    }
}
