/*
 * Runs the hub screen: at construction it reads saved settings, party, quest progress, AP and
 * stones. It creates and saves three starter members when the database has none. It builds the
 * status bar, nine buttons, the four lists and the shop. Input is routed by priority: an open
 * message first, then a selector popup, then the open list, and only then the buttons. The dMsg
 * and dSelector fields hold the one message and one selector that may be active at a time. The
 * lists and shop report back through this scene as their message and selector controller. Quest
 * progress is read once and kept final, so a change to it only shows in a newly constructed
 * SceneMain.
 */
package jp.co.lanrotra.gamedungeonquest.scene;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest.game.GameAP;
import jp.co.lanrotra.gamedungeonquest.game.GameFormation;
import jp.co.lanrotra.gamedungeonquest.game.GameOnline;
import jp.co.lanrotra.gamedungeonquest.game.GamePlayer;
import jp.co.lanrotra.gamedungeonquest.game.GameShop;
import jp.co.lanrotra.gamedungeonquest.game.GameSkillMix;
import jp.co.lanrotra.gamedungeonquest.game.GameStone;
import jp.co.lanrotra.gamedungeonquest.game.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalPlayer;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalQuest;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalShop;
import jp.co.lanrotra.gamedungeonquest.game.util.GameOnlineGenerator;
import jp.co.lanrotra.gamedungeonquest.game.util.GameTextDrawableGenerator;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableList;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableListPlayer;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableListQuest;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableListSaveSkill;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableListTreasure;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableMessage;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableMessageController;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableMessageListener;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableSelector;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableSelectorController;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableSelectorListener;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest.signal.SignalSound;
import jp.game.contents.common.iab.BillingFlowListener;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.loadable.LoadableListener;
import jp.game.contents.common.view.scene.Scene;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * The hub the game starts in and returns to. Everything is loaded from storage here, since SceneGame
 * saves before it comes back. Audio and billing are set up after this constructor, so it uses
 * neither of them.
 */
public class SceneMain extends Scene implements DrawableMessageController, DrawableSelectorController {

    /**
     * The index of each label is the button index passed to onButton; updateButtons rewrites
     * labels 6 and 7 with ON/OFF and replaces label 8 entirely with the saved formation's name.
     */
    private static final String[] BTN_TEXTS = {"クエスト", "スキル", "パーティ", "ショップ", "ルナストーン", "ルナボーナス", "おんがく", "こうかおん", "じんけい"};
    /**
     * The index is the saved luna-bonus value that showLunaBonusSelector writes; 0 means no bonus.
     */
    private static final String[] LUNABONUS_TEXTS = {"なし", "APかいふくそくどUP", "ルナピースしゅとくりつUP", "うずしょうひAPはんげん", "クリアボーナスUP"};
    private static final String ON_OFF_FORMAT = "%s %s";
    /**
     * Gives entries such as a formation name followed by " LV3" when its level is 3.
     */
    private static final String FORMATION_FORMAT = "%s LV%d";
    private static final String CLOSE_TEXT = "とじる";
    private static final String STONE_FREE_TEXT = "ルナストーン 01こ むりょうでもらう";
    /**
     * Button i is centred at y = 120 + 72 * i, so the ninth button (i = 8) sits at y = 696.
     */
    private static final PointF BTN_POS = new PointF(180, 120);
    private static final float BTN_STEP_Y = 72;
    private static final int BTN_TEXT_SIZE = 18;
    /**
     * Starters become members 1, 2 and 3 in this order.
     */
    private static final GameSignalPlayer[] STARTERS = {GameSignalPlayer.P6, GameSignalPlayer.P18, GameSignalPlayer.P30};
    /**
     * Quests with an id above this are listed whatever the quest progress is.
     */
    private static final int MAIN_LINE_END = 1000;
    /**
     * All four lists share one screen rectangle; openList decides which of them is live.
     */
    private static final RectF LIST_RECT = new RectF(16, 80, 464, 600);

    private final DrawableStatus pStatus;
    private final GameAP gAP;
    private final GameStone gStone;
    private final List<GamePlayer> dPlayers;
    private final int questprogress;
    private final List<DrawableText> dButtons = new ArrayList<>();
    private final DrawableListTreasure pListTreasure;
    private final DrawableListQuest pListQuest;
    private final DrawableListPlayer pListPlayer;
    private final DrawableListSaveSkill pListSaveSkill;
    private final GameShop gShop;
    private DrawableMessage dMsg = null;
    private DrawableSelector dSelector = null;
    /**
     * The AP value last pushed to the status bar; update() compares it with gAP each frame to know
     * when to refresh. The constructor overwrites the -1 through updateStatus.
     */
    private int shownAp = -1;

    public SceneMain(SurfaceViewController ctr, SceneMgrController mgr) {
        super(ctr, mgr);

        // A saved value above 0 means muted; onButton writes 1 or 0 to match.
        ctr.setMusicOff(GameSharedPreferences.loadMusicOff(ctr.Context()) > 0);
        ctr.setSoundOff(GameSharedPreferences.loadSoundOff(ctr.Context()) > 0);

        List<GamePlayer> members = GameDatabase.loadGamePlayer(ctr.System(), ctr.Context());
        // An empty database is treated as a new game.
        if (members.isEmpty()) {
            // New game: one member for each of the three elements.
            for (int i = 0; i < STARTERS.length; i++) {
                GamePlayer p = new GamePlayer(STARTERS[i], ctr.System());
                p.setMember(i + 1);
                p.setName(GameOnlineGenerator.generateName());
                p.setLv(1);
                p.setVit(STARTERS[i].VitB());
                p.setStr(STARTERS[i].StrB());
                p.setMgc(STARTERS[i].MgcB());
                GameDatabase.saveGamePlayer(p, ctr.System(), ctr.Context());
            }
            // The starters are reloaded from the database, so dPlayers holds what storage returns
            // rather than the objects built above.
            members = GameDatabase.loadGamePlayer(ctr.System(), ctr.Context());
        }
        dPlayers = members;
        questprogress = GameSharedPreferences.loadQuestProgress(ctr.Context());
        // gAP and gStone must exist before updateStatus runs, since it reads both.
        gAP = new GameAP(ctr.Context(), GameSharedPreferences.loadLunaBonus(ctr.Context()));
        gStone = new GameStone(ctr.Context());

        pStatus = new DrawableStatus(ctr.Window().R());
        updateStatus();
        this.addDrawable(pStatus);

        // Buttons are created in BTN_TEXTS order, so each button's index in dButtons matches its
        // label's index.
        for (int i = 0; i < BTN_TEXTS.length; i++) {
            DrawableText btn = GameTextDrawableGenerator.generate(SignalImage.BTN1, ctr.System());
            btn.P(new PointF(BTN_POS.x, BTN_POS.y + BTN_STEP_Y * i));
            btn.setTextAlign(1, 1);
            btn.setTextSize(BTN_TEXT_SIZE);
            dButtons.add(btn);
        }
        // Needs dButtons filled, as it indexes BTN_TEXTS by each button's position.
        updateButtons();

        pListTreasure = new DrawableListTreasure(LIST_RECT, ctr, mgr);
        // Construction order matters: pListTreasure is passed into pListQuest, and pListPlayer
        // into pListSaveSkill, so each must already exist.
        pListQuest = new DrawableListQuest(LIST_RECT, ctr, mgr, this, this, gAP, gStone, pStatus, pListTreasure);
        pListPlayer = new DrawableListPlayer(LIST_RECT, ctr, mgr, this, pStatus);
        pListSaveSkill = new DrawableListSaveSkill(LIST_RECT, ctr, mgr, this, this, gStone, pStatus, dPlayers, pListPlayer);
        gShop = new GameShop(this, this, gStone, ctr.Window().R(), ctr.System(), ctr.Context());
        // The server's online shop item fills the shop's slot 3 the next time its list is made.
        final GameOnline shopOnline = new GameOnline();
        // The load finishes later; on failure nothing is set and the shop lists without the online
        // item.
        ctr.load(shopOnline, new LoadableListener() {
            @Override
            public void onLoadSuccess() {
                gShop.setOnlineShopItem(shopOnline.getShopItem());
            }

            @Override
            public void onLoadFailed() {
            }
        });
    }

    /**
     * Records the AP it shows in shownAp before displaying it, so update() stops refreshing until
     * AP changes again.
     */
    private void updateStatus() {
        shownAp = gAP.getApNow();
        pStatus.setAP(shownAp, gAP.getApMax(), ctr.System());
        pStatus.setCoin(GameSharedPreferences.loadItemCoin(ctr.Context()), ctr.System());
        pStatus.setJewel(GameSharedPreferences.loadItemJewel(ctr.Context()), ctr.System());
        pStatus.setStone(gStone.getStoneNum(), ctr.System());
        // The piece count is only shown once quest progress reaches the skill-mix stage; before
        // that the status bar's piece value is left as it was.
        if (GameSkillMix.isSkillMixProgress(questprogress)) {
            pStatus.setPiece(GameSharedPreferences.loadItemPiece(ctr.Context()), ctr.System());
        }
        pStatus.setLunabonus(GameSharedPreferences.loadLunaBonus(ctr.Context()), ctr.System());
    }

    private void updateButtons() {
        boolean musicOff = GameSharedPreferences.loadMusicOff(ctr.Context()) > 0;
        boolean soundOff = GameSharedPreferences.loadSoundOff(ctr.Context()) > 0;
        for (int i = 0; i < dButtons.size(); i++) {
            String text = BTN_TEXTS[i];
            // Buttons 6 and 7 read the mute flags loaded above, so call this again after either
            // flag is saved.
            if (i == 6) {
                text = String.format(ON_OFF_FORMAT, text, musicOff ? "OFF" : "ON");
            } else if (i == 7) {
                text = String.format(ON_OFF_FORMAT, text, soundOff ? "OFF" : "ON");
            } else if (i == 8) {
                // Replaces the label with the name of the currently saved formation rather than
                // the "formation" caption.
                text = GameFormation.Formation.findById(GameSharedPreferences.loadFormation(ctr.Context())).Name();
            }
            dButtons.get(i).setText(text);
        }
    }

    /** The open list, the one that takes taps and drags; null when none is shown. */
    private DrawableList openList() {
        // The array order is the priority when more than one list reports isShow: treasure, quest,
        // skill, then party.
        DrawableList[] lists = {pListTreasure, pListQuest, pListSaveSkill, pListPlayer};
        for (DrawableList list : lists) {
            if (list.isShow()) {
                return list;
            }
        }
        return null;
    }

    private void onButton(int i) {
        // Index 7 (sound) has no case of its own and falls to default, so any index outside 0 to 6
        // and 8 also toggles sound.
        switch (i) {
            case 0:
                List<GameSignalQuest> quests = new ArrayList<>();
                for (GameSignalQuest q : GameSignalQuest.values()) {
                    // The main line opens one quest at a time; the event quests (ids past the main line) stay open.
                    if (q.Id() <= questprogress || q.Id() > MAIN_LINE_END) {
                        quests.add(q);
                    }
                }
                pListQuest.showList(questprogress, quests);
                break;
            case 1:
                List<int[]> skills = GameDatabase.loadSaveSkill(ctr.System(), ctr.Context());
                // A null result opens no list, and the tap does nothing further.
                if (skills != null) {
                    pListSaveSkill.showList(skills);
                }
                break;
            case 2:
                pListPlayer.showList(dPlayers, null, null);
                break;
            case 3:
                // The shop opens only when GameSignalShop has an entry for the current progress;
                // otherwise the tap does nothing.
                if (GameSignalShop.findBy(questprogress) != null) gShop.show(questprogress, pStatus);
                break;
            case 4:
                showStoneSelector();
                break;
            case 5:
                showLunaBonusSelector();
                break;
            case 6:
                // Reading <= 0 means music is on now, so the new value is "off". For example, a
                // saved 0 becomes musicOff true and saves 1, while a saved 1 saves 0.
                boolean musicOff = GameSharedPreferences.loadMusicOff(ctr.Context()) <= 0;
                GameSharedPreferences.saveMusicOff(musicOff ? 1 : 0, ctr.Context());
                ctr.setMusicOff(musicOff);
                updateButtons();
                break;
            case 8:
                showFormationSelector();
                break;
            default:
                boolean soundOff = GameSharedPreferences.loadSoundOff(ctr.Context()) <= 0;
                GameSharedPreferences.saveSoundOff(soundOff ? 1 : 0, ctr.Context());
                ctr.setSoundOff(soundOff);
                updateButtons();
                break;
        }
    }

    private void showStoneSelector() {
        DrawableSelector selector = new DrawableSelector(ctr.Window().R(), ctr.System());
        // The free-stone entry is offered only while gStone.isShow() is true.
        if (gStone.isShow()) {
            selector.addValue(STONE_FREE_TEXT, new DrawableSelectorListener() {
                @Override
                public void onTap() {
                    gStone.doGet();
                    hideSelector();
                    updateStatus();
                }
            });
        }
        for (final String id : GameStone.getBuyStoneIds()) {
            selector.addValue(GameStone.getBuyStoneListName(id), new DrawableSelectorListener() {
                @Override
                public void onTap() {
                    hideSelector();
                    // Without a billing controller the tap just closes the selector.
                    if (ctr.IAB() != null) {
                        ctr.IAB().billingFlowStart(id, new BillingFlowListener() {
                            @Override
                            public void onPurchased(String sku) {
                                // Stones are granted only in onPurchased, using the sku the
                                // billing flow reports; a failed purchase changes nothing.
                                gStone.doBuyStone(sku);
                                updateStatus();
                            }

                            @Override
                            public void onPurchaseFailed(String sku) {
                            }
                        });
                    }
                }
            });
        }
        selector.addValue(GameStone.getBuyStoneOfMarketListName(), new DrawableSelectorListener() {
            @Override
            public void onTap() {
                hideSelector();
                try {
                    // Opens the stone page in an external activity; when no app can handle it, the
                    // exception is stacked instead of being thrown.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GameStone.getBuyStoneOfMarketUrl()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctr.Context().startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    ctr.System().exceptionStack().stack(e);
                }
                // Runs whether or not the page could be opened, then refreshes the stone count
                // shown.
                gStone.doBuyStoneOfMarket();
                updateStatus();
            }
        });
        selector.addValue(CLOSE_TEXT, new DrawableSelectorListener() {
            @Override
            public void onTap() {
                hideSelector();
            }
        });
        showSelector(selector);
    }

    private void showLunaBonusSelector() {
        DrawableSelector selector = new DrawableSelector(ctr.Window().R(), ctr.System());
        int now = GameSharedPreferences.loadLunaBonus(ctr.Context());
        for (int i = 0; i < LUNABONUS_TEXTS.length; i++) {
            final int bonus = i;
            selector.addValue(LUNABONUS_TEXTS[i], i == now ? Color.YELLOW : Color.WHITE, true, new DrawableSelectorListener() {
                @Override
                public void onTap() {
                    // The saved value is written before the new scene is built, because the
                    // SceneMain constructor reads the bonus back from preferences for both GameAP
                    // and the status bar.
                    GameSharedPreferences.saveLunaBonus(bonus, ctr.Context());
                    gAP.setLunaBonus(bonus);
                    hideSelector();
                    // Replaces this scene with a fresh hub so all state, including AP, is rebuilt
                    // under the new bonus.
                    mgr.setScene(new SceneMain(ctr, mgr));
                }
            });
        }
        showSelector(selector);
    }

    private void showFormationSelector() {
        DrawableSelector selector = new DrawableSelector(ctr.Window().R(), ctr.System());
        int now = GameSharedPreferences.loadFormation(ctr.Context());
        for (final GameFormation.Formation f : GameFormation.Formation.values()) {
            int lv = GameFormation.loadLv(f, ctr.System(), ctr.Context());
            // The saved formation is drawn yellow and the others white; each entry shows its name
            // and stored level.
            selector.addValue(String.format(FORMATION_FORMAT, f.Name(), lv), f.Id() == now ? Color.YELLOW : Color.WHITE, true, new DrawableSelectorListener() {
                @Override
                public void onTap() {
                    GameSharedPreferences.saveFormation(f.Id(), ctr.Context());
                    hideSelector();
                    // Refreshes button 8, which shows the saved formation's name.
                    updateButtons();
                }
            });
        }
        showSelector(selector);
    }

    @Override
    public void clear() {
        // Releases the active message and selector, then every list and button, before the base
        // scene clears its own drawables.
        hideMsg();
        hideSelector();
        pListTreasure.clear();
        pListQuest.clear();
        pListSaveSkill.clear();
        pListPlayer.clear();
        for (DrawableText btn : dButtons) {
            btn.clear();
        }
        super.clear();
    }

    @Override
    public boolean back() {
        // Back closes one layer per press, in the same order taps are routed; false means nothing
        // here was open, so the caller handles Back.
        if (isShowMsg()) {
            dMsg.tapToEnd();
            return true;
        }
        if (isShowSelector()) {
            hideSelector();
            return true;
        }
        // The party list opened from the skill list closes first.
        DrawableList list = pListPlayer.isShow() ? pListPlayer : openList();
        if (list != null) {
            list.hideList();
            // Refreshes the status bar so values changed while the list was open are shown.
            updateStatus();
            return true;
        }
        return false;
    }

    @Override
    public boolean tap(PointF pos) {
        // Only the topmost layer receives the tap: message, selector, open list, then buttons.
        if (isShowMsg()) {
            tapOnMsg(pos);
            return true;
        }
        if (isShowSelector()) {
            tapOnSelector(pos);
            return true;
        }
        DrawableList list = openList();
        if (list != null) {
            list.tap(pos);
            return true;
        }
        for (int i = 0; i < dButtons.size(); i++) {
            if (dButtons.get(i).collision(pos)) {
                // The button sound plays before the action, so it plays even when the action does
                // nothing.
                ctr.Audio().playSound(SignalSound.SE_BUTTON);
                onButton(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public void update() {
        // AP recovers over time, so the status is polled each frame and only rebuilt when the
        // current AP has changed.
        if (gAP.getApNow() != shownAp) {
            updateStatus();
        }
        updateMsg();
        updateSelector();
        for (DrawableText btn : dButtons) {
            btn.update();
        }
        pListTreasure.update();
        pListQuest.update();
        pListSaveSkill.update();
        // The skill list updates the party list it opened itself.
        if (!pListSaveSkill.isShow()) {
            pListPlayer.update();
        }
        super.update();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Buttons are hidden while a list is open; the message and selector are drawn last so they
        // sit on top.
        DrawableList list = openList();
        if (list == null) {
            for (DrawableText btn : dButtons) {
                btn.draw(canvas);
            }
        } else {
            list.draw(canvas);
        }
        drawMsg(canvas);
        drawSelector(canvas);
    }

    @Override
    public boolean fling(PointF pFrom, PointF pTo) {
        // Flings are ignored on this screen.
        return false;
    }

    @Override
    public boolean drag(PointF pFrom, PointF pTo, boolean start, boolean end) {
        DrawableList list = openList();
        // Drags reach the open list only when no message or selector covers it.
        if (list != null && !isShowMsg() && !isShowSelector()) {
            list.drag(pFrom, pTo, start, end);
            return true;
        }
        return false;
    }

    @Override
    public void sensor(float x, float y, float z) {
    }

    @Override
    public int fillColor() {
        return Color.BLACK;
    }

    @Override
    public boolean isShowMsg() {
        return dMsg != null;
    }

    @Override
    public void showMsg(DrawableMessage pMsg, DrawableMessageListener pListener) {
        // Only one message is kept; a message already showing is cleared before it is replaced.
        if (dMsg != null) {
            dMsg.clear();
        }
        dMsg = pMsg;
        dMsg.setListener(pListener);
    }

    @Override
    public void hideMsg() {
        if (dMsg != null) {
            dMsg.clear();
            dMsg = null;
        }
    }

    @Override
    public void tapOnMsg(PointF pos) {
        if (dMsg != null) {
            // The tap position is not passed on; any tap advances the message.
            dMsg.tap();
        }
    }

    @Override
    public void updateMsg() {
        if (dMsg != null) {
            dMsg.update();
        }
    }

    @Override
    public void drawMsg(Canvas canvas) {
        if (dMsg != null) {
            dMsg.draw(canvas);
        }
    }

    @Override
    public boolean isShowSelector() {
        return dSelector != null;
    }

    @Override
    public void showSelector(DrawableSelector pSelector) {
        // As with messages, the previous selector is cleared so only one is ever active.
        if (dSelector != null) {
            dSelector.clear();
        }
        dSelector = pSelector;
    }

    @Override
    public void hideSelector() {
        if (dSelector != null) {
            dSelector.clear();
            dSelector = null;
        }
    }

    @Override
    public void tapOnSelector(PointF pos) {
        if (dSelector != null) {
            // Unlike messages, the selector receives the position to decide which entry was
            // tapped.
            dSelector.tap(pos);
        }
    }

    @Override
    public void updateSelector() {
        if (dSelector != null) {
            dSelector.update();
        }
    }

    @Override
    public void drawSelector(Canvas canvas) {
        if (dSelector != null) {
            dSelector.draw(canvas);
        }
    }
}
