/*
 * Writes a payroll remittance file for the bank configured in the payroll layout.
 * criarArquivoRemessaFolha reads the bank number from the layout's CnabFolhaAtivos and hands the
 * remittance and the target file to the matching bank's layout generator, which does all the
 * writing.
 */
package selverio.utilities.impl.financeiro;

import com.touchcomp.basementor.model.vo.CnabFolhaAtivos;
import com.touchcomp.basementor.model.vo.RemessaFolhaCnab;

import java.io.File;
import java.io.IOException;

import selverio.exceptions.ExceptionService;
import selverio.service.impl.financeiro.cnab.bb.LayoutArquivoRemessaCnabBB;
import selverio.service.impl.financeiro.cnab.bradesco.LayoutArquivoRemessaCnabBradesco;
import selverio.service.impl.financeiro.cnab.caixa.LayoutArquivoRemessaCnabCaixa;
import selverio.service.impl.financeiro.cnab.hsbc.LayoutArquivoRemessaCnabHSBC;
import selverio.service.impl.financeiro.cnab.santander.LayoutArquivoRemessaCnabSantander;
import selverio.service.impl.financeiro.cnab.sicoob.LayoutArquivoRemessaCnabSicoob;

public class UtilityRemessaCnab {

    /**
     * Bank numbers are compared as exact strings, including leading zeros, so "001" selects the BB
     * generator and "1" selects none. A number that matches no branch writes nothing and raises no
     * error.
     */
    public static void criarArquivoRemessaFolha(File file, RemessaFolhaCnab remessaFolhaCnab)
            throws IOException, ExceptionService {

        CnabFolhaAtivos cnabFolhaAtivos = remessaFolhaCnab.getLayoutFolhaPagamento().getCnabFolhaAtivos();

        if (cnabFolhaAtivos.getNrBanco().equals("399")) {
            LayoutArquivoRemessaCnabHSBC.gerarArquivoCnabFolhaHSBC(remessaFolhaCnab, file);
        } else if (cnabFolhaAtivos.getNrBanco().equals("001")) {
            LayoutArquivoRemessaCnabBB.gerarArquivoCnabFolhaBB(remessaFolhaCnab, file);
        } else if (cnabFolhaAtivos.getNrBanco().equals("033")) {
            LayoutArquivoRemessaCnabSantander.gerarArquivoCnabFolhaSantander(remessaFolhaCnab, file);
        } else if (cnabFolhaAtivos.getNrBanco().equals("104")) {
            LayoutArquivoRemessaCnabCaixa.gerarArquivoCnabFolhaCaixa(remessaFolhaCnab, file);
        } else if (cnabFolhaAtivos.getNrBanco().equals("756")) { 
            LayoutArquivoRemessaCnabSicoob.gerarArquivoCnabFolhaSicoob(remessaFolhaCnab, file);
        }else if (cnabFolhaAtivos.getNrBanco().equals("237")) {
            LayoutArquivoRemessaCnabBradesco.gerarArquivoCnabFolhaBradesco(remessaFolhaCnab, file);
        }


    }
}
