/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection, and hands out new SinkImpl instances. The nested SuppressedMethods class looks the
 * methods up once, when addSuppressed first reads its field, and stores null when the running
 * platform has no matching method, in which case addSuppressed does nothing.
 */
package app.suppress;

import java.lang.reflect.Method;

import app.sink.Sink;
import app.sink.SinkImpl;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public class SuppressHelper {

   public void addSuppressed(Throwable cause, Throwable exception) {
      try {
         Intrinsics.checkNotNullParameter(cause, "cause");
         Intrinsics.checkNotNullParameter(exception, "exception");
         Method addSuppressedMethod = SuppressHelper.SuppressedMethods.addSuppressedMethod;
         if (addSuppressedMethod != null) {
            // Checked exceptions from invoke pass out unchanged through rethrow; passing the same
            // object as both arguments makes addSuppressed throw IllegalArgumentException, which
            // arrives wrapped in InvocationTargetException.
            addSuppressedMethod.invoke(cause, exception);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public Sink newSink() {
      return new SinkImpl();
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private static final class SuppressedMethods {

      public static final SuppressHelper.SuppressedMethods INSTANCE = new SuppressHelper.SuppressedMethods();

      public static final Method addSuppressedMethod;

      public static final Method getSuppressedMethod;

      static {
         // getMethods returns only public methods, inherited ones included.
         Method[] throwableMethods = Throwable.class.getMethods();
         Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");

         // First addSuppressed(Throwable) overload, if the platform has one
         Method addSuppressed = null;
         for (Method method : throwableMethods) {
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
               Class[] parameterTypes = method.getParameterTypes();
               Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
               // singleOrNull yields null unless there is exactly one parameter, so only a
               // one-argument overload taking Throwable matches.
               if (Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                  addSuppressed = method;
                  break;
               }
            }
         }

         addSuppressedMethod = addSuppressed;

         Method getSuppressed = null;
         for (Method method : throwableMethods) {
            // getSuppressed is matched by name alone, with no check on its parameters.
            if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
               getSuppressed = method;
               break;
            }
         }

         getSuppressedMethod = getSuppressed;
      }
   }
}
