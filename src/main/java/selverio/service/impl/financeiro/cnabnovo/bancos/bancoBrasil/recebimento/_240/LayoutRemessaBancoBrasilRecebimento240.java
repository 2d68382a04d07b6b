/*
 * Writes a CNAB remittance file for bank code 001 as fixed-width text records, one per line, for
 * the collection items of a RemessaCnabCobranca. createFile makes a new .REM file in the chosen
 * folder. Each build method then reopens that file in append mode, writes its lines and closes it,
 * so records land in the order the methods are called. The file handle and numeroSequencial are
 * the shared state: resetCounter must run before buildDetail, which writes segments P, Q and R for
 * every item and advances the counter, and the two trailers derive their record counts from it
 * afterwards. On validation errors the open writer and the file go to
 * UtilityArquivoCnab.deleteFileRemessa, and an IOException carrying a user message is thrown.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.bancoBrasil.recebimento._240;

import com.touchcomp.basementor.model.vo.BoletoTitulo;
import com.touchcomp.basementor.model.vo.BorderoTitulos;
import com.touchcomp.basementor.model.vo.ConfiguracaoCnab;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.ItemRemessaCnabCobranca;
import com.touchcomp.basementor.model.vo.RemessaCnabCobranca;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementortools.tools.string.ToolString;

import contatocore.util.ContatoFormatUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import selverio.service.impl.financeiro.cnabnovo.bancos.bancoBrasil.recebimento.UtilityBancoBrasil;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RemessaRecebimentoCnabInterface;
import selverio.service.impl.financeiro.utility.UtilityArquivoCnab;
import selverio.utilities.impl.financeiro.UtilityValidationCnab;

/**
 * One instance serves one remittance file, because createFile overwrites arquivo and resetCounter
 * restarts the count. The methods must run in this order: createFile, resetCounter,
 * buildHeaderFile, buildHeaderPackage, buildDetail, buildTrailerPackage, buildTrailerFile, then
 * validationBeforePrint.
 */
public class LayoutRemessaBancoBrasilRecebimento240 implements RemessaRecebimentoCnabInterface {

    /**
     * Target file, set only by createFile. Every writer appends to it and getFile returns it, so
     * before createFile it is null and opening a FileWriter on it fails.
     */
    private File arquivo;
    /**
     * Each instance keeps its own count. It holds the number of the
     * next detail record inside the lot. resetCounter must set it before buildDetail, or the
     * toString calls on it fail on null.
     */
    private Integer numeroSequencial;

    /**
     * The name comes only from UtilityBancoBrasil.getFileName() plus the .REM suffix, placed
     * inside the folder passed as file. The extension, numSequencialRemessa and configuracao
     * parameters do not affect it.
     */
    @Override
    public void createFile(File file, String extension, Long numSequencialRemessa, ConfiguracaoCnab configuracao) throws IOException {
        arquivo = new File(file, UtilityBancoBrasil.getFileName() + ".REM");
        if (!arquivo.exists()) {
            arquivo.createNewFile();
        } else {
            // An existing name is refused instead of reused, because every later writer opens the
            // file in append mode and would otherwise add records after the old content.
            throw new IOException("Já existe um arquivo com o mesmo nome na pasta selecionada!");
        }
    }

    /**
     * Starting at 1 makes the first segment P of the lot carry sequence 00001. Call it once per
     * file before buildDetail, because both trailers compute their counts from the value the
     * counter reaches.
     */
    @Override
    public void resetCounter() {
        numeroSequencial = 1;
    }

    /**
     * Writes the single file header line, record type 0 with lot 0000. The bank and carteira data
     * come from the bordero of the first item only, so an empty item list makes get(0) throw
     * before anything is written.
     */
    @Override
    public void buildHeaderFile(RemessaCnabCobranca remessaCobranca, ConfiguracaoCnab configuracao) throws IOException {
        // A fresh writer in append mode per method keeps this header at the start of the new file.
        // The writer is closed at the end, so nothing stays open between calls.
        FileWriter fw = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fw);
        BorderoTitulos bordero = remessaCobranca.getItemRemessaCobranca().get(0).getItemBordero().getBorderoCobranca(); // Dados da carteira obtidos do primeiro item
        //identificação do banco - 001 banco do brasil
        p.append("001");
        //lote de serviço
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 4));
        //tipo de registro -> 0:header de arquivo
        p.append("0");
        //espaços em branco
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));
        // The company's basic data are checked before its inscription is written. Any non-empty
        // message aborts the file through deleteFileRemessa and is rethrown as the IOException
        // text.
        String erro = UtilityValidationCnab.isValidDadosBasicoPessoa(remessaCobranca.getEmpresa().getPessoa());
        if (erro != null && !erro.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fw, arquivo);
            throw new IOException(erro);
        }
        //tipo de Inscrição da Empresa
        p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaCobranca.getEmpresa().getPessoa()));
        //número da inscrição da empresa
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(remessaCobranca.getEmpresa().getPessoa().getComplemento().getCnpj()), 14));
        // Builds the 20-character convenio block from five parts: the convenio number zero-padded
        // to 9, the literal 0014, the 2-character carteira code, the 3-character variation and 2
        // blanks. For convenio 123456, carteira 17 and variation 019 this gives 000123456, 0014,
        // 17, 019 and two blanks, which already fills the 20 positions.
        String numeroConvenio = UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getNumeroConvenio(), 9);
        numeroConvenio += "0014"; //convenio de cobrança
        // Carteira code and variation are both required, and their lengths must match exactly, 2
        // and 3. A shorter value is rejected rather than padded, and each failure deletes the file
        // before throwing.
        if (bordero.getCarteiraCobranca().getCodigoCarteira() != null && !bordero.getCarteiraCobranca().getCodigoCarteira().isEmpty()) {
            if (bordero.getCarteiraCobranca().getCodigoCarteira().length() != 2) {
                UtilityArquivoCnab.deleteFileRemessa(fw, arquivo);
                throw new IOException("O Código da Carteira de Cobrança no recurso 1213 deve conter apenas 2 digitos!");
            }
            numeroConvenio += bordero.getCarteiraCobranca().getCodigoCarteira();
            if (bordero.getCarteiraCobranca().getVariacaoCarteira() != null && !bordero.getCarteiraCobranca().getVariacaoCarteira().isEmpty()) {
                if (bordero.getCarteiraCobranca().getVariacaoCarteira().length() != 3) {
                    UtilityArquivoCnab.deleteFileRemessa(fw, arquivo);
                    throw new IOException("A Variação da Carteira de Cobrança no recurso 1213 deve conter apenas 3 digitos!");
                }
                numeroConvenio += bordero.getCarteiraCobranca().getVariacaoCarteira();
            } else {
                UtilityArquivoCnab.deleteFileRemessa(fw, arquivo);
                throw new IOException("Primeiro informe a Variação da Carteira de Cobrança no recurso 1213. O mesmo é obrigatório para este layout!");
            }
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fw, arquivo);
            throw new IOException("Primeiro informe o Código da Carteira de Cobrança no recurso 1213. O mesmo é obrigatório para este layout!");
        }
        numeroConvenio += UtilityArquivoCnab.completarComBrancoDireita("", 2); // Completa os espaços faltantes
        p.append(UtilityArquivoCnab.completarComBrancoDireita(numeroConvenio, 20));
        //agencia mantenedora da conta
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));
        //digito verificador da agencia
        p.append(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia());
        //numero da conta corrente
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getNrConta(), 12));
        //digito verificador da conta
        p.append(bordero.getCarteiraCobranca().getContaValor().getDvConta());
        //digito verificador da agencia/conta - 1
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        //nome da empresa
        if (remessaCobranca.getEmpresa().getPessoa().getNome().length() > 30) {
            p.append(remessaCobranca.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(remessaCobranca.getEmpresa().getPessoa().getNome(), 30).toUpperCase());
        }
        //nome do Banco
        p.append(UtilityArquivoCnab.completarComBrancoDireita("BANCO DO BRASIL", 30));
        //espaços em branco
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        // The fixed 1 marks the file as a remittance. Date and hour of generation come from the
        // remittance record through the UtilityArquivoCnab formatters.
        p.append("1"); //Código Remessa (1) / Retorno(2)
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(remessaCobranca.getDataCadastro()));
        p.append(UtilityArquivoCnab.getHoraGeracao(remessaCobranca.getHoraGeracao()));
        // The remittance's file sequence number is zero-padded to 6. A null number fails at
        // toString and ends the method with an exception.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(remessaCobranca.getNumeroSequenciaArquivo().toString(), 6));
        // The layout version is read from the CNAB configuration by key and is not padded here, so
        // the configured value must already have the field's width.
        p.append(UtilityArquivoCnab.getValueByKey("NR_VERSAO_LAYOUT_ARQUIVO", configuracao));
        p.append("01600"); //densidade de gravação do arquivo
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 29)); //espaço em branco
        // println ends the record with the platform line separator. Each record is therefore
        // exactly one line of the output.
        p.println();
        p.flush();
        // Closing releases the file so the next build method can reopen it in append mode.
        p.close();
    }

    /**
     * Writes the header of the file's only lot, numbered 0001 here and in every detail line and
     * the lot trailer. It repeats the company check and the convenio block of buildHeaderFile,
     * again reading the first item's bordero.
     */
    @Override
    public void buildHeaderPackage(RemessaCnabCobranca remessaCobranca, ConfiguracaoCnab configuracao) throws IOException {
        FileWriter fw = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fw);
        BorderoTitulos bordero = remessaCobranca.getItemRemessaCobranca().get(0).getItemBordero().getBorderoCobranca(); // Dados da carteira obtidos do primeiro item
        p.append("001"); //identificação do banco - 001 banco do brasil
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("1", 4)); //lote de serviço
        p.append("1"); //tipo de registro -> 1:header de lote
        // Operation type and lot layout version come from the configuration. Like the other
        // configured values, they are written without padding here.
        p.append(UtilityArquivoCnab.getValueByKey("TIPO_OPERACAO", configuracao)); //tipo de operação
        p.append("01"); //tipo de serviço
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2)); //espaços em branco
        p.append(UtilityArquivoCnab.getValueByKey("NR_VERSAO_LAYOUT_LOTE", configuracao)); //layout do lote
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1)); //espaços em branco
        // Same company validation as in the file header. A failure deletes the file through
        // deleteFileRemessa and then throws.
        String erro = UtilityValidationCnab.isValidDadosBasicoPessoa(remessaCobranca.getEmpresa().getPessoa());
        if (erro != null && !erro.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fw, arquivo);
            throw new IOException(erro);
        }
        //tipo de Inscrição da Empresa
        p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(remessaCobranca.getEmpresa().getPessoa()));
        //número da inscrição da empresa
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(remessaCobranca.getEmpresa().getPessoa().getComplemento().getCnpj(), 15));
        // Same 20-character convenio block and the same carteira checks as in buildHeaderFile. The
        // worked example there applies here unchanged.
        String numeroConvenio = UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getNumeroConvenio(), 9);
        numeroConvenio += "0014"; //convenio de cobrança
        if (bordero.getCarteiraCobranca().getCodigoCarteira() != null && !bordero.getCarteiraCobranca().getCodigoCarteira().isEmpty()) {
            if (bordero.getCarteiraCobranca().getCodigoCarteira().length() != 2) {
                UtilityArquivoCnab.deleteFileRemessa(fw, arquivo);
                throw new IOException("O Código da Carteira de Cobrança no recurso 1213 deve conter apenas 2 digitos!");
            }
            numeroConvenio += bordero.getCarteiraCobranca().getCodigoCarteira();
            if (bordero.getCarteiraCobranca().getVariacaoCarteira() != null && !bordero.getCarteiraCobranca().getVariacaoCarteira().isEmpty()) {
                if (bordero.getCarteiraCobranca().getVariacaoCarteira().length() != 3) {
                    UtilityArquivoCnab.deleteFileRemessa(fw, arquivo);
                    throw new IOException("A Variação da Carteira de Cobrança no recurso 1213 deve conter apenas 3 digitos!");
                }
                numeroConvenio += bordero.getCarteiraCobranca().getVariacaoCarteira();
            } else {
                UtilityArquivoCnab.deleteFileRemessa(fw, arquivo);
                throw new IOException("Primeiro informe a Variação da Carteira de Cobrança no recurso 1213. O mesmo é obrigatório para este layout!");
            }
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fw, arquivo);
            throw new IOException("Primeiro informe o Código da Carteira de Cobrança no recurso 1213. O mesmo é obrigatório para este layout!");
        }
        numeroConvenio += UtilityArquivoCnab.completarComBrancoDireita("", 2); // Completa os espaços faltantes
        p.append(UtilityArquivoCnab.completarComBrancoDireita(numeroConvenio, 20));
        //agencia mantenedora da conta
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5));
        //digito verificador da agencia
        p.append(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia());
        //numero da conta corrente
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getNrConta(), 12));
        //digito verificador da conta
        p.append(bordero.getCarteiraCobranca().getContaValor().getDvConta());
        //digito verificador da agencia/conta - 1
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        //nome da empresa
        if (remessaCobranca.getEmpresa().getPessoa().getNome().length() > 30) {
            p.append(remessaCobranca.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(remessaCobranca.getEmpresa().getPessoa().getNome(), 30).toUpperCase());
        }
        // Messages 1 and 2 are taken from the configuration and appended back to back, so together
        // they must fill their fields.
        p.append(UtilityArquivoCnab.getValueByKey("MENSAGEM_1", configuracao));
        p.append(UtilityArquivoCnab.getValueByKey("MENSAGEM_2", configuracao));
        // The same file sequence number as in the file header, but zero-padded to 8 characters
        // here.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(remessaCobranca.getNumeroSequenciaArquivo().toString(), 8));
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(remessaCobranca.getDataCadastro())); //data de gravação
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 33)); //espaço em branco
        p.println();
        p.flush();
        p.close();
    }

    /**
     * The movement code is checked once. Then three consecutive lines are written per item, P, Q
     * and R, each taking the next numeroSequencial. With two items the lines get sequences 1 to 6
     * and the counter ends at 7, the value the trailers build on.
     */
    @Override
    public void buildDetail(RemessaCnabCobranca remessa, Short tipoNumero, ConfiguracaoCnab configuracao) throws IOException {
        // The code passes through ToolString.refina. A null or empty result throws before any
        // detail line is written.
        String codigoTipoMovimento = ToolString.refina(remessa.getTipoRemessa().getCodigo()); //Tipo de Movimento
        if (codigoTipoMovimento == null || codigoTipoMovimento.isEmpty()) {
            throw new IOException("Nenhum codigo foi encontrado para o Tipo de Movimento selecionado. Contate o suporte tecnico!");
        }
        // The iteration order of getItemRemessaCobranca decides the record order, and the three
        // segments of one item are always adjacent.
        for (ItemRemessaCnabCobranca i : remessa.getItemRemessaCobranca()) {
            buildDetailSegmentoP(i, tipoNumero, configuracao, codigoTipoMovimento);
            buildDetailSegmentoQ(i, configuracao, codigoTipoMovimento);
            buildDetailSegmentoR(i, configuracao, codigoTipoMovimento);
        }
    }

    /**
     * Metodos para o arquivo do tipo REM - Remessa *
     */
    private void buildDetailSegmentoP(ItemRemessaCnabCobranca i, Short tipoNumero, ConfiguracaoCnab configuracao, String codigoTipoMovimento) throws IOException {
        FileWriter fw = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fw);
        // Unlike the headers, segment P takes the account from this item's own bordero, not from
        // the first item's.
        Titulo titulo = i.getItemBordero().getTitulo();
        BorderoTitulos bordero = i.getItemBordero().getBorderoCobranca();
        BoletoTitulo boleto = i.getBoleto();
        p.append("001"); // Identificação do banco - 001 banco do brasil
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("1", 4)); //lote de serviço
        p.append("3"); // Tipo de registro -> 3:detalhe
        // The sequence number inside the lot is zero-padded to 5 digits, so the first P of the lot
        // is written as 00001.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5)); // Numero sequencial do lote
        p.append("P"); // Segmento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1)); // Espaço em branco
        p.append(codigoTipoMovimento); // Codigo do tipo de movimento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia(), 5)); //agencia mantenedora da conta
        p.append(bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia()); //digito verificador da agencia
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(bordero.getCarteiraCobranca().getContaValor().getNrConta(), 12)); //numero da conta corrente
        p.append(bordero.getCarteiraCobranca().getContaValor().getDvConta()); //digito verificador da conta
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1)); //digito verificador da agencia/conta - 1
        // Convenio types 1, 2 and 3 leave the 20-character field blank. Types 4, 5 and 6 fill it
        // with the boleto's getNumeroTituloInst, right-padded to 20. Any other value, including an
        // empty one, deletes the file and throws.
        String tipoConvenio = UtilityArquivoCnab.getValueByKey("TIPO_CONVENIO", configuracao);
        if (tipoConvenio.equals("1") || tipoConvenio.equals("2") || tipoConvenio.equals("3")) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20));
        } else if (tipoConvenio.equals("4") || tipoConvenio.equals("5") || tipoConvenio.equals("6")) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(boleto.getNumeroTituloInst().toString(), 20));
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fw, arquivo);
            throw new IOException("Tipo de Convênio invalido ou não informado na configuração CNAB. Contate o Suporte Tecnico!");
        }
        // Five configured codes follow one another without padding: carteira, registration form,
        // document type, issue and distribution. Each must already hold its exact width.
        p.append(UtilityArquivoCnab.getValueByKey("CODIGO_CARTEIRA", configuracao));
        p.append(UtilityArquivoCnab.getValueByKey("FORMA_CAD_BANCO", configuracao));
        p.append(UtilityArquivoCnab.getValueByKey("TIPO_DOCUMENTO", configuracao));
        p.append(UtilityArquivoCnab.getValueByKey("EMISSAO_BLOQUETO", configuracao));
        p.append(UtilityArquivoCnab.getValueByKey("DISTRIBUICAO_BLOQUETO", configuracao));
        // With tipoNumero 1 the 15-character document number comes from the first linked source
        // found, in this order: NotaFiscalPropria, FaturaCte, CupomFiscal, Rps, OrdemCompra, the
        // pedido of InfPagamentoPedido, PedidoComercio, AdiantamentoViagem, NotaContratoLocacao,
        // OrdemServicoInspecao, ContratoLocacao, ApuracaoLocacaoContrato, then Cte. When none is
        // linked, or for any other tipoNumero, the title's identifier is used. A title with both
        // an Rps and an OrdemCompra writes the Rps number.
        if (tipoNumero == 1) {
            if (titulo.getInfPagamentoNfPropria() != null && titulo.getInfPagamentoNfPropria().getNotaFiscalPropria() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getInfPagamentoNfPropria().getNotaFiscalPropria().getNumeroNota().toString(), 15));
            } else if (titulo.getFaturaCte() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getFaturaCte().getIdentificador().toString(), 15));
            } else if (titulo.getCupomFiscal() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getCupomFiscal().getIdentificador().toString(), 15));
            } else if (titulo.getRps() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getRps().getNumero().toString(), 15));
            } else if (titulo.getOrdemCompra() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getOrdemCompra().getIdentificador().toString(), 15));
            } else if (titulo.getInfPagamentoPedido() != null && titulo.getInfPagamentoPedido().getPedido() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getInfPagamentoPedido().getPedido().getIdentificador().toString(), 15));
            } else if (titulo.getPedidoComercio() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getPedidoComercio().getIdentificador().toString(), 15));
            } else if (titulo.getAdiantamentoViagem() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getAdiantamentoViagem().getIdentificador().toString(), 15));
            } else if (titulo.getNotaContratoLocacao() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getNotaContratoLocacao().getNumero().toString(), 15));
            } else if (titulo.getOrdemServicoInspecao() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getOrdemServicoInspecao().getNumeroOS().toString(), 15));
            } else if (titulo.getContratoLocacao() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getContratoLocacao().getNumeroContrato().toString(), 15));
            } else if (titulo.getApuracaoLocacaoContrato() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getApuracaoLocacaoContrato().getIdentificador().toString(), 15));
            } else if (titulo.getCte() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getCte().getNumero().toString(), 15));
            } else {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 15));
            }
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 15));
        }
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(titulo.getDataVencimento()));
        Double valorBoleto;
        // The boleto's own value is used only when it is set and positive. A null or 0.0 boleto
        // value on a 150.00 title falls back to 150.00 from the title.
        if (boleto.getValorBoleto() != null && boleto.getValorBoleto() > 0) {
            valorBoleto = boleto.getValorBoleto();
        } else {
            valorBoleto = titulo.getValor();
        }
        // Money values go through formataNumero with 2 decimals, then ToolString.refina, then
        // zero-padding on the left to 15 characters. The interest, discount, IOF and rebate fields
        // below use the same three steps.
        String valor = ContatoFormatUtil.formataNumero(valorBoleto, 2);
        valor = ToolString.refina(valor);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valor, 15));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 5)); // Agencia encarregada da cobrança
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1)); // DV da agencia/conta
        p.append(UtilityArquivoCnab.getValueByKey("ESPECIE_TITULO", configuracao)); // Especie do titulo a receber
        p.append(UtilityArquivoCnab.getValueByKey("ACEITE", configuracao)); //aceite
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(titulo.getDataEmissao()));
        // COD_JUROS_MORA is written here, and the same key is read again below to choose the
        // content of the 15-character interest field, so the code and its amount come from the
        // same setting.
        p.append(UtilityArquivoCnab.getValueByKey("COD_JUROS_MORA", configuracao)); //codigo usado para o juros de mora
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(titulo.getDataInicioJuros()));
        String tipoCodigoJuros = UtilityArquivoCnab.getValueByKey("COD_JUROS_MORA", configuracao);
        // Code 1 sends the daily interest amount, with a null amount treated as 0.0 so the field
        // holds a formatted zero. Code 2 sends the monthly percentage. Any other code fills 15
        // zeros.
        if (tipoCodigoJuros.equals("1")) {
            Double valorJurosDia = titulo.getVrJurosDia();
            if (valorJurosDia == null) {
                valorJurosDia = 0.0;
            }
            String valorMoraMes = ContatoFormatUtil.formataNumero(valorJurosDia, 2);
            valorMoraMes = ToolString.refina(valorMoraMes);
            p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorMoraMes, 15));
        } else if (tipoCodigoJuros.equals("2")) {
            String texaMoraMes = ContatoFormatUtil.formataNumero(titulo.getPercJurosMes(), 2);
            texaMoraMes = ToolString.refina(texaMoraMes);
            p.append(UtilityArquivoCnab.completarComZeroEsquerda(texaMoraMes, 15));
        } else {
            p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15)); // Sem juros
        }
        // The discount code is written first, then the limit date, then an amount chosen by the
        // same code. Codes 1, 3 and 4 send the sum of descontoFinanceiro and
        // valorDescontosEmbutido, so 10.00 plus 2.50 sends 12.50. Codes 2, 5 and 6 send
        // percDescontoMes, and any other code sends 15 zeros.
        p.append(UtilityArquivoCnab.getValueByKey("COD_DESCONTO_1", configuracao));
        p.append(UtilityArquivoCnab.formatarDatas8Digitos(titulo.getDataLimiteDesconto()));
        String tipoCodigoDesconto = UtilityArquivoCnab.getValueByKey("COD_DESCONTO_1", configuracao);
        if (tipoCodigoDesconto.equals("1") || tipoCodigoDesconto.equals("3") || tipoCodigoDesconto.equals("4")) {
            String valorDescont = ContatoFormatUtil.formataNumero(titulo.getDescontoFinanceiro() + titulo.getValorDescontosEmbutido(), 2);
            valorDescont = ToolString.refina(valorDescont);
            p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorDescont, 15));
        } else if (tipoCodigoDesconto.equals("2") || tipoCodigoDesconto.equals("5") || tipoCodigoDesconto.equals("6")) {
            String texaDesconto = ContatoFormatUtil.formataNumero(titulo.getPercDescontoMes(), 2);
            texaDesconto = ToolString.refina(texaDesconto);
            p.append(UtilityArquivoCnab.completarComZeroEsquerda(texaDesconto, 15));
        } else {
            p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));
        }
        // IOF paid and rebate always go out in 15 zero-padded characters, whatever the configured
        // codes are.
        String valorIof = ContatoFormatUtil.formataNumero(titulo.getVrIofPago(), 2);
        valorIof = ToolString.refina(valorIof);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorIof, 15));
        String valorAbatimento = ContatoFormatUtil.formataNumero(titulo.getVrAbatimento(), 2);
        valorAbatimento = ToolString.refina(valorAbatimento);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorAbatimento, 15));
        // The title identifier appears again in this 25-character field, regardless of which
        // source supplied the document number above.
        p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 25)); // Numero do titulo informado pela empresa
        p.append(UtilityArquivoCnab.getValueByKey("COD_PROTESTO", configuracao)); // Codigo usado para protesto
        p.append(UtilityArquivoCnab.getValueByKey("NUM_DIAS_PROTESTO", configuracao)); // Numero de dias usado para protesto
        p.append(UtilityArquivoCnab.getValueByKey("COD_BAIXA_DEVOLUCAO", configuracao)); // Codigo usado para baixa/devolução
        p.append(UtilityArquivoCnab.getValueByKey("NUM_DIAS_BAIXA_DEVOLUCAO", configuracao)); // Numero de dias usado para baixa/devolução
        p.append("09");
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 10));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        // The increment comes after the line content is built, so segment Q of the same item gets
        // the next number.
        numeroSequencial += 1;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes segment Q with the payer's data from the title's pessoa: inscription, name, address,
     * bairro, CEP, city and UF. Payer and address are validated here, and a failure hands the
     * writer and file to deleteFileRemessa and throws.
     */
    private void buildDetailSegmentoQ(ItemRemessaCnabCobranca item, ConfiguracaoCnab configuracao, String codigoTipoMovimento) throws IOException {
        FileWriter fw = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fw);
        Titulo titulo = item.getItemBordero().getTitulo();
        p.append("001"); // Identificação do banco - 001 banco do brasil
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("1", 4)); //lote de serviço
        p.append("3"); // Tipo de registro -> 3:detalhe
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5)); // Numero sequencial do lote
        p.append("Q"); // Segmento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1)); // Espaço em branco
        p.append(codigoTipoMovimento); // Codigo do tipo de movimento
        String erro = UtilityValidationCnab.isValidDadosBasicoPessoa(titulo.getPessoa());
        if (erro != null && !erro.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fw, arquivo);
            throw new IOException(erro);
        }
        p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(titulo.getPessoa()));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(titulo.getPessoa().getComplemento().getCnpj(), 15));
        // Special characters are replaced before the length test, so the 40-character cut applies
        // to the replaced text. Longer names keep their first 40 characters, and all names are
        // uppercased.
        String cliente = ToolString.substituiCaractereEspecial(titulo.getPessoa().getNome());
        if (cliente.length() > 40) {
            p.append(cliente.substring(0, 40).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(cliente, 40).toUpperCase());
        }
        // The billing address wins when present; otherwise the payer's main address is validated
        // and used.
        Endereco enderecoCliente;
        if (titulo.getPessoa().getEnderecoCobranca() != null) {
            enderecoCliente = titulo.getPessoa().getEnderecoCobranca();
        } else {
            enderecoCliente = titulo.getPessoa().getEndereco();
        }
        String erroEnd = UtilityValidationCnab.isValidAddress(enderecoCliente, titulo.getPessoa());
        if (erroEnd != null && !erroEnd.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fw, arquivo);
            throw new IOException(erroEnd);
        }
        // Street, number and complement are joined with single spaces, and a null complement
        // becomes empty. For street Rua A, number 10 and no complement the text is RUA A 10 plus a
        // trailing space, then the text is cut or padded to 40.
        String endereco = enderecoCliente.getLogradouro().toUpperCase() + " " + enderecoCliente.getNumero() + " " + (enderecoCliente.getComplemento() != null ? enderecoCliente.getComplemento().toUpperCase() : "");
        endereco = ToolString.substituiCaractereEspecial(endereco);
        if (endereco.length() > 40) {
            p.append(endereco.substring(0, 40).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(endereco, 40).toUpperCase());
        }
        // Bairro is cut or padded to 15 characters after special-character replacement and is
        // uppercased in both branches.
        String bairro = ToolString.substituiCaractereEspecial(enderecoCliente.getBairro());
        if (bairro.length() > 15) {
            p.append(bairro.substring(0, 15).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(bairro, 15).toUpperCase());
        }
        // getDadosCep runs twice on the same CEP, with part 1 and then part 2, and also receives
        // the payer's name. The two results are written back to back.
        p.append(UtilityArquivoCnab.getDadosCep(enderecoCliente.getCep(), 1, titulo.getPessoa().getNome()));
        p.append(UtilityArquivoCnab.getDadosCep(enderecoCliente.getCep(), 2, titulo.getPessoa().getNome()));
        // The city description is cut or padded to 15 characters, and the state sigla is padded to
        // 2.
        String cidade = ToolString.substituiCaractereEspecial(enderecoCliente.getCidade().getDescricao());
        if (cidade.length() > 15) {
            p.append(cidade.toUpperCase().substring(0, 15));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 15));
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoCliente.getCidade().getUf().getSigla(), 2));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 1)); // Tipo de inscrição do sacador
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15)); //Numero de inscrição sacador avalista
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 40));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 3)); // Codigo do banco correspondente
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20)); // Nosso numero no banco correspondente
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 8));
        // After this increment the counter points at the item's segment R.
        numeroSequencial += 1;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Writes segment R. The extra discounts, the debit account data and the other numeric fields
     * go as zeros or blanks. Message 3 carries text only for titles linked to a NotaFiscalPropria,
     * and the debit notice comes from the configuration.
     */
    private void buildDetailSegmentoR(ItemRemessaCnabCobranca item, ConfiguracaoCnab configuracao, String codigoTipoMovimento) throws IOException {
        FileWriter fw = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fw);
        Titulo titulo = item.getItemBordero().getTitulo();
        p.append("001"); // Identificação do banco - 001 banco do brasil
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("1", 4)); //lote de serviço
        p.append("3"); // Tipo de registro -> 3:detalhe
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 5)); // Numero sequencial do lote
        p.append("R"); // Segmento
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1)); // Espaço em branco
        p.append(codigoTipoMovimento); // Codigo do tipo de movimento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 1)); // Codigo do desconto 2
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8)); // Data do desconto 2
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15)); // Valor do desconto 2
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 1)); // Codigo do desconto 3
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8)); // Data do desconto 3
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15)); // Valor do desconto 3
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 1)); // Tipo de informação - codigo
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 15));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));
        // Message 3 names the invoice number and the installment as number/total. Invoice 1520,
        // installment 2 of 3 gives "Referente NF: 1520 da parcela 2/3", 33 characters right-padded
        // to 40.
        if (titulo.getInfPagamentoNfPropria() != null && titulo.getInfPagamentoNfPropria().getNotaFiscalPropria() != null) {
            String infoAdic1 = "Referente NF: " + titulo.getInfPagamentoNfPropria().getNotaFiscalPropria().getNumeroNota().toString() + " da parcela " + titulo.getNumParcTituloEstnota().toString() + "/" + titulo.getNumeroParcelas().toString(); // Mensagem 3 com a nota fiscal e a parcela do titulo
            p.append(UtilityArquivoCnab.completarComBrancoDireita(infoAdic1, 40));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita("", 40)); // Mensagem 3
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 40)); // Mensagem 4
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 20)); // Referencia do lançamento
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 8)); // Dados da conta corrente para debito
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 3)); // Compensado do banco
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 5)); // Agencia mantenedora da conta
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1)); // Digito
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 12)); // Conta + DV
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1)); // DV da agencia/conta
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1));
        // The debit-notice value comes from the configuration and is written without padding here.
        p.append(UtilityArquivoCnab.getValueByKey("AVISO_DEBITO_AUTOMATICO", configuracao)); // Aviso debito automatico
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 9));
        // After segment R of the k-th item the counter equals 3k + 1. This is the value the
        // trailers expect once the loop ends.
        numeroSequencial += 1;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * This method must run after buildDetail, because the lot record count is numeroSequencial +
     * 1. With N items the counter is 3N + 1, so this writes 3N + 2: the lot header, 3N detail
     * lines and this trailer. Two items give 8.
     */
    @Override
    public void buildTrailerPackage(ConfiguracaoCnab configuracao) throws IOException {
        FileWriter fw = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fw);
        p.append("001"); //identificação do banco - 001 banco do brasil
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("1", 4)); //numero do lote
        p.append("5"); //Tipo de Registro
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 9)); //Completa com espaços em branco
        Integer registros = numeroSequencial + 1;
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(registros.toString(), 6));
        // All quantity and value totals for the four collection kinds are sent as zeros, so no
        // item amounts are summed here.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6)); // Quantidade Cobrança simples - valor não informado
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 17)); // Valor da cobrança simples - valor não informado
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6)); // Quantidade Cobrança vinculada - valor não informado
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 17)); // Valor da cobrança vinculada - valor não informado
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6)); // Quantidade Cobrança caucionada - valor não informado
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 17)); // Valor da cobrança caucionada - valor não informado
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6)); // Quantidade Cobrança descontada - valor não informado
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 17)); // Valor da cobrança descontada - valor não informado
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 8)); //Completa com espaços em branco
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 117)); //Completa com espaços em branco
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Neither trailer changes numeroSequencial, so both read the value left by buildDetail. The
     * file count is numeroSequencial + 3, which is 3N + 4 for N items: file header, lot header, 3N
     * details, lot trailer and this trailer. With two items the counter is 7 and the count is 10.
     */
    @Override
    public void buildTrailerFile(ConfiguracaoCnab configuracao) throws IOException {
        FileWriter fw = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fw);
        p.append("001"); // Identificação do banco - 001 banco do brasil
        p.append("9999"); // Identificação do lote de serviço
        p.append("9"); // Tipo de Registro
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 9)); // Completa com espaços em branco
        // The lot count is fixed at 1, matching the single lot 0001 that every other record of
        // this class uses.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("1", 6)); // Quantidade de lotes do arquivo
        Integer registros = numeroSequencial + 3;
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(registros.toString(), 6)); //Numero de registros 
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 6)); // Quantidade de contas por conciliação
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 205));
        p.println();
        p.flush();
        p.close();
    }

    /**
     * Hands the finished file and the value 240 to UtilityArquivoCnab.validationBeforePrintCnab.
     * Call it after buildTrailerFile so the complete file is checked.
     */
    @Override
    public void validationBeforePrint() throws FileNotFoundException, IOException {
        UtilityArquivoCnab.validationBeforePrintCnab(getFile(), 240);
    }

    /**
     * Returns the file made by createFile, or null if createFile has not run.
     */
    @Override
    public File getFile() throws IOException {
        return arquivo;
    }
}
