package selverio.utilities.impl.baixatitulo;

import com.touchcomp.basementor.model.vo.BaixaTitulo;
import com.touchcomp.basementor.model.vo.HistoricoPadrao;
import com.touchcomp.basementortools.tools.string.ToolString;

import contatocore.util.ContatoFormatUtil;

import java.util.HashMap;
import java.util.Map;

import selverio.tools.DateUtil;
import selverio.utilities.CoreUtility;

public class UtilityBaixaTitulo extends CoreUtility {

    /**
     * The standard history's text with ${titulo}, ${pessoa}, ${valor} and ${data} replaced by the
     * title's number and person, the settled value and the settlement date.
     */
    public static String completarHistoricoPadrao(BaixaTitulo b, HistoricoPadrao historico) {
        Map<String, Object> valores = new HashMap<>();
        valores.put("titulo", b.getTitulo().getIdentificador());
        valores.put("pessoa", b.getTitulo().getPessoa().getNome());
        valores.put("valor", ContatoFormatUtil.formataNumero(b.getValor(), 2));
        valores.put("data", DateUtil.dateToStr(b.getGrupoDeBaixaFormas().getGrupoDeBaixa().getDataLiquidacao()));
        return ToolString.build(historico.getDescricao(), valores);
    }
}
