/*
 * Data access object for ProcessoDescontaminacao entities, which it names through getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ProcessoDescontaminacao;

import selverio.dao.CoreBaseDAO;

public class DAOProcessoDescontaminacao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ProcessoDescontaminacao.class;
    }

}
