/*
 * Reads the stored sign-in account from a private SharedPreferences file through one shared
 * instance. The lookup takes two steps: first a default account id, then the entry stored under a
 * key built from that id.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

import app.gms.Preconditions;

public class GoogleSignInCache {
  private final Lock lock = new ReentrantLock();
  private final SharedPreferences prefs;

  /**
   * Created once, by the first getInstance call, and then kept for the process.
   */
  private static GoogleSignInCache instance;
  private static final Lock instanceLock = new ReentrantLock();

  GoogleSignInCache(Context context) {
    prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
  }

  public static GoogleSignInCache getInstance(Context context) {
    Preconditions.checkNotNull(context);
    instanceLock.lock();

    try {
      // Built from the application context, not the context passed in.
      if (instance == null) instance = new GoogleSignInCache(context.getApplicationContext());
      return instance;
    } finally {
      instanceLock.unlock();
    }
  }

  private static String makeKey(String prefix, String value) {
    // Joins prefix and value with a colon into a buffer sized to fit, so ("googleSignInAccount",
    // "abc") gives "googleSignInAccount:abc"; a null value becomes "null".
    return new StringBuilder(prefix.length() + 1 + String.valueOf(value).length()).append(prefix).append(":").append(value).toString();
  }

  /**
   * Returns null when no default id is stored, when it is empty, when no entry exists for it, or
   * when the conversion throws JSONException.
   */
  public GoogleSignInAccount getSignedInAccount() {
    String defaultAccount = getString("defaultGoogleSignInAccount");
    if (!TextUtils.isEmpty(defaultAccount)) {
      String data = getString(makeKey("googleSignInAccount", defaultAccount));
      if (data != null) {
        try {
          return GoogleSignInAccount.m(data);
        } catch (JSONException e) {
          // Unparsable entry: treated as no account.
        }
      }
    }

    return null;
  }

  protected final String getString(String key) {
    // The per-instance lock serializes reads, and a missing key yields null.
    lock.lock();
    try {
      return prefs.getString(key, (String) null);
    } finally {
      lock.unlock();
    }
  }
}
