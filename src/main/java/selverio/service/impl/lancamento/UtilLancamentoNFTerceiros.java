/*
 * Turns a third-party invoice into an accounting batch of journal entries. contabilizarNota
 * prepares the batch. Then, for each item whose fiscal model has posting option 1, getLancamentos
 * builds one entry for the item total and one entry per positive tax. Accounts come from the item,
 * or from the accounting parameters found for the fiscal model, operation nature, product
 * subspecies and company group. aglutinaLancamentos then merges the entries of all items that
 * share a debit/credit pair, and setLancamentos replaces the batch's entries with the result. A
 * missing account or parameter aborts the whole posting with an ExceptionService.
 */
package selverio.service.impl.lancamento;

import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.ItemNotaLivroFiscal;
import com.touchcomp.basementor.model.vo.ItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.Lancamento;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbModFiscal;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.SubEspecie;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionParametrizacaoCtbModFiscalNotFound;
import selverio.exceptions.ExceptionService;
import selverio.utilities.impl.parametrizacaoctbmodfiscal.UtilParametrizacaoCtbModeloFiscal;

/**
 * *
 * Rotina criada para contabilizar notas fiscais de terceiros. *
 *
 */
class UtilLancamentoNFTerceiros {

    private boolean initialize = true;

    /**
     * Lets the caller set initialize explicitly.
     */
    public UtilLancamentoNFTerceiros(boolean initialize) {
        this.initialize = initialize;
    }

    /**
     * Leaves initialize at its declared value of true.
     */
    public UtilLancamentoNFTerceiros() {

    }

    /**
     * Public entry point that delegates to contabilizarNota, so it returns the same batch or null
     * and throws the same ExceptionService.
     */
    public LoteContabil gerarLancamentos(NotaFiscalTerceiros vo) throws ExceptionService {
        return contabilizarNota(vo);
    }

    /**
     * Builds the batch for the whole invoice. The Double locals hold one item's values at a time:
     * each qualifying item overwrites them from its fiscal-book record before they are passed on,
     * so nothing is summed here. Sums across items arise only later, when aglutinaLancamentos
     * merges entries with the same accounts. Returns the batch when it ends with at least one
     * entry, otherwise null. criarLoteContabil and setLancamentos run before that check, so a
     * batch already linked to the invoice is updated and emptied even when null is returned.
     */
    public LoteContabil contabilizarNota(NotaFiscalTerceiros vo) throws ExceptionService {
        Double vrTotal = 0.0;
        Double vrIrrf = 0.0;
        Double vrInss = 0.0;
        Double vrIss = 0.0;
        Double vrIpi = 0.0;
        Double vrIcms = 0.0;
        Double vrPis = 0.0;
        Double vrCofins = 0.0;
        Double vrIcmsSt = 0.0;
        Double vrLei10833 = 0.0;
        Double vrContSoc = 0.0;
        Double vrSestSenat = 0.0;
        Double vrDifAliquota = 0.0;
        Double vrFunural = 0.0;
        Double vrOutros = 0.0;
        Double vrPisSt = 0.0;
        Double vrCofinsSt = 0.0;
        Double vrInssNaoRetido = 0.0;
        ModeloFiscal modFiscal = null;
        // Raw, unmerged entries from every item, in item order; merging waits until all items are
        // read so that equal account pairs from different items collapse together.
        List lancamentos = new ArrayList();
        // The batch is prepared before the loop, so its date, company and indicator are set even
        // if no item yields an entry.
        LoteContabil lote = criarLoteContabil(vo);
        for (Object ob : vo.getItemNotaTerceiros()) {
            ItemNotaTerceiros i = (ItemNotaTerceiros) ob;
            PlanoConta pcDeb = i.getPlanoContaDeb();
            PlanoConta pcCred = i.getPlanoContaCred();
            // The same ModeloFiscal is handed to getLancamentos, which uses it for the parameter
            // lookup, the ICMS ST recovery check and the error messages.
            modFiscal = i.getModeloFiscal();
            // Only option 1 posts the item; a null option or any other value skips it entirely,
            // with no entries and no parameter lookup.
            if (modFiscal.getOpcaoContabilizacao() != null && modFiscal.getOpcaoContabilizacao() == 1) {
                // All amounts for the item are read from its linked fiscal-book item rather than
                // from the invoice item itself.
                ItemNotaLivroFiscal ilv = i.getItemNotaLivroFiscal();
                vrTotal = ilv.getValorTotal();
                vrIrrf = ilv.getVrIrrf();
                vrInss = ilv.getVrInss();
                vrInssNaoRetido = ilv.getVrInssNaoRetido();
                vrIss = ilv.getVrIss();
                // IPI is posted as one amount, commerce part plus industry part; for example 12.0
                // + 3.5 gives a single IPI entry of 15.5.
                vrIpi = ilv.getVrIpiComercio() + ilv.getVrIpiIndustria();
                vrIcms = ilv.getVrIcms();
                vrPis = ilv.getVrPis();
                vrCofins = ilv.getVrCofins();
                vrIcmsSt = ilv.getVrIcmsSt();
                vrLei10833 = ilv.getVrLei10833();
                vrSestSenat = ilv.getValorSestSenat();
                vrFunural = ilv.getVrFunrural();
                vrContSoc = ilv.getVrContSoc();
                vrDifAliquota = ilv.getVrDifAliquota();
                vrOutros = ilv.getVrOutros();
                vrPisSt = ilv.getVrPisSt();
                vrCofinsSt = ilv.getVrCofinsSt();
                // Passes the product's subspecies for the parameter lookup and the product's own
                // account. That account replaces a parameter account on any side whose "respeitar
                // plano conta produto" flag is 1.
                List lanc = getLancamentos(vo, vrTotal, vrIrrf, vrInss, vrIss, vrIpi, vrIcms, vrPis, vrCofins,
                        vrIcmsSt, pcCred, pcDeb, modFiscal, vrContSoc, vrSestSenat, vrFunural, vrDifAliquota, vrLei10833, vrOutros, vrInssNaoRetido, vrPisSt, vrCofinsSt, i.getNaturezaOperacao(), i.getProduto().getSubEspecie(), i.getProduto().getPlanoConta());
                lancamentos.addAll(lanc);
            }
        }
        // Merging runs across all items. An item-A entry (debit X, credit Y, 100.0) and an item-B
        // entry with the same pair (40.0) become one entry of 140.0.
        lancamentos = aglutinaLancamentos(lancamentos);
        // Attaches the merged list to the batch, replacing any entries it already held.
        setLancamentos(lote, lancamentos);
        // A batch without entries is reported as null so the caller can tell that nothing was
        // posted.
        if (lote.getLancamentos() != null && !lote.getLancamentos().isEmpty()) {
            return lote;
        }
        return null;
    }

    /**
     * Reuses the batch already linked to the invoice, so re-posting rewrites that same batch.
     * Otherwise it creates one with an empty entry list, which setLancamentos needs because it
     * clears and refills that list. Either way the batch date becomes the invoice entry date, the
     * company becomes the invoice company, the registration date becomes now and the indicator
     * becomes 0.
     */
    private LoteContabil criarLoteContabil(NotaFiscalTerceiros vo) {
        LoteContabil lote = vo.getLoteContabil();
        if (lote == null) {
            lote = new LoteContabil();
            lote.setLancamentos(new ArrayList());
        }
        lote.setDataLote(vo.getDataEntrada());
        lote.setEmpresa(vo.getEmpresa());
        lote.setDataCadastro(new Date());
        lote.setIndicador(0);
        return lote;

    }

    /**
     * Builds the entries for one item. The main entry debits the item debit account and credits
     * the item credit account for vrTotal. Each positive tax then gets its own entry, whose sides
     * come from the parameter record p, from the product account when the matching flag is 1, or
     * from the item's accounts, depending on the tax. p is looked up at most once, and only when
     * an item account is missing or some tax is positive. Any tax without a usable account throws
     * ExceptionService, so one misconfigured tax fails the whole invoice.
     */
    private List<Lancamento> getLancamentos(
            NotaFiscalTerceiros vo,
            Double vrTotal,
            Double vrIrrf,
            Double vrInss,
            Double vrIss,
            Double vrIpi,
            Double vrIcms,
            Double vrPis,
            Double vrCofins,
            Double vrIcmsSt,
            PlanoConta planoContaCred,
            PlanoConta planoContaDeb,
            ModeloFiscal modeloFiscal,
            Double vrContSoc,
            Double vrSestSenat,
            Double vrFunrural,
            Double vrDifAliquota,
            Double vrLei10833,
            Double vrOutros,
            Double vrInssNaoRetido,
            Double vrPisSt, Double vrCofinsSt, NaturezaOperacao natOperacao, SubEspecie subEspecie, PlanoConta pcProduto) throws ExceptionService {
        List lancamentos = new ArrayList();       
        ParametrizacaoCtbModFiscal p = null;        
        // achou records that p was already fetched, so the tax section below does not look it up a
        // second time.
        Boolean achou = false;
        // A missing item account forces the lookup, because the else branch below reads p to
        // decide whether the gap is allowed. A not-found lookup is rethrown as ExceptionService
        // with the same message.
        if (planoContaCred == null || planoContaDeb == null) {            
            try {
                p = findParametrizacaoCtbModFiscal(modeloFiscal, natOperacao, subEspecie, vo.getEmpresa().getEmpresaDados().getGrupoEmpresa());                
                achou = true;
            } catch (ExceptionParametrizacaoCtbModFiscalNotFound ex) {
                throw new ExceptionService(ex.getMessage());
            }
        }
        // The main entry is built only when both item accounts exist.
        if (planoContaCred != null && planoContaDeb != null) {
            Lancamento lanc = new Lancamento();
            // An account whose description is null is left off the entry, so that side stays null;
            // such an entry merges only with entries that have the same null side.
            if (planoContaDeb != null && planoContaDeb.getDescricao() != null) {
                lanc.setPlanoContaDeb(planoContaDeb);                
            }
            if (planoContaCred != null && planoContaCred.getDescricao() != null) {
                lanc.setPlanoContaCred(planoContaCred);                
            }
            lanc.setHistoricoPadrao(null);
            lanc.setValor(vrTotal);
            // The history names the invoice number and the supplier; after merging, only the first
            // entry's text survives for each account pair.
            lanc.setHistorico("Valor da Nota Fiscal nr. " + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome());
            lanc.setDataCadastro(new Date());
            lanc.setGerado((short) 1);
            // A zero or negative total yields no main entry, but the taxes below are still posted.
            if (lanc.getValor() > 0d) {
                lancamentos.add(lanc);
            }
        } else {
            // Reached only when an item account is missing, so p was found above. Unless the
            // parameter's naoContabilizarDebCred holds a non-zero value, the missing account is an
            // error. With it set, the item posts its taxes only, without a main entry.
            if (p.getNaoContabilizarDebCred() == null || p.getNaoContabilizarDebCred() == 0) {
                throw new ExceptionService("Nenhum Plano de Conta Credor e/ou Devedor encontrado para contabilização da Nota Nº " + vo.getNumeroNota() + " Empresa: " + vo.getEmpresa().getIdentificador() + " - " + vo.getEmpresa().getPessoa().getNomeFantasia() + "\n" + "Verifique a Parametrização Contábil do Modelo Fiscal " + modeloFiscal.getIdentificador().toString() + " - " + modeloFiscal.getDescricao());
            }
        }
        // Second chance to fetch p, needed when both item accounts were present but some tax is
        // positive. A positive ICMS ST amount triggers the lookup even if its entry is later
        // skipped. When every tax is zero, p may stay null, which is harmless because each tax
        // block below is guarded by its own positive amount.
        if ((vrIcms > 0d || vrPis > 0d || vrCofins > 0d || vrIpi > 0d || vrIcmsSt > 0d || vrIrrf > 0d || vrIss > 0d || vrInss > 0d || vrContSoc > 0d || vrPisSt > 0d || vrCofinsSt > 0d || vrFunrural > 0d || vrOutros > 0d || vrInssNaoRetido > 0d || vrLei10833 > 0d || vrDifAliquota > 0d || vrSestSenat > 0d) && !achou) {
            try {
                p = findParametrizacaoCtbModFiscal(modeloFiscal, natOperacao, subEspecie, vo.getEmpresa().getEmpresaDados().getGrupoEmpresa());                
            } catch (ExceptionParametrizacaoCtbModFiscalNotFound ex) {
                throw new ExceptionService(ex.getMessage());
            }
        }
        // ICMS, and likewise PIS, COFINS and IPI below. The debit is the product account when the
        // debtor flag is 1, otherwise the parameter's debtor account. The credit is the product
        // account when the creditor flag is 1, else the parameter's creditor account, else the
        // item's debit account.
        if (vrIcms > 0d) {
            // Fails when the debit side has no source, or when the credit side has no parameter
            // account, no item debit account and no product flag. For example, a null creditor
            // account with item debit account D present and flag 0 passes, and the entry credits
            // D.
            if ((p.getPlanoContaIcmsDevedor() == null && !p.getRespeitarPlanoContaProdutoIcmsDevedor().equals((short) 1)) || (p.getPlanoContaIcmsCredor() == null && planoContaDeb == null && !p.getRespeitarPlanoContaProdutoIcmsCredor().equals((short) 1))) {
                throw new ExceptionService("Nenhum Plano de Conta de ICMS encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome() + " Empresa: " + vo.getEmpresa().getIdentificador() + " - " + vo.getEmpresa().getPessoa().getNomeFantasia());
            }
            Lancamento lancamento = new Lancamento();
            if (p.getRespeitarPlanoContaProdutoIcmsDevedor().equals((short) 1)) {
                lancamento.setPlanoContaDeb(pcProduto);
            } else {
                lancamento.setPlanoContaDeb(p.getPlanoContaIcmsDevedor());
            }
            if (p.getRespeitarPlanoContaProdutoIcmsCredor().equals((short) 1)) {
                lancamento.setPlanoContaCred(pcProduto);
            } else if (p.getPlanoContaIcmsCredor() != null) {
                lancamento.setPlanoContaCred(p.getPlanoContaIcmsCredor());
            } else {
                // Fallback to the item's debit account; the check above allows this branch only
                // when that account exists.
                lancamento.setPlanoContaCred(planoContaDeb);
            }
            lancamento.setHistoricoPadrao(null);
            lancamento.setValor(vrIcms);
            lancamento.setHistorico("Valor ICMS sobre Nota Fiscal no. " + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            lancamentos.add(lancamento);
        }
        // PIS follows the ICMS rules, using the PIS accounts and flags.
        if (vrPis > 0d) {
            if ((p.getPlanoContaPisDevedor() == null && !p.getRespeitarPlanoContaProdutoPisDevedor().equals((short) 1)) || (p.getPlanoContaPisCredor() == null && planoContaDeb == null && !p.getRespeitarPlanoContaProdutoPisCredor().equals((short) 1))) {
                throw new ExceptionService("Nenhum Plano de Conta de PIS encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome() + " Empresa: " + vo.getEmpresa().getIdentificador() + " - " + vo.getEmpresa().getPessoa().getNomeFantasia());
            }
            Lancamento lancamento = new Lancamento();
            if (p.getRespeitarPlanoContaProdutoPisDevedor().equals((short) 1)) {
                lancamento.setPlanoContaDeb(pcProduto);
            } else {
                lancamento.setPlanoContaDeb(p.getPlanoContaPisDevedor());
            }
            if (p.getRespeitarPlanoContaProdutoPisCredor().equals((short) 1)) {
                lancamento.setPlanoContaCred(pcProduto);
            } else if (p.getPlanoContaPisCredor() != null) {
                lancamento.setPlanoContaCred(p.getPlanoContaPisCredor());
            } else {
                lancamento.setPlanoContaCred(planoContaDeb);
            }
            lancamento.setHistoricoPadrao(null);
            lancamento.setValor(vrPis);
            lancamento.setHistorico("Valor PIS sobre Nota Fiscal no. " + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            lancamentos.add(lancamento);
        }
        // COFINS follows the ICMS rules, using the COFINS accounts and flags.
        if (vrCofins > 0d) {
            if ((p.getPlanoContaCofinsDevedor() == null && !p.getRespeitarPlanoContaProdutoCofinsDevedor().equals((short) 1)) || (p.getPlanoContaCofinsCredor() == null && planoContaDeb == null && !p.getRespeitarPlanoContaProdutoCofinsCredor().equals((short) 1))) {
                throw new ExceptionService("Nenhum Plano de Conta de COFINS encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome() + " Empresa: " + vo.getEmpresa().getIdentificador() + " - " + vo.getEmpresa().getPessoa().getNomeFantasia());
            }
            Lancamento lancamento = new Lancamento();
            if (p.getRespeitarPlanoContaProdutoCofinsDevedor().equals((short) 1)) {
                lancamento.setPlanoContaDeb(pcProduto);
            } else {
                lancamento.setPlanoContaDeb(p.getPlanoContaCofinsDevedor());
            }
            if (p.getRespeitarPlanoContaProdutoCofinsCredor().equals((short) 1)) {
                lancamento.setPlanoContaCred(pcProduto);
            } else if (p.getPlanoContaCofinsCredor() != null) {
                lancamento.setPlanoContaCred(p.getPlanoContaCofinsCredor());
            } else {
                lancamento.setPlanoContaCred(planoContaDeb);
            }
            lancamento.setHistoricoPadrao(null);
            lancamento.setValor(vrCofins);
            lancamento.setHistorico("Valor COFINS sobre Nota Fiscal no. " + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            lancamentos.add(lancamento);
        }
        // IPI uses the combined commerce and industry amount and follows the ICMS rules with the
        // IPI accounts and flags.
        if (vrIpi > 0d) {
            if ((p.getPlanoContaIpiDevedor() == null && !p.getRespeitarPlanoContaProdutoIpiDevedor().equals((short) 1)) || (p.getPlanoContaIpiCredor() == null && planoContaDeb == null && !p.getRespeitarPlanoContaProdutoIpiCredor().equals((short) 1))) {
                throw new ExceptionService("Nenhum Plano de Conta de IPI encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome() + " Empresa: " + vo.getEmpresa().getIdentificador() + " - " + vo.getEmpresa().getPessoa().getNomeFantasia());
            }
            Lancamento lancamento = new Lancamento();
            if (p.getRespeitarPlanoContaProdutoIpiDevedor().equals((short) 1)) {
                lancamento.setPlanoContaDeb(pcProduto);
            } else {
                lancamento.setPlanoContaDeb(p.getPlanoContaIpiDevedor());
            }
            if (p.getRespeitarPlanoContaProdutoIpiCredor().equals((short) 1)) {
                lancamento.setPlanoContaCred(pcProduto);
            } else if (p.getPlanoContaIpiCredor() != null) {
                lancamento.setPlanoContaCred(p.getPlanoContaIpiCredor());
            } else {
                lancamento.setPlanoContaCred(planoContaDeb);
            }
            lancamento.setHistoricoPadrao(null);
            lancamento.setValor(vrIpi);
            lancamento.setHistorico("Valor IPI sobre Nota Fiscal no. " + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            lancamentos.add(lancamento);
        }
        // ICMS ST
        if (vrIcmsSt > 0d && modeloFiscal.getModeloFiscalIcms().getRecuperarTributosIcms() != null && modeloFiscal.getModeloFiscalIcms().getRecuperarTributosIcms() == 1) {
            // ICMS ST is posted only when the fiscal model's ICMS settings have
            // recuperarTributosIcms equal to 1; otherwise a positive amount is ignored. Unlike
            // ICMS, the credit side has no fallback to the item debit account, so it needs either
            // the parameter creditor account or the product flag.
            if ((p.getPlanoContaIcmsStDevedor() == null && !p.getRespeitarPlanoContaProdutoIcmsStDevedor().equals((short) 1)) || (p.getPlanoContaIcmsStCredor() == null && !p.getRespeitarPlanoContaProdutoIcmsStCredor().equals((short) 1))) {
                throw new ExceptionService("Nenhum Plano de Conta de ICMS ST encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome() + " Empresa: " + vo.getEmpresa().getIdentificador() + " - " + vo.getEmpresa().getPessoa().getNomeFantasia());
            }
            Lancamento lancamento = new Lancamento();
            if (p.getRespeitarPlanoContaProdutoIcmsStDevedor().equals((short) 1)) {
                lancamento.setPlanoContaDeb(pcProduto);
            } else {
                lancamento.setPlanoContaDeb(p.getPlanoContaIcmsStDevedor());
            }
            if (p.getRespeitarPlanoContaProdutoIcmsStCredor().equals((short) 1)) {
                lancamento.setPlanoContaCred(pcProduto);
            } else {
                lancamento.setPlanoContaCred(p.getPlanoContaIcmsStCredor());
            }
            lancamento.setHistoricoPadrao(null);
            lancamento.setValor(vrIcmsSt);
            lancamento.setHistorico("Valor ICMS ST sobre Nota Fiscal no. " + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            lancamentos.add(lancamento);
        }
        //ISS
        if (vrIss > 0d) {
            // ISS reverses the usual sides: the debit is the item's credit account and the credit
            // is the parameter's ISS account. The flags are crossed to match: the creditor flag
            // puts the product account on the debit side, and the debtor flag puts it on the
            // credit side. The item credit account is required unless the creditor flag is 1.
            if ((p.getPlanoContaIssDebito() == null && !p.getRespeitarPlanoContaProdutoIssDevedor().equals((short) 1)) || (planoContaCred == null && !p.getRespeitarPlanoContaProdutoIssCredor().equals((short) 1))) {
                throw new ExceptionService("Nenhum Plano de Conta de ISS encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome() + " Empresa: " + vo.getEmpresa().getIdentificador() + " - " + vo.getEmpresa().getPessoa().getNomeFantasia());
            }
            Lancamento lancamento = new Lancamento();
            if (p.getRespeitarPlanoContaProdutoIssCredor().equals((short) 1)) {
                lancamento.setPlanoContaDeb(pcProduto);
            } else {
                lancamento.setPlanoContaDeb(planoContaCred);
            }
            if (p.getRespeitarPlanoContaProdutoIssDevedor().equals((short) 1)) {
                lancamento.setPlanoContaCred(pcProduto);
            } else {
                lancamento.setPlanoContaCred(p.getPlanoContaIssDebito());
            }
            lancamento.setHistoricoPadrao(null);
            lancamento.setValor(vrIss);
            lancamento.setHistorico("Valor ISS sobre Nota Fiscal no. " + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            lancamentos.add(lancamento);
        }
        //INSS
        if (vrInss > 0d) {
            // INSS and the withholdings after it all debit the item's credit account: INSS not
            // withheld, IRRF, Lei 10833, Sest/Senat, social contribution, Funrural, others, PIS ST
            // and COFINS ST. Each credits its parameter account, or the product account when its
            // flag is 1. The item credit account is required even with the flag set, because the
            // debit side has no alternative.
            if ((p.getPlanoContaInss() == null && !p.getRespeitarPlanoContaProdutoInss().equals((short) 1)) || planoContaCred == null) {
                throw new ExceptionService("Nenhum Plano de Conta de INSS encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome() + " Empresa: " + vo.getEmpresa().getIdentificador() + " - " + vo.getEmpresa().getPessoa().getNomeFantasia());
            }
            Lancamento lancamento = new Lancamento();
            lancamento.setPlanoContaDeb(planoContaCred);
            if (p.getRespeitarPlanoContaProdutoInss().equals((short) 1)) {
                lancamento.setPlanoContaCred(pcProduto);
            } else {
                lancamento.setPlanoContaCred(p.getPlanoContaInss());
            }
            lancamento.setHistoricoPadrao(null);
            lancamento.setValor(vrInss);
            lancamento.setHistorico("Valor INSS sobre Nota Fiscal no. " + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            lancamentos.add(lancamento);
        }
        //INSS Não Retido
        if (vrInssNaoRetido > 0d) {
            // Uses the same INSS parameter account and flag as the withheld INSS. Both entries
            // therefore share an account pair and are summed by aglutinaLancamentos; for example,
            // 50.0 withheld plus 20.0 not withheld become one entry of 70.0.
            if ((p.getPlanoContaInss() == null && !p.getRespeitarPlanoContaProdutoInss().equals((short) 1)) || planoContaCred == null) {
                throw new ExceptionService("Nenhum Plano de Conta de INSS Não Retido encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome() + " Empresa: " + vo.getEmpresa().getIdentificador() + " - " + vo.getEmpresa().getPessoa().getNomeFantasia());
            }
            Lancamento lancamento = new Lancamento();
            lancamento.setPlanoContaDeb(planoContaCred);
            if (p.getRespeitarPlanoContaProdutoInss().equals((short) 1)) {
                lancamento.setPlanoContaCred(pcProduto);
            } else {
                lancamento.setPlanoContaCred(p.getPlanoContaInss());
            }
            lancamento.setHistoricoPadrao(null);
            lancamento.setValor(vrInssNaoRetido);
            lancamento.setHistorico("Valor INSS Não Retido sobre Nota Fiscal no. " + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            lancamentos.add(lancamento);
        }
        //IRRF
        if (vrIrrf > 0d) {
            // IRRF follows the withholding pattern with its own account and flag.
            if ((p.getPlanoContaIrrf() == null && !p.getRespeitarPlanoContaProdutoIrrf().equals((short) 1)) || planoContaCred == null) {
                throw new ExceptionService("Nenhum Plano de Conta de IRRF encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome() + " Empresa: " + vo.getEmpresa().getIdentificador() + " - " + vo.getEmpresa().getPessoa().getNomeFantasia());
            }
            Lancamento lancamento = new Lancamento();
            lancamento.setPlanoContaDeb(planoContaCred);
            if (p.getRespeitarPlanoContaProdutoIrrf().equals((short) 1)) {
                lancamento.setPlanoContaCred(pcProduto);
            } else {
                lancamento.setPlanoContaCred(p.getPlanoContaIrrf());
            }
            lancamento.setHistoricoPadrao(null);
            lancamento.setValor(vrIrrf);
            lancamento.setHistorico("Valor IRRF sobre Nota Fiscal no. " + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            lancamentos.add(lancamento);
        }
        //Lei 10833
        if (vrLei10833 > 0d) {
            // Lei 10833 follows the withholding pattern with its own account and flag.
            if ((p.getPlanoContaLei10833() == null && !p.getRespeitarPlanoContaProdutoLei10833().equals((short) 1)) || planoContaCred == null) {
                throw new ExceptionService("Nenhum Plano de Conta Lei 10833 encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome() + " Empresa: " + vo.getEmpresa().getIdentificador() + " - " + vo.getEmpresa().getPessoa().getNomeFantasia());
            }
            Lancamento lancamento = new Lancamento();
            lancamento.setPlanoContaDeb(planoContaCred);
            if (p.getRespeitarPlanoContaProdutoLei10833().equals((short) 1)) {
                lancamento.setPlanoContaCred(pcProduto);
            } else {
                lancamento.setPlanoContaCred(p.getPlanoContaLei10833());
            }
            lancamento.setHistoricoPadrao(null);
            lancamento.setValor(vrLei10833);
            lancamento.setHistorico("Valor Lei 10833 sobre Nota Fiscal no. " + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            lancamentos.add(lancamento);
        }
        // Sest/Senat
        if (vrSestSenat > 0) {
            // Sest/Senat takes its account from getPlanoSestSenat and follows the withholding
            // pattern.
            if ((p.getPlanoSestSenat() == null && !p.getRespeitarPlanoContaProdutoSestSenat().equals((short) 1)) || planoContaCred == null) {
                throw new ExceptionService("Nenhum Plano de Conta Sest/Senat encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome() + " Empresa: " + vo.getEmpresa().getIdentificador() + " - " + vo.getEmpresa().getPessoa().getNomeFantasia());
            }
            Lancamento lancamento = new Lancamento();
            lancamento.setPlanoContaDeb(planoContaCred);
            if (p.getRespeitarPlanoContaProdutoSestSenat().equals((short) 1)) {
                lancamento.setPlanoContaCred(pcProduto);
            } else {
                lancamento.setPlanoContaCred(p.getPlanoSestSenat());
            }
            lancamento.setHistoricoPadrao(null);
            lancamento.setValor(vrSestSenat);
            lancamento.setHistorico("Valor Sest/Senat sobre Nota Fiscal no. " + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            lancamentos.add(lancamento);
        }
        // Contribuição Social
        if (vrContSoc > 0) {
            // Social contribution takes its account from getPlanoContSocial and follows the
            // withholding pattern.
            if ((p.getPlanoContSocial() == null && !p.getRespeitarPlanoContaProdutoContSocial().equals((short) 1)) || planoContaCred == null) {
                throw new ExceptionService("Nenhum Plano de Conta Contribuição Social encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome() + " Empresa: " + vo.getEmpresa().getIdentificador() + " - " + vo.getEmpresa().getPessoa().getNomeFantasia());
            }
            Lancamento lancamento = new Lancamento();
            lancamento.setPlanoContaDeb(planoContaCred);
            if (p.getRespeitarPlanoContaProdutoContSocial().equals((short) 1)) {
                lancamento.setPlanoContaCred(pcProduto);
            } else {
                lancamento.setPlanoContaCred(p.getPlanoContSocial());
            }
            lancamento.setHistoricoPadrao(null);
            lancamento.setValor(vrContSoc);
            lancamento.setHistorico("Valor Cont. Social sobre Nota Fiscal no. " + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            lancamentos.add(lancamento);
        }
        // Diferença de Aliquota
        if (vrDifAliquota > 0) {
            // Difference of rate is the one tax in this group that debits the item's debit account
            // instead of its credit account, so the debit account is what is required here.
            if ((p.getPlanoDifAliquota() == null && !p.getRespeitarPlanoContaProdutoDifAliq().equals((short) 1)) || planoContaDeb == null) {
                throw new ExceptionService("Nenhum Plano de Conta de Diferença de Alíquota encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome() + " Empresa: " + vo.getEmpresa().getIdentificador() + " - " + vo.getEmpresa().getPessoa().getNomeFantasia());
            }
            Lancamento lancamento = new Lancamento();
            lancamento.setPlanoContaDeb(planoContaDeb);
            if (p.getRespeitarPlanoContaProdutoDifAliq().equals((short) 1)) {
                lancamento.setPlanoContaCred(pcProduto);
            } else {
                lancamento.setPlanoContaCred(p.getPlanoDifAliquota());
            }
            lancamento.setHistoricoPadrao(null);
            lancamento.setValor(vrDifAliquota);
            lancamento.setHistorico("Valor Diferença Aliquota sobre Nota Fiscal no. " + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            lancamentos.add(lancamento);
        }
        // Funrural
        if (vrFunrural > 0) {
            // Funrural follows the withholding pattern with its own account and flag.
            if ((p.getPlanoFunrural() == null && !p.getRespeitarPlanoContaProdutoFunrural().equals((short) 1)) || planoContaCred == null) {
                throw new ExceptionService("Nenhum Plano de Conta de Funrural encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome() + " Empresa: " + vo.getEmpresa().getIdentificador() + " - " + vo.getEmpresa().getPessoa().getNomeFantasia());
            }
            Lancamento lancamento = new Lancamento();
            lancamento.setPlanoContaDeb(planoContaCred);
            if (p.getRespeitarPlanoContaProdutoFunrural().equals((short) 1)) {
                lancamento.setPlanoContaCred(pcProduto);
            } else {
                lancamento.setPlanoContaCred(p.getPlanoFunrural());
            }
            lancamento.setHistoricoPadrao(null);
            lancamento.setValor(vrFunrural);
            lancamento.setHistorico("Valor Funrural sobre Nota Fiscal no. " + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            lancamentos.add(lancamento);
        }
        //Outros
        if (vrOutros > 0) {
            // Other taxes follow the withholding pattern with getPlanoContaOutros and its flag.
            if ((p.getPlanoContaOutros() == null && !p.getRespeitarPlanoContaProdutoOutros().equals((short) 1)) || planoContaCred == null) {
                throw new ExceptionService("Nenhum Plano de Conta de Outros Impostos encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome() + " Empresa: " + vo.getEmpresa().getIdentificador() + " - " + vo.getEmpresa().getPessoa().getNomeFantasia());
            }
            Lancamento lancamento = new Lancamento();
            lancamento.setPlanoContaDeb(planoContaCred);
            if (p.getRespeitarPlanoContaProdutoOutros().equals((short) 1)) {
                lancamento.setPlanoContaCred(pcProduto);
            } else {
                lancamento.setPlanoContaCred(p.getPlanoContaOutros());
            }
            lancamento.setHistoricoPadrao(null);
            lancamento.setValor(vrOutros);
            lancamento.setHistorico("Valor de Outros Impostos sobre Nota Fiscal no. " + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            lancamentos.add(lancamento);
        }
        //PIS ST
        if (vrPisSt > 0) {
            // PIS ST is posted from its amount alone; unlike ICMS ST, it does not depend on any
            // recovery setting of the fiscal model.
            if ((p.getPlanoContaPisSt() == null && !p.getRespeitarPlanoContaProdutoPisSt().equals((short) 1)) || planoContaCred == null) {
                throw new ExceptionService("Nenhum Plano de Conta de PIS ST encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome() + " Empresa: " + vo.getEmpresa().getIdentificador() + " - " + vo.getEmpresa().getPessoa().getNomeFantasia());
            }
            Lancamento lancamento = new Lancamento();
            lancamento.setPlanoContaDeb(planoContaCred);
            if (p.getRespeitarPlanoContaProdutoPisSt().equals((short) 1)) {
                lancamento.setPlanoContaCred(pcProduto);
            } else {
                lancamento.setPlanoContaCred(p.getPlanoContaPisSt());
            }
            lancamento.setHistoricoPadrao(null);
            lancamento.setValor(vrPisSt);
            lancamento.setHistorico("Valor de PIS ST sobre Nota Fiscal no. " + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            lancamentos.add(lancamento);
        }
        //COFINS ST
        if (vrCofinsSt > 0) {
            // COFINS ST is likewise posted from its amount alone, with no recovery check.
            if ((p.getPlanoContaCofinsSt() == null && !p.getRespeitarPlanoContaProdutoCofinsSt().equals((short) 1)) || planoContaCred == null) {
                throw new ExceptionService("Nenhum Plano de COFINS ST encontrado na Parametrização Contábil de Modelo Fiscal: " + p.getIdentificador() + "-" + p.getDescricao() + " referente a Nota Fiscal nr." + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome() + " Empresa: " + vo.getEmpresa().getIdentificador() + " - " + vo.getEmpresa().getPessoa().getNomeFantasia());
            }
            Lancamento lancamento = new Lancamento();
            lancamento.setPlanoContaDeb(planoContaCred);
            if (p.getRespeitarPlanoContaProdutoCofinsSt().equals((short) 1)) {
                lancamento.setPlanoContaCred(pcProduto);
            } else {
                lancamento.setPlanoContaCred(p.getPlanoContaCofinsSt());
            }
            lancamento.setHistoricoPadrao(null);
            lancamento.setValor(vrCofinsSt);
            lancamento.setHistorico("Valor de COFINS ST sobre Nota Fiscal no. " + vo.getNumeroNota() + " de " + vo.getUnidadeFatFornecedor().getFornecedor().getPessoa().getNome());
            lancamento.setDataCadastro(new Date());
            lancamento.setGerado((short) 1);
            lancamentos.add(lancamento);
        }
        // Entries come back unmerged, in this fixed order: main, ICMS, PIS, COFINS, IPI, ICMS ST,
        // ISS, INSS, INSS not withheld, IRRF, Lei 10833, Sest/Senat, social contribution,
        // difference of rate, Funrural, others, PIS ST, COFINS ST. This order decides which
        // entry's history survives a merge.
        return lancamentos;
    }

    /**
     * Merges entries that have the same credit account and the same debit account, compared with
     * PlanoConta.equals, with two nulls counting as equal. On a match, the input value is added
     * into the kept entry, which is changed in place, and the input entry is dropped. For example,
     * D/C 1000.0, I/D 180.0 and another item's D/C 500.0 give two entries: D/C 1500.0 and I/D
     * 180.0. Output order follows first appearance.
     */
    private List aglutinaLancamentos(List lancamentos) {
        List toRet = new ArrayList();
        for (Object o : lancamentos) {
            Lancamento l = (Lancamento) o;
            boolean achou = false;
            for (Object o1 : toRet) {
                Lancamento l1 = (Lancamento) o1;
                if (((l1.getPlanoContaCred() == null && l.getPlanoContaCred() == null) || (l1.getPlanoContaCred() != null && l1.getPlanoContaCred().equals(l.getPlanoContaCred()))) && ((l1.getPlanoContaDeb() == null && l.getPlanoContaDeb() == null) || (l1.getPlanoContaDeb() != null && l1.getPlanoContaDeb().equals(l.getPlanoContaDeb())))) {
                    l1.setValor(l.getValor() + l1.getValor());
                    achou = true;
                    break;
                }
            }
            if (!achou) {
                toRet.add(l);
            }
        }
        return toRet;
    }

    /**
     * Thin wrapper over UtilParametrizacaoCtbModeloFiscal that reorders the arguments to company
     * group, operation nature, subspecies, fiscal model. getLancamentos turns its not-found
     * exception into ExceptionService.
     */
    private ParametrizacaoCtbModFiscal findParametrizacaoCtbModFiscal(ModeloFiscal modeloFiscal, NaturezaOperacao natOperacao, SubEspecie subEspecie, GrupoEmpresa grupoEmpresa) throws ExceptionService, ExceptionParametrizacaoCtbModFiscalNotFound {
        return UtilParametrizacaoCtbModeloFiscal.findParametrizacaoCtbModeloFiscal(grupoEmpresa, natOperacao, subEspecie, modeloFiscal);        
    }

    /**
     * Clears the batch's own list before filling it, so a reused batch ends up holding exactly the
     * merged entries. The list must already exist; criarLoteContabil supplies one for new batches.
     */
    private void setLancamentos(LoteContabil lote, List<Lancamento> lancamentos) {
        lote.getLancamentos().clear();
        for (Lancamento l : lancamentos) {
            l.setLoteContabil(lote);
            // Each entry takes the result center from the company data of the batch company, which
            // criarLoteContabil set to the invoice company.
            l.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
            // The entry date is the batch date, which is the invoice entry date. It is read back
            // through the link set two lines above, so that assignment must stay first.
            l.setDataLancamento(l.getLoteContabil().getDataLote());
            lote.getLancamentos().add(l);
        }
    }
}
