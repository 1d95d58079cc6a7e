/*
 * Stand-in for TensorFlow Lite's Tensor (org.tensorflow.lite.Tensor): the shape of an interpreter
 * input or output. Only the member the app calls (shape) is here.
 */
package org.tensorflow.lite;

public final class Tensor {

    private final int[] shape;

    Tensor(int[] shape) {
        this.shape = shape;
    }

    public int[] shape() {
        return shape.clone();
    }
}
