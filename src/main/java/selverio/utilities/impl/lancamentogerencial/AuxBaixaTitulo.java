/*
 * For each settlement in a group, rebuilds that settlement's realized management entries. Every
 * provisioned entry of the settled title is copied with the same account, cost center, side and
 * company, scaled by the paid share and dated on the group's settlement day.
 */
package selverio.utilities.impl.lancamentogerencial;

import com.touchcomp.basementor.model.vo.BaixaTitulo;
import com.touchcomp.basementor.model.vo.GrupoDeBaixaFormas;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;

import contatocore.util.ContatoFormatUtil;

/**
 * Each settlement realizes its title's provisioned management entries in the share it pays.
 */
class AuxBaixaTitulo {

    void criarLancamentosCTBGerencialLiquidacao(GrupoDeBaixaFormas vo) {
        for (BaixaTitulo b : vo.getBaixaTitulo()) {
            // Clearing first lets the method run again on the same group without doubling the
            // entries.
            b.getLancCtbGerencial().clear();
            // Paid share of the title: for example, 250 settled on a title of 1000 gives 0.25, so
            // a provisioned entry of 400 becomes 100.00.
            double perc = b.getValor() / b.getTitulo().getValor();
            for (LancamentoCtbGerencial prov : b.getTitulo().getLancCtbGerencial()) {
                LancamentoCtbGerencial l = new LancamentoCtbGerencial();
                l.setPlanoContaGerencial(prov.getPlanoContaGerencial());
                l.setCentroCusto(prov.getCentroCusto());
                l.setDebCred(prov.getDebCred());
                l.setEmpresa(prov.getEmpresa());
                l.setHistorico("Baixa: " + prov.getHistorico());
                // Each copied value is rounded to two decimals separately, so the copies may not
                // add up exactly to the share of the whole title.
                l.setValor(ContatoFormatUtil.arrredondarNumero(prov.getValor() * perc, 2));
                l.setProvRealizado((short) 1);
                l.setTipoLancamento((short) 1);
                l.setGerado((short) 1);
                l.setDataCadastro(vo.getGrupoDeBaixa().getDataLiquidacao());
                l.setDataPrevista(vo.getGrupoDeBaixa().getDataLiquidacao());
                b.getLancCtbGerencial().add(l);
            }
        }
    }
}
