/*
 * Composes the system-generated additional-information text for one own-invoice item by joining up
 * to five independent fragments: lot details, a unit conversion note, estimated taxes, import
 * content sheet (FCI) data and FCP values. Each fragment builder returns an empty StringBuilder
 * when its conditions fail. getInfAdItemSistema therefore just appends them in a fixed order and
 * adds no separators of its own. The FCI fragment is the only one that calls another service: it
 * passes the product in a new request context and reads a result map. OpcoesFaturamento supplies
 * the lot template and can suppress the conversion note.
 */
package selverio.service.impl.notafiscalpropria;

import com.touchcomp.basementor.model.vo.GradeItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.IncidenciaIcms;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.ItemNotaLivroFiscal;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;
import com.touchcomp.basementortools.model.string.StringToken;
import com.touchcomp.basementortools.tools.string.ToolString;

import contatocore.util.ContatoFormatUtil;

import java.util.HashMap;
import java.util.List;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

class AuxBuildOBSItemNota {

    /**
     * The append order fixes the order in which fragments appear; an item that meets no condition
     * yields an empty string.
     */
    public String getInfAdItemSistema(ItemNotaFiscalPropria i, UnidadeFederativa ufEmitente, UnidadeFederativa ufDestinatario, OpcoesFaturamento op) throws ExceptionService {
        StringBuilder s = new StringBuilder();
        s.append(getDescLote(i, op));
        s.append(getDescUnMedida(i, op));
        s.append(getPrevImpostosProd(i));
        s.append(getFichaConteudoImportacao(i, ufEmitente, ufDestinatario));
        s.append(getValoresFCP(i));
        return s.toString();
    }

    private StringBuilder getDescLote(ItemNotaFiscalPropria i, OpcoesFaturamento op) {
        StringBuilder s = new StringBuilder();
        // Lot text is built only when the product exists and its single-lot flag is set to
        // something other than 1; a null flag also skips it.
        if (i.getProduto() != null && i.getProduto().getLoteUnico() != null && i.getProduto().getLoteUnico() != (short) 1) {
            s = buildDescLote(i, op);
        }
        return s;
    }

    private StringBuilder getDescUnMedida(ItemNotaFiscalPropria i, OpcoesFaturamento op) {
        StringBuilder s = new StringBuilder();
        // The note is shown when the suppress option is null or 0; any other value hides it.
        if (op.getNaoExibirMensagemConversaoItemNota() == null || op.getNaoExibirMensagemConversaoItemNota().equals((short) 0)) {
            if (i.getUnidadeMedida() != null) {
                if (i.getProduto() != null) {
                    // The note appears only when the item's unit differs from the product's base
                    // unit.
                    if (!i.getUnidadeMedida().equals(i.getProduto().getUnidadeMedida())) {
                        s.append("Unid. Med.: ");
                        // With a modality whose code is neither "0" nor "3", the item unit's
                        // symbol is printed. With no modality, or code "0" or "3", the product
                        // unit's symbol is printed. In both cases the amount is quantity times
                        // conversion factor, so quantity 2 and factor 12 print 24 with three
                        // decimals.
                        if (i.getModalidadeIcms() != null && !i.getModalidadeIcms().getCodigo().equals("0") && !i.getModalidadeIcms().getCodigo().equals("3")) {
                            s.append(ContatoFormatUtil.formataNumero(i.getQuantidadeTotal() * i.getFatorConversao(), 3))
                                    .append(" ")
                                    .append(i.getUnidadeMedida().getSigla())
                                    .append(" - ");
                        } else {
                            s.append(ContatoFormatUtil.formataNumero(i.getQuantidadeTotal() * i.getFatorConversao(), 3))
                                    .append(" ")
                                    .append(i.getProduto().getUnidadeMedida().getSigla())
                                    .append(" - ");
                        }
                    }
                }
            }
        }
        return s;
    }

    private StringBuilder getPrevImpostosProd(ItemNotaFiscalPropria i) {
        StringBuilder s = new StringBuilder();
        if (i.getModeloFiscal() != null) {
            // Printed only when the fiscal model's flag equals 1. The estimated amount and rate
            // both come from the item's fiscal book record, each with two decimals.
            if (i.getModeloFiscal().getImprimirPrevImpInfProd() != null && i.getModeloFiscal().getImprimirPrevImpInfProd() == 1) {
                s.append("Valor aprox. Tributos: ");
                s.append(ContatoFormatUtil.formataNumero(i.getItemNotaLivroFiscal().getVlrImpostosEstimado(), 2));
                s.append(" (");
                s.append(ContatoFormatUtil.formataNumero(i.getItemNotaLivroFiscal().getAliqImpostosEstimada(), 2));
                s.append("%).");
            }
        }
        return s;
    }

    private StringBuilder getFichaConteudoImportacao(ItemNotaFiscalPropria i, UnidadeFederativa ufEmitente, UnidadeFederativa ufDestinatario) throws ExceptionService {
        StringBuilder s = new StringBuilder();
        if (i.getModeloFiscal() != null) {
            // FCI text is added only for an incidence code listed in isIncidenciaFCI on an
            // operation between different states.
            if (isIncidenciaFCI(i.getModeloFiscal().getModeloFiscalIcms().getIncidenciaIcms(), ufEmitente, ufDestinatario)) {
                CoreRequestContext request = new CoreRequestContext();
                request.setAttribute("produto", i.getProduto());
                // The product goes to the service under "produto" and is looked up by the name
                // findDadosProdutoFCI; a null map leaves the fragment empty.
                HashMap hash = (HashMap) CoreServiceFactory.getServiceFichaConteudoImportacao().execute(request, "findDadosProdutoFCI");
                if (hash != null) {
                    // The coefficient from COEFICIENTE_IMPORTACAO is printed with two decimals and
                    // a percent sign, after the code from CODIGO_FCI.
                    Double coeficienteImportacao = (Double) hash.get("COEFICIENTE_IMPORTACAO");
                    String codigoFCI = (String) hash.get("CODIGO_FCI");
                    s.append("Resolu\u00e7\u00e3o do Senado Federal nr. ");
                    s.append("13/2012");
                    s.append(", Numero da FCI: ");
                    s.append(codigoFCI);
                    s.append(", CI: ");
                    s.append(ContatoFormatUtil.formataNumero(coeficienteImportacao, 2));
                    s.append("%");
                }
            }
        }
        return s;
    }

    private boolean isIncidenciaFCI(IncidenciaIcms incidenciaIcms, UnidadeFederativa ufEmitente, UnidadeFederativa ufDestinatario) {
        // The incidence code is compared against a fixed list of 22 code strings; any other code
        // returns false.
        if (
                incidenciaIcms.getCodigo().equals("300")
                || incidenciaIcms.getCodigo().equals("310")
                || incidenciaIcms.getCodigo().equals("320")
                || incidenciaIcms.getCodigo().equals("330")
                || incidenciaIcms.getCodigo().equals("340")
                || incidenciaIcms.getCodigo().equals("341")
                || incidenciaIcms.getCodigo().equals("350")
                || incidenciaIcms.getCodigo().equals("351")
                || incidenciaIcms.getCodigo().equals("360")
                || incidenciaIcms.getCodigo().equals("370")
                || incidenciaIcms.getCodigo().equals("390")
                || incidenciaIcms.getCodigo().equals("500")
                || incidenciaIcms.getCodigo().equals("510")
                || incidenciaIcms.getCodigo().equals("520")
                || incidenciaIcms.getCodigo().equals("530")
                || incidenciaIcms.getCodigo().equals("540")
                || incidenciaIcms.getCodigo().equals("541")
                || incidenciaIcms.getCodigo().equals("550")
                || incidenciaIcms.getCodigo().equals("551")
                || incidenciaIcms.getCodigo().equals("560")
                || incidenciaIcms.getCodigo().equals("570")
                || incidenciaIcms.getCodigo().equals("590")
                ) {
            // A listed code still returns false when both states are equal under
            // UnidadeFederativa.equals.
            if (!ufDestinatario.equals(ufEmitente)) {
                return true;
            }
        }
        return false;
    }

    private StringBuilder buildDescLote(ItemNotaFiscalPropria i, OpcoesFaturamento op) {
        StringBuilder s = new StringBuilder();
        for (GradeItemNotaFiscalPropria g : i.getGradesNotaFiscalPropria()) {
            // The template is parsed again for each grade, so token values set for one grade do
            // not carry over to the next.
            List<StringToken> tokens = ToolString.getReplaceTokens(op.getObsLoteFabItemNota());
            for (StringToken sk : tokens) {
                // Keys are matched case-insensitively, and only when the grade has a lot; other
                // tokens keep the values they had when parsed.
                if ((g.getLoteFabricacao() != null) && (sk.getChave().equalsIgnoreCase("lote_fabricacao"))) {
                    sk.setValor(g.getLoteFabricacao().getLoteFabricacao());
                } else if ((g.getLoteFabricacao() != null) && (sk.getChave().equalsIgnoreCase("data_fabricacao"))) {
                    sk.setValor(DateUtil.dateToStr(g.getLoteFabricacao().getDataFabricacao()));
                } else if ((g.getLoteFabricacao() != null) && (sk.getChave().equalsIgnoreCase("data_validade"))) {
                    sk.setValor(DateUtil.dateToStr(g.getLoteFabricacao().getDataValidade()));
                } else if ((g.getLoteFabricacao() != null) && (sk.getChave().equalsIgnoreCase("quantidade"))) {
                    sk.setValor(ContatoFormatUtil.formataNumero(g.getQuantidade(), 3));
                }
            }
            // One rendered copy of the template is appended per grade with no separator, so an
            // item with three grades yields three consecutive copies.
            s.append(ToolString.build(op.getObsLoteFabItemNota(), tokens));
        }
        return s;
    }

    private StringBuilder getValoresFCP(ItemNotaFiscalPropria i) {
        StringBuilder s = new StringBuilder();
        if (i != null) {
            if (i.getItemNotaLivroFiscal() != null) {
                ItemNotaLivroFiscal ilf = i.getItemNotaLivroFiscal();

                // Each of the three FCP blocks (own, ST and ST retained) is written only when its
                // base, value and rate are all greater than zero; a zero in any one drops that
                // block.
                if (ilf.getValorBCFCP() > 0D && ilf.getValorFCP() > 0D && ilf.getAliquotaFCP() > 0D) {
                    s.append(" BC FCP: ");
                    s.append(ContatoFormatUtil.formataNumero(ilf.getValorBCFCP(), 2));
                    s.append(" VR FCP: ");
                    s.append(ContatoFormatUtil.formataNumero(ilf.getValorFCP(), 2));
                    s.append(" Aliq. FCP: ");
                    s.append(ContatoFormatUtil.formataNumero(ilf.getAliquotaFCP(), 2));
                    s.append(".");
                }
                // Unlike the first block, this one separates its parts with commas; each block
                // begins with a space so that it follows the previous text.
                if (ilf.getValorBCFCPSt() > 0D && ilf.getValorFCPSt() > 0D && ilf.getAliquotaFCPSt() > 0D) {
                    s.append(" BC FCP ST: ");
                    s.append(ContatoFormatUtil.formataNumero(ilf.getValorBCFCPSt(), 2));
                    s.append(", VR FCP ST: ");
                    s.append(ContatoFormatUtil.formataNumero(ilf.getValorFCPSt(), 2));
                    s.append(", Aliq. FCP ST: ");
                    s.append(ContatoFormatUtil.formataNumero(ilf.getAliquotaFCPSt(), 2));
                    s.append(".");
                }
                if (ilf.getValorBCFCPStRetido() > 0D && ilf.getValorFCPStRetido() > 0D && ilf.getAliquotaFCPStRetido() > 0D) {
                    s.append(" BC FCP ST Retido: ");
                    s.append(ContatoFormatUtil.formataNumero(ilf.getValorBCFCPStRetido(), 2));
                    s.append(", VR FCP ST Retido: ");
                    s.append(ContatoFormatUtil.formataNumero(ilf.getValorFCPStRetido(), 2));
                    s.append(", Aliq. FCP ST Retido: ");
                    s.append(ContatoFormatUtil.formataNumero(ilf.getAliquotaFCPStRetido(), 2));
                    s.append(".");
                }
            }
        }
        return s;
    }
}
