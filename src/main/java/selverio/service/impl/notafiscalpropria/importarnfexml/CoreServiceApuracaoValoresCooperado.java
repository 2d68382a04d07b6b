/*
 * Exposes three service operations for the cooperative member value calculation, each reading its
 * inputs from named attributes of the CoreRequestContext and handing them to a helper built for
 * that call. apurarValoresCooperado returns per-person balances for a period. geracaoArquivoX8
 * writes a calculation to a fixed-width file. salvarAndGerarBaixas builds payment and receipt
 * settlement groups, saves the non-empty ones and then saves the calculation that refers to them.
 */
package selverio.service.impl.notafiscalpropria.importarnfexml;

import com.touchcomp.basementor.model.vo.ApuracaoValoresCooperados;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.GrupoDeBaixa;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.TipoCooperado;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class CoreServiceApuracaoValoresCooperado extends CoreService {

    /**
     * Each constant equals the name of one public method below.
     */
    public static final String APURAR_VALORES_COOPERADO = "apurarValoresCooperado";
    public static final String GERACAO_ARQUIVO_X8 = "geracaoArquivoX8";
    public static final String SALVAR_AND_GERAR_BAIXA = "salvarAndGerarBaixas";

    public List apurarValoresCooperado(CoreRequestContext request) throws ExceptionService {

        Date periodoInicial = (Date) request.getAttribute("periodoInicial");
        Date periodoFinal = (Date) request.getAttribute("periodoFinal");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        OpcoesFinanceiras opcoesFinanceiras = (OpcoesFinanceiras) request.getAttribute("opcoesFinanceiras");
        TipoCooperado tipoCooperado = (TipoCooperado) request.getAttribute("tipoCooperado");

        // Returns the list built by UtilityApuracaoValoresCooperados, holding one
        // ItemApuracaoValoresCooperados per person with titles due in the period or still open
        // from before it.
        return new UtilityApuracaoValoresCooperados().apuracarValoresCooperadoPorPeriodo(periodoInicial, periodoFinal, empresa, tipoCooperado, opcoesFinanceiras);

    }

    public void geracaoArquivoX8(CoreRequestContext request) throws IOException, ExceptionService {

        ApuracaoValoresCooperados vo = (ApuracaoValoresCooperados) request.getAttribute("apuracaoValoresCooperados");
        File file = (File) request.getAttribute("file");

        new UtilityGeracaoArquivoX8().gerarArquivoX8(file, vo);
    }

    public Object salvarAndGerarBaixas(CoreRequestContext request) throws ExceptionDatabase {

        ApuracaoValoresCooperados vo = (ApuracaoValoresCooperados) request.getAttribute("vo");
        OpcoesFinanceiras opcoesFinanceiras = (OpcoesFinanceiras) request.getAttribute("opcoesFinanceiras");
        EmpresaFinanceiro empresaFinanceira = (EmpresaFinanceiro) request.getAttribute("empresaFinanceira");

        // GERAR BAIXAS;
        HashMap hash = new UtilityGerarBaixasApuracaoValores().gerarBaixaRecebimentoAndPagamento(vo, opcoesFinanceiras, empresaFinanceira);

        // The helper returns both groups in one map under these two keys. Each group is persisted
        // only when it holds at least one GrupoDeBaixaFormas entry, so an empty group is never set
        // on the vo.
        GrupoDeBaixa pagamento = (GrupoDeBaixa) hash.get("BAIXA_PAGAMENTO");
        GrupoDeBaixa recebimento = (GrupoDeBaixa) hash.get("BAIXA_RECEBIMENTO");
        // SALVAR BAIXAS SE EXISTIREM NO VO;
        if (!pagamento.getGrupoDeBaixaFormas().isEmpty()) {

            pagamento = (GrupoDeBaixa) CoreDAOFactory.getInstance().getDAOGrupoDeBaixaTitulo().saveOrUpdate(pagamento);
            vo.setGrupoBaixaPagamento(pagamento);
        }
        if (!recebimento.getGrupoDeBaixaFormas().isEmpty()) {

            recebimento = (GrupoDeBaixa) CoreDAOFactory.getInstance().getDAOGrupoDeBaixaTitulo().saveOrUpdate(recebimento);
            vo.setGrupoBaixaRecebimento(recebimento);
        }
        // SALVAR VO;
        vo = (ApuracaoValoresCooperados) CoreDAOFactory.getInstance().getDAOApuracaoValoresCooperados().saveOrUpdate(vo);
        return vo;
    }
}
