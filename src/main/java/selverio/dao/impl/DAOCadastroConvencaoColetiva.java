/*
 * Queries collective agreements and the salaries they affect. lastConvencaoColetivaPorSindicato
 * picks a union's agreement with the latest release date. findColaboradoresAtSalarialConvencao
 * builds an HQL OR clause with one numbered parameter per SindicatoConvecaoColetiva. It uses that
 * clause to find the current salary records of active, not yet dismissed employees in those
 * unions.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CadastroConvencaoColetiva;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Sindicato;
import com.touchcomp.basementor.model.vo.SindicatoConvecaoColetiva;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

public class DAOCadastroConvencaoColetiva extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CadastroConvencaoColetiva.class;
    }

    public CadastroConvencaoColetiva lastConvencaoColetivaPorSindicato(Sindicato sindicato, Date data) {
        // The subquery finds the latest dataLiberacao among the union's agreements.
        // setMaxResults(1) keeps uniqueResult from failing when two agreements share that date and
        // returns one of them. The result is null when the union has no agreement.
        String hql = " select convencao "
                + " from CadastroConvencaoColetiva convencao "
                + " inner join convencao.sindicatoConvencao sind "
                + " where "
                + " sind.sindicato.identificador = :sindicato "
                + " and "
                + " convencao.dataLiberacao = ( select max(conv.dataLiberacao) "
                + "                             from CadastroConvencaoColetiva conv "
                + "                              inner join conv.sindicatoConvencao s "
                + "                             where "
                + "                             s.sindicato = sind.sindicato "
                + "                               )";
        return (CadastroConvencaoColetiva) CoreBdUtil.getInstance().getSession().createQuery(hql).setLong("sindicato", sindicato.getIdentificador()).setMaxResults(1).uniqueResult();
    }

    public List findColaboradoresAtSalarialConvencao(List sindicatos, Empresa empresa, Date data) {
        // An empty list returns at once, because the OR block would otherwise be an empty pair of
        // parentheses and the HQL would not parse.
        if (sindicatos.isEmpty()) {
            return new ArrayList();
        }
        // A salary record qualifies when its employee is active and has no dismissal or one after
        // data, and when its periodo is that employee's latest on or before data.
        String hql = " select distinct c "
                + " from ColaboradorSalario c where "
                + " c.colaborador.ativo = :sim "
                + " and "
                + " (c.colaborador.dataDemissao is null or c.colaborador.dataDemissao > :data) and c.periodo = (select max(cc.periodo)"
                + "                     from ColaboradorSalario cc"
                + "                    where (cc.periodo <= :data) and cc.colaborador.identificador = c.colaborador.identificador) "
                + " and ( ";
        // Builds clauses of the form c.colaborador.sindicato.identificador = :idSindicatoN joined
        // by or. With three entries this gives idSindicato1 or idSindicato2 or idSindicato3, with
        // no or after the last.
        Integer count = 1;
        Integer tam = sindicatos.size();
        for (Object obj : sindicatos) {
            SindicatoConvecaoColetiva sindicato = (SindicatoConvecaoColetiva) obj;
            hql = hql + " c.colaborador.sindicato.identificador = :idSindicato" + count ;
            if (count < tam) {
                hql = hql + " or ";
            }
            count++;
        }
        hql = hql + " )";
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery(hql);

        q.setDate("data", data);
        q.setShort("sim", (short) 1);

        // Restarting at 1 and walking the same list in the same order binds each idSindicatoN to
        // the entry that produced it in the text.
        count = 1;
        for (Object obj : sindicatos) {
            SindicatoConvecaoColetiva sindicato = (SindicatoConvecaoColetiva) obj;
            q.setLong("idSindicato" + count.toString(), sindicato.getSindicato().getIdentificador());
            count++;
        }
        return q.list();
    }
}
