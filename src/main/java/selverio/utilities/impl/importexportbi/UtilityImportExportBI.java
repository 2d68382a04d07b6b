/*
 * Public entry point for BI import. Each call creates its own AuxImportBi and delegates, so no
 * state is shared between imports. importBI with a File reads plain XML, while both
 * importBIBinario overloads expect hex-encoded content.
 */
package selverio.utilities.impl.importexportbi;

import com.touchcomp.basementor.model.vo.BusinessIntelligence;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.touchvomodel.webservices.touch.output.TEMPBICompleto;

import java.io.File;

import selverio.exceptions.ExceptionService;

public class UtilityImportExportBI {

    public BusinessIntelligence importBI(File f, Empresa emp) throws ExceptionService {
        return new AuxImportBi().importarDataBI(f, emp);
    }

    /**
     * The version, serial and control numbers carried by h replace those in the parsed content.
     */
    public BusinessIntelligence importBI(TEMPBICompleto h, Empresa emp) throws ExceptionService {
        return new AuxImportBi().importarDataBI(h, emp);
    }

    public BusinessIntelligence importBIBinario(File f, Empresa emp) throws ExceptionService{
       return  new AuxImportBi().importarBIBinario(f, emp);
    }

    public BusinessIntelligence importBIBinario(byte[] data, Empresa emp) throws ExceptionService{
       return  new AuxImportBi().importarBIBinario(data, emp);
    }
}
