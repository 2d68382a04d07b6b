/*
 * Builds one title for a trade-order return's credit to the order's client, with tipoPessoa 8 and
 * the pagRec the caller chooses, issued and due at the moment of the call. The title is marked
 * anticipated and linked to the return, and it gets one management entry over its value. Nothing
 * is persisted here.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.DevolucaoPedComercio;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.Date;

import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.utilities.impl.lancamentogerencial.UtilityLancamentosGerenciais;

/**
 * The credit of a trade-order return as an anticipated title due today, on the return's account.
 */
class AuxTitulosDevolucaoPedComercio {

    Titulo criarTituloCreditoAntecipadoDevolucaoPedComercio(DevolucaoPedComercio vo, OpcoesFinanceiras op, EmpresaContabilidade empresaContabilidade, Short pagRec) throws ExceptionGeracaoTitulos {
        // pagRec 1 selects getPlanoDevGerenRecebimento and any other value selects
        // getPlanoDevGerenPagamento. The method fails when the selected account is missing, even
        // if the other one is set.
        PlanoContaGerencial pcg = pagRec == 1 ? empresaContabilidade.getPlanoDevGerenRecebimento() : empresaContabilidade.getPlanoDevGerenPagamento();
        if (pcg == null) {
            throw new ExceptionGeracaoTitulos("Primeiro, cadastre o Plano de Contas Gerencial para Devolução de Recebimento e Pagamento em Empresa Contabilidade!");
        }
        Pessoa pessoa = vo.getPedidoComercio().getCliente();
        Titulo t = new AuxTitulos().novoTitulo(pessoa, vo.getPlanoConta(), vo.getValorCredito(), (short) 8, pagRec, new Date(), new Date(),
                "Crédito da devolução do pedido comércio " + vo.getPedidoComercio().getIdentificador() + " para a pessoa: " + pessoa.getNome(), vo.getEmpresa(), op);
        t.setAntecipado((short) 1);
        t.setDevolucaoPedComercio(vo);
        // The entry is added to the title's existing management-entry collection, over the title's
        // value and dated on its due date.
        t.getLancCtbGerencial().add(new UtilityLancamentosGerenciais().criarLancamentoGerencialDevolucaoPedComercio(t.getValor(), pcg, null, vo, vo.getEmpresa(), t.getDataVencimento(), pessoa));
        return t;
    }
}
