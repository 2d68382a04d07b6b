/*
 * Builds cost-centre entries on an integration item from its linked requisitions, one per grade
 * line. The outer method keeps only items whose stock centre has tipoEstProprioTerceiros 1; the
 * inner one applies the integration's species, subspecies and nature filters, then values each
 * grade line's quantity at average cost and either adds value and quantity to an existing entry
 * with the same cost centre and grade colour or appends a new one.
 */
package selverio.service.impl.requisicao;

import com.touchcomp.basementor.model.vo.CentroEstoque;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.GradeItemRequisicao;
import com.touchcomp.basementor.model.vo.IntegracaoRequisicaoItem;
import com.touchcomp.basementor.model.vo.ItemRequisicao;
import com.touchcomp.basementor.model.vo.LancamentoCentroCusto;
import com.touchcomp.basementor.model.vo.Requisicao;

import java.util.Date;
import java.util.Objects;
import java.util.Optional;

import selverio.exceptions.ExceptionService;

class UtilGerarLancamentosCentroCusto {

    public void gerarLancamentosCentroCustoPorIntegracaoRequisicao(IntegracaoRequisicaoItem item, Boolean gerarLancAnalitico) throws ExceptionService {
        for (Requisicao vo : item.getRequisicoes()) {
            for (ItemRequisicao i : vo.getItensRequisicao()) {
                CentroEstoque centroEstoque = i.getCentroEstoque();
                if (centroEstoque.getTipoEstProprioTerceiros().equals((short) 1)) {
                    gerarLancamentosCentroCustoPorIntegracaoRequisicao(item, i, vo.getEmpresa(), vo.getDataRequisicao(), gerarLancAnalitico);
                }
            }
        }
    }

    public void gerarLancamentosCentroCustoPorIntegracaoRequisicao(IntegracaoRequisicaoItem item, ItemRequisicao itemRequisicao, Empresa empresa, Date dataRequisicao, Boolean gerarLancAnalitico) throws ExceptionService {
        // As in the management-ledger helper, an empty filter list accepts every item.
        if (((item.getIntegracaoRequisicao().getEspecies().size() > 0 && !item.getIntegracaoRequisicao().getEspecies().contains(itemRequisicao.getProduto().getEspecie()))
                || (item.getIntegracaoRequisicao().getSubespecies().size() > 0 && !item.getIntegracaoRequisicao().getSubespecies().contains(itemRequisicao.getProduto().getSubEspecie()))
                || (item.getIntegracaoRequisicao().getNaturezasRequisicao().size() > 0 && !item.getIntegracaoRequisicao().getNaturezasRequisicao().contains(itemRequisicao.getNaturezaRequisicao())))) return;

        Double valorCusto = itemRequisicao.getValorPrecoMedioCont();
        double sum = 0.0;
        double qtd = 0.0;

        for (Object ob : itemRequisicao.getGradeItemRequisicao()) {
            GradeItemRequisicao g = (GradeItemRequisicao) ob;
            // Example: average cost 3 and grade lines of 2 and 5 give entries worth 6 and 15.
            double aux = valorCusto * g.getQuantidade();
            qtd = qtd + g.getQuantidade();
            sum = sum + aux;
            // The match key is cost centre plus grade colour via Objects.equals, searched across
            // entries added by earlier items and requisitions too.
            Optional<LancamentoCentroCusto> found = item.getLancamentosCentroCusto().stream()
                    .filter(l -> Objects.equals(itemRequisicao.getCentroCusto(), l.getCentroCusto())
                            && Objects.equals(g.getGradeCor(), l.getGradeCor())).findFirst();
            // Summary mode merges value and quantity into the match; analytical mode always
            // appends.
            if (found.isPresent() && !gerarLancAnalitico) {
                found.get().setValor(found.get().getValor() + aux);
                found.get().setQuantidade(found.get().getQuantidade() + g.getQuantidade());
            } else {
                LancamentoCentroCusto lanc = new LancamentoCentroCusto();
                lanc.setCentroCusto(itemRequisicao.getCentroCusto());
                lanc.setDataLancamento(dataRequisicao);
                lanc.setGradeCor(g.getGradeCor());
                lanc.setQuantidade(g.getQuantidade());
                lanc.setValor(aux);
                lanc.setEntSaida((short) 1);
                lanc.setProvisao((short) 1);
                // The entry date is the requisition date, while the registration date is the
                // current time.
                lanc.setDataCadastro(new Date());
                lanc.setEmpresa(empresa);
                item.getLancamentosCentroCusto().add(lanc);
            }
        }
    }
}
