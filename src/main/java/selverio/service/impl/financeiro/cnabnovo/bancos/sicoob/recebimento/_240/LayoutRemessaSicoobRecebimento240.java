package selverio.service.impl.financeiro.cnabnovo.bancos.sicoob.recebimento._240;

import com.touchcomp.basementor.model.vo.BoletoTitulo;
import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.ContaValores;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRemessaRecebimento240;

/**
 * No agreement in the headers; the nosso número of 10 digits is followed by the parcel (01), the
 * modality (01) and the form type (4).
 */
public class LayoutRemessaSicoobRecebimento240 extends LayoutRemessaRecebimento240 {

    public LayoutRemessaSicoobRecebimento240() {
        super("756", "SICOOB", "SICOOB");
    }

    @Override
    protected String contaEmpresa(ContaValores conta, String convenio, boolean lote) {
        return b("", 20) + contaCorrente(conta);
    }

    @Override
    protected String identificacaoTitulo(CarteiraCobranca carteira, BoletoTitulo boleto) {
        return contaCorrente(carteira.getContaValor()) + z(boleto.getNumeroTituloInst(), 10) + "01014" + b("", 5);
    }
}
