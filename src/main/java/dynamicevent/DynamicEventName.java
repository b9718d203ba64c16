/*
 * Analytics event whose name is a runtime string. It is returned unchanged as both the event name
 * and the dirty name. Validation does nothing, and equality and hashing depend only on that
 * string.
 */
package dynamicevent;

public final class DynamicEventName implements DynamicEvent {
    public final String dirtyEventName;

    public DynamicEventName(String str) {
        this.dirtyEventName = str;
    }

    @Override
    public final void validate() {
    }

    @Override
    public final String getEventName() {
        return this.dirtyEventName;
    }

    @Override
    public final String getDirtyEventName() {
        return this.dirtyEventName;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal when their names are equal. A null name would throw here and in
        // hashCode.
        if (this != obj) {
            return (obj instanceof DynamicEventName) && this.dirtyEventName.equals(((DynamicEventName) obj).dirtyEventName);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.dirtyEventName.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicEventName(dirtyEventName=" + this.dirtyEventName + ")";
    }
}
