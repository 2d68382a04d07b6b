/*
 * Resolves the single financial payroll parametrization for a cost center, collaborator type and
 * payroll type taken from the request. Both zero and several matches raise
 * ExceptionParametrizacaoFinanceiraFolhaNotFound with a readable message. Only an unambiguous
 * match is returned.
 */
package selverio.service.impl.parametrizacaofinanceirafolha;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.ParametrizacaoFinanceiraFolha;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoColaborador;

import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionParametrizacaoFinanceiraFolhaNotFound;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceParametrizacaoFinanceiraFolha extends CoreService {

    public static final String FIND_PARAM_FINANC_FOLHA = "findParametrizacaoFinancFolha";

    public ParametrizacaoFinanceiraFolha findParametrizacaoFinancFolha(CoreRequestContext request) throws ExceptionParametrizacaoFinanceiraFolhaNotFound {
        CentroCusto centroCusto = (CentroCusto) request.getAttribute("centroCusto");
        TipoColaborador tipoColaborador = (TipoColaborador) request.getAttribute("tipoColaborador");
        TipoCalculo tipoFolha = (TipoCalculo) request.getAttribute("tipoFolha");

        // The DAO returns every match rather than one row, so ambiguity can be detected here.
        List<ParametrizacaoFinanceiraFolha> ret = CoreDAOFactory.getInstance().getDAOParametrizacaoFinanceiraFolha().findParametrizacaoFinancFolha(centroCusto, tipoColaborador, tipoFolha);

        // More than one match is treated as an error, not resolved by picking one. The message
        // names the three inputs and lists every identifier; for ids 4 and 9 the tail reads " 4;
        // 9;".
        if (ret.size() > 1) {
            // Both error messages call getNome and getDescricao on the three attributes, so all
            // three must be present whenever the lookup fails.
            String retorno = "EXISTE MAIS DE UMA PARAMETRIZAÇÃO FINANCEIRA PARA: \nCentro de custo: " + centroCusto.getNome() + "\nEvento : Tipo de colaborador: " +
                    tipoColaborador.getDescricao() + "\nTipo de Folha: " + tipoFolha.getDescricao() + "\nIdentificadores: ";
            for (Object obj : ret) {
                ParametrizacaoFinanceiraFolha p = (ParametrizacaoFinanceiraFolha) obj;
                retorno += " " + p.getIdentificador().toString() + ";";
            }

            throw new ExceptionParametrizacaoFinanceiraFolhaNotFound(retorno);
        } else {
            if ((ret.isEmpty()) || (ret.size() == 0)) {
                throw new ExceptionParametrizacaoFinanceiraFolhaNotFound("NÃO EXISTE PARAMETRIZAÇÃO FINANCEIRA PARA: \nCentro " +
                        "de custo: " + centroCusto.getNome() + "\nEvento : Tipo de colaborador: " + tipoColaborador.getDescricao() + "\nTipo de Folha: " + tipoFolha.getDescricao());
            }
            // Reached only with exactly one match.
            return ret.get(0);
        }
    }
}
