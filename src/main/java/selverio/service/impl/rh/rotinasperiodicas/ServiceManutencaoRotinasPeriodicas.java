/*
 * Exposes periodic-routine maintenance lookups and a batch save as service methods. Each method
 * reads typed inputs from CoreRequestContext attributes and then hands off, either to a new
 * UtilFindPessoasSemManutencao created for that call or to the maintenance-item DAO. Each public
 * constant's value equals the name of one method here, for callers that dispatch by string. No
 * state is kept between calls.
 */
package selverio.service.impl.rh.rotinasperiodicas;

import com.touchcomp.basementor.model.vo.ExamePeriodo;
import com.touchcomp.basementor.model.vo.ItemManutencaoRotinasPessoas;
import com.touchcomp.basementor.model.vo.Pessoa;

import java.util.Date;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceManutencaoRotinasPeriodicas extends CoreService {

    public static final String FIND_PESSOAS_SEM_MANUTENCAO_PERIODICA = "findPessoasSemManutencaoPeriodica";
    public static final String FIND_MANUTENCAO_COM_DATA_VENCIDA = "findManutencaoVencida";
    public static final String FIND_COLABORADOR_SEM_FUNCAO = "findColaboradorSemFuncao";
    public static final String FIND_COLABORADORES_COM_MANUTENCAO_VENCIDA = "colaboradoresComManutencaoVencida";
    public static final String ATUALIZAR_ROTINAS_PERIODICAS = "atualizarRotinasPeriodicas";
    public static final String FIND_MANUTENCAO_POR_PESSOA = "findManutencaoPorPessoa";
    public static final String FIND_MANUTENCAO_POR_ROTINA_UNICA = "findManutencaoPorRotina";

    public List findPessoasSemManutencaoPeriodica(CoreRequestContext request) {
        return new UtilFindPessoasSemManutencao().findPessoasSemManutencao();
    }

    public List findManutencaoVencida(CoreRequestContext request) {
        // dataApuracao is the cutoff date: items whose dataVencimento is strictly before it count
        // as overdue.
        Date dataApuracao = (Date) request.getAttribute("dataApuracao");
        return new UtilFindPessoasSemManutencao().findPessoasComManutencaoVencida(dataApuracao);
    }

    public List findColaboradorSemFuncao(CoreRequestContext request) {
        return new UtilFindPessoasSemManutencao().findColabordoresSemManutencao();
    }

    public List colaboradoresComManutencaoVencida(CoreRequestContext request) {
        Date dataApuracao = (Date) request.getAttribute("dataApuracao");
        return new UtilFindPessoasSemManutencao().findColaboradoresComRotinaVencidas(dataApuracao);
    }

    /**
     * Saves or updates the elements of the list attribute one at a time. A null list throws
     * NullPointerException, and an element of another type fails the cast with ClassCastException;
     * either way, items earlier in the list have already been passed to the DAO.
     */
    public void atualizarRotinasPeriodicas(CoreRequestContext request) throws ExceptionDatabase {
        List list = (List) request.getAttribute("list");
        for (Object o : list) {
            ItemManutencaoRotinasPessoas item = (ItemManutencaoRotinasPessoas) o;
            CoreDAOFactory.getInstance().getDAOItemManutencaoRotinasPeriodicas().saveOrUpdate(item);
        }
    }

    /**
     * All three attributes must match one item exactly, including the due date; the result is null
     * when no item matches.
     */
    public ItemManutencaoRotinasPessoas findManutencaoPorPessoa(CoreRequestContext request) {
        Date dataVencimento = (Date) request.getAttribute("dataVencimento");
        Pessoa pessoa = (Pessoa) request.getAttribute("pessoa");
        ExamePeriodo exame = (ExamePeriodo) request.getAttribute("exame");
        return new UtilFindPessoasSemManutencao().findRotinaPessoa(pessoa, dataVencimento, exame);
    }

    /**
     * What comes back depends on the exam's classification type, as chosen in
     * findManutencaoPorRotinaUnica.
     */
    public List findManutencaoPorRotina(CoreRequestContext request) {
        Date dataParametro = (Date) request.getAttribute("dataParametro");
        ExamePeriodo exame = (ExamePeriodo) request.getAttribute("exame");
        return new UtilFindPessoasSemManutencao().findManutencaoPorRotinaUnica(dataParametro, exame);
    }

}
