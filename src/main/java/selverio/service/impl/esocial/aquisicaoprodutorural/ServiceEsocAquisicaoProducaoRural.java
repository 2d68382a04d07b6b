/*
 * Exposes two request-driven operations that read typed attributes from a CoreRequestContext and
 * pass them to the utilities in this package. One groups the matching third-party invoices by
 * supplier, and the other saves the S-1250 pre-events for an acquisition record. The two public
 * string constants hold the names of these methods.
 */
package selverio.service.impl.esocial.aquisicaoprodutorural;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EsocAquisicaoProducaoRural;
import com.touchcomp.basementor.model.vo.GrupoEmpresa;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.ExceptionEsocial;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceEsocAquisicaoProducaoRural extends CoreService {

    public static final String BUSCAR_NOTAS_PRODUTOR_RURAL = "buscarNotasProdutorRural";
    public static final String GERAR_EVENTO_AQUISICAO_PROD_RURAL = "gerarEventoAquisicaoProdRural";

    /**
     * Needs the periodoInicial, periodoFinal and grupoEmpresa attributes. A wrongly typed
     * attribute fails the cast with ClassCastException. When no invoice matches, the result is an
     * empty list, not null.
     */
    public List buscarNotasProdutorRural(CoreRequestContext r){

        Date periodoInicial = (Date) r.getAttribute("periodoInicial");
        Date periodoFinal = (Date) r.getAttribute("periodoFinal");
        GrupoEmpresa grupoEmpresa = (GrupoEmpresa) r.getAttribute("grupoEmpresa");

        return new UtilityEsocAquisicaoProducaoRural().findNotasProdRural(periodoInicial, periodoFinal,grupoEmpresa);
    }

    /**
     * Needs the vo, usuario and empresa attributes. Each call saves two new inclusion pre-events,
     * so calling it twice for one record saves four.
     */
    public void gerarEventoAquisicaoProdRural(CoreRequestContext r) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {

        EsocAquisicaoProducaoRural vo = (EsocAquisicaoProducaoRural) r.getAttribute("vo");
        Usuario usuario = (Usuario) r.getAttribute("usuario");
        Empresa empresa = (Empresa) r.getAttribute("empresa");

       new UtilityGeracao1250().geracaoEventoS1250(vo, usuario, empresa);
    }
}
