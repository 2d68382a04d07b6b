/*
 * Checks `ServiceColaborador` on one collaborator's registration numbers, payroll events,
 * salaries, vacation shares, payroll-deduction events, archived files, status text and eSocial
 * selection. `run` packs name and value pairs into a request and runs a job on the service that
 * `start` sets. The first test builds its fixtures step by step, and each later check reads rows
 * saved earlier in the same method. The second test saves an autonomous-type collaborator admitted
 * in January 2024 and checks the eSocial selection for that month.
 */
package selverio.service.impl.colaborador.colaborador;

import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.ArquivamentoDoc;
import com.touchcomp.basementor.model.vo.CadastroEventoConsignado;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ColaboradorDadosFerias;
import com.touchcomp.basementor.model.vo.ColaboradorSalario;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Funcao;
import com.touchcomp.basementor.model.vo.ItemFuncaoSindicato;
import com.touchcomp.basementor.model.vo.ItemPrevisaoFerias;
import com.touchcomp.basementor.model.vo.ItemSaneamentoDadosColaborador;
import com.touchcomp.basementor.model.vo.PrevisaoFerias;
import com.touchcomp.basementor.model.vo.Sindicato;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementor.model.vo.TipoColaborador;
import com.touchcomp.basementor.model.vo.TipoEventoEsocial;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceColaboradorTest {

    private static ServiceColaborador service;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        service = CoreServiceFactory.getServiceColaborador();
    }

    /**
     * `attrs` alternates a `String` name and its value. `filtro` arrays below are passed straight
     * in as these pairs, so an odd length or a non-`String` name fails.
     */
    private static Object run(String job, Object... attrs) throws Exception {
        CoreRequestContext r = CoreRequestContext.newInstance();
        for (int i = 0; i < attrs.length; i += 2) {
            r.setAttribute((String) attrs[i], attrs[i + 1]);
        }
        return service.execute(r, job);
    }

    @Test
    public void findsRegistrationsSalariesAndPayrollEventsOfTheCollaborator() throws Exception {
        Empresa empresa = empresa("Empresa Colab");
        TipoColaborador tipo = save(new TipoColaborador());
        Colaborador c = colaborador(empresa, "Ana", "01/02/2020");
        c.setNumeroRegistro("12");
        c.setTipoColaborador(tipo);
        c = save(c);
        // With the highest number `"12"` stored for this company and type, the next number is
        // `"13"`. For an unknown company (-1) it starts at `"1"`.
        assertEquals("13", run(ServiceColaborador.FIND_ULTIMO_REGISTRO_COLABORADOR, "idEmpresa", empresa.getIdentificador(), "tipo", tipo.getIdentificador()));
        assertEquals("1", run(ServiceColaborador.FIND_ULTIMO_REGISTRO_COLABORADOR, "idEmpresa", -1L, "tipo", tipo.getIdentificador()));
        assertEquals(c, run(ServiceColaborador.FIND_COLABORADOR_EMPRESA_IDENTIFICADOR, "identificador", c.getIdentificador(), "empresa", empresa));
        assertEquals(Arrays.asList(c), run(ServiceColaborador.FIND_COLABORADOR_POR_EMPRESA, "empresa", empresa));

        TipoCalculo folha = tipoCalculo((short) 0);
        TipoCalculoEvento sindical = evento((short) 1, folha);
        // The contribution event is of type 1 with the union flag set, and the agreement event is
        // of type 0 with the collective-agreement flag. Both are saved before the March 2024
        // movement uses them.
        sindical.setContribuicaoSindical((short) 1);
        sindical = save(sindical);
        TipoCalculoEvento dissidio = evento((short) 0, folha);
        dissidio.setCompoeDissidioColetivo((short) 1);
        dissidio = save(dissidio);
        AberturaPeriodo marco = abertura(empresa, "01/03/2024", folha);
        movimento(c, marco, sindical, 50.0, dissidio, 300.0);
        // The March 2024 movement is counted for a folha date of 01/11/2024 and not for
        // 01/11/2025.
        assertEquals(1L, run(ServiceColaborador.FIND_QUANTIDADE_MOV_FOLHA_SINDICAL, "colaborador", c, "dataFolha", DateUtil.strToDate("01/11/2024")));
        assertEquals(0L, run(ServiceColaborador.FIND_QUANTIDADE_MOV_FOLHA_SINDICAL, "colaborador", c, "dataFolha", DateUtil.strToDate("01/11/2025")));
        // For 2024 only the collective-agreement event comes back, not the union contribution
        // posted in the same movement.
        assertEquals(Arrays.asList(dissidio), run(ServiceColaborador.FIND_EVENTOS_RECISAO_COMPLEMENTAR, "colaborador", c,
                "dataInicio", DateUtil.strToDate("01/01/2024"), "dataFinal", DateUtil.strToDate("31/12/2024")));

        Funcao funcao = save(new Funcao());
        // The 2020 salary of 2000.0 is saved directly. The 2024 salary of 2500.0 is stored only
        // through `SALVAR_LISTA_COLABORADORES`.
        ColaboradorSalario antigo = new ColaboradorSalario();
        antigo.setColaborador(c);
        antigo.setFuncao(funcao);
        antigo.setPeriodo(DateUtil.strToDate("01/02/2020"));
        antigo.setValorSalario(2000.0);
        save(antigo);
        ColaboradorSalario atual = new ColaboradorSalario();
        atual.setColaborador(c);
        atual.setFuncao(funcao);
        atual.setPeriodo(DateUtil.strToDate("01/01/2024"));
        atual.setValorSalario(2500.0);
        // One map per collaborator, keyed `colaborador`, `colaboradorSalario` and `ferias`. The
        // vacation record is passed unsaved and without a collaborator.
        Map h = new HashMap();
        h.put("colaborador", c);
        h.put("colaboradorSalario", atual);
        ColaboradorDadosFerias ferias = new ColaboradorDadosFerias();
        ferias.setInicioGozoFerias(DateUtil.strToDate("01/07/2021"));
        h.put("ferias", ferias);
        run(ServiceColaborador.SALVAR_LISTA_COLABORADORES, "colaboradores", Arrays.asList(h));
        // The latest salary on or before the payment date: 31/12/2023 picks the 2020 value 2000.0,
        // and 31/12/2024 picks the 2024 value 2500.0.
        assertEquals(2000.0, ((ColaboradorSalario) run(ServiceColaborador.FIND_ULTIMO_COLABORADOR_SALARIO, "colaborador", c, "dataPagamento", DateUtil.strToDate("31/12/2023"))).getValorSalario(), 0);
        assertEquals(2500.0, ((ColaboradorSalario) run(ServiceColaborador.FIND_ULTIMO_COLABORADOR_SALARIO, "colaborador", c, "dataPagamento", DateUtil.strToDate("31/12/2024"))).getValorSalario(), 0);
        // Rows come back as maps, with the salary under `VALOR_SALARIO`.
        assertEquals(2500.0, ((Map) ((List) run(ServiceColaborador.FIND_SALARIO_POR_COLABORADOR, "funcao", funcao, "periodo", DateUtil.strToDate("31/12/2024"))).get(0)).get("VALOR_SALARIO"));

        Sindicato sindicato = save(new Sindicato());
        // A union floor of 1800.0 for 220 monthly hours, found by the union and the hour count.
        ItemFuncaoSindicato piso = new ItemFuncaoSindicato();
        piso.setSindicato(sindicato);
        piso.setCargaHoraria(220.0);
        piso.setValorSalario(1800.0);
        save(piso);
        assertEquals(1800.0, ((Map) ((List) run(ServiceColaborador.FIND_SALARIO_POR_FUNCAO_HORAS_MES, "sindicato", sindicato, "horasMes", 220.0)).get(0)).get("VALOR_SALARIO"));

        PrevisaoFerias previsao = new PrevisaoFerias();
        previsao.setPeriodo(DateUtil.strToDate("01/06/2024"));
        ItemPrevisaoFerias avos = new ItemPrevisaoFerias();
        avos.setColaborador(c);
        avos.setPrevisao(save(previsao));
        avos = save(avos);
        // The latest vacation share is the item just saved, matched by identifier.
        assertEquals(avos.getIdentificador(), ((ItemPrevisaoFerias) run(ServiceColaborador.BUSCAR_ULTIMO_AVOS_FERIAS, "colaborador", c)).getIdentificador());

        CadastroEventoConsignado consignado = new CadastroEventoConsignado();
        consignado.setColaborador(c);
        consignado.setEventoConsignado(sindical);
        consignado.setDataInicioDesconto(DateUtil.strToDate("01/01/2024"));
        consignado.setDataFinalDesconto(DateUtil.strToDate("31/12/2024"));
        consignado = save(consignado);
        // Index 1 holds the identifier to leave out. With null, the stored 2024 deduction overlaps
        // the query from 06/2024 to 06/2025 and is found.
        Object[] filtro = {"ID_CADASTRO_EVENTO_CONSIGNADO", null, "DATA_INICIO_DESCONTO", DateUtil.strToDate("01/06/2024"),
            "DATA_FINAL_DESCONTO", DateUtil.strToDate("01/06/2025"), "COLABORADOR", c, "EVENTO_CONSIGNADO", sindical};
        assertEquals(1, ((List) run(ServiceColaborador.VERIFICAR_EXISTE_EVENTO_CONSIGNADO, filtro)).size());
        // Passing the stored deduction's own identifier leaves it out, so nothing is found.
        filtro[1] = consignado.getIdentificador();
        assertTrue(((List) run(ServiceColaborador.VERIFICAR_EXISTE_EVENTO_CONSIGNADO, filtro)).isEmpty());
        filtro[1] = null;
        // A start of 01/12/2023 gives a range that encloses the stored one completely, and the
        // overlap is still found.
        filtro[3] = DateUtil.strToDate("01/12/2023");
        assertEquals("a new range enclosing the stored one", 1, ((List) run(ServiceColaborador.VERIFICAR_EXISTE_EVENTO_CONSIGNADO, filtro)).size());
    }

    @Test
    public void linksFilesTellsTheStatusAndSelectsCollaboratorsForESocial() throws Exception {
        Empresa empresa = empresa("Empresa eSocial");
        Colaborador c = colaborador(empresa, "Bia", "10/01/2024");
        ArquivamentoDoc doc = new ArquivamentoDoc();
        doc.setVoClass("Colaborador");
        // With `excluir` false the job saves the document and links it to the collaborator it
        // returns.
        c = (Colaborador) run(ServiceColaborador.VINCULAR_ARQUIVOS_COLABORADOR, "colaborador", c, "excluir", false, "vo", doc);
        doc = c.getArquivamentoDoc();
        assertTrue(doc.getIdentificador() != null);
        // With `excluir` true the document row is deleted and the collaborator's link to it is
        // cleared.
        run(ServiceColaborador.VINCULAR_ARQUIVOS_COLABORADOR, "colaborador", c, "excluir", true, "vo", doc);
        assertNull(CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(ArquivamentoDoc.class), doc.getIdentificador()));
        assertNull(((Colaborador) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(Colaborador.class), c.getIdentificador())).getArquivamentoDoc());

        // A new empty collaborator gives a single space. A saved, active collaborator gives `"
        // COLABORADOR ATIVO "` with its surrounding spaces.
        assertEquals(" ", run(ServiceColaborador.ATUALIZAR_STATUS_COLABORADOR, "colaborador", new Colaborador()));
        assertEquals(" COLABORADOR ATIVO ", run(ServiceColaborador.ATUALIZAR_STATUS_COLABORADOR, "colaborador", c));

        // Uses the `TipoColaborador` already stored under identifier 2.
        TipoColaborador autonomo = (TipoColaborador) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(TipoColaborador.class), 2L);
        c.setTipoColaborador(autonomo);
        c = save(c);
        // The collaborator was admitted on 10/01/2024, inside the January 2024 range, and is the
        // only one in this new company.
        Object[] filtro = {"tipoEvento", save(new TipoEventoEsocial()), "empresa", empresa, "dataInicial", DateUtil.strToDate("01/01/2024"), "dataFinal", DateUtil.strToDate("31/01/2024")};
        assertEquals(Arrays.asList(c), run(ServiceColaborador.FIND_COLABORADORES_POR_TIPO_COLABORADOR, filtro));
        // Reuses the array with its first pair replaced by `tipoColaborador`. The revalidation
        // finds nothing until a sanitation item with `liberado` 1 exists for the collaborator.
        filtro[0] = "tipoColaborador";
        filtro[1] = autonomo;
        assertTrue(((List) run(ServiceColaborador.REVALIDAR_COLABORADORES_POR_TIPO_COLABORADOR, filtro)).isEmpty());
        ItemSaneamentoDadosColaborador saneado = new ItemSaneamentoDadosColaborador();
        saneado.setColaborador(c);
        saneado.setLiberado((short) 1);
        save(saneado);
        assertEquals(Arrays.asList(c), run(ServiceColaborador.REVALIDAR_COLABORADORES_POR_TIPO_COLABORADOR, filtro));
    }
}
