/*
 * Checks that UtilityEmpresa classifies a company by the code of the TipoEmpresa reached through
 * its EmpresaDados.
 */
package selverio.utilities.impl.empresa;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaDados;
import com.touchcomp.basementor.model.vo.TipoEmpresa;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreService;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UtilityEmpresaTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void ramoDaEmpresaPeloCodigoDoTipo() throws Exception {
        TipoEmpresa t = new TipoEmpresa();
        // With code 2, only isEmpresaIndustria is expected to be true among the five checks below.
        t.setCodigo((short) 2);
        EmpresaDados d = new EmpresaDados();
        // Each link is saved before the object that holds it, so the saved company reaches stored
        // type and data rows.
        d.setTipoEmpresa((TipoEmpresa) CoreService.simpleSave(new CoreGenericDAO(TipoEmpresa.class), t));
        Empresa e = new Empresa();
        e.setEmpresaDados((EmpresaDados) CoreService.simpleSave(new CoreGenericDAO(EmpresaDados.class), d));
        e = (Empresa) CoreService.simpleSave(new CoreGenericDAO(Empresa.class), e);
        assertTrue(UtilityEmpresa.isEmpresaIndustria(e));
        assertFalse(UtilityEmpresa.isEmpresaServicos(e));
        assertFalse(UtilityEmpresa.isEmpresaComercio(e));
        assertFalse(UtilityEmpresa.isEmpresaAgronegocio(e));
        assertFalse(UtilityEmpresa.isEmpresaIndDistMedicamentos(e));
    }
}
