/*
 * Resolves a template token to text from a NotaFiscalPropria, so that email placeholders get the
 * invoice's issue date, series, number or NFe key. Instances hold nothing but a logger.
 */
package selverio.utilities.impl.notafiscalpropria;

import com.touchcomp.basementor.model.vo.NotaFiscalPropria;

import selverio.tools.DateUtil;

import org.apache.log4j.Logger;

public class UtilNotaFiscalPropriaBuildText {

    Logger logger = Logger.getLogger(this.getClass());

    public String getValueEmail(String token, NotaFiscalPropria vo) {
        if ((token != null) && vo != null) {
            // Line breaks inside the token are removed before matching, so "numero\nnp" matches
            // "numero np". Matching ignores case.
            token = token.replaceAll("\n", "");
            if (token.equalsIgnoreCase("data emissao np")) {
                return DateUtil.dateToStr(vo.getDataEmissaoNota());
            } else if (token.equalsIgnoreCase("serie np")) {
                return vo.getSerie();
            } else if (token.equalsIgnoreCase("numero np")) {
                // The number and the key give "" when absent, as do unknown tokens.
                if (vo.getNumeroNota() != null) {
                    return vo.getNumeroNota().toString();
                } else {
                    return "";
                }
            } else if (token.equalsIgnoreCase("chave nfe")) {
                if (vo.getChaveNFE() != null) {
                    return vo.getChaveNFE();
                } else {
                    return "";
                }
            }
            return "";
        }
        return "";
    }

    public static UtilNotaFiscalPropriaBuildText getInstance() {
        return new UtilNotaFiscalPropriaBuildText();
    }

}
