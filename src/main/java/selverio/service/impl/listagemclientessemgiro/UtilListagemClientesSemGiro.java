/*
 * Builds the report of clients without turnover in three stages. First, one HQL query over
 * NotaFiscalPropria selects clients that have notes with the bound status but none inside the
 * no-turnover period, and adds a note count and a summed total. That query is narrowed by the
 * optional client, representative, company, state and city filters. Next, a second query fetches
 * each row's most recent note, optionally limited to the purchase period, and rows without one are
 * dropped. Finally, the filters are copied into the report parameter map, report options are
 * applied through another service, and LISTAGEM_CLIENTES_SEM_GIRO.jasper is filled from the rows.
 */
package selverio.service.impl.listagemclientessemgiro;

import com.touchcomp.basementor.model.vo.Cidade;
import com.touchcomp.basementor.model.vo.Nodo;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.utilities.CoreUtilityFactory;

import net.sf.jasperreports.engine.JasperPrint;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

class UtilListagemClientesSemGiro {

    /**
     * The list built by the query step goes straight to the report step, which also receives every
     * filter so it can print them.
     */
    @SuppressWarnings("unchecked")
    JasperPrint gerarListagemClientesSemGiro(Date dataPeriodoSemGiroInicial, Date dataPeriodoSemGiroFinal, Short filtrarDataPeriodoCompras, Date dataPeriodoComprasInicial, Date dataPeriodoComprasFinal, Short filtrarCliente, Long clienteInicial, Long clienteFinal, Short filtrarRepresentante, Long representanteInicial, Long representanteFinal, Short filtrarEmpresa, Long empresaInicial, Long empresaFinal, Short filtrarUnidadeFederativa, UnidadeFederativa unidadeFederativa, Short filtrarCidade, Cidade cidade, Short exibirEndereco, String fecho, Nodo nodo, HashMap parametros) throws ExceptionService {

        List<HashMap> dados = pesquisarClientesSemGiro(dataPeriodoSemGiroInicial, dataPeriodoSemGiroFinal, filtrarDataPeriodoCompras, dataPeriodoComprasInicial, dataPeriodoComprasFinal, filtrarCliente, clienteInicial, clienteFinal, filtrarRepresentante, representanteInicial, representanteFinal, filtrarEmpresa, empresaInicial, empresaFinal, filtrarUnidadeFederativa, unidadeFederativa, filtrarCidade, cidade);
        return gerarJasperPrintClientesSemGiro(dataPeriodoSemGiroInicial, dataPeriodoSemGiroFinal, filtrarDataPeriodoCompras, dataPeriodoComprasInicial, dataPeriodoComprasFinal, filtrarCliente, clienteInicial, clienteFinal, filtrarRepresentante, representanteInicial, representanteFinal, filtrarEmpresa, empresaInicial, empresaFinal, filtrarUnidadeFederativa, unidadeFederativa, filtrarCidade, cidade, exibirEndereco, fecho, nodo, parametros, dados);
    }

    @SuppressWarnings("unchecked")
    private List<HashMap> pesquisarClientesSemGiro(Date dataPeriodoSemGiroInicial, Date dataPeriodoSemGiroFinal, Short filtrarDataPeriodoCompras, Date dataPeriodoComprasInicial, Date dataPeriodoComprasFinal, Short filtrarCliente, Long clienteInicial, Long clienteFinal, Short filtrarRepresentante, Long representanteInicial, Long representanteFinal, Short filtrarEmpresa, Long empresaInicial, Long empresaFinal, Short filtrarUnidadeFederativa, UnidadeFederativa unidadeFederativa, Short filtrarCidade, Cidade cidade) {

        Session s = CoreBdUtil.getInstance().getSession();
        // Each optional range is written as (:flag <> 1 OR field BETWEEN :from AND :to). With flag
        // 0 the left side is true and the range is ignored; with flag 1, from 10 and to 20, only
        // ids 10 to 20 pass. NOT EXISTS drops a client when any of its notes with the same status
        // falls in the no-turnover period, and the company range applies there too. COUNT and SUM
        // cover all of the client's notes that pass the outer conditions, not only those in the
        // purchase period.
        String hql = "SELECT DISTINCT n.unidadeFatCliente.cliente.identificador                           AS ID_CLIENTE, "
                + "                n.unidadeFatCliente.cliente.pessoa.nome                             AS CLIENTE, "
                + "                n.unidadeFatCliente.cliente.pessoa.complemento.fone1                AS FONE_CLIENTE, "
                + "                n.unidadeFatCliente.cliente.faturamento.representante.identificador AS ID_REPRESENTANTE, "
                + "                n.unidadeFatCliente.cliente.faturamento.representante.pessoa.nome   AS REPRESENTANTE, "
                + "                n.unidadeFatCliente.endereco.logradouro                             AS LOGRADOURO, "
                + "                n.unidadeFatCliente.endereco.numero                                 AS NUMERO_ENDERECO, "
                + "                n.unidadeFatCliente.endereco.bairro                                 AS BAIRRO, "
                + "                n.unidadeFatCliente.endereco.cep                                    AS CEP, "
                + "                n.unidadeFatCliente.endereco.cidade.descricao                       AS CIDADE, "
                + "                n.unidadeFatCliente.endereco.cidade.uf.sigla                        AS UF, "
                + "                COUNT(*)                                                            AS CONT_NOTA, "
                + "                SUM(n.valoresNfPropria.valorTotal)                                  AS VALOR_TOTAL_COMPRAS "
                + "FROM                  NotaFiscalPropria n "
                + "WHERE   NOT EXISTS (SELECT DISTINCT p.unidadeFatCliente.cliente.identificador "
                + "                                    FROM                  NotaFiscalPropria p "
                + "                                    WHERE   CAST(p.dataEmissaoNota AS date)                                                                         "
                + "                                                                                          BETWEEN :dataPeriodoSemGiroInicial AND :dataPeriodoSemGiroFinal AND   "
                + "                                            (:filtrarEmpresa            <> 1 OR p.empresa.identificador                                             "
                + "                                                                                                BETWEEN :empresaInicial            AND :empresaFinal) AND     "
                + "                                             p.unidadeFatCliente.cliente.identificador = n.unidadeFatCliente.cliente.identificador AND           "
                + "                                        p.status = :status ) AND   "
                + "           (:filtrarCliente            <> 1 OR n.unidadeFatCliente.cliente.identificador                           "
                + "                                                                       BETWEEN :clienteInicial            AND :clienteFinal) AND   "
                + "           (:filtrarRepresentante      <> 1 OR n.unidadeFatCliente.cliente.faturamento.representante.identificador "
                + "                                                                       BETWEEN :representanteInicial      AND :representanteFinal) AND   "
                + "           (:filtrarEmpresa            <> 1 OR n.empresa.identificador                                             "
                + "                                                                       BETWEEN :empresaInicial            AND :empresaFinal) AND   "
                + "           n.status = :status"
                + "";
        // State and city conditions are appended only when their flag is 1, and their entities are
        // bound below under the same test, so the query text and the bound names stay in step.
        if (filtrarUnidadeFederativa == 1) {
            hql += " AND n.unidadeFatCliente.endereco.cidade.uf = :unidadeFederativa";
        }
        if (filtrarCidade == 1) {
            hql += " AND n.unidadeFatCliente.endereco.cidade = :cidade";
        }
        //GROUP BY
        hql += " GROUP BY n.unidadeFatCliente.cliente.identificador, "
                + "     n.unidadeFatCliente.cliente.pessoa.nome, "
                + "     n.unidadeFatCliente.cliente.pessoa.complemento.fone1, "
                + "     n.unidadeFatCliente.cliente.faturamento.representante.identificador, "
                + "     n.unidadeFatCliente.cliente.faturamento.representante.pessoa.nome, "
                + "     n.unidadeFatCliente.endereco.logradouro, "
                + "     n.unidadeFatCliente.endereco.numero, "
                + "     n.unidadeFatCliente.endereco.bairro, "
                + "     n.unidadeFatCliente.endereco.cep, "
                + "     n.unidadeFatCliente.endereco.cidade.descricao, "
                + "     n.unidadeFatCliente.endereco.cidade.uf.sigla";

        // Because the GROUP BY includes the address columns, a client whose notes use different
        // billing addresses yields one row per address, each with its own count and total.
        Query q = s.createQuery(hql);
        q.setDate("dataPeriodoSemGiroInicial", dataPeriodoSemGiroInicial);
        q.setDate("dataPeriodoSemGiroFinal", dataPeriodoSemGiroFinal);
        // setShort and setLong take primitives, so every flag and range bound is unboxed here and
        // must be non-null even when its filter is off.
        q.setShort("filtrarCliente", filtrarCliente);
        q.setLong("clienteInicial", clienteInicial);
        q.setLong("clienteFinal", clienteFinal);
        q.setShort("filtrarRepresentante", filtrarRepresentante);
        q.setLong("representanteInicial", representanteInicial);
        q.setLong("representanteFinal", representanteFinal);
        q.setShort("filtrarEmpresa", filtrarEmpresa);
        q.setLong("empresaInicial", empresaInicial);
        q.setLong("empresaFinal", empresaFinal);
        if (filtrarUnidadeFederativa == 1) {
            q.setEntity("unidadeFederativa", unidadeFederativa);
        }
        if (filtrarCidade == 1) {
            q.setEntity("cidade", cidade);
        }
        // The single status binding, value 100, serves both the outer query and the NOT EXISTS
        // subquery.
        q.setShort("status", (short) 100);
        // Each row becomes a map keyed by the AS aliases, such as ID_CLIENTE or
        // VALOR_TOTAL_COMPRAS, which pesquisarUltimaNota and the report step read by name.
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        // The raw result list is handed on and trimmed in place, so the returned list is the same
        // object minus the dropped rows.
        return pesquisarNota((List<HashMap>) q.list(), filtrarDataPeriodoCompras, dataPeriodoComprasInicial, dataPeriodoComprasFinal);
    }

    // Completa cada cliente com a ultima nota e remove os que nao tem nota no periodo de compras
    private List<HashMap> pesquisarNota(List<HashMap> list, Short filtrarDataPeriodoCompras, Date dataPeriodoComprasInicial, Date dataPeriodoComprasFinal) {
        // Rows to drop are gathered first and removed after the loop, because removing from list
        // while the for-each iterates over it would break that iteration.
        List aux = new ArrayList();
        for (HashMap h : list) {
            pesquisarUltimaNota(h, filtrarDataPeriodoCompras, dataPeriodoComprasInicial, dataPeriodoComprasFinal);
            // The row is dropped only when the latest-note lookup wrote no NUMERO_NOTA into it.
            if (h.get("NUMERO_NOTA") == null) {
                aux.add(h);
            }
        }
        if (!aux.isEmpty()) {
            list.removeAll(aux);
        }
        return list;
    }

    /**
     * Adds the client's latest note to the row h in place. When no note matches, h is left without
     * NUMERO_NOTA, and pesquisarNota uses that to drop the row.
     */
    @SuppressWarnings("unchecked")
    private void pesquisarUltimaNota(HashMap h, Short filtrarDataPeriodoCompras, Date dataPeriodoComprasInicial, Date dataPeriodoComprasFinal) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Ordering by emission date and then note number, both descending, puts the newest note
        // first, with the higher number winning on the same date. The purchase-period range uses
        // the same flag pattern as the main query, so with flag 0 any note of the client with the
        // status qualifies.
        Query q = s.createQuery("SELECT n.numeroNota                  AS NUMERO_NOTA, "
                + "                n.serie                       AS SERIE, "
                + "                n.dataEmissaoNota             AS DATA_EMISSAO, "
                + "                n.valoresNfPropria.valorTotal AS VALOR_TOTAL "
                + "FROM     NotaFiscalPropria n                                         "
                + "WHERE    (:filtrarDataPeriodoCompras <> 1 OR CAST(n.dataEmissaoNota AS date) BETWEEN :dataPeriodoComprasInicial AND :dataPeriodoComprasFinal) AND "
                + "         n.unidadeFatCliente.cliente.identificador = :cliente AND     "
                + "         n.status = :status "
                + "ORDER BY n.dataEmissaoNota DESCENDING,         "
                + "         n.numeroNota      DESCENDING");

        q.setShort("filtrarDataPeriodoCompras", filtrarDataPeriodoCompras);
        q.setDate("dataPeriodoComprasInicial", dataPeriodoComprasInicial);
        q.setDate("dataPeriodoComprasFinal", dataPeriodoComprasFinal);

        // ID_CLIENTE comes from the main query's alias. It is cast to Long and unboxed by setLong.
        q.setLong("cliente", (Long) h.get("ID_CLIENTE"));
        q.setShort("status", (short) 100);
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        // Only the first row, the most recent note, is kept. An empty result leaves m null and h
        // unchanged.
        HashMap m = (q.list() != null && !q.list().isEmpty()) ? (HashMap) q.list().get(0) : null;
        if (m != null) {
            h.put("NUMERO_NOTA", m.get("NUMERO_NOTA"));
            h.put("SERIE", m.get("SERIE"));
            h.put("DATA_EMISSAO", m.get("DATA_EMISSAO"));
            h.put("VALOR_TOTAL", m.get("VALOR_TOTAL"));
        }
    }

    /**
     * The parametros map received from the caller is written to directly, not copied, and then
     * passed to both report services.
     */
    @SuppressWarnings("unchecked")
    private JasperPrint gerarJasperPrintClientesSemGiro(Date dataPeriodoSemGiroInicial, Date dataPeriodoSemGiroFinal, Short filtrarDataPeriodoCompras, Date dataPeriodoComprasInicial, Date dataPeriodoComprasFinal, Short filtrarCliente, Long clienteInicial, Long clienteFinal, Short filtrarRepresentante, Long representanteInicial, Long representanteFinal, Short filtrarEmpresa, Long empresaInicial, Long empresaFinal, Short filtrarUnidadeFederativa, UnidadeFederativa unidadeFederativa, Short filtrarCidade, Cidade cidade, Short exibirEndereco, String fecho, Nodo nodo, HashMap parametros, List<HashMap> dados) throws ExceptionService {

        // Each filter value is stored under the same key the service read it from, so the report
        // can show the selection that produced it.
        parametros.put("DATA_PERIODO_SEM_GIRO_INICIAL", dataPeriodoSemGiroInicial);
        parametros.put("DATA_PERIODO_SEM_GIRO_FINAL", dataPeriodoSemGiroFinal);
        parametros.put("FILTRAR_DATA_PERIODO_COMPRAS", filtrarDataPeriodoCompras);
        parametros.put("DATA_PERIODO_COMPRAS_INICIAL", dataPeriodoComprasInicial);
        parametros.put("DATA_PERIODO_COMPRAS_FINAL", dataPeriodoComprasFinal);
        parametros.put("FILTRAR_CLIENTE", filtrarCliente);
        parametros.put("CLIENTE_INICIAL", clienteInicial);
        parametros.put("CLIENTE_FINAL", clienteFinal);
        parametros.put("FILTRAR_REPRESENTANTE", filtrarRepresentante);
        parametros.put("REPRESENTANTE_INICIAL", representanteInicial);
        parametros.put("REPRESENTANTE_FINAL", representanteFinal);
        parametros.put("FILTRAR_EMPRESA", filtrarEmpresa);
        parametros.put("EMPRESA_INICIAL", empresaInicial);
        parametros.put("EMPRESA_FINAL", empresaFinal);
        parametros.put("EXIBIR_ENDERECO", exibirEndereco);
        parametros.put("FILTRAR_UNIDADE_FEDERATIVA", filtrarUnidadeFederativa);
        // Only the state's sigla and the city's descricao reach the report, not the entities. They
        // are read only when the flag is 1, so the entity must be non-null in that case.
        if (filtrarUnidadeFederativa == 1) {
            parametros.put("UNIDADE_FEDERATIVA", unidadeFederativa.getSigla());
        }
        parametros.put("FILTRAR_CIDADE", filtrarCidade);
        if (filtrarCidade == 1) {
            parametros.put("CIDADE", cidade.getDescricao());
        }
        parametros.put("FECHO", fecho);

        // Report options for this node are applied with isPaisagem true to the same parametros
        // object, so any entries that service sets reach the report fill below.
        CoreServiceFactory.getServiceOpcoesRelatorio().execute(CoreRequestContext.newInstance().setAttribute("params", parametros).setAttribute("isPaisagem", true).setAttribute("nodo", nodo), "setarParametrosRelatorio");
        // The template is resolved under the configured reports directory as
        // vendas/relatorios/listagemclientessemgiro/LISTAGEM_CLIENTES_SEM_GIRO.jasper, joined with
        // the platform's file separator.
        String path = CoreUtilityFactory.getUtilityJasperReports().getPathReports()
                + File.separator + "vendas" + File.separator + "relatorios"
                + File.separator + "listagemclientessemgiro"
                + File.separator + "LISTAGEM_CLIENTES_SEM_GIRO.jasper";

        // A fresh context carries the template path, the parameters and the rows used as data
        // source. The report service fills the template from them and returns the JasperPrint.
        CoreRequestContext r = new CoreRequestContext();
        r.setAttribute("path", path);
        r.setAttribute("parametros", parametros);
        r.setAttribute("dados", dados);
        return (JasperPrint) CoreServiceFactory.getCoreReportService().execute(r, "getJasperPrintDataSource");
    }

}
