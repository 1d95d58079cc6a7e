/*
 * Stand-in for TensorFlow Lite's Interpreter (org.tensorflow.lite.Interpreter). The person
 * segmentation model is not in the tree and the native TFLite library does not load here, so this
 * class does the model's job in plain Java for the app's one model: a 513x513 RGB input normalised to
 * -1..1 (shape [1, 513, 513, 3]) and a two-class output (shape [1, 513, 513, 2], class 1 = person).
 * It gathers the background's colours from the image's border (letterbox black excluded; border
 * pixels of about one colour make one colour, and a colour counts when it lies on two sides or more, so
 * sky above and ground below make two while shoulders cut by the bottom edge make none) and scores each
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

    /**
     * Options and the model's bytes are ignored; TFLite parses the buffer as a model and fails on
     * one it cannot read.
     */
    public Interpreter(ByteBuffer model, Options options) {
        if (model == null) throw new IllegalArgumentException("Model ByteBuffer is null");
    }

    /**
     * The index is ignored; TFLite throws IllegalArgumentException for an index out of range.
     */
    public Tensor getInputTensor(int index) {
        return new Tensor(new int[]{1, SIZE, SIZE, CHANNELS});
    }

    public Tensor getOutputTensor(int index) {
        return new Tensor(new int[]{1, SIZE, SIZE, CLASSES});
    }

    /**
     * Only a ByteBuffer input and a float[1][513][513][2] output work here; TFLite also takes
     * arrays and checks their shapes.
     */
    public void run(Object input, Object output) {
        if (closed) throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        ByteBuffer buffer = ((ByteBuffer) input).duplicate().order(ByteOrder.nativeOrder());
        buffer.rewind();
        float[] pixels = new float[SIZE * SIZE * CHANNELS];
        buffer.asFloatBuffer().get(pixels);
        float[][][][] result = (float[][][][]) output;

        // Border colours: the first non-letterbox pixel met from each side of each row and column,
        // each added to the nearest colour within THRESHOLD (kept as a running mean) or starting a new one.
        List<BorderColour> found = new ArrayList<>();
        for (int line = 0; line < SIZE; line++) {
            int[][] edges = {{line, 0, 0, 1}, {line, SIZE - 1, 0, -1}, {0, line, 1, 0}, {SIZE - 1, line, -1, 0}};
            for (int side = 0; side < edges.length; side++) {
                int[] edge = edges[side];
                int y = edge[0], x = edge[1];
                while (y >= 0 && y < SIZE && x >= 0 && x < SIZE && isLetterbox(pixels, y, x)) {
                    y += edge[2];
                    x += edge[3];
                }
                if (y >= 0 && y < SIZE && x >= 0 && x < SIZE) {
                    int offset = (y * SIZE + x) * CHANNELS;
                    BorderColour nearest = null;
                    float best = THRESHOLD;
                    for (BorderColour colour : found) {
                        float distance = distance(pixels, offset, colour.sum, colour.count);
                        if (distance < best) {
                            best = distance;
                            nearest = colour;
                        }
                    }
                    if (nearest == null) {
                        nearest = new BorderColour();
                        found.add(nearest);
                    }
                    for (int c = 0; c < CHANNELS; c++) nearest.sum[c] += pixels[offset + c];
                    nearest.count++;
                    nearest.perSide[side]++;
                }
            }
        }
        // The background's colours: those met on at least two sides of the border (2% of a side or more).
        // A colour on one side only is the person cut by the frame (shoulders below, hair above); a blend
        // where two colours meet is too short a run.
        List<float[]> colours = new ArrayList<>();
        BorderColour largest = null;
        for (BorderColour colour : found) {
            int sides = 0;
            for (int count : colour.perSide) if (count * 50 >= SIZE) sides++;
            if (sides >= 2) colours.add(colour.mean());
            if (largest == null || colour.count > largest.count) largest = colour;
        }
        if (colours.isEmpty()) colours.add(largest == null ? new float[CHANNELS] : largest.mean());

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

    /** A colour of the border: the sum and count of its pixels, and how many lie on each side. */
    private static final class BorderColour {
        final float[] sum = new float[CHANNELS];
        final int[] perSide = new int[4];
        int count;

        float[] mean() {
            float[] mean = new float[CHANNELS];
            for (int c = 0; c < CHANNELS; c++) mean[c] = sum[c] / count;
            return mean;
        }
    }

    public static class Options {
        private int numThreads = -1;

        public Options setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }
    }
}
