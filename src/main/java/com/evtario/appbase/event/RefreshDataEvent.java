package com.evtario.appbase.event;

/**
 * Carries changed data to the screens that show it; type tells what the data is.
 */
public class RefreshDataEvent<T> {
    public static final int TYPE_PRESCRIPTION = 1;

    private final T data;
    private final int type;

    public RefreshDataEvent(T data, int type) {
        this.data = data;
        this.type = type;
    }

    public T getData() {
        return data;
    }

    /**
     * Check this before casting getData(): T is erased at runtime, so a wrong cast only fails
     * where the data is used.
     */
    public boolean isRefreshPrescriptionEvent() {
        return type == TYPE_PRESCRIPTION;
    }
}
