/*
 * Returns one stored BI version as XML. The request names a serial, a repository version and a
 * version number; these three values select a single VersaoRepositorioBI through
 * getVersaoRepositorioBI, and its repository data and content are written under
 * mentor/repositorio. When no version matches, the repositorio element is sent empty.
 */
package selverio.service.impl.repositoriobi.servidor;

import com.touchcomp.basementor.model.vo.RepositorioBi;
import com.touchcomp.basementor.model.vo.VersaoRepositorioBI;

import java.io.StringReader;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;

public class AuxEnviarRetornoDadosBi {

    public String getRepositorioBICompleto(String msg) throws ExceptionService {
        try {
            SAXBuilder builder = new SAXBuilder();
            builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document d = builder.build(new StringReader(msg));
            Element root = d.getRootElement();
            Element serialBIE = root.getChild("serialBI");
            Element numeroVersaoRepE = root.getChild("numeroVersaoRep");
            Element numeroVersaoE = root.getChild("numeroVersao");
            String serial = serialBIE.getText();
            // A missing serialBI, numeroVersaoRep or numeroVersao element, or version text that is
            // not a whole number, throws here and is reported through the catch below as
            // ExceptionService.
            Long numeroVersaoRep = new Long(numeroVersaoRepE.getText());
            Long numeroVersao = new Long(numeroVersaoE.getText());
            VersaoRepositorioBI ver = getVersaoRepositorioBI(serial, numeroVersaoRep, numeroVersao);
            Element importacao = new Element("mentor");
            Element bi = new Element("repositorio");
            importacao.addContent(bi);
            if (ver != null) {
                RepositorioBi vo = ver.getRepositorioBI();
                bi.addContent(new Element("serialBI").setText(vo.getImportacaoBi().getSerialLocalBI()));
                bi.addContent(new Element("numeroVersao").setText(ver.getNumeroVersao().toString()));
                bi.addContent(new Element("numeroVersaoRep").setText(vo.getNumeroVersao().toString()));
                bi.addContent(new Element("numeroControle").setText(vo.getImportacaoBi().getNumeroControle().toString()));
                bi.addContent(new Element("descricao").setText(vo.getDescricao()));
                // Both descricao and nome carry the repository description.
                bi.addContent(new Element("nome").setText(vo.getDescricao()));
                bi.addContent(new Element("arquivoBI").setText(new String(ver.getConteudoBI())));
            }
            d = new Document(importacao);
            return new XMLOutputter().outputString(d);
        } catch (Exception e) {
            throw new ExceptionService("Erro ao exportar o repositorio do BI.", e);
        }
    }

    /**
     * All three restrictions must hold: version number on the version, repository version through
     * the rep alias and serial through the imp alias. uniqueResult returns null when nothing
     * matches and throws when more than one row matches, which the caller reports as
     * ExceptionService.
     */
    private VersaoRepositorioBI getVersaoRepositorioBI(String serialBI, Long numeroVersaoRep, Long numeroVersao) throws ExceptionDatabase {
        Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(VersaoRepositorioBI.class);
        c.createAlias("repositorioBI", "rep");
        c.createAlias("rep.importacaoBi", "imp");
        c.add(Restrictions.eq("numeroVersao", numeroVersao));
        c.add(Restrictions.eq("rep.numeroVersao", numeroVersaoRep));
        c.add(Restrictions.eq("imp.serialLocalBI", serialBI));
        return (VersaoRepositorioBI) c.uniqueResult();
    }

}
