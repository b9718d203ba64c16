/*
 * Picks one of two behaviors by constructor. Built with a ListState, it stores each incoming list
 * as that state's value. Built with a TaskHandle, it cancels the handle whenever it is invoked. It
 * returns Unit in both cases.
 */
package app.viewmodel;

import java.util.List;

import async.TaskHandle;
import core.Unit;
import functions.BooleanCallback;
import runtime.ListState;

public final class ListStateSetter implements BooleanCallback {
    public final int kind;
    public final Object target;

    public ListStateSetter(TaskHandle taskHandle, TaskHandle.Entry entry) {
        this.kind = 1;
        this.target = taskHandle;
    }

    public ListStateSetter(ListState listState) {
        this.kind = 0;
        this.target = listState;
    }

    @Override // functions.BooleanCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ListState listState = (ListState) this.target;
                // A null ListState turns the call into a no-op.
                if (listState != null) {
                    listState.setValue((List) obj);
                }
                break;
            default:
                Throwable th = (Throwable) obj;
                ((TaskHandle) this.target).cancel(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
