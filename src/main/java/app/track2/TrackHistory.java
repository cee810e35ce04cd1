/*
 * Holds the stack of pending render requests that TrackRequest pushes onto and that the loader is
 * given. push, getCurrent and pollExpired all lock on the stack itself, so a poll sees a push
 * either whole or not at all. pollExpired hands out only the newest request and discards all older
 * ones.
 */
package app.track2;

import app.util.DateUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Date;
import java.util.EmptyStackException;
import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;

public final class TrackHistory {

    /**
     * Last request pushed; pollExpired leaves it unchanged when it clears the stack.
     */
    @Nullable
    public RequestTrack current;

    public int level;

    @NotNull
    public Stack<RequestTrack> history = new Stack<>();

    public final void push(@NotNull RequestTrack value) {
        Intrinsics.checkNotNullParameter(value, "value");
        synchronized (this.history) {
            this.current = value;
            RequestTrack pushed = this.history.push(value);
        }
    }

    public final int size() {
        return this.history.size();
    }

    @Nullable
    public final RequestTrack getCurrent() {
        RequestTrack requestTrack;
        synchronized (this.history) {
            requestTrack = this.current;
        }
        return requestTrack;
    }

    // Returns the latest request and clears the stack once it is old enough; null otherwise.
    @Nullable
    public final RequestTrack pollExpired() {
        RequestTrack requestTrack = null;
        synchronized (this.history) {
            try {
                if (this.history.size() > 0) {
                    requestTrack = this.history.peek();
                    // Each push puts a fresh time on top, so pushes less than a second apart keep
                    // resetting the wait; once the top is a second old it is returned and
                    // everything below it is dropped.
                    if (DateUtils.secondsBetween(requestTrack.reqTime, new Date()) < 1) {
                        requestTrack = null;
                    } else {
                        try {
                            this.history.clear();
                        } catch (EmptyStackException ignored) {
                        }
                    }
                }
            } catch (EmptyStackException ignored) {
            }
        }
        return requestTrack;
    }

    public final void setLevel(int level) {
        this.level = level;
    }
}
