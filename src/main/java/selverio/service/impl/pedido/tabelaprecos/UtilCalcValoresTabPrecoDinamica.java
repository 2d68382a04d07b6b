/*
 * Prices an item from a dynamic price table. It first picks the pricing condition that applies to
 * the client, representative, region and company. It then loads the product's row from that
 * condition's base table and evaluates the condition's price expression over a map of context
 * objects keyed by class name, plus pre_* inputs. The same expression runs three times, with
 * valorVenda set in turn to the base maximum, minimum and sale price, to give the item's maximum,
 * minimum and suggested values. Commission is then evaluated by avaliaComissao with a separate
 * commission expression that uses those computed prices. That method repeats the condition and
 * base-row lookups, so it can also be called on its own.
 */
package selverio.service.impl.pedido.tabelaprecos;

import com.touchcomp.basementor.model.impl.ComissaoItemPedido;
import com.touchcomp.basementor.model.impl.ValoresPrecoItemPedido;
import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Grupo;
import com.touchcomp.basementor.model.vo.Moeda;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.Representante;
import com.touchcomp.basementor.model.vo.TabelaPrecoBaseProduto;
import com.touchcomp.basementor.model.vo.TabelaPrecosDinamicaCond;
import com.touchcomp.basementor.model.vo.TipoFrete;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.avaliadorexpressoes.ExceptionAvaliadorExpressoes;
import com.touchcomp.basementorservice.components.avaliadorexpressoes.CompAvaliadorExpressoes;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionService;

public class UtilCalcValoresTabPrecoDinamica {

    ValoresPrecoItemPedido calcularValores(OpcoesFaturamento op, UnidadeFatCliente unid,
            Representante rep, Produto produto, Date dataEmissao,
            Moeda moeda, CondicoesPagamento condicoesPagamento, String parcelas, 
            TipoFrete tipoFrete, Empresa empresa, Double nrDiasMedios, NaturezaOperacao natOP, Usuario usuario) throws ExceptionService, ExceptionAvaliadorExpressoes {
        /**
         * Obtem o avaliador de calculo de preco.
         */
         TabelaPrecosDinamicaCond aval = getCondicao(unid, empresa, rep, produto);
        /**
         * Obtem os itens da tabela
         */
        TabelaPrecoBaseProduto tbp = getTabelaPrecoBaseProd(aval, produto);

        // The map is built once and shared by all three evaluations. Only valorVenda is replaced
        // between runs, so every run sees the pre_* entries set here. Discount and informed unit
        // price are zeroed here, while avaliaComissao fills them from its arguments.
        Map values = buildMap(op, unid, rep, produto, moeda, condicoesPagamento, tbp, tipoFrete, empresa, natOP, usuario);
        values.put("pre_valor_minimo_calc_ped", tbp.getValorMinimo());
        values.put("pre_valor_maximo_calc_ped", tbp.getValorMaximo());

        values.put("pre_nr_dias_medios_cond_pag", nrDiasMedios);
        
        values.put("pre_perc_desconto_inf",0.0);
        values.put("pre_valor_unitario_inf",0.0);
        
        // The row is also keyed under its runtime class name. This adds a second entry when tbp is
        // an instance of a subclass of TabelaPrecoBaseProduto.
        values.put(tbp.getClass().getCanonicalName(), tbp);
        values.put("valorVenda", tbp.getValorMaximo());

        // Evaluation order is maximum, then minimum, then suggested. The last write leaves
        // valorVenda holding the base sale price.
        CompAvaliadorExpressoes.AvaliacaoExpressoesResult resultVlrMaximo = CompAvaliadorExpressoes.processAndValidateValue(aval.getAvaliadorExpressoes(), values);

        values.put("valorVenda", tbp.getValorMinimo());
        CompAvaliadorExpressoes.AvaliacaoExpressoesResult resultVlrMinimo = CompAvaliadorExpressoes.processAndValidateValue(aval.getAvaliadorExpressoes(), values);

        values.put("valorVenda", tbp.getValorVenda());
        CompAvaliadorExpressoes.AvaliacaoExpressoesResult resultVlrSugerido = CompAvaliadorExpressoes.processAndValidateValue(aval.getAvaliadorExpressoes(), values);

        // A null result from the evaluator yields 0.0 for that price instead of failing.
        Double valorMin = (resultVlrMinimo != null ? (Double) resultVlrMinimo.getResultado() : 0);
        Double valorMax = (resultVlrMaximo != null ? (Double) resultVlrMaximo.getResultado() : 0);
        Double valorSug = (resultVlrSugerido != null ? (Double) resultVlrSugerido.getResultado() : 0);

        // The suggested price is passed as the unit price and the discount as 0. Commission is
        // therefore computed for a sale at the suggested value.
        ComissaoItemPedido resultPercComissao = avaliaComissao(op, unid, rep, produto, dataEmissao, 
                moeda, condicoesPagamento, parcelas, tipoFrete, empresa, valorSug, valorMin, 
                valorMax, tbp.getPercComissaoPadrao(), 0d, nrDiasMedios, natOP, usuario);
        
        ValoresPrecoItemPedido val = new ValoresPrecoItemPedido(op.getTipoTabelaPreco());
        val.setValorMaximo(valorMax);
        val.setValorMinimo(valorMin);
        val.setValorSugerido(valorSug);
        val.setValorCusto(tbp.getValorCusto());
        
        val.setComissaoItemPedido(resultPercComissao);
        // Only the formula record from the suggested-price evaluation is kept on the result.
        if (resultVlrSugerido != null) {
            val.setAvaliadorExpFormulasCalPreco(resultVlrSugerido.getAvaliadorExpressoesForm());
        }        

        return val;

    }
    
    /**
     * Sources are tried in priority order and the first hit is returned. The order is client
     * person, client person group, representative in the client's dynamic-pricing region,
     * representative person, the region alone, then the company-wide table for the product. Both
     * region-based steps are skipped when the client's billing data has no region.
     * unidadeFatCliente and its client are dereferenced in the first step, so they must not be
     * null. If no step finds a condition, an ExceptionService naming the client, representative,
     * product and company is thrown.
     */
    private TabelaPrecosDinamicaCond getCondicao(UnidadeFatCliente unidadeFatCliente, Empresa empresa, Representante representante, Produto produto) throws ExceptionService {
        TabelaPrecosDinamicaCond aval = null;
        aval = CoreDAOFactory.getInstance().getDAOTabelaPrecosFinamica().getTabelaPessoaRegiao(unidadeFatCliente.getCliente().getPessoa(), empresa, produto);
        if (aval != null) {
            return aval;
        }
        aval = CoreDAOFactory.getInstance().getDAOTabelaPrecosFinamica().getTabelaGrupoPessoas(unidadeFatCliente.getCliente().getPessoa(), empresa, produto);
        if (aval != null) {
            return aval;
        }
        if (unidadeFatCliente.getCliente().getFaturamento().getRegiaoTabPrecoDinamica() != null) {
            aval = CoreDAOFactory.getInstance().getDAOTabelaPrecosFinamica().getTabelaRepresentanteRegiao(representante.getPessoa(), unidadeFatCliente.getCliente().getFaturamento().getRegiaoTabPrecoDinamica(), empresa, produto);
        }
        if (aval != null) {
            return aval;
        }
        aval = CoreDAOFactory.getInstance().getDAOTabelaPrecosFinamica().getTabelaPessoaRegiao(representante.getPessoa(), empresa, produto);
        if (aval != null) {
            return aval;
        }
        if (unidadeFatCliente.getCliente().getFaturamento().getRegiaoTabPrecoDinamica() != null) {
            aval = CoreDAOFactory.getInstance().getDAOTabelaPrecosFinamica().getTabela(unidadeFatCliente.getCliente().getFaturamento().getRegiaoTabPrecoDinamica(), empresa, produto);
        }
        if (aval != null) {
            return aval;
        }
        aval = CoreDAOFactory.getInstance().getDAOTabelaPrecosFinamica().getTabela(empresa, produto);
        if (aval != null) {
            return aval;
        }
        throw new ExceptionService("Nenhuma tabela dinamica encontrada para cliente: " + unidadeFatCliente.getDescricao() + "\n Representante: " + representante.getPessoa().getNome() + "\n Produto: " + produto.getNome() + "\n empresa: " + empresa.getPessoa().getNome());
    }      
    
    /**
     * Throws ExceptionService when the product has no row in the condition's base table, so
     * callers never receive null.
     */
    private TabelaPrecoBaseProduto getTabelaPrecoBaseProd(TabelaPrecosDinamicaCond aval, Produto produto) throws ExceptionService {
        TabelaPrecoBaseProduto t = CoreDAOFactory.getInstance().getDAOTabelaPrecoBase().getTabelaPrecoBaseProd(aval.getTabelaPrecoBase(), produto);
        if (t == null) {
            throw new ExceptionService("Produto não está definido na tabela de precos base :" + aval.getTabelaPrecoBase().getDescricao() + " / " + produto.getNome());
        }
        return t;
    }    
    
    
    /**
     * Returns an empty ComissaoItemPedido when the condition has no commission expression or the
     * evaluation yields null. Otherwise the percentage is the expression's result, and the minimum
     * and maximum bounds come from the base row.
     */
    ComissaoItemPedido avaliaComissao(OpcoesFaturamento op, UnidadeFatCliente unid,
            Representante rep, Produto produto, Date dataEmissao,
            Moeda moeda, CondicoesPagamento condicoesPagamento, String parcelas, TipoFrete tipoFrete,
            Empresa empresa, Double valorUnitario, Double valorMin, Double valorMax,
            Double percComissao, Double percDesconto, Double nrDiasMedios, NaturezaOperacao natOP, Usuario usuario) throws ExceptionService, ExceptionAvaliadorExpressoes {
        /**
         * Obtem o avaliador de calculo de preco.
         */
        TabelaPrecosDinamicaCond aval = getCondicao(unid, empresa, rep, produto);

        if (aval.getAvaliadorExpressoesComissao() != null) {
            /**
             * Obtem os itens da tabela
             */
            TabelaPrecoBaseProduto tbp = getTabelaPrecoBaseProd(aval, produto);

            // Unlike calcularValores, no valorVenda entry is set here. The price inputs reach the
            // commission expression through the pre_* keys filled from the arguments.
            Map values = buildMap(op, unid, rep, produto, moeda, condicoesPagamento, tbp, tipoFrete, empresa, natOP, usuario);
            values.put(tbp.getClass().getCanonicalName(), tbp);
            values.put("pre_valor_minimo_calc_ped", valorMin);
            values.put("pre_valor_maximo_calc_ped", valorMax);
            values.put("pre_valor_unitario_inf", valorUnitario);
            values.put("pre_perc_desconto_inf", percDesconto);
            values.put("pre_nr_dias_medios_cond_pag", nrDiasMedios);

            CompAvaliadorExpressoes.AvaliacaoExpressoesResult res = CompAvaliadorExpressoes.processAndValidateValue(aval.getAvaliadorExpressoesComissao(), values);
            if (res != null) {
                ComissaoItemPedido c = new ComissaoItemPedido();
                c.setAvaliadorExpFormulasCalComissao(res.getAvaliadorExpressoesForm());
                c.setPercComissao((Double) res.getResultado());
                c.setPercComissaoMax(tbp.getPercMaximoComissao());
                c.setPercComissaoMin(tbp.getPercMinimoComissao());
                return c;
            }
        }
        return new ComissaoItemPedido();
    }
        
    /**
     * Each non-null context object is keyed by its declared class's canonical name, so expressions
     * find objects by type. Null arguments leave the key absent instead of storing a null value.
     * Whenever a user is given, the user's group is also stored under the Grupo key.
     */
    private Map buildMap(OpcoesFaturamento opcoesFaturamento, UnidadeFatCliente unidadeFatCliente, Representante representante, Produto produto, Moeda moeda, CondicoesPagamento condicoesPagamento, TabelaPrecoBaseProduto tabPrecoBaseProduto, TipoFrete tipoFrete, Empresa empresa, NaturezaOperacao naturezaOperacao, Usuario usuario) {
        HashMap m = new HashMap();
        if (naturezaOperacao != null) {
            m.put(NaturezaOperacao.class.getCanonicalName(), naturezaOperacao);
        }
        if (opcoesFaturamento != null) {
            m.put(OpcoesFaturamento.class.getCanonicalName(), opcoesFaturamento);
        }
        if (unidadeFatCliente != null) {
            m.put(UnidadeFatCliente.class.getCanonicalName(), unidadeFatCliente);
        }
        if (representante != null) {
            m.put(Representante.class.getCanonicalName(), representante);
        }
        if (produto != null) {
            m.put(Produto.class.getCanonicalName(), produto);
        }
        if (moeda != null) {
            m.put(Moeda.class.getCanonicalName(), moeda);
        }
        if (condicoesPagamento != null) {
            m.put(CondicoesPagamento.class.getCanonicalName(), condicoesPagamento);
        }
        if (tipoFrete != null) {
            m.put(TipoFrete.class.getCanonicalName(), tipoFrete);
        }
        if (empresa != null) {
            m.put(Empresa.class.getCanonicalName(), empresa);
        }
        if (tabPrecoBaseProduto != null) {
            m.put(TabelaPrecoBaseProduto.class.getCanonicalName(), tabPrecoBaseProduto);
        }
        if (usuario != null) {
            m.put(Usuario.class.getCanonicalName(), usuario);
        }
        if (usuario != null) {
            m.put(Grupo.class.getCanonicalName(), usuario.getGrupo());
        }
        return m;
    }

    
}
