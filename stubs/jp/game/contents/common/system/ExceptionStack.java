// Plain stand-in for the in-house engine's exception recorder: it logs each exception and never rethrows.
package jp.game.contents.common.system;

import android.util.Log;

public class ExceptionStack {
  public void stack(Exception e) {
    Log.e("ExceptionStack", String.valueOf(e), e);
  }
}
