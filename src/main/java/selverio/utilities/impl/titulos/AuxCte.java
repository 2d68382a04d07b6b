/*
 * Builds the receivable titles for a CTe. The payer is the tomador's client, the value is the
 * service's prestação value, and installments follow that client's billing payment condition
 * through AuxTitulos. Each title is then linked to the CTe and given ledger entries and, when the
 * CTe has one, a representative row. validarValoresTitulos separately checks that the titles
 * already on a CTe add up to its prestação value within 0.20.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.Cte;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.Representante;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementor.model.vo.TituloRepresentante;

import contatocore.util.ContatoFormatUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.exceptions.ExceptionValidation;
import selverio.utilities.CoreUtilityFactory;

public class AuxCte {

    public List criarTitulos(Cte vo, OpcoesFinanceiras opcoes, EmpresaFinanceiro empresaFinanceiro, EmpresaContabilidade empresaContabilidade) throws ExceptionGeracaoTitulos {
        List<Titulo> titulos = new ArrayList<Titulo>();
        // ####### Parametros Padrões ###########
        Pessoa pessoa = vo.getClienteTomador().getCliente().getPessoa();
        // Unlike the rental contracts there is no tomador fallback, so the tomador must point to a
        // client.
        PlanoConta pc = vo.getClienteTomador().getCliente().getPlanoConta();
        short tipoPessoa = (short) 1;
        short tipoTitulo = (short) 1;
        double valorTotalNota = vo.getCteVlrImpostos().getVrPrestacao();
        String obs = "CTe: " + pessoa.getNome();

        // ###############################################################
        CondicoesPagamento cond = vo.getClienteTomador().getCliente().getFaturamento().getCondicaoPagamento();
        // A mutant condition takes its installments from the condition's own parcelasMutante, not
        // from the document.
        if (cond.getCondMutante() != null && cond.getCondMutante() == 1) {
            titulos = new AuxTitulos().getTitulosMutanteInternal(vo.getClienteTomador().getCliente().getFaturamento().getCondicaoPagamento(),
                    pessoa,
                    valorTotalNota,
                    pc,
                    0.0,
                    cond.getParcelasMutante(),
                    tipoPessoa,
                    tipoTitulo,
                    (short) 1,
                    vo.getDataEmissao(),
                    obs,
                    vo.getDataEmissao(),
                    vo.getDataEmissao(),
                    vo.getDataCadastro(),
                    vo.getDataEmissao(),
                    vo.getEmpresa(),
                    opcoes);
        } else {
            titulos = new AuxTitulos().getTitulosNaoMutanteInternal(cond,
                    pessoa,
                    valorTotalNota,
                    pc,
                    0.0,
                    tipoPessoa,
                    tipoTitulo,
                    (short) 1,
                    vo.getDataEmissao(),
                    obs,
                    vo.getDataEmissao(),
                    vo.getDataEmissao(),
                    vo.getDataCadastro(),
                    vo.getDataEmissao(),
                    vo.getEmpresa(),
                    opcoes);
        }
        // Set dos Lançamentos do Titulo
        for (Titulo t : titulos) {
            // The commission base is each title's own value, and the percentage comes from the
            // representative.
            if (vo.getRepresentante() != null) {
                t.setRepresentantes(getTituloRepresentante(vo.getRepresentante(), t, vo.getRepresentante().getPercComissao(), t.getValor()));
            }
            t.setCte(vo);
            // Replaces the title's ledger list with the entries the ledger utility derives from
            // this CTe and title.
            t.setLancCtbGerencial(CoreUtilityFactory.getUtilityLancamentosGerenciais().gerarLancamentoCtbGerencial(vo, t));
        }
        return titulos;
    }

    /**
     * Always returns a list with one row. The percentage and the base are set only when they are
     * non-null and positive; otherwise they are left unset.
     */
    private static List<TituloRepresentante> getTituloRepresentante(Representante representante, Titulo titulo,
            Double percentual, Double vrBaseCalculoPercentual) {
        List<TituloRepresentante> lista = new ArrayList();
        TituloRepresentante t = new TituloRepresentante();
        t.setRepresentante(representante);
        t.setTitulo(titulo);
        if ((percentual != null) && (percentual > 0.0)) {
            t.setPercComissao(percentual);
        }
        if ((vrBaseCalculoPercentual != null) && (vrBaseCalculoPercentual > 0.0)) {
            t.setVrBCComissao(vrBaseCalculoPercentual);
        }
        lista.add(t);
        return lista;
    }

    /**
     * Returns without checking when the CTe has no titles, so an empty title list always passes.
     */
    void validarValoresTitulos(Cte ct) throws ExceptionValidation {
        Double valorTotalNota = ct.getCteVlrImpostos().getVrPrestacao();
        Double valorTitulos = 0.0;
        if ((ct.getTitulos() != null) && (!ct.getTitulos().isEmpty())) {
            for (Object o : ct.getTitulos()) {
                Titulo t = (Titulo) o;
                valorTitulos = valorTitulos + t.getValor();
            }
            // Both sides are rounded to 2 places with HALF_DOWN before being compared, so
            // floating-point residue in the summed values does not count toward the difference.
            BigDecimal bd = new BigDecimal(valorTitulos);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_DOWN);
            valorTitulos = bd.doubleValue();

            bd = new BigDecimal(valorTotalNota);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_DOWN);
            valorTotalNota = bd.doubleValue();

            Double diferenca = valorTitulos - valorTotalNota;
            diferenca = ContatoFormatUtil.arrredondarNumero(diferenca, 2);
            // The allowed gap is 0.20 either way: titles totalling 100.15 against 100.00 pass,
            // 100.25 throws, and exactly 0.20 passes.
            if ((diferenca > 0.20D) || (diferenca < -0.20D)) {
                throw new ExceptionValidation("Existe uma diferença entre o valor total do CTe e dos títulos. " + ContatoFormatUtil.formataNumero(diferenca, 2));
            }
        }
    }
}
