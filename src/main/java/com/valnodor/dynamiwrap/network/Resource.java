/*
 * Wraps one state for the UI: a Status, an optional payload and an optional message, all final, so
 * an instance never changes after construction. success stores a null message, while error stores
 * the given message alongside any data passed in. LOADING has no factory and is built through the
 * public constructor.
 */
package com.valnodor.dynamiwrap.network;

/**
 * Data model class for resources /states passed to UI
 *
 * @param <T> Type of data object associated with resource.
 */
public class Resource<T> {
    public final Status status;
    public final T data;
    public final String message;

    public Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    // For success resource. No error message required.
    public static <T> Resource<T> success(T bankList) {
        return new Resource<>(Status.SUCCESS, bankList, null);
    }

    // For error resource. Message required
    public static <T> Resource<T> error(String message, T bankList) {
        return new Resource<>(Status.ERROR, bankList, message);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // Resource, even with the same fields. A null message or null data equals only null.
        if (o == null || Resource.class != o.getClass()) return false;
        Resource<?> resource = (Resource<?>) o;
        return status == resource.status &&
                (message != null ? message.equals(resource.message) : resource.message == null)
                && (data != null ? data.equals(resource.data) : resource.data == null);
    }

    @Override
    public int hashCode() {
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", bankList=" + data +
                '}';
    }
}
