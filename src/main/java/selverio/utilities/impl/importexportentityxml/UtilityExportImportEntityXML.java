/*
 * Public entry point for exporting entities to XML and importing them back. Each call delegates to
 * a new AuxGenerateFile or AuxImportFile instance, so no state is kept between calls. On export,
 * the version argument is written into the file as system_version. On import it is passed through
 * unchecked, and compatibility is decided by FILE_VERSION alone.
 */
package selverio.utilities.impl.importexportentityxml;

import java.io.File;
import java.io.InputStream;

import selverio.exceptions.ExceptionService;

public class UtilityExportImportEntityXML {

    /**
     * Written into the root version attribute on export. On import, any file whose version
     * attribute parses to a different number is rejected.
     */
    static final int FILE_VERSION = 1;

    public File entityToFile(File file, Object entity, String ext, Long version) throws ExceptionService {
        return new AuxGenerateFile().entityToFile(file, entity, ext, version);
    }

    public byte[] entityToByte(Object entity, Long version) throws ExceptionService {
        return new AuxGenerateFile().entityToByte(entity, version);
    }

    public Object fileToEntity(File file, Long version, boolean showExceptionFieldNotFound, String basePackage) throws ExceptionService {
        return new AuxImportFile().fileToEntity(file, version, showExceptionFieldNotFound, basePackage);
    }

    public Object fileToEntity(String xml, Long version, boolean showExceptionFieldNotFound, String basePackage) throws ExceptionService {
        return new AuxImportFile().fileToEntity(xml, version, showExceptionFieldNotFound, basePackage);
    }

    public Object fileToEntity(InputStream file, Long version, boolean showExceptionFieldNotFound, String basePackage) throws ExceptionService {
        return new AuxImportFile().fileToEntity(file, version, showExceptionFieldNotFound, basePackage);
    }

    public Object byteToEntity(byte[] data, Long version, boolean showExceptionFieldNotFound, String basePackage) throws ExceptionService {
        return new AuxImportFile().byteToEntity(data, version, showExceptionFieldNotFound, basePackage);
    }
}
