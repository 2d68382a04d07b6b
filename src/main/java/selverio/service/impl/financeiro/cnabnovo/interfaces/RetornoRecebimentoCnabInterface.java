package selverio.service.impl.financeiro.cnabnovo.interfaces;

import com.touchcomp.basementor.model.vo.InstituicaoValores;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;

import java.io.File;
import java.io.IOException;
import java.util.List;

import selverio.service.impl.financeiro.cnabnovo.model.RetornoRecebimentoCnab;

/**
 * Reads a collection return file: the bank check consumes the file header, readFile the records
 * after it.
 */
public interface RetornoRecebimentoCnabInterface {

    public void createBufferedReader(File file) throws IOException;

    public void resetVariables();

    public boolean isBankValid(InstituicaoValores instValor) throws IOException;

    public void readFile(OpcoesFinanceiras opcoesFinanceiras) throws IOException;

    public List<RetornoRecebimentoCnab> getList();
}
