/*
 * Event bus that keeps one PublishSubject per string key in a static table: consumers subscribe to
 * getSubject(key) and producers call post with the same key. Only getSubject creates subjects, so
 * an event reaches nobody unless that key's subject already exists and has subscribers at that
 * moment.
 */
package app.event;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import org.jetbrains.annotations.NotNull;

import java.util.Hashtable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class RxBus {

    @NotNull
    public static final RxBus INSTANCE = new RxBus();

    @NotNull
    public static final RxBus DEFAULT_INSTANCE = INSTANCE;

    /**
     * Static, so every RxBus object shares it; Hashtable accepts no null keys or values.
     */
    @NotNull
    public static final Hashtable<String, Subject<Object>> SUBJECTS = new Hashtable<>();

    public static final class EventKeys {

        @NotNull
        public static final EventKeys INSTANCE = new EventKeys();

        @NotNull
        public static final String INVALIDATE_MAP = "INVALIDATE_MAP";

        @NotNull
        public static final String LOAD_TYPHOON = "LOAD_TYPHOON";

        @NotNull
        public static final String GO_LOCATION_MAP = "GO_LOCATION_MAP";

        @NotNull
        public static final String SELECT_TARGET = "SELECT_TARGET";

        @NotNull
        public static final String LOGIN = "LOGIN";
    }

    @NotNull
    public final RxBus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Bit 1 of mask marks an omitted key, which becomes "RxBus"; handler is not read.
     */
    public static Subject getSubject$default(RxBus rxBus, String key, int mask, Object handler) {
        if ((mask & 1) != 0) {
            key = "RxBus";
        }
        return rxBus.getSubject(key);
    }

    public static void post$default(RxBus rxBus, Object event, String key, int mask, Object handler) {
        // Bit 2 marks an omitted key, which is replaced by "RxBus".
        if ((mask & 2) != 0) {
            key = "RxBus";
        }
        rxBus.post(event, key);
    }

    @NotNull
    public final Subject<Object> getSubject(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Holding the lock across the check and the put stops two callers on this bus from each
        // creating a subject for a new key.
        synchronized (this) {
            if (!SUBJECTS.containsKey(key)) {
                SUBJECTS.put(key, PublishSubject.create());
            }
            Unit unit = Unit.INSTANCE;
        }
        Subject<Object> subject = SUBJECTS.get(key);
        Intrinsics.checkNotNull(subject);
        return subject;
    }

    public final void post(@NotNull Object any, @NotNull String key) {
        Intrinsics.checkNotNullParameter(any, "any");
        Intrinsics.checkNotNullParameter(key, "key");
        Subject<Object> subject = SUBJECTS.get(key);
        if (subject != null) {
            subject.onNext(any);
        }
    }
}
