package selverio.service.impl.rh.impostofolha;

import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.AfastamentoColaborador;
import com.touchcomp.basementor.model.vo.ItemMovimentoFolha;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import contatocore.util.ContatoFormatUtil;

import java.util.Date;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.tools.DateUtil;

public class UtilityImpostoFolhaPagamento {

    /**
     * Encontra os afastamentos por maternidade no ano informado e retorna o valor
     * a ser deduzido da GPS do décimo terceiro.
     * @param tipoCalculo tipo de cálculo do evento de maternidade
     * @param ano
     * @param abertura
     * @return valor da dedução
     */
    public Double deducaoMaternidadeGPSDecimoTerceiro(TipoCalculoEvento tipoCalculo, Integer ano, AberturaPeriodo abertura) {
        // Returned unchanged when the query finds no leave.
        Double valorDeducao = 0.0;

        // Besides the filters commented inline, a leave only counts if the collaborator has an
        // item of the maternity event type. That item must be in a movement whose period starts in
        // the requested year.
        String hql = " select af "
                + " from AfastamentoColaborador af "
                + " where "
                // -- se tiver data de Afastamento 
                + " af.dataAfastamento != null "
                // --empresa
                + " and "
                + " af.colaborador.empresa = :empresa "
                // --colaborador Ativo
                + " and "
                + " af.colaborador.ativo = :sim "
                // -- data Demissao
                + " and "
                + " af.colaborador.dataDemissao is null "
                // -- data Afastamento ou Data Retorno deve ser do ano informado.
                + " and "
                + " (extract(year from af.dataRetorno) = :ano "
                + " or "
                + " extract(year from af.dataAfastamento) = :ano ) "
                // --comparando o código do afastamento sefip, para ver se é a maternidade.
                + " and "
                + " af.afastamentoSefip.codigo = :codigoMaternidade"
                + " and "//Evento de maternidade tem que estar lançado no ano informado.
                + " exists( from ItemMovimentoFolha item"
                + "         where"
                + "         item.movimentoFolha.colaborador = af.colaborador"
                + "         and"
                + "         extract(year from item.movimentoFolha.aberturaPeriodo.dataInicio) = :ano"
                + "         and"
                + "         item.eventoColaborador.tipoCalculoEvento = :maternidade"
                + "         and"
                + "         item.movimentoFolha.colaborador.empresa = :empresa)";
        // Active means ativo equal to 1. The company is taken from the period passed in.
        List afsMaternidade = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setShort("sim", (short) 1)
                .setInteger("ano", ano)
                .setEntity("empresa", abertura.getEmpresa())
                .setString("codigoMaternidade", "Q1")
                .setEntity("maternidade", tipoCalculo).list();
        if (afsMaternidade != null && !afsMaternidade.isEmpty()) {
            return ratearDeducao(afsMaternidade, abertura, ano);
        }

        return valorDeducao;
    }

    /**
     * <br>Base Calculo / 30 / Avos = Valor por dia 
     * <br>Data Afastamento - Data Retorno = Dias Afastado. 
     * <br>Valor por dia * Dias Afastado = Valor Final.
     * @param afsMaternidade
     * @param abertura
     * @param ano
     * @return valor total da dedução
     */
    private Double ratearDeducao(List<AfastamentoColaborador> afsMaternidade, AberturaPeriodo abertura, Integer ano) {
        // Each leave is clipped to these bounds, so a leave crossing years only counts its days
        // inside the requested year.
        Date trintaUmDezembro = DateUtil.intToDate(ano, 12, 31);
        Date primeiroJaneiro = DateUtil.intToDate(ano, 1, 1);
        Double valorDeducao = 0.0;
        // Declared outside the loop, so avos keeps its last value from one leave to the next.
        Double avos = 0.0;
        boolean achou = false;
        for (AfastamentoColaborador afastamento : afsMaternidade) {
            Date dataAfastamento = afastamento.getDataAfastamento();
            Date dataRetorno = afastamento.getDataRetorno();
            Double baseCalculo = 0.0;
            //Se Data Afastamento anterior ao primeiro dia do ano.
            if (dataAfastamento.before(primeiroJaneiro)) {
                dataAfastamento = primeiroJaneiro;
            }

            //SE Data Retorno não for Preenchida
            //Ou Data Retorno posterior a trinta e um de dezembro.
            if (dataRetorno == null || dataRetorno.after(trintaUmDezembro)) {
                dataRetorno = trintaUmDezembro;
            }

            // Only the first movement of the collaborator in this period is read. Avos comes from
            // that movement's first item, which must carry décimo terceiro data.
            for (MovimentoFolha mov : abertura.getMovimentoFolha()) {
                if (mov.getColaborador().equals(afastamento.getColaborador())) {
                    avos = mov.getItensMovimentoFolha().get(0).getItemMovDec().getSalarioDec().getNrAvos().doubleValue();
                    baseCalculo = mov.getBcInss13Sal();
                    break;
                }
            }

            if (avos == 0.0) {
                continue;
            }
            // Example: base 3000.00, avos 12 and 60 days give 3000 / 30 / 12 * 60 = 500.00.
            Integer difDias = DateUtil.diferenceDayBetweenDates(dataAfastamento, dataRetorno);
            System.err.println(dataAfastamento);
            System.err.println(dataRetorno);
            System.err.println(baseCalculo);
            System.err.println(difDias);
            System.err.println(((baseCalculo / 30) / avos) * difDias);
            System.err.println(afastamento.getColaborador().toString() + "-" + afastamento.getColaborador().getNumeroRegistro());
            // Each leave is rounded to two places before summing, and the total is rounded again.
            valorDeducao += ContatoFormatUtil.arrredondarNumero((((baseCalculo / 30) / avos) * difDias), 2);
            System.err.println(valorDeducao);

        }
        return ContatoFormatUtil.arrredondarNumero(valorDeducao, 2);
    }

}
