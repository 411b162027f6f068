// Plain stand-in for the in-house engine's log helper.
package jp.game.contents.common.system;

import android.util.Log;

public class AppLog {
  public static void p(String msg) {
    Log.d("AppLog", String.valueOf(msg));
  }
}
