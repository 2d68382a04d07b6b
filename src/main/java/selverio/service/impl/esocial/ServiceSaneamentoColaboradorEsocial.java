/*
 * Turns personnel records into eSocial events; each public method reads its inputs from a
 * CoreRequestContext and hands them to a generation utility. salvarSaneamentoDadosColaborador
 * walks the items of a data-cleanup record, generating either termination events or admission
 * events for each item, and then saves the record through the DAO. gerarEventoRetificacao chooses
 * a rectification generator by the runtime class of "vo" and, for some classes, by the "tipoRet"
 * code. The other public methods each forward one kind of record to a single utility. get2200 and
 * get2300 sort a collaborator into admission families by the identifier of its type, using the
 * same sets that gerarEventoRetificacao repeats inline.
 */
package selverio.service.impl.esocial;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import com.touchcomp.basementor.model.vo.AfastamentoColaborador;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ConvocacaoContratoIntermitente;
import com.touchcomp.basementor.model.vo.ESocS1020;
import com.touchcomp.basementor.model.vo.EmissaoAvisoTrabalhado;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.EsocAquisicaoProducaoRural;
import com.touchcomp.basementor.model.vo.EsocFechamentoFolha;
import com.touchcomp.basementor.model.vo.EsocS1010;
import com.touchcomp.basementor.model.vo.EsocSolicitacaoPagamentoContigencia;
import com.touchcomp.basementor.model.vo.ExclusaoEventosEsocial;
import com.touchcomp.basementor.model.vo.FeriasColaborador;
import com.touchcomp.basementor.model.vo.ItemSaneamentoDadosColaborador;
import com.touchcomp.basementor.model.vo.LancamentoAtestado;
import com.touchcomp.basementor.model.vo.Recisao;
import com.touchcomp.basementor.model.vo.SaneamentoDadosColaborador;
import com.touchcomp.basementor.model.vo.TerminoTrabalhadorSemVinculo;
import com.touchcomp.basementor.model.vo.TransferenciaColaborador;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.ExceptionEsocial;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

import java.util.Date;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.impl.esocial.aquisicaoprodutorural.UtilityGeracao1250;
import selverio.service.impl.esocial.colaborador.admissao.UtilityGeracao2200;
import selverio.service.impl.esocial.colaborador.afastamentos.UtilityGeracao2230;
import selverio.service.impl.esocial.colaborador.afastamentos.UtilityGeracao2230Atestado;
import selverio.service.impl.esocial.colaborador.afastamentos.UtilityGeracao2230Ferias;
import selverio.service.impl.esocial.colaborador.alteracaocadastral.UtilityGeracao2205;
import selverio.service.impl.esocial.colaborador.alteracaocontratual.UtilityGeracao2206;
import selverio.service.impl.esocial.colaborador.alteracaotsv.UtilityGeracao2306;
import selverio.service.impl.esocial.colaborador.avisoprevio.UtilityGeracao2250;
import selverio.service.impl.esocial.colaborador.desligamento.UtilityGeracaoS2299;
import selverio.service.impl.esocial.colaborador.iniciotsv.UtilityGeracao2300;
import selverio.service.impl.esocial.colaborador.terminotsv.UtilityGeracao2399;
import selverio.service.impl.esocial.colaborador.transferenciacolaborador.Utility2200Transferencia;
import selverio.service.impl.esocial.colaborador.transferenciacolaborador.Utility2299Transferencia;
import selverio.service.impl.esocial.contratointermitente.UtilityGeracaoEvento2260;
import selverio.service.impl.esocial.exclusaoeventos.UtilityGeracao3000;
import selverio.service.impl.esocial.fechamentofolha.UtilityGeracao1200;
import selverio.service.impl.esocial.fechamentofolha.UtilityGeracao1210;
import selverio.service.impl.esocial.solicitacaopagcontigencia.UtilityPagamentoContigencia1295;

public class ServiceSaneamentoColaboradorEsocial extends CoreService {

    /**
     * Each of these twelve constants holds the name of a public method of this class.
     * GERAR_EVENTO_AVISO_PREVIO maps to gerarAvisoPrevio and GERAR_EVENTO_PAG_CONTIGENCIA maps to
     * esocEventoPagContigencia, so those two values differ from their constant names.
     */
    public static final String SALVAR_SANEAMENTO_DADOS_COLABORADOR = "salvarSaneamentoDadosColaborador";
    public static final String GERAR_EVENTO_RETIFICACAO = "gerarEventoRetificacao";
    public static final String GERAR_EVENTO_ALTERACAO_CADASTRAL_2205 = "gerarEventoAlteracaoCadastral2205";
    public static final String GERAR_EVENTO_ALTERACAO_CONTRATO_2206 = "gerarEventoAlteracaoContrato2206";
    public static final String GERAR_EVENTO_ALTERACAO_CONTRATO_2306 = "gerarEventoAlteracaoContrato2306";
    public static final String GERAR_EVENTO_ATESTADO = "gerarEventoAtestado";
    public static final String GERAR_EVENTO_AFASTAMENTO = "gerarEventoAfastamento";
    public static final String GERAR_EVENTO_AVISO_PREVIO = "gerarAvisoPrevio";
    public static final String GERAR_EVENTO_AFASTAMENTO_FERIAS = "gerarEventoAfastamentoFerias";
    public static final String GERAR_EVENTO_EXCLUSAO = "gerarEventoExclusao";
    public static final String GERAR_EVENTO_TRANSFERENCIA = "gerarEventoTransferencia";
    public static final String GERAR_EVENTO_PAG_CONTIGENCIA = "esocEventoPagContigencia";

    /**
     * Events are generated item by item before the record is saved. An exception from a utility on
     * any item therefore skips the save, while the utilities for earlier items have already run.
     */
    public Object salvarSaneamentoDadosColaborador(CoreRequestContext request) throws ExceptionDatabase, ExceptionEsocial, ExceptionReflection, ExceptionService {
        SaneamentoDadosColaborador vo = (SaneamentoDadosColaborador) request.getAttribute("vo");
        Usuario usuario = (Usuario) request.getAttribute("usuario");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        for (ItemSaneamentoDadosColaborador item : vo.getItemSaneamento()) {
            // The event type comes from the parent record, not from the item, so every item in one
            // call takes the same path. For the termination types 2299 and 2399, the item's
            // rescission or termination record is processed with no check of liberado, and
            // continue skips the admission logic.
            if (vo.getTipoEvento().getIdentificador().equals(ConstantsESocial.REGISTRO_2299)
                    ||  vo.getTipoEvento().getIdentificador().equals(ConstantsESocial.REGISTRO_2399)) {
                if (vo.getTipoEvento().getIdentificador().equals(ConstantsESocial.REGISTRO_2299)) {
                    Recisao recisao = item.getRecisao();
                    new UtilityGeracaoS2299().geracaoEventoS2299(recisao, usuario, empresa);
                } else if (vo.getTipoEvento().getIdentificador().equals(ConstantsESocial.REGISTRO_2399)) {
                    TerminoTrabalhadorSemVinculo t = item.getTermino();
                    new UtilityGeracao2399().geracaoEventoS2299(t, usuario, empresa);
                }
                continue;
            }
            Colaborador colaborador = item.getColaborador();
            // Admission needs both a matching type family and liberado equal to 1. For example,
            // type identifier 3 with liberado 1 gives S-2200, identifier 4 with liberado 1 gives
            // S-2300, and identifier 5, or liberado 0, gives nothing. liberado is read only after
            // the type check passes, so a null liberado throws NullPointerException only for types
            // 0, 1, 2, 3, 4 or 7.
            if (get2200(colaborador) && item.getLiberado().equals((short) 1)) {
                new UtilityGeracao2200().geracaoEventoS2200(colaborador, usuario, empresa);
            } else if (get2300(colaborador) && item.getLiberado().equals((short) 1)) {
                new UtilityGeracao2300().geracaoEventoS2300(colaborador, usuario, empresa);
            }
        }

        // The instance returned by saveOrUpdate replaces vo, and that returned instance is what
        // the caller receives.
        vo = (SaneamentoDadosColaborador) CoreDAOFactory.getInstance().getDAOSaneamentoDadosEsocial().saveOrUpdate(vo);
        return vo;
    }

    /**
     * The handler is chosen first by the runtime class of "vo" and then, inside several branches,
     * by "tipoRet". tipoRet is compared with equals, so it must be non-null whenever a
     * Colaborador, FeriasColaborador, AfastamentoColaborador or EsocFechamentoFolha is passed.
     * "empresaRh" is used only by the payroll branches.
     */
    public void gerarEventoRetificacao(CoreRequestContext request) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        InterfaceVOEsocial objeto = (InterfaceVOEsocial) request.getAttribute("vo");
        Usuario usuario = (Usuario) request.getAttribute("usuario");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        Short tipoEvento = (Short) request.getAttribute("tipoEvento");
        Long tipoRet = (Long) request.getAttribute("tipoRet");
        EmpresaRh empresaRh = (EmpresaRh) request.getAttribute("empresaRh");

        if (objeto instanceof Colaborador) {
            Colaborador vo = (Colaborador) objeto;
            // A tipoRet matching either REGISTRO_2200 or REGISTRO_2300 leads to the same type
            // test. Identifier 0 or 3 rectifies S-2200, identifier 1, 2, 4 or 7 rectifies S-2300,
            // and any other identifier generates nothing.
            if (tipoRet.equals(ConstantsESocial.REGISTRO_2200) || tipoRet.equals(ConstantsESocial.REGISTRO_2300)) {
                if (vo.getTipoColaborador().getIdentificador().equals(0L) || vo.getTipoColaborador().getIdentificador().equals(3L)) {
                    new UtilityGeracao2200().geracaoEventoRetificacaoS2200(vo, usuario, empresa, tipoEvento);
                } else if (vo.getTipoColaborador().getIdentificador().equals(1L)
                        || vo.getTipoColaborador().getIdentificador().equals(2L)
                        || vo.getTipoColaborador().getIdentificador().equals(7L)
                        || vo.getTipoColaborador().getIdentificador().equals(4L)) {
                    new UtilityGeracao2300().geracaoEventoRetificacaoS2300(vo, usuario, empresa, tipoEvento);
                }
            } else if (tipoRet.equals(ConstantsESocial.REGISTRO_2205)) {
                new UtilityGeracao2205().geracaoEventoRetificacaoS2200(vo, usuario, empresa, tipoEvento);
            } else if (tipoRet.equals(ConstantsESocial.REGISTRO_2206)) {
                new UtilityGeracao2206().geracaoEventoRetificacaoS2206(vo, usuario, empresa, tipoEvento);
            } else if (tipoRet.equals(ConstantsESocial.REGISTRO_2306)) {
                new UtilityGeracao2306().geracaoEventoRetificacaoS2306(vo, usuario, empresa, tipoEvento, null);
            }

        } else if (objeto instanceof EmissaoAvisoTrabalhado) {
            EmissaoAvisoTrabalhado vo = (EmissaoAvisoTrabalhado) objeto;
            new UtilityGeracao2250().geracaoEventoRetificacaoS2250(vo, usuario, empresa, tipoEvento);
        } else if (objeto instanceof FeriasColaborador) {
            // Only a tipoRet equal to REGISTRO_2230 produces a holiday rectification; any other
            // code leaves this branch with no event.
            if (tipoRet.equals(ConstantsESocial.REGISTRO_2230)) {
                FeriasColaborador vo = (FeriasColaborador) objeto;
                new UtilityGeracao2230Ferias().geracaoEventoRetificacaoS2230(vo, usuario, empresa, tipoEvento);
            }

        } else if (objeto instanceof AfastamentoColaborador) {
            AfastamentoColaborador vo = (AfastamentoColaborador) objeto;
            // Any tipoRet other than RETIFICAR_AFASTAMENTO_SAIDA, whatever its value, is treated
            // as a rectification of the return from leave.
            if (tipoRet.equals(ConstantsESocial.RETIFICAR_AFASTAMENTO_SAIDA)) {
                new UtilityGeracao2230().geracaoEventoRetificacaoS2230Saida(vo, usuario, empresa, tipoEvento);
            } else {
                new UtilityGeracao2230().geracaoEventoRetificacaoS2230Retorno(vo, usuario, empresa, tipoEvento);
            }

        } else if (objeto instanceof LancamentoAtestado) {
            LancamentoAtestado vo = (LancamentoAtestado) objeto;
            new UtilityGeracao2230Atestado().geracaoEventoRetificacaoS2230(vo, usuario, empresa, tipoEvento);

        } else if (objeto instanceof TransferenciaColaborador) {
            TransferenciaColaborador vo = (TransferenciaColaborador) objeto;
            new Utility2299Transferencia().geracaoEventoRetificacaoS2299(vo, usuario, empresa, tipoEvento);
        } else if (objeto instanceof Recisao) {
            Recisao vo = (Recisao) objeto;
            new UtilityGeracaoS2299().geracaoEventoRetificacaoS2299(vo, usuario, empresa, tipoEvento);
        } else if (objeto instanceof EsocAquisicaoProducaoRural) {
            EsocAquisicaoProducaoRural vo = (EsocAquisicaoProducaoRural) objeto;
            new UtilityGeracao1250().geracaoEventoRetificacaoS1250(vo, usuario, empresa, tipoEvento);
        } else if (objeto instanceof EsocS1010) {
            // A single EsocS1010 goes to the S-1200 generator and a single ESocS1020 goes to the
            // S-1210 generator, each with empresaRh passed through.
            EsocS1010 vo = (EsocS1010) objeto;
            new UtilityGeracao1200().geracaoEventoRetificacaoS1200(vo, usuario, empresa, tipoEvento, empresaRh);
        } else if (objeto instanceof ESocS1020) {
            ESocS1020 vo = (ESocS1020) objeto;
            new UtilityGeracao1210().geracaoEventoRetificacaoS1210(vo, usuario, empresa, tipoEvento, empresaRh);
        } else if (objeto instanceof EsocFechamentoFolha && tipoRet.equals(ConstantsESocial.REGISTRO_1200)) {
            EsocFechamentoFolha esoc = (EsocFechamentoFolha) objeto;
            for (EsocS1010 e : esoc.getEsocS1010()) {
                new UtilityGeracao1200().geracaoEventoRetificacaoS1200(e, usuario, empresa, tipoEvento, empresaRh);
            }
        } else if (objeto instanceof EsocFechamentoFolha && tipoRet.equals(ConstantsESocial.REGISTRO_1210)) {
            EsocFechamentoFolha esoc = (EsocFechamentoFolha) objeto;
            // Same per-element loop as above, over the S1020 list, for S-1210.
            for (ESocS1020 e : esoc.getEsocS1020()) {
                new UtilityGeracao1210().geracaoEventoRetificacaoS1210(e, usuario, empresa, tipoEvento, empresaRh);
            }
        } else if (objeto instanceof ConvocacaoContratoIntermitente) {
            ConvocacaoContratoIntermitente vo = (ConvocacaoContratoIntermitente) objeto;
            new UtilityGeracaoEvento2260().geracaoEventoRetificacaoS2260(vo, usuario, empresa, tipoEvento);
        }

    }

    /**
     * Passes the "dataAlteracao" date through unchanged as the date of the registration change.
     */
    public void gerarEventoAlteracaoCadastral2205(CoreRequestContext request) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        Colaborador vo = (Colaborador) request.getAttribute("vo");
        Usuario usuario = (Usuario) request.getAttribute("usuario");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        Date dataAlteracao = (Date) request.getAttribute("dataAlteracao");

        new UtilityGeracao2205().geracaoEventoS2205(vo, usuario, empresa, dataAlteracao);
    }

    /**
     * Same inputs as the S-2205 method, sent to the S-2206 contract-change generator.
     */
    public void gerarEventoAlteracaoContrato2206(CoreRequestContext request) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        Colaborador vo = (Colaborador) request.getAttribute("vo");
        Usuario usuario = (Usuario) request.getAttribute("usuario");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        Date dataAlteracao = (Date) request.getAttribute("dataAlteracao");

        new UtilityGeracao2206().geracaoEventoS2206(vo, usuario, empresa, dataAlteracao);
    }

    /**
     * Same inputs again, sent to the S-2306 change generator, which in gerarEventoRetificacao
     * serves collaborators.
     */
    public void gerarEventoAlteracaoContrato2306(CoreRequestContext request) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        Colaborador vo = (Colaborador) request.getAttribute("vo");
        Usuario usuario = (Usuario) request.getAttribute("usuario");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        Date dataAlteracao = (Date) request.getAttribute("dataAlteracao");

        new UtilityGeracao2306().geracaoEventoS2306(vo, usuario, empresa, dataAlteracao);
    }

    /**
     * Returns true only for type identifiers 0 and 3; a null type or identifier throws
     * NullPointerException. This set does not overlap get2300's, so at most one admission
     * generator runs per item. The same set is written inline in gerarEventoRetificacao, so
     * changing one without the other makes saving and rectifying disagree.
     */
    private boolean get2200(Colaborador colaborador) {
        if (colaborador.getTipoColaborador().getIdentificador().equals(0L) || colaborador.getTipoColaborador().getIdentificador().equals(3L)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only for identifiers 1, 2, 4 and 7, which are the ones gerarEventoRetificacao
     * sends to the S-2300 rectification.
     */
    private boolean get2300(Colaborador colaborador) {
        if (colaborador.getTipoColaborador().getIdentificador().equals(7L)
                || colaborador.getTipoColaborador().getIdentificador().equals(4L)
                || colaborador.getTipoColaborador().getIdentificador().equals(1L)
                || colaborador.getTipoColaborador().getIdentificador().equals(2L)) {
            return true;
        } else {
            return false;
        }

    }

    public void gerarEventoAtestado(CoreRequestContext request) throws ExceptionEsocial, ExceptionService, ExceptionDatabase, ExceptionReflection {
        LancamentoAtestado vo = (LancamentoAtestado) request.getAttribute("vo");
        Usuario usuario = (Usuario) request.getAttribute("usuario");
        Short tipo = (Short) request.getAttribute("tipo");
        Empresa empresa = (Empresa) request.getAttribute("empresa");

        // Sends the medical-certificate record to the S-2230 generator for certificates, which is
        // separate from the leave and holiday generators.
        new UtilityGeracao2230Atestado().geracaoEventoS2230(vo, usuario, empresa);
    }

    public void gerarEventoAfastamento(CoreRequestContext request) throws ExceptionEsocial, ExceptionService, ExceptionDatabase, ExceptionReflection {
        AfastamentoColaborador vo = (AfastamentoColaborador) request.getAttribute("vo");
        Usuario usuario = (Usuario) request.getAttribute("usuario");
        Short tipo = (Short) request.getAttribute("tipo");
        Empresa empresa = (Empresa) request.getAttribute("empresa");

        // The Short "tipo" attribute is passed as the last argument of the S-2230 leave generator.
        new UtilityGeracao2230().geracaoEventoS2230(vo, usuario, empresa, tipo);
    }

    /**
     * Called through GERAR_EVENTO_AVISO_PREVIO, whose value is this method's name, not the
     * constant's.
     */
    public void gerarAvisoPrevio(CoreRequestContext request) throws ExceptionEsocial, ExceptionService, ExceptionReflection, ExceptionDatabase {
        EmissaoAvisoTrabalhado vo = (EmissaoAvisoTrabalhado) request.getAttribute("vo");
        Usuario usuario = (Usuario) request.getAttribute("usuario");
        Empresa empresa = (Empresa) request.getAttribute("empresa");

        new UtilityGeracao2250().geracaoEventoS2250(vo, usuario, empresa);
    }

    public void gerarEventoAfastamentoFerias(CoreRequestContext request) throws ExceptionEsocial, ExceptionService, ExceptionReflection, ExceptionDatabase {
        FeriasColaborador vo = (FeriasColaborador) request.getAttribute("vo");
        Usuario usuario = (Usuario) request.getAttribute("usuario");
        Empresa empresa = (Empresa) request.getAttribute("empresa");

        // Holidays produce S-2230 through a utility separate from the one gerarEventoAfastamento
        // uses.
        new UtilityGeracao2230Ferias().geracaoEventoS2230(vo, usuario, empresa);
    }

    public void gerarEventoExclusao(CoreRequestContext request) throws ExceptionEsocial, ExceptionService, ExceptionReflection, ExceptionDatabase {
        ExclusaoEventosEsocial vo = (ExclusaoEventosEsocial) request.getAttribute("vo");
        Usuario usuario = (Usuario) request.getAttribute("usuario");
        Empresa empresa = (Empresa) request.getAttribute("empresa");

        // Sends the exclusion request record, with user and company, to the S-3000 generator.
        new UtilityGeracao3000().geracaoEventoS3000(vo, usuario, empresa);
    }

    /**
     * Terminates the collaborator at the original company (S-2299 with vo.getEmpresaOrigem()) before
     * admitting at the new one (S-2200 with vo.getEmpresaDestino()). No "empresa" attribute is read
     * here. If the termination throws, no admission is generated.
     */
    public void gerarEventoTransferencia(CoreRequestContext request) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        TransferenciaColaborador vo = (TransferenciaColaborador) request.getAttribute("vo");
        Usuario usuario = (Usuario) request.getAttribute("usuario");

        new Utility2299Transferencia().geracaoEventoS2299(vo, usuario, vo.getEmpresaOrigem());
        new Utility2200Transferencia().geracaoEventoS2200(vo, usuario, vo.getEmpresaDestino());

    }

    /**
     * Called through GERAR_EVENTO_PAG_CONTIGENCIA, whose value is this method's name. It forwards
     * the contingency-payment request to the S-1295 generator.
     */
    public void esocEventoPagContigencia(CoreRequestContext request) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        EsocSolicitacaoPagamentoContigencia vo = (EsocSolicitacaoPagamentoContigencia) request.getAttribute("vo");
        Usuario usuario = (Usuario) request.getAttribute("usuario");
        Empresa empresa = (Empresa) request.getAttribute("empresa");

        new UtilityPagamentoContigencia1295().geracaoEventoS1295(vo, usuario, empresa);
    }
}
