/*
 * Service entry points for purchase needs. Each generation method unpacks its request attributes
 * by name and type and hands them to a dedicated helper, while the open-order balance of a
 * grade/color is summed directly by query.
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

import java.util.Date;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

/**
 * Purchase needs: from warehouse request attendances, from the product balances and from the
 * stock-analysis balances. The needs come back unsaved.
 */
public class ServiceNecessidadeCompra extends CoreService {

    /**
     * These constants hold the names of the public methods below.
     */
    public static final String FIND_SALDO_COMPRA_ABERTO_GRADE_COR = "findSaldoCompraAbertoGradeCor";
    public static final String GERAR_NECESSIDADE_PED_ALMOX = "gerarNecessidadePedAlmox";
    public static final String GERAR_NECESSIDADE_PRODUTO = "gerarNecessidadeProduto";
    public static final String GERAR_NECESSIDADE_GR_ANAL_ESTOQUE = "gerarNecessidadeGrAnalEstoque";

    /**
     * The quantity of the grade/color ordered and not yet received, over every purchase order.
     */
    public Double findSaldoCompraAbertoGradeCor(CoreRequestContext request) {
        GradeCor gradeCor = (GradeCor) request.getAttribute("gradeCor");
        // Only items still short of their total are summed, and a null received quantity counts as
        // zero: ordered 10 with 4 received adds 6, while an item with 10 of 10 received adds
        // nothing.
        Number saldo = (Number) CoreBdUtil.getInstance().getSession().createQuery(
                "select sum(i.quantidadeTotal - coalesce(i.quantidadeRecebida, 0)) from ItemOrdemCompra i "
                + " where i.gradeCor = :gradeCor and i.quantidadeTotal > coalesce(i.quantidadeRecebida, 0)")
                .setEntity("gradeCor", gradeCor).uniqueResult();
        // A sum over no rows is null, returned as 0.0 so callers get a number.
        return saldo == null ? 0.0 : saldo.doubleValue();
    }

    /**
     * Reads dataInicial, dataFinal, usuarioSolicitante, centroCusto, empresa and
     * gerarNecCompraSepPedAlmox; this helper is instantiated, the other two are called statically,
     * and an attribute of another type fails its cast with ClassCastException.
     */
    public List<NecessidadeCompra> gerarNecessidadePedAlmox(CoreRequestContext request) throws ExceptionService {
        return new UtilNecessidadeCompraPedAlmox().generateNecessidadeRessuprimento((Date) request.getAttribute("dataInicial"), (Date) request.getAttribute("dataFinal"),
                (Usuario) request.getAttribute("usuarioSolicitante"), (CentroCusto) request.getAttribute("centroCusto"), (Empresa) request.getAttribute("empresa"),
                (Short) request.getAttribute("gerarNecCompraSepPedAlmox"));
    }

    /**
     * Uses dataRessuprimento rather than a date range, with the product filters fabricante,
     * especie, subEspecie and grupoProdutos, tipoProduto as an Integer and the
     * produtosSemMovimentacao flag.
     */
    public List<NecessidadeCompra> gerarNecessidadeProduto(CoreRequestContext request) throws ExceptionService, ExceptionDatabase {
        return UtilNecessidadeCompraProduto.generateNecessidadeRessuprimento((Date) request.getAttribute("dataRessuprimento"), (Usuario) request.getAttribute("usuarioSolicitante"),
                (CentroCusto) request.getAttribute("centroCusto"), (Fabricante) request.getAttribute("fabricante"), (Especie) request.getAttribute("especie"),
                (SubEspecie) request.getAttribute("subEspecie"), (GrupoProdutos) request.getAttribute("grupoProdutos"), (Empresa) request.getAttribute("empresa"),
                (Integer) request.getAttribute("tipoProduto"), (Short) request.getAttribute("produtosSemMovimentacao"));
    }

    /**
     * Takes the same attributes as gerarNecessidadeProduto except produtosSemMovimentacao, which
     * this helper does not receive.
     */
    public List<NecessidadeCompra> gerarNecessidadeGrAnalEstoque(CoreRequestContext request) throws ExceptionService, ExceptionDatabase {
        return UtilNecessidadeCompraGrAnalEstoque.generateNecessidadeRessuprimento((Date) request.getAttribute("dataRessuprimento"), (Usuario) request.getAttribute("usuarioSolicitante"),
                (CentroCusto) request.getAttribute("centroCusto"), (Fabricante) request.getAttribute("fabricante"), (Especie) request.getAttribute("especie"),
                (SubEspecie) request.getAttribute("subEspecie"), (GrupoProdutos) request.getAttribute("grupoProdutos"), (Empresa) request.getAttribute("empresa"),
                (Integer) request.getAttribute("tipoProduto"));
    }
}
