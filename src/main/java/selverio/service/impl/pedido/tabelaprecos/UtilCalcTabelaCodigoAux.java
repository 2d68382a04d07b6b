/*
 * Prices an item from the price table keyed by an auxiliary product code. The table DAO returns
 * the base sale, minimum, maximum, cost, bonus and commission figures in a request context, and
 * these are copied into a ValoresPrecoItemPedido. That one object is then changed in place by
 * three steps in a fixed order: the commission is reduced for the payment condition, the three
 * prices are marked up for the same condition, and freight is applied. Because freight runs last,
 * its percentage applies to the already marked-up prices.
 */
package selverio.service.impl.pedido.tabelaprecos;

import com.touchcomp.basementor.model.impl.ComissaoItemPedido;
import com.touchcomp.basementor.model.impl.ValoresPrecoItemPedido;
import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.Moeda;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.Representante;
import com.touchcomp.basementor.model.vo.TipoFrete;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.Date;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.utilities.CoreUtilityFactory;

public class UtilCalcTabelaCodigoAux {

    public ValoresPrecoItemPedido findPrecoProduto(
            OpcoesFaturamento op, UnidadeFatCliente unid,
            Representante rep, String codigoAux, Date dataEmissao,
            Moeda moeda, CondicoesPagamento condicoesPagamento, String parcelas, TipoFrete tipoFrete) throws ExceptionService  {
        
        ValoresPrecoItemPedido val = findValoresVendaProduto(op, unid, rep, codigoAux, dataEmissao, moeda);
        // Commission is reduced before the markup step. calcularValoresMajorados reads
        // percComissao and writes it back unchanged, so this reduction survives.
        calcularValorComissaoMinorado(val, condicoesPagamento, parcelas);
        calcularValoresMajorados(val, condicoesPagamento, parcelas);
        calculaValoresFrete(tipoFrete, val);
        
        return val;
    }    
    
    /**
     * With opcao 0 the freight percentage is folded into all three prices and percFrete is reset
     * to 0. For example, 5% turns a suggested price of 100 into 105 and a minimum of 80 into 84.
     * Any other option leaves the prices alone and records the percentage on valores, and with no
     * freight type percFrete is stored as 0.
     */
    private void calculaValoresFrete(TipoFrete tipoFrete, ValoresPrecoItemPedido valores) {
        Double percFrete = 0.0;
        if (tipoFrete != null) {
            percFrete = tipoFrete.getPercFrete();
        }
        Double valorVenda = valores.getValorSugerido();
        Double valorMinimo = valores.getValorMinimo();
        Double valorMaximo = valores.getValorMaximo();
        if ((tipoFrete != null) && (tipoFrete.getOpcao() == 0)) {
            valorVenda += ((tipoFrete.getPercFrete() / 100) * valores.getValorSugerido());
            valorMinimo += ((tipoFrete.getPercFrete() / 100) * valores.getValorMinimo());
            valorMaximo += ((tipoFrete.getPercFrete() / 100) * valores.getValorMaximo());
            percFrete = 0.0;
        }
        valores.setValorMinimo(valorMinimo);
        valores.setValorMaximo(valorMaximo);
        valores.setValorSugerido(valorVenda);
        valores.setPercFrete(percFrete);
    }

    
    /**
     * Each context attribute is cast to Double, so any other stored type throws
     * ClassCastException. The commission minimum and maximum come from the percPesMinimo and
     * percPesMaximo attributes.
     */
    private ValoresPrecoItemPedido findValoresVendaProduto(OpcoesFaturamento op, UnidadeFatCliente unid,
            Representante rep, String codigoAux, Date dataEmissao, Moeda moeda) throws ExceptionService {
        CoreRequestContext cq = findPrecoProdutoTabelaCodigo(op, unid, rep, codigoAux, dataEmissao, moeda);
        ValoresPrecoItemPedido var = new ValoresPrecoItemPedido(op.getTipoTabelaPreco());
        var.setValorSugerido((Double) cq.getAttribute("valorVenda"));
        var.setValorMinimo((Double) cq.getAttribute("valorMinimo"));
        var.setValorMaximo((Double) cq.getAttribute("valorMaximo"));
        var.setPercBonus((Double) cq.getAttribute("percBonusRep"));
        var.setValorCusto((Double) cq.getAttribute("valorCusto"));
        
        ComissaoItemPedido c = new ComissaoItemPedido();
        c.setPercComissao((Double) cq.getAttribute("percComissao"));
        c.setPercComissaoMin((Double) cq.getAttribute("percPesMinimo"));
        c.setPercComissaoMax((Double) cq.getAttribute("percPesMaximo"));
        var.setComissaoItemPedido(c);
        return var;
    }

    private CoreRequestContext findPrecoProdutoTabelaCodigo(OpcoesFaturamento op, UnidadeFatCliente unid, Representante rep, String codigoAux, Date dataEmissao, Moeda moeda) throws ExceptionService {
        // A missing emission date defaults to now and a missing currency defaults to the billing
        // options' currency. The state is taken from the client unit's address city, or is null
        // when there is no unit.
        dataEmissao = dataEmissao == null ? new Date() : dataEmissao;
        moeda = (moeda == null ? op.getMoeda() : moeda);
        UnidadeFederativa uf = (unid != null ? unid.getEndereco().getCidade().getUf() : null);

        return CoreDAOFactory.getInstance().getDAOTabelaPrecoCodigo().findPrecosBaseCodigo(codigoAux, dataEmissao, uf, moeda);
    }
    
        
    /**
     * The maximum, suggested and minimum prices each go through the payment-condition markup
     * utility with the chosen installments.
     */
    private void calcularValoresMajorados(ValoresPrecoItemPedido ret, CondicoesPagamento condicao, String parcelas) {
        Double valorVenda = ret.getValorSugerido();
        Double percComissao = ret.getComissaoItemPedido().getPercComissao();
        Double valorMinimo = ret.getValorMinimo();
        Double valorMaximo = ret.getValorMaximo();
        valorMaximo = CoreUtilityFactory.getUtilityCondicoesPagamento().calcularValorTotalMajorado(valorMaximo, condicao, parcelas);
        valorVenda = CoreUtilityFactory.getUtilityCondicoesPagamento().calcularValorTotalMajorado(valorVenda, condicao, parcelas);
        valorMinimo = CoreUtilityFactory.getUtilityCondicoesPagamento().calcularValorTotalMajorado(valorMinimo, condicao, parcelas);

        // finalizando a procura do valor
        ret.setValorSugerido(valorVenda);
        ret.getComissaoItemPedido().setPercComissao(percComissao);
        ret.setValorMinimo(valorMinimo);
        ret.setValorMaximo(valorMaximo);
    }
        
    /**
     * Calcula o valor da comissao minorado conforme a condicao de pagamento.
     */
    private void calcularValorComissaoMinorado(ValoresPrecoItemPedido val, CondicoesPagamento condicoesPagamento, String parcelas) {

        Double percComissao = val.getComissaoItemPedido().getPercComissao();

        // With no condition, or with a null or non-positive reduction rate, the commission stays
        // as fetched.
        if (condicoesPagamento == null || condicoesPagamento.getMinoracaoComissao() == null || condicoesPagamento.getMinoracaoComissao() <= 0) {
            return;
        }
        // For a variable condition (condMutante 1), an absolute amount scaled by the average days
        // is subtracted from the percentage, with no clamp at zero. For example, a 5% commission
        // with rate 3 and 60 days gives 5*3/30*0.6 = 0.3, which leaves 4.7.
        if ((condicoesPagamento.getCondMutante() != null) && (condicoesPagamento.getCondMutante() == 1)) {
            int nrDiasMedios = CoreUtilityFactory.getUtilityTitulos().calcularNrDiasMedios(condicoesPagamento, parcelas);
            double percComissaoMinorado = ((val.getComissaoItemPedido().getPercComissao() * condicoesPagamento.getMinoracaoComissao()) / 30) * (nrDiasMedios / 100.0);
            percComissao = percComissao - percComissaoMinorado;
        } else {
            int numParc = condicoesPagamento.getNumeroParcelas();
            // A down payment (entrada 1) is not counted as a term installment. If that leaves no
            // installments, the commission is unchanged.
            if ((condicoesPagamento.getEntrada() != null) && (condicoesPagamento.getEntrada() == 1)) {
                numParc--;
            }
            if (numParc > 0) {
                int prazo = 0;
                for (int i = 1; i <= numParc; i++) {
                    prazo += i * condicoesPagamento.getNumeroDiasVencimento();
                }
                // prazo / numParc is integer division, so the average term is truncated. For
                // example, 3 installments every 30 days give prazo 30+60+90 = 180 and an average
                // of 60. Rate 2 then gives percReaj 4, so 5% becomes 5 - 0.2 = 4.8.
                double percReaj = ((condicoesPagamento.getMinoracaoComissao() / 30) * (prazo / numParc));
                percComissao = (percComissao - ((percComissao * (percReaj / 100))));
                if (percComissao < 0) {
                    percComissao = 0.0;
                }
            }
        }
        val.getComissaoItemPedido().setPercComissao(percComissao);
    }             
    
}
