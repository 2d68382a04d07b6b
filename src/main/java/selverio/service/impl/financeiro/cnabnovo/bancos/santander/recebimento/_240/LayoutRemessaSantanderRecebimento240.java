package selverio.service.impl.financeiro.cnabnovo.bancos.santander.recebimento._240;

import com.touchcomp.basementor.model.vo.BoletoTitulo;
import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.ContaValores;

import java.io.IOException;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRemessaRecebimento240;

/**
 * The company is known by its transmission code (the agreement); segment P carries the account
 * twice, as checking and collection account, and a nosso número of 13 digits.
 */
public class LayoutRemessaSantanderRecebimento240 extends LayoutRemessaRecebimento240 {

    public LayoutRemessaSantanderRecebimento240() {
        super("033", "BANCO SANTANDER", "SANT");
    }

    @Override
    protected String contaEmpresa(ContaValores conta, String convenio, boolean lote) throws IOException {
        return lote ? b("", 20) + b(convenio(conta), 15) + b("", 5) : b(convenio(conta), 15) + b("", 25);
    }

    @Override
    protected String identificacaoTitulo(CarteiraCobranca carteira, BoletoTitulo boleto) {
        ContaValores c = carteira.getContaValor();
        String conta = z(c.getNrConta(), 9) + b(c.getDvConta(), 1);
        return z(c.getAgenciaValor().getNrAgencia(), 4) + b(c.getAgenciaValor().getDvAgencia(), 1) + conta + conta + b("", 2) + z(boleto.getNumeroTituloInst(), 13);
    }
}
