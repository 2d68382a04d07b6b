/*
 * Saves, reads and deletes archived documents and their items. Each item's content is kept in a
 * separate store: the binary file store when localBDArquivamento is non-null and non-zero, the XML
 * store otherwise. Items are saved before their content so the generated identifier can key the
 * content record. Deletion fetches each content record, removes the item row, then removes the
 * content if one existed. Public methods take their arguments from named attributes of
 * CoreRequestContext.
 */
package selverio.service.impl.arquivamentodocumentos;

import com.touchcomp.basementor.model.vo.ArquivamentoDoc;
import com.touchcomp.basementor.model.vo.ArquivamentoDocItens;
import com.touchcomp.basementorbinary.model.ArquivamentoDadosFile;
import com.touchcomp.basementorbinary.service.interfaces.ServiceBinaryArquivamentoDadosFile;
import com.touchcomp.basementorxml.model.ArquivamentoDadosDoc;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLArquivamentoDadosDoc;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceArquivamentoDoc extends CoreService {

    /**
     * Each constant holds the name of the public method with the same name.
     */
    public static final String SALVAR_ARQUIVAMENTO_DOC = "salvarArquivamentoDoc";
    public static final String GET_FILE_CONTENT = "getFileContent";
    public static final String SALVAR_ITENS_ARQUIVAMENTO_DOC = "salvarItensArquivamentoDoc";
    public static final String DELETAR_ARQUIVAMENTO_DOC = "deletarArquivamentoDoc";
    public static final String FIND_ARQUIVAMENTO_DOC = "findArquivamentoDoc";
    public static final String DELETAR_ITENS_ARQUIVAMENTO = "deletarItensArquivamento";

    public Object salvarArquivamentoDoc(CoreRequestContext cq) throws ExceptionDatabase {
        ArquivamentoDoc vo = (ArquivamentoDoc) cq.getAttribute("vo");
        vo = (ArquivamentoDoc) CoreDAOFactory.getInstance().getDAOArquivamentoDoc().saveOrUpdate(vo);
        return vo;
    }

    public Object getFileContent(CoreRequestContext cq) throws ExceptionDatabase {
        ArquivamentoDocItens vo = (ArquivamentoDocItens) cq.getAttribute("item");
        // A null or zero storage flag selects the XML store; any other value selects the binary
        // store.
        if (vo.getLocalBDArquivamento() != null && vo.getLocalBDArquivamento().shortValue() != 0) {
            ServiceBinaryArquivamentoDadosFile service = getBean(ServiceBinaryArquivamentoDadosFile.class);
            ArquivamentoDadosFile d = service.getArqDadosDocFileByIdItem(vo.getIdentificador());
            // The binary record is found by item identifier and its content returned.
            return d.getConteudoArquivo();
        } else {
            ServiceXMLArquivamentoDadosDoc service = getBean(ServiceXMLArquivamentoDadosDoc.class);
            // The XML record is fetched by the item's identifier.
            ArquivamentoDadosDoc d = (ArquivamentoDadosDoc) service.get(vo.getIdentificador());
            return d.getConteudoArquivo();
        }
    }

    public Object salvarItensArquivamentoDoc(CoreRequestContext cq) throws ExceptionDatabase {
        // Each map carries the item under "item" and its text content under "fileContent".
        List<HashMap> itens = (List<HashMap>) cq.getAttribute("itens");
        List itensToRet = new LinkedList();
        for (HashMap h : itens) {
            ArquivamentoDocItens vo = (ArquivamentoDocItens) h.get("item");
            String filecontent = (String) h.get("fileContent");
            // Saving first gives a new item the identifier that keys its content record.
            vo = (ArquivamentoDocItens) CoreDAOFactory.getInstance().getDAOArquivamentoDocItens().saveOrUpdate(vo);
            if (vo.getLocalBDArquivamento() != null && vo.getLocalBDArquivamento().shortValue() != 0) {
                ServiceBinaryArquivamentoDadosFile service = getBean(ServiceBinaryArquivamentoDadosFile.class);
                ArquivamentoDadosFile d = service.getArqDadosDocFileByIdItem(vo.getIdentificador());
                // No stored content yet, so a new binary record is created and linked to the item
                // identifier.
                if (d == null) {
                    d = new ArquivamentoDadosFile();
                    d.setIdArquivamentoDocItem(vo.getIdentificador());
                }
                // Existing content is overwritten with the incoming text.
                d.setConteudoArquivo(filecontent);
                service.saveOrUpdate(d);
            } else {
                ServiceXMLArquivamentoDadosDoc service = getBean(ServiceXMLArquivamentoDadosDoc.class);
                ArquivamentoDadosDoc d = (ArquivamentoDadosDoc) service.get(vo.getIdentificador());
                // The XML record takes the item identifier through setIdArquivamentoDoc.
                if (d == null) {
                    d = new ArquivamentoDadosDoc();
                    d.setIdArquivamentoDoc(vo.getIdentificador());
                }
                d.setConteudoArquivo(filecontent);
                service.saveOrUpdate(d);
            }
            itensToRet.add(vo);
        }
        // Returns the saved items in input order.
        return itensToRet;
    }

    public Object deletarArquivamentoDoc(CoreRequestContext cq) throws ExceptionDatabase {
        ArquivamentoDoc vo = (ArquivamentoDoc) cq.getAttribute("vo");
        // Items and their content are removed before the header itself.
        deletarItensArquivamentoInternal(vo.getItensDoc());
        CoreDAOFactory.getInstance().getDAOArquivamentoDoc().delete(vo);
        return true;
    }

    public Object findArquivamentoDoc(CoreRequestContext cq) throws ExceptionDatabase {
        Long identificador = (Long) cq.getAttribute("identificador");
        String classe = (String) cq.getAttribute("classe");
        // Looks up the archive by the identifier and class name it is attached to.
        return CoreDAOFactory.getInstance().getDAOArquivamentoDoc().findArquivamentoDoc(identificador, classe);
    }

    public Object deletarItensArquivamento(CoreRequestContext cq) throws ExceptionDatabase {
        List<ArquivamentoDocItens> itens = (List<ArquivamentoDocItens>) cq.getAttribute("itens");
        return this.deletarItensArquivamentoInternal(itens);
    }

    /**
     * Content is fetched before the item row is deleted; a missing content record is skipped, and
     * the item row is still deleted. Returns true when the loop ends.
     */
    private Object deletarItensArquivamentoInternal(List<ArquivamentoDocItens> itens) throws ExceptionDatabase {
        ServiceXMLArquivamentoDadosDoc service = getBean(ServiceXMLArquivamentoDadosDoc.class);
        for (ArquivamentoDocItens it : itens) {
            if (it.getLocalBDArquivamento() != null && it.getLocalBDArquivamento().shortValue() != 0) {
                ServiceBinaryArquivamentoDadosFile serviceBinary = getBean(ServiceBinaryArquivamentoDadosFile.class);
                ArquivamentoDadosFile fileBinary = serviceBinary.getArqDadosDocFileByIdItem(it.getIdentificador());
                CoreDAOFactory.getInstance().getDAOArquivamentoDocItens().delete(it);
                if (fileBinary != null) {
                    serviceBinary.delete(fileBinary);
                }
                // Skips the XML path for items kept in the binary store.
                continue;
            }
            ArquivamentoDadosDoc filecontent = (ArquivamentoDadosDoc) service.get(it.getIdentificador());
            CoreDAOFactory.getInstance().getDAOArquivamentoDocItens().delete(it);
            if (filecontent != null) {
                service.delete(filecontent);
            }
        }
        return true;
    }

}
