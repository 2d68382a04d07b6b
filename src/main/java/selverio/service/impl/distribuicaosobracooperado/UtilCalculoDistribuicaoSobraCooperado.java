/*
 * Computes each cooperative member's share of a surplus amount, in proportion to their net sales
 * for one company over a date range. Three HQL queries run in order on the session from
 * CoreBdUtil. Sales on own notes build a list of maps keyed by ID_PESSOA, then returns on own
 * notes and on third-party notes are added into that same list, appending a map when a person had
 * no sales. The merged totals are matched to cooperados and turned into items. Finally the amount
 * is split by each item's percentage of the overall net total.
 */
package selverio.service.impl.distribuicaosobracooperado;

import com.touchcomp.basementor.model.vo.Cooperado;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.ItemDistribuicaoSobraCooperado;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;
import contatocore.util.ContatoFormatUtil;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

class UtilCalculoDistribuicaoSobraCooperado {

    /**
     * Returns one item per person who appears in the sales or returns results and matches a
     * cooperado. The order of steps matters because the two return steps mutate the list built by
     * the sales step.
     */
    List<ItemDistribuicaoSobraCooperado> calcularValoresDistribuicaoSobraCooperado(Date dataInicial, Date dataFinal,
            Empresa empresa, Double valorDistribuicao) throws ExceptionService {

        List<HashMap> lista = getValoresVendasNFProprias(dataInicial, dataFinal, empresa);
        getValoresDevolucoesNFPropria(dataInicial, dataFinal, empresa, lista);
        getValoresDevolucoesNFTerceiros(dataInicial, dataFinal, empresa, lista);
        List<ItemDistribuicaoSobraCooperado> itens = criarItensDistribuicao(lista);
        // Mutates the items in place, so the returned list is the same one just built.
        aplicarPercentualDistribuicao(itens, valorDistribuicao);

        return itens;
    }

    /**
     * Sums item totals per client person for own notes issued in the period. It keeps only notes
     * with entradaSaida 1 and a CFOP flagged as sales revenue and not as sales return, and
     * excludes three situation codes. Grouping makes each person appear once.
     */
    @SuppressWarnings({ "rawtypes", "deprecation" })
    private List getValoresVendasNFProprias(Date dataInicial, Date dataFinal, Empresa empresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select sum(i.itemNotaLivroFiscal.valorTotal) as VALOR_VENDA, n.unidadeFatCliente.cliente.pessoa.identificador as ID_PESSOA "
                + " from ItemNotaFiscalPropria i inner join i.notaFiscalPropria n "
                + " inner join i.itemNotaLivroFiscal ilf "
                + " where n.dataEmissaoNota between :dataIn and :dataFim and n.empresa.identificador = :idEmpresa and n.naturezaOperacao.entradaSaida = :entSaida and ilf.cfop.cfopDevolucaoVenda = :nao and ilf.cfop.cfopReceitaVenda = :sim and"
                + " (n.situacaoDocumento.codigo <> :codSit1 and n.situacaoDocumento.codigo <> :codSit2 and n.situacaoDocumento.codigo <> :codSit3)"
                + " group by n.unidadeFatCliente.cliente.pessoa.identificador");
        // setDate binds only the date part of each bound.
        q.setDate("dataIn", dataInicial);
        q.setDate("dataFim", dataFinal);
        q.setLong("idEmpresa", empresa.getIdentificador());
        q.setShort("entSaida", (short) 1);
        q.setShort("nao", (short) 0);
        q.setShort("sim", (short) 1);

        q.setString("codSit1", "02");
        q.setString("codSit2", "03");
        q.setString("codSit3", "04");

        // The transformer turns each row into a map keyed by the select aliases, so later steps
        // read values by VALOR_VENDA and ID_PESSOA.
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        List<HashMap> valores = q.list();
        // Seeding VALOR_DEVOLUCAO with 0.0 lets the return steps add to it. Without this, the
        // addition in the merge loops would unbox a null.
        for (HashMap h : valores) {
            h.put("VALOR_DEVOLUCAO", 0.0);
        }
        return valores;
    }

    /**
     * Uses the same filters as the sales query, but with entradaSaida 2 and the two CFOP flags
     * swapped, so it sums return items per client person and merges them into lista.
     */
    @SuppressWarnings("deprecation")
    private void getValoresDevolucoesNFPropria(Date dataInicial, Date dataFinal, Empresa empresa, List<HashMap> lista) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery(
                "select sum(i.itemNotaLivroFiscal.valorTotal) as VALOR_DEVOLUCAO, n.unidadeFatCliente.cliente.pessoa.identificador as ID_PESSOA "
                        + " from ItemNotaFiscalPropria i inner join i.notaFiscalPropria n "
                        + " inner join i.itemNotaLivroFiscal ilf "
                        + " where n.dataEmissaoNota between :dataIn and :dataFim and n.empresa.identificador = :idEmpresa and n.naturezaOperacao.entradaSaida = :entSaida and ilf.cfop.cfopDevolucaoVenda = :sim and ilf.cfop.cfopReceitaVenda = :nao and"
                        + " (n.situacaoDocumento.codigo <> :codSit1 and n.situacaoDocumento.codigo <> :codSit2 and n.situacaoDocumento.codigo <> :codSit3)"
                        + " group by n.unidadeFatCliente.cliente.pessoa.identificador");
        q.setDate("dataIn", dataInicial);
        q.setDate("dataFim", dataFinal);
        q.setLong("idEmpresa", empresa.getIdentificador());
        q.setShort("entSaida", (short) 2);
        q.setShort("nao", (short) 0);
        q.setShort("sim", (short) 1);

        q.setString("codSit1", "02");
        q.setString("codSit2", "03");
        q.setString("codSit3", "04");

        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);

        @SuppressWarnings("unchecked")
        List<HashMap> devolucoes = q.list();
        // Does a linear search per returned row. A person already in lista gets the return added
        // to VALOR_DEVOLUCAO; otherwise a new map with zero sales is appended, so a net total can
        // be negative. For example, sales of 500 and returns of 120 leave VALOR_DEVOLUCAO at 120,
        // while a person with only a return of 80 is appended with VALOR_VENDA 0.0.
        for (HashMap h : devolucoes) {
            Long idPessoa = (Long) h.get("ID_PESSOA");
            Double valorDevolucao = (Double) h.get("VALOR_DEVOLUCAO");
            Boolean achou = false;
            for (HashMap hh : lista) {
                Long idPessoa2 = (Long) hh.get("ID_PESSOA");
                if (idPessoa.equals(idPessoa2)) {
                    Double valorDevolucao2 = (Double) hh.get("VALOR_DEVOLUCAO");
                    hh.put("VALOR_DEVOLUCAO", valorDevolucao + valorDevolucao2);
                    achou = true;
                    break;
                }
            }

            if (!achou) {
                HashMap hh = new HashMap();
                hh.put("VALOR_VENDA", 0.00);
                hh.put("VALOR_DEVOLUCAO", valorDevolucao);
                hh.put("ID_PESSOA", idPessoa);
                lista.add(hh);
            }

        }
    }

    /**
     * Sums return items on third-party notes entered in the period, filtered by the item's own
     * entradaSaida 0. It keys them by the supplier's person, so they merge under ID_PESSOA with
     * sales to the same person.
     */
    @SuppressWarnings("deprecation")
    private void getValoresDevolucoesNFTerceiros(Date dataInicial, Date dataFinal, Empresa empresa, List<HashMap> lista) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Unlike the own-note queries, this one filters on dataEntrada rather than the emission
        // date.
        Query q = s.createQuery("select sum(ilf.valorTotal) as VALOR_DEVOLUCAO, n.unidadeFatFornecedor.fornecedor.pessoa.identificador as ID_PESSOA "
                + " from ItemNotaTerceiros i inner join i.notaFiscalTerceiros n "
                + " inner join i.itemNotaLivroFiscal ilf "
                + " where n.dataEntrada between :dataIn and :dataFim and n.empresa.identificador = :idEmpresa and i.naturezaOperacao.entradaSaida = :entSaida and ilf.cfop.cfopDevolucaoVenda = :sim and ilf.cfop.cfopReceitaVenda = :nao and"
                + " (n.situacaoDocumento.codigo <> :codSit1 and n.situacaoDocumento.codigo <> :codSit2 and n.situacaoDocumento.codigo <> :codSit3)"
                + " group by n.unidadeFatFornecedor.fornecedor.pessoa.identificador");
        q.setDate("dataIn", dataInicial);
        q.setDate("dataFim", dataFinal);
        q.setLong("idEmpresa", empresa.getIdentificador());
        q.setShort("entSaida", (short) 0);
        q.setShort("nao", (short) 0);
        q.setShort("sim", (short) 1);

        q.setString("codSit1", "02");
        q.setString("codSit2", "03");
        q.setString("codSit3", "04");

        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);

        @SuppressWarnings("unchecked")
        List<HashMap> devolucoes = q.list();
        for (HashMap h : devolucoes) {
            Long idPessoa = (Long) h.get("ID_PESSOA");
            Double valorDevolucao = (Double) h.get("VALOR_DEVOLUCAO");
            Boolean achou = false;
            for (HashMap hh : lista) {
                Long idCliente2 = (Long) hh.get("ID_PESSOA");
                // Merging works exactly as for own-note returns. The key compared is still the
                // person identifier, whatever the variable is called.
                if (idPessoa.equals(idCliente2)) {
                    Double valorDevolucao2 = (Double) hh.get("VALOR_DEVOLUCAO");
                    hh.put("VALOR_DEVOLUCAO", valorDevolucao + valorDevolucao2);
                    achou = true;
                    break;
                }
            }

            if (!achou) {
                HashMap hh = new HashMap();
                hh.put("VALOR_VENDA", 0.00);
                hh.put("VALOR_DEVOLUCAO", valorDevolucao);
                hh.put("ID_PESSOA", idPessoa);
                lista.add(hh);
            }

        }
    }

    /**
     * Loads every cooperado and keeps only entries whose ID_PESSOA equals the person of a
     * cooperado's client. Entries with no matching cooperado are dropped without error, and the
     * break means only the first matching cooperado gets an item.
     */
    @SuppressWarnings({ "rawtypes" })
    private List<ItemDistribuicaoSobraCooperado> criarItensDistribuicao(List<HashMap> lista) throws ExceptionService {
        List<ItemDistribuicaoSobraCooperado> itens = new ArrayList<>();
        List<Cooperado> cooperados = (List<Cooperado>) CoreService.simpleFindAll(CoreDAOFactory.getInstance().getDAOCooperado());
        for (HashMap h : lista) {
            Long idPessoa = (Long) h.get("ID_PESSOA");
            Double valorVenda = (Double) h.get("VALOR_VENDA");
            Double valorDevolucao = (Double) h.get("VALOR_DEVOLUCAO");

            for (Cooperado c : cooperados) {
                if (c.getCliente().getPessoa().getIdentificador().equals(idPessoa)) {
                    ItemDistribuicaoSobraCooperado i = new ItemDistribuicaoSobraCooperado();
                    i.setCooperado(c);
                    i.setValorDevolucao(ContatoFormatUtil.arrredondarNumero(valorDevolucao, 2));
                    i.setValorVenda(ContatoFormatUtil.arrredondarNumero(valorVenda, 2));
                    // The net total is taken from the unrounded sales and returns and then
                    // rounded; for example, 500.004 minus 120.001 gives 380.00.
                    i.setValorTotal(ContatoFormatUtil.arrredondarNumero(valorVenda - valorDevolucao, 2));
                    itens.add(i);
                    break;
                }
            }
        }
        return itens;
    }

    /**
     * Works in two passes. The first sums net totals and counts items; the second gives each item
     * its percentage of that sum and the matching slice of valorDistribuicao. An empty list leaves
     * nothing to set.
     */
    private void aplicarPercentualDistribuicao(List<ItemDistribuicaoSobraCooperado> itens, Double valorDistribuicao) {
        Double valorTotal = 0.0d;
        int count = 0;
        for (ItemDistribuicaoSobraCooperado i : itens) {
            valorTotal += i.getValorTotal();
            count++;
        }

        Double somaValor = 0.0d;
        int count2 = 0;
        for (ItemDistribuicaoSobraCooperado i : itens) {
            // The percentage is kept to six places so the slices add up closely to the amount.
            // With three items of net 100 each, each gets 33.333333.
            Double percentual = ContatoFormatUtil.arrredondarNumero((i.getValorTotal() * 100) / valorTotal, 6);
            // With valorDistribuicao 1000, each of those items gets 333.33, and the running sum
            // reaches 999.99.
            Double valor = ContatoFormatUtil.arrredondarNumero(valorDistribuicao * percentual / 100, 2);
            i.setPercDistribuicao(percentual);
            i.setValorDistribuicao(valor);
            somaValor += valor;
            // the last item absorbs the rounding difference
            if (count == ++count2) {
                // This branch runs only on the last item, when count2 reaches count. The rounded
                // sum and the rounded amount are compared, and the gap is added to or taken from
                // that item's slice. In the example, the last slice becomes 333.34, so the slices
                // total 1000.00.
                somaValor = ContatoFormatUtil.arrredondarNumero(somaValor, 2);
                valorDistribuicao = ContatoFormatUtil.arrredondarNumero(valorDistribuicao, 2);
                if (somaValor < valorDistribuicao) {
                    Double dif = valorDistribuicao - somaValor;
                    i.setValorDistribuicao(valor + dif);
                } else if (somaValor > valorDistribuicao) {
                    Double dif = somaValor - valorDistribuicao;
                    i.setValorDistribuicao(valor - dif);
                }
            }
        }
    }
}
