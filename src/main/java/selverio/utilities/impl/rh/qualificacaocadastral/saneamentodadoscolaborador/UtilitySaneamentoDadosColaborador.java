/*
 * Checks a collaborator's registration record for missing or malformed fields and returns a report
 * of what is wrong. Each public check builds one string by appending a newline-terminated message
 * for every failed test, so an empty string means no test matched. Both checks read the
 * collaborator's person, complement, address, function and company. They also load the
 * collaborator's dependents and family-allowance children through two private lookups that query
 * by the "colaborador" property. When a lookup fails, it logs the error and returns an empty list,
 * so the dependent checks are skipped rather than failing the whole validation.
 */
package selverio.utilities.impl.rh.qualificacaocadastral.saneamentodadoscolaborador;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.DependenteColaborador;
import com.touchcomp.basementor.model.vo.FilhoSalFamiliaColab;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionService;
import selverio.finder.BaseCriteria;
import selverio.service.CoreService;
import selverio.tools.DateUtil;

import org.apache.log4j.Logger;

/**
 * Holds only static methods and a static logger, so it keeps no per-call state and callers never
 * create an instance.
 */
public class UtilitySaneamentoDadosColaborador {

    /**
     * Shared by both lookup helpers to record search failures that they swallow instead of
     * rethrowing.
     */
    private static Logger logger = Logger.getLogger(UtilitySaneamentoDadosColaborador.class);

    /**
     * Expects pessoa, its complemento and endereco, the address city and empresa's
     * pessoa/complemento to be non-null, because they are dereferenced without checks and would
     * throw NullPointerException. Every check runs, so one call reports all problems at once
     * rather than stopping at the first.
     */
    public static String isValidRegistroEventoS2200(Colaborador vo) {
        String ocorrencia = "";
        // The person's main document number is read from the complement's getCnpj field and
        // reported under the CPF label.
        if (vo.getPessoa().getComplemento().getCnpj() == null || vo.getPessoa().getComplemento().getCnpj().isEmpty()) {
            ocorrencia += "CPF não Informado\n";
        }
        if (vo.getNumeroPis() == null || vo.getNumeroPis().isEmpty()) {
            ocorrencia += "NIS/PIS não Informado\n";
        }
        if (vo.getPessoa().getNome() == null || vo.getPessoa().getNome().isEmpty()) {
            ocorrencia += "Nome do Colaborador não Informado\n";
        }
        if (vo.getSexo() == null) {
            ocorrencia += "Sexo do Colaborador não Informado\n";
        }
        if (vo.getRacaCor() == null) {
            ocorrencia += "Raça/Cor do Colaborador não Informado\n";
        }
        if (vo.getGrauInstrucao() == null) {
            ocorrencia += "Grau de Instrução do Colaborador não Informado\n";
        }
        if (vo.getPessoa().getComplemento().getDataNascimento() == null) {
            ocorrencia += "Data de Nascimento do Colaborador não Informado\n";
        }
        // A missing birth city and a city with a null or empty full IBGE code produce the same
        // single message, because the null city short-circuits the rest of the condition.
        if (vo.getCidadeNascimento() == null || vo.getCidadeNascimento().getCodIbgeCompleto() == null || vo.getCidadeNascimento().getCodIbgeCompleto().length() == 0) {
            ocorrencia += "Codigo IBGE da cidade de nascimento não informado\n";
        }
        if (vo.getNacionalidade() == null) {
            ocorrencia += "Nacionalidade do Colaborador não Informado\n";
        }
        // Runs only when a nationality exists, so a null nationality yields just the message above
        // and not this one as well.
        if (vo.getNacionalidade() != null && (vo.getNacionalidade().getCodigo() == null || vo.getNacionalidade().getCodigo().isEmpty())) {
            ocorrencia += "Nacionalidade do Colaborador não possui codigo Informado\n";
        }

        // Nationality codes "10" and "20" choose the document checks in this branch; any other
        // code, an empty code, or a null nationality falls to the RNE branch below. For example,
        // with no nationality set, the report gets the nationality message plus both RNE messages.
        if (vo.getNacionalidade() != null && ("10".equals(vo.getNacionalidade().getCodigo()) || "20".equals(vo.getNacionalidade().getCodigo()))) {
            if (vo.getCarteiraProfissional() == null || vo.getCarteiraProfissional().isEmpty()) {
                ocorrencia += "Carteira Profissional do Colaborador não Informado\n";
            }
            if (vo.getSerieCarteiraProfissional() == null || vo.getSerieCarteiraProfissional().isEmpty()) {
                ocorrencia += "Serie Carteira Profissional do Colaborador não Informado\n";
            }
            if (vo.getUfCarteiraProfissional() == null) {
                ocorrencia += "UF Carteira Profissional do Colaborador não Informado\n";
            }
            if (vo.getPessoa().getComplemento().getRg() == null || vo.getPessoa().getComplemento().getRg().isEmpty()) {
                ocorrencia += "RG do Colaborador não Informado\n";
            }
            // A phone is flagged only when it is present and non-empty but shorter than 10
            // characters, so null or "" pass. String length counts every character, so "12345-678"
            // (9 chars) fails while "(11)123456" (10 chars) passes.
            if (vo.getPessoa().getComplemento().getFone1() != null && vo.getPessoa().getComplemento().getFone1().length() > 0 && vo.getPessoa().getComplemento().getFone1().length() < 10) {
                ocorrencia += "Telefone de conter minimo de 10 digitos.\n";
            }
            if (vo.getPessoa().getComplemento().getCel1() != null && vo.getPessoa().getComplemento().getCel1().length() > 0 && vo.getPessoa().getComplemento().getCel1().length() < 10) {
                ocorrencia += "Celular de conter minimo de 10 digitos.\n";
            }
            // An issuer of length 1 or 2 is flagged; an absent or empty issuer is not reported in
            // this branch.
            if (vo.getPessoa().getComplemento().getOrgaoEmissor() != null && vo.getPessoa().getComplemento().getOrgaoEmissor().length() > 0 && vo.getPessoa().getComplemento().getOrgaoEmissor().length() < 3) {
                ocorrencia += "Orgão Emissor do  RG deve conter 3 digitos\n";
            }

        } else {
            if (vo.getRegistroNacionalEstrangeiros() == null || vo.getRegistroNacionalEstrangeiros().isEmpty()) {
                ocorrencia += "Registro Nacional de Estrangeiros (RNE) do Colaborador não Informado\n";
            }
            if (vo.getOrgaoEmissaoRNE() == null) {
                ocorrencia += "Orgão Emissor do Registro Nacional de Estrangeiros (RNE) do Colaborador não Informado\n";
            }
        }

        // Assumes a function's CBO and its toxicology flag are non-null whenever a function is
        // set. Only a flag equal to 1 makes the four driver-licence fields required.
        if (vo.getFuncao() != null && vo.getFuncao().getCbo().getObrigatoriedadeExameToxicologico().equals((short) 1)) {
            if (vo.getCarteiraHabilitacao() == null || vo.getCarteiraHabilitacao().length() == 0) {
                ocorrencia += "Carteira de Habilitação não informada\n";
            }
            if (vo.getUfCNH() == null) {
                ocorrencia += "UF da CNH do Colaborador não Informado\n";
            }
            if (vo.getDataValidadeCNH() == null) {
                ocorrencia += "Data de Validade da CNH do Colaborador não Informado\n";
            }
            if (vo.getCategoriaCNH() == null || vo.getCategoriaCNH().length() == 0) {
                ocorrencia += "Categoria da CNH do Colaborador não Informado\n";
            }
        }

        // Repeats the nationality test from above, so the same "10"/"20" split decides between
        // address checks and foreign-worker status checks.
        if (vo.getNacionalidade() != null && ("10".equals(vo.getNacionalidade().getCodigo()) || "20".equals(vo.getNacionalidade().getCodigo()))) {
            if (vo.getTipoLogradouroEndereco() == null) {
                ocorrencia += "Tipo Logradouro Endereco do Colaborador não Informado\n";
            }
            if (vo.getPessoa().getEndereco().getLogradouro() == null || vo.getPessoa().getEndereco().getLogradouro().isEmpty()) {
                ocorrencia += "Descrição do Logradouro do Colaborador não Informado\n";
            }
            if (vo.getPessoa().getEndereco().getNumero() == null || vo.getPessoa().getEndereco().getNumero().isEmpty()) {
                ocorrencia += "Numero do Logradouro do Colaborador não Informado , caso não exista informar S/N \n";
            }
            if (vo.getPessoa().getEndereco().getCep() == null || vo.getPessoa().getEndereco().getCep().isEmpty()) {
                ocorrencia += "CEP do Colaborador não Informado\n";
            }
            // The address city is dereferenced directly, so a missing city throws instead of
            // producing a message.
            if (vo.getPessoa().getEndereco().getCidade().getCodIbge() == null || vo.getPessoa().getEndereco().getCidade().getCodIbge().isEmpty()) {
                ocorrencia += "Codigo IBGE da cidade do Colaborador não Informado\n";
            }
            if (vo.getPessoa().getEndereco().getCidade().getUf() == null) {
                ocorrencia += "UF cidade do Colaborador não Informado\n";
            }
        } else {
            if (vo.getCondicaoEstrangeiro() == null) {
                ocorrencia += "Condição do Colaborador estrangeiro não Informado\n";
            }
            if (vo.getCasadoComBrasileiro() == null) {
                ocorrencia += "Colaborador Estrangeiro(a) casado(a) com Brasileiro(a) não Informado\n";
            }
            if (vo.getEstrangeiroFilhoBrasileiro() == null) {
                ocorrencia += "Colaborador Estrangeiro com Filho Brasileiro não Informado\n";
            }
        }

        // Runs a database search per call; the result is checked for null and empty before
        // looping.
        List<DependenteColaborador> dependentes = findDependenteIRRF(vo);
        if (dependentes != null && !dependentes.isEmpty()) {
            for (DependenteColaborador d : dependentes) {
                // Only dependents whose active flag equals 1 are checked here; inactive ones are
                // ignored. A null active flag would throw on equals.
                if (d.getAtivo().equals((short) 1)) {

                    if (d.getTipoDependenteEsoc() == null) {
                        // The dependent's name is concatenated even when null, so the message
                        // reads "... dependente null ..." in that case.
                        ocorrencia += "Tipo de Parentesco para o dependente " + d.getNome() + " não Informado\n";
                    }
                    if (d.getNome() == null || d.getNome().isEmpty()) {
                        ocorrencia += "Nome para o dependente não Informado\n";
                    }
                    if (d.getDataNascimento() == null) {
                        ocorrencia += "Data de Nascimento para o dependente " + d.getNome() + " não Informado\n";
                    }
                    if (d.getDependenteInvalido() == null) {
                        ocorrencia += "A opção Dependente Inválido para o dependente " + d.getNome() + " não Informado\n";
                    }
                    // CPF becomes required once DateUtil reports more than 7 years between the
                    // birth date and now. For example, a dependent 10 years old gives 10 > 7, so a
                    // blank CPF is flagged, while one aged 7 is not.
                    if (d.getDataNascimento() != null && (DateUtil.differenceYearsBetweenDates(d.getDataNascimento(), new Date()) > 7) && (d.getCpf() == null || d.getCpf().isEmpty())) {
                        ocorrencia += "CPF do dependente: " + d.getNome() + " não informado \n";
                    }
                }

            }

        }
        // Unlike dependents, children are checked with no active-flag filter, and their messages
        // reuse the dependent wording.
        List<FilhoSalFamiliaColab> filhos = findFilhoSalarioFamilia(vo);
        if (filhos != null && !filhos.isEmpty()) {
            for (FilhoSalFamiliaColab f : filhos) {

                if (f.getNomeFilho() == null || f.getNomeFilho().isEmpty()) {
                    ocorrencia += "Nome para o dependente não Informado\n";
                }

                if (f.getDataNascimento() == null) {
                    ocorrencia += "Data de Nascimento para o dependente " + f.getNomeFilho() + " não Informado\n";
                }
                if (f.getFilhoInvalido() == null) {
                    ocorrencia += "A opção Filho Inválido para o dependente " + f.getNomeFilho() + " não Informado\n";
                }
            }
        }

        // From here on, the checks cover contract and employment fields and apply regardless of
        // nationality.
        if (vo.getNumeroRegistro() == null || vo.getNumeroRegistro().isEmpty()) {
            ocorrencia += "Numero de Registro do Colaborador não Informado\n";
        }
        if (vo.getRegimeTrabalhista() == null) {
            ocorrencia += "Regime Trabalhista do Colaborador não Informado\n";
        }
        if (vo.getRegimePrevidenciario() == null) {
            ocorrencia += "Regime Previdênciario do Colaborador não Informado\n";
        }
        if (vo.getDataAdmissao() == null) {
            ocorrencia += "Data Admissao do Colaborador não Informado\n";
        }
        if (vo.getTipoAdmissaoEsocial() == null) {
            ocorrencia += "Tipo de Admissão Esocial do Colaborador não Informado\n";
        }
        if (vo.getIndicativoAdmissao() == null) {
            ocorrencia += "Indicativo de Admissão do Colaborador não Informado\n";
        }
        if (vo.getRegimeJornadaTrabalho() == null) {
            ocorrencia += "Regime de Jornada de Trabalho do Colaborador não Informado\n";
        }
        if (vo.getNaturezaAtividade() == null) {
            ocorrencia += "Natureza de Atividade Esocial do Colaborador não Informado\n";
        }
        if (vo.getSindicato() == null) {
            ocorrencia += "Sindicato do Colaborador não Informado\n";
        }
        if (vo.getOptanteFgts() == null) {
            ocorrencia += "Optante FGTS do Colaborador não Informado\n";
        }
        if (vo.getFuncao() == null) {
            ocorrencia += "Função do Colaborador não Informado\n";
        }
        // Only tests the position code when a function exists, so a missing function produces just
        // the message above.
        if (vo.getFuncao() != null && (vo.getFuncao().getCodigoCargo() == null || vo.getFuncao().getCodigoCargo().isEmpty())) {
            ocorrencia += "Codigo do Cargo da Função do Colaborador não Informado\n";
        }
        if (vo.getEsocCategoriaTrabalhador() == null) {
            ocorrencia += "Categoria do Trabalhador Esocial do Colaborador não Informado\n";
        }
        // Reaches through the company's person to its complement without null checks; both company
        // messages depend on that chain being present.
        if (vo.getEmpresa().getPessoa().getComplemento().getTipoPessoa() == null) {
            ocorrencia += "Tipo de Pessoa da Empresa do Colaborador não Informado\n";
        }
        if (vo.getEmpresa().getPessoa().getComplemento().getCnpj() == null || vo.getEmpresa().getPessoa().getComplemento().getCnpj().isEmpty()) {
            ocorrencia += "CNPJ da Empresa do Colaborador não Informado\n";
        }

        return ocorrencia;
    }

    /**
     * Builds a criteria on the dependent DAO's value class and restricts it by equality on the
     * "colaborador" property. On ExceptionService it logs the cause and returns the initially
     * created empty list, so callers see "no dependents" instead of an error.
     */
    private static List<DependenteColaborador> findDependenteIRRF(Colaborador colaborador) {
        List<DependenteColaborador> list = new ArrayList<>();
        try {
            BaseCriteria bc = BaseCriteria.create(CoreDAOFactory.getInstance().getDAODependenteColaborador().getVOClass());
            bc.and().equal("colaborador", colaborador);
            list = CoreService.executeSearch(bc);
        } catch (ExceptionService ex) {
            logger.error(ex.getCause(), ex);
        }
        return list;

    }

    /**
     * Mirrors the dependent lookup for the family-allowance child entity, with the same equality
     * filter and the same log-and-return-empty behaviour on failure.
     */
    private static List<FilhoSalFamiliaColab> findFilhoSalarioFamilia(Colaborador colaborador) {
        List<FilhoSalFamiliaColab> list = new ArrayList<>();
        try {
            BaseCriteria bc = BaseCriteria.create(CoreDAOFactory.getInstance().getDAOFilhoSalFamiliaColab().getVOClass());
            bc.and().equal("colaborador", colaborador);
            list = CoreService.executeSearch(bc);
        } catch (ExceptionService ex) {
            logger.error(ex.getCause(), ex);
        }
        return list;
    }

    /**
     * Performs a second, narrower validation that shares the same message format and the
     * dependent/child lookups. It has no nationality branch, always requires the street type, and
     * checks every dependent regardless of its active flag. It also applies a higher CPF age
     * threshold and adds internship fields for category 901.
     */
    public static String isValidRegistroEventoS2300(Colaborador c) {
        String ocorrencia = "";
        if (c.getPessoa().getComplemento().getCnpj() == null || c.getPessoa().getComplemento().getCnpj().isEmpty()) {
            ocorrencia += "CPF não Informado\n";
        }
        // Category code is resolved once and reused for both the PIS exemption and the internship
        // block. With no category, it is null, none of the equals calls match, and PIS is
        // therefore required.
        String categoria = c.getEsocCategoriaTrabalhador() != null ? c.getEsocCategoriaTrabalhador().getCodigo() : null;
        // PIS is skipped only for categories "901", "903" and "904"; any other code, including
        // null, requires it.
        if ((!"901".equals(categoria) && !"904".equals(categoria) && !"903".equals(categoria))
                && (c.getNumeroPis() == null || c.getNumeroPis().isEmpty())) {
            ocorrencia += "NIS/PIS não Informado\n";
        }
        if (c.getPessoa().getNome() == null || c.getPessoa().getNome().isEmpty()) {
            ocorrencia += "Nome do Colaborador não Informado\n";
        }
        if (c.getSexo() == null) {
            ocorrencia += "Sexo do Colaborador não Informado\n";
        }
        if (c.getRacaCor() == null) {
            ocorrencia += "Raça/Cor do Colaborador não Informado\n";
        }
        if (c.getGrauInstrucao() == null) {
            ocorrencia += "Grau de Instrução do Colaborador não Informado\n";
        }
        if (c.getTipoLogradouroEndereco() == null) {
            ocorrencia += "Tipo logradouro não informado\n";
        }
        if (c.getPessoa().getComplemento().getDataNascimento() == null) {
            ocorrencia += "Data de nascimento não informada\n";
        }
        if (c.getPessoa().getComplemento().getFone1() != null && c.getPessoa().getComplemento().getFone1().length() > 0 && c.getPessoa().getComplemento().getFone1().length() < 10) {
            ocorrencia += "Telefone de conter minimo de 10 digitos.\n";
        }
        if (c.getPessoa().getComplemento().getCel1() != null && c.getPessoa().getComplemento().getCel1().length() > 0 && c.getPessoa().getComplemento().getCel1().length() < 10) {
            ocorrencia += "Celular de conter minimo de 10 digitos.\n";
        }

        // Issuer checks run only when an RG is present. For example, RG "123" with issuer "SS"
        // gives length 2 and the "3 digitos" message, while RG "123" with an empty issuer gives
        // the "não informada" message.
        if (c.getPessoa().getComplemento().getRg() != null && c.getPessoa().getComplemento().getRg().length() > 0) {
            if (c.getPessoa().getComplemento().getOrgaoEmissor() == null || c.getPessoa().getComplemento().getOrgaoEmissor().isEmpty()) {
                ocorrencia += "Orgão Emissor do  RG não informada\n";
            }
            if (c.getPessoa().getComplemento().getOrgaoEmissor() != null && c.getPessoa().getComplemento().getOrgaoEmissor().length() > 0 && c.getPessoa().getComplemento().getOrgaoEmissor().length() < 3) {
                ocorrencia += "Orgão Emissor do  RG deve conter 3 digitos\n";
            }
        }

        // Same driver-licence rule as the other check: a set function must have a CBO with a
        // non-null toxicology flag, and flag 1 makes the licence fields required.
        if (c.getFuncao() != null && c.getFuncao().getCbo().getObrigatoriedadeExameToxicologico().equals((short) 1)) {
            if (c.getCarteiraHabilitacao() == null || c.getCarteiraHabilitacao().length() == 0) {
                ocorrencia += "Carteira de Habilitação não informada\n";
            }
            if (c.getUfCNH() == null) {
                ocorrencia += "UF da CNH do Colaborador não Informado\n";
            }
            if (c.getDataValidadeCNH() == null) {
                ocorrencia += "Data de Validade da CNH do Colaborador não Informado\n";
            }
            if (c.getCategoriaCNH() == null || c.getCategoriaCNH().length() == 0) {
                ocorrencia += "Categoria da CNH do Colaborador não Informado\n";
            }
        }

        List<DependenteColaborador> dependentes = findDependenteIRRF(c);
        if (dependentes != null && !dependentes.isEmpty()) {
            // No active-flag filter here, so inactive dependents are validated too.
            for (DependenteColaborador d : dependentes) {

                if (d.getTipoDependenteEsoc() == null) {
                    ocorrencia += "Tipo de Parentesco para o dependente " + d.getNome() + " não Informado\n";
                }
                if (d.getNome() == null || d.getNome().isEmpty()) {
                    ocorrencia += "Nome para o dependente não Informado\n";
                }
                if (d.getDataNascimento() == null) {
                    ocorrencia += "Data de Nascimento para o dependente " + d.getNome() + " não Informado\n";
                }
                if (d.getDependenteInvalido() == null) {
                    ocorrencia += "A opção Dependente Inválido para o dependente " + d.getNome() + " não Informado\n";
                }
                // The age threshold here is 11 rather than 7. A dependent aged 10 passes without
                // CPF, while one aged 12 gives 12 > 11 and is flagged.
                if (d.getDataNascimento() != null && (DateUtil.differenceYearsBetweenDates(d.getDataNascimento(), new Date()) > 11) && (d.getCpf() == null || d.getCpf().isEmpty())) {
                    ocorrencia += "CPF do dependente: " + d.getNome() + " não informado \n";
                }
            }

        }
        List<FilhoSalFamiliaColab> filhos = findFilhoSalarioFamilia(c);
        if (filhos != null && !filhos.isEmpty()) {
            for (FilhoSalFamiliaColab f : filhos) {

                if (f.getNomeFilho() == null || f.getNomeFilho().isEmpty()) {
                    ocorrencia += "Nome para o dependente não Informado\n";
                }

                if (f.getDataNascimento() == null) {
                    ocorrencia += "Data de Nascimento para o dependente " + f.getNomeFilho() + " não Informado\n";
                }
                if (f.getFilhoInvalido() == null) {
                    ocorrencia += "A opção Filho Inválido para o dependente " + f.getNomeFilho() + " não Informado\n";
                }
            }
        }
        if (c.getEsocCategoriaTrabalhador() == null) {
            // These messages keep a leading space, so they appear indented in the joined report.
            ocorrencia += " Categoria do Trabalhador para o eSocial não informada\n";
        }
        if (c.getDataAdmissao() == null) {
            ocorrencia += " Data de Admissão não informada\n";
        }
        // Only category "901" adds these four internship requirements; a null category skips them,
        // because the literal's equals returns false for null.
        if ("901".equals(categoria)) {
            if (c.getNaturezaEstagio() == null) {
                ocorrencia += " Natureza de Estagio não informado\n";
            }
            if (c.getNivelEstagio() == null) {
                ocorrencia += " Nivel do Estagio não informado\n";
            }
            if (c.getDataTerminoEstagio() == null) {
                ocorrencia += "Data do Termino do Estagio não informado\n";
            }
            if (c.getInstituicaoEnsinoEstagio() == null) {
                ocorrencia += "Informar instituição de ensino do Estagio\n";
            }

        }
        // An empty result means no check fired; the text is meant to be shown as-is, one problem
        // per line.
        return ocorrencia;
    }
}
