/*
 * Builds and runs HQL on the current CoreBdUtil session to find people and employees whose
 * periodic exam routines are missing or overdue, and to fetch single maintenance items. The
 * methods share no state, but they follow common conventions. An item that a newer item references
 * through itemAnterior counts as renewed. Classification types 3 and 4, bound as exameAdmissao and
 * exameDemissao, are kept apart from the other routines. Colaborador.ativo is compared with the
 * short 1. Results are raw entity lists, except the per-function search, which returns maps.
 */
package selverio.service.impl.rh.rotinasperiodicas;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ExamePeriodo;
import com.touchcomp.basementor.model.vo.ItemManutencaoRotinasPessoas;
import com.touchcomp.basementor.model.vo.Pessoa;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;

public class UtilFindPessoasSemManutencao {

    /**
     * Returns ItemControleExamesPessoas rows whose person has no maintenance item for that
     * routine. People who have a Colaborador record with a dismissal date are skipped. People with
     * no Colaborador record at all are kept, because the second not exists finds nothing for them.
     */
    public List findPessoasSemManutencao() {
        String hql = " from ItemControleExamesPessoas itemControle "
                + " where "
                + " not exists ( select item "
                + "              from ItemManutencaoRotinasPessoas item "
                + "              where "
                + "              item.pessoa = itemControle.pessoa "
                + "              and "
                + "              item.rotina = itemControle.rotinaPeriodica) "
                + " and "
                + " not exists( select c "
                + "              from Colaborador c"
                + "             where c.pessoa =itemControle.pessoa and c.dataDemissao is not null)";
        return CoreBdUtil.getInstance().getSession().createQuery(hql).list();
    }

    /**
     * An overdue item is reported only if three conditions hold: the person is still enrolled for
     * that routine in ItemControleExamesPessoas, no later item points back to it through
     * itemAnterior, and no Colaborador of that person has a dataDemissao. Example: an item due one
     * day before dataApuracao that was never renewed is returned; once a newer item references it,
     * it drops out.
     */
    public List findPessoasComManutencaoVencida(Date dataApuracao) {
        String hql = " from ItemManutencaoRotinasPessoas itemManutencao "
                + " where "
                + " itemManutencao.dataVencimento < :dataApuracao "
                + " and "
                + " exists (select itemPessoa.identificador "
                + "         from ItemControleExamesPessoas itemPessoa "
                + "         where "
                + "          itemPessoa.pessoa = itemManutencao.pessoa "
                + "          and "
                + "          itemPessoa.rotinaPeriodica = itemManutencao.rotina ) "
                + " and "
                + " not exists ( select itemAn.identificador "
                + "              from ItemManutencaoRotinasPessoas itemAn "
                + "              where "
                + "              itemAn.itemAnterior = itemManutencao ) "
                + "  and "
                + " not exists( select c "
                + "              from Colaborador c"
                + "             where c.pessoa = itemManutencao.pessoa and c.dataDemissao is not null)";
        // setDate binds only the date part, so any time of day on dataApuracao is ignored.
        return CoreBdUtil.getInstance().getSession().createQuery(hql).setDate("dataApuracao", dataApuracao).list();
    }

    /**
     * Works exam by exam. It first loads every ExamePeriodo linked to at least one function. For
     * each of those exams it then finds active, non-dismissed employees whose function is in that
     * exam's list and who have no maintenance item for it.
     */
    public List findColabordoresSemManutencao() {
        String exames = " select distinct e "
                + " from ExamePeriodo e "
                + " inner join e.funcoes f";
        List exs = CoreBdUtil.getInstance().getSession().createQuery(exames).list();
        // Returns null, not an empty list, when no exam has functions, so callers must check for
        // null. When exams exist but no employee matches, the result is an empty list.
        if (exs.isEmpty()) {
            return null;
        } else {
            List ret = new ArrayList();
            for (Object object : exs) {
                ExamePeriodo ex = (ExamePeriodo) object;
                // Admission and dismissal exams (types 3 and 4) are excluded here;
                // findManutencaoPorRotinaUnica covers them, keyed to a specific date.
                String hql = " select c "
                        + " from Colaborador c "
                        + " where "
                        + " exists ( select exame "
                        + "           from ExamePeriodo exame "
                        + "           inner join exame.funcoes f "
                        + "           where "
                        + "           exame = :exameParametro "
                        + "           and "
                        + "           (exame.classificacao.tipo != :exameAdmissao and exame.classificacao.tipo != :exameDemissao)" 
                        + "           and "
                        + "           f.funcao = c.funcao "
                        + "           and "
                        + "           not exists ( select item "
                        + "                             from ItemManutencaoRotinasPessoas item "
                        + "                             where "
                        + "                             item.pessoa = c.pessoa and item.rotina = exame ) "
                        + " ) "
                        + " and "
                        + " c.ativo = :sim "
                        + " and "
                        + " c.dataDemissao is null "
                        + " order by c.pessoa.nome ";
                List colaboradores = CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("exameParametro", ex).setShort("sim", (short) 1).setShort("exameAdmissao", (short) 3).setShort("exameDemissao", (short) 4).list();
                for (Object objj : colaboradores) {
                    Colaborador c = (Colaborador) objj;
                    // Each hit becomes a map keyed COLABORADOR and EXAME. An employee therefore
                    // appears once per missing exam: two missing exams give two maps.
                    HashMap h = new HashMap();
                    h.put("COLABORADOR", c);
                    h.put("EXAME", ex);
                    //pega o colaboradores e o exame 
                    ret.add(h);
                }
            }
            return ret;
        }
    }

    /**
     * Lists overdue items of routines other than types 3 and 4. An item is kept only while the
     * person has an active, non-dismissed Colaborador whose function is listed on that routine,
     * and only if no later item references it through itemAnterior.
     */
    public List findColaboradoresComRotinaVencidas(Date dataApuracao) {
        String hql = " select itemManutencao "
                + " from ItemManutencaoRotinasPessoas itemManutencao "
                + " where "
                + " (itemManutencao.rotina.classificacao.tipo != :exameAdmissao and itemManutencao.rotina.classificacao.tipo != :exameDemissao) and "
                + " itemManutencao.dataVencimento < :dataApuracao "
                + " and "
                + " exists ( select c.identificador "
                + "           from Colaborador c "
                + "           where "
                + "           c.pessoa = itemManutencao.pessoa "
                + "           and "
                + "           c.ativo = :sim "
                + "           and "
                + "           c.dataDemissao is null "
                + "           and "
                + "           exists( select exame "
                + "                   from ExamePeriodo exame "
                + "                   inner join exame.funcoes f "
                + "                   where "
                + "                   exame = itemManutencao.rotina "
                + "                   and "
                + "                   f.funcao = c.funcao ) ) "
                + " and "
                + " not exists ( select itemAn.identificador "
                + "              from ItemManutencaoRotinasPessoas itemAn "
                + "              where "
                + "              itemAn.itemAnterior = itemManutencao ) ";
        return CoreBdUtil.getInstance().getSession().createQuery(hql).setDate("dataApuracao", dataApuracao).setShort("sim", (short) 1).setShort("exameAdmissao", (short) 3).setShort("exameDemissao", (short) 4).list();
    }

    /**
     * Matches exactly on person, due date and routine. uniqueResult gives null when nothing
     * matches and throws Hibernate's NonUniqueResultException if several items share all three
     * values.
     */
    public ItemManutencaoRotinasPessoas findRotinaPessoa(Pessoa pessoa, Date dataVencimento, ExamePeriodo exame) {
        String hql = " from ItemManutencaoRotinasPessoas item "
                + "  where "
                + " item.pessoa = :pessoa "
                + " and "
                + " item.dataVencimento = :dataVencimento "
                + " and "
                + " item.rotina = :exame ";
        return (ItemManutencaoRotinasPessoas) CoreBdUtil.getInstance().getSession()
                .createQuery(hql)
                .setEntity("pessoa", pessoa)
                .setDate("dataVencimento", dataVencimento)
                .setEntity("exame", exame).uniqueResult();
    }

    /**
     * Picks the query by the exam's classification type. Types 3 or 4 search by admission or
     * dismissal date, type 5 searches open leaves, and any other type yields an empty list. A null
     * classification or tipo throws NullPointerException.
     */
    public List findManutencaoPorRotinaUnica(Date dataParametro, ExamePeriodo exame) {
        if (exame.getClassificacao().getTipo().equals((short) 3) || exame.getClassificacao().getTipo().equals((short) 4)) {

            // Matches employees admitted or dismissed exactly on dataParametro whose function is
            // on this exam and who lack an item for it. The final clause keeps dismissed employees
            // only when their dismissal date equals dataParametro and the exam is type 4. As a
            // result, a type 3 exam finds only non-dismissed employees admitted that day.
            String hql = " select c "
                    + " from Colaborador c "
                    + " where "
                    + "(c.dataAdmissao = :dataParametro or c.dataDemissao = :dataParametro) and"
                    + " exists ( select exame "
                    + "           from ExamePeriodo exame "
                    + "           inner join exame.funcoes f "
                    + "           where "
                    + "           exame = :exameParametro "
                    + "           and "
                    + "           (exame.classificacao.tipo = :exameAdmissao or exame.classificacao.tipo = :exameDemissao)"
                    + "           and "
                    + "           f.funcao = c.funcao "
                    + "           and "
                    + "           not exists ( select item "
                    + "                             from ItemManutencaoRotinasPessoas item "
                    + "                             where "
                    + "                             item.pessoa = c.pessoa and item.rotina = exame ) "
                    + " ) "
                    + " and "
                    + " c.ativo = :sim "
                    + " and "
                    + " (c.dataDemissao is null or (c.dataDemissao = :dataParametro and exists ( select exD from ExamePeriodo exD where exD = :exameParametro and exD.classificacao.tipo = :exameDemissao ))) "
                    + " order by c.pessoa.nome ";
            return CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("exameParametro", exame).setShort("exameAdmissao", (short) 3).setShort("exameDemissao", (short) 4).setDate("dataParametro", dataParametro).setShort("sim", (short) 1).list();
        } else if (exame.getClassificacao().getTipo().equals((short) 5)) {
            // For type 5, collects distinct employees who have a leave that has started and has no
            // return date and who have no maintenance item for this exam. Leaves with the codes
            // bound as aposentadoria and aposentadoriaInvalidez are excluded. dataParametro is not
            // used in this branch.
            String hql = " select distinct af.colaborador "
                    + " from AfastamentoColaborador af "
                    + " where "
                    + " af.dataAfastamento != null "
                    + " and "
                    + " af.dataRetorno is null "
                    + " and "
                    + " af.afastamentoSefip.codigo != :aposentadoriaInvalidez "
                    + " and "
                    + " af.afastamentoSefip.codigo != :aposentadoria "
                         + "  and not exists ( select item "
                    + "                from ItemManutencaoRotinasPessoas item "
                    + "                where "
                    + "               item.pessoa = af.colaborador.pessoa and item.rotina = :exame ) ";

            List list = CoreBdUtil.getInstance().getSession().createQuery(hql).setText("aposentadoria", "U1").setText("aposentadoriaInvalidez", "U3").setEntity("exame", exame).list();
            return list;
        } else {
            return new ArrayList();
        }
    }
}
