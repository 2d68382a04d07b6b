/*
 * Writes a Daycoval 400-column receivables remittance as a plain text file, one record per line.
 * The caller must create the file first, then reset the counter, then write the type-0 header, one
 * type-1 detail per remittance item, and finally the type-9 trailer. Each build method opens the
 * file again in append mode, so records land in the order of those calls. All records share
 * numeroSequencial, which the header and every detail stamp in their last six columns and then
 * advance. If a required field is missing, the open writer and the file are passed to
 * deleteFileRemessa and an IOException stops the remittance.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos.daycovalitau.recebimento._400;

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

import selverio.service.impl.financeiro.cnabnovo.bancos.daycovalitau.recebimento.UtilityDaycoval;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RemessaRecebimentoCnabInterface;
import selverio.service.impl.financeiro.utility.UtilityArquivoCnab;
import selverio.utilities.impl.financeiro.UtilityValidationCnab;

/**
 * The file and the counter are instance fields, so building two remittances at once on one
 * instance would mix their records and numbering.
 */
public class LayoutRemessaDaycovalRecebimento400 implements RemessaRecebimentoCnabInterface {

    /**
     * Set by createFile and read by every writer and by getFile. It is null until createFile runs.
     */
    private File arquivo;
    /**
     * Each instance keeps its own counter. It stays null until resetCounter
     * runs, and any build method called before that throws NullPointerException on toString.
     */
    private Integer numeroSequencial;

    @Override
    public void createFile(File file, String extension, Long numSequencialRemessa, ConfiguracaoCnab configuracao) throws IOException {
        // The name is UGA, day, month and sequence, followed by the extension exactly as given.
        // Sequence 12 on 5 March with ".txt" gives UGA050312.txt, so the extension must carry its
        // own dot.
        arquivo = new File(file, UtilityDaycoval.getFileName(numSequencialRemessa) + extension);
        // A name that already exists is refused, so a second remittance with the same sequence on
        // the same day and month fails here instead of appending to the old file.
        if (!arquivo.exists()) {
            arquivo.createNewFile();
        } else {
            throw new IOException("Já existe um arquivo com o mesmo nome na pasta selecionada!");
        }
    }

    @Override
    public void resetCounter() {
        // Must run after createFile and before buildHeaderFile, so that the header takes number 1.
        numeroSequencial = 1;
    }

    @Override
    public void buildHeaderFile(RemessaCnabCobranca remessaCobranca, ConfiguracaoCnab configuracao) throws IOException {
        try (FileWriter fileWriter = new FileWriter(arquivo, true); PrintWriter p = new PrintWriter(fileWriter)) {
        // Only the first item's bordero supplies the agreement number and carteira data for the
        // header. An empty item list fails on get(0) with IndexOutOfBoundsException.
        BorderoTitulos bordero = remessaCobranca.getItemRemessaCobranca().get(0).getItemBordero().getBorderoCobranca();
        p.append("0");
        p.append("1");
        p.append("REMESSA");
        p.append("01");
        p.append(UtilityArquivoCnab.completarComBrancoDireita("COBRANCA", 15));
        // If the agreement number is null or empty, the writer and file go to deleteFileRemessa
        // before the IOException, so no header line is written.
        if (bordero.getCarteiraCobranca().getContaValor().getNumeroConvenio() != null && !bordero.getCarteiraCobranca().getContaValor().getNumeroConvenio().isEmpty()) {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(bordero.getCarteiraCobranca().getContaValor().getNumeroConvenio(), 12));
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("Primeiro informe o Número do Convênio na Agencia de Valores!");
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 8));
        // Company names longer than 30 characters are cut to 30 and upper-cased. Shorter names are
        // padded with blanks to 30 and keep their case.
        if (remessaCobranca.getEmpresa().getPessoa().getNome().length() > 30) {
            p.append(remessaCobranca.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(remessaCobranca.getEmpresa().getPessoa().getNome(), 30));
        }
        
        p.append("707");
        p.append(UtilityArquivoCnab.completarComBrancoDireita("BANCO DAYCOVAL", 15));
        p.append(UtilityArquivoCnab.formatarDatas6Digitos(remessaCobranca.getDataCadastro()));
        // The header's field widths are 1+1+7+2+15+12+8+30+3+15+6+294+6, which add up to the 400
        // columns that validationBeforePrint checks.
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 294));
        // After resetCounter the header always carries 000001, and the increment makes the first
        // detail 000002.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 6));
        numeroSequencial++;

        p.println();
        p.flush();
        p.close();
        }
    }

    /**
     * The 400-column layout written here has no package-level header, so this call writes nothing.
     */
    @Override
    public void buildHeaderPackage(RemessaCnabCobranca remessaCobranca, ConfiguracaoCnab configuracao) throws IOException {
    }

    @Override
    public void buildDetail(RemessaCnabCobranca remessa, Short tipoNumero, ConfiguracaoCnab configuracao) throws IOException {
    	// The movement code is taken once from the remittance type and written unchanged into
    	// every detail record.
    	String tipoMovimento = ToolString.refina(remessa.getTipoRemessa().getCodigo());
        // This check runs before any detail is written, so a missing code leaves the file holding
        // only its header.
        if(tipoMovimento == null || tipoMovimento.isEmpty()){         	
			throw new IOException("Nenhum codigo foi encontrado para o Tipo de Movimento selecionado. Contate o suporte tecnico!");
        }
        // Writes one detail line per item, in list order. An IOException from any item stops the
        // loop, so later items are not written.
        for (ItemRemessaCnabCobranca item : remessa.getItemRemessaCobranca()) {
            buildDetail(item.getItemBordero().getBorderoCobranca(), item, tipoNumero, configuracao, tipoMovimento);
        }
    }

    /**
     * Writes one type-1 record from the item's boleto and title and the bordero's carteira. Each
     * validation failure passes the open writer and file to deleteFileRemessa before throwing.
     */
    private void buildDetail(BorderoTitulos borderoTitulos, ItemRemessaCnabCobranca item, Short tipoNumero, ConfiguracaoCnab configuracao, String tipoMovimento) throws IOException {
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        BoletoTitulo boleto = item.getBoleto();
        Titulo titulo = item.getItemBordero().getTitulo();
        
        //TIPO DE REGISTRO
        p.append("1");
        
        //DADOS EMPRESA        
        String erroPessoa = UtilityValidationCnab.isValidDadosBasicoPessoa(titulo.getEmpresa().getPessoa());
        // The issuer's basic data is validated before its two-digit inscription type and 14-column
        // CNPJ field are written. Any non-empty message becomes the exception text.
        if (erroPessoa != null && !erroPessoa.isEmpty()) {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(erroPessoa);
        }	    
        p.append(UtilityArquivoCnab.getTipoInscricaoDoisDigitos(titulo.getEmpresa().getPessoa()));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(titulo.getEmpresa().getPessoa().getComplemento().getCnpj()), 14));

        //CODIGO TRANSMISSAO
        p.append(UtilityArquivoCnab.completarComBrancoDireita(borderoTitulos.getCarteiraCobranca().getContaValor().getNumeroConvenio(), 12));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 8));

        // With tipoNumero 1, the 25-column document field takes the number of the first linked
        // source found, checked in this fixed order from NotaFiscalPropria down to Cte, and falls
        // back to the title identifier. Any other value always uses the title identifier. Because
        // tipoNumero is unboxed here, a null value throws NullPointerException.
        if (tipoNumero == 1) {
            if (titulo.getInfPagamentoNfPropria() != null && titulo.getInfPagamentoNfPropria().getNotaFiscalPropria() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getInfPagamentoNfPropria().getNotaFiscalPropria().getNumeroNota().toString(), 25));
            } else if (titulo.getFaturaCte() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getFaturaCte().getIdentificador().toString(), 25));
            } else if (titulo.getCupomFiscal() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getCupomFiscal().getIdentificador().toString(), 25));
            } else if (titulo.getRps() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getRps().getNumero().toString(), 25));
            } else if (titulo.getOrdemCompra() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getOrdemCompra().getIdentificador().toString(), 25));
            } else if (titulo.getInfPagamentoPedido() != null && titulo.getInfPagamentoPedido().getPedido() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getInfPagamentoPedido().getPedido().getIdentificador().toString(), 25));
            } else if (titulo.getPedidoComercio() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getPedidoComercio().getIdentificador().toString(), 25));
            } else if (titulo.getAdiantamentoViagem() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getAdiantamentoViagem().getIdentificador().toString(), 25));
            } else if (titulo.getNotaContratoLocacao() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getNotaContratoLocacao().getNumero().toString(), 25));
            } else if (titulo.getOrdemServicoInspecao() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getOrdemServicoInspecao().getNumeroOS().toString(), 25));
            } else if (titulo.getContratoLocacao() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getContratoLocacao().getNumeroContrato().toString(), 25));
            } else if (titulo.getApuracaoLocacaoContrato() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getApuracaoLocacaoContrato().getIdentificador().toString(), 25));
            } else if (titulo.getCte() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getCte().getNumero().toString(), 25));
            } else {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 25));
            }
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 25));
        }
        
        // The boleto's institution number fills two 8-column zero-filled fields, with five zeros
        // between them.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(boleto.getNumeroTituloInst().toString(), 8));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 5));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(boleto.getNumeroTituloInst().toString(), 8));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 24));
        // The carteira code must be present and exactly one character long. "1" passes, while "12"
        // or an empty value aborts through deleteFileRemessa and an IOException.
        if (borderoTitulos.getCarteiraCobranca().getCodigoCarteira() != null && !borderoTitulos.getCarteiraCobranca().getCodigoCarteira().isEmpty()) {
        	if(borderoTitulos.getCarteiraCobranca().getCodigoCarteira().length() != 1){						
				UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
				throw new IOException("O Código da Carteira deve possuir somente 1 caracter!");
			}
            p.append(borderoTitulos.getCarteiraCobranca().getCodigoCarteira());
        } else {
            UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException("Primeiro informe o Código da Carteira!");
        }

        //INSTRUCAO DE COBRANCA
        p.append(tipoMovimento);

        // Uses the same source order as the 25-column field above, but at 10 columns. Keep both
        // chains in step when a source is added.
        if (tipoNumero == 1) {
            if (titulo.getInfPagamentoNfPropria() != null && titulo.getInfPagamentoNfPropria().getNotaFiscalPropria() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getInfPagamentoNfPropria().getNotaFiscalPropria().getNumeroNota().toString(), 10));
            } else if (titulo.getFaturaCte() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getFaturaCte().getIdentificador().toString(), 10));
            } else if (titulo.getCupomFiscal() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getCupomFiscal().getIdentificador().toString(), 10));
            } else if (titulo.getRps() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getRps().getNumero().toString(), 10));
            } else if (titulo.getOrdemCompra() != null) {
                p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getOrdemCompra().getIdentificador().toString(), 10));
            } else if (titulo.getInfPagamentoPedido() != null && titulo.getInfPagamentoPedido().getPedido() != null) {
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
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getIdentificador().toString(), 10));
        }
        // The due date is written as six digits through the same helper that formats the header
        // date.
        p.append(UtilityArquivoCnab.formatarDatas6Digitos(titulo.getDataVencimento()));
        // The boleto's own value is used when it is non-null and above zero. A null or 0 value
        // falls back to the title's value.
        Double valorBoleto = (boleto.getValorBoleto() != null && boleto.getValorBoleto() > 0) ? (boleto.getValorBoleto()) : (titulo.getValor());
        // The value is formatted to two decimals and passed through refina before being
        // zero-filled to 13 columns. Interest, discount and abatement follow the same steps.
        String valorCobrado = ContatoFormatUtil.formataNumero(valorBoleto, 2);
        valorCobrado = ToolString.refina(valorCobrado);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorCobrado, 13));
        // This is the same 707 code the header writes before the bank name.
        p.append("707");
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 4));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 1));
        // Species, acceptance and PRAZO_P_PROTESTO are written from configuration as returned,
        // with no padding, as is tipoMovimento. The fixed-width fields of this record sum to 393,
        // so these four values must supply exactly 7 characters for the line to reach 400.
        p.append(UtilityArquivoCnab.getValueByKey("ESPECIE_TITULO", configuracao));
        p.append(UtilityArquivoCnab.getValueByKey("ACEITE", configuracao));
        p.append(UtilityArquivoCnab.formatarDatas6Digitos(titulo.getDataEmissao()));
        p.append(UtilityArquivoCnab.completarComBrancoEsquerda("", 2));
        p.append(UtilityArquivoCnab.completarComBrancoEsquerda("", 2));
        String valorJurosDia = ContatoFormatUtil.formataNumero(titulo.getVrJurosDia(), 2);
        valorJurosDia = ToolString.refina(valorJurosDia);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorJurosDia, 13));
        p.append(UtilityArquivoCnab.formatarDatas6Digitos(titulo.getDataLimiteDesconto()));
        // The discount field carries the sum of the financial and embedded discounts, so 10.00
        // plus 2.50 is formatted as 12.50.
        String valorDesconto = ContatoFormatUtil.formataNumero(titulo.getDescontoFinanceiro() + titulo.getValorDescontosEmbutido(), 2);
        valorDesconto = ToolString.refina(valorDesconto);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorDesconto, 13));
        // A fixed zero-filled 13-column field sits between the discount and the abatement.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 13));
        String valorAbatimento = ContatoFormatUtil.formataNumero(titulo.getVrAbatimento(), 2);
        valorAbatimento = ToolString.refina(valorAbatimento);
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(valorAbatimento, 13));
        
        //DADOS CLIENTE        
        String erroSacado = UtilityValidationCnab.isValidDadosBasicoPessoa(titulo.getPessoa());
        // The payer is validated the same way as the issuer before its inscription type, 14-column
        // CNPJ field and name are written.
        if(erroSacado != null && !erroSacado.isEmpty()){
        	UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
            throw new IOException(erroSacado);
        }		
        p.append(UtilityArquivoCnab.getTipoInscricaoDoisDigitos(titulo.getPessoa()));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(ToolString.refina(titulo.getPessoa().getComplemento().getCnpj()), 14));        
        // The payer name is upper-cased in both branches, whether it is cut to 30 or padded to 30.
        if (titulo.getPessoa().getNome().length() > 30) {
            p.append(titulo.getPessoa().getNome().substring(0, 30).toUpperCase()); 
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(titulo.getPessoa().getNome(), 30).toUpperCase());
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 10));

        //ENDEREÇO
        Endereco enderecoCliente;
        // A billing address takes precedence over the main address. Whichever one is chosen is the
        // one validated and written.
        if (titulo.getPessoa().getEnderecoCobranca() != null) {
            enderecoCliente = titulo.getPessoa().getEnderecoCobranca();            
        } else {
            enderecoCliente = titulo.getPessoa().getEndereco();
        }
        String erro = UtilityValidationCnab.isValidAddress(enderecoCliente, titulo.getPessoa());
		if(erro != null && !erro.isEmpty()){
			UtilityArquivoCnab.deleteFileRemessa(fileWriter, arquivo);
			throw new IOException(erro);
		}

        // Street, number and complement are joined with single spaces and have special characters
        // replaced, then are cut or padded to 40 and upper-cased. The neighbourhood gets 12
        // columns and the city 15 in the same way.
        String endereco = ToolString.substituiCaractereEspecial(enderecoCliente.getLogradouro() + " " + enderecoCliente.getNumero() + " " + enderecoCliente.getComplemento());
        if (endereco.length() > 40) {
            p.append(endereco.substring(0, 40).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(endereco, 40).toUpperCase());
        }

        String bairro = ToolString.substituiCaractereEspecial(enderecoCliente.getBairro());
        if (bairro.length() > 12) {
            p.append(bairro.substring(0, 12).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(bairro, 12).toUpperCase());
        }
        // The postal code is zero-filled on the left to 8 columns.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(enderecoCliente.getCep(), 8));

        String cidade = ToolString.substituiCaractereEspecial(enderecoCliente.getCidade().getDescricao());
        if (cidade.length() > 15) {
            p.append(cidade.toUpperCase().substring(0, 15));
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(cidade.toUpperCase(), 15));
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita(enderecoCliente.getCidade().getUf().getSigla(), 2));
        // This name comes from the bordero's company, while the issuer CNPJ written earlier came
        // from the title's company.
        if (borderoTitulos.getEmpresa().getPessoa().getNome().length() > 30) {
            p.append(borderoTitulos.getEmpresa().getPessoa().getNome().substring(0, 30).toUpperCase());
        } else {
            p.append(UtilityArquivoCnab.completarComBrancoDireita(borderoTitulos.getEmpresa().getPessoa().getNome(), 30));
        }
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 4));
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 6));
        p.append(UtilityArquivoCnab.getValueByKey("PRAZO_P_PROTESTO", configuracao));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda("", 1));
        // Each detail stamps the current counter and then advances it, so with one header the nth
        // detail is numbered n+1.
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 6));

        numeroSequencial++;
        p.println();
        p.flush();
        p.close();
    }

    /**
     * As with the package header, this layout has no package-level trailer, so nothing is written.
     */
    @Override
    public void buildTrailerPackage(ConfiguracaoCnab configuracao) throws IOException {
    }

    @Override
    public void buildTrailerFile(ConfiguracaoCnab configuracao) throws IOException {
        // The trailer writes the counter without advancing it. A header numbered 1 and three
        // details numbered 2 to 4 give a trailer of 000005. Its widths of 1, 393 and 6 make 400.
        FileWriter fileWriter = new FileWriter(arquivo, true);
        PrintWriter p = new PrintWriter(fileWriter);
        p.append("9");
        p.append(UtilityArquivoCnab.completarComBrancoDireita("", 393));
        p.append(UtilityArquivoCnab.completarComZeroEsquerda(numeroSequencial.toString(), 6));
        p.println();
        p.flush();
        p.close();
    }

    @Override
    public void validationBeforePrint() throws FileNotFoundException, IOException {
        // Checks the finished file at 400 columns, so it belongs after buildTrailerFile.
        UtilityArquivoCnab.validationBeforePrintCnab(getFile(), 400);
    }

    @Override
    public File getFile() throws IOException {
        // Returns null until createFile has run.
        return arquivo;
    }
}
