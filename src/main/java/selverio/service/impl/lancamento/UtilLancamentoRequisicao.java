/*
 * Turns the stock requisitions of one integration item into accounting entries in that item's
 * LoteContabil. The public entry prepares the batch, reusing and emptying an existing one or
 * creating and attaching a new one, then walks each requisition and its items. Each item that
 * passes the stock-type, accountable-nature, zero-cost and species, sub-species and nature filters
 * is valued at its total grade quantity times its average cost. In synthetic mode that value is
 * summed into an existing entry with the same debit and credit accounts. In analytic mode it
 * becomes its own entry naming the requisition and the product.
 */
package selverio.service.impl.lancamento;

import com.google.common.base.Objects;
import com.touchcomp.basementor.model.vo.CentroEstoque;
import com.touchcomp.basementor.model.vo.Especie;
import com.touchcomp.basementor.model.vo.GradeItemRequisicao;
import com.touchcomp.basementor.model.vo.IntegracaoRequisicaoItem;
import com.touchcomp.basementor.model.vo.ItemRequisicao;
import com.touchcomp.basementor.model.vo.Lancamento;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.NaturezaRequisicao;
import com.touchcomp.basementor.model.vo.Requisicao;
import com.touchcomp.basementor.model.vo.SubEspecie;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import selverio.exceptions.ExceptionService;

public class UtilLancamentoRequisicao {

    /**
     * Fixed history of synthetic entries; buildLancamentos also uses it as part of the merge key,
     * so changing it changes which existing entries get merged.
     */
    private String HISTORICO = "Baixa de estoque por requisicao nesta data.";
    private String HISTORICO_ANALITICO = "Baixa de estoque por requisicao nesta data: ";

    /**
     * Public entry; batch preparation and every later step run from contabilizarRequisicaoes. An
     * empty filter list means no filtering by that criterion.
     */
    public void gerarLancamentos(IntegracaoRequisicaoItem item, List<Especie> especies, List<SubEspecie> subEspecies, List<NaturezaRequisicao> naturezas, Short excluirItensCustoZero, boolean gerarAnalitico) throws ExceptionService {
        contabilizarRequisicaoes(item, especies, subEspecies, naturezas, excluirItensCustoZero, gerarAnalitico);
    }

    private void contabilizarRequisicaoes(IntegracaoRequisicaoItem item, List<Especie> especies, List<SubEspecie> subEspecies, List<NaturezaRequisicao> naturezas, Short excluirItensCustoZero, boolean gerarAnalitico) throws ExceptionService {
        LoteContabil lote = item.getLoteContabil();
        if (lote == null) {
            lote = new LoteContabil();
            item.setLoteContabil(lote);
        } else {
            // Clearing the reused batch stops a second run from adding its values onto the entries
            // left by an earlier run.
            lote.getLancamentos().clear();
        }
        lote.setDataCadastro(new Date());
        lote.setEmpresa(item.getIntegracaoRequisicao().getEmpresa());
        lote.setIndicador(0);
        // Each entry copies this date as its launch date, so it must be set before
        // getLancamentosRequisicoesAgrupadas builds any entry.
        lote.setDataLote(item.getDataLote());

        getLancamentosRequisicoesAgrupadas(item, lote, especies, subEspecies, naturezas, excluirItensCustoZero, gerarAnalitico);
    }

    private void getLancamentosRequisicoesAgrupadas(IntegracaoRequisicaoItem item, LoteContabil lote, List<Especie> especies, List<SubEspecie> subEspecies, List<NaturezaRequisicao> naturezas, Short excluirItensCustoZero, boolean gerarAnalitico) throws ExceptionService {
        // A null flag is read as 0, which keeps zero-cost items.
        Short excluir = excluirItensCustoZero == null ? 0 : excluirItensCustoZero;
        for (Requisicao vo : item.getRequisicoes()) {
            buildLancRequisicao(vo, item, lote, especies, subEspecies, naturezas, excluir, gerarAnalitico);
        }
    }

    private void buildLancRequisicao(Requisicao vo, IntegracaoRequisicaoItem item, LoteContabil lote, List<Especie> especies, List<SubEspecie> subEspecies, List<NaturezaRequisicao> naturezas, Short excluirItensCustoZero, boolean gerarAnalitico) {
        for (ItemRequisicao itemRequisicao : vo.getItensRequisicao()) {
            CentroEstoque centroEstoque = itemRequisicao.getCentroEstoque();
            // Only items whose stock centre has tipoEstProprioTerceiros 1 and whose nature has
            // contabilizavel 1 are accounted; all others are skipped without notice.
            if (centroEstoque.getTipoEstProprioTerceiros().equals((short) 1) && itemRequisicao.getNaturezaRequisicao().getContabilizavel() == 1) {
                Double qtdTotal = 0.0;
                for (GradeItemRequisicao gr : itemRequisicao.getGradeItemRequisicao()) {
                    qtdTotal += gr.getQuantidade();
                }
                // Example: grade quantities 2 and 3 with average cost 10.0 give qtdTotal 5.0 and
                // valor 50.0.
                Double valor = qtdTotal * itemRequisicao.getValorPrecoMedioCont();
                // With exclusion on, any valor that is not above zero is skipped, negatives
                // included.
                if (excluirItensCustoZero != 0 && !(valor > 0)) {
                    continue;
                }
                // An empty species list lets every product through; otherwise the product's
                // species must be in the list. The sub-species and nature checks below follow the
                // same rule.
                if (!especies.isEmpty() && !especies.contains(itemRequisicao.getProduto().getEspecie())) {
                    continue;
                }
                if (!subEspecies.isEmpty() && !subEspecies.contains(itemRequisicao.getProduto().getSubEspecie())) {
                    continue;
                }
                if (!naturezas.isEmpty() && !naturezas.contains(itemRequisicao.getNaturezaRequisicao())) {
                    continue;
                }
                buildLancamentos(lote, itemRequisicao, valor, gerarAnalitico);
            }
        }
    }

    private void buildLancamentos(LoteContabil lote, ItemRequisicao itemRequisicao, Double valor, boolean gerarAnalitico) {
        // Looks for an entry with the same debit account, credit account and synthetic history;
        // Guava's Objects.equal treats two null accounts as equal.
        Optional<Lancamento> found = lote.getLancamentos().stream()
                .filter(l -> Objects.equal(itemRequisicao.getPlanoContaDeb(), l.getPlanoContaDeb()) &&
                        Objects.equal(itemRequisicao.getPlanoContaCred(), l.getPlanoContaCred()) &&
                        Objects.equal(HISTORICO, l.getHistorico())).findFirst();
        // Example in synthetic mode: two items on the same account pair worth 50.0 and 30.0 leave
        // one entry of 80.0. In analytic mode this branch is never taken, so each item gets its
        // own entry.
        if (found.isPresent() && !gerarAnalitico) {
            found.get().setValor(found.get().getValor() + valor);
        } else {
            Lancamento lancamento = new Lancamento();
            lancamento.setLoteContabil(lote);
            lancamento.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
            lancamento.setDataLancamento(lancamento.getLoteContabil().getDataLote());
            lancamento.setGerado((short) 1);
            lancamento.setPlanoContaCred(itemRequisicao.getPlanoContaCred());
            lancamento.setPlanoContaDeb(itemRequisicao.getPlanoContaDeb());
            lancamento.setHistorico(null);
            lancamento.setDataCadastro(new Date());
            lancamento.setValor(valor);

            if (gerarAnalitico) {
                lancamento.setHistorico(HISTORICO_ANALITICO + " Requisição: " + itemRequisicao.getRequisicao().getIdentificador() + " Prod: " + itemRequisicao.getProduto());
            } else {
                lancamento.setHistorico(HISTORICO);
            }
            // Caps the history at 500 characters, since the analytic text grows with the
            // requisition identifier and the product's string form.
            if (lancamento.getHistorico() != null && lancamento.getHistorico().length() > 500) {
                lancamento.setHistorico(lancamento.getHistorico().substring(0, 500));
            }
            lote.getLancamentos().add(lancamento);
        }
    }
}
