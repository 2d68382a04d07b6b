/*
 * Builds a payment remittance file of fixed 240-position records, one record per line, from a
 * RemessaCnabPagamento and its items. The code needs this order: createFile creates the file and
 * zeroes the file-wide counters, then buildHeaderFile runs; each lot takes resetCounter,
 * resetValorTotal, buildHeaderPackage, buildDetail and buildTrailerPackge; the file ends with
 * buildTrailerFile and validationBeforePrint. Each record writer reopens the file in append mode,
 * writes one line and closes it, so between calls the only state is the file and the instance
 * counters. An item's forma de lançamento code picks one of four layouts (A with B, J with J-52
 * and B, O, N), and the remessa's movement code picks the full record or a short 517, 519 or 999
 * record.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.itau.pagamento._240;

import com.touchcomp.basementor.constants.ConstantsCnabBancoItau;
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
import selverio.service.impl.financeiro.cnabnovo.bancos.itau.recebimento.UtilityItau;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RemessaPagamentoCnabInterface;
import selverio.service.impl.financeiro.utility.UtilityArquivoCnab;
import selverio.utilities.impl.financeiro.UtilityValidationCnab;

public class LayoutRemessaItauPagamento240 implements RemessaPagamentoCnabInterface {

    /**
     * Remittance file set by createFile from the target folder, UtilityItau.getFileName() and the
     * extension. Every record writer reopens it with a new FileWriter in append mode, so records
     * appear in the order of the calls. It is null until createFile succeeds, and a writer called
     * before that fails with NullPointerException inside the FileWriter constructor.
     */
    private File arquivo;
    /**
     * Kept per instance, like the other counters. It is the sequence number written
     * at 9-13 of each detail record, and resetCounter sets it to 1. The writers for segments B, O
     * and N and for the A and J records of movements 517, 519 and 999 advance it. An A or J record
     * of movements 000 to 002 therefore shares its number with the records that follow it, up to
     * and including its B.
     */
    private Integer numeroSequencial;
    /**
     * Running sum of valorPago for the open lot, printed by the lot trailers at 24-41 (24-37 in
     * the N trailer). It starts null and only resetValorTotal sets it to 0, so resetValorTotal
     * must run before the first detail of a lot, or the first += unboxes null and throws
     * NullPointerException. Without a reset between lots, the second trailer would also include
     * the first lot's payments. Example: two full A records of 100.00 and 50.25 leave 150.25; B,
     * J-52 and the 519 and 999 records add nothing.
     */
    private Double valorTotal;
    /**
     * Lot counter. createFile sets it to 0, and each lot header raises it before writing,
     * so the first lot is 0001. Detail and trailer records copy the current value into 4-7. They
     * must therefore be written after their own lot header and before the next one.
     * buildTrailerFile prints it as the number of lots.
     */
    private Integer numeroTotalLotes;
    /**
     * Count of every record in the file, including the file header and the file trailer. It
     * stays null until createFile succeeds, and the first increment before that throws
     * NullPointerException.
     */
    private Integer numeroRegistroArquivo;
    /**
     * Count of records in the open lot, including its lot header and its lot trailer.
     * resetCounter sets it to 0. It is null before that, so resetCounter must run before every lot
     * header.
     */
    private Integer qtdeRegistroLote;

    /**
     * Does nothing, so no data is checked before createFile; each record writer checks its own
     * data while it writes and stops the remittance from there.
     */
    @Override
    public void dataValidationBeforeGetStarted(RemessaCnabPagamento remessaPagamento) throws ExceptionValidation {
        //Metodo não necessário
    }

    /**
     * Places the file in the folder passed as file, named by UtilityItau.getFileName() plus
     * extension, and refuses to continue when a file of that name already exists, so a run never
     * appends to an earlier remittance. The two file-wide counters are set only on success; after
     * the IOException both keep their previous values, which are null on a fresh instance.
     */
    @Override
    public void createFile(File file, String extension, Long numSequencialRemessa) throws IOException {
        arquivo = new File(file, UtilityItau.getFileName() + extension);
        if (!arquivo.exists()) {
            arquivo.createNewFile();
            // Lot numbers and the file record count run across the whole file, so they start here
            // and not in resetCounter, which runs once per lot.
            numeroTotalLotes = 0;
            numeroRegistroArquivo = 0;
        } else {
            throw new IOException("Já existe um arquivo com o mesmo nome na pasta selecionada!");
        }
    }

    /**
     * Prepares the per-lot counters and leaves numeroTotalLotes and numeroRegistroArquivo alone.
     * Calling it between a lot header and that lot's details would drop the header from the lot
     * count: the header raises qtdeRegistroLote to 1, and this call would set it back to 0, so the
     * trailer would print one record too few.
     */
    @Override
    public void resetCounter() {
        numeroSequencial = 1;
        qtdeRegistroLote = 0;
    }

    /**
     * Resets only the lot sum and leaves every counter alone. The sum printed by a lot trailer
     * covers every detail written since the last call, whatever lot those details belong to.
     */
    @Override
    public void resetValorTotal() {
        this.valorTotal = 0d;
    }

    /**
     * Writes the file header (record type 0 at 8) from the remessa's company and the account of
     * the first item's bordero. An empty item list makes get(0) throw before the company check
     * runs. Only numeroRegistroArquivo is raised: the header is outside every lot, so
     * qtdeRegistroLote is not touched.
     */
    @Override
    public void buildHeaderFile(RemessaCnabPagamento remessaPagamento) throws IOException {
        // Append mode means this record becomes the first line only when it is written straight
        // after createFile and before any lot header.
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        // The file header takes its account from the first item's bordero alone, while each lot
        // header reads the bordero of the item passed to it, so items from different borderos put
        // different accounts in the file header and the lot headers.
        BorderoPagamento bordero = remessaPagamento.getItemRemessaPagamento().get(0).getItemBordero().getBorderoPagamento();

        p.append("341");                                                                                                //1-3  
        // The file header belongs to no lot, so 4-7 is filled from an empty string instead of
        // numeroTotalLotes.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 4));                                                //4-7        
        p.append("0");                                                                                                  //8
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 6));                                               //9-14
        p.append("080");                                                                                                //15-17

        // A non-empty message from isValidDadosBasicoPessoa stops the remittance before the
        // inscription type is written; a null or empty result lets writing go on.
        String erroPessoa = UtilityValidationCnab.isValidDadosBasicoPessoa(remessaPagamento.getEmpresa().getPessoa());
        if (erroPessoa != null && !erroPessoa.isEmpty()) {
            // Every data check in this class follows this pattern: the open FileWriter and the
            // file go to UtilityArquivoCnab.deleteFileRemessa, and the IOException carries the
            // validation message to the caller. The counters are raised only at the end of each
            // writer, so a failed record is not counted.
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(erroPessoa);
        } else {
            p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));              //18
        }
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj()), 14)); //19-32
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                                                      //33-52
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));  //53-57 
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));                                                       //58 
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getNrConta(), 12));                      //59-70 
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));                                                       //71
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getDvConta(), 1));                       //72 
        // A name over 30 characters keeps its first 30, and a shorter one is padded on the right;
        // both branches uppercase, so the field is 30 wide either way. Example: "Mercado Sol Ltda"
        // (16 characters) becomes "MERCADO SOL LTDA" followed by 14 blanks. A null name throws
        // NullPointerException at length().
        if (remessaPagamento.getEmpresa().getPessoa().getNome().length() > 30) {                                        //73-102
            p.append(remessaPagamento.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase());               //30
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(remessaPagamento.getEmpresa().getPessoa().getNome(), 30).toUpperCase());
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("BANCO ITAU SA", 30));                                         //103-132
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));                                                      //133-142
        p.append("1");                                                                                                       //143
        // The generation date comes from the remessa's dataCadastro and the time from its
        // horaGeracao, formatted by UtilityArquivoCnab into 144-151 and 152-157.
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(remessaPagamento.getDataCadastro()));                              //144-151
        p.append(UtilityArquivoCnab.getHoraGeracao(remessaPagamento.getHoraGeracao()));                                      //152-157
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 9));                                                        //158-166
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 5));                                                        //167-171
        // The 69 blanks close the record: the widths
        // 3+4+1+6+3+1+14+20+5+1+12+1+1+30+30+10+1+8+6+9+5+69 add up to 240.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 69));                                              //172-240
        numeroRegistroArquivo++;
        // println ends the record with the platform line separator, so the line ending depends on
        // the system that runs the code. flush and close then release this writer before the next
        // call opens its own FileWriter.
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Opens a lot by choosing the lot header from the passed item's forma de lançamento code: set
     * 1 gives the A header, set 2 the J header, set 3 the O header and set 4 the N header. The
     * sets are tested in that order, so a code in two sets takes the first. A code in none writes
     * nothing and throws nothing, and numeroTotalLotes stays unchanged, so the details that follow
     * would carry the previous lot's number.
     */
    @Override
    public void buildHeaderPackage(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        if (ConstantsCnabBancoItau.tipoServico1.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildHeaderPackageSegmentoA(remessaPagamento,  item);
        }else if (ConstantsCnabBancoItau.tipoServico2.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildHeaderPackageSegmentoJ(remessaPagamento,  item);
        }else if (ConstantsCnabBancoItau.tipoServico3.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildHeaderPackageSegmentoO(remessaPagamento,  item);
        }else if (ConstantsCnabBancoItau.tipoServico4.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildHeaderPackageSegmentoN(remessaPagamento,  item);
        }
        
    }
    
    /**
     * Writes the detail records of every item of the remessa into the open lot, under one movement
     * code for all of them. Each item picks its layout from its own forma code, apart from the
     * item that chose the lot header, so a remessa that mixes code sets puts several segment types
     * under one header. Items whose code is in none of the four sets are skipped without a record.
     */
    @Override
    public void buildDetail(RemessaCnabPagamento remessaPagamento, ConfiguracaoCnab configuracaoCnab) throws IOException {
        
        // The movement code is read once from the remessa's tipoRemessa and refined; when it comes
        // out null or empty the call throws before any detail record is written.
        String tipoMovimento = ToolString.refina(remessaPagamento.getTipoRemessa().getCodigo());
        if (tipoMovimento == null || tipoMovimento.isEmpty()) {
            throw new IOException("Nenhum codigo foi encontrado para o Tipo de Movimento selecionado. Contate o suporte tecnico!");
        }
        
        for (ItemRemessaCnabPagamento item : remessaPagamento.getItemRemessaPagamento()) {
            // The four sets are tested in the same order here as in buildHeaderPackage and
            // buildTrailerPackge, so an item reaches the same segment family in all three methods.
            if (ConstantsCnabBancoItau.tipoServico1.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {//formas de pagamento que se utilizam do segmento A e B
                // Movements 000, 001 and 002 write the full A record and then its B. Example: a
                // lot of three such items holds the sequence A1 B1 A2 B2 A3 B3 and leaves
                // numeroSequencial at 4, with the lot count raised by six.
                if (tipoMovimento.equalsIgnoreCase("000") || tipoMovimento.equalsIgnoreCase("001") || tipoMovimento.equalsIgnoreCase("002")) {// verifica se o tipo de movimento se enquadra como cadastro  / alteração e exclusão                
                    buildDetailSegmentoA(item,configuracaoCnab, tipoMovimento);
                    buildDetailSegmentoB(item);
                } else if (tipoMovimento.equalsIgnoreCase("517")) {//consulta
                    buildDetailSegmentoATipoMovimento517(item, tipoMovimento);
                } else if (tipoMovimento.equalsIgnoreCase("519")) {//exclusão
                    buildDetailSegmentoATipoMovimento519(item, tipoMovimento);
                } else if (tipoMovimento.equalsIgnoreCase("999")) {//exclusão
                    buildDetailSegmentoATipoMovimento999(item, tipoMovimento);
                } else {
                    // Any other movement code throws here. The code is the same for every item and
                    // each of the four branches tests the same values, so the throw comes at the
                    // first item that belongs to any set, before any detail record of this call is
                    // written.
                    throw new IOException("Tipo de Movimento não Permitido para este layout. Contate o suporte tecnico!");
                }
            }else if (ConstantsCnabBancoItau.tipoServico2.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {//formas de pagamento que se utilizam do segmento J e J-52
                // For set 2 the order is J, J-52 and then B, so each item raises the lot count by
                // three and the file count by three, while only its B moves numeroSequencial on.
                if (tipoMovimento.equalsIgnoreCase("000") || tipoMovimento.equalsIgnoreCase("001") || tipoMovimento.equalsIgnoreCase("002")) {// verifica se o tipo de movimento se enquadra como cadastro  / alteração e exclusão                
                    buildDetailSegmentoJ(item, configuracaoCnab, tipoMovimento);
                    buildDetailSegmentoJ52(item, configuracaoCnab, tipoMovimento);
                    buildDetailSegmentoB(item);
                } else if (tipoMovimento.equalsIgnoreCase("517")) {//consulta
                    buildDetailSegmentoJTipoMovimento517(item, tipoMovimento);
                } else if (tipoMovimento.equalsIgnoreCase("519")) {//exclusão
                    buildDetailSegmentoJTipoMovimento519(item, tipoMovimento);
                } else if (tipoMovimento.equalsIgnoreCase("999")) {//exclusão
                    buildDetailSegmentoJTipoMovimento999(item, tipoMovimento);
                } else {
                    throw new IOException("Tipo de Movimento não Permitido para este layout. Contate o suporte tecnico!");
                }
            }else if (ConstantsCnabBancoItau.tipoServico3.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {//formas de pagamento que se utilizam do segmento O
                // Set 3 writes only the O record, and that writer advances numeroSequencial
                // itself, so consecutive O records are numbered 00001, 00002, 00003.
                if (tipoMovimento.equalsIgnoreCase("000") || tipoMovimento.equalsIgnoreCase("001") || tipoMovimento.equalsIgnoreCase("002")) {// verifica se o tipo de movimento se enquadra como cadastro  / alteração e exclusão                
                    buildDetailSegmentoO(item, configuracaoCnab, tipoMovimento);
                } else if (tipoMovimento.equalsIgnoreCase("517")) {//consulta
                    buildDetailSegmentoOTipoMovimento517(item, tipoMovimento);
                } else if (tipoMovimento.equalsIgnoreCase("519")) {//exclusão
                    buildDetailSegmentoOTipoMovimento519(item, tipoMovimento);
                } else if (tipoMovimento.equalsIgnoreCase("999")) {//exclusão
                    buildDetailSegmentoOTipoMovimento999(item, tipoMovimento);
                } else {
                    throw new IOException("Tipo de Movimento não Permitido para este layout. Contate o suporte tecnico!");
                }
            }else if (ConstantsCnabBancoItau.tipoServico4.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {//formas de pagamento que se utilizam do segmento N
                // Set 4 writes one N record per item; inside buildDetailSegmentoN only forma 35
                // passes, and any other set-4 code stops the remittance there.
                if (tipoMovimento.equalsIgnoreCase("000") || tipoMovimento.equalsIgnoreCase("001") || tipoMovimento.equalsIgnoreCase("002")) {// verifica se o tipo de movimento se enquadra como cadastro  / alteração e exclusão                
                    buildDetailSegmentoN(item, configuracaoCnab, tipoMovimento);
                } else if (tipoMovimento.equalsIgnoreCase("517")) {//consulta
                    buildDetailSegmentoNTipoMovimento517(item, tipoMovimento);
                } else if (tipoMovimento.equalsIgnoreCase("519")) {//exclusão
                    buildDetailSegmentoNTipoMovimento519(item, tipoMovimento);
                } else if (tipoMovimento.equalsIgnoreCase("999")) {//exclusão
                    buildDetailSegmentoNTipoMovimento999(item, tipoMovimento);
                } else {
                    throw new IOException("Tipo de Movimento não Permitido para este layout. Contate o suporte tecnico!");
                }
            }
        }
    }
    
    /**
     * Writes the lot header for set-2 items and opens a new lot, so every detail written after it
     * carries the new lot number. Company data comes from remessaPagamento and the debited account
     * from the passed item's bordero. All checks run before the counters are raised, so a failed
     * header is counted neither in the file nor in the lot.
     */
    private void buildHeaderPackageSegmentoJ(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        numeroTotalLotes++;

        // Bank code, the new lot number, record type 1 and operation C come first, followed by the
        // service and forma codes of the passed item.
        p.append("341");                                                                                                     //01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                   //04-07 - Número do lote
        p.append("1");                                                                                                       //08-08 - Tipo de registro
        p.append("C");                                                                                                       //09-09 - Tipo de operação
        // The service code and forma code are copied from the item's FormaLancamento with no
        // padding, so each must already be two characters long, or every later field would shift
        // from its position.
        p.append(item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo());                                   //10-11 - Tipo de serviço /exemplo 98 / 90 / 20
        p.append(item.getItemBordero().getFormaLancamento().getCodigo());                                 //12-13 - Forma de lançamento /exemplo 05 - Crédito em Conta Superior / 30 Registro Liquidação
        p.append("030");                                                                                                     //14-16 - Número da versão do layout
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));                                                       //17-17 - Uso exclusivo FEBRABAN

        // The company passes the same check as in the file header before its inscription type is
        // written at 18.
        String erroPessoa = UtilityValidationCnab.isValidDadosBasicoPessoa(remessaPagamento.getEmpresa().getPessoa());
        if (erroPessoa != null && !erroPessoa.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(erroPessoa);
        } else {
            p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));                //18-18 - Tipo de inscrição da empresa
        }
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj()), 14)); //19-32 - Número de inscrição da empresa
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                                                      //33-52 - Uso exclusivo FEBRABAN
        // Agency, account and check digit, with a blank between each, fill 53-72 from the passed
        // item's bordero carteira, so the lot header shows the account of that one item.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));  //53-57 - Nr da Agencia / Tabela Bancaria do Itau
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));                                                       //58-58 - Uso exclusivo FEBRABAN
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNrConta(), 12));                      //59-70 - Numero conta Corrente / Tabela Bancaria do Itau
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));                                                       //71-71 - Uso exclusivo FEBRABAN
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta(), 1));                       //72-72 - Digito Verificador / Tabela Bancaria do Itau

        if (remessaPagamento.getEmpresa().getPessoa().getNome().length() > 30) {                                        //73-102 - Nome da Empresa
            p.append(remessaPagamento.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase());               //30
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(remessaPagamento.getEmpresa().getPessoa().getNome(), 30).toUpperCase());
        }
        // The message at 103-132 is left blank in every lot header.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 30));                                                      //103-132 - Mensagem
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));                                                      //133-142 - Brancos
        // The company address passes isValidAddress before any part of it is read, so the code
        // below only cleans, cuts and pads those parts.
        Endereco enderecoEmpresa = remessaPagamento.getEmpresa().getPessoa().getEndereco();
        String erro = UtilityValidationCnab.isValidAddress(enderecoEmpresa, remessaPagamento.getEmpresa().getPessoa());
        if (erro != null && !erro.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(erro);
        }
        // The street is uppercased, cleaned by substituiCaractereEspecial, and then cut to 30 or
        // padded to 30. Example: a 35-character street keeps its first 30 characters and loses the
        // last 5.
        String endereco = ToolString.substituiCaractereEspecial(enderecoEmpresa.getLogradouro().toUpperCase());
        if (endereco.length() > 30) {                                       //143-172 - Endereço da empresa     
            p.append(endereco.substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(endereco, 30).toUpperCase());
        }
        // The house number goes through completarComZeroEsquerda to width 5 with no length test of
        // its own, while segment B cuts a longer number to its first 5 characters.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(enderecoEmpresa.getNumero(), 5));     //173-177 - Numero Empresa 
        // A null complement becomes 15 blanks. Otherwise it is uppercased and, when longer than
        // 15, cut before substituiCaractereEspecial runs on it, so the cut counts the characters
        // as stored.
        String complemento = enderecoEmpresa.getComplemento();  //178-192 - Complemento
        if (complemento == null) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 15));
        } else {
            if (complemento.length() > 15) {
                p.append(ToolString.substituiCaractereEspecial(complemento.toUpperCase().substring(0, 15)));
            } else {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(ToolString.substituiCaractereEspecial(complemento.toUpperCase()), 15));
            }
        }
        // The city description is cleaned first, then uppercased and cut to 20 or padded to 20;
        // "Sao Jose dos Campos Norte", at 25 characters, keeps its first 20.
        String cidade = ToolString.substituiCaractereEspecial(enderecoEmpresa.getCidade().getDescricao());  //193-212 - Cidade da Empresa
        if (cidade.length() > 20) {
            p.append(cidade.toUpperCase().substring(0, 20));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 20));
        }
        // getDadosCep is called twice on the same CEP: part 1 fills the 5-position CEP and part 2
        // the 3-position suffix. The company name goes along as the third argument.
        p.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 1, remessaPagamento.getEmpresa().getPessoa().getNome()));        //213-217 - CEP
        p.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 2, remessaPagamento.getEmpresa().getPessoa().getNome()));        //218-220 - Complemento de CEP
        // The state code is padded on the right to 2, so a one-letter value still keeps the
        // following blanks at 223.
        p.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoEmpresa.getCidade().getUf().getSigla(), 2));          //221-222 - Estado da Empresa
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 8));                                                      //223-230 - Uso exclusivo FEBRABAN
        // The last 10 blanks fill 231-240: the widths
        // 17+1+14+20+5+1+12+1+1+30+30+10+30+5+15+20+5+3+2+8+10 add up to 240.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        // The lot header counts in both totals; with resetCounter just run, qtdeRegistroLote goes
        // from 0 to 1 here, and the lot trailer later includes it.
        numeroRegistroArquivo++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();

    }
    
    /**
     * Writes the lot header for set-1 items. It matches the J header field by field except at
     * 33-36, where a fixed four-character value replaces blanks for one combination of service and
     * forma. The company's complement is cleaned before its length is tested.
     */
    private void buildHeaderPackageSegmentoA(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        numeroTotalLotes++;

        p.append("341");                                                                                                     //01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                   //04-07 - Número do lote
        p.append("1");                                                                                                       //08-08 - Tipo de registro
        p.append("C");                                                                                                       //09-09 - Tipo de operação
        p.append(item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo());                                   //10-11 - Tipo de serviço /exemplo 98 / 90 / 20
        p.append(item.getItemBordero().getFormaLancamento().getCodigo());                                 //12-13 - Forma de lançamento /exemplo 05 - Crédito em Conta Superior / 30 Registro Liquidação
        p.append("030");                                                                                                     //14-16 - Número da versão do layout
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));                                                       //17-17 - Uso exclusivo FEBRABAN

        String erroPessoa = UtilityValidationCnab.isValidDadosBasicoPessoa(remessaPagamento.getEmpresa().getPessoa());
        if (erroPessoa != null && !erroPessoa.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(erroPessoa);
        } else {
            p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));                //18-18 - Tipo de inscrição da empresa
        }
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj()), 14)); //19-32 - Número de inscrição da empresa
        
        // The fixed value is written only when the service code is 30 or 31 and the forma code is
        // 01 or 60. Example: service 31 with forma 60 takes it, while service 30 with forma 05
        // gets four blanks. The codes are compared with equals, so a null service code throws
        // NullPointerException.
        if ((item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo().equals("30") || item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo().equals("31"))
                && (item.getItemBordero().getFormaLancamento().getCodigo().equals("01") || item.getItemBordero().getFormaLancamento().getCodigo().equals("60"))) {
            p.append("1707");//33-36 - Fixo para tipo de serviço 30/31 com forma 01/60
        }else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 4));                                                      //33-36 - Uso exclusivo FEBRABAN
        }
        // The 16 blanks after the 4 positions at 33-36 keep 33-52 at the same 20 positions as in
        // the other lot headers.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 16));                                                      //37-52 - Uso exclusivo FEBRABAN
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));  //53-57 - Nr da Agencia / Tabela Bancaria do Itau
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));                                                       //58-58 - Uso exclusivo FEBRABAN
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNrConta(), 12));                      //59-70 - Numero conta Corrente / Tabela Bancaria do Itau
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));                                                       //71-71 - Uso exclusivo FEBRABAN
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta(), 1));                       //72-72 - Digito Verificador / Tabela Bancaria do Itau
        
        if (remessaPagamento.getEmpresa().getPessoa().getNome().length() > 30) {                                        //73-102 - Nome da Empresa
            p.append(remessaPagamento.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase());               //30
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(remessaPagamento.getEmpresa().getPessoa().getNome(), 30).toUpperCase());
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 30));                                                      //103-132 - Mensagem
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));                                                      //133-142 - Brancos
        // The same address check as in the J header runs here before any part of the address is
        // read.
        Endereco enderecoEmpresa = remessaPagamento.getEmpresa().getPessoa().getEndereco();
        String erro = UtilityValidationCnab.isValidAddress(enderecoEmpresa, remessaPagamento.getEmpresa().getPessoa());
        if (erro != null && !erro.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(erro);
        }
        String endereco = ToolString.substituiCaractereEspecial(enderecoEmpresa.getLogradouro().toUpperCase());
        if (endereco.length() > 30) {                                       //143-172 - Endereço da empresa     
            p.append(endereco.substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(endereco, 30).toUpperCase());
        }
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(enderecoEmpresa.getNumero(), 5));     //173-177 - Numero Empresa 
        String complemento = ToolString.substituiCaractereEspecial(enderecoEmpresa.getComplemento());  //178-192 - Complemento
        if (complemento.length() > 15) {
            p.append(complemento.toUpperCase().substring(0, 15));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(complemento.toUpperCase(), 15));
        }
        // City and CEP follow the J header exactly: the city is cleaned, uppercased and cut or
        // padded to 20, then comes the CEP in its two parts.
        String cidade = ToolString.substituiCaractereEspecial(enderecoEmpresa.getCidade().getDescricao());  //193-212 - Cidade da Empresa
        if (cidade.length() > 20) {
            p.append(cidade.toUpperCase().substring(0, 20));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 20));
        }
        p.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 1, remessaPagamento.getEmpresa().getPessoa().getNome()));        //213-217 - CEP
        p.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 2, remessaPagamento.getEmpresa().getPessoa().getNome()));        //218-220 - Complemento de CEP
        p.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoEmpresa.getCidade().getUf().getSigla(), 2));          //221-222 - Estado da Empresa
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 8));                                                      //223-230 - Uso exclusivo FEBRABAN
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        // Both counts rise after every check has passed, just as in the other lot headers.
        numeroRegistroArquivo++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();

    }
    
    /**
     * Writes the full A record of a set-1 item for movements 000 to 002: payee bank and account,
     * name, document number, payment date, value, ISPB for forms 41 and 43, CPF or CNPJ, and the
     * DOC and TED purposes. The checks sit halfway through the record, after earlier fields have
     * been appended. The record adds valorPago to the lot sum and raises both counts, but leaves
     * numeroSequencial for the B that follows.
     */
    private void buildDetailSegmentoA(ItemRemessaCnabPagamento item,ConfiguracaoCnab configuracao, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        // The título, reached through the bordero item and its liberação, supplies the payee
        // person, the document number and the fallback CPF or CNPJ.
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();

        // A detail record copies the lot number raised by the current lot header and the sequence
        // number left by resetCounter or by the previous item's last record.
        p.append("341");                                                                                                                    //  01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                                  //  04-07 - Número do lote
        p.append("3");                                                                                                                      //  08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));                                                  //  09-13 - Número sequencial do registro no lote
        p.append("A");                                                                                                                      //  14-14 - Código do segmento do registro detalhe
        p.append(tipoMovimento);                                                     //  15-17 - Tipo de movimento
        // Forms 41 and 43 get 888 at 18-20 and every other forma gets 000; the same two forms
        // later require an ISPB code and a TED purpose.
        if (item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("41") || item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("43")) {//41 / 43 - TED
            p.append("888");                                                                                                                  //  18-20 - Código da câmara de compensação 888
        } else {
            p.append("000");                                                                                                                  //  18-20 - Código da câmara de compensação 
        }
        // The payee bank number from ContaBancaria is written at 21-23 and also chooses which of
        // the two account layouts fills 24-43.
        String nrBancoFavorecido = item.getItemBordero().getContaBancaria().getInstituicaoValor().getNrBanco();
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(nrBancoFavorecido, 3));                                                         //  21-23 - Código do banco favorecido
        // For banks 341 and 409 the 20 positions are a zero, a 4-digit agency, a blank, six zeros,
        // a 6-digit account and two final characters; for every other bank they are a 5-digit
        // agency, a blank, a 12-digit account and two final characters. Example: agency 123 and
        // account 4567 at bank 341 give 0, 0123, a blank, 000000 and 004567, followed by the two
        // final characters.
        if (nrBancoFavorecido.equalsIgnoreCase("341") || nrBancoFavorecido.equalsIgnoreCase("409")) {
            String contaFavorecido = UtilityArquivoCnab.completarComZeroEsquerda("", 1);                                                  //  24-24
            contaFavorecido = contaFavorecido + UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getContaBancaria().getAgencia(), 4); //  25-28 - Agencia
            contaFavorecido = contaFavorecido + UtilityArquivoCnab.completarComBrancoDireita("", 1);                                        //  29-29
            contaFavorecido = contaFavorecido + UtilityArquivoCnab.completarComZeroEsquerda("", 6);//  30-35 - Zeros
            // A DAC that is exactly two characters after refina fills 42 and 43 with one character
            // each, so 57 gives 5 and then 7. Otherwise, in this branch, 42 is blank and 43 takes
            // the account check digit, padded with zeros to one position.
            if (item.getItemBordero().getContaBancaria().getDac() != null && !item.getItemBordero().getContaBancaria().getDac().isEmpty() && ToolString.refina(item.getItemBordero().getContaBancaria().getDac()).length() == 2) {
                contaFavorecido = contaFavorecido + UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(item.getItemBordero().getContaBancaria().getContaCorrente()), 6);  //  36-41 - Conta Corrente
                contaFavorecido = contaFavorecido + ToolString.refina(item.getItemBordero().getContaBancaria().getDac()).substring(0, 1);//  42-42 - DAC numero um
                contaFavorecido = contaFavorecido + ToolString.refina(item.getItemBordero().getContaBancaria().getDac()).substring(1, 2);//  43-43 - DAC numero dois
                p.append(UtilityArquivoCnab.completarComBrancoDireita(contaFavorecido, 20));                                                        //  24-43 - Agencia e Conta do favorecido
            } else {
                contaFavorecido = contaFavorecido + UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(item.getItemBordero().getContaBancaria().getContaCorrente()), 6);  //  36-41 - Conta Corrente
                contaFavorecido = contaFavorecido + UtilityArquivoCnab.completarComBrancoDireita("", 1);                                     //  42-42
                contaFavorecido = contaFavorecido + UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(item.getItemBordero().getContaBancaria().getDvContaCorrente()), 1);  //  43-43 - DAC
                p.append(UtilityArquivoCnab.completarComBrancoDireita(contaFavorecido, 20));                                                        //  24-43 - Agencia e Conta do favorecido
            }            
        } else {
            // For other banks the agency gets 5 positions and the account 12, which leaves the
            // same two final positions, 42 and 43, as in the 341 and 409 layout.
            String contaFavorecido = UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getContaBancaria().getAgencia(), 5);   //  24-28 - Agencia
            contaFavorecido = contaFavorecido + UtilityArquivoCnab.completarComBrancoDireita("", 1);                                        //  29-29
            contaFavorecido = contaFavorecido + UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(item.getItemBordero().getContaBancaria().getContaCorrente()), 12);  //  30-41 - Conta Corrente
            // Here too a two-character DAC fills 42-43. Without one, 42 takes the agency check
            // digit and 43 the account check digit, both padded with blanks, so a missing digit
            // leaves a blank where the other branch would put a zero.
            if (item.getItemBordero().getContaBancaria().getDac() != null && !item.getItemBordero().getContaBancaria().getDac().isEmpty() && ToolString.refina(item.getItemBordero().getContaBancaria().getDac()).length() == 2) {
                contaFavorecido = contaFavorecido + ToolString.refina(item.getItemBordero().getContaBancaria().getDac()).substring(0, 1);//  42-42 - DAC numero um
                contaFavorecido = contaFavorecido + ToolString.refina(item.getItemBordero().getContaBancaria().getDac()).substring(1, 2);//  43-43 - DAC numero dois
                p.append(UtilityArquivoCnab.completarComBrancoDireita(contaFavorecido, 20));                                                        //  24-43 - Agencia e Conta do favorecido
            } else {
                contaFavorecido = contaFavorecido + UtilityArquivoCnab.completarComBrancoDireita(ToolString.refina(item.getItemBordero().getContaBancaria().getDvAgencia()), 1);        //  42-42 - DV Agencia
                contaFavorecido = contaFavorecido + UtilityArquivoCnab.completarComBrancoDireita(ToolString.refina(item.getItemBordero().getContaBancaria().getDvContaCorrente()), 1);  //  43-43 - DV Conta Corrente
                p.append(UtilityArquivoCnab.completarComBrancoDireita(contaFavorecido, 20));                                                        //  24-43 - Agencia e Conta do favorecido
            }            
        }
        // The payee name comes from the título person, cleaned, then cut or padded to 30 and
        // uppercased; a 31-character name loses its last character.
        String nomeFavorecido = ToolString.substituiCaractereEspecial(titulo.getPessoa().getNome());
        if (nomeFavorecido.length() > 30) {                                                                                                 //  44-73 - Nome do favorecido
            p.append(nomeFavorecido.substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(nomeFavorecido, 30).toUpperCase());
        }
        // The título identifier fills the 20-position document number at 74-93 and is padded on
        // the right with blanks.
        p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 20));//  74-93 - Numero da Documento
        // The payment date at 94-101 is the bordero item's, not the título's due date.
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));                                //  94-101 - Data do Pagamento
        p.append("009");                                                                                                                    //  102-104 - Moeda tipo Real
        if (item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("41") || item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("43")) {//41 / 43 - TED
            // An ISPB code is required only for forms 41 and 43; a null or empty code stops the
            // remittance, and the message names the institution. Every other forma gets eight
            // zeros at 105-112.
            if (item.getItemBordero().getContaBancaria().getInstituicaoValor().getCodigoIspb() == null || item.getItemBordero().getContaBancaria().getInstituicaoValor().getCodigoIspb().isEmpty()) {
                UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                throw new IOException("A Instituição de Valor: "+item.getItemBordero().getContaBancaria().getInstituicaoValor().toString() + " esta sem o Código ISPB. Favor informar!");
            }
            p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getContaBancaria().getInstituicaoValor().getCodigoIspb(), 8)); //  105-112 - Código ISPB
        } else {
            p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                   //  105-112 - Código ISPB 
        }
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 7));                                                                       //  113-119 - Uso do Banco
        // valorPago, the same value added to valorTotal below, is formatted with two decimals by
        // ContatoFormatUtil, refined and padded on the left to 15 at 120-134.
        String valorPrevistoPag = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(), 2);
        valorPrevistoPag = ToolString.refina(valorPrevistoPag);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPrevistoPag, 15));                                                        //  120-134 - Valor Previsto do Pagamento
        // Blanks at 135-154, then zeros for the effective date and effective value, which this
        // record does not fill.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 15));                                                                     //  135-149 - Brancos
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));                                                                      //  150-154 - Brancos
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                       //  155-162 - Data Real da Efetivacao do Pagamento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                                      //  163-177 - Valor Real da Efetivacao do Pagamento
        // The service and forma combination that puts a fixed value at 33-36 of the A lot header
        // puts HP01 here, padded to 18 at 178-195. Header and details agree only when every item
        // of the lot shares that combination, because the header is chosen from one item.
        if ((item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo().equals("30") || item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo().equals("31"))
                && (item.getItemBordero().getFormaLancamento().getCodigo().equals("01") || item.getItemBordero().getFormaLancamento().getCodigo().equals("60"))) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("HP01", 18));//  178-195 - Fixo para tipo de serviço 30/31 com forma 01/60
        }else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 18));
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));                                                          //  196-197 - Brancos
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6));                                                           //  198-203 - Zeros
        // The título person is checked before the CPF or CNPJ is written, even when the value
        // comes from ContaBancaria, so a payee with incomplete personal data fails although the
        // account holds a CNPJ.
        String erroPessoa = UtilityValidationCnab.isValidDadosBasicoPessoa(titulo.getPessoa());
        if (erroPessoa != null && !erroPessoa.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(erroPessoa);
        } else {
            // A non-empty CNPJ on the payee's ContaBancaria takes precedence over the título
            // person's CNPJ; both are refined and padded on the left to 14 at 204-217.
            if (item.getItemBordero().getContaBancaria() != null && item.getItemBordero().getContaBancaria().getCnpj() != null && !item.getItemBordero().getContaBancaria().getCnpj().isEmpty()) {
                p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(item.getItemBordero().getContaBancaria().getCnpj()), 14));                                             //  204-217 - CPF / CNPJ
            } else {
                p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(titulo.getPessoa().getComplemento().getCnpj()), 14));                                             //  204-217 - CPF / CNPJ
            }
        }
        // Forma 03 needs a finalidade DOC, whose code is written at 218-219, and a missing one
        // stops the remittance. Otherwise service 30 with forma 01 writes 21, and every other
        // combination writes two blanks.
        if (item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("03")) {//regra de TRANFERENCIA DOC
            if (item.getItemBordero().getFinalidadeDoc()==null) {
                UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                throw new IOException("O Título "+titulo.toString().toUpperCase()+" esta sem a Finalidade DOC. Favor informar!");
            }
            p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getFinalidadeDoc().getCodigo(), 2));                                                 //  218-219 - Finalidade de DOC
        } else {
            // Both conditions must hold: service 30 with forma 60, or service 31 with forma 01,
            // still gets blanks here, although they take the fixed value at 178-195.
            if (item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo().equalsIgnoreCase("30") && item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("01")) {//regra boleto tipo de pagamento
                p.append("21");                                                                                                                                             //  218-219 - Finalidade de DOC
            } else {
                p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));                                                                                              //  218-219 - Finalidade de DOC
            }
        }
        // Forms 41 and 43 need a finalidade TED, whose code is padded to 5 at 220-224, and without
        // one the remittance stops; every other forma gets five blanks.
        if (item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("41") || item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("43")) {//41 / 43 - TED
            if (item.getItemBordero().getFinalidadeTed()==null) {
                UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                throw new IOException("O Título "+titulo.toString().toUpperCase()+" esta sem a Finalidade TED. Favor informar!");
            }
            p.append(UtilityArquivoCnab.completarComBrancoDireita(item.getItemBordero().getFinalidadeTed().getCodigo(), 5));                                                 //  220-224 - Finalidade de TED
        }else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));                                                                                                  //  220-224 - Finalidade de TED 
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));                                                                //  225-229 - Ocorrencia Bancaria
        
        //-- Aviso ao favorecido vem da configuracao (campo AVISO_FAVORECIDO)
        p.append(UtilityArquivoCnab.getValueByKey("AVISO_FAVORECIDO", configuracao));                                                 //  230-230 - Aviso ao Favorecido
        // The AVISO_FAVORECIDO value just above is appended as returned, with no padding, so the
        // record reaches 240 only when that value is one character: the widths
        // 17+3+3+20+30+20+8+3+8+7+15+15+5+8+15+18+2+6+14+2+5+5+1+10 add up to 240.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));                                                               //  231-240 - Brancos
        // The value is added only after every check has passed, so a failed item never reaches the
        // lot sum; the counts below follow the same rule.
        valorTotal = valorTotal + item.getItemBordero().getValorPago();
        numeroRegistroArquivo++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();
    }
   
    /**
     * Writes the B record with the payee's inscription, address, CEP, state and e-mail. Every
     * field comes from the título person except the inscription, which prefers the ContaBancaria
     * CNPJ. It closes the item for sets 1 and 2, so it raises numeroSequencial for the next item
     * as well as both counts, and it adds nothing to the lot sum.
     */
    private void buildDetailSegmentoB(ItemRemessaCnabPagamento item) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        // The título supplies all address data here; ContaBancaria is read only for its CNPJ.
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();

        p.append("341");                                                                                            //  01-03 - Código do banco na compensação
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                          //  04-07 - Número do lote
        p.append("3");                                                                                              //  08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));                           //  09-13 - Número sequencial do registro no lote
        p.append("B");                                                                                              //  14-14 - Código do segmento do registro detalhe
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));                                               //  15-17 - USO EXCLUSIVO FEBRABAN/CNAB

        // The título person passes isValidDadosBasicoPessoa before any field after 17 is appended,
        // and a failure takes the same path as in the A record.
        String erroPessoa = UtilityValidationCnab.isValidDadosBasicoPessoa(titulo.getPessoa());
        if (erroPessoa != null && !erroPessoa.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(erroPessoa);
        } else {
            // With the account CNPJ, the inscription type comes from the getTipoInscricaoUmDigito
            // overload that takes the document string; otherwise it comes from the overload that
            // takes the person.
            if (item.getItemBordero().getContaBancaria() != null && item.getItemBordero().getContaBancaria().getCnpj() != null && !item.getItemBordero().getContaBancaria().getCnpj().isEmpty()) {
                p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(item.getItemBordero().getContaBancaria().getCnpj()));                  //18-18 - Tipo de inscrição do favorecido
                p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(item.getItemBordero().getContaBancaria().getCnpj()), 14));      //19-32 - Inscrição do favorecido
            } else {
                p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(titulo.getPessoa()));                  //18-18 - Tipo de inscrição do favorecido
                p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(titulo.getPessoa().getComplemento().getCnpj()), 14));  //19-32 - Inscrição do favorecido
            }
            
        }
        // Each address part is cleaned by substituiCaractereEspecial, then padded when it fits and
        // cut to its width when it does not: 30 for the street, 15 for the complement and the
        // district, 20 for the city. Nothing in this record is uppercased, unlike in the lot
        // headers.
        String logradouro = ToolString.substituiCaractereEspecial(titulo.getPessoa().getEndereco().getLogradouro());
        if (logradouro.length() <= 30) {                                                                    //  33-62 - Logradouro da Pessoa
            p.append(UtilityArquivoCnab.completarComBrancoDireita(logradouro, 30));
        } else {
            p.append(logradouro.substring(0, 30));
        }
        // The house number is padded on the left to 5 when it has 5 characters or fewer and cut to
        // its first 5 otherwise, so 123456 becomes 12345; it is not cleaned.
        if (titulo.getPessoa().getEndereco().getNumero().length() <= 5) {                         //  63-67 - Numero da Pessoa
            p.append(UtilityArquivoCnab.completarComZeroEsquerda(titulo.getPessoa().getEndereco().getNumero(), 5));
        } else {
            p.append(titulo.getPessoa().getEndereco().getNumero().substring(0, 5));
        }
        String complemento = ToolString.substituiCaractereEspecial(titulo.getPessoa().getEndereco().getComplemento());//  68-82 - Complemento
        if (complemento == null) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 15));
        } else {
            if (complemento.length() <= 15) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(complemento, 15));
            } else {
                p.append(complemento.substring(0, 15));
            }
        }
        // The district follows the same rule with width 15; a 17-character district keeps its
        // first 15.
        String bairro = ToolString.substituiCaractereEspecial(titulo.getPessoa().getEndereco().getBairro());         //  83-97 - Bairro
        if (bairro.length() <= 15) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(bairro, 15));
        } else {
            p.append(bairro.substring(0, 15));
        }
        String cidade = ToolString.substituiCaractereEspecial(titulo.getPessoa().getEndereco().getCidade().getDescricao());
        if (cidade.length() <= 20) {                                                            //  98-117 - Cidade da Pessoa
            p.append(UtilityArquivoCnab.completarComBrancoDireita(cidade, 20));
        } else {
            p.append(cidade.substring(0, 20));
        }
        // The CEP is split into its 5-position and 3-position parts as in the lot headers, with
        // the payee's name passed along.
        p.append(UtilityArquivoCnab.getDadosCep(titulo.getPessoa().getEndereco().getCep(), 1, titulo.getPessoa().getNome())); // 118-122 - Cep
        p.append(UtilityArquivoCnab.getDadosCep(titulo.getPessoa().getEndereco().getCep(), 2, titulo.getPessoa().getNome())); // 123-125 - Cep Complemento        
        // The state code is appended with no padding, so it must be exactly two characters to keep
        // the e-mail starting at 128.
        p.append(titulo.getPessoa().getEndereco().getCidade().getUf().getSigla());                                              //  126-127 - UF
        // A missing e-mail becomes 100 blanks at 128-227; a non-null one is passed to
        // completarComBrancoDireita with no cut of its own.
        String emailPessoa = titulo.getPessoa().getComplemento().getEmailPrincipal();
        if (emailPessoa == null) {
            emailPessoa = "";
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita(emailPessoa, 100));                                                     // 128-227 - Email
        // The widths 17+1+14+30+5+15+15+20+5+3+2+100+3+10 add up to 240.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));                   //  228-230 - Brancos
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));                  //  231-240 - Brancos

        // The next item's first record reads the value set here; moving this increment into the A
        // writer would give each B a number one higher than its A.
        numeroSequencial++;
        numeroRegistroArquivo++;
        qtdeRegistroLote++;

        p.println();
        p.flush();
        p.close();
    }

    /**
     * Closes the lot with the trailer of the passed item's code set: sets 1 and 2 share the
     * standard trailer, and sets 3 and 4 each have their own. It should get an item of the same
     * set as the one given to buildHeaderPackage. A code in none of the sets writes no trailer.
     */
    @Override
    public void buildTrailerPackge(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        if (ConstantsCnabBancoItau.tipoServico1.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildTrailerPackgePadrao();
        }else if (ConstantsCnabBancoItau.tipoServico2.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildTrailerPackgePadrao();
        }else if (ConstantsCnabBancoItau.tipoServico3.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildTrailerPackgeSegmentoO();
        }else if (ConstantsCnabBancoItau.tipoServico4.contains(item.getItemBordero().getFormaLancamento().getCodigo())) {
            buildTrailerPackgeSegmentoN();
        }
        
    }
    
    /**
     * Writes the trailer of A/B and J lots: lot number, record count and lot sum. qtdeRegistroLote
     * is raised before it is printed, so the trailer counts itself. Example: header, A, B, A and B
     * make 5 before this call, and 000006 is written at 18-23.
     */
    private void buildTrailerPackgePadrao() throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        qtdeRegistroLote++;

        p.append("341");                                                                        //01-03 - Codigo do banco na compensação
        // The lot number is still the one raised by this lot's header; the next lot header raises
        // it again.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(),4));   //04-07 - Número do lote
        p.append("5");                                                                          //08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));                               //09-17 - Uso Exclusivo FEBRABAN/CNAB 
        
        // Six positions, so a lot can show at most 999999 records.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(qtdeRegistroLote.toString(),6)); //18-23 -  Quantidade de registros do lote
        
        // The lot sum is formatted like each detail value, with two decimals and refina, then
        // padded on the left to 18 at 24-41; a null valorTotal fails here when resetValorTotal was
        // never called.
        String valorTotalPagtos = ContatoFormatUtil.formataNumero(valorTotal, 2);
        valorTotalPagtos = ToolString.refina(valorTotalPagtos);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorTotalPagtos, 18));         //24-41 - Somatória dos valores
        
        // The widths 3+4+1+9+6+18+18+171+10 add up to 240.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 18));      //42-59 - Zeros
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 171));      //60-230 - Uso Exclusivo FEBRABAN/CNAB 
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));    // 231-240 - Ocorrencias para o banco
        // Only the file count rises here; qtdeRegistroLote keeps the lot's full size until
        // resetCounter runs for the next lot.
        numeroRegistroArquivo++;
        
        p.println();
        p.flush();
        p.close();
        
    }

    /**
     * Writes the trailer of set-3 (O) lots. It differs from the standard trailer only after the
     * sum: 15 zeros instead of 18 and 174 blanks instead of 171, so the widths
     * 3+4+1+9+6+18+15+174+10 still add up to 240. It also counts itself before printing the lot
     * size.
     */
    private void buildTrailerPackgeSegmentoO() throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        qtdeRegistroLote++;

        p.append("341");                                                                        //01-03 - Codigo do banco na compensação
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(),4));   //04-07 - Número do lote
        p.append("5");                                                                          //08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));                               //09-17 - Uso Exclusivo FEBRABAN/CNAB 
        
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(qtdeRegistroLote.toString(),6)); //18-23 -  Quantidade de registros do lote
        
        String valorTotalPagtos = ContatoFormatUtil.formataNumero(valorTotal, 2);
        valorTotalPagtos = ToolString.refina(valorTotalPagtos);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorTotalPagtos, 18));         //24-41 - Somatória dos valores
        
        // 15 zeros at 42-56 where the standard trailer has 18 at 42-59.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));      //42-56 - Zeros
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 174));      //57-230 - Uso Exclusivo FEBRABAN/CNAB 
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));    // 231-240 - Ocorrencias para o banco
        // Only the file count rises, as in the standard trailer.
        numeroRegistroArquivo++;
        
        p.println();
        p.flush();
        p.close();
        
    }
    
    /**
     * Writes the file trailer with 9999 in the lot field and record type 9. numeroRegistroArquivo
     * is raised before it is printed, so the trailer counts itself. Example: the file header, one
     * lot of header, A, B and trailer, and then this record give 000006 records and 000001 lots.
     */
    @Override
    public void buildTrailerFile() throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        numeroRegistroArquivo++;

        p.append("341");                                                             //01-03 - Codigo do banco na compensação
        p.append("9999");                                                                       //04-07
        p.append("9");                                                                          //08
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));                               //09-17
        // numeroTotalLotes counts only the lot headers actually written, so an item whose code
        // matched no set opened no lot and is not counted here.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 6));        //18-23 - Quantidade de lotes
        // The count includes the file header, every lot header, every detail and lot trailer, and
        // this trailer, in six positions.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroRegistroArquivo.toString(), 6));   //24-29 - Quantidade de registros
        // The widths 3+4+1+9+6+6+211 add up to 240.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 211));                                            //30-240 - Brancos
        p.println();
        p.flush();
        p.close();
    }
    
    /**
     * Passes the written file and the record width 240 to
     * UtilityArquivoCnab.validationBeforePrintCnab, so it belongs after buildTrailerFile, once the
     * file is complete.
     */
    @Override
    public void validationBeforePrint() throws FileNotFoundException, IOException {
        UtilityArquivoCnab.validationBeforePrintCnab(getFile(), 240);
    }

    /**
     * Returns the file from createFile, or null before createFile has run; validationBeforePrint
     * reads the file through this method.
     */
    @Override
    public File getFile() throws IOException {
        return arquivo;
    }

    @Override
    public void buildHeaderPackage(RemessaCnabPagamento remessaPagamento) throws IOException {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    /**
     * Writes the full J record of a set-2 item for movements 000 to 002. Positions 18-61 come
     * straight from the título's barcode, followed by the payee name, due date, título value,
     * discount plus abatement, interest plus fine, payment date and valorPago. It adds valorPago
     * to the lot sum and raises both counts, and leaves numeroSequencial for the B that follows
     * J-52.
     */
    private void buildDetailSegmentoJ(ItemRemessaCnabPagamento item,ConfiguracaoCnab configuracao, String tipoMovimento) throws IOException {        
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        // The título supplies the barcode, the payee name, the due date and every value component
        // except valorPago.
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();

        p.append("341");                                                                                                   //  01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                 //  04-07 - Número do lote
        p.append("3");                                                                                                     //  08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));                                 //  09-13 - Número sequencial do registro no lote
        p.append("J");                                                                                                     //  14-14 - Código do segmento do registro detalhe
        p.append(tipoMovimento);                                                     //  15-17 - Tipo de movimento
        // The barcode is cut into pieces of 3, 1, 1, 4, 10 and 25 characters, 44 in all, in the
        // order they appear; a barcode shorter than 44 characters throws
        // StringIndexOutOfBoundsException, and a null one NullPointerException, before anything is
        // counted.
        p.append(titulo.getCodigoDeBarras().substring(0, 3));                               //  18-20 - Código do banco do boleto
        p.append(titulo.getCodigoDeBarras().substring(3, 4));                               //  21-21 - Codigo da moeda
        p.append(titulo.getCodigoDeBarras().substring(4, 5));                               //  22-22 - dv geral do Codigo de barras
        p.append(titulo.getCodigoDeBarras().substring(5, 9));                               //  23-26 - data do vencimento multiplicador de dias
        p.append(titulo.getCodigoDeBarras().substring(9, 19));                              //  27-36 - Valor do Titulo
        p.append(titulo.getCodigoDeBarras().substring(19, 44));                             //  37-61 - Campos Livres
        //Nome sacado    
        String nomeSacado = ToolString.substituiCaractereEspecial(titulo.getPessoa().getNome());
        if (nomeSacado.length() > 30) {                                                                                               //  62-91 - Nome do Sacado
            p.append(nomeSacado.substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(nomeSacado, 30).toUpperCase());
        }
        // The due date and título value come from the título, while 145-167 hold the bordero's
        // payment date and valorPago, so the two values can differ.
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(titulo.getDataVencimento()));                                             //  92-99 - Data do vencimento
        String valorTitulo = ContatoFormatUtil.formataNumero(titulo.getValor(), 2);
        valorTitulo = ToolString.refina(valorTitulo);  
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorTitulo,15));                                                      //  100-114 - Valor do Boleto    
        // Discount and abatement are added before formatting, so 10.00 and 5.50 give 15.50 in one
        // 15-position field at 115-129.
        String valorDescontoAbatimento = ContatoFormatUtil.formataNumero(titulo.getDescontoFinanceiro() + titulo.getVrAbatimento(), 2);
        valorDescontoAbatimento = ToolString.refina(valorDescontoAbatimento);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorDescontoAbatimento,15));                                          //  115-129 - Valor do Desconto
        
        // Interest and fine built into the título are added the same way and written at 130-144.
        String valorMoraMulta = ContatoFormatUtil.formataNumero(titulo.getValorJurosEmbutido()+titulo.getValorMultaEmbutida(), 2);
        valorMoraMulta = ToolString.refina(valorMoraMulta);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorMoraMulta, 15));                                                  //  130-144 - Valor da Mora Multas
        // The payment date and valorPago at 145-167 are the same bordero values the A record uses.
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));                                 //  145-152 - Data do Pagamento 
        String valorPagamento = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(), 2);
        valorPagamento = ToolString.refina(valorPagamento);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPagamento, 15));                                                  //  153-167 - Valor do Pagamento
        
        // The widths 17+44+30+8+15+15+15+8+15+15+20+13+15+10 add up to 240.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                               //  168-182 - Zeros                  
        p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 20));                            //  183-202 - Numero do Documento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 13));                                                              //  203-215 - Brancos
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 15));                                                              //  216-230 - Brancos  
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));                                                              //  231-240 - Ocorrencias para o banco
        // Only J adds valorPago, while J-52 and the B of the same item add nothing, so each
        // payment enters the lot sum once.
        valorTotal = valorTotal+item.getItemBordero().getValorPago();
        numeroRegistroArquivo++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes the J-52 record that follows each J: the paying company's inscription and 40-position
     * name at 20-75, then the título person's inscription and name at 76-131, with zeros and
     * blanks up to 240. It raises both counts but neither the sequence number nor the lot sum.
     */
    private void buildDetailSegmentoJ52(ItemRemessaCnabPagamento item,ConfiguracaoCnab configuracao, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();

        p.append("341");                                                                                   //  01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));          //  04-07 - Número do lote
        p.append("3");                                                                                     //  08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));         //  09-13 - Número sequencial do registro no lote
        p.append("J");                                                                                     //  14-14 - Código do segmento do registro detalhe
        p.append(tipoMovimento);                                     //  15-17 - Tipo de movimento
        p.append("52");                                                                                    //  18-19 - Codigo Registro Opcional
        //cedente/empresa
        String erroPessoa = UtilityValidationCnab.isValidDadosBasicoPessoa(titulo.getPessoa());
        if (erroPessoa != null && !erroPessoa.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(erroPessoa);
        } else {
            p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(item.getItemBordero().getBorderoPagamento().getEmpresa().getPessoa()));                                      //  20-20 - Tipo de inscrição
            // Inscriptions in this record are padded to 15, one more position than the 14 used in
            // the headers and in the A and B records.
            p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(item.getItemBordero().getBorderoPagamento().getEmpresa().getPessoa().getComplemento().getCnpj()), 15));  //  21-35 - Número de inscrição do pagador
        }
        //nome empresa
        String nomePagador = ToolString.substituiCaractereEspecial(item.getItemBordero().getBorderoPagamento().getEmpresa().getPessoa().getNome());
        // Names here are cut or padded to 40 instead of 30; a 45-character company name keeps its
        // first 40.
        if (nomePagador.length() > 40) {                                                //  36-75 - Nome do pagador
            p.append(nomePagador.substring(0, 40).toUpperCase());                           
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(nomePagador, 40).toUpperCase());
        }
        
        // The título person's inscription type and number fill 76-91, the same person whose name
        // fills 92-131.
        p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(titulo.getPessoa()));                                                                                           //  76-76 - Tipo de inscrição
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(titulo.getPessoa().getComplemento().getCnpj()), 15)); //  77-91 - Número de inscrição, por exemplo o CNPJ
        //Beneficiario/Cliente/Destinatario
        String nomeBeneficiario = ToolString.substituiCaractereEspecial(titulo.getPessoa().getNome());                                                                                           //  92-131 - Nome do beneficiário
        if ( nomeBeneficiario.length() > 40) {        
            p.append(nomeBeneficiario.substring(0, 40).toUpperCase());                           
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(nomeBeneficiario, 40).toUpperCase());
        }
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 1));                                           //  132-132 - Zeros
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                         //  133-147 - Zeros
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 40));      //  148-187 - Brancos
        // The widths 17+2+1+15+40+1+15+40+1+15+40+53 add up to 240.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 53));              //  188-240 - Brancos

        numeroRegistroArquivo++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();
    }
    
   ///////////////////SEGMENTO	O//////////////////////
    private void buildHeaderPackageSegmentoO(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        // Writes the lot header for set-3 items, built like the J header. Here the company name
        // and the house number also pass through substituiCaractereEspecial, and the name is
        // cleaned after it has been cut or padded to 30.
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        numeroTotalLotes++;

        p.append("341");                                                                                                     //01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                   //04-07 - Número do lote
        p.append("1");                                                                                                       //08-08 - Tipo de registro
        p.append("C");                                                                                                       //09-09 - Tipo de operação
        p.append(item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo());                                   //10-11 - Tipo de serviço /exemplo 98 / 90 / 20
        p.append(item.getItemBordero().getFormaLancamento().getCodigo());                                 //12-13 - Forma de lançamento /exemplo 05 - Crédito em Conta Superior / 30 Registro Liquidação
        p.append("030");                                                                                                     //14-16 - Número da versão do layout
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));                                                       //17-17 - Uso exclusivo FEBRABAN

        String erroPessoa = UtilityValidationCnab.isValidDadosBasicoPessoa(remessaPagamento.getEmpresa().getPessoa());
        if (erroPessoa != null && !erroPessoa.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(erroPessoa);
        } else {
            p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));                //18-18 - Tipo de inscrição da empresa
        }
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj()), 14)); //19-32 - Número de inscrição da empresa
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                                                      //33-52 - Uso exclusivo FEBRABAN
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));  //53-57 - Nr da Agencia / Tabela Bancaria do Itau
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));                                                       //58-58 - Uso exclusivo FEBRABAN
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNrConta(), 12));                      //59-70 - Numero conta Corrente / Tabela Bancaria do Itau
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));                                                       //71-71 - Uso exclusivo FEBRABAN
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta(), 1));                       //72-72 - Digito Verificador / Tabela Bancaria do Itau

        // Uppercasing and cutting happen before the cleaning, so the 30 positions are counted on
        // the raw name.
        if (remessaPagamento.getEmpresa().getPessoa().getNome().length() > 30) {                                        //73-102 - Nome da Empresa
            p.append(ToolString.substituiCaractereEspecial(remessaPagamento.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase()));                //30
        } else {
            p.append(ToolString.substituiCaractereEspecial(UtilityArquivoCnab.completarComBrancoDireita(remessaPagamento.getEmpresa().getPessoa().getNome(), 30).toUpperCase()));
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 30));                                                      //103-132 - Mensagem
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));                                                      //133-142 - Brancos
        Endereco enderecoEmpresa = remessaPagamento.getEmpresa().getPessoa().getEndereco();
        String erro = UtilityValidationCnab.isValidAddress(enderecoEmpresa, remessaPagamento.getEmpresa().getPessoa());
        if (erro != null && !erro.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(erro);
        }
        String endereco = ToolString.substituiCaractereEspecial(enderecoEmpresa.getLogradouro().toUpperCase());
        if (endereco.length() > 30) {                                       //143-172 - Endereço da empresa     
            p.append(endereco.substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(endereco, 30).toUpperCase());
        }
        // The house number is cleaned before being padded to 5, unlike in the A and J headers.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.substituiCaractereEspecial(enderecoEmpresa.getNumero()), 5));     //173-177 - Numero Empresa 
        String complemento = enderecoEmpresa.getComplemento();  //178-192 - Complemento
        if (complemento == null) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 15));
        } else {
            if (complemento.length() > 15) {
                p.append(ToolString.substituiCaractereEspecial(complemento.toUpperCase().substring(0, 15)));
            } else {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(ToolString.substituiCaractereEspecial(complemento.toUpperCase()), 15));
            }
        }

        String cidade = ToolString.substituiCaractereEspecial(enderecoEmpresa.getCidade().getDescricao());  //193-212 - Cidade da Empresa
        if (cidade.length() > 20) {
            p.append(cidade.toUpperCase().substring(0, 20));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 20));
        }
        p.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 1, remessaPagamento.getEmpresa().getPessoa().getNome()));        //213-217 - CEP
        p.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 2, remessaPagamento.getEmpresa().getPessoa().getNome()));        //218-220 - Complemento de CEP
        p.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoEmpresa.getCidade().getUf().getSigla(), 2));          //221-222 - Estado da Empresa
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 8));                                                      //223-230 - Uso exclusivo FEBRABAN
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        numeroRegistroArquivo++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();

    }
    
    /**
     * Writes the full O record of a set-3 item for movements 000 to 002. It requires a linha
     * digitável of exactly 48 characters, then writes it with the payee name, due date, valorPago,
     * payment date and document number. Unlike A and J, it advances numeroSequencial itself, since
     * no other record follows it.
     */
    private void buildDetailSegmentoO(ItemRemessaCnabPagamento item,ConfiguracaoCnab configuracao, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        // The título supplies the linha digitável, name, due date and identifier; the bordero
        // supplies the payment date and value.
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();

        p.append("341");                                                                                                                                //  01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                                              //  04-07 - Número do lote
        p.append("3");                                                                                                                                //  08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));                                                              //  09-13 - Número sequencial do registro no lote
        p.append("O");                                                                                                                                //  14-14 - Código do segmento do registro detalhe
        p.append(ToolString.refina(tipoMovimento));                                                              //  15-17 - Tipo de movimento
        // A null, empty, or any other length than 48 stops the remittance, so a 47-character line
        // fails here before anything is counted.
        if(titulo.getLinhaDigitavel() == null || titulo.getLinhaDigitavel().isEmpty() || titulo.getLinhaDigitavel().length() != 48 ){
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Titulo: "+titulo.toString()+" esta sem a Linha Digitavel ou a mesma esta incorreta. Favor Informar!");
        }

        p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getLinhaDigitavel(), 48));                                                             //  18-65 - Linha Digitavel
        // The payee name comes from the título person, cleaned, then cut or padded to 30 and
        // uppercased at 66-95.
        String nomeConcessionaria = ToolString.substituiCaractereEspecial(titulo.getPessoa().getNome());                         //  66-95 - Nome Concessionaria
        if (nomeConcessionaria.length() > 30) {        
            p.append(nomeConcessionaria.substring(0, 30).toUpperCase());                           
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(nomeConcessionaria, 30).toUpperCase());
        }
        // The título's due date goes at 96-103, and the bordero's payment date later at 137-144.
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(titulo.getDataVencimento()));                                                                     //  96-103 - Data Vencimento
        p.append("REA");                                                                                                                                    // 104-106 - Tipo de Moeda
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                                                                  // 107-121 - Quantidade Moeda   
        // valorPago is formatted with two decimals, refined and padded on the left to 15 at
        // 122-136; 107-121 stays zero.
        String valorPagamento = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(), 2);
        valorPagamento = ToolString.refina(valorPagamento);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPagamento, 15));                                                                                 // 122-136 - Valor Pagamento
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));                                                       // 137-144 - Data Efetiva para Pagamento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                                                                  // 145-159 - Valor Real do Pagamento 
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));                                                                                               // 160-162 - Uso Exclusivo Febraban
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 9));                                                                                                   // 163-171 - Numero do Protocolo
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));                                                                                               // 172-174 - Brancos
        p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 20));                                                    // 175-194 - Numero do Documento
        // The widths 17+48+30+8+3+15+15+8+15+3+9+3+20+21+15+10 add up to 240.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 21));                                                              // 195-215 - Uso Exclusivo
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 15));                                                                                           // 216-230 - Uso Exclusivo
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));                                                                                           // 231-240 - Uso Exclusivo

        // The lot sum, both counts and the sequence all advance here, so a lot of three O items
        // numbers them 00001 to 00003, and its trailer reports 5 records.
        valorTotal = valorTotal+item.getItemBordero().getValorPago();
        numeroRegistroArquivo++;
        numeroSequencial++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();
    }


    ///////////////////SEGMENTO	N//////////////////////
    private void buildHeaderPackageSegmentoN(RemessaCnabPagamento remessaPagamento, ItemRemessaCnabPagamento item) throws IOException {
        // Writes the lot header for set-4 items. It is field for field the O header; only the
        // trailer chosen later by buildTrailerPackge differs between the two sets.
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        numeroTotalLotes++;

        p.append("341");                                                                                                     //01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                   //04-07 - Número do lote
        p.append("1");                                                                                                       //08-08 - Tipo de registro
        p.append("C");                                                                                                       //09-09 - Tipo de operação
        p.append(item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo());                                   //10-11 - Tipo de serviço /exemplo 98 / 90 / 20
        p.append(item.getItemBordero().getFormaLancamento().getCodigo());                                 //12-13 - Forma de lançamento /exemplo 05 - Crédito em Conta Superior / 30 Registro Liquidação
        p.append("030");                                                                                                     //14-16 - Número da versão do layout
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));                                                       //17-17 - Uso exclusivo FEBRABAN

        String erroPessoa = UtilityValidationCnab.isValidDadosBasicoPessoa(remessaPagamento.getEmpresa().getPessoa());
        if (erroPessoa != null && !erroPessoa.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(erroPessoa);
        } else {
            p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaPagamento.getEmpresa().getPessoa()));                //18-18 - Tipo de inscrição da empresa
        }
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(remessaPagamento.getEmpresa().getPessoa().getComplemento().getCnpj()), 14)); //19-32 - Número de inscrição da empresa
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                                                      //33-52 - Uso exclusivo FEBRABAN
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));  //53-57 - Nr da Agencia / Tabela Bancaria do Itau
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));                                                       //58-58 - Uso exclusivo FEBRABAN
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getNrConta(), 12));                      //59-70 - Numero conta Corrente / Tabela Bancaria do Itau
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));                                                       //71-71 - Uso exclusivo FEBRABAN
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(item.getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor().getDvConta(), 1));                       //72-72 - Digito Verificador / Tabela Bancaria do Itau

        if (remessaPagamento.getEmpresa().getPessoa().getNome().length() > 30) {                                        //73-102 - Nome da Empresa
            p.append(ToolString.substituiCaractereEspecial(remessaPagamento.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase()));                //30
        } else {
            p.append(ToolString.substituiCaractereEspecial(UtilityArquivoCnab.completarComBrancoDireita(remessaPagamento.getEmpresa().getPessoa().getNome(), 30).toUpperCase()));
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 30));                                                      //103-132 - Mensagem
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));                                                      //133-142 - Brancos
        Endereco enderecoEmpresa = remessaPagamento.getEmpresa().getPessoa().getEndereco();
        String erro = UtilityValidationCnab.isValidAddress(enderecoEmpresa, remessaPagamento.getEmpresa().getPessoa());
        if (erro != null && !erro.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(erro);
        }
        String endereco = ToolString.substituiCaractereEspecial(enderecoEmpresa.getLogradouro().toUpperCase());
        if (endereco.length() > 30) {                                       //143-172 - Endereço da empresa     
            p.append(endereco.substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(endereco, 30).toUpperCase());
        }
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.substituiCaractereEspecial(enderecoEmpresa.getNumero()), 5));     //173-177 - Numero Empresa 
        String complemento = enderecoEmpresa.getComplemento();  //178-192 - Complemento
        if (complemento == null) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 15));
        } else {
            if (complemento.length() > 15) {
                p.append(ToolString.substituiCaractereEspecial(complemento.toUpperCase().substring(0, 15)));
            } else {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(ToolString.substituiCaractereEspecial(complemento.toUpperCase()), 15));
            }
        }
        String cidade = ToolString.substituiCaractereEspecial(enderecoEmpresa.getCidade().getDescricao());  //193-212 - Cidade da Empresa
        if (cidade.length() > 20) {
            p.append(cidade.toUpperCase().substring(0, 20));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 20));
        }
        p.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 1, remessaPagamento.getEmpresa().getPessoa().getNome()));        //213-217 - CEP
        p.append(UtilityArquivoCnab.getDadosCep(enderecoEmpresa.getCep(), 2, remessaPagamento.getEmpresa().getPessoa().getNome()));        //218-220 - Complemento de CEP
        p.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoEmpresa.getCidade().getUf().getSigla(), 2));          //221-222 - Estado da Empresa
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 8));                                                      //223-230 - Uso exclusivo FEBRABAN
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        numeroRegistroArquivo++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();

    }
    
    /**
     * Writes the full N record of a set-4 item. Positions 18-195 come from
     * buildDetailSegmentoNFGTSGRRFComCodigoBarras, which is reached only for forma 35; every other
     * forma in set 4 stops the remittance. The common tail adds the document number and blanks,
     * and the lot sum, both counts and the sequence all advance.
     */
    private void buildDetailSegmentoN(ItemRemessaCnabPagamento item,ConfiguracaoCnab configuracao, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        // The título is read here only for the document number and for the error message; the tax
        // block reads the título on its own.
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();

        p.append("341");                                                                                                                                //  01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                                              //  04-07 - Número do lote
        p.append("3");                                                                                                                                //  08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));                                                              //  09-13 - Número sequencial do registro no lote
        p.append("N");                                                                                                                                //  14-14 - Código do segmento do registro detalhe
        p.append(tipoMovimento);                                                              //  15-17 - Tipo de movimento
        // The tax fields are appended to this same PrintWriter before the tail, so their total
        // width, 178, decides whether the document number starts at 196.
        if(item.getItemBordero().getFormaLancamento().getCodigo().equalsIgnoreCase("35")){// REGRA PARA O TIPO DE TRIBUTO 35 = FGTS GRRF COM CODIGO DE BARRAS 
            buildDetailSegmentoNFGTSGRRFComCodigoBarras(p, item,configuracao, fileWriter);
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Tipo de Tributo do Título "+titulo.toString()+" não esta disponível para pagamento");
        }
        // The título identifier fills 196-215 after the tax block, followed by blanks up to 240.
        p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 20));                                                    // 196-215 - Numero do Documento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 15));                                                              // 216-230 - Uso Exclusivo
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));                                                                                           // 231-240 - Uso Exclusivo

        // The value comes from the bordero item, the same valorPago the tax block wrote at its
        // value field.
        valorTotal = valorTotal+item.getItemBordero().getValorPago();
        numeroRegistroArquivo++;
        numeroSequencial++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes the trailer of set-4 (N) lots. The lot sum is padded to 14 at 24-37, followed by
     * three zero runs of 14 and 151 blanks, so the widths 17+6+14+14+14+14+151+10 add up to 240.
     * It counts itself before printing the lot size.
     */
    private void buildTrailerPackgeSegmentoN() throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        // Raised before printing, as in the other trailers; header, two N records and this trailer
        // give 000004.
        qtdeRegistroLote++;

        p.append("341");                                                                        //01-03 - Codigo do banco na compensação
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(),4));   //04-07 - Número do lote
        p.append("5");                                                                          //08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));                               //09-17 - Uso Exclusivo FEBRABAN/CNAB 
        
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(qtdeRegistroLote.toString(),6)); //18-23 -  Quantidade de registros do lote
        
        String valorTotalPagtos = ContatoFormatUtil.formataNumero(valorTotal, 2);
        valorTotalPagtos = ToolString.refina(valorTotalPagtos);
        // The N records write valorPago in 14 positions as well, so this sum has the same width as
        // each value.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorTotalPagtos, 14));         //24-37 - Somatória dos valores
        
        // The three zero runs fill 38-79.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 14));      //38-51 - Zeros
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 14));      //52-65 - Zeros
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 14));      //66-79 - Zeros
        
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 151));      //80-230 - Uso Exclusivo FEBRABAN/CNAB 
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));    // 231-240 - Ocorrencias para o banco
        // Only the file count rises here.
        numeroRegistroArquivo++;
        
        p.println();
        p.flush();
        p.close();
        
    }

    /**
     * Writes an A record for movement 517. The payment is identified only by the nosso número from
     * getNossoNumeroCNABPagamento, and a título without one stops the remittance. Beneficiary
     * fields are blank or zero, but valorPago is still written at 120-134 and added to the lot
     * sum. The record counts in the file and lot totals, advances numeroSequencial, and no B
     * follows it.
     */
    private void buildDetailSegmentoATipoMovimento517(ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        // The nosso número is fetched and checked before anything is appended, so a título without
        // one stops the remittance with no field of this record written.
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        String nossoNumero = UtilityArquivoCnab.getNossoNumeroCNABPagamento(titulo);
        if (nossoNumero == null || nossoNumero.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Título "+titulo.toString().toUpperCase()+" não possui Nosso Numero. Certifique se o mesmo já havia sido inserido anteriormente no banco!");
        }
        p.append("341");                                                                                                                    //  01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                                  //  04-07 - Número do lote
        p.append("3");                                                                                                                      //  08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));                                                  //  09-13 - Número sequencial do registro no lote
        p.append("A");                                                                                                                      //  14-14 - Código do segmento do registro detalhe
        p.append(tipoMovimento);                                                     //  15-17 - Tipo de movimento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 3));                                                                                  //  18-20 - Código da câmara de compensação 
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 3));                                                         //  21-23 - Código do banco favorecido
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                                                                                      //  24-43 - Nr Conta    
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 30));                                                  //  44-73 - Nome do favorecido
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                           //  74-93 - Numero da Documento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                //  94-101 - Data do Pagamento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));                                                                                               //  102-104 - Moeda
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                      //  105-112 - Código ISPB
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 7));  //  113-119 - Uso do Banco
        String valorPrevistoPag = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(), 2);
        valorPrevistoPag = ToolString.refina(valorPrevistoPag);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPrevistoPag, 15));                                                        //  120-134 - Valor Previsto do Pagamento
        // The nosso número is padded on the right to 15 at 135-149, positions the full A record
        // leaves blank.
        p.append(UtilityArquivoCnab.completarComBrancoDireita(nossoNumero, 15));                                                                     //  135-149 - Nosso Numero
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));                                                       //  150-154 - Brancos
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                       //  155-162 - Data Real da Efetivacao do Pagamento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                                      //  163-177 - Valor Real da Efetivacao do Pagamento        
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 18));                                                      //  178-195 - Informacoes 2
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));                                                         //  196-197 - Códigos Ocorrências para o banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6)); //  198-203 - Zeros
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 14));   //  204-217 - CPF/CNPJ
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));                                                                      //  218-219 - Finalidade de DOC
        // The last four runs of 5, 5, 1 and 10 positions fill 220-240, where the full A record has
        // the TED purpose, bank occurrences, the aviso and blanks.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        
        valorTotal = valorTotal+item.getItemBordero().getValorPago();
        numeroRegistroArquivo++;
        numeroSequencial++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes an A record for movement 519. It keeps the payment date at 94-101 and writes zero at
     * 120-134. It counts in the file and lot totals and advances the sequence number.
     */
    private void buildDetailSegmentoATipoMovimento519(ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        // The same nosso número check as in the 517 writer runs before the first field.
        String nossoNumero = UtilityArquivoCnab.getNossoNumeroCNABPagamento(titulo);
        if (nossoNumero == null || nossoNumero.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Título "+titulo.toString().toUpperCase()+" não possui Nosso Numero. Certifique se o mesmo já havia sido inserido anteriormente no banco!");
        }
        p.append("341");                                                                                                                                //  01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                                                //  04-07 - Número do lote
        p.append("3");                                                                                                                                //  08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));                                                                //  09-13 - Número sequencial do registro no lote
        p.append("A");                                                                                                                                //  14-14 - Código do segmento do registro detalhe
        p.append(tipoMovimento);                                                            //  15-17 - Tipo de movimento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 3));                                                                                         //  18-20 - Código da câmara de compensação 
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 3));                                                                //  21-23 - Código do banco favorecido
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                                                                                             //  24-43 - Nr Conta  
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 30));                                                                         //  44-73 - Nome do favorecido
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                                                         //  74-93 - Numero da Documento
        // The payment date from the bordero item is the only item data written besides the nosso
        // número.
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));                                                                      //  94-101 - Data do Pagamento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));                                                                                              //  102-104 - Moeda
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                            //  105-112 - Código ISPB
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 7));                   //  113-119 - Uso do Banco
        // Zeros where the 517 record has valorPago.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                         //  120-134 - Valor Previsto do Pagamento
        p.append(UtilityArquivoCnab.completarComBrancoDireita(nossoNumero, 15));                                                                                     //  135-149 - Nosso Numero
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));                                                                                              //  150-154 - Brancos
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                      //  155-162 - Data Real da Efetivacao do Pagamento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                     //  163-177 - Valor Real da Efetivacao do Pagamento    
        // 18 blanks at 178-195; the fixed value the full A record writes for service 30/31 with
        // forma 01/60 does not appear in this record.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 18));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));                                                          //  196-197 - Códigos Ocorrências para o banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6)); //  198-203 - Zeros
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 14));   //  204-217 - CPF/CNPJ
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));                                                                      //  218-219 - Finalidade de DOC
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        
        // Adding 0d leaves the lot sum as it was, so a lot made only of 519 records closes with a
        // zero sum.
        valorTotal = valorTotal+0d;
        numeroRegistroArquivo++;
        numeroSequencial++;
        qtdeRegistroLote++;
        
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes an A record for movement 999. It is the same as 519 except that the payment date is
     * zero as well. It counts in the file and lot totals and advances the sequence number.
     */
    private void buildDetailSegmentoATipoMovimento999(ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        // The same nosso número check as in the 517 and 519 writers.
        String nossoNumero = UtilityArquivoCnab.getNossoNumeroCNABPagamento(titulo);
        if (nossoNumero == null || nossoNumero.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Título "+titulo.toString().toUpperCase()+" não possui Nosso Numero. Certifique se o mesmo já havia sido inserido anteriormente no banco!");
        }
        p.append("341");                                                                                                                                //  01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                                                //  04-07 - Número do lote
        p.append("3");                                                                                                                                //  08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));                                                                //  09-13 - Número sequencial do registro no lote
        p.append("A");                                                                                                                                //  14-14 - Código do segmento do registro detalhe
        p.append(tipoMovimento);                                                            //  15-17 - Tipo de movimento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 3));                                                                                         //  18-20 - Código da câmara de compensação 
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 3));                                                                //  21-23 - Código do banco favorecido
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                                                                                             //  24-43 - Nr Conta  
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 30));                                                                         //  44-73 - Nome do favorecido
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                                                         //  74-93 - Numero da Documento
        // This field is the only one that differs from the 519 writer: zeros replace the payment
        // date.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                //  94-101 - Data do Pagamento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));                                                                                              //  102-104 - Moeda
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                            //  105-112 - Código ISPB
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 7));                   //  113-119 - Uso do Banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                         //  120-134 - Valor Previsto do Pagamento
        p.append(UtilityArquivoCnab.completarComBrancoDireita(nossoNumero, 15));                                                                                     //  135-149 - Nosso Numero
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));                                                                                              //  150-154 - Brancos
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                      //  155-162 - Data Real da Efetivacao do Pagamento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                     //  163-177 - Valor Real da Efetivacao do Pagamento    
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 18));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));                                                          //  196-197 - Códigos Ocorrências para o banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6)); //  198-203 - Zeros
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 14));   //  204-217 - CPF/CNPJ
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));                                                                      //  218-219 - Finalidade de DOC
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        
        valorTotal = valorTotal+0d;
        numeroRegistroArquivo++;
        numeroSequencial++;
        qtdeRegistroLote++;
        
        p.println();
        p.flush();
        p.close();
    }
    
    /**
     * Writes a J record for movement 517. Positions after 17 follow the A 517 layout, with the
     * value at 120-134 and the nosso número at 135-149. It adds valorPago to the lot sum and
     * counts in the file and lot totals and advances the sequence number.
     */
    private void buildDetailSegmentoJTipoMovimento517(ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        // No barcode is read here, unlike in the full J record, so only the nosso número is
        // required.
        String nossoNumero = UtilityArquivoCnab.getNossoNumeroCNABPagamento(titulo);
        if (nossoNumero == null || nossoNumero.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Título "+titulo.toString().toUpperCase()+" não possui Nosso Numero. Certifique se o mesmo já havia sido inserido anteriormente no banco!");
        }
        p.append("341");                                                                                                                                //  01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                                                //  04-07 - Número do lote
        p.append("3");                                                                                                                                //  08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));                                                                //  09-13 - Número sequencial do registro no lote
        // Positions 18-61, which hold the barcode pieces in the full J record, are zeros and
        // blanks here.
        p.append("J");  //  14-14 - Código do segmento do registro detalhe
        p.append(tipoMovimento);                                                            //  15-17 - Tipo de movimento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 3));                                                                                         //  18-20 - Código da câmara de compensação 
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 3));                                                                //  21-23 - Código do banco favorecido
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                                                                                             //  24-43 - Nr Conta  
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 30));                                                                         //  44-73 - Nome do favorecido
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                                                         //  74-93 - Numero da Documento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                //  94-101 - Data do Pagamento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));                                                                                              //  102-104 - Moeda
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                            //  105-112 - Código ISPB
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 7));                   //  113-119 - Uso do Banco
        String valorPrevistoPag = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(), 2);
        valorPrevistoPag = ToolString.refina(valorPrevistoPag);
        // valorPago is formatted as in the A 517 record, and the same value goes into the lot sum
        // below.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPrevistoPag, 15));                                                        //  120-134 - Valor Previsto do Pagamento
        p.append(UtilityArquivoCnab.completarComBrancoDireita(nossoNumero, 15));                                                                                     //  135-149 - Nosso Numero
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));                                                                                              //  150-154 - Brancos
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                      //  155-162 - Data Real da Efetivacao do Pagamento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                     //  163-177 - Valor Real da Efetivacao do Pagamento    
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 18));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));                                                          //  196-197 - Códigos Ocorrências para o banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6)); //  198-203 - Zeros
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 14));   //  204-217 - CPF/CNPJ
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));                                                                      //  218-219 - Finalidade de DOC
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        
        // Like the A 517 record, the J 517 record adds valorPago to the lot sum.
        valorTotal = valorTotal+item.getItemBordero().getValorPago();
        numeroRegistroArquivo++;
        numeroSequencial++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes a J record for movement 519 in the A 519 layout. It keeps the payment date, writes a
     * zero value, leaves the lot sum unchanged, counts in the file and lot totals and advances the
     * sequence number.
     */
    private void buildDetailSegmentoJTipoMovimento519(ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        // The same nosso número check as in the other short records.
        String nossoNumero = UtilityArquivoCnab.getNossoNumeroCNABPagamento(titulo);
        if (nossoNumero == null || nossoNumero.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Título "+titulo.toString().toUpperCase()+" não possui Nosso Numero. Certifique se o mesmo já havia sido inserido anteriormente no banco!");
        }
        p.append("341");                                                                                                                                //  01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                                                //  04-07 - Número do lote
        p.append("3");                                                                                                                                //  08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));                                                                //  09-13 - Número sequencial do registro no lote
        p.append("J");  //  14-14 - Código do segmento do registro detalhe
        p.append(tipoMovimento);                                                            //  15-17 - Tipo de movimento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 3));                                                                                         //  18-20 - Código da câmara de compensação 
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 3));                                                                //  21-23 - Código do banco favorecido
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                                                                                             //  24-43 - Nr Conta  
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 30));                                                                         //  44-73 - Nome do favorecido
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                                                         //  74-93 - Numero da Documento
        // The bordero's payment date is the only item data written besides the nosso número.
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));                                                                      //  94-101 - Data do Pagamento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));                                                                                              //  102-104 - Moeda
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                            //  105-112 - Código ISPB
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 7));                   //  113-119 - Uso do Banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                         //  120-134 - Valor Previsto do Pagamento
        p.append(UtilityArquivoCnab.completarComBrancoDireita(nossoNumero, 15));                                                                                     //  135-149 - Nosso Numero
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));                                                                                              //  150-154 - Brancos
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                      //  155-162 - Data Real da Efetivacao do Pagamento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                     //  163-177 - Valor Real da Efetivacao do Pagamento    
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 18));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));                                                          //  196-197 - Códigos Ocorrências para o banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6)); //  198-203 - Zeros
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 14));   //  204-217 - CPF/CNPJ
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));                                                                      //  218-219 - Finalidade de DOC
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        
        // The lot sum does not change.
        valorTotal = valorTotal+0d;
        numeroRegistroArquivo++;
        numeroSequencial++;
        qtdeRegistroLote++;
        
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes a J record for movement 999 in the A 999 layout. Date and value are zero. It counts in
     * the file and lot totals and advances the sequence number.
     */
    private void buildDetailSegmentoJTipoMovimento999(ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        // The same nosso número check as in the other short records.
        String nossoNumero = UtilityArquivoCnab.getNossoNumeroCNABPagamento(titulo);
        if (nossoNumero == null || nossoNumero.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Título "+titulo.toString().toUpperCase()+" não possui Nosso Numero. Certifique se o mesmo já havia sido inserido anteriormente no banco!");
        }
        p.append("341");                                                                                                                                // 01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                                                // 04-07 - Número do lote
        p.append("3");                                                                                                                                // 08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));                                                                // 09-13 - Número sequencial do registro no lote
        p.append("J");  //  14-14 - Código do segmento do registro detalhe
        p.append(tipoMovimento);                                                            //  15-17 - Tipo de movimento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 3));                                                                                         //  18-20 - Código da câmara de compensação 
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 3));                                                                //  21-23 - Código do banco favorecido
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                                                                                             //  24-43 - Nr Conta  
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 30));                                                                         //  44-73 - Nome do favorecido
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                                                         //  74-93 - Numero da Documento
        // Zeros where the J 519 writer puts the payment date.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                //  94-101 - Data do Pagamento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));                                                                                              //  102-104 - Moeda
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                            //  105-112 - Código ISPB
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 7));                   //  113-119 - Uso do Banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                         //  120-134 - Valor Previsto do Pagamento
        p.append(UtilityArquivoCnab.completarComBrancoDireita(nossoNumero, 15));                                                                                     //  135-149 - Nosso Numero
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));                                                                                              //  150-154 - Brancos
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                      //  155-162 - Data Real da Efetivacao do Pagamento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                     //  163-177 - Valor Real da Efetivacao do Pagamento    
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 18));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));                                                          //  196-197 - Códigos Ocorrências para o banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6)); //  198-203 - Zeros
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 14));   //  204-217 - CPF/CNPJ
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2));                                                                      //  218-219 - Finalidade de DOC
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 5));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        
        valorTotal = valorTotal+0d;
        numeroRegistroArquivo++;
        numeroSequencial++;
        qtdeRegistroLote++;
        
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes an O record for movement 517. Only valorPago at 122-136 and the nosso número at
     * 216-230 come from the item; the linha digitável is neither read nor checked, unlike in the
     * full O record. It adds valorPago to the lot sum and advances the sequence and both counts.
     */
    private void buildDetailSegmentoOTipoMovimento517(ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        String nossoNumero = UtilityArquivoCnab.getNossoNumeroCNABPagamento(titulo);
        if (nossoNumero == null || nossoNumero.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Título "+titulo.toString().toUpperCase()+" não possui Nosso Numero. Certifique se o mesmo já havia sido inserido anteriormente no banco!");
        }
        p.append("341");                                                                                                                                //  01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                                                //  04-07 - Número do lote
        p.append("3");                                                                                                                                //  08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));                                                                //  09-13 - Número sequencial do registro no lote
        p.append("O");                                                                                                                                //  14-14 - Código do segmento do registro detalhe
        // The movement code is refined here, as in the full O record; the A, J and N short records
        // append it as received.
        p.append(ToolString.refina(tipoMovimento));                                                              //  15-17 - Tipo de movimento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 48));                          //  18-65 - Linha Digitavel
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 30));                          //  66-95 - Nome Concessionaria
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                     //  96-103 - Data Vencimento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));                                                                                             // 104-106 - Tipo de Moeda
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                                                                 // 107-121 - Quantidade Moeda   
        // Formatted and padded to 15 as in the full O record.
        String valorPagamento = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(), 2);
        valorPagamento = ToolString.refina(valorPagamento);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPagamento, 15));                                                                                 // 122-136 - Valor Pagamento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                                       // 137-144 - Data Efetiva para Pagamento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                                                                  // 145-159 - Valor Real do Pagamento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));                                                                                               // 160-162 - Uso Exclusivo Febraban
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 9));                                                                                                   // 163-171 - Numero do Protocolo
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));                                                                                               // 172-174 - Brancos
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                                                                                           // 175-194 - Numero do Documento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 21));                                                                                           // 195-215 - Uso Exclusivo
        // In O records the nosso número sits at 216-230, not at 135-149 as in the A and J short
        // records.
        p.append(UtilityArquivoCnab.completarComBrancoDireita(nossoNumero, 15));                                                                                    // 216-230 - Nosso Numero
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));                                                                                           // 231-240 - Uso Exclusivo

        valorTotal = valorTotal+item.getItemBordero().getValorPago();
        numeroRegistroArquivo++;
        numeroSequencial++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes an O record for movement 519. The payment date sits at 137-144 and the value is zero.
     * It advances the sequence number, the file count and the lot count, and leaves the lot sum
     * unchanged.
     */
    private void buildDetailSegmentoOTipoMovimento519(ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        // The same nosso número check as in the other short records.
        String nossoNumero = UtilityArquivoCnab.getNossoNumeroCNABPagamento(titulo);
        if (nossoNumero == null || nossoNumero.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Título "+titulo.toString().toUpperCase()+" não possui Nosso Numero. Certifique se o mesmo já havia sido inserido anteriormente no banco!");
        }
        p.append("341");                                                                                                                                //  01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                                                //  04-07 - Número do lote
        p.append("3");                                                                                                                                //  08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));                                                                //  09-13 - Número sequencial do registro no lote
        p.append("O");  //  14-14 - Código do segmento do registro detalhe
        p.append(ToolString.refina(tipoMovimento));                                                            //  15-17 - Tipo de movimento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 48));                          //  18-65 - Linha Digitavel
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 30));                          //  66-95 - Nome Concessionaria
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                     //  96-103 - Data Vencimento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));                                                                                             // 104-106 - Tipo de Moeda
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                                                                 // 107-121 - Quantidade Moeda   
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                                                 // 122-136 - Valor Pagamento
        // The bordero's payment date goes in the effective payment date field at 137-144, the only
        // date in this record.
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));                                                                                       // 137-144 - Data Efetiva para Pagamento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                                                                  // 145-159 - Valor Real do Pagamento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));                                                                                               // 160-162 - Uso Exclusivo Febraban
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 9));                                                                                                   // 163-171 - Numero do Protocolo
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));     // 172-174 - Brancos
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                                                                                           // 175-194 - Numero do Documento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 21));                                                                                           // 195-215 - Uso Exclusivo
        p.append(UtilityArquivoCnab.completarComBrancoDireita(nossoNumero, 15));                                                                                    // 216-230 - Nosso Numero
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));                                                                                           // 231-240 - Uso Exclusivo

        // The lot sum does not change.
        valorTotal = valorTotal+0d;
        numeroRegistroArquivo++;
        numeroSequencial++;
        qtdeRegistroLote++;
        
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes an O record for movement 999. Everything except the nosso número is blank or zero. It
     * advances the sequence number, the file count and the lot count.
     */
    private void buildDetailSegmentoOTipoMovimento999(ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        // The same nosso número check as in the other short records.
        String nossoNumero = UtilityArquivoCnab.getNossoNumeroCNABPagamento(titulo);
        if (nossoNumero == null || nossoNumero.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Título "+titulo.toString().toUpperCase()+" não possui Nosso Numero. Certifique se o mesmo já havia sido inserido anteriormente no banco!");
        }
        p.append("341");                                                                                                                                //  01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                                                //  04-07 - Número do lote
        p.append("3");                                                                                                                                //  08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));                                                                //  09-13 - Número sequencial do registro no lote
        p.append("O");  //  14-14 - Código do segmento do registro detalhe
        p.append(ToolString.refina(tipoMovimento));                                                            //  15-17 - Tipo de movimento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 48));                          //  18-65 - Linha Digitavel
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 30));                          //  66-95 - Nome Concessionaria
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                     //  96-103 - Data Vencimento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));                                                                                             // 104-106 - Tipo de Moeda
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                                                                 // 107-121 - Quantidade Moeda   
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                                                 // 122-136 - Valor Pagamento
        // Zeros where the O 519 writer puts the payment date.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));                                                                                       // 137-144 - Data Efetiva para Pagamento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));                                                                                                  // 145-159 - Valor Real do Pagamento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));                                                                                               // 160-162 - Uso Exclusivo Febraban
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 9));                                                                                                   // 163-171 - Numero do Protocolo
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 3));     // 172-174 - Brancos
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));                                                                                           // 175-194 - Numero do Documento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 21));                                                                                           // 195-215 - Uso Exclusivo
        p.append(UtilityArquivoCnab.completarComBrancoDireita(nossoNumero, 15));                                                                                    // 216-230 - Nosso Numero
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));                                                                                           // 231-240 - Uso Exclusivo

        valorTotal = valorTotal+0d;
        numeroRegistroArquivo++;
        numeroSequencial++;
        qtdeRegistroLote++;
        
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes an N record for movement 517: blanks at 18-151, valorPago in 14 positions at 152-165,
     * then the título identifier and the nosso número. Forma 35 is not required here, unlike in
     * the full N record. It adds valorPago to the lot sum and advances all three counters; the
     * widths 17+134+14+30+20+15+10 add up to 240.
     */
    private void buildDetailSegmentoNTipoMovimento517(ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        String nossoNumero = UtilityArquivoCnab.getNossoNumeroCNABPagamento(titulo);
        if (nossoNumero == null || nossoNumero.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Título "+titulo.toString().toUpperCase()+" não possui Nosso Numero. Certifique se o mesmo já havia sido inserido anteriormente no banco!");
        }
        p.append("341");                                                                                                                                // 01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                                                // 04-07 - Número do lote
        p.append("3");                                                                                                                                // 08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));                                                                // 09-13 - Número sequencial do registro no lote
        p.append("N");//  14-14 - Código do segmento do registro detalhe
        p.append(tipoMovimento);                                                            //  15-17 - Tipo de movimento
        // One 134-blank run covers 18-151, the part that the tax block fills in the full N record.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 134));                          //  18-151 - Brancos
        String valorPagamento = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(), 2);
        valorPagamento = ToolString.refina(valorPagamento);
        // The value is padded to 14, the width the N trailer also uses for the lot sum.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPagamento, 14));                                                                                 // 152-165 - Valor Pagamento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 30));                                                                                           // 166-195 - Brancos
        // Unlike the A, J and O short records, the N short records also write the título
        // identifier, at 196-215.
        p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 20));                                                     // 196-215 - Numero do Documento
        p.append(UtilityArquivoCnab.completarComBrancoDireita(nossoNumero, 15));                                                                                    // 216-230 - Nosso Numero
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));                                                                                           // 231-240 - Uso Exclusivo

        valorTotal = valorTotal+item.getItemBordero().getValorPago();
        numeroRegistroArquivo++;
        numeroSequencial++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes an N record for movement 519. The payment date sits at 144-151 and the value field is
     * zero, and the lot sum is left unchanged. All three counters advance. Widths:
     * 17+126+8+14+30+20+15+10 = 240.
     */
    private void buildDetailSegmentoNTipoMovimento519(ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        // The same nosso número check as in the other short records.
        String nossoNumero = UtilityArquivoCnab.getNossoNumeroCNABPagamento(titulo);
        if (nossoNumero == null || nossoNumero.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Título "+titulo.toString().toUpperCase()+" não possui Nosso Numero. Certifique se o mesmo já havia sido inserido anteriormente no banco!");
        }
        p.append("341");                                                                                                                                // 01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                                                // 04-07 - Número do lote
        p.append("3");                                                                                                                                // 08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));                                                                // 09-13 - Número sequencial do registro no lote
        p.append("N");//  14-14 - Código do segmento do registro detalhe
        p.append(tipoMovimento);                                                            //  15-17 - Tipo de movimento
        // 126 blanks, eight fewer than in the 517 record, make room for the date at 144-151.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 126));                          //  18-143 - Brancos
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));                                                     // 144-151 - Data Pagamento             
        // A zero value in the same 14 positions that hold valorPago in the 517 record.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 14));                                                                                 // 152-165 - Valor Real da Efetivação do Pagamento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 30));                                                                                           // 166-195 - Brancos
        p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 20));                                                     // 196-215 - Numero do Documento
        p.append(UtilityArquivoCnab.completarComBrancoDireita(nossoNumero, 15));                                                                                    // 216-230 - Nosso Numero
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));                                                                                           // 231-240 - Uso Exclusivo

        valorTotal = valorTotal+0d;
        numeroRegistroArquivo++;
        numeroSequencial++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes an N record for movement 999, with the same layout and counters as 519, including the
     * payment date and the lot sum left unchanged.
     */
    private void buildDetailSegmentoNTipoMovimento999(ItemRemessaCnabPagamento item, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        // The same nosso número check as in the other short records.
        String nossoNumero = UtilityArquivoCnab.getNossoNumeroCNABPagamento(titulo);
        if (nossoNumero == null || nossoNumero.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("O Título "+titulo.toString().toUpperCase()+" não possui Nosso Numero. Certifique se o mesmo já havia sido inserido anteriormente no banco!");
        }
        p.append("341");                                                                                                                                // 01-03 - Código do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroTotalLotes.toString(), 4));                                                                // 04-07 - Número do lote
        p.append("3");                                                                                                                                // 08-08 - Tipo de registro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5));                                                                // 09-13 - Número sequencial do registro no lote
        p.append("N");//  14-14 - Código do segmento do registro detalhe
        p.append(tipoMovimento);                                                            //  15-17 - Tipo de movimento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 126));                          //  18-143 - Brancos
        // The date is kept here as in the N 519 record, while the A, J and O 999 records write
        // zeros in their date field.
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));                                                     // 144-151 - Data Pagamento             
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 14));                                                                                 // 152-165 - Valor Real da Efetivação do Pagamento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 30));                                                                                           // 166-195 - Brancos
        p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 20));                                                     // 196-215 - Numero do Documento
        p.append(UtilityArquivoCnab.completarComBrancoDireita(nossoNumero, 15));                                                                                    // 216-230 - Nosso Numero
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));                                                                                           // 231-240 - Uso Exclusivo

        valorTotal = valorTotal+0d;
        numeroRegistroArquivo++;
        numeroSequencial++;
        qtdeRegistroLote++;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Appends positions 18-195 of the N record for forma 35: a fixed code, the título's Receita
     * Federal code, the issuing company's CNPJ or CEI type and number, the linha digitável, the
     * FGTS identifier, the Conectividade Social seal, the contributor name, the payment date,
     * valorPago and 30 zeros. It writes into the caller's PrintWriter and does not close it, and
     * it does not touch the counters. With a one-character type, an 8-character date and a
     * 48-character linha digitável, the widths 2+4+1+14+48+16+11+30+8+14+30 add up to 178.
     */
    private void buildDetailSegmentoNFGTSGRRFComCodigoBarras(PrintWriter p, ItemRemessaCnabPagamento item,ConfiguracaoCnab configuracao, FileWriter fileWriter) throws IOException  {
        Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
        p.append("11");// O CAMPO DEVE TER O CONTEUDO “11” FIXO PARA LAYOUT DO TRIBUTO FGTS COM CODIFICAÇÃO DE BARRAS – GRRF
        // The Receita Federal code is refined and padded on the left to 4 right after the fixed
        // code.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(titulo.getCodigoReceitaFederal()), 4)); 
        
        // The issuing company is the título's empresa, not the remessa's. Its inscription type
        // must come out non-empty, and an empty result stops the remittance before the number is
        // read.
        String tipoInscricao = UtilityArquivoCnab.getTipoInscricaoCNPJCEIUmDigito(titulo.getEmpresa().getPessoa());
        if (tipoInscricao == null || tipoInscricao.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("Tipo de Incrição da Empresa emissora "+titulo.toString()+" deve ser CNPJ ou CEI. Favor verificar!");
        }
        // The type is appended with no padding; the 178-position total assumes a single character.
        p.append(tipoInscricao);
        // The number is refined after the lookup and padded on the left to 14; an empty number
        // stops the remittance too.
        String ceiCnpj = ToolString.refina(UtilityArquivoCnab.getInscricaoCNPJCEIUmDigito(titulo.getEmpresa().getPessoa()));
        if (ceiCnpj == null || ceiCnpj.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("CEI ou CNPJ da Empresa emissora "+titulo.toString()+" não informado. Favor verificar!");
        }
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ceiCnpj,14));
        // The linha digitável is refined and appended with no length check or padding, so its
        // length shifts every later field; 48 characters keep the tail at 196.
        p.append(ToolString.refina(titulo.getLinhaDigitavel()));
        // The identifier and the seal are refined and padded on the left to 16 and 11.
        String identificadorFGTS = ToolString.refina(titulo.getIdentificadorFGTS());    
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(identificadorFGTS,16));
        String lacreConectividadeSocial = ToolString.refina(titulo.getLacreConectividadeSocial());    
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(lacreConectividadeSocial,11));
        
        // The contributor name is the título empresa's name, cleaned, then cut or padded to 30 and
        // uppercased.
        String nomeContribuinte = ToolString.substituiCaractereEspecial(titulo.getEmpresa().getPessoa().getNome());   
        if (nomeContribuinte.length() > 30) {        
            p.append(nomeContribuinte.substring(0, 30).toUpperCase());                           
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(nomeContribuinte, 30).toUpperCase());
        }
        // The payment date and valorPago come from the bordero item; the value is padded to 14,
        // the width the N trailer uses for the lot sum.
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(item.getItemBordero().getDataPagamento()));
        String valorPagamento = ContatoFormatUtil.formataNumero(item.getItemBordero().getValorPago(), 2);
        valorPagamento = ToolString.refina(valorPagamento);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorPagamento, 14));//PEGAR O VALOR PAGO NÃO O DO TITULO 
        // The 30 zeros close the tax block at 195, right before the document number the caller
        // appends.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 30));// quantidade valor zero
    }
}
