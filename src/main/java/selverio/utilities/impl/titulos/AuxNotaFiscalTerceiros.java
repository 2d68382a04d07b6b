/*
 * Runs the same sequence once per payment form of a supplier invoice. It splits the form's value
 * into titles with tipoPessoa 4 and pagRec 0, dated from the entry date, and replaces the form's
 * stored titles. It then computes withheld-tax titles when accounting settings exist and books
 * management entries from the invoice items. validarValoresTitulos checks each form that has
 * titles against that form's own value.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.Fornecedor;
import com.touchcomp.basementor.model.vo.InfPagamentoNfTerceiros;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.exceptions.ExceptionValidation;
import selverio.utilities.impl.lancamentogerencial.UtilityLancamentosGerenciais;

/**
 * Payable titles of a third-party invoice per payment form, their management entries by the items'
 * accounts, then the titles of the taxes withheld on it.
 */
class AuxNotaFiscalTerceiros {

    void criarTitulos(NotaFiscalTerceiros vo, OpcoesFinanceiras op, EmpresaContabilidade cont) throws ExceptionGeracaoTitulos {
        Fornecedor f = vo.getUnidadeFatFornecedor().getFornecedor();
        for (InfPagamentoNfTerceiros inf : vo.getInfPagamentoNfTerceiros()) {
            List<Titulo> titulos = new AuxTitulos().getTitulos(inf.getCondicoesPagamento(), inf.getParcelas(), f.getPessoa(), inf.getValor(), f.getPlanoConta(),
                    (short) 4, (short) 0, vo.getDataEntrada(), "Nota de Terceiros " + vo.getSerie() + " - " + vo.getNumeroNota() + ": " + f.getPessoa().getNome(), vo.getEmpresa(), op);
            for (Titulo t : titulos) {
                t.setInfPagamentoNfTerceiros(inf);
            }
            // Replacing in place keeps reruns from duplicating titles. The form passed to the
            // withheld-tax step already holds the new titles.
            inf.getTitulos().clear();
            inf.getTitulos().addAll(titulos);
            // Without the company's accounting settings, no withheld-tax titles are computed and
            // the rest of generation goes on.
            if (cont != null) {
                new AuxTitulosRetidos().calcularTitulosRetidos(inf, vo, inf.getValor(), op, cont);
            }
            new UtilityLancamentosGerenciais().criarLancamentosCTBGerencial(vo.getItemNotaTerceiros(), titulos, vo.getEmpresa());
        }
    }

    void validarValoresTitulos(NotaFiscalTerceiros nf) throws ExceptionValidation {
        for (InfPagamentoNfTerceiros inf : nf.getInfPagamentoNfTerceiros()) {
            if (!inf.getTitulos().isEmpty()) {
                AuxTitulos.validarValores("Nota de Terceiros", inf.getValor(), inf.getTitulos());
            }
        }
    }
}
