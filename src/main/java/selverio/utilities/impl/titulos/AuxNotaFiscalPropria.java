/*
 * Runs the same sequence once per payment form of an own invoice. It splits the form's value into
 * titles, replaces the form's stored titles with them, spreads the items' management entries over
 * them and attaches the client's billing representative. validarValoresTitulos compares each form
 * that has titles with that form's own value, not with the invoice total.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.InfPagamentoNfPropria;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Representante;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementor.model.vo.TituloRepresentante;

import java.util.ArrayList;
import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.exceptions.ExceptionService;
import selverio.exceptions.ExceptionValidation;
import selverio.utilities.impl.lancamentogerencial.UtilityLancamentosGerenciais;

/**
 * Receivable titles of an own invoice per payment form, with the management entries of its items
 * and the client's representative.
 */
class AuxNotaFiscalPropria {

    void criarTitulos(NotaFiscalPropria vo, OpcoesFinanceiras op, EmpresaFinanceiro empresaFinanceiro, EmpresaContabilidade empresaContabilidade) throws ExceptionGeracaoTitulos {
        Cliente c = vo.getUnidadeFatCliente().getCliente();
        for (InfPagamentoNfPropria inf : vo.getInfPagamentoNfPropria()) {
            // Titles are dated from the entry/exit date when present, falling back to the issue
            // date. Both tipoPessoa and pagRec are 1 here.
            List<Titulo> titulos = new AuxTitulos().getTitulos(inf.getCondicoesPagamento(), inf.getParcelas(), c.getPessoa(), inf.getValor(), c.getPlanoConta(),
                    (short) 1, (short) 1, vo.getDataEntradaSaida() != null ? vo.getDataEntradaSaida() : vo.getDataEmissaoNota(),
                    "Nota Fiscal Própria " + vo.getSerie() + " - " + vo.getNumeroNota() + ": " + c.getPessoa().getNome(), vo.getEmpresa(), op);
            for (Titulo t : titulos) {
                t.setInfPagamentoNfPropria(inf);
            }
            // The form's own collection is emptied and refilled in place, so a second run replaces
            // the earlier titles instead of appending to them.
            inf.getTitulos().clear();
            inf.getTitulos().addAll(titulos);
            // Entries are built over this form's titles only, passing the four NaoDest accounts
            // read from empresaFinanceiro, so empresaFinanceiro must not be null.
            new UtilityLancamentosGerenciais().criarLancamentosCTBGerencialNotaPropria(vo.getItensNotaPropria(), titulos, vo.getEmpresa(),
                    empresaFinanceiro.getPlanoGerDescNaoDest(), empresaFinanceiro.getPlanoGerFreteNaoDest(), empresaFinanceiro.getPlanoGerSeguroNaoDest(), empresaFinanceiro.getPlanoGerDespNaoDest(), null);
            try {
                verificarSetarRepTitulos(vo, titulos);
            } catch (ExceptionService e) {
                throw new ExceptionGeracaoTitulos(e.getMessage());
            }
        }
    }

    /**
     * Each title gets the client's representative, with its commission over the title's value.
     */
    void verificarSetarRepTitulos(NotaFiscalPropria vo, List titulos) throws ExceptionService {
        // A client without billing data, or billing data without a representative, leaves the
        // titles without representatives rather than failing.
        Representante rep = vo.getUnidadeFatCliente().getCliente().getFaturamento() != null ? vo.getUnidadeFatCliente().getCliente().getFaturamento().getRepresentante() : null;
        if (rep == null) {
            return;
        }
        // The check runs before the loop, so either every title gets the representative or none
        // does.
        if (rep.getPercComissao() == null) {
            throw new ExceptionService("Informe o percentual de comissão do representante " + rep.getIdentificador() + ".");
        }
        for (Object o : titulos) {
            Titulo t = (Titulo) o;
            // A fresh list per title replaces any representatives the title had. The commission
            // base is the full title value, e.g. 250.00 for a 250.00 installment.
            List<TituloRepresentante> reps = new ArrayList<>();
            TituloRepresentante tr = new TituloRepresentante();
            tr.setRepresentante(rep);
            tr.setTitulo(t);
            tr.setPercComissao(rep.getPercComissao());
            tr.setVrBCComissao(t.getValor());
            reps.add(tr);
            t.setRepresentantes(reps);
        }
    }

    void validarValoresTitulos(NotaFiscalPropria nf) throws ExceptionValidation {
        for (InfPagamentoNfPropria inf : nf.getInfPagamentoNfPropria()) {
            // Forms with no titles are skipped, so a form whose titles were never generated passes
            // the check.
            if (!inf.getTitulos().isEmpty()) {
                AuxTitulos.validarValores("Nota Fiscal Própria", inf.getValor(), inf.getTitulos());
            }
        }
    }
}
