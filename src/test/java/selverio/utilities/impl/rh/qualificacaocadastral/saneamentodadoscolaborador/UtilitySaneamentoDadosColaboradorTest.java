/*
 * Checks the eSocial S-2200 and S-2300 checks of UtilitySaneamentoDadosColaborador, which return
 * one string listing, line by line, each missing worker field. The colaborador helper saves a
 * worker with the fields these events need and one active dependent. It varies only the
 * nationality code, the worker category code and whether the CBO demands a toxicology exam. Each
 * test compares the whole report text, so both the wording and the order of the messages matter.
 * CoreStartup.start must run before the helper saves anything.
 */
package selverio.utilities.impl.rh.qualificacaocadastral.saneamentodadoscolaborador;

import com.touchcomp.basementor.model.vo.CategoriaTrabalhador;
import com.touchcomp.basementor.model.vo.Cbo;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.DependenteColaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Funcao;
import com.touchcomp.basementor.model.vo.Nacionalidade;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Sindicato;
import com.touchcomp.basementor.model.vo.TipoLogradouroEndereco;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import selverio.database.mentor.CoreStartup;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.utilities.impl.TestEntities.pessoa;
import static selverio.utilities.impl.TestEntities.save;

public class UtilitySaneamentoDadosColaboradorTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Gives midnight, in the system time zone, of today's date N years back. Ages computed from it
     * (30 for the worker, 10 for the dependent) therefore hold on whatever day the tests run.
     */
    private static Date anosAtras(int anos) {
        return Date.from(LocalDate.now().minusYears(anos).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /**
     * A worker with every S-2200 field filled and an active dependent of 10 years without CPF.
     */
    private static Colaborador colaborador(String codNacionalidade, String codCategoria, short exameToxicologico) throws Exception {
        // TestEntities.pessoa must give a Pessoa with a complemento and an endereco, because the
        // cidade and its UF are read below. The complemento is saved again after the RG, issuer,
        // phone and birth date are set on it.
        Pessoa p = pessoa("Joao", "12345678909");
        p.getComplemento().setRg("1234567");
        p.getComplemento().setOrgaoEmissor("SSP");
        p.getComplemento().setFone1("4733221100");
        p.getComplemento().setDataNascimento(anosAtras(30));
        save(p.getComplemento());
        Empresa emp = new Empresa();
        // The employer gets a fourteen-digit document and tipoPessoa 1 on its complemento, which
        // is saved again after the change.
        emp.setPessoa(pessoa("Empresa", "11222333000181"));
        emp.getPessoa().getComplemento().setTipoPessoa((short) 1);
        save(emp.getPessoa().getComplemento());
        Nacionalidade nac = new Nacionalidade();
        nac.setCodigo(codNacionalidade);
        Cbo cbo = new Cbo();
        // The second and third tests pass 1 here, and their reports include the four CNH messages.
        // The first test passes 0 and its report has none of them.
        cbo.setObrigatoriedadeExameToxicologico(exameToxicologico);
        Funcao funcao = new Funcao();
        funcao.setCbo(save(cbo));
        funcao.setCodigoCargo("123");
        CategoriaTrabalhador cat = new CategoriaTrabalhador();
        cat.setCodigo(codCategoria);

        // The fields set from here on are ones the asserted reports never mention as missing.
        Colaborador c = new Colaborador();
        c.setPessoa(p);
        c.setEmpresa(save(emp));
        c.setNumeroPis("12345678901");
        c.setSexo((short) 0);
        c.setRacaCor((short) 1);
        c.setGrauInstrucao((short) 7);
        c.setCidadeNascimento(p.getEndereco().getCidade());
        c.setNacionalidade(save(nac));
        c.setCarteiraProfissional("123456");
        c.setSerieCarteiraProfissional("001");
        c.setUfCarteiraProfissional(p.getEndereco().getCidade().getUf());
        c.setFuncao(save(funcao));
        c.setTipoLogradouroEndereco(save(new TipoLogradouroEndereco()));
        c.setNumeroRegistro("1");
        c.setRegimeTrabalhista((short) 1);
        c.setRegimePrevidenciario((short) 1);
        c.setDataAdmissao(new Date());
        c.setTipoAdmissaoEsocial((short) 1);
        c.setIndicativoAdmissao((short) 1);
        c.setRegimeJornadaTrabalho((short) 1);
        c.setNaturezaAtividade((short) 1);
        // The union and the street type are saved with no data of their own; only their presence
        // on the worker is used.
        c.setSindicato(save(new Sindicato()));
        c.setOptanteFgts((short) 1);
        c.setEsocCategoriaTrabalhador(save(cat));
        save(c);
        // The dependent is saved after the worker because it refers to it. It is active, 10 years
        // old, has eSocial dependent type 3, is not disabled and has no CPF.
        DependenteColaborador d = new DependenteColaborador();
        d.setColaborador(c);
        d.setNome("Ana");
        d.setDataNascimento(anosAtras(10));
        d.setAtivo((short) 1);
        d.setTipoDependenteEsoc((short) 3);
        d.setDependenteInvalido((short) 0);
        save(d);
        return c;
    }

    @Test
    public void aCompleteBrazilianWorkerLacksOnlyTheCpfOfADependentOverSeven() throws Exception {
        // Brazilian nationality code "10", category "101" and no toxicology exam: the only S-2200
        // message is the CPF of the 10-year-old dependent. Each message ends with a line break,
        // and the messages are joined in check order.
        assertEquals("CPF do dependente: Ana não informado \n", UtilitySaneamentoDadosColaborador.isValidRegistroEventoS2200(colaborador("10", "101", (short) 0)));
    }

    @Test
    public void aForeignerNeedsTheRneAndTheForeignerDataAndADriverTheCnh() throws Exception {
        // Nationality "30" adds the RNE number and issuer and the three foreigner answers. The
        // toxicology flag adds the CNH number, UF, expiry and category. The dependent's CPF line
        // still comes last.
        assertEquals("Registro Nacional de Estrangeiros (RNE) do Colaborador não Informado\n"
                + "Orgão Emissor do Registro Nacional de Estrangeiros (RNE) do Colaborador não Informado\n"
                + "Carteira de Habilitação não informada\n"
                + "UF da CNH do Colaborador não Informado\n"
                + "Data de Validade da CNH do Colaborador não Informado\n"
                + "Categoria da CNH do Colaborador não Informado\n"
                + "Condição do Colaborador estrangeiro não Informado\n"
                + "Colaborador Estrangeiro(a) casado(a) com Brasileiro(a) não Informado\n"
                + "Colaborador Estrangeiro com Filho Brasileiro não Informado\n"
                + "CPF do dependente: Ana não informado \n",
                UtilitySaneamentoDadosColaborador.isValidRegistroEventoS2200(colaborador("30", "101", (short) 1)));
    }

    @Test
    public void anInternNeedsTheInternshipDataADriverTheCnhAndADependentUnderTwelveNoCpf() throws Exception {
        // Category "901" is checked as S-2300. Besides the CNH lines, it asks for the internship
        // nature, level, end date and school. Unlike S-2200, it reports no CPF for the 10-year-old
        // dependent. Two messages begin with a space, and the expected text must keep it.
        assertEquals("Carteira de Habilitação não informada\n"
                + "UF da CNH do Colaborador não Informado\n"
                + "Data de Validade da CNH do Colaborador não Informado\n"
                + "Categoria da CNH do Colaborador não Informado\n"
                + " Natureza de Estagio não informado\n"
                + " Nivel do Estagio não informado\n"
                + "Data do Termino do Estagio não informado\n"
                + "Informar instituição de ensino do Estagio\n",
                UtilitySaneamentoDadosColaborador.isValidRegistroEventoS2300(colaborador("10", "901", (short) 1)));
    }
}
