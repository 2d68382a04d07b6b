/*
 * Service actions on own invoices, called by the names held in the two constants. One detaches an
 * invoice from the order behind its shipment and saves both. The other builds the observation text
 * for one invoice item from request attributes.
 */
package selverio.service.impl.notafiscalpropria;

import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.Pedido;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceNotaFiscalPropriaCore extends CoreService {

    public static final String DESACOPLAR_NOTA_PEDIDO = "desacoplarNotaPedido";
    public static final String GET_OBS_ITEM_NOTA_PROPRIA = "getObsItemNotaPropria";

    public NotaFiscalPropria desacoplarNotaPedido(CoreRequestContext cq) throws ExceptionService, ExceptionDatabase {
        NotaFiscalPropria nf = (NotaFiscalPropria) cq.getAttribute("notaFiscal");
        OpcoesFaturamento opcoesFaturamento = (OpcoesFaturamento) cq.getAttribute("opcoesFaturamento");

        // The order must be read through the shipment before the link is cleared, because after
        // setExpedicao(null) it can no longer be reached from the invoice.
        Pedido p = nf.getExpedicao().getPedido();
        p.setSituacaoPedido(opcoesFaturamento.getSituacaoPedDesacoplar());

        nf.setExpedicao(null);

        // The invoice is saved first and its saved instance replaces the local one; the order is
        // then saved with the detach situation taken from OpcoesFaturamento.
        nf = (NotaFiscalPropria) CoreDAOFactory.getInstance().getDAONotaFiscalTerceiros().saveOrUpdate(nf);
        CoreDAOFactory.getInstance().getDAOPedido().saveOrUpdate(p);

        return nf;
    }

    public String getObsItemNotaPropria(CoreRequestContext cq) throws ExceptionService {
        UnidadeFederativa ufEmitente = (UnidadeFederativa) cq.getAttribute("ufEmitente");
        UnidadeFederativa ufDestinatario = (UnidadeFederativa) cq.getAttribute("ufDestinatario");
        ItemNotaFiscalPropria i = (ItemNotaFiscalPropria) cq.getAttribute("itemNotaPropria");
        OpcoesFaturamento op = (OpcoesFaturamento) cq.getAttribute("opcoesFaturamento");

        // A new helper is created on each call; all of its inputs come from the four request
        // attributes read above.
        return (new AuxBuildOBSItemNota().getInfAdItemSistema(i, ufEmitente, ufDestinatario, op));
    }

}
