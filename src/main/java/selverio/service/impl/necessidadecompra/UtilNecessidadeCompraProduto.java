/*
 * Builds replenishment purchase needs from the per-product stock-balance query.
 * generateNecessidadeRessuprimento calls getSaldoProdutoNecessidadeCompraProduto with positional
 * filter values, then buildNecessidadesCompra turns each returned map into a NecessidadeCompra.
 * For each row it loads the GradeCor, fetches its open purchase balance through the purchase-need
 * service, and sets the need to maximum minus balance minus open purchases, rounded to four
 * decimals. Only positive needs are kept. The stock limits come from the keys QTD_MAX,
 * PONTO_RESSUPRIMENTO and QTD_MIN, and there is no lead time.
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

class UtilNecessidadeCompraProduto {

    /**
     * Each optional filter's identifier is passed twice in adjacent positions, or null twice when
     * the filter is absent. tipoProduto is also passed twice. The remaining values, including 0L
     * and 999999999L, are fixed constants. empresa must be non-null because its identifier is read
     * directly.
     */
    static List<NecessidadeCompra> generateNecessidadeRessuprimento(Date dataRessuprimento, Usuario usuarioSolicitante, CentroCusto centroCustoCompra, Fabricante fabricante, Especie especie, SubEspecie subEspecie, GrupoProdutos grupoProdutos, Empresa empresa, Integer tipoProduto, Short produtosSemMovimentacao) throws ExceptionService, ExceptionDatabase {

        List<HashMap> produtosNecessidades = new ArrayList<>();
        produtosNecessidades.addAll(CoreDAOFactory.getInstance().getDAOSaldoEstProprio().getSaldoProdutoNecessidadeCompraProduto(dataRessuprimento,
                null,
                null,
                especie != null ? especie.getIdentificador() : null,
                especie != null ? especie.getIdentificador() : null,
                subEspecie != null ? subEspecie.getIdentificador() : null,
                subEspecie != null ? subEspecie.getIdentificador() : null,
                null,
                null,
                fabricante != null ? fabricante.getIdentificador() : null,
                fabricante != null ? fabricante.getIdentificador() : null,
                0L,
                999999999L,
                grupoProdutos != null ? grupoProdutos.getIdentificador() : null,
                tipoProduto,
                tipoProduto,
                (short) 3,
                empresa.getIdentificador(),
                produtosSemMovimentacao,
                2,
                1,
                2,
                (short) 1));

        return buildNecessidadesCompra(produtosNecessidades, usuarioSolicitante, centroCustoCompra, empresa);

    }

    /**
     * Wraps the grade/color in a request context under "gradeCor" and dispatches to the named
     * service operation. The subtraction below unboxes the result, so it must be non-null.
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
            // Every read here is dereferenced later, so ID_GRADE_COR, SALDO_QTD, QTD_MAX,
            // PONTO_RESSUPRIMENTO and QTD_MIN must all be present in each row.
            Integer idGradeCor = (Integer) saldoEstProprio.get("ID_GRADE_COR");
            Number qtd = (Number) saldoEstProprio.get("SALDO_QTD");
            Number qtdMax = (Number) saldoEstProprio.get("QTD_MAX");
            Number qtdRes = (Number) saldoEstProprio.get("PONTO_RESSUPRIMENTO");
            Number qtdMin = (Number) saldoEstProprio.get("QTD_MIN");

            GradeCor gradeCor = (GradeCor) CoreDAOFactory.getInstance().getDAOGradeCor().findByPrimaryKey(idGradeCor.longValue());

            necessidadeCompra.setCentroCusto(centroCustoCompra);
            necessidadeCompra.setQuantidadeComprada(findSaldoCompraAbertoGradeCor(gradeCor));

            necessidadeCompra.setDataCadastro(new Date());
            // With zero days and an unchanged base date, the need date is the registration date.
            necessidadeCompra.setDataNecessidade(calculateDataNecessidade(necessidadeCompra.getDataCadastro(), 0));
            necessidadeCompra.setEmpresa(emp);
            necessidadeCompra.setGradeCor(gradeCor);
            // Need = maximum − balance − open purchases, for example 50 − 12 − 8 = 30. SALDO_QTD
            // has no null-to-zero fallback here, unlike the stock-analysis variant.
            necessidadeCompra.setQuantidadeNecessidadeGerada(ContatoFormatUtil.arrredondarNumero(qtdMax.doubleValue() - qtd.doubleValue() - necessidadeCompra.getQuantidadeComprada(), 4));
            necessidadeCompra.setTipoGeracao((short) 1);
            necessidadeCompra.setTipoNecessidade((short) 0);
            necessidadeCompra.setUsuarioSolicitante(usuarioSolicitante);

            necessidadeCompra.setEstoqueMaximo(qtdMax.doubleValue());
            necessidadeCompra.setEstoqueMinimo(qtdMin.doubleValue());
            necessidadeCompra.setEstoqueRessuprimento(qtdRes.doubleValue());
            // The stored stock is the same balance used in the need calculation above.
            necessidadeCompra.setEstoque(qtd.doubleValue());

            // The editable quantity starts equal to the generated quantity.
            necessidadeCompra.setQuantidadeNecessidade(necessidadeCompra.getQuantidadeNecessidadeGerada());
            // Zero or negative needs are dropped, for example 50 − 45 − 10 = −5, so the result can
            // be empty even when the query returned rows.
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
