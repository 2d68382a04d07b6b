/*
 * Static helpers for writing and reading CNAB bank files. They pad and format fixed-width record
 * fields and derive inscription-type codes from a person's registration data. Other helpers look
 * up títulos and boletos through BaseCriteria queries, sum a título's baixas by payment form, and
 * check the line widths of a generated file. The only shared state is the logger, and no method
 * depends on another having been called first.
 */
package selverio.service.impl.financeiro.utility;

import com.touchcomp.basementor.model.vo.BaixaTitulo;
import com.touchcomp.basementor.model.vo.BoletoTitulo;
import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.ConfiguracaoCnab;
import com.touchcomp.basementor.model.vo.ContaSalarioColaborador;
import com.touchcomp.basementor.model.vo.GeracaoOutrosTitulosFolha;
import com.touchcomp.basementor.model.vo.GrupoDeBaixa;
import com.touchcomp.basementor.model.vo.GrupoDeBaixaFormas;
import com.touchcomp.basementor.model.vo.InstituicaoValores;
import com.touchcomp.basementor.model.vo.ItemConfiguracaoCnab;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementortools.tools.string.ToolString;

import contatocore.util.ContatoFormatUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.finder.BaseCriteria;
import selverio.finder.BaseOrder;
import selverio.service.CoreService;
import selverio.tools.DateUtil;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

public class UtilityArquivoCnab {

    /**
     * Used by the baixa-summing, lookup and file-deletion helpers to log a failure before they
     * return a fallback value or rethrow.
     */
    private static final Logger logger = Logger.getLogger(UtilityArquivoCnab.class);

    /**
     * Pads on the left with zeros, or keeps only the first tam characters when the value is too
     * long; for example "123" at width 5 gives "00123" and "1234567" gives "12345".
     */
    public static String completarComZeroEsquerda(String st, int tam) {
        if (st.length() > tam) {
            return st.substring(0, tam);
        } else {
            return StringUtils.leftPad(st, tam, "0");
        }
    }

    /**
     * Pads on the right with blanks, and likewise cuts a longer value down to its first tam
     * characters, so every text field keeps its fixed width.
     */
    public static String completarComBrancoDireita(String st, int tam) {
        if (st.length() > tam) {
            return st.substring(0, tam);
        } else {
            return StringUtils.rightPad(st, tam, " ");
        }
    }

    /**
     * Unlike the two helpers above, this one does not truncate: StringUtils.leftPad returns a
     * longer value unchanged.
     */
    public static String completarComBrancoEsquerda(String st, int tam) {
        return StringUtils.leftPad(st, tam, " ");
    }

    /**
     * Also does not truncate, so a value longer than tam keeps its own length.
     */
    public static String completarComZeroDireita(String st, int tam) {
        return StringUtils.rightPad(st, tam, "0");
    }

    /**
     * A null date yields six zeros, so the field keeps its width in the record.
     */
    public static String formatarDatas6Digitos(Date data) {
        if (data != null) {
            DateFormat dataFormatada = new SimpleDateFormat("ddMMyy");
            return dataFormatada.format(data);
        }
        return "000000";
    }

    /**
     * Same rule as the six-digit form: a null date becomes eight zeros.
     */
    public static String formatarDatas8Digitos(Date data) {
        if (data != null) {
            DateFormat dataFormatada = new SimpleDateFormat("ddMMyyyy");
            return dataFormatada.format(data);
        }
        return "00000000";
    }

    /**
     * Year-first variant; a null date still becomes eight zeros.
     */
    public static String formatarDatas8DigitosFormatyyyyMMdd(Date data) {
        if (data != null) {
            DateFormat dataFormatada = new SimpleDateFormat("yyyyMMdd");
            return dataFormatada.format(data);
        }
        return "00000000";
    }

    /**
     * Only a 14-digit number gives "02"; every other length, 11 included, falls through to "01".
     */
    public static String getTipoInscricaoDoisDigitos(Pessoa pessoa) {
        if (ToolString.refina(pessoa.getComplemento().getCnpj().toString()).length() == 14) {
            return "02";
        }
        return "01";
    }

    /**
     * With no discount limit date the field is six zeros, matching what the six-digit formatter
     * returns for null.
     */
    public static String verificarDataDesconto(BoletoTitulo boleto) {
        if (boleto.getTitulo().getDataLimiteDesconto() != null) {
            return formatarDatas6Digitos(boleto.getTitulo().getDataLimiteDesconto());
        }
        return "000000";
    }

    /**
     * Only the value 1 means accepted ("A"); any other code gives "N".
     */
    public static String verificarAceite(Short tipoAceite) {
        if (tipoAceite == 1) {
            return "A";
        }
        return "N";
    }

    /**
     * Joins the two parts with a comma and parses them with the default-locale DecimalFormat. The
     * comma is read as the decimal separator only where the locale uses one; under such a locale
     * "150" and "75" give 150.75, rounded to two places. A parse or cast failure is logged and
     * gives 0.0.
     */
    public static Double formatarNumero(String valorInteiro, String valorDecimal) {
        try {
            String numeroCertoS = valorInteiro + "," + valorDecimal;
            DecimalFormat dff = (DecimalFormat) DecimalFormat.getInstance();
            Number numeroCerto = dff.parse(numeroCertoS);
            return ContatoFormatUtil.arrredondarNumero(numeroCerto.doubleValue(), 2);
        } catch (ParseException ex) {
            java.util.logging.Logger.getLogger(UtilityArquivoCnab.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassCastException ex) {
            ex.printStackTrace();
            java.util.logging.Logger.getLogger(UtilityArquivoCnab.class.getName()).log(Level.SEVERE, null, ex);
        }
        return 0.0;
    }

    /**
     * Decides by the length of the number's digits, so a number with punctuation counts as well.
     */
    public static String getTipoInscricaoUmDigito(Pessoa pessoa) {
        if ((ToolString.refina(pessoa.getComplemento().getCnpj()).length() == 14)) {
            return "2";
        }
        if ((ToolString.refina(pessoa.getComplemento().getCnpj()).length() == 11)) {
            return "1";
        }
        // Any length other than 14 or 11 gives an empty field.
        return "";
    }

    /**
     * Chooses by the person-type code, not by the length of the number; it pairs with
     * getInscricaoCNPJCEIUmDigito, which returns the matching number for the same codes.
     */
    public static String getTipoInscricaoCNPJCEIUmDigito(Pessoa pessoa) {
        if ((pessoa.getComplemento().getTipoPessoa().equals((short) 1))) {
            return "1";
        }

        if ((pessoa.getComplemento().getTipoPessoa().equals((short) 2))) {
            return "2";
        }

        return "";

    }

    /**
     * Type 1 returns the CNPJ field and type 2 the CEI code; any other type gives an empty string.
     */
    public static String getInscricaoCNPJCEIUmDigito(Pessoa pessoa) {

        if (pessoa.getComplemento().getTipoPessoa().equals((short) 1)) {
            return pessoa.getComplemento().getCnpj();
        }

        if (pessoa.getComplemento().getTipoPessoa().equals((short) 2)) {
            return pessoa.getComplemento().getCodCei();
        }
        return "";
    }

    /**
     * Null-safe overload that decides only by the length of the digits, 14 or 11.
     */
    public static String getTipoInscricaoUmDigito(String cnpj) {
        cnpj = ToolString.refina(cnpj);
        if ((cnpj != null) && (!cnpj.isEmpty()) && (cnpj.length() == 14)) {
            return "2";
        } else if ((cnpj != null) && (!cnpj.isEmpty()) && (cnpj.length() == 11)) {
            return "1";
        }
        return "";
    }

    /**
     * Splits an eight-character CEP: tipo 1 returns the first five characters, and any other tipo
     * returns characters 5 to 7. For example "01310100" gives "01310" or "100". A null or empty
     * CEP stops the operation with an IOException that names the pessoa.
     */
    public static String getDadosCep(String cep, Integer tipo, String pessoa) throws IOException {
        if ((cep == null) || (cep.isEmpty())) {
            throw new IOException("No cadastro de " + pessoa + " está faltando o CEP. Operação cancelada.");
        } else {
            if (tipo.equals(1)) {
                return cep.substring(0, 5);
            }
            return cep.substring(5, 8);
        }
    }

    /**
     * Finds the título through its boleto rather than directly, so a título with no BoletoTitulo
     * gives null. A non-numeric id also gives null.
     */
    public static Titulo buscarTituloCobranca(String idTituloS) throws ExceptionService {
        idTituloS = idTituloS.trim();
        if (idTituloS != null && idTituloS.length() > 0 && ToolString.stringIsANumberInteger(idTituloS)) {
            Long idTitulo = Long.parseLong(idTituloS);
            BaseCriteria b = BaseCriteria.create(CoreDAOFactory.getInstance().getDAOBoletoTitulo().getVOClass());
            b.and().equal("titulo.identificador", idTitulo);
            BoletoTitulo boleto = (BoletoTitulo) CoreService.executeSearchUniqueResult(b);
            if (boleto != null) {
                return boleto.getTitulo();
            }
            return null;
        }
        return null;
    }

    /**
     * Loads the título by primary key with no boleto involved; a blank or non-numeric id gives
     * null.
     */
    public static Titulo buscarTituloPagamento(String idTituloS) throws ExceptionService {
        idTituloS = idTituloS.trim();
        if (idTituloS != null && idTituloS.length() > 0 && ToolString.stringIsANumberInteger(idTituloS)) {
            Long idTitulo = Long.valueOf(idTituloS);
            return (Titulo) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOTitulo(), idTitulo);
        }
        return null;
    }

    /**
     * Matches the nosso número together with the bank number, reached through the boleto's
     * carteira, conta, agência and instituição, so the same number at two banks is told apart.
     */
    public static BoletoTitulo buscarTituloNossoNumero(String nrNossoNumero, String nrBanco) throws ExceptionService {
        nrNossoNumero = nrNossoNumero.trim();

        if ((nrNossoNumero != null) && (nrNossoNumero.length() > 0) && (ToolString.stringIsANumberInteger(nrNossoNumero))) {
            Long nossoNumero = Long.valueOf(nrNossoNumero);
            BaseCriteria criteria = BaseCriteria.create(BoletoTitulo.class);
            criteria.and().equal("numeroTituloInst", nossoNumero);
            criteria.and().equal("carteiraCobranca.contaValor.agenciaValor.instituicaoValor.nrBanco", nrBanco);
            BoletoTitulo b = (BoletoTitulo) CoreService.executeSearchUniqueResult(criteria);

            if (b != null) {
                return b;
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Counts active boletos with this nosso número at the given institution. When a título is
     * given, the search is narrowed to its destination carteira, or to its own carteira if none is
     * set. The result is true only for two or more matches, so a single boleto is not reported.
     */
    static boolean existeBoletoDuplicado(String nrNossoNumero, InstituicaoValores instValor, Titulo titulo) throws ExceptionService {
        nrNossoNumero = nrNossoNumero.trim();

        if ((nrNossoNumero != null) && (nrNossoNumero.length() > 0) && (ToolString.stringIsANumberInteger(nrNossoNumero))) {
            Long nossoNumero = Long.valueOf(nrNossoNumero);
            BaseCriteria criteria = BaseCriteria.create(BoletoTitulo.class);
            criteria.and().equal("numeroTituloInst", nossoNumero);
            criteria.and().equal("carteiraCobranca.contaValor.agenciaValor.instituicaoValor", instValor);
            criteria.and().equal("ativo", (short) 1);
            if (titulo != null) {
                CarteiraCobranca carteira = titulo.getCartCobrancaDestino() != null ? titulo.getCartCobrancaDestino() : titulo.getCarteiraCobranca();
                criteria.and().equal("carteiraCobranca", carteira);
            }
            List<BoletoTitulo> boletos = CoreService.executeSearch(criteria);
            if (boletos != null && boletos.size() > 1) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Parses the number as an Integer, which throws NumberFormatException for non-numeric text. It
     * then queries Hibernate directly, joining Titulo to its boletoTitulo alias.
     */
    public static Titulo buscarTituloPorNumInst(String idNumInst) throws ExceptionService {
        Integer idTitulo = Integer.valueOf(idNumInst);
        Criteria criteria = CoreBdUtil.getInstance().getSession().createCriteria(Titulo.class);
        criteria = criteria.createAlias("boletoTitulo", "b");
        criteria.add(Restrictions.eq("b.numeroTituloInst", idTitulo));
        return (Titulo) criteria.uniqueResult();
    }

    /**
     * A null balance counts as 0.0; any other balance is rounded to two places.
     */
    public static Double findSaldoTitulo(Titulo t) throws ExceptionService {
        return t.getValorSaldo() != null ? ContatoFormatUtil.arrredondarNumero(t.getValorSaldo(), 2) : 0.0;
    }

    // Returns the current time as HHmmss; the argument is not used.
    public static String getHoraGeracao(Timestamp dataEHora) {
        Timestamp horaCorrente = DateUtil.toTimestamp(new Date());
        Integer hora = horaCorrente.getHours();
        Integer minu = horaCorrente.getMinutes();
        Integer segu = horaCorrente.getSeconds();

        // Each part is left-padded to two digits, so 9:05:07 becomes "090507".
        return ((hora.toString().length()) == 1 ? ("0" + hora.toString()) : hora.toString()) + ((minu.toString().length()) == 1 ? ("0" + minu.toString()) : minu.toString())
                + ((segu.toString().length()) == 1 ? ("0" + segu.toString()) : segu.toString());
    }

    /**
     * Returns the first item whose key matches. Numeric items get zeros on the left and text items
     * get blanks on the right, at the item's own size. For example numeric "7" at size 3 gives
     * "007", and text "AB" at size 4 gives "AB  ". An empty or null content still fills the full
     * width, and an unknown key throws a RuntimeException.
     */
    public static String getValueByKey(String key, ConfiguracaoCnab configuracaoCnab) {
        for (ItemConfiguracaoCnab itemConfigCnab : configuracaoCnab.getItensConfiguracaoCnab()) {
            if (itemConfigCnab.getChave().equals(key)) {
                if (itemConfigCnab.getIsNumerico() == 1) {
                    if ((itemConfigCnab.getConteudo() != null) && (!itemConfigCnab.getConteudo().isEmpty())) {
                        return completarComZeroEsquerda(itemConfigCnab.getConteudo(), itemConfigCnab.getTamanho());
                    }
                    return completarComZeroEsquerda("", itemConfigCnab.getTamanho());
                } else {
                    if ((itemConfigCnab.getConteudo() != null) && (!itemConfigCnab.getConteudo().isEmpty())) {
                        return completarComBrancoDireita(itemConfigCnab.getConteudo(), itemConfigCnab.getTamanho());
                    }
                    return completarComBrancoDireita("", itemConfigCnab.getTamanho());
                }
            }
        }
        throw new RuntimeException("Nenhum valor encontrado para a Key: " + key);
    }

    /**
     * Reads every line and requires each one to be exactly layout characters wide.
     */
    public static void validationBeforePrintCnab(File arquivo, int layout) throws IOException {
        FileReader file = new FileReader(arquivo);
        try (BufferedReader buffer = new BufferedReader(file)) {
            while (buffer.ready()) {
                String line = buffer.readLine();
                if (line.length() != (layout)) {
                    // The reader is closed before the delete so that the file is not held open
                    // while it is removed. Then the IOException reports the width of the offending
                    // line.
                    buffer.close();
                    arquivo.delete();
                    throw new IOException("Foram encontradas inconsistencias na estrutura do arquivo \n" + "Arquivo com " + line.length() + " linhas.");
                }
            }
        }
    }

    /**
     * The layout is taken from the width of the first line only, returned as text.
     */
    public static String getLayoutArquivoCnab(File arquivo) throws FileNotFoundException, IOException {
        FileReader file = new FileReader(arquivo);
        try (BufferedReader buffer = new BufferedReader(file)) {
            return Integer.toString(buffer.readLine().length());
        }
    }

    /**
     * Returns the first account with ativo equal to 1 in list order. A null or empty list, or a
     * list with no active account, gives null.
     */
    public static ContaSalarioColaborador getContaBancariaAtivaByPessoa(List<ContaSalarioColaborador> contasBancarias) throws ExceptionService {
        if ((contasBancarias != null) && (!contasBancarias.isEmpty())) {
            for (ContaSalarioColaborador conta : contasBancarias) {
                if (conta.getAtivo().equals((short) 1)) {
                    return conta;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Only the return codes "00" and "03" allow the título to be settled; every other code gives
     * false.
     */
    static boolean verificarSeTituloPodeSerBaixadoPeloCodOcorrenciaRetornoPagamento(String codOcorrencia) {
        switch (codOcorrencia) {
            case "00":
                return Boolean.TRUE;

            case "03":
                return Boolean.TRUE;

            default:
                return Boolean.FALSE;
        }
    }

    /**
     * Sums baixas of payment form 2. The query selects groups that have such a form linked to the
     * título. The loops then walk every form of each group without rechecking the form code, and
     * add each baixa that belongs to this título. For example baixas of 100.00 and 50.50 give
     * 150.50. A query failure is logged and gives 0.0, the same value as finding nothing.
     */
    public static Double findValorBaixaDevolucao(Titulo titulo) {
        try {
            Double valorBaixaDevolucao = Double.valueOf("0");
            BaseCriteria b = BaseCriteria.create(CoreDAOFactory.getInstance().getDAOGrupoDeBaixaTitulo().getVOClass());
            b.and().equal("grupoDeBaixaFormas.baixaTitulo.titulo", titulo);
            b.and().equal("grupoDeBaixaFormas.formaPagamento", (short) 2);
            List<GrupoDeBaixa> baixasDevolucao = CoreService.executeSearch(b);
            if (baixasDevolucao != null && !baixasDevolucao.isEmpty()) {
                for (GrupoDeBaixa gb : baixasDevolucao) {
                    for (GrupoDeBaixaFormas gbf : gb.getGrupoDeBaixaFormas()) {
                        for (BaixaTitulo bt : gbf.getBaixaTitulo()) {
                            if (bt.getTitulo().equals(titulo)) {
                                valorBaixaDevolucao += bt.getValor();
                            }
                        }
                    }
                }
            }
            return ContatoFormatUtil.arrredondarNumero(valorBaixaDevolucao, 2);
        } catch (ExceptionService ex) {
            logger.error(ex.getCause(), ex);
            return 0.0;
        }
    }

    /**
     * Same summing pattern as findValorBaixaDevolucao, but for payment form 3.
     */
    public static Double findValorBaixaFaltaPagamento(Titulo titulo) {
        try {
            Double valorBaixaFaltaPagamento = Double.valueOf("0");
            BaseCriteria b = BaseCriteria.create(CoreDAOFactory.getInstance().getDAOGrupoDeBaixaTitulo().getVOClass());
            b.and().equal("grupoDeBaixaFormas.baixaTitulo.titulo", titulo);
            b.and().equal("grupoDeBaixaFormas.formaPagamento", (short) 3);
            List<GrupoDeBaixa> baixasDevolucao = CoreService.executeSearch(b);
            if ((baixasDevolucao != null) && (!baixasDevolucao.isEmpty())) {
                for (GrupoDeBaixa gb : baixasDevolucao) {
                    for (GrupoDeBaixaFormas gbf : gb.getGrupoDeBaixaFormas()) {
                        for (BaixaTitulo bt : gbf.getBaixaTitulo()) {
                            if (bt.getTitulo().equals(titulo)) {
                                valorBaixaFaltaPagamento += bt.getValor();
                            }
                        }
                    }
                }
            }
            return ContatoFormatUtil.arrredondarNumero(valorBaixaFaltaPagamento, 2);
        } catch (ExceptionService ex) {
            logger.error(ex.getCause(), ex);
            return 0.0;
        }
    }

    /**
     * Returns true when some folha title generation holds this título with a type between 0 and 2.
     * A query error is logged and rethrown as a new ExceptionService, so callers see only the
     * generic message.
     */
    public static Boolean findOutrosTitulosFolha(Titulo titulo) throws ExceptionService {
        GeracaoOutrosTitulosFolha geracaoTitulo = null;
        try {
            BaseCriteria b = BaseCriteria.create(CoreDAOFactory.getInstance().getDAOGeracaoOutrosTitulosFolha().getVOClass());
            b.and().equal("titulos.titulo.identificador", titulo.getIdentificador());
            b.and().between("titulos.tipoTitulo", (short) 0, (short) 2);
            geracaoTitulo = (GeracaoOutrosTitulosFolha) CoreService.executeSearchUniqueResult(b);
        } catch (ExceptionService ex) {
            logger.error(ex.getMessage(), ex);
            throw new ExceptionService("Erro ao verificar se o título é de Férias ou Rescisão!");
        }
        if (geracaoTitulo != null) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Same summing pattern for payment form 7; errors again give 0.0.
     */
    static Double findValorBaixaTituloAntecipado(Titulo titulo) {
        try {
            Double valorBaixaAntecipada = Double.valueOf("0");
            BaseCriteria b = BaseCriteria.create(CoreDAOFactory.getInstance().getDAOGrupoDeBaixaTitulo().getVOClass());
            b.and().equal("grupoDeBaixaFormas.baixaTitulo.titulo", titulo);
            b.and().equal("grupoDeBaixaFormas.formaPagamento", (short) 7);
            List<GrupoDeBaixa> baixasAntecipadas = CoreService.executeSearch(b);
            if (baixasAntecipadas != null && !baixasAntecipadas.isEmpty()) {
                for (GrupoDeBaixa gb : baixasAntecipadas) {
                    for (GrupoDeBaixaFormas gbf : gb.getGrupoDeBaixaFormas()) {
                        for (BaixaTitulo bt : gbf.getBaixaTitulo()) {
                            if (bt.getTitulo().equals(titulo)) {
                                valorBaixaAntecipada += bt.getValor();
                            }
                        }
                    }
                }
            }
            return ContatoFormatUtil.arrredondarNumero(valorBaixaAntecipada, 2);
        } catch (ExceptionService ex) {
            logger.error(ex.getCause(), ex);
            return 0.0;
        }
    }

    /**
     * Closes the writer before deleting, so the file is not held open during the delete. Null
     * arguments are skipped. A failed close or a failed delete is logged and rethrown as a new
     * IOException with the same generic message, so the original cause appears only in the log.
     */
    public static void deleteFileRemessa(FileWriter fileWriter, File arquivo) throws IOException {
        boolean isDeleted = true;
        try {
            if (fileWriter != null) {
                fileWriter.close();
            }
            if (arquivo != null) {
                isDeleted = arquivo.delete();
                if (!isDeleted) {
                    throw new IOException("Erro ao deletar o Arquivo!");
                }
            }
        } catch (IOException ex) {
            logger.error(ex.getMessage(), ex);
            throw new IOException("Erro ao deletar o Arquivo!");
        }
    }

    /**
     * Projects only the tipoTitulo of the título's folha generation. Both "not found" and a query
     * error give null.
     */
    public static Short getTipoTituloTributo(Titulo titulo) {
        try {
            BaseCriteria b = BaseCriteria.create(CoreDAOFactory.getInstance().getDAOGeracaoOutrosTitulosFolha().getVOClass());
            b.and().equal("titulos.titulo.identificador", titulo.getIdentificador());
            b.and().setField("titulos.tipoTitulo");
            return (Short) CoreService.executeSearchUniqueResult(b);
        } catch (ExceptionService ex) {
            logger.error(ex.getCause(), ex);
            return null;
        }
    }

    /**
     * Orders the título's CNAB return items by dataOcorrencia and takes the nosso número of the
     * last one. No items, or a query error, gives null.
     */
    public static String getNossoNumeroCNABPagamento(Titulo titulo) {
        try {
            BaseCriteria b = BaseCriteria.create(CoreDAOFactory.getInstance().getDAOItemRetornoCnab().getVOClass());
            b.and().equal("titulo.identificador", titulo.getIdentificador());
            b.and().setField("nossoNumero");
            b.setOrders(Arrays.asList(new BaseOrder("dataOcorrencia")));
            List<String> nossoNumero = (List<String>) CoreService.executeSearch(b);
            if (nossoNumero == null || nossoNumero.isEmpty()) {
                return null;
            }
            return nossoNumero.get(nossoNumero.size() - 1);
        } catch (ExceptionService ex) {
            logger.error(ex.getCause(), ex);
            return null;
        }
    }

    /**
     * Keeps each digit and turns every other character into '0', so the length is unchanged; for
     * example "12A4-" gives "12040". Null or empty input gives an empty string.
     */
    public static String substituirLetrasPorZero(String str) {
        String ret = "";
        if (str != null && !str.isEmpty()) {
            for (int i = 0; i < str.length(); i++) {
                char carac = str.charAt(i);
                if (ToolString.stringIsANumber(String.valueOf(carac))) {
                    ret += String.valueOf(carac);
                } else {
                    ret += "0";
                }
            }
        }
        return ret;
    }
}
