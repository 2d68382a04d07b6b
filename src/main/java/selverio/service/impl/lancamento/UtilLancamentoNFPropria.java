/*
 * Builds the accounting batch (LoteContabil) for a NotaFiscalPropria by turning each item's fiscal
 * book values into ledger entries (Lancamento). contabilizarNota walks the items whose fiscal
 * model has contabilization option 1 and hands each item's totals and accounts to getLancamentos.
 * getLancamentos produces a credit/debit pair for the item's total and net value, plus one entry
 * per positive tax or withholding. Accounts come from the item, a ParametrizacaoCtbModFiscal
 * lookup, the product's own account, the ICMS ST aliquota service or per-UF fiscal data.
 * aglutinaLancamentos then merges entries that share the same credit and debit accounts before
 * they are added to the batch, and gerarLancamentos is the entry point that resets the per-UF map
 * first.
 */
package selverio.service.impl.lancamento;

import com.touchcomp.basementor.model.vo.DadosFiscaisUF;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ItemNotaLivroFiscal;
import com.touchcomp.basementor.model.vo.Lancamento;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbModFiscal;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.SubEspecie;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.exceptions.ExceptionParametrizacaoCtbModFiscalNotFound;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.utilities.impl.parametrizacaoctbmodfiscal.UtilParametrizacaoCtbModeloFiscal;

import org.apache.log4j.Logger;

/**
 * Not thread-confined: the hash field is instance state reset by gerarLancamentos, so one instance
 * should serve one note at a time.
 */
class UtilLancamentoNFPropria {

    /**
     * Map keyed by UnidadeFederativa holding a PlanoConta, read first when resolving the ICMS ST
     * credit account and replaced with an empty map at the start of each gerarLancamentos call.
     */
    HashMap hash = new HashMap();
    private static Logger logger = Logger.getLogger(UtilLancamentoNFPropria.class);

    /**
     * Entry point: returns the batch built by contabilizarNota, or null when no entry survived the
     * value and merge steps.
     */
    public LoteContabil gerarLancamentos(NotaFiscalPropria vo) throws ExceptionService {
        // Resetting here means each note starts with an empty per-UF map; calling contabilizarNota
        // directly skips this reset and keeps whatever the map already held.
        hash = new HashMap();
        LoteContabil lote = contabilizarNota(vo);
        // Even when null is returned, a batch already attached to the note has had its previous
        // entries cleared by criarLoteContabil, so the caller sees an emptied batch rather than
        // the old one.
        if (lote.getLancamentos() == null || lote.getLancamentos().isEmpty()) {
            return null;
        }
        return lote;
    }

    /**
     * Collects the entries of every qualifying item into one list and merges them into the batch,
     * so the batch reflects the whole note rather than a single item.
     */
    public LoteContabil contabilizarNota(NotaFiscalPropria vo) throws ExceptionService {

        // These locals are overwritten for each qualifying item before use, so the zero start
        // values only matter if no item qualifies, in which case getLancamentos is never called.
        Double vrTotal = 0.0;
        Double vrIrrf = 0.0;
        Double vrInss = 0.0;
        Double vrIss = 0.0;
        Double vrIpi = 0.0;
        Double vrIcms = 0.0;
        Double vrPis = 0.0;
        Double vrCofins = 0.0;
        Double vrIcmsSt = 0.0;
        Double valorCofinsST = 0.0;
        Double valorContSoc = 0.0;
        Double valorPisSt = 0.0;
        Double valorOutros = 0.0;
        Double valorFunrural = 0.0;
        Double valorIcmsDifalRem = 0.0;
        Double valorIcmsDifalDest = 0.0;
        Double valorFundoPobreza = 0.0;

        PlanoConta planoCred = null;
        PlanoConta planoDeb = null;
        ModeloFiscal modFiscal = null;

        // Obtains the batch (new or reused and cleared) before the loop so every entry built below
        // can point at it and take its date.
        LoteContabil lote = criarLoteContabil(vo);
        List lancamentos = new ArrayList();

        // The item list is untyped and each element is cast to ItemNotaFiscalPropria.
        for (Object ob : vo.getItensNotaPropria()) {
            ItemNotaFiscalPropria i = (ItemNotaFiscalPropria) ob;
            ItemNotaLivroFiscal ilv = i.getItemNotaLivroFiscal();
            modFiscal = i.getModeloFiscal();
            // Only items whose fiscal model has contabilization option 1 produce entries; items
            // with a null option or any other value are skipped entirely and add nothing to the
            // batch.
            if (modFiscal.getOpcaoContabilizacao() != null && modFiscal.getOpcaoContabilizacao().shortValue() == 1) {
                // All monetary values come from the item's ItemNotaLivroFiscal record, not from
                // the item itself.
                vrTotal = ilv.getValorTotal();
                vrIrrf = ilv.getVrIrrf();
                vrInss = ilv.getVrInss();
                vrIss = ilv.getVrIss();
                // IPI is the sum of the commerce and industry IPI amounts, e.g. 12.0 + 3.0 gives
                // 15.0 passed on as a single IPI value.
                vrIpi = ilv.getVrIpiComercio()+ilv.getVrIpiIndustria();
                vrIcms = ilv.getVrIcms();
                vrPis = ilv.getVrPis();
                vrCofins = ilv.getVrCofins();
                vrIcmsSt = ilv.getVrIcmsSt();
                valorCofinsST = ilv.getVrCofinsSt();
                valorContSoc = ilv.getVrContSoc();
                valorPisSt = ilv.getVrPisSt();
                valorOutros = ilv.getVrOutros();
                valorFunrural = ilv.getVrFunrural();
                valorIcmsDifalRem = ilv.getValorIcmsPartilhaRem();
                valorIcmsDifalDest = ilv.getValorIcmsPartilhaDest();
                valorFundoPobreza = ilv.getValorFundoPobreza();
                // The item's own credit and debit accounts, when both are set, drive the main
                // entry pair without needing a parametrization for that pair.
                planoCred = i.getPlanoContaCred();
                planoDeb = i.getPlanoContaDeb();
                modFiscal = i.getModeloFiscal();
                // Normalises the item's ISS flag to 0 or 1: only a stored value equal to short 1
                // becomes 1, while null or any other value stays 0.
                Short issRetido = 0;
                if ((i.getIssRetido() != null) && (i.getIssRetido().equals((short) 1))) {
                    issRetido = 1;
                }

                // The natureza de operação and the product's subespécie select the
                // parametrization, and the product's own account is passed for every tax whose
                // respeitar flag asks for it.
                List lanc = getLancamentos(vo, lote, vrTotal, vrIrrf, vrInss, vrIss, vrIpi, vrIcms, vrPis, vrCofins, vrIcmsSt, planoCred, planoDeb, modFiscal, valorCofinsST, valorContSoc, valorPisSt, valorOutros, valorFunrural, valorIcmsDifalRem, valorIcmsDifalDest, valorFundoPobreza, vo.getNaturezaOperacao(), i.getProduto().getSubEspecie(), issRetido, i.getProduto().getPlanoConta());
                lancamentos.addAll(lanc);
            }
        }
        // Merging happens once over all items, so equal account pairs from different items
        // collapse into one entry.
        aglutinaLancamentos(lote, lancamentos);
        return lote;
    }

    /**
     * Reuses the note's existing batch, clearing its entries, or creates a new one; the batch date
     * is the note's emission date, the company is the note's and the indicator is 0.
     */
    private LoteContabil criarLoteContabil(NotaFiscalPropria vo) {
        LoteContabil lote = vo.getLoteContabil();
        if (lote == null) {
            lote = new LoteContabil();
        } else {
            // Clearing the reused batch keeps entries from a previous run from being posted twice
            // when the note is contabilized again.
            lote.getLancamentos().clear();
        }
        lote.setDataLote(vo.getDataEmissaoNota());
        lote.setEmpresa(vo.getEmpresa());
        lote.setDataCadastro(new Date());
        lote.setIndicador(0);
        return lote;
    }

    /**
     * Builds the entries for one item: the main credit/debit pair for the total, then one entry
     * per positive tax value. Each tax needs an account (or the flag to use the product's account)
     * in the parametrization, otherwise ExceptionService is thrown naming the note and the
     * parametrization. Entries carry the batch, its date, the company's result centre, a historico
     * with the note number and client name, and gerado 1.
     */
    private List<Lancamento> getLancamentos(NotaFiscalPropria vo, LoteContabil lote, Double vrTotal, Double vrIrrf, Double vrInss, Double vrIss, Double vrIpi, Double vrIcms, Double vrPis, Double vrCofins, Double vrIcmsSt, PlanoConta planoContaCred, PlanoConta planoContaDeb, ModeloFiscal modeloFiscal, Double valorCofinsSt, Double valorContSoc, Double valorPisSt, Double valorOutros, Double valorFunrural, Double valorIcmsDifalRem, Double ValorIcmsDifalDest, Double valorFundoPobreza, NaturezaOperacao natOperacao, SubEspecie subEspecie, Short issRetido, PlanoConta pcProduto) throws ExceptionService {
        List lancamentos = new ArrayList();
        ParametrizacaoCtbModFiscal p = null;
        // Records whether the parametrization was already fetched for the main pair, so the tax
        // section below does not look it up a second time.
        Boolean achou = false;
        // A parametrization is required up front when either item account is missing, because it
        // decides whether that case is an error; a not-found lookup is rethrown as
        // ExceptionService with the note number.
        if ((planoContaCred == null) || (planoContaDeb == null)) {
            try {
                p = findParametrizacaoCtbModFiscal(modeloFiscal, natOperacao, subEspecie, vo.getEmpresa().getEmpresaDados().getGrupoEmpresa());
                achou = true;
            } catch (ExceptionParametrizacaoCtbModFiscalNotFound ex) {
                throw new ExceptionService("Nenhuma parametrizacao encontrada para " + vo.getNumeroNota() + "\n" + ex.getMessage());
            }
        }
        // With both item accounts present, two one-sided entries are built: one credit to the
        // item's credit account and one debit to the item's debit account.
        if ((planoContaCred != null) && (planoContaDeb != null)) {
            // Net value is the total minus withheld or separately posted amounts. Example: total
            // 1000, IRRF 15, contribution 10, INSS 11 and the rest 0 gives 1000 - 15 - 10 - 11 =
            // 964.
            Double valor = vrTotal - vrIrrf - valorPisSt - valorCofinsSt - valorContSoc - vrInss - valorOutros - valorFunrural;
            // Retained ISS is also deducted from the net; continuing the example with ISS 50
            // retained gives 964 - 50 = 914.
            if (issRetido.equals((short) 1)) {
                valor = valor - vrIss;
            }
            Lancamento lanc = new Lancamento();
            lanc.setLoteContabil(lote);
            lanc.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
            lanc.setDataLancamento(lanc.getLoteContabil().getDataLote());
            lanc.setPlanoContaCred(planoContaCred);
            lanc.setHistoricoPadrao(null);
            lanc.setHistorico("Valor nossa Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
            lanc.setDataCadastro(new Date());
            lanc.setGerado((short) 1);
            // When the operation's entrada/saída value is 1, the credit side gets total minus ICMS
            // ST and the debit side the net; otherwise the two amounts swap sides. With the
            // example and ICMS ST 0: credit 1000 and debit 914, or credit 914 and debit 1000.
            if (vo.getNaturezaOperacao().getEntradaSaida().equals((short) 1)) {
                lanc.setValor(vrTotal - vrIcmsSt);
            } else {
                lanc.setValor(valor);
            }
            // Entries with zero or negative value are dropped, so an item whose deductions equal
            // its total produces no entry on that side.
            if (lanc.getValor() > 0.0) {
                lancamentos.add(lanc);
            }
            Lancamento lanc2 = new Lancamento();
            lanc2.setLoteContabil(lote);
            lanc2.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
            lanc2.setDataLancamento(lanc2.getLoteContabil().getDataLote());
            lanc2.setPlanoContaDeb(planoContaDeb);
            lanc2.setHistoricoPadrao(null);
            lanc2.setHistorico("Valor nossa Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
            lanc2.setDataCadastro(new Date());
            lanc2.setGerado((short) 1);
            // Mirror of the credit-side choice above, so the two sides always receive opposite
            // amounts of the pair.
            if (vo.getNaturezaOperacao().getEntradaSaida().equals((short) 1)) {
                lanc2.setValor(valor);
            } else {
                lanc2.setValor(vrTotal - vrIcmsSt);
            }
            // Same rule as the credit side: only strictly positive values are kept.
            if (lanc2.getValor() > 0.0) {
                lancamentos.add(lanc2);
            }

        } else if ((p.getNaoContabilizarDebCred() == null) || (p.getNaoContabilizarDebCred().shortValue() == 0)) {
            // Reached when an item account is missing; p is non-null here because the lookup above
            // either succeeded or threw. Missing accounts are an error unless the
            // parametrization's naoContabilizarDebCred flag is set to a non-zero value, in which
            // case the main pair is silently skipped.
            throw new ExceptionService("Nenhum Plano de Conta Credor e/ou Devedor encontrado para contabilização da Nota Nº " + vo.getNumeroNota() + "\nVerifique a Parametrização Contábil do Modelo Fiscal " + modeloFiscal.getIdentificador().toString() + " - " + modeloFiscal.getDescricao());
        }

        // The parametrization is looked up only when at least one tax is positive and it was not
        // fetched above; when all taxes are zero p can stay null, which is fine because every
        // block below requires a positive value.
        if (((vrIcms > 0.0) || (vrPis > 0.0) || (vrCofins > 0.0) || (vrIpi > 0.0) || (vrIcmsSt > 0.0) || (vrIrrf > 0.0) || (vrIss > 0.0) || (vrInss > 0.0) || (valorContSoc > 0.0) || (valorPisSt > 0.0) || (valorCofinsSt > 0.0) || (valorFunrural > 0.0) || (valorOutros > 0.0) || (valorIcmsDifalRem > 0.0) || (ValorIcmsDifalDest > 0.0) || (valorFundoPobreza > 0.0)) && !achou) {
            try {
                p = findParametrizacaoCtbModFiscal(modeloFiscal, natOperacao, subEspecie, vo.getEmpresa().getEmpresaDados().getGrupoEmpresa());
            } catch (ExceptionParametrizacaoCtbModFiscalNotFound ex) {
                throw new ExceptionService("Nenhuma parametrizacao encontrada para " + vo.getNumeroNota() + "\n" + ex.getMessage());
            }
        }

        // ICMS needs both sides resolvable: each side uses the configured account or, when its
        // respeitar flag is 1, the product's account; if either side has neither, ExceptionService
        // is thrown.
        if (vrIcms > 0.0) {
            if (((p.getPlanoContaIcmsDevedor() != null) || (p.getRespeitarPlanoContaProdutoIcmsDevedor().equals((short) 1))) && ((p.getPlanoContaIcmsCredor() != null) || (p.getRespeitarPlanoContaProdutoIcmsCredor().equals((short) 1)))) {
                Lancamento lancamento = new Lancamento();
                lancamento.setLoteContabil(lote);
                lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
                lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
                // The product-account flag wins over the configured account for each side
                // independently, so one side may use the product account and the other the
                // parametrization account.
                if (p.getRespeitarPlanoContaProdutoIcmsDevedor().equals((short) 1)) {
                    lancamento.setPlanoContaDeb(pcProduto);
                } else {
                    lancamento.setPlanoContaDeb(p.getPlanoContaIcmsDevedor());
                }
                if (p.getRespeitarPlanoContaProdutoIcmsCredor().equals((short) 1)) {
                    lancamento.setPlanoContaCred(pcProduto);
                } else {
                    lancamento.setPlanoContaCred(p.getPlanoContaIcmsCredor());
                }
                lancamento.setHistoricoPadrao(null);
                lancamento.setValor(vrIcms);
                lancamento.setHistorico("Valor ICMS sobre Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
                lancamento.setDataCadastro(new Date());
                lancamento.setGerado((short) 1);
                lancamentos.add(lancamento);
            } else {
                // The message includes the parametrization identifier and description so the user
                // can find which configuration lacks the ICMS accounts.
                throw new ExceptionService("Nenhum Plano de Conta de ICMS encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
            }
        }
        // PIS follows the same two-sided rule as ICMS, with its own accounts and respeitar flags.
        if (vrPis > 0.0) {
            if (((p.getPlanoContaPisCredor() != null) || (p.getRespeitarPlanoContaProdutoPisCredor().equals((short) 1))) && ((p.getPlanoContaPisDevedor() != null) || (p.getRespeitarPlanoContaProdutoPisDevedor().equals((short) 1)))) {
                Lancamento lancamento = new Lancamento();
                lancamento.setLoteContabil(lote);
                lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
                lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
                if (p.getRespeitarPlanoContaProdutoPisDevedor().equals((short) 1)) {
                    lancamento.setPlanoContaDeb(pcProduto);
                } else {
                    lancamento.setPlanoContaDeb(p.getPlanoContaPisDevedor());
                }
                if (p.getRespeitarPlanoContaProdutoPisCredor().equals((short) 1)) {
                    lancamento.setPlanoContaCred(pcProduto);
                } else {
                    lancamento.setPlanoContaCred(p.getPlanoContaPisCredor());
                }
                lancamento.setHistoricoPadrao(null);
                lancamento.setValor(vrPis);
                lancamento.setHistorico("Valor PIS sobre Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
                lancamento.setDataCadastro(new Date());
                lancamento.setGerado((short) 1);
                lancamentos.add(lancamento);
            } else {
                throw new ExceptionService("Nenhum Plano de Conta de PIS encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
            }
        }
        // COFINS follows the same two-sided rule as ICMS, with its own accounts and respeitar
        // flags.
        if (vrCofins > 0.0) {
            if (((p.getPlanoContaCofinsCredor() != null) || (p.getRespeitarPlanoContaProdutoCofinsCredor().equals((short) 1))) && ((p.getPlanoContaCofinsDevedor() != null) || (p.getRespeitarPlanoContaProdutoCofinsDevedor().equals((short) 1)))) {
                Lancamento lancamento = new Lancamento();
                lancamento.setLoteContabil(lote);
                lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
                lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
                if (p.getRespeitarPlanoContaProdutoCofinsDevedor().equals((short) 1)) {
                    lancamento.setPlanoContaDeb(pcProduto);
                } else {
                    lancamento.setPlanoContaDeb(p.getPlanoContaCofinsDevedor());
                }
                if (p.getRespeitarPlanoContaProdutoCofinsCredor().equals((short) 1)) {
                    lancamento.setPlanoContaCred(pcProduto);
                } else {
                    lancamento.setPlanoContaCred(p.getPlanoContaCofinsCredor());
                }
                lancamento.setHistoricoPadrao(null);
                lancamento.setValor(vrCofins);
                lancamento.setHistorico("Valor COFINS sobre Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
                lancamento.setDataCadastro(new Date());
                lancamento.setGerado((short) 1);
                lancamentos.add(lancamento);
            } else {
                throw new ExceptionService("Nenhum Plano de Conta de COFINS encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
            }
        }
        // IPI, already summed from commerce and industry, follows the same two-sided rule as ICMS.
        if (vrIpi > 0.0) {
            if (((p.getPlanoContaIpiCredor() != null) || (p.getRespeitarPlanoContaProdutoIpiCredor().equals((short) 1))) && ((p.getPlanoContaIpiDevedor() != null) || (p.getRespeitarPlanoContaProdutoIpiDevedor().equals((short) 1)))) {
                Lancamento lancamento = new Lancamento();
                lancamento.setLoteContabil(lote);
                lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
                lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
                if (p.getRespeitarPlanoContaProdutoIpiDevedor().equals((short) 1)) {
                    lancamento.setPlanoContaDeb(pcProduto);
                } else {
                    lancamento.setPlanoContaDeb(p.getPlanoContaIpiDevedor());
                }
                if (p.getRespeitarPlanoContaProdutoIpiCredor().equals((short) 1)) {
                    lancamento.setPlanoContaCred(pcProduto);
                } else {
                    lancamento.setPlanoContaCred(p.getPlanoContaIpiCredor());
                }
                lancamento.setHistoricoPadrao(null);
                lancamento.setValor(vrIpi);
                lancamento.setHistorico("Valor IPI sobre Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
                lancamento.setDataCadastro(new Date());
                lancamento.setGerado((short) 1);
                lancamentos.add(lancamento);
            } else {
                throw new ExceptionService("Nenhum Plano de Conta de IPI encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
            }
        }
        // ICMS ST produces a credit-only entry. The account is resolved in order: the per-UF map,
        // the ICMS ST aliquota service for the UF of the client's address, then the
        // parametrization's ICMS ST credit account; the product-account flag overrides all of
        // these.
        if (vrIcmsSt > 0.0) {
            PlanoConta planoCred = null;
            UnidadeFederativa uf = vo.getUnidadeFatCliente().getCliente().getPessoa().getEndereco().getCidade().getUf();
            // Keyed by the UF of the client person's address, not the billing unit's address used
            // by the DIFAL and fundo pobreza blocks.
            planoCred = (PlanoConta) hash.get(uf);
            if (planoCred == null) {
                planoCred = findPlanoContaFromAliquotaST(uf);
            }
            // The parametrization account is only a fallback when neither the map nor the aliquota
            // service supplied an account.
            if ((planoCred == null) && (p != null)) {
                planoCred = p.getPlanoContaIcmsStCredor();
            }
            // Applied after the fallbacks, so when this flag is 1 the product's account replaces
            // any account found above.
            if (p.getRespeitarPlanoContaProdutoIcmsStCredor().equals((short) 1)) {
                planoCred = pcProduto;
            }
            // A missing ICMS ST account is always fatal; the message includes the UF and the note
            // number.
            if (planoCred == null) {
                throw new ExceptionService("Não foi encontrado nenhuma conta contábil para ICMSST, UF:" + uf + ", para a nota " + vo.getNumeroNota());
            }
            Lancamento lancamento = new Lancamento();
            lancamento.setLoteContabil(lote);
            lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
            lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
            lancamento.setPlanoContaCred(planoCred);
            lancamento.setValor(vrIcmsSt);
            lancamento.setHistorico("Valor ICMS ST sobre Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            if ((lancamento.getPlanoContaCred() != null) || (lancamento.getPlanoContaDeb() != null)) {
                lancamentos.add(lancamento);
            }
        }

        // IRRF is posted one-sided: when the operation's entrada/saída value is 1 the account is
        // debited, otherwise credited; the account is the product's when the IRRF respeitar flag
        // is 1, else the parametrization's IRRF account.
        if (vrIrrf > 0.0) {
            if ((p.getPlanoContaIrrf() != null) || (p.getRespeitarPlanoContaProdutoIrrf().equals((short) 1))) {
                Lancamento lancamento = new Lancamento();
                lancamento.setLoteContabil(lote);
                lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
                lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
                // Only one of the two account fields is set on this entry, so during merging it
                // only joins other entries with the same single account on the same side.
                if (p.getRespeitarPlanoContaProdutoIrrf().equals((short) 1)) {
                    if (vo.getNaturezaOperacao().getEntradaSaida().equals((short) 1)) {
                        lancamento.setPlanoContaDeb(pcProduto);
                    } else {
                        lancamento.setPlanoContaCred(pcProduto);
                    }
                } else if (vo.getNaturezaOperacao().getEntradaSaida().equals((short) 1)) {
                    lancamento.setPlanoContaDeb(p.getPlanoContaIrrf());
                } else {
                    lancamento.setPlanoContaCred(p.getPlanoContaIrrf());
                }
                lancamento.setHistoricoPadrao(null);
                lancamento.setValor(vrIrrf);
                lancamento.setHistorico("Valor IRRF sobre Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
                lancamento.setDataCadastro(new Date());
                lancamento.setGerado((short) 1);
                lancamentos.add(lancamento);
            } else {
                throw new ExceptionService("Nenhum Plano de Conta de IRRF encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
            }
        }
        // ISS is checked in two steps, debit first and then credit, each with its own error
        // message; unlike the other taxes, the presence check treats any non-zero respeitar flag
        // as enough.
        if (vrIss > 0.0) {
            if (((p.getPlanoContaIssDebito() != null) || (!p.getRespeitarPlanoContaProdutoIssDevedor().equals((short) 0)))) {
                // Retained ISS satisfies the credit-side check even without a credit account,
                // because in that case no credit account is set on the entry.
                if ((p.getPlanoContaIssCredito() != null || issRetido.equals((short) 1) || (!p.getRespeitarPlanoContaProdutoIssCredor().equals((short) 0)))) {
                    Lancamento lancamento = new Lancamento();
                    lancamento.setLoteContabil(lote);
                    lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
                    lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
                    if (p.getRespeitarPlanoContaProdutoIssDevedor().equals((short) 1)) {
                        lancamento.setPlanoContaDeb(pcProduto);
                    } else {
                        lancamento.setPlanoContaDeb(p.getPlanoContaIssDebito());
                    }

                    // The product account is used on the credit side only when the flag is exactly
                    // 1; otherwise the configured credit account is set only for non-retained ISS,
                    // so retained ISS yields a debit-only entry.
                    if (p.getRespeitarPlanoContaProdutoIssCredor().equals((short) 1)) {
                        lancamento.setPlanoContaCred(pcProduto);
                    } else {
                        if (!issRetido.equals((short) 1)) {
                            lancamento.setPlanoContaCred(p.getPlanoContaIssCredito());
                        }
                    }
                    lancamento.setHistoricoPadrao(null);
                    lancamento.setValor(vrIss);
                    lancamento.setHistorico("Valor ISS sobre Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
                    lancamento.setDataCadastro(new Date());
                    lancamento.setGerado((short) 1);
                    lancamentos.add(lancamento);
                } else {
                    throw new ExceptionService("Nenhum Plano de Conta de ISS de Credito encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
                }
            } else {
                throw new ExceptionService("Nenhum Plano de Conta de ISS de Débito encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());

            }
        }
        // INSS uses the same one-sided rule as IRRF: debit when entrada/saída is 1, credit
        // otherwise, with the product account when its respeitar flag is 1.
        if (vrInss > 0.0) {
            if ((p.getPlanoContaInss() != null) || (p.getRespeitarPlanoContaProdutoInss().equals((short) 1))) {
                Lancamento lancamento = new Lancamento();
                lancamento.setLoteContabil(lote);
                lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
                lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
                if (p.getRespeitarPlanoContaProdutoInss().equals((short) 1)) {
                    if (vo.getNaturezaOperacao().getEntradaSaida().equals((short) 1)) {
                        lancamento.setPlanoContaDeb(pcProduto);
                    } else {
                        lancamento.setPlanoContaCred(pcProduto);
                    }
                } else if (vo.getNaturezaOperacao().getEntradaSaida().equals((short) 1)) {
                    lancamento.setPlanoContaDeb(p.getPlanoContaInss());
                } else {
                    lancamento.setPlanoContaCred(p.getPlanoContaInss());
                }
                lancamento.setHistoricoPadrao(null);
                lancamento.setValor(vrInss);
                lancamento.setHistorico("Valor INSS sobre Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
                lancamento.setDataCadastro(new Date());
                lancamento.setGerado((short) 1);
                lancamentos.add(lancamento);
            } else {
                throw new ExceptionService("Nenhum Plano de Conta de INSS encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
            }
        }
        // The "outros" amount uses the same one-sided rule as IRRF, with its own account and
        // respeitar flag.
        if (valorOutros > 0.0) {
            if ((p.getPlanoContaOutros() != null) || (p.getRespeitarPlanoContaProdutoOutros().equals((short) 1))) {
                Lancamento lancamento = new Lancamento();
                lancamento.setLoteContabil(lote);
                lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
                lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
                if (p.getRespeitarPlanoContaProdutoOutros().equals((short) 1)) {
                    if (vo.getNaturezaOperacao().getEntradaSaida().equals((short) 1)) {
                        lancamento.setPlanoContaDeb(pcProduto);
                    } else {
                        lancamento.setPlanoContaCred(pcProduto);
                    }
                } else if (vo.getNaturezaOperacao().getEntradaSaida().equals((short) 1)) {
                    lancamento.setPlanoContaDeb(p.getPlanoContaOutros());
                } else {
                    lancamento.setPlanoContaCred(p.getPlanoContaOutros());
                }
                lancamento.setHistoricoPadrao(null);
                lancamento.setValor(valorOutros);
                lancamento.setHistorico("Valor Outros sobre Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
                lancamento.setDataCadastro(new Date());
                lancamento.setGerado((short) 1);
                lancamentos.add(lancamento);
            } else {
                throw new ExceptionService("Nenhum Plano de Conta OUTROS encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
            }
        }

        // The social contribution uses the same one-sided rule as IRRF, with its own account and
        // respeitar flag.
        if (valorContSoc > 0.0) {
            if ((p.getPlanoContSocial() != null) || (p.getRespeitarPlanoContaProdutoContSocial().equals((short) 1))) {
                Lancamento lancamento = new Lancamento();
                lancamento.setLoteContabil(lote);
                lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
                lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
                if (p.getRespeitarPlanoContaProdutoContSocial().equals((short) 1)) {
                    if (vo.getNaturezaOperacao().getEntradaSaida().equals((short) 1)) {
                        lancamento.setPlanoContaDeb(pcProduto);
                    } else {
                        lancamento.setPlanoContaCred(pcProduto);
                    }
                } else if (vo.getNaturezaOperacao().getEntradaSaida().equals((short) 1)) {
                    lancamento.setPlanoContaDeb(p.getPlanoContSocial());
                } else {
                    lancamento.setPlanoContaCred(p.getPlanoContSocial());
                }
                lancamento.setHistoricoPadrao(null);
                lancamento.setValor(valorContSoc);
                lancamento.setHistorico("Valor Cont.Social sobre Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
                lancamento.setDataCadastro(new Date());
                lancamento.setGerado((short) 1);
                lancamentos.add(lancamento);
            } else {
                throw new ExceptionService("Nenhum Plano de Conta de Contribuição Social encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
            }
        }
        // PIS ST uses the same one-sided rule as IRRF, with its own account and respeitar flag.
        if (valorPisSt > 0.0) {
            if ((p.getPlanoContaPisSt() != null) || (p.getRespeitarPlanoContaProdutoPisSt().equals((short) 1))) {
                Lancamento lancamento = new Lancamento();
                lancamento.setLoteContabil(lote);
                lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
                lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
                if (p.getRespeitarPlanoContaProdutoPisSt().equals((short) 1)) {
                    if (vo.getNaturezaOperacao().getEntradaSaida().equals((short) 1)) {
                        lancamento.setPlanoContaDeb(pcProduto);
                    } else {
                        lancamento.setPlanoContaCred(pcProduto);
                    }
                } else if (vo.getNaturezaOperacao().getEntradaSaida().equals((short) 1)) {
                    lancamento.setPlanoContaDeb(p.getPlanoContaPisSt());
                } else {
                    lancamento.setPlanoContaCred(p.getPlanoContaPisSt());
                }
                lancamento.setHistoricoPadrao(null);
                lancamento.setValor(valorPisSt);
                lancamento.setHistorico("Valor Pis ST sobre Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
                lancamento.setDataCadastro(new Date());
                lancamento.setGerado((short) 1);
                lancamentos.add(lancamento);
            } else {
                throw new ExceptionService("Nenhum Plano de Conta de PIS ST encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
            }
        }

        // COFINS ST uses the same one-sided rule as IRRF; this block also checks p for null in its
        // condition.
        if (valorCofinsSt > 0.0) {
            if ((p != null) && (((p.getPlanoContaCofinsSt() != null) || (p.getRespeitarPlanoContaProdutoCofinsSt().equals((short) 1))))) {
                Lancamento lancamento = new Lancamento();
                lancamento.setLoteContabil(lote);
                lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
                lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());

                if (p.getRespeitarPlanoContaProdutoCofinsSt().equals((short) 1)) {
                    if (vo.getNaturezaOperacao().getEntradaSaida().equals((short) 1)) {
                        lancamento.setPlanoContaDeb(pcProduto);
                    } else {
                        lancamento.setPlanoContaCred(pcProduto);
                    }
                } else if (vo.getNaturezaOperacao().getEntradaSaida().equals((short) 1)) {
                    lancamento.setPlanoContaDeb(p.getPlanoContaCofinsSt());
                } else {
                    lancamento.setPlanoContaCred(p.getPlanoContaCofinsSt());
                }
                lancamento.setHistoricoPadrao(null);
                lancamento.setValor(valorCofinsSt);
                lancamento.setHistorico("Valor Cofins ST sobre Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
                lancamento.setDataCadastro(new Date());
                lancamento.setGerado((short) 1);
                lancamentos.add(lancamento);
            } else {
                throw new ExceptionService("Nenhum Plano de Conta de COFINS ST encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
            }
        }

        // Funrural uses the same one-sided rule as IRRF, with its own account and respeitar flag.
        if (valorFunrural > 0.0) {
            if ((p.getPlanoFunrural() != null) || (p.getRespeitarPlanoContaProdutoFunrural().equals((short) 1))) {
                Lancamento lancamento = new Lancamento();
                lancamento.setLoteContabil(lote);
                lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
                lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
                if (p.getRespeitarPlanoContaProdutoFunrural().equals((short) 1)) {
                    if (vo.getNaturezaOperacao().getEntradaSaida().equals((short) 1)) {
                        lancamento.setPlanoContaDeb(pcProduto);
                    } else {
                        lancamento.setPlanoContaCred(pcProduto);
                    }
                } else if (vo.getNaturezaOperacao().getEntradaSaida().equals((short) 1)) {
                    lancamento.setPlanoContaDeb(p.getPlanoFunrural());
                } else {
                    lancamento.setPlanoContaCred(p.getPlanoFunrural());
                }
                lancamento.setHistoricoPadrao(null);
                lancamento.setValor(valorFunrural);
                lancamento.setHistorico("Valor Funrural sobre Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
                lancamento.setDataCadastro(new Date());
                lancamento.setGerado((short) 1);
                lancamentos.add(lancamento);
            } else {
                throw new ExceptionService("Nenhum Plano de Conta de FUNRURAL encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
            }
        }

        /*
         ICMS DIFAL Origem
         */
        if (valorIcmsDifalRem > 0.0) {
            // DIFAL at origin needs both configured accounts; unlike the taxes above, a missing
            // account skips the entry silently instead of throwing, and there is no
            // product-account option.
            if ((p.getPlanoContaIcmsDifalOrigemDevedor() != null) && (p.getPlanoContaIcmsDifalOrigemCredor() != null)) {
                Lancamento lancamento = new Lancamento();
                lancamento.setLoteContabil(lote);
                lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
                lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
                lancamento.setPlanoContaDeb(p.getPlanoContaIcmsDifalOrigemDevedor());
                lancamento.setPlanoContaCred(p.getPlanoContaIcmsDifalOrigemCredor());
                lancamento.setHistoricoPadrao(null);
                lancamento.setValor(valorIcmsDifalRem);
                lancamento.setHistorico("Valor ICMS Difal Origem sobre Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
                lancamento.setDataCadastro(new Date());
                lancamento.setGerado((short) 1);
                lancamentos.add(lancamento);
            }
        }
        // Declared outside the DIFAL block so the fundo pobreza block below can reuse a lookup
        // already made for DIFAL.
        DadosFiscaisUF dadosFiscais = null;
        if (ValorIcmsDifalDest > 0.0) {
            PlanoConta pcDeb = null;
            PlanoConta pcCred = null;
            // Per-UF fiscal data for the company is fetched only when either DIFAL destination
            // flag asks for it, using the UF of the billing unit's address.
            if ((p.getRespeitarPlanoContaIcmsDifalUFDevedor().equals((short) 1)) || (p.getRespeitarPlanoContaIcmsDifalUFCredor().equals((short) 1))) {
                dadosFiscais = findDadosFiscaisUF(vo.getEmpresa(), vo.getUnidadeFatCliente().getEndereco().getCidade().getUf());
            }
            // Each side uses the UF's DIFAL account only when the data was found and that side's
            // flag is 1; otherwise it falls back to the parametrization's destination account for
            // that side.
            if ((dadosFiscais != null) && (p.getRespeitarPlanoContaIcmsDifalUFDevedor().equals((short) 1))) {
                pcDeb = dadosFiscais.getPlanoContaIcmsDifal();
            } else {
                pcDeb = p.getPlanoContaIcmsDifalDestinoDevedor();
            }
            if ((dadosFiscais != null) && (p.getRespeitarPlanoContaIcmsDifalUFCredor().equals((short) 1))) {
                pcCred = dadosFiscais.getPlanoContaIcmsDifal();
            } else {
                pcCred = p.getPlanoContaIcmsDifalDestinoCredor();
            }

            // As with DIFAL at origin, a missing account on either side skips the entry silently.
            if ((pcDeb != null) && (pcCred != null)) {
                Lancamento lancamento = new Lancamento();
                lancamento.setLoteContabil(lote);
                lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
                lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
                lancamento.setPlanoContaDeb(pcDeb);
                lancamento.setPlanoContaCred(pcCred);
                lancamento.setHistoricoPadrao(null);
                lancamento.setValor(ValorIcmsDifalDest);
                lancamento.setHistorico("Valor ICMS Difal Destino sobre Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
                lancamento.setDataCadastro(new Date());
                lancamento.setGerado((short) 1);
                lancamentos.add(lancamento);
            }
        }

        /*
         Fundo Pobreza ICMS
         */
        if (valorFundoPobreza > 0.0) {
            PlanoConta pcDeb = null;
            PlanoConta pcCred = null;
            // The lookup is repeated only when DIFAL did not already fetch the data; since both
            // use the same company and billing-unit UF, reusing it gives the same record.
            if (dadosFiscais == null) {
                if ((p.getRespeitarPlanoContaFundoPobrezaUFDevedor().equals((short) 1)) || (p.getRespeitarPlanoContaFundoPobrezaUFCredor().equals((short) 1))) {
                    dadosFiscais = findDadosFiscaisUF(vo.getEmpresa(), vo.getUnidadeFatCliente().getEndereco().getCidade().getUf());
                }
            }
            // Side selection mirrors DIFAL destination: the UF's fundo pobreza account when found
            // and flagged, else the parametrization's fundo pobreza account for that side.
            if ((dadosFiscais != null) && (p.getRespeitarPlanoContaFundoPobrezaUFDevedor().equals((short) 1))) {
                pcDeb = dadosFiscais.getPlanoContaFundoPobreza();
            } else {
                pcDeb = p.getPlanoContaFundoPobrezaDevedor();
            }
            if ((dadosFiscais != null) && (p.getRespeitarPlanoContaFundoPobrezaUFCredor().equals((short) 1))) {
                pcCred = dadosFiscais.getPlanoContaFundoPobreza();
            } else {
                pcCred = p.getPlanoContaFundoPobrezaCredor();
            }

            // Silently skipped when either side has no account, like the DIFAL entries.
            if ((pcDeb != null) && (pcCred != null)) {
                Lancamento lancamento = new Lancamento();
                lancamento.setLoteContabil(lote);
                lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
                lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
                lancamento.setPlanoContaDeb(pcDeb);
                lancamento.setPlanoContaCred(pcCred);
                lancamento.setHistoricoPadrao(null);
                lancamento.setValor(valorFundoPobreza);
                lancamento.setHistorico("Valor Fundo Pobreza sobre Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatCliente().getCliente().getPessoa().getNome());
                lancamento.setDataCadastro(new Date());
                lancamento.setGerado((short) 1);
                lancamentos.add(lancamento);
            }
        }

        return lancamentos;
    }

    /**
     * Merges entries whose credit and debit accounts are both equal, keeping the first entry of
     * each pair in its original order and adding later values into it; the merged list is appended
     * to the batch. Example: ICMS entries of 100 and 50 with the same two accounts become one
     * entry of 150 carrying the first entry's historico.
     */
    private void aglutinaLancamentos(LoteContabil lote, List lanc) {
        List toRet = new ArrayList();
        for (Object o : lanc) {
            Lancamento l = (Lancamento) o;
            boolean achou = false;
            // Linear search over the merged list, so the cost grows with the number of distinct
            // account pairs times the number of entries.
            for (Object o1 : toRet) {
                Lancamento l1 = (Lancamento) o1;
                // Null matches only null on each side, and non-null accounts are compared with
                // equals, so a credit-only entry never merges with a debit-only or two-sided
                // entry.
                if ((((l1.getPlanoContaCred() == null && l.getPlanoContaCred() == null) ||
                        (l1.getPlanoContaCred() != null && l1.getPlanoContaCred().equals(l.getPlanoContaCred()))) &&
                        ((l1.getPlanoContaDeb() == null && l.getPlanoContaDeb() == null) ||
                        (l1.getPlanoContaDeb() != null && l1.getPlanoContaDeb().equals(l.getPlanoContaDeb()))))) {
                    // The first matching entry is modified in place; the later entry is discarded.
                    l1.setValor(l.getValor() + l1.getValor());
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                toRet.add(l);
            }
        }
        // Appends to the batch's existing list, which criarLoteContabil emptied for a reused
        // batch.
        lote.getLancamentos().addAll(toRet);
    }

    /**
     * Delegates to the parametrization utility with the arguments reordered; a missing
     * configuration surfaces as ExceptionParametrizacaoCtbModFiscalNotFound, which getLancamentos
     * converts into ExceptionService.
     */
    private ParametrizacaoCtbModFiscal findParametrizacaoCtbModFiscal(ModeloFiscal modeloFiscal, NaturezaOperacao natOperacao, SubEspecie subEspecie, GrupoEmpresa grupoEmpresa) throws ExceptionService, ExceptionParametrizacaoCtbModFiscalNotFound {
        return UtilParametrizacaoCtbModeloFiscal.findParametrizacaoCtbModeloFiscal(grupoEmpresa, natOperacao, subEspecie, modeloFiscal);
    }

    /**
     * Asks the ICMS ST aliquota service, through a request context carrying the UF under "uf", for
     * the account to credit; a null result lets the caller fall back to the parametrization.
     */
    private PlanoConta findPlanoContaFromAliquotaST(UnidadeFederativa uf) throws ExceptionService {
        CoreRequestContext cq = new CoreRequestContext();
        cq.setAttribute("uf", uf);
        return (PlanoConta) CoreServiceFactory.getServiceAliquotaSt().execute(cq, "findPlanoContaFromAliquotaST");
    }

    /**
     * Returns null without calling the service when the company or UF is null; callers then fall
     * back to the parametrization accounts.
     */
    private DadosFiscaisUF findDadosFiscaisUF(Empresa empresa, UnidadeFederativa unidadeFederativa) throws ExceptionService {
        // The service is queried with the company and UF under the "empresa" and "uf" attributes
        // of the request context.
        if ((unidadeFederativa != null) && (empresa != null)) {
            CoreRequestContext r = new CoreRequestContext();
            r.setAttribute("empresa", empresa);
            r.setAttribute("uf", unidadeFederativa);
            DadosFiscaisUF d = (DadosFiscaisUF) CoreServiceFactory.getServiceDadosFiscaisUF().execute(r, "findDadosFiscaisUFPorEmpresaAndUF");
            return d;
        }
        return null;
    }
}
