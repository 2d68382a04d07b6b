/*
 * Creates the title for a transport duplicate. AuxTitulos.novoTitulo builds it from the
 * duplicate's person, account and company, with the given value and dates and a description naming
 * the duplicate. Then the competence date, financial discount and link back to the duplicate are
 * set, and only after that are its management entries generated.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.DuplicataTransporte;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.Date;

import selverio.utilities.impl.lancamentogerencial.UtilityLancamentosGerenciais;

class AuxDuplicataTransporte {

    Titulo criarTitulos(DuplicataTransporte vo, Date dataEmissao, Date dataVencimento, Date dataCompetencia, OpcoesFinanceiras op, Double valor, Double descFinancTitulo, EmpresaFinanceiro empresaFinanceiro) {
        Titulo t = new AuxTitulos().novoTitulo(vo.getPessoa(), vo.getPlanoConta(), valor, (short) 1, (short) 1, dataEmissao, dataVencimento,
                "Duplicata de transporte nr. " + vo.getIdentificador() + ": " + vo.getPessoa().getNome(), vo.getEmpresa(), op);
        t.setDataCompetencia(dataCompetencia);
        // A missing financial discount is stored as 0.0, never null.
        t.setDescontoFinanceiro(descFinancTitulo != null ? descFinancTitulo : 0.0);
        t.setDuplicataTransporte(vo);
        t.setLancCtbGerencial(new UtilityLancamentosGerenciais().gerarLancamentoCtbGerencial(vo, t, empresaFinanceiro));
        return t;
    }
}
