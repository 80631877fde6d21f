/*
 * Holds a 3x3 float matrix as a nine-element array, with copying and an inverse for matrices that
 * only scale and translate.
 */
package app.image;

public class Matrix3 {

    public float[] values = new float[9];

    public Matrix3() {}

    public Matrix3(float[] values) {
        this();
        setValues(values);
    }
    
    public Matrix3 copy() {
        return new Matrix3(getValues());
    }

    public float[] getValues() {
        float[] result = new float[9];
        System.arraycopy(values, 0, result, 0, 9);
        return result;
    }

    public Matrix3 invert() {
        // Assumes entries 1, 3, 6 and 7 are zero. For example, x-scale 2 with x-translation 10
        // inverts to 0.5 and -5. A zero scale produces infinity.
        float[] inverted = copy().getValues();
        float a = inverted[0];
        float e = inverted[4];
        inverted[0] = 1 / a;
        inverted[1] = 0;
        inverted[2] = values[2] / a * -1;
        inverted[3] = 0;
        inverted[4] = 1 / e;
        inverted[5] = values[5] / e * -1;
        inverted[6] = 0;
        inverted[7] = 0;
        inverted[8] = 1;
        return new Matrix3(inverted);
    }

    /**
     * Copies values.length entries: more than nine throws, and fewer leaves the remaining entries
     * as they were.
     */
    public void setValues(float[] values) {
        for (int i = 0; i < values.length; i++) {
            this.values[i] = values[i];
        }
    }
}
