/*
 * Looks up the average price of a product in the company's own stock through the DAO. It reads the
 * product, date, company and balance type from the request context and maps a missing balance to
 * 0.
 */
package selverio.service.impl.saldoestproprio;

import com.touchcomp.basementor.model.impl.SaldoEstoqueGeralBasico;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Produto;

import java.util.Date;

import selverio.dao.CoreDAOFactory;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceSaldoEstProprio extends CoreService {

    /**
     * The average price of the "produto" in the own stock of the "empresa" on "data"; 0 without
     * stock movement.
     */
    public Double findPrecoMedioProduto(CoreRequestContext cq) {
        // Product and company must be present, because their identifiers are read without a null
        // check; tipoSaldo must be a Short or the cast throws.
        SaldoEstoqueGeralBasico saldo = CoreDAOFactory.getInstance().getDAOSaldoEstProprio().findSaldoProdutoUnicoBasico(((Produto) cq.getAttribute("produto")).getIdentificador(),
                (Date) cq.getAttribute("data"), ((Empresa) cq.getAttribute("empresa")).getIdentificador(), null, null, null, (Short) cq.getAttribute("tipoSaldo"), null, null);
        return saldo != null ? saldo.getValorMedio() : 0.0;
    }
}
