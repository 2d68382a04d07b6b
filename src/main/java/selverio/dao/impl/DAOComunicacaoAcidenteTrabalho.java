/*
 * Binds CoreBaseDAO to the ComunicaoAcidenteTrabalho entity and adds no queries of its own.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ComunicaoAcidenteTrabalho;

import selverio.dao.CoreBaseDAO;

public class DAOComunicacaoAcidenteTrabalho extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ComunicaoAcidenteTrabalho.class;
    }
}
