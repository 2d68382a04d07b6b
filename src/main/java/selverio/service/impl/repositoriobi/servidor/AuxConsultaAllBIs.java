/*
 * Answers a request for the full list of published BI versions. The incoming XML is parsed with
 * DOCTYPE declarations disallowed, the repository, import and version rows are queried by
 * getRepositorios, and getElementImpBI turns each row map into a businessIntelligence element
 * under a new mentor root, which is serialized back to a string.
 */
package selverio.service.impl.repositoriobi.servidor;

import com.touchcomp.basementortools.tools.string.ToolString;

import java.io.StringReader;
import java.util.List;
import java.util.Map;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;

import org.hibernate.transform.AliasToEntityMapResultTransformer;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;

public class AuxConsultaAllBIs {

    public String getAllBIs(String msg) throws ExceptionService {
        try {
            SAXBuilder builder = new SAXBuilder();
            // With DOCTYPE declarations disallowed, a request that carries one fails to parse and
            // is reported as ExceptionService.
            builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document d = builder.build(new StringReader(msg));
            Element root = d.getRootElement();
            root.getChild("versao");
            Element rootDest = new Element("mentor");
            List<Map> dados = getRepositorios();
            dados.forEach(i -> rootDest.addContent(getElementImpBI(i)));
            // The reply is built as a fresh document rooted at mentor, replacing the parsed
            // request.
            d = new Document(rootDest);
            return new XMLOutputter().outputString(d);
        } catch (Exception e) {
            throw new ExceptionService("Erro ao processar a mensagem.", e);
        }
    }

    /**
     * Numeric and flag columns go through String.valueOf, so a null value is written as the text
     * null. Description, change notes and the combined reason are passed through
     * ToolString.clearInvalidUTF8Char, while the serial is set as read.
     */
    private Element getElementImpBI(Map imp) {
        Element importacao = new Element("businessIntelligence");
        importacao.addContent(new Element("descricao").setText(ToolString.clearInvalidUTF8Char((String) imp.get("DESCRICAO_BI"))));
        importacao.addContent(new Element("alteracoes").setText(ToolString.clearInvalidUTF8Char((String) imp.get("ALTERACOES"))));
        importacao.addContent(new Element("serialBI").setText((String) imp.get("SERIAL_BI")));
        importacao.addContent(new Element("nrControleBI").setText(String.valueOf(imp.get("NR_CONTROLE_BI"))));
        importacao.addContent(new Element("inativoImportacaoBI").setText(String.valueOf(imp.get("INATIVO_IMPORTACAO_BI"))));
        importacao.addContent(new Element("numeroVersaoRep").setText(String.valueOf(imp.get("NUMERO_VERSAO_REP"))));
        importacao.addContent(new Element("inativoRep").setText(String.valueOf(imp.get("INATIVO_REP"))));
        importacao.addContent(new Element("inativoVersao").setText(String.valueOf(imp.get("INATIVO_VERSAO"))));
        importacao.addContent(new Element("numeroVersao").setText(String.valueOf(imp.get("NUMERO_VERSAO_VER"))));
        importacao.addContent(new Element("versaoBIPadraoCliente").setText(String.valueOf(imp.get("VERSAO_PADRAO_CLIENTE"))));
        String motivoInativacaoRep = (String) imp.get("MOTIVO_INATIVAR_REP");
        String motivoInativacaoImp = (String) imp.get("MOTIVO_INATIVAR_IMP");
        String motivoInativacaoVer = (String) imp.get("MOTIVO_INATIVAR_VER");
        // The three inactivation reasons are concatenated in import, repository, version order
        // with no separator, and null ones are skipped; e.g. import reason "A" and version reason
        // "B" give "AB", and none at all give an empty element.
        String motivo = "";
        if (motivoInativacaoImp != null) {
            motivo += motivoInativacaoImp;
        }
        if (motivoInativacaoRep != null) {
            motivo += motivoInativacaoRep;
        }
        if (motivoInativacaoVer != null) {
            motivo += motivoInativacaoVer;
        }

        importacao.addContent(new Element("motivoInativacao").setText(ToolString.clearInvalidUTF8Char(motivo)));
        return importacao;
    }

    /**
     * Joins each repository to its import and its versions and keeps only versions with publicado
     * equal to 1, giving one row per published version; distinct drops rows whose selected columns
     * are all equal. The maps use the aliases as keys, which getElementImpBI reads.
     */
    public List<Map> getRepositorios() {
        String hql = " select distinct i.descricao as DESCRICAO_BI, "
                + "i.serialLocalBI as SERIAL_BI, "
                + "i.numeroControle as NR_CONTROLE_BI, "
                + "i.inativo as INATIVO_IMPORTACAO_BI, "
                + "i.motivoInativo as MOTIVO_INATIVAR_IMP, "
                + "r.numeroVersao as NUMERO_VERSAO_REP, "
                + "r.inativo as INATIVO_REP, "
                + "r.motivoInativo as MOTIVO_INATIVAR_REP, "
                + "v.inativo as INATIVO_VERSAO, "
                + "v.numeroVersao as NUMERO_VERSAO_VER, "
                + "v.motivoInativo as MOTIVO_INATIVAR_VER, "
                + "v.versaoBIPadraoCliente as VERSAO_PADRAO_CLIENTE, "
                + "v.descricaoAlteracoes as ALTERACOES "
                + "from RepositorioBi r "
                + " inner join r.importacaoBi i "
                + " inner join r.versaosRepositorioBI v "
                + " where v.publicado = :sim";
        return CoreBdUtil.getInstance().getSession()
                .createQuery(hql)
                .setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE)
                .setShort("sim", (short) 1).list();
    }
}
