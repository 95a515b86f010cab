package coroutine.context;

import coroutine.intrinsics.IntrinsicsKt;

import app.common.Combiner;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import n4.m_2;

/**
 * Creates a coroutine for the given [receiver], [value] and [completion], intercepts it
 * and starts it by resuming it with Unit.
 */
public abstract class ContinuationStartKt {
  public static final void startCoroutine(Combiner receiver, Object value, Continuation completion) {
    Intrinsics.checkNotNullParameter(receiver, "<this>");
    Intrinsics.checkNotNullParameter(completion, "completion");
    // The coroutine is created unintercepted, then passed through intercepted before its first
    // resume.
    Continuation created = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(receiver, value, completion));

    // This first resume passes Unit, wrapped by m_2.a, which starts the body.
    created.resumeWith(m_2.a(Unit.INSTANCE));
  }
}
