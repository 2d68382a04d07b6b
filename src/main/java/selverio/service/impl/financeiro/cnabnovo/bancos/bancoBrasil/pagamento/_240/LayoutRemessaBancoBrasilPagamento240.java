/*
 * Writes a CNAB payment remittance file one record per line: a file header, then for each lot a
 * lot header, detail segments and a lot trailer, then a file trailer. Each builder opens the file
 * in append mode, writes one record, prints a line break and closes it, so records appear in the
 * order the builders are called. The builders share instance counters. numeroTotalLotes and
 * numeroRegistroArquivo span the whole file, while numeroSequencial, qtdeRegistroLote and
 * valorTotalPago span one lot and are reset by resetCounter and resetValorTotal. An item's payment
 * form code picks one of three record families (A/B, J, or O/W/B) by membership in
 * ConstantsCnabBancoBrasil.tipoServico1, 2 or 3. createFile must run first, and the lot reset
 * methods must run before each lot's records.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.bancoBrasil.pagamento._240;

import com.touchcomp.basementor.constants.ConstantsCnabBancoBrasil;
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
import selverio.service.impl.financeiro.cnabnovo.bancos.bancoBrasil.recebimento.UtilityBancoBrasil;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RemessaPagamentoCnabInterface;
import selverio.service.impl.financeiro.utility.UtilityArquivoCnab;
import selverio.utilities.impl.financeiro.UtilityValidationCnab;

/**
 * Implements RemessaPagamentoCnabInterface. One instance holds the state of one file, so building
 * a second file needs createFile again, which zeroes the file-wide counters.
 */
public class LayoutRemessaBancoBrasilPagamento240 implements RemessaPagamentoCnabInterface {

    /**
     * Target file set by createFile. Every builder appends to it and getFile returns it, so it is
     * null until createFile runs.
     */
    private File arquivo;
    /**
     * These counters, like arquivo and valorTotalPago, belong to each instance. numeroTotalLotes
     * and numeroRegistroArquivo are zeroed only in createFile. numeroSequencial, qtdeRegistroLote and regSeqRegistroCompl are
     * set only in resetCounter, so until then they are null and toString or ++ on them throws
     * NullPointerException.
     */
    private Integer numeroSequencial;
    /**
     * Sum of getValorPago over the lot's A, J and O details, written in the lot trailer; segments
     * B and W never add to it. It starts null, so resetValorTotal must run before the first
     * detail, because += on a null Double throws NullPointerException. Example: two A details of
     * 100.50 and 20.00 leave 120.50.
     */
    private Double valorTotalPago;
    /**
     * Lot counter. Each lot header adds 1 before writing, so the first lot is numbered 1 and every
     * later detail and trailer of that lot reuses the value; the file trailer writes the final
     * value as the lot count.
     */
    private Integer numeroTotalLotes;
    /**
     * Record count for the whole file, bumped by every record type, the file header and file
     * trailer included. The trailer bumps it before writing, so the written total counts the
     * trailer itself.
     */
    private Integer numeroRegistroArquivo;
    /**
     * Records in the current lot. The lot header and each detail add 1 after writing and the lot
     * trailer adds 1 before writing, so the written figure includes both header and trailer.
     * Example: one lot with two A+B items gives 1 + 4 + 1 = 6.
     */
    private Integer qtdeRegistroLote;
    /**
     * Counter for complement records, starting from the 1 set by resetCounter; only segment W
     * increments it.
     */
    private Integer regSeqRegistroCompl;

    /**
     * Performs no checks. Missing or oversized data are found by the builders instead, which throw
     * IOException while writing.
     */
    @Override
    public void dataValidationBeforeGetStarted(RemessaCnabPagamento remessaPagamento) throws ExceptionValidation {

    }

    @Override
    public void createFile(File pathToGenerate, String extensao, Long numSequencialRemessa) throws IOException {
        arquivo = new File(pathToGenerate, UtilityBancoBrasil.getFileName() + extensao);
        if (!arquivo.exists()) {
            arquivo.createNewFile();
            numeroTotalLotes = 0;
            numeroRegistroArquivo = 0;
        } else {
            throw new IOException("Já existe um arquivo com o mesmo nome na pasta selecionada!");
        }
    }

    @Override
    public void resetCounter() {
        numeroSequencial = 1;
        qtdeRegistroLote = 0;
        regSeqRegistroCompl = 1;
    }

    @Override
    public void resetValorTotal() {
        valorTotalPago = 0.0;
    }

    @Override
    public void buildHeaderFile(RemessaCnabPagamento remessaPagamento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        // Only the first item is consulted; its bordero supplies the account and convênio fields
        // for the whole file header.
        BorderoPagamento bordero = remessaPagamento.getItemRemessaPagamento().get(0).getItemBordero().getBorderoPagamento();

        String errors;
        // The file header begins with "001", an empty value passed to completarComZeroEsquerda
        // with width 4, and record type "0". The file trailer uses "9999" and "9" in the same
        // positions.
        p.append("001");
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 4));
        p.append("0");
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));
        // The company's basic data are checked before the inscription type and CNPJ are written; a
        // non-empty error string aborts the file.
        errors = UtilityValidationCnab.isValidDadosBasicoPessoa(remessaPagamento.getEmpresa().getPessoa());
        if ((errors != null) && (!errors.isEmpty())) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(errors);
        }
        p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj()), 14));
        String convenioPagamento = bordero.getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento();
        // The convênio must be present and at most 20 characters. For example, "12345" goes to
        // completarComBrancoDireita with width 20, while a 21-character value aborts the file.
        if ((convenioPagamento == null) || (convenioPagamento.isEmpty())) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("No cadastro da Agencia Valores está faltando informar o número do Convênio de Pagamento!");
        }

        if (convenioPagamento.length() <= 20) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(bordero.getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento(), 20));
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Codigo de Convênio de Pagamento excede a quantidade permitida no layout de 20 caracteres!");
        }

        // Agency and account fields are written from the bordero's account without the null checks
        // that the A lot header makes.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia(), 1));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getNrConta(), 12));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getDvConta(), 1));
        p.append(UtilityArquivoCnab.completarComBrancoDireita(bordero.getCarteiraCobranca().getContaValor().getCodigoDac(), 1));
        // A name longer than 30 is cut to its first 30 characters; a shorter one goes to
        // completarComBrancoDireita with width 30. Both are upper-cased. Example: a 35-character
        // name keeps characters 0 to 29.
        if (remessaPagamento.getEmpresa().getPessoa().getNome().length() > 30) {
            p.append(remessaPagamento.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(remessaPagamento.getEmpresa().getPessoa().getNome(), 30).toUpperCase());
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("BANCO DO BRASIL", 30));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        p.append("1"); // REMESSA
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(remessaPagamento.getDataCadastro()));
        p.append(UtilityArquivoCnab.getHoraGeracao(remessaPagamento.getHoraGeracao()));
        // The file sequence number comes from the remittance itself, not from any counter of this
        // class.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(remessaPagamento.getNumeroSequenciaArquivo().toString(), 6));
        p.append("084");
        p.append("01600");
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 29));
        // FIM HEADER DO ARQUIVO
        numeroRegistroArquivo++;
        p.println();
        p.flush();
        p.close();
    }

    @Override
    public void buildHeaderPackage(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        if (ConstantsCnabBancoBrasil.tipoServico1.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildHeaderPackageSegmentoA(remessaPagamento, item);
        } else if (ConstantsCnabBancoBrasil.tipoServico2.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildHeaderPackageSegmentoJ(remessaPagamento, item);
        } else if (ConstantsCnabBancoBrasil.tipoServico3.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildHeaderPackageSegmentoO(remessaPagamento, item);
        }
    }

    @Override
    public void buildDetail(RemessaCnabPagamento remessa, ConfiguracaoCnab configuracao) throws IOException {
        // The movement type code is written into each A, J and O detail. If it is empty or
        // missing, the call stops before any record is written.
        String tipoMovimento = ToolString.refina(remessa.getTipoRemessa().getCodigo());
        if ((tipoMovimento == null) || (tipoMovimento.isEmpty())) {
            throw new IOException("Nenhum codigo foi encontrado para o Tipo de Movimento selecionado. Contate o suporte tecnico!");
        }
        for (ItemRemessaCnabPagamento item : remessa.getItemRemessaPagamento()) {
            // A tipoServico1 item gets two records, A then B, so it uses two sequence numbers.
            if (ConstantsCnabBancoBrasil.tipoServico1.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
                buildDetailSegmentoA(configuracao, item, tipoMovimento);
                buildDetailSegmentoB(configuracao, item, tipoMovimento);
            } else if (ConstantsCnabBancoBrasil.tipoServico2.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
                buildDetailSegmentoJ(configuracao, item, tipoMovimento);
            } else if (ConstantsCnabBancoBrasil.tipoServico3.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
                buildDetailSegmentoO(configuracao, item, tipoMovimento);
                // W is written when at least one of the title's federal revenue code, FGTS
                // identifier or lacre is non-null and non-empty. Example: a title with only an
                // FGTS identifier yields O, W and B, three records.
                if (((item.getItemBordero().getItemLiberacao().getTitulo().getCodigoReceitaFederal() != null) && (!item.getItemBordero().getItemLiberacao().getTitulo().getCodigoReceitaFederal().isEmpty()))
                        || ((item.getItemBordero().getItemLiberacao().getTitulo().getIdentificadorFGTS() != null) && (!item.getItemBordero().getItemLiberacao().getTitulo().getIdentificadorFGTS().isEmpty()))
                        || ((item.getItemBordero().getItemLiberacao().getTitulo().getLacreConectividadeSocial() != null) && (!item.getItemBordero().getItemLiberacao().getTitulo().getLacreConectividadeSocial().isEmpty()))) {
                    buildDetailSegmentoW(configuracao, item, tipoMovimento);
                }
                // B follows O, or W when present, and reuses buildDetailSegmentoB with the title
                // holder's data.
                buildDetailSegmentoB(configuracao, item, tipoMovimento);
            }
        }
    }

    /**
     * Writes one J detail from the item's title: the barcode as stored, payee name, due date, face
     * value, discount plus abatement, interest plus fine, payment date and amount paid. The amount
     * paid is added to valorTotalPago, and all three record counters advance.
     */
    private void buildDetailSegmentoJ(ConfiguracaoCnab configuracao, ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        p.append("001");
        // Lot number and sequence come from the shared counters. This relies on a lot header
        // having incremented numeroTotalLotes and on resetCounter having set numeroSequencial.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        p.append("3"); // REGISTRO DETALHE
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));
        p.append("J");
        p.append(tipoMovimento);
        // The barcode is appended as is, with no padding or null check, so its length determines
        // where every later field starts.
        p.append(titulo.getCodigoDeBarras());

        // Special characters are replaced before truncating; the name is then cut or padded to 30
        // and upper-cased.
        String nomeSacado = ToolString.substituiCaractereEspecial(titulo.getPessoa().getNome());
        if (nomeSacado.length() > 30) {
            p.append(nomeSacado.substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(nomeSacado, 30).toUpperCase());
        }

        p.append(UtilityArquivoCnab.formatarDatas8Digitos(titulo.getDataVencimento()));

        String valorTitulo = ContatoFormatUtil.formataNumero(titulo.getValor(), 2);
        valorTitulo = ToolString.refina(valorTitulo);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorTitulo, 15));

        // Discount and abatement share one field as their sum. For example, 5.00 and 2.50 give
        // 7.50, which is passed to formataNumero with 2 decimals.
        String valorDescontoAbatimento = ContatoFormatUtil.formataNumero((titulo.getDescontoFinanceiro() + titulo.getVrAbatimento()), 2);
        valorDescontoAbatimento = ToolString.refina(valorDescontoAbatimento);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorDescontoAbatimento, 15));

        // Embedded interest and fine are likewise merged into one field as their sum.
        String valorMoraMulta = ContatoFormatUtil.formataNumero((titulo.getValorJurosEmbutido() + titulo.getValorMultaEmbutida()), 2);
        valorMoraMulta = ToolString.refina(valorMoraMulta);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorMoraMulta, 15));
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));

        String valorPagamento = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(), 2);
        valorPagamento = ToolString.refina(valorPagamento);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPagamento, 15));

        // A zero-filled field of width 15 follows the amount paid.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));
        p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 20));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));
        p.append("09");
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 6));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        // The amount paid is added to the lot total only after all fields are appended.
        valorTotalPago += item.getItemBordero().getValorPago();
        numeroSequencial++;
        numeroRegistroArquivo++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();
    }

    @Override
    public void buildTrailerPackge(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        if (ConstantsCnabBancoBrasil.tipoServico1.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildTrailerPackgeSegmentoA(remessaPagamento);
        } else if (ConstantsCnabBancoBrasil.tipoServico2.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildTrailerPackgeSegmentoJ(remessaPagamento);
        } else if (ConstantsCnabBancoBrasil.tipoServico3.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildTrailerPackgeSegmentoO();
        }
    }

    @Override
    public void buildTrailerFile() throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        // Trailer - FIM DO ARQUIVO
        numeroRegistroArquivo++;
        p.append("001"); // Codigo do Banco - Febraban - 1
        p.append("9999"); // Final Lote - Febraban - 4
        p.append("9");
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 9)); // Reservado - Febraban - 6
        // The lot count is numeroTotalLotes as left by the last lot header, zero-filled to width
        // 6.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 6));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroRegistroArquivo.toString(), 6)); // Quantidade Registros no arquivo
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 205)); // Reservado - Banco
        p.println();
        p.flush();
        p.close();
    }

    @Override
    public void validationBeforePrint() throws FileNotFoundException, IOException {
        UtilityArquivoCnab.validationBeforePrintCnab(getFile(), 240);
    }

    @Override
    public File getFile() throws IOException {
        return arquivo;
    }

    @Override
    public void buildHeaderPackage(RemessaCnabPagamento remessaPagamento) throws IOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Writes the lot header for J-family items. It writes the fixed three-digit value "030", where
     * the A header writes "043" and the O header "010". It validates the company's basic data, the
     * convênio (present and at most 20 characters) and the company address, and aborts the file on
     * any failure.
     */
    private void buildHeaderPackageSegmentoJ(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        // The lot number is incremented before writing, so this header and the lot's later records
        // share the new number.
        numeroTotalLotes++;
        p.append("001");
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        p.append("1");
        p.append("C");
        // The service type and payment form codes come from the item's payment form and are
        // appended without padding.
        p.append(item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo());
        p.append(item.getItemBordero().getFormaLancamento().getCodigo());
        p.append("030");
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));

        String errors = UtilityValidationCnab.isValidDadosBasicoPessoa(remessaPagamento.getEmpresa().getPessoa());
        if ((errors != null) && (!errors.isEmpty())) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(errors);
        }
        p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj()), 14));

        // Unlike the file header, the convênio here comes from the item's own bordero.
        String convenioPagamento = item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento();
        if ((convenioPagamento == null) || (convenioPagamento.isEmpty())) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("No cadastro da Agencia Valores está faltando informar o número do Convênio de Pagamento!");
        }

        if (convenioPagamento.length() <= 20) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento(), 20));
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Codigo de Convênio de Pagamento excede a quantidade permitida no layout de 20 caracteres!");
        }

        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia(), 1));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNrConta(), 12));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta(), 1));
        p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getCodigoDac(), 1));
        if (remessaPagamento.getEmpresa().getPessoa().getNome().length() > 30) {
            p.append(remessaPagamento.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(remessaPagamento.getEmpresa().getPessoa().getNome(), 30).toUpperCase());
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 40));
        Endereco enderecoEmpresa = remessaPagamento.getEmpresa().getPessoa().getEndereco();
        // The address is validated only after the name and reserved fields are appended. On
        // failure, the partly written file is handed to deleteFileRemessa.
        errors = UtilityValidationCnab.isValidAddress(enderecoEmpresa, remessaPagamento.getEmpresa().getPessoa());
        if ((errors != null) && (!errors.isEmpty())) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(errors);
        }

        // The street is upper-cased, special characters are replaced, and the result is cut or
        // padded to 30.
        String endereco = ToolString.substituiCaractereEspecial(enderecoEmpresa.getLogradouro().toUpperCase());
        if (endereco.length() > 30) {
            p.append(endereco.substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(endereco, 30).toUpperCase());
        }

        // The house number goes to completarComZeroEsquerda with width 5 without a length check,
        // unlike the A header, which cuts numbers longer than 5.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(enderecoEmpresa.getNumero(), 5));
        // The complement is upper-cased and cut or padded to 15; the city is handled the same way
        // at 20.
        String complemento = ToolString.substituiCaractereEspecial(enderecoEmpresa.getComplemento());
        if (complemento.length() > 15) {
            p.append(complemento.toUpperCase().substring(0, 15));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(complemento.toUpperCase(), 15));
        }
        String cidade = ToolString.substituiCaractereEspecial(enderecoEmpresa.getCidade().getDescricao());
        if (cidade.length() > 20) {
            p.append(cidade.toUpperCase().substring(0, 20));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 20));
        }
        // getDadosCep is called twice on the same CEP, with part 1 and then part 2, producing two
        // consecutive fields; the company name is passed along with it.
        p.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 1, remessaPagamento.getEmpresa().getPessoa().getNome()));
        p.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 2, remessaPagamento.getEmpresa().getPessoa().getNome()));
        p.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoEmpresa.getCidade().getUf().getSigla(), 2));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 8));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        // FIM HEADER PACOTE
        numeroRegistroArquivo++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes the lot header for A-family items. Unlike the J and O headers, it reads
     * getNumeroConvenioPagamentoFolha, rejects a null agency or account number, requires a one- or
     * two-character account digit, and does not upper-case the company name or address. The body
     * runs inside try, so the PrintWriter is closed in finally even when a check throws.
     */
    private void buildHeaderPackageSegmentoA(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        try {
        // The lot number is taken before any check, so a header that throws still leaves
        // numeroTotalLotes incremented.
        numeroTotalLotes++;
        p.append("001");
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        p.append("1");
        p.append("C");
        p.append(item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo());
        p.append(item.getItemBordero().getFormaLancamento().getCodigo());
        p.append("043");
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        String errors = UtilityValidationCnab.isValidDadosBasicoPessoa(remessaPagamento.getEmpresa().getPessoa());
        if ((errors != null) && (!errors.isEmpty())) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(errors);
        }

        p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));
        // The CNPJ is passed without ToolString.refina here, unlike in the J and O headers.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj(), 14));
        // The payroll convênio must be non-empty and at most 20 characters; a value of exactly 20
        // characters passes.
        if ((item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamentoFolha() == null) || (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamentoFolha().isEmpty())) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("No cadastro da Agencia Valores está faltando informar o numero do Convênio de Pagamento");
        }
        if (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamentoFolha().length() <= 20) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamentoFolha(), 20));
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Codigo de Convênio de Pagamento excede a quantidade permitida no layout de 20 caracteres!");
        }
        // Agency and account numbers are checked only for null; an empty string still goes on to
        // completarComZeroEsquerda.
        if (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia() == null) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("A Conta utilizada pela Empresa está sem o número da Agência. ");
        }
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia(), 1));
        if (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNrConta() == null) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("A Conta utilizada pela Empresa está sem o Número da Conta. ");
        }
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNrConta(), 12));
        // The account digit must have one or two characters. "5X" gives "5" in the first field and
        // "X" in the second. "7" gives "7" and a blank. A null, empty or longer value aborts the
        // file.
        String dvContaCorrente = item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta();
        if ((dvContaCorrente != null) && (!dvContaCorrente.isEmpty()) && (dvContaCorrente.length() == 2)) {
            p.append(dvContaCorrente.substring(0, 1));
        } else if ((dvContaCorrente != null) && (!dvContaCorrente.isEmpty()) && (dvContaCorrente.length() == 1)) {
            p.append(dvContaCorrente);
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("A Conta utilizada pela Empresa está sem dígito ou o dígito informado contém mais de um caractere. ");
        }
        // The second field is filled only from a two-character digit; otherwise it is a single
        // blank.
        if ((dvContaCorrente != null) && (!dvContaCorrente.isEmpty()) && (dvContaCorrente.length() == 2)) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(dvContaCorrente.substring(1, 2), 1));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        }

        // Special characters are replaced, then the name is padded or cut to 30 without
        // upper-casing.
        String nomeEmpresa = ToolString.substituiCaractereEspecial(remessaPagamento.getEmpresa().getPessoa().getNome());

        if (nomeEmpresa.length() <= 30) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(nomeEmpresa, 30));
        } else {
            p.append(nomeEmpresa.substring(0, 30));
        }

        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 40));
        String logradouro = ToolString.substituiCaractereEspecial(remessaPagamento.getEmpresa().getPessoa().getEndereco().getLogradouro());
        if (logradouro.length() <= 30) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(logradouro, 30));
        } else {
            p.append(logradouro.substring(0, 30));
        }

        // A number longer than 5 keeps its first 5 characters; a shorter one goes to
        // completarComZeroEsquerda with width 5. Example: "123456" becomes "12345".
        if (remessaPagamento.getEmpresa().getPessoa().getEndereco().getNumero().length() <= 5) {
            p.append(UtilityArquivoCnab.completarComZeroEsquerda(remessaPagamento.getEmpresa().getPessoa().getEndereco().getNumero(), 5));
        } else {
            p.append(remessaPagamento.getEmpresa().getPessoa().getEndereco().getNumero().substring(0, 5));
        }

        // A null complement is treated as empty, giving 15 blanks from the padding call; the
        // complement is not passed through substituiCaractereEspecial.
        String complemento = remessaPagamento.getEmpresa().getPessoa().getEndereco().getComplemento();
        if (complemento == null) {
            complemento = "";
        }
        if (complemento.length() <= 15) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(complemento, 15));
        } else {
            p.append(complemento.substring(0, 15));
        }

        String cidade = ToolString.substituiCaractereEspecial(remessaPagamento.getEmpresa().getPessoa().getEndereco().getCidade().getDescricao());
        if (cidade.length() <= 20) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(cidade, 20));
        } else {
            p.append(cidade.substring(0, 20));
        }
        p.append(UtilityArquivoCnab.getDadosCep(remessaPagamento.getEmpresa().getPessoa().getEndereco().getCep(), 1, remessaPagamento.getEmpresa().getPessoa().getNome()));
        p.append(UtilityArquivoCnab.getDadosCep(remessaPagamento.getEmpresa().getPessoa().getEndereco().getCep(), 2, remessaPagamento.getEmpresa().getPessoa().getNome()));
        // The state abbreviation is appended unpadded, so a value that is not two characters moves
        // every later field.
        p.append(remessaPagamento.getEmpresa().getPessoa().getEndereco().getCidade().getUf().getSigla());
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 8));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        // FIM HEADER DO PACOTE
        numeroRegistroArquivo++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        } finally {
            // Runs on both the normal and the failing paths; on a failure it runs after
            // deleteFileRemessa.
            p.close();
        }
    }

    /**
     * Writes the A detail for an item. It writes the favoured bank, agency and account from the
     * item's ContaSalarioColaborador, the title holder's name, the title identifier, the payment
     * date, currency "BRL", the amount paid, and the AVISO_FAVORECIDO value read from
     * configuracao.
     */
    private void buildDetailSegmentoA(ConfiguracaoCnab configuracao, ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        p.append("001"); // Codigo do Banco - Febraban - 1
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4)); // Lote - Febraban - 2
        p.append("3"); // REGISTRO DETALHE - Febraban - 3
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5)); // Numero Seguencial - Febraban -
        p.append("A");
        p.append(tipoMovimento);
        // The three-digit value depends on the payment form code: "03" gives "700", "41" or "43"
        // give "018", and any other code gives "000".
        if (item.getItemBordero().getFormaLancamento().getCodigo().equals("03")) {
            p.append("700");
        } else if ((!item.getItemBordero().getFormaLancamento().getCodigo().equals("41")) && (!item.getItemBordero().getFormaLancamento().getCodigo().equals("43"))) {
            p.append("000");
        } else {
            p.append("018");
        }
        // The bank fields come from the item's favoured account, not the company's account.
        // Agency, agency digit and account pass through ToolString.refina before padding.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getContaBancaria().getInstituicaoValor().getNrBanco(), 3));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(item.getItemBordero().getContaBancaria().getAgencia()), 5));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(item.getItemBordero().getContaBancaria().getDvAgencia()), 1));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(item.getItemBordero().getContaBancaria().getContaCorrente()), 12));

        // The favoured account digit is split as in the A header, but a bad value does not abort:
        // a null, empty or longer value gives two blanks. Example: "12" gives "1" then "2"; "7"
        // gives "7" then a blank.
        String digitoConta = ToolString.refina(item.getItemBordero().getContaBancaria().getDvContaCorrente());
        if ((digitoConta != null) && (!digitoConta.isEmpty()) && (digitoConta.length() == 2)) {
            p.append(digitoConta.substring(0, 1));
        } else if ((digitoConta != null) && (!digitoConta.isEmpty()) && (digitoConta.length() == 1)) {
            p.append(digitoConta);
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        }
        if ((digitoConta != null) && (!digitoConta.isEmpty()) && (digitoConta.length() == 2)) {
            p.append(digitoConta.substring(1, 2));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        }
        String nomeColaborador = ToolString.substituiCaractereEspecial(titulo.getPessoa().getNome());
        if (nomeColaborador.length() <= 30) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(nomeColaborador, 30));
        } else {
            p.append(nomeColaborador.substring(0, 30));
        }
        // The title identifier is zero-filled on the left to 20 here, while the J and O details
        // blank-fill it on the right.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(titulo.getIdentificador().toString(), 20));
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));
        p.append("BRL");
        // A zero-filled field of width 15 sits between the currency and the amount paid.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));
        // The lot total grows here, partway through the record, by the same value that is written
        // next.
        valorTotalPago += item.getItemBordero().getValorPago();
        String valorPago = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(), 2);
        valorPago = ToolString.refina(valorPago);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPago, 15));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));
        // Two zero-filled fields follow, built from the string "0" at widths 8 and 15.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("0", 8));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("0", 15));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 40));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));
        // The AVISO_FAVORECIDO entry of the CNAB configuration is written as returned, with no
        // padding.
        p.append(UtilityArquivoCnab.getValueByKey("AVISO_FAVORECIDO", configuracao));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

        numeroSequencial++;
        numeroRegistroArquivo++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes the B detail that follows an A, O or W record and describes the title holder:
     * inscription, address, due date, document value, abatement, discount, interest and fine. It
     * does not add to valorTotalPago but advances the sequence and both record counters, so it is
     * numbered right after the record before it.
     */
    private void buildDetailSegmentoB(ConfiguracaoCnab configuracao, ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        ContaSalarioColaborador contaBancaria = item.getItemBordero().getContaBancaria();
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        p.append("001"); // Codigo do Banco - Febraban - 1
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4)); // Lote - Febraban - 2
        p.append("3"); // REGISTRO DETALHE - Febraban - 3
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5)); // Numero Seguencial - Febraban -
        p.append("B"); // Segmento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3)); // Reservado

        // The holder's basic data are validated after the reserved field is appended; an error
        // aborts the whole file.
        String errors = UtilityValidationCnab.isValidDadosBasicoPessoa(titulo.getPessoa());
        if ((errors != null) && (!errors.isEmpty())) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(errors);
        }
        // If the favoured account has a CNPJ, it supplies both the inscription type and the
        // number; otherwise the title holder's own document is used.
        if ((contaBancaria != null) && (contaBancaria.getCnpj() != null) && (!contaBancaria.getCnpj().isEmpty())) {
            p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(contaBancaria.getCnpj()));
            p.append(UtilityArquivoCnab.completarComZeroEsquerda(contaBancaria.getCnpj(), 14));
        } else {
            p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(titulo.getPessoa()));
            p.append(UtilityArquivoCnab.completarComZeroEsquerda(titulo.getPessoa().getComplemento().getCnpj(), 14));
        }
        String logradouro = ToolString.substituiCaractereEspecial(titulo.getPessoa().getEndereco().getLogradouro());
        if (logradouro.length() <= 30) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(logradouro, 30));
        } else {
            p.append(logradouro.substring(0, 30));
        }
        // A number longer than 5 keeps its first 5 characters; a shorter one is zero-filled to 5.
        if (titulo.getPessoa().getEndereco().getNumero().length() <= 5) {
            p.append(UtilityArquivoCnab.completarComZeroEsquerda(titulo.getPessoa().getEndereco().getNumero(), 5));
        } else {
            p.append(titulo.getPessoa().getEndereco().getNumero().substring(0, 5));
        }
        // A null complement gives 15 blanks. A longer one is cut to 15 before special characters
        // are replaced, while a shorter one has them replaced first and is then padded.
        String complemento = titulo.getPessoa().getEndereco().getComplemento();
        if (complemento == null) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 15));
        } else if (complemento.length() <= 15) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(ToolString.substituiCaractereEspecial(complemento), 15));
        } else {
            p.append(ToolString.substituiCaractereEspecial(complemento.substring(0, 15)));
        }
        // The neighbourhood is cut or padded to 15, and the city below to 20.
        String bairro = ToolString.substituiCaractereEspecial(titulo.getPessoa().getEndereco().getBairro());
        if (bairro.length() <= 15) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(bairro, 15));
        } else {
            p.append(bairro.substring(0, 15));
        }
        String cidade = ToolString.substituiCaractereEspecial(titulo.getPessoa().getEndereco().getCidade().getDescricao());
        if (cidade.length() <= 20) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(cidade, 20));
        } else {
            p.append(cidade.substring(0, 20));
        }
        p.append(UtilityArquivoCnab.getDadosCep(titulo.getPessoa().getEndereco().getCep(), 1, titulo.getPessoa().getNome()));
        p.append(UtilityArquivoCnab.getDadosCep(titulo.getPessoa().getEndereco().getCep(), 2, titulo.getPessoa().getNome()));
        p.append(titulo.getPessoa().getEndereco().getCidade().getUf().getSigla());
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(titulo.getDataVencimento()));
        // Unlike the J detail, abatement, embedded discount, interest and fine each get their own
        // 15-wide field. The discount here is read from getValorDescontosEmbutido rather than
        // getDescontoFinanceiro.
        String valorDocumento = ContatoFormatUtil.formataNumero(titulo.getValor(), 2);
        valorDocumento = ToolString.refina(valorDocumento);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorDocumento, 15));
        String valorAbatimento = ContatoFormatUtil.formataNumero(titulo.getVrAbatimento(), 2);
        valorAbatimento = ToolString.refina(valorAbatimento);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorAbatimento, 15));
        String valorDesconto = ContatoFormatUtil.formataNumero(titulo.getValorDescontosEmbutido(), 2);
        valorDesconto = ToolString.refina(valorDesconto);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorDesconto, 15));
        String valorMora = ContatoFormatUtil.formataNumero(titulo.getValorJurosEmbutido(), 2);
        valorMora = ToolString.refina(valorMora);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorMora, 15));
        String valorMulta = ContatoFormatUtil.formataNumero(titulo.getValorMultaEmbutida(), 2);
        valorMulta = ToolString.refina(valorMulta);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorMulta, 15));
        // The identifier is blank-padded to 15 here, compared with 20 in the J and O details.
        p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 15));
        p.append("0");
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));

        numeroSequencial++;
        numeroRegistroArquivo++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Closes a J lot. qtdeRegistroLote is incremented before writing, so the written figure
     * includes this trailer. The lot total is formatted to 2 decimals and zero-filled to 18,
     * followed by zero fields of 18 and 6 and blank fields of 165 and 10.
     */
    private void buildTrailerPackgeSegmentoJ(RemessaCnabPagamento remessaPagamento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        qtdeRegistroLote++;
        p.append("001"); // Codigo do Banco - Febraban -
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        p.append("5"); // Trailer Lote - Febraban -
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 9)); // Reservado - Febraban -
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(qtdeRegistroLote.toString(), 6));
        String valorTotalPagtos = ContatoFormatUtil.formataNumero(valorTotalPago, 2);
        valorTotalPagtos = ToolString.refina(valorTotalPagtos);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorTotalPagtos, 18));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 18));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 165));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

        // Trailer Pacote - FIM
        numeroRegistroArquivo++;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Uses the same layout as buildTrailerPackgeSegmentoJ, field for field, for A-family lots.
     */
    private void buildTrailerPackgeSegmentoA(RemessaCnabPagamento remessaPagamento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        qtdeRegistroLote++;
        p.append("001"); // Codigo do Banco - Febraban -
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        p.append("5"); // Trailer Lote - Febraban -
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 9)); // Reservado - Febraban -
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(qtdeRegistroLote.toString(), 6));
        String valorTotalPagtos = ContatoFormatUtil.formataNumero(valorTotalPago, 2);
        valorTotalPagtos = ToolString.refina(valorTotalPagtos);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorTotalPagtos, 18));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 18));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 165));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        // Trailer Pacote - FIM
        numeroRegistroArquivo++;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes the lot header for O-family items. Like the J header, it uses
     * getNumeroConvenioPagamento and validates the company data and address. It writes the fixed
     * value "010" and splits the company account digit into two fields without rejecting any
     * value.
     */
    private void buildHeaderPackageSegmentoO(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        numeroTotalLotes++;
        p.append("001");
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        p.append("1");
        p.append("C");
        p.append(item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo());
        p.append(item.getItemBordero().getFormaLancamento().getCodigo());
        p.append("010");
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));

        String errors = UtilityValidationCnab.isValidDadosBasicoPessoa(remessaPagamento.getEmpresa().getPessoa());
        if ((errors != null) && (!errors.isEmpty())) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(errors);
        }
        p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj()), 14));

        String convenioPagamento = item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento();
        if ((convenioPagamento == null) || (convenioPagamento.isEmpty())) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("No cadastro da Agencia Valores está faltando informar o número do Convênio de Pagamento!");
        }

        if (convenioPagamento.length() <= 20) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento(), 20));
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Codigo de Convênio de Pagamento excede a quantidade permitida no layout de 20 caracteres!");
        }

        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia(), 1));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNrConta(), 12));
        // A two-character digit is split across two one-character fields; for example, "3P"
        // becomes "3" and "P". Any other value, including null or a single character, goes to the
        // first field through completarComBrancoDireita, and the second field is blank.
        if ((item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta() == null) || (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta().isEmpty()) || (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta().length() != 2)) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta(), 1));
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta().substring(0, 1), 1));
            p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta().substring(1, 2), 1));
        }
        // Here special characters are replaced after cutting or padding and upper-casing, the
        // reverse of the order used in the other headers.
        if (remessaPagamento.getEmpresa().getPessoa().getNome().length() > 30) {
            p.append(ToolString.substituiCaractereEspecial(remessaPagamento.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase()));
        } else {
            p.append(ToolString.substituiCaractereEspecial(UtilityArquivoCnab.completarComBrancoDireita(remessaPagamento.getEmpresa().getPessoa().getNome(), 30).toUpperCase()));
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 40));
        Endereco enderecoEmpresa = remessaPagamento.getEmpresa().getPessoa().getEndereco();
        errors = UtilityValidationCnab.isValidAddress(enderecoEmpresa, remessaPagamento.getEmpresa().getPessoa());
        if ((errors != null) && (!errors.isEmpty())) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(errors);
        }

        String endereco = ToolString.substituiCaractereEspecial(enderecoEmpresa.getLogradouro().toUpperCase());
        if (endereco.length() > 30) {
            p.append(endereco.substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(endereco, 30).toUpperCase());
        }

        // The house number passes through substituiCaractereEspecial before zero-filling, a step
        // the J header skips.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.substituiCaractereEspecial(enderecoEmpresa.getNumero()), 5));
        String complemento = ToolString.substituiCaractereEspecial(enderecoEmpresa.getComplemento());
        if (complemento.length() > 15) {
            p.append(complemento.toUpperCase().substring(0, 15));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(complemento.toUpperCase(), 15));
        }
        String cidade = ToolString.substituiCaractereEspecial(enderecoEmpresa.getCidade().getDescricao());
        if (cidade.length() > 20) {
            p.append(cidade.toUpperCase().substring(0, 20));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 20));
        }
        p.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 1, remessaPagamento.getEmpresa().getPessoa().getNome()));
        p.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 2, remessaPagamento.getEmpresa().getPessoa().getNome()));
        p.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoEmpresa.getCidade().getUf().getSigla(), 2));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 8));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        // FIM HEADER PACOTE
        numeroRegistroArquivo++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes the O detail: the barcode, which must be non-null, the payee name, due date, payment
     * date, amount paid and title identifier. The amount paid is added to valorTotalPago, and any
     * W and B records that follow for the same item take the next sequence numbers.
     */
    private void buildDetailSegmentoO(ConfiguracaoCnab configuracao, ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        p.append("001"); // Codigo do Banco - Febraban -
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4)); // Lote - Febraban -
        p.append("3");

        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));
        p.append("O");
        p.append(tipoMovimento);
        // A null barcode aborts the file with a message that names the title through toString; an
        // empty barcode is not rejected here.
        if (titulo.getCodigoDeBarras() == null) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Titulo: " + titulo.toString() + " esta sem Codigo de Barras. Favor Informar!");
        }
        p.append(titulo.getCodigoDeBarras());
        String nomeConcessionaria = ToolString.substituiCaractereEspecial(titulo.getPessoa().getNome());
        if (nomeConcessionaria.length() > 30) {
            p.append(nomeConcessionaria.substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(nomeConcessionaria, 30).toUpperCase());
        }
        // Due date and payment date are written back to back, with none of the value fields that
        // sit between them in the J detail.
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(titulo.getDataVencimento()));

        p.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));
        String valorPagamento = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(), 2);
        valorPagamento = ToolString.refina(valorPagamento);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPagamento, 15));
        p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 20));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));
        // Blank fields of 68 and 10 close the record.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 68));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        valorTotalPago += item.getItemBordero().getValorPago();
        numeroSequencial++;
        numeroRegistroArquivo++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Closes an O lot. Its counters work as in the other lot trailers, but after the 18-wide total
     * it writes 189 blanks. The J and A trailers write zero fields of 18 and 6 plus 165 blanks
     * there instead; 18 + 6 + 165 = 189, so the record width matches.
     */
    private void buildTrailerPackgeSegmentoO() throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        qtdeRegistroLote++;
        p.append("001"); // Codigo do Banco - Febraban -
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        p.append("5"); // Trailer Lote - Febraban -
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 9)); // Reservado - Febraban -
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(qtdeRegistroLote.toString(), 6));
        String valorTotalPagtos = ContatoFormatUtil.formataNumero(valorTotalPago, 2);
        valorTotalPagtos = ToolString.refina(valorTotalPagtos);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorTotalPagtos, 18));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 189));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

        // Trailer Pacote - FIM
        numeroRegistroArquivo++;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes the W complement for an O item whose title has a federal revenue code, FGTS
     * identifier or lacre. The company's tipoPessoa picks both a two-digit code and the document
     * that follows: 0 gives "02" with the CNPJ, 1 gives "01" with the CNPJ, and 2 gives "04" with
     * the CEI code. Any other value aborts the file. The company is read through
     * item.getRemessaCnabPagamento().
     */
    private void buildDetailSegmentoW(ConfiguracaoCnab configuracao, ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        p.append("001");
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));
        p.append("3"); // REGISTRO DETALHE
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));
        p.append("W");
        // Two fixed "1" characters follow the segment letter, then two blank fields of 80
        // characters each.
        p.append("1");
        p.append("1");
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 80));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 80));
        p.append("01");
        // The federal revenue code is blank-padded to 6 even when the W record was triggered only
        // by FGTS or lacre data.
        p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getCodigoReceitaFederal(), 6));
        if (item.getRemessaCnabPagamento().getEmpresa().getPessoa().getComplemento().getTipoPessoa().equals((short) 0)) {
            p.append("02");
        } else if (item.getRemessaCnabPagamento().getEmpresa().getPessoa().getComplemento().getTipoPessoa().equals((short) 1)) {
            p.append("01");
        } else if (item.getRemessaCnabPagamento().getEmpresa().getPessoa().getComplemento().getTipoPessoa().equals((short) 2)) {
            p.append("04");
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("Tipo de Pessoa da empresa não tratado. Contate o Suporte Tecnico!");
        }
        // tipoPessoa is tested a second time to choose the document, and the else branch repeats
        // the abort of the first test.
        if ((item.getRemessaCnabPagamento().getEmpresa().getPessoa().getComplemento().getTipoPessoa().equals((short) 0)) || (item.getRemessaCnabPagamento().getEmpresa().getPessoa().getComplemento().getTipoPessoa().equals((short) 1))) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getRemessaCnabPagamento().getEmpresa().getPessoa().getComplemento().getCnpj(), 14));
        } else if (item.getRemessaCnabPagamento().getEmpresa().getPessoa().getComplemento().getTipoPessoa().equals((short) 2)) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getRemessaCnabPagamento().getEmpresa().getPessoa().getComplemento().getCodCei(), 14));
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("Tipo de Pessoa da empresa não tratado. Contate o Suporte Tecnico!");
        }
        // The FGTS identifier is refined and blank-padded to 16.
        String identificadorFGTS = ToolString.refina(titulo.getIdentificadorFGTS());
        p.append(UtilityArquivoCnab.completarComBrancoDireita(identificadorFGTS, 16));
        String lacreConectividadeSocial = ToolString.refina(titulo.getLacreConectividadeSocial());
        // An empty or missing lacre is written as a zero-filled field of width 11; a present one
        // is blank-padded to 11.
        if ((lacreConectividadeSocial == null) || (lacreConectividadeSocial.isEmpty())) {
            p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 11));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(lacreConectividadeSocial, 11));
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        // complemento do segmento O: o valor pago ja foi somado ao total do lote
        numeroSequencial++;
        numeroRegistroArquivo++;
        qtdeRegistroLote++;
        // regSeqRegistroCompl advances only in this method.
        regSeqRegistroCompl++;
        p.println();
        p.flush();
        p.close();
    }
}
