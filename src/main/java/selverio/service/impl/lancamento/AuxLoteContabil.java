package selverio.service.impl.lancamento;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Lancamento;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.PlanoConta;

import java.util.Date;

/**
 * The lote and entries of the integrations that post one document to fixed accounts.
 */
class AuxLoteContabil {

    /**
     * The given lote (or a new one) emptied and dated, of that company.
     */
    static LoteContabil novoLote(LoteContabil lote, Empresa empresa, Date data) {
        if (lote == null) {
            lote = new LoteContabil();
        }
        lote.getLancamentos().clear();
        lote.setDataCadastro(new Date());
        lote.setDataLote(data);
        lote.setEmpresa(empresa);
        lote.setIndicador(0);
        return lote;
    }

    /**
     * Adds to the lote, on its date, the entry of that value from the credit to the debit account.
     */
    static void addLancamento(LoteContabil lote, PlanoConta deb, PlanoConta cred, Double valor, String historico) {
        Lancamento lancamento = new Lancamento();
        lancamento.setLoteContabil(lote);
        lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        lancamento.setDataLancamento(lote.getDataLote());
        lancamento.setDataCadastro(new Date());
        lancamento.setGerado((short) 1);
        lancamento.setPlanoContaDeb(deb);
        lancamento.setPlanoContaCred(cred);
        lancamento.setValor(valor);
        lancamento.setHistorico(historico);
        lote.getLancamentos().add(lancamento);
    }
}
