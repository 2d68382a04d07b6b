/*
 * Reads payroll return files from banks, prints payment receipts for them, and finds or creates
 * the advance-payment account of a title's client. The first two methods dispatch on the bank
 * number string to classes for each bank. getPlanoContaAntecipacao looks up the Cliente of the
 * title's Pessoa and reuses the client's stored account. Otherwise it asks the PlanoConta service
 * to generate an account from the accounting options and saves it on the client.
 */
package selverio.utilities.impl.financeiro;

import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.CnabFolhaAtivos;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.LayoutFolhaPagamento;
import com.touchcomp.basementor.model.vo.OpcoesContabeis;
import com.touchcomp.basementor.model.vo.PlanoConta;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementortools.tools.string.ToolString;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionService;
import selverio.finder.BaseCriteria;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.financeiro.cnab.bb.LayoutArquivoRetornoCnabBB;
import selverio.service.impl.financeiro.cnab.bradesco.LayoutArquivoRetornoCnabBradesco;
import selverio.service.impl.financeiro.cnab.caixa.LayoutArquivoRetornoCnabCaixa;
import selverio.service.impl.financeiro.cnab.hsbc.LayoutArquivoRetornoCnabHSBC;
import selverio.service.impl.financeiro.cnab.santander.LayoutArquivoRetornoCnabSantander;
import selverio.service.impl.financeiro.cnabfolha.ImpressaoComprovantePgtoFolha;
import selverio.service.impl.saldocontabil.ServiceSaldoConta;

import net.sf.jasperreports.engine.JasperPrint;

public class UtilityRetornoCnab {

    public static HashMap getRetornoFolhaCnab(CnabFolhaAtivos cnabFolhaAtivos, File file, LayoutFolhaPagamento layoutFolhaPagamento,
            Short tipoTitulosFolha, EmpresaFinanceiro empresaFinanceiro)
            throws FileNotFoundException, IOException, ExceptionService {

        // Stays an empty map when the bank number matches none of the five branches, so callers
        // get no movements rather than an error.
        HashMap movimentos = new HashMap();

        if (cnabFolhaAtivos.getNrBanco().equals("399")) {
            movimentos = LayoutArquivoRetornoCnabHSBC.getRetornoFolhaCnab(file, layoutFolhaPagamento, tipoTitulosFolha, empresaFinanceiro);
        } else if (cnabFolhaAtivos.getNrBanco().equals("001")) {
            movimentos = LayoutArquivoRetornoCnabBB.getRetornoFolhaCnab(file, layoutFolhaPagamento, tipoTitulosFolha, empresaFinanceiro);
        } else if (cnabFolhaAtivos.getNrBanco().equals("033")) {
            movimentos = LayoutArquivoRetornoCnabSantander.getRetornoFolhaCnab(file, layoutFolhaPagamento, tipoTitulosFolha, empresaFinanceiro);
        } else if (cnabFolhaAtivos.getNrBanco().equals("104")) {
            movimentos = LayoutArquivoRetornoCnabCaixa.getRetornoFolhaCnab(file, layoutFolhaPagamento, tipoTitulosFolha, empresaFinanceiro);
        } else if (cnabFolhaAtivos.getNrBanco().equals("237")) {
            movimentos = LayoutArquivoRetornoCnabBradesco.getRetornoFolhaCnab(file, layoutFolhaPagamento, tipoTitulosFolha, empresaFinanceiro);
        }

        return movimentos;
    }

    /**
     * Supports only 240-position layouts of four banks; any other bank and layout pair throws. The
     * Bradesco receipt is built from the file alone, while the other three also receive
     * parametros.
     */
    public static JasperPrint imprimirComprovantePgtoFolha(File file, CnabFolhaAtivos banco, LayoutFolhaPagamento layout, HashMap parametros)
            throws FileNotFoundException, IOException, ExceptionService, ExceptionService, ExceptionService {

        if (banco.getNrBanco().equals("237") && layout.getPosicoes().equals("240")) {
            return ImpressaoComprovantePgtoFolha.getImpressaoComprovantePgtoBradesco240(file);
        } else if (banco.getNrBanco().equals("001") && layout.getPosicoes().equals("240")) {
            return ImpressaoComprovantePgtoFolha.getImpressaoComprovantePgtoBB(file, parametros);
        } else if (banco.getNrBanco().equals("399") && layout.getPosicoes().equals("240")) {
            return ImpressaoComprovantePgtoFolha.getImpressaoComprovantePgtoHSBC(file, parametros);
        } else if (banco.getNrBanco().equals("104") && layout.getPosicoes().equals("240")) {
            return ImpressaoComprovantePgtoFolha.getImpressaoComprovantePgtoCaixa(file, parametros);
        } else {
            throw new ExceptionService("Não é possível gerar comprovante para o Banco informado.");
        }

    }
    
    public static PlanoConta getPlanoContaAntecipacao(OpcoesContabeis opcoesContabeis, Titulo t) throws ExceptionService{
        
        // The client is found by the title's Pessoa. A search error yields null, which leads to
        // the not-found exception below.
        Cliente cliente = getClienteTitulo(t);
        if (cliente == null) {
            throw new ExceptionService("Cliente não encontrado para a pessoa do título.");
        }
        
        // An account already linked to the client is returned without reading opcoesContabeis.
        if (cliente.getPlanoContaAntecip() != null) {
            return cliente.getPlanoContaAntecip();
        }
        
        CoreRequestContext rc = new CoreRequestContext();
        rc.setAttribute("descricao", cliente.getPessoa().getNome());
        PlanoConta codPlanoConta = opcoesContabeis.getPlanoAntecipCliente();
        if (codPlanoConta != null) {
            rc.setAttribute("planoConta", opcoesContabeis.getPlanoAntecipCliente());
            // The CNPJ is passed through ToolString.refina, and a 14-character result such as
            // 12345678000190 is cut to its first 8 characters, 12345678. Results of other lengths
            // pass unchanged.
            String cnpj = ToolString.refina(cliente.getPessoa().getComplemento().getCnpj());
            if (cnpj.length() == 14) {
                cnpj = cnpj.substring(0, 8);
            }
            //Gerando o Plano de Contas
            rc.setAttribute("opcoesContabeis", opcoesContabeis);
            rc.setAttribute("cnpj", cnpj);
            // The service builds the new account from the descricao, planoConta, opcoesContabeis
            // and cnpj attributes set on the context above.
            PlanoConta planoConta = (PlanoConta) CoreServiceFactory.getServicePlanoConta().execute(rc, "gerarNovoPlanoConta");
            //Salvando Cliente pra registar o plano de conta no cliente da antecipação.
            cliente.setPlanoContaAntecip(planoConta);
            // Saving the client makes the next call return the stored account at the check above
            // instead of generating another one. The account is read from the saved instance.
            Cliente clienteAlterado = (Cliente) CoreService.simpleSave(CoreDAOFactory.getInstance().getDAOCliente(), cliente);

            return clienteAlterado.getPlanoContaAntecip();
        }
        throw new ExceptionService("Primeiro cadastre um Plano de Contas de Antecipação de Clientes no cadastro das Opções Contabeis!");
    }
    
    private static Cliente getClienteTitulo(Titulo t) {
        try {
            // Searches Cliente for a record whose pessoa equals the title's Pessoa and expects a
            // single result.
            BaseCriteria b = BaseCriteria.create(CoreDAOFactory.getInstance().getDAOCliente().getVOClass());
            b.and().equal("pessoa", t.getPessoa());
            return (Cliente) CoreService.executeSearchUniqueResult(b);
        } catch (ExceptionService ex) {
            ServiceSaldoConta.logger.error(ex.getCause(), ex);
            return null;
        }
    }
    

    
}
