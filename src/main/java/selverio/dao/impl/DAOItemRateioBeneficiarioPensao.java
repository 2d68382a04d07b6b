/*
 * Ties this CoreBaseDAO subclass to the ItemRateioBeneficiarioPensao entity by returning that
 * class from getVOClass.
 */
package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.ItemRateioBeneficiarioPensao;

import selverio.dao.CoreBaseDAO;

public class DAOItemRateioBeneficiarioPensao extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return ItemRateioBeneficiarioPensao.class;
    }
}
