/*
 * Shows the list of quests the player can start and handles the dialogs that lead from a tapped
 * quest into a game scene. showList builds one card per quest, an optional card for the latest
 * played quest, and a close button; tap then routes a tapped card to toGame. toGame checks the
 * quest's AP cost against the player's AP and opens a message or selector chain, built from the
 * private listener classes. Each chain ends by hiding the list, changing the scene through mgr, or
 * opening the treasure list. The AP, stone, status, message and selector objects come from the
 * constructor and are shared with the rest of the screen.
 */
package jp.co.lanrotra.gamedungeonquest.scene.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest.game.GameAP;
import jp.co.lanrotra.gamedungeonquest.game.GameStone;
import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalQuest;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalSymbol;
import jp.co.lanrotra.gamedungeonquest.game.util.GameMessageGenerator;
import jp.co.lanrotra.gamedungeonquest.game.util.GameOnlineGenerator;
import jp.co.lanrotra.gamedungeonquest.game.util.GameTextDrawableGenerator;
import jp.co.lanrotra.gamedungeonquest.scene.SceneGame;
import jp.co.lanrotra.gamedungeonquest.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest.signal.SignalSound;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.factory.DrawableListFactory;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * The list is live only between showList and hideList; outside that window pList is null and tap
 * ignores input.
 */
public class DrawableListQuest extends DrawableList {

    /**
     * Ends the "level too low" path: once the message finishes, the message and the whole quest
     * list close, and no quest starts.
     */
    private class ShortageLVMessageListener implements DrawableMessageListener {

        @Override
        public void onTapToMsgEnd() {
            ctrMessage.hideMsg();
            hideList();
        }

        @Override
        public void onTap() {
            /* currently nothing to do. */
        }
    }

    /**
     * Ends the "not enough AP" path, where the player may spend a stone to refill AP.
     */
    private class ShortageAPMessageListener implements DrawableMessageListener {

        @Override
        public void onTapToMsgEnd() {
            ctrMessage.hideMsg();
            // The stone offer only appears with at least one stone; with none, the list closes
            // just as it does on the level-shortage path.
            if (ctrStone.getStoneNum() > 0) {
                DrawableSelector sSelector = new DrawableSelector(ctr.Window().R(), ctr.System());
                sSelector.addValue(String.format(SELECTOR_USE_STONE_AC, ctrStone.getStoneNum()), new UseStoneACSelectorListener());
                sSelector.addValue(SELECTOR_USE_STONE_DC, new UseStoneDCSelectorListener());
                ctrSelector.showSelector(sSelector);
            } else {
                hideList();
            }
        }

        @Override
        public void onTap() {
            /* currently nothing to do. */
        }
    }

    /**
     * After the raid explanation finishes, offers the choices for this raid quest, built fresh
     * each time from the current stone count.
     */
    private class RaidMessageListener implements DrawableMessageListener {

        private final GameSignalQuest quest;

        public RaidMessageListener(GameSignalQuest quest) {
            this.quest = quest;
        }

        @Override
        public void onTapToMsgEnd() {
            ctrMessage.hideMsg();

            DrawableSelector sSelector = new DrawableSelector(ctr.Window().R(), ctr.System());

            sSelector.addValue(String.format(SELECTOR_RAID_AC, ctrStone.getStoneNum()), new RaidACSelectorListener(quest));
            sSelector.addValue(SELECTOR_RAID_DC, new RaidDCSelectorListener(quest));

            // The hard-mode option is added only when the quest's Exp() is at least 1.0, the same
            // threshold toGame uses.
            if (quest.Exp() >= 1.0) {
                /* if exp, hard mode is available */
                sSelector.addValue("ハードモード", new HardModeACSelectorListener(quest));
            }

            ctrSelector.showSelector(sSelector);
        }

        @Override
        public void onTap() {
            /* currently nothing to do. */
        }
    }

    /**
     * Chosen to play the raid with others; an online name must exist before the scene is switched
     * online.
     */
    private class RaidACSelectorListener implements DrawableSelectorListener {

        private final GameSignalQuest quest;

        public RaidACSelectorListener(GameSignalQuest quest) {
            this.quest = quest;
        }

        @Override
        public void onTap() {
            ctrSelector.hideSelector();

            // The name is stored in shared preferences, so it is generated only on the first
            // online raid and then reused.
            String name = GameSharedPreferences.loadOnlineName(ctr.Context());

            // On first use a name is created and saved, then announced;
            // RaidNameCreatedMessageListener starts the game after that message, so the scene
            // change is deferred.
            if (name == null) {
                name = GameOnlineGenerator.generateName();
                GameSharedPreferences.saveOnlineName(name, ctr.Context());
                ctrMessage.showMsg(GameMessageGenerator.generateRaidNameCreated(name, ctr.Window().R(), ctr.System()), new RaidNameCreatedMessageListener(quest));
            } else {
                quest.setOnline(true);
                mgr.setScene(new SceneGame(ctr, mgr, quest));
            }
        }
    }

    /**
     * Chosen to play the raid alone: marks the quest offline and starts the game scene at once.
     */
    private class RaidDCSelectorListener implements DrawableSelectorListener {

        private final GameSignalQuest quest;

        public RaidDCSelectorListener(GameSignalQuest quest) {
            this.quest = quest;
        }

        @Override
        public void onTap() {
            ctrSelector.hideSelector();
            quest.setOnline(false);
            mgr.setScene(new SceneGame(ctr, mgr, quest));
        }
    }

    /**
     * Normal-mode choice: offline, with false passed as the extra SceneGame argument.
     */
    private class HardModeDCSelectorListener implements DrawableSelectorListener {

        private final GameSignalQuest quest;

        public HardModeDCSelectorListener(GameSignalQuest quest) {
            this.quest = quest;
        }

        @Override
        public void onTap() {
            ctrSelector.hideSelector();
            quest.setOnline(false);
            mgr.setScene(new SceneGame(ctr, mgr, quest, false));
        }
    }

    /**
     * Hard-mode choice, used both from the raid selector and from toGame's mode selector: offline,
     * with true passed to SceneGame.
     */
    private class HardModeACSelectorListener implements DrawableSelectorListener {

        private final GameSignalQuest quest;

        public HardModeACSelectorListener(GameSignalQuest quest) {
            this.quest = quest;
        }

        @Override
        public void onTap() {
            ctrSelector.hideSelector();
            quest.setOnline(false);
            mgr.setScene(new SceneGame(ctr, mgr, quest, true));
        }
    }

    /**
     * Finishes the first-time online flow after the new name has been shown, entering the same
     * online game as RaidACSelectorListener's else branch.
     */
    private class RaidNameCreatedMessageListener implements DrawableMessageListener {

        private final GameSignalQuest quest;

        public RaidNameCreatedMessageListener(GameSignalQuest quest) {
            this.quest = quest;
        }

        @Override
        public void onTapToMsgEnd() {
            ctrMessage.hideMsg();
            quest.setOnline(true);
            mgr.setScene(new SceneGame(ctr, mgr, quest));
        }

        @Override
        public void onTap() {
            /* currently nothing to do. */
        }
    }

    /**
     * Used for flex quests: the game starts only after the message is tapped through, with no
     * further choice.
     */
    private class WaMessageListener implements DrawableMessageListener {

        private final GameSignalQuest quest;

        public WaMessageListener(GameSignalQuest quest) {
            this.quest = quest;
        }

        @Override
        public void onTapToMsgEnd() {
            ctrMessage.hideMsg();
            mgr.setScene(new SceneGame(ctr, mgr, quest));
        }

        @Override
        public void onTap() {
            /* currently nothing to do. */
        }
    }

    /**
     * Special quests that lead to the treasure list instead of a game scene.
     */
    private class KimeraMessageListener implements DrawableMessageListener {

        private final GameSignalQuest quest;

        public KimeraMessageListener(GameSignalQuest quest) {
            this.quest = quest;
        }

        @Override
        public void onTapToMsgEnd() {
            // The quest list is closed before the message is hidden and the treasure list opened,
            // so only the treasure list remains visible.
            hideList();
            ctrMessage.hideMsg();
            ctrListTreasure.showList(quest);
        }

        @Override
        public void onTap() {
            /* currently nothing to do. */
        }
    }

    /**
     * Spends one stone to refill AP to its maximum. The quest list stays open, so the player then
     * taps the quest again to pass the AP check.
     */
    private class UseStoneACSelectorListener implements DrawableSelectorListener {

        @Override
        public void onTap() {
            ctr.Audio().playSound(SignalSound.SE_LEVELUP);

            // AP is set first and the stone spent second; the status bar is then refreshed from
            // both objects so it shows the new values.
            ctrAP.setApNow(ctrAP.getApMax());
            ctrStone.doUse();

            ctrStatus.setAP(ctrAP.getApNow(), ctrAP.getApMax(), ctr.System());
            ctrStatus.setStone(ctrStone.getStoneNum(), ctr.System());

            ctrSelector.hideSelector();
        }
    }

    /**
     * Declining the stone offer closes the list as well as the selector.
     */
    private class UseStoneDCSelectorListener implements DrawableSelectorListener {

        @Override
        public void onTap() {
            ctrSelector.hideSelector();
            hideList();
        }
    }

    /**
     * Cancel in the santa selector: only the selector closes and the quest list stays as it was.
     */
    private class SantaDCSelectorListener implements DrawableSelectorListener {

        @Override
        public void onTap() {
            ctrSelector.hideSelector();
        }
    }

    /**
     * Starts the santa quest at the stored level without spending anything.
     */
    private class SantaACSelectorListener implements DrawableSelectorListener {

        private final GameSignalQuest quest;

        public SantaACSelectorListener(GameSignalQuest quest) {
            this.quest = quest;
        }

        @Override
        public void onTap() {
            ctrSelector.hideSelector();
            mgr.setScene(new SceneGame(ctr, mgr, quest));
        }
    }

    /**
     * Pays stones to lower the stored santa level by one, then reopens the santa selector so the
     * new level is shown.
     */
    private class SantaUseStoneACSelectorListener implements DrawableSelectorListener {

        private final GameSignalQuest quest;

        public SantaUseStoneACSelectorListener(GameSignalQuest quest) {
            this.quest = quest;
        }

        @Override
        public void onTap() {
            ctr.Audio().playSound(SignalSound.SE_LEVELUP);

            int yyyymm = SceneGame.SANTA_KEY;

            int santaCount = GameSharedPreferences.loadSanta(yyyymm, ctr.Context());
            // The count is clamped at 0, e.g. a stored 0 stays 0 rather than becoming -1, though
            // the lowering option is only offered when the count is above 0.
            GameSharedPreferences.saveSanta(yyyymm, Math.max(0, santaCount - 1), ctr.Context());

            // Spends the stones that the lowering option's text names.
            ctrStone.doUse(SantaStoneNum);
            ctrStatus.setStone(ctrStone.getStoneNum(), ctr.System());

            ctrSelector.hideSelector();

            // Reopening the selector reloads the count, so its label reflects the value just
            // saved.
            santaShowSelector(quest);
        }
    }

    /**
     * Declining to pay returns to the santa selector without changing the level.
     */
    private class SantaUseStoneDCSelectorListener implements DrawableSelectorListener {

        private final GameSignalQuest quest;

        public SantaUseStoneDCSelectorListener(GameSignalQuest quest) {
            this.quest = quest;
        }

        @Override
        public void onTap() {
            ctrSelector.hideSelector();

            santaShowSelector(quest);
        }
    }

    /**
     * Confirms lowering the santa level: shows the stone cost and the current stone count, and
     * enables payment only when enough stones are held.
     */
    private class SantaSCSelectorListener implements DrawableSelectorListener {

        private final GameSignalQuest quest;

        public SantaSCSelectorListener(GameSignalQuest quest) {
            this.quest = quest;
        }

        @Override
        public void onTap() {
            ctrSelector.hideSelector();

            DrawableSelector sSelector = new DrawableSelector(ctr.Window().R(), ctr.System());

            // Example: with SantaStoneNum 3, holding 5 stones gives an active option, while
            // holding 2 gives the gray one.
            if (ctrStone.getStoneNum() >= SantaStoneNum) {
                sSelector.addValue(String.format(SELECTOR_SANTA_USE_STONE_AC, SantaStoneNum, ctrStone.getStoneNum()), new SantaUseStoneACSelectorListener(quest));
            } else {
                // The gray entry has no listener and is passed false, so it is shown for
                // information only and cannot lead to spending.
                sSelector.addValue(String.format(SELECTOR_SANTA_USE_STONE_AC, SantaStoneNum, ctrStone.getStoneNum()), Color.GRAY, false, null);
            }

            sSelector.addValue(SELECTOR_SANTA_USE_STONE_DC, new SantaUseStoneDCSelectorListener(quest));

            ctrSelector.showSelector(sSelector);
        }
    }

    /**
     * Text sizes and the name's left inset used for every card and for the close button.
     */
    private static final int NAME_TEXT_SIZE = 24;
    private static final int PART_MSG_TEXT_SIZE = 22;
    private static final int PART_COST_TEXT_SIZE = 12;
    private static final int PART_NEW_TEXT_SIZE = 22;
    private static final int BTN_TEXT_CLOSE_SIZE = 28;
    private static final int NAME_TEXT_OFFSET_X = 8;

    private static final String SELECTOR_RAID_AC = "ほかのパーティときょうりょくする";
    private static final String SELECTOR_RAID_DC = "ひとりでいく";

    private static final String SELECTOR_USE_STONE_AC = "ルナストーンをつかう のこり%dこ";
    private static final String SELECTOR_USE_STONE_DC = "つかわない";

    private static final String PART_COST_TEXT_STR = "APコスト %d ";
    private static final String PART_NEW_TEXT_STR = "NEW ";
    private static final String BTN_TEXT_CLOSE_STR = "とじる";

    /**
     * Stones charged per santa level decrease, used both for the affordability check and in the
     * option text.
     */
    private final int SantaStoneNum = 3;
    private static final String SELECTOR_SANTA_USE_STONE_AC = "ルナストーンを%dこつかう のこり%dこ";
    private static final String SELECTOR_SANTA_USE_STONE_DC = "つかわない";

    private DrawableMessageController ctrMessage = null;
    private DrawableSelectorController ctrSelector = null;
    private GameAP ctrAP = null;
    private GameStone ctrStone = null;
    private DrawableStatus ctrStatus = null;
    private DrawableListTreasure ctrListTreasure = null;
    /**
     * Extra card for the most recently played quest, drawn outside the clipped list area; null
     * when none was found.
     */
    private DrawableParts dLatestQuest = null;
    private DrawableText dBtnClose = null;
    /**
     * Quest Id that gets the NEW marker, taken from the last showList call.
     */
    private int questprogress = 0;

    /**
     * Keeps the shared controllers; AP and stone changes made here are mirrored to the status
     * display through ctrStatus.
     */
    public DrawableListQuest(RectF rect, SurfaceViewController surface, SceneMgrController mgr, DrawableMessageController ctrMessage, DrawableSelectorController ctrSelector, GameAP ctrAP, GameStone ctrStone, DrawableStatus ctrStatus, DrawableListTreasure ctrListTreasure) {
        super(rect, surface, mgr);

        this.ctrMessage = ctrMessage;
        this.ctrSelector = ctrSelector;
        this.ctrAP = ctrAP;
        this.ctrStone = ctrStone;
        this.ctrStatus = ctrStatus;
        this.ctrListTreasure = ctrListTreasure;
    }

    /**
     * Builds all drawables for the list from scratch each call and then accepts taps. The caller's
     * list is reordered in place by sortQuests.
     */
    public void showList(int questprogress, List<GameSignalQuest> listquests) {
        this.questprogress = questprogress;

        int latestquestid = GameSharedPreferences.loadLatestQuest(ctr.Context());

        // Sorting before the loop fixes the card order; cards are built in list order.
        sortQuests(listquests);

        pParts = new ArrayList<>();

        GameSignalQuest latestquest = null;
        for (int i = 0; i < listquests.size(); i++) {
            GameSignalQuest quest = listquests.get(i);

            DrawableParts part = new DrawableParts(dPartsCache);
            part.setKey(quest);

            // The stored latest id is compared with ordinal() rather than Id(). Whirlpool quests
            // never become the latest card. If several match, the last one in sorted order wins.
            if (!GameSignalSymbol.WHIRLPOOL.equals(quest.Symbol()) &&
                    quest.ordinal() == latestquestid) {
                /* remember the latest played quest (whirlpool quests excluded). */
                latestquest = quest;
            }

            DrawableText name = GameTextDrawableGenerator.generate(part.R(), ctr.System());
            name.P(part.P());
            name.setText(quest.Name());
            name.setTextAlign(0, 1);
            name.setTextSize(NAME_TEXT_SIZE);
            name.setTextOffset(new PointF(NAME_TEXT_OFFSET_X, 0f));
            part.addPartDrawable(name);

            // Only the quest whose Id equals questprogress gets the yellow NEW text, aligned like
            // the optional message.
            if (quest.Id() == this.questprogress) {
                DrawableText dnew = GameTextDrawableGenerator.generate(part.R(), ctr.System());
                dnew.P(part.P());
                dnew.setText(PART_NEW_TEXT_STR);
                dnew.setTextAlign(2, 0);
                dnew.setTextSize(PART_NEW_TEXT_SIZE);
                dnew.setTextColor(Color.YELLOW);
                part.addPartDrawable(dnew);
            }

            if (quest.getMessage() != null) {
                DrawableText msg = GameTextDrawableGenerator.generate(part.R(), ctr.System());
                msg.P(part.P());
                msg.setText(quest.getMessage());
                msg.setTextAlign(2, 0);
                msg.setTextSize(PART_MSG_TEXT_SIZE);
                msg.setTextColor(Color.YELLOW);
                part.addPartDrawable(msg);
            }

            DrawableText cost = GameTextDrawableGenerator.generate(part.R(), ctr.System());
            cost.P(part.P());
            // The cost shown uses the same Cost(apMax, lunaBonus) call as toGame's checks, so the
            // displayed and charged values agree.
            cost.setText(String.format(PART_COST_TEXT_STR, quest.Cost(ctrAP.getApMax(), ctrAP.getLunaBonus())));
            cost.setTextAlign(2, 1);
            cost.setTextSize(PART_COST_TEXT_SIZE);
            part.addPartDrawable(cost);

            pParts.add(part);
        }

        // The latest card repeats name and cost, but shows a fixed yellow caption instead of the
        // quest's own message.
        if (latestquest != null) {
            /* add latest quest */
            dLatestQuest = new DrawableParts(SignalImage.LIST, ctr.System());
            // Positioned from the bottom centre of rect and shifted by its own height, placing it
            // outside the scrolling area.
            dLatestQuest.P(MyCalc.addY(MyCalc.centerBottom(dLatestQuest.R(), rect), dLatestQuest.H()));
            dLatestQuest.setColor(Color.GREEN);
            dLatestQuest.setKey(latestquest);

            DrawableText name = GameTextDrawableGenerator.generate(dLatestQuest.R(), ctr.System());
            name.P(dLatestQuest.P());
            name.setText(latestquest.Name());
            name.setTextAlign(0, 1);
            name.setTextSize(NAME_TEXT_SIZE);
            name.setTextOffset(new PointF(NAME_TEXT_OFFSET_X, 0f));
            dLatestQuest.addPartDrawable(name);

            DrawableText msg = GameTextDrawableGenerator.generate(dLatestQuest.R(), ctr.System());
            msg.P(dLatestQuest.P());
            msg.setText("さいきんいったクエスト");
            msg.setTextAlign(2, 0);
            msg.setTextSize(PART_MSG_TEXT_SIZE);
            msg.setTextColor(Color.YELLOW);
            dLatestQuest.addPartDrawable(msg);

            DrawableText cost = GameTextDrawableGenerator.generate(dLatestQuest.R(), ctr.System());
            cost.P(dLatestQuest.P());
            cost.setText(String.format(PART_COST_TEXT_STR, latestquest.Cost(ctrAP.getApMax(), ctrAP.getLunaBonus())));
            cost.setTextAlign(2, 1);
            cost.setTextSize(PART_COST_TEXT_SIZE);
            dLatestQuest.addPartDrawable(cost);
        }

        // top2 pushes the close button further by the latest card's height when that card exists,
        // so the two do not overlap.
        float top2 = 0;
        if (dLatestQuest != null) {
            top2 = dLatestQuest.H();
        }
        dBtnClose = GameTextDrawableGenerator.generate(SignalImage.BTN1, ctr.System());
        // For example, with a 60-pixel close button and an 80-pixel latest card, the button is
        // shifted by 140 instead of 60.
        dBtnClose.P(MyCalc.addY(MyCalc.centerBottom(dBtnClose.R(), rect), dBtnClose.H() + top2));
        dBtnClose.setText(BTN_TEXT_CLOSE_STR);
        dBtnClose.setTextAlign(1, 1);
        dBtnClose.setTextSize(BTN_TEXT_CLOSE_SIZE);

        // The list is created from pParts after all cards are complete, and the same part objects
        // stay in pParts for tap hit tests.
        pList = DrawableListFactory.create(pParts, rect, false, true);

        // Taps are enabled only after everything tap reads has been built.
        disableTap = false;
    }

    /**
     * Releases the latest card and the close button, then drops every list reference; the null
     * pList makes later taps fall through.
     */
    public void hideList() {
        clearLocal();

        // pVScroll is only reset here; showList does not set it, which leaves its rebuilding to
        // the parent class.
        pVScroll = null;
        pParts = null;
        dLatestQuest = null;
        dBtnClose = null;
        pList = null;
    }

    /**
     * Orders quests by descending Id, e.g. Ids 3, 7, 5 become 7, 5, 3.
     */
    private void sortQuests(List<GameSignalQuest> listquests) {
        Collections.sort(listquests, new Comparator<GameSignalQuest>() {
            @Override
            public int compare(GameSignalQuest o1, GameSignalQuest o2) {
                // Returns a positive value when o2 has the larger Id, which places o2 first.
                return o2.Id() - o1.Id();
            }
        });
    }

    /**
     * Clears the parent's drawables and then the two extras this class owns.
     */
    @Override
    public void clear() {
        super.clear();
        clearLocal();
    }

    /**
     * Both drawables are null-checked because clear can run before showList or after hideList.
     */
    private void clearLocal() {
        if (dLatestQuest != null) {
            dLatestQuest.clear();
        }
        if (dBtnClose != null) {
            dBtnClose.clear();
        }
    }

    /**
     * Tap priority: parent handling, then the latest card, then the close button, then list cards.
     * The first hit consumes the tap.
     */
    @Override
    public boolean tap(PointF touchPos) {
        // The parent gets the first chance at the tap, presumably for scrolling or its own
        // controls, and any touch it consumes never reaches the cards.
        if (super.tap(touchPos)) {
            return true;
        }

        // No list means it is hidden, so the tap is left for other parts of the screen.
        if (pList == null) {
            return false;
        }

        if (disableTap) return false;

        // The latest card lies outside rect, so it is tested without the rect check used for list
        // cards.
        if (dLatestQuest != null && dLatestQuest.collision(touchPos)) {
            // A card without a quest key still consumes the tap, but starts nothing.
            if (dLatestQuest.getKey() == null) return true;  /* skip empty */

            GameSignalQuest quest = (GameSignalQuest) dLatestQuest.getKey();

            tapOnBtn(dLatestQuest, new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    // Taps are re-enabled before toGame so the list can react again if toGame only
                    // opens a message or selector.
                    disableTap = false;
                    toGame(quest);
                }
            });
            return true;
        }

        // The close button hides the list only after its tap motion ends.
        if (dBtnClose != null && dBtnClose.collision(touchPos)) {
            tapOnBtn(dBtnClose, new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    hideList();
                }
            });
            return true;
        }

        // Cards whose collision is hit but lie outside rect have been scrolled out of the clipped
        // area, so they must not react.
        if (pParts != null) {
            for (DrawableParts part : pParts) {
                if (part == null) continue;
                if (!part.collision(touchPos)) continue;

                // Example: a card scrolled above the visible top still collides, but the touch
                // point is outside rect and the loop moves on.
                if (MyCalc.collision(rect, touchPos)) {
                    if (part.getKey() == null) return true;  /* skip empty */

                    GameSignalQuest quest = (GameSignalQuest) part.getKey();

                    tapOnBtn(part, new DrawableListener() {
                        @Override
                        public void onMotionEnd() {
                            disableTap = false;
                            toGame(quest);
                        }
                    });
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Decides what a tapped quest leads to. Level and AP are checked before any quest type, so a
     * quest that costs too much never reaches its special dialog.
     */
    private void toGame(GameSignalQuest quest) {
        int apmax = ctrAP.getApMax();
        int ap = ctrAP.getApNow();
        long apunit = ctrAP.getApUnit();

        // If even a full AP bar is below the cost, refilling would not help, so only the level
        // message is shown. Example: max 20, cost 25.
        if (apmax < quest.Cost(ctrAP.getApMax(), ctrAP.getLunaBonus())) {
            ctrMessage.showMsg(GameMessageGenerator.generateShortageLV(ctr.Window().R(), ctr.System()), new ShortageLVMessageListener());
        } else if (ap < quest.Cost(ctrAP.getApMax(), ctrAP.getLunaBonus())) {
            ctrMessage.showMsg(GameMessageGenerator.generateShortageAP(apunit, ctr.Window().R(), ctr.System()), new ShortageAPMessageListener());
        } else {
            // Quest types are tried in a fixed order: santa, kimera, raid, flex, then the mode
            // check. A quest flagged as more than one type takes the first match.
            if (quest.isSanta()) {
                santaShowSelector(quest);
            } else if (quest.isKimera()) {
                ctrMessage.showMsg(GameMessageGenerator.generateKimera(ctr.Window().R(), ctr.System()), new KimeraMessageListener(quest));
            } else if (quest.isRaid()) {
                ctrMessage.showMsg(GameMessageGenerator.generateRaid(ctr.Window().R(), ctr.System()), new RaidMessageListener(quest));
            } else if (quest.isFlexQuest()) {
                ctrMessage.showMsg(GameMessageGenerator.generateWa(ctr.Window().R(), ctr.System()), new WaMessageListener(quest));
            } else if (quest.Exp() >= 1.0 && GameSharedPreferences.loadBigbossHp(quest.Id(), ctr.Context()) <= 0) {
                DrawableSelector sSelector = new DrawableSelector(ctr.Window().R(), ctr.System());
                sSelector.addValue("ノーマルモード", new HardModeDCSelectorListener(quest));
                sSelector.addValue("ハードモード", new HardModeACSelectorListener(quest));
                ctrSelector.showSelector(sSelector);
            } else {
                mgr.setScene(new SceneGame(ctr, mgr, quest));
            }
        }
    }

    /**
     * Shows the santa quest's stored level with start, lower and cancel options; it is called from
     * toGame and again after each lowering step.
     */
    private void santaShowSelector(GameSignalQuest quest) {
        int yyyymm = SceneGame.SANTA_KEY;

        int santaCount = GameSharedPreferences.loadSanta(yyyymm, ctr.Context());

        DrawableSelector sSelector = new DrawableSelector(ctr.Window().R(), ctr.System());

        String str = "";
        // Example: a stored 4 shows LV5 plus the extra suffix; a stored 3 shows LV4 with no
        // suffix.
        if (santaCount == 4) {
            str = " レアGETりつUP";
        }

        // The stored value is 0-based and shown as LV santaCount+1, e.g. 0 shows LV1. The extra suffix
        // appears only when the value is exactly 4.
        sSelector.addValue(quest.Name() + " LV" + (santaCount + 1) + str, new SantaACSelectorListener(quest));

        // Lowering is offered only above 0, matching the clamp in SantaUseStoneACSelectorListener.
        if (santaCount > 0) {
            sSelector.addValue("ルナストーン3こでLVをさげる", new SantaSCSelectorListener(quest));
        }

        sSelector.addValue("キャンセル", new SantaDCSelectorListener());

        ctrSelector.showSelector(sSelector);
    }

    /**
     * Updates the list, every card, the latest card and the close button, each null-checked
     * because hideList clears them.
     */
    @Override
    public void update() {
        if (pList != null) {
            pList.update();
        }

        if (pParts != null) {
            for (DrawableParts part : pParts) {
                part.update();
            }
        }

        if (dLatestQuest != null) {
            dLatestQuest.update();
        }

        if (dBtnClose != null) {
            dBtnClose.update();
        }

        // The parent updates after this class's own drawables.
        super.update();
    }

    /**
     * Draws the parent first, then the list and cards clipped to rect, then the latest card and
     * close button unclipped.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        canvas.save();
        // Clipping hides cards scrolled beyond rect, which is also why tap requires the touch to
        // be inside rect.
        canvas.clipRect(rect);

        if (pList != null) {
            pList.draw(canvas);
        }

        if (pParts != null) {
            for (DrawableParts part : pParts) {
                part.draw(canvas);
            }
        }

        // The latest card and close button are drawn after the restore because they sit below rect
        // and would be clipped away otherwise.
        canvas.restore();

        if (dLatestQuest != null) {
            dLatestQuest.draw(canvas);
        }

        if (dBtnClose != null) {
            dBtnClose.draw(canvas);
        }
    }
}
