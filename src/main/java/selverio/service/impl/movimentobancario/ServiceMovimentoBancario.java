/*
 * Serves two bank-movement requests by reading typed attributes from the request context. One
 * passes a fiscal printer and a date with opening and closing times to the bank-movement DAO and
 * returns the matching movements. The other gathers account, period, company and print-option
 * attributes and builds a Jasper report of the statement through UtilityMovimentoBancario. Neither
 * method keeps state between calls.
 */
package selverio.service.impl.movimentobancario;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.ImpressoraFiscal;
import com.touchcomp.basementor.model.vo.MovimentoBancario;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import net.sf.jasperreports.engine.JasperPrint;

public class ServiceMovimentoBancario extends CoreService {

    public static final String FIND_MOVIMENTOS_POR_IMPRESSORA_FISCAL = "findMovimentosPorImpressoraFiscal";

    @SuppressWarnings("unchecked")
    public List<MovimentoBancario> findMovimentosPorImpressoraFiscal(CoreRequestContext contextInfo) throws ExceptionService {
        ImpressoraFiscal impressoraFiscal = (ImpressoraFiscal) contextInfo.getAttribute("impressoraFiscal");
        Date dataControlecaixa = (Date) contextInfo.getAttribute("dataControlecaixa");
        Date horaAbertura = (Date) contextInfo.getAttribute("horaAbertura");
        Date horaFechamento = (Date) contextInfo.getAttribute("horaFechamento");

        // The printer, cash-control date and opening and closing times are passed in the order
        // they were read.
        return CoreDAOFactory.getInstance().getDAOMovimentoBancario().findMovimentosPorImpressoraFiscal(impressoraFiscal, dataControlecaixa, horaAbertura, horaFechamento);
    }

    public static final String GERAR_LISTAGEM_EXTRATO_MOVIMENTO_BANCARIO = "gerarListagemExtratoMovimentoBancario";

    public JasperPrint gerarListagemExtratoMovimentoBancario(CoreRequestContext contextInfo) throws ExceptionService {
        // Accounts and their descriptions arrive as single strings, not lists, and are passed on
        // as such.
        String contasValores = (String) contextInfo.getAttribute("CONTAS_VALORES");
        String descricaoContasValores = (String) contextInfo.getAttribute("DESCRICAO_CONTAS_VALORES");

        Date dataInicial = (Date) contextInfo.getAttribute("DATA_INICIAL");
        Date dataFinal = (Date) contextInfo.getAttribute("DATA_FINAL");
        Date dataAnterior = (Date) contextInfo.getAttribute("DATA_ANTERIOR");
        Empresa empresa = (Empresa) contextInfo.getAttribute("EMPRESA");
        // IMPRIME_CHEQUES must hold an Integer while the other option flags must hold Short; a
        // value of the other wrapper type fails the cast with ClassCastException.
        Integer imprimirCheques = (Integer) contextInfo.getAttribute("IMPRIME_CHEQUES");
        Short imprimirInativas = (Short) contextInfo.getAttribute("IMPRIME_INATIVAS");
        Short exibirObservacao = (Short) contextInfo.getAttribute("EXIBIR_OBSERVACAO");
        Short exibirLinhaTracejada = (Short) contextInfo.getAttribute("EXIBIR_LINHA_TRACEJADA");
        Short aglutinarContas = (Short) contextInfo.getAttribute("AGLUTINAR_CONTAS");
        Short dadosImpressos = (Short) contextInfo.getAttribute("DADOS_IMPRESSOS");
        Short tipoImpressao = (Short) contextInfo.getAttribute("TIPO_IMPRESSAO");
        String fecho = (String) contextInfo.getAttribute("FECHO");

        // The argument order differs from the reading order: the dashed-line flag comes right
        // after the company, ahead of the cheque, inactive and observation flags, so any change
        // here must follow the utility's parameter order.
        return UtilityMovimentoBancario.gerarExtratoMovimentoBancario(contasValores, descricaoContasValores, dataInicial, dataFinal,
                dataAnterior, empresa, exibirLinhaTracejada, imprimirCheques, imprimirInativas, exibirObservacao, aglutinarContas, dadosImpressos, tipoImpressao, fecho);
    }

}
