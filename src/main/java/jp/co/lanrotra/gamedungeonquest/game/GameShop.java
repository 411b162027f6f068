/*
 * Runs a daily exchange shop in which the player trades enemy treasures for coins, jewels, pieces,
 * skills or a data-recovery reward. show builds a selector menu from the stored offers and first
 * regenerates them when the saved refresh time has passed. generateShopItems and createShopItem
 * roll the offers from the shop table for the current quest progress, and an externally set online
 * item can take the place of the fourth one. showReward lists each offer's costs through
 * addValueOfNeedItem, applies the trade, marks the offer completed and returns to show. showHint
 * reports where a treasure's enemy appears, then reShowReward reopens the last reward screen from
 * the fields that showReward stores.
 */
package jp.co.lanrotra.gamedungeonquest.game;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;

import java.util.Date;
import java.util.List;
import java.util.Random;

import jp.co.lanrotra.gamedungeonquest.game.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalEnemy;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalQuest;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalShop;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalSkill;
import jp.co.lanrotra.gamedungeonquest.game.util.GameDataRecover;
import jp.co.lanrotra.gamedungeonquest.game.util.GameMessageGenerator;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableMessageController;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableMessageListener;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableSelector;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableSelectorController;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableSelectorListener;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableStatus;
import jp.game.contents.common.system.AppSystem;

public class GameShop {

	/**
	 * One day in milliseconds (24*60*60*1000 = 86,400,000), added to the start of today to get the
	 * next refresh time.
	 */
	public static final long SHOP_UPDATE_TIME = 24 * 60 * 60 * 1000;

	/**
	 * Cap for the exchange counter; once the counter reaches it, show offers the GATYAEX skill
	 * instead of a countdown.
	 */
	private static final int SHOP_EXCOUNT_MAX = 10;

	private DrawableMessageController ctrMessage = null;
	private DrawableSelectorController ctrSelector = null;
	private GameStone ctrStone = null;
	private RectF showArea = null;
	private AppSystem mySystem = null;
	private Context myContext = null;

	/**
	 * Read only by generateShopItems, so it takes effect at the next regeneration, where it
	 * replaces the fourth rolled offer and its opt value is saved for the -9999 reward.
	 */
	private GameShopItem onlineShopItem = null;

	public void setOnlineShopItem(GameShopItem onlineShopItem) {
		this.onlineShopItem = onlineShopItem;
	}

	public GameShop(
		DrawableMessageController ctrMessage
		, DrawableSelectorController ctrSelector
		, GameStone ctrStone
		, RectF showArea
		, AppSystem mySystem
		, Context myContext
	) {
		this.ctrMessage = ctrMessage;
		this.ctrSelector = ctrSelector;
		this.ctrStone = ctrStone;
		this.showArea = showArea;
		this.mySystem = mySystem;
		this.myContext = myContext;
	}

	public void show(final int quest_progress, final DrawableStatus pStatus) {


		// The intro flag is saved before the message appears, so the intro shows only once;
		// closing the message calls show again, and that call passes this check.
		if(GameSharedPreferences.loadShopFirst(myContext) <= 0) {
			GameSharedPreferences.saveShopFirst(1, myContext);
			ctrMessage.showMsg(GameMessageGenerator.generateShopFirst(showArea, mySystem), new DrawableMessageListener() {

				@Override
				public void onTapToMsgEnd() {
					ctrMessage.hideMsg();
					GameShop.this.show(quest_progress, pStatus);
				}
				@Override
				public void onTap() { }
			});
			return;
		}

		List<GameShopItem> itmShops = null;
		itmShops = GameDatabase.loadGameShopItem(mySystem, myContext);

		long timeUpdate = GameSharedPreferences.loadShopUpdateTime(myContext);
		Date nowDate = new Date();

		// Offers are regenerated when none are stored, no refresh time is saved, or the saved time
		// is past. Before that, old offers are deleted and their completed flags reset, because
		// new offers reuse the ids 0 to 3.
		if(itmShops == null || timeUpdate <= 0 || timeUpdate < nowDate.getTime()) {
			if(itmShops != null) {
				for(GameShopItem item : itmShops) {
					GameSharedPreferences.saveShopCompleted(0, item.getId(), myContext);
					GameDatabase.deleteGameShopItem(item, mySystem, myContext);
				}
			}

			generateShopItems(quest_progress);
			itmShops = GameDatabase.loadGameShopItem(mySystem, myContext);

			// Moves the time back to the start of today in local time, leaving the milliseconds. A
			// visit at 15:30 therefore sets the next refresh to 00:00 tomorrow.
			nowDate.setHours(0);
			nowDate.setMinutes(0);
			nowDate.setSeconds(0);
			GameSharedPreferences.saveShopUpdateTime(
					nowDate.getTime() +  SHOP_UPDATE_TIME
					, myContext
				);
		}

		final DrawableSelector selector = new DrawableSelector(showArea, mySystem);

		selector.addValue(
			"こうかんしたいモノをえらんでください/まいにち0じにかわります"
			, 0xffffff00
			, true
			, new DrawableSelectorListener() {

				@Override
				public void onTap() {
				}
			}
		);

		// With no stones the refresh row is red and does nothing; otherwise a green row opens a
		// confirmation menu.
		if(ctrStone.getStoneNum() <= 0) {
			selector.addValue(
				"ルナストーン1こでこうかんリストをこうしん"
				, 0xffff0000
				, false
				, new DrawableSelectorListener() {

				@Override
				public void onTap() {
				}
			});
		}
		else {
			selector.addValue(
				"ルナストーン1こでこうかんリストをこうしん"
				, 0xff00ff00
				, false
				, new DrawableSelectorListener() {

					@Override
					public void onTap() {
						ctrSelector.hideSelector();

						final DrawableSelector selector2 = new DrawableSelector(showArea, mySystem);
						selector2.addValue(
							"こうかんリストをこうしんします"
							, 0xffffff00
							, false
							, new DrawableSelectorListener() {

								@Override
								public void onTap() {
								}
							}
						);
						selector2.addValue(
							"ルナストーンを1こしょうひしてこうしん"
							, new DrawableSelectorListener() {

							@Override
							public void onTap() {
								// Removes the current offers, resets their completed flags, spends
								// one stone, updates the status display, then reopens the shop
								// through show.
								List<GameShopItem> itmShops = GameDatabase.loadGameShopItem(mySystem, myContext);
								if(itmShops != null) {
									for(GameShopItem item : itmShops) {
										GameSharedPreferences.saveShopCompleted(0, item.getId(), myContext);
										GameDatabase.deleteGameShopItem(item, mySystem, myContext);
									}
								}
								ctrStone.doUse(1);
								pStatus.setStone(ctrStone.getStoneNum(), mySystem);
								ctrSelector.hideSelector();
								GameShop.this.show(quest_progress, pStatus);
							}
						});
						selector2.addValue(
							"こうしんしない"
							, new DrawableSelectorListener() {
								@Override
								public void onTap() {
									ctrSelector.hideSelector();
									GameShop.this.show(quest_progress, pStatus);
								}
						});

						ctrSelector.showSelector(selector2);
					}
			});
		}

		// Each offer becomes a row. rType -1 means coins, -2 jewels, -99 pieces and -9999 data
		// recovery; any other value is a skill id with rValue as its level. Offers whose rType
		// matches no skill are skipped.
		for(final GameShopItem shopItem : itmShops) {

			String rewardName = null;
			if(shopItem.getRType() == -1) {
				rewardName = " コイン" + shopItem.getRValue() + "まい";
			}
			else if(shopItem.getRType() == -2) {
				rewardName = " ジュエル" + shopItem.getRValue() + "こ";
			}
			else if(shopItem.getRType() == -99) {
				rewardName = " ルナピース" + shopItem.getRValue() + "こ";
			}
			else if(shopItem.getRType() == -9999) {
				rewardName = " データほてん";
			}
			else {
				GameSignalSkill itmSkill = GameSignalSkill.findById(shopItem.getRType());
				if(itmSkill != null) {
					rewardName = GameSkill.description(itmSkill, shopItem.getRValue());
				}
			}

			if(rewardName == null) { continue; }

			final boolean isCompleted;
			// Completed offers are drawn grey, and their tap handler returns at once, so each
			// offer can be traded only once per refresh.
			if(GameSharedPreferences.loadShopCompleted(shopItem.getId(), myContext) > 0) {
				isCompleted = true;
			}
			else {
				isCompleted = false;
			}

			final int colortext;
			if(isCompleted) {
				colortext = 0xff888888;
			}
			else {
				colortext = Color.WHITE;
			}


			// Copied into a final local so the anonymous listener can capture it.
			final String rewardName2 = rewardName;
			selector.addValue(
				rewardName
				, colortext
				, true
				, new DrawableSelectorListener() {

					@Override
					public void onTap() {
						if(isCompleted) { return; }

						ctrSelector.hideSelector();
						showReward(quest_progress, shopItem, rewardName2, pStatus);
					}
				}
			);
		}

		// excount counts completed trades and is capped in showReward. At the cap a green row
		// grants GATYAEX with value 99 and resets the count to 0. Below it the row shows how many
		// remain, e.g. excount 7 gives あと3かい.
		int excount = GameSharedPreferences.loadShopExCount(myContext);
		if(excount >= SHOP_EXCOUNT_MAX) {
			final GameSignalSkill itmSkill = GameSignalSkill.GATYAEX;
			selector.addValue(
				itmSkill.Name() + "をもらう"
				, 0xff00ff00
				, false
				, new DrawableSelectorListener() {

					@Override
					public void onTap() {

						GameSharedPreferences.saveShopExCount(0, myContext);
						GameDatabase.saveSaveSkill(itmSkill.Id(), 99, mySystem, myContext);
						ctrSelector.hideSelector();

						ctrMessage.showMsg(GameMessageGenerator.generateShopExCountGettin(showArea, mySystem), new DrawableMessageListener() {

							@Override
							public void onTapToMsgEnd() {
								ctrMessage.hideMsg();
							}
							@Override
							public void onTap() { }
						});
					}
				}
			);
		}
		else {
			selector.addValue(
				"あと" + (SHOP_EXCOUNT_MAX - excount) + "かいこうかんでガチャGET"
				, 0xffff0000
				, false
				, new DrawableSelectorListener() {

					@Override
					public void onTap() {
					}
				}
			);
		}

		selector.addValue(
			"とじる"
			, new DrawableSelectorListener() {
				@Override
				public void onTap() {
					ctrSelector.hideSelector();
				}
			}
		);

		ctrSelector.showSelector(selector);
	}

	/**
	 * Saves offers 0 to 2, each rolled from a random entry of the shop list for quest_progress,
	 * then the fourth offer: either the online item or a rolled offer with id 3. When the list is
	 * null, nothing is saved. One Random instance is shared by all the rolls.
	 */
	private void generateShopItems(int quest_progress) {
		List<GameSignalShop> itmShops = GameSignalShop.findBy(quest_progress);
		if(itmShops == null) { return; }

		Random rnd = new Random();
		for(int i=0; i<3; i++) {
			GameDatabase.saveGameShopItem(createShopItem(i, itmShops.get(rnd.nextInt(itmShops.size())), rnd), mySystem, myContext);
		}

		if(onlineShopItem != null) {
			GameDatabase.saveGameShopItem(onlineShopItem, mySystem, myContext);
			GameSharedPreferences.saveShopOpt(onlineShopItem.getOpt(), myContext);
		}
		else {
			GameDatabase.saveGameShopItem(createShopItem(3, itmShops.get(rnd.nextInt(itmShops.size())), rnd), mySystem, myContext);
		}
	}

	/**
	 * wintype 0 (coins), 1 (jewels) or 2 (skill) is picked with equal chance, and for 0 or 1 a
	 * skill gacha may take over. The labeled loop serves only as a jump target and always exits on
	 * its first pass. needIndex multiplies every cost.
	 */
	private GameShopItem createShopItem(int id, GameSignalShop itmShop, Random rnd) {

		final int enemy631 = GameSignalEnemy.ENEMY631.Id();		//ルナモドキ
		final int enemy231 = GameSignalEnemy.ENEMY231.Id();		//ガイスト

		GameShopItem item = new GameShopItem();
		item.setId(id);
		item.setShopId(itmShop.Id());

		int needIndex = 3;
		int wintype = rnd.nextInt(3);

		default_lp : for(;;) {

			GameGatya itmGatya = null;
			// Depends on shop ids rising with rank. From SHOP10 up, GATYASP is always rolled, but
			// results sorted below 10007 are dropped. From SHOP7 up there is a 1 in 3 chance of
			// GATYASP; lower shops have a 1 in 6 chance of GATYA. When no gacha results, the coin
			// or jewel branch below runs.
			if(wintype == 0 || wintype == 1) {	// 3分の2はSKILLの可能性
				if(itmShop.Id() >= GameSignalShop.SHOP10.Id()) {
					itmGatya = new GameGatya(GameSignalSkill.GATYASP);
					if(itmGatya.getSkillSignal().getSort() < 10007) { // ソート10007未満ははじく
						itmGatya = null;
					}
				}
				else if(itmShop.Id() >= GameSignalShop.SHOP7.Id()) {

					if(rnd.nextInt(3) == 0) { itmGatya = new GameGatya(GameSignalSkill.GATYASP); }
				}
				else {
					if(rnd.nextInt(6) == 0) { itmGatya = new GameGatya(GameSignalSkill.GATYA); }
				}
			}

			if(itmGatya != null) {
				GameSignalSkill skillSignal = itmGatya.getSkillSignal();
				item.setRType(skillSignal.Id());
				item.setRValue(skillSignal.LevelOffset());

				// A skill with an over level has a 1 in 9 chance to be offered at its max level +
				// 11 for triple cost; otherwise its LevelOffset is offered at base cost.
				if(skillSignal.getOverLv() > 0 && rnd.nextInt(9) == 0) {
					item.setRValue(GameSkill.getMaxLv(skillSignal.Id()) + 11);
					needIndex = 3;
				}
				else {
					needIndex = 1;
				}

				// Gacha offers always cost the two medal treasures and set item3 to 0; the costs
				// come from the sort table below.
				item.setItem1(enemy631);
				item.setItem2(enemy231);
				item.setItem3(0);

				item.setNeed1(0);
				item.setNeed2(0);
				item.setNeed3(0);
				// Costs depend on the skill's sort. For example, sort 10008 with needIndex 3 costs
				// 4500 of item1 and 9 of item2.
				if(skillSignal.getSort() == 10007) { // サービスSーS
					item.setNeed1(600 * needIndex);
					item.setNeed2(0 * needIndex);
				}
				else if(skillSignal.getSort() == 10008) { // サービスSーSS
					item.setNeed1(1500 * needIndex);
					item.setNeed2(3 * needIndex);
				}
				else if(skillSignal.getSort() == 10009) { // サービスSーSSS
					item.setNeed1(5000 * needIndex);
					item.setNeed2(30 * needIndex);
				}
				else if(skillSignal.getSort() >= 20000) { // アクティブ
					item.setNeed1(600 * needIndex);
					item.setNeed2(10 * needIndex);
				}
				else if(skillSignal.getSort() >= 10000) { // サービス
					item.setNeed1(150 * needIndex);
					item.setNeed2(0 * needIndex);
				}
				else {
					item.setNeed1(60 * needIndex);
					item.setNeed2(0 * needIndex);
				}
				break default_lp;
			}

			// Coins pay the shop's Coin amount. On a 1 in 9 roll, SHOP10 pays 1 to 3 pieces
			// instead and other shops pay nine times the coins, and either way the cost is
			// tripled.
			if(wintype == 0) {		// コイン
				item.setRType(-1);
				item.setRValue(itmShop.Coin());
				if(rnd.nextInt(9) == 0) {
					if(itmShop.Id() == GameSignalShop.SHOP10.Id()) {
						item.setRType(-99);
						item.setRValue(rnd.nextInt(3) + 1);
						needIndex = 3;
					}
					else {
						item.setRValue(item.getRValue() * 9);
						needIndex = 3;
					}
				}
				else {
					needIndex = 1;
				}
			}
			else if(wintype == 1) { // ジュエル
				// Jewels follow the same pattern with a 1 in 9 bonus of 1 to 4 pieces at SHOP10 or
				// sixteen times the jewels elsewhere, at four times the cost. An ordinary jewel
				// offer at SHOP10 uses a fixed medal cost of 1000 and 10 and skips the random
				// treasures.
				item.setRType(-2);
				item.setRValue(itmShop.Jewel());
				if(rnd.nextInt(9) == 0) {
					if(itmShop.Id() == GameSignalShop.SHOP10.Id()) {
						item.setRType(-99);
						item.setRValue(rnd.nextInt(4) + 1);
						needIndex = 4;
					}
					else {
						item.setRValue(item.getRValue() * 16);
						needIndex = 4;
					}
				}
				else {
					needIndex = 1;

					if(itmShop.Id() == GameSignalShop.SHOP10.Id()) {
						item.setItem1(enemy631);		//ルナモドキ
						item.setItem2(enemy231);		//ガイスト
						item.setItem3(0);
						item.setNeed1(1000);
						item.setNeed2(10);
						item.setNeed3(0);
						break default_lp;
					}
				}
			}
			else {					// スキル
				// Picks a random skill id from the shop's list. Its level falls in [lv/2,
				// 2*(lv/2)] and is at least 1, e.g. Skilllv 7 gives 3 + nextInt(4), so 3 to 6, and
				// Skilllv 1 gives max(1, 0) = 1.
				item.setRType(itmShop.Skill()[rnd.nextInt(itmShop.Skill().length)]);
				item.setRValue(
						Math.max(1
							, (itmShop.Skilllv() / 2) + rnd.nextInt((itmShop.Skilllv() / 2) + 1)
							)
					);
				needIndex = 1;
			}

			// Draws three different enemy ids from [Emin, Emax]; the range must hold at least
			// three values, or the do-while loops never finish.
			int item_1 = itmShop.Emin() + rnd.nextInt(itmShop.Emax() - itmShop.Emin() + 1);
			int item_2;
			do {
				item_2 = itmShop.Emin() + rnd.nextInt(itmShop.Emax() - itmShop.Emin() + 1);
			} while(item_1 == item_2);
			int item_3;
			do {
				item_3 = itmShop.Emin() + rnd.nextInt(itmShop.Emax() - itmShop.Emin() + 1);
			} while(item_1 == item_3 || item_2 == item_3);

			item.setItem1(item_1);
			item.setItem2(item_2);
			item.setItem3(item_3);

			// Each cost falls in [Need/2, 2*(Need/2)] times needIndex, e.g. Need 10 gives 5 to 10,
			// or 15 to 30 with needIndex 3.
			item.setNeed1(
					(( itmShop.Need() / 2 ) + rnd.nextInt((itmShop.Need() / 2 ) + 1)) * needIndex
				);
			item.setNeed2(
					(( itmShop.Need() / 2 ) + rnd.nextInt((itmShop.Need() / 2 ) + 1)) * needIndex
				);
			item.setNeed3(
					(( itmShop.Need() / 2 ) + rnd.nextInt((itmShop.Need() / 2 ) + 1)) * needIndex
				);

			break default_lp;
		}
		return item;
	}

	/**
	 * Arguments of the last showReward call, kept so reShowReward can reopen that screen after a
	 * hint message closes.
	 */
	private int _quest_progress = 0;
	private GameShopItem _shopItem = null;
	private String _rewardName = null;
	private DrawableStatus _pStatus = null;

	private void reShowReward() {
		if(_shopItem != null && _rewardName != null && _pStatus != null) {
			showReward(_quest_progress, _shopItem, _rewardName, _pStatus);
		}
	}

	private void showReward(
		final int quest_progress
		, final GameShopItem shopItem
		, String rewardName
		, final DrawableStatus pStatus
	) {

		_quest_progress = quest_progress;
		_shopItem = shopItem;
		_rewardName = rewardName;
		_pStatus = pStatus;

		final DrawableSelector selector = new DrawableSelector(showArea, mySystem);

		selector.addValue(
			rewardName
			, 0xffffff00
			, true
			, new DrawableSelectorListener() {

				@Override
				public void onTap() {
				}
			}
		);

		boolean bOK_1 = true;
		boolean bOK_2 = true;
		boolean bOK_3 = true;

		// All three calls run before the check, so every required treasure gets its row even when
		// an earlier one is short.
		bOK_1 = addValueOfNeedItem(selector, shopItem.getItem1(), shopItem.getNeed1());
		bOK_2 = addValueOfNeedItem(selector, shopItem.getItem2(), shopItem.getNeed2());
		bOK_3 = addValueOfNeedItem(selector, shopItem.getItem3(), shopItem.getNeed3());

		if(bOK_1 && bOK_2 && bOK_3) {
			selector.addValue(
				"こうかんする"
				, new DrawableSelectorListener() {

					@Override
					public void onTap() {

						// Grants the reward by rType. Coins and jewels are stored as long and
						// pieces as int, and the status display is updated to match.
						if(shopItem.getRType() == -1) {
							long loadCoin = GameSharedPreferences.loadItemCoin(myContext);
							loadCoin += shopItem.getRValue();
							GameSharedPreferences.saveItemCoin(loadCoin, myContext);
							pStatus.setCoin(loadCoin, mySystem);
						}
						else if(shopItem.getRType() == -2) {
							long loadJewel = GameSharedPreferences.loadItemJewel(myContext);
							loadJewel += shopItem.getRValue();
							GameSharedPreferences.saveItemJewel(loadJewel, myContext);
							pStatus.setJewel(loadJewel, mySystem);
						}
						else if(shopItem.getRType() == -99) {
							int loadPiece = GameSharedPreferences.loadItemPiece(myContext);
							loadPiece += shopItem.getRValue();
							GameSharedPreferences.saveItemPiece(loadPiece, myContext);
							pStatus.setPiece(loadPiece, mySystem);
						}
						else if(shopItem.getRType() == -9999) {
							// Uses the opt value saved when the online item was stored in
							// generateShopItems.
							GameDataRecover.compensationShop(
									GameSharedPreferences.loadShopOpt(myContext)
									, shopItem.getRValue()
									, pStatus, mySystem, myContext);
						}
						else {
							GameDatabase.saveSaveSkill(shopItem.getRType(), shopItem.getRValue(), mySystem, myContext);
						}

						// アイテム増減
						GameSignalEnemy itmEnemy = GameSignalEnemy.findById(shopItem.getItem1());
						if(itmEnemy != null) {
							int loadTreasure = GameSharedPreferences.loadItemTreasure(itmEnemy.Signal(), myContext);
							loadTreasure -= shopItem.getNeed1();
							GameSharedPreferences.saveItemTreasure(loadTreasure, itmEnemy.Signal(), myContext);
						}
						itmEnemy = GameSignalEnemy.findById(shopItem.getItem2());
						if(itmEnemy != null) {
							int loadTreasure = GameSharedPreferences.loadItemTreasure(itmEnemy.Signal(), myContext);
							loadTreasure -= shopItem.getNeed2();
							GameSharedPreferences.saveItemTreasure(loadTreasure, itmEnemy.Signal(), myContext);
						}
						itmEnemy = GameSignalEnemy.findById(shopItem.getItem3());
						if(itmEnemy != null) {
							int loadTreasure = GameSharedPreferences.loadItemTreasure(itmEnemy.Signal(), myContext);
							loadTreasure -= shopItem.getNeed3();
							GameSharedPreferences.saveItemTreasure(loadTreasure, itmEnemy.Signal(), myContext);
						}

						// Marks the offer completed so show greys it out, and raises the exchange
						// counter without passing the cap (10 stays 10).
						GameSharedPreferences.saveShopCompleted(1, shopItem.getId(), myContext);

						int excount = GameSharedPreferences.loadShopExCount(myContext);
						excount = Math.min(SHOP_EXCOUNT_MAX, excount + 1);
						GameSharedPreferences.saveShopExCount(excount, myContext);

						ctrSelector.hideSelector();
						show(quest_progress, pStatus);
					}
				}
			);
		}
		else {
			selector.addValue(
				"こうかんアイテムがたりません"
				, 0xff888888
				, false
				, new DrawableSelectorListener() {

					@Override
					public void onTap() {
					}
				}
			);
		}

		selector.addValue(
			"もどる"
			, new DrawableSelectorListener() {
				@Override
				public void onTap() {
					ctrSelector.hideSelector();
					show(quest_progress, pStatus);
				}
			}
		);

		ctrSelector.showSelector(selector);
	}

	/**
	 * Returns false when the enemy id is unknown, and true without adding a row when the cost is
	 * zero or less. Otherwise it adds a row, green when enough is held and red when not, that
	 * opens a hint on tap. For example, a need of 30 with 12 held gives a red row showing
	 * 30こ/12こしょじ and returns false.
	 */
	private boolean addValueOfNeedItem(
			DrawableSelector selector
			, int enemyId
			, int needtreasure
		) {
		final GameSignalEnemy itmEnemy = GameSignalEnemy.findById(enemyId);
		if(itmEnemy == null) { return false; }
		if(needtreasure <= 0) { return true; }

		int loadTreasure = GameSharedPreferences.loadItemTreasure(itmEnemy.Signal(), myContext);
		int colortext = 0xffff0000;
		if(loadTreasure >= needtreasure) { colortext = 0xff00ff00; }

		selector.addValue(
			 String.format(" %s %dこ/%dこしょじ  "
					, itmEnemy.TreasureName()
					, needtreasure
					, loadTreasure
				)
			, colortext
			, true
			, new DrawableSelectorListener() {

				@Override
				public void onTap() {
					showHint(itmEnemy);
				}
			}
		);
		return (loadTreasure >= needtreasure);
	}

	/**
	 * The two medal enemies get a fixed medal hint. For any other enemy, quests are searched in
	 * declaration order, and the first whose boss or enemy list matches names the location; the
	 * default is どこか. Closing either message returns to the reward screen through reShowReward.
	 */
	private void showHint(final GameSignalEnemy targetEnemy) {

		final GameSignalEnemy enemyMedal1 = GameSignalEnemy.ENEMY631;
		final GameSignalEnemy enemyMedal2 = GameSignalEnemy.ENEMY231;


		// 金メダル / 銀メダル
		if(enemyMedal1.Id() == targetEnemy.Id() || enemyMedal2.Id() == targetEnemy.Id()) {

			ctrSelector.hideSelector();
			ctrMessage.showMsg(
				GameMessageGenerator.generateShopItemHintMedal(showArea, mySystem)
				, new DrawableMessageListener() {

					@Override
					public void onTapToMsgEnd() {
						ctrMessage.hideMsg();
						reShowReward();
					}
					@Override
					public void onTap() { }
				}
			);
			return;
		}

		// 一般敵
		String name = targetEnemy.Name();
		String quest = "どこか";
		default_lp : for(GameSignalQuest itmQuest : GameSignalQuest.values()) {
			if(itmQuest.Boss().Id() == targetEnemy.Id()) {
				quest = itmQuest.Symbol().Name() + "/" + itmQuest.Name();
				break default_lp;
			}

			boolean bFound = false;
			for(int enemyid : itmQuest.Enemys()) {
				if(enemyid == targetEnemy.Id()) {
					bFound = true;
					break;
				}
			}

			if(bFound) {
				quest = itmQuest.Symbol().Name() + "/" + itmQuest.Name();
				break default_lp;
			}
		}

		ctrSelector.hideSelector();
		ctrMessage.showMsg(
			GameMessageGenerator.generateShopItemHint(quest, name, showArea, mySystem)
			, new DrawableMessageListener() {

				@Override
				public void onTapToMsgEnd() {
					ctrMessage.hideMsg();
					reShowReward();
				}
				@Override
				public void onTap() { }
			}
		);
	}
}
