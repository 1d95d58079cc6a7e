/*
 * An immutable result holder, since its fields are public and final. The static factories success,
 * error and loading fix the status, and the is-methods test it. Only error sets the throwable; the
 * other two leave it null, while data may be given in any state.
 */
package com.elvalia.imagespirallib;

/**
 * A result of the spiral screen's work (the save) with its status; only an error carries a throwable.
 */
public final class Resource<T> {
    public final Status status;
    public final T data;
    public final Throwable error;

    private Resource(Status status, T data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public boolean isSuccess() {
        return status == Status.SUCCESS;
    }

    public boolean isError() {
        return status == Status.ERROR;
    }

    public boolean isLoading() {
        return status == Status.LOADING;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(T data, Throwable error) {
        return new Resource<>(Status.ERROR, data, error);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }
}
