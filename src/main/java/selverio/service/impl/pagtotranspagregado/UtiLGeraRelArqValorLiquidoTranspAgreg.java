/*
 * Builds one listing per payment to an aggregated carrier, then splits a listing's net value
 * across its CT-es as XML. gerarRelArqValorLiquidoTranspAgreg assembles an HQL query from the
 * filter flags, sums every item of each payment into its net value, copies only the items the
 * exibir flags ask for into the listing, and gets the plate text from getPlacas.
 * gerarXmlCteValorLiquido works on one of those listings and reads only its listed CT-es. So a
 * listing built with exibirCtes other than 1 has no CT-es and gives no XML.
 */
package selverio.service.impl.pagtotranspagregado;

import com.touchcomp.basementor.model.vo.ConjuntoTranspVeiculo;
import com.touchcomp.basementor.model.vo.Cte;
import com.touchcomp.basementor.model.vo.EventoTranspAgregado;
import com.touchcomp.basementor.model.vo.ItemConsumoPagtoTranspAgregado;
import com.touchcomp.basementor.model.vo.ItemEventoPagtoTranspAgregado;
import com.touchcomp.basementor.model.vo.PagtoTranspAgregado;
import com.touchcomp.basementor.model.vo.Rps;
import com.touchcomp.basementor.model.vo.Titulo;

import contatocore.util.ContatoFormatUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.service.impl.pagtotranspagregado.model.ListagemTranspAgregado;

import org.hibernate.Query;
import org.jdom2.Element;
import org.jdom2.output.XMLOutputter;

class UtiLGeraRelArqValorLiquidoTranspAgreg {

    /**
     * One listing per payment to an aggregated carrier, by carrier and payment date; each filter
     * applies only when its flag is 1. The net value counts every item of the payment: CT-e and
     * pre-RPS values and the events that add (debCred 1), less consumptions, advances and the events
     * that deduct. The exibir flags only choose the items listed; filtrosEventos 1 lists only the
     * events of the kinds in listEventos.
     */
    List<ListagemTranspAgregado> gerarRelArqValorLiquidoTranspAgreg(Short filtrarDataPagamento, Date dataPagamentoInicial, Date dataPagamentoFinal,
            Short filtrarTranspAgregado, Long transpAgregadoInicial, Long transpAgregadoFinal, Short exibirSomentePlacaPrincipal, Short exibirCtes,
            Short exibirPreRps, Short exibirConsumos, Short exibirAdiantamentos, Short exibirOutrosEventos, Short filtrosEventos, List<EventoTranspAgregado> listEventos) {
        // "1 = 1" lets each optional filter be appended with a leading " AND", whichever of them
        // apply.
        String hql = "FROM PagtoTranspAgregado p WHERE 1 = 1";
        if (filtrarDataPagamento == 1) {
            hql += " AND p.dataPagamento BETWEEN :dataInicial AND :dataFinal";
        }
        if (filtrarTranspAgregado == 1) {
            hql += " AND p.transportadorAgregado.identificador BETWEEN :transpInicial AND :transpFinal";
        }
        // Sorting by carrier identifier, then payment date, keeps each carrier's payments together
        // and in date order.
        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql + " ORDER BY p.transportadorAgregado.identificador, p.dataPagamento");
        // Parameters are bound under the same flag tests that added their placeholders, and the
        // two must stay in step for the query to run. A null flag fails on unboxing in the == 1
        // comparison.
        if (filtrarDataPagamento == 1) {
            q.setDate("dataInicial", dataPagamentoInicial);
            q.setDate("dataFinal", dataPagamentoFinal);
        }
        if (filtrarTranspAgregado == 1) {
            q.setLong("transpInicial", transpAgregadoInicial);
            q.setLong("transpFinal", transpAgregadoFinal);
        }
        List<ListagemTranspAgregado> listagens = new ArrayList<>();
        for (Object o : q.list()) {
            PagtoTranspAgregado p = (PagtoTranspAgregado) o;
            ListagemTranspAgregado l = new ListagemTranspAgregado();
            l.setPagtoTranspAgregado(p);
            l.setPlacas(getPlacas(p, exibirSomentePlacaPrincipal));
            // The value starts at 0 and counts every item, whatever is shown. Example: CT-e 1000 +
            // pre-RPS 200 − consumption 150 − advance 300 + event with debCred 1 of 50 − other
            // event of 20 = 780.
            double valor = 0;
            for (Cte c : p.getCtes()) {
                valor += c.getCteVlrImpostos().getVrPrestacao();
            }
            for (Rps r : p.getPreRps()) {
                valor += r.getValorServico();
            }
            for (ItemConsumoPagtoTranspAgregado i : p.getItemConsumoPagtoTranspAgregado()) {
                valor -= i.getItemConsumoAtivo().getValorTotal();
            }
            for (Titulo t : p.getAdiantamentos()) {
                valor -= t.getValor();
            }
            for (ItemEventoPagtoTranspAgregado e : p.getItemEventoPagtoTranspAgregado()) {
                // debCred 1 adds the event's value and any other value deducts it. This happens
                // before the display test, so an event left out of the listing still counts.
                valor += e.getEventoTranspAgregado().getDebCred() == 1 ? e.getValor() : -e.getValor();
                // When filtrosEventos is not 1, listEventos is never read. An event is listed only
                // if its kind's identificador equals that of some kind in listEventos.
                if (exibirOutrosEventos == 1 && (filtrosEventos != 1 || listEventos.stream().anyMatch(ev -> ev.getIdentificador().equals(e.getEventoTranspAgregado().getIdentificador())))) {
                    l.getOutrosEventos().add(e);
                }
            }
            // The copies below come after the value is summed, so the exibir flags change what is
            // listed but never the value.
            if (exibirCtes == 1) {
                l.getCtes().addAll(p.getCtes());
            }
            if (exibirPreRps == 1) {
                l.getPreRps().addAll(p.getPreRps());
            }
            if (exibirConsumos == 1) {
                l.getConsumos().addAll(p.getItemConsumoPagtoTranspAgregado());
            }
            if (exibirAdiantamentos == 1) {
                l.getAdiantamentos().addAll(p.getAdiantamentos());
            }
            // The sum is kept unrounded across all items and passed once through arrredondarNumero
            // with 2 before it is stored.
            l.setValorLiquido(ContatoFormatUtil.arrredondarNumero(valor, 2));
            listagens.add(l);
        }
        return listagens;
    }

    /**
     * The plates of the payment's vehicle set, or only its main plate, joined by ", ".
     */
    private String getPlacas(PagtoTranspAgregado p, Short exibirSomentePlacaPrincipal) {
        // With no vehicle set the list stays empty, and String.join returns an empty string.
        List<String> placas = new ArrayList<>();
        if (p.getConjuntoTransportador() != null) {
            for (ConjuntoTranspVeiculo v : p.getConjuntoTransportador().getConjuntoTranspVeiculo()) {
                // A null placaPrincipal does not equal 1, so it counts as not main. Example:
                // plates A (main 1) and B (main 0) give "A" with the flag 1 and "A, B" otherwise.
                if (exibirSomentePlacaPrincipal != 1 || Short.valueOf((short) 1).equals(v.getPlacaPrincipal())) {
                    placas.add(v.getVeiculo().getPlaca());
                }
            }
        }
        return String.join(", ", placas);
    }

    /**
     * One XML document per CT-e listed, with its number, its value and its share of the listing's
     * net value (in proportion to the CT-e values).
     */
    List<String> gerarXmlCteValorLiquido(ListagemTranspAgregado listagem) {
        // This total of the listed CT-e values is the denominator of each share. With no CT-es
        // listed, neither loop runs and no division happens.
        double valorCtes = 0;
        for (Cte c : listagem.getCtes()) {
            valorCtes += c.getCteVlrImpostos().getVrPrestacao();
        }
        List<String> xmls = new ArrayList<>();
        for (Cte c : listagem.getCtes()) {
            Double valor = c.getCteVlrImpostos().getVrPrestacao();
            Element xml = new Element("cteValorLiquido");
            xml.addContent(new Element("nrCte").setText(String.valueOf(c.getNumero())));
            xml.addContent(new Element("valorPrestacao").setText(String.valueOf(valor)));
            // Share = net value × CT-e value / CT-e total. Example: net 780 and CT-es of 600 and
            // 400 give 468 and 312.
            xml.addContent(new Element("valorLiquido").setText(String.valueOf(ContatoFormatUtil.arrredondarNumero(listagem.getValorLiquido() * valor / valorCtes, 2))));
            // Serialising the bare element gives a fragment starting at cteValorLiquido, with no
            // XML declaration.
            xmls.add(new XMLOutputter().outputString(xml));
        }
        return xmls;
    }
}
