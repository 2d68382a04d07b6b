/*
 * Maps OpcoesContabeisFiscal and looks up the PlanoConta that OpcoesContabeisGNRE options assign
 * to one UnidadeFederativa for one GrupoEmpresa.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.OpcoesContabeisFiscal;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesContabeisFiscal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesContabeisFiscal.class;
    }

    public PlanoConta findPlanoContaUf(UnidadeFederativa uf, GrupoEmpresa emp) {
        // Joins each OpcoesContabeisGNRE to its per-UF rows and keeps the rows with contabilizar
        // equal to 1, the given unit, and a parent OpcoesContabeisFiscal of the given group. No
        // match returns null, and more than one match makes uniqueResult throw.
        Query q = CoreBdUtil.getInstance().getSession().createQuery("select u.planoConta from OpcoesContabeisGNRE o inner join o.opcoesContabeisGnreUf u where o.contabilizar=:sim and u.unidadeFederativa=:uf and o.opcoesContabeisFiscal.grupoEmpresa = :emp");
        q.setEntity("uf", uf);
        q.setShort("sim", (short) 1);
        q.setEntity("emp", emp);
        return (PlanoConta) q.uniqueResult();
    }

}
