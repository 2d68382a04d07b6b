package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.AtivoCentroEstoque;
import com.touchcomp.basementor.model.vo.ContratoLocacao;
import com.touchcomp.basementor.model.vo.LeituraProdutosAtivos;

import java.util.List;

import selverio.dao.CoreBaseDAO;
import selverio.database.mentor.CoreBdUtil;

import org.hibernate.Query;

/**
 * DAO for LeituraProdutosAtivos, readings of leased assets. An AtivoCentroEstoque places an asset
 * (equipment) in a stock center, under a rental contract.
 */
public class DAOLeituraProdutosAtivos extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return LeituraProdutosAtivos.class;
    }

    /**
     * The asset placements under the rental contract, by id.
     */
    public List findAtivosContrato(ContratoLocacao contrato) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery(
                "select a from AtivoCentroEstoque a where a.contratoLocacao = :contrato order by a.identificador");
        q.setEntity("contrato", contrato);
        return q.list();
    }

    /**
     * The stock centers where the placement's asset is placed, each once. A placement with no
     * asset yields its own stock center only.
     */
    public List findCentrosEstoqueAtivo(AtivoCentroEstoque ativo) {
        Query q = CoreBdUtil.getInstance().getSession().createQuery(
                "select distinct ce from AtivoCentroEstoque a inner join a.centroEstoque ce, AtivoCentroEstoque a0 "
                + " where a0 = :ativo "
                + " and (a = a0 or a.ativo = a0.ativo)");
        q.setEntity("ativo", ativo);
        return q.list();
    }
}
