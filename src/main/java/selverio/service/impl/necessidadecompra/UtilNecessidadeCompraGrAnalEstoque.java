/*
 * Builds replenishment purchase needs from a stock-analysis query.
 * generateNecessidadeRessuprimento passes the filters to the own-stock DAO, which returns one map
 * per product grade/color. buildNecessidadesCompra turns each map into a NecessidadeCompra. For
 * each row it loads the GradeCor, asks the purchase-need service for its open purchase balance,
 * and sets the need to maximum stock minus current balance minus open purchases, rounded to four
 * decimals. Only rows with a positive need are returned, and every row costs one DAO lookup plus
 * one service call.
 */
package selverio.service.impl.necessidadecompra;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Especie;
import com.touchcomp.basementor.model.vo.Fabricante;
import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.GrupoProdutos;
import com.touchcomp.basementor.model.vo.NecessidadeCompra;
import com.touchcomp.basementor.model.vo.SubEspecie;
import com.touchcomp.basementor.model.vo.Usuario;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import contatocore.util.ContatoFormatUtil;

class UtilNecessidadeCompraGrAnalEstoque {

    /**
     * The filters and the trailing flag (short) 1 go to findProdutosRessuprimentoEstoque
     * unchanged; if the query returns no rows, the result is an empty list.
     */
    static List<NecessidadeCompra> generateNecessidadeRessuprimento(Date dataRessuprimento, Usuario usuarioSolicitante, CentroCusto centroCustoCompra, Fabricante fabricante, Especie especie, SubEspecie subEspecie, GrupoProdutos grupoProdutos, Empresa empresa, Integer tipoProduto) throws ExceptionService, ExceptionDatabase {

        List<HashMap> produtosNecessidades = new ArrayList<>();
        produtosNecessidades.addAll(CoreDAOFactory.getInstance().getDAOSaldoEstProprio().findProdutosRessuprimentoEstoque(dataRessuprimento, fabricante, especie, subEspecie, grupoProdutos, empresa, tipoProduto, (short) 1));
        return buildNecessidadesCompra(produtosNecessidades, usuarioSolicitante, centroCustoCompra, empresa);

    }

    /**
     * Wraps the grade/color in a request context under the attribute "gradeCor" and dispatches to
     * the service operation by name. The Double is later unboxed in a subtraction, so it must not
     * be null.
     */
    private static Double findSaldoCompraAbertoGradeCor(GradeCor gc) throws ExceptionService {
        CoreRequestContext request = new CoreRequestContext();
        request.setAttribute("gradeCor", gc);
        return (Double) CoreServiceFactory.getServiceNecessidadeCompra().execute(request, "findSaldoCompraAbertoGradeCor");
    }

    private static List<NecessidadeCompra> buildNecessidadesCompra(List<HashMap> produtosNecessidades, Usuario usuarioSolicitante, CentroCusto centroCustoCompra, Empresa emp) throws ExceptionService, ExceptionDatabase {
        List<NecessidadeCompra> necessidades = new ArrayList<>();
        for (HashMap saldoEstProprio : produtosNecessidades) {
            NecessidadeCompra necessidadeCompra = new NecessidadeCompra();
            // ID_GRADE_COR must be present as an Integer, because its longValue is taken for the
            // primary-key lookup. SALDO_QTD may be null, but the three stock limits are
            // dereferenced and must be present.
            Integer idGradeCor = (Integer) saldoEstProprio.get("ID_GRADE_COR");
            Number qtd = (Number) saldoEstProprio.get("SALDO_QTD");
            Number qtdMax = (Number) saldoEstProprio.get("ESTOQUE_MAXIMO");
            Number qtdRes = (Number) saldoEstProprio.get("ESTOQUE_RESSUPRIMENTO");
            Number qtdMin = (Number) saldoEstProprio.get("ESTOQUE_MINIMO");
            Integer lead = (Integer) saldoEstProprio.get("LEAD_TIME");

            GradeCor gradeCor = (GradeCor) CoreDAOFactory.getInstance().getDAOGradeCor().findByPrimaryKey(idGradeCor.longValue());

            necessidadeCompra.setCentroCusto(centroCustoCompra);
            necessidadeCompra.setQuantidadeComprada(findSaldoCompraAbertoGradeCor(gradeCor));

            necessidadeCompra.setDataCadastro(new Date());
            // calculateDataNecessidade hands back the base date, so the need date equals the
            // registration date taken just above.
            necessidadeCompra.setDataNecessidade(calculateDataNecessidade(necessidadeCompra.getDataCadastro(), lead));
            necessidadeCompra.setEmpresa(emp);
            necessidadeCompra.setGradeCor(gradeCor);
            // Need = maximum − balance − open purchases, for example 100 − 30 − 20 = 50. A null
            // balance counts as zero, so with maximum 100 and no open purchases the need is 100.
            necessidadeCompra.setQuantidadeNecessidadeGerada(ContatoFormatUtil.arrredondarNumero(qtdMax.doubleValue() - (qtd == null ? 0.0 : qtd.doubleValue()) - necessidadeCompra.getQuantidadeComprada(), 4));
            necessidadeCompra.setTipoGeracao((short) 1);
            necessidadeCompra.setTipoNecessidade((short) 0);
            necessidadeCompra.setUsuarioSolicitante(usuarioSolicitante);

            necessidadeCompra.setEstoqueMaximo(qtdMax.doubleValue());
            necessidadeCompra.setEstoqueMinimo(qtdMin.doubleValue());
            necessidadeCompra.setEstoqueRessuprimento(qtdRes.doubleValue());
            // The stored stock uses the same null-to-zero rule as the need calculation, so the two
            // stay consistent.
            necessidadeCompra.setEstoque(qtd == null ? 0.0 : qtd.doubleValue());

            // The editable quantity starts as a copy of the generated one.
            necessidadeCompra.setQuantidadeNecessidade(necessidadeCompra.getQuantidadeNecessidadeGerada());
            // Zero or negative needs are dropped: 100 − 90 − 15 = −5 produces no record.
            if (necessidadeCompra.getQuantidadeNecessidadeGerada() > 0.0) {
                necessidades.add(necessidadeCompra);
            }
        }
        return necessidades;
    }

    // The number of days is currently ignored; the base date is returned unchanged.
    private static Date calculateDataNecessidade(Date dataBase, Integer dias) throws ExceptionService {
        return dataBase;
    }

}
