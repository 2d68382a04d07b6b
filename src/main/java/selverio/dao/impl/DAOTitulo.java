/*
 * Hibernate data access for Titulo records and related financial entities, running HQL and one
 * native SQL query on the session returned by CoreBdUtil. Open balances are derived by summing
 * Titulo.valor and subtracting the summed BaixaTitulo.valor over the same filters. Existence
 * checks count rows and read a null or zero count as false. Methods share no state besides that
 * session, and flag values such as pagRec and provisao are bound as shorts. Two lookups find an id
 * first and then reload the full object, through findByPrimaryKey or CoreService.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.InstituicaoValores;
import com.touchcomp.basementor.model.vo.LiberacaoTitulos;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class DAOTitulo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Titulo.class;
    }

    /**
     * Returns the receivable open balance minus the payable open balance for one person on one
     * exact emission date, counting only titles with provisao 0. A pagRec of 1 computes only the
     * receivable side, 0 only the payable side and 3 both; any other value leaves both at 0 and
     * returns 0. Example with 3: receivables of 800 less 300 settled give rec 500, and payables of
     * 200 with nothing settled give pag 200, so the result is 300. A null pagRec fails on
     * unboxing.
     */
    public Double findSaldoTitulosAbertos(Long id, Date dataEmissao, Short pagRec) {
        Session s = null;
        Query q = null;

        // Both sides start at 0 so that a skipped side adds nothing to rec - pag.
        Double rec = 0D;
        Double pag = 0D;

        s = CoreBdUtil.getInstance().getSession();

        if (pagRec == 1 || pagRec == 3) {
            // Titles and baixas are summed in separate queries, so a title never settled still adds
            // its full valor and each title's valor is counted once.
            String hql = "select coalesce(sum(t.valor),0) from Titulo t "
                    + " where t.pessoa.identificador=:id and t.pagRec=:rec and t.dataEmissao=:dataEmissao and t.provisao=0";
            q = s.createQuery(hql);
            q.setLong("id", id);
            q.setDate("dataEmissao", dataEmissao);
            // Binds 1 regardless of the pagRec argument, because a pagRec of 3 must also query
            // receivables.
            q.setShort("rec", (short) 1);
            Double valorTot = (Double) q.uniqueResult();
            q = s.createQuery("select coalesce(sum(b.valor),0) from BaixaTitulo b inner join b.titulo t "
                    + " where t.pessoa.identificador=:id and t.pagRec=:rec and t.dataEmissao=:dataEmissao and t.provisao=0");
            q.setLong("id", id);
            q.setDate("dataEmissao", dataEmissao);
            q.setShort("rec", (short) 1);
            // coalesce makes each sum 0 when no rows match, so this subtraction never meets a
            // null.
            rec = valorTot - (Double) q.uniqueResult();
        }

        if (pagRec == 0 || pagRec == 3) {
            q = s.createQuery("select coalesce(sum(t.valor),0) from Titulo t "
                    + " where t.pessoa.identificador=:id and t.pagRec=:rec and t.dataEmissao=:dataEmissao and t.provisao=0");
            q.setLong("id", id);
            q.setDate("dataEmissao", dataEmissao);
            // Binds 0 regardless of the argument, for the same reason as the receivable branch.
            q.setShort("rec", (short) 0);
            Double valorTot = (Double) q.uniqueResult();
            q = s.createQuery("select coalesce(sum(b.valor),0) from BaixaTitulo b inner join b.titulo t "
                    + " where t.pessoa.identificador=:id and t.pagRec=:rec and t.dataEmissao=:dataEmissao and t.provisao=0");
            q.setLong("id", id);
            q.setDate("dataEmissao", dataEmissao);
            q.setShort("rec", (short) 0);
            pag = valorTot - (Double) q.uniqueResult();
        }
        return rec - pag;
    }

    /**
     * Open receivable balance (pagRec 1, provisao 1) of a person over all dates, computed as
     * summed title values minus summed baixas. For example, titles of 1000 with 400 settled give
     * 600; with no titles, both sums coalesce to 0 and the result is 0.
     */
    public Double findSaldoTitulosAberto(Long idPessoa) throws ExceptionDatabase {

        Session s = null;
        Query q = null;

        s = CoreBdUtil.getInstance().getSession();
        q = s.createQuery("select coalesce(sum(t.valor),0) from Titulo t where t.pessoa.identificador=:pessoa and t.pagRec=:rec and t.provisao=:provisao");
        q.setLong("pessoa", idPessoa);
        q.setShort("rec", (short) 1);
        q.setShort("provisao", (short) 1);
        Double valorTot = (Double) q.uniqueResult();

        // The baixa filters repeat the title filters through b.titulo, so both sums cover the same
        // set of titles.
        q = s.createQuery("select coalesce(sum(b.valor),0) from BaixaTitulo b where b.titulo.pessoa.identificador=:pessoa and b.titulo.pagRec=:rec and b.titulo.provisao=:provisao");
        q.setLong("pessoa", idPessoa);
        q.setShort("rec", (short) 1);
        q.setShort("provisao", (short) 1);
        Double valorBaixa = (Double) q.uniqueResult();

        return valorTot - valorBaixa;

    }

    /**
     * True when at least one BorderoTitulos reaches this title through an itemBorderoCobranca.
     */
    public Boolean existeBorderosPorTitulo(Titulo t) {
        Session s = CoreBdUtil.getInstance().getSession();

        String st = " select distinct count(b) from BorderoTitulos b "
                + " inner join b.itemBorderoCobranca ibc "
                + "  inner join ibc.titulo t "
                + " where t=:tit ";

        Query q = s.createQuery(st);
        q.setEntity("tit", t);
        Long count = (Long) q.uniqueResult();

        return count != null && count > 0;
    }

    /**
     * Every BaixaTitulo of the given title; the list is empty when there are none.
     */
    public List findBaixasPorTitulo(Titulo vo) {
        Session s = CoreBdUtil.getInstance().getSession();
        String q = "select distinct b from BaixaTitulo b "
                + " where b.titulo = :titulo";

        Query query = s.createQuery(q);
        query.setEntity("titulo", vo);
        return query.list();
    }

    /**
     * Each row becomes a Map keyed by the aliases BORDERO and PAG_REC. PAG_REC is fixed at 1 here
     * and at 0 in findBorderoPagamentoPorTitulo, so a caller merging both lists can tell
     * collection borderos from payment ones.
     */
    public List findBorderoPorTitulo(Titulo t) {
        Session s = CoreBdUtil.getInstance().getSession();

        String st = " select distinct b AS BORDERO, 1 AS PAG_REC from BorderoTitulos b "
                + " inner join b.itemBorderoCobranca ibc "
                + "  inner join ibc.titulo t "
                + " where t=:tit ";

        Query q = s.createQuery(st);
        q.setEntity("tit", t);
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return q.list();
    }

    /**
     * The left joins let an item match either through its liberacao item's title or through its
     * own titulo. An item with neither link drops out because both branches of the where clause
     * are null.
     */
    public List findBorderoPagamentoPorTitulo(Titulo t) {
        Session s = CoreBdUtil.getInstance().getSession();

        String st = " select distinct b as BORDERO, 0 as PAG_REC from BorderoPagamento b "
                + " inner join b.itemBordero item "
                + "  left join item.itemLiberacao il "
                + "  left join item.titulo tt "
                + " where (il.titulo = :tit or tt =:tit)";

        Query q = s.createQuery(st);
        q.setEntity("tit", t);
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return q.list();
    }

    /**
     * A pagRec of 0 follows payment remessas through the bordero item's liberacao; any other value
     * follows collection remessas through the item's own titulo. Only remessa identifiers are
     * selected, and rows come back as maps.
     */
    public List findRemessaPorTitulo(Titulo t) {
        Session s = CoreBdUtil.getInstance().getSession();

        String st = "";
        if (t.getPagRec() == 0) {
            st = " select distinct re.identificador "
                    + " from RemessaCnabPagamento re "
                    + " inner join re.itemRemessaPagamento itemRemessa "
                    + " inner join itemRemessa.itemBordero item "
                    + " where item.itemLiberacao.titulo=:tit ";
        } else {
            st = " select distinct re.identificador "
                    + " from RemessaCnabCobranca re "
                    + " inner join re.itemRemessaCobranca itemRemessa "
                    + " inner join itemRemessa.itemBordero item "
                    + " where item.titulo = :tit ";
        }

        Query q = s.createQuery(st);
        q.setEntity("tit", t);
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return q.list();
    }

    /**
     * Counts payment borderos linked only through itemLiberacao.titulo, whereas
     * findBorderoPagamentoPorTitulo also accepts an item's direct titulo.
     */
    public Boolean existeBorderoPagamentoPorTitulo(Titulo t) {
        Session s = CoreBdUtil.getInstance().getSession();

        String st = " select distinct count(b) from BorderoPagamento b "
                + " inner join b.itemBordero item "
                + "  where item.itemLiberacao.titulo =:tit ";

        Query q = s.createQuery(st);
        q.setEntity("tit", t);
        Long count = (Long) q.uniqueResult();

        return count != null && count > 0;
    }

    /**
     * A null count from the query is treated the same as no settlement.
     */
    public Boolean existeBaixaTitulo(Titulo t) {
        Session s = CoreBdUtil.getInstance().getSession();
        String q = "select count(b) from BaixaTitulo b "
                + "where b.titulo = :titulo";
        Query query = s.createQuery(q);
        query.setEntity("titulo", t);
        Long count = (Long) query.uniqueResult();

        return count != null && count > 0;
    }

    /**
     * Sums every title reached through the note's payment info, keyed by the note's identificador,
     * so vo must already carry one. Coalescing with 0d yields 0.0 when the note has no titles.
     */
    public Object findValorTitulosNotaPropria(NotaFiscalPropria vo) {
        Session s = CoreBdUtil.getInstance().getSession();

        String q = "select coalesce(sum(t.valor),0d) "
                + " from NotaFiscalPropria n "
                + "inner join n.infPagamentoNfPropria i "
                + " inner join i.titulos t "
                + "where n.identificador = :idNota";

        Query query = s.createQuery(q);
        query.setLong("idNota", vo.getIdentificador());
        Double valor = (Double) query.uniqueResult();
        return valor;
    }

    /**
     * True when a person's overdue receivables (provisao 1, due before dataEmissao) still have an
     * unsettled amount. Example: 500 overdue with 200 settled gives true, while 500 fully settled
     * gives false.
     */
    public Boolean existeTitulosVencidos(Long idPessoa, Date dataEmissao) throws ExceptionDatabase {

        Session s = null;
        Query q = null;

        s = CoreBdUtil.getInstance().getSession();
        q = s.createQuery("select coalesce(sum(t.valor),0) from Titulo t where "
                + "t.pessoa.identificador=:pessoa "
                + " and t.pagRec=:rec "
                + " and t.provisao=:provisao and t.dataVencimento < :dataEmissao");
        q.setLong("pessoa", idPessoa);
        q.setShort("rec", (short) 1);
        q.setShort("provisao", (short) 1);
        q.setDate("dataEmissao", dataEmissao);
        Double valorTot = (Double) q.uniqueResult();

        // The baixa query runs only when some overdue value exists; a zero total returns false at
        // once.
        if (valorTot > 0d) {
            q = s.createQuery("select coalesce(sum(b.valor),0) from BaixaTitulo b where b.titulo.pessoa.identificador=:pessoa  "
                    + "and b.titulo.pagRec=:rec  and b.titulo.provisao=:provisao  and b.titulo.dataVencimento < :dataEmissao");
            q.setLong("pessoa", idPessoa);
            q.setShort("rec", (short) 1);
            q.setShort("provisao", (short) 1);
            q.setDate("dataEmissao", dataEmissao);
            Double valorBaixa = (Double) q.uniqueResult();

            if (valorTot > valorBaixa)
                return true;
        }

        return false;
    }

    /**
     * This bulk HQL update clears arquivoDoc directly in the database and bypasses the session
     * cache, so a Titulo already loaded in the session keeps its old arquivoDoc until it is
     * refreshed.
     */
    public void atualizaArquivoDocumento(Titulo titulo) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery("update Titulo t set t.arquivoDoc = null where t = :titulo");
        q.setEntity("titulo", titulo);
        q.executeUpdate();
    }

    @SuppressWarnings("unchecked")
    public List findCentroCustoAnalitico(Empresa empresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        String str = " SELECT c "
                + " FROM CentroCusto c "
                + " INNER JOIN c.centroCustoEmpresa e "
                + " WHERE c.marca = :marca AND e.empresa.identificador = :empresa";
        Query q = s.createQuery(str);
        q.setEntity("empresa", empresa);
        q.setShort("marca", (short) 1);
        return q.list();
    }

    /**
     * The highest identificador among the person's titles is taken as the latest and reloaded as a
     * full Titulo. Returns null when the person has no titles.
     */
    public Object findUltimoTituloPorPessoa(Pessoa pessoa) throws ExceptionDatabase {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "select max(identificador) from Titulo t where t.pessoa = :pessoa";

        Query query = s.createQuery(hql);
        query.setEntity("pessoa", pessoa);
        query.setMaxResults(1);
        Long id = (Long) query.uniqueResult();

        if (id != null) {
            Titulo titulo = (Titulo) CoreDAOFactory.getInstance().getDAOTitulo().findByPrimaryKey(id);
            return titulo;
        }

        return null;
    }

    /**
     * Returns receivable (pagRec 1), provisao 1 titles of one empresa whose emission and due dates
     * both fall in inclusive ranges and whose valor still exceeds their summed baixas, that is,
     * titles not yet fully settled.
     */
    public Object findTitulosPorDataEmissaoVencimento(Date dataEmissaoInicial, Date dataEmissaoFinal, Date dataVencimentoInicial, Date dataVencimentoFinal, Short exibirTitulosNotaPropria, Empresa empresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "select distinct t "
                + "from Titulo t "
                + "where t.dataEmissao between :dataEmissaoInicial and :dataEmissaoFinal "
                + " and t.dataVencimento between :dataVencInicial and :dataVencFinal "
                + "and t.provisao = :realizado "
                + "and t.pagRec = :recebimento "
                + " and t.empresa = :empresa "
                + "and t.valor > (select coalesce((sum(b.valor)),0) "
                + "                 from BaixaTitulo  b "
                + "                 where b.titulo.identificador = t.identificador)";

        // A null exibirTitulosNotaPropria throws here. With a value of 1, the added path keeps
        // only titles whose payment info points to a NotaFiscalPropria.
        if (exibirTitulosNotaPropria.equals((short) 1)) {
            query += " and t.infPagamentoNfPropria.notaFiscalPropria is not null";
        }

        Query q = s.createQuery(query);
        q.setDate("dataEmissaoInicial", dataEmissaoInicial);
        q.setDate("dataEmissaoFinal", dataEmissaoFinal);
        q.setDate("dataVencInicial", dataVencimentoInicial);
        q.setDate("dataVencFinal", dataVencimentoFinal);
        q.setShort("realizado", (short) 1);
        q.setShort("recebimento", (short) 1);
        q.setEntity("empresa", empresa);
        return q.list();
    }

    @SuppressWarnings("unchecked")
    public List<LiberacaoTitulos> findLiberacaoTituloPorTitulo(Titulo t) {
        Session s = CoreBdUtil.getInstance().getSession();

        String query = "select distinct t from LiberacaoTitulos t "
                + " inner join t.itemLiberacao item "
                + "inner join item.titulo tt "
                + " where tt = :titulo";

        Query q = s.createQuery(query);
        q.setEntity("titulo", t);
        return q.list();

    }

    @SuppressWarnings("unchecked")
    public List<Titulo> findTitulosNFPropria(Long numeroNota, Short parcela) {
        String hql = " select distinct t "
                + " from NotaFiscalPropria np "
                + " inner join np.infPagamentoNfPropria inf"
                + " inner join inf.titulos t  "
                + " where np.numeroNota = :numeroNota ";

        // This clause and the setShort below share the same null check; a parameter bound without
        // appearing in the HQL, or appearing but left unbound, makes Hibernate fail.
        if (parcela != null)
            hql += " and t.numParcTituloEstnota = :parcela";

        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery(hql);
        q.setLong("numeroNota", numeroNota);
        if (parcela != null) {
            q.setShort("parcela", parcela);
        }
        return q.list();
    }

    @SuppressWarnings("unchecked")
    public List<Titulo> findTitulosNFTerceiros(Long numeroNota, Short parcela) {
        String hql = " select distinct t "
                + " from NotaFiscalTerceiros nt "
                + " inner join nt.infPagamentoNfTerceiros inf"
                + " inner join inf.titulos t  "
                + " where nt.numeroNota = :numeroNota ";

        if (parcela != null)
            hql += " and t.numParcTituloEstnota = :parcela";

        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery(hql);
        q.setLong("numeroNota", numeroNota);
        if (parcela != null) {
            q.setShort("parcela", parcela);
        }
        return q.list();
    }

    @SuppressWarnings("unchecked")
    public List<Titulo> findTitulosNFPropriaFaturamentoEntrada(Long nrNota, Short parcela) {
        String hql = " select distinct t "
                + " from NotaFiscalPropria np "
                + " inner join np.infPagamentoNfPropria inf"
                + " inner join inf.titulos t  "
                + " where np.numeroNota = :numeroNota "
                + " and (np.naturezaOperacao.entradaSaida = :entSaiEntrada "
                + " or  np.naturezaOperacao.entradaSaida = :entSaiFaturamentoEntrada)";

        if (parcela != null)
            hql += " and t.numParcTituloEstnota = :parcela";


        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery(hql);
        q.setLong("numeroNota", nrNota);
        q.setShort("entSaiEntrada", (short) 0);
        q.setShort("entSaiFaturamentoEntrada", (short) 2);
        if (parcela != null) {
            q.setShort("parcela", parcela);
        }
        return q.list();
    }

    /**
     * Native SQL walks from a financial institution through agencies and value accounts to a
     * carteira de cobranca that has PAGAMENTO_CNAB 1 and belongs to the empresa's group, then
     * reloads that carteira through CoreService. Returns null when no row or a non-positive id is
     * found; more than one matching row makes uniqueResult throw.
     */
    public CarteiraCobranca findCarteiraCobrancaByColaborador(InstituicaoValores instValor, Empresa empresa) throws ExceptionService {
        Session s = CoreBdUtil.getInstance().getSession();

        String q = "SELECT CC.ID_CARTEIRA_COBRANCA "
                + "FROM EMPRESA_FINANCEIRA         EF "
                + "JOIN EMP_FINANCEIRO_CONTA_VALOR EV ON EV.ID_EMP_FINANCEIRO = EF.ID_EMPRESA_FINANCEIRA "
                + "JOIN CONTA_VALORES              CV ON CV.ID_CONTA_VALOR    = EV.ID_CONTA_VALORES "
                + "JOIN AGENCIA_VALORES            AV ON AV.ID_AGENCIA_VALOR  = CV.ID_AGENCIA_VALOR "
                + "JOIN CARTEIRA_COBRANCA          CC ON CC.ID_CONTA_VALOR    = CV.ID_CONTA_VALOR "
                + "LEFT JOIN EMPRESA               EM ON EM.ID_EMP            = CC.ID_EMPRESA "
                + "LEFT JOIN EMPRESA_DADOS         ED ON ED.ID_EMPRESA_DADOS  = EM.ID_EMPRESA_DADOS "
                + "WHERE      AV.ID_INSTITUICAO_VALOR  = :ID_INST_VALOR "
                + "AND CC.PAGAMENTO_CNAB        = :PAGAMENTO_CNAB "
                + "AND ED.ID_GRUPO_EMPRESA      = :ID_GRUPO_EMPRESA";

        Query query = s.createSQLQuery(q);
        query.setLong("ID_INST_VALOR", instValor.getIdentificador());
        // A null anywhere along the empresaDados and grupoEmpresa chain throws before the query
        // runs.
        query.setLong("ID_GRUPO_EMPRESA", empresa.getEmpresaDados().getGrupoEmpresa().getIdentificador());
        query.setShort("PAGAMENTO_CNAB", (short) 1);

        // Native queries return the driver's own numeric type, so the id is read as a Number and
        // converted to a Long.
        Number idCarteiraCobranca = (Number) query.uniqueResult();

        if (idCarteiraCobranca != null && idCarteiraCobranca.longValue() > 0) {
            CarteiraCobranca carteira = (CarteiraCobranca) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOCarteiraCobranca(), Long.valueOf(idCarteiraCobranca.longValue()));
            return carteira;
        }

        return null;
    }

    /**
     * Judges open titles by the stored valorSaldo column instead of summing baixas as the other
     * balance methods do. provisao 1 and the empresa are fixed filters, while pagRec comes from
     * the caller.
     */
    public Object findTitulosAbertosPorPessoaAndPagRec(Pessoa pessoa, Short pagRec, Empresa empresa) {
        String hql = " select distinct t "
                + " from Titulo t "
                + " where t.pessoa = :pessoa "
                + " and t.pagRec = :pagRec "
                + " and t.valorSaldo > 0 "
                + " and t.provisao = 1 and t.empresa = :empresa";

        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery(hql);
        q.setEntity("pessoa", pessoa);
        q.setEntity("empresa", empresa);
        q.setShort("pagRec", pagRec);

        return q.list();
    }
}
