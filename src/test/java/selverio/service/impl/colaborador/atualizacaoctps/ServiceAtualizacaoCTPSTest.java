/*
 * Checks the read jobs of `ServiceAtualizacaoCTPS` for one collaborator. The test saves records
 * that each point at the collaborator: two union contribution updates, one vacation record, one
 * leave, one transfer, two dependants and one family-allowance child. It then runs every job with
 * a request that carries only `colaborador`.
 */
package selverio.service.impl.colaborador.atualizacaoctps;

import com.touchcomp.basementor.model.vo.AfastamentoColaborador;
import com.touchcomp.basementor.model.vo.AtualizacaoContribuicaoSindical;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ColaboradorDadosFerias;
import com.touchcomp.basementor.model.vo.DependenteColaborador;
import com.touchcomp.basementor.model.vo.FilhoSalFamiliaColab;
import com.touchcomp.basementor.model.vo.TransferenciaColaborador;

import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceAtualizacaoCTPSTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void listsTheRecordsOfTheCollaboratorsWorkBook() throws Exception {
        Colaborador c = colaborador(empresa("Empresa CTPS"), "Caio", "01/01/2020");
        // The 2022 payment is saved before the 2021 one, yet the first result is expected to be
        // 30/03/2021.
        for (String data : new String[]{"30/03/2022", "30/03/2021"}) {
            AtualizacaoContribuicaoSindical at = new AtualizacaoContribuicaoSindical();
            at.setColaborador(c);
            at.setDataPagamento(DateUtil.strToDate(data));
            save(at);
        }
        ColaboradorDadosFerias ferias = new ColaboradorDadosFerias();
        ferias.setColaborador(c);
        ferias.setInicioGozoFerias(DateUtil.strToDate("01/07/2021"));
        save(ferias);
        AfastamentoColaborador af = new AfastamentoColaborador();
        af.setColaborador(c);
        af.setDataAfastamento(DateUtil.strToDate("01/05/2022"));
        save(af);
        TransferenciaColaborador t = new TransferenciaColaborador();
        t.setColaborador(c);
        t.setDataTransferencia(DateUtil.strToDate("01/08/2022"));
        save(t);
        for (int i = 0; i < 2; i++) {
            DependenteColaborador d = new DependenteColaborador();
            d.setColaborador(c);
            save(d);
        }
        FilhoSalFamiliaColab filho = new FilhoSalFamiliaColab();
        filho.setColaborador(c);
        save(filho);

        // All six jobs share one request, so each must work from the collaborator alone.
        ServiceAtualizacaoCTPS service = CoreServiceFactory.getServiceAtualizacaoCTPS();
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("colaborador", c);
        List<AtualizacaoContribuicaoSindical> sindical = (List) service.execute(r, ServiceAtualizacaoCTPS.ATUALIZACAO_CONTRIBUICAO_SINDICAL);
        assertEquals(DateUtil.strToDate("30/03/2021"), sindical.get(0).getDataPagamento());
        assertEquals(1, ((List) service.execute(r, ServiceAtualizacaoCTPS.BUSCAR_ATUALIZACAO_FERIAS_ANTERIORES)).size());
        assertEquals(1, ((List) service.execute(r, ServiceAtualizacaoCTPS.BUSCAR_AFASTAMENTOS_COLABORADOR)).size());
        assertEquals(1, ((List) service.execute(r, ServiceAtualizacaoCTPS.BUSCAR_TRANSFERENCIA_ENTRE_EMPRESAS)).size());
        // The counts are compared as `Long` values 2L and 1L, because `assertEquals(Object,
        // Object)` would not treat an `Integer` 2 as equal.
        assertEquals(2L, service.execute(r, ServiceAtualizacaoCTPS.FIND_QTDADE_DEPENDENTES));
        assertEquals(1L, service.execute(r, ServiceAtualizacaoCTPS.FIND_QTDADE_FILHO_FAMILIA));
    }
}
