/*
 * Derives a purchase order's planned due dates from its titles. It makes one
 * OrdemCompraVencimentos per title, holding the due date, the parcel number, the parcel count and
 * that title's share of the total as a percentage.
 */
package selverio.utilities.impl.ordemcompra;

import com.touchcomp.basementor.model.vo.OrdemCompra;
import com.touchcomp.basementor.model.vo.OrdemCompraVencimentos;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.LinkedList;

import selverio.utilities.CoreUtilityFactory;

class AuxCalcPrevVencimentosOC {

    @SuppressWarnings("unchecked")
    public LinkedList calcPrevVencimentosOC(OrdemCompra oc) {

        Double valorTotal = CoreUtilityFactory.getUtilityTitulos().getValorTotalTitulos(oc.getTitulos());
        LinkedList ret = new LinkedList();

        for (Titulo t : oc.getTitulos()) {
            OrdemCompraVencimentos venc = new OrdemCompraVencimentos();
            venc.setDataVencimento(t.getDataVencimento());
            venc.setOrdemCompra(oc);
            // The share is a percentage of the total: titles of 300 and 700 give 30 and 70.
            // Because valorTotal is a Double, a total of zero yields NaN or infinity rather than
            // an exception.
            venc.setPercPagOrdemCompra((t.getValor() / valorTotal) * 100);
            // The parcel number takes the title's parcel number; the parcel count is the number of
            // titles.
            venc.setNumeroParcela(t.getNumParcTituloEstnota());
            // The count is the title list size, cast to short.
            venc.setNumeroParcelas((short) oc.getTitulos().size());
            ret.add(venc);
        }

        return ret;

    }

}
