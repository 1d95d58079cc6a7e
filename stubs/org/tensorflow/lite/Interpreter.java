/*
 * Stand-in for TensorFlow Lite's Interpreter (org.tensorflow.lite.Interpreter). The person
 * segmentation model is not in the tree and the native TFLite library does not load here, so this
 * class does the model's job in plain Java for the app's one model: a 513x513 RGB input normalised to
 * -1..1 (shape [1, 513, 513, 3]) and a two-class output (shape [1, 513, 513, 2], class 1 = person).
 * It gathers the background's colours from the image's border (letterbox black excluded; border
 * pixels of about one colour make one colour, so sky above and ground below make two) and scores each
 * pixel by its colour distance from the nearest of them: far from every one means person.
 */
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public final class Interpreter implements AutoCloseable {

    private static final int SIZE = 513;
    private static final int CHANNELS = 3;
    private static final int CLASSES = 2;
    /** Colour distance (in -1..1 units, summed over channels) at which a pixel counts as person. */
    private static final float THRESHOLD = 0.45f;

    private boolean closed;

    public Interpreter(ByteBuffer model, Options options) {
        if (model == null) throw new IllegalArgumentException("Model ByteBuffer is null");
    }

    public Tensor getInputTensor(int index) {
        return new Tensor(new int[]{1, SIZE, SIZE, CHANNELS});
    }

    public Tensor getOutputTensor(int index) {
        return new Tensor(new int[]{1, SIZE, SIZE, CLASSES});
    }

    public void run(Object input, Object output) {
        if (closed) throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        ByteBuffer buffer = ((ByteBuffer) input).duplicate().order(ByteOrder.nativeOrder());
        buffer.rewind();
        float[] pixels = new float[SIZE * SIZE * CHANNELS];
        buffer.asFloatBuffer().get(pixels);
        float[][][][] result = (float[][][][]) output;

        // Background colours: the first non-letterbox pixel met from each side of each row and column,
        // each added to the nearest colour within THRESHOLD (kept as a running mean) or starting a new one.
        List<float[]> sums = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        int samples = 0;
        for (int line = 0; line < SIZE; line++) {
            int[][] edges = {{line, 0, 0, 1}, {line, SIZE - 1, 0, -1}, {0, line, 1, 0}, {SIZE - 1, line, -1, 0}};
            for (int[] edge : edges) {
                int y = edge[0], x = edge[1];
                while (y >= 0 && y < SIZE && x >= 0 && x < SIZE && isLetterbox(pixels, y, x)) {
                    y += edge[2];
                    x += edge[3];
                }
                if (y >= 0 && y < SIZE && x >= 0 && x < SIZE) {
                    int offset = (y * SIZE + x) * CHANNELS;
                    int nearest = -1;
                    float best = THRESHOLD;
                    for (int k = 0; k < sums.size(); k++) {
                        float distance = distance(pixels, offset, sums.get(k), counts.get(k));
                        if (distance < best) {
                            best = distance;
                            nearest = k;
                        }
                    }
                    if (nearest < 0) {
                        sums.add(new float[CHANNELS]);
                        counts.add(0);
                        nearest = sums.size() - 1;
                    }
                    for (int c = 0; c < CHANNELS; c++) sums.get(nearest)[c] += pixels[offset + c];
                    counts.set(nearest, counts.get(nearest) + 1);
                    samples++;
                }
            }
        }
        // A colour met on under 2% of the border (a blend where two colours meet) is no background.
        List<float[]> colours = new ArrayList<>();
        for (int k = 0; k < sums.size(); k++) {
            if (counts.get(k) * 50 < samples) continue;
            float[] mean = sums.get(k);
            for (int c = 0; c < CHANNELS; c++) mean[c] /= counts.get(k);
            colours.add(mean);
        }
        if (colours.isEmpty()) colours.add(new float[CHANNELS]);

        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                float person = 0f;
                if (!isLetterbox(pixels, y, x)) {
                    int offset = (y * SIZE + x) * CHANNELS;
                    float distance = Float.MAX_VALUE;
                    for (float[] colour : colours) distance = Math.min(distance, distance(pixels, offset, colour, 1));
                    person = Math.min(1f, distance / (2f * THRESHOLD));
                }
                result[0][y][x][0] = 1f - person;
                result[0][y][x][1] = person;
            }
        }
    }

    /** Summed channel distance of the pixel at [offset] from the colour [sum] / [count]. */
    private static float distance(float[] pixels, int offset, float[] sum, int count) {
        float distance = 0f;
        for (int c = 0; c < CHANNELS; c++) distance += Math.abs(pixels[offset + c] - sum[c] / count);
        return distance;
    }

    private static boolean isLetterbox(float[] pixels, int y, int x) {
        int offset = (y * SIZE + x) * CHANNELS;
        return pixels[offset] <= -1f && pixels[offset + 1] <= -1f && pixels[offset + 2] <= -1f;
    }

    @Override
    public void close() {
        closed = true;
    }

    public static class Options {
        private int numThreads = -1;

        public Options setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }
    }
}
