/*
 * Exposes collaborator operations that read named attributes from a CoreRequestContext. They pass
 * them on to the collaborator DAO, the vacation and salary DAOs, the document-archiving service or
 * UtilCalculoFolhaPagamento. Most methods are single lookups, but two write data:
 * vincularArquivosColaborador attaches or detaches an archived document, and
 * salvarListaColaborador persists collaborators with their vacation and salary records. When
 * saving, the collaborator is stored first and dependent records are linked to the instance that
 * saveOrUpdate returns. The class keeps no instance state between calls.
 */
package selverio.service.impl.colaborador.colaborador;

import com.touchcomp.basementor.model.vo.ArquivamentoDoc;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ColaboradorDadosFerias;
import com.touchcomp.basementor.model.vo.ColaboradorSalario;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Funcao;
import com.touchcomp.basementor.model.vo.ItemPrevisaoFerias;
import com.touchcomp.basementor.model.vo.Sindicato;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementor.model.vo.TipoColaborador;
import com.touchcomp.basementor.model.vo.TipoEventoEsocial;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.rh.calculofolha.UtilCalculoFolhaPagamento;

public class ServiceColaborador extends CoreService {

    /**
     * Each constant's value is the name of one public method of this class, matching the string
     * form of call used where execute(request, "salvarArquivamentoDoc") is invoked on another
     * service.
     */
    public static final String FIND_ULTIMO_REGISTRO_COLABORADOR = "findUltimoRegistroColaborador";
    public static final String FIND_COLABORADOR_EMPRESA_IDENTIFICADOR = "findColaboradorEmpresaIdentificador";
    public static final String FIND_QUANTIDADE_MOV_FOLHA_SINDICAL = "findQuantidadeMovFolhaSindical";
    public static final String FIND_EVENTOS_RECISAO_COMPLEMENTAR = "findEventosRecisaoComplementar";
    public static final String VINCULAR_ARQUIVOS_COLABORADOR = "vincularArquivosColaborador";
    public static final String FIND_ULTIMO_COLABORADOR_SALARIO = "findUltimoColaboradorSalario";
    public static final String FIND_COLABORADOR_POR_EMPRESA = "findColaboradorPorEmpresa";
    public static final String FIND_SALARIO_POR_COLABORADOR = "findSalarioPorColaborador";
    public static final String FIND_SALARIO_POR_FUNCAO_HORAS_MES = "findSalarioPorFuncaoHorasMes";
    public static final String SALVAR_LISTA_COLABORADORES = "salvarListaColaborador";
    public static final String ATUALIZAR_STATUS_COLABORADOR = "atualizarStatusColaborador";
    public static final String FIND_COLABORADORES_POR_TIPO_COLABORADOR = "findColaboradorPorTipoColaborador";
    public static final String REVALIDAR_COLABORADORES_POR_TIPO_COLABORADOR = "revalidarColaboradorPorTipoColaborador";
    public static final String BUSCAR_ULTIMO_AVOS_FERIAS = "buscarUltimoAvosFerias";
    public static final String VERIFICAR_EXISTE_EVENTO_CONSIGNADO = "verificarExisteEventoConsignado";

    public String findUltimoRegistroColaborador(CoreRequestContext request) {
        Long idEmpresa = (Long) request.getAttribute("idEmpresa");
        Long tipo = (Long) request.getAttribute("tipo");
        // The DAO's next registration number is returned as text, with "1" as the fallback when
        // the DAO returns null. For example, a DAO result of 57 yields "57" and no result yields
        // "1".
        Integer nrRegistro = CoreDAOFactory.getInstance().getDAOColaborador().buscarProximoNumeroRegistro(idEmpresa, tipo);
        if (nrRegistro != null) {
            return nrRegistro.toString();
        }
        return "1";
    }

    public Colaborador findColaboradorEmpresaIdentificador(CoreRequestContext request) {
        Long identificador = (Long) request.getAttribute("identificador");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        return CoreDAOFactory.getInstance().getDAOColaborador().findColaboradorEmpresaIdentificador(identificador, empresa);
    }

    public Long findQuantidadeMovFolhaSindical(CoreRequestContext request) {
        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        Date dataFolha = (Date) request.getAttribute("dataFolha");
        // The collaborator and the payroll date go to the payroll calculation utility, and its
        // Long result for the union contribution discount is returned as is.
        return new UtilCalculoFolhaPagamento().findDescontoContribuicaoSindical(colaborador, dataFolha);
    }

    @SuppressWarnings("rawtypes")
    public List findEventosRecisaoComplementar(CoreRequestContext request) {
        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        Date dataInicio = (Date) request.getAttribute("dataInicio");
        Date dataFinal = (Date) request.getAttribute("dataFinal");
        return new UtilCalculoFolhaPagamento().findEventosRecisaoComplementar(colaborador, dataInicio, dataFinal);
    }

    public Object vincularArquivosColaborador(CoreRequestContext request) throws ExceptionService, ExceptionDatabase {
        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        ArquivamentoDoc doc = colaborador.getArquivamentoDoc();
        // The if below unboxes this flag, so the request must carry a non-null Boolean under
        // "excluir".
        Boolean excluir = (Boolean) request.getAttribute("excluir");

        // Removal clears the link and persists the collaborator before the archiving service
        // deletes the document, so the collaborator no longer references it when it is removed.
        // The same request is handed on, and that service reads its own attributes from it.
        if (excluir) {
            colaborador.setArquivamentoDoc(null);
            CoreDAOFactory.getInstance().getDAOColaborador().atualizaArquivoDocumento(colaborador);
            CoreServiceFactory.getServiceArquivamentoDoc().deletarArquivamentoDoc(request);
        } else {
            // Otherwise the archiving service saves the document from the same request and the
            // saved document is attached to the collaborator. The collaborator returned by
            // saveOrUpdate then replaces the local one as the method result.
            doc = (ArquivamentoDoc) CoreServiceFactory.getServiceArquivamentoDoc().execute(request, "salvarArquivamentoDoc");
            colaborador.setArquivamentoDoc(doc);
            colaborador = (Colaborador) CoreDAOFactory.getInstance().getDAOColaborador().saveOrUpdate(colaborador);
        }
        return colaborador;
    }

    public ColaboradorSalario findUltimoColaboradorSalario(CoreRequestContext request) {
        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        Date dataPagamento = (Date) request.getAttribute("dataPagamento");
        return CoreDAOFactory.getInstance().getDAOColaborador().findColaboradorSalario(colaborador, dataPagamento);
    }

    public List findColaboradorPorEmpresa(CoreRequestContext request) {
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        return CoreDAOFactory.getInstance().getDAOColaborador().buscarColaboradoresEmpresa(empresa);

    }

    /**
     * Despite its name, this queries by the "funcao" and "periodo" attributes and does not read a
     * collaborator.
     */
    public List findSalarioPorColaborador(CoreRequestContext r) {
        Funcao funcao = (Funcao) r.getAttribute("funcao");
        Date periodo = (Date) r.getAttribute("periodo");
        return CoreDAOFactory.getInstance().getDAOColaborador().findSalarioPorFuncao(funcao, periodo);
    }

    public List findSalarioPorFuncaoHorasMes(CoreRequestContext request) {
        Sindicato s = (Sindicato) request.getAttribute("sindicato");
        Double horasMes = (Double) request.getAttribute("horasMes");
        return CoreDAOFactory.getInstance().getDAOColaborador().findSalarioPorSindicatoHorasMes(s, horasMes);
    }

    @SuppressWarnings("unchecked")
    public void salvarListaColaborador(CoreRequestContext request) throws ExceptionDatabase {
        // Each map carries a "colaborador", an optional "ferias" and a "colaboradorSalario". A
        // null list throws, and an empty list saves nothing.
        List<HashMap> hashs = (List<HashMap>) request.getAttribute("colaboradores");

        for (HashMap hash : hashs) {

            Colaborador c = (Colaborador) hash.get("colaborador");
            // The collaborator is saved first, and the instance saveOrUpdate returns is the one
            // linked to the vacation and salary records, so they point at the persisted
            // collaborator.
            c = (Colaborador) CoreDAOFactory.getInstance().getDAOColaborador().saveOrUpdate(c);
            ColaboradorDadosFerias ferias = (ColaboradorDadosFerias) hash.get("ferias");

            if (ferias != null) {

                ferias.setColaborador(c);
                CoreDAOFactory.getInstance().getDAOColaboradorDadosFerias().saveOrUpdate(ferias);
            }
            // Unlike "ferias", the salary entry is not checked for null, so every map must contain
            // one.
            ColaboradorSalario cs = (ColaboradorSalario) hash.get("colaboradorSalario");
            cs.setColaborador(c);
            CoreDAOFactory.getInstance().getDAOColaboradorSalario().saveOrUpdate(cs);

        }

    }

    public String atualizarStatusColaborador(CoreRequestContext request) {
        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        // The DAO is asked only when a collaborator with an identificador is present. A missing
        // collaborator or identificador yields a single space rather than null.
        if (colaborador != null && colaborador.getIdentificador() != null) {
            return CoreDAOFactory.getInstance().getDAOColaborador().verificarSituacaoColaborador(colaborador);
        }
        return " ";
    }

    @SuppressWarnings("unchecked")
    public List<Colaborador> findColaboradorPorTipoColaborador(CoreRequestContext request) {
        // Filtering uses the eSocial event type, company and date range rather than a
        // TipoColaborador.
        TipoEventoEsocial tipoEvento = (TipoEventoEsocial) request.getAttribute("tipoEvento");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        Date dataInicial = (Date) request.getAttribute("dataInicial");
        Date dataFinal = (Date) request.getAttribute("dataFinal");
        return CoreDAOFactory.getInstance().getDAOColaborador().findColaboradoresByTipoColaboradorEsoc(tipoEvento, empresa, dataInicial, dataFinal);
    }

    public List<Colaborador> revalidarColaboradorPorTipoColaborador(CoreRequestContext request) {
        TipoColaborador tipoColaborador = (TipoColaborador) request.getAttribute("tipoColaborador");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        Date dataInicial = (Date) request.getAttribute("dataInicial");
        Date dataFinal = (Date) request.getAttribute("dataFinal");
        // Unlike the search above, this filters by TipoColaborador and uses the DAO's S2200
        // revalidation query over the same company and date attributes.
        return CoreDAOFactory.getInstance().getDAOColaborador().revalidarColaboradoresByTipoColaboradorS2200Esoc(tipoColaborador, empresa, dataInicial, dataFinal);
    }

    public ItemPrevisaoFerias buscarUltimoAvosFerias(CoreRequestContext request) {
        Colaborador colaborador = (Colaborador) request.getAttribute("colaborador");
        return CoreDAOFactory.getInstance().getDAOColaborador().numeroAvos(colaborador);
    }

    @SuppressWarnings("rawtypes")
    public List verificarExisteEventoConsignado(CoreRequestContext request) {
        // These attribute keys are upper case, unlike the rest of this class, so callers must use
        // exactly these names. All five values go to the DAO in this order.
        Long idCadastroEventoConsignado = (Long) request.getAttribute("ID_CADASTRO_EVENTO_CONSIGNADO");
        Date dataInicioDesconto = (Date) request.getAttribute("DATA_INICIO_DESCONTO");
        Date dataFinalDesconto = (Date) request.getAttribute("DATA_FINAL_DESCONTO");
        Colaborador colaborador = (Colaborador) request.getAttribute("COLABORADOR");
        TipoCalculoEvento eventoConsignado = (TipoCalculoEvento) request.getAttribute("EVENTO_CONSIGNADO");

        return CoreDAOFactory.getInstance().getDAOColaborador().verificarExisteEventoConsignado(idCadastroEventoConsignado, dataInicioDesconto, dataFinalDesconto, colaborador, eventoConsignado);
    }
}
