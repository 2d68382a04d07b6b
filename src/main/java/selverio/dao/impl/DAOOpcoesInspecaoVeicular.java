/*
 * Maps OpcoesInspecaoVeicular and adds a lookup of the ControleNumeracaoInsp that is configured
 * for one TipoInspecao within one company's OpcoesInspecaoVeicular.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ControleNumeracaoInsp;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.OpcoesInspecaoVeicular;
import com.touchcomp.basementor.model.vo.TipoInspecao;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DAOOpcoesInspecaoVeicular extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesInspecaoVeicular.class;
    }

    public ControleNumeracaoInsp pesqControleNumeracaoPorTipoInspecao(TipoInspecao tipoInspecao, Empresa empresa) {

        Session s = CoreBdUtil.getInstance().getSession();

        // Starts from the OpcoesInspecaoTipoInspecaoContNumeracao link rows and keeps the one
        // whose tipoInspecao matches and whose parent opcoesVeicular belongs to the company. It
        // returns that row's controleNumeracao. No match gives null, and two matches make
        // uniqueResult throw.
        Query q = s.createQuery("SELECT c FROM OpcoesInspecaoTipoInspecaoContNumeracao o INNER JOIN o.controleNumeracao c INNER JOIN o.opcoesVeicular v WHERE o.tipoInspecao = :tipoInspecao AND v.empresa = :empresa");

        q.setEntity("tipoInspecao", tipoInspecao);
        q.setEntity("empresa", empresa);

        return (ControleNumeracaoInsp) q.uniqueResult();

    }

}
