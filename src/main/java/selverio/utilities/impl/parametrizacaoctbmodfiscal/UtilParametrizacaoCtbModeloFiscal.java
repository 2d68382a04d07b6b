/*
 * Static lookup, used without an instance, that queries the ParametrizacaoCtbModFiscal DAO from
 * CoreDAOFactory within one company group. A parametrization tied to the fiscal model takes
 * precedence over the general one for the nature and subspecies.
 */
package selverio.utilities.impl.parametrizacaoctbmodfiscal;

import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.NaturezaOperacao;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbModFiscal;
import com.touchcomp.basementor.model.vo.SubEspecie;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionParametrizacaoCtbModFiscalNotFound;
import selverio.exceptions.ExceptionService;

public class UtilParametrizacaoCtbModeloFiscal {

    /**
     * The parametrization that lists the fiscal model comes first, then the one of the nature and
     * subspecies; with neither, the not-found exception.
     */
    public static ParametrizacaoCtbModFiscal findParametrizacaoCtbModeloFiscal(GrupoEmpresa grupoEmpresa, NaturezaOperacao nat, SubEspecie subEspecie, ModeloFiscal modeloFiscal) throws ExceptionService, ExceptionParametrizacaoCtbModFiscalNotFound {
        ParametrizacaoCtbModFiscal p = CoreDAOFactory.getInstance().getDAOParametrizacaoCtbModFiscal().findParametrizacaoCtbModFiscalPorModeloFiscal(grupoEmpresa, modeloFiscal);
        if (p == null) {
            // Runs only when the model lookup found nothing, so a nature and subspecies match
            // never replaces a model match.
            p = CoreDAOFactory.getInstance().getDAOParametrizacaoCtbModFiscal().findParametrizacaoCtbModFiscalPorNatOperacaoAndSubEspecie(grupoEmpresa, subEspecie, nat);
        }
        if (p == null) {
            // Throwing instead of returning null means the caller gets either a parametrization or
            // this exception.
            throw new ExceptionParametrizacaoCtbModFiscalNotFound();
        }
        return p;
    }
}
