/*
 * Converts text to and from hex digits of its UTF-8 bytes with commons-codec; "é" is two bytes, so
 * it encodes as "c3a9". Decoding failures are rethrown as ExceptionDecodeHexString64.
 */
package com.touchcomp.basementortools.tools.hexadecimal;

import com.touchcomp.basementorexceptions.exceptions.impl.decoder.ExceptionDecodeHexString64;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

/**
 * Text carried as the hexadecimal form of its UTF-8 bytes.
 */
public class ToolHexString {

    public static String encodeToHex(String text) {
        // Hex.encodeHexString writes lowercase digits. A null text throws NullPointerException.
        return Hex.encodeHexString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decodeToStr(String hex) throws ExceptionDecodeHexString64 {
        try {
            // Input of odd length, or with a non-hex character, makes decodeHex throw
            // DecoderException.
            return new String(Hex.decodeHex(hex), StandardCharsets.UTF_8);
        } catch (DecoderException ex) {
            throw new ExceptionDecodeHexString64(ex);
        }
    }
}
