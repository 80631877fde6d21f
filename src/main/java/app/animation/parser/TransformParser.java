package app.animation.parser;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TransformParser {
    /**
     * The case numbers in parse depend on this order, so a new name must go at the end or the
     * cases must be renumbered.
     */
    public static final JsonReader.Options transformNames
        = JsonReader.Options.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");

    public static final JsonReader.Options keyframeNames = JsonReader.Options.of("k");

    public static animatable.AnimatableTransform parse(
        JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        // The transform may come wrapped in its own object.
        boolean ddd = false;
        // Decides whether the closing call after the loop is needed. Both ends depend on the same
        // flag.
        if (reader.OooOOoo() == JsonReader.Token.BEGIN_OBJECT) {
            ddd = true;
        }

        if (ddd) {
            reader.OooO0Oo();
        }

        animatable.AnimatablePathValue anchorPoint = null;
        animatable.AnimatableValue<PointF, PointF> position = null;
        animatable.AnimatableScaleValue scale = null;
        animatable.AnimatableFloatValue rotation = null;
        animatable.AnimatableIntegerValue opacity = null;
        animatable.AnimatableFloatValue skew = null;
        animatable.AnimatableFloatValue skewAngle = null;

        animatable.AnimatableFloatValue startOpacity = null;
        animatable.AnimatableFloatValue endOpacity = null;

        while (reader.OooO()) {
            switch (reader.selectName(transformNames)) {
                case 0:
                    // The anchor point comes nested in an object, and only its "k" key is read.
                    reader.OooO0Oo();
                    while (reader.OooO()) {
                        switch (reader.selectName(keyframeNames)) {
                            case 0:
                                anchorPoint = AnimatablePathValueParser.parse(reader, composition);
                                break;
                            default:
                                reader.OooOo0o();
                                reader.OooOo();
                        }
                    }
                    reader.OooO0oo();
                    break;
                case 1:
                    position = AnimatablePathValueParser.parsePosition(reader, composition);
                    break;
                case 2:
                    scale = AnimatableValueParser.parseScale(reader, composition);
                    break;
                case 3:
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // "rz" is then read like "r"
                case 4:
                    // When "rz" and "r" are both present, the later one wins.
                    rotation = AnimatableValueParser.parseFloatValue(reader, composition, false);
                    // Make sure the rotation starts with a keyframe that holds a value.
                    if (rotation.getKeyframes().isEmpty()) {
                        // An empty list gets a single keyframe holding 0. A later static check
                        // then treats it as default rotation and drops it.
                        rotation.getKeyframes().add(new model.Keyframe(composition, 0f, 0f, null, 0f, composition.OooO0o()));
                    } else if (((model.Keyframe<?>) rotation.getKeyframes().get(0)).startValue == null) {
                        rotation.getKeyframes().set(0, new model.Keyframe<>(composition, 0f, 0f, null, 0f, composition.OooO0o()));
                    }
                    break;
                case 5:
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
                    reader.OooOo0o();
                    reader.OooOo();
            }
        }

        // Must pair with the opening call above, or the enclosing object is read out of step.
        if (ddd) {
            reader.OooO0oo();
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

        return new animatable.AnimatableTransform(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
    }

    /**
     * Null counts as default. So does a static anchor at (0,0).
     */
    public static boolean isDefaultAnchorPoint(animatable.AnimatablePathValue anchorPoint) {
        return anchorPoint == null
            || (anchorPoint.isStatic()
            && ((PointF) ((model.Keyframe<?>) anchorPoint.getKeyframes().get(0)).startValue).equals(0f, 0f));
    }

    /**
     * A split-dimension position is never treated as default, even when it is at (0,0).
     */
    public static boolean isDefaultAnimatedPosition(animatable.AnimatableValue<PointF, PointF> position) {
        return position == null
            || (!(position instanceof animatable.AnimatableSplitDimensionPathValue)
            && position.isStatic()
            && ((PointF) ((model.Keyframe<?>) position.getKeyframes().get(0)).startValue).equals(0f, 0f));
    }

    public static boolean isDefaultRotation(animatable.AnimatableFloatValue rotation) {
        return (rotation == null
            || (rotation.isStatic()
            && ((Float) ((model.Keyframe<?>) rotation.getKeyframes().get(0)).startValue).floatValue() == 0f));
    }

    /**
     * Default scale is 1 on both axes.
     */
    public static boolean isDefaultScale(animatable.AnimatableScaleValue scale) {
        return scale == null || (scale.isStatic()
            && ((model.ScaleXY) ((model.Keyframe<?>) scale.getKeyframes().get(0)).startValue).equals(1f, 1f));
    }

    public static boolean isDefaultSkew(animatable.AnimatableFloatValue skew) {
        return (skew == null || (skew.isStatic()
            && ((Float) ((model.Keyframe<?>) skew.getKeyframes().get(0)).startValue).floatValue() == 0f));
    }

    /**
     * Null or a static value of 0 counts as default.
     */
    public static boolean isDefaultSkewAngle(animatable.AnimatableFloatValue skewAngle) {
        return (skewAngle == null || (skewAngle.isStatic()
            && ((Float) ((model.Keyframe<?>) skewAngle.getKeyframes().get(0)).startValue).floatValue() == 0f));
    }
}
