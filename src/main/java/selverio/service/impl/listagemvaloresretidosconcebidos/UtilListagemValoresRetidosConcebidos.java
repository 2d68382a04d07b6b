/*
 * Builds a Jasper listing of retained and granted amounts from title settlements. An HQL query is
 * assembled from the enabled filters, each settlement is expanded into one row per enabled amount
 * kind with a positive total, and the rows plus report parameters go to the report service, which
 * fills the compiled report.
 */
package selverio.service.impl.listagemvaloresretidosconcebidos;

import com.touchcomp.basementor.model.vo.BaixaTitulo;
import com.touchcomp.basementor.model.vo.Nodo;

import java.io.File;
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

/**
 * Lists, per settled title, the retained and granted values of each kind whose flag is 1. A filter
 * applies when its flag is 1; tipoTitulo is the title's pagRec (null lists both); dataSeraImpresso 1
 * prints the due date instead of the settlement date; ordenacao 1 orders by person instead of date.
 */
class UtilListagemValoresRetidosConcebidos {

    JasperPrint gerarListagemValoresRetidosConcebidos(Short filtrarDataLiquidacao, Date dataLiquidacaoInicial, Date dataLiquidacaoFinal,
            Short filtrarPessoa, Long pessoaInicial, Long pessoaFinal, Short filtrarEmpresa, Long empresaInicial, Long empresaFinal,
            Short tipoTitulo, Short dataSeraImpresso, Short valoresContribuicaoSocial, Short valoresDescontos,
            Short valoresDespBancariasPagas, Short valoresDespBancariasRecebidas, Short valoresAtMonetaria, Short valoresJuros,
            Short valoresPis, Short valoresCofins, Short valoresMulta, Short valoresAbatimentos, Short valoresDespesaCartorio,
            Short valorIr, Short ordenacao, String fecho, Nodo nodo, HashMap parametros) throws ExceptionService {
        // The always-true 1 = 1 lets every optional filter be appended with a leading and. Person
        // is a left join so titles without a person stay listed, unless the person filter is on.
        String hql = "select b from BaixaTitulo b inner join b.titulo t inner join b.grupoDeBaixaFormas f inner join f.grupoDeBaixa g left join t.pessoa p where 1 = 1";
        if (sim(filtrarDataLiquidacao)) {
            hql += " and g.dataLiquidacao between :dataInicial and :dataFinal";
        }
        if (sim(filtrarPessoa)) {
            hql += " and p.identificador between :pessoaInicial and :pessoaFinal";
        }
        if (sim(filtrarEmpresa)) {
            hql += " and t.empresa.identificador between :empresaInicial and :empresaFinal";
        }
        if (tipoTitulo != null) {
            hql += " and t.pagRec = :tipoTitulo";
        }
        // ordenacao 1 sorts by person name then settlement date; any other value, null included,
        // gives the reverse order.
        hql += sim(ordenacao) ? " order by p.nome, g.dataLiquidacao" : " order by g.dataLiquidacao, p.nome";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        // Parameters are bound under exactly the same conditions that added them to the query
        // text; binding one the text lacks, or leaving one unbound, makes Hibernate fail.
        if (sim(filtrarDataLiquidacao)) {
            q.setDate("dataInicial", dataLiquidacaoInicial);
            q.setDate("dataFinal", dataLiquidacaoFinal);
        }
        if (sim(filtrarPessoa)) {
            q.setLong("pessoaInicial", pessoaInicial);
            q.setLong("pessoaFinal", pessoaFinal);
        }
        if (sim(filtrarEmpresa)) {
            q.setLong("empresaInicial", empresaInicial);
            q.setLong("empresaFinal", empresaFinal);
        }
        if (tipoTitulo != null) {
            q.setShort("tipoTitulo", tipoTitulo);
        }
        List<HashMap> dados = new ArrayList<>();
        for (Object o : q.list()) {
            BaixaTitulo b = (BaixaTitulo) o;
            // The chosen date is computed once and shared by all rows of this settlement.
            Date data = sim(dataSeraImpresso) ? b.getTitulo().getDataVencimento() : b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getDataLiquidacao();
            addValor(dados, b, data, valoresContribuicaoSocial, "Contribuicao Social", b.getVrContribSocial());
            addValor(dados, b, data, valoresDescontos, "Descontos", b.getVrDesconto());
            addValor(dados, b, data, valoresDespBancariasPagas, "Desp. Bancarias Pagas", b.getVrDespBancariaPaga());
            addValor(dados, b, data, valoresDespBancariasRecebidas, "Desp. Bancarias Recebidas", b.getVrDespBancariaRecebida());
            // Monetary correction and notary costs each add a paid and a received amount into one
            // row.
            addValor(dados, b, data, valoresAtMonetaria, "At. Monetaria", b.getVrAtualizacaoMonetariaPaga(), b.getVrAtualizacaoMonetariaRecebida());
            addValor(dados, b, data, valoresJuros, "Juros", b.getVrJuros());
            addValor(dados, b, data, valoresPis, "PIS", b.getVrPis());
            addValor(dados, b, data, valoresCofins, "COFINS", b.getVrConfins());
            addValor(dados, b, data, valoresMulta, "Multa", b.getVrMulta());
            addValor(dados, b, data, valoresAbatimentos, "Abatimentos", b.getVrAbatimento());
            addValor(dados, b, data, valoresDespesaCartorio, "Despesa Cartorio", b.getVrDespesaCartorioPaga(), b.getVrDespesaCartorioRecebida());
            addValor(dados, b, data, valorIr, "IR", b.getVrIR());
        }
        // A caller's map is filled in place; only a null one is replaced.
        if (parametros == null) {
            parametros = new HashMap();
        }
        parametros.put("FECHO", fecho);
        // The report options service receives this same map together with the node before the
        // report path and data are set.
        CoreServiceFactory.getServiceOpcoesRelatorio().execute(CoreRequestContext.newInstance().setAttribute("params", parametros).setAttribute("nodo", nodo), "setarParametrosRelatorio");
        String path = CoreReportUtil.getPathReports() + "financas" + File.separator + "gestaotitulos" + File.separator + "listagens"
                + File.separator + "listagemvaloresretidosconcebidos" + File.separator + "LISTAGEM_VALORES_RETIDOS_CONCEBIDOS.jasper";
        CoreRequestContext relatorio = CoreRequestContext.newInstance().setAttribute("path", path).setAttribute("parametros", parametros).setAttribute("dados", dados);
        return (JasperPrint) CoreServiceFactory.getCoreReportService().execute(relatorio, "getJasperPrintDataSource");
    }

    /**
     * True only for a non-null value equal to 1; null and every other value count as off.
     */
    private static boolean sim(Short opcao) {
        return opcao != null && opcao == 1;
    }

    /**
     * Adds one row for a settlement and amount kind. Null amounts count as zero before summing, so
     * paid 10.0 and received null give 10.0; the row is skipped when its option is off or the
     * total is zero or negative.
     */
    private static void addValor(List<HashMap> dados, BaixaTitulo b, Date data, Short opcao, String tipo, Double... valores) {
        double valor = 0.0;
        for (Double v : valores) {
            valor += v == null ? 0.0 : v;
        }
        if (!sim(opcao) || valor <= 0) {
            return;
        }
        HashMap h = new HashMap();
        h.put("DATA", data);
        h.put("ID_TITULO", b.getTitulo().getIdentificador());
        // A title without a person gives a row with a null name rather than failing.
        h.put("PESSOA", b.getTitulo().getPessoa() == null ? null : b.getTitulo().getPessoa().getNome());
        h.put("TIPO", tipo);
        h.put("VALOR", valor);
        dados.add(h);
    }
}
