/*
 * Builds and saves the records the eSocial tests share, on top of the RhTestData helpers: a
 * Usuario made on first use, head-office companies, colaboradores of a given type, payroll events
 * with rubric and incidence codes, and an EmpresaRh filled through reflection. request puts a
 * record, the user and the company into a request context. preEventos reads back the pre-events
 * that point to a record, transmitido turns a pre-event into an accepted one, and recarregar
 * re-reads a saved record.
 */
package selverio.service.impl.esocial;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.EsocEvento;
import com.touchcomp.basementor.model.vo.EsocIncidenciaRubrica;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.EsocTipoRubrica;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementor.model.vo.TipoColaborador;
import com.touchcomp.basementor.model.vo.Usuario;

import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import static selverio.service.impl.rh.RhTestData.*;

/**
 * Records the eSocial tests build on: a head office of a group of its own and the pre-events a
 * record got.
 */
public class EsocTestData {

    /**
     * Saved on the first call to usuario and reused by every later call, across test classes too.
     */
    private static Usuario usuario;

    public static Usuario usuario() throws Exception {
        if (usuario == null) {
            usuario = save(new Usuario());
        }
        return usuario;
    }

    public static Empresa matriz() throws Exception {
        usuario();
        Empresa e = empresa("Empresa eSocial");
        // The matriz flag sits on EmpresaDados, so that record is the one saved again after the
        // change.
        e.getEmpresaDados().setMatriz((short) 1);
        save(e.getEmpresaDados());
        return e;
    }

    public static Colaborador colaborador(Empresa empresa, long tipo, String admissao) throws Exception {
        // The novoCodigo suffix gives each colaborador a distinct name. The TipoColaborador is
        // fetched by the primary key tipo, so that row must already exist.
        Colaborador c = selverio.service.impl.rh.RhTestData.colaborador(empresa, "Colaborador " + novoCodigo(), admissao);
        c.setTipoColaborador((TipoColaborador) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(TipoColaborador.class), tipo));
        return save(c);
    }

    /**
     * A saved payroll event of that rubric type (1 earning, 2 discount) and INSS, IRRF and FGTS
     * incidence codes.
     */
    public static TipoCalculoEvento rubrica(String tipo, String previdencia, String irrf, String fgts) throws Exception {
        // Rubric type "1" maps to evento flag 0, and any other code maps to 1.
        TipoCalculoEvento tp = evento((short) (tipo.equals("1") ? 0 : 1), null);
        EsocTipoRubrica tipoRubrica = new EsocTipoRubrica();
        tipoRubrica.setCodigo(tipo);
        tp.setEsocTipoRubrica(save(tipoRubrica));
        // Indexes 0, 1 and 2 line up with previdencia, irrf and fgts and with the three setters
        // below. The saved instance replaces each new one so the event points to saved rows.
        String[] codigos = {previdencia, irrf, fgts};
        EsocIncidenciaRubrica[] incidencias = new EsocIncidenciaRubrica[3];
        for (int i = 0; i < 3; i++) {
            incidencias[i] = new EsocIncidenciaRubrica();
            incidencias[i].setCodigo(codigos[i]);
            incidencias[i] = save(incidencias[i]);
        }
        tp.setEsocRubricaPrevidencia(incidencias[0]);
        tp.setEsocRubricaIrrf(incidencias[1]);
        tp.setEsocRubricaFgts(incidencias[2]);
        return save(tp);
    }

    /**
     * The RH company with an event of its own for each tax and base the eSocial rubrics report.
     */
    public static EmpresaRh empresaRh(Empresa empresa) throws Exception {
        EmpresaRh rh = new EmpresaRh();
        rh.setEmpresa(empresa);
        // Each name is appended to "set" and looked up as a public setter taking
        // TipoCalculoEvento, so every entry must match a setter of EmpresaRh or getMethod throws
        // NoSuchMethodException. Each setter gets its own earning rubric with all incidence codes
        // "00".
        for (String campo : new String[]{"TpInss", "TpInssDec", "TpIrrf", "TpIrrfDec", "TpIrrfFerias", "TpFgts", "EventoBaseInss", "EventoBaseInssDec",
            "EventoBaseIrrf", "EventoBaseIrrfDec", "EventoBaseIrrfFerias", "EventoBaseFgts", "EventoBaseFgtsDecimoTerceiro", "EventoBaseFgtsRescisorio",
            "EventoMultaFgts"}) {
            EmpresaRh.class.getMethod("set" + campo, TipoCalculoEvento.class).invoke(rh, rubrica("1", "00", "00", "00"));
        }
        return save(rh);
    }

    public static CoreRequestContext request(Empresa empresa, Object vo) throws Exception {
        // vo, usuario and empresa are the attribute names the eSocial jobs read in these tests.
        // The Usuario is created here if no test has made it yet.
        return CoreRequestContext.newInstance().setAttribute("vo", vo).setAttribute("usuario", usuario()).setAttribute("empresa", empresa);
    }

    /**
     * The pre-events whose origem is the record, in the order they were made.
     */
    public static List<EsocPreEvento> preEventos(String origem, Object vo) {
        // origem is pasted into the HQL as a property path of EsocPreEvento, so it must be an
        // exact property name; the record itself is bound as a parameter. The query runs inside
        // emTransacao.
        return emTransacao(() -> CoreBdUtil.getInstance().getSession()
                .createQuery("from EsocPreEvento e where e." + origem + " = :vo order by e.identificador").setParameter("vo", vo).list());
    }

    /**
     * The pre-event as accepted by eSocial with that receipt.
     */
    public static EsocPreEvento transmitido(EsocPreEvento pre, String recibo) throws Exception {
        // The event is saved with the receipt and the success status before the pre-event is
        // linked to it and saved.
        EsocEvento ev = new EsocEvento();
        ev.setNrRecibo(recibo);
        ev.setStatus(ConstantsESocial.STATUS_SUCESSO);
        pre.setEsocEvento(save(ev));
        return save(pre);
    }

    public static <T> T recarregar(T vo) throws Exception {
        // Reads the identifier through the JPA PersistenceUnitUtil of the session factory, then
        // fetches the row again by primary key. The tests read a null result as a deleted row.
        return (T) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(vo.getClass()), CoreBdUtil.getInstance().getSessionFactory()
                .getPersistenceUnitUtil().getIdentifier(vo));
    }
}
