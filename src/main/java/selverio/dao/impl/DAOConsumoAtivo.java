/*
 * Queries ConsumoAtivo records for the latest hodometro, for records by source document and for
 * the closing that holds a record. It also lists items not yet in any PagtoTranspAgregado and
 * builds grade rows for a product. Each method runs HQL on the CoreBdUtil session, binds its
 * parameters and returns entities, scalars or maps. In getConsumosNaoAtribuidosAoAgregado the same
 * flags pick both the appended clauses and the bound parameters, so the two must stay in step.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConsumoAtivo;
import com.touchcomp.basementor.model.vo.Equipamento;
import com.touchcomp.basementor.model.vo.FechamentoOrdemServico;
import com.touchcomp.basementor.model.vo.GradeItemConsumoAtivo;
import com.touchcomp.basementor.model.vo.Produto;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class DAOConsumoAtivo extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ConsumoAtivo.class;
    }

    /**
     * Reads the hodometro of the record with the highest identificador among those for the exact
     * plate. With no record the subquery yields null, and the method returns 0.0 instead.
     */
    public Double findUltimoHodometro(String placa) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select ca.hodometro FROM ConsumoAtivo ca WHERE ca.identificador = (SELECT MAX(ca2.identificador) FROM ConsumoAtivo ca2 WHERE ca2.equipamento.veiculo.placa = :placa)");
        q.setString("placa", placa);
        Double hodo = (Double) q.uniqueResult();
        if (hodo != null) {
            return hodo;
        }
        return 0.0d;
    }

    /**
     * Same as the plate version but filtered by the Equipamento entity, and it also returns 0.0
     * rather than null.
     */
    public Double findUltimoHodometro(Equipamento ativo) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select ca.hodometro FROM ConsumoAtivo ca WHERE ca.identificador = (SELECT MAX(ca2.identificador) FROM ConsumoAtivo ca2 WHERE ca2.equipamento = :equipamento)");
        q.setEntity("equipamento", ativo);
        Double hodo = (Double) q.uniqueResult();
        if (hodo != null) {
            return hodo;
        }
        return 0.0d;
    }

    /**
     * Returns every record with this nrDocOrigem, or an empty list. A null numDocOrigem throws
     * when it is unboxed for setLong.
     */
    public List<ConsumoAtivo> findConsumosPorNrDocOrigem(Long numDocOrigem) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM ConsumoAtivo ca WHERE ca.nrDocOrigem = :numDocOrigem");
        q.setLong("numDocOrigem", numDocOrigem);
        return q.list();
    }

    /**
     * Walks from ProdutoPrevManutencao through its item consumption to the owning
     * FechamentoOrdemServico. No link gives null, and uniqueResult throws if different closings
     * come back.
     */
    public FechamentoOrdemServico existeFechamentoComConsumo(ConsumoAtivo consumoAtivo) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("SELECT p.procedimento.servicoProcedimento.fechamentoOrdemServico "
                + "FROM ProdutoPrevManutencao p WHERE p.itemConsumoAtivo.consumoAtivo.identificador = :idConsumoAtivo");
        q.setLong("idConsumoAtivo", consumoAtivo.getIdentificador());
        return (FechamentoOrdemServico) q.uniqueResult();
    }

    /**
     * Lists consumption items that no itemConsumoPagtoTranspAgregado entry points to. Each filter
     * is used only when its flag equals 1, and a null flag throws on unboxing in that comparison.
     */
    public List getConsumosNaoAtribuidosAoAgregado(Short filtrarData, Date dataInicial, Date dataFinal, Short filtrarPlaca, String placa, Short filtrarProduto, Long idProdutoInicial, Long idProdutoFinal) {
        String hql = "SELECT c.identificador    AS ID_CONSUMO, "
                + "c.dataMovimentacao          AS DATA_MOVIMENTACAO, "
                + "c.equipamento.veiculo.placa AS PLACA, "
                + "i.produto.identificador     AS ID_PRODUTO, "
                + "i.produto.nome              AS PRODUTO, "
                + "i.valorUnitario             AS VALOR_UNITARIO, "
                + "i.valorDesconto             AS VALOR_DESCONTO, "
                + "i.valorTotal                AS VALOR_TOTAL "
                + "FROM ConsumoAtivo c "
                + "INNER JOIN c.itemConsumoAtivo i "
                + " WHERE NOT EXISTS( "
                + "SELECT item.itemConsumoAtivo.identificador "
                + "FROM PagtoTranspAgregado p "
                + " INNER JOIN p.itemConsumoPagtoTranspAgregado item "
                + "WHERE i.identificador = item.itemConsumoAtivo.identificador)";
        // Each clause is appended after the NOT EXISTS, so every active filter narrows the result
        // with AND. For example, filtrarData=1 and filtrarPlaca=0 add only the date range.
        if (filtrarData == 1) {
            hql += " AND c.dataMovimentacao BETWEEN :dataInicial AND :dataFinal";
        }
        if (filtrarPlaca == 1) {
            hql += " AND c.equipamento.veiculo.placa = :placa";
        }
        if (filtrarProduto == 1) {
            hql += " AND i.produto.identificador BETWEEN :idProdutoInicial AND :idProdutoFinal";
        }
        hql += " ORDER BY c.equipamento.veiculo.placa";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        // Binding repeats the same flag checks. Setting a parameter missing from the HQL, or
        // leaving one unbound, makes Hibernate reject the query.
        if (filtrarData == 1) {
            q.setDate("dataInicial", dataInicial);
            q.setDate("dataFinal", dataFinal);
        }
        if (filtrarPlaca == 1) {
            q.setString("placa", placa);
        }
        if (filtrarProduto == 1) {
            q.setLong("idProdutoInicial", idProdutoInicial);
            q.setLong("idProdutoFinal", idProdutoFinal);
        }
        // Turns each row into a map keyed by the select aliases, such as ID_CONSUMO or
        // VALOR_TOTAL, instead of an Object array.
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return q.list();
    }

    /**
     * Like the plate version of findUltimoHodometro, but both sides are upper-cased, so letter
     * case does not matter. It returns null rather than 0.0 when nothing matches, and a null placa
     * throws on toUpperCase.
     */
    public Double pesquisarHodometroAnterior(String placa) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("SELECT c.hodometro FROM ConsumoAtivo c WHERE c.identificador = (SELECT MAX(a.identificador) FROM ConsumoAtivo a WHERE upper(a.equipamento.veiculo.placa) = :placa)");
        q.setString("placa", placa.toUpperCase());
        return (Double) q.uniqueResult();
    }

    /**
     * Builds one GradeItemConsumoAtivo for each active GradeCor of the product, through the
     * constructor that takes a GradeCor.
     */
    public List<GradeItemConsumoAtivo> pesquisarGradeItemConsumo(Produto produto) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("SELECT NEW com.touchcomp.basementor.model.vo.GradeItemConsumoAtivo(g) FROM GradeCor g WHERE g.produtoGrade.produto = :produto AND g.ativo = :ativo");
        q.setEntity("produto", produto);
        // Only grades whose ativo equals 1 are included.
        q.setShort("ativo", (short) 1);
        return q.list();
    }
}
