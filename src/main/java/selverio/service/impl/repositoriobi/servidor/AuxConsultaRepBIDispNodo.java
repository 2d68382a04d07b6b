/*
 * Reads an XML request naming an idNodo and loads that node and its BI imports through the DAOs.
 * It answers with an XML document listing each import's serial, control number and description.
 * Any failure along the way surfaces as one ExceptionService.
 */
package selverio.service.impl.repositoriobi.servidor;

import com.touchcomp.basementor.model.vo.ImportacaoBi;
import com.touchcomp.basementor.model.vo.Nodo;

import java.io.StringReader;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionService;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;

/**
 * Server side: answers with an XML list of the BI imports that have a repository for the nodo.
 */
class AuxConsultaRepBIDispNodo {

    public String consultaImportacaoBISNodo(String msg) throws ExceptionService {
        try {
            SAXBuilder builder = new SAXBuilder();
            // This feature makes the parser reject any message carrying a DOCTYPE, so no DTD or
            // entity declaration from the message is processed.
            builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element root = builder.build(new StringReader(msg)).getRootElement();
            // A missing idNodo child yields null text, and new Long then throws
            // NumberFormatException, which the catch below wraps.
            Nodo nodo = (Nodo) CoreDAOFactory.getInstance().getDAONodo().findByPrimaryKey(new Long(root.getChildText("idNodo")));
            List<ImportacaoBi> imps = CoreDAOFactory.getInstance().getDAOBusinessIntelligence().findImportacoesBIPorNodo(nodo);
            Element rootDest = new Element("mentor");
            for (ImportacaoBi imp : imps) {
                Element importacao = new Element("importacaoBI");
                importacao.addContent(new Element("serialBI").setText(imp.getSerialLocalBI()));
                importacao.addContent(new Element("numeroControle").setText(imp.getNumeroControle()));
                importacao.addContent(new Element("descricao").setText(imp.getDescricao()));
                rootDest.addContent(importacao);
            }
            // Serialising a whole Document includes the XML declaration before the mentor root,
            // even when it has no children.
            return new XMLOutputter().outputString(new Document(rootDest));
        } catch (Exception e) {
            throw new ExceptionService("Erro ao processar a mensagem.", e);
        }
    }
}
