package selverio.dao.impl;

import com.touchcomp.basementor.model.vo.CentroCustoEmpresa;

import selverio.dao.CoreBaseDAO;

public class DAOCentroCustoEmpresa extends CoreBaseDAO {

    @Override
    public Class getVOClass() {
        return CentroCustoEmpresa.class;
    }

}
