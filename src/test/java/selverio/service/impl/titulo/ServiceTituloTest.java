/*
 * Checks that the title service, given a company and a bank institution in the request, returns
 * the CNAB payment portfolio whose account sits in an agency of that institution, and returns null
 * for any other institution. carteiraCnab builds the chain of agency, account, financial setting
 * and portfolio, saving each piece before the next one refers to it. CoreStartup.start runs once
 * before the tests, so the service and data access are ready when they run.
 */
package selverio.service.impl.titulo;

import com.touchcomp.basementor.model.vo.AgenciaValores;
import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.ContaValores;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.InstituicaoValores;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceTituloTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * A CNAB payment portfolio of the company, on an account of the institution that a financial
     * setting lists.
     */
    public static CarteiraCobranca carteiraCnab(Empresa empresa, InstituicaoValores inst) throws Exception {
        AgenciaValores agencia = new AgenciaValores();
        agencia.setInstituicaoValor(inst);
        ContaValores conta = new ContaValores();
        // The agency is saved first so the account points to a stored agency, and the account is
        // saved before the financial setting and the portfolio refer to it.
        conta.setAgenciaValor(save(agencia));
        conta = save(conta);
        EmpresaFinanceiro financeiro = new EmpresaFinanceiro();
        financeiro.getContasValores().add(conta);
        save(financeiro);
        CarteiraCobranca carteira = new CarteiraCobranca();
        carteira.setEmpresa(empresa);
        carteira.setContaValor(conta);
        carteira.setPagamentoCnab((short) 1);
        return save(carteira);
    }

    @Test
    public void findsTheCnabPortfolioOfTheCollaboratorsBank() throws Exception {
        Empresa empresa = empresa("Empresa Carteira");
        InstituicaoValores banco = save(new InstituicaoValores());
        CarteiraCobranca carteira = carteiraCnab(empresa, banco);
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("empresa", empresa).setAttribute("instValor", banco);
        // The service result is compared with the saved portfolio by identifier rather than as an
        // object.
        assertEquals(carteira.getIdentificador(), ((CarteiraCobranca) CoreServiceFactory.getServiceTitulo().execute(request, ServiceTitulo.FIND_CARTEIRA_TITULO_BY_COLABORADOR)).getIdentificador());
        // A second, freshly saved institution has no agency or account, so the same company must
        // now find nothing; the result depends on the institution and not only on the company.
        request.setAttribute("instValor", save(new InstituicaoValores()));
        assertNull(CoreServiceFactory.getServiceTitulo().execute(request, ServiceTitulo.FIND_CARTEIRA_TITULO_BY_COLABORADOR));
    }
}
