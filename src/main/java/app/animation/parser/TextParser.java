/*
 * Reads a text-animator JSON object into an AnimatableTextProperties. parseTextProperties walks
 * the outer object and passes the value under key "a" to parseAnimator. parseAnimator reads fill
 * color, stroke color, stroke width and tracking from keys "fc", "sc", "sw" and "t", handing each
 * value to AnimatableValueParser. Every other key is skipped together with its value.
 */
package app.animation.parser;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTextProperties;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TextParser {
    /**
     * selectName returns an option's position in Options.of as the switch case, so "a" is 0 and,
     * below, "fc" is 0 through "t" at 3.
     */
    public static JsonReader.Options animatorNames = JsonReader.Options.of("a");
    public static JsonReader.Options propertyNames = JsonReader.Options.of("fc", "sc", "sw", "t");

    public static AnimatableTextProperties parseTextProperties(
        JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        AnimatableTextProperties properties = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // When no option matches, selectName returns -1 and leaves the name unread, so the
            // default branch must skip both the name and its value. If "a" appears twice, the last
            // one wins.
            switch (reader.selectName(animatorNames)) {
                case 0:
                    properties = parseAnimator(reader, composition);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // A missing "a" yields properties with all four values null instead of a null result.
        if (properties == null) {
            return new AnimatableTextProperties(null, null, null, null);
        }

        return properties;
    }

    public static AnimatableTextProperties parseAnimator(
        JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        AnimatableColorValue color = null;
        AnimatableColorValue stroke = null;
        AnimatableFloatValue strokeWidth = null;
        AnimatableFloatValue tracking = null;
        reader.beginObject();
        while (reader.hasNext()) {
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
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Any key that was absent stays null in the result.
        return new AnimatableTextProperties(color, stroke, strokeWidth, tracking);
    }
}
