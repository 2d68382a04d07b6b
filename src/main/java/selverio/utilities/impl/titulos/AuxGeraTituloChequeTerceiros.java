/*
 * When a third-party cheque is returned, builds a new title from the cheque title's person,
 * account, value and person type, issued and due on the compensation date. The title gets a single
 * realized management entry for its full value, under the given account and company, and is stored
 * on the compensation as its return title.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.CompensacaoChequeTerceiros;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;
import com.touchcomp.basementor.model.vo.Titulo;

/**
 * A returned cheque gives back a receivable from the cheque's person for the cheque's value.
 */
class AuxGeraTituloChequeTerceiros {

    void criarTituloDevolucaoCheque(CompensacaoChequeTerceiros vo, PlanoContaGerencial pcGer, Empresa emp, OpcoesFinanceiras op) {
        Titulo cheque = vo.getTitulo();
        Titulo t = new AuxTitulos().novoTitulo(cheque.getPessoa(), cheque.getPlanoConta(), cheque.getValor(), cheque.getTipoPessoa(), (short) 1,
                vo.getDataCompensacao(), vo.getDataCompensacao(), "Cheque devolvido: título " + cheque.getIdentificador(), emp, op);
        t.setCompensacaoChequeTerceiros(vo);
        LancamentoCtbGerencial l = new LancamentoCtbGerencial();
        l.setPlanoContaGerencial(pcGer);
        // The entry carries the whole title value, not a share of it.
        l.setValor(t.getValor());
        l.setDebCred((short) 1);
        l.setProvRealizado((short) 1);
        l.setTipoLancamento((short) 0);
        l.setEmpresa(emp);
        // History and dates come from the new title, so the entry uses its description and the
        // compensation date.
        l.setHistorico(t.getObservacao());
        l.setDataCadastro(t.getDataEmissao());
        l.setDataPrevista(t.getDataVencimento());
        t.getLancCtbGerencial().add(l);
        vo.setTituloDevolucao(t);
    }
}
