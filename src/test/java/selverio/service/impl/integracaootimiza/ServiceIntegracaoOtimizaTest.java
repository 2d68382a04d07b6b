/*
 * Checks that the Otimiza integration service turns a service-order XML element into a stored
 * order with its company, taker, owner and vehicle, and reuses people and vehicles it already
 * holds. One company is saved per run under a CNPJ built from the clock. receber builds the order
 * XML with el and pessoaXml and passes it under the "ordem" attribute. Order numbers and documents
 * embed the company identifier, so records left by earlier runs are not matched.
 */
package selverio.service.impl.integracaootimiza;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.OSOtimiza;
import com.touchcomp.basementor.model.vo.Pessoa;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;

import org.jdom2.Element;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static selverio.utilities.impl.TestEntities.pessoa;
import static selverio.utilities.impl.TestEntities.save;

public class ServiceIntegracaoOtimizaTest {

    /**
     * The current time in milliseconds, zero-padded to 14 digits, gives each run its own company
     * CNPJ.
     */
    private static final String CNPJ = String.format("%014d", System.currentTimeMillis());
    private static Empresa empresa;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        empresa = new Empresa();
        empresa.setPessoa(pessoa("Oficina", CNPJ));
        save(empresa);
    }

    /**
     * Builds an element from name/value pairs. A String value becomes a child element with that
     * name and text. An Element value is added as it is and its paired name is ignored, as in
     * "endereco", el("endereco", ...).
     */
    private static Element el(String name, Object... filhos) {
        Element e = new Element(name);
        for (int i = 0; i < filhos.length; i += 2) {
            e.addContent(filhos[i + 1] instanceof Element ? (Element) filhos[i + 1] : new Element((String) filhos[i]).setText((String) filhos[i + 1]));
        }
        return e;
    }

    private static Element pessoaXml(String tag, String nome, String doc) {
        return el(tag, "nome", nome, "cnpjCPF", doc, "email", nome + "@x.com", "ufEmissaoRG", "SC", "dataEmissaoRG", "02/01/2020",
                "endereco", el("endereco", "logradouro", "Rua A", "codIBGECidade", "4202404"));
    }

    /**
     * A document (14 digits: a CNPJ) of this run, so that records of earlier runs are not found.
     */
    private static String doc(int n) {
        return String.format("%011d%03d", empresa.getIdentificador(), n);
    }

    private static OSOtimiza receber(String nrOS, String placa, String docTomador, String docProprietario) throws Exception {
        // The company identifier is appended, so "OS-1" becomes, for example, "OS-1-42" when that
        // identifier is 42. The taker and owner names below are derived from this suffixed number.
        nrOS += "-" + empresa.getIdentificador();
        Element veiculo = el("veiculo", "placa", placa, "renavam", "123", "numeroEixos", "3", "pbt", "12.5",
                "proprietario", pessoaXml("proprietario", "Dono" + nrOS, docProprietario));
        Element ordem = el("ordem", "nrOS", nrOS, "cnpjEmpresa", CNPJ, "dataEmissao", "10/03/2024", "observacao", "Revisao",
                "tomadorPrestador", pessoaXml("tomadorPrestador", "Tomador" + nrOS, docTomador), "veiculo", veiculo);
        return (OSOtimiza) CoreServiceFactory.getServiceIntegracaoOtimiza().execute(CoreRequestContext.newInstance().setAttribute("ordem", ordem), ServiceIntegracaoOtimiza.RECEBE_OS_OTIMIZA);
    }

    @Test
    public void storesTheOrderWithItsPeopleAndVehicle() throws Exception {
        // The plate is the last 8 characters of the 14-character document.
        OSOtimiza os = receber("OS-1", doc(1).substring(6), doc(2), "98765432100");
        assertEquals(empresa.getIdentificador(), os.getEmpresa().getIdentificador());
        Pessoa tomador = os.getTomador();
        assertEquals("TomadorOS-1-" + empresa.getIdentificador(), tomador.getNome());
        assertEquals(Short.valueOf((short) 1), tomador.getComplemento().getTipoPessoa());
        assertEquals("TomadorOS-1-" + empresa.getIdentificador() + "@x.com", tomador.getComplemento().getEmails().get(0).getEmail());
        assertEquals("SC", tomador.getComplemento().getUfEmissaoRG().getSigla());
        assertEquals("4202404", tomador.getEndereco().getCidade().getCodIbgeCompleto());
        assertEquals("DonoOS-1-" + empresa.getIdentificador(), os.getProprietario().getNome());
        assertEquals(Double.valueOf(12.5), os.getVeiculo().getPbt());
        assertEquals(Short.valueOf((short) 3), os.getVeiculo().getNumeroEixos());

        // Sending the same order number again, with another plate and other documents, gives back
        // the same stored order rather than a new one.
        assertEquals(os.getIdentificador(), receber("OS-1", doc(3).substring(6), doc(4), doc(5)).getIdentificador());
    }

    @Test
    public void reusesStoredPeopleAndVehicleByDocumentAndPlate() throws Exception {
        OSOtimiza first = receber("OS-2", doc(6).substring(6), doc(7), doc(7));
        // Equal taker and owner documents within one order resolve to the same Pessoa instance.
        assertSame(first.getTomador(), first.getProprietario());
        OSOtimiza second = receber("OS-3", doc(6).substring(6), doc(7), doc(8));
        assertNotEquals(first.getIdentificador(), second.getIdentificador());
        assertEquals(first.getTomador().getIdentificador(), second.getTomador().getIdentificador());
        // The reused taker takes its name from the newest XML. The owner's new document yields a
        // different person.
        assertEquals("TomadorOS-3-" + empresa.getIdentificador(), second.getTomador().getNome());
        assertEquals(first.getVeiculo().getIdentificador(), second.getVeiculo().getIdentificador());
        assertNotEquals(first.getProprietario().getIdentificador(), second.getProprietario().getIdentificador());
    }
}
