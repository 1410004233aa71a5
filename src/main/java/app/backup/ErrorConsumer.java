package app.backup;

import n.a.i.c;

public final class ErrorConsumer<T> implements c {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    // Errors are ignored.
    @Override
    public void a(Object o) {
    }
}
