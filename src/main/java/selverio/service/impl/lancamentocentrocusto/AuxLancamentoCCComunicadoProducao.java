/*
 * For every grade line of every item of every ComunicadoProducao in the integration item, computes
 * unit value times quantity and either merges it into the item's LancamentoCentroCusto entry that
 * has the same cost centre and GradeCor, or appends a new entry.
 */
package selverio.service.impl.lancamentocentrocusto;

import com.touchcomp.basementor.model.vo.ComunicadoProducao;
import com.touchcomp.basementor.model.vo.GradeItemComunicadoProducao;
import com.touchcomp.basementor.model.vo.IntegracaoComProducaoItem;
import com.touchcomp.basementor.model.vo.ItemComunicadoProducao;
import com.touchcomp.basementor.model.vo.LancamentoCentroCusto;

import java.util.Date;
import java.util.Objects;
import java.util.Optional;

import selverio.exceptions.ExceptionService;

/**
 *
 * Cria os lançamentos de centro de custo a partir de ComunicadoProducao.
 *
 */
public class AuxLancamentoCCComunicadoProducao {

    /**
     * Entries already in the list before the call take part in the match, because the list is only
     * appended to. gerarLancAnalitico is unboxed once a match exists, so it must be non-null then.
     */
    public void gerarLancamentosCentroCusto(IntegracaoComProducaoItem itemInteg, Boolean gerarLancAnalitico) throws ExceptionService {

        for (ComunicadoProducao vo : itemInteg.getComunicadosProducao()) {
            for (ItemComunicadoProducao item : vo.getItemComunicadoProducao()) {

                for (GradeItemComunicadoProducao g : item.getGradeItemComunicadoProducao()) {
                    // Example: 3 units at 4.0 give 12.0; a later grade of 2 units at 4.0 with the
                    // same cost centre and GradeCor raises that entry to 20.0 and quantity 5.
                    Double valorCusto = g.getValorUnitario() * g.getQuantidade();

                    //verifica se ja existe lancamento para o centro de custo e grade, se sim, 
                    //agrupa os valores.
                    Optional<LancamentoCentroCusto> found = itemInteg.getLancamentosCentroCusto().stream()
                            .filter(l -> Objects.equals(item.getCentroCusto(), l.getCentroCusto()) &&
                                    Objects.equals(g.getGradeCor(), l.getGradeCor())).findFirst();

                    // The key ignores date and company, so grades merged from different reports
                    // keep the date and company of the report that created the entry.
                    if (found.isPresent() && !gerarLancAnalitico) {
                        found.get().setValor(found.get().getValor() + valorCusto);
                        found.get().setQuantidade(found.get().getQuantidade() + g.getQuantidade());
                    } else {

                        LancamentoCentroCusto lanc = new LancamentoCentroCusto();

                        lanc.setCentroCusto(item.getCentroCusto());
                        lanc.setEmpresa(vo.getEmpresa());
                        lanc.setDataCadastro(new Date());
                        lanc.setDataLancamento(vo.getDataEntradaSaida());
                        lanc.setGradeCor(g.getGradeCor());
                        lanc.setQuantidade(g.getQuantidade());
                        lanc.setValor(valorCusto);
                        lanc.setEntSaida((short) 1); //dado padrão
                        lanc.setProvisao((short) 1);

                        itemInteg.getLancamentosCentroCusto().add(lanc);
                    }
                }

            }
        }

    }
}
