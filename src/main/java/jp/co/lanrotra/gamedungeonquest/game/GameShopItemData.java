package jp.co.lanrotra.gamedungeonquest.game;

/**
 * Read side of a shop item as mst_shopitem stores it. rType/rValue is the reward (-1 coins,
 * -2 jewels, -99 pieces, -9999 data compensation, else a skill id and its level); itemN/needN are
 * the GameSignalEnemy treasure ids and counts asked in exchange.
 */
public interface GameShopItemData {
  int getId();
  int getShopId();
  int getRType();
  int getRValue();
  int getItem1();
  int getNeed1();
  int getItem2();
  int getNeed2();
  int getItem3();
  int getNeed3();
}
