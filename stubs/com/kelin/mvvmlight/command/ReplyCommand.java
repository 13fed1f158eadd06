// Stand-in for com.kelin.mvvmlight:library (MVVMLight for Android), which is not served by Maven
// Central. Written from the app's callers: a command that view models expose to their layouts. It
// wraps an rx Action0 (no argument) or an Action1<T> (one argument) and runs it on execute().
package com.kelin.mvvmlight.command;

import rx.functions.Action0;
import rx.functions.Action1;

public class ReplyCommand<T> {

    private final Action0 execute0;
    private final Action1<T> execute1;

    public ReplyCommand(Action0 execute) {
        this.execute0 = execute;
        this.execute1 = null;
    }

    public ReplyCommand(Action1<T> execute) {
        this.execute0 = null;
        this.execute1 = execute;
    }

    /**
     * Runs the no-argument action, if this command was built with one.
     */
    public void execute() {
        if (execute0 != null) {
            execute0.call();
        }
    }

    /**
     * Runs the one-argument action with the parameter. A command built with a no-argument action
     * (e.g. a ReplyCommand<Integer> page listener written as () -> {...}) runs that action instead.
     */
    public void execute(T parameter) {
        if (execute1 != null) {
            execute1.call(parameter);
        } else if (execute0 != null) {
            execute0.call();
        }
    }
}
