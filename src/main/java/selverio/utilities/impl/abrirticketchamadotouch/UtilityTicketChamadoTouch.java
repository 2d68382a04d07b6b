/*
 * Facade over the four ticket service helpers: each method creates a new helper per call and
 * forwards the server base address, so no state is kept between calls.
 */
package selverio.utilities.impl.abrirticketchamadotouch;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.LocalTicketAtendTouch;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.touchvomodel.webservices.touch.input.TEMPResumoAtendimento;

import java.util.List;

public class UtilityTicketChamadoTouch {

	@SuppressWarnings("all")
	public void enviarChamados(List<LocalTicketAtendTouch> ti, String servidor) throws Exception {
		new AuxAbrirTicket().enviarChamados(ti, servidor);
	}

	@SuppressWarnings("all")
	public void enviarNotasAtendimento(List<LocalTicketAtendTouch> ti, String servidor) throws Exception {
		new AuxEnviarNotasAtendTicket().enviarChamados(ti, servidor);
	}

	@SuppressWarnings("all")
	public void registraAtualizaUsuario(Usuario user, Empresa emp, String servidor) throws Exception {
		new AuxRegistraAtUsuario().registraAtualizaUsuario(user, emp, servidor);
	}

	/**
	 * Takes the company before the user but forwards them to the helper in the opposite order.
	 */
	@SuppressWarnings("all")
	public List<TEMPResumoAtendimento> consultarChamados(Empresa emp, Usuario user, String servidor) throws Exception {
		return new AuxConsultarAtendimentos().consultarChamados(user, emp, servidor);
	}
}
