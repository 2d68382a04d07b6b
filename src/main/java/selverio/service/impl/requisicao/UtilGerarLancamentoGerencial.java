/*
 * Turns the requisitions linked to an integration item into management accounting entries on that
 * item. The first method walks every requisition's items and passes only those whose stock centre
 * has tipoEstProprioTerceiros 1 to the second, which filters by the integration's species,
 * subspecies and requisition nature, prices the item at average cost times total quantity, and
 * either adds the value to an existing entry with the same account and cost centre or appends a
 * new one.
 */
package selverio.service.impl.requisicao;

import com.touchcomp.basementor.model.vo.CentroEstoque;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GradeItemRequisicao;
import com.touchcomp.basementor.model.vo.IntegracaoRequisicaoItem;
import com.touchcomp.basementor.model.vo.ItemRequisicao;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;
import com.touchcomp.basementor.model.vo.Requisicao;

import java.util.Date;
import java.util.Objects;
import java.util.Optional;

import selverio.exceptions.ExceptionService;

class UtilGerarLancamentoGerencial {

    public void gerarLancamentosGerenciaisItensPorIntegracaoRequisicao(IntegracaoRequisicaoItem item, Boolean gerarLancAnalitico) throws ExceptionService {
        for (Requisicao vo : item.getRequisicoes()) {
            for (Object o : vo.getItensRequisicao()) {
                ItemRequisicao itemRequisicao = (ItemRequisicao) o;
                CentroEstoque centroEstoque = itemRequisicao.getCentroEstoque();
                if (centroEstoque.getTipoEstProprioTerceiros().equals((short) 1)) {
                    gerarLancamentosGerenciaisItensPorIntegracaoRequisicao(item, itemRequisicao, vo.getEmpresa(), vo.getDataRequisicao(), gerarLancAnalitico);
                }
            }
        }
    }

    public void gerarLancamentosGerenciaisItensPorIntegracaoRequisicao(IntegracaoRequisicaoItem item, ItemRequisicao itemRequisicao, Empresa empresa, Date data, Boolean gerarLancAnalitico) throws ExceptionService {
        // Each of the three filters applies only when its list is non-empty; an empty list accepts
        // every item, and the item is skipped when any non-empty list lacks its value.
        if (
                ((item.getIntegracaoRequisicao().getEspecies().size() > 0 && !item.getIntegracaoRequisicao().getEspecies().contains(itemRequisicao.getProduto().getEspecie()))
                        || (item.getIntegracaoRequisicao().getSubespecies().size() > 0 && !item.getIntegracaoRequisicao().getSubespecies().contains(itemRequisicao.getProduto().getSubEspecie()))
                        || (item.getIntegracaoRequisicao().getNaturezasRequisicao().size() > 0 && !item.getIntegracaoRequisicao().getNaturezasRequisicao().contains(itemRequisicao.getNaturezaRequisicao())))) return;

        // Example: average cost 2.5 and grade quantities 4 and 6 give 2.5 × 10 = 25.
        Double valorCusto = itemRequisicao.getValorPrecoMedioCont();
        double qtdTotal = 0.0;
        for (GradeItemRequisicao gr : itemRequisicao.getGradeItemRequisicao()) {
            qtdTotal = qtdTotal + gr.getQuantidade();
        }
        valorCusto = valorCusto * qtdTotal;

        // Matching uses Objects.equals on plan account and cost centre only, so two nulls count as
        // equal and entries from other requisitions and dates in the item can match.
        Optional<LancamentoCtbGerencial> found = item.getLancamentosCtbGerencial().stream()
                .filter(l -> Objects.equals(itemRequisicao.getPlanoContaGerencial(), l.getPlanoContaGerencial())
                        && Objects.equals(itemRequisicao.getCentroCusto(), l.getCentroCusto())).findFirst();

        // In summary mode a match accumulates the value and keeps the company and date of the item
        // that created it; in analytical mode every item gets its own entry even when a match
        // exists.
        if (found.isPresent() && !gerarLancAnalitico) {
            found.get().setValor(found.get().getValor() + valorCusto);
        } else {
            LancamentoCtbGerencial lancCtbGerencial = new LancamentoCtbGerencial();
            lancCtbGerencial.setDebCred((short) 0);
            lancCtbGerencial.setProvRealizado((short) 1);
            lancCtbGerencial.setValor(valorCusto);
            lancCtbGerencial.setTipoLancamento((short) 2);
            lancCtbGerencial.setCentroCusto(itemRequisicao.getCentroCusto());
            lancCtbGerencial.setDataCadastro(data);
            lancCtbGerencial.setDataPrevista(data);
            // Analytical entries name the requisition and product in the history; summary ones use
            // a fixed text.
            if (gerarLancAnalitico) {
                lancCtbGerencial.setHistorico("Lançamento gerado pela requisição " + itemRequisicao.getRequisicao().getIdentificador() + " Prod.:" + itemRequisicao.getProduto());
            } else {
                lancCtbGerencial.setHistorico("Lançamento gerado por requisicoes nesta data.");
            }
            lancCtbGerencial.setCentroCusto(itemRequisicao.getCentroCusto());
            lancCtbGerencial.setPlanoContaGerencial(itemRequisicao.getPlanoContaGerencial());
            lancCtbGerencial.setEmpresa(empresa);
            item.getLancamentosCtbGerencial().add(lancCtbGerencial);
        }
    }
}
