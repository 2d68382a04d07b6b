/*
 * Builds the own-issue notes of a stock accuracy count. The count and the billing, financial and
 * accounting options go to one AuxGerarNFAcuracidadeEstoque, which builds the entry note first and
 * the loss note second. The result keeps that order and leaves out either note when the builder
 * returns null.
 */
package selverio.utilities.impl.geracaonfpropria;

import com.touchcomp.basementor.model.vo.ApuracidadeEstoque;
import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;

import java.util.ArrayList;
import java.util.List;

import selverio.exceptions.ExceptionService;
import selverio.utilities.CoreUtility;

public class UtilityGeracaoNFPropria extends CoreUtility {

    /**
     * The entry note of the counted increases and the loss note of the decreases, each only when
     * it has items.
     */
    public List<NotaFiscalPropria> gerarNotasAcuracidadeEstoque(ApuracidadeEstoque vo, OpcoesFaturamento opFat, OpcoesFinanceiras opFin, EmpresaFinanceiro empFin, EmpresaContabilidade empCont) throws ExceptionService {
        AuxGerarNFAcuracidadeEstoque aux = new AuxGerarNFAcuracidadeEstoque(vo, opFat, opFin, empFin, empCont);
        List<NotaFiscalPropria> notas = new ArrayList<>();
        NotaFiscalPropria entrada = aux.buildNFEntrada();
        if (entrada != null) {
            notas.add(entrada);
        }
        NotaFiscalPropria perda = aux.buildNFPerda();
        if (perda != null) {
            notas.add(perda);
        }
        // Empty when neither note was built; the caller always gets a list, not null.
        return notas;
    }
}
