package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Lancamento;
import com.touchcomp.basementor.model.vo.LoteContabil;
import com.touchcomp.basementor.model.vo.OpcoesCupomFiscal;
import com.touchcomp.basementor.model.vo.ReducaoZ;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * DAO for Lancamento, the accounting entries of a LoteContabil.
 */
public class DAOLancamento extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Lancamento.class;
    }

    /**
     * Builds, without saving, the entry for the sales of a Redução Z: the total of its
     * non-cancelled fiscal coupons, debited to the coupon debit account and credited to the coupon
     * credit account of the company's coupon options, dated on the reduction's date and tied to
     * the given lote. Returns an empty list when the total is not positive. Throws
     * ExceptionService when the company has no coupon options or they lack an account.
     */
    public List gerarLancamentosCupons_TESTE(ReducaoZ reducaoZ, LoteContabil lote) throws ExceptionDatabase, ExceptionService {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select coalesce(sum(c.valorTotal), 0) from CupomFiscal c "
                + " where c.reducaoZ = :reducaoZ "
                + " and (c.cancelado is null or c.cancelado <> :sim)");
        q.setEntity("reducaoZ", reducaoZ);
        q.setShort("sim", (short) 1);
        Number total = (Number) q.uniqueResult();
        List<Lancamento> lancamentos = new ArrayList<>();
        if (total == null || total.doubleValue() <= 0.0) {
            return lancamentos;
        }

        Query qOpcoes = s.createQuery("select o from OpcoesCupomFiscal o where o.empresa = :empresa order by o.identificador desc");
        qOpcoes.setEntity("empresa", reducaoZ.getEmpresa());
        qOpcoes.setMaxResults(1);
        OpcoesCupomFiscal opcoes = (OpcoesCupomFiscal) qOpcoes.uniqueResult();
        if (opcoes == null || opcoes.getPlanoContaDebCupom() == null || opcoes.getPlanoContaCredCupom() == null) {
            throw new ExceptionService("Informe as contas de débito e crédito dos cupons fiscais nas opções de cupom fiscal da empresa.");
        }

        Lancamento lanc = new Lancamento();
        lanc.setLoteContabil(lote);
        lanc.setDataLancamento(reducaoZ.getDataEmissao());
        lanc.setPlanoContaDeb(opcoes.getPlanoContaDebCupom());
        lanc.setPlanoContaCred(opcoes.getPlanoContaCredCupom());
        lanc.setValor(Math.round(total.doubleValue() * 100.0) / 100.0);
        lanc.setHistorico("Vendas em cupom fiscal da Reducao Z " + reducaoZ.getIdentificador());
        lanc.setDataCadastro(new Date());
        lanc.setGerado((short) 1);
        lancamentos.add(lanc);
        return lancamentos;
    }
}
