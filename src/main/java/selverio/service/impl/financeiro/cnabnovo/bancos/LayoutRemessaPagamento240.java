/*
 * Writes a FEBRABAN CNAB 240 payment remittance by appending records through the base writer. The
 * counters lotes, sequencial, registrosArquivo and valorTotal are shared across calls, so the
 * calls must come in order. First createFile and the file header. Then, per batch, resetCounter,
 * resetValorTotal, the batch header, buildDetail and the batch trailer. Last comes the file
 * trailer. Each item's forma de lançamento picks the batch layout and the detail segments it gets.
 */
package selverio.service.impl.financeiro.cnabnovo.bancos;

import com.touchcomp.basementor.model.vo.ConfiguracaoCnab;
import com.touchcomp.basementor.model.vo.ContaSalarioColaborador;
import com.touchcomp.basementor.model.vo.ContaValores;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.ItemBorderoPagamento;
import com.touchcomp.basementor.model.vo.ItemRemessaCnabPagamento;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.RemessaCnabPagamento;
import com.touchcomp.basementor.model.vo.Titulo;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import selverio.exceptions.ExceptionValidation;
import selverio.service.impl.financeiro.cnabnovo.interfaces.RemessaPagamentoCnabInterface;

/**
 * FEBRABAN CNAB 240 payment remittance: one batch per forma de lançamento, with segments A and B
 * for transfers, J for bank slips (formas 30 and 31) and O for bills and taxes with bar code.
 */
public class LayoutRemessaPagamento240 extends LayoutRemessaCnab implements RemessaPagamentoCnabInterface {

    private static final List<String> SEGMENTO_J = Arrays.asList("30", "31");
    private static final List<String> SEGMENTO_O = Arrays.asList("11", "13", "19", "21", "22", "25", "27");
    /**
     * Batch counter, incremented by each batch header and written as the batch number of every
     * later record until the next header.
     */
    private int lotes;
    /**
     * Every record in the file, file header and trailer included.
     */
    private int registrosArquivo;
    /**
     * Detail sequence within a batch; it starts at 0, so resetCounter must run before the first
     * detail of each batch.
     */
    private int sequencial;
    /**
     * Sum paid in the current batch, cleared by resetValorTotal and written by the batch trailer.
     */
    private double valorTotal;

    public LayoutRemessaPagamento240(String banco, String nomeBanco, String prefixo) {
        super(banco, nomeBanco, prefixo, 240);
    }

    /**
     * Forma 30 gives J, 13 gives O, and 01 or any unlisted code gives A.
     */
    private static char segmento(ItemRemessaCnabPagamento item) {
        String forma = item.getItemBordero().getFormaLancamento().getCodigo();
        return SEGMENTO_J.contains(forma) ? 'J' : SEGMENTO_O.contains(forma) ? 'O' : 'A';
    }

    /**
     * The company account comes from the first item's bordero wallet, so a remittance with no
     * items throws IndexOutOfBoundsException.
     */
    private static ContaValores conta(RemessaCnabPagamento remessa) {
        return remessa.getItemRemessaPagamento().get(0).getItemBordero().getBorderoPagamento().getCarteiraCobranca().getContaValor();
    }

    /**
     * A bank slip or bill is paid by its bar code: a title without one is refused.
     */
    @Override
    public void dataValidationBeforeGetStarted(RemessaCnabPagamento remessa) throws ExceptionValidation {
        for (ItemRemessaCnabPagamento item : remessa.getItemRemessaPagamento()) {
            Titulo titulo = item.getItemBordero().getItemLiberacao().getTitulo();
            // Validation stops at the first J or O item whose title has no bar code.
            if (segmento(item) != 'A' && (titulo.getCodigoDeBarras() == null || titulo.getCodigoDeBarras().isEmpty())) {
                throw new ExceptionValidation("O Titulo: " + titulo.getIdentificador() + " esta sem Codigo de Barras. Favor Informar!");
            }
        }
    }

    @Override
    public void createFile(File diretorio, String extensao, Long numeroSequenciaArquivo) throws IOException {
        // Only the file-wide counters are zeroed here; sequencial and valorTotal are reset per
        // batch.
        criarArquivo(diretorio, extensao);
        lotes = 0;
        registrosArquivo = 0;
    }

    @Override
    public void resetCounter() {
        sequencial = 1;
    }

    @Override
    public void resetValorTotal() {
        valorTotal = 0.0;
    }

    @Override
    public void buildHeaderFile(RemessaCnabPagamento remessa) throws IOException {
        ContaValores conta = conta(remessa);
        // The payment agreement number, not the general one, fills the 20-position agreement
        // field; layout version 089 is written.
        headerArquivo240(remessa.getEmpresa(), conta, conta.getNumeroConvenioPagamento(), remessa.getDataCadastro(), remessa.getNumeroSequenciaArquivo(), "089");
        registrosArquivo++;
    }

    @Override
    public void buildHeaderPackage(RemessaCnabPagamento remessa) throws IOException {
        // With no item given, the first item decides the batch's forma and layout.
        buildHeaderPackage(remessa, remessa.getItemRemessaPagamento().get(0));
    }

    /**
     * Layout of the batch: 045 for A, 040 for J, 012 for O.
     */
    @Override
    public void buildHeaderPackage(RemessaCnabPagamento remessa, ItemRemessaCnabPagamento item) throws IOException {
        // Incremented before writing, so the first batch is numbered 0001.
        lotes++;
        Pessoa pessoa = remessa.getEmpresa().getPessoa();
        validarPessoa(pessoa);
        Endereco e = endereco(pessoa, false);
        char segmento = segmento(item);
        ContaValores conta = conta(remessa);
        // Service type and forma come from the item's forma; the address is the company's main
        // address, validated just above.
        escrever(banco, z(lotes, 4), "1", "C", z(item.getItemBordero().getFormaLancamento().getTipoServico().getCodigo(), 2),
                z(item.getItemBordero().getFormaLancamento().getCodigo(), 2), segmento == 'A' ? "045" : segmento == 'J' ? "040" : "012", " ",
                tipoInscricao(pessoa.getComplemento().getCnpj()), z(pessoa.getComplemento().getCnpj(), 14), contaEmpresa(conta, conta.getNumeroConvenioPagamento(), true), b(pessoa.getNome(), 30), b("", 40),
                b(e.getLogradouro(), 30), z(e.getNumero(), 5), b(e.getComplemento(), 15), b(e.getCidade().getDescricao(), 20), z(e.getCep(), 8),
                b(e.getCidade().getUf().getSigla(), 2), b("", 18));
        registrosArquivo++;
    }

    @Override
    public void buildDetail(RemessaCnabPagamento remessa, ConfiguracaoCnab configuracao) throws IOException {
        // An empty movement code deletes the file and throws before any detail of the batch is
        // written.
        String tipoMovimento = b(tipoMovimento(remessa.getTipoRemessa().getCodigo()), 3);
        for (ItemRemessaCnabPagamento item : remessa.getItemRemessaPagamento()) {
            ItemBorderoPagamento ib = item.getItemBordero();
            Titulo t = ib.getItemLiberacao().getTitulo();
            // The title id, blank-padded to 20, is written as the payer's reference in every
            // segment.
            String seuNumero = b(t.getIdentificador().toString(), 20);
            switch (segmento(item)) {
                case 'J':
                    // Discount is desconto plus abatimento and charges are embedded interest plus
                    // fine, nulls as zero: 10.00 plus 2.50 gives "000000000001250".
                    detalhe("J", tipoMovimento, b(t.getCodigoDeBarras(), 44), b(t.getPessoa().getNome(), 30), data8(t.getDataVencimento()), v(t.getValor(), 15),
                            v(n(t.getDescontoFinanceiro()) + n(t.getVrAbatimento()), 15), v(n(t.getValorJurosEmbutido()) + n(t.getValorMultaEmbutida()), 15),
                            data8(ib.getDataPagamento()), v(ib.getValorPago(), 15), z("", 15), seuNumero, b("", 20), "09", b("", 16));
                    break;
                case 'O':
                    detalhe("O", tipoMovimento, b(t.getCodigoDeBarras(), 44), b(t.getPessoa().getNome(), 30), data8(t.getDataVencimento()),
                            data8(ib.getDataPagamento()), v(ib.getValorPago(), 15), seuNumero, b("", 98));
                    break;
                default:
                    segmentosAB(item, t, tipoMovimento, seuNumero, configuracao);
            }
            // Only the paid amount enters the batch total, a null one as zero.
            valorTotal += n(ib.getValorPago());
        }
    }

    /**
     * A: the favoured's bank account and the amount; B: the favoured's registration and address.
     * The clearing house is 700 (DOC) for forma 03, 018 (TED) for 41 and 43, else 000.
     */
    private void segmentosAB(ItemRemessaCnabPagamento item, Titulo t, String tipoMovimento, String seuNumero, ConfiguracaoCnab configuracao) throws IOException {
        ItemBorderoPagamento ib = item.getItemBordero();
        // The payee's bank, agency and account come from the bordero item's bank account, padded
        // to 3, 5 and 12 positions.
        ContaSalarioColaborador c = ib.getContaBancaria();
        String forma = ib.getFormaLancamento().getCodigo();
        detalhe("A", tipoMovimento, forma.equals("03") ? "700" : forma.equals("41") || forma.equals("43") ? "018" : "000", z(c.getInstituicaoValor().getNrBanco(), 3),
                z(c.getAgencia(), 5), b(c.getDvAgencia(), 1), z(c.getContaCorrente(), 12), b(c.getDvContaCorrente(), 2), b(t.getPessoa().getNome(), 30), seuNumero,
                data8(ib.getDataPagamento()), "BRL", z("", 15), v(ib.getValorPago(), 15), b("", 20), z("", 23), b("", 52), chave(configuracao, "AVISO_FAVORECIDO", 1), b("", 10));
        Pessoa p = t.getPessoa();
        // An invalid payee deletes the file after segment A has already been written.
        validarPessoa(p);
        Endereco e = endereco(p, false);
        // The account's CNPJ wins when set, else the title person's; either decides the 1 or 2
        // inscription type.
        String cnpj = c.getCnpj() != null && !c.getCnpj().isEmpty() ? c.getCnpj() : p.getComplemento().getCnpj();
        // Segment B carries a blank movement code.
        detalhe("B", "   ", tipoInscricao(cnpj), z(cnpj, 14), b(e.getLogradouro(), 30),
                z(e.getNumero(), 5), b(e.getComplemento(), 15), b(e.getBairro(), 15), b(e.getCidade().getDescricao(), 20), z(e.getCep(), 8),
                b(e.getCidade().getUf().getSigla(), 2), data8(t.getDataVencimento()), v(t.getValor(), 15), v(t.getVrAbatimento(), 15), v(t.getDescontoFinanceiro(), 15),
                v(t.getValorJurosEmbutido(), 15), v(t.getValorMultaEmbutida(), 15), b("", 15), "0", z("", 6), z(c.getInstituicaoValor().getCodigoIspb(), 8));
    }

    private void detalhe(String segmento, String... campos) throws IOException {
        // Each detail writes the batch number, record type 3 and the running sequence; after
        // details 1..n, sequencial holds n+1.
        escrever(banco, z(lotes, 4), "3", z(sequencial++, 5), segmento, String.join("", campos));
        registrosArquivo++;
    }

    /**
     * The batch's records, header and trailer included, and the sum of its amounts.
     */
    @Override
    public void buildTrailerPackge(RemessaCnabPagamento remessa, ItemRemessaCnabPagamento item) throws IOException {
        // sequencial+1 counts the batch's records: with 3 details sequencial is 4, so 5 records
        // (header, 3 details, trailer).
        escrever(banco, z(lotes, 4), "5", b("", 9), z(sequencial + 1, 6), v(valorTotal, 18), z("", 24), b("", 175));
        registrosArquivo++;
    }

    @Override
    public void buildTrailerFile() throws IOException {
        // The pre-increment counts the trailer itself: file header plus one batch of 5 records
        // gives 7.
        trailerArquivo240(lotes, ++registrosArquivo);
    }
}
