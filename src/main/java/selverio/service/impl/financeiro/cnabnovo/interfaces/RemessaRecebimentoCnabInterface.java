/*
 * Contract for writing a receiving (collection) remittance file in the same stages as the payment
 * contract. File creation and every header and trailer step also take the ConfiguracaoCnab, so an
 * implementation gets its bank settings on each call. There is no upfront validation step and no
 * total reset here; resetCounter is the only method that clears state.
 */
package selverio.service.impl.financeiro.cnabnovo.interfaces;

import com.touchcomp.basementor.model.vo.ConfiguracaoCnab;
import com.touchcomp.basementor.model.vo.RemessaCnabCobranca;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface RemessaRecebimentoCnabInterface {

    public void createFile(File diretorio, String extensao, Long numeroSequenciaArquivo, ConfiguracaoCnab configuracaoCnab) throws IOException;

    public void resetCounter();

    public void buildHeaderFile(RemessaCnabCobranca remessaCnab, ConfiguracaoCnab configuracaoCnab) throws IOException;

    public void buildHeaderPackage(RemessaCnabCobranca remessaCnab, ConfiguracaoCnab configuracaoCnab) throws IOException;

    /**
     * The document number choice (tipoNumero) is passed per call, not stored on the remittance.
     */
    public void buildDetail(RemessaCnabCobranca remessaCnab, Short tipoNumero, ConfiguracaoCnab configuracaoCnab) throws IOException;

    public void buildTrailerPackage(ConfiguracaoCnab configuracaoCnab) throws IOException;

    public void buildTrailerFile(ConfiguracaoCnab configuracaoCnab) throws IOException;

    public void validationBeforePrint() throws FileNotFoundException, IOException;

    public File getFile() throws IOException;
}
