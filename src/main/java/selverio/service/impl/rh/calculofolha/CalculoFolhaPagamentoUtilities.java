package selverio.service.impl.rh.calculofolha;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ColaboradorSalario;

import java.util.Date;

import selverio.dao.CoreDAOFactory;

/**
 * Payroll figures of one collaborator.
 */
public class CalculoFolhaPagamentoUtilities {

    /**
     * The salary in force on the date; 0 when none is registered.
     */
    public Double findSalarioNominal(Colaborador colaborador, Date data) {
        ColaboradorSalario salario = CoreDAOFactory.getInstance().getDAOColaborador().findColaboradorSalario(colaborador, data);
        return salario == null ? 0.0 : salario.getValorSalario();
    }
}
