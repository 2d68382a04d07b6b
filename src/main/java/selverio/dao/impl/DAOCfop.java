/*
 * Reads Cfop rows through the session taken from CoreBdUtil and splits them by the first digit of
 * the code. An entSai of 0 or 2 selects codes starting with 1, 2 or 3, and any other value selects
 * codes starting with 5, 6 or 7. findCfops, findCfopCTeCodigoInicial123567 and findCFOPPorcodigo
 * return entities. The native SQL query and the coupon sync query instead return maps keyed by
 * their column aliases, built by AliasToEntityMapResultTransformer. None of these methods opens or
 * closes the session or a transaction.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.Cfop;

import java.util.Collection;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionDatabase;

import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class DAOCfop extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return Cfop.class;
    }

    //=================METODOS ESPECIFICOS============: 
    public List<Cfop> findCfops(Short entSai) throws ExceptionDatabase {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q;
        // A null entSai throws NullPointerException here, and a value such as 1 that is neither 0
        // nor 2 falls into the 5/6/7 branch.
        if (!entSai.equals((short) 0) && !entSai.equals((short) 2)) {
            q = s.createQuery("select c from Cfop c where  (c.codigo like '5%' or c.codigo like '6%'  or c.codigo like '7%')");
        } else {

            q = s.createQuery("select c from Cfop c where  (c.codigo like '1%' or c.codigo like  '2%'  or c.codigo like  '3%')");
        }
        return q.list();
    }


    public Collection findCodigosCfop(Short entSai) throws ExceptionDatabase {
        Session s = CoreBdUtil.getInstance().getSession();
        SQLQuery q;
        if (!entSai.equals((short) 0) && !entSai.equals((short) 2)) {
            // Native SQL keeps codes whose first character is 5, 6 or 7 and whose text from
            // position 4 is not '00', and returns the code from position 3 onward with DESCRICAO.
            // For example, '5102' passes the filter because its tail from position 4 is '2', and
            // it comes back as '02'.
            q = s.createSQLQuery("select distinct SUBSTRING(c.CODIGO from 3 for 7) as CODIGO ,c.DESCRICAO as DESCRICAO  from cfop c where  (SUBSTRING(c.CODIGO from 1 for 1) = '5' or SUBSTRING(c.CODIGO from 1 for 1) = '6'  or SUBSTRING(c.CODIGO from 1 for 1) = '7') and SUBSTRING(c.CODIGO from 4 for 7) <> '00'");
        } else {
            q = s.createSQLQuery("select distinct SUBSTRING(c.Codigo from 3 for 7) as CODIGO,c.descricao as DESCRICAO from cfop c where  (SUBSTRING(c.CODIGO from 1 for 1) = '1' or SUBSTRING(c.CODIGO from 1 for 1) = '2'  or SUBSTRING(c.CODIGO from 1 for 1) = '3') and SUBSTRING(c.CODIGO from 4 for 7) <> '00'");
        }
        // Each row becomes a Map from the aliases CODIGO and DESCRICAO to their values rather than
        // an Object array, and distinct collapses repeated pairs.
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return q.list();
    }

    /**
     * Returns every Cfop whose code starts with 1, 2, 3, 5, 6 or 7, which is the union of both
     * findCfops branches.
     */
    public Collection findCfopCTeCodigoInicial123567() {
        Session s = CoreBdUtil.getInstance().getSession();
        Query q = s.createQuery("select distinct c from Cfop c where  c.codigo like '1%' or c.codigo like '2%' or c.codigo like '3%' or c.codigo like '5%' or c.codigo like '6%' or c.codigo like '7%'");
        return q.list();
    }

    /**
     * Reads the whole table with no filter, one map per Cfop with keys ID_CFOP, CODIGO and
     * DESCRICAO.
     */
    public Object findCfopSincronizacaoDadosCupom(){
        String hql = "select un.identificador as ID_CFOP, un.codigo as CODIGO, un.descricao as DESCRICAO from Cfop un";

        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return q.list();
    }

    public Cfop findCFOPPorcodigo(String codigo){
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "from Cfop c where c.codigo = :cod";
        Query q = s.createQuery(hql);
        q.setString("cod",codigo);
        // Returns null when no code matches, and uniqueResult throws if more than one row shares
        // the code.
        return (Cfop)q.uniqueResult();
    }

}
