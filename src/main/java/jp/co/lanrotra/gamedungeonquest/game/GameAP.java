package jp.co.lanrotra.gamedungeonquest.game;

import android.content.Context;

import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;

/**
 * AP (stamina). One AP comes back every getApUnit() ms up to AP max. Nothing is cached: every
 * read works from GameSharedPreferences and every change is written at once, because the main
 * scene and the battle scene each hold an instance.
 */
public class GameAP {
  public static final int AP_MAX_START = 10;
  /** Five minutes per AP; luna bonus 1 halves it. */
  private static final long UNIT_TIME = 300000L, UNIT_TIME_LUNA = 150000L;

  private final Context myContext;
  private int lunaBonus;

  public GameAP(Context myContext, int lunaBonus) {
    this.myContext = myContext;
    this.lunaBonus = lunaBonus;
  }

  public int getLunaBonus() { return lunaBonus; }

  public void setLunaBonus(int lunaBonus) {
    // Time already passed is counted at the old speed.
    setApNow(getApNow());
    this.lunaBonus = lunaBonus;
  }

  public long getApUnit() { return (lunaBonus == 1) ? UNIT_TIME_LUNA : UNIT_TIME; }

  public int getApMax() { return GameSharedPreferences.loadApMax(AP_MAX_START, myContext); }

  public void setApMax(int apMax) {
    setApNow(getApNow());
    GameSharedPreferences.saveApMax(apMax, myContext);
  }

  public int getApNow() {
    int max = getApMax();
    int saved = GameSharedPreferences.loadApNow(max, myContext);
    if (saved >= max) { return saved; }
    // A clock set back counts as no time passed.
    long elapsed = Math.max(0, System.currentTimeMillis() - GameSharedPreferences.loadApTime(myContext));
    return (int) Math.min(max, saved + elapsed / getApUnit());
  }

  public void setApNow(int apNow) {
    long base = recoveryBase();
    GameSharedPreferences.saveApNow(apNow, myContext);
    GameSharedPreferences.saveApTime(base, myContext);
  }

  /** The time the next AP is counted from: keeps the part of a unit already waited, or now when AP is full. */
  private long recoveryBase() {
    long now = System.currentTimeMillis();
    int max = getApMax();
    int saved = GameSharedPreferences.loadApNow(max, myContext);
    long time = GameSharedPreferences.loadApTime(myContext);
    if (saved >= max || time > now) { return now; }
    long n = (now - time) / getApUnit();
    return (saved + n >= max) ? now : time + n * getApUnit();
  }
}
