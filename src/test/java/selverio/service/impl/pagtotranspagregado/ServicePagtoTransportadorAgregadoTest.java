/*
 * Tests the net-value report for aggregated carriers and the XML it derives per CT-e. It saves one
 * payment with two CT-es, a pre-RPS, a consumption, an advance and two events. A second payment
 * for the same carrier falls in the next month. The report is then run with date, carrier and
 * event filters. The first call returns ListagemTranspAgregado rows. The second call takes one of
 * those rows and returns one XML string per CT-e.
 */
package selverio.service.impl.pagtotranspagregado;

import com.touchcomp.basementor.model.vo.ConjuntoTranspVeiculo;
import com.touchcomp.basementor.model.vo.ConjuntoTransportador;
import com.touchcomp.basementor.model.vo.Cte;
import com.touchcomp.basementor.model.vo.CteVlrImpostos;
import com.touchcomp.basementor.model.vo.EventoTranspAgregado;
import com.touchcomp.basementor.model.vo.ItemConsumoAtivo;
import com.touchcomp.basementor.model.vo.ItemConsumoPagtoTranspAgregado;
import com.touchcomp.basementor.model.vo.ItemEventoPagtoTranspAgregado;
import com.touchcomp.basementor.model.vo.PagtoTranspAgregado;
import com.touchcomp.basementor.model.vo.Rps;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementor.model.vo.TransportadorAgregado;
import com.touchcomp.basementor.model.vo.Veiculo;

import java.util.Arrays;
import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.pagtotranspagregado.model.ListagemTranspAgregado;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ServicePagtoTransportadorAgregadoTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    private static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    /**
     * The prestação value sits on a separately saved CteVlrImpostos. The XML output reads it back
     * as valorPrestacao.
     */
    private static Cte cte(long numero, double valor) throws Exception {
        CteVlrImpostos impostos = new CteVlrImpostos();
        impostos.setVrPrestacao(valor);
        Cte cte = new Cte();
        cte.setNumero(numero);
        cte.setCteVlrImpostos(save(impostos));
        return save(cte);
    }

    /**
     * The item is left unsaved on purpose. It is added to the payment's event list and saved
     * together with the payment.
     */
    private static ItemEventoPagtoTranspAgregado evento(PagtoTranspAgregado pagto, EventoTranspAgregado evento, double valor) {
        ItemEventoPagtoTranspAgregado item = new ItemEventoPagtoTranspAgregado();
        item.setPagtoTranspAgregado(pagto);
        item.setEventoTranspAgregado(evento);
        item.setValor(valor);
        return item;
    }

    @Test
    public void listsTheNetValueOfEachPaymentAndTheXmlOfItsCtes() throws Exception {
        TransportadorAgregado transportador = save(new TransportadorAgregado());
        ConjuntoTransportador conjunto = new ConjuntoTransportador();
        for (String placa : new String[]{"AAA1111", "BBB2222"}) {
            Veiculo veiculo = new Veiculo();
            veiculo.setPlaca(placa);
            ConjuntoTranspVeiculo v = new ConjuntoTranspVeiculo();
            v.setVeiculo(save(veiculo));
            // Only the plate starting with "A" is marked principal. With
            // exibirSomentePlacaPrincipal on, the listing shows just "AAA1111".
            v.setPlacaPrincipal((short) (placa.startsWith("A") ? 1 : 0));
            v.setConjuntoTransportador(conjunto);
            // The vehicles are attached to the set before it is saved together with the payment's
            // fields.
            conjunto.getConjuntoTranspVeiculo().add(v);
        }
        EventoTranspAgregado bonus = new EventoTranspAgregado();
        // debCred 1 marks bonus as a credit event and 0 marks seguro as a debit event. Only bonus
        // is passed in listEventos, so one other event is listed.
        bonus.setDebCred((short) 1);
        bonus = save(bonus);
        EventoTranspAgregado seguro = new EventoTranspAgregado();
        seguro.setDebCred((short) 0);
        seguro = save(seguro);
        Rps rps = new Rps();
        rps.setValorServico(200.0);
        ItemConsumoAtivo consumo = new ItemConsumoAtivo();
        consumo.setValorTotal(300.0);
        Titulo adiantamento = new Titulo();
        adiantamento.setValor(100.0);

        PagtoTranspAgregado pagto = new PagtoTranspAgregado();
        pagto.setTransportadorAgregado(transportador);
        pagto.setDataPagamento(DateUtil.strToDate("20/02/2025"));
        pagto.setConjuntoTransportador(save(conjunto));
        pagto.getCtes().addAll(Arrays.asList(cte(10, 1000.0), cte(11, 500.0)));
        pagto.getPreRps().add(save(rps));
        pagto.getAdiantamentos().add(save(adiantamento));
        ItemConsumoPagtoTranspAgregado itemConsumo = new ItemConsumoPagtoTranspAgregado();
        itemConsumo.setPagtoTranspAgregado(pagto);
        itemConsumo.setItemConsumoAtivo(save(consumo));
        pagto.getItemConsumoPagtoTranspAgregado().add(itemConsumo);
        pagto.getItemEventoPagtoTranspAgregado().addAll(Arrays.asList(evento(pagto, bonus, 50.0), evento(pagto, seguro, 80.0)));
        save(pagto);
        // A March payment for the same carrier, so the February date filter must leave it out. One
        // listing row is expected.
        PagtoTranspAgregado outroMes = new PagtoTranspAgregado();
        outroMes.setTransportadorAgregado(transportador);
        outroMes.setDataPagamento(DateUtil.strToDate("20/03/2025"));
        save(outroMes);

        short sim = 1;
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("filtrarDataPagamento", sim)
                .setAttribute("dataPagamentoInicial", DateUtil.strToDate("01/02/2025")).setAttribute("dataPagamentoFinal", DateUtil.strToDate("28/02/2025"))
                .setAttribute("filtrarTranspAgregado", sim).setAttribute("transpAgregadoInicial", transportador.getIdentificador())
                .setAttribute("transpAgregadoFinal", transportador.getIdentificador()).setAttribute("exibirSomentePlacaPrincipal", sim)
                .setAttribute("exibirCtes", sim).setAttribute("exibirPreRps", (short) 0).setAttribute("exibirConsumos", sim)
                .setAttribute("exibirAdiantamentos", sim).setAttribute("exibirOutrosEventos", sim).setAttribute("filtrosEventos", sim)
                .setAttribute("listEventos", Arrays.asList(bonus));
        List<ListagemTranspAgregado> listagens = (List<ListagemTranspAgregado>) CoreServiceFactory.getServicePagtoTransportadorAgregado()
                .execute(request, ServicePagtoTransportadorAgregado.GERAR_REL_ARQ_VALOR_LIQUIDO_TRANSP_AGREG);
        assertEquals(1, listagens.size());
        ListagemTranspAgregado l = listagens.get(0);
        // The expected net value of the February payment is 1270.0, with zero tolerance.
        assertEquals(1270.0, l.getValorLiquido(), 0);
        assertEquals("AAA1111", l.getPlacas());
        assertEquals(2, l.getCtes().size());
        assertEquals(0, l.getPreRps().size());
        assertEquals(1, l.getConsumos().size());
        assertEquals(1, l.getAdiantamentos().size());
        assertEquals(1, l.getOutrosEventos().size());

        // The XML call reuses the same request, with the listing row added under
        // "listagemTranspAgregado".
        List<String> xmls = (List<String>) CoreServiceFactory.getServicePagtoTransportadorAgregado()
                .execute(request.setAttribute("listagemTranspAgregado", l), ServicePagtoTransportadorAgregado.GERAR_XML_CTE_VALOR_LIQUIDO);
        // The net value is shared out in proportion to each CT-e's prestação value: 1270 x 1000 /
        // 1500 ≈ 846.67 and 1270 x 500 / 1500 ≈ 423.33, rounded to two decimals.
        assertEquals(Arrays.asList("<cteValorLiquido><nrCte>10</nrCte><valorPrestacao>1000.0</valorPrestacao><valorLiquido>846.67</valorLiquido></cteValorLiquido>",
                "<cteValorLiquido><nrCte>11</nrCte><valorPrestacao>500.0</valorPrestacao><valorLiquido>423.33</valorLiquido></cteValorLiquido>"), xmls);
    }
}
