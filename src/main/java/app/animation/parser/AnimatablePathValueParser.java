package app.animation.parser;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads anchor points and positions with Lottie's path value parser.
 */
public class AnimatablePathValueParser {

    public static AnimatablePathValue parse(JsonReader reader, LottieComposition composition) throws IOException {
        return com.airbnb.lottie.parser.AnimatablePathValueParser.parse(reader, composition);
    }

    /**
     * A position is either one path value or split into x and y values (Lottie's parseSplitPath,
     * package-private there).
     */
    public static AnimatableValue<PointF, PointF> parsePosition(JsonReader reader, LottieComposition composition) throws IOException {
        return AnimatableValueParser.invoke(com.airbnb.lottie.parser.AnimatablePathValueParser.class, "parseSplitPath", reader, composition);
    }
}
