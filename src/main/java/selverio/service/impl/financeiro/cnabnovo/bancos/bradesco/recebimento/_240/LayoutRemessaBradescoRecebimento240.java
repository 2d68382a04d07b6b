package selverio.service.impl.financeiro.cnabnovo.bancos.bradesco.recebimento._240;

import com.touchcomp.basementor.model.vo.BoletoTitulo;
import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.ContaValores;

import java.io.IOException;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRemessaRecebimento240;

/**
 * The agreement is required, in zeros on the left; segment P carries the portfolio (3) before
 * the nosso número with its digit (12).
 */
public class LayoutRemessaBradescoRecebimento240 extends LayoutRemessaRecebimento240 {

    public LayoutRemessaBradescoRecebimento240() {
        super("237", "BRADESCO", "CB");
    }

    @Override
    protected String contaEmpresa(ContaValores conta, String convenio, boolean lote) throws IOException {
        return z(convenio(conta), 20) + contaCorrente(conta);
    }

    @Override
    protected String identificacaoTitulo(CarteiraCobranca carteira, BoletoTitulo boleto) {
        return contaCorrente(carteira.getContaValor()) + z(carteira.getCodigoCarteira(), 3) + z("", 5) + z(boleto.getNumeroTituloInst(), 12);
    }
}
