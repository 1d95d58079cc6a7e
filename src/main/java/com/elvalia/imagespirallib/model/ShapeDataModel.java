/*
 * Immutable pairing of a Shape with its Origin; emptiness and edit mode are both derived from the
 * Shape rather than stored. Companion.empty builds the placeholder from an empty Shape and Origin
 * NONE.
 */
package com.elvalia.imagespirallib.model;

import com.elvalia.imagespirallib.selection.EditableMode;

import com.elvalia.segmentationuilib.views.spiral.zalvevex.Shape;

import org.jetbrains.annotations.NotNull;

public final class ShapeDataModel {

    @NotNull
    public final Shape shape;

    @NotNull
    public final Origin origin;

    @NotNull
    public final Shape getShape() {
        return shape;
    }

    @NotNull
    public final Origin getOrigin() {
        return origin;
    }

    public ShapeDataModel(@NotNull Shape shape, @NotNull Origin origin) {
        this.shape = shape;
        this.origin = origin;
    }

    /**
     * Emptiness depends on the shape alone, so a model whose origin is ASSET can still be empty.
     */
    public final boolean isEmpty() {
        return shape.isEmpty();
    }

    @NotNull
    public final EditableMode getEditMode() {
        // Only colour editing is exposed: a colour-editable shape yields EDIT_COLOR, and any other
        // shape yields NONE.
        return shape.isColorEditable() ? EditableMode.EDIT_COLOR : EditableMode.NONE;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        @NotNull
        public final ShapeDataModel empty() {
            return new ShapeDataModel(Shape.Companion.empty(), Origin.NONE);
        }

        public Companion() {
        }
    }
}
