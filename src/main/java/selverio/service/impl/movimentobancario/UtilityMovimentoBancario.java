/*
 * Builds a bank statement report as a JasperPrint for a comma-separated set of account ids over a
 * date range. The public entry point first lists the distinct accounts that have movements, then
 * fills that same row list in place through one of four helpers chosen by two flags: separate or
 * aggregated accounts, and clearing date or posting date. The helpers either nest balance and
 * movement lists inside each account row or append movement rows to the list, and a row of
 * outstanding cheques can be added after that. The list and a parameter map then go to the report
 * service. The static running balance written by the aggregated helpers is read when the
 * parameters are built, so those steps must run in that order.
 */
package selverio.service.impl.movimentobancario;

import com.touchcomp.basementor.model.vo.Empresa;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.util.CoreReportUtil;

import net.sf.jasperreports.engine.JasperPrint;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

/**
 * Every method is static; the only state the class keeps is saldoTotal.
 */
public class UtilityMovimentoBancario {

    /**
     * Sum of the opening balances of all selected accounts. Only the two aggregated helpers reset
     * and add to it, and buildParametros reads it as SALDO. Being static, it is shared by every
     * caller of the class.
     */
    private static BigDecimal saldoTotal = new BigDecimal(0);

    /**
     * Synchronized on the class so that only one report at a time writes and reads saldoTotal;
     * without it, two concurrent aggregated reports could mix their totals. The Short and Integer
     * flags are compared with int literals, which unboxes them, so a null flag throws
     * NullPointerException. contasValores is a comma-separated id list such as "3,7,12".
     */
    public static synchronized JasperPrint gerarExtratoMovimentoBancario(
            String contasValores, String descricaoContasValores,

            Date dataInicial, Date dataFinal, Date dataAnterior, Empresa empresa,
            Short exibirLinhaTracejada, Integer imprimirCheques,
            Short imprimirInativas, Short exibirObservacao, Short aglutinarContas,
            Short dadosImpressos, Short tipoImpressao,String fecho) throws ExceptionService {

        // All queries here are native SQL, and each helper fetches the session again for itself.
        Session s = CoreBdUtil.getInstance().getSession();

        // The id list comes from MOVIMENTO_BANCARIO alone, so an account with no movement rows at
        // all never appears in the report, even if it has a balance.
        String query = "SELECT DISTINCT "
                + "M.ID_CONTA_VALOR " + "FROM "
                + "MOVIMENTO_BANCARIO    M "
                + "WHERE "
                + "M.ID_CONTA_VALOR     IN (:contasValores) "
                + "ORDER BY 1 ASC";
        Query q = s.createSQLQuery(query);
        // The string is turned into Long values for the IN list by getIdsContasValores.
        q.setParameterList("contasValores", getIdsContasValores(contasValores));
        // Each row becomes a map keyed by column label. Later code reads ID_CONTA_VALOR in upper
        // case as a number.
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        // Holds one map per account id that has movements, in ascending id order. This list is
        // both the input to the helpers below and the data source handed to the report, so the
        // helpers change it in place.
        List result = q.list();

        // A value of 0 keeps each account separate with its own balance and movements; any other
        // value merges all accounts into one movement list with a summed balance.
        if (aglutinarContas == 0) {
            // A value of 1 selects the clearing-date variants and any other value selects the
            // posting-date variants. buildReport uses the same value to pick the matching .jasper
            // file, so the data and the layout stay in step.
            if (tipoImpressao == 1) {
                getMovimentoContasNaoAgrupadasCompensacao(
                        dataAnterior, dataInicial, dataFinal, imprimirInativas, result, exibirObservacao);
            } else {
                getMovimentoContasNaoAgrupadasEmissao(
                        dataAnterior, dataInicial, dataFinal, imprimirInativas, result, exibirObservacao);
            }
        } else {
            if (tipoImpressao == 1) {
                getMovimentoContasAgrupadasCompensacao(
                        contasValores, dataInicial, dataFinal, dataAnterior, imprimirInativas, result);
            } else {
                getMovimentoContasAgrupadasEmissao(
                        contasValores, dataInicial, dataFinal, dataAnterior, imprimirInativas, result);
            }
        }

        // Only the value 1 adds the cheque block. The added map has no ID_CONTA_VALOR and carries
        // only LIST_CHEQUE_TRANSITO, and it lands after every row the helpers added.
        if (imprimirCheques == 1) {
            HashMap h = new HashMap();
            h.put("LIST_CHEQUE_TRANSITO", getImprimirChequesTransito(contasValores, dataFinal));
            result.add(h);
        }

        // Must come after the helper calls above, because buildParametros copies saldoTotal as it
        // stands at that moment.
        HashMap parametros = buildParametros(contasValores, descricaoContasValores,
                dataInicial, dataFinal, dataAnterior, empresa, exibirLinhaTracejada, imprimirCheques, imprimirInativas,
                exibirObservacao, aglutinarContas, dadosImpressos, tipoImpressao,fecho);

        return buildReport(tipoImpressao, empresa, parametros, result);

    }


    /**
     * Splits on commas, trims each piece and skips empty pieces; for example " 3, 7,,12 " yields
     * [3, 7, 12]. A non-numeric piece throws NumberFormatException, and a string with only commas
     * or spaces yields an empty list.
     */
    private static List<Long> getIdsContasValores(String contasValores) {
        List<Long> ids = new ArrayList<Long>();
        for (String id : contasValores.split(",")) {
            String valor = id.trim();
            if (!valor.isEmpty()) {
                ids.add(Long.valueOf(valor));
            }
        }
        return ids;
    }

    /**
     * Picks the compiled report by tipoImpressao, lets the report options service act on the
     * parameter map, then asks the report service to fill that report from dados.
     */
    private static JasperPrint buildReport(Short tipoImpressao, Empresa empresa, HashMap parametros, List dados) throws ExceptionService {
        String path = "";
        if (tipoImpressao == 1) {
            path = getReport("LISTAGEM_EXTRATO_BANCARIO_COMPENSACAO.jasper", empresa);
        } else {
            path = getReport("LISTAGEM_EXTRATO_BANCARIO_EMISSAO.jasper", empresa);
        }
        // Runs before the report request is built and receives the same parametros instance, so
        // any entries this service puts into the map reach the report. nodo is passed as null.
        CoreServiceFactory.getServiceOpcoesRelatorio().execute(CoreRequestContext.newInstance().setAttribute("params", parametros).setAttribute("nodo", null), "setarParametrosRelatorio");
        CoreRequestContext relatorio = new CoreRequestContext();
        relatorio.setAttribute("path", path);
        relatorio.setAttribute("parametros", parametros);
        relatorio.setAttribute("dados", dados);
        // The result of getJasperPrintDataSource is cast to JasperPrint, so any other return type
        // throws ClassCastException.
        return (JasperPrint) CoreServiceFactory.getCoreReportService().execute(relatorio, "getJasperPrintDataSource");
    }

    /**
     * Copies the request values into one map under the keys the report reads, then adds the
     * default report parameters for the company.
     */
    private static HashMap buildParametros(
            String contasValores, String descricaoContasValores,
            Date dataInicial, Date dataFinal,
            Date dataAnterior, Empresa empresa,
            Short exibirLinhaTracejada, Integer imprimirCheques,
            Short imprimirInativas, Short exibirObservacao,
            Short aglutinarContas, Short dadosImpressos, Short tipoImpressao,String fecho) {

        HashMap parametros = new HashMap();

        parametros.put("CONTAS_VALORES", contasValores);
        parametros.put("DESCRICAO_CONTAS_VALORES", descricaoContasValores);
        parametros.put("DATA_INICIAL", dataInicial);
        parametros.put("DATA_FINAL", dataFinal);
        parametros.put("DATA_ANTERIOR", dataAnterior);
        // The company identifier is stored as an int, not in its original type.
        parametros.put("ID_EMPRESA", empresa.getIdentificador().intValue());

        parametros.put("IMPRIME_CHEQUES", imprimirCheques);
        parametros.put("IMPRIME_INATIVAS", imprimirInativas);
        parametros.put("EXIBIR_OBSERVACAO", exibirObservacao);
        parametros.put("AGLUTINAR_CONTAS", aglutinarContas);
        parametros.put("DADOS_IMPRESSOS", dadosImpressos);
        parametros.put("EXIBIR_LINHA_TRACEJADA", exibirLinhaTracejada);

        // Reads the static total left by the aggregated helpers.
        parametros.put("SALDO", saldoTotal);
        
        parametros.put("FECHO", fecho);

        // Added last, so any default parameter whose key matches an entry above replaces that
        // entry.
        parametros.putAll(CoreReportUtil.instance(empresa).getDefaultParams(null));

        return parametros;
    }

    /**
     * Joins the reports root and a fixed folder chain with the platform separator; for example
     * "LISTAGEM_EXTRATO_BANCARIO_EMISSAO.jasper" becomes <reports
     * root>/financas/gestaotesouraria/listagens/listagemextratofinanceiro/LISTAGEM_EXTRATO_BANCARIO_EMISSAO.jasper.
     */
    public static String getReport(String nomeRelatorio, Empresa empresa) {
        StringBuilder builder = new StringBuilder();
        // The return value is discarded; the call is made before the static getPathReports is
        // read.
        CoreReportUtil.instance(empresa);
        return builder.append(CoreReportUtil.getPathReports()).append(File.separator).append("financas").append(File.separator).append("gestaotesouraria").append(File.separator).append("listagens").append(File.separator).append("listagemextratofinanceiro").append(File.separator).append(nomeRelatorio).toString();
    }

    /**
     * Separate accounts by clearing date. For each account row, one query fetches the header data
     * and opening balance. The movements are then attached under each header row, and the header
     * rows under the account row.
     */
    private static void getMovimentoContasNaoAgrupadasCompensacao(
            Date dataAnterior, Date dataInicial, Date dataFinal, Short imprimirInativas, List result, Short exibirObservacao) {
        Session s = CoreBdUtil.getInstance().getSession();
        for (Object o : result) {
            HashMap h = (HashMap) o;
            Integer idConta = ((Number) h.get("ID_CONTA_VALOR")).intValue();
            // The balance comes from the SALDO_BANCO_COMPENSACAO table function, given the account
            // id and dataAnterior as both date arguments. Every join is inner, so an account
            // lacking an agency, person or balance row returns nothing. A nonzero imprimirInativas
            // makes the OR true for every account; with 0, only accounts with ativo = 1 pass.
            String query = "SELECT DISTINCT "
                    + "M.ID_CONTA_VALOR, "
                    + "    P.NOME, "
                    + "    s.VALOR_SALDO, "
                    + "    s.DATA_SALDO, "
                    + "    c.NR_CONTA, "
                    + "    c.DV_CONTA, "
                    + "    A.NR_AGENCIA, "
                    + "    C.DESCRICAO "
                    + "FROM "
                    + "MOVIMENTO_BANCARIO    M "
                    + "INNER JOIN CONTA_VALORES   C ON (C.ID_CONTA_VALOR   = M.ID_CONTA_VALOR) "
                    + "INNER JOIN AGENCIA_VALORES A ON  C.ID_AGENCIA_VALOR = A.ID_AGENCIA_VALOR "
                    + "INNER JOIN SALDO_BANCO_COMPENSACAO(:idConta, :dataAnterior, :dataAnterior) "
                    + "                           S on S.ID_CONTA_VLR = C.ID_CONTA_VALOR "
                    + "INNER JOIN PESSOA          P ON (P.ID_PESSOA        = A.ID_PESSOA) "
                    + "WHERE "
                    + "M.ID_CONTA_VALOR     = :idConta AND (:imprimirInativas <> 0 OR c.ativo = :sim)";
            // dataAnterior is bound once and fills both function arguments.
            Query q = s.createSQLQuery(query);
            q.setDate("dataAnterior", dataAnterior);
            q.setShort("imprimirInativas", imprimirInativas);
            q.setShort("sim", (short) 1);
            q.setInteger("idConta", idConta);
            q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
            List aux = q.list();

            // An empty header result leaves the account row without LIST_VALOR_SALDO, so the
            // report gets neither a balance nor movements for that account.
            if ((aux != null) && (!aux.isEmpty())) {
                for (Object ob : aux) {
                    HashMap h1 = (HashMap) ob;
                    Integer idContaValor = ((Number) h1.get("ID_CONTA_VALOR")).intValue();
                    h1.put("LIST_MOVIMENTOS", getMovimentoCreditoDebitoNaoAgrupadoCompensacao(idContaValor, dataInicial, dataFinal, exibirObservacao));
                }
                // LIST_VALOR_SALDO holds the header rows, and each header row holds its own
                // LIST_MOVIMENTOS.
                h.put("LIST_VALOR_SALDO", aux);
            }

        }
    }

    /**
     * Aggregated accounts by clearing date. The opening balance of every account is summed into
     * saldoTotal, then the movements of all accounts are appended to result, after the account
     * rows, as one date-ordered list.
     */
    private static void getMovimentoContasAgrupadasCompensacao(String contasValores, Date dataInicial, Date dataFinal, Date dataAnterior,
            Short imprimirInativas, List result) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Reset on each call so the sum covers only this report's accounts.
        saldoTotal = new BigDecimal(0);
        for (Object o : result) {
            HashMap h = (HashMap) o;
            Integer idConta = ((Number) h.get("ID_CONTA_VALOR")).intValue();
            // Uses the same joins and active-account filter as the separate variant but selects
            // only the balance. DISTINCT collapses the repeated movement rows to one value per
            // account.
            String query = "SELECT DISTINCT "
                    + "    s.VALOR_SALDO "
                    + "FROM "
                    + "MOVIMENTO_BANCARIO    M "
                    + "INNER JOIN CONTA_VALORES   C ON (C.ID_CONTA_VALOR   = M.ID_CONTA_VALOR) "
                    + "INNER JOIN AGENCIA_VALORES A ON  C.ID_AGENCIA_VALOR = A.ID_AGENCIA_VALOR "
                    + "INNER JOIN SALDO_BANCO_COMPENSACAO(:idConta, :dataAnterior, :dataAnterior) "
                    + "                           S on S.ID_CONTA_VLR = C.ID_CONTA_VALOR "
                    + "INNER JOIN PESSOA          P ON (P.ID_PESSOA        = A.ID_PESSOA) "
                    + "WHERE "
                    + "M.ID_CONTA_VALOR     = :idConta AND (:imprimirInativas <> 0 OR c.ativo = :sim)";

            Query q = s.createSQLQuery(query);
            q.setShort("sim", (short) 1);
            q.setShort("imprimirInativas", imprimirInativas);
            q.setDate("dataAnterior", dataAnterior);
            q.setInteger("idConta", idConta);
            // No row counts as zero, and uniqueResult throws if the account yields more than one
            // distinct balance. Example: balances 100.00 and -20.50 plus a third account filtered
            // out as inactive give saldoTotal 79.50.
            BigDecimal valorSaldo = (q.uniqueResult() != null) ? (BigDecimal) q.uniqueResult() : new BigDecimal(0);

            saldoTotal = saldoTotal.add(valorSaldo);
        }
        // These movement rows are appended after the account id rows in the same list, so the list
        // passed to the report mixes both row shapes.
        result.addAll(getMovimentoCreditoDebitoAgrupadoCompensacao(contasValores, dataInicial, dataFinal));
    }

    /**
     * Returns every movement of the listed accounts whose clearing date lies from dataInicial to
     * dataFinal, both ends included by BETWEEN. Rows are sorted by clearing date and, within one
     * date, by deb_cred descending. No observation lookup is done here.
     */
    private static List getMovimentoCreditoDebitoAgrupadoCompensacao(String contaValores, Date dataInicial, Date dataFinal) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "SELECT "
                + "    m.id_movimento_bancario, "
                + "    M.data_COMPENSACAO, "
                + "    M.valor, "
                + "    M.deb_cred, "
                + "    M.historico "
                + "FROM "
                + "movimento_bancario M "
                + "WHERE "
                + "M.DATA_COMPENSACAO BETWEEN :dataInicial AND :dataFinal "
                + "and   "
                + "m.id_conta_valor         IN (:contaValores) "
                + "order by "
                + "    M.data_COMPENSACAO asc, "
                + "    M.deb_cred desc";

        Query q = s.createSQLQuery(query);
        q.setParameterList("contaValores", getIdsContasValores(contaValores));
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return q.list();
    }

    /**
     * Posting-date twin of the previous method. It filters and sorts by DATA_LANCAMENTO but
     * returns that column under the alias data_COMPENSACAO, so its rows carry the same date key as
     * the clearing-date rows.
     */
    private static List getMovimentoCreditoDebitoAgrupadoEmissao(String contaValores, Date dataInicial, Date dataFinal) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "SELECT "
                + "    m.id_movimento_bancario, "
                + "    M.DATA_LANCAMENTO as data_COMPENSACAO, "
                + "    M.valor, "
                + "    M.deb_cred, "
                + "    M.historico "
                + "FROM "
                + "movimento_bancario M "
                + "WHERE "
                + "M.DATA_LANCAMENTO BETWEEN :dataInicial AND :dataFinal "
                + "and   "
                + "m.id_conta_valor         IN (:contaValores) "
                + "order by "
                + "    M.DATA_LANCAMENTO asc, "
                + "    M.deb_cred desc";

        Query q = s.createSQLQuery(query);
        q.setParameterList("contaValores", getIdsContasValores(contaValores));
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return q.list();
    }

    /**
     * Returns the movements of one account whose clearing date falls in the range, ordered like
     * the aggregated query. When exibirObservacao is 1, each movement row also gets
     * LIST_OBSERVACAO_TITULO.
     */
    private static List getMovimentoCreditoDebitoNaoAgrupadoCompensacao(Integer idConta, Date dataInicial, Date dataFinal, Short exibirObservacao) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "SELECT "
                + "    m.id_movimento_bancario, "
                + "    M.data_COMPENSACAO, "
                + "    M.valor, "
                + "    M.deb_cred, "
                + "    M.historico "
                + "FROM "
                + "movimento_bancario M "
                + "WHERE "
                + "M.DATA_COMPENSACAO BETWEEN :dataInicial AND :dataFinal "
                + "and   "
                + "m.id_conta_valor         = :idContaValor "
                + "order by "
                + "    M.data_COMPENSACAO asc, "
                + "    M.deb_cred desc";

        Query q = s.createSQLQuery(query);
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        q.setInteger("idContaValor", idConta);
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);

        List aux = q.list();

        // The key ID_MOVIMENTO_BANCARIO is read in upper case although the query writes the column
        // in lower case, so this depends on the database returning upper-case labels. Each
        // movement row costs one extra query.
        if ((aux != null) && (!aux.isEmpty()) && (exibirObservacao == 1)) {
            for (Object o : aux) {
                HashMap h = (HashMap) o;
                Integer idMovimento = ((Number) h.get("ID_MOVIMENTO_BANCARIO")).intValue();
                h.put("LIST_OBSERVACAO_TITULO", getExibirObservacaoTitulosNaoAgrupado(idMovimento));
            }
        }

        return aux;
    }

    /**
     * Returns the titles settled through the payment-form group that the movement points to, with
     * their observation text. The joins run from the movement to grupo_de_baixa_formas,
     * baixa_titulo and titulo, all inner, so a movement without a group or without settled titles
     * gives an empty list.
     */
    private static List getExibirObservacaoTitulosNaoAgrupado(Integer idMovimento) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "SELECT "
                + "t.id_titulo AS ID_TITULO, "
                + "t.observacao AS OBSERVACAO "
                + "FROM baixa_titulo b "
                + "inner join grupo_de_baixa_formas gbf on (gbf.id_grupo_de_baixa_formas = b.id_grupo_baixa_formas) "
                + "INNER JOIN grupo_de_baixa g ON g.id_grupo_de_baixa = gbf.id_grupo_de_baixa "
                + "INNER JOIN movimento_bancario m ON m.id_grupo_baixa_formas = gbf.id_grupo_de_baixa_formas "
                + "INNER JOIN titulo t ON t.id_titulo = b.id_titulo "
                + "WHERE m.id_movimento_bancario = :idMovimento";

        Query q = s.createSQLQuery(query);
        q.setInteger("idMovimento", idMovimento);
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return q.list();
    }

    /**
     * Returns cheques of the listed accounts issued on or before dataFinal that either have no
     * compensation row or were compensated after dataFinal, that is, cheques still outstanding at
     * the end of the range. The LEFT JOIN keeps cheques with no compensation row, whose
     * DATA_COMPENSACAO comes back null.
     */
    private static List getImprimirChequesTransito(String contasValores, Date dataFinal) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "SELECT "
                + "C.ID_CONTA_VALOR, "
                + "    P.NOME, "
                + "    C.NUMERO, "
                + "    C.DATA_EMISSAO, "
                + "    C.FAVORECIDO, "
                + "    C.VALOR, "
                + "    CV.DESCRICAO "
                + "     "
                + "FROM CHEQUE               C JOIN CONTA_VALORES            CV ON CV.ID_CONTA_VALOR   = C.ID_CONTA_VALOR "
                + "JOIN AGENCIA_VALORES          AV ON AV.ID_AGENCIA_VALOR = CV.ID_AGENCIA_VALOR JOIN PESSOA "
                + "                   P ON P.ID_PESSOA         = AV.ID_PESSOA LEFT JOIN COMPENSACAO_CHEQUES CC ON CC.ID_CHEQUE "
                + "       = C.ID_CHEQUE WHERE C.ID_CONTA_VALOR IN (:contasValores) AND C.DATA_EMISSAO  <= :dataFinal "
                + "AND (CC.DATA_COMPENSACAO IS NULL OR CC.DATA_COMPENSACAO > :dataFinal) AND C.DATA_EMISSAO  <= :dataFinal "
                + "AND (CC.DATA_COMPENSACAO IS NULL OR CC.DATA_COMPENSACAO > :dataFinal)";

        Query q = s.createSQLQuery(query);
        q.setParameterList("contasValores", getIdsContasValores(contasValores));
        q.setDate("dataFinal", dataFinal);
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return q.list();
    }

    /**
     * Posting-date counterpart of getMovimentoContasNaoAgrupadasCompensacao. The header layout and
     * nesting are the same, but the balance comes from SALDO_BANCO_EMISSAO and movements are
     * chosen by DATA_LANCAMENTO.
     */
    private static void getMovimentoContasNaoAgrupadasEmissao(
            Date dataAnterior, Date dataInicial, Date dataFinal, Short imprimirInativas, List result, Short exibirObservacao) {
        Session s = CoreBdUtil.getInstance().getSession();
        for (Object o : result) {
            HashMap h = (HashMap) o;
            Integer idConta = ((Number) h.get("ID_CONTA_VALOR")).intValue();
            // Because every join is inner, an account with no balance row from SALDO_BANCO_EMISSAO
            // is left without LIST_VALOR_SALDO.
            String query = "SELECT DISTINCT "
                    + "M.ID_CONTA_VALOR, "
                    + "    P.NOME, "
                    + "    s.VALOR_SALDO, "
                    + "    s.DATA_SALDO, "
                    + "    c.NR_CONTA, "
                    + "    c.DV_CONTA, "
                    + "    A.NR_AGENCIA, "
                    + "    C.DESCRICAO "
                    + "FROM "
                    + "MOVIMENTO_BANCARIO    M "
                    + "INNER JOIN CONTA_VALORES   C ON (C.ID_CONTA_VALOR   = M.ID_CONTA_VALOR) "
                    + "INNER JOIN AGENCIA_VALORES A ON  C.ID_AGENCIA_VALOR = A.ID_AGENCIA_VALOR "
                    + "INNER JOIN SALDO_BANCO_EMISSAO(:idConta, :dataAnterior, :dataAnterior) "
                    + "                           S on S.ID_CONTA_VLR = C.ID_CONTA_VALOR "
                    + "INNER JOIN PESSOA          P ON (P.ID_PESSOA        = A.ID_PESSOA) "
                    + "WHERE "
                    + "M.ID_CONTA_VALOR     = :idConta AND (:imprimirInativas <> 0 OR c.ativo = :sim)";

            Query q = s.createSQLQuery(query);
            q.setDate("dataAnterior", dataAnterior);
            q.setShort("imprimirInativas", imprimirInativas);
            q.setShort("sim", (short) 1);
            q.setInteger("idConta", idConta);
            q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
            List aux = q.list();
            // Each header row gets its own movement list before the header list is stored on the
            // account row.
            if ((aux != null) && (!aux.isEmpty())) {
                for (Object ob : aux) {
                    HashMap h1 = (HashMap) ob;
                    Integer idContaValor = ((Number) h1.get("ID_CONTA_VALOR")).intValue();
                    h1.put("LIST_MOVIMENTOS", getMovimentoCreditoDebitoNaoAgrupadoEmissao(idContaValor, dataInicial, dataFinal, exibirObservacao));
                }
                h.put("LIST_VALOR_SALDO", aux);
            }

        }
    }

    /**
     * Posting-date counterpart of the aggregated clearing-date helper. It resets saldoTotal, adds
     * each account's SALDO_BANCO_EMISSAO balance, and appends the combined DATA_LANCAMENTO
     * movements to result.
     */
    private static void getMovimentoContasAgrupadasEmissao(String contasValores, Date dataInicial, Date dataFinal, Date dataAnterior,
            Short imprimirInativas, List result) {
        Session s = CoreBdUtil.getInstance().getSession();
        saldoTotal = new BigDecimal(0);
        for (Object o : result) {
            HashMap h = (HashMap) o;
            Integer idConta = ((Number) h.get("ID_CONTA_VALOR")).intValue();
            String query = "SELECT DISTINCT "
                    + "    s.VALOR_SALDO "
                    + "FROM "
                    + "MOVIMENTO_BANCARIO    M "
                    + "INNER JOIN CONTA_VALORES   C ON (C.ID_CONTA_VALOR   = M.ID_CONTA_VALOR) "
                    + "INNER JOIN AGENCIA_VALORES A ON  C.ID_AGENCIA_VALOR = A.ID_AGENCIA_VALOR "
                    + "INNER JOIN SALDO_BANCO_EMISSAO(:idConta, :dataAnterior, :dataAnterior) "
                    + "                           S on S.ID_CONTA_VLR = C.ID_CONTA_VALOR "
                    + "INNER JOIN PESSOA          P ON (P.ID_PESSOA        = A.ID_PESSOA) "
                    + "WHERE "
                    + "M.ID_CONTA_VALOR     = :idConta AND (:imprimirInativas <> 0 OR c.ativo = :sim)";

            Query q = s.createSQLQuery(query);
            q.setShort("sim", (short) 1);
            q.setShort("imprimirInativas", imprimirInativas);
            q.setDate("dataAnterior", dataAnterior);
            q.setInteger("idConta", idConta);
            // A missing balance counts as zero, and more than one distinct balance for the account
            // makes uniqueResult throw.
            BigDecimal valorSaldo = (q.uniqueResult() != null) ? (BigDecimal) q.uniqueResult() : new BigDecimal(0);

            saldoTotal = saldoTotal.add(valorSaldo);
        }
        // Appended after the account rows, as in the clearing-date variant.
        result.addAll(getMovimentoCreditoDebitoAgrupadoEmissao(contasValores, dataInicial, dataFinal));
    }

    /**
     * Returns the movements of one account posted within the range, with DATA_LANCAMENTO returned
     * as data_COMPENSACAO, sorted by that date and then by deb_cred descending.
     */
    private static List getMovimentoCreditoDebitoNaoAgrupadoEmissao(Integer idContaValor, Date dataInicial, Date dataFinal, Short exibirObservacao) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "SELECT "
                + "    m.id_movimento_bancario, "
                + "    M.DATA_LANCAMENTO as data_COMPENSACAO, "
                + "    M.valor, "
                + "    M.deb_cred, "
                + "    M.historico "
                + "FROM "
                + "movimento_bancario M "
                + "WHERE "
                + "M.DATA_LANCAMENTO BETWEEN :dataInicial AND :dataFinal "
                + "and   "
                + "m.id_conta_valor         = :idContaValor "
                + "order by "
                + "    M.DATA_LANCAMENTO asc, "
                + "    M.deb_cred desc";

        Query q = s.createSQLQuery(query);
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        q.setInteger("idContaValor", idContaValor);
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        List aux = q.list();
        // Observations are fetched only when exibirObservacao is 1, with one query per movement
        // row.
        if ((aux != null) && (!aux.isEmpty()) && (exibirObservacao == 1)) {
            for (Object o : aux) {
                HashMap h = (HashMap) o;
                Integer idMovimento = ((Number) h.get("ID_MOVIMENTO_BANCARIO")).intValue();
                h.put("LIST_OBSERVACAO_TITULO", getExibirObservacaoTitulosNaoAgrupado(idMovimento));
            }
        }
        return aux;
    }

}
