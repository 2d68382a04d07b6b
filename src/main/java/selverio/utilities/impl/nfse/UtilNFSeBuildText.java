/*
 * Maps a placeholder name from an email template to the matching text from an Rps record, so
 * template tokens can be filled with NFS-e data. The constructor is private, so instances come
 * only from getInstance, which builds a new object on each call; the object holds no state besides
 * a logger.
 */
package selverio.utilities.impl.nfse;

import com.touchcomp.basementor.model.vo.Rps;

import selverio.tools.DateUtil;

import org.apache.log4j.Logger;

public class UtilNFSeBuildText {

    Logger logger = Logger.getLogger(this.getClass());

    private UtilNFSeBuildText() {
    }

    /**
     * Tokens are matched ignoring case, and a null token, a null record or an unknown token gives
     * the empty string. Dates go through DateUtil.dateToStr and numbers through toString. The CNPJ
     * lookups read through the company or taker's person and complement with no checks, so every
     * link in that chain must be set.
     */
    public String getValueEmail(String token, Rps vo) {
        if ((token != null) && vo != null) {
            if (token.equalsIgnoreCase("dataEmissaoNFSe")) {
                return DateUtil.dateToStr(vo.getDataEmissao());
            } else if (token.equalsIgnoreCase("numeroNFSe")) {
                return vo.getNumeroNFse().toString();
            } else if (token.equalsIgnoreCase("cnpjemissorNFSe")) {
                return vo.getEmpresa().getPessoa().getComplemento().getCnpj();
            } else if (token.equalsIgnoreCase("cnpjtomadorNFSe")) {
                return vo.getUnidadeTomPrestRPS().getTomadorPrestadorRPS().getPessoa().getComplemento().getCnpj();
            } else if (token.equalsIgnoreCase("codigoVerificacaoNFSe")) {
                return vo.getCodigoVerificacao();
            } else if (token.equalsIgnoreCase("numerorpsNFSe")) {
                return vo.getIdentificador().toString();
            } else if (token.equalsIgnoreCase("serierpsNFSe")) {
                return vo.getSerie();
            }
            return "";
        }
        return "";
    }

    public static UtilNFSeBuildText getInstance() {
        return new UtilNFSeBuildText();
    }

}
