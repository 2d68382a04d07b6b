/*
 * Writes a payment remittance as fixed-width CNAB 240 text, one record per line, into a single
 * .REM file that createFile creates and every other builder reopens in append mode, so records
 * land in the order the methods are called. The expected order is createFile, then
 * buildHeaderFile, then for each batch a batch header, buildDetail and a batch trailer, and
 * finally buildTrailerFile. Batch header, detail and trailer each pick their record type by
 * matching the item's getFormaLancamento code against three constant sets, pairing segment A with
 * B, J with J-52, and O with B. Counters and the running paid total live in instance fields, and
 * the trailers write them out.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.santander.pagamento._240;

import com.touchcomp.basementor.constants.ConstantsCnabBancoSantander;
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
import selverio.service.impl.financeiro.cnabnovo.bancos.santander.recebimento.UtilitySantander;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RemessaPagamentoCnabInterface;
import selverio.service.impl.financeiro.utility.UtilityArquivoCnab;
import selverio.utilities.impl.financeiro.UtilityValidationCnab;

/**
 * Holds the counters for one file at a time: createFile zeroes the file-level ones, so reusing an
 * instance for a second file restarts them, while the batch-level ones depend on resetCounter and
 * resetValorTotal. Every writer method opens its own FileWriter in append mode and, on the normal
 * path, closes it after writing one record.
 */
public class LayoutRemessaSantanderPagamento240
implements RemessaPagamentoCnabInterface {
    /**
     * Target .REM file, set only by createFile; every builder appends to it, so until createFile
     * has run getFile returns null and no builder can open a writer.
     */
    private File arquivo;
    /**
     * Position of a detail record inside its batch, written in columns of 5. It is set to 1 only
     * by resetCounter and rises once per detail line (A, B, J, J-52, O). It starts out null, so
     * resetCounter must run before the first detail of the first batch. Each instance keeps its
     * own, like the other counters.
     */
    private Integer numeroSequencial;
    /**
     * Sum of getValorPago over the A, J and O details written since the last resetValorTotal; B
     * and J-52 add nothing, so an O item's B record does not count its value a second time. It
     * starts null, and adding to it before resetValorTotal throws NullPointerException on
     * unboxing. The batch trailers write it, formatted to two decimals, as their total.
     */
    private Double valorTotalPago;
    /**
     * Number of the current batch, raised only by the three batch header builders before they
     * write it; details and trailers repeat the current value as their batch number, and
     * buildTrailerFile writes it as the batch count. Example: after two batch headers it is 2, so
     * every record of the second batch carries 0002.
     */
    private Integer numeroTotalLotes;
    /**
     * Records written to the file so far, counting the file header, batch headers, details, batch
     * trailers and finally the file trailer itself. Example: one batch with one A item gives file
     * header 1, batch header 2, A 3, B 4, batch trailer 5, file trailer 6, so the file trailer
     * writes 000006.
     */
    private Integer numeroRegistroArquivo;
    /**
     * Records in the current batch, counting its header, its details and its own trailer.
     * createFile and resetCounter zero it; if resetCounter runs after buildHeaderPackage, the
     * header drops out of the count. Example: reset, header, two A items (A and B each), trailer
     * gives 1 + 4 + 1 = 6, written as 000006.
     */
    private Integer qtdeRegistroLote;

    @Override
    public void dataValidationBeforeGetStarted(RemessaCnabPagamento remessaPagamento) throws ExceptionValidation {
    }

    @Override
    public void createFile(File file, String anExt, Long sequenciaArquivo) throws IOException {
        // The name comes from UtilitySantander.getFileNameCnabPagamento plus .REM, placed inside
        // the given directory.
        this.arquivo = new File(file, UtilitySantander.getFileNameCnabPagamento() + ".REM");
        // Refuses to overwrite: an existing file with the same name makes this throw before any
        // counter is touched. On success only the file-level counters are zeroed; numeroSequencial
        // and valorTotalPago still need resetCounter and resetValorTotal.
        if (!this.arquivo.exists()) {
            this.arquivo.createNewFile();
            numeroRegistroArquivo = 0;
            numeroTotalLotes = 0;
            qtdeRegistroLote = 0;
        } else {
            throw new IOException("Já existe um arquivo com o mesmo nome na pasta selecionada!");
        }
    }

    @Override
    public void resetCounter() {
        // Starts in-batch numbering at 1 and the batch record count at 0; the first detail after
        // this gets sequence 00001.
        numeroSequencial = 1;
        qtdeRegistroLote = 0;
    }

    @Override
    public void resetValorTotal() {
        // Starts a fresh batch total; without it the next batch trailer would also include earlier
        // batches' payments, and the very first addition would fail on the initial null.
        this.valorTotalPago = 0.0;
    }

    @Override
    public void buildHeaderFile(RemessaCnabPagamento remessaPagamento) throws IOException {
        // Opens in append mode, so this record goes after whatever the file already holds; it has
        // to be the first builder called after createFile for the header to be the first line.
        FileWriter fileWriter = new FileWriter(this.arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);

        // Takes the company account data from the first item's bordero, so the item list must not
        // be empty (get(0) throws IndexOutOfBoundsException), and the header describes only that
        // first bordero's account.
        BorderoPagamento bordero = remessaPagamento.getItemRemessaPagamento().get(0).getItemBordero().getBorderoPagamento();

        // The fixed fields, at the widths written here, add up to 234 characters; the time from
        // getHoraGeracao fills the rest of a 240-column line when it is six characters long.
        p.append("033");
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 4));
        p.append("0");
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));
        // Checks the company's basic data before its inscription is written; a non-empty error
        // text hands the open writer and the file to deleteFileRemessa and is raised as an
        // IOException, the pattern every check below follows.
        String erroPessoa = UtilityValidationCnab.isValidDadosBasicoPessoa(remessaPagamento.getEmpresa().getPessoa());
        if (erroPessoa != null && !erroPessoa.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException(erroPessoa);
        }
        p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));
        // The company CNPJ is passed through refina and left-padded with zeros to 14.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj()), 14));
        String convenioPagamento = bordero.getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento();
        if (convenioPagamento == null || convenioPagamento.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException("No cadastro da Agencia Valores está faltando informar o número do Convênio de Pagamento!");
        }
        // A convênio longer than 20 is rejected rather than cut, since the field is exactly 20
        // wide and a shorter value is right-padded with blanks.
        if (convenioPagamento.length() > 20) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException("O Codigo de Convênio de Pagamento excede a quantidade permitida no layout de 20 caracteres!");
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita(bordero.getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento(), 20));
        if (bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia() == null) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException("A Conta utilizada pela Empresa está sem o número da Agência. ");
        }
        // Agency is zero-padded to 5 and its digit padded to 1; the null check above covers only
        // the agency number, not its digit.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia(), 1));
        if (bordero.getCarteiraCobranca().getContaValor().getNrConta() == null) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException("A Conta utilizada pela Empresa está sem o Número da Conta. ");
        }
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getNrConta(), 12));
        // The account check digit must be exactly one character here, unlike the A and O batch
        // headers, which split a two-character digit into digit and DAC; a value such as 45 is
        // rejected at this point.
        if (bordero.getCarteiraCobranca().getContaValor().getDvConta() == null || bordero.getCarteiraCobranca().getContaValor().getDvConta().length() != 1) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException("A Conta utilizada pela Empresa está sem dígito ou o dígito informado contém mais de um caractere. ");
        }
        p.append(bordero.getCarteiraCobranca().getContaValor().getDvConta());
        p.append(UtilityArquivoCnab.completarComBrancoDireita(bordero.getCarteiraCobranca().getContaValor().getCodigoDac(), 1));
        // Company name is cut to 30 or right-padded to 30 and uppercased in both cases; a
        // 35-character name keeps its first 30.
        if (remessaPagamento.getEmpresa().getPessoa().getNome().length() > 30) {
            p.append(remessaPagamento.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(remessaPagamento.getEmpresa().getPessoa().getNome(), 30).toUpperCase());
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("SANTANDER", 30));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        p.append("1");
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(remessaPagamento.getDataCadastro()));
        // Generation time comes from the remessa, and the file sequence number is left-padded with
        // zeros to 6.
        p.append(UtilityArquivoCnab.getHoraGeracao(remessaPagamento.getHoraGeracao()));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(remessaPagamento.getNumeroSequenciaArquivo().toString(), 6));
        p.append("060");
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 19));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        // The file header is record 1 of numeroRegistroArquivo.
        ++numeroRegistroArquivo;
        // println ends the record with the platform line separator, so the line ending depends on
        // the system running this code.
        p.println();
        p.flush();
        p.close();
    }

    @Override
    public void buildHeaderPackage(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        // Checks tipoServico1, then 2, then 3, and the first set holding the code wins; a code in
        // none of them writes no header and leaves numeroTotalLotes unchanged.
        if (ConstantsCnabBancoSantander.tipoServico1.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            this.buildHeaderPackageSegmentoA(remessaPagamento, item);
        } else if (ConstantsCnabBancoSantander.tipoServico2.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            this.buildHeaderPackageSegmentoJ(remessaPagamento, item);
        } else if (ConstantsCnabBancoSantander.tipoServico3.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            this.buildHeaderPackageSegmentoO(remessaPagamento, item);
        }
    }

    @Override
    public void buildDetail(RemessaCnabPagamento remessa, ConfiguracaoCnab configuracao) throws IOException {
        // The movement type is one code for the whole remessa, taken from its tipoRemessa and
        // written into every A, J and O detail; a missing code throws before any detail is
        // written, without deleting the file.
        String tipoMovimento = ToolString.refina(remessa.getTipoRemessa().getCodigo());
        if (tipoMovimento == null || tipoMovimento.isEmpty()) {
            throw new IOException("Nenhum codigo foi encontrado para o Tipo de Movimento selecionado. Contate o suporte tecnico!");
        }
        // Writes details for every item of the remessa in list order, each item producing two
        // records: A then B, J then J-52, or O then B. An item whose code is in none of the three
        // sets is skipped and changes no counter.
        for (ItemRemessaCnabPagamento item : remessa.getItemRemessaPagamento()) {
            if (ConstantsCnabBancoSantander.tipoServico1.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
                this.buildDetailSegmentoA(configuracao, item, tipoMovimento);
                this.buildDetailSegmentoB(configuracao, item, tipoMovimento);
                continue;
            }
            if (ConstantsCnabBancoSantander.tipoServico2.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
                this.buildDetailSegmentoJ(configuracao, item, tipoMovimento);
                // J-52 follows every J record, with no condition.
                this.buildDetailSegmentoJ52(item, configuracao);
                continue;
            }
            if (!ConstantsCnabBancoSantander.tipoServico3.contains(item.getItemBordero().getFormaLancamento().getCodigo())) continue;
            this.buildDetailSegmentoO(configuracao, item, tipoMovimento);
            this.buildDetailSegmentoB(configuracao, item, tipoMovimento);
        }
    }

    /**
     * Writes the A detail for a credit: batch number, in-batch sequence, the favored party's bank
     * account and name, payment date and paid amount; it then adds the paid amount to the batch
     * total and advances the three counters.
     */
    private void buildDetailSegmentoA(ConfiguracaoCnab configuracao, ItemRemessaCnabPagamento item, String tipoRemessa) throws IOException {
        FileWriter fileWriter = new FileWriter(this.arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        
        p.append("033");/* Código do Banco na Compensação*/
        // Batch number is the value set by the latest batch header, zero-padded to 4.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));/* Número do Lote de serviço*/
        p.append("3");/* TIpo de Registro*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));/* Númeor Sequencial do Registro no Lote*/
        p.append("A");/* Código do Segmento de Registro Detalhe*/
        // The movement code is followed by a clearing code chosen from the forma: code 01 gives
        // 000; code 03 gives 700 when the description contains DOC, else 018 when it contains CIP;
        // anything else gives 810. The contains checks are case-sensitive and DOC is tested first,
        // so a description naming both yields 700.
        p.append(tipoRemessa);/* Tipo de Movimento*/
        /* Código da Câmara de compensação conforme a forma de lançamento*/
        if (item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("01")) {
            p.append("000");
        }else if (item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("03") && item.getItemBordero().getFormaLancamento().getDescricao().contains("DOC")) {
            p.append("700");
        }else if (item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("03") && item.getItemBordero().getFormaLancamento().getDescricao().contains("CIP")) {
            p.append("018");
        }else{
            p.append("810");
        }
        /* Código da COnta Bancária do Favorecido*/
        ContaSalarioColaborador contaBancaria = item.getItemBordero().getContaBancaria();
        // The bank number is left-padded to 3; agency, its digit and the account pass through
        // substituirLetrasPorZero and are padded to 5, 1 and 12.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(contaBancaria.getInstituicaoValor().getNrBanco(), 3));/* Código do Banco da COnta Corrente*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(UtilityArquivoCnab.substituirLetrasPorZero(contaBancaria.getAgencia()), 5));/* Código da Agência*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita(UtilityArquivoCnab.substituirLetrasPorZero(contaBancaria.getDvAgencia()), 1));/* Dígito verificador da Agência*/
        // The account digit field that follows takes a one-character getDvContaCorrente as is,
        // otherwise its first character; an empty value makes substring(0, 1) throw
        // StringIndexOutOfBoundsException.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(UtilityArquivoCnab.substituirLetrasPorZero(contaBancaria.getContaCorrente()), 12));/* Código do Número da Conta*/
        /* Verifica o tamanho do DvContaCorrente*/
        if (contaBancaria.getDvContaCorrente().length() == 1) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(UtilityArquivoCnab.substituirLetrasPorZero(contaBancaria.getDvContaCorrente()), 1));/* Digito Verificador da Conta*/
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(UtilityArquivoCnab.substituirLetrasPorZero(contaBancaria.getDvContaCorrente().substring(0, 1)), 1));/* Digito Verificador da Conta*/
        }
        // The DAC field takes the second character only when the digit has exactly two, otherwise
        // getDac. Example: 45 writes 4 then 5; 7 writes 7 then getDac; 456 writes 4 then getDac.
        if (contaBancaria.getDvContaCorrente().length() == 2) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(UtilityArquivoCnab.substituirLetrasPorZero(contaBancaria.getDvContaCorrente().substring(1, 2)), 1));/* Digito Verificador  do DAC*/
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(UtilityArquivoCnab.substituirLetrasPorZero(contaBancaria.getDac()), 1));/* Digito Verificador  do DAC*/
        }
        /* Nome do Favorecido*/
        String nomePessoa = titulo.getPessoa().getNome();
        // The favored name is cut or right-padded to 30 without uppercasing or special-character
        // replacement, unlike the J and O details.
        if (nomePessoa.length() <= 30) {/* Restringe o Nome em 30 caracteres*/
            p.append(UtilityArquivoCnab.completarComBrancoDireita(nomePessoa, 30));
        } else {
            p.append(nomePessoa.substring(0, 30));
        }
        // The titulo identificador is left-padded with zeros to 20 here, whereas J and O pad it on
        // the right with blanks.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(titulo.getIdentificador().toString(), 20));/* Seu Número */
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));/* Data do Pagamento*/
        p.append("BRL");/* Tipo da Moeda*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));/* Quantidade da Moeda*/
        // The paid amount is formatted to two decimals, passed through refina and left-padded with
        // zeros to 15; every monetary field in this class is built by these same three steps, at
        // width 15 or 18.
        String valorPagamento = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(), 2);/* Valor do Pagamento*/
        valorPagamento = ToolString.refina(valorPagamento);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPagamento, 15));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));/* Numero do Documento*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));/* Data Real*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));/* Valor Real*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 40));/* Informação 2*/
        // The finality fields are filled only for code 03: the 2-character DOC code when the
        // description contains DOC, and the 5-character TED code plus CC when it contains TED;
        // otherwise each is blank at the same width, so the line length does not change.
        if (item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("03") && item.getItemBordero().getFormaLancamento().getDescricao().contains("DOC")) {/* Finalidade do DOC*/
            p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getFinalidadeDoc().getCodigo(), 2));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));
        }
        if (item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("03") && item.getItemBordero().getFormaLancamento().getDescricao().contains("TED")) {/* Finalidade do TED*/
            p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getFinalidadeTed().getCodigo(), 5));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));
        }
        if (item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("03") && item.getItemBordero().getFormaLancamento().getDescricao().contains("TED")) {/* Tipo da Conta, fixo em conta corrente*/
            p.append(UtilityArquivoCnab.completarComBrancoDireita("CC", 2));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));/* Numero de Controle para relacionar os registros do arquivo*/
        // AVISO_FAVORECIDO is read from the configuration and written as returned, with no padding
        // applied in this method.
        p.append(UtilityArquivoCnab.getValueByKey("AVISO_FAVORECIDO", configuracao));/* Indicador de Informação de Aviso do Favorecido*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));/* Código ocorrência para Retorno*/
        
        /* Tratando os valores para o Total a Pagar*/
        valorTotalPago = valorTotalPago + item.getItemBordero().getValorPago();
        
        
        // Sequence, file count and batch count each advance by one for this record; the B record
        // that follows reads the new sequence.
        ++numeroSequencial;
        ++numeroRegistroArquivo;
        ++qtdeRegistroLote;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes the B detail with the favored party's inscription and address, the titulo's due date
     * and nominal value, and a finality block; it follows both A and O details, reads the sequence
     * the previous record left, and adds nothing to the batch total.
     */
    private void buildDetailSegmentoB(ConfiguracaoCnab configuracao, ItemRemessaCnabPagamento item, String tipoRemessa) throws IOException  {
        FileWriter fileWriter = new FileWriter(this.arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        ContaSalarioColaborador contaBancaria = item.getItemBordero().getContaBancaria();
        
        p.append("033");/* Código do Banco na Compensação*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));/* Número do Lote de serviço*/
        p.append("3");/* TIpo de Registro*/
        // Example after resetCounter: the A record takes 00001 and leaves 2, so this B takes
        // 00002, and the next item's A gets 00003.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));/* Númeor Sequencial do Registro no Lote*/
        p.append("B");/* Código do Segmento de Registro Detalhe*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));/* Uso Exclusivo FEBRABAN/CNAB*/
        // The inscription comes from the favored bank account's CNPJ when present and non-empty,
        // otherwise from the titulo person's complement CNPJ; either is left-padded to 14 as
        // stored.
        if(item.getItemBordero().getContaBancaria() != null && item.getItemBordero().getContaBancaria().getCnpj() != null && !item.getItemBordero().getContaBancaria().getCnpj().isEmpty()){
            p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(item.getItemBordero().getContaBancaria().getCnpj())); /* Tipo de Inscrição do Favorecido*/
            p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getContaBancaria().getCnpj(), 14)); /* CNPJ COnta Bancária*/
        }else{
            p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(titulo.getPessoa())); /* Tipo de Inscrição do Favorecido*/
            p.append(UtilityArquivoCnab.completarComZeroEsquerda(titulo.getPessoa().getComplemento().getCnpj(), 14)); /* CNPJ do Recebedor/Beneficiário*/
        }
        // Address fields are cut at their width or padded to it: logradouro 30, number 5 with
        // zeros on the left, complemento 15 (blank when null or empty), bairro 15, cidade 20.
        // Special characters are replaced in all but the number; a number such as 1234567 keeps
        // 12345.
        String logradouro = ToolString.substituiCaractereEspecial(titulo.getPessoa().getEndereco().getLogradouro());/* Logradouro do Recebedor/Beneficiário*/
        if (logradouro.length() <= 30) {/* Restringe a informação em 30 caracteres*/
            p.append(UtilityArquivoCnab.completarComBrancoDireita(logradouro, 30));
        } else {
            p.append(logradouro.substring(0, 30));
        }
        /* Número do endereço do Recebedor/Beneficiário*/
        if (titulo.getPessoa().getEndereco().getNumero().length() <= 5) {/* Restringe a informação em 5 caracteres*/
            p.append(UtilityArquivoCnab.completarComZeroEsquerda(titulo.getPessoa().getEndereco().getNumero(), 5));
        } else {
            p.append(titulo.getPessoa().getEndereco().getNumero().substring(0, 5));
        }
        String complemento = titulo.getPessoa().getEndereco().getComplemento();/* Complemento do endereço*/
        if (complemento == null || complemento.isEmpty()) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 15));
        } else if (complemento.length() <= 15) {/* Restringe a informação em 15 caracteres*/
            p.append(UtilityArquivoCnab.completarComBrancoDireita(ToolString.substituiCaractereEspecial(titulo.getPessoa().getEndereco().getComplemento()), 15));
        } else {
            p.append(ToolString.substituiCaractereEspecial(titulo.getPessoa().getEndereco().getComplemento()).substring(0, 15));
        }
        String bairro = ToolString.substituiCaractereEspecial(titulo.getPessoa().getEndereco().getBairro());/* Bairro*/
        if (bairro.length() <= 15) {/* Restringe a informação em 15 caracteres*/
            p.append(UtilityArquivoCnab.completarComBrancoDireita(bairro, 15));
        } else {
            p.append(bairro.substring(0, 15));
        }
        String cidade = ToolString.substituiCaractereEspecial(titulo.getPessoa().getEndereco().getCidade().getDescricao());
        if (cidade.length() <= 20) {/* Restringe a informação em 20 caracteres*/
            p.append(UtilityArquivoCnab.completarComBrancoDireita(cidade, 20));
        } else {
            p.append(cidade.substring(0, 20));
        }
        // getDadosCep is called twice on the same CEP, with parts 1 and 2 for the two CEP fields,
        // and also receives the person's name; the UF sigla follows with no padding.
        p.append(UtilityArquivoCnab.getDadosCep(titulo.getPessoa().getEndereco().getCep(), Integer.valueOf(1), titulo.getPessoa().getNome()));
        p.append(UtilityArquivoCnab.getDadosCep(titulo.getPessoa().getEndereco().getCep(), Integer.valueOf(2), titulo.getPessoa().getNome()));
        p.append(titulo.getPessoa().getEndereco().getCidade().getUf().getSigla());
        // Due date and nominal value are the titulo's own, not the paid amount, and four
        // zero-filled 15-digit fields follow.
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(titulo.getDataVencimento()));
        String valorNominal = ContatoFormatUtil.formataNumero(titulo.getValor(), 2);/* Valor Nominal do TItulo*/
        valorNominal = ToolString.refina(valorNominal);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorNominal, 15));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));/* Valor do Abatimento*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));/* Valor do Deconto*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));/* Valor da Mora*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));/* Valor da Multa*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 4));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 11));
        // The finality block has the same width in both branches when AVISO_FAVORECIDO is one
        // character: code 01 writes 5 + 10 = 15 characters, any other code writes 4 + 1 + 1 + 1 +
        // 8 = 15.
        if (item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("01")) {
            /* Cód. Finalidade DOC ou TED*/
            p.append("02007");
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        } else {
            /* Cód. Finalidade DOC ou TED*/
            p.append("0200");
            p.append(UtilityArquivoCnab.getValueByKey("AVISO_FAVORECIDO", configuracao));
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
            /* Para o tipo de pessoa 3 do Titulo, informa o código ISPB da instituição de destino*/
            if (titulo.getTipoPessoa().shortValue() == 3) {
                // A missing ISPB deletes the file through deleteFileRemessa and throws; when
                // present it follows an S and is padded to 8, while other person types write N and
                // 8 blanks.
                if (contaBancaria.getInstituicaoValor().getCodigoIspb() == null || contaBancaria.getInstituicaoValor().getCodigoIspb().isEmpty()) {
                    UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
                    throw new IOException("Nenhum codigo ISBP foi encontrado para a Instituição de Valor de Destino. Contate o suporte tecnico!");
                }
                p.append("S");
                p.append(UtilityArquivoCnab.completarComBrancoDireita(contaBancaria.getInstituicaoValor().getCodigoIspb(), 8));
            } else {
                p.append("N");
                p.append(UtilityArquivoCnab.completarComBrancoDireita("", 8));
            }
        }
        
        // Only the three counters move here; valorTotalPago is left alone, so an item's amount is
        // counted once, by its A or O record.
        ++numeroSequencial;
        ++qtdeRegistroLote;
        ++numeroRegistroArquivo;
        p.println();
        p.flush();
        p.close();
    }

    @Override
    public void buildTrailerPackge(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        // Same three-way dispatch as buildHeaderPackage, so the trailer matches the batch header
        // only when it receives an item whose code is in the same set.
        if (ConstantsCnabBancoSantander.tipoServico1.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            this.buildTrailerPackgeSegmentoA(remessaPagamento);
        } else if (ConstantsCnabBancoSantander.tipoServico2.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            this.buildTrailerPackgeSegmentoJ(remessaPagamento);
        } else if (ConstantsCnabBancoSantander.tipoServico3.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            this.buildTrailerPackgeSegmentoO();
        }
    }

    @Override
    public void buildTrailerFile() throws IOException {
        FileWriter fileWriter = new FileWriter(this.arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        // The file trailer counts itself: numeroRegistroArquivo rises before it is written.
        ++numeroRegistroArquivo;
        p.append("033");
        p.append("9999");/* Lote Trailer de Arquivo*/
        p.append("9");/* Registro Trailer de Arquivo*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));/* Exclusivo Febraban*/
        // Both counts are left-padded with zeros to 6.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 6));/* Quantidade de Lotes do Arquivo*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroRegistroArquivo.toString(), 6));/* Quantidade de Registros do Arquivo*/
        // 3 + 4 + 1 + 9 + 6 + 6 + 211 = 240 columns.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 211));/* Brancos*/
        p.println();
        p.flush();
        p.close();
    }

    @Override
    public void validationBeforePrint() throws FileNotFoundException, IOException {
        // Passes the written file and the line width 240 to validationBeforePrintCnab.
        UtilityArquivoCnab.validationBeforePrintCnab(this.getFile(), 240);
    }

    @Override
    public File getFile() throws IOException {
        // Null until createFile has run.
        return this.arquivo;
    }

    @Override
    public void buildHeaderPackage(RemessaCnabPagamento remessaPagamento) throws IOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Opens a batch for A items: raises numeroTotalLotes first, so this header and every record
     * until the next header carry the new number, then writes the company's inscription, payment
     * account and address, and counts itself in both record counters.
     */
    private void buildHeaderPackageSegmentoA(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        FileWriter fileWriter = new FileWriter(this.arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);

        /*  Dados para o Segmento A*/
        ++numeroTotalLotes;
        p.append("033");
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));/* Númeor do Lote do Registro */
        p.append("1");/* TIpo de Registro Header de Lote*/
        p.append("C");/* Tipo de Operação, Pagamento ao Fornecedor*/
        p.append(item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo());/* Tipo de Serviço*/
        p.append(item.getItemBordero().getFormaLancamento().getCodigo());/* Forma de Lançamento*/
        p.append("031");/* Versão do Layout do Lote*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        /* TIpo de Inscrição da Empresa e CNPJ */
        String erroPessoa = UtilityValidationCnab.isValidDadosBasicoPessoa(remessaPagamento.getEmpresa().getPessoa());
        // Unlike the J and O headers, this one checks the convênio only for null, so an empty one
        // passes and is padded to 20; it checks agency and account numbers for null and does not
        // call isValidAddress.
        if (erroPessoa != null && !erroPessoa.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException(erroPessoa);
        }
        p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));/* Tipo de Inscrição da Empresa*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj(), 14));/* CNPJ da Empresa*/
        /* Codigo de Convênio de Pagamento e Dados da Conta Empresa*/
        if (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento() == null) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException("No cadastro da Agencia Valores está faltando informar o numero do Convênio de Pagamento");
        }
        if (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento().length() > 20) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException("O Codigo de Convênio de Pagamento excede a quantidade permitida no layout de 20 caracteres!");
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento(), 20));/* Número do Convênio do Banco*/
        if (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia() == null) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException("A Conta utilizada pela Empresa está sem o número da Agência. ");
        }
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));/*  Nr da Agência*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia(), 1));/* Dv da Agência*/
        if (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNrConta() == null) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException("A Conta utilizada pela Empresa está sem o Número da Conta. ");
        }
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNrConta(), 12));/* Nr da Conta */
        String dvContaCorrente = item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta();
        // A two-character digit writes its first character here and its second as DAC below; one
        // character is written as is, with getCodigoDac as DAC; null, empty or three or more
        // characters delete the file and throw. Example: 12 writes 1 and 2; 7 writes 7 and the DAC
        // code.
        if (dvContaCorrente == null || dvContaCorrente.isEmpty() || dvContaCorrente.length() != 2) {
            if (dvContaCorrente == null || dvContaCorrente.isEmpty() || dvContaCorrente.length() != 1) {
                UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
                throw new IOException("A Conta utilizada pela Empresa está sem dígito ou o dígito informado contém mais de um caractere. ");
            }
            p.append(dvContaCorrente);/* Dv da Conta*/
        } else {
            p.append(dvContaCorrente.substring(0, 1));/* Dv da Conta*/
        }
        // Repeats the length test so the DAC field follows the same choice made above.
        if (dvContaCorrente == null || dvContaCorrente.isEmpty() || dvContaCorrente.length() != 2) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getCodigoDac(), 1));// getDac
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(dvContaCorrente.substring(1, 2), 1));
        }
        /* Verifica e restringe o tamanho do Nome da Empresa*/
        String nomeEmpresa = ToolString.substituiCaractereEspecial(remessaPagamento.getEmpresa().getPessoa().getNome());
        // Company name has special characters replaced and is cut or padded to 30 but not
        // uppercased, while the file header and the J and O headers uppercase it.
        if (nomeEmpresa.length() <= 30) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(nomeEmpresa, 30));
        } else {
            p.append(nomeEmpresa.substring(0, 30));
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 40));/* Exclusivo Febraban*/
        /* Endereço da Empresa*/
        /* Verifica e restringe o tamanho do Logradouro*/
        String logradouro = ToolString.substituiCaractereEspecial(remessaPagamento.getEmpresa().getPessoa().getEndereco().getLogradouro());
        if (logradouro.length() <= 30) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(logradouro, 30));
        } else {
            p.append(logradouro.substring(0, 30));
        }
        /* Verifica e restringe o tamanho do Número*/
        if (remessaPagamento.getEmpresa().getPessoa().getEndereco().getNumero().length() <= 5) {
            // The number is cut to 5 or left-padded with zeros, as in the B record; the
            // complemento below is written without special-character replacement.
            p.append(UtilityArquivoCnab.completarComZeroEsquerda(remessaPagamento.getEmpresa().getPessoa().getEndereco().getNumero(), 5));
        } else {
            p.append(remessaPagamento.getEmpresa().getPessoa().getEndereco().getNumero().substring(0, 5));
        }
        /* Verifica e restringe o tamanho do Complemento*/
        String complemento = remessaPagamento.getEmpresa().getPessoa().getEndereco().getComplemento();
        if (complemento == null || complemento.isEmpty()) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 15));
        } else if (complemento.length() <= 15) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(complemento, 15));
        } else {
            p.append(complemento.substring(0, 15));
        }
        /* Verifica e restringe o tamanho da Cidade*/
        String cidade = ToolString.substituiCaractereEspecial(remessaPagamento.getEmpresa().getPessoa().getEndereco().getCidade().getDescricao());
        if (cidade.length() <= 20) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(cidade, 20));
        } else {
            p.append(cidade.substring(0, 20));
        }
        p.append(UtilityArquivoCnab.getDadosCep(remessaPagamento.getEmpresa().getPessoa().getEndereco().getCep(), Integer.valueOf(1), remessaPagamento.getEmpresa().getPessoa().getNome()));/* CEP*/
        p.append(UtilityArquivoCnab.getDadosCep(remessaPagamento.getEmpresa().getPessoa().getEndereco().getCep(), Integer.valueOf(2), remessaPagamento.getEmpresa().getPessoa().getNome()));/* Complemento do CEP*/
        p.append(remessaPagamento.getEmpresa().getPessoa().getEndereco().getCidade().getUf().getSigla());/* Estado*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 8));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));/* Código Ocorrências para Retorno*/
        // This header is the first record of qtdeRegistroLote for its batch when resetCounter ran
        // before it.
        ++numeroRegistroArquivo;
        ++qtdeRegistroLote;
        p.println();
        p.flush();
        p.close();
    }
    
    /**
     * Opens a batch for J items with its own layout version; apart from that it follows the A
     * header, but rejects an empty convênio, skips the null checks on agency and account, writes
     * the account digit as one zero-padded character with getCodigoDac beside it, and checks the
     * company address with isValidAddress.
     */
    private void buildHeaderPackageSegmentoJ(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        FileWriter fileWriter = new FileWriter(this.arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);

        /*  Dados para o Segmento J*/
        ++numeroTotalLotes;
        p.append("033");
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));/* Númeor do Lote do Registro */
        p.append("1");/* TIpo de Registro Header de Lote*/
        p.append("C");/* Tipo de Operação, Pagamento ao Fornecedor*/
        p.append(item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo());/* Tipo de Serviço*/
        p.append(item.getItemBordero().getFormaLancamento().getCodigo());/* Forma de Lançamento*/
        p.append("030");/* Versão do Layout do Lote*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        
        String erroPessoa = UtilityValidationCnab.isValidDadosBasicoPessoa(remessaPagamento.getEmpresa().getPessoa());
        if (erroPessoa != null && !erroPessoa.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException(erroPessoa);
        }
        
        /* TIpo de Inscrição da Empresa e CNPJ */
        p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));/* Tipo de Inscrição da Empresa*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj()), 14));/* CNPJ da Empresa*/
        /* Codigo de Convênio de Pagamento e Dados da Conta Empresa*/
        String convenioPagamento = item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento();
        if (convenioPagamento == null || convenioPagamento.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException("No cadastro da Agencia Valores está faltando informar o número do Convênio de Pagamento!");
        }
        if (convenioPagamento.length() > 20) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException("O Codigo de Convênio de Pagamento excede a quantidade permitida no layout de 20 caracteres!");
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento(), 20));/* Número do Convênio do Banco*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));/*  Nr da Agência*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia(), 1));/* Dv da Agência*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNrConta(), 12));/* Nr da Conta */
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta(), 1));/* Dv da Conta*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getCodigoDac(), 1));// getDac
        /* Verifica e restringe o tamanho do Nome da Empresa*/
        if (remessaPagamento.getEmpresa().getPessoa().getNome().length() > 30) {
            p.append(remessaPagamento.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(remessaPagamento.getEmpresa().getPessoa().getNome(),30).toUpperCase());
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 40));/* Exclusivo Febraban*/
        /* Endereço da Empresa*/
        /* Verifica e restringe o tamanho do Logradouro*/
        
        Endereco enderecoEmpresa = remessaPagamento.getEmpresa().getPessoa().getEndereco();
        
        // Address validation runs after the name and reserved blanks were appended to the writer;
        // an error still goes through deleteFileRemessa and is thrown as an IOException.
        String erro = UtilityValidationCnab.isValidAddress(enderecoEmpresa, remessaPagamento.getEmpresa().getPessoa());
        if (erro != null && !erro.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException(erro);
        }
        
        // Logradouro, complemento and cidade are uppercased and cut or padded to 30, 15 and 20;
        // the number is only left-padded to 5, with no cut.
        String endereco = ToolString.substituiCaractereEspecial(enderecoEmpresa.getLogradouro().toUpperCase());
        if (endereco.length() > 30) {
            p.append(endereco.substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(endereco, 30).toUpperCase());
        }
        /* Número do endereço*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(enderecoEmpresa.getNumero(), 5));
        /* Verifica e restringe o tamanho do Complemento*/
        String complemento = enderecoEmpresa.getComplemento();
        if (complemento == null || complemento.isEmpty()) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 15));
        } else if (complemento.length() > 15) {
            p.append(ToolString.substituiCaractereEspecial(enderecoEmpresa.getComplemento()).toUpperCase().substring(0, 15));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(ToolString.substituiCaractereEspecial(enderecoEmpresa.getComplemento()).toUpperCase(), 15));
        }
        /* Verifica e restringe o tamanho da Cidade*/
        String cidade = ToolString.substituiCaractereEspecial(enderecoEmpresa.getCidade().getDescricao());
        if (cidade.length() > 20) {
            p.append(cidade.toUpperCase().substring(0, 20));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 20));
        }
        p.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 1, remessaPagamento.getEmpresa().getPessoa().getNome()));/* CEP*/
        p.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 2, remessaPagamento.getEmpresa().getPessoa().getNome()));/* Complemento do CEP*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoEmpresa.getCidade().getUf().getSigla(), 2));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 8));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));/* Código Ocorrências para Retorno*/
        ++numeroRegistroArquivo;
        ++qtdeRegistroLote;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Closes an A batch: qtdeRegistroLote counts this trailer before it is written, and
     * valorTotalPago is written as the batch total in 18 digits; neither is reset here.
     */
    private void buildTrailerPackgeSegmentoA(RemessaCnabPagamento remessaPagamento) throws IOException {
        FileWriter fileWriter = new FileWriter(this.arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        /*  Trailer de lote do Segmento A*/
        ++qtdeRegistroLote;
        p.append("033");/* Código do Banco na Compensação*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));/* Númeor do Lote do Registro */
        p.append("5");/* TIpo de Registro */
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));
        // Example: header, two A and B pairs and this trailer give 000006.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(qtdeRegistroLote.toString(), 6));
        String valorTotalPagtos = ContatoFormatUtil.formataNumero(this.valorTotalPago, 2);
        valorTotalPagtos = ToolString.refina(valorTotalPagtos);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorTotalPagtos, 18));/* Valor Total dos Pagamentos*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 18));/* QUANTIDADE DE MOEDAS*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6));/* QUANTIDADE DE CONSULTAS*/
        // 3 + 4 + 1 + 9 + 6 + 18 + 18 + 6 + 165 + 10 = 240 columns.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 165));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        ++numeroRegistroArquivo;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes the same record as the A trailer, from the same counters and total.
     */
    private void buildTrailerPackgeSegmentoJ(RemessaCnabPagamento remessaPagamento) throws IOException {
        FileWriter fileWriter = new FileWriter(this.arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        /*  Trailer de lote do Segmento J*/
        ++qtdeRegistroLote;
        p.append("033");/* Código do Banco na Compensação*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));/* Númeor do Lote do Registro */
        p.append("5");/* TIpo de Registro */
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(qtdeRegistroLote.toString(), 6));
        String valorTotalPagtos = ContatoFormatUtil.formataNumero(this.valorTotalPago, 2);
        valorTotalPagtos = ToolString.refina(valorTotalPagtos);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorTotalPagtos, 18));/* Valor Total dos Pagamentos*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 18));/* QUANTIDADE DE MOEDAS*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6));/* QUANTIDADE DE CONSULTAS*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 165));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        ++numeroRegistroArquivo;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes the J detail for a titulo's barcode: barcode, payee, due date, titulo value,
     * discounts, charges, payment date and paid amount; the paid amount joins the batch total and
     * the counters advance, leaving the next sequence for J-52.
     */
    private void buildDetailSegmentoJ(ConfiguracaoCnab configuracao, ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(this.arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        
        p.append("033");
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));/* Númeor do Lote do Registro*/
        p.append("3");/* TIpo de Registro*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));/* Númeor Sequencial do Registro no Lote*/
        p.append("J");/* Código do Segmento de Registro Detalhe*/
        p.append(tipoMovimento);/* Tipo de Movimento do Pagamento*/
        // The barcode is written as stored, with no padding, cut or null test, unlike the O
        // detail, which rejects a missing barcode.
        p.append(titulo.getCodigoDeBarras());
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
        // The discount field is getDescontoFinanceiro + getVrAbatimento and the charges field
        // getValorJurosEmbutido + getValorMultaEmbutida, each summed before formatting; for
        // example a 10.00 discount and a 5.00 abatimento produce a single field for 15.00.
        String valorDescontoAbatimento = ContatoFormatUtil.formataNumero(titulo.getDescontoFinanceiro() + titulo.getVrAbatimento(), 2);
        valorDescontoAbatimento = ToolString.refina(valorDescontoAbatimento);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorDescontoAbatimento, 15));/* Valor Desconto + Abatimento*/
        String valorMoraMulta = ContatoFormatUtil.formataNumero(titulo.getValorJurosEmbutido() + titulo.getValorMultaEmbutida(), 2);
        valorMoraMulta = ToolString.refina(valorMoraMulta);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorMoraMulta, 15));/* Valor Juros + Multa*/
        
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));
        String valorPagamento = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(), 2);
        valorPagamento = ToolString.refina(valorPagamento);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPagamento, 15));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));
        // After 15 zeros the identificador is right-padded with blanks to 20, then come 20 blanks,
        // the fixed two-character code and 6 and 10 blanks.
        p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 20));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));
        p.append("09");// Codigo de Moeda
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 6));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        
        /* Tratando os valores para o Total a Pagar*/
        valorTotalPago = valorTotalPago + item.getItemBordero().getValorPago();
        
        // J-52 is written right after this and takes the incremented sequence: J at 00001 leaves
        // 00002 for J-52.
        ++numeroSequencial;
        ++numeroRegistroArquivo;
        ++qtdeRegistroLote;
        p.println();
        p.flush();
        p.close();
    }
    
    /**
     * Writes a J-52 record after each J: the payer is the company of the item's own bordero, while
     * beneficiary and sacador avalista are both filled from the titulo's person. Its movement code
     * is zero-filled, and it adds nothing to the batch total.
     */
    private void buildDetailSegmentoJ52(ItemRemessaCnabPagamento item, ConfiguracaoCnab configuracao) throws IOException {
        /* Registro opcional J-52*/
        FileWriter fileWriter = new FileWriter(this.arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        p.append("033");
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));/* Númeor do Lote do Registro*/
        p.append("3");/* TIpo de Registro*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));/* Númeor Sequencial do Registro no Lote*/
        p.append("J");/* Código do Segmento de Registro Detalhe*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));/* Exclusivo Febraban*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 2));/* Código Movimento Remessa*/
        p.append("52");/* Código Registro Opcional do SEgmento*/
        
        // Validates the titulo's person, whose data appears twice below; the company written first
        // is not checked here.
        String erroPessoa = UtilityValidationCnab.isValidDadosBasicoPessoa(titulo.getPessoa());
        if (erroPessoa != null && !erroPessoa.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException(erroPessoa);
        }
        
        /* TIpo de Inscrição da Empresa e CNPJ */
        p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(item.getItemBordero().getBorderoPagamento().getEmpresa().getPessoa()));
        // Inscription numbers in this record are refined and left-padded to 15, one wider than the
        // 14 used in the headers and in B.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(item.getItemBordero().getBorderoPagamento().getEmpresa().getPessoa().getComplemento().getCnpj()), 15));// Númeor de Inscrição da Empresa
        String nomePagador = ToolString.substituiCaractereEspecial(item.getItemBordero().getBorderoPagamento().getEmpresa().getPessoa().getNome());
        // Each name in this record has special characters replaced, is cut or padded to 40, and is
        // uppercased.
        if (nomePagador.length() > 40) {
            p.append(nomePagador.substring(0, 40).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(nomePagador, 40).toUpperCase());
        }
        /* TIpo de Inscrição e CNPJ do Beneficiário */
        p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(titulo.getPessoa()));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(titulo.getPessoa().getComplemento().getCnpj()), 15));// Númeor de Inscrição do Beneficiário
        String nomeBeneficiario = ToolString.substituiCaractereEspecial(titulo.getPessoa().getNome());
        if (nomeBeneficiario.length() > 40) {
            p.append(nomeBeneficiario.substring(0, 40).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(nomeBeneficiario, 40).toUpperCase());
        }
        p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(titulo.getPessoa()));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(titulo.getPessoa().getComplemento().getCnpj()), 15));
        String nomeSacadorAvalista = ToolString.substituiCaractereEspecial(titulo.getPessoa().getNome());/* Nome Sacador Avalista*/
        if (nomeSacadorAvalista.length() > 40) {
            p.append(nomeSacadorAvalista.substring(0, 40).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(nomeSacadorAvalista, 40).toUpperCase());
        }
        // With one-character inscription types the record is 19 + 3 × (1 + 15 + 40) + 53 = 240
        // columns.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 53));/* Exclusivo Febraban*/
        ++numeroSequencial;
        ++numeroRegistroArquivo;
        ++qtdeRegistroLote;
        p.println();
        p.flush();
        p.close();
    }
    
    /**
     * Opens a batch for O items with its own layout version, making the same convênio and address
     * checks as the J header, and like the A header it splits a two-character account digit into
     * digit and DAC.
     */
    private void buildHeaderPackageSegmentoO(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        FileWriter fileWriter = new FileWriter(this.arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);

        /*  Dados para o Segmento O*/
        ++numeroTotalLotes;
        p.append("033");/* Código do Banco na Compensação*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));/* Númeor do Lote de Serviço*/
        p.append("1");/* TIpo de Registro Header de Lote*/
        p.append("C");/* Tipo de Operação, Pagamento ao Fornecedor*/
        p.append(item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo());/* Tipo de Serviço*/
        p.append(item.getItemBordero().getFormaLancamento().getCodigo());/* Forma de Lançamento*/
        p.append("010");/* Versão do Layout do Lote*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        /* TIpo de Inscrição da Empresa e CNPJ */
        String erroPessoa = UtilityValidationCnab.isValidDadosBasicoPessoa(remessaPagamento.getEmpresa().getPessoa());
        if (erroPessoa != null && !erroPessoa.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException(erroPessoa);
        }
        p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));/* Tipo de Inscrição da Empresa*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj()), 14));/* CNPJ da Empresa*/
        /* Codigo de Convênio de Pagamento e Dados da Conta Empresa*/
        String convenioPagamento = item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento();
        if (convenioPagamento == null || convenioPagamento.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException("No cadastro da Agencia Valores está faltando informar o número do Convênio de Pagamento!");
        }
        if (convenioPagamento.length() > 20) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException("O Codigo de Convênio de Pagamento excede a quantidade permitida no layout de 20 caracteres!");
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNumeroConvenioPagamento(), 20));/* Número do Convênio do Banco*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));/*  Nr da Agência*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia(), 1));/* Dv da Agência*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNrConta(), 12));/* Nr da Conta */
        /* Com dois caracteres no DV da conta, o segundo é usado como DAC*/
        if (item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta() == null || item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta().isEmpty() || item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta().length() != 2) {
            // A two-character digit becomes digit plus DAC; any other value, null included, is
            // padded to 1 and followed by getCodigoDac, with no rejection as in the A header.
            p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta(), 1));
            p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getCodigoDac(), 1));// getDac
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta().substring(0, 1), 1));
            p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta().substring(1, 2), 1));
        }
        /* Verifica e restringe o tamanho do Nome da Empresa*/
        if (remessaPagamento.getEmpresa().getPessoa().getNome().length() > 30) {
            // Special characters are replaced after the name is cut or padded and uppercased, so
            // the replacement works on the whole 30-character field.
            p.append(ToolString.substituiCaractereEspecial(remessaPagamento.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase()));
        } else {
            p.append(ToolString.substituiCaractereEspecial(UtilityArquivoCnab.completarComBrancoDireita(remessaPagamento.getEmpresa().getPessoa().getNome(), 30).toUpperCase()));
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 40));/* Exclusivo Febraban*/
        /* Endereço da Empresa*/
        /* Verifica e restringe o tamanho do Logradouro*/
        
        Endereco enderecoEmpresa = remessaPagamento.getEmpresa().getPessoa().getEndereco();
        
        String erro = UtilityValidationCnab.isValidAddress(enderecoEmpresa, remessaPagamento.getEmpresa().getPessoa());
        if (erro != null && !erro.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException(erro);
        }
        
        String endereco = ToolString.substituiCaractereEspecial(enderecoEmpresa.getLogradouro().toUpperCase());
        if (endereco.length() > 30) {
            p.append(endereco.substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(endereco, 30).toUpperCase());
        }
        /* Número do endereço*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.substituiCaractereEspecial(enderecoEmpresa.getNumero()), 5));
        /* Verifica e restringe o tamanho do Complemento*/
        String complemento = ToolString.substituiCaractereEspecial(enderecoEmpresa.getComplemento());
        // Complemento, cidade and logradouro are uppercased and cut or padded to 15, 20 and 30, as
        // in the J header.
        if (complemento.length() > 15) {
            p.append(complemento.toUpperCase().substring(0, 15));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(complemento.toUpperCase(), 15));
        }
        /* Verifica e restringe o tamanho da Cidade*/
        String cidade = ToolString.substituiCaractereEspecial(enderecoEmpresa.getCidade().getDescricao());
        if (cidade.length() > 20) {
            p.append(cidade.toUpperCase().substring(0, 20));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 20));
        }
        p.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 1, remessaPagamento.getEmpresa().getPessoa().getNome()));/* CEP*/
        p.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 2, remessaPagamento.getEmpresa().getPessoa().getNome()));/* Complemento do CEP*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoEmpresa.getCidade().getUf().getSigla(), 2));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 8));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));/* Código Ocorrências para Retorno*/
        ++numeroRegistroArquivo;
        ++qtdeRegistroLote;
        p.println();
        p.flush();
        p.close();
    }
    
    /**
     * Writes the O detail: barcode, payee name, due date, payment date and paid amount; it
     * requires a barcode, adds the paid amount to the batch total, and leaves the next sequence
     * for the B record that follows.
     */
    private void buildDetailSegmentoO(ConfiguracaoCnab configuracao, ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(this.arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        
        p.append("033");
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));/* Númeor do Lote do Registro*/
        p.append("3");/* TIpo de Registro*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));/* Númeor Sequencial do Registro no Lote*/
        p.append("O");/* Código do Segmento de Registro Detalhe*/
        p.append(tipoMovimento);/* Codigo da Movimentação*/
        /* COdigo de Barras*/
        if (titulo.getCodigoDeBarras() == null) {
            // A null barcode deletes the file through deleteFileRemessa and throws, naming the
            // titulo by its toString.
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, this.arquivo);
            throw new IOException("O Titulo: " + titulo.toString() + " esta sem Codigo de Barras. Favor Informar!");
        }
        p.append(titulo.getCodigoDeBarras());
        /* Nome da Concessionária*/
        String nomeConcessionaria = ToolString.substituiCaractereEspecial(titulo.getPessoa().getNome());
        if (nomeConcessionaria.length() > 30) {
            p.append(nomeConcessionaria.substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(nomeConcessionaria, 30).toUpperCase());
        }
        /* Data de Vencimento*/
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(titulo.getDataVencimento()));
        /* Data Efetiva do Pagamento*/
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));
        /* Valor do Pagamento*/
        String valorPagamento = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(), 2);
        valorPagamento = ToolString.refina(valorPagamento);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPagamento, 15));
        /* Seu número*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 20));
        /* Nosso Numero*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));
        // After the 20-character identificador and 20 blanks, 68 and then 10 blanks close the
        // record.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 68));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        
        /* Tratando os valores para o Total a Pagar*/
        valorTotalPago = valorTotalPago + item.getItemBordero().getValorPago();
        
        ++numeroSequencial;
        ++numeroRegistroArquivo;
        ++qtdeRegistroLote;
        p.println();
        p.flush();
        p.close();
    }
    
    /**
     * Closes an O batch like the A trailer, but with 189 blanks where the A trailer has
     * zero-filled currency and count fields and 165 blanks: 3 + 4 + 1 + 9 + 6 + 18 + 189 + 10 =
     * 240.
     */
    private void buildTrailerPackgeSegmentoO() throws IOException{
        FileWriter fileWriter = new FileWriter(this.arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        /*  Trailer de lote do Segmento O*/
        ++qtdeRegistroLote;
        p.append("033");/* Código do Banco na Compensação*/
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));/* Númeor do Lote do Registro */
        p.append("5");/* TIpo de Registro */
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(qtdeRegistroLote.toString(), 6));
        String valorTotalPagtos = ContatoFormatUtil.formataNumero(this.valorTotalPago, 2);
        valorTotalPagtos = ToolString.refina(valorTotalPagtos);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorTotalPagtos, 18));/* Valor Total dos Pagamentos*/
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 189));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        ++numeroRegistroArquivo;
        p.println();
        p.flush();
        p.close();
    }
}
