/*
 * Receives an XML upload of a BI, reuses or creates the import record keyed by the sender's
 * serial, reuses or creates a repository inside it, and appends a new version holding the uploaded
 * file text. receiveAndProcessBI runs processarRecebimentoBI and then buildResposta, which answers
 * with the import's serial and control number and the repository and version numbers chosen. New
 * control, repository and version numbers are each the highest existing value plus one. Every
 * failure reaches the caller as an ExceptionService carrying the original message and cause.
 */
package selverio.service.impl.repositoriobi.servidor;

import com.touchcomp.basementor.model.vo.ImportacaoBi;
import com.touchcomp.basementor.model.vo.Nodo;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.RepositorioBi;
import com.touchcomp.basementor.model.vo.VersaoRepositorioBI;
import com.touchcomp.basementortools.tools.string.ToolString;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;

import org.apache.commons.codec.DecoderException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;

public class AuxReceiveProcessBI {

    public String receiveAndProcessBI(String msg) throws ExceptionService {
        try {

            VersaoRepositorioBI ver = processarRecebimentoBI(msg);
            return buildResposta(ver);

        } catch (Exception e) {
            throw new ExceptionService(e.getMessage(), e);
        }
    }

    /**
     * Needs the version already linked to its repository and that repository to its import.
     * Example: repository 3 and version 5 give numeroVersaoRep 3 and numeroVersao 5 beside the
     * echoed serial and control number.
     */
    private String buildResposta(VersaoRepositorioBI ver) {
        Element root = new Element("mentor");
        Element serialLocalBI = new Element("serialLocalBI");
        Element numeroVersaoRep = new Element("numeroVersaoRep");
        Element nrVersao = new Element("numeroVersao");
        Element numeroControle = new Element("numeroControle");

        root.addContent(serialLocalBI).
                addContent(numeroVersaoRep).
                addContent(nrVersao).
                addContent(numeroControle);

        serialLocalBI.setText(ver.getRepositorioBI().getImportacaoBi().getSerialLocalBI());
        numeroControle.setText(ver.getRepositorioBI().getImportacaoBi().getNumeroControle());

        numeroVersaoRep.setText(ver.getRepositorioBI().getNumeroVersao().toString());
        nrVersao.setText(ver.getNumeroVersao().toString());
        return new XMLOutputter().outputString(new Document(root));
    }

    private VersaoRepositorioBI processarRecebimentoBI(String msg) throws JDOMException, IOException, ExceptionService, DecoderException, NumberFormatException, ExceptionDatabase {
        SAXBuilder builder = new SAXBuilder();
        // rejeita DOCTYPE para impedir entidades externas
        builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document d = builder.build(new StringReader(msg));
        Element root = d.getRootElement();

        String serialLocalBI = root.getChildText("serialLocalBI");
        String nrVersaoEstruturaBI = root.getChildText("nrVersaoEstruturaBI");
        String numeroVersaoRepE = root.getChildText("numeroVersaoRep");
        String tipo = root.getChildText("tipoAlteracao");
        // Parsed before the structure-version check, so a missing or non-numeric tipoAlteracao
        // throws NumberFormatException even when nrVersaoEstruturaBI is also absent.
        Short tipoAlteracao = new Short(tipo);

        ImportacaoBi imp = null;
        RepositorioBi rep = null;
        VersaoRepositorioBI ver = null;
        // A blank or absent structure version is rejected in the else branch; everything below
        // runs only when it is present.
        if (nrVersaoEstruturaBI != null && nrVersaoEstruturaBI.trim().length() != 0) {
            // Structure versions below 2 are refused; non-numeric text throws
            // NumberFormatException here instead.
            if (new Integer(nrVersaoEstruturaBI) < 2) {
                throw new ExceptionService("Nr. Versao estrutura do BI nao e mais compativel com o repositorio.");
            }
            // Without a non-blank serial no lookup is made, so a new import record is created.
            if (serialLocalBI != null && serialLocalBI.trim().length() > 0) {
                imp = getImportacaoBI(serialLocalBI);
            }
            if (imp == null) {
                imp = new ImportacaoBi();
                imp.setRepositorios(new LinkedList<RepositorioBi>());
                String descricao = root.getChildText("nome");
                imp.setSerialLocalBI(serialLocalBI);
                imp.setNumeroControle(getNumeroControle());
                imp.setDescricao(descricao);
            }
            // The import is saved or updated before the repository is resolved, and the returned
            // instance replaces the local one for everything that follows.
            imp = (ImportacaoBi) CoreDAOFactory.getInstance().getDAOImportacaoBi().saveOrUpdate(imp);
            // Only alteration type 2 looks for an existing repository by its number; any other
            // type, a blank number, or a number not found in this import's list falls through to
            // creating a new one.
            if (tipoAlteracao == 2) {
                if (numeroVersaoRepE != null && numeroVersaoRepE.trim().length() > 0) {
                    rep = getRepositorioBI(numeroVersaoRepE, imp);
                }
            }
            Pessoa resp = getPessoaResponsavel(root.getChild("pessoaResponsavel"));
            if (rep == null) {
                rep = new RepositorioBi();
                rep.setVersaosRepositorioBI(new LinkedList<VersaoRepositorioBI>());
                String nome = root.getChildText("nome");
                String descricao = root.getChildText("descricao");
                rep.setNumeroVersao(1L);
                rep.setDescricao(descricao);
                rep.setImportacaoBi(imp);
                rep.setNomeBi(nome);
                rep.setPessoaResponsavel(resp);
                rep.setTipoBi(new Short(root.getChildText("tipoBi")));
                rep.setNodos(getNodos(root.getChild("nodos")));
                // Overrides the 1 set above. It is computed before the new repository joins the
                // import's list, so it is one past the highest existing number with a floor of 1:
                // existing repositories 2 and 5 give 6, an import with none gives 2.
                rep.setNumeroVersao(getVersaoRepositorio(imp));
                imp.getRepositorios().add(rep);
            }
            String alteracao = root.getChildText("alteracao");
            rep.setAlteracao(alteracao);
            rep.setDataUltimaModificacao(new Date());

            ver = new VersaoRepositorioBI();

            // The file content travels as element text and is converted with the platform default
            // charset.
            ver.setConteudoBI(root.getChildText("arquivoBI").getBytes());
            ver.setDescricaoAlteracoes(alteracao);
            ver.setPessoaResponsavel(resp);
            ver.setRepositorioBI(rep);
            ver.setPublicado((short) 0);
            // Taken before the version joins the repository's list: existing versions 2 and 3 give
            // 4, a new repository gives 2.
            ver.setNumeroVersao(getMaxNrVersao(rep));
            ver.setDataEnvio(new Date());
            ver.setNrVersaoEstruturaBI(new Integer(nrVersaoEstruturaBI));
            rep.getVersaosRepositorioBI().add(ver);
        } else {
            throw new ExceptionService("Nr. Versao estrutura do BI nao informado.");
        }
        return ver;
    }

    /**
     * Takes the largest numeroControle across all ImportacaoBi rows, cast to long in the query,
     * and adds one; with no rows the result is 1. For a current maximum of 41 the value 42 goes to
     * ToolString.completaZeros with width 6.
     */
    private String getNumeroControle() {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select max(cast(r.numeroControle as long)) from ImportacaoBi r");
        Long res = (Long) q.uniqueResult();
        if (res == null) {
            res = 1L;
        } else {
            res ++;
        }
        return ToolString.completaZeros(String.valueOf(res), 6, true);
    }

    /**
     * Scans the import's repositories for the highest numeroVersao starting from 1 and returns it
     * plus one; a null list counts as empty.
     */
    private Long getVersaoRepositorio(ImportacaoBi imp) {
        long max = 1;
        if (imp.getRepositorios() != null) {
            for (RepositorioBi v : imp.getRepositorios()) {
                if (v.getNumeroVersao() > max) {
                    max = v.getNumeroVersao();
                }
            }
        }
        return max + 1;
    }

    private Long getMaxNrVersao(RepositorioBi rep) {
        long max = 1;
        if (rep.getVersaosRepositorioBI() != null) {
            for (VersaoRepositorioBI v : rep.getVersaosRepositorioBI()) {
                if (v.getNumeroVersao() > max) {
                    max = v.getNumeroVersao();
                }
            }
        }
        return max + 1;
    }

    /**
     * Linear search of the import's loaded repositories, comparing numeroVersao with the parsed
     * text; returns null when none matches.
     */
    private RepositorioBi getRepositorioBI(String numeroVersaoRepE, ImportacaoBi imp) throws NumberFormatException, ExceptionDatabase {
        for (RepositorioBi r : imp.getRepositorios()) {
            if (r.getNumeroVersao().equals(new Long(numeroVersaoRepE))) {
                return r;
            }
        }
        return null;
    }

    private ImportacaoBi getImportacaoBI(String serialLocalBI) throws NumberFormatException, ExceptionDatabase {
        return (ImportacaoBi) CoreDAOFactory.getInstance().getDAOImportacaoBi().findByCriteriaUniqueResult("serialLocalBI", serialLocalBI, 0);
    }

    private Pessoa getPessoaResponsavel(Element root) throws ExceptionService {
        return new AuxRecProcessPessoaXML().getPessoaResponsavel(root);
    }

    /**
     * Each child of nodos yields one Nodo, loaded by the Long parsed from its idNodo text, in
     * document order.
     */
    private List<Nodo> getNodos(Element nodos) throws NumberFormatException, ExceptionService, ExceptionDatabase {
        List<Nodo> ret = new ArrayList<Nodo>();
        for (Element el : nodos.getChildren()) {
            String idNodo = el.getChildText("idNodo");
            Nodo nod = (Nodo) CoreDAOFactory.getInstance().getDAONodo().findByPrimaryKey(new Long(idNodo));
            ret.add(nod);
        }
        return ret;
    }
}
