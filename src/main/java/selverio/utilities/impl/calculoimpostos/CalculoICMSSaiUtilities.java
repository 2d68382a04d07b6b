/*
 * Computes the ICMS of a sold item into one map. Own ICMS comes from the static valoresIcms with
 * rounding mode 0. ST values come either from the fiscal model or as zeros, and the Simples credit
 * is added last. Construction keeps the four own-base flags and builds a CalculoICMSEntUtilities
 * that carries the ST flags, with its incluirIcmsDesonerado set to 0.
 */
package selverio.utilities.impl.calculoimpostos;

import com.touchcomp.basementor.model.vo.CNAE;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.ModeloFiscalIcms;
import com.touchcomp.basementor.model.vo.ModeloFiscalIpi;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.Date;
import java.util.HashMap;

import selverio.exceptions.ExceptionCalculoICMS;
import selverio.exceptions.ExceptionCategoriaSTNotFound;
import selverio.exceptions.ExceptionService;

/**
 * ICMS of a sold item as CalculoICMSEntUtilities computes it, the ST the fiscal model asks for,
 * and the Simples credit over the goods' value.
 */
class CalculoICMSSaiUtilities {

    private final Short incluiSeguro;
    private final Short incluiFrete;
    private final Short incluiDespAcess;
    private final Short incluiDesconto;
    /**
     * Used for its ST calculation, so the ST base follows the ST flags given at construction.
     */
    private final CalculoICMSEntUtilities st;

    CalculoICMSSaiUtilities(Short incluiSeguro, Short incluiFrete, Short incluiDespAcess, Short incluiDesconto, Short tipoCalculoST, Empresa empresa, CNAE cnae, Short contribuinte, Short incluiSeguroST, Short incluiFreteST, Short incluiDespAcessST, Short incluiDescontoST, Short incluiIPIST, Short usarCategoriaST, Date dataEmissao, Short versaoNFe, OpcoesFaturamento opcoes) {
        this.incluiSeguro = incluiSeguro;
        this.incluiFrete = incluiFrete;
        this.incluiDespAcess = incluiDespAcess;
        this.incluiDesconto = incluiDesconto;
        this.st = new CalculoICMSEntUtilities(incluiSeguro, incluiFrete, incluiDespAcess, incluiDesconto, incluiSeguroST, incluiFreteST, incluiDespAcessST, incluiDescontoST, incluiIPIST, (short) 0);
    }

    HashMap valoresIcmsIcmsST(ModeloFiscalIcms modelo, ModeloFiscalIpi modeloIpi, Double outros, Double vrPis, Double vrCofins, Double vrIpiIndustria, Double vrIpiObservacao, Double aliquota, Double percReducao, Double outrosST, Produto produto, Double quantidade, UnidadeFederativa ufCliente, Double aliquotaSimples, Double frete, Double seguro, Double despAcess, Double desconto, Double valor, Short consumidorFinal, Short contribuinte, EmpresaContabilidade empresaContabilidade, UnidadeFatCliente cliente, Short tipoCfop) throws ExceptionService, ExceptionCategoriaSTNotFound, ExceptionCalculoICMS {
        // A null outros counts as zero, mode 0 rounds to two places, and a negative base throws
        // ExceptionCalculoICMS.
        HashMap h = CalculoICMSEntUtilities.valoresIcms(AuxBaseCalculo.base(incluiSeguro, incluiFrete, incluiDespAcess, incluiDesconto, frete, seguro, despAcess, desconto, valor) + AuxBaseCalculo.nz(outros), aliquota, percReducao, 0);
        HashMap hst;
        // Modelo must not be null. Only a calcularIcmsST of 1 runs ST; the own ICMS just computed
        // is subtracted from the ST charge, and the standard discount is fixed at 0.
        if (AuxBaseCalculo.sim(modelo.getCalcularIcmsST())) {
            hst = st.calcularSt((Double) h.get("valorIcms"), modelo.getIndiceAlteracaoIcmsST(), modelo.getAliquotaIcmsST(), 0.0, quantidade, produto, null, frete, seguro, despAcess, desconto, valor, vrIpiIndustria, vrIpiObservacao, modelo.getReducaoBaseCalcIcmsST());
        } else {
            // All zeros produce the same keys at 0.0, so the merged map has the same keys either
            // way.
            hst = CalculoICMSEntUtilities.calcularSt(0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
        }
        // Both maps hold valorReducaoIcms, so putAll replaces the own-ICMS reduction with the ST
        // one.
        h.putAll(hst);
        // The ST value is copied under a second key spelled with a lowercase t.
        h.put("valorIcmsSt", hst.get("valorIcmsST"));
        h.put("aliquotaICMSSimples", AuxBaseCalculo.nz(aliquotaSimples));
        // The Simples credit is taken on the goods' value alone and left unrounded: valor 1000 at
        // 2.5 percent gives 25.0.
        h.put("valorIcmsSimples", AuxBaseCalculo.nz(valor) * AuxBaseCalculo.nz(aliquotaSimples) / 100);
        return h;
    }
}
