/*
 * Builds managerial accounting entries (LancamentoCtbGerencial) for many source documents: note
 * items, orders, freight documents, rental contracts, travel advances, depreciation, bank
 * movements, renegotiations and returns. Most methods fill an entry's dates, side (debCred 0 or
 * 1), account, cost center, value and history from a Titulo or the source object. Some methods
 * attach the entries to each title's list; others return them. The three multi-account split
 * methods follow one pattern: they group item totals by PlanoContaGerencial in a HashMap, give
 * each title a share proportional to its value, and let the last entry absorb the cent rounding
 * residue. In the nota própria path, the não-destacado entries must be written on every title
 * before the account split reads them back.
 */
package selverio.utilities.impl.lancamentogerencial;

import com.touchcomp.basementor.model.vo.AdiantamentoViagem;
import com.touchcomp.basementor.model.vo.ApuracaoLocacaoContrato;
import com.touchcomp.basementor.model.vo.ApuracaoLocacaoContratoBem;
import com.touchcomp.basementor.model.vo.Bem;
import com.touchcomp.basementor.model.vo.CancAntecTitulos;
import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.Cte;
import com.touchcomp.basementor.model.vo.DepreciacaoBem;
import com.touchcomp.basementor.model.vo.DevolucaoPedComercio;
import com.touchcomp.basementor.model.vo.DevolucaoVendas;
import com.touchcomp.basementor.model.vo.DuplicataTransporte;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.Executante;
import com.touchcomp.basementor.model.vo.FechamAdiantamentoViagem;
import com.touchcomp.basementor.model.vo.GrupoDeBaixaFormas;
import com.touchcomp.basementor.model.vo.IntegCustoProdVendidoData;
import com.touchcomp.basementor.model.vo.IntegCustoProdVendidoItem;
import com.touchcomp.basementor.model.vo.IntegracaoCustoProdVendidoLancCtbGerencial;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ItemNotaTerceiros;
import com.touchcomp.basementor.model.vo.ItemOrdemCompra;
import com.touchcomp.basementor.model.vo.ItemPedido;
import com.touchcomp.basementor.model.vo.ItemPedidoComercio;
import com.touchcomp.basementor.model.vo.LancCtoItemNota;
import com.touchcomp.basementor.model.vo.LancCtoSaidaItemNota;
import com.touchcomp.basementor.model.vo.LancamentoCentroCusto;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;
import com.touchcomp.basementor.model.vo.LancamentoEventoCooperado;
import com.touchcomp.basementor.model.vo.MovimentoBancario;
import com.touchcomp.basementor.model.vo.NotaContratoLocacao;
import com.touchcomp.basementor.model.vo.OrdemServicoInspecao;
import com.touchcomp.basementor.model.vo.PedidoComercio;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoContaBemDepreciacao;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;
import com.touchcomp.basementor.model.vo.RenegociacaoTitulos;
import com.touchcomp.basementor.model.vo.Rps;
import com.touchcomp.basementor.model.vo.SegundaViaDocumento;
import com.touchcomp.basementor.model.vo.TipoBem;
import com.touchcomp.basementor.model.vo.TipoDepreciacao;
import com.touchcomp.basementor.model.vo.TipoOperacaoGeracaoFaturamento;
import com.touchcomp.basementor.model.vo.Titulo;

import contatocore.util.ContatoFormatUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import selverio.exceptions.ExceptionService;
import selverio.tools.DateUtil;

import org.apache.log4j.Logger;

/**
 * Holds no instance fields. Each method works only on its arguments and the objects reachable from
 * them, so one instance can serve any number of calls.
 */
public class UtilityLancamentosGerenciais {

    private static Logger logger = Logger.getLogger(UtilityLancamentosGerenciais.class);

    /**
     * Rebuilds each title's entries from the note items. Every account found by getPlanoContas
     * gets a share of the title, proportional to the title's weight among all titles. An existing
     * list is cleared and refilled in place. A new list is attached only when it received entries.
     * The side follows the title: pagRec 0 gives debCred 0, and any other value gives 1.
     */
    public void criarLancamentosCTBGerencial(List itensNota, List titulos, Empresa emp) {
        // Maps each account to its summed item value. The iteration order of keySet decides which
        // account counts as the last one below.
        HashMap pc = getPlanoContas(itensNota);
        // The sum of all title values. A title's weight is its value divided by this.
        Double valorTotalTitulos = getValorTotalTitulos(titulos);
        for (Object ob : titulos) {
            Titulo t = (Titulo) ob;
            Set keys = pc.keySet();
            List<LancamentoCtbGerencial> lanc = t.getLancCtbGerencial();
            if (lanc == null) {
                lanc = new ArrayList<LancamentoCtbGerencial>();
            } else {
                // Clearing in place keeps the list object the title already references and drops
                // entries from any earlier run.
                lanc.clear();
            }
            // count tracks the non-null accounts processed so far. valorAcumulado holds the
            // rounded shares already given out for this title.
            int count = 0;
            double valorAcumulado = 0.0;
            for (Object o : keys) {
                if (o != null) {
                    Double valorConta = (Double) pc.get(o);
                    LancamentoCtbGerencial l = new LancamentoCtbGerencial();
                    l.setProvRealizado(t.getProvisao());
                    // Share = round2(title value / all titles × account total). Example: titles of
                    // 100 and 200 (total 300) with two accounts at 150 each: the 100 title gets
                    // 50.00 per account, and the 200 title gets 100.00.
                    Double valorLanc = ContatoFormatUtil.arrredondarNumero(((t.getValor() / valorTotalTitulos) * valorConta), 2);
                    // The last account takes the title value minus the earlier rounded shares, so
                    // the title's entries add up to its value. Example: titles of 100 and 200,
                    // accounts of 100 and 200, with the 100 account iterated first. For the 100
                    // title, the first share is round2(100/300 × 100) = 33.33, and the last gets
                    // 100 − 33.33 = 66.67.
                    if (count == (pc.size() - 1)) {
                        l.setValor(Math.abs(t.getValor() - valorAcumulado));
                    } else {
                        l.setValor(valorLanc);
                    }
                    // Also adds the rounded share on the last pass. Only the shares from earlier
                    // passes affect the last value.
                    valorAcumulado += valorLanc;
                    // pagRec 0 maps to debCred 0. Any other value maps to 1.
                    if (t.getPagRec() == 0) {
                        l.setDebCred((short) 0);
                    } else {
                        l.setDebCred((short) 1);
                    }
                    // The history names the installment and the title's person, so getPessoa()
                    // must be non-null here.
                    l.setHistorico("Titulo/Parcela: " + t.getNumParcTituloEstnota() + ". Pessoa: " + t.getPessoa().getNome());
                    // Capped by keeping the first 500 characters.
                    if (l.getHistorico().length() > 500) {
                        l.setHistorico(l.getHistorico().substring(0, 500));
                    }
                    // These entries carry no cost center. They use tipoLancamento 0 and the
                    // title's competence and due dates.
                    l.setCentroCusto(null);
                    l.setTipoLancamento((short) 0);
                    l.setPlanoContaGerencial((PlanoContaGerencial) o);
                    l.setDataCadastro(t.getDataCompetencia());
                    l.setDataPrevista(t.getDataVencimento());
                    l.setEmpresa(emp);
                    count++;
                    lanc.add(l);
                }
            }
            // When no account produced an entry, the title keeps the list it already had, which is
            // cleared if it existed.
            if (!lanc.isEmpty()) {
                t.setLancCtbGerencial(lanc);
            }
        }
    }

    /**
     * Nota própria variant. It first writes the não-destacado entries (desconto, frete, seguro,
     * despesa acessória) on every title. It then adds one entry per item account, whose base is
     * the account total minus that account's não-destacado part. A null plan account for a kind
     * leaves that kind's amounts inside the item accounts: getPlanoContasNotaPropria then records
     * zero for it, and no separate entry is written.
     */
    public void criarLancamentosCTBGerencialNotaPropria(List<ItemNotaFiscalPropria> itensNota, List titulos, Empresa emp, PlanoContaGerencial planoGerencialDescontosNaoDest, PlanoContaGerencial planoGerencialFreteNaoDest, PlanoContaGerencial planoGerencialSeguroNaoDest, PlanoContaGerencial planoGerencialDespAcesNaoDest, CentroCusto centroCusto) {
        // For each account, a nested map with the keys valorTotal, valorDescontoNaoDest,
        // valorFreteNaoDest, valorSeguroNaoDest and valorDespAcesNaoDest.
        HashMap pc = getPlanoContasNotaPropria(itensNota, planoGerencialDescontosNaoDest, planoGerencialFreteNaoDest, planoGerencialSeguroNaoDest, planoGerencialDespAcesNaoDest);
        Double valorTotalTitulos = getValorTotalTitulos(titulos);
        // Must run before the loop. It gives every title a fresh list holding only the
        // não-destacado entries, and the loop below reads and extends that list. The loop relies
        // on each title already having a list.
        setLancamentosValoresNaoDestacadosNotaPropria(titulos, itensNota, emp, planoGerencialDescontosNaoDest, planoGerencialFreteNaoDest, planoGerencialSeguroNaoDest, planoGerencialDespAcesNaoDest, centroCusto);
        for (Object ob : titulos) {
            Titulo t = (Titulo) ob;
            // The title's não-destacado entries: frete, seguro and despesa on its side, less the
            // desconto on the other side.
            double naoDestTitulo = -2 * getValoresLancamentosGerenciaisNaoDestacadoDesconto(t);
            Set keys = pc.keySet();
            List<LancamentoCtbGerencial> lanc = t.getLancCtbGerencial();
            // Example: a title carrying a desconto entry of 10 and a frete entry of 30. The start
            // is −2 × 10 = −20, and adding 10 and 30 gives 20.
            for (LancamentoCtbGerencial ln : lanc) {
                naoDestTitulo += ln.getValor();
            }
            int count = 0;
            double valorAcumulado = 0.0;
            for (Object o : keys) {
                if (o != null) {
                    // Each value is the nested map built by getPlanoContasNotaPropria, which
                    // always puts all five keys.
                    HashMap h = (HashMap) pc.get(o);
                    Double valorTotal = (Double) h.get("valorTotal");
                    Double valorDescontoNaoDest = (Double) h.get("valorDescontoNaoDest");
                    Double valorFreteNaoDest = (Double) h.get("valorFreteNaoDest");
                    Double valorSeguroNaoDest = (Double) h.get("valorSeguroNaoDest");
                    Double valorDespNaoAcesNaoDest = (Double) h.get("valorDespAcesNaoDest");
                    // This is the account's não-destacado total: (frete + seguro + despesa
                    // acessória − desconto), taken as an absolute value. Example: frete 30 and
                    // desconto 10 give 20.00, so an account total of 500 becomes 480 before the
                    // proportional split.
                    Double naoDestacado = Math.abs(((valorFreteNaoDest + valorSeguroNaoDest + valorDespNaoAcesNaoDest) - valorDescontoNaoDest));
                    Double valorConta = valorTotal - naoDestacado;
                    LancamentoCtbGerencial l = new LancamentoCtbGerencial();
                    l.setProvRealizado(t.getProvisao());
                    // With a single title of 500 and a base of 480, a non-last share is
                    // round2(500/500 × 480) = 480.00.
                    Double valorLanc = ContatoFormatUtil.arrredondarNumero(((t.getValor() / valorTotalTitulos) * valorConta), 2);
                    // The last account in map iteration order takes the title value, minus what
                    // earlier accounts received, minus the não-destacado entries already on the
                    // title. The cent rounding residue lands there.
                    if (count == (pc.size() - 1)) {
                        l.setValor(Math.abs((t.getValor() - valorAcumulado) - naoDestTitulo));
                    } else {
                        l.setValor(valorLanc);
                    }
                    valorAcumulado += valorLanc;
                    if (t.getPagRec() == 0) {
                        l.setDebCred((short) 0);
                    } else {
                        l.setDebCred((short) 1);
                    }
                    l.setHistorico("Titulo/Parcela: " + t.getNumParcTituloEstnota() + ". Pessoa: " + t.getPessoa().getNome());
                    if (l.getHistorico().length() > 500) {
                        l.setHistorico(l.getHistorico().substring(0, 500));
                    }
                    l.setCentroCusto(null);
                    l.setTipoLancamento((short) 0);
                    l.setPlanoContaGerencial((PlanoContaGerencial) o);
                    l.setDataCadastro(t.getDataCompetencia());
                    l.setDataPrevista(t.getDataVencimento());
                    l.setEmpresa(emp);
                    count++;
                    // Appended after the não-destacado entries, so the title's list holds those
                    // first and the account entries after them.
                    lanc.add(l);
                }
            }
        }
    }

    /**
     * Groups item values by PlanoContaGerencial, adding into the existing value when the account
     * already occurs; keys compare with equals and hashCode. The value source depends on the item
     * type. Nota própria and nota de terceiros items use their livro fiscal total. Rental apuração
     * items use their own total and contaGerencial. Pedido items count only when tipoCondicao is
     * 0. Ordem de compra items use their LF total. Objects of any other type are skipped. Example:
     * two items on account X worth 40 and 60 give X → 100.
     */
    private HashMap getPlanoContas(List itensNota) {
        HashMap s = new HashMap();
        for (Object o : itensNota) {
            if (o instanceof ItemNotaFiscalPropria) {
                ItemNotaFiscalPropria itemNotaPropria = (ItemNotaFiscalPropria) o;
                Double valor = itemNotaPropria.getItemNotaLivroFiscal().getValorTotal();
                if (s.get(itemNotaPropria.getPlanoContaGerencial()) != null) {
                    s.put(itemNotaPropria.getPlanoContaGerencial(), (Double) s.get(itemNotaPropria.getPlanoContaGerencial()) + valor);
                } else {
                    s.put(itemNotaPropria.getPlanoContaGerencial(), valor);
                }
            } else if (o instanceof ItemNotaTerceiros) {
                ItemNotaTerceiros itemNotaTerceiros = (ItemNotaTerceiros) o;
                if (s.get(itemNotaTerceiros.getPlanoContaGerencial()) != null) {
                    s.put(itemNotaTerceiros.getPlanoContaGerencial(), (Double) s.get(itemNotaTerceiros.getPlanoContaGerencial()) + itemNotaTerceiros.getItemNotaLivroFiscal().getValorTotal());
                } else {
                    s.put(itemNotaTerceiros.getPlanoContaGerencial(), itemNotaTerceiros.getItemNotaLivroFiscal().getValorTotal());
                }
            } else if (o instanceof ApuracaoLocacaoContratoBem) {
                ApuracaoLocacaoContratoBem apuracaoLocacaoContratoBem = (ApuracaoLocacaoContratoBem) o;
                PlanoContaGerencial pcg = apuracaoLocacaoContratoBem.getContaGerencial();
                if (s.get(pcg) != null) {
                    s.put(pcg, (Double) s.get(pcg) + apuracaoLocacaoContratoBem.getValorTotal());
                } else {
                    s.put(pcg, apuracaoLocacaoContratoBem.getValorTotal());
                }
            } else if (o instanceof ItemPedido) {
                ItemPedido itemPedido = (ItemPedido) o;
                // Pedido items with any other tipoCondicao add nothing to any account.
                if (itemPedido.getTipoCondicao() == 0) {
                    PlanoContaGerencial pcg = itemPedido.getProduto().getPlanoContaGerencial();
                    if (s.get(pcg) != null) {
                        s.put(pcg, (Double) s.get(pcg) + itemPedido.getValorTotal());
                    } else {
                        s.put(pcg, itemPedido.getValorTotal());
                    }
                }
            } else if (o instanceof ItemOrdemCompra) {
                ItemOrdemCompra itemOrdemCompra = (ItemOrdemCompra) o;
                PlanoContaGerencial pcg = itemOrdemCompra.getProduto().getPlanoContaGerencial();
                if (s.get(pcg) != null) {
                    s.put(pcg, (Double) s.get(pcg) + itemOrdemCompra.getItemOrdemCompraLF().getValorTotal());
                } else {
                    s.put(pcg, itemOrdemCompra.getItemOrdemCompraLF().getValorTotal());
                }
            }
        }
        return s;
    }

    /**
     * A plain sum of title values. An empty list gives 0.0.
     */
    private Double getValorTotalTitulos(List titulos) {
        Double valor = 0.0;
        for (Object o : titulos) {
            valor = valor + ((Titulo) o).getValor();
        }
        return valor;
    }

    /**
     * Mirrors a third-party note item's entrada cost entries as saída entries. It only acts when
     * the entrada list is non-null, the item has at least one grade line, and that first line's
     * movimentacaoFisica is 0. Otherwise the result is an empty list. Each entrada entry yields
     * one LancCtoSaidaItemNota, which holds a copied cost-center entry and a managerial entry for
     * the same value on the item's account.
     */
    public List<LancCtoSaidaItemNota> getLancCtoGerSaida(ItemNotaTerceiros vo, List<LancCtoItemNota> lancCtoEntrada, Empresa emp, Date dataCompetencia) {
        List result = new ArrayList();
        if ((lancCtoEntrada != null) && (vo.getGrade() != null) && (vo.getGrade().size() > 0)) {
            // Only the first grade line is checked. Later lines don't affect the decision.
            if ((vo.getGrade().get(0).getMovimentacaoFisica() != null) && (vo.getGrade().get(0).getMovimentacaoFisica() == 0)) {
                for (LancCtoItemNota l : lancCtoEntrada) {
                    LancCtoSaidaItemNota la = new LancCtoSaidaItemNota();
                    la.setItemNotaTerceiros(vo);

                    // Copies cost center, launch date, grade color, provision, quantity and value
                    // from the entrada cost entry. Only empresa, dataCadastro (the current time)
                    // and entSaida 1 differ.
                    LancamentoCentroCusto lc = new LancamentoCentroCusto();
                    lc.setCentroCusto(l.getLancCtoCusto().getCentroCusto());
                    lc.setDataLancamento(l.getLancCtoCusto().getDataLancamento());
                    lc.setEmpresa(emp);
                    lc.setDataCadastro(new Date());
                    lc.setGradeCor(l.getLancCtoCusto().getGradeCor());
                    lc.setProvisao(l.getLancCtoCusto().getProvisao());
                    lc.setQuantidade(l.getLancCtoCusto().getQuantidade());
                    lc.setValor(l.getLancCtoCusto().getValor());
                    lc.setEntSaida((short) 1);

                    la.setLancCtoCusto(lc);

                    // Managerial side: fixed debCred 0, provRealizado 0 and tipoLancamento 2, with
                    // both dataCadastro and dataPrevista set to the given competence date.
                    LancamentoCtbGerencial lct = new LancamentoCtbGerencial();
                    lct.setCentroCusto(l.getLancCtoCusto().getCentroCusto());
                    lct.setDataCadastro(dataCompetencia);
                    lct.setDataPrevista(dataCompetencia);
                    lct.setDebCred((short) 0);
                    lct.setProvRealizado((short) 0);
                    lct.setTipoLancamento((short) 2);
                    lct.setEmpresa(emp);
                    lct.setHistorico("Lancamento gerencial de saída referente a nota fiscal de terceiros.");
                    lct.setValor(l.getLancCtoCusto().getValor());
                    lct.setPlanoContaGerencial(vo.getPlanoContaGerencial());
                    la.setLancCtbGerencial(lct);

                    result.add(la);
                }
            }
        }
        return result;
    }

    /**
     * Builds a single debCred 1 entry for the given value, account and cost center. It is dated
     * from the title's emissão and due dates and uses the title's observação as history. The entry
     * is returned in a new list, and the title itself is not changed.
     */
    public List criarLancamentosCTBGerencial(Rps r, Titulo t, Double valor, PlanoContaGerencial planoContaGerencial, CentroCusto centroCusto) {
        LancamentoCtbGerencial l = new LancamentoCtbGerencial();
        l.setDataCadastro(t.getDataEmissao());
        l.setDataPrevista(t.getDataVencimento());
        l.setDebCred((short) 1);
        l.setEmpresa(t.getEmpresa());
        l.setHistorico(t.getObservacao());
        l.setPlanoContaGerencial(planoContaGerencial);
        l.setCentroCusto(centroCusto);
        l.setValor(valor);
        l.setTipoLancamento((short) 0);
        List lancs = new ArrayList();
        lancs.add(l);
        return lancs;
    }

    //cte    
    public List<LancamentoCtbGerencial> gerarLancamentoCtbGerencial(TipoOperacaoGeracaoFaturamento ti, Titulo t) {
        List lista = new ArrayList();

        LancamentoCtbGerencial la = new LancamentoCtbGerencial();
        la.setDataCadastro(t.getDataCadastro());
        la.setDataPrevista(t.getDataVencimento());

        la.setDebCred((short) 1);
        la.setProvRealizado(t.getProvisao());

        la.setEmpresa(t.getEmpresa());
        la.setGerado((short) 1);
        la.setTipoLancamento((short) 0);
        la.setHistorico("Conhecimento de Transporte Eletronico: " + t.getPessoa().getNome());
        la.setPlanoContaGerencial(ti.getTipoOperacao().getPlanoContaGerencial());
        la.setValor(t.getValor());
        lista.add(la);

        return lista;
    }

    /**
     * Builds the entry for a transport duplicate: the full title value on the duplicate's account
     * and cost center, with debCred 0. When the title's financial discount is above zero, a second
     * entry for that discount is added on the opposite side (debCred 1), on the company's desconto
     * account. Example: a title of 1000 with a discount of 50 gives 1000 on debCred 0 and 50 on
     * debCred 1.
     */
    public List<LancamentoCtbGerencial> gerarLancamentoCtbGerencial(DuplicataTransporte vo, Titulo t, EmpresaFinanceiro empresaFinanceiro) {
        List lista = new ArrayList();

        // A null discount counts as zero, so only the main entry is produced.
        Double vrDescontoFinanceiro = (t.getDescontoFinanceiro() != null) ? t.getDescontoFinanceiro() : 0.0;

        LancamentoCtbGerencial la = new LancamentoCtbGerencial();
        la.setDataCadastro(t.getDataCadastro());
        la.setDataPrevista(t.getDataVencimento());

        la.setDebCred((short) 0);
        la.setProvRealizado(t.getProvisao());

        la.setEmpresa(t.getEmpresa());
        la.setGerado((short) 1);
        la.setTipoLancamento((short) 0);
        la.setHistorico("Lançamento CTRC/CTE: " + t.getPessoa().getNome());
        la.setPlanoContaGerencial(vo.getPlanoContaGerencial());
        la.setCentroCusto(vo.getCentroCusto());
        la.setValor(t.getValor());
        lista.add(la);

        if (vrDescontoFinanceiro > 0) {
            LancamentoCtbGerencial lanDesc = new LancamentoCtbGerencial();
            lanDesc.setDataCadastro(t.getDataCadastro());
            lanDesc.setDataPrevista(t.getDataVencimento());
            lanDesc.setDebCred((short) 1);
            lanDesc.setProvRealizado(t.getProvisao());
            lanDesc.setEmpresa(t.getEmpresa());
            lanDesc.setGerado((short) 1);
            lanDesc.setTipoLancamento((short) 0);
            lanDesc.setHistorico("Lançamento Desconto Financeiro CTRC/CTE: " + t.getPessoa().getNome());
            lanDesc.setPlanoContaGerencial(empresaFinanceiro.getPlanoContaDesc1Gerencial());
            lanDesc.setCentroCusto(vo.getCentroCusto());
            lanDesc.setValor(vrDescontoFinanceiro);
            lista.add(lanDesc);

        }
        return lista;
    }

    /**
     * Same shape as the TipoOperacaoGeracaoFaturamento overload, but the account comes from the
     * Cte's freight operation type.
     */
    public List<LancamentoCtbGerencial> gerarLancamentoCtbGerencial(Cte c, Titulo t) {
        List lista = new ArrayList();

        LancamentoCtbGerencial la = new LancamentoCtbGerencial();
        la.setDataCadastro(t.getDataCadastro());
        la.setDataPrevista(t.getDataVencimento());

        la.setDebCred((short) 1);
        la.setProvRealizado(t.getProvisao());
        la.setEmpresa(t.getEmpresa());
        la.setGerado((short) 1);
        la.setTipoLancamento((short) 0);
        la.setHistorico("Conhecimento de Transporte Eletronico: " + t.getPessoa().getNome());
        la.setPlanoContaGerencial(c.getTipoOperacaoFrete().getPlanoContaGerencial());
        la.setValor(t.getValor());
        lista.add(la);

        return lista;
    }

    /**
     * Builds one debCred 1 entry with the given value, account and cost center, dated from the
     * title's cadastro and due dates. It is returned in a new list, and the title is not touched.
     */
    public List criarLancamentosCTBGerencial(NotaContratoLocacao r, Titulo t, Double valor, PlanoContaGerencial planoContaGerencial, CentroCusto centroCusto) {
        LancamentoCtbGerencial l = new LancamentoCtbGerencial();
        l.setDataCadastro(t.getDataCadastro());
        l.setDataPrevista(t.getDataVencimento());
        l.setDebCred((short) 1);
        l.setEmpresa(t.getEmpresa());
        l.setHistorico(t.getObservacao());
        l.setTipoLancamento((short) 0);
        l.setPlanoContaGerencial(planoContaGerencial);
        l.setCentroCusto(centroCusto);
        l.setValor(valor);
        List lancs = new ArrayList();
        lancs.add(l);
        return lancs;
    }

    /**
     * Runs two passes over the titles. The first pass splits the order's total desconto and
     * acrescimo evenly across the titles as their own entries: desconto with debCred 0 on
     * pcDesconto, and acrescimo with debCred 1 on pcAcrescimo. Each is written only when its share
     * is positive and its account is given. The second pass adds one debCred 1 entry per product
     * account. Every title's list must already exist, because entries are appended to it.
     */
    public void criarLancamentosCTBGerencial(PedidoComercio r, List<Titulo> titulos, PlanoContaGerencial pcAcrescimo, PlanoContaGerencial pcDesconto) {
        HashMap pc = getPlanoContasPedidoComercio(r.getItensPedido());
        Double valorTotalTitulos = getValorTotalTitulos(titulos);
        Double valorTotalDesconto = r.getValorDesconto();
        Double valorTotalAcrescimo = r.getValorAcrescimo();
        // count starts at 1 here, so the last title is the one where count equals nrTitulos.
        int nrTitulos = titulos.size();
        int count = 1;
        Double vrAcumuladoDesconto = 0.0;
        Double vrAcumuladoAcrescimo = 0.0;
        for (Object ob : titulos) {
            Titulo t = (Titulo) ob;
            // An even share rounded to cents. Example: a desconto of 10.00 over 3 titles gives
            // 3.33 each before the last-title adjustment.
            Double valorDesconto = ContatoFormatUtil.arrredondarNumero(valorTotalDesconto / nrTitulos, 2);
            if ((valorDesconto > 0) && (pcDesconto != null)) {
                LancamentoCtbGerencial l = new LancamentoCtbGerencial();
                // The last title receives the total minus the shares earlier titles got. Both
                // branches equal valorTotalDesconto − vrAcumuladoDesconto, whichever sign the
                // difference has. Example: 10.00 over 3 titles: after 3.33 + 3.33, diferenca is
                // 0.01, so the last title gets 3.34.
                if (count == nrTitulos) {
                    Double diferenca = valorTotalDesconto - (valorDesconto + vrAcumuladoDesconto);
                    if (diferenca > 0) {
                        l.setValor(valorDesconto + diferenca);
                    } else {
                        l.setValor(valorDesconto - Math.abs(diferenca));
                    }
                } else {
                    l.setValor(valorDesconto);
                }
                // Adds the unadjusted share. The running total is only read while later titles
                // remain.
                vrAcumuladoDesconto = vrAcumuladoDesconto + valorDesconto;
                l.setProvRealizado(t.getProvisao());
                l.setDataCadastro(t.getDataCadastro());
                l.setDataPrevista(t.getDataVencimento());
                l.setDebCred((short) 0);
                l.setEmpresa(t.getEmpresa());
                l.setTipoLancamento((short) 0);
                l.setHistorico(t.getObservacao());
                l.setPlanoContaGerencial(pcDesconto);
                t.getLancCtbGerencial().add(l);
            }

            // The same even split and last-title closing, applied to acrescimo. Example: 5.00 over
            // 2 titles gives 2.50 and 2.50.
            Double valorAcrescimo = ContatoFormatUtil.arrredondarNumero(valorTotalAcrescimo / nrTitulos, 2);
            if ((valorAcrescimo > 0) && (pcAcrescimo != null)) {
                LancamentoCtbGerencial l = new LancamentoCtbGerencial();
                if (count == nrTitulos) {
                    Double diferenca = valorTotalAcrescimo - (valorAcrescimo + vrAcumuladoAcrescimo);
                    if (diferenca > 0) {
                        l.setValor(valorAcrescimo + diferenca);
                    } else {
                        l.setValor(valorAcrescimo - Math.abs(diferenca));
                    }
                } else {
                    l.setValor(valorAcrescimo);
                }
                vrAcumuladoAcrescimo = vrAcumuladoAcrescimo + valorAcrescimo;
                l.setProvRealizado(t.getProvisao());
                l.setDataCadastro(t.getDataCadastro());
                l.setDataPrevista(t.getDataVencimento());
                l.setDebCred((short) 1);
                l.setEmpresa(t.getEmpresa());
                l.setTipoLancamento((short) 0);
                l.setHistorico(t.getObservacao());
                l.setPlanoContaGerencial(pcAcrescimo);
                t.getLancCtbGerencial().add(l);
            }
            count++;
        }

        // Second pass. It runs after the first pass so each title's desconto and acrescimo entries
        // can be read back from its list.
        for (Object ob : titulos) {
            Titulo t = (Titulo) ob;
            Set keys = pc.keySet();
            List<LancamentoCtbGerencial> lanc = t.getLancCtbGerencial();

            count = 1;
            // Reads the title's current entries by side: debCred 0 entries sum as desconto and
            // debCred 1 entries as acrescimo. It runs before this pass adds anything, so it sees
            // the first-pass entries plus any the title already carried.
            double valorDesconto = getValorLancamentoDebitoCredito(lanc, (short) 0);
            double valorAcrescimo = getValorLancamentoDebitoCredito(lanc, (short) 1);
            double valorAcumulado = 0.0;
            for (Object o : keys) {
                if (o != null) {
                    HashMap h = (HashMap) pc.get(o);
                    Double valorTotalBruto = (Double) h.get("valorTotal");

                    LancamentoCtbGerencial l = new LancamentoCtbGerencial();
                    // The account's gross total weighted by the title's share of all titles,
                    // rounded to cents.
                    Double valorLanc = ContatoFormatUtil.arrredondarNumero(((t.getValor() / valorTotalTitulos) * valorTotalBruto), 2);
                    // The last account closes on title value − acrescimo + desconto, minus the
                    // earlier shares. Example: one account, a title of 100 with a 5.00 desconto
                    // entry and no acrescimo: 100 − 0 + 5 − 0 = 105.
                    if (count == pc.size()) {
                        l.setValor(Math.abs((t.getValor() - valorAcrescimo + valorDesconto) - valorAcumulado));
                    } else {
                        l.setValor(valorLanc);
                    }
                    valorAcumulado += valorLanc;
                    l.setProvRealizado(t.getProvisao());
                    l.setDataCadastro(t.getDataCompetencia());
                    l.setDataPrevista(t.getDataVencimento());
                    l.setDebCred((short) 1);
                    l.setEmpresa(t.getEmpresa());
                    l.setTipoLancamento((short) 0);
                    l.setProvRealizado(t.getProvisao());
                    l.setHistorico(t.getObservacao());
                    l.setPlanoContaGerencial((PlanoContaGerencial) o);

                    lanc.add(l);
                    count++;
                }
            }
        }
    }

    /**
     * Builds or refreshes the entry for one travel-advance closing line. The closing's existing
     * entry is reused when present, so a repeated call updates it instead of creating a second
     * one. The value is the line's expense and the account comes from the expense type. Cost
     * center and both dates come from the advance, and debCred is set to 0. The history
     * concatenates the expense value, its description and the advance identifier, so those must be
     * non-null.
     */
    public LancamentoCtbGerencial criarLancamentoCteGerencial(AdiantamentoViagem vo, FechamAdiantamentoViagem v, Short debitoCredito) throws ExceptionService {
        LancamentoCtbGerencial l = v.getLancamentoCtbGerencial();
        if (l == null) {
            l = new LancamentoCtbGerencial();
        }
        l.setDataCadastro(vo.getDataCadastro());
        l.setDataPrevista(vo.getDataCadastro());
        l.setDebCred((short) 0);
        l.setEmpresa(vo.getEmpresa());
        l.setTipoLancamento((short) 0);
        l.setGerado((short) 1);
        l.setHistorico("Valor de " + v.getVrDespesa().toString() + " de " + v.getDespesaViagem().getDescricao() + " ref. Adiantamento Viagem nr. " + vo.getIdentificador().toString());
        l.setPlanoContaGerencial(v.getDespesaViagem().getPlanoContaGerencial());
        l.setCentroCusto(vo.getCentroCusto());
        l.setValor(v.getVrDespesa());
        return l;
    }

    /**
     * Hands the whole GrupoDeBaixaFormas to a new AuxBaixaTitulo on each call. Nothing is kept
     * here.
     */
    public void criarLancamentosCTBGerencialLiquidacao(GrupoDeBaixaFormas vo) {
        AuxBaixaTitulo auxBaixa = new AuxBaixaTitulo();
        auxBaixa.criarLancamentosCTBGerencialLiquidacao(vo);
    }

    /**
     * Delegates to a new AuxMovimentoFinanceiro on each call.
     */
    public void criarLancamentosCTBGerencialMovFinanceiro(MovimentoBancario vo) {
        AuxMovimentoFinanceiro auxMov = new AuxMovimentoFinanceiro();
        auxMov.criarLancamentosGerenciasMovFinanceiro(vo);
    }

    /**
     * Appends one debCred 1 entry per title for the full title value, using the inspection type's
     * account and cost center. Each title's list must already exist.
     */
    public void criarLancamentosCTBGerencial(OrdemServicoInspecao r, List<Titulo> titulos) {
        for (Titulo t : titulos) {
            LancamentoCtbGerencial l = new LancamentoCtbGerencial();
            l.setDataCadastro(t.getDataCadastro());
            l.setDataPrevista(t.getDataVencimento());
            l.setDebCred((short) 1);
            l.setEmpresa(t.getEmpresa());
            l.setHistorico(t.getObservacao());
            l.setTipoLancamento((short) 0);
            l.setPlanoContaGerencial(r.getTipoInspecao().getPlanoContaGerencial());
            l.setValor(t.getValor());
            l.setCentroCusto(r.getTipoInspecao().getCentroCusto());
            t.getLancCtbGerencial().add(l);
        }
    }

    /**
     * Like the OrdemServicoInspecao overload, but reaches the inspection type through the
     * document's service order and sets no cost center.
     */
    public void criarLancamentosCTBGerencial(SegundaViaDocumento r, List<Titulo> titulos) {
        for (Titulo t : titulos) {
            LancamentoCtbGerencial l = new LancamentoCtbGerencial();
            l.setDataCadastro(t.getDataCadastro());
            l.setDataPrevista(t.getDataVencimento());
            l.setDebCred((short) 1);
            l.setEmpresa(t.getEmpresa());
            l.setHistorico(t.getObservacao());
            l.setTipoLancamento((short) 0);
            l.setPlanoContaGerencial(r.getOrdemServicoInspecao().getTipoInspecao().getPlanoContaGerencial());
            l.setValor(t.getValor());
            t.getLancCtbGerencial().add(l);
        }
    }

    /**
     * Same single-entry shape as the Rps overload, but dated from the title's cadastro date. The
     * list is returned, and the title is not touched.
     */
    public List criarLancamentosCTBGerencial(ApuracaoLocacaoContrato r, Titulo t, Double valor, PlanoContaGerencial planoContaGerencial, CentroCusto centroCusto) {
        LancamentoCtbGerencial l = new LancamentoCtbGerencial();
        l.setDataCadastro(t.getDataCadastro());
        l.setDataPrevista(t.getDataVencimento());
        l.setDebCred((short) 1);
        l.setEmpresa(t.getEmpresa());
        l.setHistorico(t.getObservacao());
        l.setPlanoContaGerencial(planoContaGerencial);
        l.setCentroCusto(centroCusto);
        l.setValor(valor);
        l.setTipoLancamento((short) 0);
        List lancs = new ArrayList();
        lancs.add(l);
        return lancs;
    }

    /**
     * Builds one não-destacado entry. debCred arrives from the note's point of view: 0 for
     * desconto and 1 for the other kinds. It is flipped when the title's pagRec is 0 and kept when
     * pagRec is 1. Example: pagRec 0 with desconto (0) gives debCred 1, and pagRec 1 with frete
     * (1) gives 1. For any other pagRec, no branch matches and debCred keeps whatever the new
     * object starts with.
     */
    private LancamentoCtbGerencial getLancamentoCtbGerencialValoresNaoDestacados(Titulo t, Double valor, String historico, Empresa emp, PlanoContaGerencial planoGerencial, Short debCred, CentroCusto centroCusto) {
        LancamentoCtbGerencial l = new LancamentoCtbGerencial();
        l.setProvRealizado(t.getProvisao());
        l.setValor(valor);
        if ((t.getPagRec() == 0) && (debCred.equals((short) 0))) {
            l.setDebCred((short) 1);
        } else if ((t.getPagRec() == 0) && (debCred.equals((short) 1))) {
            l.setDebCred((short) 0);
        } else if ((t.getPagRec() == 1) && (debCred.equals((short) 0))) {
            l.setDebCred((short) 0);
        } else if ((t.getPagRec() == 1) && (debCred.equals((short) 1))) {
            l.setDebCred((short) 1);
        }
        l.setHistorico(historico);
        l.setCentroCusto(centroCusto);
        l.setTipoLancamento((short) 0);
        l.setPlanoContaGerencial(planoGerencial);
        l.setDataCadastro(t.getDataCompetencia());
        l.setDataPrevista(t.getDataVencimento());
        l.setEmpresa(emp);
        return l;
    }

    /**
     * Totals each não-destacado kind over all nota própria items, counting null item values as
     * zero. It then gives every title a fresh list and splits each total evenly over the titles,
     * with the last title taking the remainder. A kind is written only when its total is above
     * zero and its account is given. Desconto is passed as side 0 and the three other kinds as
     * side 1, so desconto lands opposite them.
     */
    private void setLancamentosValoresNaoDestacadosNotaPropria(List titulos, List itensNotaPropria, Empresa emp, PlanoContaGerencial planoGerencialDescontosNaoDest, PlanoContaGerencial planoGerencialFreteNaoDest, PlanoContaGerencial planoGerencialSeguroNaoDest, PlanoContaGerencial planoGerencialDespAcesNaoDest, CentroCusto centroCusto) {
        Double valorDescontoNaoDest = 0.0;
        Double valorFreteNaoDest = 0.0;
        Double valorSeguroNaoDest = 0.0;
        Double valorDespAcesNaoDest = 0.0;
        for (Object o : itensNotaPropria) {
            if (o instanceof ItemNotaFiscalPropria) {
                ItemNotaFiscalPropria itemNotaPropria = (ItemNotaFiscalPropria) o;
                if (itemNotaPropria.getVrFreteNaoDest() != null) {
                    valorFreteNaoDest += itemNotaPropria.getVrFreteNaoDest();
                }
                if (itemNotaPropria.getVrSeguroNaoDest() != null) {
                    valorSeguroNaoDest += itemNotaPropria.getVrSeguroNaoDest();
                }
                if (itemNotaPropria.getVrDespAcessoriaNaoDest() != null) {
                    valorDespAcesNaoDest += itemNotaPropria.getVrDespAcessoriaNaoDest();
                }
                if (itemNotaPropria.getVrDescontoNaoDest() != null) {
                    valorDescontoNaoDest += itemNotaPropria.getVrDescontoNaoDest();
                }
            }
        }
        int qtdeTitulos = titulos.size();
        Double vrAcumuladoDesconto = 0.0;
        Double vrAcumuladoFrete = 0.0;
        Double vrAcumuladoSeguro = 0.0;
        Double vrAcumuladoDespAces = 0.0;
        String historico = "";
        int count = 1;
        Double valorLanc;
        for (Object o : titulos) {
            Titulo t = (Titulo) o;
            // Replaces the title's list, dropping any entries it held. The caller reads this new
            // list afterwards.
            t.setLancCtbGerencial(new ArrayList<LancamentoCtbGerencial>());
            if ((valorDescontoNaoDest > 0) && (planoGerencialDescontosNaoDest != null)) {
                // An even share rounded to cents. On the last title it becomes the total minus
                // what earlier titles received. Example: a frete of 10.00 over 3 titles gives
                // 3.33, 3.33 and 3.34.
                valorLanc = ContatoFormatUtil.arrredondarNumero(valorDescontoNaoDest / qtdeTitulos, 2);
                if (count == qtdeTitulos) {
                    valorLanc = Math.abs(valorDescontoNaoDest - vrAcumuladoDesconto);
                }
                vrAcumuladoDesconto = vrAcumuladoDesconto + valorLanc;
                historico = "Lancamento referente ao desconto nao destacado do Titulo/Parcela: " + t.getNumParcTituloEstnota() + ". Pessoa: " + t.getPessoa().getNome();
                t.getLancCtbGerencial().add(getLancamentoCtbGerencialValoresNaoDestacados(t, valorLanc, historico, emp, planoGerencialDescontosNaoDest, (short) 0, centroCusto));
            }
            if ((valorFreteNaoDest > 0) && (planoGerencialFreteNaoDest != null)) {
                valorLanc = ContatoFormatUtil.arrredondarNumero(valorFreteNaoDest / qtdeTitulos, 2);
                if (count == qtdeTitulos) {
                    valorLanc = Math.abs(valorFreteNaoDest - vrAcumuladoFrete);
                }
                vrAcumuladoFrete = vrAcumuladoFrete + valorLanc;
                historico = "Lancamento referente ao frete nao destacado do Titulo/Parcela: " + t.getNumParcTituloEstnota() + ". Pessoa: " + t.getPessoa().getNome();
                t.getLancCtbGerencial().add(getLancamentoCtbGerencialValoresNaoDestacados(t, valorLanc, historico, emp, planoGerencialFreteNaoDest, (short) 1, centroCusto));
            }
            if ((valorSeguroNaoDest > 0) && (planoGerencialSeguroNaoDest != null)) {
                valorLanc = ContatoFormatUtil.arrredondarNumero(valorSeguroNaoDest / qtdeTitulos, 2);
                if (count == qtdeTitulos) {
                    valorLanc = Math.abs(valorSeguroNaoDest - vrAcumuladoSeguro);
                }
                vrAcumuladoSeguro = vrAcumuladoSeguro + valorLanc;
                historico = "Lancamento referente ao seguro nao destacado do Titulo/Parcela: " + t.getNumParcTituloEstnota() + ". Pessoa: " + t.getPessoa().getNome();
                t.getLancCtbGerencial().add(getLancamentoCtbGerencialValoresNaoDestacados(t, valorLanc, historico, emp, planoGerencialSeguroNaoDest, (short) 1, centroCusto));
            }
            if ((valorDespAcesNaoDest > 0) && (planoGerencialDespAcesNaoDest != null)) {
                valorLanc = ContatoFormatUtil.arrredondarNumero(valorDespAcesNaoDest / qtdeTitulos, 2);
                if (count == qtdeTitulos) {
                    valorLanc = Math.abs(valorDespAcesNaoDest - vrAcumuladoDespAces);
                }
                vrAcumuladoDespAces = vrAcumuladoDespAces + valorLanc;
                historico = "Lancamento referente a despesa acessoria nao destacada do Titulo/Parcela: " + t.getNumParcTituloEstnota() + ". Pessoa: " + t.getPessoa().getNome();
                t.getLancCtbGerencial().add(getLancamentoCtbGerencialValoresNaoDestacados(t, valorLanc, historico, emp, planoGerencialDespAcesNaoDest, (short) 1, centroCusto));
            }
            count++;
        }
    }

    /**
     * Aggregates nota própria items per account: it sums the livro fiscal totals together with
     * each não-destacado kind. An item's amount for a kind counts only when both that amount and
     * the kind's configured account are non-null. Otherwise it adds zero, and the amount stays
     * inside the item account's base rather than being split out. Example: frete 30 on an item
     * while the frete account is null adds 0 to valorFreteNaoDest.
     */
    private HashMap getPlanoContasNotaPropria(List<ItemNotaFiscalPropria> itensNota, PlanoContaGerencial planoGerencialDescontosNaoDest, PlanoContaGerencial planoGerencialFreteNaoDest, PlanoContaGerencial planoGerencialSeguroNaoDest, PlanoContaGerencial planoGerencialDespAcesNaoDest) {
        HashMap s = new HashMap();
        for (ItemNotaFiscalPropria itemNotaPropria : itensNota) {
            Double vrDescontoNaoDest = 0.0;
            Double vrFreteNaoDest = 0.0;
            Double vrSeguroNaoDest = 0.0;
            Double vrDespAcesNaoDest = 0.0;
            Double valor = itemNotaPropria.getItemNotaLivroFiscal().getValorTotal();
            if ((itemNotaPropria.getVrFreteNaoDest() != null) && (planoGerencialFreteNaoDest != null)) {
                vrFreteNaoDest = itemNotaPropria.getVrFreteNaoDest();
            }
            if ((itemNotaPropria.getVrSeguroNaoDest() != null) && (planoGerencialSeguroNaoDest != null)) {
                vrSeguroNaoDest = itemNotaPropria.getVrSeguroNaoDest();
            }
            if ((itemNotaPropria.getVrDespAcessoriaNaoDest() != null) && (planoGerencialDespAcesNaoDest != null)) {
                vrDespAcesNaoDest = itemNotaPropria.getVrDespAcessoriaNaoDest();
            }
            if ((itemNotaPropria.getVrDescontoNaoDest() != null) && (planoGerencialDescontosNaoDest != null)) {
                vrDescontoNaoDest = itemNotaPropria.getVrDescontoNaoDest();
            }
            if (s.get(itemNotaPropria.getPlanoContaGerencial()) != null) {
                HashMap h = (HashMap) s.get(itemNotaPropria.getPlanoContaGerencial());
                h.put("valorTotal", (Double) h.get("valorTotal") + valor);
                h.put("valorDescontoNaoDest", (Double) h.get("valorDescontoNaoDest") + vrDescontoNaoDest);
                h.put("valorSeguroNaoDest", (Double) h.get("valorSeguroNaoDest") + vrSeguroNaoDest);
                h.put("valorFreteNaoDest", (Double) h.get("valorFreteNaoDest") + vrFreteNaoDest);
                h.put("valorDespAcesNaoDest", (Double) h.get("valorDespAcesNaoDest") + vrDespAcesNaoDest);

            } else {
                HashMap h = new HashMap();
                h.put("valorTotal", valor);
                h.put("valorDescontoNaoDest", vrDescontoNaoDest);
                h.put("valorSeguroNaoDest", vrSeguroNaoDest);
                h.put("valorFreteNaoDest", vrFreteNaoDest);
                h.put("valorDespAcesNaoDest", vrDespAcesNaoDest);
                s.put(itemNotaPropria.getPlanoContaGerencial(), h);
            }
        }
        return s;
    }

    /**
     * Sums the entries on the side opposite the title's own. With pagRec 0 it takes entries with
     * debCred 1, and with pagRec 1 entries with debCred 0; other pagRec values add nothing. Among
     * the não-destacado entries only desconto sits on that side. So, called right after
     * setLancamentosValoresNaoDestacadosNotaPropria, the result is the title's desconto share.
     */
    private Double getValoresLancamentosGerenciaisNaoDestacadoDesconto(Titulo t) {
        Double valor = 0.0;
        for (LancamentoCtbGerencial l : t.getLancCtbGerencial()) {
            if ((t.getPagRec().equals((short) 0)) && (l.getDebCred().equals((short) 1))) {
                valor = valor + l.getValor();
            } else if ((t.getPagRec().equals((short) 1)) && (l.getDebCred().equals((short) 0))) {
                valor = valor + l.getValor();
            }
        }
        return valor;
    }

    /**
     * Builds cost-of-goods-sold entries for one integration date, where each item's cost is
     * precoMedio × quantidade. With gerarLancAnaliticos 1, every item gets its own entry.
     * Otherwise, items on the same account are summed into the first entry made for that account.
     * Entries use debCred 0, provRealizado 1 and tipoLancamento 2, are dated at the integration
     * date, and have no cost center. Example: two items on account X costing 2.50 × 4 and 3 × 2
     * give one entry of 16.00 when summed, or entries of 10.00 and 6.00 in analytic mode.
     */
    public List<IntegracaoCustoProdVendidoLancCtbGerencial> criaLancamentoCtbGerencialIntegrandoCustoProdVendido(IntegCustoProdVendidoData i, Empresa empresa, Short gerarLancAnaliticos) throws ExceptionService {

        List<IntegracaoCustoProdVendidoLancCtbGerencial> listReturn = new ArrayList<>();
        // Items are processed in list order. In summed mode, this order decides which product the
        // history names.
        for (IntegCustoProdVendidoItem item : i.getIntegCustoProdVendItem()) {
            Double valorCusto = item.getPrecoMedio();
            valorCusto = valorCusto * item.getQuantidade();
            // A linear search over the entries made so far. Accounts are matched with
            // Objects.equals, so a null account matches another null one.
            Optional<IntegracaoCustoProdVendidoLancCtbGerencial> aux = listReturn.stream().filter(j -> Objects.equals(
                    j.getLacamentoCtbGerencial().getPlanoContaGerencial(),
                    item.getPlanoContaGerencial())).findFirst();
            // In analytic mode the search result is ignored and a new entry is always made.
            if (!aux.isPresent() || gerarLancAnaliticos == 1) {
                LancamentoCtbGerencial lancCtbGerencial = new LancamentoCtbGerencial();
                lancCtbGerencial.setDebCred((short) 0);
                lancCtbGerencial.setProvRealizado((short) 1);
                lancCtbGerencial.setValor(valorCusto);
                lancCtbGerencial.setTipoLancamento((short) 2);
                lancCtbGerencial.setCentroCusto(null);
                lancCtbGerencial.setDataCadastro(i.getDataIntegracao());
                lancCtbGerencial.setDataPrevista(i.getDataIntegracao());
                lancCtbGerencial.setHistorico("Lancamento gerado pelo custo do produto vendido pelo " + item.getProduto().getIdentificador() + " - "
                        + item.getProduto().getNome() + " em " + DateUtil.dateToStr(i.getDataIntegracao()));
                lancCtbGerencial.setPlanoContaGerencial(item.getPlanoContaGerencial());
                lancCtbGerencial.setEmpresa(empresa);
                IntegracaoCustoProdVendidoLancCtbGerencial integracao = new IntegracaoCustoProdVendidoLancCtbGerencial();
                integracao.setIntegCustoProdVendidoData(i);
                integracao.setLacamentoCtbGerencial(lancCtbGerencial);
                listReturn.add(integracao);
            } else {
                IntegracaoCustoProdVendidoLancCtbGerencial found = aux.get();
                // Summed mode: adds this item's cost to the existing entry, whose history keeps
                // the first item's text.
                found.getLacamentoCtbGerencial().setValor(found.getLacamentoCtbGerencial().getValor() + valorCusto);
            }
        }
        return listReturn;
    }

    /**
     * Replaces the new title's entries with one entry per cost center found on the old titles, all
     * on the given account. Each value is the new title's value times that cost center's
     * percentage of the old titles' total. The side follows the new title: pagRec 0 gives debCred
     * 0, and any other value gives 1.
     */
    public void criaLancamentoCtbGerencialRenegociacaoTitulos(List<Titulo> OldTitulos, Titulo newTitulo, RenegociacaoTitulos vo, PlanoContaGerencial planoContaGerencial) {

        List<HashMap> listPlanos = getPlanoContaGerencial(OldTitulos, planoContaGerencial);
        List<LancamentoCtbGerencial> listLancamentos = new ArrayList<>();
        for (HashMap h : listPlanos) {
            LancamentoCtbGerencial l = new LancamentoCtbGerencial();
            l.setDataCadastro(newTitulo.getDataCompetencia());
            l.setDataPrevista(newTitulo.getDataVencimento());
            if (newTitulo.getPagRec() == 0) {
                l.setDebCred((short) 0);
            } else {
                l.setDebCred((short) 1);
            }
            l.setTipoLancamento((short) 0);
            l.setProvRealizado(newTitulo.getProvisao());
            l.setEmpresa(newTitulo.getEmpresa());
            l.setCentroCusto((CentroCusto) h.get("centroCusto"));
            l.setHistorico(vo.getObservacao());
            // Example: percentages of 40.00 and 60.00 with a new title of 150 give entries of
            // 60.00 and 90.00.
            l.setValor(getValorLancamento(newTitulo.getValor(), h));
            l.setPlanoContaGerencial(planoContaGerencial);
            listLancamentos.add(l);
        }
        newTitulo.setLancCtbGerencial(listLancamentos);
    }

    /**
     * List form of the overload above. The cost-center percentages are computed once from the old
     * titles and then applied to each new title in turn, replacing its entries.
     */
    public void criaLancamentoCtbGerencialRenegociacaoTitulos(List<Titulo> OldTitulos, List<Titulo> newTitulos, RenegociacaoTitulos vo, PlanoContaGerencial planoContaGerencial) {

        List<HashMap> listPlanos = getPlanoContaGerencial(OldTitulos, planoContaGerencial);
        for (Titulo t : newTitulos) {
            List<LancamentoCtbGerencial> listLancamentos = new ArrayList<>();
            for (HashMap h : listPlanos) {
                LancamentoCtbGerencial l = new LancamentoCtbGerencial();
                l.setDataCadastro(t.getDataCompetencia());
                l.setDataPrevista(t.getDataVencimento());
                if (t.getPagRec() == 0) {
                    l.setDebCred((short) 0);
                } else {
                    l.setDebCred((short) 1);
                }
                l.setTipoLancamento((short) 0);
                l.setProvRealizado(t.getProvisao());
                l.setEmpresa(t.getEmpresa());
                l.setCentroCusto((CentroCusto) h.get("centroCusto"));
                l.setHistorico(vo.getObservacao());
                l.setValor(getValorLancamento(t.getValor(), h));
                l.setPlanoContaGerencial(planoContaGerencial);
                listLancamentos.add(l);
            }
            t.setLancCtbGerencial(listLancamentos);
        }
    }

    /**
     * Collects the distinct cost centers, null included, across the old titles' entries, each
     * wrapped in a map under centroCusto. HashMap equality compares contents, so contains() drops
     * duplicates. It then sums the entries per cost center and stores that sum's share of the old
     * titles' total under percentual. Example: old titles totalling 300, with entries of 120 on
     * center X and 180 on center Y, give X 40.00 and Y 60.00.
     */
    private List<HashMap> getPlanoContaGerencial(List<Titulo> titulos, PlanoContaGerencial planoContaGerencial) {
        List<HashMap> aux = new ArrayList<>();
        for (Titulo t : titulos) {
            for (LancamentoCtbGerencial lan : t.getLancCtbGerencial()) {
                HashMap hashPlanoConta = new HashMap<>();
                hashPlanoConta.put("centroCusto", lan.getCentroCusto());
                if (!aux.contains(hashPlanoConta)) {
                    aux.add(hashPlanoConta);
                }
            }
        }
        for (HashMap h : aux) {
            CentroCusto c = (CentroCusto) h.get("centroCusto");
            Double valorUnificado = 0.0;
            for (Titulo t : titulos) {
                for (LancamentoCtbGerencial lan : t.getLancCtbGerencial()) {
                    // Null and non-null cost centers are matched separately, so entries without a
                    // cost center form their own group.
                    if ((lan.getCentroCusto() != null) && (c != null) && (lan.getCentroCusto().equals(c))) {
                        valorUnificado += lan.getValor();
                    } else if ((lan.getCentroCusto() == null) && (c == null)) {
                        valorUnificado += lan.getValor();
                    }
                }
            }
            h.put("percentual", calculaPercentualPlanoContaGerencial(titulos, valorUnificado));
        }
        return aux;
    }

    /**
     * The percentage of valorUnificado over the summed title values, rounded to two decimals.
     * Example: 100 of 300 gives 33.33.
     */
    private Double calculaPercentualPlanoContaGerencial(List<Titulo> titulos, Double valorUnificado) {
        Double valorTotalTitulo = 0.0;
        for (Titulo t : titulos) {
            valorTotalTitulo += t.getValor();
        }
        return ContatoFormatUtil.arrredondarNumero((valorUnificado * 100) / valorTotalTitulo, 2);
    }

    /**
     * Applies a stored percentage to a value and rounds to cents. Example: 150 at 40.00 gives
     * 60.00.
     */
    private Double getValorLancamento(Double valor, HashMap h) {
        Double percentual = (Double) h.get("percentual");
        return ContatoFormatUtil.arrredondarNumero((valor * percentual) / 100, 2);
    }

    /**
     * Builds the entry for an asset write-off from the given value, account and cost center. It
     * uses debCred 0, tipoLancamento 2 and gerado 1, sets both dates to the write-off date, and
     * names the asset's code and description in the history.
     */
    public LancamentoCtbGerencial criarLancamentoGerencialBaixaBens(Double valor, PlanoContaGerencial planoGerencial, CentroCusto centroCusto, Bem bem, Empresa empresa, Date dataBaixa) {
        LancamentoCtbGerencial lancamento = new LancamentoCtbGerencial();
        lancamento.setCentroCusto(centroCusto);
        lancamento.setPlanoContaGerencial(planoGerencial);
        lancamento.setValor(valor);
        lancamento.setGerado((short) 1);
        lancamento.setDebCred((short) 0);
        lancamento.setDataCadastro(dataBaixa);
        lancamento.setEmpresa(empresa);
        lancamento.setHistorico("Lançamento referente a baixa do bem " + bem.getCodigo() + " - " + bem.getDescricao());
        lancamento.setDataPrevista(dataBaixa);
        lancamento.setTipoLancamento((short) 2);
        return lancamento;
    }

    /**
     * Builds the depreciation entry for one asset and period. The value is the accelerated
     * depreciation plus the regular depreciation. The account is found by matching the asset's
     * TipoBem among the depreciation type's accounts. Example: regular 120.00 and accelerated
     * 30.00 give 150.00. When no account matches, it throws ExceptionService naming both the
     * depreciation type and the asset type.
     */
    public LancamentoCtbGerencial criarLancamentoGerencialDepreciacaoBens(Bem bem, DepreciacaoBem c, Date periodo, Empresa empresa) throws ExceptionService {
        LancamentoCtbGerencial l = new LancamentoCtbGerencial();
        l.setCentroCusto(bem.getCentroCusto());
        l.setDataCadastro(periodo);
        l.setDataPrevista(periodo);
        l.setDebCred((short) 0);
        l.setProvRealizado((short) 1);
        l.setTipoLancamento((short) 2);
        l.setHistorico("Vr. Depreciação neste mês ref. Bem nr. " + bem.getIdentificador());
        l.setEmpresa(empresa);
        PlanoContaBemDepreciacao pl = getPlanoContaBemDepr(c.getBemTipoDepreciacao().getTipoDepreciacao(), bem.getTipoBem());
        if (pl == null) {
            throw new ExceptionService("Informe no cadastro do Tipo Depreciação: " + c.getBemTipoDepreciacao().getTipoDepreciacao().getDescricao() + ", as contas contábeis/gerenciais referente ao Tipo Bem: " + bem.getTipoBem().getDescricao());
        }

        l.setPlanoContaGerencial(pl.getPlanoContaGerencial());
        l.setValor(c.getValorDeprecAcelerada() + c.getValorDepreciacao());
        return l;

    }

    /**
     * Returns the first PlanoContaBemDepreciacao whose TipoBem equals the given one, or null when
     * none does. The list is read as raw objects and cast.
     */
    private PlanoContaBemDepreciacao getPlanoContaBemDepr(TipoDepreciacao tipoDepreciacao, TipoBem tipoBem) {
        for (Object o : tipoDepreciacao.getPlanoContaBemDepr()) {
            PlanoContaBemDepreciacao pc = (PlanoContaBemDepreciacao) o;
            if (pc.getTipoBem().equals(tipoBem)) {
                return pc;
            }
        }
        return null;
    }

    /**
     * Builds a single entry for a bank movement, with the side, account and value chosen by the
     * caller. Both dates are the movement's launch date, with provRealizado 1 and tipoLancamento
     * 2.
     */
    public LancamentoCtbGerencial criarLancamentoGerencialMovimentoBancario(MovimentoBancario vo, Short debCred, PlanoContaGerencial planoGerencial, Double valor) {
        LancamentoCtbGerencial l = new LancamentoCtbGerencial();
        l.setDataCadastro(vo.getDataLancamento());
        l.setDataPrevista(vo.getDataLancamento());
        l.setDebCred(debCred);
        l.setEmpresa(vo.getEmpresa());
        l.setHistorico(vo.getHistorico());
        l.setPlanoContaGerencial(planoGerencial);
        l.setValor(valor);
        l.setProvRealizado((short) 1);
        l.setTipoLancamento((short) 2);
        return l;
    }

    /**
     * Builds the entry for a sales return title: debCred 0, gerado 1 and tipoLancamento 2. The
     * cadastro date is the current time and the prevista date is the given due date. The history
     * shows the person and the value formatted with two decimals.
     */
    public LancamentoCtbGerencial criarLancamentoGerencialDevolucaoVendas(Double valor, PlanoContaGerencial planoGerencial, CentroCusto centroCusto, DevolucaoVendas vo, Empresa empresa, Date dataVenc, Pessoa pessoa) {
        LancamentoCtbGerencial lancamento = new LancamentoCtbGerencial();
        lancamento.setCentroCusto(centroCusto);
        lancamento.setPlanoContaGerencial(planoGerencial);
        lancamento.setValor(valor);
        lancamento.setGerado((short) 1);
        lancamento.setDebCred((short) 0);
        lancamento.setDataCadastro(new Date());
        lancamento.setEmpresa(empresa);
        lancamento.setHistorico("Lançamento referente ao titulo a ser devolvido para pessoa:  " + pessoa.getNome()
                + " no valor de: " + ContatoFormatUtil.formataNumero(valor, 2));
        lancamento.setDataPrevista(dataVenc);
        lancamento.setTipoLancamento((short) 2);
        return lancamento;
    }

    /**
     * Same as the DevolucaoVendas version apart from the history text.
     */
    public LancamentoCtbGerencial criarLancamentoGerencialDevolucaoPedComercio(Double valor, PlanoContaGerencial planoGerencial, CentroCusto centroCusto, DevolucaoPedComercio vo, Empresa empresa, Date dataVenc, Pessoa pessoa) {
        LancamentoCtbGerencial lancamento = new LancamentoCtbGerencial();
        lancamento.setCentroCusto(centroCusto);
        lancamento.setPlanoContaGerencial(planoGerencial);
        lancamento.setValor(valor);
        lancamento.setGerado((short) 1);
        lancamento.setDebCred((short) 0);
        lancamento.setDataCadastro(new Date());
        lancamento.setEmpresa(empresa);
        lancamento.setHistorico("Lançamento referente ao titulo a ser devolvido (Devolucao Ped. Comercio) para pessoa:  " + pessoa.getNome()
                + " no valor de: " + ContatoFormatUtil.formataNumero(valor, 2));
        lancamento.setDataPrevista(dataVenc);
        lancamento.setTipoLancamento((short) 2);
        return lancamento;
    }

    /**
     * Appends one entry per title on the cancellation document's account, for the full title
     * value. The side follows pagRec: 0 gives debCred 0, and any other value gives 1. Entries use
     * provRealizado 1 and tipoLancamento 2, and the company comes from the cancellation document.
     */
    public void criarLancamentosCTBGerencial(CancAntecTitulos vo, List<Titulo> titulos, Empresa empresa) {
        for (Titulo t : titulos) {
            LancamentoCtbGerencial l = new LancamentoCtbGerencial();
            l.setDataCadastro(t.getDataEmissao());
            l.setDataPrevista(t.getDataVencimento());
            if (t.getPagRec() == 0) {
                l.setDebCred((short) 0);
            } else {
                l.setDebCred((short) 1);
            }
            l.setEmpresa(vo.getEmpresa());
            l.setHistorico(t.getObservacao());
            l.setPlanoContaGerencial(vo.getPlanoContaGer());
            l.setValor(t.getValor());
            l.setProvRealizado((short) 1);
            l.setTipoLancamento((short) 2);
            t.getLancCtbGerencial().add(l);
        }
    }

    /**
     * Gives each title a new list holding one entry for the full title value on the cooperative
     * event's account, discarding earlier entries. The side comes from getDebCredito.
     */
    public void criarLancamentosCTBGerencial(LancamentoEventoCooperado vo, List<Titulo> titulos) {
        for (Titulo t : titulos) {
            LancamentoCtbGerencial lancGerencial = new LancamentoCtbGerencial();
            lancGerencial.setGerado((short) 1);
            lancGerencial.setTipoLancamento((short) 0);
            lancGerencial.setDebCred(getDebCredito(t.getPagRec()));
            lancGerencial.setProvRealizado(t.getProvisao());
            lancGerencial.setPlanoContaGerencial(vo.getEventoCooperado().getPlanoContaGerencial());
            lancGerencial.setValor(t.getValor());
            lancGerencial.setHistorico("Titulo referente : " + t.getObservacao());
            lancGerencial.setEmpresa(t.getEmpresa());
            lancGerencial.setDataCadastro(t.getDataCompetencia());
            lancGerencial.setDataPrevista(t.getDataVencimento());
            List<LancamentoCtbGerencial> lanc = new ArrayList<>();
            lanc.add(lancGerencial);
            t.setLancCtbGerencial(lanc);
        }
    }

    /**
     * 0 maps to 0 and any other value maps to 1. The argument is unboxed, so it must be non-null.
     */
    private Short getDebCredito(Short tipoTitulo) {
        if (tipoTitulo == 0) {
            return (short) 0;
        }
        return (short) 1;
    }

    /**
     * Groups pedido comércio items by their product's account, summing the gross total, acrescimo
     * and desconto under valorTotal, valorAcrescimo and valorDesconto. Items on the same account
     * add into one nested map.
     */
    private HashMap getPlanoContasPedidoComercio(List<ItemPedidoComercio> itens) {
        HashMap s = new HashMap();
        for (ItemPedidoComercio i : itens) {
            Double valor = i.getValorTotalBruto();
            Double valorDesconto = i.getValorDesconto();
            Double valorAcrescimo = i.getValorAcrescimo();
            if (s.get(i.getProduto().getPlanoContaGerencial()) != null) {
                HashMap h = (HashMap) s.get(i.getProduto().getPlanoContaGerencial());
                h.put("valorTotal", (Double) h.get("valorTotal") + valor);
                h.put("valorAcrescimo", (Double) h.get("valorAcrescimo") + valorAcrescimo);
                h.put("valorDesconto", (Double) h.get("valorDesconto") + valorDesconto);
            } else {
                HashMap h = new HashMap();
                h.put("valorTotal", valor);
                h.put("valorAcrescimo", valorAcrescimo);
                h.put("valorDesconto", valorDesconto);
                s.put(i.getProduto().getPlanoContaGerencial(), h);
            }
        }
        return s;
    }

    /**
     * Sums the values of the entries on the given side. An empty list gives 0.
     */
    private double getValorLancamentoDebitoCredito(List<LancamentoCtbGerencial> lanc, short debCred) {
        Double valor = 0.0;
        for (LancamentoCtbGerencial l : lanc) {
            if (l.getDebCred().equals(debCred)) {
                valor = valor + l.getValor();
            }
        }
        return valor;
    }

    /**
     * Builds or refreshes the managerial entry of one service-order executor. The executor's
     * existing entry is reused, so a second call updates it in place. The value is the executor's
     * total, the cost center comes from the service order, and both dates are the closing date. It
     * uses debCred 0, provRealizado 1 and tipoLancamento 2.
     */
    public LancamentoCtbGerencial criarLancamentoCtbGerencial(Executante e, PlanoContaGerencial planoContaGerencial) {
        LancamentoCtbGerencial lanc = new LancamentoCtbGerencial();
        if (e.getLancamentoCtbGerencial() != null) {
            lanc = e.getLancamentoCtbGerencial();
        }
        lanc.setDebCred((short) 0);
        lanc.setProvRealizado((short) 1);
        lanc.setValor(e.getValorTotal());
        lanc.setTipoLancamento((short) 2);
        lanc.setCentroCusto(e.getFechamentoOrdemServico().getOrdemServico().getCentroCusto());
        lanc.setDataCadastro(e.getFechamentoOrdemServico().getDataFechamento());
        lanc.setDataPrevista(e.getFechamentoOrdemServico().getDataFechamento());
        // The history mentions the cost center code only when the order has a cost center.
        // Otherwise the same text ends after the executor's name.
        if (lanc.getCentroCusto() != null) {
            lanc.setHistorico("Lanc. por Fechamento Ordem Serviço "
                    + e.getFechamentoOrdemServico().getIdentificador().toString()
                    + " e Ordem de Servico "
                    + e.getFechamentoOrdemServico().getOrdemServico().getIdentificador().toString()
                    + ", para o Executante "
                    + e.getPessoa().getNome()
                    + ", no Centro Custo: "
                    + e.getFechamentoOrdemServico().getOrdemServico().getCentroCusto().getCodigo() + ".");
        } else {
            lanc.setHistorico("Lanc. por Fechamento Ordem Serviço "
                    + e.getFechamentoOrdemServico().getIdentificador().toString()
                    + " e Ordem de Servico "
                    + e.getFechamentoOrdemServico().getOrdemServico().getIdentificador().toString()
                    + ", para o Executante "
                    + e.getPessoa().getNome()
                    + ".");
        }
        lanc.setPlanoContaGerencial(planoContaGerencial);
        lanc.setEmpresa(e.getEmpresa());
        return lanc;
    }

}
