/*
 * Tests the listing queries of the inspection-report service over a fixture built once in start():
 * one company and scope, four inspection orders and their linked records. Every call goes through
 * executar, which always asks for 1 to 31 July 2030, so the August order never appears. ids turns
 * each returned list into order identifiers. Assertions compare that list with slices of os, so
 * results are expected in creation order. The second test adds options, scope links and inspection
 * types for the company on top of the same fixture.
 */
package selverio.service.impl.inspecaoveicular.ordemservicoinspecao.listageminspecaorealizada;

import com.touchcomp.basementor.model.vo.Cipp;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Escopo;
import com.touchcomp.basementor.model.vo.LaudoInspecaoVeicular;
import com.touchcomp.basementor.model.vo.NaoConformidade;
import com.touchcomp.basementor.model.vo.OpcoesInspecaoTipoInspecaoContNumeracao;
import com.touchcomp.basementor.model.vo.OpcoesInspecaoVeicular;
import com.touchcomp.basementor.model.vo.OpcoesInspecaoVeicularEscopo;
import com.touchcomp.basementor.model.vo.OrdemServicoInspecao;
import com.touchcomp.basementor.model.vo.TipoInspecao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ServiceListagemInspecaoRealizadasTest {

    private static Empresa empresa;
    private static Escopo escopo;
    /**
     * Identifiers of the four orders in creation order; indexes 0 to 3 match the orders described
     * on start().
     */
    private static List<Long> os = new ArrayList<>();

    /**
     * Orders in July: the first with a non-conformity and an approved report, the second with a
     * refused CIPP, the third with neither; a fourth in August.
     */
    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        empresa = save(new Empresa());
        escopo = save(new Escopo());
        for (int i = 0; i < 4; i++) {
            OrdemServicoInspecao o = new OrdemServicoInspecao();
            o.setEmpresa(empresa);
            o.setEscopo(escopo);
            // i = 0, 1, 2 give July 1, 2 and 3; i = 3 gives August 4, which is outside the queried
            // period.
            o.setDataInspecao(DateUtil.intToDate(2030, i < 3 ? 7 : 8, 1 + i));
            os.add(save(o).getIdentificador());
        }
        // The first order is read back by its identifier before the non-conformity and the report
        // are attached to it.
        OrdemServicoInspecao primeira = (OrdemServicoInspecao) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(OrdemServicoInspecao.class), os.get(0));
        NaoConformidade rnc = new NaoConformidade();
        rnc.setOrdemServicoInspecao(primeira);
        save(rnc);
        LaudoInspecaoVeicular laudo = new LaudoInspecaoVeicular();
        laudo.setOrdemServicoInspecao(primeira);
        laudo.setAprovado((short) 1);
        save(laudo);
        Cipp cipp = new Cipp();
        cipp.setOrdemServicoInspecao((OrdemServicoInspecao) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(OrdemServicoInspecao.class), os.get(1)));
        cipp.setAprovado((short) 0);
        save(cipp);
    }

    private static <T> T save(T vo) throws ExceptionService {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    private static Object executar(String metodo) throws ExceptionService {
        // The company goes under both "EMPRESA" and "empresa"; the period runs from 1 to 31 July
        // 2030.
        return CoreServiceFactory.getServiceListagemInspecaoRealizadas().execute(CoreRequestContext.newInstance().setAttribute("EMPRESA", empresa).setAttribute("empresa", empresa)
                .setAttribute("ESCOPO", escopo).setAttribute("DATA_INICIAL", DateUtil.intToDate(2030, 7, 1)).setAttribute("DATA_FINAL", DateUtil.intToDate(2030, 7, 31)), metodo);
    }

    private static List<Long> ids(String metodo) throws ExceptionService {
        List<Long> ret = new ArrayList<>();
        // Each element is cast to OrdemServicoInspecao, so every method queried here must return a
        // list of orders.
        for (Object o : (List) executar(metodo)) {
            ret.add(((OrdemServicoInspecao) o).getIdentificador());
        }
        return ret;
    }

    @Test
    public void listaAsOrdensDoPeriodoComESemNaoConformidadeESemLaudo() throws Exception {
        assertEquals(os.subList(0, 3), ids(ServiceListagemInspecaoRealizadas.REALIZAR_BUSCA_ESCOPO));
        assertEquals(os.subList(0, 1), ids(ServiceListagemInspecaoRealizadas.FIND_OS_COM_RNC));
        assertEquals(os.subList(1, 3), ids(ServiceListagemInspecaoRealizadas.FIND_OS_SEM_RNC));
        // Order 0 has a report and order 1 has a CIPP, so only order 2, linked to neither, is
        // expected.
        assertEquals(os.subList(2, 3), ids(ServiceListagemInspecaoRealizadas.FIND_OS_DESVINCULADA_LAUDO));
        HashMap laudos = (HashMap) executar(ServiceListagemInspecaoRealizadas.BUSCAR_APROVADO_REPROVADO);
        // Counts come back as Long: one approved report and none refused. The CIPP query finds
        // none approved and one refused.
        assertEquals(List.of(1L, 0L), List.of(laudos.get("APROVADOS"), laudos.get("REPROVADOS")));
        HashMap cipps = (HashMap) executar(ServiceListagemInspecaoRealizadas.BUSCAR_APROVADO_REPROVADO_CIPP);
        assertEquals(List.of(0L, 1L), List.of(cipps.get("APROVADOS"), cipps.get("REPROVADOS")));
    }

    @Test
    public void achaOsEscoposETiposDeInspecaoDaEmpresa() throws Exception {
        // The options link the company to the shared scope. Two numbering rows follow, one with a
        // type in that scope and one with a type saved without a scope.
        OpcoesInspecaoVeicular opcoes = new OpcoesInspecaoVeicular();
        opcoes.setEmpresa(empresa);
        opcoes = save(opcoes);
        OpcoesInspecaoVeicularEscopo opEscopo = new OpcoesInspecaoVeicularEscopo();
        opEscopo.setOpcoesInspecaoVeicular(opcoes);
        opEscopo.setEscopo(escopo);
        save(opEscopo);
        TipoInspecao tipo = new TipoInspecao();
        tipo.setEscopo(escopo);
        tipo = save(tipo);
        OpcoesInspecaoTipoInspecaoContNumeracao numeracao = new OpcoesInspecaoTipoInspecaoContNumeracao();
        numeracao.setOpcoesVeicular(opcoes);
        numeracao.setTipoInspecao(tipo);
        save(numeracao);
        numeracao = new OpcoesInspecaoTipoInspecaoContNumeracao();
        numeracao.setOpcoesVeicular(opcoes);
        numeracao.setTipoInspecao(save(new TipoInspecao()));
        save(numeracao);
        List escopos = (List) executar(ServiceListagemInspecaoRealizadas.FIND_ESCOPO);
        assertEquals(escopo.getIdentificador(), ((Escopo) escopos.get(0)).getIdentificador());
        List tipos = (List) executar(ServiceListagemInspecaoRealizadas.FIND_TIPO_DE_INSPECAO);
        // Only the type belonging to the scope is expected; the scopeless type is left out even
        // though it has a numbering row.
        assertEquals(1, tipos.size());
        assertEquals(tipo.getIdentificador(), ((TipoInspecao) tipos.get(0)).getIdentificador());
    }
}
