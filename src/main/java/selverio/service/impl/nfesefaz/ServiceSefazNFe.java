/*
 * Routes NF-e web-service requests to version-specific helpers. Each handler reads its inputs,
 * plus empresa, usuario and usually versaoNFe, from named CoreRequestContext attributes, then
 * picks UtilSefazNFe_V310 for version code "3.10" or UtilSefazNFe_V400 for "4.00" and obtains the
 * helper through getInstance(empresa, usuario). Most handlers copy selected fields of the helper's
 * version-specific response into a new AuxRetornoSefaz, so callers see one result type whichever
 * version ran. What an unrecognised version code yields varies by handler: null, an empty string,
 * or an empty AuxRetornoSefaz. The fourteen constants hold the names of the fourteen handler
 * methods.
 */
package selverio.service.impl.nfesefaz;

import com.touchcomp.basementor.model.vo.ConsultaNFeDest;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.InutilizacaoNumeracaoNFe;
import com.touchcomp.basementor.model.vo.LoteEventosNFe;
import com.touchcomp.basementor.model.vo.LoteFaturamentoNFe;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.TipoEmissaoNFe;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementor.model.vo.VersaoNFe;

import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.impl.nfesefaz.versao310.UtilSefazNFe_V310;
import selverio.service.impl.nfesefaz.versao400.UtilSefazNFe_V400;

import nfe.exception.NFeException;
import nfe.model.AuxRetornoSefaz;
import nfe.versao310.services.NFeConsRetRecepcaoLote;
import nfe.versao310.services.NFeConsultaCadastro;
import nfe.versao310.services.NFeConsultaDpec;
import nfe.versao310.services.NFeConsultaNFe;
import nfe.versao310.services.NFeConsultaStatusServ;
import nfe.versao310.services.NFeInutilizacao;
import nfe.versao310.services.NFeRecepcao;
import nfe.versao310.services.NFeRecepcaoEventos;
import nfe.versao400.services.NFeDistribuicaoDFe;

public class ServiceSefazNFe extends CoreService {

    public static final String CONSULTAR_STATUS_SERVICO = "consultarStatusServico";
    public static final String GERAR_XML_SEM_VALIDADE_NF = "gerarXMLSemValidadeNF";
    public static final String GERAR_XML_SEM_VALIDADE_LOTE_FAT = "gerarXMLSemValidadeLoteFat";
    public static final String GERAR_XML_SEM_VALIDADE_LOTE_EVENTOS = "gerarXMLSemValidadeLoteEventos";
    /**
     * The value is the short name faturarLoteFaturamento, although the constant names the normal,
     * SCAN and SVC modes handled by that method's helper call.
     */
    public static final String FATURAR_LOTE_FATURAMENTO_NORMAL_SCAN_SVC = "faturarLoteFaturamento";
    public static final String FATURAR_LOTE_FATURAMENTO_FS_FSDA = "faturarLoteFaturamentoFSFSDA";
    public static final String CONSULTAR_LOTE_FATURAMENTO = "consultarLoteFaturamento";
    public static final String CONSULTAR_STATUS_NFE = "consultarStatusNFe";
    /**
     * The value is spelled "Depec", matching the method name rather than the DPEC wording of the
     * constant.
     */
    public static final String CONSULTAR_STATUS_NFE_DPEC = "consultarStatusNFeDepec";
    public static final String ENVIAR_LOTE_EVENTOS = "enviarLoteEventos";
    public static final String INUTILIZAR_NUM_NFE = "inutilizarNumNFe";
    public static final String CONSULTA_CADASTRO = "consultaCadastro";
    public static final String DOWNLOAD_XML_NFE_DESTINATARIO = "downloadXMLNFeDestinatario";
    public static final String DISTRIBUICAO_NFE_DESTINATARIO = "distribuicaoNFeDest";

    /**
     * Returns only the processed message text of the status response. versaoNFe must be set,
     * because its code is compared without a null check. An unrecognised code returns an empty
     * string rather than null, unlike the XML generators below. The environment comes from the
     * tipoAmbiente attribute as a Short.
     */
    public Object consultarStatusServico(CoreRequestContext request) throws NFeException {
	Short tpAmb = (Short) request.getAttribute("tipoAmbiente");
	UnidadeFederativa uf = (UnidadeFederativa) request.getAttribute("uf");
	TipoEmissaoNFe tipoEmissao = (TipoEmissaoNFe) request.getAttribute("tipoEmissao");
	Empresa empresa = (Empresa) request.getAttribute("empresa");
	Usuario usuario = (Usuario) request.getAttribute("usuario");
	VersaoNFe versaoNFe = (VersaoNFe) request.getAttribute("versaoNFe");
	if (versaoNFe.getCodigo().equals("3.10")) {
	    NFeConsultaStatusServ.EncapsuledMessageRec retorno = UtilSefazNFe_V310.getInstance(empresa, usuario).consultaStatusServico(tpAmb, uf, tipoEmissao);
	    return retorno.getMsgProcessada();
	} else if (versaoNFe.getCodigo().equals("4.00")) {
	    // The 4.00 response type is written with its full package name because the imported
	    // NFeConsultaStatusServ is the 3.10 one. The other 4.00 branches follow the same pattern.
	    nfe.versao400.services.NFeConsultaStatusServ.EncapsuledMessageRec retorno = UtilSefazNFe_V400.getInstance(empresa, usuario).consultaStatusServico(tpAmb, uf, tipoEmissao);
	    return retorno.getMsgProcessada();
	} else {
	    return "";
	}
    }

    /**
     * Passes the NotaFiscalPropria from the notaFiscal attribute to the version's
     * gerarArquivoNFeSemValidade and returns its String unchanged. Any version other than 3.10 or
     * 4.00 yields null.
     */
    public String gerarXMLSemValidadeNF(CoreRequestContext request) throws NFeException {
	NotaFiscalPropria nf = (NotaFiscalPropria) request.getAttribute("notaFiscal");

	Empresa empresa = (Empresa) request.getAttribute("empresa");
	Usuario usuario = (Usuario) request.getAttribute("usuario");
	VersaoNFe versaoNFe = (VersaoNFe) request.getAttribute("versaoNFe");
	if (versaoNFe.getCodigo().equals("3.10")) {
	    return UtilSefazNFe_V310.getInstance(empresa, usuario).gerarArquivoNFeSemValidade(nf);
	} else if (versaoNFe.getCodigo().equals("4.00")) {
	    return UtilSefazNFe_V400.getInstance(empresa, usuario).gerarArquivoNFeSemValidade(nf);
	} else {
	    return null;
	}
    }

    /**
     * Uses the same dispatch as the note-level variant, but with the loteFaturamento attribute, so
     * the helper overload taking a LoteFaturamentoNFe is chosen.
     */
    public String gerarXMLSemValidadeLoteFat(CoreRequestContext request) throws NFeException {
	LoteFaturamentoNFe nf = (LoteFaturamentoNFe) request.getAttribute("loteFaturamento");

	Empresa empresa = (Empresa) request.getAttribute("empresa");
	Usuario usuario = (Usuario) request.getAttribute("usuario");
	VersaoNFe versaoNFe = (VersaoNFe) request.getAttribute("versaoNFe");
	if (versaoNFe.getCodigo().equals("3.10")) {
	    return UtilSefazNFe_V310.getInstance(empresa, usuario).gerarArquivoNFeSemValidade(nf);
	} else if (versaoNFe.getCodigo().equals("4.00")) {
	    return UtilSefazNFe_V400.getInstance(empresa, usuario).gerarArquivoNFeSemValidade(nf);
	} else {
	    return null;
	}
    }

    /**
     * Uses the helper's separate gerarArquivoLoteEventosSemValidade method for the loteEventos
     * attribute. Unknown versions yield null.
     */
    public String gerarXMLSemValidadeLoteEventos(CoreRequestContext request) throws NFeException {

	LoteEventosNFe nf = (LoteEventosNFe) request.getAttribute("loteEventos");

	Empresa empresa = (Empresa) request.getAttribute("empresa");
	Usuario usuario = (Usuario) request.getAttribute("usuario");
	VersaoNFe versaoNFe = (VersaoNFe) request.getAttribute("versaoNFe");
	if (versaoNFe.getCodigo().equals("3.10")) {
	    return UtilSefazNFe_V310.getInstance(empresa, usuario).gerarArquivoLoteEventosSemValidade(nf);
	} else if (versaoNFe.getCodigo().equals("4.00")) {
	    return UtilSefazNFe_V400.getInstance(empresa, usuario).gerarArquivoLoteEventosSemValidade(nf);
	} else {
	    return null;
	}
    }

    /**
     * The two branches copy different fields. 3.10 fills only auxiliar, while 4.00 also copies the
     * sincrono flag and the processed message, so callers that read sincrono or msgProcessada get
     * them only under 4.00. Unknown versions return null, and the aux built at the top is dropped.
     */
    public AuxRetornoSefaz faturarLoteFaturamento(CoreRequestContext request) throws NFeException {

	AuxRetornoSefaz aux = new AuxRetornoSefaz();
	LoteFaturamentoNFe lote = (LoteFaturamentoNFe) request.getAttribute("loteFaturamento");
	Empresa empresa = (Empresa) request.getAttribute("empresa");
	Usuario usuario = (Usuario) request.getAttribute("usuario");
	VersaoNFe versaoNFe = (VersaoNFe) request.getAttribute("versaoNFe");
	if (versaoNFe.getCodigo().equals("3.10")) {
	    NFeRecepcao.EncapsuledMessageRec retorno = UtilSefazNFe_V310.getInstance(empresa, usuario).faturarLoteFaturamentoNormaScanSVC(lote);
	    aux.setAuxiliar(retorno.getAuxiliar());
	    return aux;
	} else if (versaoNFe.getCodigo().equals("4.00")) {
	    nfe.versao400.services.NFeRecepcao.EncapsuledMessageRec retorno = UtilSefazNFe_V400.getInstance(empresa, usuario).faturarLoteFaturamentoNormaScanSVC(lote);
	    aux.setAuxiliar(retorno.getAuxiliar());
	    aux.setSincrono(retorno.getSincrono());
	    // The 4.00 response spells this getter getMsgProcesada, with a single s.
	    aux.setMsgProcessada(retorno.getMsgProcesada());
	    return aux;

	} else {
	    return null;

	}
    }

    /**
     * Unlike faturarLoteFaturamento, an unknown version returns the empty aux instead of null.
     * Only auxiliar is copied, for either version.
     */
    public AuxRetornoSefaz faturarLoteFaturamentoFSFSDA(CoreRequestContext request) throws NFeException {
	AuxRetornoSefaz aux = new AuxRetornoSefaz();
	LoteFaturamentoNFe nf = (LoteFaturamentoNFe) request.getAttribute("loteFaturamento");
	Empresa empresa = (Empresa) request.getAttribute("empresa");
	Usuario usuario = (Usuario) request.getAttribute("usuario");
	VersaoNFe versaoNFe = (VersaoNFe) request.getAttribute("versaoNFe");
	if (versaoNFe.getCodigo().equals("3.10")) {
	    NFeRecepcao.EncapsuledMessageRec retorno = UtilSefazNFe_V310.getInstance(empresa, usuario).faturarLoteFaturamentoFSFSDA(nf);
	    aux.setAuxiliar(retorno.getAuxiliar());
	} else if (versaoNFe.getCodigo().equals("4.00")) {
	    nfe.versao400.services.NFeRecepcao.EncapsuledMessageRec retorno = UtilSefazNFe_V400.getInstance(empresa, usuario).faturarLoteFaturamentoFSFSDA(nf);
	    aux.setAuxiliar(retorno.getAuxiliar());
	}
	return aux;

    }

    /**
     * Both versions copy auxiliar and msgProcessada; unknown versions return null.
     */
    public AuxRetornoSefaz consultarLoteFaturamento(CoreRequestContext request) throws NFeException {
	AuxRetornoSefaz aux = new AuxRetornoSefaz();
	LoteFaturamentoNFe nf = (LoteFaturamentoNFe) request.getAttribute("loteFaturamento");

	Empresa empresa = (Empresa) request.getAttribute("empresa");
	Usuario usuario = (Usuario) request.getAttribute("usuario");
	VersaoNFe versaoNFe = (VersaoNFe) request.getAttribute("versaoNFe");
	if (versaoNFe.getCodigo().equals("3.10")) {
	    NFeConsRetRecepcaoLote.EncapsuledMessageRec retorno = UtilSefazNFe_V310.getInstance(empresa, usuario).consultarLoteFaturamento(nf);
	    aux.setAuxiliar(retorno.getAuxiliar());
	    aux.setMsgProcessada(retorno.getMsgProcessada());
	    return aux;
	} else if (versaoNFe.getCodigo().equals("4.00")) {
	    nfe.versao400.services.NFeConsRetRecepcaoLote.EncapsuledMessageRec retorno = UtilSefazNFe_V400.getInstance(empresa, usuario).consultarLoteFaturamento(nf);
	    aux.setAuxiliar(retorno.getAuxiliar());
	    aux.setMsgProcessada(retorno.getMsgProcessada());
	    return aux;
	} else {
	    return null;
	}
    }

    /**
     * Besides auxiliar and msgProcessada, stores the response's cStat as a Short in status, so
     * callers can branch on the numeric code.
     */
    public AuxRetornoSefaz consultarStatusNFe(CoreRequestContext request) throws NFeException {
	AuxRetornoSefaz aux = new AuxRetornoSefaz();
	NotaFiscalPropria nf = (NotaFiscalPropria) request.getAttribute("notaFiscal");

	Empresa empresa = (Empresa) request.getAttribute("empresa");
	Usuario usuario = (Usuario) request.getAttribute("usuario");
	VersaoNFe versaoNFe = (VersaoNFe) request.getAttribute("versaoNFe");
	if (versaoNFe.getCodigo().equals("3.10")) {
	    NFeConsultaNFe.EncapsuledMessageRec retorno = UtilSefazNFe_V310.getInstance(empresa, usuario).consultarStatusNFe(nf);
	    aux.setAuxiliar(retorno.getAuxiliar());
	    aux.setMsgProcessada(retorno.getMsgProcessada());
	    aux.setStatus(new Short(retorno.getToReceive().getCStat()));

	    return aux;
	} else if (versaoNFe.getCodigo().equals("4.00")) {
	    nfe.versao400.services.NFeConsultaNFe.EncapsuledMessageRec retorno = UtilSefazNFe_V400.getInstance(empresa, usuario).consultarStatusNFe(nf);
	    aux.setAuxiliar(retorno.getAuxiliar());
	    aux.setMsgProcessada(retorno.getMsgProcessada());
	    aux.setStatus(new Short(retorno.getToReceive().getCStat()));

	    return aux;
	} else {
	    return null;
	}
    }

    /**
     * Only 3.10 is served. 4.00 throws NFeException saying the operation is unsupported, while any
     * other code returns null, so callers can tell the two cases apart.
     */
    public AuxRetornoSefaz consultarStatusNFeDepec(CoreRequestContext request) throws NFeException {

	AuxRetornoSefaz aux = new AuxRetornoSefaz();
	NotaFiscalPropria nf = (NotaFiscalPropria) request.getAttribute("notaFiscal");

	Empresa empresa = (Empresa) request.getAttribute("empresa");
	Usuario usuario = (Usuario) request.getAttribute("usuario");
	VersaoNFe versaoNFe = (VersaoNFe) request.getAttribute("versaoNFe");

	if (versaoNFe.getCodigo().equals("3.10")) {
	    NFeConsultaDpec.EncapsuledMessageRec retorno = UtilSefazNFe_V310.getInstance(empresa, usuario).consultarStatusNFeDepec(nf);
	    aux.setAuxiliar(retorno.getAuxiliar());
	    aux.setMsgProcessada(retorno.getMsgProcesada());
	    aux.setStatus(new Short(retorno.getToReceive().getCStat()));

	    return aux;
	} else if (versaoNFe.getCodigo().equals("4.00")) {
	    throw new NFeException("Operação não suportada para versão 4.00 ou posterior da NFe");
	} else {
	    return null;
	}

    }

    /**
     * Reads both loteEventos and loteFaturamento and passes both to the helper. Neither is checked
     * here, so an absent attribute reaches the helper as null. Each branch builds its own aux
     * holding auxiliar and msgProcessada.
     */
    public AuxRetornoSefaz enviarLoteEventos(CoreRequestContext request) throws NFeException {

	LoteEventosNFe loteEventos = (LoteEventosNFe) request.getAttribute("loteEventos");
	LoteFaturamentoNFe loteFaturamento = (LoteFaturamentoNFe) request.getAttribute("loteFaturamento");

	Empresa empresa = (Empresa) request.getAttribute("empresa");
	Usuario usuario = (Usuario) request.getAttribute("usuario");
	VersaoNFe versaoNFe = (VersaoNFe) request.getAttribute("versaoNFe");
	if (versaoNFe.getCodigo().equals("3.10")) {
	    AuxRetornoSefaz aux = new AuxRetornoSefaz();
	    NFeRecepcaoEventos.EncapsuledMessageRec retorno = UtilSefazNFe_V310.getInstance(empresa, usuario).enviarLoteEventos(loteEventos, loteFaturamento);
	    aux.setAuxiliar(retorno.getAuxiliar());
	    aux.setMsgProcessada(retorno.getMsgProcesada());
	    return aux;
	} else if (versaoNFe.getCodigo().equals("4.00")) {
	    AuxRetornoSefaz aux = new AuxRetornoSefaz();
	    nfe.versao400.services.NFeRecepcaoEventos.EncapsuledMessageRec retorno = UtilSefazNFe_V400.getInstance(empresa, usuario).enviarLoteEventos(loteEventos, loteFaturamento);
	    aux.setAuxiliar(retorno.getAuxiliar());
	    aux.setMsgProcessada(retorno.getMsgProcesada());
	    return aux;
	} else {
	    return null;
	}

    }

    /**
     * Reads the inutilizacaoNFe attribute. Both versions copy auxiliar and msgProcessada; unknown
     * versions return null.
     */
    public AuxRetornoSefaz inutilizarNumNFe(CoreRequestContext request) throws NFeException {
	AuxRetornoSefaz aux = new AuxRetornoSefaz();
	InutilizacaoNumeracaoNFe nf = (InutilizacaoNumeracaoNFe) request.getAttribute("inutilizacaoNFe");

	Empresa empresa = (Empresa) request.getAttribute("empresa");
	Usuario usuario = (Usuario) request.getAttribute("usuario");
	VersaoNFe versaoNFe = (VersaoNFe) request.getAttribute("versaoNFe");
	if (versaoNFe.getCodigo().equals("3.10")) {
	    NFeInutilizacao.EncapsuledMessageRec retorno = UtilSefazNFe_V310.getInstance(empresa, usuario).inutilizarNumNFe(nf);
	    aux.setAuxiliar(retorno.getAuxiliar());
	    aux.setMsgProcessada(retorno.getMsgProcessada());

	    return aux;
	} else if (versaoNFe.getCodigo().equals("4.00")) {
	    nfe.versao400.services.NFeInutilizacao.EncapsuledMessageRec retorno = UtilSefazNFe_V400.getInstance(empresa, usuario).inutilizarNumNFe(nf);
	    aux.setAuxiliar(retorno.getAuxiliar());
	    aux.setMsgProcessada(retorno.getMsgProcessada());

	    return aux;
	} else {
	    return null;
	}
    }

    /**
     * Ignores versaoNFe and always calls the 3.10 helper, returning its raw response rather than
     * an AuxRetornoSefaz. The emission type is read from the tipoEmissaoNFe key, not the
     * tipoEmissao key used by consultarStatusServico, so callers must set the matching key.
     */
    public NFeConsultaCadastro.EncapsuledMessageRec consultaCadastro(CoreRequestContext request) throws NFeException {
	String cpfCnpj = (String) request.getAttribute("cpfCnpj");
	String inscEst = (String) request.getAttribute("inscEst");
	UnidadeFederativa uf = (UnidadeFederativa) request.getAttribute("uf");
	TipoEmissaoNFe tipo = (TipoEmissaoNFe) request.getAttribute("tipoEmissaoNFe");

	Empresa empresa = (Empresa) request.getAttribute("empresa");
	Usuario usuario = (Usuario) request.getAttribute("usuario");
	return UtilSefazNFe_V310.getInstance(empresa, usuario).consultaCadastro(cpfCnpj, inscEst, uf, tipo);
    }

    /**
     * Only version 4.00 is handled; any other code, including 3.10, returns an aux with nothing
     * set. Reads the cnpj and chaveNFe attributes and passes cnpj first to downloadXMLNFe.
     */
    public AuxRetornoSefaz downloadXMLNFeDestinatario(CoreRequestContext request) throws NFeException {
	AuxRetornoSefaz aux = new AuxRetornoSefaz();
	Empresa empresa = (Empresa) request.getAttribute("empresa");
	Usuario usuario = (Usuario) request.getAttribute("usuario");
	VersaoNFe versaoNFe = (VersaoNFe) request.getAttribute("versaoNFe");
	String chaveNFe = (String) request.getAttribute("chaveNFe");
	String cnpj = (String) request.getAttribute("cnpj");

	if (versaoNFe.getCodigo().equals("4.00")) {
	    NFeDistribuicaoDFe.EncapsuledMessageRec retorno = UtilSefazNFe_V400.getInstance(empresa, usuario).downloadXMLNFe(cnpj, chaveNFe);
	    aux.setMsgProcessada(retorno.getMsgProcesada());
	    aux.setAuxiliar(retorno.getAuxiliar());
	}

	return aux;
    }

    /**
     * The 3.10 branch names the versao310 NFeDistribuicaoDFe type in full because the imported one
     * is the 4.00 type. Both branches pass the consultaNfeEmitidas response's auxiliar and message
     * into aux. Unknown versions return the empty aux.
     */
    public AuxRetornoSefaz distribuicaoNFeDest(CoreRequestContext request) throws NFeException {

	AuxRetornoSefaz aux = new AuxRetornoSefaz();
	ConsultaNFeDest vo = (ConsultaNFeDest) request.getAttribute("consultaNfeDest");
	Empresa empresa = (Empresa) request.getAttribute("empresa");
	Usuario usuario = (Usuario) request.getAttribute("usuario");
	VersaoNFe versaoNFe = (VersaoNFe) request.getAttribute("versaoNFe");

	if (versaoNFe.getCodigo().equals("3.10")) {
	    nfe.versao310.services.NFeDistribuicaoDFe.EncapsuledMessageRec retorno = UtilSefazNFe_V310.getInstance(empresa, usuario).consultaNfeEmitidas(vo);
	    aux.setAuxiliar(retorno.getAuxiliar());
	    aux.setMsgProcessada(retorno.getMsgProcesada());
	} else if (versaoNFe.getCodigo().equals("4.00")) {
	    NFeDistribuicaoDFe.EncapsuledMessageRec retorno = UtilSefazNFe_V400.getInstance(empresa, usuario).consultaNfeEmitidas(vo);
	    aux.setMsgProcessada(retorno.getMsgProcesada());
	    aux.setAuxiliar(retorno.getAuxiliar());
	}
	return aux;

    }

}
