/*
 * Reads a payroll CNAB 240 return file for bank code 001 by delegating to the shared 240 layout
 * reader with the file and title type. It returns the HashMap that reader builds and lets its
 * IOException or ExceptionService propagate.
 */
package selverio.service.impl.financeiro.cnab.bb;

import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.LayoutFolhaPagamento;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import selverio.exceptions.ExceptionService;
import selverio.service.impl.financeiro.cnab.LayoutArquivoCnabFolha240;

public class LayoutArquivoRetornoCnabBB {

    public static HashMap getRetornoFolhaCnab(File file, LayoutFolhaPagamento layoutFolhaPagamento, Short tipoTitulosFolha, EmpresaFinanceiro empresaFinanceiro) throws IOException, ExceptionService {
        return LayoutArquivoCnabFolha240.getRetorno("001", file, tipoTitulosFolha);
    }
}
