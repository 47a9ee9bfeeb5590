/*
 * Checks eight string decoders. Each must change a sample text and turn its own output back into
 * the original, so applying one twice gives the input. Two pairs of decoders must also give
 * different results for the same text. Nothing about the transformations is asserted beyond these
 * properties.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.core.log.CodeDecoder;
import app.core.log.Triple;
import app.core.text.LabelDecoder;
import app.core.text.TagDecoder;
import app.core.text.ValueDecoder;
import app.core.text.legacy.KeyDecoder;
import app.core.text.legacy.MessageDecoder;

import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

import org.junit.Test;

public class DecodersTest {

    @Test
    public void eachDecodesItsOwnOutputBackAndKeysDiffer() {
        List<UnaryOperator<String>> decoders = Arrays.asList(XorText::decode, CodeDecoder::decode, Triple::decode,
                LabelDecoder::decode, TagDecoder::decode, ValueDecoder::decode, KeyDecoder::decode, MessageDecoder::decode);
        String text = "Visit 5 links";
        for (UnaryOperator<String> decoder : decoders) {
            assertNotEquals(text, decoder.apply(text));
            assertEquals(text, decoder.apply(decoder.apply(text)));
        }
        assertNotEquals(XorText.decode(text), CodeDecoder.decode(text));
        assertNotEquals(KeyDecoder.decode(text), MessageDecoder.decode(text));
    }
}
