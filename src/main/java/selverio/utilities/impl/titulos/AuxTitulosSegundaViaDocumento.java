/*
 * Creates the titles charged for printing a second copy of a document tied to an inspection
 * service order. criarTitulos takes the person and client account from the order's tomador and
 * delegates the installment split to AuxTitulos, choosing the mutante or non-mutante path by the
 * payment condition. It then links each title back to the second-copy record and has the
 * managerial utility create entries for them.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.SegundaViaDocumento;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.utilities.CoreUtilityFactory;

class AuxTitulosSegundaViaDocumento {

    @SuppressWarnings("unchecked")
    public List criarTitulos(SegundaViaDocumento vo, OpcoesFinanceiras op) throws ExceptionGeracaoTitulos {
        List<Titulo> titulos = new ArrayList<Titulo>();
        Pessoa pessoa = vo.getOrdemServicoInspecao().getTomadorPrestadorRps().getPessoa();
        Short tipoPessoa = 1;
        Double valorTotalContrato = vo.getValor();
        String observacao = "Titulo referente a impressão de segunda via de documento, referente a OS de Inspeção nr: " + vo.getOrdemServicoInspecao().getNumeroOS().toString();
        // condMutante equal to 1 selects the mutante path, which also receives vo.getParcelas();
        // null or any other value takes the non-mutante path.
        if (vo.getCondicoesPagamento().getCondMutante() != null
                && vo.getCondicoesPagamento().getCondMutante() == 1) {
            titulos = new AuxTitulos().getTitulosMutanteInternal(vo.getCondicoesPagamento(),
                    pessoa, valorTotalContrato,
                    vo.getOrdemServicoInspecao().getTomadorPrestadorRps().getPlanoContaCliente(), null, vo.getParcelas(),
                    tipoPessoa, (short) 1, (short) 1, vo.getDataCadastro(), observacao, vo.getDataCadastro(), vo.getDataCadastro(), new Date(), vo.getDataCadastro(), vo.getEmpresa(), op);
        } else {
            titulos = new AuxTitulos().getTitulosNaoMutanteInternal(vo.getCondicoesPagamento(),
                    pessoa, valorTotalContrato, vo.getOrdemServicoInspecao().getTomadorPrestadorRps().getPlanoContaCliente(), null,
                    tipoPessoa, (short) 1, (short) 1, vo.getDataCadastro(), observacao, vo.getDataCadastro(), vo.getDataCadastro(), new Date(), vo.getDataCadastro(), vo.getEmpresa(), op);
        }
        for (Titulo t : titulos) {
            t.setSegundaViaDocumento(vo);
        }
        // Runs after the back-links are set, on the full list of titles.
        CoreUtilityFactory.getUtilityLancamentosGerenciais().criarLancamentosCTBGerencial(vo, titulos);
        return titulos;
    }
}
