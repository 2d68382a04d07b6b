/*
 * Builds one cost summary for each product whose identifier lies in [idInicial, idFinal], in
 * identifier order. For each product it reads the stock balance on dataCusto and the last purchase
 * cost in the company, and multiplies each by quantidade. Only tipoPesquisa, empresa, the
 * identifier range, dataCusto and quantidade affect the result.
 */
package com.touchcomp.basementorservice.service.impl.buildcustoprodlinhaprod;

import com.touchcomp.basementor.constants.enums.EnumConstantsMentorSimNao;
import com.touchcomp.basementor.constants.enums.custopcplinhaprod.EnumConstCustoPcpTpAnaCusto;
import com.touchcomp.basementor.constants.enums.custopcplinhaprod.EnumConstCustoPcpTpCapProdutiva;
import com.touchcomp.basementor.constants.enums.custopcplinhaprod.EnumConstTipoPesq;
import com.touchcomp.basementor.model.impl.SaldoEstoqueGeralBasico;
import com.touchcomp.basementor.model.impl.VOEngenhariaProdutos;
import com.touchcomp.basementor.model.vo.CelulaProdutiva;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GrupoProdutos;
import com.touchcomp.basementor.model.vo.OpcoesPCP;
import com.touchcomp.basementorexceptions.exceptions.impl.engenhariaprodutos.ExceptionEngProdutos;
import com.touchcomp.basementorservice.service.interfaces.ServiceBuildCustoProdLinhaProd;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;

/**
 * Production cost of the products of an identifier range. The products carry no production
 * structure here, so each one costs its quantity at its own last purchase cost and at its
 * average stock price in the company on dataCusto; the other options select nothing more.
 */
public class ServiceBuildCustoProdLinhaProdImpl implements ServiceBuildCustoProdLinhaProd {

    @Override
    public List<VOEngenhariaProdutos> calcularEngenhariaProdutos(Date dataInicial, Date dataFinal, Date dataCusto, Double quantidade, Integer nrMaximoNiveis,
            EnumConstCustoPcpTpAnaCusto tipoAnaliseCusto, CelulaProdutiva celulaProdutiva, EnumConstTipoPesq tipoPesquisa, Long idInicial, Long idFinal,
            GrupoProdutos grupoProdutos, EnumConstantsMentorSimNao considerarPerdas, EnumConstantsMentorSimNao considerarSubProdutos,
            EnumConstantsMentorSimNao considerarMaoObra, EnumConstCustoPcpTpCapProdutiva tipoCapProdutiva, OpcoesPCP opcoesPCP, Empresa empresa,
            Double percEficiencia, EnumConstantsMentorSimNao filtrarEspecie, Long idEspecieInicial, Long idEspecieFinal,
            EnumConstantsMentorSimNao filtrarSubEspecie, Long idSubEspecieInicial, Long idSubEspecieFinal, EnumConstantsMentorSimNao somenteAtivos) throws ExceptionEngProdutos {
        // Only a product-range search with a company goes ahead; any other search type, or a
        // missing company, is refused with the same message.
        if (tipoPesquisa != EnumConstTipoPesq.PRODUTO || empresa == null) {
            throw new ExceptionEngProdutos("Informe a empresa e a faixa de produtos.");
        }
        // between includes both ends, so the range 10 to 12 returns 10, 11 and 12 where they
        // exist; a null bound throws when it is unboxed for setLong.
        List<Long> produtos = CoreBdUtil.getInstance().getSession().createQuery("select p.identificador from Produto p where p.identificador between :inicial and :final order by p.identificador")
                .setLong("inicial", idInicial).setLong("final", idFinal).list();
        List<VOEngenhariaProdutos> ret = new ArrayList<>();
        for (Long id : produtos) {
            SaldoEstoqueGeralBasico saldo = CoreDAOFactory.getInstance().getDAOSaldoEstProprio().findSaldoProdutoUnicoBasico(id, dataCusto, empresa.getIdentificador(), null, null, null, null, null, null);
            // The cost is read as a Number from the result map; a null ULT_VALOR_CUSTO makes the
            // multiplication below throw.
            Number ultCusto = (Number) CoreDAOFactory.getInstance().getDAONotaFiscalTerceiros().findUltPrecoCustoData(id, empresa.getIdentificador()).get("ULT_VALOR_CUSTO");
            VOEngenhariaProdutos vo = new VOEngenhariaProdutos();
            // Example: quantidade 5 and a last cost of 2.5 give 12.5; a null quantidade throws on
            // unboxing.
            vo.setTotalGeralUltPrecoCusto(quantidade * ultCusto.doubleValue());
            // With no balance the average-price total is 0.0; with an average price of 4.0 and
            // quantidade 5 it is 20.0.
            vo.setTotalGeralUltPrecoMedio(quantidade * (saldo != null ? saldo.getValorMedio() : 0.0));
            // Only the two totals are set here and no product identifier is, so results match
            // products only by their position in the list.
            ret.add(vo);
        }
        return ret;
    }
}
