/*
 * Stand-in for TensorFlow Lite's Interpreter (org.tensorflow.lite.Interpreter). The person
 * segmentation model is not in the tree and the native TFLite library does not load here, so this
 * class does the model's job in plain Java for the app's one model: a 513x513 RGB input normalised to
 * -1..1 (shape [1, 513, 513, 3]) and a two-class output (shape [1, 513, 513, 2], class 1 = person).
 * It estimates the background colour from the image's border (letterbox black excluded) and scores
 * each pixel by its colour distance from it: far from the background means person.
 */
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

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

        // Background colour: mean of the first non-letterbox pixel met from each side of each row
        // and column.
        float[] sum = new float[CHANNELS];
        int count = 0;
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
                    for (int c = 0; c < CHANNELS; c++) sum[c] += pixels[offset + c];
                    count++;
                }
            }
        }
        if (count == 0) count = 1;
        for (int c = 0; c < CHANNELS; c++) sum[c] /= count;

        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                float person = 0f;
                if (!isLetterbox(pixels, y, x)) {
                    int offset = (y * SIZE + x) * CHANNELS;
                    float distance = 0f;
                    for (int c = 0; c < CHANNELS; c++) distance += Math.abs(pixels[offset + c] - sum[c]);
                    person = Math.min(1f, distance / (2f * THRESHOLD));
                }
                result[0][y][x][0] = 1f - person;
                result[0][y][x][1] = person;
            }
        }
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
