/*
 * Turns the production notices attached to an integration item into managerial accounting entries,
 * appending them to the item's own entry list. For each notice item, the cost is the first grid's
 * unit value times the item's total quantity. When analytic mode is off, an item that shares a
 * managerial account and cost center with an existing entry adds its cost into that entry.
 * Otherwise each notice item gets its own new entry. The method changes itemInteg in place and
 * returns nothing.
 */
package selverio.service.impl.lancamentoctbgerencial;

import com.touchcomp.basementor.model.vo.ComunicadoProducao;
import com.touchcomp.basementor.model.vo.GradeItemComunicadoProducao;
import com.touchcomp.basementor.model.vo.IntegracaoComProducaoItem;
import com.touchcomp.basementor.model.vo.ItemComunicadoProducao;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;

import java.util.Objects;
import java.util.Optional;

public class AuxLancamentoGerencialComunicadoProducao {

    public void gerarLancamentosGerenciais(IntegracaoComProducaoItem itemInteg, Boolean gerarLancAnalitico) {

        for (ComunicadoProducao vo : itemInteg.getComunicadosProducao()) {
            for (ItemComunicadoProducao item : vo.getItemComunicadoProducao()) {
                // Only the first grid is read below, so an item with no grid aborts the whole run
                // with the notice identifier; entries added for earlier items stay in the list.
                if (item.getGradeItemComunicadoProducao().isEmpty()) {
                    throw new RuntimeException("Comunicado de producao possui item que não possui grades: " + vo.getIdentificador());
                }
                GradeItemComunicadoProducao g = item.getGradeItemComunicadoProducao().get(0);
                if (g.getValorUnitario() == null) {
                    throw new RuntimeException("Comunicado de producao possui item que não possui valor de custo: " + vo.getIdentificador());
                }

                // For example, unit value 2.5 and total quantity 4 give a cost of 10.0.
                Double valorCusto = g.getValorUnitario() * item.getQuantidadeTotal();

                // The search runs over the same list that new entries are appended to, so an entry
                // created for an earlier item can be matched by a later one in the same call;
                // Objects.equals also treats two null accounts or cost centers as equal.
                Optional<LancamentoCtbGerencial> found =
                        itemInteg.getLancamentosCtbGerencial()
                                .stream()
                                .filter(l ->
                                        Objects.equals(item.getPlanoContaGerencial(), l.getPlanoContaGerencial())
                                                && Objects.equals(item.getCentroCusto(), l.getCentroCusto()))
                                .findFirst();

                // gerarLancAnalitico is unboxed whenever a match exists, so it must be non-null
                // then; for example, an existing 10.0 plus a cost of 5.0 becomes 15.0.
                if (found.isPresent() && !gerarLancAnalitico) {
                    found.get().setValor(found.get().getValor() + valorCusto);
                } else {
                    LancamentoCtbGerencial lancCtbGerencial = new LancamentoCtbGerencial();
                    lancCtbGerencial.setDebCred((short) 1);
                    lancCtbGerencial.setProvRealizado((short) 1);
                    lancCtbGerencial.setValor(valorCusto);
                    lancCtbGerencial.setTipoLancamento((short) 2);

                    lancCtbGerencial.setCentroCusto(item.getCentroCusto());
                    lancCtbGerencial.setDataCadastro(vo.getDataEntradaSaida());
                    lancCtbGerencial.setDataPrevista(vo.getDataEntradaSaida());

                    // The history text includes the cost center code only when a cost center is
                    // set; both branches read the notice identifier through the item rather than
                    // through vo.
                    if (item.getCentroCusto() != null) {
                        lancCtbGerencial.setHistorico(
                                "Lanc. comunicado produção, CC: "
                                        + item.getCentroCusto().getCodigo()
                                        + " Com.: " + item.getComunicadoProducao().getIdentificador()
                                        + " Prod.: " + item.getProduto()
                        );
                        lancCtbGerencial.setCentroCusto(item.getCentroCusto());
                    } else {
                        lancCtbGerencial.setHistorico(
                                "Lanc. comunicado produção, "
                                        + " Com.: " + item.getComunicadoProducao().getIdentificador()
                                        + " Prod.: " + item.getProduto()
                        );
                    }
                    lancCtbGerencial.setPlanoContaGerencial(item.getPlanoContaGerencial());
                    lancCtbGerencial.setEmpresa(vo.getEmpresa());
                    itemInteg.getLancamentosCtbGerencial().add(lancCtbGerencial);
                }
            }
        }
    }
}
