/*
 * Serves lookups for a single collaborator. Each public method takes the "colaborador" attribute
 * from the request context and hands it to a data source. Four methods return raw lists from the
 * collaborator DAO obtained through CoreDAOFactory. The other two return Long counts computed by a
 * fresh UtilListagemAtualizacaoCTPS. The methods share no state and need no call order.
 */
package selverio.service.impl.colaborador.atualizacaoctps;

import com.touchcomp.basementor.model.vo.Colaborador;

import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.impl.listagensrh.UtilListagemAtualizacaoCTPS;

public class ServiceAtualizacaoCTPS extends CoreService {

    /**
     * Each constant holds the exact name of one public method below, so a caller can refer to an
     * operation by string.
     */
    public static final String ATUALIZACAO_CONTRIBUICAO_SINDICAL = "atualizacaoContribuicaoSindical";
    public static final String BUSCAR_ATUALIZACAO_FERIAS_ANTERIORES = "buscarAtualizacaoFeriasAnteriores";
    public static final String BUSCAR_AFASTAMENTOS_COLABORADOR = "findAfastamentoColaborador";
    public static final String BUSCAR_TRANSFERENCIA_ENTRE_EMPRESAS = "buscarTransferenciaEntreEmpresas";
    public static final String FIND_QTDADE_DEPENDENTES = "findQtdadeDependentes";
    public static final String FIND_QTDADE_FILHO_FAMILIA = "findFilhoSalarioFamilia";

    @SuppressWarnings("rawtypes")
    public List atualizacaoContribuicaoSindical(CoreRequestContext request) {
        // The attribute is cast without a check, so a value of another type under "colaborador"
        // throws ClassCastException here, while a null value is passed on to the DAO unchanged.
        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        return CoreDAOFactory.getInstance().getDAOColaborador().buscarAtSindical(colaborador);
    }

    @SuppressWarnings("rawtypes")
    public List buscarAtualizacaoFeriasAnteriores(CoreRequestContext request) {
        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        return CoreDAOFactory.getInstance().getDAOColaborador().buscarAtualizacaoFeriasAnterior(colaborador);
    }

    @SuppressWarnings("rawtypes")
    public List findAfastamentoColaborador(CoreRequestContext request) {
        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        return CoreDAOFactory.getInstance().getDAOColaborador().buscarAfastamentos(colaborador);
    }

    @SuppressWarnings("rawtypes")
    public List buscarTransferenciaEntreEmpresas(CoreRequestContext request) {
        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        return CoreDAOFactory.getInstance().getDAOColaborador().buscarTransferenciasEntreEmpresas(colaborador);
    }

    public Long findQtdadeDependentes(CoreRequestContext request) {
        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        // A new utility instance is built on every call, so nothing is cached between requests.
        return new UtilListagemAtualizacaoCTPS().findQtdadeDependentes(colaborador);
    }

    public Long findFilhoSalarioFamilia(CoreRequestContext request) {
        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        return new UtilListagemAtualizacaoCTPS().findQtdadeFilhoSalarioFamilia(colaborador);
    }
}
