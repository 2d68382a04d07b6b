/*
 * Tests the client side of the BI repository against an in-process ServidorAtendimentosTouch whose
 * address goes into every request. executar builds the request from alternating attribute names
 * and values and runs one ServiceClienteRepositorioBi method. The tests send BIs and read them
 * back by node and by serial. They mark repository versions published directly through the DAO and
 * check the update actions the service derives from local BIs against the published versions. A
 * refusal from the repository side must come back as an ExceptionService carrying its message.
 */
package selverio.service.impl.repositoriobi.cliente;

import atendimentostouch.ServidorAtendimentosTouch;

import com.touchcomp.basementor.model.vo.BusinessIntelligence;
import com.touchcomp.basementor.model.vo.Nodo;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.RepositorioBi;
import com.touchcomp.basementor.model.vo.VersaoRepositorioBI;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;
import com.touchcomp.touchvomodel.webservices.touch.output.TEMPBICompleto;
import com.touchcomp.touchvomodel.webservices.touch.output.TEMPBIResumido;
import com.touchcomp.touchvomodel.webservices.touch.output.TEMPImportacaoBI;

import java.sql.Connection;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.finder.BaseCriteria;
import selverio.properties.LocalProperties;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

import org.apache.commons.codec.binary.Hex;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static selverio.utilities.impl.TestEntities.pessoa;
import static selverio.utilities.impl.TestEntities.save;

public class ServiceClienteRepositorioBiTest {

    /**
     * The serial contains the current time, so rows left by earlier runs never match. Each test
     * adds a suffix (S, P, R) to get serials of its own.
     */
    private static final String SERIAL = "CLI" + System.currentTimeMillis();
    private static ServidorAtendimentosTouch servidor;
    private static Nodo nodo;
    private static Pessoa autor;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        // Started once for the class and stopped in stop(), after all tests.
        servidor = new ServidorAtendimentosTouch(0);
        // Sets a version and sub-version only when none is configured, so an existing local
        // configuration is kept.
        if (LocalProperties.getInstance().getCodigoVersao() == null) {
            LocalProperties.getInstance().setCodigoVersao(1);
        }
        if (LocalProperties.getInstance().getSubCodigoVersao() == null) {
            LocalProperties.getInstance().setSubCodigoVersao(0);
        }
        // BIs saved before the flag's column existed read it as null, which the comparison unboxes.
        try (Connection c = ConfApplicationContext.getBean(DataSource.class).getConnection()) {
            c.createStatement().executeUpdate("update BUSINESS_INTELLIGENCE set NAO_VERSIONAR_AUTO = 0 where NAO_VERSIONAR_AUTO is null");
        }
        // One node and one author are shared by every BI that bi() builds.
        nodo = save(new Nodo());
        autor = pessoa("Autor", SERIAL);
    }

    @AfterClass
    public static void stop() {
        servidor.stop();
    }

    /**
     * Builds an unsaved BI with structure version 2 and type 1, linked to the shared node and
     * author. rep and versao become the repository number and the version number, and tests save
     * the BI only when they need its identifier.
     */
    static BusinessIntelligence bi(String serial, Long rep, Long versao) throws Exception {
        BusinessIntelligence bi = new BusinessIntelligence();
        bi.setDescricao("Vendas " + serial);
        bi.setSerialLocalBI(serial);
        bi.setNumeroVersaoRep(rep);
        bi.setNumeroVersao(versao);
        bi.setTipoBI((short) 1);
        bi.setNrVersaoEstruturaBI(2);
        bi.setPessoaResponsavel(autor);
        bi.setNodos(Arrays.asList(nodo));
        return bi;
    }

    /**
     * atributos must alternate a String name and its value. An odd count makes atributos[i + 1]
     * throw ArrayIndexOutOfBoundsException, and a non-String name throws ClassCastException.
     */
    private static Object executar(String metodo, Object... atributos) throws ExceptionService {
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("servidorConexao", servidor.getEndereco());
        for (int i = 0; i < atributos.length; i += 2) {
            request.setAttribute((String) atributos[i], atributos[i + 1]);
        }
        return CoreServiceFactory.getServiceClienteRepositorioBi().execute(request, metodo);
    }

    static void enviar(BusinessIntelligence bi, int tipoAlteracao, String novoNome) throws ExceptionService {
        // tipoAlteracao is passed as a short, so callers write plain int codes such as 0, 1 or 2.
        executar(ServiceClienteRepositorioBi.ENVIAR_DADOS_BI, "bi", bi, "alteracaoMudanca", "Inicial", "tipoAlteracao", (short) tipoAlteracao, "novoNome", novoNome);
    }

    /**
     * Marks every repository version of the serial and repository number as published and sets its
     * inactive flag and client default flag. All rows are saved in one collection save, and no
     * match saves an empty collection.
     */
    private static void publicar(String serial, Long rep, int inativo, Short padrao) throws ExceptionService {
        BaseCriteria c = BaseCriteria.create(VersaoRepositorioBI.class);
        c.and().equal("repositorioBI.importacaoBi.serialLocalBI", serial).equal("repositorioBI.numeroVersao", rep);
        List<VersaoRepositorioBI> versoes = CoreService.executeSearch(c);
        for (VersaoRepositorioBI v : versoes) {
            v.setPublicado((short) 1);
            v.setInativo((short) inativo);
            v.setVersaoBIPadraoCliente(padrao);
        }
        CoreService.simpleSaveCollection(new CoreGenericDAO(VersaoRepositorioBI.class), versoes);
    }

    @Test
    public void sendsABiAndReadsItBack() throws Exception {
        enviar(bi(SERIAL, 2L, 2L), 0, null);
        // The service returns a raw List, which is cast to the expected element type without a
        // check.
        List<TEMPImportacaoBI> disponiveis = (List) executar(ServiceClienteRepositorioBi.BUSCAR_BIS_DISPONIVEIS_NODO, "nodo", nodo);
        assertTrue(disponiveis.stream().anyMatch(i -> i.getSerialBI().equals(SERIAL)));
        TEMPBICompleto completo = (TEMPBICompleto) executar(ServiceClienteRepositorioBi.GET_REPOSITORIO_BI_COMPLETO, "serialBI", SERIAL, "numeroVersaoRep", 2L, "numeroVersao", 2L);
        assertEquals(SERIAL, completo.getSerialBI());
        // The file comes back hex-encoded. Decoding it with the platform charset must show the
        // description that bi() set.
        assertTrue(new String(Hex.decodeHex(completo.getArquivoBI())).contains("Vendas " + SERIAL));
    }

    @Test
    public void newNameGoesWithANewRepositoryAndUpdatesAreListed() throws Exception {
        String serial = SERIAL + "S";
        // Saved locally so that its identifier can be matched against the ID_BI of an action.
        BusinessIntelligence antiga = save(bi(serial, 2L, 2L));
        enviar(antiga, 0, null);
        // Sending with type 2 after the first send of type 0 adds version 3 to repository 2.
        // Sending with type 1 and a new name then opens repository 3 under that name.
        enviar(antiga, 2, null);
        enviar(antiga, 1, "Vendas novas");
        BaseCriteria c = BaseCriteria.create(RepositorioBi.class);
        c.and().equal("importacaoBi.serialLocalBI", serial).equal("numeroVersao", 3L);
        assertEquals("Vendas novas", ((RepositorioBi) CoreService.executeSearchUniqueResult(c)).getNomeBi());
        // A local BI at repository 3, version 2, whose repository is published as inactive just
        // below.
        BusinessIntelligence inativada = save(bi(serial, 3L, 2L));
        // Sent to the repository but never saved locally, and later published as the client
        // default.
        enviar(bi(serial + "P", 2L, 2L), 0, null);
        publicar(serial, 2L, 0, null);
        publicar(serial, 3L, 1, null);
        publicar(serial + "P", 2L, 0, (short) 1);

        // Each action is a map with the keys ACTION, ID_BI and REMOTE, where REMOTE is the
        // repository's summary of the BI.
        List<Map> acoes = (List) executar(ServiceClienteRepositorioBi.BUSCAR_BIS_ATUALIZACAO);
        // Repository 2 was published active with version 3 while the local BI still holds version
        // 2. The action 0 for it must point to version 3.
        assertEquals(Long.valueOf(3), acao(acoes, 0, antiga.getIdentificador()).getNumeroVersao());
        assertEquals(Long.valueOf(3), acao(acoes, 1, inativada.getIdentificador()).getNumeroVersaoRep());
        assertTrue(acoes.stream().anyMatch(a -> a.get("ACTION").equals(2) && ((TEMPBIResumido) a.get("REMOTE")).getSerialBI().equals(serial + "P")));

        // A second local BI with the same serial and repository makes the whole search fail. It is
        // deleted in finally so that later tests and runs search without it.
        BusinessIntelligence repetida = save(bi(serial, 2L, 3L));
        try {
            executar(ServiceClienteRepositorioBi.BUSCAR_BIS_ATUALIZACAO);
            fail();
        } catch (ExceptionService e) {
            assertEquals("O relatorio Vendas " + serial + " possui mais de relatorio com a mesma versão. E necessario deixar apenas uma versao.\n\n", e.getMessage());
        } finally {
            CoreService.simpleDeleteCollection(new CoreGenericDAO(BusinessIntelligence.class), Arrays.asList(repetida));
        }
    }

    private static TEMPBIResumido acao(List<Map> acoes, int acao, Long idBI) {
        // Returns REMOTE of the first action with the given code and BI id. get() throws
        // NoSuchElementException when none matches, which fails the test, and ACTION must hold an
        // Integer for equals to match.
        return (TEMPBIResumido) acoes.stream().filter(a -> a.get("ACTION").equals(acao) && idBI.equals(a.get("ID_BI"))).findFirst().get().get("REMOTE");
    }

    @Test
    public void refusalsOfTheRepositoryReachTheCaller() throws Exception {
        BusinessIntelligence bi = bi(SERIAL + "R", null, null);
        // Null repository, version and structure numbers. The repository refuses the structure,
        // and the client relays that message unchanged.
        bi.setNrVersaoEstruturaBI(null);
        try {
            enviar(bi, 0, null);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Nr. Versao estrutura do BI nao e mais compativel com o repositorio.", e.getMessage());
        }
    }
}
