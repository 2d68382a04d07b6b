package selverio.service.impl.financeiro.utility;

import com.touchcomp.basementor.model.vo.BaixaTitulo;
import com.touchcomp.basementor.model.vo.ContasBaixa;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.GrupoDeBaixa;
import com.touchcomp.basementor.model.vo.GrupoDeBaixaFormas;
import com.touchcomp.basementor.model.vo.ItemRetornoCnab;
import com.touchcomp.basementor.model.vo.LayoutCobranca;
import com.touchcomp.basementor.model.vo.OcorrenciaRetornoCnab;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.Titulo;

import contatocore.util.ContatoFormatUtil;

import java.util.Date;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionService;
import selverio.finder.BaseCriteria;
import selverio.service.CoreService;

/**
 * Write-offs and occurrences that the CNAB return files record.
 */
public class UtilityFinanceiro {

    /**
     * The occurrence with this code in the collection layout, or null.
     */
    public static OcorrenciaRetornoCnab findOcorrenciaCobranca(LayoutCobranca layoutCobranca, String codigo) {
        BaseCriteria b = BaseCriteria.create(OcorrenciaRetornoCnab.class);
        b.and().equal("layoutCobranca", layoutCobranca).equal("codigo", codigo);
        return (OcorrenciaRetornoCnab) CoreDAOFactory.getInstance().getDAOOcorrenciaRetornoCnab().executeSearchUniqueResult(b);
    }

    /**
     * A write-off group of the company (pagRec 0 payments, 1 receipts) with one bank form, still
     * unsaved.
     */
    public static GrupoDeBaixa novoGrupoDeBaixa(Empresa empresa, Date dataLiquidacao, short pagRec) {
        GrupoDeBaixa grupo = new GrupoDeBaixa();
        grupo.setEmpresa(empresa);
        grupo.setDataCadastro(new Date());
        grupo.setDataLiquidacao(dataLiquidacao);
        grupo.setPagRec(pagRec);
        GrupoDeBaixaFormas forma = new GrupoDeBaixaFormas();
        forma.setGrupoDeBaixa(grupo);
        forma.setFormaPagamento((short) 1);
        grupo.getGrupoDeBaixaFormas().add(forma);
        return grupo;
    }

    /**
     * Adds the write-off of valor to the group's form. The title's balance drops by the principal
     * it settles, the amount less interest plus discount, and never below zero: 105.00 paid with
     * 5.00 interest settles 100.00.
     */
    public static void baixarTitulo(GrupoDeBaixa grupo, Titulo titulo, Double valor, Double juros, Double desconto) throws ExceptionService {
        GrupoDeBaixaFormas forma = grupo.getGrupoDeBaixaFormas().get(0);
        BaixaTitulo baixa = new BaixaTitulo();
        baixa.setGrupoDeBaixaFormas(forma);
        baixa.setTitulo(titulo);
        baixa.setValor(valor);
        baixa.setVrJuros(juros != null ? juros : 0.0);
        baixa.setVrDesconto(desconto != null ? desconto : 0.0);
        forma.getBaixaTitulo().add(baixa);
        double saldo = UtilityArquivoCnab.findSaldoTitulo(titulo) - (valor - baixa.getVrJuros() + baixa.getVrDesconto());
        titulo.setValorSaldo(ContatoFormatUtil.arrredondarNumero(Math.max(saldo, 0.0), 2));
    }

    /**
     * The accounts of a settlement: the fine account given or, without one, the company's (the 2
     * account on payments, pagRec 0, the 1 account on receipts).
     */
    public static ContasBaixa createContasBaixa(BaixaTitulo baixa, EmpresaFinanceiro empresaFinanceiro, PlanoConta planoContaMulta, short pagRec) {
        ContasBaixa contas = new ContasBaixa();
        if (planoContaMulta == null && empresaFinanceiro != null) {
            planoContaMulta = pagRec == 0 ? empresaFinanceiro.getPlanoContaMulta2() : empresaFinanceiro.getPlanoContaMulta1();
        }
        contas.setPlanoContaMulta(planoContaMulta);
        return contas;
    }

    /**
     * Records one occurrence a return file reported, with the title it names when one was found.
     */
    static ItemRetornoCnab registrarOcorrencia(Titulo titulo, String nossoNumero, Date dataOcorrencia, String codigo, String descricao, Double valor) throws ExceptionService {
        ItemRetornoCnab item = new ItemRetornoCnab();
        item.setTitulo(titulo);
        item.setNossoNumero(nossoNumero);
        item.setDataOcorrencia(dataOcorrencia != null ? dataOcorrencia : new Date());
        item.setCodigoOcorrencia(codigo);
        item.setDescricaoOcorrencia(descricao);
        item.setValor(valor);
        return (ItemRetornoCnab) CoreService.simpleSave(CoreDAOFactory.getInstance().getDAOItemRetornoCnab(), item);
    }
}
