/*
 * Queries ChequeTerceiros entities and their totals through the session taken from CoreBdUtil. The
 * lookups take their filters either as arguments or as attributes read from a CoreRequestContext.
 * The four saldo methods sum c.valor for one person or one person group and turn a null sum,
 * meaning no matching rows, into 0. Outstanding totals count only cheques with no compensation and
 * no payment group. Returned totals count only cheques whose compensation type code is 2 and that
 * have no baixa record and no titulo on the compensation.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ChequeTerceiros;
import com.touchcomp.basementor.model.vo.Empresa;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.service.CoreRequestContext;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOChequeDeTerceiros extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ChequeTerceiros.class;
    }

    /**
     * Reads numero as Integer and agencia, conta and banco as String from the request. An
     * attribute of another type throws ClassCastException, and a missing numero fails when it is
     * unboxed for setInteger.
     */
    public List verificarDadosCheque(CoreRequestContext request) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("from ChequeTerceiros c where c.numero = :numero and c.agencia = :agencia  and c.contaCorrente = :conta and c.banco = :banco");
        q.setInteger("numero", (Integer) request.getAttribute("numero"));
        q.setString("agencia", (String) request.getAttribute("agencia"));
        q.setString("conta", (String) request.getAttribute("conta"));
        q.setString("banco", (String) request.getAttribute("banco"));

        return q.list();
    }

    public List verificaBordero(CoreRequestContext request) {
        Session s = CoreBdUtil.getInstance().getSession();

        String query = "select distinct b"
                + " from BorderoChequeTerceirosMovBancario b"
                + " inner join b.chequeTerceiros c"
                + " where c.identificador = :id";
        Query q = s.createQuery(query);
        // A missing idChequeTerceiros attribute fails when it is unboxed to long, and distinct
        // keeps each matching BorderoChequeTerceirosMovBancario once.
        q.setLong("id", (Long) request.getAttribute("idChequeTerceiros"));
        return q.list();
    }

    public List verificarChequeTerceiros(Long idPessoa, Date dataInicial, Date dataFinal, Empresa empresa) {
        Session s = CoreBdUtil.getInstance().getSession();

        // BETWEEN includes both dates, and the company is matched by entity identity through
        // setEntity; distinct removes repeats the join can produce.
        Query q = s.createQuery("SELECT  distinct c FROM ChequeTerceiros c INNER JOIN c.pessoa p WHERE p.identificador = :idPessoa AND c.dataEntrada BETWEEN :dataInicial AND :dataFinal AND c.empresa = :empresa");
        q.setLong("idPessoa", idPessoa);
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        q.setEntity("empresa", empresa);

        return q.list();
    }

    /**
     * Returns a list of the matching cheques rather than a single entity, so callers test it for
     * emptiness instead of null.
     */
    public List findChequeTerceiros(Long idChequeTerceiros) {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("FROM ChequeTerceiros c WHERE c.identificador = :idChequeTerceiros");
        q.setLong("idChequeTerceiros", idChequeTerceiros);
        return q.list();
    }

    public Double saldoChequesNaoCompensados(Long idPessoa) {
        Session s = CoreBdUtil.getInstance().getSession();
        // The left joins keep cheques that lack a compensation, payment group or baixa, and the
        // where clause then keeps only those with no compensation and no payment group. Since cc
        // is null, tc is null as well, so the type-code test passes for every row kept.
        Query q = s.createQuery("SELECT  sum(c.valor) FROM ChequeTerceiros c INNER JOIN c.pessoa p left JOIN c.grupoDeBaixaFormasPag g left JOIN c.compensacaoCheque cc left JOIN cc.tipoCompensacaoChTerceiros tc left JOIN c.baixaChequeTerceiros dv WHERE p.identificador = :pessoa AND cc is null AND g is null and (tc is null or tc.codigo != :tipoCompensacao)");
        q.setLong("pessoa", idPessoa);
        q.setShort("tipoCompensacao", (short) 2);

        Double valor = (Double) q.uniqueResult();

        Double ret = (Double) q.uniqueResult();
        // A sum over no rows is null, so a person with no outstanding cheques yields 0.0 instead
        // of null.
        ret = (ret == null) ? 0d : ret.doubleValue();

        return ret;
    }

    public Double saldoChequesNaoCompensadosGrupoPessoa(Long idGrupoPessoa) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Applies the same filter as saldoChequesNaoCompensados, but each cheque owner is matched
        // through p.grupoPessoas against the group id rather than by person id.
        Query q = s.createQuery("SELECT  sum(c.valor) FROM ChequeTerceiros c INNER JOIN c.pessoa p inner join p.grupoPessoas gp left JOIN c.grupoDeBaixaFormasPag g left JOIN c.compensacaoCheque cc left JOIN cc.tipoCompensacaoChTerceiros tc left JOIN c.baixaChequeTerceiros dv WHERE gp.identificador = :pessoa AND cc is null AND g is null and (tc is null or tc.codigo != :tipoCompensacao)");
        q.setLong("pessoa", idGrupoPessoa);
        q.setShort("tipoCompensacao", (short) 2);

        Double ret = (Double) q.uniqueResult();
        ret = (ret == null) ? 0d : ret.doubleValue();
        return ret;
    }

    public Double saldoChequesDevolvidosGrupoPessoas(Long idGrupoPessoa) {
        Session s = CoreBdUtil.getInstance().getSession();
        // The inner joins drop cheques with no compensation or compensation type. The rest must
        // have type code 2, no baixa and no titulo, summed over people linked to the group.
        Query q = s.createQuery("SELECT  sum(c.valor) FROM ChequeTerceiros c inner JOIN c.compensacaoCheque cc inner JOIN cc.tipoCompensacaoChTerceiros t inner JOIN c.pessoa p inner JOIN p.grupoPessoas g left JOIN c.baixaChequeTerceiros dv WHERE g.identificador = :pessoa AND (t.codigo = :devolvido) and dv is null and cc.titulo is null");
        q.setLong("pessoa", idGrupoPessoa);
        q.setShort("devolvido", (short) 2);

        Double ret = (Double) q.uniqueResult();
        ret = (ret == null) ? 0d : ret.doubleValue();
        return ret;
    }

    public Double saldoChequesDevolvidos(Long idPessoa) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Applies the returned-cheque filter of saldoChequesDevolvidosGrupoPessoas to a single
        // person. If nothing matches, the result is 0.
        Query q = s.createQuery("SELECT  sum(c.valor) FROM ChequeTerceiros c inner JOIN c.compensacaoCheque cc inner JOIN cc.tipoCompensacaoChTerceiros t inner JOIN c.pessoa p left JOIN c.baixaChequeTerceiros dv WHERE p.identificador = :pessoa AND (t.codigo = :devolvido) and dv is null and cc.titulo is null");
        q.setLong("pessoa", idPessoa);
        q.setShort("devolvido", (short) 2);

        Double ret = (Double) q.uniqueResult();
        ret = (ret == null) ? 0d : ret.doubleValue();
        return ret;
    }

    public List findChquesTerceirosNaoCompByDataVenc(Date dataVencimentoInicial, Date dataVencimentoFinal, Empresa empresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        // Lists the company's cheques due within the inclusive date range that have no
        // compensation, no payment group and no baixa. The left joins with is-null tests select
        // cheques missing those links, and distinct removes duplicate rows.
        Query q = s.createQuery("select distinct ch FROM ChequeTerceiros ch left JOIN ch.grupoDeBaixaFormasPag g left JOIN ch.compensacaoCheque cc left JOIN cc.tipoCompensacaoChTerceiros t left JOIN ch.baixaChequeTerceiros dv WHERE ch.dataVencimento BETWEEN :dataVencimentoInicial AND :dataVencimentoFinal AND (cc is null) AND (g is null) AND (dv is null) AND ch.empresa = :empresa");

        q.setDate("dataVencimentoInicial", dataVencimentoInicial);
        q.setDate("dataVencimentoFinal", dataVencimentoFinal);
        q.setEntity("empresa", empresa);
        return q.list();
    }
}
