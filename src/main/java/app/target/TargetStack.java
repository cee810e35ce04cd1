package app.target;

import app.util.DateUtils;

import java.util.Date;
import java.util.EmptyStackException;
import java.util.Stack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TargetStack {
    public int maxSize;

    @NotNull
    public Stack<TargetSpec> targets = new Stack<>();

    public final void setMaxSize(int i) {
        this.maxSize = i;
    }

    public final void push(@NotNull TargetSpec value) {
        this.targets.push(value);
    }

    /**
     * Returns the newest target once enough time has passed since it was requested,
     * emptying the stack; otherwise returns null and leaves the stack as it is.
     */
    @Nullable
    public final TargetSpec takeLatest() {
        TargetSpec result = null;
        TargetSpec top;
        try {
            // Checked first so an empty stack returns null without relying on peek throwing.
            if (this.targets.size() <= 0) {
                return result;
            }
            top = this.targets.peek();
            // A diff below 1 means the newest request is too recent, so the stack is kept intact
            // and later pushes supersede it.
            if (DateUtils.secondsBetween(top.reqTime, new Date()) < 1) {
                return result;
            }
        } catch (EmptyStackException e) {
            // peek throws if the stack was emptied after the size check.
            return result;
        }
        try {
            // Older entries are discarded; only the newest is ever returned.
            this.targets.clear();
        } catch (EmptyStackException e) {
        }
        result = top;
        return result;
    }

    public final int size() {
        return this.targets.size();
    }
}
