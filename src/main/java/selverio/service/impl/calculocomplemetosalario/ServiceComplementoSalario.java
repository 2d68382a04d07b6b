/*
 * Offers request-context entry points for salary complement calculations. Most of them pass
 * attributes straight to the calculation DAO. Two methods hold logic of their own: creating a
 * calculation, which may run processing before it is saved, and deleting one, which unlinks any
 * collective agreement first.
 */
package selverio.service.impl.calculocomplemetosalario;

import com.touchcomp.basementor.model.vo.CadastroConvencaoColetiva;
import com.touchcomp.basementor.model.vo.CalculoComplementoSalario;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Sindicato;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceComplementoSalario extends CoreService {

    /**
     * Each value names the method it serves, and a value can differ from its constant's name; for
     * example, CRIAR_LANCAMENTOS_DE_COMPLEMENTO_SALARIO maps to "lancamentosComplementoSalario".
     */
    public static final String FIND_TIPO_CALCULO_INCIDE_INSS = "findTipoCalculoIncideInss";
    public static final String FIND_TODOS_COLABORADORES = "findTodosColaboradores";
    public static final String CRIAR_LANCAMENTOS_DE_COMPLEMENTO_SALARIO = "lancamentosComplementoSalario";
    public static final String FIND_EVENTO_COMPLEMENTO_POR_PERIODO = "findEventoComplementoPorPeriodo";
    public static final String INTEGRAR_LANCAMENTOS_COMPLEMENTO_DEC = "integrarComplementoSalarioDec";
    public static final String INTEGRAR_LANCAMENTOS_COMPLEMENTO_SALARIO = "integrarComplementoSalario";
    public static final String FIND_EVENTOS_INCIDENCIA_DEC = "findEventosIncidenciaDec";
    public static final String EXCLUIR_CALCULO_COMPLEMENTO_SALARIO = "excluirCalculoComplementoSalario";

    public List findTipoCalculoIncideInss(CoreRequestContext request) {
        java.util.Date dataInicial = (java.util.Date) request.getAttribute("dataInicial");
        java.util.Date dataFinal = (java.util.Date) request.getAttribute("dataFinal");
        return CoreDAOFactory.getInstance().getDAOCalculoComplementoSalario().findTipoCalculoIncideInss(dataInicial, dataFinal);
    }

    public List findTodosColaboradores(CoreRequestContext request) {
        Long idEmpresa = (Long) request.getAttribute("idEmpresa");
        java.util.Date periodoFinal = (java.util.Date) request.getAttribute("periodoFinal");
        // The union filter flag is read as a Short and passed to the DAO unchanged, together with
        // the sindicato.
        Short filtrarSindicato = (Short) request.getAttribute("filtrarSindicato");
        Sindicato sindicato = (Sindicato) request.getAttribute("sindicato");
        return CoreDAOFactory.getInstance().getDAOCalculoComplementoSalario().findColaboradoresComFolhaNoPeriodo(idEmpresa, periodoFinal, filtrarSindicato, sindicato);
    }

    /**
     * vo and its tipoCalculoFolha must be non-null, or the tipoFolha check throws. With tipoFolha
     * 6, the record is saved as it is. Any other value first runs
     * processamentoComplementoDecimoTerceiro over periodoInicial to periodoFinal, then saves. The
     * saved object is returned.
     */
    public CalculoComplementoSalario lancamentosComplementoSalario(CoreRequestContext request) throws ExceptionService {
        CalculoComplementoSalario vo = (CalculoComplementoSalario) request.getAttribute("complementoSalario");
        java.util.Date periodoInicial = (java.util.Date) request.getAttribute("periodoInicial");
        java.util.Date periodoFinal = (java.util.Date) request.getAttribute("periodoFinal");
        if (vo.getTipoCalculoFolha().getTipoFolha().equals((short) 6)) {
            return (CalculoComplementoSalario) simpleSave(CoreDAOFactory.getInstance().getDAOCalculoComplementoSalario(), vo);
        }
        new UtilProcessamentoComplementoSalario().processamentoComplementoDecimoTerceiro(vo, periodoInicial, periodoFinal);
        return (CalculoComplementoSalario) simpleSave(CoreDAOFactory.getInstance().getDAOCalculoComplementoSalario(), vo);
    }

    public List findEventoComplementoPorPeriodo(CoreRequestContext request) {
        CalculoComplementoSalario complementoSalario = (CalculoComplementoSalario) request.getAttribute("complementoSalario");
        return CoreDAOFactory.getInstance().getDAOCalculoComplementoSalario().findEventoComplementosSalarioPorPeriodo(complementoSalario);
    }

    /**
     * Returns the thirteenth-salary complement items for the collaborator and payment date, as
     * passed to getItensComplementoDecimoTerceiro.
     */
    public List integrarComplementoSalarioDec(CoreRequestContext request) {
        java.util.Date dataPagamento = (java.util.Date) request.getAttribute("dataPagamento");
        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        return CoreDAOFactory.getInstance().getDAOCalculoComplementoSalario().getItensComplementoDecimoTerceiro(dataPagamento, colaborador);
    }

    /**
     * Same inputs as integrarComplementoSalarioDec, but returns the regular salary complement
     * items.
     */
    public List integrarComplementoSalario(CoreRequestContext request) {
        java.util.Date dataPagamento = (java.util.Date) request.getAttribute("dataPagamento");
        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        return CoreDAOFactory.getInstance().getDAOCalculoComplementoSalario().getItensComplementoSalario(dataPagamento, colaborador);
    }

    public List findEventosIncidenciaDec(CoreRequestContext request) {
        java.util.Date dataInicial = (java.util.Date) request.getAttribute("dataInicial");
        java.util.Date dataFinal = (java.util.Date) request.getAttribute("dataFinal");
        return CoreDAOFactory.getInstance().getDAOCalculoComplementoSalario().findEventosInicidentes13(dataInicial, dataFinal);
    }

    /**
     * When a convention is linked, its reference to this calculation is cleared, the calculation
     * is deleted, and the convention is saved afterwards. This keeps the saved convention from
     * pointing at the deleted record. Without a convention, only the delete runs.
     */
    public void excluirCalculoComplementoSalario(CoreRequestContext request) throws ExceptionDatabase {
        CalculoComplementoSalario calculoComplemento = (CalculoComplementoSalario) request.getAttribute("calculoComplementoSalario");
        if (calculoComplemento.getConvencao() != null) {
            CadastroConvencaoColetiva convencao = calculoComplemento.getConvencao();
            convencao.setComplementoSalario(null);
            CoreDAOFactory.getInstance().getDAOCalculoComplementoSalario().delete(calculoComplemento);
            CoreDAOFactory.getInstance().getDAOCadastroConvencaoColetiva().saveOrUpdate(convencao);
        } else {
            CoreDAOFactory.getInstance().getDAOCalculoComplementoSalario().delete(calculoComplemento);
        }
    }
}
