/*
 * Calculates a running balance per person for one cooperative member type, using only titles with
 * provisao equal to 1. A first query takes titles due within the period, and a second takes titles
 * due before it whose value still exceeds their settlements. Both lists are folded, in that order,
 * into one shared result list. Each title lowers its person's balance by its open balance when
 * pagRec is 1 and raises it otherwise. It is also recorded as an ItemTituloApuracCooperado linked
 * back to the person's item.
 */
package selverio.service.impl.notafiscalpropria.importarnfexml;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.ItemApuracaoValoresCooperados;
import com.touchcomp.basementor.model.vo.ItemTituloApuracCooperado;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.TipoCooperado;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;

public class UtilityApuracaoValoresCooperados {

    /**
     * tipoCooperado must be non-null because both queries read its identifier; opcoesFinanceiras
     * is read only by the overdue pass.
     */
    public List apuracarValoresCooperadoPorPeriodo(Date periodoInicial, Date periodoFinal, Empresa empresa, TipoCooperado tipoCooperado, OpcoesFinanceiras opcoesFinanceiras) throws ExceptionService {

        List titulos = new ArrayList();
        List apuracoes = new ArrayList();

        // ENCONTRAR TODOS OS TITULOS PERTENCENTE AO INTERVALO;
        titulos = findTitulosCooperado(periodoInicial, periodoFinal, tipoCooperado);
        // PROCESSAR LANCAMENTOS;
        processarLancamentos(titulos, apuracoes);
        // ENCONTRAR TITULOS COM VENCIMENTO EM MESES ANTERIORES;
        processarLancamentosAtrasados(titulosAbertoMesesAnteriores(tipoCooperado, periodoInicial), apuracoes, opcoesFinanceiras);

        return apuracoes;
    }

    private List findTitulosCooperado(Date periodoInicial, Date periodoFinal, TipoCooperado tipoCooperado) {

        // A title qualifies when its due date lies between the two dates inclusive, provisao
        // equals 1, and its person is the client person of at least one Cooperado of the given
        // type; distinct returns each title once.
        String hql = " select distinct titulo "
                + " from Titulo titulo "
                + " where"
                + "  titulo.provisao = :realizado"
                + "  and"
                + "  titulo.dataVencimento between :dataInicial and :dataFinal"
                + "  and "
                + "  exists (from Cooperado cooperado "
                + "         where "
                + "         cooperado.cliente.pessoa.identificador = titulo.pessoa.identificador"
                + "        and "
                + "         cooperado.tipoCooperado = :tipoCooperado)";

        return CoreBdUtil.getInstance().getSession().createQuery(hql).
                setLong("tipoCooperado", tipoCooperado.getIdentificador()).setParameter("realizado", (short) 1).
                setDate("dataInicial", periodoInicial).
                setDate("dataFinal", periodoFinal).
                list();
    }

    /**
     * Folds titles into apuracoes, which holds at most one item per person: a new item is added
     * only when no existing item matches the title's person identifier.
     */
    private void processarLancamentos(List lancsCooperado, List apuracoes) throws ExceptionService {

        for (Object obj : lancsCooperado) {

            boolean achou = false;

            Titulo titulo = (Titulo) obj;

            for (Object apuracao : apuracoes) {

                ItemApuracaoValoresCooperados itemApuracao = (ItemApuracaoValoresCooperados) apuracao;

                // Persons are matched by identifier value rather than by object identity, so two
                // separately loaded Pessoa instances still land in the same item.
                if (itemApuracao.getPessoa().getIdentificador().equals(titulo.getPessoa().getIdentificador())) {
                    achou = true;
                    //ADD;
                    if (titulo.getPagRec().equals((short) 1)) {
                        Double valor = itemApuracao.getValor();
                        Double saldoTitulo = titulo.getValorSaldo();
                        valor -= saldoTitulo;
                        itemApuracao.setValor(valor);
                        //ATUALIZAR VO DE ITENS TITULO
                        ItemTituloApuracCooperado itemTitulo = new ItemTituloApuracCooperado(titulo, saldoTitulo);
                        itemTitulo.setItemApuracaoCooperado(itemApuracao);
                        itemApuracao.getTitulos().add(itemTitulo);
                    } else {
                        Double valor = itemApuracao.getValor();
                        Double saldoTitulo = titulo.getValorSaldo();
                        valor += saldoTitulo;
                        itemApuracao.setValor(valor);
                        //ATUALIZA VO ITEM TITULO
                        ItemTituloApuracCooperado itemTitulo = new ItemTituloApuracCooperado(titulo, saldoTitulo);
                        itemTitulo.setItemApuracaoCooperado(itemApuracao);
                        itemApuracao.getTitulos().add(itemTitulo);
                    }
                }
            }
            // No item matched, so a new one is created for the title's person and moved by this
            // title's balance, starting from whatever the new item's getValor returns.
            if (!achou) {
                //CASO NAO ENCONTRE A PESSOA, ENTAO CRIAR UM ITEM APURACAO;
                ItemApuracaoValoresCooperados item = new ItemApuracaoValoresCooperados();
                item.setPessoa(titulo.getPessoa());
                Double saldoTitulo = titulo.getValorSaldo();
                if (titulo.getPagRec().equals((short) 1)) {
                    Double valor = item.getValor();
                    valor -= saldoTitulo;
                    item.setValor(valor);
                } else {
                    Double valor = item.getValor();
                    valor += saldoTitulo;
                    item.setValor(valor);
                }
                //ATUALIZAR VO ITEM TITULO
                ItemTituloApuracCooperado itemTitulo = new ItemTituloApuracCooperado(titulo, saldoTitulo);
                itemTitulo.setItemApuracaoCooperado(item);
                item.getTitulos().add(itemTitulo);
                apuracoes.add(item);
            }
        }
    }

    /**
     * Selects titles due strictly before the period start, with provisao 1, whose person is a
     * cooperado of the given type, and whose value exceeds the sum of their BaixaTitulo values.
     * Because of coalesce, a title with no settlements counts against a sum of 0, so it qualifies
     * whenever its value is positive.
     */
    private List titulosAbertoMesesAnteriores(TipoCooperado tipoCooperado, Date periodoInicial) {

        String hql = " select distinct titulo "
                + " from Titulo titulo "
                + " where "
                + " titulo.dataVencimento < :dataInicial "
                + "  and titulo.provisao = :realizado "
                + " and "
                + " exists (from Cooperado cooperado "
                + "         where "
                + "         cooperado.cliente.pessoa.identificador = titulo.pessoa.identificador"
                + "        and "
                + "         cooperado.tipoCooperado.identificador = :tipoCooperado)"
                + " and "
                + " titulo.valor > (select coalesce((sum(b.valor)),0) from BaixaTitulo  b where b.titulo =titulo) ";

        return CoreBdUtil.getInstance().getSession().createQuery(hql).
                setDate("dataInicial", periodoInicial).setParameter("realizado", (short) 1).
                setLong("tipoCooperado", tipoCooperado.getIdentificador()).
                list();
    }

    /**
     * Applies the same folding as processarLancamentos to the overdue titles, merging them into
     * the list the period pass has already filled.
     */
    private void processarLancamentosAtrasados(List lancsCooperado, List apuracoes, OpcoesFinanceiras opcoesFinanceiras) throws ExceptionService {

        for (Object obj : lancsCooperado) {
            boolean achou = false;
            Titulo titulo = (Titulo) obj;

            for (Object apuracao : apuracoes) {
                ItemApuracaoValoresCooperados itemApuracao = (ItemApuracaoValoresCooperados) apuracao;

                if (itemApuracao.getPessoa().getIdentificador().equals(titulo.getPessoa().getIdentificador())) {
                    achou = true;
                    //ADD;
                    if (titulo.getPagRec().equals((short) 1)) {
                        Double valor = itemApuracao.getValor();
                        Double saldoTitulo = titulo.getValorSaldo();
                        valor -= saldoTitulo;
                        itemApuracao.setValor(valor);

                        // The penalty is stored on the title as a percentage of its open balance
                        // and does not change the item's valor. For example, a balance of 200 with
                        // percMulta 2 gives 200 * 2 / 100 = 4.0.
                        titulo.setValorMultaEmbutida(saldoTitulo * opcoesFinanceiras.getPercMulta() / 100.0);

                        //ATUALIZAR VO DE ITENS TITULO
                        ItemTituloApuracCooperado itemTitulo = new ItemTituloApuracCooperado(titulo, saldoTitulo);
                        itemTitulo.setItemApuracaoCooperado(itemApuracao);
                        itemApuracao.getTitulos().add(itemTitulo);

                    } else {
                        Double valor = itemApuracao.getValor();
                        Double saldoTitulo = titulo.getValorSaldo();
                        valor += saldoTitulo;
                        itemApuracao.setValor(valor);
                        //ATUALIZA VO ITEM TITULO
                        ItemTituloApuracCooperado itemTitulo = new ItemTituloApuracCooperado(titulo, saldoTitulo);
                        itemTitulo.setItemApuracaoCooperado(itemApuracao);
                        itemApuracao.getTitulos().add(itemTitulo);
                    }
                }
            }
            // A person with only overdue titles, and none in the period, gets an item created
            // here.
            if (!achou) {
                //CASO NAO ENCONTRE A PESSOA, ENTAO CRIAR UM ITEM APURACAO;
                ItemApuracaoValoresCooperados item = new ItemApuracaoValoresCooperados();
                item.setPessoa(titulo.getPessoa());
                Double saldoTitulo = titulo.getValorSaldo();
                if (titulo.getPagRec().equals((short) 1)) {
                    Double valor = item.getValor();
                    valor -= saldoTitulo;
                    item.setValor(valor);
                } else {
                    Double valor = item.getValor();
                    valor += saldoTitulo;
                    item.setValor(valor);
                }
                //ATUALIZAR VO ITEM TITULO
                ItemTituloApuracCooperado itemTitulo = new ItemTituloApuracCooperado(titulo, saldoTitulo);
                itemTitulo.setItemApuracaoCooperado(item);
                item.getTitulos().add(itemTitulo);

                apuracoes.add(item);
            }
        }
    }
}
