/*
 * Lists the BI models open to a user, either by the user's group and company or by a Nodo, and
 * lists the BI imports linked to a Nodo. Both BI queries run HQL with map results keyed by the
 * select aliases. They then copy ID_BI, DESCRICAO and OBSERVACAO into new BusinessIntelligenceTemp
 * objects. Flags are compared as shorts, with 1 for ativo and 0 for filtrarEmpresa off.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.impl.BusinessIntelligenceTemp;
import com.touchcomp.basementor.model.vo.BusinessIntelligence;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Nodo;
import com.touchcomp.basementor.model.vo.Usuario;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class DAOBusinessIntelligence extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return BusinessIntelligence.class;
    }

    public List<BusinessIntelligenceTemp> findModelBIUsuario(Usuario u, Empresa empresa) {
        Session s = CoreBdUtil.getInstance().getSession();
        // A BI qualifies when it has the user's group, is active, and either does not filter by
        // company or lists the given company. The left join keeps BIs that have no companies, and
        // distinct drops the repeats that several groups or companies would cause.
        Query q = s.createQuery(""
                + "select distinct b.identificador as ID_BI, b.descricao as DESCRICAO, b.observacao as OBSERVACAO from BusinessIntelligence b "
                + "inner join b.grupos g "
                + "left join b.empresas e "
                + "where g=:grupo and "
                + "( b.filtrarEmpresa = :nao or e = :empresa ) "
                + "and b.ativo = :sim "
                + "order by b.descricao");
        q.setEntity("grupo", u.getGrupo());
        q.setEntity("empresa", empresa);
        q.setShort("nao", (short) 0);
        q.setShort("sim", (short) 1);
        // Each row becomes a map from select alias to value, which is why the loop below reads
        // ID_BI, DESCRICAO and OBSERVACAO by those names.
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        List<HashMap> tmp = q.list();
        List<BusinessIntelligenceTemp> ret = new LinkedList<>();
        for (HashMap h : tmp) {
            BusinessIntelligenceTemp b = new BusinessIntelligenceTemp(false);
            b.setDescricao(((String) h.get("DESCRICAO")));
            b.setIdentificadorBI(((Long) h.get("ID_BI")));
            b.setObservacao(((String) h.get("OBSERVACAO")));
            ret.add(b);
        }

        return ret;
    }

    public Object findBIsPorNodo(Nodo cl, Empresa empresa, Usuario u) {
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "select distinct b.identificador as ID_BI, b.descricao as DESCRICAO, b.observacao as OBSERVACAO "          
                + "from BusinessIntelligence b inner join b.nodos n  "
                + "left join b.grupos g "
                + "left join b.empresas emp  "
                + "where n=:nodo  "
                + "and  b.ativo = :sim "
                + "and  ( b.filtrarEmpresa = :nao or emp = :empresa )";

        // The group filter is added only when the user has a group with a positive id; otherwise
        // BIs of every group linked to the node are listed. The same test is repeated below so
        // that grupo is bound only when the query text contains it, since Hibernate rejects a
        // parameter that is not in the query.
        if (u.getGrupo() != null && u.getGrupo().getIdGrupo() > 0) {
            hql = hql + " and g = :grupo  order by b.descricao";
        } else {
            hql = hql + "  order by b.descricao";
        }
        Query q = s.createQuery(hql);
        q.setEntity("nodo", cl);
        q.setShort("nao", (short) 0);
        q.setShort("sim", (short) 1);
        if (u.getGrupo() != null && u.getGrupo().getIdGrupo() > 0) {
            q.setEntity("grupo", u.getGrupo());
        }

        q.setEntity("empresa", empresa);
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        List<HashMap> tmp = q.list();
        List<BusinessIntelligenceTemp> ret = new LinkedList<>();
        for (HashMap h : tmp) {
            BusinessIntelligenceTemp b = new BusinessIntelligenceTemp(false);
            b.setDescricao(((String) h.get("DESCRICAO")));
            b.setIdentificadorBI(((Long) h.get("ID_BI")));
            b.setObservacao(((String) h.get("OBSERVACAO")));            
            ret.add(b);
        }
        return ret;
    }

    /**
     * Returns the importacaoBi of each RepositorioBi linked to the node, with distinct so an
     * import reached through several repositories appears once.
     */
    public List findImportacoesBIPorNodo(Nodo nodo) {
        String hql = " select distinct"
                + " r.importacaoBi "
                + " from RepositorioBi r "
                + " inner join r.nodos nn "
                + " where  nn = :nodo ";
        return CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("nodo", nodo).list();
    }
}
