/*
 * Collects the UnidadeFatFornecedor billing units suggested for a product from six sources:
 * NotaFiscalTerceiros, OrdemCompra, FornecedorCotacao, FornecedorItemCotacaoCompra, the
 * manufacturer's suppliers and LeadTimeFornecedor. findFornecedoresSugeridosProduto concatenates
 * the six per-source lists. Each criteria query starts at its source entity, aliases down to the
 * product and projects the distinct billing unit. The remaining methods resolve a single unit from
 * a supplier, a complemento or a CNPJ.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.Fornecedor;
import com.touchcomp.basementor.model.vo.FornecedorCotacao;
import com.touchcomp.basementor.model.vo.FornecedorItemCotacaoCompra;
import com.touchcomp.basementor.model.vo.LeadTimeFornecedor;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;
import com.touchcomp.basementor.model.vo.OrdemCompra;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.UnidadeFatFornecedor;

import java.util.ArrayList;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class DAOUnidadeFaturamentoFornecedor extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return UnidadeFatFornecedor.class;
    }

    public List<UnidadeFatFornecedor> findFornecedoresSugeridosProduto(Produto produto) {
        // Results are appended in source order without merging, so a unit found by three sources
        // appears three times. distinct only works inside each single query.
        List<UnidadeFatFornecedor> ret = new ArrayList<>();
        ret.addAll(findFornecedoresSugeridosProdutoNotaTerceiros(produto));
        ret.addAll(findFornecedoresSugeridosProdutoOrdemCompra(produto));
        ret.addAll(findFornecedoresSugeridosProdutoCotacao(produto));
        ret.addAll(findFornecedoresSugeridosProdutoCotacaoCompra(produto));
        ret.addAll(findFornecedoresSugeridosProdutoFabricante(produto));
        ret.addAll(findFornecedoresSugeridosProdutoLeadTime(produto));
        return ret;
    }

    public List<UnidadeFatFornecedor> findFornecedoresSugeridosProdutoNotaTerceiros(Produto produto) {
        // Criteria aliases are inner joins, so only notes that have at least one item with the
        // given product contribute.
        Criteria criteria = CoreBdUtil.getInstance().getSession().createCriteria(NotaFiscalTerceiros.class);
        criteria = criteria.createAlias("unidadeFatFornecedor", "unidadeFatFornecedor");
        criteria = criteria.createAlias("itemNotaTerceiros", "item");
        criteria = criteria.createAlias("item.produto", "produto");
        // Projects the note's unidadeFatFornecedor association rather than the note. distinct
        // removes repeats when several notes or items point to the same unit.
        criteria.setProjection(Projections.distinct(Projections.property("unidadeFatFornecedor")));
        criteria.add(Restrictions.eq("produto.identificador", produto.getIdentificador()));
        return criteria.list();
    }

    public List<UnidadeFatFornecedor> findFornecedoresSugeridosProdutoOrdemCompra(Produto produto) {
        // Same join-and-project pattern, rooted at OrdemCompra and walking its itemOrdemCompra
        // association to the product.
        Criteria criteria = CoreBdUtil.getInstance().getSession().createCriteria(OrdemCompra.class);
        criteria = criteria.createAlias("unidadeFatFornecedor", "unidadeFatFornecedor");
        criteria = criteria.createAlias("itemOrdemCompra", "item");
        criteria = criteria.createAlias("item.produto", "produto");
        criteria.setProjection(Projections.distinct(Projections.property("unidadeFatFornecedor")));
        criteria.add(Restrictions.eq("produto.identificador", produto.getIdentificador()));
        return criteria.list();
    }

    public List<UnidadeFatFornecedor> findFornecedoresSugeridosProdutoCotacao(Produto produto) {
        // Same pattern again, rooted at FornecedorCotacao and walking itemFornecedorCotacao to the
        // product.
        Criteria criteria = CoreBdUtil.getInstance().getSession().createCriteria(FornecedorCotacao.class);
        criteria = criteria.createAlias("unidadeFatFornecedor", "unidadeFatFornecedor");
        criteria = criteria.createAlias("itemFornecedorCotacao", "item");
        criteria = criteria.createAlias("item.produto", "produto");
        criteria.setProjection(Projections.distinct(Projections.property("unidadeFatFornecedor")));
        criteria.add(Restrictions.eq("produto.identificador", produto.getIdentificador()));
        return criteria.list();
    }

    public List<UnidadeFatFornecedor> findFornecedoresSugeridosProdutoCotacaoCompra(Produto produto) {
        Criteria criteria = CoreBdUtil.getInstance().getSession().createCriteria(FornecedorItemCotacaoCompra.class);
        // On this entity the association is named unidadeFaturamentoFornecedor, and the projection
        // below uses that name too.
        criteria = criteria.createAlias("unidadeFaturamentoFornecedor", "unidadeFaturamentoFornecedor");
        criteria = criteria.createAlias("itemCotacaoCompra", "item");
        // The product is reached through the chain item, gradeCor, produtoGrade, produto. Matching
        // is by the product's identificador, so quotation items for any grade of the product
        // count.
        criteria = criteria.createAlias("item.gradeCor", "gradeCor");
        criteria = criteria.createAlias("gradeCor.produtoGrade", "produtoGrade");
        criteria = criteria.createAlias("produtoGrade.produto", "produto");
        criteria.setProjection(Projections.distinct(Projections.property("unidadeFaturamentoFornecedor")));
        criteria.add(Restrictions.eq("produto.identificador", produto.getIdentificador()));
        return criteria.list();
    }

    public List<UnidadeFatFornecedor> findFornecedoresSugeridosProdutoFabricante(Produto produto) {
        // A null product, manufacturer or supplier list yields an empty list, so this source then
        // adds nothing instead of throwing.
        List<Fornecedor> fornecedores = (produto != null && produto.getFabricante() != null && produto.getFabricante().getFornecedores() != null) ? produto.getFabricante().getFornecedores() : new ArrayList<Fornecedor>();
        List<UnidadeFatFornecedor> ret = new ArrayList<>();
        for (Fornecedor fornecedor : fornecedores) {
            // One lookup per manufacturer supplier. findUnidadeFaturamentoFornecedor returns null
            // when no unit matches, and that value is added as is.
            ret.add(findUnidadeFaturamentoFornecedor(fornecedor));
        }
        return ret;
    }

    public List<UnidadeFatFornecedor> findFornecedoresSugeridosProdutoLeadTime(Produto produto) {
        Criteria criteria = CoreBdUtil.getInstance().getSession().createCriteria(LeadTimeFornecedor.class);
        // The product is reached through leadTimeFornProduto and its grade chain, while
        // unidadeFatFornecedor is projected straight from the LeadTimeFornecedor root.
        criteria = criteria.createAlias("leadTimeFornProduto", "leadTimeFornProduto");
        criteria = criteria.createAlias("leadTimeFornProduto.gradeCor", "gradeCor");
        criteria = criteria.createAlias("gradeCor.produtoGrade", "pg");
        criteria = criteria.createAlias("pg.produto", "produto");
        criteria.setProjection(Projections.distinct(Projections.property("unidadeFatFornecedor")));
        criteria.add(Restrictions.eq("produto.identificador", produto.getIdentificador()));
        return criteria.list();
    }

    public UnidadeFatFornecedor findUnidadeFaturamentoFornecedor(Fornecedor fornecedor) {
        Criteria criteria = CoreBdUtil.getInstance().getSession().createCriteria(UnidadeFatFornecedor.class);
        criteria = criteria.createAlias("fornecedor", "fornecedor");
        // Matches on the supplier's identificador. The one-row limit makes uniqueResult give the
        // first unit or null.
        criteria.add(Restrictions.eq("fornecedor.identificador", fornecedor.getIdentificador()));
        criteria.setMaxResults(1);
        return (UnidadeFatFornecedor) criteria.uniqueResult();
    }

    public UnidadeFatFornecedor findFornecedorPorComplemento(Complemento complemento) {
        Criteria criteria = CoreBdUtil.getInstance().getSession().createCriteria(UnidadeFatFornecedor.class);
        criteria = criteria.createAlias("fornecedor", "fornecedor");
        criteria = criteria.createAlias("fornecedor.pessoa", "pessoa");
        criteria = criteria.createAlias("pessoa.complemento", "complemento");
        // Walks fornecedor, pessoa and complemento, then compares complemento.idComp, so the first
        // matching unit or null comes back.
        criteria.add(Restrictions.eq("complemento.idComp", complemento.getIdComp()));
        criteria.setMaxResults(1);
        return (UnidadeFatFornecedor) criteria.uniqueResult();
    }

    /**
     * Retorna a UnidadeFatFornecedor relacionada ao fornecedor passado como
     * parametro
     *
     * @param fornecedor
     * @return
     */
    public Object findUnidadeFatPorFornecedor(Fornecedor fornecedor) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM UnidadeFatFornecedor f WHERE f.fornecedor =:fornecedor");
        // There is no row limit here, so uniqueResult throws NonUniqueResultException if the
        // supplier has more than one billing unit. No unit gives null.
        q.setEntity("fornecedor", fornecedor);
        return q.uniqueResult();
    }

    /**
     * Retorna a primeira unidadeFornecedor ativa com o cnpj passado
     *
     * @param cnpj
     * @return
     */
    public UnidadeFatFornecedor findFirstUnidadeFornPorCnpj(String cnpj) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Inner joins run through fornecedor, pessoa and complemento. The ativo filter applies to
        // the complemento, where 1 marks active.
        Query q = s.createQuery("select distinct u FROM UnidadeFatFornecedor u  inner join u.fornecedor f inner join f.pessoa p inner join p.complemento c  WHERE c.cnpj =:cnpj and c.ativo = :ativo");
        q.setString("cnpj", cnpj);
        q.setShort("ativo", (short)1);
        // With distinct and a one-row limit, uniqueResult returns the first match, in no set
        // order, or null.
        q.setMaxResults(1);
        return (UnidadeFatFornecedor) q.uniqueResult();
    }
}
