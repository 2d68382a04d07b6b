/*
 * Generates the payroll CNAB 240 remittance file for bank code 104 by passing the remittance and
 * target file to the shared 240 layout writer.
 */
package selverio.service.impl.financeiro.cnab.caixa;

import com.touchcomp.basementor.model.vo.RemessaFolhaCnab;

import java.io.File;
import java.io.IOException;

import selverio.service.impl.financeiro.cnab.LayoutArquivoCnabFolha240;

public class LayoutArquivoRemessaCnabCaixa {

    public static void gerarArquivoCnabFolhaCaixa(RemessaFolhaCnab remessaFolhaCnab, File file) throws IOException {
        LayoutArquivoCnabFolha240.gerarArquivo("104", remessaFolhaCnab, file);
    }
}
