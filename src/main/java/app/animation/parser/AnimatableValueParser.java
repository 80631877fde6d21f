/*
 * Delegates to Lottie's parser class and returns its values unchanged. invoke is shared with
 * AnimatablePathValueParser.parsePosition; it passes the parser's IOException through as it is and
 * turns every other failure into IllegalStateException.
 */
package app.animation.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reads animatable values with Lottie's own parser. Floats go through its public calls; Lottie
 * keeps the colour, scale and integer readers package-private, so those are reached by name.
 */
public class AnimatableValueParser {

    public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition) throws IOException {
        return com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader, composition);
    }

    /**
     * Passes isDp straight to Lottie's three-argument parseFloat overload.
     */
    public static AnimatableFloatValue parseFloatValue(JsonReader reader, LottieComposition composition, boolean isDp) throws IOException {
        return com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader, composition, isDp);
    }

    public static AnimatableColorValue parseColor(JsonReader reader, LottieComposition composition) throws IOException {
        // Reached by name, so a renamed or changed Lottie method shows up only at run time, as
        // IllegalStateException.
        return invoke(com.airbnb.lottie.parser.AnimatableValueParser.class, "parseColor", reader, composition);
    }

    public static AnimatableScaleValue parseScale(JsonReader reader, LottieComposition composition) throws IOException {
        return invoke(com.airbnb.lottie.parser.AnimatableValueParser.class, "parseScale", reader, composition);
    }

    public static AnimatableIntegerValue parseInteger(JsonReader reader, LottieComposition composition) throws IOException {
        return invoke(com.airbnb.lottie.parser.AnimatableValueParser.class, "parseInteger", reader, composition);
    }

    /**
     * Calls Lottie's static parser method (reader, composition) of that name.
     */
    @SuppressWarnings("unchecked")
    static <T> T invoke(Class<?> parser, String name, JsonReader reader, LottieComposition composition) throws IOException {
        try {
            // getDeclaredMethod finds non-public methods, but only those declared on that exact
            // class with exactly these two parameter types.
            Method method = parser.getDeclaredMethod(name, JsonReader.class, LottieComposition.class);
            // Needed because the target is package-private; without it invoke throws
            // IllegalAccessException.
            method.setAccessible(true);
            // The receiver is null because the method is static. The cast is unchecked, so a wrong
            // T surfaces as ClassCastException where the caller uses the result.
            return (T) method.invoke(null, reader, composition);
        } catch (InvocationTargetException e) {
            // Unwraps the parser's own IOException, so callers see the same exception as from a
            // direct call.
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // Covers NoSuchMethodException and IllegalAccessException, when no method with this
            // name and signature can be found or called.
            throw new IllegalStateException(e);
        }
    }
}
