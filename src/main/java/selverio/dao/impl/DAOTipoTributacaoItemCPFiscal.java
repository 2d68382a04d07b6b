/*
 * Data access for TipoTributacaoItemCPFiscal: turns an input string into a two-letter sigla to
 * load one record, and lists every record as alias-keyed maps.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.TipoTributacaoItemCPFiscal;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class DAOTipoTributacaoItemCPFiscal extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return TipoTributacaoItemCPFiscal.class;
    }

    public TipoTributacaoItemCPFiscal findTipoTributacaoItem(String str) {
        String sigla = "";
        if (str.contains("T")) {
            sigla = "TT";
        } else if (str.contains("F")) {
            sigla = "FF";
        } else if (str.contains("N")) {
            sigla = "NN";
        } else if (str.contains("I")) {
            sigla = "II";
        }
        Session s = CoreBdUtil.getInstance().getSession();
        String hql = "from TipoTributacaoItemCPFiscal f where f.sigla = :sigla";
        Query q = s.createQuery(hql);
        q.setString("sigla", sigla);
        // When no letter matched, sigla keeps its initial value and the query still runs; of
        // several matches only the first is returned, and with none the result is null.
        List dados = q.list();
        if ((dados != null) && (!dados.isEmpty())) {
            return (TipoTributacaoItemCPFiscal) dados.get(0);
        }
        return null;
    }

    public Object findTipoTributacaoCupomSincronizacaoDadosCupom() {
        String hql = "select un.identificador as ID_TIPO_TRIB, un.sigla as SIGLA, un.descricao as DESCRICAO, un.tributado as TRIBUTADO from TipoTributacaoItemCPFiscal un";
        Query q = CoreBdUtil.getInstance().getSession().createQuery(hql);
        // Each row becomes a map keyed by the aliases ID_TIPO_TRIB, SIGLA, DESCRICAO and
        // TRIBUTADO, so the returned list holds maps, not entities.
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
        return q.list();
    }

}
