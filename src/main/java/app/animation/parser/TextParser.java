package app.animation.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TextParser {
    /**
     * Only the "a" key is read and other keys are skipped. If "a" appears more than once, the last
     * one wins.
     */
    public static JsonReader.Options animatorNames = JsonReader.Options.of("a");
    public static JsonReader.Options propertyNames = JsonReader.Options.of("fc", "sc", "sw", "t");

    public static animatable.AnimatableTextProperties parseTextProperties(
        JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        animatable.AnimatableTextProperties properties = null;
        reader.OooO0Oo();
        while (reader.OooO()) {
            switch (reader.selectName(animatorNames)) {
                case 0:
                    properties = parseAnimator(reader, composition);
                    break;
                default:
                    reader.OooOo0o();
                    reader.OooOo();
            }
        }
        reader.OooO0oo();

        // Never returns null. Text with no "a" key gets properties with all four values null.
        if (properties == null) {
            return new animatable.AnimatableTextProperties(null, null, null, null);
        }

        return properties;
    }

    /**
     * Case numbers follow the order of propertyNames: "fc" is fill colour, "sc" stroke colour,
     * "sw" stroke width and "t" tracking. Keys that are missing stay null.
     */
    public static animatable.AnimatableTextProperties parseAnimator(
        JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        animatable.AnimatableColorValue color = null;
        animatable.AnimatableColorValue stroke = null;
        animatable.AnimatableFloatValue strokeWidth = null;
        animatable.AnimatableFloatValue tracking = null;
        reader.OooO0Oo();
        while (reader.OooO()) {
            switch (reader.selectName(propertyNames)) {
                case 0:
                    color = AnimatableValueParser.parseColor(reader, composition);
                    break;
                case 1:
                    stroke = AnimatableValueParser.parseColor(reader, composition);
                    break;
                case 2:
                    strokeWidth = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 3:
                    tracking = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                default:
                    // Unknown keys fall here and are skipped.
                    reader.OooOo0o();
                    reader.OooOo();
            }
        }
        reader.OooO0oo();

        return new animatable.AnimatableTextProperties(color, stroke, strokeWidth, tracking);
    }
}
