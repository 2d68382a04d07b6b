/*
 * Builds a landscape JasperReports price listing with one row per active product of a base price
 * table and one net value per chosen payment condition. gerarRelatorio may first load a SubEspecie
 * range. gerarValorTabelaPrecoBasePorProduto then fills a fresh working HashMap for each product
 * and condition through a fixed chain: commission reduction, term surcharge, freight, optional
 * multi-base commission, promotional discount, rounding, and a tax simulation on temporary invoice
 * items. The net value and the condition name are copied into numbered row fields, and the rows
 * are sorted before the report service renders them. Most steps read and overwrite the same map
 * keys, so changing their order changes the printed values.
 */
package selverio.service.impl.vendas;

import com.touchcomp.basementor.model.vo.ClassificacaoClientes;
import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ItemNotaLivroFiscal;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.Moeda;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.Nodo;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.Representante;
import com.touchcomp.basementor.model.vo.SituacaoDocumento;
import com.touchcomp.basementor.model.vo.SubEspecie;
import com.touchcomp.basementor.model.vo.TabelaDescFinancProduto;
import com.touchcomp.basementor.model.vo.TabelaPrecoBase;
import com.touchcomp.basementor.model.vo.TabelaPrecoBaseProduto;
import com.touchcomp.basementor.model.vo.TipoFrete;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;
import com.touchcomp.basementor.model.vo.UnidadeFederativaOrigDest;

import contatocore.util.ContatoFormatUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionCFOPNotFound;
import selverio.exceptions.ExceptionCalculoICMS;
import selverio.exceptions.ExceptionCalculoIPI;
import selverio.exceptions.ExceptionCalculoPisCofins;
import selverio.exceptions.ExceptionCategoriaSTNotFound;
import selverio.exceptions.ExceptionModeloFiscalNotFound;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.saldocontabil.ServiceSaldoConta;
import selverio.utilities.CoreUtilityFactory;
import selverio.utilities.impl.calculoimpostos.CalculosImpFiscaisNotaPropria;
import selverio.utilities.impl.calculoimpostos.CalculosImpPrevNotaPropria;

import net.sf.jasperreports.engine.JasperPrint;

import org.hibernate.Query;

/**
 * Has no fields; every call works only on its arguments and on the maps it builds, so concurrent
 * report runs share no state inside this class.
 */
public class UtilTabelaPrecoBase {

    /**
     * The caller's params map is changed in place: the filter, grouping, ordering and closing-text
     * entries are added, and the options service then adds its own entries before the same map is
     * sent to the report. Lookup failures in the price chain reach the caller as ExceptionService.
     * The sort reads ordenacao and agruparSubEspecie through unboxing and equals, so both must be
     * non-null whenever more than one row is produced.
     */
    JasperPrint gerarRelatorio(TipoFrete tipoFrete, NaturezaOperacao naturezaOperacao,
            UnidadeFatCliente cliente,
            Representante representante, List<CondicoesPagamento> condicaoPagamento,
            OpcoesFaturamento opcoesFaturamento, Empresa empresa, EmpresaContabilidade empresaContabilidade, TabelaPrecoBase tabelaPrecoBase,
            Short filtrarSubEspecie, Long idSubEspecieInicial, Long idSubEspecieFinal,
            Short ordenacao, String fecho, Nodo nodo, HashMap params, Short agruparSubEspecie, Long idGrupoCondPag, String grupoCondPag) throws ExceptionService {
        List<SubEspecie> subEspecies = null;
        // filtrarSubEspecie must be non-null. Any value other than 1 leaves the list null, which
        // means no filtering below.
        if (filtrarSubEspecie.equals((short) 1)) {
            subEspecies = findFiltroSubEspecie(idSubEspecieInicial, idSubEspecieFinal);
        }
        // Each returned map is one report row for one product, carrying F_VALOR_LIQUIDO_n and
        // F_CONDICAO_PAGAMENTO_n for each condition n.
        List<HashMap> list = gerarValorTabelaPrecoBasePorProduto(tipoFrete, naturezaOperacao, cliente, representante, condicaoPagamento, opcoesFaturamento, empresa, empresaContabilidade,
                tabelaPrecoBase, subEspecies);
        params.put("P_ID_TABELA_PRECO", tabelaPrecoBase.getIdentificador());
        params.put("P_TABELA_PRECO", tabelaPrecoBase.getDescricao());
        params.put("P_AGRUPAR_SUB_ESPECIE", agruparSubEspecie);
        params.put("P_FILTRAR_SUB_ESPECIE", filtrarSubEspecie);
        params.put("P_ID_SUB_ESPECIE_INICIAL", idSubEspecieInicial);
        params.put("P_ID_SUB_ESPECIE_FINAL", idSubEspecieFinal);
        params.put("P_ID_GRUPO_COND_PAG", idGrupoCondPag);
        params.put("P_GRUPO_COND_PAG", grupoCondPag);
        params.put("P_ORDENACAO", ordenacao);
        params.put("FECHO", fecho);
        // Runs the shared report-options step on the same params map with isPaisagem set to true,
        // so its entries travel with the listing's own parameters below.
        CoreServiceFactory.getServiceOpcoesRelatorio().execute(CoreRequestContext.newInstance().setAttribute("params", params).setAttribute("nodo", nodo).setAttribute("isPaisagem", true), "setarParametrosRelatorio");
        // The compiled report is found under the configured reports root through fixed subfolders;
        // renaming any folder or the file breaks the lookup.
        String path = CoreUtilityFactory.getUtilityJasperReports().getPathReports()
                + File.separator + "vendas"
                + File.separator + "tabelaprecobase"
                + File.separator + "listagemtabelaprecocomvalorliquido"
                + File.separator + "LISTAGEM_TABELA_PRECO_COM_VALOR_LIQUIDO.jasper";
        CoreRequestContext relatorio = new CoreRequestContext();
        relatorio.setAttribute("path", path);
        relatorio.setAttribute("parametros", params);
        // The rows are sorted in place before they become the report's data source, so the report
        // itself does not have to order them.
        relatorio.setAttribute("dados", this.getDadosOrdenados(list, ordenacao, agruparSubEspecie));
        return (JasperPrint) CoreServiceFactory.getCoreReportService().execute(relatorio, "getJasperPrintDataSource");
    }

    /**
     * Builds one row per listed product. Column numbers follow the order of the condition list,
     * which is the same for every product, so column n always belongs to the same condition. An
     * empty condition list yields rows that hold only the product fields.
     */
    private List<HashMap> gerarValorTabelaPrecoBasePorProduto(TipoFrete tipoFrete, NaturezaOperacao naturezaOperacao,
            UnidadeFatCliente cliente, Representante representante, List<CondicoesPagamento> condicaoPagamento,
            OpcoesFaturamento opcoesFaturamento, Empresa empresa, EmpresaContabilidade empresaContabilidade,
            TabelaPrecoBase tabelaPrecoBase, List<SubEspecie> subEspecies) throws ExceptionService {
        List<HashMap> ret = new ArrayList<HashMap>();
        for (TabelaPrecoBaseProduto tProd : tabelaPrecoBase.getProdutos()) {
            // Only active entries (ativo 1) are listed. A null subEspecies list means no filter,
            // so a range that matches no SubEspecie lists no product.
            if (tProd.getAtivo().equals((short) 1) && (subEspecies == null || subEspecies.contains(tProd.getProduto().getSubEspecie()))) {
                HashMap hs = new HashMap();
                hs.put("F_ID_PRODUTO", tProd.getProduto().getIdentificador());
                hs.put("F_NOME_PRODUTO", tProd.getProduto().getNome());
                hs.put("F_UNIDADE_MEDIDA", tProd.getProduto().getUnidadeMedida().getSigla());
                hs.put("F_ID_SUB_ESPECIE", tProd.getProduto().getSubEspecie().getIdentificador());
                hs.put("F_SUB_ESPECIE", tProd.getProduto().getSubEspecie().getNome());
                // The index starts at 1 so that the first condition fills F_VALOR_LIQUIDO_1 and
                // F_CONDICAO_PAGAMENTO_1.
                int indiceCondicao = 1;
                for (CondicoesPagamento cp : condicaoPagamento) {
                    // The quantity is fixed at 1, so valorTotal and valorComissao below are
                    // per-unit values.
                    Double qtdeTotal = 1.0;

                    // A fresh map for each condition keeps the surcharge, freight and discount of
                    // one condition from carrying into the next.
                    HashMap h = new HashMap();
                    h.put("produto", tProd.getProduto());
                    h.put("cliente", cliente);
                    h.put("empresa", empresa);
                    h.put("opcoesFaturamento", opcoesFaturamento);
                    h.put("empresaContabil", empresaContabilidade);
                    h.put("naturezaOperacao", naturezaOperacao);
                    h.put("percComissao", tProd.getPercComissaoPadrao());
                    h.put("valorVenda", tProd.getValorVenda());
                    h.put("percBonusRep", tProd.getPercBonusRep());
                    // The bounds are percentages of the sale value. For example, valorVenda 100
                    // with percMinimo 10 gives 90, and with percMaximo 5 gives 105 for
                    // valorMaximo.
                    h.put("valorMinimo", tProd.getValorVenda() - (tProd.getValorVenda() * (tProd.getPercMinimo() / 100)));
                    h.put("valorMaximo", tProd.getValorVenda() + (tProd.getValorVenda() * (tProd.getPercMaximo() / 100)));
                    h.put("valorCusto", tProd.getValorCusto());
                    h.put("percComissao", 0.0d);
                    // The order matters. The commission is reduced for the condition's term, the
                    // condition surcharge is applied to the three prices, and freight is then
                    // added on top of the surcharged prices.
                    this.calcularValorComissaoMinorado(cp, h);
                    this.calcularValoresMajorados(h, cp);
                    this.calculaValoresFrete(tipoFrete, h);
                    // Used only for table type 3 with multiple commissions allowed. The lookup
                    // uses today's date, the client's city UF and the sale price after surcharge
                    // and freight. A null result keeps the percentage already in the map.
                    if (opcoesFaturamento.getTipoTabelaPreco() == 3 && opcoesFaturamento.getPermitirMultiplasComissoes() == 1) {
                        Double percComissao = this.calculaComissaoMultiplasBases(tProd.getProduto(), new Date(), cliente.getEndereco().getCidade().getUf(), opcoesFaturamento.getMoeda(), opcoesFaturamento, (Double) h.get("valorVenda"));
                        if (percComissao != null) {
                            h.put("percComissao", percComissao);
                        }
                    }
                    // Subtracts any promotional discount after freight and before rounding. A
                    // failure here is rethrown and stops the whole report, unlike the tax step.
                    this.putTabelaDescFinanceiro(tProd.getProduto(), cliente.getCliente().getClassificacaoClientes(), new Date(), h, opcoesFaturamento);
                    this.arredondarValores(opcoesFaturamento, h);
                    // With a quantity of 1, valorTotal equals the rounded valorVenda.
                    h.put("valorTotal", (Double) h.get("valorVenda") * qtdeTotal);
                    // For example, valorVenda 50 and percComissao 4 give 50 * 1 * 0.04 = 2.0.
                    h.put("valorComissao", (Double) h.get("valorVenda") * qtdeTotal * ((Double) h.get("percComissao") / 100));
                    h.put("vlrUnitario", h.get("valorVenda"));
                    // Reads vlrUnitario and valorTotal, so both must be set first. It writes
                    // valorLiquido, plus idModeloFiscal and cst when a fiscal model is found.
                    this.calcularImpostos(h);
                    // Stored after the tax step because only getFieldsRelatorio reads it.
                    h.put("condicaoPagamento", cp);
                    // If the tax step logged an error and set no valorLiquido, the numbered value
                    // field for this condition is stored as null.
                    getFieldsRelatorio(h, hs, indiceCondicao);
                    indiceCondicao++;
                }
                ret.add(hs);
            }

        }
        return ret;
    }

    /**
     * Simulates an invoice for one unit. One ItemNotaFiscalPropria is built for each fiscal model
     * found, and its rates are filled from the model and the product. Two tax calculators then run
     * over the items, and the ledger total of the item kept under "item" is stored as
     * valorLiquido. Every listed exception is only logged, so a failure leaves valorLiquido unset
     * instead of stopping the report. A null map does nothing.
     */
    private void calcularImpostos(HashMap h) {
        if (h != null) {
            try {
                UnidadeFatCliente unidadeFatCliente = (UnidadeFatCliente) h.get("cliente");
                NaturezaOperacao naturezaOperacao = (NaturezaOperacao) h.get("naturezaOperacao");
                List<ItemNotaFiscalPropria> itens = new ArrayList<ItemNotaFiscalPropria>();
                // findModelosFiscais returns an empty list when no model is found or the lookup
                // fails. The loop then builds no items, and idModeloFiscal and cst are not set.
                List<ModeloFiscal> modelos = findModelosFiscais(h);
                for (ModeloFiscal m : modelos) {
                    ItemNotaFiscalPropria i = new ItemNotaFiscalPropria();
                    ItemNotaLivroFiscal il = new ItemNotaLivroFiscal();
                    // Links the item and its fiscal-book entry both ways. The later steps write
                    // rates through getItemNotaLivroFiscal, and the net value is read back from
                    // that entry.
                    il.setItemNotaFiscalPropria(i);
                    i.setItemNotaLivroFiscal(il);
                    i.setModeloFiscal(m);
                    i.setProduto((Produto) h.get("produto"));
                    i.setQuantidadeTotal(1.0);
                    i.setValorUnitario(h.get("vlrUnitario") != null ? (Double) h.get("vlrUnitario") : 0.0);
                    i.setVrProduto(h.get("valorTotal") != null ? (Double) h.get("valorTotal") : 0.0);
                    // The discount percentage is the client's SUFRAMA sum from getSuframaCliente,
                    // which is 0 for clients without SUFRAMA.
                    i.setPercDesconto(getSuframaCliente(unidadeFatCliente.getCliente()));
                    i.setTipoDesconto((short) 0);
                    // Runs CFOP, ICMS rate and base reduction before the incidence steps.
                    // mostrarOutrasAliquotas runs last and overwrites the PIS and COFINS rates set
                    // by mostrarDadosPisCofins, so the model's calculation flags decide the final
                    // PIS and COFINS rates.
                    this.procurarCFOP(i, naturezaOperacao, unidadeFatCliente, h);
                    this.procurarAliquotaICMS(i, unidadeFatCliente, h);
                    this.procurarPercRedBC(i);
                    this.mostrarDadosIpi(i);
                    this.mostrarDadosIcms(i);
                    this.mostrarDadosIcmsSt(i);
                    this.mostrarDadosPisCofins(i);
                    this.mostrarOutrasAliquotas(i);
                    // Overwritten on each pass, so with several models the map keeps the last item
                    // built, and only that item's total becomes valorLiquido.
                    h.put("item", i);
                    itens.add(i);
                }
                // The model id and ICMS incidence code come from the first model, even when "item"
                // holds a later one.
                if (modelos != null && !modelos.isEmpty()) {
                    ModeloFiscal mf = modelos.get(0);
                    h.put("idModeloFiscal", mf.getIdentificador());
                    h.put("cst", mf.getModeloFiscalIcms().getIncidenciaIcms().getCodigo());
                }
                // The fiscal calculation uses the company's UF as origin, the document situation
                // with code 00, the client's consumer type and the current date. Its returned list
                // replaces itens.
                itens = new CalculosImpFiscaisNotaPropria().calcularImpostosFiscaisItNotaPropria(itens, ((Empresa) h.get("empresa")).getPessoa().getEndereco().getCidade().getUf(),
                        unidadeFatCliente, this.getSituacaoDocumento(), (Empresa) h.get("empresa"), unidadeFatCliente.getCliente().getFaturamento().getTipoConsumidor(),
                        (OpcoesFaturamento) h.get("opcoesFaturamento"), new Date(), (EmpresaContabilidade) h.get("empresaContabil"));

                // Runs the second calculator over the same items with the same arguments. Its
                // return value is not kept.
                new CalculosImpPrevNotaPropria().calcularImpostosFiscaisItNotaPropria(itens, ((Empresa) h.get("empresa")).getPessoa().getEndereco().getCidade().getUf(),
                        unidadeFatCliente, this.getSituacaoDocumento(), (Empresa) h.get("empresa"), unidadeFatCliente.getCliente().getFaturamento().getTipoConsumidor(),
                        (OpcoesFaturamento) h.get("opcoesFaturamento"), new Date(), (EmpresaContabilidade) h.get("empresaContabil"));

                // Finds the item stored under "item" among the calculated items by equals and
                // takes its fiscal-book total as the net value.
                for (ItemNotaFiscalPropria i : itens) {
                    if (h.get("item").equals(i)) {
                        h.put("valorLiquido", i.getItemNotaLivroFiscal().getValorTotal());
                    }

                }

            } catch (ExceptionService ex) {
                // Each of the five exception types is only logged, so the product row is still
                // produced, possibly without a net value.
                ServiceSaldoConta.logger.error(ex.getClass(), ex);
            } catch (ExceptionCategoriaSTNotFound ex) {
                ServiceSaldoConta.logger.error(ex.getClass(), ex);
            } catch (ExceptionCalculoICMS ex) {
                ServiceSaldoConta.logger.error(ex.getClass(), ex);
            } catch (ExceptionCalculoIPI ex) {
                ServiceSaldoConta.logger.error(ex.getClass(), ex);
            } catch (ExceptionCalculoPisCofins ex) {
                ServiceSaldoConta.logger.error(ex.getClass(), ex);
            }

        }
    }

    /**
     * Returns the fiscal models for the nature of operation, product, client UF, CNPJ, state
     * registration, person category, SUFRAMA flag and company. It returns an empty list when any
     * of the three required map entries is missing, when nothing matches, or when the lookup
     * throws.
     */
    private List<ModeloFiscal> findModelosFiscais(HashMap h) {
        if (h.get("naturezaOperacao") != null && h.get("produto") != null && h.get("cliente") != null) {
            UnidadeFatCliente unidadeFatCliente = (UnidadeFatCliente) h.get("cliente");
            NaturezaOperacao natOperacao = (NaturezaOperacao) h.get("naturezaOperacao");
            String cnpjCPF = "";
            String inscEstadual = "";
            if (unidadeFatCliente.getCliente().getPessoa().getComplemento() != null) {
                // When the client's person has no complement, the CNPJ and state registration stay
                // empty and the SUFRAMA flag is passed as null.
                cnpjCPF = unidadeFatCliente.getCliente().getPessoa().getComplemento().getCnpj() != null ? unidadeFatCliente.getCliente().getPessoa().getComplemento().getCnpj() : "";
                // The state registration is taken from the billing unit, not from the client's
                // person, and only when the complement exists.
                inscEstadual = unidadeFatCliente.getInscricaoEstadual() != null ? unidadeFatCliente.getInscricaoEstadual() : "";
            }
            try {
                List dados = CoreUtilityFactory.getUtilityModeloFiscal().procurarModelosFiscais(natOperacao, (Produto) h.get("produto"), unidadeFatCliente.getEndereco().getCidade().getUf(), cnpjCPF,
                        inscEstadual, unidadeFatCliente.getCliente().getFaturamento().getCategoriaPessoa(),
                        (unidadeFatCliente.getCliente().getPessoa().getComplemento() != null ? unidadeFatCliente.getCliente().getPessoa().getComplemento().getHabilitarSuframa() : null),
                        (Empresa) h.get("empresa"));
                // Throwing inside the try sends an empty result to the ExceptionService handler,
                // so it is logged with this message and the method returns an empty list at the
                // end.
                if ((dados == null) || (dados.isEmpty())) {
                    dados = new ArrayList();
                    throw new ExceptionService("Nenhum modelo fiscal encontrado de acordo com o produto, pessoa e natureza de operação.");
                }

                return dados;
            } catch (ExceptionService ex) {
                ServiceSaldoConta.logger.error(ex.getClass(), ex);
            } catch (ExceptionModeloFiscalNotFound ex) {
                ServiceSaldoConta.logger.error(ex.getClass(), ex);
            }
        }
        return new ArrayList<ModeloFiscal>();
    }

    /**
     * Looks up the document situation with code 00 for the tax calculators. On failure it logs the
     * error and returns null, and that null is passed on to the calculators.
     */
    private SituacaoDocumento getSituacaoDocumento() {
        try {
            CoreRequestContext cq = new CoreRequestContext();
            cq.setAttribute("codigo", "00");
            return (SituacaoDocumento) CoreServiceFactory.getServiceSituacaoDocumento().execute(cq, "getSituacaoDocumento");
        } catch (ExceptionService ex) {
            ServiceSaldoConta.logger.error(ex.getClass(), ex);
        }
        return null;
    }

    /**
     * Lowers percComissao according to the condition's term and writes it back. It returns without
     * writing when the condition or its minoracaoComissao is null, or when minoracaoComissao is
     * not positive. Mutant conditions use the average days from the titles utility. Other
     * conditions use a weighted sum of installment days.
     */
    private void calcularValorComissaoMinorado(CondicoesPagamento condicoesPagamento, HashMap h) {
        Double percComissao = (Double) h.get("percComissao");
        if (condicoesPagamento == null || condicoesPagamento.getMinoracaoComissao() == null || condicoesPagamento.getMinoracaoComissao() <= 0) {
            return;
        }

        if ((condicoesPagamento.getCondMutante() != null) && (condicoesPagamento.getCondMutante().shortValue() == (short) 1)) {
            int nrDiasMedios = CoreUtilityFactory.getUtilityTitulos().calcularNrDiasMedios(condicoesPagamento, condicoesPagamento.getParcelasMutante());
            // Example: a commission of 5, a reduction of 3 and 45 average days give (15 / 30) *
            // 0.45 = 0.225, so the commission becomes 4.775. This branch has no floor at zero.
            double percComissaoMinorado = ((percComissao * condicoesPagamento.getMinoracaoComissao()) / 30) * (nrDiasMedios / 100.0);
            percComissao = percComissao - percComissaoMinorado;
        } else {
            // An entry payment does not count as a term installment. A single installment with
            // entry therefore leaves numParc at 0, and the commission is not changed.
            int numParc = condicoesPagamento.getNumeroParcelas();
            if ((condicoesPagamento.getEntrada() != null) && (condicoesPagamento.getEntrada() == 1)) {
                numParc--;
            }
            if (numParc > 0) {
                int prazo = 0;
                for (int i = 1; i <= numParc; i++) {
                    // Installment i falls due at i times the day interval. For example, 3
                    // installments 30 days apart give a prazo of 30 + 60 + 90 = 180.
                    prazo += (i * condicoesPagamento.getNumeroDiasVencimento());
                }
                // prazo / numParc is integer division, so 180 / 3 is 60, but 100 / 3 would be 33.
                // With a reduction of 30, percReaj = (30 / 30) * 60 = 60, so a commission of 5
                // becomes 2.
                double percReaj = (condicoesPagamento.getMinoracaoComissao() / 30) * (prazo / numParc);
                percComissao = percComissao - (percComissao * (percReaj / 100));
                if (percComissao < 0) {
                    percComissao = 0d;
                }
            }
        }
        h.put("percComissao", percComissao);
    }

    /**
     * Applies the condition's surcharge to the maximum, sale and minimum values through the
     * payment-condition utility. The condition must be non-null. percComissao is read and written
     * back unchanged.
     */
    private void calcularValoresMajorados(HashMap h, CondicoesPagamento condicao) {
        Double valorVenda = (Double) h.get("valorVenda");
        Double percComissao = (Double) h.get("percComissao");
        Double valorMinimo = (Double) h.get("valorMinimo");
        Double valorMaximo = (Double) h.get("valorMaximo");
        valorMaximo = CoreUtilityFactory.getUtilityCondicoesPagamento().calcularValorTotalMajorado(valorMaximo, condicao, condicao.getParcelasMutante());
        valorVenda = CoreUtilityFactory.getUtilityCondicoesPagamento().calcularValorTotalMajorado(valorVenda, condicao, condicao.getParcelasMutante());
        valorMinimo = CoreUtilityFactory.getUtilityCondicoesPagamento().calcularValorTotalMajorado(valorMinimo, condicao, condicao.getParcelasMutante());
        h.put("valorVenda", valorVenda);
        h.put("percComissao", percComissao);
        h.put("valorMinimo", valorMinimo);
        h.put("valorMaximo", valorMaximo);
    }

    /**
     * Freight option 0 folds the percentage into all three prices and stores percFrete as 0. For
     * example, 5 percent turns 100 into 105. Any other option leaves the prices unchanged and
     * stores the freight percentage. A null tipoFrete stores 0.
     */
    private void calculaValoresFrete(TipoFrete tipoFrete, HashMap h) {
        Double percFrete = 0d;
        if (tipoFrete != null) {
            percFrete = tipoFrete.getPercFrete();
        }
        Double valorVenda = (Double) h.get("valorVenda");
        Double valorMinimo = (Double) h.get("valorMinimo");
        Double valorMaximo = (Double) h.get("valorMaximo");
        if (tipoFrete != null && tipoFrete.getOpcao() == 0) {
            valorVenda = valorVenda + (tipoFrete.getPercFrete() / 100) * valorVenda;
            valorMinimo = valorMinimo + (tipoFrete.getPercFrete() / 100) * valorMinimo;
            valorMaximo = valorMaximo + (tipoFrete.getPercFrete() / 100) * valorMaximo;
            percFrete = 0d;
        }
        h.put("percFrete", percFrete);
        h.put("valorVenda", valorVenda);
        h.put("valorMinimo", valorMinimo);
        h.put("valorMaximo", valorMaximo);

    }

    private Double calculaComissaoMultiplasBases(Produto produto, Date dataEmissao, UnidadeFederativa uf, Moeda moeda, OpcoesFaturamento op, Double valorUnitario) throws ExceptionService {
        return this.findPercComissaoPorMultiplasOpcoesTabelaBase(produto, dataEmissao, uf, moeda, op, valorUnitario);
    }

    /**
     * A null emission date becomes now, and a null currency falls back to the billing options'
     * currency. The DAO may return null, which the caller treats as "keep the current commission".
     */
    private Double findPercComissaoPorMultiplasOpcoesTabelaBase(Produto produto, Date dataEmissao, UnidadeFederativa uf, Moeda moeda, OpcoesFaturamento op, Double valorUnitario) throws ExceptionService {
        dataEmissao = dataEmissao == null ? new Date() : dataEmissao;
        moeda = moeda == null ? op.getMoeda() : moeda;
        return CoreDAOFactory.getInstance().getDAOTabelaPrecoBase().getPercComissaoMultiplasComissoesTabelaBase(produto, dataEmissao, uf, moeda, valorUnitario);
    }

    /**
     * Stores the promotional table found for the product, client classification and date, and its
     * fixed discount value. The value is 0 when there is no table or the table has no value. The
     * discount is then applied through calcularValorComDesconto. Lookup errors are rethrown with a
     * message, so they stop the report.
     */
    private void putTabelaDescFinanceiro(Produto produto, ClassificacaoClientes classificacao, Date dataEmissao, HashMap h, OpcoesFaturamento op) throws ExceptionService {
        try {
            CoreRequestContext r = new CoreRequestContext();
            r.setAttribute("produto", produto);
            r.setAttribute("classificacaoClientes", classificacao);
            r.setAttribute("dataEmissao", dataEmissao);
            TabelaDescFinancProduto tab = (TabelaDescFinancProduto) CoreServiceFactory.getServiceTabelaDescontoFinanc().execute(r, "findDescontoFinanceiro");
            h.put("tabelaDecontoProm", tab);
            Double valorDesc = 0.0;
            if (tab != null) {
                valorDesc = tab.getValorDesc();
                valorDesc = (valorDesc == null) ? 0 : valorDesc;
            }
            h.put("valorDescontoPromo", valorDesc);
            this.calcularValorComDesconto(h, op);
            return;
        } catch (ExceptionService ex) {
            throw new ExceptionService("Erro ao pesquisar a tabela de desconto financeiro promocional.", ex);
        }
    }

    /**
     * Rounds the three prices to two decimals only when arredondarVlrItem is 1. Otherwise values
     * such as 104.99999 from the percentage steps pass through unrounded.
     */
    private void arredondarValores(OpcoesFaturamento op, HashMap h) {
        if (op.getArredondarVlrItem() != null && op.getArredondarVlrItem() == 1) {
            Double valorVenda = ContatoFormatUtil.arrredondarNumero((Double) h.get("valorVenda"), 2);
            Double valorMinimo = ContatoFormatUtil.arrredondarNumero((Double) h.get("valorMinimo"), 2);
            Double valorMaximo = ContatoFormatUtil.arrredondarNumero((Double) h.get("valorMaximo"), 2);
            h.put("valorVenda", valorVenda);
            h.put("valorMinimo", valorMinimo);
            h.put("valorMaximo", valorMaximo);
        }
    }

    /**
     * Subtracts the discount as a fixed amount, not a percentage, from each price that is above
     * zero, with a floor at zero. For example, 10.00 with a discount of 12 becomes 0. Nothing
     * changes when usarValorOriginalItemPedido is set to a value other than 0. valorDescontoPromo
     * must be non-null, which putTabelaDescFinanceiro ensures.
     */
    private void calcularValorComDesconto(HashMap h, OpcoesFaturamento op) {
        Double valorUnitario = (Double) h.get("valorVenda");
        Double valorMin = (Double) h.get("valorMinimo");
        Double valorMax = (Double) h.get("valorMaximo");
        Double valorDesc = (Double) h.get("valorDescontoPromo");

        if (op.getUsarValorOriginalItemPedido() == null || op.getUsarValorOriginalItemPedido().equals((short) 0)) {
            if (valorUnitario > 0) {
                double newVlrVenda = valorUnitario - valorDesc;
                if (newVlrVenda < 0) {
                    newVlrVenda = 0;
                }
                h.put("valorVenda", newVlrVenda);
            }
            if (valorMax > 0) {
                double newVlrMax = valorMax - valorDesc;
                if (newVlrMax < 0) {
                    newVlrMax = 0;
                }
                h.put("valorMaximo", newVlrMax);
            }
            if (valorMin > 0) {
                double newVlrMin = valorMin - valorDesc;
                if (newVlrMin < 0) {
                    newVlrMin = 0;
                }
                h.put("valorMinimo", newVlrMin);
            }
        }
    }

    /**
     * Returns the sum of the client's four SUFRAMA percentages (COFINS, ICMS, IPI and PIS) when
     * SUFRAMA is enabled with 1. Otherwise it returns 0, and also for a null client.
     */
    private double getSuframaCliente(Cliente vo) {
        double perc = 0;

        if ((vo != null) && (vo.getPessoa().getComplemento() != null) && (vo.getPessoa().getComplemento().getHabilitarSuframa() != null)
                && (vo.getPessoa().getComplemento().getHabilitarSuframa() == (short) 1)) {
            perc = (vo.getFaturamento().getPercentualCofinsSufr() + vo.getFaturamento().getPercentualIcmsSufr()
                    + vo.getFaturamento().getPercentualIpiSufr() + vo.getFaturamento().getPercentualPisSufr());
        }

        return perc;
    }

    /**
     * Chooses the outgoing CFOP when entradaSaida is 1 and the incoming one otherwise, keyed by
     * company UF, client UF and the item's model. Lookup failures are logged and leave the CFOP
     * unset.
     */
    private void procurarCFOP(ItemNotaFiscalPropria i, NaturezaOperacao naturezaOperacao,
            UnidadeFatCliente unidadeFatCliente, HashMap h) {
        if ((i.getModeloFiscal() != null) && (naturezaOperacao != null)) {
            try {
                if (naturezaOperacao.getEntradaSaida() == (short) 1) {
                    i.getItemNotaLivroFiscal().setCfop(CoreUtilityFactory.getUtilityCFOP().findCfopSaida(((Empresa) h.get("empresa")).getPessoa().getEndereco().getCidade().getUf(), unidadeFatCliente.getEndereco().getCidade().getUf(), i.getModeloFiscal()));
                } else {
                    i.getItemNotaLivroFiscal().setCfop(CoreUtilityFactory.getUtilityCFOP().findCfopEntrada(((Empresa) h.get("empresa")).getPessoa().getEndereco().getCidade().getUf(), unidadeFatCliente.getEndereco().getCidade().getUf(), i.getModeloFiscal()));
                }
            } catch (ExceptionService ex) {
                ServiceSaldoConta.logger.error(ex.getClass(), ex);
            } catch (ExceptionCFOPNotFound ex) {
                ServiceSaldoConta.logger.error(ex.getClass(), ex);
            }
        }
    }

    /**
     * The Simples ICMS rate is always copied from the company. The ICMS rate is the model's own
     * rate when the model's rate type is 2, and otherwise the UF-based rate. A failed lookup sets
     * the rate to 0.
     */
    private void procurarAliquotaICMS(ItemNotaFiscalPropria i, UnidadeFatCliente unidadeFatCliente, HashMap h) {
        i.getItemNotaLivroFiscal().setAliquotaICMSSimples(((Empresa) h.get("empresa")).getEmpresaDados().getAliquotaICMSSimples());
        try {
            ModeloFiscal m = i.getModeloFiscal();
            if (m != null) {
                double alICMS = 0;
                if (m.getModeloFiscalIcms().getTipoAliquotaIcms() == (short) 2) {
                    alICMS = m.getModeloFiscalIcms().getAliquotaIcms();
                } else {
                    alICMS = getAliquotaICMS(((Empresa) h.get("empresa")).getPessoa().getEndereco().getCidade().getUf(), unidadeFatCliente.getEndereco().getCidade().getUf(), (Produto) h.get("produto"));
                }
                i.getItemNotaLivroFiscal().setAliquotaIcms(alICMS);
            }
        } catch (ExceptionService ex) {
            ServiceSaldoConta.logger.error(ex.getClass(), ex);
            i.getItemNotaLivroFiscal().setAliquotaIcms(0d);
        }
    }

    /**
     * Returns the product's own ICMS rate when both UFs are equal and the interstate table rate
     * otherwise. The destination UF must be non-null. A null product gives 0.
     */
    public Double getAliquotaICMS(UnidadeFederativa ufOrigem, UnidadeFederativa ufDestino, Produto prod) throws ExceptionService {
        if (prod == null) {
            return 0d;
        }
        if (ufDestino.equals(ufOrigem)) {
            return prod.getAliquotaIcms();
        } else {
            return getAliquotaICMS(ufOrigem, ufDestino);
        }
    }

    /**
     * Reads the rate for the origin and destination pair from the UF service, and returns 0 when
     * no pair is registered.
     */
    public Double getAliquotaICMS(UnidadeFederativa ufOrigem, UnidadeFederativa ufDestino) throws ExceptionService {
        CoreRequestContext h = new CoreRequestContext();
        h.setAttribute("ufOrigem", ufOrigem);
        h.setAttribute("ufDestino", ufDestino);
        UnidadeFederativaOrigDest found = (UnidadeFederativaOrigDest) CoreServiceFactory.getServiceUF().execute(h, "findAliquotaIcmsInterUF");
        if (found != null) {
            return found.getAliquotaICMS();
        }
        return 0d;
    }

    /**
     * The model's ICMS base reduction is used only when it is above zero. A null or zero value
     * falls back to the product's reduction.
     */
    private void procurarPercRedBC(ItemNotaFiscalPropria i) {
        ModeloFiscal modelo = i.getModeloFiscal();
        if ((modelo.getModeloFiscalIcms().getReducaoBaseCalcIcms() == null) || (modelo.getModeloFiscalIcms().getReducaoBaseCalcIcms() <= 0.0D)) {
            i.getItemNotaLivroFiscal().setPercReducaoBCIcms(i.getProduto().getReducaoBaseCalcIcms());
        } else {
            i.getItemNotaLivroFiscal().setPercReducaoBCIcms(modelo.getModeloFiscalIcms().getReducaoBaseCalcIcms());
        }
    }

    /**
     * The product's IPI classification is the default, replaced by the model's when the model has
     * one. The IPI rate is 0 for type 0, the product's rate for type 1 and the model's rate for
     * type 2. Any other nonzero type also ends at 0.0 through the initial value.
     */
    private void mostrarDadosIpi(ItemNotaFiscalPropria i) {
        ModeloFiscal modeloFiscal = i.getModeloFiscal();
        i.setIncidenciaIpi(modeloFiscal.getModeloFiscalIpi().getIncidenciaIpi());
        i.setClasseEnquadramentoIpi(i.getProduto().getClasseEnqIpi());
        if ((i.getModeloFiscal() != null) && (i.getModeloFiscal().getModeloFiscalIpi().getClasseEnquadramentoIpi() != null)) {
            i.setClasseEnquadramentoIpi(i.getModeloFiscal().getModeloFiscalIpi().getClasseEnquadramentoIpi());
        }
        if (modeloFiscal.getModeloFiscalIpi().getTipoAliquotaIpi() != 0) {
            Double aliquotaIpi = 0.0D;
            if (modeloFiscal.getModeloFiscalIpi().getTipoAliquotaIpi() == 1) {
                aliquotaIpi = i.getProduto().getAliquotaIpi();
            } else if (modeloFiscal.getModeloFiscalIpi().getTipoAliquotaIpi() == 2) {
                aliquotaIpi = modeloFiscal.getModeloFiscalIpi().getAliquotaIpi();
            }
            i.getItemNotaLivroFiscal().setAliquotaIpi(aliquotaIpi);
        } else {
            i.getItemNotaLivroFiscal().setAliquotaIpi(0.0D);
        }
    }

    /**
     * Copies the model's ICMS incidence and modality onto the item for the calculators.
     */
    private void mostrarDadosIcms(ItemNotaFiscalPropria i) {
        ModeloFiscal modeloFiscal = i.getModeloFiscal();
        i.setIncidenciaIcms(modeloFiscal.getModeloFiscalIcms().getIncidenciaIcms());
        i.setModalidadeIcms(modeloFiscal.getModeloFiscalIcms().getModalidadeIcms());
    }

    private void mostrarDadosIcmsSt(ItemNotaFiscalPropria i) {
        ModeloFiscal modeloFiscal = i.getModeloFiscal();
        i.setModalidadeIcmsSt(modeloFiscal.getModeloFiscalIcms().getModalidadeIcmsSt());
    }

    /**
     * Sets provisional PIS and COFINS rates from the product. mostrarOutrasAliquotas replaces them
     * afterwards based on the model's flags.
     */
    private void mostrarDadosPisCofins(ItemNotaFiscalPropria i) {
        ModeloFiscal m = i.getModeloFiscal();
        i.setIncidenciaPisCofins(m.getModeloFiscalPisCofins().getIncidenciaPisCofins());
        i.getItemNotaLivroFiscal().setAliquotaPis(i.getProduto().getAliquotaPis());
        i.getItemNotaLivroFiscal().setAliquotaCofins(i.getProduto().getAliquotaCofins());
    }

    /**
     * Each tax is switched on only by a flag of exactly 1, and then takes the product's rate and
     * reduction. A null or any other flag sets them to zero. ISS works the other way: any non-null
     * value other than 2 takes the product rate. The four PIS/COFINS flags are compared with
     * equals, so they must be non-null.
     */
    private void mostrarOutrasAliquotas(ItemNotaFiscalPropria i) {
        ModeloFiscal mod = i.getModeloFiscal();
        Produto produto = i.getProduto();
        if ((mod.getTipoIRRF() != null) && (mod.getTipoIRRF() == (short) 1)) {
            i.getItemNotaLivroFiscal().setAliquotaIrrf(produto.getAliquotaIrrf());
            i.getItemNotaLivroFiscal().setPercRedIrrf(produto.getPercRedIrrf());
        } else {
            i.getItemNotaLivroFiscal().setAliquotaIrrf(0.0);
            i.getItemNotaLivroFiscal().setPercRedIrrf(0.0);
        }

        if ((mod.getTipoINSS() != null) && (mod.getTipoINSS() == (short) 1)) {
            i.getItemNotaLivroFiscal().setAliquotaInss(produto.getAliquotaInss());
            i.getItemNotaLivroFiscal().setPercRedBcInss(produto.getPercRedBCINSS());
        } else {
            i.getItemNotaLivroFiscal().setAliquotaInss(0.0);
            i.getItemNotaLivroFiscal().setPercRedBcInss(0.0);
        }

        if ((mod.getTipoFunrural() != null) && (mod.getTipoFunrural() == (short) 1)) {
            i.getItemNotaLivroFiscal().setAliquotaFunrural(produto.getAliquotaFunrural());
            i.getItemNotaLivroFiscal().setPercRedFunrural(produto.getPercRedFunrural());
        } else {
            i.getItemNotaLivroFiscal().setAliquotaFunrural(0.0);
            i.getItemNotaLivroFiscal().setPercRedFunrural(0.0);
        }

        if ((mod.getTipoLei10833() != null) && (mod.getTipoLei10833() == (short) 1)) {
            i.getItemNotaLivroFiscal().setAliquotaLei10833(produto.getAliquotaLei10833());
            i.getItemNotaLivroFiscal().setPercRedLei10833(produto.getPercRedLei10833());
        } else {
            i.getItemNotaLivroFiscal().setAliquotaLei10833(0.0);
            i.getItemNotaLivroFiscal().setPercRedLei10833(0.0);
        }

        if ((mod.getTipoCalculoCide() != null) && (mod.getTipoCalculoCide() == (short) 1)) {
            i.getItemNotaLivroFiscal().setAliquotaCIDE(produto.getAliquotaCide());
        } else {
            i.getItemNotaLivroFiscal().setAliquotaCIDE(0.0);
        }

        if ((mod.getTipoOutros() != null) && (mod.getTipoOutros() == (short) 1)) {
            i.getItemNotaLivroFiscal().setAliquotaOutros(produto.getAliquotaOutros());
            i.getItemNotaLivroFiscal().setPercRedOutros(produto.getPercRedOutros());
        } else {
            i.getItemNotaLivroFiscal().setAliquotaOutros(0.0);
            i.getItemNotaLivroFiscal().setPercRedOutros(0.0);
        }

        if ((mod.getTipoContSoc() != null) && (mod.getTipoContSoc() == (short) 1)) {
            i.getItemNotaLivroFiscal().setAliquotaContSoc(produto.getAliquotaContSoc());
            i.getItemNotaLivroFiscal().setPercRedContSoc(produto.getPercRedContSoc());
        } else {
            i.getItemNotaLivroFiscal().setAliquotaContSoc(0.0);
            i.getItemNotaLivroFiscal().setPercRedContSoc(0.0);
        }

        if ((mod.getIssRetido() != null) && (mod.getIssRetido() != (short) 2)) {
            i.getItemNotaLivroFiscal().setAliquotaIss(produto.getAliquotaIss());
        } else {
            i.getItemNotaLivroFiscal().setAliquotaIss(0.0);
        }

        if (mod.getModeloFiscalPisCofins().getCalcularPisNormal().equals((short) 1)) {
            i.getItemNotaLivroFiscal().setAliquotaPis(produto.getAliquotaPis());
        } else {
            i.getItemNotaLivroFiscal().setAliquotaPis(0d);
        }

        if (mod.getModeloFiscalPisCofins().getCalcularPisSt().equals((short) 1)) {
            i.getItemNotaLivroFiscal().setAliquotaPisSt(produto.getAliquotaPisSt());
        } else {
            i.getItemNotaLivroFiscal().setAliquotaPisSt(0d);
        }

        if (mod.getModeloFiscalPisCofins().getCalcularCofinsNormal().equals((short) 1)) {
            i.getItemNotaLivroFiscal().setAliquotaCofins(produto.getAliquotaCofins());
        } else {
            i.getItemNotaLivroFiscal().setAliquotaCofins(0d);
        }

        if (mod.getModeloFiscalPisCofins().getCalcularCofinsSt().equals((short) 1)) {
            i.getItemNotaLivroFiscal().setAliquotaCofinsSt(produto.getAliquotaCofinsSt());
        } else {
            i.getItemNotaLivroFiscal().setAliquotaCofinsSt(0d);
        }
    }

    /**
     * Copies the net value, or null when it was not computed, and the condition name into fields
     * numbered by the condition's position. The name field is skipped when no condition is stored.
     */
    private void getFieldsRelatorio(HashMap h, HashMap hs, int indiceCondicaoPagamento) {
        hs.put("F_VALOR_LIQUIDO_" + indiceCondicaoPagamento, (Double) h.get("valorLiquido"));
        if ((CondicoesPagamento) h.get("condicaoPagamento") != null) {
            hs.put("F_CONDICAO_PAGAMENTO_" + indiceCondicaoPagamento, (((CondicoesPagamento) h.get("condicaoPagamento")).getNome()));
        }
    }

    /**
     * Sorts the rows in place and returns the same list. With grouping 1, rows are ordered by
     * sub-species id first. Within that, or across the whole list without grouping, ordenacao 0
     * orders by product id and any other value orders by product name. For example, sub-species 1
     * with product 9 comes before sub-species 2 with product 5. Name order uses String.compareTo,
     * so it is case-sensitive.
     */
    private List<HashMap> getDadosOrdenados(List<HashMap> list, Short ordenacao, Short agruparSubEspecie) {
        Collections.sort(list, new Comparator<HashMap>() {
            @Override
            public int compare(HashMap o1, HashMap o2) {
                if (agruparSubEspecie.equals((short) 1)) {
                    if (ordenacao == 0) {
                        Long n1 = (Long) o1.get("F_ID_PRODUTO");
                        Long n2 = (Long) o2.get("F_ID_PRODUTO");
                        Long idSub1 = (Long) o1.get("F_ID_SUB_ESPECIE");
                        Long idSub2 = (Long) o2.get("F_ID_SUB_ESPECIE");
                        if (idSub1.equals(idSub2)) {
                            return n1.compareTo(n2);
                        } else {
                            return idSub1.compareTo(idSub2);
                        }

                    } else {
                        String n1 = (String) o1.get("F_NOME_PRODUTO");
                        String n2 = (String) o2.get("F_NOME_PRODUTO");
                        Long idSub1 = (Long) o1.get("F_ID_SUB_ESPECIE");
                        Long idSub2 = (Long) o2.get("F_ID_SUB_ESPECIE");
                        if (idSub1.equals(idSub2)) {
                            return n1.compareTo(n2);
                        } else {
                            return idSub1.compareTo(idSub2);
                        }
                    }

                } else {
                    if (ordenacao == 0) {
                        Long n1 = (Long) o1.get("F_ID_PRODUTO");
                        Long n2 = (Long) o2.get("F_ID_PRODUTO");
                        return n1.compareTo(n2);
                    } else {
                        String n1 = (String) o1.get("F_NOME_PRODUTO");
                        String n2 = (String) o2.get("F_NOME_PRODUTO");
                        return n1.compareTo(n2);
                    }
                }

            }
        });
        return list;
    }

    /**
     * Loads the sub-species whose identifiers fall inside the range, both ends included. setLong
     * takes a primitive long, so a null bound fails on unboxing. A reversed range returns an empty
     * list.
     */
    public List<SubEspecie> findFiltroSubEspecie(Long idSubEspecieInicial, Long idSubEspecieFinal) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery("from SubEspecie s where s.identificador between :inicial and :final ");
        q.setLong("inicial", idSubEspecieInicial);
        q.setLong("final", idSubEspecieFinal);
        return (List<SubEspecie>) q.list();
    }
}
