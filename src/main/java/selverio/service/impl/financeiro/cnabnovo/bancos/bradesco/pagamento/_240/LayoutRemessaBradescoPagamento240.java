/*
 * Builds a CNAB 240 payment remittance file for Bradesco by appending one fixed-width text line
 * per record to a .REM file. createFile creates the file and zeroes the file-wide counters, and
 * buildHeaderFile writes the file header. For each batch, the two-argument buildHeaderPackage,
 * then buildDetail, then buildTrailerPackge write the batch header, its detail segments and the
 * batch trailer, and buildTrailerFile ends the file with totals. Every writer method reopens the
 * file in append mode, so records land in the order the methods are called. A batch's segment
 * family (A with B, J with J52, or O alone) depends on which of three ConstantsCnabBancoBradesco
 * service sets holds the item's forma de lançamento code. Instance counters carry batch numbers,
 * record counts and the running paid total from headers and details into the trailers, so
 * resetCounter and resetValorTotal must run before a batch's first record.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.bradesco.pagamento._240;

import com.touchcomp.basementor.constants.ConstantsCnabBancoBradesco;
import com.touchcomp.basementor.model.vo.BorderoPagamento;
import com.touchcomp.basementor.model.vo.ConfiguracaoCnab;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.ItemRemessaCnabPagamento;
import com.touchcomp.basementor.model.vo.RemessaCnabPagamento;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementortools.tools.string.ToolString;

import contatocore.util.ContatoFormatUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import selverio.exceptions.ExceptionValidation;
import selverio.service.impl.financeiro.cnabnovo.bancos.bradesco.recebimento.UtilityBradesco;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RemessaPagamentoCnabInterface;
import selverio.service.impl.financeiro.utility.UtilityArquivoCnab;
import selverio.utilities.impl.financeiro.UtilityValidationCnab;

/**
 * Keeps all per-file state in instance fields, so one instance tracks a single file at a time.
 * Calling createFile again points every writer at the new file and restarts the file counters, but
 * it leaves the batch counters as they were.
 */
public class LayoutRemessaBradescoPagamento240 implements RemessaPagamentoCnabInterface {

    /**
     * Every builder writes to this file. It stays null until createFile succeeds, so a builder
     * called earlier fails as soon as it opens a FileWriter on it, and getFile returns it as it
     * is.
     */
    private File arquivo;
    /**
     * Each instance keeps its own counters, like valorTotalPago.
     * numeroSequencial numbers the detail records inside a batch, starting at 1.
     */
    private Integer numeroSequencial;
    /**
     * Running sum of the items' paid values for the current batch, read by the batch trailers.
     * Only segments A, J and O add to it; B and J52 repeat or omit the amount without adding.
     * Example: items paying 100.00 and 250.50 leave 350.50 for the trailer.
     */
    private Double valorTotalPago;
    /**
     * Batch number. Each batch header adds one before writing it, the details and batch trailer
     * reuse the current value, and the file trailer prints the final count. createFile starts it
     * at 0, so the first batch is numbered 1.
     */
    private Integer numeroTotalLotes;
    /**
     * Counts every record line in the file. Example: the file header makes 1, one batch header 2,
     * segments A and B 3 and 4, and the batch trailer 5. The file trailer then raises it to 6
     * before printing, so the printed total includes the trailer itself.
     */
    private Integer numeroRegistroArquivo;
    /**
     * Records in the current batch, counting the batch header, every detail segment and the batch
     * trailer. resetCounter sets it to 0 and each batch header increments it. The reset must
     * therefore come before the batch header, or unboxing the null Integer throws a
     * NullPointerException.
     */
    private Integer qtdeRegistroLote;

    /**
     * Performs no checks. All validation in this class happens while records are being written,
     * inside each builder.
     */
    @Override
    public void dataValidationBeforeGetStarted(RemessaCnabPagamento remessaPagamento) throws ExceptionValidation {
    }

    /**
     * Creates the remittance file inside the given directory and zeroes the file-wide counters.
     * The counters are set only on this success path, so a refused file leaves them unchanged.
     */
    @Override
    public void createFile(File file, String extension, Long numSequencialRemessa) throws IOException {
        // The base name comes entirely from UtilityBradesco.getFileName(), and the suffix is
        // always .REM.
        this.arquivo = new File(file, UtilityBradesco.getFileName() + ".REM");
        // Refuses to overwrite. If a file with that name already exists, an IOException is thrown
        // and nothing is created or reset.
        if (!this.arquivo.exists()) {
            this.arquivo.createNewFile();
            numeroTotalLotes = 0;
            numeroRegistroArquivo = 0;
        } else {
            throw new IOException("Já existe um arquivo com o mesmo nome na pasta selecionada!");
        }
    }

    /**
     * Starts a new batch's numbering: the detail sequence goes back to 1 and the batch record
     * count back to 0. numeroTotalLotes is not touched, so batch numbers keep rising from one
     * batch to the next.
     */
    @Override
    public void resetCounter() {
        numeroSequencial = 1;
        qtdeRegistroLote = 0;
    }

    /**
     * Zeroes the paid total that the batch trailers read. Without this call, a trailer would carry
     * the previous batch's amounts as well. Before the first call the field is null, so the first
     * detail's addition would throw.
     */
    @Override
    public void resetValorTotal() {
        valorTotalPago = 0.0;
    }

    /**
     * Writes the file header, the first line of the file. Company data comes from
     * remessaPagamento, and account, agency and convênio data come from the bordero of its first
     * item.
     */
    @Override
    public void buildHeaderFile(RemessaCnabPagamento remessaPagamento) throws IOException {

        // The second argument true opens the file in append mode, so this line goes after whatever
        // the file already holds. Each builder opens and closes its own writer the same way.
        FileWriter output = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(output);

        // Only the first item's bordero is read, so the header shows that bordero's account even
        // when other items come from other borderos. An empty item list makes List.get(0) throw
        // IndexOutOfBoundsException.
        BorderoPagamento bordero = remessaPagamento.getItemRemessaPagamento().get(0).getItemBordero().getBorderoPagamento();

        // Every record written by this class starts with this same three-character prefix.
        printWriter.append("237");
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 4));
        // Record-type digit. This header uses 0, batch headers 1, detail segments 3, batch
        // trailers 5 and the file trailer 9.
        printWriter.append("0");
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));
        // Company inscription type, followed by its document number, which passes through
        // ToolString.refina before being zero-padded to 14.
        printWriter.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj()), 14));

        // The payment convênio is required and must fit in 20 positions. A null value, or one
        // longer than 20 characters (for example 21), makes the method hand the writer and file to
        // deleteFileRemessa and throw an IOException. Otherwise it is padded to 20 with
        // completarComBrancoDireita.
        if (bordero.getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento() != null) {
            if (bordero.getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento().length() <= 20) {
                printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(bordero.getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento(), 20));
            } else {
                UtilityArquivoCnab.deleteFileRemessa(output, arquivo);
                throw new IOException("O Codigo de Convênio de Pagamento excede a quantidade permitida no layout de 20 caracteres!");
            }
        } else {
            UtilityArquivoCnab.deleteFileRemessa(output, arquivo);
            throw new IOException("No cadastro da Agencia Valores está faltando informar o numero do Convênio de Pagamento!");
        }

        // Agency number padded to 5, then its check digit appended as stored, then the account
        // number padded to 12.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));
        printWriter.append(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia());
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getNrConta(), 12));

        // The account check digit fills two one-position fields. A two-character value such as
        // "12" is split into "1" and "2". Any other value is written whole into the first field,
        // and the second field gets one blank. getDvConta() is dereferenced directly, so it must
        // not be null.
        if (bordero.getCarteiraCobranca().getContaValor().getDvConta().length() == 2) {
            printWriter.append(bordero.getCarteiraCobranca().getContaValor().getDvConta().substring(0, 1));
        } else {
            printWriter.append(bordero.getCarteiraCobranca().getContaValor().getDvConta());
        }

        if (bordero.getCarteiraCobranca().getContaValor().getDvConta().length() == 2) {
            printWriter.append(bordero.getCarteiraCobranca().getContaValor().getDvConta().substring(1, 2));
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        }

        // Company name is cut to its first 30 characters or padded to 30, then upper-cased. Unlike
        // the A and O batch headers, it does not go through substituiCaractereEspecial first.
        if (remessaPagamento.getEmpresa().getPessoa().getNome().length() > 30) {
            printWriter.append(remessaPagamento.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase());
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(remessaPagamento.getEmpresa().getPessoa().getNome(), 30).toUpperCase());
        }

        // Fixed text padded to 30 positions, then 10 blank positions.
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("BRADESCO", 30));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        printWriter.append("1");
        // Generation date in 8 digits from the remittance's registration date, then the generation
        // time.
        printWriter.append(UtilityArquivoCnab.formatarDatas8Digitos(remessaPagamento.getDataCadastro()));
        printWriter.append(UtilityArquivoCnab.getHoraGeracao(remessaPagamento.getHoraGeracao()));
        // The remittance sequence number is zero-padded to 6. It is converted with toString(), so
        // a remittance without one fails here with a NullPointerException.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(remessaPagamento.getNumeroSequenciaArquivo().toString(), 6));
        printWriter.append("089");
        printWriter.append("01600");
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 29));

        // Counts the file header as record 1 of the file.
        numeroRegistroArquivo = numeroRegistroArquivo + 1;

        // println ends the record with the platform line separator. flush and close then release
        // the file so the next builder can append to it.
        printWriter.println();
        printWriter.flush();
        printWriter.close();

    }

    /**
     * Writes nothing. Batch headers come from the two-argument overload, which needs the item to
     * choose the segment family.
     */
    @Override
    public void buildHeaderPackage(RemessaCnabPagamento remessaPagamento) throws IOException {
    }

    /**
     * Chooses the batch header from the item's forma de lançamento code. The first of
     * tipoServico1, tipoServico2 and tipoServico3 that contains the code selects the A, J or O
     * header. A code in none of them writes no header and leaves numeroTotalLotes unchanged.
     */
    @Override
    public void buildHeaderPackage(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {

        if (ConstantsCnabBancoBradesco.tipoServico1.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            this.buildHeaderPackageSegmentoA(remessaPagamento, item);
        } else if (ConstantsCnabBancoBradesco.tipoServico2.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            this.buildHeaderPackageSegmentoJ(remessaPagamento, item);
        } else if (ConstantsCnabBancoBradesco.tipoServico3.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            this.buildHeaderPackageSegmentoO(remessaPagamento, item);
        }

    }

    /**
     * Opens a batch for A/B payments. It raises the batch number, writes company, account and
     * address data, and counts the line both as a file record and as a batch record.
     */
    private void buildHeaderPackageSegmentoA(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {

        FileWriter output = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(output);

        // The batch number is raised before it is written. With numeroTotalLotes at 0 after
        // createFile, the first batch header carries 1, and the details and trailer that follow
        // reuse that 1.
        numeroTotalLotes = numeroTotalLotes + 1;

        printWriter.append("237");
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        printWriter.append("1");
        printWriter.append("C");
        // The service type code of the forma de lançamento, then the forma code itself, both
        // written as stored with no padding. Then comes the fixed "045"; the J and O headers use
        // "040" and "012" at this place.
        printWriter.append(item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo());
        printWriter.append(item.getItemBordero().getFormaLancamento().getCodigo());
        printWriter.append("045");
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        printWriter.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));
        // Here the CNPJ is zero-padded to 14 without ToolString.refina, unlike in the file header
        // and the O header.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj(), 14));

        if (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento() != null) {
            if (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento().length() <= 20) {
                printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento(), 20));
            } else {
                UtilityArquivoCnab.deleteFileRemessa(output, arquivo);
                throw new IOException("O Codigo de Convênio de Pagamento excede a quantidade permitida no layout de 20 caracteres!");
            }
        } else {
            UtilityArquivoCnab.deleteFileRemessa(output, arquivo);
            throw new IOException("No cadastro da Agencia Valores está faltando informar o numero do Convênio de Pagamento Folha");
        }

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));
        printWriter.append(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia());
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNrConta(), 12));
        String dvContaBancaria = item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta();

        // A null, empty or over-length check digit falls to the blank branches. So "123" yields
        // two blanks, "7" yields "7" plus a blank, and "45" yields "4" and "5".
        if ((dvContaBancaria != null) && (!dvContaBancaria.isEmpty()) && (dvContaBancaria.length() == 2)) {
            printWriter.append(dvContaBancaria.substring(0, 1));
        } else if ((dvContaBancaria != null) && (!dvContaBancaria.isEmpty()) && (dvContaBancaria.length() == 1)) {
            printWriter.append(dvContaBancaria);
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        }

        if ((dvContaBancaria != null) && (!dvContaBancaria.isEmpty()) && (dvContaBancaria.length() == 2)) {
            printWriter.append(dvContaBancaria.substring(1, 2));
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        }

        // substituiCaractereEspecial runs before the length test, so the 30-position cut applies
        // to the converted text.
        String nomeEmpresa = ToolString.substituiCaractereEspecial(remessaPagamento.getEmpresa().getPessoa().getNome());
        if (nomeEmpresa.length() > 30) {
            printWriter.append(nomeEmpresa.substring(0, 30).toUpperCase());
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(nomeEmpresa, 30).toUpperCase());
        }

        // Forty blank positions follow the company name.
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 40));

        // UtilityValidationCnab.isValidAddress returns an error text. A non-null, non-empty text
        // aborts with that text as the IOException message, so only an address that passes reaches
        // the getters below.
        Endereco enderecoEmpresa = remessaPagamento.getEmpresa().getPessoa().getEndereco();

        String erro = UtilityValidationCnab.isValidAddress(enderecoEmpresa, remessaPagamento.getEmpresa().getPessoa());
        if ((erro != null) && (!erro.isEmpty())) {
            UtilityArquivoCnab.deleteFileRemessa(output, arquivo);
            throw new IOException(erro);
        }

        // Street, number, complement and city each get a fixed width: 30, 5 (zero-padded), 15 and
        // 20. A longer value keeps only its first characters.
        String logradouro = ToolString.substituiCaractereEspecial(enderecoEmpresa.getLogradouro());
        if (logradouro.length() > 30) {
            printWriter.append(logradouro.substring(0, 30).toUpperCase());
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(logradouro, 30).toUpperCase());
        }

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(enderecoEmpresa.getNumero(), 5));

        // A null complement becomes an empty string, which then pads out to 15 blanks.
        String complemento = "";
        if (enderecoEmpresa.getComplemento() != null) {
            complemento = ToolString.substituiCaractereEspecial(enderecoEmpresa.getComplemento());
        }

        if (complemento.length() > 15) {
            printWriter.append(complemento.toUpperCase().substring(0, 15));
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(complemento.toUpperCase(), 15));
        }

        String cidade = ToolString.substituiCaractereEspecial(enderecoEmpresa.getCidade().getDescricao());
        if (cidade.length() > 20) {
            printWriter.append(cidade.toUpperCase().substring(0, 20));
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 20));
        }

        // getDadosCep is called twice on the same CEP, with selectors 1 and 2, to produce two
        // consecutive fields. The company name is also passed to it.
        printWriter.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 1, remessaPagamento.getEmpresa().getPessoa().getNome()));
        printWriter.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 2, remessaPagamento.getEmpresa().getPessoa().getNome()));
        // State abbreviation padded to 2, then the fixed "01", then 16 blank positions written as
        // 6 plus 10.
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoEmpresa.getCidade().getUf().getSigla(), 2));
        printWriter.append("01");
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 6));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

        // The batch header is record 1 of its batch, since resetCounter left qtdeRegistroLote at
        // 0.
        numeroRegistroArquivo = numeroRegistroArquivo + 1;
        qtdeRegistroLote = qtdeRegistroLote + 1;

        printWriter.println();
        printWriter.flush();
        printWriter.close();

    }

    /**
     * Opens a batch for J/J52 payments with the same counter handling as the A header. Only some
     * fields differ in content and in how the text is treated.
     */
    private void buildHeaderPackageSegmentoJ(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {

        FileWriter output = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(output);

        // Same rule as the A header: the increment comes first, so details and the trailer reuse
        // this number.
        numeroTotalLotes = numeroTotalLotes + 1;

        printWriter.append("237");
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        printWriter.append("1");
        printWriter.append("C");
        printWriter.append(item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo());
        printWriter.append(item.getItemBordero().getFormaLancamento().getCodigo());
        // This header writes "040" where the segment A header writes "045".
        printWriter.append("040");
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        printWriter.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj(), 14));

        if (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento() != null) {
            if (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento().length() <= 20) {
                printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento(), 20));
            } else {
                UtilityArquivoCnab.deleteFileRemessa(output, arquivo);
                throw new IOException("O Codigo de Convênio de Pagamento excede a quantidade permitida no layout de 20 caracteres!");
            }
        } else {
            UtilityArquivoCnab.deleteFileRemessa(output, arquivo);
            throw new IOException("No cadastro da Agencia Valores está faltando informar o numero do Convênio de Pagamento!");
        }

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));
        printWriter.append(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia());
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNrConta(), 12));

        // Same split of the account check digit as in the file header, with no null guard.
        // getDvConta() must be non-null, and a single character is followed by one blank.
        if (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta().length() == 2) {
            printWriter.append(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta().substring(0, 1));
        } else {
            printWriter.append(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta());
        }

        if (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta().length() == 2) {
            printWriter.append(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta().substring(1, 2));
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        }

        // The company name is used as stored, without substituiCaractereEspecial, then cut or
        // padded to 30 and upper-cased.
        if (remessaPagamento.getEmpresa().getPessoa().getNome().length() > 30) {
            printWriter.append(remessaPagamento.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase());
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(remessaPagamento.getEmpresa().getPessoa().getNome(), 30).toUpperCase());
        }

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 40));

        Endereco enderecoEmpresa = remessaPagamento.getEmpresa().getPessoa().getEndereco();

        String erro = UtilityValidationCnab.isValidAddress(enderecoEmpresa, remessaPagamento.getEmpresa().getPessoa());
        if ((erro != null) && (!erro.isEmpty())) {
            UtilityArquivoCnab.deleteFileRemessa(output, arquivo);
            throw new IOException(erro);
        }

        // The street is upper-cased before substituiCaractereEspecial and again after it is sized
        // to 30.
        String endereco = ToolString.substituiCaractereEspecial(enderecoEmpresa.getLogradouro().toUpperCase());
        if (endereco.length() > 30) {
            printWriter.append(endereco.substring(0, 30).toUpperCase());
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(endereco, 30).toUpperCase());
        }

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(enderecoEmpresa.getNumero(), 5));

        // A null or empty complement writes 15 blanks. Otherwise the complement is upper-cased,
        // passed through substituiCaractereEspecial, then cut or padded to 15.
        String complemento = enderecoEmpresa.getComplemento();

        if ((complemento == null) || complemento.isEmpty()) {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 15));

        } else {
            if (complemento.length() > 15) {
                printWriter.append(ToolString.substituiCaractereEspecial(enderecoEmpresa.getComplemento().toUpperCase()).substring(0, 15).toUpperCase());
            } else {
                printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(ToolString.substituiCaractereEspecial(enderecoEmpresa.getComplemento().toUpperCase()), 15).toUpperCase());
            }

        }

        String cidade = ToolString.substituiCaractereEspecial(enderecoEmpresa.getCidade().getDescricao());
        if (cidade.length() > 20) {
            printWriter.append(cidade.toUpperCase().substring(0, 20));
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 20));
        }

        printWriter.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 1,
                remessaPagamento.getEmpresa().getPessoa().getNome()));
        printWriter.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 2,
                remessaPagamento.getEmpresa().getPessoa().getNome()));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoEmpresa.getCidade().getUf().getSigla(), 2));
        // After the state, this header writes 8 blanks, where the A and O headers write "01"
        // followed by 6 blanks.
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 8));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

        numeroRegistroArquivo = numeroRegistroArquivo + 1;
        qtdeRegistroLote = qtdeRegistroLote + 1;

        printWriter.println();
        printWriter.flush();
        printWriter.close();

    }

    /**
     * Opens a batch for segment O payments. Like the other batch headers, it raises
     * numeroTotalLotes and counts one file record and one batch record.
     */
    private void buildHeaderPackageSegmentoO(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {

        FileWriter output = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(output);

        numeroTotalLotes = numeroTotalLotes + 1;

        printWriter.append("237");
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        printWriter.append("1");
        printWriter.append("C");
        printWriter.append(item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo());
        printWriter.append(item.getItemBordero().getFormaLancamento().getCodigo());
        printWriter.append("012");
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        printWriter.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));
        // Here the CNPJ passes through ToolString.refina before being zero-padded to 14, as in the
        // file header.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj()), 14));

        if (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento() != null) {
            if (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento().length() <= 20) {
                printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento(), 20));
            } else {
                UtilityArquivoCnab.deleteFileRemessa(output, arquivo);
                throw new IOException("O Codigo de Convênio de Pagamento excede a quantidade permitida no layout de 20 caracteres!");
            }
        } else {
            UtilityArquivoCnab.deleteFileRemessa(output, arquivo);
            throw new IOException("No cadastro da Agencia Valores está faltando informar o numero do Convênio de Pagamento!");
        }

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));
        // Unlike the file header and the J header, the agency and account check digits each pass
        // through completarComBrancoDireita with width 1.
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia(), 1));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNrConta(), 12));
        String dvContaBancaria = item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta();

        if ((dvContaBancaria != null) && (!dvContaBancaria.isEmpty()) && (dvContaBancaria.length() == 2)) {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(dvContaBancaria.substring(0, 1), 1));
        } else if ((dvContaBancaria != null) && (!dvContaBancaria.isEmpty()) && (dvContaBancaria.length() == 1)) {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(dvContaBancaria, 1));
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        }

        if ((dvContaBancaria != null) && (!dvContaBancaria.isEmpty()) && (dvContaBancaria.length() == 2)) {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(dvContaBancaria.substring(1, 2), 1));
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        }

        String nomeEmpresa = ToolString.substituiCaractereEspecial(remessaPagamento.getEmpresa().getPessoa().getNome());
        if (nomeEmpresa.length() > 30) {
            printWriter.append(nomeEmpresa.substring(0, 30).toUpperCase());
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(nomeEmpresa, 30).toUpperCase());
        }

        // The 40 blank positions after the company name are written as 30 plus 10 before the
        // address is validated.
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 30));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

        Endereco enderecoEmpresa = remessaPagamento.getEmpresa().getPessoa().getEndereco();

        String erro = UtilityValidationCnab.isValidAddress(enderecoEmpresa, remessaPagamento.getEmpresa().getPessoa());
        if ((erro != null) && (!erro.isEmpty())) {
            UtilityArquivoCnab.deleteFileRemessa(output, arquivo);
            throw new IOException(erro);
        }

        String endereco = ToolString.substituiCaractereEspecial(enderecoEmpresa.getLogradouro().toUpperCase());
        if (endereco.length() > 30) {
            printWriter.append(endereco.substring(0, 30).toUpperCase());
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(endereco, 30).toUpperCase());
        }

        // The number passes through substituiCaractereEspecial before being zero-padded to 5; the
        // A and J headers skip that step.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.substituiCaractereEspecial(enderecoEmpresa.getNumero()), 5));

        String complemento = enderecoEmpresa.getComplemento();

        if ((complemento != null) && (!complemento.isEmpty())) {
            if (complemento.length() > 15) {
                // A complement over 15 characters is upper-cased, substituted, cut to its first 15
                // characters and substituted again. A shorter one is substituted and padded to 15,
                // and a null or empty one writes 15 blanks.
                printWriter.append(ToolString.substituiCaractereEspecial(
                        ToolString.substituiCaractereEspecial(complemento.toUpperCase()).toUpperCase().substring(0, 15)));
            } else {
                printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(
                        ToolString.substituiCaractereEspecial(complemento.toUpperCase()), 15));
            }
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 15));
        }

        String cidade = ToolString.substituiCaractereEspecial(enderecoEmpresa.getCidade().getDescricao());
        if (cidade.length() > 20) {
            printWriter.append(cidade.toUpperCase().substring(0, 20));
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 20));
        }

        printWriter.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 1,
                remessaPagamento.getEmpresa().getPessoa().getNome()));
        printWriter.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 2,
                remessaPagamento.getEmpresa().getPessoa().getNome()));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoEmpresa.getCidade().getUf().getSigla(), 2));
        printWriter.append("01");
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 6));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

        numeroRegistroArquivo = numeroRegistroArquivo + 1;
        qtdeRegistroLote = qtdeRegistroLote + 1;

        printWriter.println();
        printWriter.flush();
        printWriter.close();
    }

    /**
     * Writes detail segments for every item of the remittance, choosing per item the same way the
     * batch header does: A then B, J then J52, or a lone O. Items whose code is in none of the
     * sets are skipped without error. All lines use the current numeroTotalLotes and the running
     * numeroSequencial.
     */
    @Override
    public void buildDetail(RemessaCnabPagamento remessa, ConfiguracaoCnab configuracao) throws IOException {

        // The movement code passes through ToolString.refina and is written unchanged into the A,
        // J and O segments.
        String tipoMovimento = ToolString.refina(remessa.getTipoRemessa().getCodigo());

        // A null or empty movement code raises an IOException before any detail line is written.
        if ((tipoMovimento != null) && (!tipoMovimento.isEmpty())) {
            for (ItemRemessaCnabPagamento item : remessa.getItemRemessaPagamento()) {
                // Each segment method raises numeroSequencial. So an A and its B get consecutive
                // numbers, for example 1 and 2, and the next item's first segment gets 3.
                if (ConstantsCnabBancoBradesco.tipoServico1.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
                    this.buildDetailSegmentoA(item, configuracao, tipoMovimento);
                    this.buildDetailSegmentoB(item, configuracao);
                } else if (ConstantsCnabBancoBradesco.tipoServico2.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
                    this.buildDetailSegmentoJ(item, configuracao, tipoMovimento);
                    this.buildDetailSegmentoJ52(item, configuracao, tipoMovimento);
                } else if (ConstantsCnabBancoBradesco.tipoServico3.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
                    this.buildDetailSegmentoO(item, configuracao, tipoMovimento);
                }
            }
        } else {
            throw new IOException("Nenhum codigo foi encontrado para o Tipo de Movimento selecionado. Contate o suporte tecnico!");
        }
    }

    /**
     * Segment A carries the favored party's bank details, the title identifier, the payment date
     * and amount, and the DOC/TED purpose codes. It adds the paid amount to valorTotalPago and
     * advances all three record counters.
     */
    private void buildDetailSegmentoA(ItemRemessaCnabPagamento item, ConfiguracaoCnab configuracao, String tipoMovimento) throws IOException {

        FileWriter output = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(output);

        printWriter.append("237");
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        printWriter.append("3");
        // Sequence number of this detail inside the batch, zero-padded to 5. It starts at 1 after
        // resetCounter.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));
        printWriter.append("A");
        // tipoMovimento is written exactly as refined by buildDetail, with no padding to a fixed
        // width.
        printWriter.append(tipoMovimento);

        // Código da câmara: 888 para as formas TED (41/43), 700 para DOC (03)
        if (item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("41")
                || item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("43")) {

            printWriter.append("888");
        } else if (item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("03")) {
            printWriter.append("700");
        } else {
            printWriter.append("000");
        }

        // From the item's conta bancária: bank number padded to 3, agency to 5, agency check digit
        // to 1, account to 12.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getContaBancaria().getInstituicaoValor().getNrBanco(), 3));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getContaBancaria().getAgencia(), 5));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getContaBancaria().getDvAgencia(), 1));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getContaBancaria().getContaCorrente(), 12));
        String digitoVerificadorConta = item.getItemBordero().getContaBancaria().getDvContaCorrente();
        // Same two-field split of the check digit as in the batch headers. "45" gives "4" and "5",
        // "7" gives "7" and a blank, and null, empty or longer values give two blanks.
        if ((digitoVerificadorConta != null) && (!digitoVerificadorConta.isEmpty()) && (digitoVerificadorConta.length() == 2)) {
            printWriter.append(digitoVerificadorConta.substring(0, 1));
        } else if ((digitoVerificadorConta != null) && (!digitoVerificadorConta.isEmpty()) && (digitoVerificadorConta.length() == 1)) {
            printWriter.append(digitoVerificadorConta);
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        }

        if ((digitoVerificadorConta != null) && (!digitoVerificadorConta.isEmpty()) && (digitoVerificadorConta.length() == 2)) {
            printWriter.append(digitoVerificadorConta.substring(1, 2));
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        }

        // The title pessoa's name passes through substituiCaractereEspecial, is cut or padded to
        // 30, then upper-cased.
        String nomeSacado = ToolString.substituiCaractereEspecial(item.getItemBordero().getItemLiberacao().getTitulo().getPessoa().getNome());
        if (nomeSacado.length() > 30) {
            printWriter.append(nomeSacado.substring(0, 30).toUpperCase());
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(nomeSacado, 30).toUpperCase());
        }

        // Title identifier zero-padded to 20. getIdentificador() must be non-null for the
        // toString() call.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getItemLiberacao().getTitulo().getIdentificador().toString(), 20));
        // Payment date in 8 digits, then the fixed "BRL" and a 15-position zero field.
        printWriter.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));
        printWriter.append("BRL");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));

        // The paid amount is added from getValorPago() before it is formatted. Segment B repeats
        // the same amount without adding it, so each A/B pair counts once in the batch total.
        valorTotalPago = valorTotalPago + item.getItemBordero().getValorPago();

        // formataNumero formats the amount with two decimals, then it passes through
        // ToolString.refina and is zero-padded to 15.
        String valorPago = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(), 2);
        valorPago = ToolString.refina(valorPago);
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPago, 15));

        // Filler fields: 20 blanks, 8 zeros, 15 zeros and 40 blanks.
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 40));

        // Forma code "03", the same one that selects 700 above, requires a DOC purpose code. A
        // missing code aborts with the title named in the message. Other forma codes get 2 blanks.
        if (item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("03")) {
            if (item.getItemBordero().getFinalidadeDoc() == null) {
                UtilityArquivoCnab.deleteFileRemessa(output, arquivo);
                throw new IOException("O Título " + item.getItemBordero().getItemLiberacao().getTitulo().toString().toUpperCase() + " esta sem a Finalidade DOC. Favor informar!");
            }
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getFinalidadeDoc().getCodigo(), 2));
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));
        }

        // Codes "41" and "43" require a TED purpose, which is padded to 5. A missing one aborts
        // with the title named in the message. Any other code gets 5 blanks.
        if (item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("41")
                || item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("43")) {
            if (item.getItemBordero().getFinalidadeTed() == null) {
                UtilityArquivoCnab.deleteFileRemessa(output, arquivo);
                throw new IOException("O Título " + item.getItemBordero().getItemLiberacao().getTitulo().toString().toUpperCase() + " esta sem a Finalidade TED. Favor informar!");
            }
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getFinalidadeTed().getCodigo(), 5));
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));
        }

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));
        // getValueByKey reads the AVISO_FAVORECIDO value from the CNAB configuration, and it is
        // written as returned, with no padding here.
        printWriter.append(UtilityArquivoCnab.getValueByKey("AVISO_FAVORECIDO", configuracao));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

        // Advances the file count, the batch count and the detail sequence together, so the B
        // segment that follows gets the next sequence number.
        numeroRegistroArquivo = numeroRegistroArquivo + 1;
        qtdeRegistroLote = qtdeRegistroLote + 1;
        numeroSequencial = numeroSequencial + 1;

        printWriter.println();
        printWriter.flush();
        printWriter.close();
    }

    /**
     * Segment B completes the preceding A with the favored party's document, address, payment date
     * and amount, and the ISPB code for TED. It must follow A, because it reuses numeroSequencial
     * as A left it.
     */
    private void buildDetailSegmentoB(ItemRemessaCnabPagamento item, ConfiguracaoCnab configuracao) throws IOException {

        FileWriter output = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(output);

        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();

        printWriter.append("237");
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        printWriter.append("3");
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));
        printWriter.append("B");
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));

        // The inscription comes from the conta bancária's CNPJ when that account exists and has a
        // non-empty CNPJ. Otherwise it comes from the title's pessoa, whose getComplemento() must
        // then be set.
        if ((item.getItemBordero().getContaBancaria() != null) && (item.getItemBordero().getContaBancaria().getCnpj() != null)
                && (!item.getItemBordero().getContaBancaria().getCnpj().isEmpty())) {
            printWriter.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(item.getItemBordero().getContaBancaria().getCnpj()));
            printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getContaBancaria().getCnpj(), 14));
        } else {
            printWriter.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(titulo.getPessoa()));
            printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(titulo.getPessoa().getComplemento().getCnpj(), 14));
        }

        // The address validated and written is always the title pessoa's, even when the
        // inscription came from the conta bancária.
        Endereco enderecoColaborador = titulo.getPessoa().getEndereco();

        String erro = UtilityValidationCnab.isValidAddress(enderecoColaborador, titulo.getPessoa());
        if ((erro != null) && (!erro.isEmpty())) {
            UtilityArquivoCnab.deleteFileRemessa(output, arquivo);
            throw new IOException(erro);
        }

        String logradouro = ToolString.substituiCaractereEspecial(enderecoColaborador.getLogradouro());
        if (logradouro.length() > 30) {
            printWriter.append(logradouro.substring(0, 30).toUpperCase());
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(logradouro, 30).toUpperCase());
        }

        // The address number is zero-padded to 5 as stored, without character substitution.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(enderecoColaborador.getNumero(), 5));

        String complemento = "";
        if (enderecoColaborador.getComplemento() != null) {
            complemento = ToolString.substituiCaractereEspecial(enderecoColaborador.getComplemento());
        }

        if (complemento.length() > 15) {
            printWriter.append(complemento.toUpperCase().substring(0, 15));
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(complemento.toUpperCase(), 15));
        }

        // The bairro passes through substituiCaractereEspecial, is upper-cased, then cut or padded
        // to 15.
        String bairro = ToolString.substituiCaractereEspecial(enderecoColaborador.getBairro());
        if (bairro.length() > 15) {
            printWriter.append(bairro.toUpperCase().substring(0, 15));
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(bairro.toUpperCase(), 15));
        }

        String cidade = ToolString.substituiCaractereEspecial(enderecoColaborador.getCidade().getDescricao());
        if (cidade.length() > 20) {
            printWriter.append(cidade.toUpperCase().substring(0, 20));
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 20));
        }

        printWriter.append(UtilityArquivoCnab.getDadosCep(enderecoColaborador.getCep(), 1,
                titulo.getPessoa().getNome()));
        printWriter.append(UtilityArquivoCnab.getDadosCep(enderecoColaborador.getCep(), 2,
                titulo.getPessoa().getNome()));

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoColaborador.getCidade().getUf().getSigla(), 2));

        // Payment date and amount repeat those of segment A. valorTotalPago is not touched here,
        // so the batch total counts the item only once.
        printWriter.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));
        String valorPago = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(), 2);
        valorPago = ToolString.refina(valorPago);
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPago, 15));

        // Four 15-position zero fields and one 15-position blank field come before the
        // AVISO_FAVORECIDO value, which is followed by a 6-position zero field.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 15));
        printWriter.append(UtilityArquivoCnab.getValueByKey("AVISO_FAVORECIDO", configuracao));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6));

        // For TED codes "41" and "43", the favored bank's ISPB code is required and zero-padded to
        // 8. A null or empty code aborts with the pessoa named in the message. Any other forma
        // code writes 8 zeros.
        if (item.getItemBordero().getFormaLancamento().getCodigo().equals("41")
                || item.getItemBordero().getFormaLancamento().getCodigo().equals("43")) {
            if ((item.getItemBordero().getContaBancaria().getInstituicaoValor().getCodigoIspb() == null)
                    || (item.getItemBordero().getContaBancaria().getInstituicaoValor().getCodigoIspb().isEmpty())) {
                UtilityArquivoCnab.deleteFileRemessa(output, arquivo);
                throw new IOException("A instituição de Valores da Pessoa: " + titulo.getPessoa().toString() + " está sem o Código ISPB. Contate o Suporte Tecnico!");
            }
            printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(
                    item.getItemBordero().getContaBancaria().getInstituicaoValor().getCodigoIspb(), 8));
        } else {
            printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));
        }

        // The same three increments as segment A, so the next item's first segment continues the
        // sequence.
        numeroSequencial = numeroSequencial + 1;
        numeroRegistroArquivo = numeroRegistroArquivo + 1;
        qtdeRegistroLote = qtdeRegistroLote + 1;

        printWriter.println();
        printWriter.flush();
        printWriter.close();
    }

    /**
     * Segment J covers a title paid by bar code. It writes the due date, face value, discount plus
     * rebate, interest plus fine, payment date and paid amount, and adds only the paid amount to
     * valorTotalPago.
     */
    private void buildDetailSegmentoJ(ItemRemessaCnabPagamento item, ConfiguracaoCnab configuracao, String tipoMovimento) throws IOException {

        FileWriter output = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(output);

        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();

        printWriter.append("237");
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        printWriter.append("3");
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));
        printWriter.append("J");
        printWriter.append(tipoMovimento);

        // The bar code is written as stored, without padding to a fixed width. Segment O, by
        // contrast, pads it to 44.
        printWriter.append(titulo.getCodigoDeBarras());

        String nomeSacado = ToolString.substituiCaractereEspecial(titulo.getPessoa().getNome());
        if (nomeSacado.length() > 30) {
            printWriter.append(nomeSacado.substring(0, 30).toUpperCase());
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(nomeSacado, 30).toUpperCase());
        }
        // Due date in 8 digits, followed by the title's face value taken from titulo.getValor().
        printWriter.append(UtilityArquivoCnab.formatarDatas8Digitos(titulo.getDataVencimento()));

        String valorTitulo = ContatoFormatUtil.formataNumero(titulo.getValor(), 2);
        valorTitulo = ToolString.refina(valorTitulo);
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorTitulo, 15));

        // Discount and rebate are summed before formatting. For example, 10.00 and 5.50 give
        // 15.50, which is then formatted, passed through refina and zero-padded to 15. Interest
        // and fine are summed the same way below.
        String valorDescontoAbatimento = ContatoFormatUtil.formataNumero(
                titulo.getDescontoFinanceiro() + (titulo.getVrAbatimento()), 2);
        valorDescontoAbatimento = ToolString.refina(valorDescontoAbatimento);
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorDescontoAbatimento, 15));

        String valorMoraMulta
                = ContatoFormatUtil.formataNumero(titulo.getValorJurosEmbutido()
                        + (titulo.getValorMultaEmbutida()), 2);
        valorMoraMulta = ToolString.refina(valorMoraMulta);
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorMoraMulta, 15));
        printWriter.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));

        // The paid amount comes from the bordero item rather than the title, so it can differ from
        // the face value written above.
        String valorPagamento = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(), 2);
        valorPagamento = ToolString.refina(valorPagamento);
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPagamento, 15));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));
        // The identifier is padded to 20 with completarComBrancoDireita, whereas segment A
        // zero-pads it on the left.
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 20));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));
        // Fixed "09", followed by 16 blank positions written as 6 plus 10.
        printWriter.append("09");
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 6));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

        // Adds the bordero item's paid amount, not the face value, to the batch total.
        valorTotalPago = valorTotalPago + item.getItemBordero().getValorPago();

        numeroRegistroArquivo = numeroRegistroArquivo + 1;
        qtdeRegistroLote = qtdeRegistroLote + 1;
        numeroSequencial = numeroSequencial + 1;

        printWriter.println();
        printWriter.flush();
        printWriter.close();
    }

    /**
     * Segment J52 lists the names and inscriptions of the payer, the beneficiary and, when
     * present, the sacador avalista for the preceding J. It writes no amounts and leaves
     * valorTotalPago unchanged.
     */
    private void buildDetailSegmentoJ52(ItemRemessaCnabPagamento item, ConfiguracaoCnab configuracao, String tipoMovimento) throws IOException {

        FileWriter output = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(output);

        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();

        printWriter.append("237");
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        printWriter.append("3");
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));
        printWriter.append("J");
        // After the segment letter come a blank and the fixed "01" and "52", where other segments
        // put the movement code; tipoMovimento is not written.
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        printWriter.append("01");
        printWriter.append("52");
        // The payer is the bordero's empresa pessoa, not the remittance's empresa used in the
        // headers. Document numbers in this segment are zero-padded to 15 after refina, one
        // position more than the 14 used elsewhere.
        printWriter.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(item.getItemBordero().getBorderoPagamento().getEmpresa().getPessoa()));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(item.getItemBordero().getBorderoPagamento().getEmpresa().getPessoa().getComplemento().getCnpj()), 15));

        // Names in this segment take 40 positions instead of 30, cut or padded after character
        // substitution.
        String nomePagador = ToolString.substituiCaractereEspecial(item.getItemBordero().getBorderoPagamento().getEmpresa().getPessoa().getNome());
        if (nomePagador.length() > 40) {
            printWriter.append(nomePagador.substring(0, 40).toUpperCase());
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(nomePagador, 40).toUpperCase());
        }

        printWriter.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(titulo.getPessoa()));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(titulo.getPessoa().getComplemento().getCnpj()), 15));

        String nomeBeneficiario = ToolString.substituiCaractereEspecial(titulo.getPessoa().getNome());
        if (nomeBeneficiario.length() > 40) {
            printWriter.append(nomeBeneficiario.substring(0, 40).toUpperCase());
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(nomeBeneficiario, 40).toUpperCase());
        }

        // Without a sacador avalista, its three fields become one zero, 15 zeros and 40 blanks.
        // That keeps the same width as the filled case: 1 + 15 + 40 = 56.
        if (titulo.getSacadorAvalista() != null) {
            printWriter.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(titulo.getSacadorAvalista()));
            printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(titulo.getSacadorAvalista().getComplemento().getCnpj()), 15));

            String sacadorAvalista = ToolString.substituiCaractereEspecial(titulo.getSacadorAvalista().getNome());
            if (sacadorAvalista.length() > 40) {
                printWriter.append(sacadorAvalista.substring(0, 40).toUpperCase());
            } else {
                printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(sacadorAvalista, 40).toUpperCase());
            }
        } else {
            printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 1));
            printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 40));
        }

        // Fifty-three blank positions close the segment.
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 53));

        numeroSequencial = numeroSequencial + 1;
        numeroRegistroArquivo = numeroRegistroArquivo + 1;
        qtdeRegistroLote = qtdeRegistroLote + 1;

        printWriter.println();
        printWriter.flush();
        printWriter.close();
    }

    /**
     * Segment O is a bar-code payment carrying the payee name, the due and payment dates and the
     * paid amount, which it adds to valorTotalPago. It is the only detail line for its item.
     */
    private void buildDetailSegmentoO(ItemRemessaCnabPagamento item, ConfiguracaoCnab configuracao, String tipoMovimento) throws IOException {

        FileWriter output = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(output);

        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();

        printWriter.append("237");
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        printWriter.append("3");
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));
        printWriter.append("O");
        printWriter.append(tipoMovimento);

        // A missing bar code aborts: the writer and file go to deleteFileRemessa, and the
        // IOException names the title.
        if (titulo.getCodigoDeBarras() == null) {
            UtilityArquivoCnab.deleteFileRemessa(output, arquivo);
            throw new IOException("O Titulo: " + titulo.toString() + " esta sem Codigo de Barras. Favor Informar!");

        }

        // The bar code is padded to 44 with completarComBrancoDireita.
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getCodigoDeBarras(), 44));

        // The payee is the title's pessoa, substituted, then cut or padded to 30 and upper-cased.
        String nomeConcessionaria = ToolString.substituiCaractereEspecial(titulo.getPessoa().getNome());
        if (nomeConcessionaria.length() > 30) {
            printWriter.append(nomeConcessionaria.substring(0, 30).toUpperCase());
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(nomeConcessionaria, 30).toUpperCase());
        }

        // Due date, then payment date, each in 8 digits.
        printWriter.append(UtilityArquivoCnab.formatarDatas8Digitos(titulo.getDataVencimento()));
        printWriter.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));

        String valorPagamento = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(), 2);
        valorPagamento = ToolString.refina(valorPagamento);
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPagamento, 15));

        // Identifier padded to 20, then blank fields of 20, 68 and 10 positions.
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 20));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 68));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

        // Reached only after the bar code check has passed, so a title that aborts the file is
        // never added to the total.
        valorTotalPago = valorTotalPago + item.getItemBordero().getValorPago();

        numeroRegistroArquivo = numeroRegistroArquivo + 1;
        numeroSequencial = numeroSequencial + 1;
        qtdeRegistroLote = qtdeRegistroLote + 1;

        printWriter.println();
        printWriter.flush();
        printWriter.close();
    }

    /**
     * Closes the batch using the same three-way choice by forma code as the batch header, so the
     * item passed decides which trailer is written. A code in none of the sets writes no trailer.
     * All three trailer methods write identical lines.
     */
    @Override
    public void buildTrailerPackge(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {

        if (ConstantsCnabBancoBradesco.tipoServico1.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            this.buildTrailerPackageSegmentoA();
        } else if (ConstantsCnabBancoBradesco.tipoServico2.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            this.buildTrailerPackageSegmentoJ();
        } else if (ConstantsCnabBancoBradesco.tipoServico3.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            this.buildTrailerPackageSegmentoO();
        }

    }

    /**
     * Writes a batch trailer with the batch's record count and paid total, and counts it as one
     * more file record.
     */
    private void buildTrailerPackageSegmentoA() throws IOException {

        FileWriter output = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(output);

        // The trailer counts itself. After a header, an A and a B, the count is 3, so the trailer
        // raises it to 4 and writes 4.
        qtdeRegistroLote = qtdeRegistroLote + 1;

        printWriter.append("237");
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        printWriter.append("5");
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(qtdeRegistroLote.toString(), 6));

        // The batch total from valorTotalPago is formatted with two decimals, refined and
        // zero-padded to 18. For example, 350.50 accumulated from 100.00 and 250.50.
        String valorTotal = ContatoFormatUtil.formataNumero(valorTotalPago, 2);
        valorTotal = ToolString.refina(valorTotal);
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorTotal, 18));

        // Fillers: 18 zeros, 6 zeros, then 175 blank positions written as 165 plus 10.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 18));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 165));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

        // Counts the batch trailer as a file record. It does not reset qtdeRegistroLote or
        // valorTotalPago; the reset methods do that.
        numeroRegistroArquivo = numeroRegistroArquivo + 1;

        printWriter.println();
        printWriter.flush();
        printWriter.close();
    }

    /**
     * Writes the same line as the segment A trailer, so a layout change has to be made in all
     * three trailer methods.
     */
    private void buildTrailerPackageSegmentoJ() throws IOException {

        FileWriter output = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(output);

        // Same self-counting increment as the segment A trailer.
        qtdeRegistroLote = qtdeRegistroLote + 1;

        printWriter.append("237");
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        printWriter.append("5");
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(qtdeRegistroLote.toString(), 6));

        String valorTotalPagtos = ContatoFormatUtil.formataNumero(valorTotalPago, 2);
        valorTotalPagtos = ToolString.refina(valorTotalPagtos);
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorTotalPagtos, 18));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 18));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 165));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

        numeroRegistroArquivo = numeroRegistroArquivo + 1;

        printWriter.println();
        printWriter.flush();
        printWriter.close();

    }

    /**
     * Also identical to the segment A trailer, including the self-counting increment and the
     * 18-position total.
     */
    private void buildTrailerPackageSegmentoO() throws IOException {

        FileWriter output = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(output);

        qtdeRegistroLote = qtdeRegistroLote + 1;

        printWriter.append("237");
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        printWriter.append("5");
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(qtdeRegistroLote.toString(), 6));

        String valorTotal = ContatoFormatUtil.formataNumero(valorTotalPago, 2);
        valorTotal = ToolString.refina(valorTotal);
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorTotal, 18));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 18));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 165));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

        numeroRegistroArquivo = numeroRegistroArquivo + 1;

        printWriter.println();
        printWriter.flush();
        printWriter.close();
    }

    /**
     * Writes the file trailer: the fixed batch field, record type 9, the number of batches and the
     * total number of records, including this one.
     */
    @Override
    public void buildTrailerFile() throws IOException {

        FileWriter output = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(output);

        // Incremented before being written, so the trailer counts itself. In the one-batch A/B
        // example, this gives 6.
        numeroRegistroArquivo = numeroRegistroArquivo + 1;

        printWriter.append("237");
        printWriter.append("9999");
        printWriter.append("9");
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));
        // numeroTotalLotes counts the batch headers written, zero-padded to 6.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 6));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroRegistroArquivo.toString(), 6));
        // A 6-position zero field, then 205 blank positions to end the line.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 205));

        printWriter.println();
        printWriter.flush();
        printWriter.close();
    }

    /**
     * Passes the file as it stands, and the width 240, to
     * UtilityArquivoCnab.validationBeforePrintCnab, so the check sees only the records written
     * before this call.
     */
    @Override
    public void validationBeforePrint() throws FileNotFoundException, IOException {
        UtilityArquivoCnab.validationBeforePrintCnab(getFile(), 240);
    }

    /**
     * Returns the file created by createFile, or null if createFile has not succeeded.
     */
    @Override
    public File getFile() throws IOException {
        return this.arquivo;
    }

}
