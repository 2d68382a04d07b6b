package selverio.service.impl.financeiro.cnabnovo.bancos.santander.recebimento._400;

import com.touchcomp.basementor.model.vo.BoletoTitulo;
import com.touchcomp.basementor.model.vo.CarteiraCobranca;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRemessaRecebimento400;

/**
 * The company is known by its transmission code (the agreement); the nosso número has 8 digits,
 * the portfolio closes the title's identification.
 */
public class LayoutRemessaSantanderRecebimento400 extends LayoutRemessaRecebimento400 {

    public LayoutRemessaSantanderRecebimento400() {
        super("033", "SANTANDER", "SANT");
    }

    @Override
    protected String identificacaoTitulo(CarteiraCobranca carteira, BoletoTitulo boleto) {
        return z(boleto.getNumeroTituloInst(), 8) + z("", 6) + " " + z("", 20) + b("", 4) + z("", 6) + b(carteira.getCodigoCarteira(), 1);
    }
}
