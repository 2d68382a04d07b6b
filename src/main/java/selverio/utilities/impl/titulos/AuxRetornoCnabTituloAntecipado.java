/*
 * Measures how far a bank return's settled amount exceeds the title's open balance. It returns,
 * without persisting, a new anticipated title for that excess, carrying the original's person,
 * company, collection portfolio and document type. Every date is set to the moment of the call, so
 * the credit is due at once.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.Date;

import selverio.exceptions.ExceptionService;
import selverio.service.impl.financeiro.cnabnovo.model.RetornoRecebimentoCnab;

/**
 * A bank return that pays more than the title's balance leaves the excess as an anticipated
 * receivable of the same person, on the company's anticipation account.
 */
class AuxRetornoCnabTituloAntecipado {

    Titulo criarTitulos(RetornoRecebimentoCnab retorno, EmpresaFinanceiro empresaFinanceiro, Titulo titulo, EmpresaContabilidade empresaContabilidade) throws ExceptionService {
        // A missing balance counts as the full value: a 110.00 payment against a 100.00 title
        // leaves 10.00.
        double excedente = retorno.getValorBaixa() - (titulo.getValorSaldo() != null ? titulo.getValorSaldo() : titulo.getValor());
        // An exact or short payment has no excess, which is reported as an error rather than as an
        // empty result.
        if (excedente <= 0) {
            throw new ExceptionService("O retorno do título " + retorno.getNrTitulo() + " não possui valor excedente ao saldo.");
        }
        if (empresaContabilidade.getPlanoAntecipCliente() == null) {
            throw new ExceptionService("Informe o plano de contas de antecipação de clientes em Empresa Contabilidade.");
        }
        Titulo t = new Titulo();
        t.setPessoa(titulo.getPessoa());
        t.setTipoPessoa(titulo.getTipoPessoa());
        t.setEmpresa(titulo.getEmpresa());
        t.setPlanoConta(empresaContabilidade.getPlanoAntecipCliente());
        t.setCarteiraCobranca(titulo.getCarteiraCobranca());
        t.setTipoDoc(titulo.getTipoDoc());
        // pagRec is fixed at 1 whatever the original title has. Because the title is built
        // directly instead of through novoTitulo, no interest, fine or discount rates are set.
        t.setPagRec((short) 1);
        t.setAntecipado((short) 1);
        t.setProvisao((short) 1);
        t.setValor(excedente);
        t.setValorSaldo(excedente);
        t.setDataCadastro(new Date());
        t.setDataEmissao(new Date());
        t.setDataCompetencia(new Date());
        t.setDataVencimento(new Date());
        t.setDataVencimentoBase(new Date());
        t.setNumParcTituloEstnota((short) 1);
        t.setObservacao("Valor recebido a maior no retorno CNAB do título " + retorno.getNrTitulo());
        return t;
    }
}
