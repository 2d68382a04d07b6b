/*
 * Converts a local user, their person record and company into transfer objects and registers or
 * updates that user on a remote REST service. registraAtualizaUsuario captures the current time,
 * posts a one-element list built by getElementUser, and on success copies the remote registration
 * code and the captured time onto the user. getElementUserUnique and getVOPessoa build the same
 * user element without the list and are reused by the ticket and query helpers. Errors are logged
 * and rethrown wrapped in a plain Exception.
 */
package selverio.utilities.impl.abrirticketchamadotouch;

import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.EmailPessoa;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.ioexception.ExceptionIO;
import com.touchcomp.basementorexceptions.exceptions.impl.webservice.ExceptionWebService;
import com.touchcomp.basementortools.tools.hexadecimal.ToolHexString;
import com.touchcomp.basementortools.tools.json.ToolJson;
import com.touchcomp.basementortools.tools.webserviceclient.ToolRESTWebServiceClient;
import com.touchcomp.touchvomodel.vo.VOCidade;
import com.touchcomp.touchvomodel.vo.VOComplemento;
import com.touchcomp.touchvomodel.vo.VOEmailPessoa;
import com.touchcomp.touchvomodel.vo.VOEndereco;
import com.touchcomp.touchvomodel.vo.VOPessoa;
import com.touchcomp.touchvomodel.webservices.RequisicaoWebservice;
import com.touchcomp.touchvomodel.webservices.RespostaWebService;
import com.touchcomp.touchvomodel.webservices.touch.input.TEMPUsuario;
import com.touchcomp.touchvomodel.webservices.touch.output.TEMPRespostaUsuario;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionService;

import org.apache.log4j.Logger;

public class AuxRegistraAtUsuario {

	private static final Logger logger = Logger.getLogger(UtilityTicketChamadoTouch.class);
	private Integer VERSAO = 1;

	@SuppressWarnings("all")
	public void registraAtualizaUsuario(Usuario user, Empresa emp, String servidor) throws Exception {
		try {
			// Taken before the request, so the sync date recorded on the user is when the call
			// started, not when the reply arrived.
			Date date = new Date();
			RequisicaoWebservice msg = getMsg(user, emp);
			RespostaWebService res = sendMessage(msg, servidor);
			updateAndProcess(date, res, user);

		} catch (Exception ex) {
			logger.error(ex.getClass(), ex);
			throw new Exception(ex);
		}
	}

	@SuppressWarnings("all")
	private void updateAndProcess(Date date, RespostaWebService res, Usuario user) throws Exception {
		// Status 0 rejects the whole call with the server's message.
		if (res.getCodStatus() == 0) {
			throw new ExceptionService(res.getMensagem());
		}
		List<TEMPRespostaUsuario> data = ToolJson.readJsonList(ToolHexString.decodeToStr(res.getDetalhes()), TEMPRespostaUsuario.class);
		for (TEMPRespostaUsuario t : data) {
			// Null or any value other than 1 counts as failure, and that entry's remarks become
			// the exception text.
			if (t.getInseridoAtSucesso() != null && t.getInseridoAtSucesso() == 1) {
				// Entries are handled in order, so a later failing entry can still throw after the
				// user was already updated by an earlier one.
				user.setCodigoRegistro(t.getRegistroUsuarioTouch());
				user.setDataSincTouch(date);
			} else {
				throw new Exception(t.getObservacoes());
			}
		}
	}

	@SuppressWarnings("all")
	private RequisicaoWebservice getMsg(Usuario user, Empresa emp) throws IOException, Exception {
		RequisicaoWebservice req = new RequisicaoWebservice();
		req.setVersao(VERSAO);
		req.setMensagem(ToolHexString.encodeToHex(ToolJson.toJson(getElementUser(user, emp))));
		return req;
	}

	@SuppressWarnings("all")
	public List<TEMPUsuario> getElementUser(Usuario user, Empresa empresa) {

		TEMPUsuario root = new TEMPUsuario();
		VOPessoa voUser = getVOPessoa(user.getPessoa());
		// The company's tax id comes from the company person's complement, so the company, its
		// person and that complement must all be set.
		String cnpj = empresa.getPessoa().getComplemento().getCnpj();

		root.setIdUsuarioLocal(user.getIdentificador());
		root.setAtivo(user.getPessoa().getAtivo());
		root.setCnpjsEmpresas(cnpj);
		root.setPessoa(voUser);

		// Wrapped as a fixed-size one-element list because the registration endpoint takes a list.
		return Arrays.asList(root);
	}

	/**
	 * Same fields as getElementUser but returned bare, for requests that embed a single user
	 * object.
	 */
	@SuppressWarnings("all")
	public TEMPUsuario getElementUserUnique(Usuario user, Empresa empresa) {

		TEMPUsuario root = new TEMPUsuario();
		VOPessoa voUser = getVOPessoa(user.getPessoa());
		String cnpj = empresa.getPessoa().getComplemento().getCnpj();

		root.setIdUsuarioLocal(user.getIdentificador());
		root.setAtivo(user.getPessoa().getAtivo());
		root.setCnpjsEmpresas(cnpj);
		root.setPessoa(voUser);

		return root;
	}

	@SuppressWarnings("all")
	public VOPessoa getVOPessoa(Pessoa pessoa) {
		// The person's complement and address are both dereferenced, so neither may be null.
		VOPessoa ret = new VOPessoa();
		ret.setNome(pessoa.getNome());
		ret.setNomeFantasia(pessoa.getNomeFantasia());
		ret.setComplemento(getComplemento(pessoa.getComplemento()));
		ret.setEndereco(getEndereco(pessoa.getEndereco()));
		return ret;
	}

	@SuppressWarnings("all")
	private VOEndereco getEndereco(Endereco end) {
		VOEndereco root = new VOEndereco();
		root.setLogradouro(end.getLogradouro());
		root.setCep(end.getCep());
		root.setComplemento(end.getComplemento());
		root.setNumero(end.getNumero());
		root.setBairro(end.getBairro());

		// The city is rebuilt as a new object holding only its full IBGE code and description; the
		// address must have a city.
		VOCidade cidade = new VOCidade();
		cidade.setCodIbgeCompleto(end.getCidade().getCodIbgeCompleto());
		cidade.setDescricao(end.getCidade().getDescricao());
		root.setCidade(cidade);

		return root;
	}

	@SuppressWarnings("all")
	private VOComplemento getComplemento(Complemento complemento) {
		VOComplemento root = new VOComplemento();
		root.setFone1(complemento.getFone1());
		root.setFone2(complemento.getFone2());
		root.setCel1(complemento.getCel1());
		root.setCel2(complemento.getCel2());
		root.setFax1(complemento.getFax1());
		root.setFax2(complemento.getFax2());
		root.setCnpj(complemento.getCnpj());
		root.setInscEst(complemento.getInscEst());
		root.setDataNascimento(complemento.getDataNascimento());
		root.setSite(complemento.getSite());
		root.setEmailPrincipal(complemento.getEmailPrincipal());
		// Each e-mail is copied with its active flag, description and address and added to the
		// list the new complement returns from getEmails(); an empty source list adds nothing.
		for (EmailPessoa em : complemento.getEmails()) {
			VOEmailPessoa email = new VOEmailPessoa();
			email.setAtivo(em.getAtivo());
			email.setDescricao(em.getDescricao());
			email.setEmail(em.getEmail());

			root.getEmails().add(email);
		}

		return root;
	}

	@SuppressWarnings("all")
	private RespostaWebService sendMessage(RequisicaoWebservice msg, String servidor) throws MalformedURLException, ExceptionWebService, ExceptionIO {
		// The endpoint path is appended to the server base address passed in by the caller.
		RespostaWebService resp = ToolRESTWebServiceClient.createServicePost(servidor, "/mentor/rest/touch/atendimentos/registraUsuario", msg, RespostaWebService.class);
		return resp;
	}
}
