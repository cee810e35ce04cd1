package app.typhoon;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

/** Text as a byte stream for the XML parser. */
public final class ByteUtils {

    public static InputStream toBytes(String text, Charset charset) {
        return new ByteArrayInputStream(text.getBytes(charset));
    }
}
