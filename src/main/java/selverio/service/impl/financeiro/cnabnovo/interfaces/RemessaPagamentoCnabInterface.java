/*
 * Contract for writing a payment remittance file. An implementation validates the remittance,
 * creates the file and writes it section by section through the build methods (file header, batch
 * header, detail, batch trailer, file trailer). It then checks the result and hands it back with
 * getFile. Counters and a running total live in the implementing object, and resetCounter and
 * resetValorTotal exist to clear them.
 */
package selverio.service.impl.financeiro.cnabnovo.interfaces;

import com.touchcomp.basementor.model.vo.ConfiguracaoCnab;
import com.touchcomp.basementor.model.vo.ItemRemessaCnabPagamento;
import com.touchcomp.basementor.model.vo.RemessaCnabPagamento;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import selverio.exceptions.ExceptionValidation;

public interface RemessaPagamentoCnabInterface {

    public void dataValidationBeforeGetStarted(RemessaCnabPagamento remessaCnab) throws ExceptionValidation;

    public void createFile(File diretorio, String extensao, Long numeroSequenciaArquivo) throws IOException;

    public void resetCounter();

    public void resetValorTotal();

    public void buildHeaderFile(RemessaCnabPagamento remessaCnab) throws IOException;

    public void buildHeaderPackage(RemessaCnabPagamento remessaCnab) throws IOException;

    /**
     * This overload also receives the remittance item, so a batch header can depend on the item it
     * opens.
     */
    public void buildHeaderPackage(RemessaCnabPagamento remessaCnab, ItemRemessaCnabPagamento itemRemessaCnabPagamento) throws IOException;

    public void buildDetail(RemessaCnabPagamento remessaCnabPagamento, ConfiguracaoCnab configuracaoCnab) throws IOException;

    public void buildTrailerPackge(RemessaCnabPagamento remessaCnab, ItemRemessaCnabPagamento itemRemessaCnabPagamento) throws IOException;

    public void buildTrailerFile() throws IOException;

    public void validationBeforePrint() throws FileNotFoundException, IOException;

    public File getFile() throws IOException;
}
