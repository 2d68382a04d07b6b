/*
 * Compresses a string in memory into GZIP bytes, first encoding the text as UTF-8.
 */
package contatocore.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public class ZipUtils {

    /**
     * The GZIP-compressed UTF-8 bytes of the text.
     */
    public static byte[] compress(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The GZIP stream must be closed before toByteArray is read, because closing writes the
        // GZIP trailer; bytes taken earlier would be incomplete.
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            // A null text throws NullPointerException here, before anything is compressed.
            zip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }
}
