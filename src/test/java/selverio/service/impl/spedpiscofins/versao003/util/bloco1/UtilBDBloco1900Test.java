/*
 * Builds the bloco 1 register 1900 data of SPED PIS/COFINS for one company and month and compares
 * it with a fixed text. start saves shared CFOPs, incidence codes and a revenue plan account. The
 * test then saves notes and a CT-e whose fiscal book lines mix these fixtures, runs
 * UtilBDBloco1900 inside a Spring transaction and flattens each Reg1900 with texto. It checks the
 * grouped lines with their totals and document counts, plus the Reg500 plan-account record.
 */
package selverio.service.impl.spedpiscofins.versao003.util.bloco1;

import com.touchcomp.basementor.model.vo.Cfop;
import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.Cte;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.IncidenciaPisCofins;
import com.touchcomp.basementor.model.vo.LivroFiscal;
import com.touchcomp.basementor.model.vo.ModeloDocFiscal;
import com.touchcomp.basementor.model.vo.NaturezaOperacaPC;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.SituacaoDocumento;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;

import java.util.ArrayList;
import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreService;
import selverio.service.impl.spedpiscofins.versao003.model.Reg500;
import selverio.service.impl.spedpiscofins.versao003.model.bloco1.Bloco1;
import selverio.service.impl.spedpiscofins.versao003.model.bloco1.Reg1900;
import selverio.tools.DateUtil;

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import static org.junit.Assert.assertEquals;

public class UtilBDBloco1900Test {

    /**
     * Shared fixtures created once in start and read by livro and the test.
     */
    private static Cfop venda;
    private static Cfop outras;
    private static IncidenciaPisCofins tributada;
    private static IncidenciaPisCofins outrasSaidas;
    private static PlanoConta conta;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        // 5102 is flagged with cfopReceitaVenda 1 and saved again after the flag is set; 5949
        // keeps the flag unset.
        venda = codigo(new Cfop(), "5102");
        venda.setCfopReceitaVenda((short) 1);
        venda = (Cfop) salvar(venda);
        outras = codigo(new Cfop(), "5949");
        tributada = codigo(new IncidenciaPisCofins(), "01");
        outrasSaidas = codigo(new IncidenciaPisCofins(), "49");
        conta = new PlanoConta();
        conta.setCodigo("3.1.01");
        conta.setDescricao("Vendas");
        conta.setMarca(1);
        conta.setDataCadastro(DateUtil.strToDate("02/01/2024"));
        conta.setNaturezaOperacaoPC(codigo(new NaturezaOperacaPC(), "04"));
        conta = (PlanoConta) salvar(conta);
    }

    /**
     * Untyped save through a generic DAO for the object's runtime class.
     */
    private static Object salvar(Object vo) throws Exception {
        return CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    /**
     * Sets the codigo property reflectively, so it works for any VO with that property, then
     * saves; each call creates a new record, even for a repeated code.
     */
    private static <T> T codigo(T vo, String codigo) throws Exception {
        PropertyUtils.setProperty(vo, "codigo", codigo);
        return (T) salvar(vo);
    }

    /**
     * Outgoing book line (entradaSaidaNaturezaOp 1) on the shared account; the PIS incidence
     * varies while COFINS is always tributada.
     */
    private static LivroFiscal livro(Cfop cfop, IncidenciaPisCofins pis, short cancelado, double valor) {
        LivroFiscal l = new LivroFiscal();
        l.setCfop(cfop);
        l.setIncidenciaPis(pis);
        l.setIncidenciaCofins(tributada);
        l.setPlanoConta(conta);
        l.setEntradaSaidaNaturezaOp((short) 1);
        l.setCancelado(cancelado);
        l.setValorTotal(valor);
        return l;
    }

    /**
     * Saves an own note with model 55, series 1 and the given situation code; each book line gets
     * its back-reference before being added.
     */
    private static void nota(Empresa empresa, String situacao, LivroFiscal... livros) throws Exception {
        NotaFiscalPropria n = new NotaFiscalPropria();
        n.setEmpresa(empresa);
        n.setSerie("1");
        n.setModeloDocFiscal(codigo(new ModeloDocFiscal(), "55"));
        n.setSituacaoDocumento(codigo(new SituacaoDocumento(), situacao));
        n.setDataEmissaoNota(DateUtil.strToDate("05/03/2024"));
        for (LivroFiscal l : livros) {
            l.setNotaFiscalPropria(n);
            n.getLivrosFiscais().add(l);
        }
        salvar(n);
    }

    /**
     * Flattens a Reg1900 into CNPJ, model/series, situation, CFOP, PIS/COFINS, account, value and
     * x plus the document count, matching the expected string's format.
     */
    private static String texto(Reg1900 r) {
        return r.getCnpj() + " " + r.getModDocFiscal() + "/" + r.getSerie() + " " + r.getCodSituacaoDocumento() + " " + r.getCfop()
                + " " + r.getCodIncidenciaPis() + "/" + r.getCodIncidenciaCofins() + " " + r.getContaAnalitica() + " "
                + r.getValorTotalReceita() + " x" + r.getQuantidadeDoc();
    }

    @Test
    public void registros1900DasNotasDeReceitaEDosConhecimentosComSuasContas() throws Exception {
        Complemento complemento = new Complemento();
        complemento.setCnpj("11222333000181");
        Pessoa pessoa = new Pessoa();
        pessoa.setComplemento((Complemento) salvar(complemento));
        Empresa empresa = new Empresa();
        empresa.setPessoa((Pessoa) salvar(pessoa));
        Empresa emp = (Empresa) salvar(empresa);
        // The first note has 100 and 50 on 5102 with incidence 01, 70 on 5949, and 80 with PIS
        // incidence 49; the second note adds 30 on 5102/01.
        nota(emp, "00", livro(venda, tributada, (short) 0, 100.0), livro(venda, tributada, (short) 0, 50.0),
                livro(outras, tributada, (short) 0, 70.0), livro(venda, outrasSaidas, (short) 0, 80.0));
        nota(emp, "00", livro(venda, tributada, (short) 0, 30.0));
        // A situation 02 cancelled line with incidence 06 and a situation 00 line with incidence
        // 07, both worth 0.
        nota(emp, "02", livro(venda, codigo(new IncidenciaPisCofins(), "06"), (short) 1, 0.0));
        nota(emp, "00", livro(venda, codigo(new IncidenciaPisCofins(), "07"), (short) 0, 0.0));
        // CT-e with model 57 and series 2, holding one line of 40 on 5102/01.
        Cte cte = new Cte();
        cte.setEmpresa(emp);
        cte.setSerie("2");
        cte.setModeloDocFiscal(codigo(new ModeloDocFiscal(), "57"));
        cte.setSituacaoDocumento(codigo(new SituacaoDocumento(), "00"));
        cte.setDataEmissao(DateUtil.strToDate("06/03/2024"));
        LivroFiscal l = livro(venda, tributada, (short) 0, 40.0);
        l.setCte(cte);
        cte.getLivrosFiscais().add(l);
        salvar(cte);

        // The builder runs inside a TransactionTemplate that uses the application context's
        // transactionManager bean.
        PlatformTransactionManager manager = (PlatformTransactionManager) ConfApplicationContext.getBean("transactionManager");
        Bloco1 b = new TransactionTemplate(manager).execute(s -> new UtilBDBloco1900().getBloco1Reg1900(
                DateUtil.strToDate("01/03/2024"), DateUtil.strToDate("31/03/2024"), emp));
        List<String> registros = new ArrayList<>();
        b.getRegistros1900().forEach(r -> registros.add(texto(r)));
        // Only the first two lines are sorted, so the check does not depend on the order they come
        // back in; the CT-e line stays third.
        registros.subList(0, 2).sort(null);
        // 100 + 50 + 30 = 180 over two notes gives 180.0 x2, the cancelled 06 line appears as 0.0
        // x1, and the CT-e gives 40.0 x1; the 70, 80 and 07 lines have no record.
        assertEquals("[11222333000181 55/1 00 5102 01/01 3.1.01 180.0 x2, 11222333000181 55/1 02 5102 06/01 3.1.01 0.0 x1, "
                + "11222333000181 57/2 00 5102 01/01 3.1.01 40.0 x1]", registros.toString());
        // Two plan-account records are expected; the second is checked against the shared account,
        // including its natureza code 04 and an inclusion date equal to its dataCadastro.
        assertEquals(2, b.getPlanoContas().size());
        Reg500 r = b.getPlanoContas().get(1);
        assertEquals(conta.getIdentificador() + " 3.1.01 Vendas 1 04 02/01/2024", r.getIdPlanoContas() + " " + r.getCodigo() + " " + r.getDescricao()
                + " " + r.getMarca() + " " + r.getCodNaturezaContaSped() + " " + DateUtil.dateToStr(r.getDataInclusao()));
    }
}
