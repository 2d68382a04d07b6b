/*
 * Links a pre-table to a base price table. The prices and percentages of every pre-table item are
 * copied onto the base table's item for the same product, and an active item is created when the
 * table has none. The pre-table is then marked with the linked table and the current time, and the
 * base table is saved before the pre-table that points to it.
 */
package selverio.service.impl.vendas;

import com.touchcomp.basementor.model.vo.PreTabelaPrecoBase;
import com.touchcomp.basementor.model.vo.PreTabelaPrecoBaseProduto;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.TabelaPrecoBase;
import com.touchcomp.basementor.model.vo.TabelaPrecoBaseProduto;

import java.util.Date;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;

class UtilVincularTabPrecoBase {

    public UtilVincularTabPrecoBase() {
    }

    void vincularTabelas(TabelaPrecoBase tabelaPrecoBase, PreTabelaPrecoBase preTabela) throws ExceptionDatabase {
        for (PreTabelaPrecoBaseProduto pr : preTabela.getProdutos()) {
            vincular(tabelaPrecoBase, pr);
        }
        preTabela.setTabelaVinculada(tabelaPrecoBase);
        preTabela.setDataVinculacao(new Date());
        CoreDAOFactory.getInstance().getDAOTabelaPrecoBase().saveOrUpdate(tabelaPrecoBase);
        CoreDAOFactory.getInstance().getDAOPreTabelaPrecoBase().saveOrUpdate(preTabela);
    }

    /**
     * Unlike the spreadsheet import, the margin is copied from the pre-table item rather than
     * computed, and no change log is made.
     */
    private void vincular(TabelaPrecoBase tabelaPrecoBase, PreTabelaPrecoBaseProduto pr) {
        TabelaPrecoBaseProduto prBase = getItemTabelaBase(tabelaPrecoBase, pr.getProduto());

        if (prBase == null) {
            prBase = new TabelaPrecoBaseProduto();
            prBase.setAtivo((short) 1);
            prBase.setProduto(pr.getProduto());
            prBase.setTabelaPrecoBase(tabelaPrecoBase);            
            tabelaPrecoBase.getProdutos().add(prBase);
        }

        prBase.setValorCusto(pr.getValorCusto());
        prBase.setValorVenda(pr.getValorVenda());
        prBase.setMargemLucro(pr.getMargemLucro());
        prBase.setPercBonusRep(pr.getPercBonusRep());
        prBase.setPercComissaoPadrao(pr.getPercComissaoPadrao());
        prBase.setPercMaximo(pr.getPercMaximo());
        prBase.setPercMinimo(pr.getPercMinimo());
        prBase.setValorMinimo(pr.getVlrMinimo());
        prBase.setValorMaximo(pr.getVlrMaximo());
    }

    /**
     * Returns the first item whose product equals produto, or null.
     */
    private TabelaPrecoBaseProduto getItemTabelaBase(TabelaPrecoBase tabelaPrecoBase, Produto produto) {
        for (TabelaPrecoBaseProduto ta : tabelaPrecoBase.getProdutos()) {
            if (ta.getProduto().equals(produto)) {
                return ta;
            }
        }
        return null;
    }

}
