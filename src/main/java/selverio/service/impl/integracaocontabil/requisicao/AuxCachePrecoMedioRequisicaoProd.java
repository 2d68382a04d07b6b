/*
 * Keeps a per-instance list of stock balance records so the average product price for one product,
 * date and company is fetched from the balance DAO once and then served from memory.
 * getPrecoMedioProd asks the private getSaldo scan first and only goes to the DAO when the scan
 * finds nothing.
 */
package selverio.service.impl.integracaocontabil.requisicao;

import com.touchcomp.basementor.model.impl.SaldoEstoqueGeralBasico;
import com.touchcomp.basementor.model.vo.Empresa;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreDAOFactory;

public class AuxCachePrecoMedioRequisicaoProd {

    /**
     * Cached balances, grown only by getPrecoMedioProd and never cleared, so entries live as long
     * as this instance.
     */
    private List<SaldoEstoqueGeralBasico> listSaldos = new ArrayList<>();

    public double getPrecoMedioProd(final Long idProduto, final Date data, final Empresa emp) {
        SaldoEstoqueGeralBasico sal = getSaldo(idProduto, data, emp);
        if (sal == null) {
            // A null result is still added to the list, but getSaldo skips null entries, so a
            // product with no balance is queried again on every call.
            sal = CoreDAOFactory.getInstance().getDAOSaldoEstProprio().findSaldoProdutoUnicoBasico(idProduto, data, emp.getIdentificador(), Integer.valueOf(1), Integer.valueOf(1), Integer.valueOf(1), Short.valueOf((short) 9), Short.valueOf((short) 1), null);
            listSaldos.add(sal);
        }
        if (sal == null) {
            return 0.0;
        }
        return sal.getValorMedio();
    }

    /**
     * Linear scan that matches on product id, exact Date equality (same millisecond) and company
     * identifier. Entries with any of those fields null never match.
     */
    private SaldoEstoqueGeralBasico getSaldo(final Long idProduto, final Date data, final Empresa emp) {
        for (SaldoEstoqueGeralBasico sal : listSaldos) {
            if (   (sal != null)
                    && (sal.getIdProduto() != null) && sal.getIdProduto().equals(idProduto)
                    && (sal.getDataSaldo() != null) && sal.getDataSaldo().equals(data)
                    && (sal.getIdEmpresa() != null) && sal.getIdEmpresa().equals(emp.getIdentificador())) {
                return sal;
            }
        }
        return null;
    }
}
