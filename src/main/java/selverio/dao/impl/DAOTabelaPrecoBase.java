/*
 * Hibernate HQL lookups that work out a product's sale price, its allowed price range and its
 * commission percentages from price tables that are valid on a given date and currency. The public
 * find methods first look for a per-person row: the client's, then the representative's, and in
 * one variant the same for the product's group. They take the base table id from that row and then
 * read that table's product row. When no person row applies, the principal base table is used
 * instead, filtered by UF, and the highest table id wins. The private getters each return one
 * projected row as an Object[] or null, and callers read it by fixed index, so a select list and
 * the indexes that read it must change together.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoProdutos;
import com.touchcomp.basementor.model.vo.Moeda;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.TabelaPrecoBase;
import com.touchcomp.basementor.model.vo.TabelaPrecoBaseProduto;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * The class has no fields, so each lookup stands alone and takes its session at call time.
 */
public class DAOTabelaPrecoBase extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TabelaPrecoBase.class;
    }

    /**
     * Lists every price table that holds a row for the given product id, or an empty list when
     * there is none. The inner join has no distinct, so a table with two rows for the same product
     * comes back twice.
     */
    public List getTableByProduto(Long idProduto) {
        Session session = CoreBdUtil.getInstance().getSession();
        String hql = "SELECT tb "
                + " FROM TabelaPrecoBase tb "
                + " INNER JOIN tb.produtos tbp "
                + " WHERE tbp.produto.identificador= :idProduto ";
        Query q = session.createQuery(hql);
        q.setLong("idProduto", idProduto);
        return q.list();
    }

    /**
     * Columns returned: 0 percComissao, 1 percReajuste, 2 base table id, 3 percMinoracaoComissao,
     * 4 percMaxMinorComissao, 5 percBonusRep, 6 base table id again. Only active rows count, and
     * the base table must be valid on dataEmissao, in the given currency and not marked for
     * internal use. Returns null when nothing matches.
     */
    private Object[] getPrecosPessoa(Pessoa pessoa, Produto produto, Date dataEmissao, Moeda moeda, UnidadeFederativa uf) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "select t.percComissao,t.percReajuste,tb.identificador, t.percMinoracaoComissao, t.percMaxMinorComissao,t.percBonusRep, tb.identificador from TabelaPrecoPessoaProduto t "
                + " inner join t.tabPrecoPessoa tp inner join tp.tabelaBase tb left join tb.ufs u left join u.unidadeFederativa ud "
                + " where t.produto=:produto"
                + " and  t.tabPrecoPessoa.pessoa = :pessoa"
                + " and :dataEmissao between tb.dataInicial and tb.dataFinal"
                + " and t.ativo = :sim "
                + " and (tb.tabelaUsoInterno is null or tb.tabelaUsoInterno <> :sim)"
                + " and tb.moeda = :moeda";
        // The UF condition is appended only when a UF is given, and the same test guards the
        // binding below. Hibernate fails on a named parameter that is left unbound or is not in
        // the query, so the two checks must stay in step.
        if (uf != null) {
            hql += " and ud=:uf";
        }
        Query q = s.createQuery(hql);
        // Keeping one row lets uniqueResult return the first match instead of throwing when
        // several tables match. There is no order by, so which match comes first is up to the
        // database.
        q.setMaxResults(1);
        q.setEntity("produto", produto);
        q.setEntity("pessoa", pessoa);
        q.setDate("dataEmissao", dataEmissao);
        // The flag value 1 serves both as the active marker and as the internal-use value to
        // exclude; a null tabelaUsoInterno counts as not internal.
        q.setShort("sim", (short) 1);
        q.setEntity("moeda", moeda);
        if (uf != null) {
            q.setEntity("uf", uf);
        }
        // Because the select lists several values, uniqueResult hands them back as one Object[] in
        // select order.
        Object[] dadosPrecoPessoa = (Object[]) q.uniqueResult();

        return dadosPrecoPessoa;
    }

    /**
     * Reads the product row of one specific base table, whose id comes from a person row: 0
     * valorVenda, 1 valorMinimo, 2 valorMaximo, 3 percBonusRep, 4 valorCusto, 5 table id. The date
     * is checked again against that table's validity, so an expired table yields null even when
     * the person row pointed at it.
     */
    private Object[] getPrecosBase(Produto produto, Long idTabelaBase, Moeda moeda, Date data) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "select t.valorVenda,t.valorMinimo,t.valorMaximo,t.percBonusRep, t.valorCusto,t.tabelaPrecoBase.identificador "
                + " from TabelaPrecoBaseProduto t "
                + " where t.produto=:produto "
                + " and :data between t.tabelaPrecoBase.dataInicial and t.tabelaPrecoBase.dataFinal "
                + " and t.tabelaPrecoBase.identificador = :idTabelaBase "
                + " and (t.tabelaPrecoBase.tabelaUsoInterno is null or t.tabelaPrecoBase.tabelaUsoInterno <> :sim) "
                + " and t.ativo=:sim and t.tabelaPrecoBase.moeda = :moeda";
        Object[] dadosPrecoProduto = (Object[]) s.createQuery(hql).
                setMaxResults(1).
                setEntity("produto", produto).
                setEntity("moeda", moeda).
                setDate("data", data).
                setLong("idTabelaBase", idTabelaBase).
                setLong("sim", 1L).
                uniqueResult();
        return dadosPrecoProduto;
    }

    /**
     * Looks the product up in the principal base table (tabelaPrincipal = 1) that is valid on the
     * date. Columns: 0 valorVenda, 1 valorMinimo, 2 valorMaximo, 3 percComissaoPadrao, 4
     * percBonusRep, 5 valorCusto, 6 table id. The distinct collapses the copies of a row that the
     * UF joins produce when a table lists several states.
     */
    private Object[] getPrecosBasePrincipal(Produto produto, Date dataEmissao, UnidadeFederativa uf, Moeda moeda) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "select distinct t.valorVenda,t.valorMinimo,t.valorMaximo, t.percComissaoPadrao,t.percBonusRep, t.valorCusto,b.identificador "
                + " from TabelaPrecoBaseProduto t inner join t.tabelaPrecoBase b left join b.ufs u left join u.unidadeFederativa ud "
                + " where t.produto=:produto "
                + " and :data between b.dataInicial and b.dataFinal"
                + " and b.tabelaPrincipal = :principal "
                + " and (b.tabelaUsoInterno is null or b.tabelaUsoInterno <> :sim)"
                + " and t.ativo = :sim"
                + " and u.ativo = :sim"
                + " and b.moeda = :moeda";
        // u.ativo is tested in the where clause, so a table with no UF rows fails that test (null
        // is not 1) and is not matched, even though the joins are left joins. When a UF is given,
        // only tables that list that UF qualify.
        if (uf != null) {
            hql += " and ud=:uf";
        }
        // Sorting by table id descending and keeping one row means the highest id wins when
        // several principal tables match. For example, if tables 7 and 12 are both valid, table 12
        // is used.
        hql += " order by b.identificador desc";
        Query q = s.createQuery(hql).
                setMaxResults(1).
                setEntity("produto", produto).
                setDate("data", dataEmissao).
                setShort("principal", (short) 1).
                setEntity("moeda", moeda).
                setShort("sim", (short) 1);
        if (uf != null) {
            q.setEntity("uf", uf);
        }
        Object[] dadosPrecoProduto = (Object[]) q.uniqueResult();
        return dadosPrecoProduto;
    }

    /**
     * Returns just valorVenda, or null, from the first product row whose table covers the date,
     * skipping internal-use tables. Unlike the other lookups it checks neither currency, the
     * principal flag nor active state, and it has no order, so with several candidate tables the
     * row returned is not fixed.
     */
    public Object findPrecoUnitarioProduto(Long identificador, Date data) {
        String hql = "select t.valorVenda "
                + " from TabelaPrecoBaseProduto t "
                + " where :data between t.tabelaPrecoBase.dataInicial and t.tabelaPrecoBase.dataFinal"
                + " and t.produto.identificador=:ident "
                + " and (t.tabelaPrecoBase.tabelaUsoInterno is null or t.tabelaPrecoBase.tabelaUsoInterno <> 1) ";
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery(hql);
        q.setLong("ident", identificador);
        q.setDate("data", data);
        q.setMaxResults(1);
        return q.uniqueResult();
    }

    /**
     * Resolves price and commission through a person's own table. The client row is tried first,
     * and the representative row only when the client gives none. The winning row's base table id
     * then picks the product row. Throws ExceptionService when no person row or no valid product
     * row exists. Sets percComissao, valorVenda, valorMinimo, valorMaximo, percPesMinimo,
     * percPesMaximo, percBonusRep and valorCusto.
     */
    public CoreRequestContext findPrecosTabelaPessoa(Pessoa pessoaCli, Pessoa pessoaRep, Produto produto, Date dataEmissao, Moeda moeda, UnidadeFederativa uf) throws ExceptionService {
        Object[] dadosPrecoPessoa = null;
        if (pessoaCli != null) {
            dadosPrecoPessoa = getPrecosPessoa(pessoaCli, produto, dataEmissao, moeda, uf);
        }
        // A null pessoaCli goes straight to the representative. A null pessoaRep leaves the client
        // result as it is, null included.
        if ((dadosPrecoPessoa == null || dadosPrecoPessoa.length == 0) && pessoaRep != null) {
            dadosPrecoPessoa = getPrecosPessoa(pessoaRep, produto, dataEmissao, moeda, uf);
        }

        // The message reads the product's id and name, so produto must not be null here.
        if (dadosPrecoPessoa == null) {
            throw new ExceptionService("Produto sem tabela de Preço! Produto: " + produto.getIdentificador() + "-" + produto.getNome());
        }

        // Index 2 is the base table id from the person row, and the product row must come from
        // that same table. For example, a client row pointing at base table 5 reads prices only
        // from table 5.
        Object[] dadosPrecoProduto = getPrecosBase(produto, (Long) dadosPrecoPessoa[2], moeda, dataEmissao);

        if ((dadosPrecoProduto == null || dadosPrecoProduto.length == 0)) {
            throw new ExceptionService("Produto sem Tabela de Preço, ou tabela de preço expirada.");
        }

        CoreRequestContext result = new CoreRequestContext();
        Double percComissao = 0.0;
        Double percReajuste = 0.0;
        Double percPesMinimo = 0.0;
        Double percPesMaximo = 0.0;

        Double valorMinimo = (Double) dadosPrecoProduto[1];
        Double valorMaximo = (Double) dadosPrecoProduto[2];
        Double valorVenda = (Double) dadosPrecoProduto[0];
        Double percBonusRep = (Double) dadosPrecoProduto[3];
        Double valorCusto = (Double) dadosPrecoProduto[4];

        if (dadosPrecoPessoa != null && dadosPrecoPessoa.length > 0) {
            percComissao = (Double) dadosPrecoPessoa[0];
            percReajuste = (Double) dadosPrecoPessoa[1];
            percPesMinimo = (Double) dadosPrecoPessoa[3];
            percPesMaximo = (Double) dadosPrecoPessoa[4];
        } else {
            percComissao = (Double) dadosPrecoProduto[2];
        }

        // The readjustment is a percentage of valorVenda only. With valorVenda 100 and
        // percReajuste 10 the price becomes 110. A minimum of 90 and a maximum of 120 each gain
        // the same 10, becoming 100 and 130, rather than 10% of themselves.
        Double valorVendaFinal = valorVenda + ((valorVenda * ((percReajuste) / 100d)));
        Double valorVendaMin = valorMinimo;
        Double valorVendaMax = valorMaximo;

        // vlrAjuste repeats that amount as a plain double so it can be added to the bounds.
        // Unboxing here and above means valorVenda, valorMinimo, valorMaximo and percReajuste must
        // all be non-null, or a NullPointerException results.
        double vlrAjuste = ((percReajuste) / 100d) * valorVenda;
        valorVenda = valorVenda + vlrAjuste;
        valorVendaMin = valorVendaMin + vlrAjuste;
        valorVendaMax = valorVendaMax + vlrAjuste;

        result.setAttribute("percComissao", percComissao);
        result.setAttribute("valorVenda", valorVendaFinal);
        result.setAttribute("valorMinimo", valorVendaMin);
        result.setAttribute("valorMaximo", valorVendaMax);
        result.setAttribute("percPesMinimo", percPesMinimo);
        result.setAttribute("percPesMaximo", percPesMaximo);
        result.setAttribute("percBonusRep", percBonusRep);
        result.setAttribute("valorCusto", valorCusto);

        return result;
    }

    /**
     * Works like findPrecosTabelaPessoa, but when no person row is found it falls back to the
     * principal table through findPrecosBase instead of throwing. The person path sets only
     * percComissao, valorVenda, valorMinimo, valorMaximo and percBonusRep; valorCusto and the
     * percPes keys are absent. The declared return type is Object, though both paths return a
     * CoreRequestContext.
     */
    public Object findPrecosTabelaBasePessoa(Pessoa pessoaCli, Pessoa pessoaRep, Produto produto, Date dataEmissao, UnidadeFederativa uf, Moeda moeda) throws ExceptionService {
        Object[] dadosPrecoPessoa = null;
        if (pessoaCli != null) {
            dadosPrecoPessoa = getPrecosPessoa(pessoaCli, produto, dataEmissao, moeda, uf);
        }
        if ((dadosPrecoPessoa == null || dadosPrecoPessoa.length == 0) && pessoaRep != null) {
            dadosPrecoPessoa = getPrecosPessoa(pessoaRep, produto, dataEmissao, moeda, uf);
        }
        // The fallback covers both missing persons and persons that exist but have no matching row
        // for this product, date and currency.
        if ((pessoaCli == null && pessoaRep == null) || dadosPrecoPessoa == null) {
            return findPrecosBase(produto, dataEmissao, uf, moeda);
        }

        Object[] dadosPrecoProduto = getPrecosBase(produto, (Long) dadosPrecoPessoa[2], moeda, dataEmissao);
        if ((dadosPrecoProduto == null || dadosPrecoProduto.length == 0)) {
            throw new ExceptionService("Produto sem Tabela de Preço, ou tabela de preço expirada.");
        }

        CoreRequestContext result = new CoreRequestContext();
        Double percComissao = 0.0;
        Double percReajuste = 0.0;

        Double valorMinimo = (Double) dadosPrecoProduto[1];
        Double valorMaximo = (Double) dadosPrecoProduto[2];
        Double valorVenda = (Double) dadosPrecoProduto[0];
        Double percBonusRep = (Double) dadosPrecoProduto[3];

        if (dadosPrecoPessoa != null && dadosPrecoPessoa.length > 0) {
            percComissao = (Double) dadosPrecoPessoa[0];
            percReajuste = (Double) dadosPrecoPessoa[1];
        } else {
            percComissao = (Double) dadosPrecoProduto[2];
        }

        // Same readjustment as in findPrecosTabelaPessoa. A 5% readjustment on 200 adds 10 to the
        // price, the minimum and the maximum alike.
        Double valorVendaFinal = valorVenda + ((valorVenda * ((percReajuste) / 100d)));
        Double valorVendaMin = valorMinimo;
        Double valorVendaMax = valorMaximo;

        double vlrAjuste = ((percReajuste) / 100d) * valorVenda;
        valorVenda = valorVenda + vlrAjuste;
        valorVendaMin = valorVendaMin + vlrAjuste;
        valorVendaMax = valorVendaMax + vlrAjuste;

        result.setAttribute("percComissao", percComissao);
        result.setAttribute("valorVenda", valorVendaFinal);
        result.setAttribute("valorMinimo", valorVendaMin);
        result.setAttribute("valorMaximo", valorVendaMax);
        result.setAttribute("percBonusRep", percBonusRep);

        return result;
    }

    /**
     * Takes prices from the principal table alone, with no person involved. Throws
     * ExceptionService when the product has no active row in a valid principal table for the
     * currency and UF.
     */
    public CoreRequestContext findPrecosBase(Produto produto, Date dataEmissao, UnidadeFederativa uf, Moeda moeda) throws ExceptionService {
        CoreRequestContext result = new CoreRequestContext();
        Object[] dadosPrecoProduto = getPrecosBasePrincipal(produto, dataEmissao, uf, moeda);

        Double valorMinimo = 0.0, valorMaximo = 0.0, valorVenda = 0.0, percComissao = 0.0, percBonusRep = 0.0, valorCusto = 0.0;
        if ((dadosPrecoProduto == null || dadosPrecoProduto.length == 0)) {
            throw new ExceptionService("Produto sem Tabela de Preço, tabela de preço expirada, ou sem tabela principal.");
        }

        if (dadosPrecoProduto != null && dadosPrecoProduto.length > 0) {
            valorMinimo = (Double) dadosPrecoProduto[1];
            valorMaximo = (Double) dadosPrecoProduto[2];
            valorVenda = (Double) dadosPrecoProduto[0];
            percComissao = (Double) dadosPrecoProduto[3];
            percBonusRep = (Double) dadosPrecoProduto[4];
            valorCusto = (Double) dadosPrecoProduto[5];
        }

        // Null columns fall back to 0 only for the three prices and percComissao. percBonusRep and
        // valorCusto are passed on as read and may be null.
        if (valorMinimo == null) {
            valorMinimo = 0.0;
        }
        if (valorMaximo == null) {
            valorMaximo = 0.0;
        }
        if (valorVenda == null) {
            valorVenda = 0.0;
        }
        if (percComissao == null) {
            percComissao = 0.0;
        }

        result.setAttribute("percComissao", percComissao);
        result.setAttribute("valorVenda", valorVenda);
        result.setAttribute("percBonusRep", percBonusRep);
        result.setAttribute("valorMinimo", valorMinimo);
        result.setAttribute("valorMaximo", valorMaximo);
        result.setAttribute("valorCusto", valorCusto);

        return result;
    }

    /**
     * Returns only the commission reduction bounds: percMinoracaoComissao as percPesMinimo and
     * percMaxMinorComissao as percPesMaximo, from the client row or else the representative row.
     * It never throws for a missing row; both keys then stay 0, while a found row with null
     * columns puts null in.
     */
    public CoreRequestContext findPrecosTabelaPessoaComissao(Pessoa pessoaCli, Pessoa pessoaRep, Produto produto) {
        CoreRequestContext result = new CoreRequestContext();

        Object[] dadosPrecoPessoa = null;
        Double percPesMinimo = 0d;
        Double percPesMaximo = 0d;

        if (pessoaCli != null) {
            dadosPrecoPessoa = getPrecosClienteComissao(pessoaCli, produto);
        }
        if ((dadosPrecoPessoa == null || dadosPrecoPessoa.length == 0) && pessoaRep != null) {
            dadosPrecoPessoa = getPrecosRepresentanteComissao(pessoaRep, produto);
        }

        // With the two-column select, index 0 is the minimum and index 1 the maximum, unlike the
        // five-plus-column person rows, where these sit at 3 and 4.
        if (dadosPrecoPessoa != null && dadosPrecoPessoa.length > 0) {
            percPesMinimo = (Double) dadosPrecoPessoa[0];
            percPesMaximo = (Double) dadosPrecoPessoa[1];
        }

        result.setAttribute("percPesMinimo", percPesMinimo);
        result.setAttribute("percPesMaximo", percPesMaximo);

        return result;
    }

    /**
     * Reads the first TabelaPrecoPessoaProduto row for this person and product, with no date,
     * currency, UF or active filter. An expired or inactive row can therefore supply the bounds.
     */
    private Object[] getPrecosClienteComissao(Pessoa pessoa, Produto produto) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "select t.percMinoracaoComissao, t.percMaxMinorComissao from TabelaPrecoPessoaProduto t "
                + "where t.produto=:produto "
                + "and  t.tabPrecoPessoa.pessoa = :pessoa";
        Object[] dadosPrecoPessoa = (Object[]) s.createQuery(hql).
                setMaxResults(1).
                setEntity("produto", produto).
                setEntity("pessoa", pessoa).
                uniqueResult();

        return dadosPrecoPessoa;
    }

    /**
     * Runs the same query as getPrecosClienteComissao; the two differ only in which person the
     * caller passes.
     */
    private Object[] getPrecosRepresentanteComissao(Pessoa pessoa, Produto produto) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "";
        hql = "select t.percMinoracaoComissao, t.percMaxMinorComissao from TabelaPrecoPessoaProduto t "
                + "where t.produto=:produto "
                + "and  t.tabPrecoPessoa.pessoa = :pessoa";

        Object[] dadosPrecoPessoa = (Object[]) s.createQuery(hql).
                setMaxResults(1).
                setEntity("produto", produto).
                setEntity("pessoa", pessoa).
                uniqueResult();

        if (dadosPrecoPessoa != null && dadosPrecoPessoa.length > 0) {
            return dadosPrecoPessoa;
        }
        return dadosPrecoPessoa;
    }

    /**
     * The widest person lookup, in this order: client row for the product, representative row for
     * the product, client row for the product's group, representative row for the group. The first
     * non-empty result stops the search, and the group steps run only when the product has a
     * group.
     */
    public CoreRequestContext findPrecosTabelaPessoaGrupoProdutos(Pessoa pessoaCli, Pessoa pessoaRep, Produto produto, Date dataEmissao, Moeda moeda, UnidadeFederativa uf) throws ExceptionService {
        Object[] dadosPrecoPessoa = null;
        if (pessoaCli != null) {
            dadosPrecoPessoa = getPrecosPessoa(pessoaCli, produto, dataEmissao, moeda, uf);
        }

        if ((dadosPrecoPessoa == null || dadosPrecoPessoa.length == 0) && pessoaRep != null) {
            dadosPrecoPessoa = getPrecosPessoa(pessoaRep, produto, dataEmissao, moeda, uf);
        }

        if ((dadosPrecoPessoa == null || dadosPrecoPessoa.length == 0) && (pessoaCli != null) && (produto.getGrupoProdutos() != null)) {
            // Group rows share the first six columns' meaning with getPrecosPessoa, so indexes 0
            // to 4 below read the same fields whichever source matched.
            dadosPrecoPessoa = getPrecosPessoaGrupoProdutos(pessoaCli, produto.getGrupoProdutos(), dataEmissao, moeda);
        }

        if ((dadosPrecoPessoa == null || dadosPrecoPessoa.length == 0) && (pessoaRep != null) && (produto.getGrupoProdutos() != null)) {
            dadosPrecoPessoa = getPrecosPessoaGrupoProdutos(pessoaRep, produto.getGrupoProdutos(), dataEmissao, moeda);
        }

        if (dadosPrecoPessoa == null) {
            throw new ExceptionService("Produto sem tabela de Preço!");
        }

        // The product's own row in the chosen base table is tried first. Only when it is missing
        // and the product has a group is the group row of that same table used.
        Object[] dadosPrecoProduto = getPrecosBase(produto, (Long) dadosPrecoPessoa[2], moeda, dataEmissao);
        if (((dadosPrecoProduto == null) || (dadosPrecoProduto.length == 0))  && (produto.getGrupoProdutos() != null)) {
            // The group query returns percMinimo and percMaximo at indexes 1 and 2, where the
            // product query has valorMinimo and valorMaximo. On this path the valorMinimo and
            // valorMaximo keys therefore hold those columns plus the readjustment amount.
            dadosPrecoProduto = getPrecosBaseGrupoProdutos(produto.getGrupoProdutos(), (Long) dadosPrecoPessoa[2], moeda, dataEmissao);
        }
        if ((dadosPrecoProduto == null || dadosPrecoProduto.length == 0)) {
            throw new ExceptionService("Produto sem Tabela de Preço, ou tabela de preço expirada.");
        }

        CoreRequestContext result = new CoreRequestContext();
        Double percComissao = 0d;
        Double percReajuste = 0d;
        Double percPesMinimo = 0d;
        Double percPesMaximo = 0d;

        Double valorMinimo = (Double) dadosPrecoProduto[1];
        Double valorMaximo = (Double) dadosPrecoProduto[2];
        Double valorVenda = (Double) dadosPrecoProduto[0];
        Double percBonusRep = (Double) dadosPrecoProduto[3];
        Double valorCusto = (Double) dadosPrecoProduto[4];
        if (dadosPrecoPessoa != null && dadosPrecoPessoa.length > 0) {
            percComissao = (Double) dadosPrecoPessoa[0];
            percReajuste = (Double) dadosPrecoPessoa[1];
            percPesMinimo = (Double) dadosPrecoPessoa[3];
            percPesMaximo = (Double) dadosPrecoPessoa[4];
        } else {
            percComissao = (Double) dadosPrecoProduto[2];
        }
        // With valorVenda 50 and percReajuste -4 the adjustment is -2, so the price is 48 and both
        // bounds also drop by 2.
        Double valorVendaFinal = valorVenda + ((valorVenda * ((percReajuste) / 100d)));
        Double valorVendaMin = valorMinimo;
        Double valorVendaMax = valorMaximo;

        double vlrAjuste = ((percReajuste) / 100d) * valorVenda;
        valorVenda = valorVenda + vlrAjuste;
        valorVendaMin = valorVendaMin + vlrAjuste;
        valorVendaMax = valorVendaMax + vlrAjuste;

        result.setAttribute("percComissao", percComissao);
        result.setAttribute("valorVenda", valorVendaFinal);
        result.setAttribute("valorMinimo", valorVendaMin);
        result.setAttribute("valorMaximo", valorVendaMax);
        result.setAttribute("percPesMinimo", percPesMinimo);
        result.setAttribute("percPesMaximo", percPesMaximo);
        result.setAttribute("percBonusRep", percBonusRep);
        result.setAttribute("valorCusto", valorCusto);

        return result;
    }

    /**
     * Group-level counterpart of getPrecosPessoa, returning six columns that end at percBonusRep.
     * It takes no UF, so group rows match regardless of state.
     */
    private Object[] getPrecosPessoaGrupoProdutos(Pessoa pessoa, GrupoProdutos grupoProdutos, Date dataEmissao, Moeda moeda) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "select t.percComissao,t.percReajuste,tb.identificador, t.percMinoracaoComissao, t.percMaxMinorComissao,t.percBonusRep "
                + "from TabelaPrecoPessoaGrupoProdutos t  inner join t.tabPrecoPessoa tp inner join tp.tabelaBase tb "
                + "where t.grupoProdutos = :grupoProdutos "
                + "and  t.tabPrecoPessoa.pessoa = :pessoa "
                + "and :dataEmissao between tb.dataInicial and tb.dataFinal "
                + "and t.ativo = :sim "
                + "and tb.moeda = :moeda "
                + "and (tb.tabelaUsoInterno is null or tb.tabelaUsoInterno <> :sim) ";
        Object[] dadosPrecoPessoa = (Object[]) s.createQuery(hql).
                setMaxResults(1).
                setEntity("grupoProdutos", grupoProdutos).
                setEntity("pessoa", pessoa).
                setDate("dataEmissao", dataEmissao).setShort("sim", (short) 1).setEntity("moeda", moeda).
                uniqueResult();

        return dadosPrecoPessoa;
    }

    /**
     * Returns principal-table prices for the product, falling back to the group row of a principal
     * table when the product has none. Throws ExceptionService when the product row is missing and
     * the product has no group, or when the group row is missing too.
     */
    public CoreRequestContext findPrecosBaseGrupoProdutos(Produto produto, Date dataEmissao, UnidadeFederativa uf, Moeda moeda) throws ExceptionService {
        CoreRequestContext result = new CoreRequestContext();
        Object[] dadosPrecoProduto = null;

        dadosPrecoProduto = getPrecosBasePrincipal(produto, dataEmissao, uf, moeda);
        if (((dadosPrecoProduto == null) || (dadosPrecoProduto.length == 0))  && (produto.getGrupoProdutos() != null)) {
            // On this fallback, the values stored under the valorMinimo and valorMaximo keys are
            // the group's percentage columns, not price amounts.
            dadosPrecoProduto = getPrecosBasePrincipalGrupoProdutos(produto.getGrupoProdutos(), dataEmissao, uf, moeda);
        }
        Double valorMinimo = 0d, valorMaximo = 0d, valorVenda = 0d, percComissao = 0d, percBonusRep = 0d, valorCusto = 0d;
        if (((dadosPrecoProduto == null) || (dadosPrecoProduto.length == 0))) {
            throw new ExceptionService("Produto sem Tabela de Preço, tabela de preço expirada, ou sem tabela principal.");
        }

        if (dadosPrecoProduto != null && dadosPrecoProduto.length > 0) {
            valorMinimo = (Double) dadosPrecoProduto[1];
            valorMaximo = (Double) dadosPrecoProduto[2];
            valorVenda = (Double) dadosPrecoProduto[0];
            percComissao = (Double) dadosPrecoProduto[3];
            percBonusRep = (Double) dadosPrecoProduto[4];
            valorCusto = (Double) dadosPrecoProduto[5];
        }

        // Same defaulting as findPrecosBase: only the three prices and percComissao fall back to
        // 0.
        if (valorMinimo == null) {
            valorMinimo = 0d;
        }
        if (valorMaximo == null) {
            valorMaximo = 0d;
        }
        if (valorVenda == null) {
            valorVenda = 0d;
        }
        if (percComissao == null) {
            percComissao = 0d;
        }

        result.setAttribute("percComissao", percComissao);
        result.setAttribute("valorVenda", valorVenda);
        result.setAttribute("percBonusRep", percBonusRep);
        result.setAttribute("valorMinimo", valorMinimo);
        result.setAttribute("valorMaximo", valorMaximo);
        result.setAttribute("valorCusto", valorCusto);
        return result;
    }

    /**
     * Same layout as getPrecosBasePrincipal, with the table id at index 6. Index 1 and
     * index 2 here hold percMinimo and percMaximo.
     */
    private Object[] getPrecosBasePrincipalGrupoProdutos(GrupoProdutos grupoProdutos, Date dataEmissao, UnidadeFederativa uf, Moeda moeda) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "select distinct t.valorVenda,t.percMinimo,t.percMaximo, t.percComissaoPadrao,t.percBonusRep, t.valorCusto,b.identificador "
                + " from TabelaPrecoBaseGrupoProdutos t inner join t.tabelaPrecoBase b left join b.ufs u left join u.unidadeFederativa ud "
                + " where t.grupoProdutos = :grupoProdutos "
                + " and :data between b.dataInicial and b.dataFinal"
                + " and b.tabelaPrincipal = :principal"
                + " and t.ativo = :sim"
                + " and u.ativo = :sim"
                + " and b.moeda = :moeda"
                + " and (b.tabelaUsoInterno is null or b.tabelaUsoInterno <> :sim)";
        // As in getPrecosBasePrincipal, the UF filter is optional, u.ativo in the where clause
        // drops tables without UF rows, and the highest table id wins when several match.
        if (uf != null) {
            hql += " and ud=:uf";
        }
        hql += " order by b.identificador desc";
        Query q = s.createQuery(hql).
                setMaxResults(1).
                setEntity("grupoProdutos", grupoProdutos).
                setDate("data", dataEmissao).
                setShort("principal", (short) 1).
                setShort("sim", (short) 1).setEntity("moeda", moeda);
        if (uf != null) {
            q.setEntity("uf", uf);
        }
        Object[] dadosPrecoProduto = (Object[]) q.uniqueResult();
        return dadosPrecoProduto;
    }

    /**
     * Reads the group row of one specific base table, chosen by the id from a person row: 0
     * valorVenda, 1 percMinimo, 2 percMaximo, 3 percBonusRep, 4 valorCusto. Unlike getPrecosBase,
     * it selects no table id.
     */
    private Object[] getPrecosBaseGrupoProdutos(GrupoProdutos grupoProdutos, Long idTabelaBase, Moeda moeda, Date data) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "select t.valorVenda,t.percMinimo,percMaximo,t.percBonusRep, t.valorCusto "
                + " from TabelaPrecoBaseGrupoProdutos t "
                + " where t.grupoProdutos = :grupoProdutos "
                + " and :data between t.tabelaPrecoBase.dataInicial and t.tabelaPrecoBase.dataFinal "
                + " and t.tabelaPrecoBase.identificador = :idTabelaBase"
                + " and t.ativo=:sim"
                + " and t.tabelaPrecoBase.moeda = :moeda"
                + " and (t.tabelaPrecoBase.tabelaUsoInterno is null or t.tabelaPrecoBase.tabelaUsoInterno <> :sim)";
        Object[] dadosPrecoProduto = (Object[]) s.createQuery(hql).
                setMaxResults(1).
                setEntity("grupoProdutos", grupoProdutos).
                setEntity("moeda", moeda).
                setDate("data", data).
                setLong("idTabelaBase", idTabelaBase).
                setLong("sim", 1L).
                uniqueResult();
        return dadosPrecoProduto;
    }
    
    /**
     * Looks up the commission percentage of a price band: the active band on the product's active
     * row in a valid principal table whose valorVendaInicial to valorVendaFinal range contains
     * valorUnitario, both ends included. With bands 0–99.99 at 3 and 100–199.99 at 5, a unit price
     * of 150 gives 5. Returns null when no band matches.
     */
    public Double getPercComissaoMultiplasComissoesTabelaBase(Produto produto, Date dataEmissao, UnidadeFederativa uf, Moeda moeda, Double valorUnitario) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "select c.percComissao "
                + " from TabelaPrecoBaseProdutoComissao c "
                + " inner join c.tabelaPrecoBaseProduto t inner join t.tabelaPrecoBase b left join b.ufs u left join u.unidadeFederativa ud "
                + " where t.produto=:produto "
                + " and :data between b.dataInicial and b.dataFinal"
                + " and b.tabelaPrincipal = :principal"
                + " and t.ativo = :sim"
                + " and u.ativo = :sim"
                + " and b.moeda = :moeda"
                + " and :valorUnitario between c.valorVendaInicial and c.valorVendaFinal"
                + " and c.ativo = :sim"
                + " and (b.tabelaUsoInterno is null or b.tabelaUsoInterno <> :sim)";
        if (uf != null) {
            hql += " and ud=:uf";
        }
        Query q = s.createQuery(hql).
                setMaxResults(1).
                setEntity("produto", produto).
                setDate("data", dataEmissao).
                setShort("principal", (short) 1).
                setEntity("moeda", moeda).
                setShort("sim", (short) 1).
                setDouble("valorUnitario", valorUnitario);
        if (uf != null) {
            q.setEntity("uf", uf);
        }
        // There is no order by, so when bands overlap the database decides which percentage comes
        // first.
        return (Double) q.uniqueResult();
    }
    
    /**
     * Fetches the product's row in one given table, or null if there is none. No date, currency or
     * active check applies, so it also finds rows of expired or inactive tables.
     */
    public TabelaPrecoBaseProduto getTabelaPrecoBaseProd(TabelaPrecoBase tabelaPrecoBase, Produto produto) {
        CoreBdUtil.getInstance().getSession();
        String hql = "select t from TabelaPrecoBaseProduto t "
                + " where t.produto=:produto "
                + " and  t.tabelaPrecoBase = :tabelaPrecoBase";
        TabelaPrecoBaseProduto found = (TabelaPrecoBaseProduto) this.getSession().createQuery(hql)
                .setMaxResults(1)
                .setEntity("produto", produto)
                .setEntity("tabelaPrecoBase", tabelaPrecoBase)
                .uniqueResult();
        return found;
    }
}
