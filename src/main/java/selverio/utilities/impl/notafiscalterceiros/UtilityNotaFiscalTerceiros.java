/*
 * Groups a third-party note's items into fiscal book entries by CFOP. The first item of each CFOP
 * opens a book, reusing one from livros when it already has that CFOP. That book's totals are
 * reset and its note, company, entry date and state are set. Each item then adds its total, IPI
 * and ICMS ST, rounded to two decimals after every sum.
 */
package selverio.utilities.impl.notafiscalterceiros;

import com.touchcomp.basementor.model.vo.Cidade;
import com.touchcomp.basementor.model.vo.ItemNotaLivroFiscal;
import com.touchcomp.basementor.model.vo.ItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.LivroFiscal;
import com.touchcomp.basementor.model.vo.ModeloDocFiscal;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;
import com.touchcomp.basementor.model.vo.SituacaoDocumento;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;
import com.touchcomp.basementorexceptions.exceptions.impl.avaliadorexpressoes.ExceptionAvaliadorExpressoes;

import contatocore.util.ContatoFormatUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import selverio.utilities.CoreUtility;

public class UtilityNotaFiscalTerceiros extends CoreUtility {

    /**
     * One entry book per CFOP of the items' fiscal entries, with their totals, IPI and ICMS ST
     * summed, in the state of the service; a book of livros with that CFOP is reused.
     */
    public List<LivroFiscal> getLivrosFiscaisResumo(List<ItemNotaTerceiros> itens, List<LivroFiscal> livros, ModeloDocFiscal modeloDocFiscal,
            SituacaoDocumento situacaoDocumento, UnidadeFederativa ufPrestacao, Cidade cidadePrestacao) throws ExceptionAvaliadorExpressoes {
        // LinkedHashMap keeps the books in the order in which each CFOP first appears among the
        // items.
        Map<Object, LivroFiscal> resumo = new LinkedHashMap<>();
        for (ItemNotaTerceiros i : itens) {
            ItemNotaLivroFiscal it = i.getItemNotaLivroFiscal();
            LivroFiscal l = resumo.get(it.getCfop());
            if (l == null) {
                NotaFiscalTerceiros nota = i.getNotaFiscalTerceiros();
                // A reused book is changed in place, and its earlier totals are zeroed just below,
                // so calling this again recomputes the sums instead of adding to them.
                l = livros.stream().filter(x -> Objects.equals(x.getCfop(), it.getCfop())).findFirst().orElse(new LivroFiscal());
                l.setCfop(it.getCfop());
                l.setNotaFiscalTerceiros(nota);
                l.setEmpresa(nota.getEmpresa());
                l.setDataLivro(nota.getDataEntrada());
                l.setUf(ufPrestacao);
                l.setEntradaSaidaNaturezaOp((short) 0);
                l.setValorTotal(0.0);
                l.setVrIpiIndustria(0.0);
                l.setValorIcmsSt(0.0);
                resumo.put(it.getCfop(), l);
            }
            // For example, items of 100.10 and 49.90 on the same CFOP leave a total of 150.00, and
            // a null item value counts as zero.
            l.setValorTotal(ContatoFormatUtil.arrredondarNumero(l.getValorTotal() + nz(it.getValorTotal()), 2));
            l.setVrIpiIndustria(ContatoFormatUtil.arrredondarNumero(l.getVrIpiIndustria() + nz(it.getVrIpiIndustria()), 2));
            l.setValorIcmsSt(ContatoFormatUtil.arrredondarNumero(l.getValorIcmsSt() + nz(it.getVrIcmsSt()), 2));
        }
        return new ArrayList<>(resumo.values());
    }

    /**
     * Treats a missing amount as zero so one empty tax field does not break the sum.
     */
    private static double nz(Double d) {
        return d != null ? d : 0.0;
    }
}
