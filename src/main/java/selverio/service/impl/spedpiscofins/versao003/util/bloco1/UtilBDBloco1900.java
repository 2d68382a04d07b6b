/*
 * Builds a Bloco1 with Reg1900 entries and the Reg500 accounts they reference, taken from the
 * company's own invoices (NotaFiscalPropria) and CT-e documents issued within a date range. For
 * each source, an aggregate HQL query sums book-line values per issuer CNPJ, status, series,
 * model, CFOP, PIS and COFINS incidence codes and account, and each group becomes a Reg1900. For
 * every such record, a second query counts how many distinct documents share all of its keys.
 * Separate distinct queries over the same book lines collect the referenced accounts. Every query
 * uses the session from CoreBdUtil and reads rows as maps keyed by the HQL aliases.
 */
package selverio.service.impl.spedpiscofins.versao003.util.bloco1;

import com.touchcomp.basementor.model.vo.Empresa;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.service.impl.spedpiscofins.versao003.model.Reg500;
import selverio.service.impl.spedpiscofins.versao003.model.bloco1.Bloco1;
import selverio.service.impl.spedpiscofins.versao003.model.bloco1.Reg1900;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

/**
 * Holds no fields, so instances are interchangeable; each method opens its own query on whatever
 * session CoreBdUtil currently returns.
 */
public class UtilBDBloco1900 {

    public UtilBDBloco1900() {
    }

    public Bloco1 getBloco1Reg1900(Date dataIn, Date dataFim, Empresa emp) {
        Bloco1 b = new Bloco1();

        // Invoice groups are added before CT-e groups, and each helper runs one count query per
        // group, so the number of queries grows with the number of distinct groups.
        b.getRegistros1900().addAll(getRegistros1900NotaPropria(dataIn, dataFim, emp));
        b.getRegistros1900().addAll(getRegistros1900Conhecimentos(dataIn, dataFim, emp));

        // Accounts are gathered by their own queries rather than from the Reg1900 list, so they
        // follow the same filters but are not limited to groups kept by the skip rule in
        // getRegistros1900NotaPropria.
        b.getPlanoContas().addAll(getPlanoContas1900NotaPropria(dataIn, dataFim, emp));
        b.getPlanoContas().addAll(getPlanoContas1900Conhecimentos(dataIn, dataFim, emp));
        return b;
    }

    /**
     * Groups revenue book lines flagged with entSaida and sim, leaving out lines whose PIS or
     * COFINS code equals the values bound as outrasSaidas or outrasEntradas. The status column
     * here is the book line's cancelado flag, a Short, which is turned into a two-character code
     * before it is stored.
     */
    private List<Reg1900> getRegistros1900NotaPropria(Date dataIn, Date dataFim, Empresa emp) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query =
                "select distinct "
                + "n.empresa.pessoa.complemento.cnpj as CNPJ_EMITENTE, "
                + "lv.cancelado as COD_SIT_DOCUMENTO, "
                + "n.serie as SERIE, "
                + "n.modeloDocFiscal.codigo as COD_MODELO_DOC_FISCAL, "
                + "sum(lv.valorTotal) as VALOR_TOTAL, "
                + "lv.cfop.codigo as COD_CFOP, "
                + "lv.incidenciaPis.codigo as COD_INCIDENCIA_PIS, "
                + "lv.incidenciaCofins.codigo as COD_INCIDENCIA_COFINS, "
                + "pc.codigo as PLANO_CONTA "
                + "from NotaFiscalPropria  n "
                + "inner join n.livrosFiscais lv "
                + "left join lv.planoConta pc "
                + "where "
                + "n.dataEmissaoNota between :dataIn and :dataFim "
                + "and n.empresa=:empresa and "
                + "lv.entradaSaidaNaturezaOp = :entSaida and "
                + "lv.cfop.cfopReceitaVenda  = :sim and "
                + "(lv.incidenciaPis.codigo <> :outrasSaidas and lv.incidenciaPis.codigo <> :outrasEntradas) and "
                + "(lv.incidenciaCofins.codigo <> :outrasSaidas and lv.incidenciaCofins.codigo <> :outrasEntradas) "
                + "group by  n.empresa.pessoa.complemento.cnpj, lv.cancelado, n.serie, n.modeloDocFiscal.codigo, "
                + "lv.cfop.codigo, lv.incidenciaPis.codigo, lv.incidenciaCofins.codigo, pc.codigo ";

        Query q = s.createQuery(query);
        q.setDate("dataIn", dataIn);
        q.setDate("dataFim", dataFim);
        q.setEntity("empresa", emp);
        q.setShort("entSaida", Short.valueOf("1"));
        q.setShort("sim", Short.valueOf("1"));
        q.setString("outrasSaidas", "49");
        q.setString("outrasEntradas", "98");

        // Turns each result row into a map keyed by the aliases after "as", which is why the loop
        // below reads values by names such as "VALOR_TOTAL".
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        List ret = q.list();
        List toRet = new ArrayList();

        for (Iterator it = ret.iterator(); it.hasNext();) {
            Object o = it.next();
            HashMap h = (HashMap) o;
            Double valorTotalReceita = (Double) h.get("VALOR_TOTAL");
            Short codSituacaoDocumento = (Short) h.get("COD_SIT_DOCUMENTO");
            // A group is dropped only when its sum is not positive and its cancel flag is not 1,
            // so cancelled groups stay even at zero. Example: sum 0.0 with flag 0 is skipped; sum
            // 0.0 with flag 1 is kept with status "02"; sum 150.0 with flag 0 is kept with "00". A
            // null sum or flag fails on unboxing or on equals.
            if (!(valorTotalReceita > 0) && !codSituacaoDocumento.equals(Short.valueOf("1"))) {
                continue;
            }
            Reg1900 r = new Reg1900();
            r.setCnpj((String) h.get("CNPJ_EMITENTE"));
            r.setModDocFiscal((String) h.get("COD_MODELO_DOC_FISCAL"));
            r.setSerie((String) h.get("SERIE"));
            // The count query later compares this converted code with n.situacaoDocumento.codigo,
            // so the document count matches on the document's status rather than on the book
            // line's cancel flag.
            r.setCodSituacaoDocumento(getSituacaoDocumentoRegistro1900(codSituacaoDocumento));
            r.setValorTotalReceita((Double) h.get("VALOR_TOTAL"));
            r.setCfop((String) h.get("COD_CFOP"));
            r.setCodIncidenciaPis((String) h.get("COD_INCIDENCIA_PIS"));
            r.setCodIncidenciaCofins((String) h.get("COD_INCIDENCIA_COFINS"));
            // Runs after the setters above because the count query is filtered by this record's
            // status code, series, model, CFOP, both incidence codes and account.
            r.setContaAnalitica((String) h.get("PLANO_CONTA"));
            // Passing the entity name and its date property lets one counting method serve both
            // invoices and CT-e.
            r.setQuantidadeDoc(getQteDocumentosRegistros1900(r, dataIn, dataFim, emp, "NotaFiscalPropria", "dataEmissaoNota"));
            toRet.add(r);
        }
        return toRet;
    }

    /**
     * Same grouping for CT-e, with three differences: the status comes directly from
     * n.situacaoDocumento.codigo as a String, there is no PIS/COFINS code exclusion, and no group
     * is skipped for a zero total.
     */
    private List<Reg1900> getRegistros1900Conhecimentos(Date dataIn, Date dataFim, Empresa emp) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query =
                "select distinct "
                + "n.empresa.pessoa.complemento.cnpj as CNPJ_EMITENTE, "
                + "n.situacaoDocumento.codigo as COD_SIT_DOCUMENTO, "
                + "n.serie as SERIE, "
                + "n.modeloDocFiscal.codigo as COD_MODELO_DOC_FISCAL, "
                + "sum(lv.valorTotal) as VALOR_TOTAL, "
                + "lv.cfop.codigo as COD_CFOP, "
                + "lv.incidenciaPis.codigo as COD_INCIDENCIA_PIS, "
                + "lv.incidenciaCofins.codigo as COD_INCIDENCIA_COFINS, "
                + "pc.codigo as PLANO_CONTA "
                + "from Cte  n "
                + "inner join n.livrosFiscais lv "
                + "left join lv.planoConta pc "
                + "where "
                + "n.dataEmissao between :dataIn and :dataFim "
                + "and n.empresa=:empresa and lv.entradaSaidaNaturezaOp = :entSaida and lv.cfop.cfopReceitaVenda = :sim "
                + "group by  n.empresa.pessoa.complemento.cnpj, n.situacaoDocumento.codigo, n.serie, n.modeloDocFiscal.codigo, "
                + "lv.cfop.codigo, lv.incidenciaPis.codigo, lv.incidenciaCofins.codigo, pc.codigo";

        Query q = s.createQuery(query);
        q.setDate("dataIn", dataIn);
        q.setDate("dataFim", dataFim);
        q.setEntity("empresa", emp);
        q.setShort("entSaida", Short.valueOf("1"));
        q.setShort("sim", Short.valueOf("1"));

        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        List ret = q.list();
        List toRet = new ArrayList();

        for (Iterator it = ret.iterator(); it.hasNext();) {
            Object o = it.next();
            HashMap h = (HashMap) o;
            Reg1900 r = new Reg1900();
            r.setCnpj((String) h.get("CNPJ_EMITENTE"));
            r.setModDocFiscal((String) h.get("COD_MODELO_DOC_FISCAL"));
            r.setSerie((String) h.get("SERIE"));
            r.setCodSituacaoDocumento((String) h.get("COD_SIT_DOCUMENTO"));
            r.setValorTotalReceita((Double) h.get("VALOR_TOTAL"));
            r.setCfop((String) h.get("COD_CFOP"));
            r.setCodIncidenciaPis((String) h.get("COD_INCIDENCIA_PIS"));
            r.setCodIncidenciaCofins((String) h.get("COD_INCIDENCIA_COFINS"));
            r.setContaAnalitica((String) h.get("PLANO_CONTA"));
            // CT-e uses the property dataEmissao where invoices use dataEmissaoNota, so the right
            // name must be passed for the HQL to resolve.
            r.setQuantidadeDoc(getQteDocumentosRegistros1900(r, dataIn, dataFim, emp, "Cte", "dataEmissao"));
            toRet.add(r);
        }
        return toRet;
    }

    /**
     * Counts the documents (invoices or CT-e) of the period with a book line that matches every
     * key of the given record.
     */
    private Integer getQteDocumentosRegistros1900(Reg1900 r, Date dataIn, Date dataFim, Empresa emp, String documento, String dataEmissao) {
        // The entity and property names are concatenated into the HQL, so they must be mapped
        // names; the callers here pass only fixed literals. For a record without an account, the
        // query tests "lv.planoConta is null", because an equality test against a null parameter
        // would match no rows.
        Session s = CoreBdUtil.getInstance().getSession();
        String query =
                "select count(distinct n.identificador) as QTDE "
                + "from " + documento + "  n "
                + "inner join n.livrosFiscais lv "
                + "where "
                + "n." + dataEmissao + " between :dataIn and :dataFim "
                + "and n.empresa=:empresa and "
                + "n.situacaoDocumento.codigo = :codSitDoc and "
                + "n.serie = :serie and "
                + "n.modeloDocFiscal.codigo = :codModDocFiscal and "
                + "lv.cfop.codigo = :codCfop and "
                + "lv.incidenciaPis.codigo = :codIncidenciaPis and "
                + "lv.incidenciaCofins.codigo = :codIncidenciaCofins and "
                + "lv.cfop.cfopReceitaVenda = :sim and "
                + (r.getContaAnalitica() != null ? "lv.planoConta.codigo = :codConta" : "lv.planoConta is null");

        Query q = s.createQuery(query);
        q.setDate("dataIn", dataIn);
        q.setDate("dataFim", dataFim);
        q.setEntity("empresa", emp);
        // Every bound value comes from the record, so its setters must have run first; a null
        // series or model here would match no rows, since these tests use equality.
        q.setString("codSitDoc", r.getCodSituacaoDocumento());
        q.setString("codIncidenciaPis", r.getCodIncidenciaPis());
        q.setString("codIncidenciaCofins", r.getCodIncidenciaCofins());
        q.setString("serie", r.getSerie());
        q.setString("codModDocFiscal", r.getModDocFiscal());
        q.setString("codCfop", r.getCfop());
        q.setShort("sim", Short.valueOf("1"));
        // codConta is bound only when the query text contains it, because Hibernate rejects
        // binding a parameter name that does not appear in the query.
        if (r.getContaAnalitica() != null) {
            q.setString("codConta", r.getContaAnalitica());
        }
        // count(distinct ...) yields one row holding a Long, even when it is 0, and it is narrowed
        // to int for the record.
        Long qtde = (Long) q.uniqueResult();
        return qtde.intValue();
    }

    /**
     * Maps the book line's cancel flag to a status code: 0 gives "00", and any other value gives
     * "02" (for example, 1 gives "02"). A null argument throws when equals is called.
     */
    private String getSituacaoDocumentoRegistro1900(Short codSituacaoDocumento) {
        if (codSituacaoDocumento.equals(Short.valueOf("0"))) {
            return "00";
        }
        return "02";
    }

    /**
     * Reads the accounts behind the same invoice book lines that getRegistros1900NotaPropria
     * groups, using identical filters but no grouping; distinct removes repeats within this source
     * only.
     */
    private Collection<? extends Reg500> getPlanoContas1900NotaPropria(Date dataIn, Date dataFim, Empresa emp) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query =
                "select distinct "
                + " pc.identificador as idPlanoDeb, "
                + "pc.dataCadastro as dataCadastroDeb, "
                + "pc.marca as marcaDeb, "
                + "pc.codigo as codContaDeb, "
                + "pc.descricao as descricaoContaDeb, "
                + "pc.naturezaOperacaoPC.codigo as natOpPC "
                + "from NotaFiscalPropria  n "
                + "inner join n.livrosFiscais lv "
                + "left join lv.planoConta pc "
                + "where "
                + "n.dataEmissaoNota between :dataIn and :dataFim "
                + "and n.empresa=:empresa and "
                + "lv.entradaSaidaNaturezaOp = :entSaida and "
                + "lv.cfop.cfopReceitaVenda  = :sim and "
                + "(lv.incidenciaPis.codigo <> :outrasSaidas and lv.incidenciaPis.codigo <> :outrasEntradas) and "
                + "(lv.incidenciaCofins.codigo <> :outrasSaidas and lv.incidenciaCofins.codigo <> :outrasEntradas)";

        Query q = s.createQuery(query);
        q.setDate("dataIn", dataIn);
        q.setDate("dataFim", dataFim);
        q.setEntity("empresa", emp);
        q.setShort("entSaida", Short.valueOf("1"));
        q.setShort("sim", Short.valueOf("1"));
        q.setString("outrasSaidas", "49");
        q.setString("outrasEntradas", "98");

        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        List ret = q.list();
        List toRet = new ArrayList();

        for (Iterator it = ret.iterator(); it.hasNext();) {
            Object o = it.next();
            HashMap h = (HashMap) o;
            // Because of the left join, book lines without an account come back with null account
            // columns, and the id check below drops them.
            Long idPlanoConta = (Long) h.get("idPlanoDeb");
            if (idPlanoConta != null && idPlanoConta > 0) {
                Reg500 r = new Reg500();
                r.setIdPlanoContas(idPlanoConta);
                r.setDataInclusao((Date) h.get("dataCadastroDeb"));
                r.setDescricao((String) h.get("descricaoContaDeb"));
                // The casts rely on the mapped property types: marca must be an Integer,
                // dataCadastro a Date and identificador a Long, or a ClassCastException is thrown.
                r.setMarca((Integer) h.get("marcaDeb"));
                r.setCodigo((String) h.get("codContaDeb"));
                r.setCodNaturezaContaSped((String) h.get("natOpPC"));
                toRet.add(r);
            }
        }
        return toRet;
    }

    /**
     * The CT-e counterpart of getPlanoContas1900NotaPropria, with the filters of
     * getRegistros1900Conhecimentos, so there is no PIS/COFINS code exclusion.
     */
    private Collection<? extends Reg500> getPlanoContas1900Conhecimentos(Date dataIn, Date dataFim, Empresa emp) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query =
                "select distinct "
                + " pc.identificador as idPlanoDeb, "
                + "pc.dataCadastro as dataCadastroDeb, "
                + "pc.marca as marcaDeb, "
                + "pc.codigo as codContaDeb, "
                + "pc.descricao as descricaoContaDeb, "
                + "pc.naturezaOperacaoPC.codigo as natOpPC "
                + "from Cte  n "
                + "inner join n.livrosFiscais lv "
                + "left join lv.planoConta pc "
                + "where "
                + "n.dataEmissao between :dataIn and :dataFim "
                + "and n.empresa=:empresa and "
                + "lv.entradaSaidaNaturezaOp = :entSaida and "
                + "lv.cfop.cfopReceitaVenda = :sim";

        Query q = s.createQuery(query);
        q.setDate("dataIn", dataIn);
        q.setDate("dataFim", dataFim);
        q.setEntity("empresa", emp);
        q.setShort("entSaida", Short.valueOf("1"));
        q.setShort("sim", Short.valueOf("1"));

        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        List ret = q.list();
        List toRet = new ArrayList();

        for (Iterator it = ret.iterator(); it.hasNext();) {
            Object o = it.next();
            HashMap h = (HashMap) o;
            Long idPlanoConta = (Long) h.get("idPlanoDeb");
            // Same rule as for invoices: only rows with a positive account id become Reg500
            // entries, so lines without an account add nothing.
            if (idPlanoConta != null && idPlanoConta > 0) {
                Reg500 r = new Reg500();
                r.setIdPlanoContas(idPlanoConta);
                r.setDataInclusao((Date) h.get("dataCadastroDeb"));
                r.setDescricao((String) h.get("descricaoContaDeb"));
                r.setMarca((Integer) h.get("marcaDeb"));
                r.setCodigo((String) h.get("codContaDeb"));
                r.setCodNaturezaContaSped((String) h.get("natOpPC"));
                toRet.add(r);
            }
        }

        // An account used by both invoices and CT-e is returned by both methods, and
        // getBloco1Reg1900 appends both results to getPlanoContas.
        return toRet;
    }
}
