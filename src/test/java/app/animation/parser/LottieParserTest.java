/*
 * Feeds small JSON snippets to the Lottie text and transform parsers and checks each parsed
 * property by the start value of its first keyframe. A shared composition collects any warnings
 * the parsers add, and the transform test reads them from it.
 */
package app.animation.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableTextProperties;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class LottieParserTest {

    private final LottieComposition composition = new LottieComposition();

    private static JsonReader reader(String json) {
        return JsonReader.of(new Buffer().writeUtf8(json));
    }

    /**
     * Each property checked here is an animatable value, and its first keyframe's start value is
     * the plain number, point or colour the JSON gave.
     */
    private static Object start(Object animatable) {
        return ((Keyframe<?>) ((com.airbnb.lottie.model.animatable.AnimatableValue<?, ?>) animatable).getKeyframes().get(0)).startValue;
    }

    @Test
    public void textParserReadsTheTextAnimator() throws IOException {
        AnimatableTextProperties text = TextParser.parseTextProperties(reader(
            "{\"d\":{}, \"a\":{\"fc\":{\"a\":0,\"k\":[1,0,0,1]},\"t\":{\"a\":0,\"k\":12},\"x\":1}}"), composition);
        // The fill colour [1,0,0,1] must come out as opaque red and the tracking 12 as 12f; no
        // stroke keys were given, so both stroke properties stay null.
        assertEquals(Color.RED, start(text.color));
        assertEquals(12f, (Float) start(text.tracking), 0.01f);
        assertNull(text.stroke);
        assertNull(text.strokeWidth);

        // A snippet with no "a" object leaves the colour unset.
        AnimatableTextProperties none = TextParser.parseTextProperties(reader("{\"d\":{}}"), composition);
        assertNull(none.color);
    }

    @Test
    public void transformParserReadsValuesAndDropsDefaults() throws IOException {
        AnimatableTransform transform = TransformParser.parse(reader(
            "{\"a\":{\"k\":[0,0]},\"p\":{\"k\":[10,20]},\"s\":{\"k\":[100,100]},\"rz\":{\"k\":45},\"o\":{\"k\":50},\"sk\":{\"k\":0}}"),
            composition);
        // An anchor at [0,0], a scale of [100,100] and a skew of 0 must be dropped as null, while
        // position, rotation from "rz" and opacity keep their values.
        assertNull(transform.getAnchorPoint());
        assertNull(transform.getScale());
        assertNull(transform.getSkew());
        assertTrue(((PointF) start(transform.getPosition())).equals(10f, 20f));
        assertEquals(45f, (Float) start(transform.getRotation()), 0.01f);
        // Opacity is compared with the Integer 50, so it must parse as an integer and not as a
        // float.
        assertEquals(50, start(transform.getOpacity()));
        assertTrue(composition.getWarnings().contains("Lottie doesn't support 3D layers."));
    }
}
