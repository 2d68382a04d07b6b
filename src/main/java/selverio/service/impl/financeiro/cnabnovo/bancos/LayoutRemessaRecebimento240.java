/*
 * Writes a CNAB 240 collection remittance as a single batch numbered 0001. The batch holds a file
 * header, a batch header, a P and a Q detail per title, a batch trailer and a file trailer. The
 * calls are expected in that order, after resetCounter. The batch counter sequencial numbers the
 * details, and both trailers take their record counts from it. Account data comes from the first
 * item's portfolio and layout codes come from configuration keys; a bank subclass can override
 * identificacaoTitulo or contaEmpresa to place its own identifiers.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos;

import com.touchcomp.basementor.model.vo.BoletoTitulo;
import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.ConfiguracaoCnab;
import com.touchcomp.basementor.model.vo.ContaValores;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.ItemRemessaCnabCobranca;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.RemessaCnabCobranca;
import com.touchcomp.basementor.model.vo.Titulo;

import java.io.File;
import java.io.IOException;

import selverio.service.impl.financeiro.cnabnovo.interfaces.RemessaRecebimentoCnabInterface;

/**
 * FEBRABAN CNAB 240 collection remittance in one batch: segment P with the title, its amounts and
 * instructions, segment Q with the payer. The layout values come from the configuration's keys
 * (NR_VERSAO_LAYOUT_ARQUIVO, TIPO_OPERACAO, ESPECIE_TITULO, COD_PROTESTO...).
 */
public class LayoutRemessaRecebimento240 extends LayoutRemessaCnab implements RemessaRecebimentoCnabInterface {

    /**
     * Sequence number of the details inside the batch. It starts at 1 after resetCounter and rises
     * by one per P or Q record, so after N titles it holds 2N + 1. Left at its default 0, it would
     * lower every detail number and both trailer counts by one.
     */
    private int sequencial;

    public LayoutRemessaRecebimento240(String banco, String nomeBanco, String prefixo) {
        super(banco, nomeBanco, prefixo, 240);
    }

    /**
     * Every header takes the account from the first item's portfolio, so all items are assumed to
     * share that account. An empty item list fails on get(0).
     */
    private static ContaValores conta(RemessaCnabCobranca remessa) {
        return remessa.getItemRemessaCobranca().get(0).getItemBordero().getBorderoCobranca().getCarteiraCobranca().getContaValor();
    }

    /**
     * Positions 18 to 57 of segment P: the account and the nosso número.
     */
    protected String identificacaoTitulo(CarteiraCobranca carteira, BoletoTitulo boleto) throws IOException {
        // Subclasses can replace this span; the Bradesco layout puts the portfolio and padding
        // between the account and the nosso número.
        return contaCorrente(carteira.getContaValor()) + z(boleto.getNumeroTituloInst(), 20);
    }

    @Override
    public void createFile(File diretorio, String extensao, Long numeroSequenciaArquivo, ConfiguracaoCnab configuracao) throws IOException {
        // Only the directory and extension reach criarArquivo; the sequence number and the
        // configuration are not used here.
        criarArquivo(diretorio, extensao);
    }

    @Override
    public void resetCounter() {
        sequencial = 1;
    }

    @Override
    public void buildHeaderFile(RemessaCnabCobranca remessa, ConfiguracaoCnab configuracao) throws IOException {
        ContaValores conta = conta(remessa);
        // The layout version is the NR_VERSAO_LAYOUT_ARQUIVO key, read with length 3. The date and
        // sequence number come from the remittance itself.
        headerArquivo240(remessa.getEmpresa(), conta, conta.getNumeroConvenio(), remessa.getDataCadastro(), remessa.getNumeroSequenciaArquivo(),
                chave(configuracao, "NR_VERSAO_LAYOUT_ARQUIVO", 3));
    }

    @Override
    public void buildHeaderPackage(RemessaCnabCobranca remessa, ConfiguracaoCnab configuracao) throws IOException {
        ContaValores conta = conta(remessa);
        Pessoa pessoa = remessa.getEmpresa().getPessoa();
        // Lot 0001 and record type 1 match the lot used by the details and trailer. The operation
        // comes from TIPO_OPERACAO, followed by the company's registration type and CNPJ and its
        // account through contaEmpresa with the batch flag set. Then come MENSAGEM_1 and
        // MENSAGEM_2 and the remittance's number and date.
        escrever(banco, "0001", "1", chave(configuracao, "TIPO_OPERACAO", 1), "01", "  ", chave(configuracao, "NR_VERSAO_LAYOUT_LOTE", 3), " ",
                tipoInscricao(pessoa.getComplemento().getCnpj()), z(pessoa.getComplemento().getCnpj(), 15), contaEmpresa(conta, conta.getNumeroConvenio(), true),
                b(pessoa.getNome(), 30), chave(configuracao, "MENSAGEM_1", 40), chave(configuracao, "MENSAGEM_2", 40), z(remessa.getNumeroSequenciaArquivo(), 8),
                data8(remessa.getDataCadastro()), z("", 8), b("", 33));
    }

    /**
     * Interest code 1 sends the daily amount, 2 the monthly rate; discount code 1 the discounts,
     * 2 the monthly rate; any other code zeros.
     */
    @Override
    public void buildDetail(RemessaCnabCobranca remessa, Short tipoNumero, ConfiguracaoCnab c) throws IOException {
        // The movement code, interest code and discount code are read once per remittance, so
        // every title in it is sent with the same three.
        String mov = z(tipoMovimento(remessa.getTipoRemessa().getCodigo()), 2);
        String juros = chave(c, "COD_JUROS_MORA", 1);
        String desconto = chave(c, "COD_DESCONTO_1", 1);
        for (ItemRemessaCnabCobranca item : remessa.getItemRemessaCobranca()) {
            Titulo t = item.getItemBordero().getTitulo();
            BoletoTitulo boleto = item.getBoleto();
            // The slip's amount is used only when it is set and above zero; otherwise the title's
            // value is sent. For example, a slip of 0 on a title of 150.00 sends 150.00.
            Double valor = boleto.getValorBoleto() != null && boleto.getValorBoleto() > 0 ? boleto.getValorBoleto() : t.getValor();
            // Segment P takes the portfolio of this item's own border, not the one conta used. For
            // discount code 1 it adds the financial and embedded discounts, e.g. 5.00 + 2.50 sends
            // 7.50. The title's identifier is written as text, so a null identifier fails on
            // toString.
            detalhe("P", mov, identificacaoTitulo(item.getItemBordero().getBorderoCobranca().getCarteiraCobranca(), boleto), chave(c, "CODIGO_CARTEIRA", 1),
                    chave(c, "FORMA_CAD_BANCO", 1), chave(c, "TIPO_DOCUMENTO", 1), chave(c, "EMISSAO_BLOQUETO", 1), chave(c, "DISTRIBUICAO_BLOQUETO", 1),
                    b(numeroDocumento(t, tipoNumero), 15), data8(t.getDataVencimento()), v(valor, 15), z("", 5), " ", chave(c, "ESPECIE_TITULO", 2), chave(c, "ACEITE", 1),
                    data8(t.getDataEmissao()), juros, data8(t.getDataInicioJuros()), v(juros.equals("1") ? t.getVrJurosDia() : juros.equals("2") ? t.getPercJurosMes() : null, 15),
                    desconto, data8(t.getDataLimiteDesconto()),
                    v(desconto.equals("1") ? Double.valueOf(n(t.getDescontoFinanceiro()) + n(t.getValorDescontosEmbutido())) : desconto.equals("2") ? t.getPercDescontoMes() : null, 15),
                    v(t.getVrIofPago(), 15), v(t.getVrAbatimento(), 15), b(t.getIdentificador().toString(), 25), chave(c, "COD_PROTESTO", 1),
                    chave(c, "NUM_DIAS_PROTESTO", 2), chave(c, "COD_BAIXA_DEVOLUCAO", 1), chave(c, "NUM_DIAS_BAIXA_DEVOLUCAO", 3), "09", z("", 10), " ");
            Pessoa p = t.getPessoa();
            // The payer is validated before its address, name and registration are read for
            // segment Q.
            validarPessoa(p);
            Endereco e = endereco(p, true);
            detalhe("Q", mov, tipoInscricao(p.getComplemento().getCnpj()), z(p.getComplemento().getCnpj(), 15), b(p.getNome(), 40), b(logradouro(e), 40),
                    b(e.getBairro(), 15), z(e.getCep(), 8), b(e.getCidade().getDescricao(), 15), b(e.getCidade().getUf().getSigla(), 2), "0", z("", 15), b("", 40), "000",
                    b("", 28));
        }
    }

    private void detalhe(String segmento, String... campos) throws IOException {
        // Each detail gets lot 0001, record type 3, the current sequence and the segment letter,
        // followed by the fields joined in the order passed. The post-increment readies the number
        // for the next record.
        escrever(banco, "0001", "3", z(sequencial++, 5), segmento, " ", String.join("", campos));
    }

    @Override
    public void buildTrailerPackage(ConfiguracaoCnab configuracao) throws IOException {
        // The batch's record count is sequencial + 1. After N titles sequencial is 2N + 1, and the
        // batch header, 2N details and this trailer make 2N + 2; for 3 titles it writes 8.
        escrever(banco, "0001", "5", b("", 9), z(sequencial + 1, 6), z("", 92), b("", 125));
    }

    @Override
    public void buildTrailerFile(ConfiguracaoCnab configuracao) throws IOException {
        // The file count adds the file header and file trailer to the batch's 2N + 2, which is
        // sequencial + 3; for 3 titles that gives 10.
        trailerArquivo240(1, sequencial + 3);
    }
}
