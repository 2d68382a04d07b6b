/*
 * Covers two NFS-e helpers: building RPS item links from service items, and filling e-mail text
 * tokens from a saved RPS. The RPS is assembled from saved company, person and complement records
 * so that the token lookup can reach the CNPJ of both issuer and taker through them.
 */
package selverio.utilities.impl.nfse;

import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.ItemServicoRPS;
import com.touchcomp.basementor.model.vo.ItemServicoRPSRPS;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Rps;
import com.touchcomp.basementor.model.vo.TomadorPrestadorRps;
import com.touchcomp.basementor.model.vo.UnidadeFatTomPrestRPS;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreService;
import selverio.tools.DateUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class UtilityRpsNFSeTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void itensNovosCopiamAsIncidenciasEOsJaVinculadosFicamDeFora() throws Exception {
        // One item has every incidence set to 1 and is already linked by an existing RPS item; the
        // other has every incidence set to 0 and is new.
        ItemServicoRPS vinculado = salvar(item((short) 1));
        ItemServicoRPS novo = salvar(item((short) 0));
        ItemServicoRPSRPS link = new ItemServicoRPSRPS();
        link.setItemServicoRPS(vinculado);
        // Items already present in the link list are left out, so only the new one comes back,
        // carrying its own incidence flags.
        List<ItemServicoRPSRPS> r = new UtilityRpsNFSe().buildItens(Arrays.asList(vinculado, novo), Arrays.asList(link));
        assertEquals(1, r.size());
        assertSame(novo, r.get(0).getItemServicoRPS());
        assertEquals(Short.valueOf((short) 0), r.get(0).getIncidirISS());
        // buildItem on its own copies the flags of an item even when that item is already linked.
        assertEquals(Short.valueOf((short) 1), new UtilityRpsNFSe().buildItem(vinculado).getIncidirCofins());
    }

    @Test
    public void textoDoEmailDaNFSePorToken() throws Exception {
        Rps rps = new Rps();
        rps.setNumeroNFse(77L);
        rps.setSerie("A1");
        rps.setCodigoVerificacao("XYZ");
        // The date goes in as day/month/year text and must come out as the same text.
        rps.setDataEmissao(DateUtil.strToDate("05/03/2024"));
        Empresa e = new Empresa();
        e.setPessoa(pessoa("11222333000144"));
        rps.setEmpresa(salvar(e));
        TomadorPrestadorRps tom = new TomadorPrestadorRps();
        tom.setPessoa(pessoa("99888777000166"));
        UnidadeFatTomPrestRPS u = new UnidadeFatTomPrestRPS();
        // The taker's CNPJ sits at the end of the chain billing unit, taker, person, complement,
        // so each record is saved before the one that references it.
        u.setTomadorPrestadorRPS(salvar(tom));
        rps.setUnidadeTomPrestRPS(salvar(u));
        rps = salvar(rps);
        UtilNFSeBuildText t = UtilNFSeBuildText.getInstance();
        // Tokens are given in mixed case, and an unknown token must give an empty string rather
        // than fail.
        assertEquals("77", t.getValueEmail("NUMERONFSE", rps));
        assertEquals("05/03/2024", t.getValueEmail("dataEmissaoNFSe", rps));
        assertEquals("99888777000166", t.getValueEmail("cnpjtomadorNFSe", rps));
        assertEquals("11222333000144", t.getValueEmail("cnpjemissorNFSe", rps));
        assertEquals("XYZ", t.getValueEmail("codigoVerificacaoNFSe", rps));
        assertEquals("", t.getValueEmail("desconhecido", rps));
    }

    /**
     * Saves the complement holding the CNPJ before the person that references it.
     */
    private Pessoa pessoa(String cnpj) throws Exception {
        Complemento c = new Complemento();
        c.setCnpj(cnpj);
        Pessoa p = new Pessoa();
        p.setComplemento(salvar(c));
        return salvar(p);
    }

    private ItemServicoRPS item(Short incide) {
        ItemServicoRPS i = new ItemServicoRPS();
        i.setIncidirCSLL(incide);
        i.setIncidirCofins(incide);
        i.setIncidirIR(incide);
        i.setIncidirISS(incide);
        i.setIncidirInss(incide);
        i.setIncidirOutros(incide);
        i.setIncidirPis(incide);
        return i;
    }

    private <T> T salvar(T o) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(o.getClass()), o);
    }
}
