/*
 * Declares three event calls: submit for one event, handle for an event with a count, and flush.
 */
package app.events;

public interface EventSink {
  void handle(Object event, int count);

  void submit(Object event);

  void flush();

  // Default no-op implementations.
  abstract class EventSinkDefaults {
    public static void handle(EventSink sink, Object event, int count) {
    }

    public static void flush(EventSink sink) {
    }
  }
}
