/*
 * Builds the cost-of-goods lote for one integration date. It reuses the integration's lote and
 * sets it back, so posting again replaces that lote's entries.
 */
package selverio.service.impl.lancamento;

import com.google.common.base.Objects;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.IntegCustoProdVendidoData;
import com.touchcomp.basementor.model.vo.IntegCustoProdVendidoItem;
import com.touchcomp.basementor.model.vo.Lancamento;
import com.touchcomp.basementor.model.vo.LoteContabil;

import java.util.Optional;

import selverio.exceptions.ExceptionService;
import selverio.tools.DateUtil;

/**
 * Posts the cost of the products sold on the integration date (average price times quantity) to
 * each item's accounts, in the integration's own lote. Items on the same accounts are summed unless
 * gerarLancAnaliticos is 1.
 */
class UtilLancamentoCustoProdVendido {

    public void contabilizarCustoProdVendido(IntegCustoProdVendidoData vo, Empresa emp, Short gerarLancAnaliticos) throws ExceptionService {
        LoteContabil lote = AuxLoteContabil.novoLote(vo.getLoteContabil(), emp, vo.getDataIntegracao());
        // Set back on the integration, so a newly created lote stays with it.
        vo.setLoteContabil(lote);
        for (IntegCustoProdVendidoItem item : vo.getIntegCustoProdVendItem()) {
            // Only both accounts missing stops the run; a single missing side is posted as null.
            if (item.getPlanoContaDeb() == null && item.getPlanoContaCred() == null) {
                throw new ExceptionService("Informe as contas contábeis do custo do produto vendido " + item.getProduto().getIdentificador() + " - " + item.getProduto().getNome());
            }
            // For example, an average price of 2.5 and a quantity of 4 give 10.
            Double valor = item.getPrecoMedio() * item.getQuantidade();
            // Objects.equal counts two nulls as equal, so items missing the same account still
            // match.
            Optional<Lancamento> found = lote.getLancamentos().stream()
                    .filter(l -> Objects.equal(l.getPlanoContaDeb(), item.getPlanoContaDeb()) && Objects.equal(l.getPlanoContaCred(), item.getPlanoContaCred()))
                    .findFirst();
            // Items of 10 and 6 on the same accounts give one entry of 16, whose historico names
            // only the first product. With gerarLancAnaliticos 1 they give two entries.
            if (found.isPresent() && !Objects.equal(gerarLancAnaliticos, (short) 1)) {
                found.get().setValor(found.get().getValor() + valor);
            } else {
                AuxLoteContabil.addLancamento(lote, item.getPlanoContaDeb(), item.getPlanoContaCred(), valor,
                        "Custo do produto vendido " + item.getProduto().getIdentificador() + " - " + item.getProduto().getNome() + " em " + DateUtil.dateToStr(vo.getDataIntegracao()));
            }
        }
    }
}
