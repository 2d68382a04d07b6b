/*
 * Computes preview tax values (IPI, ICMS with ICMS ST, and PIS/COFINS) for invoice items and
 * writes them in place into each item's ItemFiscalPrev. The list method delegates each element to
 * the single-item method. That method derives the rounded line value, then either zeroes the
 * PIS/COFINS rates when the document situation code is "08" or runs calcularImpostosNormalmente.
 * That routine files the value as product or service and, for product type 0 only, runs IPI, then
 * ICMS, then PIS/COFINS. This order matters because each step reads values the earlier ones left
 * in the same ItemFiscalPrev.
 */
package selverio.utilities.impl.calculoimpostos;

import com.touchcomp.basementor.model.vo.CNAE;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.ItemFiscalPrev;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.SituacaoDocumento;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import contatocore.util.ContatoFormatUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.exceptions.ExceptionCalculoICMS;
import selverio.exceptions.ExceptionCalculoIPI;
import selverio.exceptions.ExceptionCalculoPisCofins;
import selverio.exceptions.ExceptionCategoriaSTNotFound;
import selverio.exceptions.ExceptionService;

/**
 * Has no fields; every call works only on the objects passed in, so the caller owns and sees all
 * mutations.
 */
public class CalculosImpPrevNotaPropria {

	/**
	 * Casts each element to ItemNotaFiscalPropria and returns the same list with its items updated
	 * in place. An exception from one item ends the loop, leaving the earlier items already
	 * recalculated.
	 */
	public List calcularImpostosFiscaisItNotaPropria(List itensNota, UnidadeFederativa ufEmpresa, UnidadeFatCliente cliente, SituacaoDocumento sitDoc, Empresa empresa, Short consumidorFinal, OpcoesFaturamento opcoes, Date dataPartilhaIcms, EmpresaContabilidade empresaContabilidade) throws ExceptionService, ExceptionCategoriaSTNotFound, ExceptionCalculoICMS, ExceptionCalculoIPI, ExceptionCalculoPisCofins {
		for (Object o : itensNota) {
			ItemNotaFiscalPropria item = (ItemNotaFiscalPropria) o;
			calcularImpostosFiscaisItNotaPropria(item, ufEmpresa, cliente, sitDoc, empresa, consumidorFinal, opcoes, dataPartilhaIcms, empresaContabilidade);
		}
		return itensNota;
	}

	public void calcularImpostosFiscaisItNotaPropria(ItemNotaFiscalPropria item, UnidadeFederativa ufEmpresa, UnidadeFatCliente cliente, SituacaoDocumento sitDoc, Empresa empresa, Short consumidorFinal, OpcoesFaturamento opcoes, Date dataPartilhaIcms, EmpresaContabilidade empresaContabilidade) throws ExceptionService, ExceptionCategoriaSTNotFound, ExceptionCalculoICMS, ExceptionCalculoIPI, ExceptionCalculoPisCofins {
		// Line value is quantity times unit price rounded to 2 places, e.g. 4 × 2.5 = 10.0; it
		// becomes either vrProduto or vrServico later.
		double vlrProduto = (item.getQuantidadeTotal() * item.getValorUnitario());
		vlrProduto = ContatoFormatUtil.arrredondarNumero(vlrProduto, 2);
		if (sitDoc != null) {
			// The code comparison ignores case. A null situation and every code other than "08"
			// both take the normal calculation path.
			if (sitDoc.getCodigo().equalsIgnoreCase("08")) {
				// This path changes only the PIS and COFINS rates. Other tax fields and the item's
				// product and service values keep whatever they held before.
				zerarValoresImpostos(item, vlrProduto);
			} else {
				calcularImpostosNormalmente(item
						, vlrProduto
						, cliente
						, ufEmpresa
						, empresa
						, consumidorFinal
						, opcoes, dataPartilhaIcms, empresaContabilidade);
			}
		} else {
			calcularImpostosNormalmente(item
					, vlrProduto
					, cliente
					, ufEmpresa
					, empresa
					, consumidorFinal
					, opcoes, dataPartilhaIcms, empresaContabilidade);
		}
	}

	/**
	 * Skipped when naoCalcularIpi is 1; null or any other value calculates. The inclusion flags
	 * for insurance, freight, accessory costs and discount come from the IPI part of the fiscal
	 * model. The base passed is vrProduto + vrServico, which calcularImpostosNormalmente has just
	 * set.
	 */
	private void valoresIpiItemNotaPropria(ItemFiscalPrev itLF, Produto produto, ItemNotaFiscalPropria item, Empresa empresa) throws ExceptionCalculoIPI {
		if (item.getNaoCalcularIpi() == null || item.getNaoCalcularIpi() != 1) {
			HashMap h = new CalculoIPISaiUtilities(item.getModeloFiscal().getModeloFiscalIpiPrev().getIncluiSeguro(), item.getModeloFiscal().getModeloFiscalIpiPrev().getIncluiFrete(), item.getModeloFiscal().getModeloFiscalIpiPrev().getIncluiDespAcess(), item.getModeloFiscal().getModeloFiscalIpiPrev().getIncluiDesconto()).calcularIpi(item.getModeloFiscal().getModeloFiscalIpiPrev().getIncidenciaIpi().getCodigo(), produto, itLF.getAliquotaIpi(), item.getValorFrete(), item.getVrSeguro(), item.getValorDespAcessoria(), item.getValorDesconto(), item.getVrProduto() + item.getVrServico(), item.getQuantidadeTotal(), empresa);
			// Copies seven entries from the result map into itLF; an absent key would store null
			// in that field.
			itLF.setAliquotaIpi((Double) h.get("aliquotaIPI"));
			itLF.setVrIpiComercio((Double) h.get("ipiComercio"));
			itLF.setVrIpiIndustria((Double) h.get("ipiIndustria"));
			itLF.setVrIpiIsento((Double) h.get("ipiIsento"));
			itLF.setVrIpiObservacao((Double) h.get("ipiObservacao"));
			itLF.setVrIpiOutros((Double) h.get("ipiOutros"));
			itLF.setVrIpiTributado((Double) h.get("ipiTributado"));
		}
	}

	/**
	 * Skipped when naoCalcularIcms is 1. It reads IPI industry and observation values already
	 * written by the IPI step, and the PIS/COFINS values that are currently in ItemFiscalPrev.
	 * Because PIS/COFINS runs after this step, those are the values from before this
	 * recalculation.
	 */
	private void valoresIcmsIcmsSTItemNotaPropria(ModeloFiscal modeloFiscal, ItemNotaFiscalPropria item, Produto produto, UnidadeFederativa ufEmpresa, UnidadeFederativa ufCliente, CNAE cnaeCliente, Empresa empresa, Short contribuinteEstado, Short consumidorFinal, OpcoesFaturamento opcoes, Date dataPartilhaIcms, EmpresaContabilidade empresaContabilidade, UnidadeFatCliente unidadeFatCliente) throws ExceptionService, ExceptionCategoriaSTNotFound, ExceptionCalculoICMS {
		if (item.getNaoCalcularIcms() == null || item.getNaoCalcularIcms() != 1) {
			// The date for the calculation defaults to the current moment unless dataPartilhaIcms
			// is supplied.
			Date dataEmissao = new Date();
			if (dataPartilhaIcms != null) {
				dataEmissao = dataPartilhaIcms;
			}

			// Base flags come from the modeloFiscal argument and the ST flags from
			// item.getModeloFiscal(); the caller passes item.getModeloFiscal() for both, so they
			// refer to the same model.
			HashMap h = new CalculoICMSSaiUtilities(modeloFiscal.getModeloFiscalIcmsPrev().getIncluiSeguro(), modeloFiscal.getModeloFiscalIcmsPrev().getIncluiFrete(), modeloFiscal.getModeloFiscalIcmsPrev().getIncluiDespAcess(), modeloFiscal.getModeloFiscalIcmsPrev().getIncluiDesconto(), opcoes.getTipoCalculoST(), empresa, cnaeCliente, contribuinteEstado, item.getModeloFiscal().getModeloFiscalIcmsPrev().getIncluiSeguroST(), item.getModeloFiscal().getModeloFiscalIcmsPrev().getIncluiFreteST(), item.getModeloFiscal().getModeloFiscalIcmsPrev().getIncluiDespAcessST(), item.getModeloFiscal().getModeloFiscalIcmsPrev().getIncluiDescontoST(), item.getModeloFiscal().getModeloFiscalIcmsPrev().getIncluiIPIST(), opcoes.getUsarCategoriaST(), dataEmissao, opcoes.getVersaoNFe(), opcoes)
					.valoresIcmsIcmsST(modeloFiscal.getModeloFiscalIcmsPrev()
							, modeloFiscal.getModeloFiscalIpiPrev()
							, 0.00, item.getItemFiscalPrev().getVrPis()
							, item.getItemFiscalPrev().getVrCofins()
							, item.getItemFiscalPrev().getVrIpiIndustria()
							, item.getItemFiscalPrev().getVrIpiObservacao()
							, item.getItemFiscalPrev().getAliquotaIcms()
							, item.getItemFiscalPrev().getPercReducaoBCIcms()
							, 0.00
							, produto
							, item.getQuantidadeTotal()
							, ufCliente
							, item.getItemFiscalPrev().getAliquotaICMSSimples()
							, item.getValorFrete()
							, item.getVrSeguro()
							, item.getValorDespAcessoria()
							, item.getValorDesconto()
							, item.getVrProduto() + item.getVrServico()
							, consumidorFinal
							, contribuinteEstado
							, empresaContabilidade
							, unidadeFatCliente, modeloFiscal.getTipoCfop());

			if (h.get("aliquotaICMS") instanceof Double) {
				item.getItemFiscalPrev().setAliquotaIcms((Double) h.get("aliquotaICMS"));
			} else {
				item.getItemFiscalPrev().setAliquotaIcms(((Double) h.get("aliquotaICMS")).doubleValue());
			}

			// Rates, bases and the ST change index are stored as returned, while every monetary
			// value below is rounded to 2 decimal places.
			item.getItemFiscalPrev().setAliquotaIcmsST((Double) h.get("aliquotaSt"));
			item.getItemFiscalPrev().setVrBcCalculoIcms((Double) h.get("bcIcms"));
			h.get("descontoPadraoST");
			item.getItemFiscalPrev().setVrIcmsIsento(ContatoFormatUtil.arrredondarNumero((Double) h.get("icmsIsento"), 2));
			item.getItemFiscalPrev().setVrIcmsOutros(ContatoFormatUtil.arrredondarNumero((Double) h.get("icmsOutros"), 2));
			item.getItemFiscalPrev().setVrIcmsSemAprov(ContatoFormatUtil.arrredondarNumero((Double) h.get("icmsSemAprov"), 2));
			item.getItemFiscalPrev().setVrIcmsTributado(ContatoFormatUtil.arrredondarNumero((Double) h.get("icmsTributado"), 2));
			item.getItemFiscalPrev().setIndiceAlteracaoIcmsST((Double) h.get("indiceAlteracaoST"));
			item.getItemFiscalPrev().setVrBcCalculoIcmsSt((Double) h.get("bcIcmsST"));
			item.getItemFiscalPrev().setVrIcmsSt(ContatoFormatUtil.arrredondarNumero((Double) h.get("valorIcmsSt"), 2));
			item.getItemFiscalPrev().setVrIcms(ContatoFormatUtil.arrredondarNumero((Double) h.get("valorIcms"), 2));
			item.getItemFiscalPrev().setVrICMSDispensado(ContatoFormatUtil.arrredondarNumero((Double) h.get("valorIcmsDispensado"), 2));
			item.getItemFiscalPrev().setVrNaoTribICMS(ContatoFormatUtil.arrredondarNumero((Double) h.get("valorNaoTribIcms"), 2));
			item.getItemFiscalPrev().setAliquotaICMSSimples((Double) h.get("aliquotaICMSSimples"));
			item.getItemFiscalPrev().setValorICMSSimples(ContatoFormatUtil.arrredondarNumero((Double) h.get("valorIcmsSimples"), 2));
		}
	}

	/**
	 * Creates ItemFiscalPrev when absent, so the helper steps can assume a non-null target. itLF
	 * and item.getItemFiscalPrev() are the same object from here on.
	 */
	private void calcularImpostosNormalmente(ItemNotaFiscalPropria item, double vlrProduto, UnidadeFatCliente cliente, UnidadeFederativa ufEmpresa, Empresa empresa, Short consumidorFinal, OpcoesFaturamento opcoes, Date dataPartilhaIcms, EmpresaContabilidade empresaContabilidade) throws ExceptionCalculoIPI, ExceptionCalculoPisCofins, ExceptionService, ExceptionCategoriaSTNotFound, ExceptionCalculoICMS {
		Produto produto = item.getProduto();
		if (item.getItemFiscalPrev() == null) {
			item.setItemFiscalPrev(new ItemFiscalPrev());
		}
		ItemFiscalPrev itLF = item.getItemFiscalPrev();

		ModeloFiscal modeloFiscal = item.getModeloFiscal();

		// Type 1 is treated as a service. Its ICMS and IPI fields are zeroed and the whole line
		// value moves to vrServico with vrProduto 0. Every other type does the reverse: vrServico
		// 0 and vrProduto = line value.
		if (produto.getTipoProduto() == (short) 1) {
			itLF.setAliquotaIcms(0.0);
			itLF.setAliquotaIpi(0.0);
			itLF.setVrBcCalculoIcmsSt(0.0);
			itLF.setVrDifAliquota(0.0);
			itLF.setVrIcms(0.0);
			itLF.setVrIcmsIsento(0.0);
			itLF.setVrIcmsOutros(0.0);
			itLF.setVrIcmsSemAprov(0.0);
			itLF.setVrIcmsSt(0.0);
			itLF.setVrIcmsTributado(0.0);
			// Example: quantity 2 at 50.0 on a type 1 item gives vrServico 100.0 and vrProduto
			// 0.0, so later bases of vrProduto + vrServico still total 100.0.
			item.setVrServico(vlrProduto);
			item.setVrProduto(0.0);
		} else {
			item.setVrServico(0.0);
			item.setVrProduto(vlrProduto);
		}

		// Only type 0 gets tax calculations. Type 1 and any other type skip all three, so their
		// PIS/COFINS fields keep prior values.
		if (produto.getTipoProduto() == (short) 0) {
			// Each step runs only when its part of the fiscal model is non-null. IPI must run
			// first because the ICMS step reads the IPI values it writes.
			if (modeloFiscal.getModeloFiscalIpiPrev() != null)
				valoresIpiItemNotaPropria(itLF, produto, item, empresa);

			// The client's state comes from the city of the billing unit's address. The CNAE and
			// state contributor flag come from the client person's complement.
			if (modeloFiscal.getModeloFiscalIcmsPrev() != null)
				valoresIcmsIcmsSTItemNotaPropria(modeloFiscal, item, produto, ufEmpresa, cliente.getEndereco().getCidade().getUf(), cliente.getCliente().getPessoa().getComplemento().getCnae(), empresa, cliente.getCliente().getPessoa().getComplemento().getContribuinteEstado(), consumidorFinal, opcoes, dataPartilhaIcms, empresaContabilidade, cliente);

			// Runs after ICMS because the PIS/COFINS calculation receives vrIcms for the model's
			// abaterValorIcms option.
			if (modeloFiscal.getModeloFiscalPisCofinsPrev() != null)
				valoresPisCofinsItemNotaPropria(itLF, item);
		}
	}

	/**
	 * Also links a newly created ItemFiscalPrev back to the item, then sets only the PIS and
	 * COFINS rates to zero.
	 */
	private void zerarValoresImpostos(ItemNotaFiscalPropria item, double vlrProduto) {
		ItemFiscalPrev itemPrev = item.getItemFiscalPrev();
		if (itemPrev == null) {
			itemPrev = new ItemFiscalPrev();
			itemPrev.setItemNotaFiscalPropria(item);
			item.setItemFiscalPrev(itemPrev);
		}
		itemPrev.setAliquotaCofins(0d);
		itemPrev.setAliquotaPis(0d);
	}

	/**
	 * Unlike the IPI and ICMS steps, this one runs only when the flag is null or 0; any other
	 * value, not just 1, skips it.
	 */
	private void valoresPisCofinsItemNotaPropria(ItemFiscalPrev itLF, ItemNotaFiscalPropria item) throws ExceptionCalculoPisCofins {
		if (item.getNaoCalcularPisCofins() == null || item.getNaoCalcularPisCofins() == 0) {
			// Minimum PIS and COFINS values and the ICMS abatement option come from the PIS/COFINS
			// model. The current rates in itLF serve as the starting rates, and quantity-based
			// taxation uses the product's per-quantity rates with the item quantity.
			HashMap h = new CalculoPisCofins(item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getIncluiSeguro(), item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getIncluiFrete(), item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getIncluiDespAcess(), item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getIncluiDesconto(), 
					item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getValorMinimoCofins(), item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getValorMinimoPis(), item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getAbaterValorIcms())
					.calculoPisCofins(item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getCalcularPisNormal(),
							item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getCalcularPisSt(),
							item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getCalcularCofinsNormal(),
							item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getCalcularCofinsSt(),
							item.getModeloFiscal().getModeloFiscalPisCofinsPrev().getIncidenciaPisCofins(),
							itLF.getAliquotaPis(), item.getProduto().getAliquotaPisSt(),
							itLF.getAliquotaCofins(), item.getProduto().getAliquotaCofinsSt(),
							item.getValorFrete(),
							item.getVrSeguro(),
							item.getValorDespAcessoria(),
							item.getValorDesconto(),
							(item.getVrProduto() + item.getVrServico()),
							4,
							item.getProduto().getPisCofinsTributadoQuantidade(),
							item.getQuantidadeTotal(),
							item.getProduto().getAliquotaPisQtde(),
							item.getProduto().getAliquotaCofinsQtde(),
							item.getItemFiscalPrev().getVrIcms()
					);

			// Results are stored as returned with no rounding, unlike the ICMS monetary values.
			// The returned rates overwrite the ones passed in, so a second run starts from them.
			itLF.setAliquotaPis((Double) h.get("aliquotaPis"));
			itLF.setAliquotaCofins((Double) h.get("aliquotaCofins"));
			itLF.setVrPis((Double) h.get("valorPis"));
			itLF.setVrPisSt((Double) h.get("valorPisSt"));
			itLF.setVrCofins((Double) h.get("valorCofins"));
			itLF.setVrCofinsSt((Double) h.get("valorCofinsSt"));
			itLF.setVrBCCofins((Double) h.get("valorBCCofins"));
			itLF.setVrBCPis((Double) h.get("valorBCPis"));
			itLF.setAliquotaPisQtde((Double) h.get("aliquotaPisQtde"));
			itLF.setAliquotaCofinsQtde((Double) h.get("aliquotaCofinsQtde"));
		}
	}
}
