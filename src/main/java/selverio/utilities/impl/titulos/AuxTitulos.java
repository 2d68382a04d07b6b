/*
 * Builds titles for the document helpers in this package. getTitulos chooses a list of due-day
 * offsets: from the condition's installment count and interval, or parsed from the document's text
 * for a mutant condition. criarTitulos turns each offset into one title, sharing the value evenly
 * and putting the rounding remainder on the last one. novoTitulo fills a single title's defaults
 * and also serves one-off titles; the average-days checks reuse the same day lists.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.RepresentanteContratoLocacao;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementor.model.vo.TituloRepresentante;

import contatocore.util.ContatoFormatUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.exceptions.ExceptionValidation;
import selverio.tools.DateUtil;

/**
 * Splits a value into titles by the days of a payment condition: the condition's own installments,
 * or, for a mutant condition, the days the document lists (e.g. "30/60/90").
 */
class AuxTitulos {

    /**
     * These variants let the caller set the financial discount, provisao and each date separately,
     * whereas getTitulos fixes them.
     */
    List<Titulo> getTitulosMutanteInternal(CondicoesPagamento cond, Pessoa pessoa, Double valor, PlanoConta pc, Double descFinanceiro, String parcelas, Short tipoPessoa, Short pagRec, Short provisao, Date dataEmissao, String observacao, Date dataBase, Date dataCompetencia, Date dataCadastro, Date dataLimiteDesconto, Empresa empresa, OpcoesFinanceiras op) throws ExceptionGeracaoTitulos {
        return criarTitulos(getDias(parcelas), pessoa, valor, pc, descFinanceiro, tipoPessoa, pagRec, provisao, dataEmissao, observacao, dataBase, dataCompetencia, dataCadastro, dataLimiteDesconto, empresa, op);
    }

    List<Titulo> getTitulosNaoMutanteInternal(CondicoesPagamento cond, Pessoa pessoa, Double valor, PlanoConta pc, Double descFinanceiro, Short tipoPessoa, Short pagRec, Short provisao, Date dataEmissao, String observacao, Date dataBase, Date dataCompetencia, Date dataCadastro, Date dataLimiteDesconto, Empresa empresa, OpcoesFinanceiras op) throws ExceptionGeracaoTitulos {
        return criarTitulos(getDias(cond), pessoa, valor, pc, descFinanceiro, tipoPessoa, pagRec, provisao, dataEmissao, observacao, dataBase, dataCompetencia, dataCadastro, dataLimiteDesconto, empresa, op);
    }

    /**
     * Picks the mutant or the fixed path by the condition, dating every title from data.
     */
    List<Titulo> getTitulos(CondicoesPagamento cond, String parcelas, Pessoa pessoa, Double valor, PlanoConta pc, Short tipoPessoa, Short pagRec, Date data, String observacao, Empresa empresa, OpcoesFinanceiras op) throws ExceptionGeracaoTitulos {
        if (cond == null) {
            throw new ExceptionGeracaoTitulos("Informe a condição de pagamento.");
        }
        // condMutante must be exactly 1 for the typed days to be used; null or any other value
        // falls back to the condition's fixed installments.
        List<Integer> dias = (cond.getCondMutante() != null && cond.getCondMutante() == 1) ? getDias(parcelas) : getDias(cond);
        // Issue, base, competence and discount-limit dates all take data, the registration date is
        // now, the financial discount is zero and provisao is 1.
        return criarTitulos(dias, pessoa, valor, pc, 0.0, tipoPessoa, pagRec, (short) 1, data, observacao, data, data, new Date(), data, empresa, op);
    }

    private List<Titulo> criarTitulos(List<Integer> dias, Pessoa pessoa, Double valor, PlanoConta pc, Double descFinanceiro, Short tipoPessoa, Short pagRec, Short provisao, Date dataEmissao, String observacao, Date dataBase, Date dataCompetencia, Date dataCadastro, Date dataLimiteDesconto, Empresa empresa, OpcoesFinanceiras op) throws ExceptionGeracaoTitulos {
        // No days means no titles. This covers a fixed condition with zero or null installments
        // and a mutant text without digits.
        if (dias.isEmpty()) {
            throw new ExceptionGeracaoTitulos("A condição de pagamento não possui parcelas.");
        }
        List<Titulo> titulos = new ArrayList<>();
        double desc = descFinanceiro != null ? descFinanceiro : 0.0;
        // The value is shared at two decimals and the last installment takes the remainder: 100.00
        // over 3 gives 33.33, 33.33 and 100.00 - 66.66 = 33.34.
        double valorParcela = ContatoFormatUtil.arrredondarNumero(valor / dias.size(), 2);
        // The financial discount is split the same way, with its remainder on the last
        // installment.
        double descParcela = ContatoFormatUtil.arrredondarNumero(desc / dias.size(), 2);
        for (int i = 0; i < dias.size(); i++) {
            boolean ultima = i == dias.size() - 1;
            // Each due date comes from the base date and that installment's day offset, through
            // DateUtil.nextDays.
            Titulo t = novoTitulo(pessoa, pc, ultima ? ContatoFormatUtil.arrredondarNumero(valor - valorParcela * i, 2) : valorParcela, tipoPessoa, pagRec, dataEmissao, DateUtil.nextDays(dataBase, dias.get(i)), observacao, empresa, op);
            // The caller's provisao, competence, registration and discount-limit values replace
            // the defaults novoTitulo set.
            t.setProvisao(provisao);
            t.setDataCompetencia(dataCompetencia);
            t.setDataCadastro(dataCadastro);
            t.setDataLimiteDesconto(dataLimiteDesconto);
            t.setDescontoFinanceiro(ultima ? ContatoFormatUtil.arrredondarNumero(desc - descParcela * i, 2) : descParcela);
            // Numbering starts at 1, and every title records the total count, e.g. parcel 2 of 3.
            t.setNumParcTituloEstnota((short) (i + 1));
            t.setNumeroParcelas((short) dias.size());
            titulos.add(t);
        }
        return titulos;
    }

    /**
     * Builds one title whose open balance equals its value, due and base-due on dataVencimento,
     * with competence on the issue date. op must not be null, because the collection portfolio and
     * document type are read from it every time.
     */
    Titulo novoTitulo(Pessoa pessoa, PlanoConta pc, Double valor, Short tipoPessoa, Short pagRec, Date dataEmissao, Date dataVencimento, String observacao, Empresa empresa, OpcoesFinanceiras op) {
        Titulo t = new Titulo();
        t.setPessoa(pessoa);
        t.setPlanoConta(pc);
        t.setValor(valor);
        t.setValorSaldo(valor);
        t.setTipoPessoa(tipoPessoa);
        t.setPagRec(pagRec);
        t.setProvisao((short) 1);
        t.setAntecipado((short) 0);
        t.setNaoCompoeFluxo((short) 0);
        t.setDataEmissao(dataEmissao);
        t.setDataCadastro(new Date());
        t.setDataCompetencia(dataEmissao);
        t.setDataVencimento(dataVencimento);
        t.setDataVencimentoBase(dataVencimento);
        t.setObservacao(observacao);
        t.setEmpresa(empresa);
        t.setNumParcTituloEstnota((short) 1);
        t.setNumeroParcelas((short) 1);
        t.setDescontoFinanceiro(0.0);
        t.setCarteiraCobranca(op.getCarteiraCobranca());
        t.setTipoDoc(op.getTipoDocFinanceiro());
        // Interest, fine and monthly discount rates are copied from the financial options only
        // when pagRec is 1; other titles leave them unset.
        if (pagRec != null && pagRec == 1) {
            t.setPercJurosMes(op.getPercJurosMes());
            t.setPercMulta(op.getPercMulta());
            t.setPercDescontoMes(op.getPercDescMes());
        }
        return t;
    }

    /**
     * Days of a fixed condition: with entrada the first installment is due at once and the others
     * every numeroDiasVencimento days.
     */
    private List<Integer> getDias(CondicoesPagamento cond) {
        List<Integer> dias = new ArrayList<>();
        int nr = cond.getNumeroParcelas() != null ? cond.getNumeroParcelas() : 0;
        int intervalo = cond.getNumeroDiasVencimento() != null ? cond.getNumeroDiasVencimento() : 0;
        boolean entrada = cond.getEntrada() != null && cond.getEntrada() == 1;
        for (int i = 0; i < nr; i++) {
            // With interval 30 and three installments, entrada gives offsets 0, 30 and 60, and
            // otherwise 30, 60 and 90. A null count or interval counts as 0, so a null interval
            // puts every installment on the base date.
            dias.add(entrada ? i * intervalo : (i + 1) * intervalo);
        }
        return dias;
    }

    /**
     * Takes each run of digits in the text as a day offset, in typed order: "30/60/90" and "30, 60
     * 90" both give 30, 60 and 90, and null gives an empty list.
     */
    private List<Integer> getDias(String parcelas) {
        List<Integer> dias = new ArrayList<>();
        if (parcelas != null) {
            for (String d : parcelas.trim().split("[^0-9]+")) {
                // A leading separator makes split return an empty first piece, which is skipped
                // here. A digit run too large for an int throws NumberFormatException.
                if (!d.isEmpty()) {
                    dias.add(Integer.valueOf(d));
                }
            }
        }
        return dias;
    }

    /**
     * Sums raw values without rounding, so the total can carry double noise, e.g. 0.1 + 0.2 gives
     * slightly more than 0.3.
     */
    Double getValorTotalTitulos(List<Titulo> titulos) {
        double total = 0.0;
        for (Titulo t : titulos) {
            total += t.getValor();
        }
        return total;
    }

    int calcularNrDiasMedios(CondicoesPagamento cond, String parcelas) {
        List<Integer> dias = (cond.getCondMutante() != null && cond.getCondMutante() == 1) ? getDias(parcelas) : getDias(cond);
        int soma = 0;
        for (Integer d : dias) {
            soma += d;
        }
        // This is a truncated integer mean: offsets 30 and 45 sum to 75 and give 37, while no
        // offsets give 0.
        return dias.isEmpty() ? 0 : soma / dias.size();
    }

    /**
     * A condition without a maximum of average days accepts any installments.
     */
    boolean validaNrDiasMedios(CondicoesPagamento cond, String parcelas) {
        // A positive maximum is inclusive: with maximum 45, days 30/60 average 45 and pass, while
        // 30/60/90 average 60 and fail.
        return cond.getNrMaximoDiasMedios() == null || cond.getNrMaximoDiasMedios() <= 0
                || calcularNrDiasMedios(cond, parcelas) <= cond.getNrMaximoDiasMedios();
    }

    /**
     * Reads the title identifier from the foreign key violation the database raises when a title
     * with settlements is deleted, e.g. 'Problematic key value is ("ID_TITULO" = 15)'.
     */
    String getNrTituloBaixadoFromBDError(String msg) {
        // The quote after ID_TITULO and the spaces around the equals sign are optional, and only
        // the first match is read. A null message or no match gives null.
        Matcher m = Pattern.compile("ID_TITULO\"?\\s*=\\s*(\\d+)").matcher(msg != null ? msg : "");
        return m.find() ? m.group(1) : null;
    }

    static List<TituloRepresentante> gerarTitulosRepresentante(List<RepresentanteContratoLocacao> representantes, Titulo titulo, Double valorBase, Double percBC) {
        List<TituloRepresentante> ret = new ArrayList<>();
        // Each contract representative gets one line for the same title, with that
        // representative's own commission percentage.
        for (RepresentanteContratoLocacao r : representantes) {
            TituloRepresentante t = new TituloRepresentante();
            t.setRepresentante(r.getRepresentante());
            t.setTitulo(titulo);
            t.setPercComissao(r.getPercComissao());
            // With a positive base percentage, the commission base is that share of valorBase at
            // two decimals, e.g. 40% of 250.00 is 100.00. A null, zero or negative percentage uses
            // valorBase whole.
            t.setVrBCComissao(percBC != null && percBC > 0 ? ContatoFormatUtil.arrredondarNumero(valorBase * percBC / 100, 2) : valorBase);
            ret.add(t);
        }
        return ret;
    }

    /**
     * The titles must add up to the document's total within 0.20, both rounded to cents.
     */
    static void validarValores(String documento, Double valorTotal, List<Titulo> titulos) throws ExceptionValidation {
        double valorTitulos = 0.0;
        for (Titulo t : titulos) {
            valorTitulos += t.getValor();
        }
        // Both sums are rounded half-down to cents before subtracting, and the result is rounded
        // again to drop double noise.
        double diferenca = new BigDecimal(valorTitulos).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue()
                - new BigDecimal(valorTotal).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
        diferenca = ContatoFormatUtil.arrredondarNumero(diferenca, 2);
        // The bounds are accepted: a difference of exactly 0.20 either way passes, while 0.21
        // fails and puts the signed difference in the message.
        if (diferenca > 0.20D || diferenca < -0.20D) {
            throw new ExceptionValidation("Existe uma diferença entre o valor total do(a) " + documento + " e dos títulos. " + ContatoFormatUtil.formataNumero(diferenca, 2));
        }
    }
}
