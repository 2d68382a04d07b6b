/*
 * Binds this CoreBaseDAO subclass to OpcoesRelacionamento; getVOClass returns that entity class
 * and nothing more.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.OpcoesRelacionamento;

import selverio.dao.CoreBaseDAO;

public class DAOOpcoesRelacionamento extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return OpcoesRelacionamento.class;
    }

}
