/*
 * Generates the payroll CNAB 240 remittance file for bank code 756 by passing the remittance and
 * target file to the shared 240 layout writer.
 */
package selverio.service.impl.financeiro.cnab.sicoob;

import com.touchcomp.basementor.model.vo.RemessaFolhaCnab;

import java.io.File;
import java.io.IOException;

import selverio.service.impl.financeiro.cnab.LayoutArquivoCnabFolha240;

public class LayoutArquivoRemessaCnabSicoob {

    public static void gerarArquivoCnabFolhaSicoob(RemessaFolhaCnab remessaFolhaCnab, File file) throws IOException {
        LayoutArquivoCnabFolha240.gerarArquivo("756", remessaFolhaCnab, file);
    }
}
