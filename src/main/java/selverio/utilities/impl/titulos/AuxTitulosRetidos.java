/*
 * Builds extra payable titles for taxes withheld on a third-party invoice and adds them to the
 * invoice's payment info. calcularTitulosRetidos sums ten withheld amounts over the invoice items.
 * For each positive total it requires a person, an account and a managerial account from the
 * company accounting setup. Each new title is numbered after the highest existing installment and
 * dated through getDataTitulo, and getTituloRetido builds it with one managerial entry. Only after
 * every tax passes its check are the existing titles cut by the withheld share and the new titles
 * appended.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.InfPagamentoNfTerceiros;
import com.touchcomp.basementor.model.vo.ItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;
import com.touchcomp.basementor.model.vo.NotaFiscalTerceiros;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;

class AuxTitulosRetidos {

    /**
     * Changes infPagamento in place: its existing titles shrink and the withheld titles join its
     * list. valorTotalNota serves only as the divisor of the reduction share.
     */
    void calcularTitulosRetidos(InfPagamentoNfTerceiros infPagamento, NotaFiscalTerceiros vo, Double valorTotalNota, OpcoesFinanceiras op, EmpresaContabilidade cont) throws ExceptionGeracaoTitulos {

        // Kept apart from infPagamento, so a configuration error thrown below leaves the payment
        // titles untouched; they are merged only at the end.
        List<Titulo> retidos = new ArrayList<Titulo>();

        String serie = vo.getSerie();
        Integer nrNota = vo.getNumeroNota();

        double vrIss = 0.00;
        double vrInss = 0.00;
        double vrIrrf = 0.00;
        double vrLei10833 = 0.00;
        double vrFunrural = 0.00;
        double vrOutros = 0.00;
        double vrPis = 0.00;
        double vrCofins = 0.00;
        double vrContSocial = 0.00;
        double vrSestSenat = 0.00;

        Date date = null;

        // Each total adds up the item's fiscal-book amount; the PIS and COFINS totals take the ST
        // values.
        for (ItemNotaTerceiros in : vo.getItemNotaTerceiros()) {
            vrIss += in.getItemNotaLivroFiscal().getVrIss();
            vrInss += in.getItemNotaLivroFiscal().getVrInss();
            vrIrrf += in.getItemNotaLivroFiscal().getVrIrrf();
            vrLei10833 += in.getItemNotaLivroFiscal().getVrLei10833();
            vrFunrural += in.getItemNotaLivroFiscal().getVrFunrural();
            vrOutros += in.getItemNotaLivroFiscal().getVrOutros();
            vrPis += in.getItemNotaLivroFiscal().getVrPisSt();
            vrCofins += in.getItemNotaLivroFiscal().getVrCofinsSt();
            vrContSocial += in.getItemNotaLivroFiscal().getVrContSoc();
            vrSestSenat += in.getItemNotaLivroFiscal().getValorSestSenat();
        }

        // Reference date for the due dates: opcaoGerarTitulos 0 uses the entry date, and any other
        // value uses the issue date.
        if (cont.getOpcaoGerarTitulos().equals((short) 0)) {
            date = vo.getDataEntrada();
        } else {
            date = vo.getDataEmissao();
        }

        String meio = "";
        // The error message is start, then the tax name, then end, naming the first tax in block
        // order whose setup is incomplete.
        String end = "Para isto configure esta opção no cadastro da Empresa, em "
                + "Empresa Contabilidade.";
        String start = "O mentor pode criar títulos a pagar para os impostos retidos. ";

        Date dataTitulo = null;
        // Starts at 1 and rises to the highest installment number already present. With
        // installments 1, 2 and 3 the first withheld title gets 4 and the next gets 5; with no
        // titles, or only installment 1, the first gets 2.
        Short numTitulo = 1;

        for (Titulo t : infPagamento.getTitulos()) {
            if (t.getNumParcTituloEstnota() > numTitulo) {
                numTitulo = t.getNumParcTituloEstnota();
            }
        }

        // Every tax block below follows this rule: a positive total needs person, account and
        // managerial account all set, otherwise generation stops with an exception. A zero or
        // negative total creates no title and consumes no number. The fixed block order decides
        // the installment numbers.
        if (vrIss > 0.00) {
            if (cont.getPessoaIss() != null && cont.getPlanoContaIss() != null && cont.getPlanoIssGerencial() != null) {
                numTitulo++;
                dataTitulo = getDataTitulo(cont.getDiaIss(), date);
                retidos.add(getTituloRetido(cont.getPessoaIss(), cont.getPlanoContaIss(), cont.getPlanoIssGerencial(), vo, "ISS retido para a nota de Terceiros " + serie + " - " + nrNota + ", pessoa: " + cont.getPessoaIss().getNome(), vrIss, dataTitulo, numTitulo, op));
            } else {
                meio = "Imposto ISS. ";
                throw new ExceptionGeracaoTitulos(start + meio + end);
            }
        }

        if (vrInss > 0.00) {
            if (cont.getPessoaInss() != null && cont.getPlanoContaInss() != null && cont.getPlanoInssGerencial() != null) {
                numTitulo++;
                dataTitulo = getDataTitulo(cont.getDiaInss(), date);
                retidos.add(getTituloRetido(cont.getPessoaInss(), cont.getPlanoContaInss(), cont.getPlanoInssGerencial(), vo, "INSS retido para a nota de Terceiros " + serie + " - " + nrNota + ", pessoa: " + cont.getPessoaInss().getNome(), vrInss, dataTitulo, numTitulo, op));
            } else {
                meio = "Imposto INSS. ";
                throw new ExceptionGeracaoTitulos(start + meio + end);
            }
        }

        if (vrIrrf > 0.00) {
            if (cont.getPessoaIrrf() != null && cont.getPlanoContaIrrf() != null && cont.getPlanoIrrfGerencial() != null) {
                numTitulo++;
                dataTitulo = getDataTitulo(cont.getDiaIrrf(), date);
                retidos.add(getTituloRetido(cont.getPessoaIrrf(), cont.getPlanoContaIrrf(), cont.getPlanoIrrfGerencial(), vo, "IRRF retido para a nota de Terceiros " + serie + " - " + nrNota + ", pessoa: " + cont.getPessoaIrrf().getNome(), vrIrrf, dataTitulo, numTitulo, op));
            } else {
                meio = "Imposto IRRF. ";
                throw new ExceptionGeracaoTitulos(start + meio + end);
            }
        }

        if (vrLei10833 > 0.00) {
            if (cont.getPessoaLei10833() != null && cont.getPlanoContaLei10833() != null && cont.getPlanoLei10833Gerencial() != null) {
                numTitulo++;
                dataTitulo = getDataTitulo(cont.getDiaLei10833(), date);
                retidos.add(getTituloRetido(cont.getPessoaLei10833(), cont.getPlanoContaLei10833(), cont.getPlanoLei10833Gerencial(), vo, "Lei 10833 retido para a nota de Terceiros " + serie + " - " + nrNota + ", pessoa: " + cont.getPessoaLei10833().getNome(), vrLei10833, dataTitulo, numTitulo, op));
            } else {
                meio = "Imposto LEI 10833. ";
                throw new ExceptionGeracaoTitulos(start + meio + end);
            }
        }

        if (vrOutros > 0.00) {
            if (cont.getPessoaOutros() != null && cont.getPlanoContaOutros() != null && cont.getPlanoOutrosGerencial() != null) {
                numTitulo++;
                dataTitulo = getDataTitulo(cont.getDiaOutros(), date);
                retidos.add(getTituloRetido(cont.getPessoaOutros(), cont.getPlanoContaOutros(), cont.getPlanoOutrosGerencial(), vo, "Outros impostos retidos para a nota de Terceiros " + serie + " - " + nrNota + ", pessoa: " + cont.getPessoaOutros().getNome(), vrOutros, dataTitulo, numTitulo, op));
            } else {
                meio = "Imposto Outros. ";
                throw new ExceptionGeracaoTitulos(start + meio + end);
            }
        }

        if (vrPis > 0.00) {
            if (cont.getPessoaPis() != null && cont.getPlanoContaPis() != null && cont.getPlanoPisGerencial() != null) {
                numTitulo++;
                dataTitulo = getDataTitulo(cont.getDiaPis(), date);
                retidos.add(getTituloRetido(cont.getPessoaPis(), cont.getPlanoContaPis(), cont.getPlanoPisGerencial(), vo, "Pis retido para a nota de Terceiros " + serie + " - " + nrNota + ", pessoa: " + cont.getPessoaPis().getNome(), vrPis, dataTitulo, numTitulo, op));
            } else {
                meio = "Imposto Pis. ";
                throw new ExceptionGeracaoTitulos(start + meio + end);
            }
        }

        if (vrCofins > 0.00) {
            if (cont.getPessoaCofins() != null && cont.getPlanoContaCofins() != null && cont.getPlanoCofinsGerencial() != null) {
                numTitulo++;
                dataTitulo = getDataTitulo(cont.getDiaCofins(), date);
                retidos.add(getTituloRetido(cont.getPessoaCofins(), cont.getPlanoContaCofins(), cont.getPlanoCofinsGerencial(), vo, "Cofins retido para a nota de Terceiros " + serie + " - " + nrNota + ", pessoa: " + cont.getPessoaCofins().getNome(), vrCofins, dataTitulo, numTitulo, op));
            } else {
                meio = "Imposto Cofins. ";
                throw new ExceptionGeracaoTitulos(start + meio + end);
            }
        }

        if (vrContSocial > 0.00) {
            if (cont.getPessoaContribSoc() != null && cont.getPlanoContaContSoc() != null && cont.getPlanoContSocGerencial() != null) {
                numTitulo++;
                dataTitulo = getDataTitulo(cont.getDiaContribSoc(), date);
                retidos.add(getTituloRetido(cont.getPessoaContribSoc(), cont.getPlanoContaContSoc(), cont.getPlanoContSocGerencial(), vo, "Cont. Social retido NF Terc. " + serie + " - " + nrNota + ", pessoa: " + cont.getPessoaContribSoc().getNome(), vrContSocial, dataTitulo, numTitulo, op));
            } else {
                meio = "Imposto Contrib. Social. ";
                throw new ExceptionGeracaoTitulos(start + meio + end);
            }
        }

        if (vrFunrural > 0.00) {
            if (cont.getPessoaFunrural() != null && cont.getPlanoContaFunrural() != null && cont.getPlanoFunruralGerencial() != null) {
                numTitulo++;
                dataTitulo = getDataTitulo(cont.getDiaFunrural(), date);
                retidos.add(getTituloRetido(cont.getPessoaFunrural(), cont.getPlanoContaFunrural(), cont.getPlanoFunruralGerencial(), vo, "Funrural retido para a nota de Terceiros " + serie + " - " + nrNota + ", pessoa: " + cont.getPessoaFunrural().getNome(), vrFunrural, dataTitulo, numTitulo, op));
            } else {
                meio = "Imposto Funrural. ";
                throw new ExceptionGeracaoTitulos(start + meio + end);
            }
        }

        if (vrSestSenat > 0.00) {
            if (cont.getPessoaSestSenat() != null && cont.getPlanoContaSestSenat() != null && cont.getPlanoSestSenatGerencial() != null) {
                numTitulo++;
                dataTitulo = getDataTitulo(cont.getDiaSestSenat(), date);
                retidos.add(getTituloRetido(cont.getPessoaSestSenat(), cont.getPlanoContaSestSenat(), cont.getPlanoSestSenatGerencial(), vo, "Sest/Senat retido para a nota de Terceiros " + serie + " - " + nrNota + ", pessoa: " + cont.getPessoaSestSenat().getNome(), vrSestSenat, dataTitulo, numTitulo, op));
            } else {
                meio = "Imposto Sest/Senat. ";
                throw new ExceptionGeracaoTitulos(start + meio + end);
            }
        }

        // Sum of all withheld amounts, used for the proportional reduction below.
        Double valorTotal = vrCofins + vrContSocial + vrFunrural + vrInss + vrSestSenat + vrIrrf + vrIss + vrLei10833 + vrOutros + vrPis;
        if (valorTotal > 0.00) {
            // reduz os titulos da nota na proporcao do valor retido
            Double perc = (valorTotal) / (valorTotalNota);
            // Runs before the withheld titles are appended, so only the original installments are
            // reduced.
            for (Titulo t : infPagamento.getTitulos()) {
                t.setValor(t.getValor() - (t.getValor() * perc));
            }
        }
        // Links each withheld title back to the payment info before it joins that info's list.
        for (Titulo t : retidos) {
            t.setInfPagamentoNfTerceiros(infPagamento);
        }
        infPagamento.getTitulos().addAll(retidos);
    }

    /**
     * Builds one withheld-tax title for valor, due on dataTitulo, with fixed flags and zeroed
     * interest, discount, rebate and IOF fields. It also attaches a single managerial entry of the
     * same value, whose history repeats the title's observation.
     */
    private static Titulo getTituloRetido(Pessoa p, PlanoConta pc, PlanoContaGerencial pcGer, NotaFiscalTerceiros vo, String obs, Double valor, Date dataTitulo, Short num, OpcoesFinanceiras op) {

        // Falls back to the current date when no due date is given.
        dataTitulo = (dataTitulo != null ? dataTitulo : new Date());

        Titulo t = new Titulo();
        t.setCarteiraCobranca(op.getCarteiraCobranca());
        t.setDataCadastro(new Date());
        t.setDataEmissao(vo.getDataEmissao());
        t.setDataCompetencia(vo.getDataEntrada());
        t.setEmpresa(vo.getEmpresa());
        t.setDataVencimento(dataTitulo);
        t.setDataVencimentoBase(dataTitulo);
        t.setNaoCompoeFluxo((short) 0);
        t.setNumParcTituloEstnota((short) 1);
        t.setObservacao(obs);
        t.setPagRec((short) 0);
        t.setPercJurosMes(0.00);
        t.setPessoa(p);
        // Overrides the 1 set above; the installment number comes from the caller's running
        // counter.
        t.setNumParcTituloEstnota(num);
        t.setPlanoConta(pc);
        t.setProvisao((short) 1);
        t.setTipoDoc(op.getTipoDocFinanceiro());
        t.setTipoPessoa((short) 8);
        t.setValor(valor);
        t.setVrAbatimento(0.00);
        t.setVrDescontoCondicional(0.00);
        t.setVrIofPago(0.00);
        t.setVrJurosDia(0.00);

        // The managerial entry uses the due date for both its registration and expected dates and
        // takes the title's company.
        LancamentoCtbGerencial l = new LancamentoCtbGerencial();
        l.setPlanoContaGerencial(pcGer);
        l.setDataCadastro(dataTitulo);
        l.setDataPrevista(dataTitulo);
        l.setTipoLancamento((short) 0);
        l.setDebCred((short) 0);
        l.setEmpresa(t.getEmpresa());
        l.setHistorico(obs);
        l.setValor(valor);

        List aux = new ArrayList<LancamentoCtbGerencial>();
        aux.add(l);

        t.setLancCtbGerencial(aux);

        return t;
    }

    /**
     * With a positive dia, moves the date to that day of the following month, keeping the time of
     * day; 15 March with dia 10 gives 10 April. A null or non-positive dia returns the reference
     * date unchanged. In the calendar's default lenient mode a day past the month's end rolls
     * forward, so dia 31 from a March date lands on 1 May.
     */
    private static Date getDataTitulo(Short dia, Date data) {
        GregorianCalendar g = new GregorianCalendar();
        g.setTime(data);
        if (dia != null && dia > 0) {
            // The month is added before the day is set, so a 31 January reference first becomes
            // the last day of February and then takes dia.
            g.add(GregorianCalendar.MONTH, 1);
            g.set(GregorianCalendar.DAY_OF_MONTH, dia);
        }
        return g.getTime();
    }
}
