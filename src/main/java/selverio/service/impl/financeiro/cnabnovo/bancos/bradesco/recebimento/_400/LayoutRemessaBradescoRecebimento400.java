package selverio.service.impl.financeiro.cnabnovo.bancos.bradesco.recebimento._400;

import com.touchcomp.basementor.model.vo.BoletoTitulo;
import com.touchcomp.basementor.model.vo.CarteiraCobranca;
import com.touchcomp.basementor.model.vo.ConfiguracaoCnab;
import com.touchcomp.basementor.model.vo.ContaValores;
import com.touchcomp.basementor.model.vo.Endereco;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.RemessaCnabCobranca;

import selverio.service.impl.financeiro.cnabnovo.bancos.LayoutRemessaRecebimento400;

/**
 * The header names the system (MX) and the remittance number; the detail identifies the company
 * by portfolio, agency and account, the nosso número (with its digit) at 71 to 82, the company
 * issuing the slip, and of the payer's address only the CEP.
 */
public class LayoutRemessaBradescoRecebimento400 extends LayoutRemessaRecebimento400 {

    public LayoutRemessaBradescoRecebimento400() {
        super("237", "BRADESCO", "CB");
    }

    @Override
    protected String complementoHeader(RemessaCnabCobranca remessa) {
        return b("", 8) + "MX" + z(remessa.getNumeroSequenciaArquivo(), 7) + b("", 277);
    }

    @Override
    protected String identificacaoEmpresa(Pessoa empresa, CarteiraCobranca carteira) {
        ContaValores c = carteira.getContaValor();
        return z("", 20) + z(carteira.getCodigoCarteira(), 3) + z(c.getAgenciaValor().getNrAgencia(), 5) + z(c.getNrConta(), 7) + b(c.getDvConta(), 1);
    }

    @Override
    protected String identificacaoTitulo(CarteiraCobranca carteira, BoletoTitulo boleto) {
        return z("", 8) + z(boleto.getNumeroTituloInst(), 12) + z("", 10) + "2N" + b("", 11) + "2  ";
    }

    @Override
    protected String complementoSacado(Endereco e, ConfiguracaoCnab configuracao) {
        return b("", 12) + z(e.getCep(), 8) + b("", 60);
    }
}
