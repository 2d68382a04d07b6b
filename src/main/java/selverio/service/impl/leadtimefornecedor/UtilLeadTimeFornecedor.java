package selverio.service.impl.leadtimefornecedor;

import com.touchcomp.basementor.model.vo.GradeCor;
import com.touchcomp.basementor.model.vo.LeadTimeFornecedor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import selverio.exceptions.ExceptionService;

class UtilLeadTimeFornecedor {

    /**
     * The supplier lead time of the grade/color with the largest lead time, or null without one. A
     * supplier listed twice for the grade is refused.
     */
    static LeadTimeFornecedor verifyDuplicatedLeadTime(List<LeadTimeFornecedor> leadTimes, GradeCor gradeCor) throws ExceptionService {
        Set<Long> fornecedores = new HashSet<>();
        LeadTimeFornecedor maior = null;
        for (LeadTimeFornecedor l : leadTimes) {
            if (!fornecedores.add(l.getUnidadeFatFornecedor().getIdentificador())) {
                throw new ExceptionService("Existe mais de um Lead Time do mesmo fornecedor para a grade/cor: " + gradeCor.getIdentificador());
            }
            if (maior == null || l.getLeadTimeFornProduto().getLeadTime() > maior.getLeadTimeFornProduto().getLeadTime()) {
                maior = l;
            }
        }
        return maior;
    }
}
