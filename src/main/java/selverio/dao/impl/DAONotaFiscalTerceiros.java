/*
 * Runs read-only lookups and reports over third-party invoices (NotaFiscalTerceiros) and their
 * items. Each method takes the current session from CoreBdUtil, builds one HQL or Criteria query,
 * binds its parameters and returns the result. The cost and purchase lookups share one pattern: a
 * subquery finds the greatest entry date for the product, the outer query keeps items of notes
 * entered on that date, and a missing row becomes 0.0. Several methods return maps keyed by the
 * select aliases instead of entities. The four findNotasNaoLiberadas methods differ only in which
 * release column of the linked liberation record they test.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.constants.enums.confnfterceiros.EnumConstTipoConfNFTercItens;
import com.touchcomp.basementor.constants.enums.relacionamentopessoa.EnumConstTipoConfNFProduto;
import com.touchcomp.basementor.model.vo.ConsultaNFeDestNFe;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Fornecedor;
import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;
import com.touchcomp.basementor.model.vo.OpcoesCompraSuprimentos;
import com.touchcomp.basementor.model.vo.Produto;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.service.CoreRequestContext;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.hibernate.sql.JoinType;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class DAONotaFiscalTerceiros extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return NotaFiscalTerceiros.class;
    }

    /**
     * Returns one map per item of the company's notes entered within the date range whose product
     * is active, keyed by the upper-case aliases. Each municipality code is the state IBGE code
     * followed by the city IBGE code, joined as text. HQL turns path navigation such as
     * n.unidadeFatFornecedor.fornecedor.pessoa.endereco into inner joins, so an item drops out
     * when its note lacks any record along those paths.
     */
    public Object getItensNotaTerceirosIMASICCA(Date dataInicial, Date dataFinal, Empresa empresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("SELECT n.empresa.pessoa.complemento.cnpj AS CNPJ, n.numeroNota AS NUMERO_NOTA, n.serie AS SERIE_NOTA, "
                + "n.dataEntrada AS DATA_ENTRADA_SAIDA, n.unidadeFatFornecedor.fornecedor.pessoa.nome AS RAZAO_SOCIAL, n.unidadeFatFornecedor.fornecedor.pessoa.complemento.cnpj AS CPF_CNPJ,"
                + " n.unidadeFatFornecedor.fornecedor.pessoa.endereco.logradouro AS ENDERECO, CONCAT(n.unidadeFatFornecedor.fornecedor.pessoa.endereco.cidade.uf.codIbge, n.unidadeFatFornecedor.fornecedor.pessoa.endereco.cidade.codIbge) AS CODIGO_MUNICIPIO, n.unidadeFatFornecedor.descricao AS NOME_PROPRIEDADE,"
                + " n.unidadeFatFornecedor.inscricaoEstadual AS INSCRICAO_ESTADUAL_PROPRIEDADE, "
                + " CONCAT(n.unidadeFatFornecedor.endereco.cidade.uf.codIbge, n.unidadeFatFornecedor.endereco.cidade.codIbge) AS CODIGO_MUNICIPIO_PROPRIEDADE, i.produto.defensivo.numeroRegMAPA AS NR_REGISTRO_AGROTOXICO_MAPA,"
                + " i.quantidadeTotal AS QUANTIDADE, i.produto.defensivo.embalagem AS EMBALAGEM "
                + "FROM NotaFiscalTerceiros n INNER JOIN n.itemNotaTerceiros i "
                + "WHERE  n.dataEntrada BETWEEN :dataInicial AND :dataFinal AND n.empresa = :empresa AND i.produto.ativo=1");
        // setDate binds only the date part of each bound and drops any time of day.
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        q.setEntity("empresa", empresa);
        // Turns each row into a map from alias to value; without it q.list() would return Object
        // arrays in select order.
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return q.list();
    }

    /**
     * Returns one distinct freight nature among notes from this supplier that have an item with
     * this product and fiscal model, or null when none exists. The query has no ORDER BY, so it
     * does not fix which value comes back when several match.
     */
    public Object findUltimaNaturezaFreteUsada(Produto produto, Fornecedor fornecedor, ModeloFiscal modelo) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("SELECT distinct n.naturezaFrete FROM NotaFiscalTerceiros n "
                + "INNER JOIN n.itemNotaTerceiros i "
                + "WHERE i.produto = :produto AND i.modeloFiscal = :modelo AND n.unidadeFatFornecedor.fornecedor = :fornecedor");
        q.setEntity("produto", produto);
        q.setEntity("fornecedor", fornecedor);
        q.setEntity("modelo", modelo);
        // Keeping a single row stops uniqueResult from throwing when several distinct natures
        // match.
        q.setMaxResults(1);
        return q.uniqueResult();
    }

    /**
     * Finds the greatest entry date among this company's notes that hold the product. It then
     * returns the grade cost of an item for that product on a note entered on that date, or 0.0
     * when the product never entered, so callers never receive null. The value is a boxed Double
     * despite the Object return type.
     */
    public Object findUltPrecoCusto(Produto produto, Empresa empresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "select g.valorCusto from NotaFiscalTerceiros n "
                + " inner join n.itemNotaTerceiros it"
                + " inner join it.grade g"
                + " where "
                + " n.empresa=:empresa and it.produto=:produto and "
                + " n.dataEntrada="
                + "(select max( n1.dataEntrada) "
                + " from NotaFiscalTerceiros n1 "
                + " inner join n1.itemNotaTerceiros it1"
                + " where "
                + " it1.produto =:produto and "
                + " n1.empresa =:empresa)";

        Query q = s.createQuery(query);
        q.setEntity("produto", produto);
        q.setEntity("empresa", empresa);
        // More than one row can match when several notes or grades share the latest date; one is
        // taken, with no ordering set.
        q.setMaxResults(1);
        Double ob = (Double) q.uniqueResult();
        // A null here means no note matched, and 0.0 is returned instead.
        if (ob == null) {
            return 0.0;
        }
        return ob;
    }

    /**
     * Does the same latest-entry-date lookup as findUltPrecoCusto, but takes ids and returns a map
     * of ULT_VALOR_CUSTO (a null cost is read as 0 through coalesce), DATA_ULT_CUSTO and
     * NUMERO_NOTA. The subquery is correlated to the outer row's product (it1.produto =
     * it.produto), and the outer filter fixes that product by id.
     */
    public HashMap findUltPrecoCustoData(Long idProduto, Long empresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "select coalesce(g.valorCusto,0) as ULT_VALOR_CUSTO, "
                + "g.dataEntradaSaida as DATA_ULT_CUSTO, "
                + "n.numeroNota as NUMERO_NOTA "
                + "from NotaFiscalTerceiros n "
                + " inner join n.empresa e"
                + " inner join n.itemNotaTerceiros it"
                + " inner join it.grade g"
                + " where "
                + " e.identificador=:empresa and it.produto.identificador=:produto and "
                + " n.dataEntrada="
                + "(select max( n1.dataEntrada) "
                + " from NotaFiscalTerceiros n1 "
                + " inner join n1.itemNotaTerceiros it1"
                + " where "
                + " it1.produto =it.produto and "
                + " n1.empresa =:empresa)"
                + " order by g.identificador desc";


        Query q = s.createQuery(query);
        q.setLong("produto", idProduto);
        q.setLong("empresa", empresa);
        // With the descending grade-id order, keeping one row picks the grade with the highest
        // identifier on the latest date: grades 15 and 22 entered the same day give grade 22's
        // values.
        q.setMaxResults(1);
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        HashMap res = (HashMap) q.uniqueResult();
        // When nothing matched, the map holds only ULT_VALOR_CUSTO = 0.0; DATA_ULT_CUSTO and
        // NUMERO_NOTA are absent, so get on them returns null.
        if (res == null) {
            res = new HashMap();
            res.put("ULT_VALOR_CUSTO", 0.0);
        }
        return res;
    }

    /**
     * Overload that matches by grade colour record instead of product. The subquery finds the
     * latest entry date among this company's notes with a grade of that gradeCor, and the outer
     * query returns a cost from such a grade on a note of that date. Returns 0.0 when nothing
     * matches.
     */
    public Double findUltPrecoCusto(GradeCor gradeCor, Empresa empresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "select g.valorCusto from NotaFiscalTerceiros n "
                + " inner join n.itemNotaTerceiros it"
                + " inner join it.grade g"
                + " where "
                + " n.empresa=:empresa and g.gradeCor=:gradeCor and "
                + " n.dataEntrada="
                + "(select max( n1.dataEntrada) "
                + " from NotaFiscalTerceiros n1 "
                + " inner join n1.itemNotaTerceiros it1"
                + " inner join it1.grade g1"
                + " where "
                + " g1.gradeCor =:gradeCor and "
                + " n1.empresa =:empresa)";

        Query q = s.createQuery(query);
        q.setEntity("gradeCor", gradeCor);
        q.setEntity("empresa", empresa);
        q.setMaxResults(1);
        Double ob = (Double) q.uniqueResult();
        if (ob == null) {
            return 0.0;
        }
        return ob;
    }

    /**
     * Returns the ItemNotaTerceiros entities of notes whose number and entry date fall within the
     * given ranges, optionally narrowed by supplier and product id ranges. All ten request
     * attributes must be present with the cast types. A wrong type throws ClassCastException at
     * the cast, and a null number or flag throws NullPointerException when it is unboxed for its
     * setter.
     */
    public List findItemNotaBem(CoreRequestContext request) {

        Long fornecedorInicial = (Long) request.getAttribute("fornecedorInicial");
        Long fornecedorFinal = (Long) request.getAttribute("fornecedorFinal");
        Long produtoInicial = (Long) request.getAttribute("produtoInicial");
        Long produtoFinal = (Long) request.getAttribute("produtoFinal");
        Short filtrarFornecedor = (Short) request.getAttribute("filtrarFornecedor");
        Short filtrarProduto = (Short) request.getAttribute("filtrarProduto");
        Date dataInicial = (Date) request.getAttribute("dataInicial");
        Date dataFinal = (Date) request.getAttribute("dataFinal");
        Integer nrInicial = (Integer) request.getAttribute("nrInicial");
        Integer nrFinal = (Integer) request.getAttribute("nrFinal");

        Session s = CoreBdUtil.getInstance().getSession();
        // Each flag acts as a switch inside the query. With filtrarFornecedor = 1 the supplier id
        // must lie in the range; with any other value the OR is already true and the range is
        // ignored. filtrarProduto works the same way for products. The ranges are bound either
        // way, so they need values even when unused.
        String query = "select i from NotaFiscalTerceiros n inner join n.itemNotaTerceiros i "
                + "where  n.numeroNota between :nrInicial and :nrFinal and "
                + "(:filtrarFornecedor <> 1 or n.unidadeFatFornecedor.fornecedor.identificador between :fornecedorInicial and :fornecedorFinal )and "
                + "(:filtrarProduto <> 1 or i.produto.identificador between :produtoInicial and :produtoFinal ) and "
                + "n.dataEntrada between :dataInicial and :dataFinal";

        Query q = s.createQuery(query);
        q.setShort("filtrarFornecedor", filtrarFornecedor);
        q.setShort("filtrarProduto", filtrarProduto);
        q.setLong("fornecedorInicial", fornecedorInicial);
        q.setLong("fornecedorFinal", fornecedorFinal);
        q.setLong("produtoInicial", produtoInicial);
        q.setLong("produtoFinal", produtoFinal);
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        q.setInteger("nrInicial", nrInicial);
        q.setInteger("nrFinal", nrFinal);

        return q.list();
    }

    /**
     * Looks across all companies and returns the highest grade cost among the product's items on
     * notes entered on its latest entry date, or 0.0 when none exist. The descending cost order
     * with one row kept picks the maximum: costs 8.0 and 9.5 on that date give 9.5.
     */
    public Object findUltPrecoCustoIndependenteEmpresa(Long produto) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "select g.valorCusto from NotaFiscalTerceiros n "
                + " inner join n.itemNotaTerceiros it"
                + " inner join it.grade g"
                + " where "
                + " it.produto=:produto and "
                + " n.dataEntrada="
                + "(select max( n1.dataEntrada) "
                + " from NotaFiscalTerceiros n1 "
                + " inner join n1.itemNotaTerceiros it1"
                + " where "
                + " it1.produto =:produto ) "
                + "order by g.valorCusto desc";

        Query q = s.createQuery(query);
        q.setLong("produto", produto);
        q.setMaxResults(1);
        Double ob = (Double) q.uniqueResult();
        if (ob == null) {
            return 0.0;
        }
        return ob;
    }

    /**
     * Returns up to 30 maps for one product within one company, newest grade entry date first.
     * Each map holds the cost (null read as 0), that date, the item's nature-of-operation
     * description, the supplier name, the note number, and the company id and name.
     */
    public Object findUltimosPrecosCustoProdutos(Long idProduto, Long empresa) {
        Session s = CoreBdUtil.getInstance().getSession();

        String query = "select coalesce(g.valorCusto,0) as ULT_VALOR_CUSTO, "
                + "g.dataEntradaSaida as DATA_ULT_CUSTO , "
                + "it.naturezaOperacao.descricao as NATUREZA_OPERACAO, "
                + "n.unidadeFatFornecedor.fornecedor.pessoa.nome as FORNECEDOR, "
                + "n.numeroNota as NUMERO_NF, "
                + "e.identificador as ID_EMPRESA, "
                + "p.nome as EMPRESA "
                + "from NotaFiscalTerceiros n "
                + " inner join n.empresa e"
                + " inner join e.pessoa p"
                + " inner join n.itemNotaTerceiros it"
                + " inner join it.grade g"
                + " where "
                + " e.identificador=:empresa and it.produto.identificador=:produto "
                + " order by g.dataEntradaSaida desc";

        Query q = s.createQuery(query);
        q.setLong("produto", idProduto);
        q.setLong("empresa", empresa);
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        // Caps the history at the 30 most recent rows by dataEntradaSaida.
        q.setMaxResults(30);
        return q.list();
    }

    /**
     * Gives the same 30-row history as findUltimosPrecosCustoProdutos without the company filter,
     * so rows from every company are mixed by date and only ID_EMPRESA and EMPRESA tell them
     * apart.
     */
    public Object findUltimosPrecosCustoProdutosIndEmp(Long produto) {
        Session s = CoreBdUtil.getInstance().getSession();

        String query = "select coalesce(g.valorCusto,0) as ULT_VALOR_CUSTO, "
                + "g.dataEntradaSaida as DATA_ULT_CUSTO, "
                + " it.naturezaOperacao.descricao as NATUREZA_OPERACAO, "
                + "n.unidadeFatFornecedor.fornecedor.pessoa.nome as FORNECEDOR, "
                + "n.numeroNota as NUMERO_NF, "
                + "e.identificador as ID_EMPRESA, "
                + "p.nome as EMPRESA "
                + "from NotaFiscalTerceiros n "
                + " inner join n.itemNotaTerceiros it"
                + " inner join n.empresa e"
                + " inner join e.pessoa p"
                + " inner join it.grade g"
                + " where "
                + " it.produto.identificador=:produto "
                + " order by g.dataEntradaSaida desc";


        Query q = s.createQuery(query);
        q.setLong("produto", produto);
        q.setMaxResults(30);
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return q.list();
    }

    /**
     * Returns a map whose ULT_VALOR_COMPRA is valorUnitario plus vrIpiIndustria plus vrIcmsSt,
     * taken from an item on a note entered on the product's latest entry date in the company; for
     * example 10.00 + 1.50 + 0.80 gives 12.30. Under SQL arithmetic a null in any of the three
     * makes the sum null, while no matching row gives 0.0. The inner join on itemNotaLivroFiscal
     * leaves out items with no fiscal book entry.
     */
    public HashMap findUltPrecoCompra(Long idProduto, Long empresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        String query = "select (it.valorUnitario + ilv.vrIpiIndustria + ilv.vrIcmsSt) as ULT_VALOR_COMPRA "
                + "from NotaFiscalTerceiros n "
                + " inner join n.empresa e"
                + " inner join n.itemNotaTerceiros it"
                + " inner join it.itemNotaLivroFiscal ilv"
                + " where e.identificador=:empresa and it.produto.identificador=:produto and "
                + " n.dataEntrada="
                + "(     select max( n1.dataEntrada) "
                + "     from NotaFiscalTerceiros n1 "
                + "     inner join n1.itemNotaTerceiros it1 "
                + "     where "
                + "     it1.produto =it.produto "
                + "     and n1.empresa =:empresa)";

        Query q = s.createQuery(query);
        q.setLong("produto", idProduto);
        q.setLong("empresa", empresa);
        // One row is kept, with no ordering, when several items share the latest date.
        q.setMaxResults(1);
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        HashMap res = (HashMap) q.uniqueResult();
        if (res == null) {
            res = new HashMap();
            res.put("ULT_VALOR_COMPRA", 0.0);
        }
        return res;
    }

    /**
     * Returns ConsultaNFeDestNFe records that have no manifest situation or whose situation has
     * codEvento 0. The alias uses a left outer join so that records with a null
     * situacaoManifestoNFe stay in the result; an inner join would drop them.
     */
    public List findNotasNaoManifestadas() {
        Criteria c = CoreBdUtil.getInstance().getSession().createCriteria(ConsultaNFeDestNFe.class);
        c.createAlias("situacaoManifestoNFe", "s", JoinType.LEFT_OUTER_JOIN);
        c.add(Restrictions.or(Restrictions.isNull("situacaoManifestoNFe"), Restrictions.eq("s.codEvento", (short) 0)));
        return c.list();
    }

    /**
     * Returns the company's notes issued (dataEmissao) within the range that have no liberation
     * record or whose liberacaoQualidade is null. When the purchase options' item conference type
     * equals CONF_CADASTRO_PROD, it keeps only notes with at least one item whose product
     * conference type is CONFERIR. opcoesCompras must not be null.
     */
    public List<NotaFiscalTerceiros> findNotasNaoLiberadasQualidade(Date dataInicial, Date dataFinal, Empresa empresa, OpcoesCompraSuprimentos opcoesCompras) {
        Session s = CoreBdUtil.getInstance().getSession();
        // The LEFT JOIN keeps notes with no liberation record, and the "l is null" test then
        // matches them.
        String hql = "select n FROM NotaFiscalTerceiros n "
                + " LEFT JOIN n.liberacaoNFTerceiros l "
                + " WHERE n.dataEmissao between :dataInicial and :dataFinal "
                + " AND (l is null or l.liberacaoQualidade is null) ";

        if (opcoesCompras.getTipoConfNFTerceirosItens() == EnumConstTipoConfNFTercItens.CONF_CADASTRO_PROD.value) {
            hql += " AND EXISTS (select i.identificador "
                    + " from ItemNotaTerceiros i "
                    + " inner join i.produto p "
                    + " where i.notaFiscalTerceiros = n "
                    + " and p.tipoConfNFTerceirosProduto.tipo = :conferir)";
        }
        // The company filter is appended last so that it follows the optional EXISTS clause.
        hql += " AND n.empresa = :empresa ";
        Query q = s.createQuery(hql);
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        q.setEntity("empresa", empresa);
        // The condition is tested again because :conferir exists only when the EXISTS clause was
        // appended. Hibernate fails both when a parameter is set that the query lacks and when a
        // named parameter is left unbound.
        if (opcoesCompras.getTipoConfNFTerceirosItens() == EnumConstTipoConfNFTercItens.CONF_CADASTRO_PROD.value) {
            q.setShort("conferir", EnumConstTipoConfNFProduto.CONFERIR.value);
        }
        return q.list();
    }

    /**
     * Same as findNotasNaoLiberadasQualidade, but matches notes whose liberation record is missing
     * or has a null liberacaoFinanceira.
     */
    public List<NotaFiscalTerceiros> findNotasNaoLiberadasFinanceiro(Date dataInicial, Date dataFinal, Empresa empresa, OpcoesCompraSuprimentos opcoesCompras) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "select n FROM NotaFiscalTerceiros n "
                + " LEFT JOIN n.liberacaoNFTerceiros l "
                + " WHERE n.dataEmissao between :dataInicial and :dataFinal "
                + " AND (l is null or l.liberacaoFinanceira is null) ";
        if (opcoesCompras.getTipoConfNFTerceirosItens() == EnumConstTipoConfNFTercItens.CONF_CADASTRO_PROD.value) {
            hql += " AND EXISTS (select i.identificador "
                    + " from ItemNotaTerceiros i "
                    + " inner join i.produto p "
                    + " where i.notaFiscalTerceiros = n "
                    + " and p.tipoConfNFTerceirosProduto.tipo = :conferir)";
        }

        hql += " AND n.empresa = :empresa ";
        Query q = s.createQuery(hql);
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        q.setEntity("empresa", empresa);
        if (opcoesCompras.getTipoConfNFTerceirosItens() == EnumConstTipoConfNFTercItens.CONF_CADASTRO_PROD.value) {
            q.setShort("conferir", EnumConstTipoConfNFProduto.CONFERIR.value);
        }
        return q.list();
    }

    /**
     * Same as findNotasNaoLiberadasQualidade, but matches notes whose liberation record is missing
     * or has a null liberacaoEstoque.
     */
    public List<NotaFiscalTerceiros> findNotasNaoLiberadasEstoque(Date dataInicial, Date dataFinal, Empresa empresa, OpcoesCompraSuprimentos opcoesCompras) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "select n FROM NotaFiscalTerceiros n "
                + " LEFT JOIN n.liberacaoNFTerceiros l "
                + " WHERE n.dataEmissao between :dataInicial and :dataFinal "
                + " AND (l is null or l.liberacaoEstoque is null) ";
        if (opcoesCompras.getTipoConfNFTerceirosItens() == EnumConstTipoConfNFTercItens.CONF_CADASTRO_PROD.value) {
            hql += " AND EXISTS (select i.identificador "
                    + " from ItemNotaTerceiros i "
                    + " inner join i.produto p "
                    + " where i.notaFiscalTerceiros = n "
                    + " and p.tipoConfNFTerceirosProduto.tipo = :conferir)";
        }

        hql += " AND n.empresa = :empresa ";
        Query q = s.createQuery(hql);
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        q.setEntity("empresa", empresa);
        if (opcoesCompras.getTipoConfNFTerceirosItens() == EnumConstTipoConfNFTercItens.CONF_CADASTRO_PROD.value) {
            q.setShort("conferir", EnumConstTipoConfNFProduto.CONFERIR.value);
        }
        return q.list();
    }

    /**
     * Same as findNotasNaoLiberadasQualidade, but matches notes whose liberation record is missing
     * or has a null liberacaoFiscal.
     */
    public List<NotaFiscalTerceiros> findNotasNaoLiberadasFiscal(Date dataInicial, Date dataFinal, Empresa empresa, OpcoesCompraSuprimentos opcoesCompras) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "select n FROM NotaFiscalTerceiros n "
                + " LEFT JOIN n.liberacaoNFTerceiros l "
                + " WHERE n.dataEmissao between :dataInicial and :dataFinal "
                + " AND (l is null or l.liberacaoFiscal is null) ";
        if (opcoesCompras.getTipoConfNFTerceirosItens() == EnumConstTipoConfNFTercItens.CONF_CADASTRO_PROD.value) {
            hql += " AND EXISTS (select i.identificador "
                    + " from ItemNotaTerceiros i "
                    + " inner join i.produto p "
                    + " where i.notaFiscalTerceiros = n "
                    + " and p.tipoConfNFTerceirosProduto.tipo = :conferir)";
        }

        hql += " AND n.empresa = :empresa ";
        Query q = s.createQuery(hql);
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        q.setEntity("empresa", empresa);
        if (opcoesCompras.getTipoConfNFTerceirosItens() == EnumConstTipoConfNFTercItens.CONF_CADASTRO_PROD.value) {
            q.setShort("conferir", EnumConstTipoConfNFProduto.CONFERIR.value);
        }
        return q.list();
    }
}
