/*
 * Declares the cost calculation over product engineering, returning a list of
 * VOEngenhariaProdutos. ConfApplicationContext binds it to ServiceBuildCustoProdLinhaProdImpl,
 * built with no arguments, so this single method is the whole contract callers see.
 */
package com.touchcomp.basementorservice.service.interfaces;

import com.touchcomp.basementor.constants.enums.EnumConstantsMentorSimNao;
import com.touchcomp.basementor.constants.enums.custopcplinhaprod.EnumConstCustoPcpTpAnaCusto;
import com.touchcomp.basementor.constants.enums.custopcplinhaprod.EnumConstCustoPcpTpCapProdutiva;
import com.touchcomp.basementor.constants.enums.custopcplinhaprod.EnumConstTipoPesq;
import com.touchcomp.basementor.model.impl.VOEngenhariaProdutos;
import com.touchcomp.basementor.model.vo.CelulaProdutiva;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GrupoProdutos;
import com.touchcomp.basementor.model.vo.OpcoesPCP;
import com.touchcomp.basementorexceptions.exceptions.impl.engenhariaprodutos.ExceptionEngProdutos;

import java.util.Date;
import java.util.List;

public interface ServiceBuildCustoProdLinhaProd {

    /**
     * Filters come as Sim/Não flags, each followed by the inclusive id range it enables:
     * filtrarEspecie with idEspecieInicial and idEspecieFinal, filtrarSubEspecie with
     * idSubEspecieInicial and idSubEspecieFinal. The generic pair idInicial and idFinal takes its
     * meaning from tipoPesquisa. nrMaximoNiveis caps the depth of the structure analysed. Failures
     * surface as ExceptionEngProdutos.
     */
    List<VOEngenhariaProdutos> calcularEngenhariaProdutos(Date dataInicial, Date dataFinal, Date dataCusto, Double quantidade, Integer nrMaximoNiveis,
            EnumConstCustoPcpTpAnaCusto tipoAnaliseCusto, CelulaProdutiva celulaProdutiva, EnumConstTipoPesq tipoPesquisa, Long idInicial, Long idFinal,
            GrupoProdutos grupoProdutos, EnumConstantsMentorSimNao considerarPerdas, EnumConstantsMentorSimNao considerarSubProdutos,
            EnumConstantsMentorSimNao considerarMaoObra, EnumConstCustoPcpTpCapProdutiva tipoCapProdutiva, OpcoesPCP opcoesPCP, Empresa empresa,
            Double percEficiencia, EnumConstantsMentorSimNao filtrarEspecie, Long idEspecieInicial, Long idEspecieFinal,
            EnumConstantsMentorSimNao filtrarSubEspecie, Long idSubEspecieInicial, Long idSubEspecieFinal, EnumConstantsMentorSimNao somenteAtivos) throws ExceptionEngProdutos;
}
