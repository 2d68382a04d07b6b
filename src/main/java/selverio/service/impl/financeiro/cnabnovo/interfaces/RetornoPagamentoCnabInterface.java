package selverio.service.impl.financeiro.cnabnovo.interfaces;

import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.InstituicaoValores;

import java.io.File;
import java.io.IOException;
import java.util.List;

import selverio.service.impl.financeiro.cnabnovo.model.RetornoPagamentoCnab;

/**
 * Reads a payment return file: the bank check consumes the file header, readFile the records
 * after it.
 */
public interface RetornoPagamentoCnabInterface {

    public void createBufferedReader(File file) throws IOException;

    public void resetVariables();

    public boolean isBankValid(InstituicaoValores instValor) throws IOException;

    public void readFile(EmpresaFinanceiro empresaFinanceiro) throws IOException;

    public List<RetornoPagamentoCnab> getList();
}
