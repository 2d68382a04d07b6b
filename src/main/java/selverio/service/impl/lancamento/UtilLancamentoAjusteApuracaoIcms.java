/*
 * Builds the single accounting entry for an ICMS apuration adjustment. It reuses the adjustment's
 * lot or creates one, and it requires a date. The entry debits and credits the accounts configured
 * on the adjustment's TipoAjusteApIcms.
 */
package selverio.service.impl.lancamento;

import com.touchcomp.basementor.model.vo.AjusteApuracaoIcms;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Lancamento;
import com.touchcomp.basementor.model.vo.LoteContabil;

import java.util.Date;

import selverio.exceptions.ExceptionService;

class UtilLancamentoAjusteApuracaoIcms {

    /**
     * Returns null only when the list is null or empty. A missing date or a missing account does
     * not return null but throws from the methods below.
     */
    public LoteContabil gerarLancamentos(AjusteApuracaoIcms ajusteApuracaoIcms, Empresa empresa, Date dataLancamento) throws ExceptionService {
        LoteContabil lote = criarLoteContabil(ajusteApuracaoIcms, empresa, dataLancamento);
        if (lote.getLancamentos() == null || lote.getLancamentos().isEmpty()) {
            return null;
        } else return lote;
    }

    private LoteContabil criarLoteContabil(AjusteApuracaoIcms ajusteApuracaoIcms, Empresa empresa, Date dataLancamento) throws ExceptionService {
        LoteContabil lote = ajusteApuracaoIcms.getLoteContabil();
        if (lote == null) {
            lote = new LoteContabil();
        } else {
            // The existing lot's entries are cleared before the date check, so even when the
            // exception below is thrown, the reused lot has already lost its entries.
            lote.getLancamentos().clear();
        }
        if (dataLancamento != null) {
            lote.setDataLote(dataLancamento);
            lote.setEmpresa(empresa);
            lote.setDataCadastro(new Date());
            lote.setIndicador(0);
            // The company has to be set before this call, because criarLancamento reads the lot's
            // company to find the result centre.
            lote.getLancamentos().add(criarLancamento(lote, ajusteApuracaoIcms));
        } else {
            throw new ExceptionService("Informe o Período de Apuração primeiro antes de salvar o Ajuste de Apuração!");
        }

        return lote;
    }

    private Lancamento criarLancamento(LoteContabil lote, AjusteApuracaoIcms ajusteApuracaoIcms) throws ExceptionService {
        // Both the debit and credit accounts are required. If either is null, no entry is built
        // and ExceptionService is thrown.
        if (ajusteApuracaoIcms.getTipoAjusteApIcms().getPlanoContaDebito() != null && ajusteApuracaoIcms.getTipoAjusteApIcms().getPlanoContaCredito() != null) {
            Lancamento lanc = new Lancamento();
            lanc.setLoteContabil(lote);
            lanc.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
            lanc.setDataLancamento(lanc.getLoteContabil().getDataLote());
            lanc.setPlanoContaDeb(ajusteApuracaoIcms.getTipoAjusteApIcms().getPlanoContaDebito());
            lanc.setPlanoContaCred(ajusteApuracaoIcms.getTipoAjusteApIcms().getPlanoContaCredito());
            lanc.setHistoricoPadrao(null);
            lanc.setValor(ajusteApuracaoIcms.getValorAjuste());
            // String concatenation turns a null descricaoCompl into the text "null" in the
            // history.
            lanc.setHistorico("Valor de Ajuste Apuração de ICMS. " + ajusteApuracaoIcms.getDescricaoCompl());
            lanc.setDataCadastro(new Date());
            lanc.setGerado((short) 1);

            return lanc;
        } else
            throw new ExceptionService("Nenhum Plano de Conta de Débito e Crédito encontrado para contabilização do Ajuste Apuração de ICMS. \nVerifique o Tipo Ajuste Apuração ICMS!");
    }

}
