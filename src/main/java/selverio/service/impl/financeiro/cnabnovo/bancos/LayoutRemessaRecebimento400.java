/*
 * Writes a CNAB 400 collection remittance as flat records with no batches: a header, one type 1
 * detail per title and a type 9 trailer, all numbered by one counter. Bank subclasses fill the
 * varying spans through the hooks codigoEmpresa, complementoHeader, identificacaoEmpresa,
 * identificacaoTitulo and complementoSacado, and buildDetail assembles the fixed fields around
 * them. resetCounter must run before the header, and the trailer must come last because it writes
 * the counter as the record count.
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
import selverio.service.impl.financeiro.utility.UtilityArquivoCnab;

/**
 * CNAB 400 collection remittance: a header, one type 1 record per title and a trailer, numbered
 * in sequence. The banks place differently the company's code, the title's identification and the
 * end of the payer's address; the layout values come from the keys ESPECIE_TITULO, ACEITE,
 * INSTRUCAO_1, INSTRUCAO_2 and PRAZO_P_PROTESTO.
 */
public abstract class LayoutRemessaRecebimento400 extends LayoutRemessaCnab implements RemessaRecebimentoCnabInterface {

    /**
     * One record number shared by the header, the details and the trailer. The header takes 1,
     * each detail the next, and the trailer reuses the current value without incrementing. For 3
     * titles the header is 1, the details 2 to 4 and the trailer 5, which equals the total number
     * of records.
     */
    private int sequencial;

    protected LayoutRemessaRecebimento400(String banco, String nomeBanco, String prefixo) {
        super(banco, nomeBanco, prefixo, 400);
    }

    /**
     * Positions 27 to 46 of the header.
     */
    protected String codigoEmpresa(ContaValores conta) throws IOException {
        // By default the company code is the agreement alone. Banks override it when their code is
        // built from agency and account.
        return z(convenio(conta), 20);
    }

    /**
     * Positions 101 to 394 of the header.
     */
    protected String complementoHeader(RemessaCnabCobranca remessa) throws IOException {
        // By default this span is blank. Banco do Brasil and Bradesco place their remittance
        // number in it.
        return b("", 294);
    }

    /**
     * Positions 2 to 37 of the detail.
     */
    protected String identificacaoEmpresa(Pessoa empresa, CarteiraCobranca carteira) throws IOException {
        // The default joins the two-digit registration type, the CNPJ and codigoEmpresa, so a bank
        // that changes codigoEmpresa also changes this span unless it overrides this method too.
        return UtilityArquivoCnab.getTipoInscricaoDoisDigitos(empresa) + z(empresa.getComplemento().getCnpj(), 14) + codigoEmpresa(carteira.getContaValor());
    }

    /**
     * Positions 63 to 108 of the detail: the nosso número and the portfolio.
     */
    protected abstract String identificacaoTitulo(CarteiraCobranca carteira, BoletoTitulo boleto) throws IOException;

    /**
     * Positions 315 to 394 of the detail.
     */
    protected String complementoSacado(Endereco e, ConfiguracaoCnab configuracao) {
        // The address tail ends with PRAZO_P_PROTESTO read with length 2. Bradesco replaces the
        // whole span and keeps only the CEP.
        return b(e.getBairro(), 12) + z(e.getCep(), 8) + b(e.getCidade().getDescricao(), 15) + b(e.getCidade().getUf().getSigla(), 2) + b("", 40)
                + chave(configuracao, "PRAZO_P_PROTESTO", 2) + " ";
    }

    @Override
    public void createFile(File diretorio, String extensao, Long numeroSequenciaArquivo, ConfiguracaoCnab configuracao) throws IOException {
        // Only the directory and extension reach criarArquivo; the sequence number and the
        // configuration are not used.
        criarArquivo(diretorio, extensao);
    }

    @Override
    public void resetCounter() {
        sequencial = 1;
    }

    @Override
    public void buildHeaderFile(RemessaCnabCobranca remessa, ConfiguracaoCnab configuracao) throws IOException {
        // The account comes from the first item only; an empty item list fails here.
        ContaValores conta = remessa.getItemRemessaCobranca().get(0).getItemBordero().getBorderoCobranca().getCarteiraCobranca().getContaValor();
        // The fixed 01REMESSA01 and COBRANCA open the header. complementoHeader fills the bank's
        // span before the record number, and the header consumes number 1.
        escrever("01REMESSA01", b("COBRANCA", 15), codigoEmpresa(conta), b(remessa.getEmpresa().getPessoa().getNome(), 30), banco, b(nomeBanco, 15),
                data6(remessa.getDataCadastro()), complementoHeader(remessa), z(sequencial++, 6));
    }

    @Override
    public void buildHeaderPackage(RemessaCnabCobranca remessa, ConfiguracaoCnab configuracao) {
    }

    @Override
    public void buildDetail(RemessaCnabCobranca remessa, Short tipoNumero, ConfiguracaoCnab c) throws IOException {
        String mov = z(tipoMovimento(remessa.getTipoRemessa().getCodigo()), 2);
        Pessoa empresa = remessa.getEmpresa().getPessoa();
        // The company is validated once per remittance, and each payer is validated inside the
        // loop before its address is read.
        validarPessoa(empresa);
        for (ItemRemessaCnabCobranca item : remessa.getItemRemessaCobranca()) {
            Titulo t = item.getItemBordero().getTitulo();
            BoletoTitulo boleto = item.getBoleto();
            CarteiraCobranca carteira = item.getItemBordero().getBorderoCobranca().getCarteiraCobranca();
            Pessoa p = t.getPessoa();
            validarPessoa(p);
            Endereco e = endereco(p, true);
            // The slip's amount is used only when it is set and above zero; otherwise the title's
            // value is sent.
            Double valor = boleto.getValorBoleto() != null && boleto.getValorBoleto() > 0 ? boleto.getValorBoleto() : t.getValor();
            // Unlike the 240 layout, no configuration code chooses these values. Interest always
            // sends the daily amount, and the discount always sends the financial plus embedded
            // discounts, e.g. 5.00 + 2.50 sends 7.50.
            escrever("1", identificacaoEmpresa(empresa, carteira), b(t.getIdentificador().toString(), 25), identificacaoTitulo(carteira, boleto), mov,
                    b(numeroDocumento(t, tipoNumero), 10), data6(t.getDataVencimento()), v(valor, 13), z("", 8), chave(c, "ESPECIE_TITULO", 2), chave(c, "ACEITE", 1),
                    data6(t.getDataEmissao()), chave(c, "INSTRUCAO_1", 2), chave(c, "INSTRUCAO_2", 2), v(t.getVrJurosDia(), 13), data6(t.getDataLimiteDesconto()),
                    v(n(t.getDescontoFinanceiro()) + n(t.getValorDescontosEmbutido()), 13), v(t.getVrIofPago(), 13), v(t.getVrAbatimento(), 13),
                    UtilityArquivoCnab.getTipoInscricaoDoisDigitos(p), z(p.getComplemento().getCnpj(), 14), b(p.getNome(), 40), b(logradouro(e), 40),
                    complementoSacado(e, c), z(sequencial++, 6));
        }
    }

    @Override
    public void buildTrailerPackage(ConfiguracaoCnab configuracao) {
    }

    @Override
    public void buildTrailerFile(ConfiguracaoCnab configuracao) throws IOException {
        // The trailer writes the counter without incrementing it, so its number is the total count
        // of records written.
        escrever("9", b("", 393), z(sequencial, 6));
    }
}
