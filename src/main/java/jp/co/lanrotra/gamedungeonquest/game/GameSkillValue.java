package jp.co.lanrotra.gamedungeonquest.game;

/**
 * One skill effect of a player in battle: its value, the name shown when it fires, and a
 * per-battle scratch value (tmpValue, starts at 0) whose meaning depends on the skill.
 */
public class GameSkillValue {
  private double value;
  private String name;
  private long tmpValue = 0;

  public GameSkillValue(double value, String name) {
    this.value = value;
    this.name = name;
  }

  public double getValue() { return value; }
  public void setValue(double value) { this.value = value; }
  public String getName() { return name; }
  public long getTmpValue() { return tmpValue; }
  public void setTmpValue(long tmpValue) { this.tmpValue = tmpValue; }
}
