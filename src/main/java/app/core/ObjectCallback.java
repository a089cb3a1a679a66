package app.core;

import rx.functions.Action1;

/**
 * The callback the fragments subscribe with. Raw, so that one anonymous class serves for both the
 * events and the errors.
 */
@SuppressWarnings("rawtypes")
public interface ObjectCallback extends Action1 {
}
