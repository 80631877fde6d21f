/*
 * Reads a layer's transform JSON into an AnimatableTransform. parse enters the enclosing object
 * only when one is present, then sends each key through transformNames to
 * AnimatablePathValueParser or AnimatableValueParser. After reading, the isDefault* helpers null
 * out anchor point, position, rotation, scale, skew and skew angle when each holds only a static
 * identity value. These helpers read the first keyframe's startValue, which is why rotation gets a
 * non-null first keyframe during parsing. Opacity, start opacity and end opacity are passed
 * through as parsed.
 */
package app.animation.parser;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TransformParser {
    /**
     * Case numbers follow this order: a anchor 0, p position 1, s scale 2, rz 3, r rotation 4, o
     * opacity 5, so 6, eo 7, sk skew 8, sa skew angle 9.
     */
    public static final JsonReader.Options transformNames
        = JsonReader.Options.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");

    public static final JsonReader.Options keyframeNames = JsonReader.Options.of("k");

    public static AnimatableTransform parse(
        JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        // The transform may come wrapped in its own object.
        boolean isObject = false;
        // peek does not consume the token. When no object starts here, the loop reads names from
        // the object the caller has already entered, and closing it is left to the caller.
        if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            isObject = true;
        }

        if (isObject) {
            reader.beginObject();
        }

        AnimatablePathValue anchorPoint = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableScaleValue scale = null;
        AnimatableFloatValue rotation = null;
        AnimatableIntegerValue opacity = null;
        AnimatableFloatValue skew = null;
        AnimatableFloatValue skewAngle = null;

        AnimatableFloatValue startOpacity = null;
        AnimatableFloatValue endOpacity = null;

        while (reader.hasNext()) {
            switch (reader.selectName(transformNames)) {
                case 0:
                    // The anchor point is itself an object whose "k" member holds the path value;
                    // its other members are skipped.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(keyframeNames)) {
                            case 0:
                                anchorPoint = AnimatablePathValueParser.parse(reader, composition);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    position = AnimatablePathValueParser.parsePosition(reader, composition);
                    break;
                case 2:
                    scale = AnimatableValueParser.parseScale(reader, composition);
                    break;
                case 3:
                    // The warning is recorded on the composition, and parsing continues rather
                    // than failing, because case 3 has no break.
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // "rz" is then read like "r"
                case 4:
                    rotation = AnimatableValueParser.parseFloatValue(reader, composition, false);
                    // Make sure the rotation starts with a keyframe that holds a value.
                    if (rotation.getKeyframes().isEmpty()) {
                        // An empty list gets one keyframe with start and end value 0, no
                        // interpolator, and frames 0 to composition.getEndFrame(). A first
                        // keyframe whose startValue is null is replaced by the same keyframe, so
                        // isDefaultRotation never reads a null start value.
                        rotation.getKeyframes().add(new Keyframe(composition, 0f, 0f, null, 0f, composition.getEndFrame()));
                    } else if (rotation.getKeyframes().get(0).startValue == null) {
                        rotation.getKeyframes().set(0, new Keyframe<>(composition, 0f, 0f, null, 0f, composition.getEndFrame()));
                    }
                    break;
                case 5:
                    // Opacity is an integer value and is never cleared by a default check, unlike
                    // the float start and end opacity values below.
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 6:
                    startOpacity = AnimatableValueParser.parseFloatValue(reader, composition, false);
                    break;
                case 7:
                    endOpacity = AnimatableValueParser.parseFloatValue(reader, composition, false);
                    break;
                case 8:
                    skew = AnimatableValueParser.parseFloatValue(reader, composition, false);
                    break;
                case 9:
                    skewAngle = AnimatableValueParser.parseFloatValue(reader, composition, false);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // This closes only the object that this method opened itself.
        if (isObject) {
            reader.endObject();
        }

        // Properties that only hold their default value are dropped.
        if (isDefaultAnchorPoint(anchorPoint)) {
            anchorPoint = null;
        }

        if (isDefaultAnimatedPosition(position)) {
            position = null;
        }

        if (isDefaultRotation(rotation)) {
            rotation = null;
        }

        if (isDefaultScale(scale)) {
            scale = null;
        }

        if (isDefaultSkew(skew)) {
            skew = null;
        }

        if (isDefaultSkewAngle(skewAngle)) {
            skewAngle = null;
        }

        // Dropped properties reach the transform as null. For example, a static scale of (1, 1)
        // arrives here as null.
        return new AnimatableTransform(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
    }

    /**
     * A value counts as default when it is null, or static with its single start point at (0, 0).
     * An animated anchor point is always kept.
     */
    public static boolean isDefaultAnchorPoint(AnimatablePathValue anchorPoint) {
        return anchorPoint == null
            || (anchorPoint.isStatic()
            && anchorPoint.getKeyframes().get(0).startValue.equals(0f, 0f));
    }

    /**
     * A split-dimension position, with x and y animated separately, is never treated as default,
     * even when it is zero.
     */
    public static boolean isDefaultAnimatedPosition(AnimatableValue<PointF, PointF> position) {
        return position == null
            || (!(position instanceof AnimatableSplitDimensionPathValue)
            && position.isStatic()
            && position.getKeyframes().get(0).startValue.equals(0f, 0f));
    }

    /**
     * The comparison is exact, so a static rotation of 360 is kept while 0 is dropped.
     */
    public static boolean isDefaultRotation(AnimatableFloatValue rotation) {
        return (rotation == null
            || (rotation.isStatic()
            && rotation.getKeyframes().get(0).startValue.floatValue() == 0f));
    }

    /**
     * The identity for scale is (1, 1), not zero.
     */
    public static boolean isDefaultScale(AnimatableScaleValue scale) {
        return scale == null || (scale.isStatic()
            && scale.getKeyframes().get(0).startValue.equals(1f, 1f));
    }

    /**
     * Same rule as rotation: only a static, exact 0 counts as default.
     */
    public static boolean isDefaultSkew(AnimatableFloatValue skew) {
        return (skew == null || (skew.isStatic()
            && skew.getKeyframes().get(0).startValue.floatValue() == 0f));
    }

    public static boolean isDefaultSkewAngle(AnimatableFloatValue skewAngle) {
        return (skewAngle == null || (skewAngle.isStatic()
            && skewAngle.getKeyframes().get(0).startValue.floatValue() == 0f));
    }
}
