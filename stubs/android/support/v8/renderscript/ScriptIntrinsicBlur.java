// Stand-in for the support RenderScript (android.support.v8.renderscript.ScriptIntrinsicBlur): a Gaussian blur of an
// ARGB allocation, in plain Java (two passes, rows then columns); radius in (0, 25], sigma = 0.4 * radius + 0.6.
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur {

    private float mRadius = 5f;
    private Allocation mInput;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        mRadius = radius;
    }

    public void setInput(Allocation input) {
        mInput = input;
    }

    public void destroy() {
    }

    public void forEach(Allocation output) {
        int width = mInput.getType().x;
        int height = mInput.getType().y;
        float[] kernel = kernel();
        int[] temp = new int[width * height];
        pass(mInput.mPixels, temp, width, height, kernel, true);
        pass(temp, output.mPixels, width, height, kernel, false);
    }

    private float[] kernel() {
        int r = (int) Math.ceil(mRadius);
        float sigma = 0.4f * mRadius + 0.6f;
        float[] kernel = new float[2 * r + 1];
        float sum = 0f;
        for (int i = -r; i <= r; i++) {
            kernel[i + r] = (float) Math.exp(-(i * i) / (2f * sigma * sigma));
            sum += kernel[i + r];
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        return kernel;
    }

    /** One direction of the blur; pixels past the edge repeat the edge pixel. */
    private static void pass(int[] in, int[] out, int width, int height, float[] kernel, boolean horizontal) {
        int r = kernel.length / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float a = 0f;
                float red = 0f;
                float green = 0f;
                float blue = 0f;
                for (int k = -r; k <= r; k++) {
                    int sx = horizontal ? Math.min(Math.max(x + k, 0), width - 1) : x;
                    int sy = horizontal ? y : Math.min(Math.max(y + k, 0), height - 1);
                    int c = in[sy * width + sx];
                    float w = kernel[k + r];
                    a += w * (c >>> 24);
                    red += w * ((c >> 16) & 0xff);
                    green += w * ((c >> 8) & 0xff);
                    blue += w * (c & 0xff);
                }
                out[y * width + x] = (clamp(a) << 24) | (clamp(red) << 16) | (clamp(green) << 8) | clamp(blue);
            }
        }
    }

    private static int clamp(float v) {
        return Math.min(255, Math.max(0, Math.round(v)));
    }
}
