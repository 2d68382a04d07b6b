/*
 * Finds the active conditional dynamic price rule (TabelaPrecosDinamicaCond) that applies to a
 * product in an empresa, with one HQL query per scope. The scopes are pessoa plus region, pessoa
 * without region, region without pessoa, a group of persons containing the pessoa, or no pessoa,
 * region or group. Every query reaches the product through the rule's base price table and the
 * empresa through the dynamic table's empresas. Each also requires the rule, the empresa link and
 * the base-table product entry to be active, comparing each flag with the short 1. Each method
 * returns at most one rule, or null, and leaves any fallback order between scopes to the caller.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.RegiaoTabPrecoDinamica;
import com.touchcomp.basementor.model.vo.TabelaPrecosDinamica;
import com.touchcomp.basementor.model.vo.TabelaPrecosDinamicaCond;

import selverio.dao.CoreBaseDAO;

import org.hibernate.Query;

public class DAOTabelaPrecosFinamica extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TabelaPrecosDinamica.class;
    }

    /**
     * Matches a rule tied to both the given pessoa and the given region; this query sets no
     * condition on grupoPessoas.
     */
    public TabelaPrecosDinamicaCond getTabelaRepresentanteRegiao(Pessoa pessoa, RegiaoTabPrecoDinamica reg, Empresa empresa, Produto prod) {
        // DISTINCT collapses the repeated rows the joins may produce, for instance when the
        // empresa or the product is listed more than once, before the one-row cap is applied.
        String st = "select distinct cond from TabelaPrecosDinamicaCond cond inner join cond.tabelaPrecDinamica t "
                + "inner join cond.tabelaPrecoBase tb inner join tb.produtos tbp inner join tbp.produto prod "
                + "inner join t.empresas e where e.empresa = :empresa  and cond.regiaoTabPrecoDinamica =:regiao "
                + "and cond.pessoa=:pessoa and cond.ativo = :sim and e.ativo = :sim and tbp.ativo =:sim and prod = :produto";
        Query q = getSession().createQuery(st);
        q.setEntity("empresa", empresa);
        q.setEntity("regiao", reg);
        q.setEntity("pessoa", pessoa);
        q.setEntity("produto", prod);
        // The single :sim parameter is bound once and used by all three ativo comparisons.
        q.setShort("sim", (short) 1);
        // The one-row cap makes uniqueResult return the first match instead of failing on several;
        // no order is given, so the database decides which rule wins when more than one matches.
        q.setMaxResults(1);
        TabelaPrecosDinamicaCond tab = (TabelaPrecosDinamicaCond) q.uniqueResult();
        return tab;
    }

    /**
     * Retorna apenas o registro de tabela de preço dinamica de um pessoa.
     *
     * @param pessoa
     * @param empresa
     * @return TabelaPrecosDinamicaCond
     */
    public TabelaPrecosDinamicaCond getTabelaPessoaRegiao(Pessoa pessoa, Empresa empresa, Produto prod) {
        // Requires regiaoTabPrecoDinamica to be null, so a rule that also names a region is found
        // only by getTabelaRepresentanteRegiao; grupoPessoas is not filtered here.
        String st = "select distinct cond from TabelaPrecosDinamicaCond cond "
                + "inner join cond.tabelaPrecDinamica t "
                + "inner join t.empresas e "
                + "inner join cond.tabelaPrecoBase tb "
                + "inner join tb.produtos tbp "
                + "inner join tbp.produto prod "
                + "where e.empresa = :empresa  "
                + "and cond.pessoa=:pessoa and cond.ativo = :sim "
                + "and e.ativo = :sim and tbp.ativo =:sim and prod = :produto and cond.regiaoTabPrecoDinamica is null";
        Query q = getSession().createQuery(st);
        q.setEntity("empresa", empresa);
        q.setEntity("pessoa", pessoa);
        q.setEntity("produto", prod);
        q.setShort("sim", (short) 1);
        q.setMaxResults(1);
        TabelaPrecosDinamicaCond tab = (TabelaPrecosDinamicaCond) q.uniqueResult();
        return tab;
    }

    /**
     * Retorna apena o registro de tabela de preço dinamica por região passada.
     *
     * @param reg
     * @param empresa
     * @return TabelaPrecosDinamicaCond
     */
    public TabelaPrecosDinamicaCond getTabela(RegiaoTabPrecoDinamica reg, Empresa empresa, Produto produto) {
        // Mirrors the pessoa lookup: the region must match and pessoa must be null, so rules bound
        // to a specific person never come back from this query.
        String st = "select distinct cond "
                + "from TabelaPrecosDinamicaCond cond "
                + "inner join cond.tabelaPrecDinamica t "
                + "inner join cond.tabelaPrecoBase tb "
                + "inner join tb.produtos tbp "
                + "inner join tbp.produto prod "
                + "inner join t.empresas e "
                + "where e.empresa = :empresa "
                + " and cond.regiaoTabPrecoDinamica =:regiao "
                + "and cond.ativo = :sim "
                + "and e.ativo = :sim "
                + "and tbp.ativo =:sim "
                + "and prod = :produto "
                + "and cond.pessoa is null";
        Query q = getSession().createQuery(st);
        q.setEntity("empresa", empresa);
        q.setEntity("produto", produto);
        q.setEntity("regiao", reg);
        q.setShort("sim", (short) 1);
        q.setMaxResults(1);
        TabelaPrecosDinamicaCond tab = (TabelaPrecosDinamicaCond) q.uniqueResult();
        return tab;
    }

    /**
     * Retorna apenas tabela de preço dinamica condicional.
     *
     * @param empresa
     * @return TabelaPrecosDinamicaCond
     */
    public TabelaPrecosDinamicaCond getTabela(Empresa empresa, Produto prod) {
        // The broadest scope: region, pessoa and grupoPessoas must all be null, so only a rule
        // with none of these set can match.
        String st = "select distinct cond "
                + "from TabelaPrecosDinamicaCond cond "
                + "inner join cond.tabelaPrecDinamica t "
                + "inner join cond.tabelaPrecoBase tb "
                + "inner join tb.produtos tbp "
                + "inner join tbp.produto prod "
                + "inner join t.empresas e "
                + "where e.empresa = :empresa "
                + "and  cond.regiaoTabPrecoDinamica is null "
                + "and cond.pessoa is null "
                + "and cond.ativo = :sim "
                + "and e.ativo = :sim "
                + "and tbp.ativo =:sim "
                + "and prod = :produto "
                + "and cond.pessoa is null "
                + "and cond.grupoPessoas is null";
        Query q = getSession().createQuery(st);
        q.setEntity("empresa", empresa);
        q.setEntity("produto", prod);
        q.setShort("sim", (short) 1);
        q.setMaxResults(1);
        TabelaPrecosDinamicaCond tab = (TabelaPrecosDinamicaCond) q.uniqueResult();
        return tab;
    }

    /**
     * Reaches the pessoa through the rule's grupoPessoas and that group's pessoas, so it matches
     * rules whose group contains the person rather than rules naming the person directly; rules
     * that also carry a region are excluded.
     */
    public TabelaPrecosDinamicaCond getTabelaGrupoPessoas(Pessoa pessoa, Empresa empresa, Produto prod) {
        // The join on grp.pessoas yields one row per group member; the p = :pessoa filter keeps
        // only the member asked for, and DISTINCT removes any repeats.
        String st = "select distinct cond from TabelaPrecosDinamicaCond cond "
                + "inner join cond.tabelaPrecDinamica t "
                + "inner join t.empresas e "
                + "inner join cond.tabelaPrecoBase tb "
                + "inner join tb.produtos tbp "
                + "inner join tbp.produto prod "
                + "inner join cond.grupoPessoas grp "
                + "inner join grp.pessoas p "
                + "where e.empresa = :empresa  "
                + "and p=:pessoa and cond.ativo = :sim "
                + "and e.ativo = :sim and tbp.ativo =:sim "
                + "and prod = :produto and cond.regiaoTabPrecoDinamica is null";
        Query q = getSession().createQuery(st);
        q.setEntity("empresa", empresa);
        q.setEntity("pessoa", pessoa);
        q.setEntity("produto", prod);
        q.setShort("sim", (short) 1);
        q.setMaxResults(1);
        TabelaPrecosDinamicaCond tab = (TabelaPrecosDinamicaCond) q.uniqueResult();
        return tab;
    }

}
