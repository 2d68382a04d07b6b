package selverio.service.impl.financeiro.cnabnovo.bancos;

import com.touchcomp.basementor.model.vo.ConfiguracaoCnab;
import com.touchcomp.basementor.model.vo.ContaValores;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementortools.tools.string.ToolString;

import contatocore.util.ContatoFormatUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Date;

import selverio.service.impl.financeiro.utility.UtilityArquivoCnab;
import selverio.utilities.impl.financeiro.UtilityValidationCnab;

/**
 * Writes a bank's CNAB remittance file one record a line, each record appended as it is built.
 * Holds the file, the bank's code and name, the field helpers and the FEBRABAN 240 file header
 * and trailer; a failed rule deletes the file and throws its message.
 */
public abstract class LayoutRemessaCnab {

    protected final String banco;
    protected final String nomeBanco;
    private final String prefixo;
    private final int tamanho;
    private File arquivo;

    protected LayoutRemessaCnab(String banco, String nomeBanco, String prefixo, int tamanho) {
        this.banco = banco;
        this.nomeBanco = nomeBanco;
        this.prefixo = prefixo;
        this.tamanho = tamanho;
    }

    /**
     * The prefix of the bank plus the generation date and time.
     */
    protected void criarArquivo(File diretorio, String extensao) throws IOException {
        arquivo = new File(diretorio, prefixo + new SimpleDateFormat("ddMMyyHHmmss").format(new Date()) + extensao);
        if (!arquivo.createNewFile()) {
            throw new IOException("Já existe um arquivo com o mesmo nome na pasta selecionada!");
        }
    }

    protected void escrever(String... campos) throws IOException {
        Files.write(arquivo.toPath(), (String.join("", campos) + System.lineSeparator()).getBytes(), StandardOpenOption.APPEND);
    }

    protected IOException erro(String mensagem) throws IOException {
        UtilityArquivoCnab.deleteFileRemessa(null, arquivo);
        return new IOException(mensagem);
    }

    protected void validarPessoa(Pessoa pessoa) throws IOException {
        String erro = UtilityValidationCnab.isValidDadosBasicoPessoa(pessoa);
        if (erro != null) {
            throw erro(erro);
        }
    }

    /**
     * The billing address when the person has one (cobranca), else the main address, refused
     * when a part of it is missing.
     */
    protected Endereco endereco(Pessoa pessoa, boolean cobranca) throws IOException {
        Endereco e = cobranca && pessoa.getEnderecoCobranca() != null ? pessoa.getEnderecoCobranca() : pessoa.getEndereco();
        String erro = UtilityValidationCnab.isValidAddress(e, pessoa);
        if (erro != null) {
            throw erro(erro);
        }
        return e;
    }

    /**
     * Street, number and complement.
     */
    protected static String logradouro(Endereco e) {
        return e.getLogradouro() + " " + e.getNumero() + (e.getComplemento() != null ? " " + e.getComplemento() : "");
    }

    protected String convenio(ContaValores conta) throws IOException {
        if (conta.getNumeroConvenio() == null || conta.getNumeroConvenio().isEmpty()) {
            throw erro("Primeiro informe o Número do Convênio na Agencia de Valores!");
        }
        return conta.getNumeroConvenio();
    }

    protected String tipoMovimento(String codigo) throws IOException {
        String tipo = ToolString.refina(codigo);
        if (tipo.isEmpty()) {
            throw erro("Nenhum codigo foi encontrado para o Tipo de Movimento selecionado. Contate o suporte tecnico!");
        }
        return tipo;
    }

    /**
     * Zeros on the left, cut to tam.
     */
    protected static String z(Object valor, int tam) {
        return UtilityArquivoCnab.completarComZeroEsquerda(valor == null ? "" : ToolString.refina(valor.toString()), tam);
    }

    /**
     * Upper case without accents, blanks on the right, cut to tam.
     */
    protected static String b(String valor, int tam) {
        return UtilityArquivoCnab.completarComBrancoDireita(ToolString.substituiCaractereEspecial(valor).toUpperCase(), tam);
    }

    /**
     * An amount with two implied decimals, null as zero: 123.45 gives "...12345".
     */
    protected static String v(Double valor, int tam) {
        return z(ContatoFormatUtil.formataNumero(valor == null ? 0.0 : valor, 2), tam);
    }

    protected static double n(Double valor) {
        return valor == null ? 0.0 : valor;
    }

    protected static String data8(Date data) {
        return UtilityArquivoCnab.formatarDatas8Digitos(data);
    }

    protected static String data6(Date data) {
        return UtilityArquivoCnab.formatarDatas6Digitos(data);
    }

    protected static String chave(ConfiguracaoCnab configuracao, String chave, int tam) {
        return UtilityArquivoCnab.completarComBrancoDireita(UtilityArquivoCnab.getValueByKey(chave, configuracao), tam);
    }

    /**
     * "1" for a CPF, "2" for a CNPJ.
     */
    protected static String tipoInscricao(String cnpj) {
        return b(UtilityArquivoCnab.getTipoInscricaoUmDigito(ToolString.refina(cnpj)), 1);
    }

    /**
     * Agency (5) and its digit, account (12) and its digit, the second digit of a two-digit one
     * in the agency/account digit position: 20 positions.
     */
    protected static String contaCorrente(ContaValores conta) {
        return z(conta.getAgenciaValor().getNrAgencia(), 5) + b(conta.getAgenciaValor().getDvAgencia(), 1) + z(conta.getNrConta(), 12) + b(conta.getDvConta(), 2);
    }

    /**
     * The company's agreement and account in the 240 headers (40 positions); lote for the batch
     * header.
     */
    protected String contaEmpresa(ContaValores conta, String convenio, boolean lote) throws IOException {
        return b(convenio, 20) + contaCorrente(conta);
    }

    /**
     * With tipoNumero 1 the number of the document the title comes from, else the title's id.
     */
    protected static String numeroDocumento(Titulo t, Short tipoNumero) {
        Object n = null;
        if (Short.valueOf((short) 1).equals(tipoNumero)) {
            if (t.getInfPagamentoNfPropria() != null && t.getInfPagamentoNfPropria().getNotaFiscalPropria() != null) {
                n = t.getInfPagamentoNfPropria().getNotaFiscalPropria().getNumeroNota();
            } else if (t.getFaturaCte() != null) {
                n = t.getFaturaCte().getIdentificador();
            } else if (t.getCupomFiscal() != null) {
                n = t.getCupomFiscal().getIdentificador();
            } else if (t.getRps() != null) {
                n = t.getRps().getNumero();
            } else if (t.getOrdemCompra() != null) {
                n = t.getOrdemCompra().getIdentificador();
            } else if (t.getInfPagamentoPedido() != null && t.getInfPagamentoPedido().getPedido() != null) {
                n = t.getInfPagamentoPedido().getPedido().getIdentificador();
            } else if (t.getPedidoComercio() != null) {
                n = t.getPedidoComercio().getIdentificador();
            } else if (t.getAdiantamentoViagem() != null) {
                n = t.getAdiantamentoViagem().getIdentificador();
            } else if (t.getNotaContratoLocacao() != null) {
                n = t.getNotaContratoLocacao().getNumero();
            } else if (t.getOrdemServicoInspecao() != null) {
                n = t.getOrdemServicoInspecao().getNumeroOS();
            } else if (t.getContratoLocacao() != null) {
                n = t.getContratoLocacao().getNumeroContrato();
            } else if (t.getApuracaoLocacaoContrato() != null) {
                n = t.getApuracaoLocacaoContrato().getIdentificador();
            } else if (t.getCte() != null) {
                n = t.getCte().getNumero();
            }
        }
        return String.valueOf(n != null ? n : t.getIdentificador());
    }

    protected void headerArquivo240(Empresa empresa, ContaValores conta, String convenio, Date data, Long sequencial, String versao) throws IOException {
        Pessoa pessoa = empresa.getPessoa();
        validarPessoa(pessoa);
        escrever(banco, "0000", "0", b("", 9), tipoInscricao(pessoa.getComplemento().getCnpj()), z(pessoa.getComplemento().getCnpj(), 14), contaEmpresa(conta, convenio, false),
                b(pessoa.getNome(), 30), b(nomeBanco, 30), b("", 10), "1", data8(data), UtilityArquivoCnab.getHoraGeracao(null),
                z(sequencial, 6), z(versao, 3), "01600", b("", 69));
    }

    protected void trailerArquivo240(int lotes, int registros) throws IOException {
        escrever(banco, "9999", "9", b("", 9), z(lotes, 6), z(registros, 6), z("", 6), b("", 205));
    }

    public void validationBeforePrint() throws IOException {
        UtilityArquivoCnab.validationBeforePrintCnab(arquivo, tamanho);
    }

    public File getFile() {
        return arquivo;
    }
}
