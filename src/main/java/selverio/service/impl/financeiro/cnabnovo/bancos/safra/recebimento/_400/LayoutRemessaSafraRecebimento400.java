/*
 * Builds a fixed-width bank collection remittance file in which each line is meant to fill 400
 * columns. It writes one header line, then one type-1 detail line per remittance item, followed by
 * a type-2 line carrying the payer's email and the beneficiary's data when the ENVIO_EMAIL setting
 * is "1", and finally one trailer line with the title count and total value. Each build method
 * reopens the file in append mode, writes exactly one line and closes it. The fields carry state
 * between calls: the running line number, plus the count and sum that detail lines add to and the
 * trailer reads. The caller must run createFile first, then resetCounter, then the header, the
 * details and the trailer; validationBeforePrint comes last.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.safra.recebimento._400;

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
import java.util.Date;

import selverio.service.impl.financeiro.cnabnovo.bancos.safra.recebimento.UtilitySafra;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RemessaRecebimentoCnabInterface;
import selverio.service.impl.financeiro.utility.UtilityArquivoCnab;
import selverio.tools.DateUtil;
import selverio.utilities.impl.financeiro.UtilityValidationCnab;

/**
 * All build calls on one instance share the file, the counter and the totals, so building two
 * files through the same instance at the same time would mix their line numbers and sums.
 */
public class LayoutRemessaSafraRecebimento400 implements RemessaRecebimentoCnabInterface {

    /**
     * Set only by createFile; every build method reopens this file with a new FileWriter in append
     * mode, so a null value makes the first build call fail.
     */
    private File arquivo;
    /**
     * Each instance keeps its own line counter. resetCounter must run before the file's header,
     * or the first toString or increment fails on null.
     */
    private Integer numeroSequencial;
    /**
     * Taken from createFile and written, padded to 3 digits, near the end of every detail, type-2
     * and trailer line; the header instead reads the number stored on the remittance itself.
     */
    private Long numSequencialRemessa;
    /**
     * Only type-1 detail lines increase this count, so type-2 email lines do not inflate the
     * trailer's title quantity.
     */
    private Long qtdTotalTitulos;
    /**
     * Running sum of the value printed on each type-1 line, which is the boleto value or the title
     * value. It is kept as a Double and formatted only once, in the trailer.
     */
    private Double valorTotalTitulos;

    @Override
    public void createFile(File filePath, String extension, Long numSequencialRemessa, ConfiguracaoCnab configuracao) throws IOException {
        // The file goes inside the folder filePath, and its name is UtilitySafra.getFileName()
        // followed by the given extension.
        arquivo = new File(filePath, UtilitySafra.getFileName() + extension);
        // An existing file is never overwritten. When the name already exists the method throws,
        // and numSequencialRemessa keeps whatever value it had before.
        if (!arquivo.exists()) {
            this.numSequencialRemessa = numSequencialRemessa;
            arquivo.createNewFile();
        } else {
            throw new IOException("Já existe um arquivo com o mesmo nome na pasta selecionada!");
        }
    }

    @Override
    public void resetCounter() {
        numeroSequencial = 1;
        qtdTotalTitulos = 0l;
        valorTotalTitulos = 0.0;
    }

    @Override
    public void buildHeaderFile(RemessaCnabCobranca remessaCobranca, ConfiguracaoCnab configuracao) throws IOException {
        // Append mode matters because the same file is reopened by every build method. On each
        // validation failure below, this open writer and the file are handed to
        // UtilityArquivoCnab.deleteFileRemessa before the IOException is thrown.
        FileWriter fileWriter = new FileWriter(this.arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        // The account used for the header comes from the bordero of the first remittance item, so
        // the remittance must hold at least one item.
        BorderoTitulos bordero = remessaCobranca.getItemRemessaCobranca().get(0).getItemBordero().getBorderoCobranca();

        // Columns 1 to 26 are constant text, padded to their fixed widths.
        p.append("0"); // 001 - 001 = Tipo de Registro
        p.append("1"); // 002 - 002 = Tipo de Operacao
        p.append("REMESSA"); // 003 - 009 = Identificador de Arquivo de Remessa
        p.append("01"); // 010 - 011 = Código do Serviço
        p.append(UtilityArquivoCnab.completarComBrancoDireita("COBRANCA", 8)); // 012 - 019 = Identificação do Serviço
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 7)); // 020 - 026 = Brancos	

        // The agency, the account and their check digits all come from the bank account linked to
        // the bordero's collection wallet.
        String agenciaEmpresa = bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia();
        String dvAgenciaEmpresa = bordero.getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia();
        String contaEmpresa = bordero.getCarteiraCobranca().getContaValor().getNrConta();
        String dvContaEmpresa = bordero.getCarteiraCobranca().getContaValor().getDvConta();

        // The agency must be present and at most 4 characters long. A null, empty or longer value
        // stops the whole file.
        if ((agenciaEmpresa != null) && (!agenciaEmpresa.isEmpty())) {
            if (agenciaEmpresa.length() > 4) {
                UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                throw new IOException("A Agencia da Conta Bancária da Empresa possui mais de 4 dígitos. Favor verificar!");
            }
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("Primeiro deve se cadastrar à Agencia da Conta Bancária para a Empresa!");
        }
        // The agency check digit must be present and exactly one character long.
        if ((dvAgenciaEmpresa != null) && (!dvAgenciaEmpresa.isEmpty())) {
            if (dvAgenciaEmpresa.length() != 1) {
                UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                throw new IOException("O DV da Agencia da Conta Bancária da Empresa possui mais de 1 dígitos. Favor verificar!");
            }
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("Primeiro deve se cadastrar o DV da Agencia da Conta Bancária para a Empresa!");
        }
        
        // The agency and its digit are joined and then zero-padded on the left to 5 columns. For
        // example, "123" and "4" become "1234" and then "01234".
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(agenciaEmpresa + dvAgenciaEmpresa, 5));  // 027 - 031 = Prefixo da Agencia + Agencia + DV
        
        
        
        if ((contaEmpresa != null) && (!contaEmpresa.isEmpty())) {
            if (contaEmpresa.length() > 8) {
                UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                throw new IOException("A Conta Corrente da Empresa possui mais de 8 digitos. Favor verificar!");
            }
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("Primeiro deve se cadastrar a Conta Corrente para a Empresa!");
        }
        if ((dvContaEmpresa != null) && (!dvContaEmpresa.isEmpty())) {
            if (dvContaEmpresa.length() > 1) {
                UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                throw new IOException("O DV da Conta Corrente da Empresa possui mais de 1 digito. Favor verificar!");
            }
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("Primeiro deve se cadastrar o DV da Conta Corrente para a Empresa!");
        }
        
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(contaEmpresa + dvContaEmpresa, 9)); // 032 - 040 = Numero da Conta Corrente e DV
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 6)); // 041 - 046 = Brancos	

        // Names longer than 30 characters are cut to 30 and uppercased. Shorter names are
        // blank-padded on the right as given, so both branches fill columns 47 to 76.
        if (bordero.getEmpresa().getPessoa().getNome().length() > 30) {
            p.append(remessaCobranca.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase()); // 047 - 076 = Nome da Empresa
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(remessaCobranca.getEmpresa().getPessoa().getNome(), 30));
        }

        p.append("422"); // 077 - 079 = Número do Banco na Câmara de Compensação
        p.append(UtilityArquivoCnab.completarComBrancoDireita("BANCO SAFRA", 11)); // 080 - 090 = Nome do Banco
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 4)); // 091 - 094 = Brancos	
        // The recording date is the remittance's registration date, written as a 6-digit date.
        p.append(UtilityArquivoCnab.formatarDatas6Digitos(remessaCobranca.getDataCadastro())); // 095 - 100 = Data da Gravação
        // These 291 blanks carry the line from column 101 to column 391. Together the header's
        // pieces add up to exactly 400 columns.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 291)); // 101 - 391 = Brancos	
        // The header's file number comes from the remittance's own numeroSequenciaArquivo, padded
        // to 3 digits.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(remessaCobranca.getNumeroSequenciaArquivo().toString(), 3)); // 392 - 394 = Nº Sequencial do Arquivo
        // The line number is printed first and incremented afterwards, so the next line written to
        // the file gets the following number.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 6)); // 395 - 400 = Sequencial de Registro - Numero da Linha
        numeroSequencial++;

        // println ends the record with the platform line separator, and close releases the file
        // before the next method reopens it.
        p.println();
        p.flush();
        p.close();
    }

    @Override
    public void buildHeaderPackage(RemessaCnabCobranca remessaCobranca, ConfiguracaoCnab configuracao) throws IOException {
        //Este layout não possui header de lote
    }

    @Override
    public void buildDetail(RemessaCnabCobranca remessa, Short tipoNumero, ConfiguracaoCnab configuracao) throws IOException {
        // The movement code comes from the remittance type's code after ToolString.refina. If it
        // is null or empty, nothing is written and the IOException is thrown.
        String tipoMovimento = ToolString.refina(remessa.getTipoRemessa().getCodigo());
        if ((tipoMovimento != null) && (!tipoMovimento.isEmpty())) {
            // Lines are written per item in order, so with email enabled the file alternates
            // type-1 and type-2 lines: header, 1, 2, 1, 2, and so on.
            for (ItemRemessaCnabCobranca item : remessa.getItemRemessaCobranca()) {
                buildDetailTipoRegistro1(item.getItemBordero().getBorderoCobranca(), item, tipoNumero, configuracao, tipoMovimento);
                // The setting is read again for every item; "1" adds the type-2 line, and any
                // other value writes only type-1 lines.
                if (UtilityArquivoCnab.getValueByKey("ENVIO_EMAIL", configuracao).equals("1")) {
                    buildDetailTipoRegistro2(item.getItemBordero().getBorderoCobranca(), item, tipoNumero, tipoMovimento);
                }

            }
        } else {
            throw new IOException("Nenhum codigo foi encontrado para o Tipo de Movimento selecionado. Contate o suporte tecnico!");
        }
    }

    /**
     * Writes one type-1 line for a single item, using the item's own bordero. It validates the
     * beneficiary, the wallet code, the payer and the address along the way, and adds the item's
     * value to the trailer totals.
     */
    private void buildDetailTipoRegistro1(BorderoTitulos borderoTitulos, ItemRemessaCnabCobranca item, Short tipoNumero, ConfiguracaoCnab configuracao, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        // The title supplies dates, amounts and the payer, while the boleto supplies the bank
        // title number and the preferred value.
        Titulo titulo = item.getItemBordero().getTitulo();
        BoletoTitulo boleto = item.getBoleto();

        p.append("1"); // 001 - 001 = Tipo de Registro

        // The beneficiary's basic data is checked before its inscription type and document are
        // written. A non-empty message stops the file.
        String erroPessoa = UtilityValidationCnab.isValidDadosBasicoPessoa(titulo.getEmpresa().getPessoa());
        if ((erroPessoa != null) && !erroPessoa.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(erroPessoa);
        }
        
        // This line uses the two-digit inscription type. Its document number passes through
        // ToolString.refina and is then zero-padded to 14 columns.
        p.append(UtilityArquivoCnab.getTipoInscricaoDoisDigitos(titulo.getEmpresa().getPessoa())); // 002 - 003 = Tipo de Inscricao
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(titulo.getEmpresa().getPessoa().getComplemento().getCnpj()), 14)); // 004 - 017 = Número de Inscrição
       
        // These account fields are read from this item's bordero and are not checked here. The
        // length checks in the header covered only the first item's bordero.
        String agenciaEmpresa = borderoTitulos.getCarteiraCobranca().getContaValor().getAgenciaValor().getNrAgencia();
        String dvAgenciaEmpresa = borderoTitulos.getCarteiraCobranca().getContaValor().getAgenciaValor().getDvAgencia();
        String contaEmpresa = borderoTitulos.getCarteiraCobranca().getContaValor().getNrConta();
        String dvContaEmpresa = borderoTitulos.getCarteiraCobranca().getContaValor().getDvConta(); 
        
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(agenciaEmpresa + dvAgenciaEmpresa, 5));  // 018 - 022 = Prefixo da Agencia + Agencia + DV
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(contaEmpresa + dvContaEmpresa, 9)); // 023 - 031 = Numero da Conta Corrente e DV
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 6)); // 032 - 037 = Brancos	
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 25)); // 038 - 062 = Uso da empresa
        // The bank's title number comes from the boleto and is zero-padded to 9 digits.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(boleto.getNumeroTituloInst().toString(), 9)); // 063 - 071 = Número do Título no Banco
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 30)); // 072 - 101 = Mensagem
        // Values read from the configuration go into the line unpadded, so their stored lengths
        // decide where every later column lands.
        p.append(UtilityArquivoCnab.getValueByKey("CODIGO_IOF_OP_SEGURO", configuracao)); // 102 - 103 = Código Operação do Seguro
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 2)); // 104 - 105 = Origem do Recurso
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 1)); // 106 - 106 = Classe do Tipo de Moeda
        p.append(UtilityArquivoCnab.getValueByKey("PRAZO_P_PROTESTO", configuracao)); // 107 - 108 = Prazo protesto automatico

        // The wallet code must be present and exactly one character long; otherwise the file is
        // stopped.
        if ((borderoTitulos.getCarteiraCobranca().getCodigoCarteira() != null) 
                && (!borderoTitulos.getCarteiraCobranca().getCodigoCarteira().isEmpty()) ) {
            if (borderoTitulos.getCarteiraCobranca().getCodigoCarteira().length() != 1) {
                UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                throw new IOException("O Código da Carteira de Cobrança deve possuir somente 1 caracter!");
            }
        }else {
                UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                throw new IOException("Primeiro informe o Código da Carteira de Cobrança!");
            }

        p.append(borderoTitulos.getCarteiraCobranca().getCodigoCarteira()); // Carteira de Cobrança Codigo fornecido pelo Banco
        
        // The movement code is appended at whatever length it has after refina.
        p.append(tipoMovimento); // Código de Movimento - Código de Ocorrência

        // With tipoNumero equal to 1, the field takes the number of the first linked source
        // document found in this fixed order. For example, a title tied to both its own invoice
        // and an order uses the invoice number. When no source document is linked, it falls back
        // to the title identifier. Comparing the Short with 1 unboxes it, so a null tipoNumero
        // throws.
        if (tipoNumero == 1) {	// Nosso Número
            if ((titulo.getInfPagamentoNfPropria() != null) && (titulo.getInfPagamentoNfPropria().getNotaFiscalPropria() != null)) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getInfPagamentoNfPropria().getNotaFiscalPropria().getNumeroNota().toString(), 10));
            } else if (titulo.getFaturaCte() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getFaturaCte().getIdentificador().toString(), 10));
            } else if (titulo.getCupomFiscal() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getCupomFiscal().getIdentificador().toString(), 10));
            } else if (titulo.getRps() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getRps().getNumero().toString(), 10));
            } else if (titulo.getOrdemCompra() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getOrdemCompra().getIdentificador().toString(), 10));
            } else if ((titulo.getInfPagamentoPedido() != null) && (titulo.getInfPagamentoPedido().getPedido() != null)) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getInfPagamentoPedido().getPedido().getIdentificador().toString(), 10));
            } else if (titulo.getPedidoComercio() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getPedidoComercio().getIdentificador().toString(), 10));
            } else if (titulo.getAdiantamentoViagem() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getAdiantamentoViagem().getIdentificador().toString(), 10));
            } else if (titulo.getNotaContratoLocacao() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getNotaContratoLocacao().getNumero().toString(), 10));
            } else if (titulo.getOrdemServicoInspecao() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getOrdemServicoInspecao().getNumeroOS().toString(), 10));
            } else if (titulo.getContratoLocacao() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getContratoLocacao().getNumeroContrato().toString(), 10));
            } else if (titulo.getApuracaoLocacaoContrato() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getApuracaoLocacaoContrato().getIdentificador().toString(), 10));
            } else if (titulo.getCte() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getCte().getNumero().toString(), 10));
            } else {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 10));
            }
        } else { // Número do Documento(Identificador do Titulo)
            p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 10));
        }

        p.append(UtilityArquivoCnab.formatarDatas6Digitos(titulo.getDataVencimento())); // Data de Vencimento
        Double valorBoleto = (boleto.getValorBoleto() != null && boleto.getValorBoleto() > 0) ? boleto.getValorBoleto() : titulo.getValor();
        // Every money field in this layout goes through the same steps: format with 2 decimals,
        // run ToolString.refina, then zero-pad. The other amounts below and the trailer total
        // follow this path, so a change to the encoding must be applied to all of them.
        String valorCobrado = ContatoFormatUtil.formataNumero(valorBoleto, 2);
        valorCobrado = ToolString.refina(valorCobrado);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorCobrado, 13)); // Valor do Título
        // The agency field is always written as five zeros.
        p.append("422"); // Banco encarregado da cobrança
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 5)); // Agência depositária
        // The document type, the acceptance flag and both instruction codes are configuration
        // values appended as stored.
        p.append(UtilityArquivoCnab.getValueByKey("ESPECIE_TITULO", configuracao)); // Espécie de documento
        p.append(UtilityArquivoCnab.getValueByKey("ACEITE", configuracao)); // Aceite
        p.append(UtilityArquivoCnab.formatarDatas6Digitos(titulo.getDataEmissao())); // Data de emissão do título
        p.append(UtilityArquivoCnab.getValueByKey("INSTRUCAO_1", configuracao)); // Primeiro Codigo de Instrucao
        p.append(UtilityArquivoCnab.getValueByKey("INSTRUCAO_2", configuracao)); // Segundo Codigo de Instrucao
        
        
        String valorJurosDia = ContatoFormatUtil.formataNumero(titulo.getVrJurosDia(), 2);
        valorJurosDia = ToolString.refina(valorJurosDia);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorJurosDia, 13)); // Valor de Juros de 1 Dia
      
        
        p.append(UtilityArquivoCnab.formatarDatas6Digitos(titulo.getDataLimiteDesconto())); // Data Limite Concessão Desconto
        // The discount printed is the sum of the financial discount and the embedded discounts.
        // For example, 10.00 and 2.50 give 12.50.
        String valorDesconto = ContatoFormatUtil.formataNumero(titulo.getDescontoFinanceiro() + titulo.getValorDescontosEmbutido(), 2);
        valorDesconto = ToolString.refina(valorDesconto);
                
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorDesconto, 13)); // Valor do Desconto
        

        String valorIof = ContatoFormatUtil.formataNumero(titulo.getVrIofPago(), 2);
        valorIof = ToolString.refina(valorIof);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorIof, 13)); // Imposto sobre Operacoes de Financeiras
        
        // Instrucao 16: informa data e percentual de multa no lugar do valor do abatimento
        if (UtilityArquivoCnab.getValueByKey("INSTRUCAO_1", configuracao).equals("16")) {
            // The fine date is the title's own fine date when it has one. Otherwise it is the due
            // date plus one day, so a title due on day D gets day D+1.
            Date dataMulta = null;
            if (titulo.getDataAplicacaoMulta() != null) {
                dataMulta = titulo.getDataAplicacaoMulta();
            } else {
                dataMulta = DateUtil.nextDays(titulo.getDataVencimento(), 1);
            }
            
            p.append(UtilityArquivoCnab.formatarDatas6Digitos(dataMulta)); // Data multa
            // The fine date (6), the percentage (4) and the zero block code (3) together take the
            // same 13 columns that the rebate value takes in the else branch, so columns stay
            // aligned either way.
            String percMulta = ContatoFormatUtil.formataNumero(titulo.getPercMulta(), 2);
            percMulta = ToolString.refina(percMulta);
            p.append(UtilityArquivoCnab.completarComZeroEsquerda(percMulta, 4)); // Multa (percentual)
            p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 3)); // Codigo Bloco
        } else {
            // Without instruction 16, the rebate amount fills the 13 columns.
            String valorAbatimento = ContatoFormatUtil.formataNumero(titulo.getVrAbatimento(), 2);
            valorAbatimento = ToolString.refina(valorAbatimento);
            p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorAbatimento, 13)); // Valor do Abatimento
        }
        // The payer is validated only after the amount fields are built. A failure still stops the
        // whole file.
        String erroPessoaPagador = UtilityValidationCnab.isValidDadosBasicoPessoa(titulo.getPessoa());
        if ((erroPessoaPagador != null) && !erroPessoaPagador.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(erroPessoaPagador);
        }
        p.append(UtilityArquivoCnab.getTipoInscricaoDoisDigitos(titulo.getPessoa())); // Códido Inscrição
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(titulo.getPessoa().getComplemento().getCnpj()), 14)); // Número de Inscrição
        // The payer name always ends up 40 columns wide and uppercased, whether it was cut or
        // padded.
        if (titulo.getPessoa().getNome().length() > 40) {
            p.append(titulo.getPessoa().getNome().substring(0, 40).toUpperCase()); // NOME DO PAGADOR
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getPessoa().getNome(), 40).toUpperCase());
        }
        
        Endereco enderecoCliente;
        if (titulo.getPessoa().getEnderecoCobranca() != null) {
            enderecoCliente = titulo.getPessoa().getEnderecoCobranca();
        } else {
            enderecoCliente = titulo.getPessoa().getEndereco();
        }

        String erro = UtilityValidationCnab.isValidAddress(enderecoCliente, titulo.getPessoa());
        if ((erro != null) && !erro.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(erro);
        }
        
        
        // Street, number and complement are joined with single spaces, special characters are
        // replaced, and the result is cut or padded to 40 columns.
        String endereco = ToolString.substituiCaractereEspecial(enderecoCliente.getLogradouro() + " " + enderecoCliente.getNumero() + " " + enderecoCliente.getComplemento());
        if (endereco.length() > 40) {
            p.append(endereco.substring(0, 40).toUpperCase()); // Endereco
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(endereco, 40).toUpperCase());
        }
        
        // The neighbourhood gets only 10 columns on this line, unlike the 15 it gets on the type-2
        // line.
        String bairro = ToolString.substituiCaractereEspecial(enderecoCliente.getBairro());
        if (bairro.length() > 10) {
            p.append(bairro.substring(0, 10).toUpperCase()); // Bairro
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(bairro, 10).toUpperCase());
        }
        
         p.append(UtilityArquivoCnab.completarComBrancoDireita("", 2)); // Brancos
        
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(enderecoCliente.getCep(), 8)); // CEP 
        
        // The city is uppercased before it is cut, and it fills 15 columns here.
        String cidade = ToolString.substituiCaractereEspecial(enderecoCliente.getCidade().getDescricao());
        if (cidade.length() > 15) {
            p.append(cidade.toUpperCase().substring(0, 15)); // Cidade
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 15));
        }
        
        p.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoCliente.getCidade().getUf().getSigla(), 2)); // Estado
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 30)); // Observação ou Complemento de mensagem
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 7)); // Brancos
        p.append("422"); // Número do Banco na Câmara de Compensação
        // The end of the line repeats the file number from createFile, then the line number, which
        // is then incremented.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numSequencialRemessa.toString(), 3)); // Nº Sequencial do Arquivo
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 6)); // Sequencial de Registro - Numero da Linha
        numeroSequencial++;

        // The totals change only after every check on this line has passed. For example, items of
        // 100.00 and 50.00 give the trailer a quantity of 2 and a total of 150.00.
        valorTotalTitulos = valorBoleto + valorTotalTitulos;
        qtdTotalTitulos++;	// Precisa ficar somando a quantidade para saber no final do arquivo

        p.println();
        p.flush();
        p.close();
    }

    @Override
    public void buildTrailerPackage(ConfiguracaoCnab configuracao) throws IOException {
        //Este layout não possui trailler de lote
    }

    /**
     * The trailer is the last line and does not advance the counter. Its widths are 1, 367, 8, 15,
     * 3 and 6, which add up to 400 columns. It reads qtdTotalTitulos and valorTotalTitulos, so
     * resetCounter must have set them.
     */
    @Override
    public void buildTrailerFile(ConfiguracaoCnab configuracao) throws IOException {
        FileWriter fileWriter = new FileWriter(this.arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);

        p.append("9"); // 001 - 001 = Tipo de Registro
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 367)); // 002 - 368 = Brancos
        // The quantity counts titles, not lines. With a header, two titles and email enabled, the
        // quantity is 00000002 but the trailer's line number is 000006.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(qtdTotalTitulos.toString(), 8)); // 369 - 376 = Quantidade de Titulos
        String vlrTotalTitulos = ContatoFormatUtil.formataNumero(valorTotalTitulos, 2);
        vlrTotalTitulos = ToolString.refina(vlrTotalTitulos);

        // The total uses a 15-column field, wider than the 13 columns used for each title's
        // amount.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(vlrTotalTitulos, 15));  // 377 - 391 = Valor total dos títulos
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numSequencialRemessa.toString(), 3));	// 392 - 394 = Número sequencial do arquivo
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 6));	// 395 - 400 = Número sequencial por registro

        p.println();
        p.flush();
        p.close();
    }

    @Override
    public void validationBeforePrint() throws FileNotFoundException, IOException {

        // The finished file and the expected width of 400 are passed to
        // UtilityArquivoCnab.validationBeforePrintCnab.
        UtilityArquivoCnab.validationBeforePrintCnab(getFile(), 400);
    }

    @Override
    public File getFile() throws IOException {
        // The result stays null until createFile has run.
        return arquivo;
    }

    /**
     * Writes one type-2 line with the payer's email and the beneficiary's name, document and
     * address. Its widths are 1, 50, 100, 40, 1, 14, 40, 15, 20, 8, 2, 100, 3 and 6, which add up
     * to 400 columns. This line does not change the title count or the total.
     */
    private void buildDetailTipoRegistro2(BorderoTitulos borderoTitulos, ItemRemessaCnabCobranca item, Short tipoNumero, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        Titulo titulo = item.getItemBordero().getTitulo();

        p.append("2"); // 001 - 001 = Tipo de registro

        // The payer's email is required and may be at most 50 characters. A missing or longer
        // email stops the file with a message that names the payer.
        String emailPagador = titulo.getPessoa().getComplemento().getEmailPrincipal();
        if ((emailPagador != null) && (!emailPagador.isEmpty())) {
            if (emailPagador.length() > 50) {
                UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
                throw new IOException("A pessoa " + titulo.getPessoa().toString() + " possui um email com mais de 50 caracteres, sobrepondo o máximo permitido. Verifique esta situação!");
            }
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("A pessoa " + titulo.getIdentificador().toString() + " - " + titulo.getPessoa().getNome() + " do Título " + titulo.getIdentificador().toString() + " não possui email. Verifique esta situação!");
        }

        p.append(UtilityArquivoCnab.completarComBrancoDireita(emailPagador, 50)); //002 - MENSAGEM EMAIL
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 100));//052 - USO DA EMPRESA

        // The beneficiary is the title's company. Its name must be present; it is cut to 40
        // characters and uppercased, while a shorter name is padded without being uppercased.
        String nomeBeneficiario = titulo.getEmpresa().getPessoa().getNome();
        if ((nomeBeneficiario != null) && (!nomeBeneficiario.isEmpty())) {
            if (nomeBeneficiario.length() > 40) {
                p.append(nomeBeneficiario.substring(0, 40).toUpperCase()); //152 - NOME DO BENEFICIÁRIO
            } else {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(nomeBeneficiario, 40));//152 - NOME DO BENEFICIÁRIO
            }
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("Empresa esta sem Nome. Favor Verificar!");
        }

        // This line uses the one-digit inscription type, unlike the two-digit type used on the
        // type-1 line.
        p.append(UtilityArquivoCnab.getTipoInscricaoUmDigito(titulo.getEmpresa().getPessoa()));// TIPO DE INSCRIÇÃO DO BENEFICIÁRIO 
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(titulo.getEmpresa().getPessoa().getComplemento().getCnpj()), 14));// CPF/CNPJ BENEFICIÁRIO

        // The company's main address is always used here and is checked by isValidAddress before
        // any of its parts are read.
        Endereco enderecoEmpresa = titulo.getEmpresa().getPessoa().getEndereco();
        String erro = UtilityValidationCnab.isValidAddress(enderecoEmpresa, titulo.getPessoa());
        if ((erro != null) && !erro.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(erro);
        }
        
        
        // The address text is built the same way as the payer's address on the type-1 line and
        // fits the same 40 columns.
        String enderecoBeneficiario = ToolString.substituiCaractereEspecial(enderecoEmpresa.getLogradouro() + " " + enderecoEmpresa.getNumero() + " " + enderecoEmpresa.getComplemento());
        if (enderecoBeneficiario.length() > 40) {
            p.append(enderecoBeneficiario.substring(0, 40).toUpperCase()); // ENDERECO DO BENEFICIÁRIO
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoBeneficiario, 40).toUpperCase());// ENDERECO DO BENEFICIÁRIO
        }
        
        
        // The neighbourhood gets 15 columns and the city 20 on this line, both wider than on the
        // type-1 line.
        String bairro = ToolString.substituiCaractereEspecial(enderecoEmpresa.getBairro());
        if (bairro.length() > 15) {
            p.append(bairro.substring(0, 15).toUpperCase()); // BAIRRO
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(bairro, 15).toUpperCase());// BAIRRO
        }
        
        
        String cidade = ToolString.substituiCaractereEspecial(enderecoEmpresa.getCidade().getDescricao());
        
        if (cidade.length() > 20) {
            p.append(cidade.toUpperCase().substring(0, 20)); // CIDADE
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 20)); // CIDADE
        }
        // The postcode is zero-padded to 8 columns, and the two-letter state follows it.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(enderecoEmpresa.getCep(), 8)); // CEP
        
        
        p.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoEmpresa.getCidade().getUf().getSigla(), 2)); // UF/Estado
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 100));  // USO DA EMPRESA

        // This line ends like the detail line, with the file number and then the running line
        // number, which is then incremented.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numSequencialRemessa.toString(), 3));	// Número sequencial da remessa
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 6));	// Número sequencial por registro
        numeroSequencial++;

        p.println();
        p.flush();
        p.close();

    }
}
