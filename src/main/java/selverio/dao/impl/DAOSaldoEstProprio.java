package selverio.dao.impl;

import com.touchcomp.basementor.model.impl.SaldoEstoqueGeralBasico;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Especie;
import com.touchcomp.basementor.model.vo.Fabricante;
import com.touchcomp.basementor.model.vo.GrupoProdutos;
import com.touchcomp.basementor.model.vo.SaldoEstProprio;
import com.touchcomp.basementor.model.vo.SubEspecie;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * DAO for SaldoEstProprio, the ledger of the company's own stock: each row moves a quantity of a
 * grade/color in a stock center on a date, positive in and negative out, with its value. The
 * balance on a date is the sum of the quantities up to that date; the average value is the value
 * of the entries divided by their quantity. The stock limits (minimum, maximum, restocking point)
 * are the product's.
 */
public class DAOSaldoEstProprio extends CoreBaseDAO {

    private static final String SALDO_GRADE = "(select coalesce(sum(s.quantidade), 0) from SaldoEstProprio s "
            + " where s.gradeCor = gc and s.empresa.identificador = :idEmpresa and s.dataMovimento <= :data) ";

    @Override
    public Class getVOClass() {
        return SaldoEstProprio.class;
    }

    /**
     * Grades of active products (product ativo equal to the given flag) matching the filters (a
     * null filter is not applied) whose balance in the company on dataRessuprimento is at or below
     * the product's restocking point. Maps keyed ID_GRADE_COR (Integer), SALDO_QTD, ESTOQUE_MAXIMO,
     * ESTOQUE_RESSUPRIMENTO and ESTOQUE_MINIMO (Double, an unset limit as 0) and LEAD_TIME (the
     * largest lead time of the grade in the company as Integer, null without one). By grade id.
     */
    public List<HashMap> findProdutosRessuprimentoEstoque(Date dataRessuprimento, Fabricante fabricante, Especie especie, SubEspecie subEspecie, GrupoProdutos grupoProdutos, Empresa empresa, Integer tipoProduto, Short ativo) {
        String hql = "select gc.identificador, " + SALDO_GRADE + ", pr.estoqueMaximo, pr.pontoRessuprimento, pr.estoqueMinimo, "
                + " (select max(l.leadTime) from LeadTimeFornProduto l where l.gradeCor = gc and l.empresa.identificador = :idEmpresa) "
                + " from GradeCor gc inner join gc.produtoGrade pg inner join pg.produto pr "
                + " where 1 = 1 ";
        if (ativo != null) {
            hql += " and pr.ativo = :ativo ";
        }
        if (fabricante != null) {
            hql += " and pr.fabricante = :fabricante ";
        }
        if (especie != null) {
            hql += " and pr.especie = :especie ";
        }
        if (subEspecie != null) {
            hql += " and pr.subEspecie = :subEspecie ";
        }
        if (grupoProdutos != null) {
            hql += " and pr.grupoProdutos = :grupoProdutos ";
        }
        if (tipoProduto != null) {
            hql += " and pr.tipoProduto = :tipoProduto ";
        }
        hql += " order by gc.identificador";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        q.setLong("idEmpresa", empresa.getIdentificador());
        q.setDate("data", dataRessuprimento);
        if (ativo != null) {
            q.setShort("ativo", ativo);
        }
        if (fabricante != null) {
            q.setEntity("fabricante", fabricante);
        }
        if (especie != null) {
            q.setEntity("especie", especie);
        }
        if (subEspecie != null) {
            q.setEntity("subEspecie", subEspecie);
        }
        if (grupoProdutos != null) {
            q.setEntity("grupoProdutos", grupoProdutos);
        }
        if (tipoProduto != null) {
            q.setShort("tipoProduto", tipoProduto.shortValue());
        }
        List<HashMap> ret = new ArrayList<>();
        for (Object o : q.list()) {
            Object[] linha = (Object[]) o;
            double saldo = numero(linha[1]);
            double ressuprimento = numero(linha[3]);
            if (saldo > ressuprimento) {
                continue;
            }
            HashMap h = new HashMap();
            h.put("ID_GRADE_COR", ((Long) linha[0]).intValue());
            h.put("SALDO_QTD", saldo);
            h.put("ESTOQUE_MAXIMO", numero(linha[2]));
            h.put("ESTOQUE_RESSUPRIMENTO", ressuprimento);
            h.put("ESTOQUE_MINIMO", numero(linha[4]));
            h.put("LEAD_TIME", linha[5] != null ? ((Number) linha[5]).intValue() : null);
            ret.add(h);
        }
        return ret;
    }

    /**
     * Balance of one product (all its grades) in the company on the date, with its average value,
     * or null when the product has no stock movement up to that date. idCentroEstoque limits it to
     * one stock center; null takes them all. The Integer and Short options of the stock balance
     * routine do not apply to this ledger and are not used.
     */
    public SaldoEstoqueGeralBasico findSaldoProdutoUnicoBasico(Long idProduto, Date data, Long idEmpresa, Integer opcao1, Integer opcao2, Integer opcao3, Short tipoSaldo, Short opcao4, Long idCentroEstoque) {
        String hql = "select count(s.identificador), coalesce(sum(s.quantidade), 0), "
                + " coalesce(sum(case when s.quantidade > 0 then s.valor else 0 end), 0), "
                + " coalesce(sum(case when s.quantidade > 0 then s.quantidade else 0 end), 0) "
                + " from SaldoEstProprio s inner join s.gradeCor gc inner join gc.produtoGrade pg "
                + " where pg.produto.identificador = :idProduto "
                + " and s.empresa.identificador = :idEmpresa "
                + " and s.dataMovimento <= :data ";
        if (idCentroEstoque != null) {
            hql += " and s.centroEstoque.identificador = :idCentroEstoque ";
        }
        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        q.setLong("idProduto", idProduto);
        q.setLong("idEmpresa", idEmpresa);
        q.setDate("data", data);
        if (idCentroEstoque != null) {
            q.setLong("idCentroEstoque", idCentroEstoque);
        }
        Object[] linha = (Object[]) q.uniqueResult();
        if (linha == null || ((Number) linha[0]).longValue() == 0) {
            return null;
        }
        double qtdEntradas = numero(linha[3]);
        SaldoEstoqueGeralBasico saldo = new SaldoEstoqueGeralBasico();
        saldo.setIdProduto(idProduto);
        saldo.setIdEmpresa(idEmpresa);
        saldo.setDataSaldo(data);
        saldo.setQuantidade(numero(linha[1]));
        saldo.setValorMedio(qtdEntradas > 0 ? numero(linha[2]) / qtdEntradas : 0.0);
        return saldo;
    }

    /**
     * Balance on the date, in the company, of each grade of the products matching the id ranges
     * (a null bound leaves that side open), the group and the product type range, with the
     * product's limits. Only movements of stock centers within the stock center id range count.
     * With produtosSemMovimentacao 1 grades with no counted movement are included with balance 0;
     * otherwise they are left out. ativo, when not null, must equal the product's flag. Maps keyed
     * ID_GRADE_COR (Integer), SALDO_QTD, QTD_MAX, PONTO_RESSUPRIMENTO and QTD_MIN (Double, never
     * null). By grade id. The tipoSaldo and Integer options of the stock balance routine do not
     * apply to this ledger and are not used.
     */
    public List<HashMap> getSaldoProdutoNecessidadeCompraProduto(Date data,
            Long idProdutoInicial, Long idProdutoFinal,
            Long idEspecieInicial, Long idEspecieFinal,
            Long idSubEspecieInicial, Long idSubEspecieFinal,
            Long idGradeCorInicial, Long idGradeCorFinal,
            Long idFabricanteInicial, Long idFabricanteFinal,
            Long idCentroEstoqueInicial, Long idCentroEstoqueFinal,
            Long idGrupoProdutos,
            Integer tipoProdutoInicial, Integer tipoProdutoFinal,
            Short tipoSaldo, Long idEmpresa, Short produtosSemMovimentacao,
            Integer opcao1, Integer opcao2, Integer opcao3, Short ativo) {
        String filtroCentro = "";
        if (idCentroEstoqueInicial != null) {
            filtroCentro += " and s.centroEstoque.identificador >= :idCentroIni ";
        }
        if (idCentroEstoqueFinal != null) {
            filtroCentro += " and s.centroEstoque.identificador <= :idCentroFin ";
        }
        String hql = "select gc.identificador, "
                + " (select coalesce(sum(s.quantidade), 0) from SaldoEstProprio s "
                + "  where s.gradeCor = gc and s.empresa.identificador = :idEmpresa and s.dataMovimento <= :data " + filtroCentro + "), "
                + " (select count(s.identificador) from SaldoEstProprio s "
                + "  where s.gradeCor = gc and s.empresa.identificador = :idEmpresa and s.dataMovimento <= :data " + filtroCentro + "), "
                + " pr.estoqueMaximo, pr.pontoRessuprimento, pr.estoqueMinimo "
                + " from GradeCor gc inner join gc.produtoGrade pg inner join pg.produto pr "
                + " left join pr.especie esp left join pr.subEspecie sub left join pr.fabricante fab "
                + " where 1 = 1 ";
        hql += faixa("pr.identificador", "idProdutoIni", idProdutoInicial, "idProdutoFin", idProdutoFinal);
        hql += faixa("esp.identificador", "idEspecieIni", idEspecieInicial, "idEspecieFin", idEspecieFinal);
        hql += faixa("sub.identificador", "idSubEspecieIni", idSubEspecieInicial, "idSubEspecieFin", idSubEspecieFinal);
        hql += faixa("gc.identificador", "idGradeCorIni", idGradeCorInicial, "idGradeCorFin", idGradeCorFinal);
        hql += faixa("fab.identificador", "idFabricanteIni", idFabricanteInicial, "idFabricanteFin", idFabricanteFinal);
        if (idGrupoProdutos != null) {
            hql += " and pr.grupoProdutos.identificador = :idGrupoProdutos ";
        }
        if (tipoProdutoInicial != null) {
            hql += " and pr.tipoProduto >= :tipoProdutoIni ";
        }
        if (tipoProdutoFinal != null) {
            hql += " and pr.tipoProduto <= :tipoProdutoFin ";
        }
        if (ativo != null) {
            hql += " and pr.ativo = :ativo ";
        }
        hql += " order by gc.identificador";

        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        q.setLong("idEmpresa", idEmpresa);
        q.setDate("data", data);
        if (idCentroEstoqueInicial != null) {
            q.setLong("idCentroIni", idCentroEstoqueInicial);
        }
        if (idCentroEstoqueFinal != null) {
            q.setLong("idCentroFin", idCentroEstoqueFinal);
        }
        setFaixa(q, "idProdutoIni", idProdutoInicial, "idProdutoFin", idProdutoFinal);
        setFaixa(q, "idEspecieIni", idEspecieInicial, "idEspecieFin", idEspecieFinal);
        setFaixa(q, "idSubEspecieIni", idSubEspecieInicial, "idSubEspecieFin", idSubEspecieFinal);
        setFaixa(q, "idGradeCorIni", idGradeCorInicial, "idGradeCorFin", idGradeCorFinal);
        setFaixa(q, "idFabricanteIni", idFabricanteInicial, "idFabricanteFin", idFabricanteFinal);
        if (idGrupoProdutos != null) {
            q.setLong("idGrupoProdutos", idGrupoProdutos);
        }
        if (tipoProdutoInicial != null) {
            q.setShort("tipoProdutoIni", tipoProdutoInicial.shortValue());
        }
        if (tipoProdutoFinal != null) {
            q.setShort("tipoProdutoFin", tipoProdutoFinal.shortValue());
        }
        if (ativo != null) {
            q.setShort("ativo", ativo);
        }
        boolean incluirSemMovimento = produtosSemMovimentacao != null && produtosSemMovimentacao == 1;
        List<HashMap> ret = new ArrayList<>();
        for (Object o : q.list()) {
            Object[] linha = (Object[]) o;
            if (!incluirSemMovimento && ((Number) linha[2]).longValue() == 0) {
                continue;
            }
            HashMap h = new HashMap();
            h.put("ID_GRADE_COR", ((Long) linha[0]).intValue());
            h.put("SALDO_QTD", numero(linha[1]));
            h.put("QTD_MAX", numero(linha[3]));
            h.put("PONTO_RESSUPRIMENTO", numero(linha[4]));
            h.put("QTD_MIN", numero(linha[5]));
            ret.add(h);
        }
        return ret;
    }

    private static String faixa(String campo, String nomeIni, Long ini, String nomeFin, Long fin) {
        String hql = "";
        if (ini != null) {
            hql += " and " + campo + " >= :" + nomeIni + " ";
        }
        if (fin != null) {
            hql += " and " + campo + " <= :" + nomeFin + " ";
        }
        return hql;
    }

    private static void setFaixa(Query q, String nomeIni, Long ini, String nomeFin, Long fin) {
        if (ini != null) {
            q.setLong(nomeIni, ini);
        }
        if (fin != null) {
            q.setLong(nomeFin, fin);
        }
    }

    private static double numero(Object o) {
        return o != null ? ((Number) o).doubleValue() : 0.0;
    }
}
