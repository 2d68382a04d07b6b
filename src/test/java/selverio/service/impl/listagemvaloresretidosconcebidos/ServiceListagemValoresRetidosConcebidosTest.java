/*
 * Tests the report that lists the amounts withheld or granted on settlements of titles. It saves
 * one supplier, a settlement group and a title, plus a settlement that carries several kinds of
 * amount. It then runs the report three times on one request context and changes only a few
 * attributes between runs. The asserts read the plain text of the resulting print and check which
 * kinds of amount are listed, their total, and which date leads each row.
 */
package selverio.service.impl.listagemvaloresretidosconcebidos;

import com.touchcomp.basementor.model.vo.BaixaTitulo;
import com.touchcomp.basementor.model.vo.GrupoDeBaixa;
import com.touchcomp.basementor.model.vo.GrupoDeBaixaFormas;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.Date;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.report.CoreReportServiceTest;
import selverio.tools.DateUtil;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static selverio.service.impl.lancamentoctbgerencial.ServiceLancamentoCtbGerencialTest.save;

public class ServiceListagemValoresRetidosConcebidosTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void listsTheChosenValuesOfTheSettlements() throws Exception {
        // The same date is the group's liquidation date and both ends of the liquidation filter,
        // so only this settlement falls in the range.
        Date liquidacao = DateUtil.strToDate("10/03/2025");
        Pessoa pessoa = new Pessoa();
        pessoa.setNome("Fornecedor Retencao");
        pessoa = save(pessoa);
        GrupoDeBaixa grupo = new GrupoDeBaixa();
        grupo.setDataLiquidacao(liquidacao);
        GrupoDeBaixaFormas formas = new GrupoDeBaixaFormas();
        formas.setGrupoDeBaixa(save(grupo));
        Titulo titulo = new Titulo();
        titulo.setPessoa(pessoa);
        // The title's pagRec of 0 matches the report's TIPO_TITULO of 0; the second run switches
        // to 1 and finds nothing.
        titulo.setPagRec((short) 0);
        // The due date is two days before the liquidation date, so the third run can tell which of
        // the two dates the report prints.
        titulo.setDataVencimento(DateUtil.strToDate("08/03/2025"));
        titulo = save(titulo);
        BaixaTitulo baixa = new BaixaTitulo();
        baixa.setTitulo(titulo);
        baixa.setGrupoDeBaixaFormas(save(formas));
        // The figures are chosen to show each selection rule: interest 12.5 is listed, paid 1.0
        // and received 2.0 registry fees are listed together, IR 3.0 is listed and PIS 4.0 is left
        // out.
        baixa.setVrJuros(12.5);
        baixa.setVrIR(3.0);
        baixa.setVrDespesaCartorioPaga(1.0);
        baixa.setVrDespesaCartorioRecebida(2.0);
        baixa.setVrPis(4.0);
        save(baixa);

        // Each (short) 1 turns a filter or an amount kind on and (short) 0 turns it off. Both
        // person bounds are the same id, so only this supplier is listed. Fines are enabled, but
        // the settlement has none, so the expected text has no fine row.
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("FILTRAR_DATA_LIQUIDACAO", (short) 1).setAttribute("DATA_LIQUIDACAO_INICIAL", liquidacao)
                .setAttribute("DATA_LIQUIDACAO_FINAL", liquidacao).setAttribute("FILTRAR_PESSOA", (short) 1).setAttribute("PESSOA_INICIAL", pessoa.getIdentificador())
                .setAttribute("PESSOA_FINAL", pessoa.getIdentificador()).setAttribute("TIPO_TITULO", (short) 0).setAttribute("DATA_SERA_IMPRESSO", (short) 0)
                .setAttribute("VALORES_JUROS", (short) 1).setAttribute("VALORES_DESPESA_CARTORIO", (short) 1).setAttribute("VALORES_MULTA", (short) 1)
                .setAttribute("VALOR_IR", (short) 1).setAttribute("VALORES_PIS", (short) 0).setAttribute("FECHO", "Fim da listagem");
        String texto = CoreReportServiceTest.texto((JasperPrint) CoreServiceFactory.getServiceListagemValoresRetidosConcebidos()
                .execute(r, ServiceListagemValoresRetidosConcebidos.GERAR_LISTAGEM_VALORES_RETIDOS_CONCEBIDOS));
        // Every amount row repeats the date, the title id and the person's name before the kind
        // and its value.
        String linha = "10/03/2025\n" + titulo.getIdentificador() + "\nFornecedor Retencao\n";
        // The registry fee row shows 1.00 + 2.00 = 3.00. The total is 12.50 + 3.00 + 3.00 = 18.50,
        // and the closing text follows it.
        assertTrue(texto, texto.contains(linha + "Juros\n12.50\n" + linha + "Despesa Cartorio\n3.00\n" + linha + "IR\n3.00\nTotal 18.50\nFim da listagem"));
        // With VALORES_PIS at 0, the label does not appear anywhere, not even in the header.
        assertEquals(texto, -1, texto.indexOf("PIS"));

        // TIPO_TITULO 1 no longer matches the title's pagRec of 0, so no rows remain and the total
        // is 0.00. DATA_SERA_IMPRESSO is switched in the same step for the next run.
        r.setAttribute("TIPO_TITULO", (short) 1).setAttribute("DATA_SERA_IMPRESSO", (short) 1);
        texto = CoreReportServiceTest.texto((JasperPrint) CoreServiceFactory.getServiceListagemValoresRetidosConcebidos()
                .execute(r, ServiceListagemValoresRetidosConcebidos.GERAR_LISTAGEM_VALORES_RETIDOS_CONCEBIDOS));
        assertTrue(texto, texto.contains("Total 0.00"));
        // Only the title type goes back to 0. DATA_SERA_IMPRESSO stays at 1, so the rows now lead
        // with the due date instead of the liquidation date.
        r.setAttribute("TIPO_TITULO", (short) 0);
        texto = CoreReportServiceTest.texto((JasperPrint) CoreServiceFactory.getServiceListagemValoresRetidosConcebidos()
                .execute(r, ServiceListagemValoresRetidosConcebidos.GERAR_LISTAGEM_VALORES_RETIDOS_CONCEBIDOS));
        assertTrue(texto, texto.contains("08/03/2025\n" + titulo.getIdentificador()));
    }
}
