package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ConfiguracaoCnab;
import com.touchcomp.basementor.model.vo.RemessaCnabCobranca;
import com.touchcomp.basementor.model.vo.Titulo;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * DAO for RemessaCnabCobranca, collection remittance files.
 */
public class DAORemessaCnabCobranca extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return RemessaCnabCobranca.class;
    }

    /**
     * The CNAB configuration of the parametrization that lists both the title's collection wallet
     * and its financial document type. Null when the title lacks either or no parametrization
     * lists them; with several, the first recorded.
     */
    public ConfiguracaoCnab findConfiguracaoCnabToTitulo(Titulo titulo) {
        if (titulo.getCarteiraCobranca() == null || titulo.getTipoDoc() == null) {
            return null;
        }
        Query q = CoreBdUtil.getInstance().getSession().createQuery(
                "select p.configuracaoCnab from ParametrizacaoCnab p "
                + " inner join p.carteirasFinanceiras c "
                + " inner join p.docsFinanceiros d "
                + " where c = :carteira and d = :tipoDoc and p.configuracaoCnab is not null "
                + " order by p.identificador");
        q.setEntity("carteira", titulo.getCarteiraCobranca());
        q.setEntity("tipoDoc", titulo.getTipoDoc());
        q.setMaxResults(1);
        return (ConfiguracaoCnab) q.uniqueResult();
    }
}
