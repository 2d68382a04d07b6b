/*
 * Tests the service that splits ICMS DIFAL between origin and destination. A company based in PR
 * issues one note in March 2024 that carries four fiscal-book lines.
 * CALCULAR_VALORES_APURACAO_ICMS_DIFAL returns one row map for each direction and state, with the
 * sender, receiver and poverty-fund amounts. The two FIND_..._MES_ANTERIOR methods look up the
 * previous month's apuração and its obligation for one state. porUf turns a result into a sorted
 * string so that it can be checked in one assertion.
 */
package selverio.service.impl.apuracaoicmsdifal;

import com.touchcomp.basementor.model.vo.ApuracaoIcmsDifalOrigemDestino;
import com.touchcomp.basementor.model.vo.Cidade;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.LivroFiscal;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ObrigICMSDifalRecolher;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ServiceApuracaoIcmsDifalOrigemDestinoTest {

    private static final ServiceApuracaoIcmsDifalOrigemDestino service = CoreServiceFactory.getServiceApuracaoIcmsDifalOrigemDestino();

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Saves through simpleSave with a DAO built for the object's runtime class and returns the
     * stored object, which the test uses from then on.
     */
    private static Object salvar(Object vo) throws Exception {
        return CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    /**
     * Takes company and date from the note and adds the line to the note's list, so the line is
     * stored when the note is saved; this method saves nothing itself.
     */
    private static void livro(NotaFiscalPropria nota, UnidadeFederativa uf, short entSai, short cancelado, double rem, double dest, double fundo) {
        LivroFiscal l = new LivroFiscal();
        l.setNotaFiscalPropria(nota);
        l.setEmpresa(nota.getEmpresa());
        l.setDataLivro(nota.getDataEmissaoNota());
        l.setUf(uf);
        l.setEntradaSaidaNaturezaOp(entSai);
        l.setCancelado(cancelado);
        l.setValorIcmsPartilhaRem(rem);
        l.setValorIcmsPartilhaDest(dest);
        l.setValorFundoPobreza(fundo);
        nota.getLivrosFiscais().add(l);
    }

    /**
     * The share of each state per direction: "S:sigla" or "E:sigla" to remetente/destino/fundo.
     */
    private static String porUf(List linhas) {
        // A TreeMap sorts its keys, so "E:" entries come before "S:" entries and states are in
        // alphabetical order, which keeps the expected string stable.
        Map<String, String> ret = new TreeMap<>();
        for (Object o : linhas) {
            Map l = (Map) o;
            // ENTRADA_SAIDA 1 becomes "S:" and any other value becomes "E:". The map value is
            // sender/receiver/fund.
            ret.put(((Short) l.get("ENTRADA_SAIDA") == 1 ? "S:" : "E:") + ((UnidadeFederativa) l.get("UF")).getSigla(),
                    l.get("VALOR_REM") + "/" + l.get("VALOR_DEST") + "/" + l.get("VALOR_FUNDO_POBREZA"));
        }
        return ret.toString();
    }

    private static UnidadeFederativa uf(String sigla) throws Exception {
        UnidadeFederativa uf = new UnidadeFederativa();
        uf.setSigla(sigla);
        return (UnidadeFederativa) salvar(uf);
    }

    @Test
    public void totalizaAPartilhaPorEstadoEOsValoresDoMesAnterior() throws Exception {
        // The company's own state, PR, is reached through pessoa, endereço, cidade and UF; each
        // link is saved before it is referenced.
        Cidade cidade = new Cidade();
        cidade.setUf(uf("PR"));
        Endereco endereco = new Endereco();
        endereco.setCidade((Cidade) salvar(cidade));
        Pessoa pessoa = new Pessoa();
        pessoa.setEndereco((Endereco) salvar(endereco));
        Empresa empresa = new Empresa();
        empresa.setPessoa((Pessoa) salvar(pessoa));
        empresa = (Empresa) salvar(empresa);
        UnidadeFederativa sp = uf("SP");
        UnidadeFederativa rj = uf("RJ");
        NotaFiscalPropria nota = new NotaFiscalPropria();
        nota.setEmpresa(empresa);
        nota.setDataEmissaoNota(DateUtil.strToDate("10/03/2024"));
        livro(nota, sp, (short) 1, (short) 0, 10.0, 20.0, 5.0);
        // This cancelled SP line of 100/100/0 does not appear in either expected result.
        livro(nota, sp, (short) 1, (short) 1, 100.0, 100.0, 0.0);
        livro(nota, rj, (short) 1, (short) 0, 5.0, 0.0, 0.0);
        // The SP line with direction 2 is counted only once entries are switched on below.
        livro(nota, sp, (short) 2, (short) 0, 3.0, 4.0, 0.0);
        salvar(nota);

        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("empresa", empresa)
                .setAttribute("dataInicial", DateUtil.strToDate("01/03/2024")).setAttribute("dataFinal", DateUtil.strToDate("31/03/2024"));
        // S:SP=10/20/5 and S:RJ=5/0/0 come from the two non-cancelled outbound lines. S:PR=15 is
        // their sender amounts, 10 + 5, listed under the company's own state.
        assertEquals("{S:PR=15.0/0.0/0.0, S:RJ=5.0/0.0/0.0, S:SP=10.0/20.0/5.0}",
                porUf((List) service.execute(r, ServiceApuracaoIcmsDifalOrigemDestino.CALCULAR_VALORES_APURACAO_ICMS_DIFAL)));
        // With calcularDifalFatEntrada set to 1, the entry line also counts: E:SP is 3/4/0 and
        // E:PR gets its sender amount of 3.
        r.setAttribute("calcularDifalFatEntrada", (short) 1);
        assertEquals("{E:PR=3.0/0.0/0.0, E:SP=3.0/4.0/0.0, S:PR=15.0/0.0/0.0, S:RJ=5.0/0.0/0.0, S:SP=10.0/20.0/5.0}",
                porUf((List) service.execute(r, ServiceApuracaoIcmsDifalOrigemDestino.CALCULAR_VALORES_APURACAO_ICMS_DIFAL)));

        // A February apuração for the same company, so that March finds it as the previous month.
        ApuracaoIcmsDifalOrigemDestino fevereiro = new ApuracaoIcmsDifalOrigemDestino();
        fevereiro.setEmpresa(empresa);
        fevereiro.setDataInicial(DateUtil.strToDate("01/02/2024"));
        fevereiro.setDataFinal(DateUtil.strToDate("29/02/2024"));
        fevereiro = (ApuracaoIcmsDifalOrigemDestino) salvar(fevereiro);
        ObrigICMSDifalRecolher obrig = new ObrigICMSDifalRecolher();
        obrig.setApuracaoIcmsDifal(fevereiro);
        obrig.setUf(sp);
        obrig = (ObrigICMSDifalRecolher) salvar(obrig);
        assertEquals(fevereiro.getIdentificador(), ((ApuracaoIcmsDifalOrigemDestino) service.execute(r, ServiceApuracaoIcmsDifalOrigemDestino.FIND_APURACAO_MES_ANTERIOR)).getIdentificador());
        // The per-state lookup also needs the uf attribute; SP matches the obligation saved for
        // February.
        r.setAttribute("uf", sp);
        assertEquals(obrig.getIdentificador(), ((ObrigICMSDifalRecolher) service.execute(r, ServiceApuracaoIcmsDifalOrigemDestino.FIND_OBRIG_IMCS_DIFAL_MES_ANTERIOR_POR_UF)).getIdentificador());
    }
}
