/*
 * Holds one shop offer as plain fields. GameDatabase loads and saves it through GameShopItemData,
 * and GameOnline fills a fresh one from the server reply through the setters.
 */
package jp.co.lanrotra.gamedungeonquest.game;

/**
 * A shop item. opt is not stored in mst_shopitem: it only travels with the online item, is saved
 * as ShopOpt and describes a data compensation (see GameDataRecover.compensationShop).
 */
public class GameShopItem implements GameShopItemData {
  /**
   * Every number is 0 until set; GameOnline sets id to 3 and leaves shopId at 0.
   */
  private int id, shopId, rType, rValue, item1, need1, item2, need2, item3, need3;
  /**
   * Stays null for items not built from a server reply; GameOnline sets it from the ninth reply
   * field, which may be an empty string.
   */
  private String opt = null;

  public GameShopItem() {
  }

  @Override public int getId() { return id; }
  @Override public int getShopId() { return shopId; }
  @Override public int getRType() { return rType; }
  @Override public int getRValue() { return rValue; }
  @Override public int getItem1() { return item1; }
  @Override public int getNeed1() { return need1; }
  @Override public int getItem2() { return item2; }
  @Override public int getNeed2() { return need2; }
  @Override public int getItem3() { return item3; }
  @Override public int getNeed3() { return need3; }
  /**
   * Not part of GameShopItemData, so only code holding this class can read it.
   */
  public String getOpt() { return opt; }

  public void setId(int id) { this.id = id; }
  public void setShopId(int shopId) { this.shopId = shopId; }
  public void setRType(int rType) { this.rType = rType; }
  public void setRValue(int rValue) { this.rValue = rValue; }
  public void setItem1(int item1) { this.item1 = item1; }
  public void setNeed1(int need1) { this.need1 = need1; }
  public void setItem2(int item2) { this.item2 = item2; }
  public void setNeed2(int need2) { this.need2 = need2; }
  public void setItem3(int item3) { this.item3 = item3; }
  public void setNeed3(int need3) { this.need3 = need3; }
  public void setOpt(String opt) { this.opt = opt; }
}
