package selverio.service.impl.apuracaoleituraprodutosativos;

import com.touchcomp.basementor.model.vo.ApuracaoLeiProdAtvValores;
import com.touchcomp.basementor.model.vo.ApuracaoLeituraProdutosAtivos;
import com.touchcomp.basementor.model.vo.ContratoLocacao;
import com.touchcomp.basementor.model.vo.GradeCor;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selverio.database.mentor.CoreBdUtil;

import contatocore.util.ContatoFormatUtil;

/**
 * Apuração of the readings of leased assets: the quantities read in a period on the assets of a
 * contract, priced at the contract's unit prices. Nothing is saved here.
 */
class UtilGrupoApuracaoLeitura {

    /**
     * One value line, with quantity 0, for each grade/color priced in the contract.
     */
    List<ApuracaoLeiProdAtvValores> addValoresApuracao(ContratoLocacao contrato) {
        List<Object[]> precos = CoreBdUtil.getInstance().getSession().createQuery(
                "select p.gradeCor, p.valorUnitario from PrecosProdMaqExpressas p "
                + " where p.contratoLocMaqExpressas.contratoLocacao = :contrato order by p.identificador")
                .setEntity("contrato", contrato).list();
        List<ApuracaoLeiProdAtvValores> valores = new ArrayList<>();
        for (Object[] p : precos) {
            ApuracaoLeiProdAtvValores v = new ApuracaoLeiProdAtvValores();
            v.setGradeCor((GradeCor) p[0]);
            v.setValorUnitario((Double) p[1]);
            v.setQuantidade(0.0);
            v.setValorTotal(0.0);
            valores.add(v);
        }
        return valores;
    }

    /**
     * One apuração for each contract with readings in the period.
     */
    List<ApuracaoLeituraProdutosAtivos> geraGrupoApuracaoLeitura(Date dataInicial, Date dataFinal) {
        List<ContratoLocacao> contratos = CoreBdUtil.getInstance().getSession().createQuery(
                "select distinct c from LeituraProdutosAtivos l inner join l.ativoCentroEstoque a inner join a.contratoLocacao c "
                + " where l.dataLeitura between :dataInicial and :dataFinal")
                .setDate("dataInicial", dataInicial).setDate("dataFinal", dataFinal).list();
        List<ApuracaoLeituraProdutosAtivos> ret = new ArrayList<>();
        for (ContratoLocacao c : contratos) {
            ret.add(geraApuracaoLeitura(dataInicial, dataFinal, c));
        }
        return ret;
    }

    /**
     * Each priced grade/color gets the sum of its readings in the period times its unit price,
     * rounded to 2 places; the apuração totals them. Grades read without a price are left out.
     */
    ApuracaoLeituraProdutosAtivos geraApuracaoLeitura(Date dataInicial, Date dataFinal, ContratoLocacao contrato) {
        List<Object[]> lidas = CoreBdUtil.getInstance().getSession().createQuery(
                "select l.gradeCor.identificador, sum(l.quantidade) from LeituraProdutosAtivos l "
                + " where l.ativoCentroEstoque.contratoLocacao = :contrato and l.dataLeitura between :dataInicial and :dataFinal "
                + " group by l.gradeCor.identificador")
                .setEntity("contrato", contrato).setDate("dataInicial", dataInicial).setDate("dataFinal", dataFinal).list();
        Map<Long, Double> quantidades = new HashMap<>();
        for (Object[] l : lidas) {
            quantidades.put((Long) l[0], (Double) l[1]);
        }
        ApuracaoLeituraProdutosAtivos apuracao = new ApuracaoLeituraProdutosAtivos();
        apuracao.setContratoLocacao(contrato);
        apuracao.setDataInicial(dataInicial);
        apuracao.setDataFinal(dataFinal);
        double total = 0.0;
        for (ApuracaoLeiProdAtvValores v : addValoresApuracao(contrato)) {
            v.setQuantidade(quantidades.getOrDefault(v.getGradeCor().getIdentificador(), 0.0));
            v.setValorTotal(ContatoFormatUtil.arrredondarNumero(v.getQuantidade() * v.getValorUnitario(), 2));
            v.setApuracaoLeituraProdutosAtivos(apuracao);
            apuracao.getValores().add(v);
            total += v.getValorTotal();
        }
        apuracao.setValorTotal(ContatoFormatUtil.arrredondarNumero(total, 2));
        return apuracao;
    }
}
