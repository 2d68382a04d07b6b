/*
 * Builds the financial titles (Titulo) for a sales return (DevolucaoVendas), either a regular one
 * due on a date the caller gives or an advance ("antecipado") one dated today. Both creation
 * methods choose a management chart (PlanoContaGerencial) from EmpresaContabilidade according to
 * pagRec. Each attaches one management entry produced by CoreUtilityFactory's
 * lancamentos-gerenciais utility and throws ExceptionGeracaoTitulos when that chart is missing.
 * The advance path may also attach a LoteContabil from gerarLancamentosTitulos, which posts the
 * credit value between the client/supplier account and the advance account. The class holds no
 * state of its own; every result is written into the objects passed in or newly created.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.DevolucaoVendas;
import com.touchcomp.basementor.model.vo.DevolucaoVendasNFPropria;
import com.touchcomp.basementor.model.vo.DevolucaoVendasNFTerceiros;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.Lancamento;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.utilities.CoreUtilityFactory;

public class AuxTitulosDevolucaoVendas {

    public AuxTitulosDevolucaoVendas() {
    }

    /**
     * Person and account come from the client of the own note when getNotaPropriaGerada is set;
     * otherwise the else branch requires getNotaTerceirosGerada and takes them from its supplier.
     * The title is valued at getValorDevolver.
     */
    public Titulo criarTituloDevolvido(DevolucaoVendas vo, OpcoesFinanceiras op, Date dataVencimento, EmpresaContabilidade empresaContabilidade, Short pagRec) throws ExceptionGeracaoTitulos {
        Pessoa pessoa = null;
        PlanoContaGerencial planoContaGerencial = null;
        PlanoConta pc;
        if (vo.getNotaPropriaGerada() != null) {
            pessoa = vo.getNotaPropriaGerada().getUnidadeFatCliente().getCliente().getPessoa();
            // Any non-null, non-zero flag uses the account stored on the return itself; null or 0
            // falls back to the client's own account, and the supplier branch below applies the
            // same rule.
            if (vo.getRespeitarPlanoContaClienteFornecedor() != null && !vo.getRespeitarPlanoContaClienteFornecedor().equals((short) 0)) {
                pc = vo.getPlanoConta();
            } else {
                pc = vo.getNotaPropriaGerada().getUnidadeFatCliente().getCliente().getPlanoConta();
            }
        } else {
            pessoa = vo.getNotaTerceirosGerada().getUnidadeFatFornecedor().getFornecedor().getPessoa();
            if (vo.getRespeitarPlanoContaClienteFornecedor() != null && !vo.getRespeitarPlanoContaClienteFornecedor().equals((short) 0)) {
                pc = vo.getPlanoConta();
            } else {
                pc = vo.getNotaTerceirosGerada().getUnidadeFatFornecedor().getFornecedor().getPlanoConta();
            }
        }

        short tipoPessoa = (short) 8;
        String obs = "";
        // pagRec 0 picks the payment text and getPlanoDevGerenPagamento. Every other value, not
        // only 1, picks the receipt text and getPlanoDevGerenRecebimento. pagRec must be non-null
        // because equals is called on it.
        if (pagRec.equals((short) 0)) {
            obs = "Titulo a ser pago (devolucao de venda) para a pessoa: " + pessoa.getNome();
            planoContaGerencial = empresaContabilidade.getPlanoDevGerenPagamento();
        } else {
            obs = "Titulo a ser recebido (devolucao de compra) para a pessoa: " + pessoa.getNome();
            planoContaGerencial = empresaContabilidade.getPlanoDevGerenRecebimento();
        }

        Titulo t = new Titulo();
        t.setPagRec(pagRec);
        t.setProvisao((short) 1);
        t.setCarteiraCobranca(op.getCarteiraCobranca());
        t.setTipoDoc(op.getTipoDocFinanceiro());
        t.setObservacao(obs);
        t.setNumeroParcelas((short) 1);

        // The embedded fine and interest fields and both percentages start at zero, so a pagRec 0
        // title keeps 0.0 rates and never has percDescontoMes set.
        t.setValor(vo.getValorDevolver());
        t.setValorMultaEmbutida(0.0);
        t.setValorJurosEmbutido(0.0);
        t.setPercMulta(0.0);
        t.setPercJurosMes(0.0);
        t.setDescontoFinanceiro(0.0);
        t.setValorAdicional(0.0);

        t.setNumParcTituloEstnota((short) 1);
        t.setPessoa(pessoa);
        t.setTipoPessoa(tipoPessoa);
        // Emission, competence and registration dates are each the moment of the call, while both
        // due dates take the caller's dataVencimento.
        t.setDataEmissao(new Date());
        t.setDataVencimento(dataVencimento);
        t.setDataVencimentoBase(dataVencimento);
        t.setDataCompetencia(new Date());
        t.setEmpresa(vo.getEmpresa());
        t.setDataCadastro(new Date());
        t.setPlanoConta(pc);

        // Rates are copied from OpcoesFinanceiras only when pagRec is 1, which overwrites the
        // zeros set above.
        if (t.getPagRec() == 1) {
            t.setPercJurosMes(op.getPercJurosMes());
            t.setPercMulta(op.getPercMulta());
            t.setPercDescontoMes(op.getPercDescMes());
        }

        // The entry is created after setValor so it carries the title's value, and it is dated
        // with the dataVencimento argument. When the chart is missing, the fully filled title is
        // discarded and the exception is thrown instead.
        if (planoContaGerencial != null) {
            t.getLancCtbGerencial().add(CoreUtilityFactory.getUtilityLancamentosGerenciais().criarLancamentoGerencialDevolucaoVendas(t.getValor(), planoContaGerencial, null, vo, vo.getEmpresa(), dataVencimento, pessoa));
        } else {
            throw new ExceptionGeracaoTitulos("Primeiro, cadastre o Plano de Contas Gerencial para Devolução de Recebimento e Pagamento em Empresa Contabilidade!");
        }

        return t;
    }

    /**
     * The caller supplies the person and both accounts. The title itself is booked to
     * pcAntecipacao, and pc is used only as the counterpart in the additional entry. The value is
     * getValorCredito, and every date is today.
     */
    public Titulo criarTituloCreditoAntecipadoDevolucaoVendas(DevolucaoVendas vo, OpcoesFinanceiras op, EmpresaContabilidade empresaContabilidade, Short pagRec, Pessoa pessoa, PlanoConta pc, PlanoConta pcAntecipacao) throws ExceptionGeracaoTitulos {

        short tipoPessoa = (short) 8;
        String obs = "";
        PlanoContaGerencial planoContaGerencial = null;
        // Here the test is on 1 rather than 0: 1 gives the credit text and the receipt chart, and
        // any other value gives debit and the payment chart. A pagRec of 2 would therefore land on
        // the receipt side in criarTituloDevolvido but on the payment side here.
        if (pagRec.equals((short) 1)) {
            obs = getObservacaoTituloAntecipado(vo, pessoa, (short) 1);
            planoContaGerencial = empresaContabilidade.getPlanoDevGerenRecebimento();
        } else {
            obs = getObservacaoTituloAntecipado(vo, pessoa, (short) 0);
            planoContaGerencial = empresaContabilidade.getPlanoDevGerenPagamento();
        }

        Titulo t = new Titulo();
        t.setAntecipado((short) 1);
        t.setPagRec(pagRec);
        t.setProvisao((short) 1);
        t.setCarteiraCobranca(op.getCarteiraCobranca());
        t.setTipoDoc(op.getTipoDocFinanceiro());
        t.setObservacao(obs);
        t.setNumeroParcelas((short) 1);

        // Unlike criarTituloDevolvido, percMulta and percJurosMes are not zeroed, so they stay
        // unset unless pagRec is 1 below.
        t.setValor(vo.getValorCredito());
        t.setValorMultaEmbutida(0.0);
        t.setValorJurosEmbutido(0.0);
        t.setDescontoFinanceiro(0.0);
        t.setValorAdicional(0.0);

        t.setNumParcTituloEstnota((short) 1);
        t.setPessoa(pessoa);
        t.setTipoPessoa(tipoPessoa);
        t.setDataEmissao(new Date());
        t.setDataVencimento(new Date());
        t.setDataVencimentoBase(new Date());
        t.setDataCompetencia(new Date());
        t.setEmpresa(vo.getEmpresa());
        t.setDataCadastro(new Date());
        t.setPlanoConta(pcAntecipacao);

        if (t.getPagRec() == 1) {
            t.setPercJurosMes(op.getPercJurosMes());
            t.setPercMulta(op.getPercMulta());
            t.setPercDescontoMes(op.getPercDescMes());
        }

        if (planoContaGerencial != null) {
            t.getLancCtbGerencial().add(CoreUtilityFactory.getUtilityLancamentosGerenciais().criarLancamentoGerencialDevolucaoVendas(t.getValor(), planoContaGerencial, null, vo, vo.getEmpresa(), t.getDataVencimento(), pessoa));
            // A null or 0 flag means the additional accounting batch is generated; only a non-zero
            // value suppresses it.
            if (vo.getNaoGerarLancAdicional() == null || vo.getNaoGerarLancAdicional().equals((short) 0)) {
                t.setLoteAdLancamentos(gerarLancamentosTitulos(t, vo, pc, pcAntecipacao, pessoa));
            }
        } else {
            throw new ExceptionGeracaoTitulos("Primeiro, cadastre o Plano de Contas Gerencial para Devolução de Recebimento e Pagamento em Empresa Contabilidade!");
        }

        return t;
    }

    /**
     * Reuses the title's existing batch when it has one, but its entry list is always rebuilt, so
     * it ends up holding exactly one Lancamento. The batch and the entry are dated with the
     * title's competence date. The cost centre is read through lote.getEmpresa(), so the title
     * must already have a company set.
     */
    public LoteContabil gerarLancamentosTitulos(Titulo vo, DevolucaoVendas devolucaoVendas, PlanoConta pcClienteFornecedor, PlanoConta pcAntecipacao, Pessoa pessoa) {
        LoteContabil lote = vo.getLoteAdLancamentos();
        if (lote == null) {
            lote = new LoteContabil();
            lote.setLancamentos(new ArrayList<Lancamento>());
        } else {
            // Both branches start from an empty list, so any entries on a reused batch are
            // dropped.
            lote.setLancamentos(new ArrayList<Lancamento>());
        }
        lote.setDataCadastro(new Date());
        lote.setEmpresa(vo.getEmpresa());
        lote.setIndicador(0);
        lote.setDataLote(vo.getDataCompetencia());
        Lancamento l = new Lancamento();
        l.setDataCadastro(new Date());
        l.setCentroResultadoContFin(lote.getEmpresa().getEmpresaDados().getCentroResultadoContFin());
        // pagRec 0 credits the client/supplier account and debits the advance account, and any
        // other value swaps them. For example, pagRec 1 with a value of 100 debits
        // pcClienteFornecedor by 100 and credits pcAntecipacao by 100.
        if (vo.getPagRec().equals((short) 0)) {
            l.setPlanoContaCred(pcClienteFornecedor);
            l.setPlanoContaDeb(pcAntecipacao);
            l.setHistorico("Lancamento Adicional de Debito gerado pela devolucao da pessoa: " + pessoa.getNome());
        } else {
            l.setPlanoContaCred(pcAntecipacao);
            l.setPlanoContaDeb(pcClienteFornecedor);
            l.setHistorico("Lancamento Adicional de Credito gerado pela devolucao da pessoa: " + pessoa.getNome());
        }
        l.setGerado((short) 1);
        l.setValor(vo.getValor());
        l.setLoteContabil(lote);
        // Read back from the batch so the entry date always equals the dataLote set above.
        l.setDataLancamento(l.getLoteContabil().getDataLote());

        List lanc = new ArrayList<Lancamento>();
        lanc.add(l);
        lote.setLancamentos(lanc);

        return lote;
    }

    /**
     * Example: pagRec 1, person "N", generated third-party note 55, returned own notes 10 and 12
     * gives "Titulo antecipado (credito) para a pessoa: N. NF Terceiros gerada: 55. Notas Proprias
     * Devolvidas: 10, 12."
     */
    private String getObservacaoTituloAntecipado(DevolucaoVendas vo, Pessoa pessoa, Short pagRec) {
        StringBuilder sb = new StringBuilder();
        if (pagRec.equals((short) 1)) {
            sb.append("Titulo antecipado (credito) para a pessoa: ");
        } else {
            sb.append("Titulo antecipado (debito) para a pessoa: ");
        }
        sb.append(pessoa.getNome());
        if (vo.getNotaTerceirosGerada() != null && vo.getNotaTerceirosGerada().getNumeroNota() != null) {
            sb.append(". NF Terceiros gerada: ");
            sb.append(vo.getNotaTerceirosGerada().getNumeroNota().toString());
        }
        if (vo.getNotasPropriaDevolvida() != null && !vo.getNotasPropriaDevolvida().isEmpty()) {
            sb.append(". Notas Proprias Devolvidas: ");
            int count = 1;
            for (DevolucaoVendasNFPropria n: vo.getNotasPropriaDevolvida()) {
                sb.append(n.getNotaFiscalPropria().getNumeroNota().toString());
                // count runs from 1, so the last note in each list is followed by "." and every
                // earlier one by ", ".
                if (count == vo.getNotasPropriaDevolvida().size()) {
                    sb.append(".");
                } else {
                    sb.append(", ");
                }
                count++;
            }
        }
        if (vo.getNotasTerceirosDevolvida() != null && !vo.getNotasTerceirosDevolvida().isEmpty()) {
            sb.append(". Notas Terceiros Devolvidas: ");
            int count = 1;
            for (DevolucaoVendasNFTerceiros n: vo.getNotasTerceirosDevolvida()) {
                sb.append(n.getNotaFiscalTerceiros().getNumeroNota().toString());
                if (count == vo.getNotasTerceirosDevolvida().size()) {
                    sb.append(".");
                } else {
                    sb.append(", ");
                }
                count++;
            }
        }
        return sb.toString();
    }
}
