/*
 * Looks up product prices held in fiscal-coupon price tables for one empresa, using Hibernate
 * Criteria and HQL on the session from CoreBdUtil. Each query joins the price row to its product
 * or kit and to the table's empresa, filters on identifiers, and caps the result at one row.
 * Callers therefore get a single entity, a single price or null. produtoIsOnTabelaPrecoCupomFiscal
 * is built on findProdutoTabelaPrecoCupomFiscal, and findPrecoDesconto reaches the promotional
 * items attached to a table row. Only the kit lookup turns a missing price into an
 * ExceptionService.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.KitProdutos;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.TabelaPrecoCupomFiscal;
import com.touchcomp.basementor.model.vo.TabelaPrecoCupomFiscalProduto;
import com.touchcomp.basementor.model.vo.TabelaPrecoPromoCupomItem;

import java.util.Date;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class DAOTabelaPrecoCupomFiscalProduto extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TabelaPrecoCupomFiscalProduto.class;
    }

    /**
     * Answers true exactly when findProdutoTabelaPrecoCupomFiscal finds a row, so a null table, or
     * a table without an identificador, also yields false.
     */
    public Boolean produtoIsOnTabelaPrecoCupomFiscal(TabelaPrecoCupomFiscal tabelaPrecoCupomFiscal, Produto produto, Empresa empresa) {
        return findProdutoTabelaPrecoCupomFiscal(tabelaPrecoCupomFiscal, produto, empresa) == null ? Boolean.FALSE : Boolean.TRUE;
    }

    public TabelaPrecoCupomFiscalProduto findProdutoTabelaPrecoCupomFiscal(TabelaPrecoCupomFiscal tabelaPrecoCupomFiscal, Produto produto, Empresa empresa) {
        // A table that is null or has no identificador cannot be matched by identifier, so the
        // query is skipped and null is returned.
        if ((tabelaPrecoCupomFiscal != null) && (tabelaPrecoCupomFiscal.getIdentificador() != null)) {
            Criteria crit = CoreBdUtil.getInstance().getSession().createCriteria(TabelaPrecoCupomFiscalProduto.class);
            // The aliases let the restrictions below filter on product, table and empresa by
            // identificador; the empresa is reached through the table, not through the row itself.
            crit = crit.createAlias("produto", "produto");
            crit = crit.createAlias("tabPrecoCupomFiscal", "tabPrecoCupomFiscal");
            crit = crit.createAlias("tabPrecoCupomFiscal.empresa", "empresa");
            crit.add(Restrictions.eq("tabPrecoCupomFiscal.identificador", tabelaPrecoCupomFiscal.getIdentificador()));
            crit.add(Restrictions.eq("produto.identificador", produto.getIdentificador()));
            crit.add(Restrictions.eq("empresa.identificador", empresa.getIdentificador()));
            // With at most one row fetched, uniqueResult never sees duplicates; no order is set,
            // so if the product appears twice in the table the database decides which row comes
            // back.
            crit.setMaxResults(1);
            return (TabelaPrecoCupomFiscalProduto) crit.uniqueResult();
        }
        return null;
    }

    /**
     * Finds the first row for the product in any price table of the empresa, whichever table it
     * belongs to, and returns null when there is none.
     */
    public TabelaPrecoCupomFiscalProduto findPrecoProdutoTabelaPrecoCupomFiscal(Produto produto, Empresa empresa) throws ExceptionService {
        Criteria crit = CoreBdUtil.getInstance().getSession().createCriteria(TabelaPrecoCupomFiscalProduto.class);
        crit = crit.createAlias("produto", "produto");
        crit = crit.createAlias("tabPrecoCupomFiscal", "tabPrecoCupomFiscal");
        crit = crit.createAlias("tabPrecoCupomFiscal.empresa", "empresa");
        crit.add(Restrictions.eq("produto.identificador", produto.getIdentificador()));
        crit.add(Restrictions.eq("empresa.identificador", empresa.getIdentificador()));
        crit.setMaxResults(1);
        return (TabelaPrecoCupomFiscalProduto) crit.uniqueResult();

    }

    /**
     * Returns the promotional item for the product whose promotion period contains data,
     * restricted to price tables of the empresa, or null when none applies.
     */
    public TabelaPrecoPromoCupomItem findPrecoDesconto(Date data, Produto produto, Empresa empresa) throws ExceptionService {
        // BETWEEN includes both ends, and ascending order on dataInicial with one result keeps the
        // earliest-starting promotion. For example, with periods from day 1 to day 30 and from day
        // 10 to day 20 and data on day 15, both match and the day 1 promotion is returned.
        String query = "select t from TabelaPrecoPromoCupomItem t inner join t.tabelaProduto tp inner join t.tabelaPrecoPromoCupom tc "
                + "where tp.produto = :produto and :data between tc.dataInicial and tc.dataFinal and tp.tabPrecoCupomFiscal.empresa = :empresa "
                + "order by tc.dataInicial";
        Query crit = CoreBdUtil.getInstance().getSession().createQuery(query);
        crit.setEntity("produto", produto);
        // setDate binds data as a date value, so its time of day plays no part in the comparison.
        crit.setDate("data", data);
        crit.setEntity("empresa", empresa);
        crit.setMaxResults(1);
        return (TabelaPrecoPromoCupomItem) crit.uniqueResult();
    }

    /**
     * Reads only the valorVenda column of the kit's row in a table of the empresa, through a
     * projection, so no entity is loaded.
     */
    public Double findPrecoKitProdutoTabelaPrecoCupomFiscal(Date data, KitProdutos produto, Empresa empresa) throws ExceptionService {
        Criteria crit = CoreBdUtil.getInstance().getSession().createCriteria(TabelaPrecoCupomFiscalProduto.class);
        crit = crit.createAlias("kitProdutos", "kitProdutos");
        crit = crit.createAlias("tabPrecoCupomFiscal", "tabPrecoCupomFiscal");
        crit = crit.createAlias("tabPrecoCupomFiscal.empresa", "empresa");
        crit.add(Restrictions.eq("kitProdutos.identificador", produto.getIdentificador()));
        crit.add(Restrictions.eq("empresa.identificador", empresa.getIdentificador()));
        ProjectionList list = Projections.projectionList();
        list.add(Projections.property("valorVenda"));
        crit.setProjection(list);
        crit.setMaxResults(1);
        // The projection makes uniqueResult return the bare value; a missing row and a row whose
        // valorVenda is null both arrive here as null and raise the exception.
        Double valor = (Double) crit.uniqueResult();
        if (valor != null) {
            return valor;
        } else {
            throw new ExceptionService("Kit de Produtos sem tabela de preços!");
        }
    }

    /**
     * Uses the same joins and filters as findPrecoProdutoTabelaPrecoCupomFiscal, matching the row
     * by product and empresa and returning the first hit or null.
     */
    public TabelaPrecoCupomFiscalProduto findPrecoProdutoTabelaPrecoCupomFiscalKit(Produto produto, Empresa empresa) throws ExceptionService {
        Criteria crit = CoreBdUtil.getInstance().getSession().createCriteria(TabelaPrecoCupomFiscalProduto.class);
        crit = crit.createAlias("produto", "produto");
        crit = crit.createAlias("tabPrecoCupomFiscal", "tabPrecoCupomFiscal");
        crit = crit.createAlias("tabPrecoCupomFiscal.empresa", "empresa");
        crit.add(Restrictions.eq("produto.identificador", produto.getIdentificador()));
        crit.add(Restrictions.eq("empresa.identificador", empresa.getIdentificador()));
        crit.setMaxResults(1);
        return (TabelaPrecoCupomFiscalProduto) crit.uniqueResult();
    }
}
