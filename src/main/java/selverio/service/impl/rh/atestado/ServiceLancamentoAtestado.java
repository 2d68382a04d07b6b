/*
 * Handles three request-driven operations on LancamentoAtestado records: linking or unlinking an
 * ArquivamentoDoc, looking up records for a MovimentoFolha period, and deleting a record with its
 * EsocPreEvento entries. Each method pulls typed attributes from the CoreRequestContext by fixed
 * keys and hands persistence to DAOs from CoreDAOFactory or to other services. The three string
 * constants hold the names of the three public methods.
 */
package selverio.service.impl.rh.atestado;

import com.touchcomp.basementor.model.vo.ArquivamentoDoc;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.LancamentoAtestado;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

public class ServiceLancamentoAtestado extends CoreService {

    public final static String VINCULAR_ARQUIVOS_RELACIONAMENTO = "vincularArquivosRelacionamento";
    public final static String FIND_BUSCAR_LANCAMENTO_ATESTADO = "findBuscarLancamentoAtestado";
    public final static String EXCLUIR_EVENTOS_ATESTADO = "excluirEventosAtestado";

    public Object vincularArquivosRelacionamento(CoreRequestContext request) throws ExceptionService, ExceptionDatabase {
        LancamentoAtestado atestado = (LancamentoAtestado) request.getAttribute("atestado");
        ArquivamentoDoc doc = atestado.getArquivamentoDoc();
        Boolean excluir = (Boolean) request.getAttribute("excluir");
        // The request must carry a non-null "excluir" value, because unboxing a null Boolean here
        // throws NullPointerException.
        if (excluir) {
            // The link is cleared and persisted before the document service deletes the document,
            // so the record no longer points at it.
            atestado.setArquivamentoDoc(null);
            CoreDAOFactory.getInstance().getDAOLancamentoAtestado().atualizaArquivoDocumento(atestado);
            CoreServiceFactory.getServiceArquivamentoDoc().deletarArquivamentoDoc(request);
        } else {
            // The same request is passed on, so the document service reads its own attributes from
            // it and returns the saved document.
            doc = (ArquivamentoDoc) CoreServiceFactory.getServiceArquivamentoDoc().execute(request, "salvarArquivamentoDoc");
            atestado.setArquivamentoDoc(doc);
            // The local reference is replaced with the result of saveOrUpdate, so the caller gets
            // the persisted instance.
            atestado = (LancamentoAtestado) CoreDAOFactory.getInstance().getDAOLancamentoAtestado().saveOrUpdate(atestado);
        }
        return atestado;
    }

    public HashMap findBuscarLancamentoAtestado(CoreRequestContext request) throws ExceptionService, ExceptionDatabase {
        MovimentoFolha vo = (MovimentoFolha) request.getAttribute("movimentoFolha");
        TipoCalculoEvento tpAtestadoDia = (TipoCalculoEvento) request.getAttribute("atestadoDia");
        TipoCalculoEvento tpAtestadoHora = (TipoCalculoEvento) request.getAttribute("atestadoHora");
        return new UtilLancamentoAtestado().findAtestadoPorPeriodo(vo, tpAtestadoDia, tpAtestadoHora);
    }

    public void excluirEventosAtestado(CoreRequestContext r) throws ExceptionDatabase {
        LancamentoAtestado vo = (LancamentoAtestado) r.getAttribute("lancamentoAtestado");
        if (!vo.getPreEventosEsocial().isEmpty()) {
            List<EsocPreEvento> eventos = vo.getPreEventosEsocial();
            // The old list is kept in a local variable and the entity gets an empty list, so the
            // loop walks a list that is no longer attached.
            vo.setPreEventosEsocial(new ArrayList<>());
            for (EsocPreEvento e : eventos) {
                // Each pre-event's back-reference is cleared before it is deleted.
                e.setLancamentoAtestado(null);
                CoreDAOFactory.getInstance().getDAOEsocPreEvento().delete(e);
            }
        }
        // The record itself is deleted only after its pre-events, using the afastamento DAO.
        CoreDAOFactory.getInstance().getDAOAfastamentoColaborador().delete(vo);
    }

}
