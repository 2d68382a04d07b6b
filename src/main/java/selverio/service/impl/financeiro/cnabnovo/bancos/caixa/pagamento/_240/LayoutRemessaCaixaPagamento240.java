package selverio.service.impl.financeiro.cnabnovo.bancos.caixa.pagamento._240;

import com.touchcomp.basementor.constants.ConstantsCnabBancoCaixa;
import com.touchcomp.basementor.model.vo.BorderoPagamento;
import com.touchcomp.basementor.model.vo.ConfiguracaoCnab;
import com.touchcomp.basementor.model.vo.ContaSalarioColaborador;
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
import selverio.service.impl.financeiro.cnabnovo.bancos.caixa.recebimento.UtilityCaixa;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RemessaPagamentoCnabInterface;
import selverio.service.impl.financeiro.utility.UtilityArquivoCnab;
import selverio.utilities.impl.financeiro.UtilityValidationCnab;

/**
 * All progress lives in instance fields, so one instance serves one remittance at a time.
 * Interleaving two files on the same instance would mix their lot numbers, sequences and totals.
 * Reuse for a later file works through createFile, which zeroes the lot and file counts again.
 */
public class LayoutRemessaCaixaPagamento240 implements RemessaPagamentoCnabInterface {

    /**
     * The target file, set by createFile. Every builder appends to it, so none of them may run
     * before createFile has set it. getFile and validationBeforePrint hand out or check this same
     * File.
     */
    private File arquivo;
    /**
     * Detail sequence inside a lot. Each instance of this class keeps its own. It is
     * null until resetCounter sets it to 1. Each detail record and the J and K lot headers add one
     * to it.
     */
    private Integer numeroSequencial;
    /**
     * Running amount printed in the lot trailers. It starts null, so resetValorTotal must run
     * before any A, J or K detail record, whose addition unboxes it. The A, J and K detail
     * builders add to it.
     */
    private Double valorTotalPago;
    /**
     * Lot counter, kept per instance like the others. createFile sets it to 0 only when it creates
     * a new file. Each lot header adds one before writing it, and later detail and lot
     * trailer records repeat its current value.
     */
    private Integer numeroTotalLotes;
    /**
     * Record count for the file trailer. createFile sets it to 0. Every record written adds one
     * to it, the file trailer included.
     */
    private Integer numeroRegistroArquivo;
    /**
     * Record count for the lot trailers. resetCounter sets it to 0. Every lot header, detail
     * record and lot trailer adds one to it.
     */
    private Integer qtdeRegistroLote;

    /**
     * Performs no checks. The checks on bank data and address happen while the headers are
     * written, so a failure shows up partway through the file and goes through deleteFileRemessa,
     * instead of stopping before the file exists.
     */
    @Override
    public void dataValidationBeforeGetStarted(RemessaCnabPagamento remessaPagamento) throws ExceptionValidation {

    }

    @Override
    public void createFile(File file, String extension, Long numSequencialRemessa) throws IOException {

        // The name comes only from UtilityCaixa.getFileName applied to the remittance sequence,
        // plus ".REM", inside the given folder. Two remittances with the same sequence number
        // therefore map to the same path, and the second is refused below.
        arquivo = new File(file, UtilityCaixa.getFileName(numSequencialRemessa) + ".REM");
        // An existing file is not overwritten. The else branch throws and leaves every counter as
        // it was, so an instance that fails here still holds the previous file's lot and record
        // counts.
        if (!arquivo.exists()) {
            arquivo.createNewFile();
            // The lot and file record counts start at zero only for a newly created file. The
            // first lot header then makes the lot number 1, and buildHeaderFile makes the record
            // count 1.
            numeroTotalLotes = 0;
            numeroRegistroArquivo = 0;
        } else {
            throw new IOException("Já existe um arquivo com o mesmo nome na pasta selecionada!");
        }

    }

    @Override
    public void resetCounter() {
        // Starts a lot with the sequence at 1 and the lot record count at 0, while the lot number
        // and the file record count carry over. If this ran after the lot header instead of before
        // it, that header would be missing from the count the lot trailer prints.
        numeroSequencial = 1;
        qtdeRegistroLote = 0;
    }

    @Override
    public void resetValorTotal() {
        // Must run before the first A, J or K detail, because those records unbox valorTotalPago,
        // and a null total throws NullPointerException. Skipping it between lots carries the
        // previous lot's sum into the next lot trailer.
        valorTotalPago = 0.0;
    }

    @Override
    public void buildHeaderFile(RemessaCnabPagamento remessaPagamento) throws IOException {
        // Append mode on the newly created, empty file makes this header the first line. Every
        // other builder repeats this open, write and close pattern on the same file.
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(fileWriter);
        // The first item's bordero supplies the company account for the whole file header, and its
        // title the CNAB configuration. The item list must not be empty, or get(0) throws
        // IndexOutOfBoundsException.
        BorderoPagamento bordero = remessaPagamento.getItemRemessaPagamento().get(0).getItemBordero().getBorderoPagamento();
        ConfiguracaoCnab configuracao = remessaPagamento.getItemRemessaPagamento().get(0).getItemBordero().getItemLiberacao().getTitulo().getConfiguracaoCnab();

        // Fields go out back to back with no separator. Each padded width must match the layout,
        // or every column after it shifts.
        printWriter.append("104");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 4));

        printWriter.append("0");

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));

        // The company's inscription type, then its CNPJ passed through ToolString.refina and
        // padded to 14 columns.
        printWriter.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj()), 14));

        String convenioPagamento = bordero.getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento();

        // The checks run in a fixed order: convênio present, convênio at most 6 characters, agency
        // number present, agency digit of exactly one character, razão code non-empty, account
        // number present, account digit of exactly one character. The first check that fails calls
        // deleteFileRemessa and throws an IOException whose message names the missing datum.
        if (convenioPagamento != null && !convenioPagamento.isEmpty()) {
            if (convenioPagamento.length() <= 6) {
                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(bordero.getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento(), 6));

                    // After the six-column convênio come the fixed "01" and the AMBIENTE_CLIENTE
                    // value. UtilityArquivoCnab.getValueByKey reads that value from the CNAB
                    // configuration of the first item's title.
                    printWriter.append("01");

                    printWriter.append(UtilityArquivoCnab.getValueByKey("AMBIENTE_CLIENTE", configuracao));

                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));

                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));

                    printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 4));

                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));

                    // The company account is read from the first item's bordero, through its
                    // carteira and conta valor. Fields later in the record are written only after
                    // the checks on the agency and account pass.
                    if (bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia() != null) {
                        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));

                        if (bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia() != null && bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia().length() == 1) {
                            printWriter.append(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia());

                            if (bordero.getCarteiraCobranca().getContaValor().getNumRazaoContaBancaria() != null
                                    && bordero.getCarteiraCobranca().getContaValor().getNumRazaoContaBancaria().getCodigo() != null
                                    && !bordero.getCarteiraCobranca().getContaValor().getNumRazaoContaBancaria().getCodigo().isEmpty()) {
                                printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getNumRazaoContaBancaria().getCodigo(), 4));

                                if (bordero.getCarteiraCobranca().getContaValor().getNrConta() != null) {
                                    printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getNrConta(), 8));

                                    // The digit must be exactly one character long. For example,
                                    // "5" passes, while an empty digit or a two-character digit
                                    // such as "5X" aborts the file.
                                    if (bordero.getCarteiraCobranca().getContaValor().getDvConta() != null && bordero.getCarteiraCobranca().getContaValor().getDvConta().length() == 1) {
                                        printWriter.append(bordero.getCarteiraCobranca().getContaValor().getDvConta());
                                    } else {
                                        UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                                        throw new IOException("A Conta utilizada pela Empresa está sem dígito ou o dígito informado contém mais de um caractere. ");
                                    }

                                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
                                    // A name over 30 characters is cut to its first 30 and
                                    // upper-cased. A shorter name is padded to 30 and then
                                    // upper-cased. For example, a 35-character name keeps its
                                    // first 30 characters.
                                    if (remessaPagamento.getEmpresa().getPessoa().getNome().length() > 30) {
                                        printWriter.append(remessaPagamento.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase());
                                    } else {
                                        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(remessaPagamento.getEmpresa().getPessoa().getNome(), 30).toUpperCase());
                                    }

                                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("CAIXA ECONOMICA FEDERAL", 30));
                                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
                                    printWriter.append("1"); //arquivo remessa
                                    // The remittance's registration date and generation time go
                                    // through the date and time helpers. The file sequence number
                                    // is then padded to six columns.
                                    printWriter.append(UtilityArquivoCnab.formatarDatas8Digitos(remessaPagamento.getDataCadastro()));
                                    printWriter.append(UtilityArquivoCnab.getHoraGeracao(remessaPagamento.getHoraGeracao()));
                                    printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(remessaPagamento.getNumeroSequenciaArquivo().toString(), 6));
                                    printWriter.append("080"); //LAYOUT DE ARQUIVO
                                    printWriter.append("01600"); //densidade de gravação
                                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));
                                    // The remittance identifier is padded to 20 columns, followed
                                    // by filler fields that close the record.
                                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(remessaPagamento.getIdentificador().toString(), 20));
                                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 11));
                                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));
                                    printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 3));
                                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));
                                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
                                    // The record is counted only after every check has passed.
                                    // This header is the first entry in numeroRegistroArquivo, the
                                    // count the file trailer prints.
                                    numeroRegistroArquivo++;
                                    printWriter.println();
                                    printWriter.flush();
                                    // Closing the PrintWriter also closes the FileWriter beneath
                                    // it, which releases the file before the next builder opens it
                                    // again in append mode.
                                    printWriter.close();
                                } else {
                                    UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                                    throw new IOException("A Conta utilizada pela Empresa está sem o Número da Conta. ");
                                }
                            } else {
                                UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                                throw new IOException("A Conta utilizada pela Empresa está sem o Número da Razão Conta Bancária. ");
                            }
                        } else {
                            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                            throw new IOException("A Agência utilizada pela Empresa está sem o dígito verificador ou o dígito contém "
                                    + "mais de um caractere. ");
                        }
                    } else {
                        UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                        throw new IOException("A Conta utilizada pela Empresa está sem o número da Agência. ");
                    }
            } else {
                 UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                 throw new IOException("O Codigo de Convênio de Pagamento excede a quantidade permitida no layout de 6 caracteres!");
            }
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("No cadastro da Agencia Valores está faltando informar o número do Convênio de Pagamento!");
        }
    }

    @Override
    public void buildHeaderPackage(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        // The three sets are tested in order, so a code found in more than one set takes the first
        // match. A code in none of them writes no lot header and leaves numeroTotalLotes
        // unchanged, so later details would repeat the previous lot number.
        if (ConstantsCnabBancoCaixa.tipoServico1.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildHeaderPackageSegmentoA(remessaPagamento, item);
        } else if (ConstantsCnabBancoCaixa.tipoServico2.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildHeaderPackageSegmentoJ(remessaPagamento, item);
        } else if (ConstantsCnabBancoCaixa.tipoServico3.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildHeaderPackageSegmentoK(remessaPagamento, item);
        }
    }

    @Override
    public void buildDetail(RemessaCnabPagamento remessa, ConfiguracaoCnab configuracao) throws IOException {
        // Writes every item of the remittance, not only the items of the lot just opened. Each
        // item picks its segments from the same code sets as the lot header. An item whose code is
        // in no set writes nothing and changes no counter.
        for (ItemRemessaCnabPagamento item : remessa.getItemRemessaPagamento()) {
            if (ConstantsCnabBancoCaixa.tipoServico1.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
                buildDetailSegmentoA(item, configuracao);
                buildDetailSegmentoB(item, configuracao);
            } else if (ConstantsCnabBancoCaixa.tipoServico2.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
                buildDetailSegmentoJ(item, configuracao);
                buildDetailSegmentoJ52(item, configuracao);
            } else if (ConstantsCnabBancoCaixa.tipoServico3.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
                buildDetailSegmentoK(item, configuracao);
            }
        }
    }

    /**
     * Writes one J record from the item's title: the barcode split into its columns, the payee
     * name, the due date, three amounts, the payment date and the paid amount. It reads the
     * current lot number and sequence, and it adds the paid amount to valorTotalPago.
     */
    private void buildDetailSegmentoJ(ItemRemessaCnabPagamento item, ConfiguracaoCnab configuracao) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();

        printWriter.append("104");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));

        printWriter.append("3");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));

        printWriter.append("J");

        printWriter.append("0");

        printWriter.append("00");

        // Cuts the barcode into pieces of 3, 1, 1, 4, 10 and 25 characters at offsets 0, 3, 4, 5,
        // 9 and 19, which covers exactly 44 characters. A shorter barcode throws
        // StringIndexOutOfBoundsException before any counter moves.
        printWriter.append(titulo.getCodigoDeBarras().substring(0, 3));

        printWriter.append(titulo.getCodigoDeBarras().substring(3, 4));

        printWriter.append(titulo.getCodigoDeBarras().substring(4, 5));

        printWriter.append(titulo.getCodigoDeBarras().substring(5, 9));

        printWriter.append(titulo.getCodigoDeBarras().substring(9, 19));

        printWriter.append(titulo.getCodigoDeBarras().substring(19, 44));

        // The title person's name has its special characters replaced, then is cut or padded to 30
        // columns and upper-cased, the same way as the header names.
        String nomeSacado = ToolString.substituiCaractereEspecial(titulo.getPessoa().getNome());

            if (nomeSacado.length() > 30) {
                printWriter.append(nomeSacado.substring(0, 30).toUpperCase());
            } else {
                printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(nomeSacado, 30).toUpperCase());
            }

        printWriter.append(UtilityArquivoCnab.formatarDatas8Digitos(titulo.getDataVencimento()));

        // The title value is formatted to two decimals by ContatoFormatUtil, passed through
        // ToolString.refina and padded to 15 columns. The three amount fields after it follow the
        // same steps.
        String valorTitulo = ContatoFormatUtil.formataNumero(titulo.getValor(),2);
        valorTitulo = ToolString.refina(valorTitulo);
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorTitulo, 15));

        // Discount and abatement are added before formatting, so they share one field. For
        // example, a 10.00 discount and a 2.50 abatement become a single field formatted from
        // 12.50.
        String valorDescontoAbatimento = ContatoFormatUtil.formataNumero(titulo.getDescontoFinanceiro() + titulo.getVrAbatimento(),2);
        valorDescontoAbatimento = ToolString.refina(valorDescontoAbatimento);
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorDescontoAbatimento, 15));

        // Embedded interest and embedded fine are likewise summed into one field. For example,
        // 1.20 and 3.00 are formatted from 4.20.
        String valorMoraMulta = ContatoFormatUtil.formataNumero(titulo.getValorJurosEmbutido() + titulo.getValorMultaEmbutida(),2);
        valorMoraMulta = ToolString.refina(valorMoraMulta);
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorMoraMulta, 15));

        printWriter.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));

        // Both the payment field and the lot total use valorPago from the bordero item, not the
        // title value. A title of 100.00 paid as 95.00 therefore writes 95.00 here and adds 95.00
        // to the trailer.
        String valorPagamento = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(),2);
        valorPagamento = ToolString.refina(valorPagamento);
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPagamento, 15));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));

        // The title identifier goes into six columns. Blank filler follows, then the value 9
        // padded to two columns, then more filler to the end of the record.
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 6));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 14));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 11));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("9", 2));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 6));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));


        //Acumula o valor da soma de todo o pagamento
        valorTotalPago = valorTotalPago + item.getItemBordero().getValorPago();

        // J advances the sequence and the lot and file record counts.
        numeroSequencial++;
        numeroRegistroArquivo++;
        qtdeRegistroLote++;

        printWriter.println();
        printWriter.flush();
        printWriter.close();
    }

    /**
     * Companion record written right after each J record. It takes the current sequence number and
     * advances it. Like every other record, it adds to qtdeRegistroLote and
     * numeroRegistroArquivo. With one column per inscription type, its widths add to 240: 20 of
     * prefix, three blocks of 1+15+40, and 53 blanks.
     */
    private void buildDetailSegmentoJ52(ItemRemessaCnabPagamento item, ConfiguracaoCnab configuracao) throws IOException {
        // The J52 fields are filled from the remittance reached through
        // item.getRemessaCnabPagamento, not from a method parameter.
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();

        printWriter.append("104");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));

        printWriter.append("3");

        // Uses the sequence after the J record has advanced it. A J numbered 2 is therefore
        // followed by a J52 numbered 3.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));

        printWriter.append("J");

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));

        printWriter.append("52");

        // The payer block comes from the remittance's company. Its refined CNPJ is padded to 15
        // columns here, where the headers use 14, and the name is cut or padded to 40 columns and
        // upper-cased.
        printWriter.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(item.getRemessaCnabPagamento().getEmpresa().getPessoa()));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(item.getRemessaCnabPagamento().getEmpresa().getPessoa().getComplemento().getCnpj()), 15));

        String nomePagador = ToolString.substituiCaractereEspecial(item.getRemessaCnabPagamento().getEmpresa().getPessoa().getNome());

        if (nomePagador.length() > 40) {
                    printWriter.append(nomePagador.substring(0, 40).toUpperCase());
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(nomePagador, 40).toUpperCase());
        }

        // The beneficiary block comes from the title's person: inscription type, refined CNPJ in
        // 15 columns and name in 40 columns.
        printWriter.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(titulo.getPessoa()));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(titulo.getPessoa().getComplemento().getCnpj()), 15));

        String nomeBeneficiario = ToolString.substituiCaractereEspecial(titulo.getPessoa().getNome());

        if (nomeBeneficiario.length() > 40) {
                    printWriter.append(nomeBeneficiario.substring(0, 40).toUpperCase());
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(nomeBeneficiario, 40).toUpperCase());
        }

        // The third block reads the title's person again. The beneficiary and sacador avalista
        // columns therefore carry the same inscription, CNPJ and name.
        printWriter.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(titulo.getPessoa()));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(titulo.getPessoa().getComplemento().getCnpj()), 15));

        String nomeSacadorAvalista = ToolString.substituiCaractereEspecial(titulo.getPessoa().getNome());

        if (nomeSacadorAvalista.length() > 40) {
                    printWriter.append(nomeSacadorAvalista.substring(0, 40).toUpperCase());
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(nomeSacadorAvalista, 40).toUpperCase());
        }

        // Blank filler of 53 columns closes the record after the three blocks.
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 53));

        // J52 raises the two record totals, like the J record before it.
        numeroSequencial++;
        numeroRegistroArquivo++;
        qtdeRegistroLote++;
        printWriter.println();
        printWriter.flush();
        printWriter.close();
    }

    @Override
    public void buildTrailerPackge(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        // tipoServico1 items get the A lot trailer. tipoServico2 and tipoServico3 items get the J
        // layout, which carries the tax and tribute totals. An unknown code writes nothing.
        if (ConstantsCnabBancoCaixa.tipoServico1.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildTrailerPackageSegmentoA();
        } else if (ConstantsCnabBancoCaixa.tipoServico2.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildTrailerPackageSegmentoJ();
        } else if (ConstantsCnabBancoCaixa.tipoServico3.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildTrailerPackageSegmentoJ();
        }
    }

    /**
     * File trailer columns: 3+4+1+9+6+6+6+205 = 240. The lot and record counts are read from the
     * counters at the moment this runs, with this trailer counted.
     */
    @Override
    public void buildTrailerFile() throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(fileWriter);
        // The counter is incremented first, so the printed count includes this trailer. For
        // example, one A lot of two items gives the file header, one lot header, two A and two B
        // details, one lot trailer and this trailer, which is 8.
        numeroRegistroArquivo++;

        printWriter.append("104");

        // The fixed lot field 9999 and record type 9 mark the file trailer. The six-column lot
        // count that follows is numeroTotalLotes, which counts every lot header written since
        // createFile.
        printWriter.append("9999");

        printWriter.append("9");

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 6));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroRegistroArquivo.toString(), 6));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 205));

        printWriter.println();
        printWriter.flush();
        printWriter.close();
    }

    @Override
    public void validationBeforePrint() throws FileNotFoundException, IOException {
        // Delegates to UtilityArquivoCnab.validationBeforePrintCnab with the file and the width
        // 240. It relies on createFile having set arquivo.
        UtilityArquivoCnab.validationBeforePrintCnab(getFile(), 240);
    }

    @Override
    public File getFile() throws IOException {
        // Returns the File from the most recent createFile call, or null if createFile has not
        // run.
        return arquivo;
    }

    /**
     * Não Utilizado
     *
     * @param remessaPagamento
     * @throws IOException
     */
    @Override
    public void buildHeaderPackage(RemessaCnabPagamento remessaPagamento) throws IOException {
        // Always throws UnsupportedOperationException. Lots open only through the two-argument
        // overload, which needs an item to choose the segment.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Opens a segment A lot. Like the J and K lot headers, it advances numeroTotalLotes,
     * numeroRegistroArquivo and qtdeRegistroLote. The lot number it writes is the one the
     * following detail and trailer records repeat.
     */
    public void buildHeaderPackageSegmentoA(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(fileWriter);
        // The lot number rises before anything is written. A failed check below therefore leaves
        // it raised, while the two record counts, which are incremented only at the end, stay
        // unchanged.
        numeroTotalLotes++;

        BorderoPagamento bordero = item.getItemBordero().getBorderoPagamento();

        printWriter.append("104");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));

        printWriter.append("1");

        printWriter.append("C");

        // The service type code and the launch code come from the item's forma de lançamento and
        // are written as stored.
        printWriter.append(item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo());

        printWriter.append(item.getItemBordero().getFormaLancamento().getCodigo());

        //Cód da versão do SFX
        printWriter.append("041");

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));

        printWriter.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));

        // The company CNPJ is padded to 14 columns directly, without the ToolString.refina step
        // used in the file header.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj(), 14));

        // This lot reads getNumeroConvenioPagamentoFolha, checks it only for null and pads it to 6
        // columns. The J and K lot headers instead read getNumeroConvenioPagamento and reject it
        // when it is empty or longer than 6 characters.
        if (bordero.getCarteiraCobranca().getContaValor().getNumeroConvenioPagamentoFolha() != null) {
            printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getNumeroConvenioPagamentoFolha(), 6));
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("No cadastro da Agencia Valores está faltando informar o numero do Convênio de Pagamento");
        }

        // Code 43 writes 01. Otherwise, service type 30 writes 02, and every remaining case writes
        // 01. The value 02 therefore appears only for service type 30 with a code other than 43.
        if (item.getItemBordero().getFormaLancamento().getCodigo().equals("43")) {
            printWriter.append("01");
        } else if (item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo().equals("30")) {
            printWriter.append("02");
        } else {
            printWriter.append("01");
        }

        // Fixed values 0001 and 01, then six blank columns, come before the company's agency.
        printWriter.append("0001");

        printWriter.append("01");

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 6));

        // The agency number, agency digit, account number and account digit are each checked just
        // before being written, and any failure deletes the file and throws. The razão code
        // between them is written without a check.
        if (bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia() != null) {
            printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("A Conta utilizada pela Empresa está sem o número da Agência. ");
        }

        if (bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia() != null && bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia().length() == 1) {
            printWriter.append(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia());
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("A Agência utilizada pela Empresa está sem o dígito verificador ou o dígito contém "
                    + "mais de um caractere. ");
        }

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getNumRazaoContaBancaria().getCodigo(), 4));

        if (bordero.getCarteiraCobranca().getContaValor().getNrConta() != null) {
            printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getNrConta(), 8));
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("A Conta utilizada pela Empresa está sem o Número da Conta. ");
        }

        if (bordero.getCarteiraCobranca().getContaValor().getDvConta() != null && bordero.getCarteiraCobranca().getContaValor().getDvConta().length() == 1) {
            printWriter.append(bordero.getCarteiraCobranca().getContaValor().getDvConta());
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("A Conta utilizada pela Empresa está sem dígito ou o dígito informado contém mais de um caractere. ");
        }

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));

        String nomeEmpresa = remessaPagamento.getEmpresa().getPessoa().getNome();

        // The company name is padded to 30 columns or cut to its first 30 characters, upper-cased
        // in both cases. A 40-column blank field follows.
        if (nomeEmpresa.length() <= 30) {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(nomeEmpresa.toUpperCase(), 30));
        } else {
            printWriter.append(nomeEmpresa.substring(0, 30).toUpperCase());
        }

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 40));

        String logradouro = remessaPagamento.getEmpresa().getPessoa().getEndereco().getLogradouro();

        // The street is fitted to 30 columns the same way. Unlike the J and K lot headers, no
        // address validation runs here first.
        if (logradouro.length() <= 30) {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(logradouro.toUpperCase(), 30));
        } else {
            printWriter.append(logradouro.substring(0, 30).toUpperCase());
        }

        // A house number of up to 5 characters is padded to 5 columns. A longer number is cut to
        // its first 5 characters instead of being rejected.
        if (remessaPagamento.getEmpresa().getPessoa().getEndereco().getNumero().length() <= 5) {

            printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(remessaPagamento.getEmpresa().getPessoa().getEndereco().getNumero(), 5));

        } else {
            printWriter.append(remessaPagamento.getEmpresa().getPessoa().getEndereco().getNumero().substring(0, 5));
        }

        String complemento = remessaPagamento.getEmpresa().getPessoa().getEndereco().getComplemento();
        // A null complement becomes an empty string, so the length test and padding still produce
        // 15 columns.
        if (complemento == null) {
            complemento = "";
        }

        if (complemento.length() <= 15) {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(complemento.toUpperCase(), 15));
        } else {
            printWriter.append(complemento.substring(0, 15).toUpperCase());
        }

        String cidade = remessaPagamento.getEmpresa().getPessoa().getEndereco().getCidade().getDescricao();

        // The city description is fitted to 20 columns and upper-cased.
        if (cidade.length() <= 20) {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 20));
        } else {
            printWriter.append(cidade.substring(0, 20).toUpperCase());
        }

        // getDadosCep is asked for part 1 and then part 2 of the company CEP, and each call also
        // receives the company name. The state abbreviation follows as stored.
        printWriter.append(UtilityArquivoCnab.getDadosCep(remessaPagamento.getEmpresa().getPessoa().getEndereco().getCep(), 1, remessaPagamento.getEmpresa().getPessoa().getNome()));
        printWriter.append(UtilityArquivoCnab.getDadosCep(remessaPagamento.getEmpresa().getPessoa().getEndereco().getCep(), 2, remessaPagamento.getEmpresa().getPessoa().getNome()));

        printWriter.append(remessaPagamento.getEmpresa().getPessoa().getEndereco().getCidade().getUf().getSigla());

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 8));

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        
        // Only this header's own entry is counted. Unlike the J and K lot headers,
        // numeroSequencial is not advanced, so after resetCounter the first A detail carries
        // sequence 1.
        numeroRegistroArquivo++;
        qtdeRegistroLote++;
        printWriter.println();
        printWriter.flush();
        printWriter.close();
    }

    /**
     * Writes the A record for a payment into the account held in the item's
     * ContaSalarioColaborador. It adds valorPago to the lot total and advances the sequence, so
     * the B record written next for the same item gets the following number.
     */
    private void buildDetailSegmentoA(ItemRemessaCnabPagamento item, ConfiguracaoCnab configuracao) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        ContaSalarioColaborador contaBancaria = item.getItemBordero().getContaBancaria();

        printWriter.append("104");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));

        printWriter.append("3");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));

        printWriter.append("A");

        printWriter.append("0");

        printWriter.append("00");

        // Codes 03, 41 and 43 write 018, and every other code writes 000, in the three columns
        // before the destination bank number.
        if (item.getItemBordero().getFormaLancamento().getCodigo().equals("03")) {
            printWriter.append("018");
        } else if (item.getItemBordero().getFormaLancamento().getCodigo().equals("41")
                || item.getItemBordero().getFormaLancamento().getCodigo().equals("43")) {
            printWriter.append("018");
        } else {
            printWriter.append("000");
        }

        // The destination bank number is padded to 3 columns. The refined agency, agency digit and
        // account number are padded to 5, 1 and 12 columns.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(contaBancaria.getInstituicaoValor().getNrBanco(), 3));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(contaBancaria.getAgencia()), 5));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(contaBancaria.getDvAgencia()), 1));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(contaBancaria.getContaCorrente()), 12));

       // A refined account digit of two characters is split across two columns; for example, "1X"
       // writes "1" and then "X". A one-character digit fills the first column and leaves the
       // second blank. A null or empty digit leaves both columns blank.
       String digitoConta = ToolString.refina(contaBancaria.getDvContaCorrente());

       if (digitoConta != null && !digitoConta.isEmpty() && digitoConta.length() == 2) {
           printWriter.append(digitoConta.substring(0, 1));
       }else if (digitoConta != null && !digitoConta.isEmpty() && digitoConta.length() == 1) {
           printWriter.append(digitoConta);
       } else {
           printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1)); // Não tem dígito
       }

        if (digitoConta != null && !digitoConta.isEmpty() && digitoConta.length() == 2) {
            printWriter.append(digitoConta.substring(1, 2));
        } else {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        }

        // The collaborator name has special characters replaced and is padded or cut to 30
        // columns. Unlike the header names, it is not upper-cased.
        String nomeColaborador = ToolString.substituiCaractereEspecial(titulo.getPessoa().getNome());

        if (nomeColaborador.length() <= 30) {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(nomeColaborador, 30));
        } else {
            printWriter.append(nomeColaborador.substring(0, 30));
        }

        // The title identifier is padded to 6 columns, followed by 13 blank columns.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(titulo.getIdentificador().toString(), 6));

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 13));

        // For codes "41" and "43" the collaborator's account must have a razão. This throw goes
        // through deleteFileRemessa like the others.
        if (item.getItemBordero().getFormaLancamento().getCodigo().equals("41")
                || item.getItemBordero().getFormaLancamento().getCodigo().equals("43")) {
            if (contaBancaria.getNumRazaoContaBancaria() != null) {
                printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(nomeColaborador, 1));
            } else {
                UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                throw new IOException("A Conta bancária da pessoa " + titulo.getPessoa().toString() + " esta sem Razão da Conta");
            }
        } else {
            printWriter.append("1");
        }

        // The payment date comes next, then the currency BRL, a zero amount in 15 columns and the
        // paid amount in 15 columns.
        printWriter.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));

        printWriter.append("BRL");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("0", 15));

        String valorPagamento = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(),2);
        valorPagamento = ToolString.refina(valorPagamento);
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPagamento, 15));

        // The record closes with fixed values: zeros, blanks, 01, N, 1, 00 and further zero and
        // blank fillers.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 9));

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));

        printWriter.append("01");

        printWriter.append("N");

        printWriter.append("1");

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));

        printWriter.append("00");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 40));

        printWriter.append("00");

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

        printWriter.append("0");

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        
        // The A record adds its paid amount to valorTotalPago and advances the sequence and the
        // record totals.
        valorTotalPago = valorTotalPago + item.getItemBordero().getValorPago();
        numeroSequencial++;
        numeroRegistroArquivo++;
        qtdeRegistroLote++;

        printWriter.println();
        printWriter.flush();
        printWriter.close();
    }

    /**
     * Opens a lot for tipoServico2 items. The lot number and both record counts rise on entry,
     * before any check runs. numeroSequencial rises only at the end of the success path, so after
     * resetCounter the first J detail is numbered 2.
     */
    private void buildHeaderPackageSegmentoJ(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(fileWriter);
        numeroTotalLotes++;
        numeroRegistroArquivo++;
        qtdeRegistroLote++;

        BorderoPagamento bordero = item.getItemBordero().getBorderoPagamento();

        printWriter.append("104");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));

        printWriter.append("1");

        printWriter.append("C");

        printWriter.append(item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo());

        printWriter.append(item.getItemBordero().getFormaLancamento().getCodigo());

        //Cód da versão do SFX
        printWriter.append("041");

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));

        printWriter.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj(), 14));

        // The convênio must be non-empty and at most 6 characters. For example, "1234567" aborts
        // the file, while "12345" is padded to 6 columns.
        String convenioPagamento = bordero.getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento();

        if (convenioPagamento != null && !convenioPagamento.isEmpty()) {
            if (convenioPagamento.length() <= 6) {
                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(bordero.getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento(), 6));

                    // Fixed 07 in the position where the A lot header writes 01 or 02, then 0001
                    // and 01.
                    printWriter.append("07");

                    printWriter.append("0001");

                    printWriter.append("01");

                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 6));

                    // The agency, razão and account fields are written straight from the company
                    // account, with no presence or length check in this record.
                    printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));

                    printWriter.append(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia());

                    printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getNumRazaoContaBancaria().getCodigo(), 4));

                    printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getNrConta(), 8));

                    printWriter.append(bordero.getCarteiraCobranca().getContaValor().getDvConta());

                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));

                    if (remessaPagamento.getEmpresa().getPessoa().getNome().length() > 30) {
                        printWriter.append(remessaPagamento.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase());
                    } else {
                        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(remessaPagamento.getEmpresa().getPessoa().getNome(), 30).toUpperCase());
                    }

                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 40));

                    // A null address aborts the file. Otherwise
                    // UtilityValidationCnab.isValidAddress returns an error text, and any
                    // non-empty text deletes the file and becomes the IOException message.
                    if (remessaPagamento.getEmpresa().getPessoa().getEndereco() != null) {

                        Endereco enderecoEmpresa = remessaPagamento.getEmpresa().getPessoa().getEndereco();

                        String erro = UtilityValidationCnab.isValidAddress(enderecoEmpresa, remessaPagamento.getEmpresa().getPessoa());

                        if (erro != null && !erro.isEmpty()) {
                            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                            throw new IOException(erro);
                        }

                        // The street is upper-cased, has special characters replaced, and is cut
                        // or padded to 30 columns.
                        String endereco = ToolString.substituiCaractereEspecial(enderecoEmpresa.getLogradouro().toUpperCase());

                        if (endereco.length() > 30) {
                            printWriter.append(endereco.substring(0, 30).toUpperCase());
                        } else {
                            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(endereco, 30).toUpperCase());
                        }

                        // The house number must be present and at most 5 characters long. A
                        // six-character number aborts the file here, whereas the A lot header cuts
                        // it to 5.
                        if (enderecoEmpresa.getNumero() == null || enderecoEmpresa.getNumero().length() > 5) {
                            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                            throw new IOException("Número do endereço da Empresa é Obrigatório e não poderá ultrapassar 5 caracteres. ");
                        }

                        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(enderecoEmpresa.getNumero(), 5));

                        // The complement and the city pass through substituiCaractereEspecial and
                        // are fitted to 15 and 20 columns, upper-cased.
                        String complemento = ToolString.substituiCaractereEspecial(enderecoEmpresa.getComplemento());

                        if (complemento.length() > 15) {
                            printWriter.append(complemento.substring(0, 15).toUpperCase());
                        } else {
                            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(complemento, 15).toUpperCase());
                        }

                        String cidade = ToolString.substituiCaractereEspecial(enderecoEmpresa.getCidade().getDescricao());

                        if (cidade.length() > 20) {
                            printWriter.append(cidade.toUpperCase().substring(0, 20));
                        } else {
                            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 20));
                        }

                        // The CEP goes out in two parts from getDadosCep, then the state
                        // abbreviation padded to 2 columns, then blank filler.
                        printWriter.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 1, remessaPagamento.getEmpresa().getPessoa().getNome()));
                        printWriter.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 2, remessaPagamento.getEmpresa().getPessoa().getNome()));

                        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoEmpresa.getCidade().getUf().getSigla(), 2));

                        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 8));

                        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

                        // This advance sits at the end of the success path, so it happens only
                        // after the whole header record has been appended.
                        numeroSequencial++;

                        printWriter.println();
                        printWriter.flush();
                        printWriter.close();
                    } else {
                        UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                        throw new IOException("Empresa está sem Endereço, certifique-se desta operação!");
                    }
            } else {
                 UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                 throw new IOException("O Codigo de Convênio de Pagamento excede a quantidade permitida no layout de 6 caracteres!");
            }
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("No cadastro da Agencia Valores está faltando informar o número do Convênio de Pagamento!");
        }
    }

    /**
     * Lot trailer columns: 3+4+1+9+6+18+18+6+165+10 = 240. The quantity is qtdeRegistroLote with
     * this trailer counted and the amount is valorTotalPago, both since their last reset.
     */
    private void buildTrailerPackageSegmentoJ() throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(fileWriter);
        // Counted before writing, so the printed quantity includes this trailer. For example, a J
        // lot header, two J and two J52 records and this trailer give a count of 6.
        numeroRegistroArquivo++;
        qtdeRegistroLote++;

        printWriter.append("104");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));

        printWriter.append("5");

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));

        //Registros do Lote
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(qtdeRegistroLote.toString(), 6));

        //TÍTULOS DE TAXAS E TRIBUTOS NA MESMA CONTA CORRENTE – SPI
        String valorTotalGeral = ContatoFormatUtil.formataNumero(valorTotalPago,2);
        valorTotalGeral = ToolString.refina(valorTotalGeral);
        // The lot total goes into 18 columns, formatted to two decimals and refined. For example,
        // payments of 100.00 and 50.25 are formatted from 150.25.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorTotalGeral, 18));

        //TÍTULOS DE TAXAS E TRIBUTOS EM OUTROS BANCOS – SPI
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 18));

        // TÍTULOS DE TAXAS E TRIBUTOS – SPI - CNPJ E CÓDIGO
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6));

        //Campo somente para arquivo retorno
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 165));
        
        // A final 10 blank columns close the trailer.
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

        printWriter.println();
        printWriter.flush();
        printWriter.close();
    }

    /**
     * Builds the same trailer as the J lot, counting itself in both record totals and printing
     * valorTotalPago. For an A lot of two items, the count is the lot header, two A records, two B
     * records and this trailer, which is 6; the B records add nothing to the total.
     */
    private void buildTrailerPackageSegmentoA() throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(fileWriter);
        numeroRegistroArquivo++;
        qtdeRegistroLote++;

        printWriter.append("104");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));

        printWriter.append("5");

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));

        //Registros do Lote
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(qtdeRegistroLote.toString(), 6));

        //TÍTULOS DE TAXAS E TRIBUTOS NA MESMA CONTA CORRENTE – SPI
        String valorTotalGeral = ContatoFormatUtil.formataNumero(valorTotalPago,2);
        valorTotalGeral = ToolString.refina(valorTotalGeral);
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorTotalGeral, 18));

        //TÍTULOS DE TAXAS E TRIBUTOS EM OUTROS BANCOS – SPI
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("0", 18));

        // TÍTULOS DE TAXAS E TRIBUTOS – SPI - CNPJ E CÓDIGO
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("0", 6));

        //Campo somente para arquivo retorno
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 165));
        
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

        printWriter.println();
        printWriter.flush();
        printWriter.close();
    }

    /**
     * Writes the B record for the same item as the A record before it: the title person's
     * inscription, CNPJ and address, the payment date and zeroed amount fields. It uses the A
     * record's lot number, takes the next sequence number and adds nothing to valorTotalPago.
     */
    private void buildDetailSegmentoB(ItemRemessaCnabPagamento item, ConfiguracaoCnab configuracao) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(fileWriter);

        printWriter.append("104");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));

        printWriter.append("3");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));

        printWriter.append("B");

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));

        printWriter.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(item.getItemBordero().getItemLiberacao().getTitulo().getPessoa()));

        // The title person's CNPJ is padded to 14 columns without the ToolString.refina step.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getItemLiberacao().getTitulo().getPessoa().getComplemento().getCnpj(), 14));

        // The street is cut or padded to 30 columns, keeping its original case.
        String logradouro = item.getItemBordero().getItemLiberacao().getTitulo().getPessoa().getEndereco().getLogradouro();

        if (logradouro.length() <= 30) {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(logradouro, 30));
        } else {
            printWriter.append(logradouro.substring(0, 30));
        }

        // A house number of up to 5 characters is padded to 5 columns. A longer one is cut to its
        // first 5 characters.
        if (item.getItemBordero().getItemLiberacao().getTitulo().getPessoa().getEndereco().getNumero().length() <= 5) {
            printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getItemLiberacao().getTitulo().getPessoa().getEndereco().getNumero(), 5));
        } else {
            printWriter.append(item.getItemBordero().getItemLiberacao().getTitulo().getPessoa().getEndereco().getNumero().substring(0, 5));
        }

        String complemento = item.getItemBordero().getItemLiberacao().getTitulo().getPessoa().getEndereco().getComplemento();
        // A null complement becomes an empty string before it is fitted to 15 columns.
        if (complemento == null) {
            complemento = "";
        }

        if (complemento.length() <= 15) {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(complemento, 15));
        } else {
            printWriter.append(complemento.substring(0, 15));
        }

        String bairro = item.getItemBordero().getItemLiberacao().getTitulo().getPessoa().getEndereco().getBairro();

        // The district is fitted to 15 columns and the city to 20, both keeping their original
        // case.
        if (bairro.length() <= 15) {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(bairro, 15));
        } else {
            printWriter.append(bairro.substring(0, 15));
        }

        String cidade = item.getItemBordero().getItemLiberacao().getTitulo().getPessoa().getEndereco().getCidade().getDescricao();

        if (cidade.length() <= 20) {
            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(cidade, 20));
        } else {
            printWriter.append(cidade.substring(0, 20));
        }

        // The title person's CEP goes out in two parts from getDadosCep, each call given the
        // person's name. The state abbreviation follows as stored.
        printWriter.append(UtilityArquivoCnab.getDadosCep(item.getItemBordero().getItemLiberacao().getTitulo().getPessoa().getEndereco().getCep(),
                1, item.getItemBordero().getItemLiberacao().getTitulo().getPessoa().getNome()));
        printWriter.append(UtilityArquivoCnab.getDadosCep(item.getItemBordero().getItemLiberacao().getTitulo().getPessoa().getEndereco().getCep(),
                2, item.getItemBordero().getItemLiberacao().getTitulo().getPessoa().getNome()));

        printWriter.append(item.getItemBordero().getItemLiberacao().getTitulo().getPessoa().getEndereco().getCidade().getUf().getSigla());

        printWriter.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));

        // Five amount fields filled with zeros in 15 columns each, then two blank fields of 15
        // columns.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("0", 15));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("0", 15));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("0", 15));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("0", 15));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("0", 15));

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 15));

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 15));

        numeroSequencial++;
        numeroRegistroArquivo++;
        qtdeRegistroLote++;

        printWriter.println();
        printWriter.flush();
        printWriter.close();
    }

    /**
     * Opens a lot for tipoServico3 items with the same record layout and checks as the J lot
     * header. It reads the company account through the item's bordero for each field. Its counters
     * move the same way, so after resetCounter the first K detail is numbered 2.
     */
    private void buildHeaderPackageSegmentoK(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(fileWriter);
        numeroTotalLotes++;
        numeroRegistroArquivo++;
        qtdeRegistroLote++;

        printWriter.append("104");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));

        printWriter.append("1");

        printWriter.append("C");

        printWriter.append(item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo());

        printWriter.append(item.getItemBordero().getFormaLancamento().getCodigo());

        //Cód da versão do SFX
        printWriter.append("041");

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));

        printWriter.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj(), 14));

        String convenioPagamento = item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento();

        // The convênio rules are the same as in the J lot header: non-empty, and at most 6
        // characters before padding to 6 columns.
        if (convenioPagamento != null && !convenioPagamento.isEmpty()) {
            if (convenioPagamento.length() <= 6) {
                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento(), 6));

                    printWriter.append("07");

                    printWriter.append("0001");

                    printWriter.append("01");

                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 6));

                    printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));

                    printWriter.append(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia());

                    printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumRazaoContaBancaria().getCodigo(), 4));

                    printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNrConta(), 8));

                    printWriter.append(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta());

                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));

                    if (remessaPagamento.getEmpresa().getPessoa().getNome().length() > 30) {
                        printWriter.append(remessaPagamento.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase());
                    } else {
                        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(remessaPagamento.getEmpresa().getPessoa().getNome(), 30).toUpperCase());
                    }

                    printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 40));

                    // A null address aborts the file, and any non-empty text from isValidAddress
                    // aborts it with that text as the IOException message.
                    if (remessaPagamento.getEmpresa().getPessoa().getEndereco() != null) {

                        Endereco enderecoEmpresa = remessaPagamento.getEmpresa().getPessoa().getEndereco();

                        String erro = UtilityValidationCnab.isValidAddress(enderecoEmpresa, remessaPagamento.getEmpresa().getPessoa());

                        if (erro != null && !erro.isEmpty()) {
                            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                            throw new IOException(erro);
                        }

                        String endereco = ToolString.substituiCaractereEspecial(enderecoEmpresa.getLogradouro().toUpperCase());

                        if (endereco.length() > 30) {
                            printWriter.append(endereco.substring(0, 30).toUpperCase());
                        } else {
                            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(endereco, 30).toUpperCase());
                        }

                        // The house number must be present and at most 5 characters long, or the
                        // file is deleted and an IOException is thrown.
                        if (enderecoEmpresa.getNumero() == null || enderecoEmpresa.getNumero().length() > 5) {
                            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                            throw new IOException("Número do endereço da Empresa é Obrigatório e não poderá ultrapassar 5 caracteres. ");
                        }

                        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(enderecoEmpresa.getNumero(), 5));

                        String complemento = ToolString.substituiCaractereEspecial(enderecoEmpresa.getComplemento());

                        if (complemento.length() > 15) {
                            printWriter.append(complemento.substring(0, 15).toUpperCase());
                        } else {
                            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(complemento, 15).toUpperCase());
                        }

                        String cidade = ToolString.substituiCaractereEspecial(enderecoEmpresa.getCidade().getDescricao());

                        if (cidade.length() > 20) {
                            printWriter.append(cidade.toUpperCase().substring(0, 20));
                        } else {
                            printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 20));
                        }

                        printWriter.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 1, remessaPagamento.getEmpresa().getPessoa().getNome()));
                        printWriter.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 2, remessaPagamento.getEmpresa().getPessoa().getNome()));

                        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoEmpresa.getCidade().getUf().getSigla(), 2));

                        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 8));

                        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

                        // The sequence advances only after the whole header record has been
                        // written.
                        numeroSequencial++;

                        printWriter.println();
                        printWriter.flush();
                        printWriter.close();
                    } else {
                        UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                        throw new IOException("Empresa está sem Endereço, certifique-se desta operação!");
                    }
            } else {
                 UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                 throw new IOException("O Codigo de Convênio de Pagamento excede a quantidade permitida no layout de 6 caracteres!");
            }
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("No cadastro da Agencia Valores está faltando informar o número do Convênio de Pagamento!");
        }
    }

    /**
     * Writes the K record from the title's barcode and dates and from the item's paid amount. Like
     * the J record, it adds valorPago to the lot total and advances the sequence and both record
     * counts.
     */
    private void buildDetailSegmentoK(ItemRemessaCnabPagamento item, ConfiguracaoCnab configuracao) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter printWriter = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();

        printWriter.append("104");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));

        printWriter.append("3");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));

        printWriter.append("K");

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 1));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 2));

        // The first four barcode characters go out one per column. Characters 4 to 14 are not
        // copied; the paid amount padded to 11 columns takes their place. Then come characters 15
        // to 18, the due date, and characters 19 to 43 passed to the blank-padding helper with
        // width 12, so the barcode needs at least 44 characters.
        printWriter.append(titulo.getCodigoDeBarras().substring(0, 1));

        printWriter.append(titulo.getCodigoDeBarras().substring(1, 2));

        printWriter.append(titulo.getCodigoDeBarras().substring(2, 3));

        printWriter.append(titulo.getCodigoDeBarras().substring(3, 4));

        String valorPagamento = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(),2);
        valorPagamento = ToolString.refina(valorPagamento);
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPagamento, 11));

        printWriter.append(titulo.getCodigoDeBarras().substring(15, 19));

        // The due date uses formatarDatas8DigitosFormatyyyyMMdd, while the payment date further on
        // uses formatarDatas8Digitos.
        printWriter.append(UtilityArquivoCnab.formatarDatas8DigitosFormatyyyyMMdd(titulo.getDataVencimento()));

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getCodigoDeBarras().substring(19, 44), 12));

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 12));

        // The title identifier is padded to 6 columns, then 14 blank columns, the payment date,
        // and the same refined amount string, this time in 15 columns.
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(titulo.getIdentificador().toString(), 6));

        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 14));

        printWriter.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPagamento, 15));

        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));

        // The tail repeats the J record's closing fields: identifier in 6 columns, blank filler,
        // the value 9 padded to two columns and final filler.
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 6));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 14));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 11));
        printWriter.append(UtilityArquivoCnab.completarComZeroEsquerda("9", 2));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 6));
        printWriter.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

        //Acumula o valor da soma de todo o pagamento
        valorTotalPago = valorTotalPago + item.getItemBordero().getValorPago();

        // Like J, K adds its paid amount to valorTotalPago and advances the sequence and the
        // record totals.
        numeroSequencial++;
        numeroRegistroArquivo++;
        qtdeRegistroLote++;

        printWriter.println();
        printWriter.flush();
        printWriter.close();
    }

}
