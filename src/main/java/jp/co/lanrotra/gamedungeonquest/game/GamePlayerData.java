/*
 * Declares the member fields that GameDatabase stores and GameOnline sends in this same order;
 * helpers such as GameClassSkill and GameMister read and change them through it.
 */
package jp.co.lanrotra.gamedungeonquest.game;

import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalPlayer;

/**
 * The stored record of a party member, as the GameTablePlayer* tables read and write it.
 */
public interface GamePlayerData {
  GameSignalPlayer getSignal();
  /**
   * A stored member gets its mst_player key on first save, while GameOnline numbers helpers -1, -2
   * and so on.
   */
  int getId();
  void setId(int id);
  int getMember();
  void setMember(int member);
  String getName();
  void setName(String name);
  int getLv();
  void setLv(int lv);
  int getVit();
  void setVit(int vit);
  int getStr();
  void setStr(int str);
  int getMgc();
  void setMgc(int mgc);
  int getSkillId();
  void setSkillId(int id);
  int getSkillLevel();
  void setSkillLevel(int lv);
  int getClassSkillId();
  void setClassSkillId(int id);
  int getClassSkillLevel();
  void setClassSkillLevel(int lv);
  long getClassStepId();
  void setClassStepId(long id);
  long getClassStepLevel();
  void setClassStepLevel(long lv);
  int getSubSkillId();
  void setSubSkillId(int id);
  int getSubSkillLevel();
  void setSubSkillLevel(int lv);
  /**
   * One bit per title, with the levels kept one decimal digit per title; see GameMister.
   */
  long getMisterId();
  void setMisterId(long id);
  long getMisterLevel();
  void setMisterLevel(long lv);
}
