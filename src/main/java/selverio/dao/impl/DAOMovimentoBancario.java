/*
 * Collects the bank movements tied to fiscal-printer receipts issued on one cash-control date
 * within an opening-to-closing time window. The public method runs the same Criteria query twice,
 * once over PagamentoCupomFiscal and once over CupomNaoFiscal, then concatenates the results with
 * receipt-payment movements first.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CupomNaoFiscal;
import com.touchcomp.basementor.model.vo.ImpressoraFiscal;
import com.touchcomp.basementor.model.vo.MovimentoBancario;
import com.touchcomp.basementor.model.vo.PagamentoCupomFiscal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class DAOMovimentoBancario extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return MovimentoBancario.class;
    }

    public List<MovimentoBancario> findMovimentosPorImpressoraFiscal(final ImpressoraFiscal impressoraFiscal, final Date dataControlecaixa, final Date horaAbertura, final Date horaFechamento) {
        List<MovimentoBancario> movimentos = new ArrayList<>();
        movimentos.addAll(findMovimentosPorImpressoraFiscalClass(impressoraFiscal, dataControlecaixa, horaAbertura, horaFechamento, PagamentoCupomFiscal.class));
        movimentos.addAll(findMovimentosPorImpressoraFiscalClass(impressoraFiscal, dataControlecaixa, horaAbertura, horaFechamento, CupomNaoFiscal.class));
        return movimentos;
    }

    /**
     * voClass must map movimentoBancario and cupom associations, and cupom must reach
     * impressoraFiscal, dataEmissao and horaEmissao, because the aliases and filters name those
     * paths.
     */
    public List<MovimentoBancario> findMovimentosPorImpressoraFiscalClass(final ImpressoraFiscal impressoraFiscal, final Date dataControlecaixa, final Date horaAbertura, final Date horaFechamento, final Class voClass) {
        Criteria criteria = CoreBdUtil.getInstance().getSession().createCriteria(voClass);

        criteria = criteria.createAlias("movimentoBancario", "movimentoBancario");
        criteria = criteria.createAlias("cupom", "cupom");
        criteria = criteria.createAlias("cupom.impressoraFiscal", "impressoraFiscal");

        // The projection returns the linked MovimentoBancario rather than the payment row, one per
        // matching row, and applies no distinct.
        criteria.setProjection(Projections.property("movimentoBancario"));
        criteria.add(Restrictions.eq("cupom.dataEmissao", dataControlecaixa));
        criteria.add(Restrictions.eq("impressoraFiscal.identificador", impressoraFiscal.getIdentificador()));
        // between is inclusive at both ends, so a receipt stamped exactly at the opening or
        // closing time is included.
        criteria.add(Restrictions.between("cupom.horaEmissao", horaAbertura, horaFechamento));

        criteria.addOrder(Order.asc("cupom.dataEmissao"));
        criteria.addOrder(Order.asc("cupom.horaEmissao"));

        return criteria.list();
    }

}
