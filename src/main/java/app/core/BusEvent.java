/*
 * Plain carrier of an int code that is posted through RxBus to its subscribers.
 */
package app.core;

public class BusEvent {
    public int code;

    public BusEvent(int code) {
        this.code = code;
    }
}
