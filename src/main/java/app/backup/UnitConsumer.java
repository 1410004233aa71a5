package app.backup;

import n.a.i.c;

public final class UnitConsumer<T> implements c {

    public static final UnitConsumer INSTANCE = new UnitConsumer<>();

    // The result is ignored.
    @Override
    public void a(Object o) { }
}
