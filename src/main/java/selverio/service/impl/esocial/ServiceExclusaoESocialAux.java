/*
 * Sends a request to create an eSocial exclusion event to one of seven utility classes, chosen by
 * the runtime class of the "objeto" attribute. The user, type, start date, end date and company
 * are read from the request once and passed on unchanged. The company goes to every utility except
 * the one for OpcoesESocial. An object that matches none of the checked classes makes the method
 * return without generating anything.
 */
package selverio.service.impl.esocial;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EsocCadastroEstabelcimento;
import com.touchcomp.basementor.model.vo.EsocCadastroLotacaoTributaria;
import com.touchcomp.basementor.model.vo.Evento;
import com.touchcomp.basementor.model.vo.Funcao;
import com.touchcomp.basementor.model.vo.HorarioTrabalho;
import com.touchcomp.basementor.model.vo.OpcoesESocial;
import com.touchcomp.basementor.model.vo.TabelaProcessosEsoc;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.ExceptionEsocial;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

import java.util.Date;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.impl.esocial.tabelasiniciais.UtilityExclusaoS1000;
import selverio.service.impl.esocial.tabelasiniciais.UtilityExclusaoS1005;
import selverio.service.impl.esocial.tabelasiniciais.UtilityExclusaoS1010;
import selverio.service.impl.esocial.tabelasiniciais.UtilityExclusaoS1020;
import selverio.service.impl.esocial.tabelasiniciais.UtilityExclusaoS1030;
import selverio.service.impl.esocial.tabelasiniciais.UtilityExclusaoS1050;
import selverio.service.impl.esocial.tabelasiniciais.UtilityExclusaoS1070;

public class ServiceExclusaoESocialAux extends CoreService {

    /**
     * Holds the exact name of the method below.
     */
    public final static String GERAR_EVENTO_EXCLUSAO_ESOCIAL = "gerarEventoExclusaoESocial";

    /**
     * Every attribute is cast to its expected type before any branch runs, so one stored with
     * another type throws ClassCastException and no event is generated.
     */
    public void gerarEventoExclusaoESocial(CoreRequestContext request) throws ExceptionService, ExceptionDatabase, ExceptionReflection, ExceptionEsocial {
        Object objeto = request.getAttribute("objeto");
        Usuario usuario = (Usuario) request.getAttribute("usuario");
        Short tipo = (Short) request.getAttribute("tipo");
        Date dataInicio = (Date) request.getAttribute("dataInicio");
        Date dataFinal = (Date) request.getAttribute("dataFinal");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        // The instanceof checks run top to bottom and at most one branch runs; a null objeto fails
        // every instanceof and falls through silently.
        if (objeto instanceof OpcoesESocial) {
            OpcoesESocial vo = (OpcoesESocial) objeto;
            new UtilityExclusaoS1000().gerarEventoExclusaoEsocial(vo, usuario, tipo, dataInicio, dataFinal);
        } else if (objeto instanceof EsocCadastroEstabelcimento) {
            EsocCadastroEstabelcimento vo = (EsocCadastroEstabelcimento) objeto;
            new UtilityExclusaoS1005().gerarEventoExclusaoEsocial(vo, usuario, tipo, dataInicio, dataFinal, empresa);
        } else if (objeto instanceof EsocCadastroLotacaoTributaria) {
            EsocCadastroLotacaoTributaria vo = (EsocCadastroLotacaoTributaria) objeto;
            new UtilityExclusaoS1020().gerarEventoExclusaoEsocial(vo, usuario, tipo, dataInicio, dataFinal, empresa);
        } else if (objeto instanceof Funcao) {
            Funcao vo = (Funcao) objeto;
            new UtilityExclusaoS1030().gerarEventoExclusaoEsocial(vo, usuario, tipo, dataInicio, dataFinal, empresa);
        } else if (objeto instanceof Evento) {
            Evento vo = (Evento) objeto;
            // Only the first TipoCalculoEvento of the Evento is passed on, so the list must hold
            // at least one entry. An element of another class fails here with ClassCastException.
            new UtilityExclusaoS1010().gerarEventoExclusaoEsocial(vo.getTipoCalculoEvento().get(0), usuario, tipo, dataInicio, dataFinal, empresa);
        } else if (objeto instanceof HorarioTrabalho) {
            HorarioTrabalho vo = (HorarioTrabalho) objeto;
            // This branch calls gerarEventoAlteracaoEsocial on its utility, with the same six
            // arguments the other company-taking branches pass to gerarEventoExclusaoEsocial.
            new UtilityExclusaoS1050().gerarEventoAlteracaoEsocial(vo, usuario, tipo, dataInicio, dataFinal, empresa);
        } else if (objeto instanceof TabelaProcessosEsoc) {
            TabelaProcessosEsoc vo = (TabelaProcessosEsoc) objeto;
            new UtilityExclusaoS1070().gerarEventoExclusaoEsocial(vo, usuario, tipo, dataInicio, dataFinal, empresa);
        }

    }
}
