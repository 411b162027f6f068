/*
 * Runs one battle quest as a scene. The constructor fields the saved party, creates the first
 * enemies for the quest type and, for online quests, requests helpers. A tap on the command bar
 * starts a turn, which is a chain of animation callbacks: attackPlayer walks the party, then
 * attackEnemy and attackEndEnemy walk the enemy slots from the second side slot to the main one,
 * and nextTurn reopens input. Killing the main enemy goes through _dieEnemy, which spawns the next
 * enemies or, once enemyCount is -1, calls gameClear. gameClear and gameOverDone write results to
 * shared preferences and the database before a closing message returns to the main scene. The
 * disableTap flag, the three enemy slot fields and the reward tallies are shared by all of these
 * steps.
 */
package jp.co.lanrotra.gamedungeonquest.scene;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import jp.co.lanrotra.gamedungeonquest.game.GameAP;
import jp.co.lanrotra.gamedungeonquest.game.GameClassSkill;
import jp.co.lanrotra.gamedungeonquest.game.GameClassStep;
import jp.co.lanrotra.gamedungeonquest.game.GameCommand;
import jp.co.lanrotra.gamedungeonquest.game.GameEnemy;
import jp.co.lanrotra.gamedungeonquest.game.GameEnemySkill;
import jp.co.lanrotra.gamedungeonquest.game.GameFormation;
import jp.co.lanrotra.gamedungeonquest.game.GameMister;
import jp.co.lanrotra.gamedungeonquest.game.GameOnline;
import jp.co.lanrotra.gamedungeonquest.game.GamePlayer;
import jp.co.lanrotra.gamedungeonquest.game.GameSkill;
import jp.co.lanrotra.gamedungeonquest.game.GameSkillMix;
import jp.co.lanrotra.gamedungeonquest.game.GameSkillValue;
import jp.co.lanrotra.gamedungeonquest.game.GameStone;
import jp.co.lanrotra.gamedungeonquest.game.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest.game.data.GameSharedPreferences;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalEnemy;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalProgress;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalQuest;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalSkill;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalSymbol;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalType;
import jp.co.lanrotra.gamedungeonquest.game.util.GameLevelupCalculator;
import jp.co.lanrotra.gamedungeonquest.game.util.GameMessageGenerator;
import jp.co.lanrotra.gamedungeonquest.game.util.GameOnlineGenerator;
import jp.co.lanrotra.gamedungeonquest.game.util.GamePlayerGenerator;
import jp.co.lanrotra.gamedungeonquest.game.util.GameQuestController;
import jp.co.lanrotra.gamedungeonquest.game.util.GameTextDrawableGenerator;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableCommand;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableMessage;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableMessageController;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableMessageListener;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableSelector;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableSelectorController;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableSelectorListener;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest.signal.SignalMusic;
import jp.co.lanrotra.gamedungeonquest.signal.SignalSound;
import jp.co.lanrotra.gamedungeonquest.util.EventUtil;
import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableHorizontalLoop;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.listener.DrawableAnimationListener;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableBlinkMotion;
import jp.game.contents.common.view.drawable.motion.DrawableConstantMoveMotion;
import jp.game.contents.common.view.drawable.motion.DrawableJumpMotion;
import jp.game.contents.common.view.drawable.motion.DrawableMoveMotion;
import jp.game.contents.common.view.loadable.LoadableListener;
import jp.game.contents.common.view.scene.Scene;
import jp.game.contents.common.view.scene.SceneMgrController;

public class SceneGame extends Scene implements
        DrawableMessageController,
        DrawableSelectorController {
    /**
     * Upper bound for the run's coin and jewel tallies and for the loop counters. Reward sums are
     * compared against it in long arithmetic, so the int totals stop at this value instead of
     * wrapping.
     */
    private static final int LOGIC_MAX = 2000000000;
    /**
     * Passed with PLAYERS_MOV_SPEED to the constant move motion that scrolls the background
     * between enemies. The next turn starts only when that motion ends.
     */
    private static final int PLAYERS_MOV_LIMIT_COUNT = 60;
    private static final PointF PLAYERS_MOV_SPEED = new PointF(8, 0);
    private static final float COMMAND_OFFSET_Y = -10;

    /**
     * Sizes of the pooled reward icon arrays. showGets animates at most this many icons per kill,
     * so a kill worth 30 coins adds all 30 to the tally but flies only 24 coin icons.
     */
    private static final int GET_COIN_COUNT_MAX = 24;
    private static final int GET_JEWEL_COUNT_MAX = 8;
    private static final int GET_PIECE_COUNT_MAX = 1;
    private static final int GET_TREASURE_COUNT_MAX = 1;
    /**
     * Jump arc of reward icons. The power is GET_STEP_POWER_RANGE * r + GET_STEP_POWER_MIN with r
     * in [0, 1), so it lies between -6 and -2. The landing point moves left or right by up to
     * GET_STEP_RANGE.
     */
    private static final float GET_STEP_POWER_RANGE = -4;
    private static final float GET_STEP_POWER_MIN = -2;
    private static final float GET_STEP_RANGE = 24;

    /**
     * Caps used by the coin multiplier in dieAtRewardEnemy. Each loop adds 0.01, counted up to
     * 10000 loops, and each loop boss level adds 1.5, counted up to 750 levels.
     */
    private static final int LOOP_COUNT_MAX = 10000;
    private static final int LOOP_BOSS_MAX = 750;

    /**
     * Key under which the santa clear count is loaded and saved. That count picks the santa fight
     * in _createEnemy and the reward table in gameClear.
     */
    public static final int SANTA_KEY = 202206;
    public static final int SANTA_BONUS = 4;

    /**
     * Compared by id with the stored kimera enemy for the piece bonus. Also added to getTreasures
     * as the drop of certain months in dieAtRewardEnemy.
     */
    public static final GameSignalEnemy CHOCO1_ENEMY = GameSignalEnemy.ENEMY632;
    public static final GameSignalEnemy CHOCO2_ENEMY = GameSignalEnemy.ENEMY633;
    public static final GameSignalEnemy CHOCO3_ENEMY = GameSignalEnemy.ENEMY634;
    public static final GameSignalEnemy CHOCO4_ENEMY = GameSignalEnemy.ENEMY635;
    public static final GameSignalEnemy CHOCO5_ENEMY = GameSignalEnemy.ENEMY636;

    /**
     * Labels of the confirmation built by back(). The cancel label is added to the selector before
     * the leave label.
     */
    private static final String SELECTOR_BACK_EXEC_TEXT = "てったいする";
    private static final String SELECTOR_BACK_CANCEL_TEXT = "てったいしない";

    /**
     * Texts of the online helper request. The first is shown blinking in yellow while the request
     * runs. addHelpers formats the second with the first helper's name and shows it in green. The
     * third is shown in red when loading fails.
     */
    private static final String HELPER_MSG1 = "えんぐんをようせいちゅう";
    private static final String HELPER_MSG2 = "%s とうちゃく";
    private static final String HELPER_MSG3 = "ネットワークにせつぞくできませんでした";
    private static final int HELPER_TEXT_SIZE = 16;
    private static final float HELPER_OFFSET_Y = -32;
    private static final int HELPER_BLINK_INTERVAL = 24;

    /**
     * Continue prompt shown by gameOver. The %d receives the current stone count.
     */
    private static final String SELECTOR_USE_STONE_AC = "ルナストーンをつかう のこり%dこ";
    private static final String SELECTOR_USE_STONE_DC = "つかわない";

    /**
     * Element order handed to the command bar on setup and again on every reposCommand call.
     */
    final GameSignalType[] COMMAND_TYPES = {
            GameSignalType.FIRE,
            GameSignalType.WATER,
            GameSignalType.WIND,
    };

    /**
     * Background that loops horizontally during battle and is moved by a motion between enemies.
     * Most other layout is derived from its rect.
     */
    private DrawableHorizontalLoop pBg = null;
    /**
     * Copy of the background rect taken at construction. Selectors and messages are laid out
     * against this copy rather than the live rect.
     */
    private RectF pBgDefaultRect = null;

    /**
     * Command bar, the current message box and the current selector. A null dMsg or dSelector
     * means none is shown, and tap() routes input to them first when they are set.
     */
    private DrawableCommand pCommand = null;
    private DrawableMessage dMsg = null;
    private DrawableSelector dSelector = null;

    /**
     * Quest definition that selects the spawning branch, the music, the reward rates and the
     * costs.
     */
    GameSignalQuest quest = null;

    /**
     * Fighting party in entry order: stored members, then escort VIPs, then online helpers
     * appended by addHelpers. attackPlayer indexes into this list.
     */
    private List<GamePlayer> dPlayers = null;
    /**
     * Stored members whose member value is at most this stay out of the battle. It is 2 with a
     * helper request or a hard escort quest and 0 otherwise, and gameClear applies the same filter
     * when growing stats.
     */
    private int playersMemberMinimum = 0;
    /**
     * Spawn counter read by _createEnemy to choose the next enemies. The value -1 means no enemies
     * remain, and the erase callback in _dieEnemy turns it into gameClear.
     */
    private int enemyCount = 0;

    /**
     * Route picked in the brabe and waku selectors and passed to the quest controller for the next
     * enemy.
     */
    private int enemySelector = 0;
    /**
     * Main enemy and the two side slots; a null side slot is empty. Player attacks and the enemy
     * phase both go to side slot 2 first, then side slot 1, then the main enemy.
     */
    private GameEnemy _pEnemy = null;
    private GameEnemy _pEnemySub1 = null;
    private GameEnemy _pEnemySub2 = null;
    /**
     * One cache per slot, keyed by enemy signal. A signal met again in the same slot reuses its
     * GameEnemy after initialize instead of creating a new one.
     */
    private Map<GameSignalEnemy, GameEnemy> dEnemyCache = null;
    private Map<GameSignalEnemy, GameEnemy> dEnemySub1Cache = null;
    private Map<GameSignalEnemy, GameEnemy> dEnemySub2Cache = null;
    /**
     * Damage texts of the most recently erased enemy. They keep updating and drawing after that
     * enemy's slot is cleared or refilled.
     */
    private DrawableText[] _pGostDamages = null;

    /**
     * Raised each time a stone is spent to continue after a loss.
     */
    private int continueCount = 0;
    /**
     * Loop progress. The *Savable fields hold the stored best values. loopCount and loopBoss are
     * the levels this run plays at, 0 outside their quest types. loopBossClearLv is the highest
     * loop boss level cleared.
     */
    private int loopCountSavable = 0;
    private int loopCount = 0;
    private int loopBossSavable = 0;
    private int loopBossClearLv = 0;
    private int loopBoss = 0;
    /**
     * Number of santa clears, loaded under SANTA_KEY and raised in gameClear when a santa skill is
     * won.
     */
    private int santaCount = 0;

    private final int CHOCO1 = 0x01;
    private final int CHOCO2 = 0x02;
    private final int CHOCO3 = 0x04;
    private final int CHOCO4 = 0x05;
    private final int CHOCO5 = 0x08;

    /**
     * Rewards gathered during this run. They are added to the stored totals only in gameClear, so
     * a retreat or a loss keeps none of them; flex quests are the exception because they route
     * both paths into gameClear.
     */
    private int getCoinNum = 0;
    private int getJewelNum = 0;
    private int getPieceNum = 0;
    /**
     * Every treasure signal won in this run, duplicates included; gameClear counts them per
     * signal.
     */
    private List<GameSignalEnemy> getTreasures = null;
    /**
     * Status bar showing the tallies. Every new GameEnemy also receives it.
     */
    private DrawableStatus pStatus = null;
    /**
     * Icon pools for showGets. Each slot is created on first use and reused across kills.
     */
    private Drawable[] dCoins = new Drawable[GET_COIN_COUNT_MAX];
    private Drawable[] dJewels = new Drawable[GET_JEWEL_COUNT_MAX];
    private Drawable[] dPieces = new Drawable[GET_PIECE_COUNT_MAX];
    private Drawable[] dTreasures = new Drawable[GET_TREASURE_COUNT_MAX];

    /**
     * AP, stones and formation, loaded from storage at construction.
     */
    private GameAP gAP = null;
    private GameStone gStone = null;
    private GameFormation gFormation = null;
    /**
     * Overall game progress, and the quest progress value that gameClear compares with quest.Id()
     * to detect a first clear.
     */
    private int progress = 0;
    private int questprogress = 0;
    /**
     * Stored luna bonus. It is passed to GameAP and to the piece roll, and the value 4 doubles the
     * experience multiplier in gameClear.
     */
    private int lunaBonus = 0;
    /**
     * Highest treasure rare category owned. It is raised and saved whenever a rarer treasure is
     * stored.
     */
    private int treasureRareMax = 0;

    /**
     * Helper request state: the status text, the stored online id and name, and the request object
     * whose helpers addHelpers reads.
     */
    private DrawableText pOnlineMessage = null;
    private String onlineID = null;
    private String onlineName = null;
    private GameOnline onlineData = null;
    /**
     * Helper handshake. A successful load sets the arrival flag. The erase callback in _dieEnemy
     * then sets onlineToAddHelpers after the next enemies are created, and update() consumes it
     * once, setting onlineAddedHelpers so the helpers join only one time.
     */
    private boolean onlineArrivalHelpers = false;
    private boolean onlineToAddHelpers = false;
    private boolean onlineAddedHelpers = false;
    /**
     * Set when a command starts a turn, so later taps are ignored until nextTurn, a route selector
     * or an end screen clears it.
     */
    private boolean disableTap = false;
    /**
     * True until every member has finished its entry motion; tap() refuses commands while it
     * holds.
     */
    private boolean playerIsIn = false;
    /**
     * Raised by any tap outside the command bar, even while disableTap is set, and read by
     * getRyusei when a player's attack ends.
     */
    private boolean ryuseiTap = false;

    /**
     * Opens the quest without the helper party rules; same as passing false for pHelper.
     */
    public SceneGame(SurfaceViewController ctr, SceneMgrController mgr, GameSignalQuest quest) {
        this(ctr, mgr, quest, false);
    }

    /**
     * Construction order matters. The background comes first because the command bar, status bar
     * and helper text are placed against its rect. pStatus must exist before any enemy is created,
     * and the loop values must be loaded before _createEnemy runs.
     */
    public SceneGame(SurfaceViewController ctr, SceneMgrController mgr, GameSignalQuest quest, boolean pHelper) {
        super(ctr, mgr);

        this.quest = quest;

        // Stored mute settings are applied before any music starts; the first music is started by
        // _createEnemy below.
        if (GameSharedPreferences.loadMusicOff(ctr.Context()) > 0) {
            ctr.setMusicOff(true);
        }
        if (GameSharedPreferences.loadSoundOff(ctr.Context()) > 0) {
            ctr.setSoundOff(true);
        }

        // The background is positioned from the window and starts looping. Its rect becomes the
        // reference for later placement.
        pBg = new DrawableHorizontalLoop(this.quest.Bg(), ctr.System());
        pBg.P(ctr.Window().CBPos(pBg.R()));
        pBg.startHorizontalLoop();
        this.addDrawable(pBg);
        pBgDefaultRect = new RectF(pBg.R());

        // Command bar centered at the bottom of the background and raised by COMMAND_OFFSET_Y.
        pCommand = new DrawableCommand(SignalImage.COMMAND, ctr.System());
        pCommand.P(MyCalc.addY(MyCalc.centerBottom(pCommand.R(), pBg.R()), COMMAND_OFFSET_Y));
        pCommand.initCommand(COMMAND_TYPES, ctr.System());
        this.addDrawable(pCommand);

        // Created here, before _createEnemy, because every new GameEnemy receives it. It is added
        // to the scene only after its counters are set.
        pStatus = new DrawableStatus(pBg.R());

        gFormation = new GameFormation(ctr.System(), ctr.Context());

        // A helper request or a hard escort quest keeps out members with member value 2 or less,
        // and entry delays start at 1 instead of 0.
        int motionDelay = 0;
        playersMemberMinimum = 0;
        if (pHelper || this.quest.isGoeiHard()) {
            playersMemberMinimum = 2;
            motionDelay = 1;
        }

        dPlayers = new ArrayList<>();

        // Members are read fresh from the database. gameClear reads them again later to store
        // growth.
        List<GamePlayer> dMembers = GameDatabase.loadGamePlayer(ctr.System(), ctr.Context());
        // Sorted by member value, highest first, so entry delays follow that order. Values 3, 1
        // and 2 become 3, 2 and 1, and with a minimum of 0 they receive delays 0, 1 and 2.
        Collections.sort(dMembers, new Comparator<GamePlayer>() {
            @Override
            public int compare(GamePlayer o1, GamePlayer o2) {
                return o2.getMember() - o1.getMember();
            }
        });
        for (int i = 0; i < dMembers.size(); i++) {
            GamePlayer dMember = dMembers.get(i);
            // Members at or below the minimum stay out and use no delay step.
            if (dMember.getMember() > playersMemberMinimum) {
                dMember.in(motionDelay, gFormation);
                dPlayers.add(dMember);
                motionDelay++;
            }
        }
        // Commands stay blocked until tap() sees that every member has finished entering.
        playerIsIn = true;
        ryuseiTap = false;

        // These are separate passes, so setMimics and setSubMimics see every member with its body
        // already set. setSkillValue runs last, after mimics and formation are in place on all
        // members.
        for (GamePlayer v : dPlayers) {
            v.setGatyaBody();
        }
        for (GamePlayer v : dPlayers) {
            v.setMimics(dPlayers);
        }
        for (GamePlayer v : dPlayers) {
            v.setSubMimics(dPlayers);
        }
        for (GamePlayer v : dPlayers) {
            v.setFormation(gFormation);
            v.setSkillValue();
        }
        // Escort quests append a generated VIP entering at delay 2, and the hard variant a second
        // one at delay 3. VIPs skip the body and mimic passes above. nextTarget ends the game as
        // soon as any VIP is dead.
        if (quest.isGoei()) {
            GamePlayer dVIP = GamePlayerGenerator.generateVIP(dPlayers, false, ctr.System());
            dVIP.setVIP(true);
            dVIP.in(2, gFormation, true);
            dPlayers.add(dVIP);
            dVIP.setFormation(gFormation);
            dVIP.setSkillValue();
            if (quest.isGoeiHard()) {
                GamePlayer dVIP2 = GamePlayerGenerator.generateVIP(dPlayers, true, ctr.System());
                dVIP2.setVIP(true);
                dVIP2.in(3, gFormation, true);
                dPlayers.add(dVIP2);
                dVIP2.setFormation(gFormation);
                dVIP2.setSkillValue();
            }
        }

        this.loopCountSavable = GameSharedPreferences.loadLoopCount(ctr.Context());
        // Loop quests restart at the stored loop count rounded down to a multiple of ten, so 47
        // gives 40. Other quests play at loop 0.
        this.loopCount = this.quest.isLoop() ? this.loopCountSavable / 10 * 10 : 0;
        this.loopBossSavable = GameSharedPreferences.loadLoopBoss(ctr.Context());
        this.loopBossClearLv = GameSharedPreferences.loadLoopBossClearLv(ctr.Context());
        // Only loop boss quests fight at the stored loop boss level.
        this.loopBoss = this.quest.isLoopBoss() ? this.loopBossSavable : 0;
        this.santaCount = GameSharedPreferences.loadSanta(SANTA_KEY, ctr.Context());
        // enemyCount is zeroed before the first spawn. _createEnemy also starts the opening music,
        // and in loop quests it may save a new best loop count.
        this.enemyCount = 0;
        _createEnemy();
        this.continueCount = 0;

        // AP, stones and progress are loaded here. The reward rolls in dieAtRewardEnemy and the
        // first-clear rewards depend on progress and questprogress.
        this.lunaBonus = GameSharedPreferences.loadLunaBonus(ctr.Context());
        this.gAP = new GameAP(ctr.Context(), lunaBonus);
        this.gStone = new GameStone(ctr.Context());
        this.progress = GameSharedPreferences.loadProgress(ctr.Context());
        this.questprogress = GameSharedPreferences.loadQuestProgress(ctr.Context());

        // The tallies start at zero each run, and the status bar shows them before the first kill.
        getCoinNum = 0;
        getJewelNum = 0;
        getPieceNum = 0;
        getTreasures = new ArrayList<>();
        pStatus.setCoin(getCoinNum, ctr.System());
        pStatus.setJewel(getJewelNum, ctr.System());
        pStatus.setTreasure(getTreasures.size(), ctr.System());
        // The piece counter appears only once skill mix progress is reached. dieAtRewardEnemy and
        // gameClear use the same guard.
        if (GameSkillMix.isSkillMixProgress(questprogress)) {
            pStatus.setPiece(getPieceNum, ctr.System());
        }
        this.addDrawable(pStatus);

        // Read once. gameClear raises and saves it when a rarer treasure is stored.
        this.treasureRareMax = GameSharedPreferences.loadItemTreasureMaxrare(ctr.Context());

        onlineArrivalHelpers = false;
        onlineToAddHelpers = false;
        onlineAddedHelpers = false;
        // Online quests load the stored name and id, creating and storing an id if none exists.
        // They then start an asynchronous helper request whose success only raises a flag; the
        // helpers are added from update() after the next enemies appear. Failure turns the helper
        // text into static red text.
        if (this.quest.getOnline()) {
            onlineName = GameSharedPreferences.loadOnlineName(ctr.Context());
            onlineID = GameSharedPreferences.loadOnlineID(ctr.Context());
            if (onlineID == null) {
                onlineID = GameOnlineGenerator.generateID(dPlayers);
                GameSharedPreferences.saveOnlineID(onlineID, ctr.Context());
            }
            onlineData = new GameOnline(onlineID, onlineName, this.questprogress, this.loopCountSavable, this.loopBossClearLv, false, dPlayers);
            ctr.load(onlineData, new LoadableListener() {
                @Override
                public void onLoadSuccess() {
                    onlineArrivalHelpers = true;
                }

                @Override
                public void onLoadFailed() {
                    pOnlineMessage.setText(HELPER_MSG3);
                    pOnlineMessage.setTextColor(Color.RED);
                    pOnlineMessage.setMotion(null);
                }
            });
            // The helper text is built against the background rect, raised by HELPER_OFFSET_Y, and
            // blinks at HELPER_BLINK_INTERVAL until the request finishes.
            pOnlineMessage = GameTextDrawableGenerator.generate(pBg.R(), ctr.System());
            pOnlineMessage.P(MyCalc.addY(pOnlineMessage.P(), HELPER_OFFSET_Y));
            pOnlineMessage.setText(HELPER_MSG1);
            pOnlineMessage.setTextAlign(1, 0);
            pOnlineMessage.setTextSize(HELPER_TEXT_SIZE);
            pOnlineMessage.setTextColor(Color.YELLOW);
            pOnlineMessage.setMotion(new DrawableBlinkMotion(HELPER_BLINK_INTERVAL));
            this.addDrawable(pOnlineMessage);
        }

        // Quests with the whirlpool symbol are not recorded as the latest quest.
        if (!GameSignalSymbol.WHIRLPOOL.equals(this.quest.Symbol())) {
            GameSharedPreferences.saveLatestQuest(this.quest.ordinal(), ctr.Context());
        }
    }

    /**
     * Chooses and creates the enemies for the next fight. Loop quests are handled first and never
     * end. For other quests, enemyCount above quest.Num() sets -1 and empties the slots. Otherwise
     * the quest types are tested in a fixed order; the first match advances enemyCount, starts
     * music where needed and fills the slots. The phase argument is 0 for the opening fight in
     * most branches and 1 afterwards.
     */
    private void _createEnemy() {
        if (quest.isLoop()) {
            // Loop quests: every tenth spawn raises loopCount, capped at LOGIC_MAX.
            enemyCount++;
            int phase = enemyCount != 1 ? 1 : 0;
            if (enemyCount == 1) {
                ctr.playMusic(SignalMusic.MUSIC_LOOP.Name());
            }

            if (enemyCount % 10 == 0) {
                loopCount = Math.min(LOGIC_MAX, loopCount + 1);
            }
            // A new best loop count is stored and pushed online right away.
            if (loopCountSavable < loopCount) {
                loopCountSavable = this.loopCount;
                GameSharedPreferences.saveLoopCount(loopCount, ctr.Context());
                onlinePlayerSetAsync();
            }

            // The boss appears when both enemyCount and loopCount end in 9. Starting at loop 40,
            // loopCount reaches 49 at spawn 90, so spawn 99 is the boss.
            if (enemyCount % 10 == 9 && loopCount % 10 == 9) {
                _pEnemy = _createEnemy(phase, 0, loopCount, pBg, quest.Boss());
            } else {
                _pEnemy = _createEnemy(phase, 0, loopCount, pBg, quest.Enemy());
            }
            if (quest.isMulti()) {
                _pEnemySub1 = _createEnemy(phase, 1, loopCount, pBg, quest.Enemy());
                _pEnemySub2 = _createEnemy(phase, 2, loopCount, pBg, quest.Enemy());
            }
            return;
        }

        // Reached after the boss branch has run: the quest is over. The erase callback in
        // _dieEnemy sees -1 and calls gameClear.
        if (enemyCount > quest.Num()) {
            enemyCount = -1;
            _pEnemy = null;
            _pEnemySub1 = null;
            _pEnemySub2 = null;
            return;
        }

        // Kimera quests fight a single enemy whose id was stored earlier.
        if (quest.isKimera()) {
            enemyCount++;
            ctr.playMusic(SignalMusic.MUSIC_WHIRLPOOL_BOSS.Name());
            _pEnemy = _createEnemy(0, 0, pBg, GameSignalEnemy.findById(GameSharedPreferences.loadKimera(ctr.Context())));
            return;
        }

        // Santa quests: the first three clears fight the santa enemy with the model and name of an
        // event enemy, passed as the mimic argument. From the fourth clear on it fights in its own
        // form at loop level santaCount - 3, so 5 clears give level 2.
        if (quest.isSanta()) {
            enemyCount++;
            ctr.playMusic(SignalMusic.MUSIC_WA_BOSS.Name());
            GameSignalEnemy gMonster = GameSignalEnemy.ENEMY631;
            switch (santaCount) {
                case 0:
                    _pEnemy = _createEnemy(0, 0, 0, pBg, EventUtil.SceneGame_E1, gMonster);
                    break;
                case 1:
                    _pEnemy = _createEnemy(0, 0, 0, pBg, EventUtil.SceneGame_E2, gMonster);
                    break;
                case 2:
                    _pEnemy = _createEnemy(0, 0, 0, pBg, EventUtil.SceneGame_E3, gMonster);
                    break;
                default:
                    _pEnemy = _createEnemy(0, 0, Math.max(0, santaCount - 3), pBg, gMonster);
                    break;
            }
            return;
        }

        // Loop boss quests fight one boss at the stored loop boss level.
        if (quest.isLoopBoss()) {
            enemyCount++;
            ctr.playMusic(SignalMusic.MUSIC_WHIRLPOOL_BOSS.Name());
            _pEnemy = _createEnemy(0, 0, loopBoss, pBg, quest.Boss());
            return;
        }

        // Big boss quests fight one set of enemies; the next call exceeds Num() only if Num()
        // allows it, as with other single fights.
        if (quest.isBigBoss()) {
            enemyCount++;
            if (quest.isBigBoss3()) {
                ctr.playMusic(SignalMusic.MUSIC_WAKU_BOSS.Name());
                _pEnemy = _createEnemy(0, 0, pBg, quest.Enemy());
                if (quest.isMulti()) {
                    _pEnemySub1 = _createEnemy(0, 1, pBg, quest.Enemy());
                    _pEnemySub2 = _createEnemy(0, 2, pBg, quest.Enemy());
                }
            } else if (quest.isBigBoss2()) {
                ctr.playMusic(SignalMusic.MUSIC_BIG_BOSS2.Name());
                // HP saved by an earlier attempt selects the wounded form and restores its HP
                // stock. A stored 0 means a fresh boss.
                int pHP = GameSharedPreferences.loadBigbossHp(quest.Id(), ctr.Context());
                _pEnemy = _createEnemy(0, 0, pBg, GameQuestController.getBigBossOfWounded(quest.Boss(), (pHP > 0)));
                if (pHP > 0) {
                    _pEnemy.setHpStock(pHP);
                }
                if (quest.isMulti()) {
                    _pEnemySub1 = _createEnemy(0, 1, pBg, quest.Enemy());
                    _pEnemySub2 = _createEnemy(0, 2, pBg, quest.Enemy());
                }
            } else if (quest.isBigBossOfRare()) {
                ctr.playMusic(SignalMusic.MUSIC_BIG_BOSS.Name());
                // The main enemy is chosen from the quest's enemy list by the controller, and
                // bosses fill the side slots.
                _pEnemy = _createEnemy(0, 0, pBg, GameQuestController.getBigBossOfrareEnemy(quest.Enemys()));
                if (quest.isMulti()) {
                    _pEnemySub1 = _createEnemy(0, 1, pBg, quest.Boss());
                    _pEnemySub2 = _createEnemy(0, 2, pBg, quest.Boss());
                }
            } else {
                ctr.playMusic(SignalMusic.MUSIC_BIG_BOSS.Name());
                _pEnemy = _createEnemy(0, 0, pBg, quest.Boss());
                if (quest.isMulti()) {
                    _pEnemySub1 = _createEnemy(0, 1, pBg, quest.Enemy());
                    _pEnemySub2 = _createEnemy(0, 2, pBg, quest.Enemy());
                }
            }
            return;
        }

        // Boss fight once Num() spawns have happened. The increment makes the next call exceed
        // Num(), so beating the boss ends the quest. Online quests choose raid boss music by tier.
        if (enemyCount == quest.Num()) {
            enemyCount++;
            if (quest.getOnline()) {
                if (quest.isRaid3()) {
                    ctr.playMusic(SignalMusic.MUSIC_RAID3_BOSS.Name());
                } else if (quest.isRaid2()) {
                    ctr.playMusic(SignalMusic.MUSIC_RAID2_BOSS.Name());
                } else {
                    ctr.playMusic(SignalMusic.MUSIC_RAID_BOSS.Name());
                }
            } else {
                ctr.playMusic(quest.BgmBoss().Name());
            }
            _pEnemy = _createEnemy(1, 0, pBg, quest.Boss());
            // Colosseum bosses get controller-chosen companions; other multi quests add two
            // regular enemies.
            if (quest.isColosseum()) {
                _pEnemySub1 = _createEnemy(1, 1, pBg, GameQuestController.getColosseumEnemy(enemyCount, 1));
                _pEnemySub2 = _createEnemy(1, 2, pBg, GameQuestController.getColosseumEnemy(enemyCount, 2));
            } else if (quest.isMulti()) {
                _pEnemySub1 = _createEnemy(1, 1, pBg, quest.Enemy());
                _pEnemySub2 = _createEnemy(1, 2, pBg, quest.Enemy());
            }
            return;
        }

        // Brabe enemies depend on the spawn count and the route picked in the last selector.
        if (quest.isBrabe()) {
            enemyCount++;
            int phase = enemyCount == 1 ? 0 : 1;
            if (enemyCount == 1) {
                ctr.playMusic(quest.Bgm().Name());
            }
            _pEnemy = _createEnemy(phase, 0, pBg, GameQuestController.getBrabeEnemy(enemyCount, enemySelector));
            if (quest.isMulti()) {
                _pEnemySub1 = _createEnemy(phase, 1, pBg, GameQuestController.getBrabeEnemy(enemyCount, enemySelector));
                _pEnemySub2 = _createEnemy(phase, 2, pBg, GameQuestController.getBrabeEnemy(enemyCount, enemySelector));
            }
            return;
        }

        // Wa floors: floor = enemyCount / 10, and every tenth spawn is a floor boss with boss
        // music; the spawn after it switches back to normal music. Spawn 20 is the floor 2 boss,
        // with side enemies from floor 1; spawn 21 is a normal floor 2 enemy.
        if (quest.isWa()) {
            enemyCount++;
            int phase = enemyCount == 1 ? 0 : 1;
            int floor = enemyCount / 10;
            int floordecr = Math.max(0, floor - 1);
            int floordiv = enemyCount % 10;
            if (floordiv == 0) {
                ctr.playMusic(quest.BgmBoss().Name());
            } else if (floordiv == 1) {
                ctr.playMusic(quest.Bgm().Name());
            }
            _pEnemy = _createEnemy(phase, 0, pBg, GameQuestController.getWaEnemy(floor, (floordiv == 0)));
            if (quest.isMulti()) {
                _pEnemySub1 = _createEnemy(phase, 1, pBg, GameQuestController.getWaEnemy(floordecr, false));
                _pEnemySub2 = _createEnemy(phase, 2, pBg, GameQuestController.getWaEnemy(floordecr, false));
            }
            return;
        }

        // Same floor scheme as wa, with five spawns per floor: spawn 10 is the floor 2 boss and
        // spawn 11 restores the normal music.
        if (quest.isGoei()) {
            enemyCount++;
            int phase = enemyCount == 1 ? 0 : 1;
            int floor = enemyCount / 5;
            int floordecr = Math.max(0, floor - 1);
            int floordiv = enemyCount % 5;
            if (floordiv == 0) {
                ctr.playMusic(quest.BgmBoss().Name());
            } else if (floordiv == 1) {
                ctr.playMusic(quest.Bgm().Name());
            }
            _pEnemy = _createEnemy(phase, 0, pBg, GameQuestController.getGoeiEnemy(floor, (floordiv == 0)));
            if (quest.isMulti()) {
                _pEnemySub1 = _createEnemy(phase, 1, pBg, GameQuestController.getGoeiEnemy(floordecr, false));
                _pEnemySub2 = _createEnemy(phase, 2, pBg, GameQuestController.getGoeiEnemy(floordecr, false));
            }
            return;
        }

        // Same five-spawn floor scheme as the escort quest, with gatya enemies.
        if (quest.isGatya()) {
            enemyCount++;
            int phase = enemyCount == 1 ? 0 : 1;
            int floor = enemyCount / 5;
            int floordecr = Math.max(0, floor - 1);
            int floordiv = enemyCount % 5;
            if (floordiv == 0) {
                ctr.playMusic(quest.BgmBoss().Name());
            } else if (floordiv == 1) {
                ctr.playMusic(quest.Bgm().Name());
            }
            _pEnemy = _createEnemy(phase, 0, pBg, GameQuestController.getGatyaEnemy(floor, (floordiv == 0)));
            if (quest.isMulti()) {
                _pEnemySub1 = _createEnemy(phase, 1, pBg, GameQuestController.getGatyaEnemy(floordecr, false));
                _pEnemySub2 = _createEnemy(phase, 2, pBg, GameQuestController.getGatyaEnemy(floordecr, false));
            }
            return;
        }

        // Waku: this branch sets enemyCount only to 1 or Num() + 1. The first spawn moves it from
        // 0 to 1. Each later spawn jumps to Num() + 1 with chance 1 in Num(), and the next call
        // then ends the quest; with Num() of 4, each fight after the first is the last with chance
        // 1/4.
        if (quest.isWaku()) {
            if (enemyCount == 0) {
                ctr.playMusic(quest.Bgm().Name());
            }
            _pEnemy = _createEnemy(enemyCount, 0, pBg, GameQuestController.getWakuEnemy(enemyCount, enemySelector));

            if (enemyCount == 0) {
                enemyCount = 1;
            } else {
                Random rd = new Random();
                if (rd.nextInt(quest.Num()) == 0) {
                    enemyCount = quest.Num() + 1;
                } else {
                    enemyCount = 1;
                }
            }
            return;
        }

        // Same five-spawn floor scheme, with element enemies.
        if (quest.isElement()) {
            enemyCount++;
            int phase = enemyCount == 1 ? 0 : 1;
            int floor = enemyCount / 5;
            int floordecr = Math.max(0, floor - 1);
            int floordiv = enemyCount % 5;
            if (floordiv == 0) {
                ctr.playMusic(quest.BgmBoss().Name());
            } else if (floordiv == 1) {
                ctr.playMusic(quest.Bgm().Name());
            }
            _pEnemy = _createEnemy(phase, 0, pBg, GameQuestController.getElementEnemy(floor, (floordiv == 0)));
            if (quest.isMulti()) {
                _pEnemySub1 = _createEnemy(phase, 1, pBg, GameQuestController.getElementEnemy(floordecr, false));
                _pEnemySub2 = _createEnemy(phase, 2, pBg, GameQuestController.getElementEnemy(floordecr, false));
            }
            return;
        }

        // Same ten-spawn floor scheme as wa, with goblin enemies.
        if (quest.isGoblin()) {
            enemyCount++;
            int phase = enemyCount == 1 ? 0 : 1;
            int floor = enemyCount / 10;
            int floordecr = Math.max(0, floor - 1);
            int floordiv = enemyCount % 10;
            if (floordiv == 0) {
                ctr.playMusic(quest.BgmBoss().Name());
            } else if (floordiv == 1) {
                ctr.playMusic(quest.Bgm().Name());
            }
            _pEnemy = _createEnemy(phase, 0, pBg, GameQuestController.getGoblinEnemy(floor, (floordiv == 0)));
            if (quest.isMulti()) {
                _pEnemySub1 = _createEnemy(phase, 1, pBg, GameQuestController.getGoblinEnemy(floordecr, false));
                _pEnemySub2 = _createEnemy(phase, 2, pBg, GameQuestController.getGoblinEnemy(floordecr, false));
            }
            return;
        }

        // Colosseum always fills all three slots from the controller.
        if (quest.isColosseum()) {
            enemyCount++;
            int phase = enemyCount == 1 ? 0 : 1;
            if (enemyCount == 1) {
                ctr.playMusic(quest.Bgm().Name());
            }
            _pEnemy = _createEnemy(phase, 0, pBg, GameQuestController.getColosseumEnemy(enemyCount, 0));
            _pEnemySub1 = _createEnemy(phase, 1, pBg, GameQuestController.getColosseumEnemy(enemyCount, 1));
            _pEnemySub2 = _createEnemy(phase, 2, pBg, GameQuestController.getColosseumEnemy(enemyCount, 2));
            return;
        }

        // Default quests fight regular enemies until the boss branch above takes over.
        if (enemyCount == 0) {
            enemyCount++;
            ctr.playMusic(quest.Bgm().Name());
            _pEnemy = _createEnemy(0, 0, pBg, quest.Enemy());
            if (quest.isMulti()) {
                _pEnemySub1 = _createEnemy(0, 1, pBg, quest.Enemy());
                _pEnemySub2 = _createEnemy(0, 2, pBg, quest.Enemy());
            }
        } else {
            enemyCount++;
            _pEnemy = _createEnemy(1, 0, pBg, quest.Enemy());
            if (quest.isMulti()) {
                _pEnemySub1 = _createEnemy(1, 1, pBg, quest.Enemy());
                _pEnemySub2 = _createEnemy(1, 2, pBg, quest.Enemy());
            }
        }
    }

    /**
     * Reborn quests: each empty side slot has a 1 in 4 chance to be refilled with a quest enemy
     * that plays the revival skill. attackEndEnemy calls this after a reborn main enemy has acted.
     */
    private void _rebornEnemy() {
        if (!quest.isReborn()) {
            return;
        }
        if (_pEnemySub1 == null) {
            Random rd = new Random();
            if (rd.nextInt(4) == 0) {
                _pEnemySub1 = _createEnemy(0, 1, pBg, quest.Enemy());
                _pEnemySub1.doSkill("ふっかつ");
            }
        }
        if (_pEnemySub2 == null) {
            Random rd = new Random();
            if (rd.nextInt(4) == 0) {
                _pEnemySub2 = _createEnemy(0, 2, pBg, quest.Enemy());
                _pEnemySub2.doSkill("ふっかつ");
            }
        }
    }

    /**
     * Shorthand for loop level 0 and no mimic.
     */
    private GameEnemy _createEnemy(int phase, int pos, Drawable pBg, GameSignalEnemy gMonster) {
        return _createEnemy(phase, pos, 0, pBg, gMonster, null);
    }

    /**
     * Shorthand with no mimic.
     */
    private GameEnemy _createEnemy(int phase, int pos, int loop, Drawable pBg, GameSignalEnemy gMonster) {
        return _createEnemy(phase, pos, loop, pBg, gMonster, null);
    }

    /**
     * Returns null for a null signal, which leaves that slot empty. Position 1 and 2 use the side
     * caches and any other value uses the main cache. A cached enemy is re-initialized with the
     * new phase and loop, plus the mimic's model and name when gMimic is given. Otherwise a new
     * GameEnemy is built and cached, so the same signal in one slot always returns the same
     * object, while different slots never share one.
     */
    private GameEnemy _createEnemy(int phase, int pos, int loop, Drawable pBg, GameSignalEnemy gMonster, GameSignalEnemy gMimic) {
        if (gMonster == null) {
            return null;
        }

        switch (pos) {
            case 1:
                if (dEnemySub1Cache == null) {
                    dEnemySub1Cache = new HashMap<>();
                }
                if (dEnemySub1Cache.containsKey(gMonster)) {
                    GameEnemy dMonster = dEnemySub1Cache.get(gMonster);
                    if (gMimic != null) {
                        dMonster.initialize(phase, pos, loop, pBg, gMimic.Model(), gMimic.Name());
                    } else {
                        dMonster.initialize(phase, pos, loop, pBg);
                    }
                    return dMonster;
                } else {
                    GameEnemy dMonster;
                    if (gMimic != null) {
                        dMonster = new GameEnemy(phase, pos, loop, pBg, gMonster, ctr.System(), pStatus, gMimic.Model(), gMimic.Name());
                    } else {
                        dMonster = new GameEnemy(phase, pos, loop, pBg, gMonster, ctr.System(), pStatus);
                    }
                    dEnemySub1Cache.put(gMonster, dMonster);
                    return dMonster;
                }
            case 2:
                if (dEnemySub2Cache == null) {
                    dEnemySub2Cache = new HashMap<>();
                }
                if (dEnemySub2Cache.containsKey(gMonster)) {
                    GameEnemy dMonster = dEnemySub2Cache.get(gMonster);
                    if (gMimic != null) {
                        dMonster.initialize(phase, pos, loop, pBg, gMimic.Model(), gMimic.Name());
                    } else {
                        dMonster.initialize(phase, pos, loop, pBg);
                    }
                    return dMonster;
                } else {
                    GameEnemy dMonster;
                    if (gMimic != null) {
                        dMonster = new GameEnemy(phase, pos, loop, pBg, gMonster, ctr.System(), pStatus, gMimic.Model(), gMimic.Name());
                    } else {
                        dMonster = new GameEnemy(phase, pos, loop, pBg, gMonster, ctr.System(), pStatus);
                    }
                    dEnemySub2Cache.put(gMonster, dMonster);
                    return dMonster;
                }
            default:
                if (dEnemyCache == null) {
                    dEnemyCache = new HashMap<>();
                }
                if (dEnemyCache.containsKey(gMonster)) {
                    GameEnemy dMonster = dEnemyCache.get(gMonster);
                    if (gMimic != null) {
                        dMonster.initialize(phase, pos, loop, pBg, gMimic.Model(), gMimic.Name());
                    } else {
                        dMonster.initialize(phase, pos, loop, pBg);
                    }
                    return dMonster;
                } else {
                    GameEnemy dMonster;
                    if (gMimic != null) {
                        dMonster = new GameEnemy(phase, pos, loop, pBg, gMonster, ctr.System(), pStatus, gMimic.Model(), gMimic.Name());
                    } else {
                        dMonster = new GameEnemy(phase, pos, loop, pBg, gMonster, ctr.System(), pStatus);
                    }
                    dEnemyCache.put(gMonster, dMonster);
                    return dMonster;
                }
        }
    }

    /**
     * Never lowers stored progress. When the next step is below the stored value, the stored value
     * is kept and nothing is written.
     */
    private void toNextProgress(GameSignalProgress progress) {
        int num = progress.Next();
        int saving_progress = GameSharedPreferences.loadProgress(ctr.Context());
        if (num < saving_progress) {
            this.progress = saving_progress;
        } else {
            this.progress = num;
            GameSharedPreferences.saveProgress(num, ctr.Context());
        }
    }

    /**
     * After the base cleanup, releases the message, selector, players, every cached enemy
     * (including ones no longer in a slot) and the reward icons.
     */
    @Override
    public void clear() {
        super.clear();

        if (dMsg != null) {
            dMsg.clear();
        }
        if (dSelector != null) {
            dSelector.clear();
        }
        if (dPlayers != null) {
            for (GamePlayer v : dPlayers) {
                v.clear();
            }
        }
        if (dEnemyCache != null) {
            for (GameEnemy v : dEnemyCache.values()) {
                v.clear();
            }
        }
        if (dEnemySub1Cache != null) {
            for (GameEnemy v : dEnemySub1Cache.values()) {
                v.clear();
            }
        }
        if (dEnemySub2Cache != null) {
            for (GameEnemy v : dEnemySub2Cache.values()) {
                v.clear();
            }
        }

        this.clearGets();
    }

    /**
     * Each slot is checked for null because icons are created only when first shown.
     */
    private void clearGets() {
        if (dCoins != null) {
            for (Drawable dCoin : dCoins) {
                if (dCoin != null) {
                    dCoin.clear();
                }
            }
        }
        if (dJewels != null) {
            for (Drawable dJewel : dJewels) {
                if (dJewel != null) {
                    dJewel.clear();
                }
            }
        }
        if (dPieces != null) {
            for (Drawable dPiece : dPieces) {
                if (dPiece != null) {
                    dPiece.clear();
                }
            }
        }
        if (dTreasures != null) {
            for (Drawable dTreasure : dTreasures) {
                if (dTreasure != null) {
                    dTreasure.clear();
                }
            }
        }
    }

    /**
     * Always consumes the back key. While a message or selector is up it does nothing more;
     * otherwise it opens a leave confirmation.
     */
    @Override
    public boolean back() {
        if (this.isShowSelector()) {
            return true;
        }
        if (this.isShowMsg()) {
            return true;
        }

        DrawableSelector pSelector = new DrawableSelector(pBgDefaultRect, ctr.System());
        pSelector.addValue(SELECTOR_BACK_CANCEL_TEXT, new DrawableSelectorListener() {
            @Override
            public void onTap() {
                hideSelector();
            }
        });
        // Leaving: flex quests count as a clear. Big boss 2 stores its remaining HP for the next
        // attempt. Other quests pay the AP cost and return to the main scene with none of the
        // run's rewards.
        pSelector.addValue(SELECTOR_BACK_EXEC_TEXT, new DrawableSelectorListener() {
            @Override
            public void onTap() {
                if (quest.isFlexQuest()) {
                    gameClear();
                    return;
                }

                if (quest.isBigBoss2()) {
                    GameSharedPreferences.saveBigbossHp(_pEnemy.getHpStock(), quest.Id(), ctr.Context());
                }

                gAP.setApNow(gAP.getApNow() - quest.Cost(gAP.getApMax(), gAP.getLunaBonus()));
                SceneMgrController mgr = SceneGame.this.mgr;
                mgr.setScene(new SceneMain(ctr, mgr));
            }
        });
        ctr.Audio().playSound(SignalSound.SE_BUTTON);
        this.showSelector(pSelector);
        return true;
    }

    /**
     * The ryusei mark is set before every other check, so taps during attack animations still
     * count.
     */
    @Override
    public boolean tap(PointF pos) {
        if (pCommand != null) {
            if (!pCommand.collision(pos)) {
                ryuseiTap = true;
            }
        }
        if (disableTap) {
            return true;
        }
        // An open message or selector takes the tap before any command handling.
        if (this.isShowMsg()) {
            this.tapOnMsg(pos);
            return true;
        }
        if (this.isShowSelector()) {
            this.tapOnSelector(pos);
            return true;
        }

        // Commands stay blocked while any member reports isIn. Once none does, the flag is cleared
        // so the scan is not repeated.
        if (playerIsIn) {
            if (dPlayers == null) {
                return true;
            }
            boolean playerIsIn = false;
            for (GamePlayer dMember : dPlayers) {
                if (dMember.isIn()) {
                    playerIsIn = true;
                    break;
                }
            }
            if (playerIsIn) {
                return true;
            }
            this.playerIsIn = false;
        }

        // A tap that yields a command locks input and starts the party chain.
        if (pCommand != null) {
            if (pCommand.collision(pos)) {
                GameCommand gCommand = pCommand.tapCommand(pos);
                if (gCommand != null) {
                    ctr.Audio().playSound(SignalSound.SE_COMMAND);
                    disableTap = true;
                    this.attackPlayers(gCommand);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each member's ryusei state and the tap mark are reset, then the chain starts at index 0 with
     * multiplier 1.0. If there is no member at index 0, the turn ends at once with the damage
     * display and command bar reset.
     */
    private void attackPlayers(final GameCommand dCommand) {
        if (dPlayers == null) {
            return;
        }

        for (GamePlayer dMember : dPlayers) {
            dMember.initRyusei();
        }
        ryuseiTap = false;

        if (!this.attackPlayer(0, 1.0, dCommand)) {
            pStatus.setDamage(-1, ctr.System());
            pCommand.reposCommand(COMMAND_TYPES, ctr.System());
        }
    }

    /**
     * Returns false for an index outside the party or a null member, which tells the caller the
     * party phase is over. Otherwise it starts one attack and returns true, and the chain
     * continues in the animation callback. The target is the first living enemy among side slot 2,
     * side slot 1 and the main slot.
     */
    private boolean attackPlayer(final int idx, final double ryusei, final GameCommand dCommand) {
        if (idx <= -1 || idx >= dPlayers.size()) {
            return false;
        }

        final GamePlayer player = dPlayers.get(idx);
        if (player == null) {
            return false;
        }

        final GameEnemy pEnemy;
        if (_pEnemySub2 != null && !_pEnemySub2.isDie()) {
            pEnemy = _pEnemySub2;
        } else if (_pEnemySub1 != null && !_pEnemySub1.isDie()) {
            pEnemy = _pEnemySub1;
        } else {
            pEnemy = _pEnemy;
        }

        player.attackTo(pEnemy, dPlayers, ryusei, dCommand, new DrawableAnimationListener() {
            // Stays 0 unless the member attacked and survived, in which case getRyusei sets it.
            double ryusei = 0;

            @Override
            public void onAnimationEnd() {
                // Follow-up skills run only for members that attacked and are still alive.
                if (player.isAtk() && !player.isDie()) {
                    GameSkillValue pHealing = player.getSkillHealing();
                    if (pHealing != null) {
                        player.doSkill(pHealing.getName());
                        // The heal is at least 1. A positive wind class value jUp acts as a
                        // percentage, so a heal of 200 with jUp 150 becomes 300. With the aura
                        // skill, each member also gains HP stock of jUp * heal / 4, or 15 * heal /
                        // 4 without jUp, taken from the already scaled heal.
                        long pHeal = (long) Math.max(1, pHealing.getValue());
                        int pJobPoint = GameClassSkill.winds(player);
                        int jUp = GameClassStep.adjustClassSkillWind(pJobPoint, player);
                        if (jUp > 0) {
                            pHeal = pHeal * jUp / 100L;
                        }
                        long pHealAura = 0;
                        if (player.getSkillHealingaura() != null) {
                            if (jUp > 0) {
                                pHealAura = jUp * pHeal / 4;
                            } else {
                                pHealAura = 15 * pHeal / 4;
                            }
                        }

                        // Dead members are skipped unless the healer has the M healing skill.
                        // Healing is applied as negative damage.
                        for (GamePlayer dMember : dPlayers) {
                            if (dMember.isDie() && player.getSkillMHealing() == null) {
                                continue;
                            }
                            dMember.addHpStock(pHealAura);
                            dMember._addDamage(-pHeal, pEnemy, null);
                            dMember.idle();
                        }
                    }

                    GameSkillValue pHpHeal = player.getSkillHpheal();
                    // The stored amount is reset to 0 before use, so each accumulated amount heals
                    // once.
                    if (pHpHeal != null && pHpHeal.getTmpValue() > 0) {
                        player.doSkill(pHpHeal.getName());
                        long pHpHealNow = pHpHeal.getTmpValue();
                        pHpHeal.setTmpValue(0);
                        int pJobPoint = GameClassSkill.winds(player);
                        int jUp = GameClassStep.adjustClassSkillWind(pJobPoint, player);
                        if (jUp > 0) {
                            pHpHealNow = pHpHealNow * jUp / 100L;
                        }

                        for (GamePlayer dMember : dPlayers) {
                            if (dMember.isDie() && player.getSkillMHealing() == null) {
                                continue;
                            }
                            dMember._addDamage(-pHpHealNow, pEnemy, null);
                            dMember.idle();
                        }
                    }

                    GameSkillValue pVanpire = player.getSkillVanpire();
                    if (pVanpire != null) {
                        // The drain cap is half the healer's vit, or vit * jUp / 100 when a fire
                        // class value applies.
                        int pHealMax = player.getVit() / 2;
                        int pJobPoint = GameClassSkill.fires(player);
                        int jUp = GameClassStep.adjustClassSkillFire(pJobPoint, player);
                        if (jUp > 0) {
                            pHealMax = player.getVit() * jUp / 100;
                        }

                        // Akatuki and Tasogare add 0.075, or jUp / 100, to the strength and magic
                        // bonuses of every living member. M vampire adds its value to the healer
                        // only while its HP equals its vit.
                        double plusStr = 0;
                        double plusMgc = 0;
                        GameSkillValue pAkatuki = player.getSkillAkatuki();
                        GameSkillValue pTasogare = player.getSkillTasogare();
                        if (pAkatuki != null) {
                            plusStr = 0.075;
                            if (jUp > 0) {
                                plusStr = jUp * 0.01;
                            }
                        }
                        if (pTasogare != null) {
                            plusMgc = 0.075;
                            if (jUp > 0) {
                                plusMgc = jUp * 0.01;
                            }
                        }
                        for (GamePlayer v : dPlayers) {
                            if (v.isDie()) {
                                continue;
                            }
                            v.addStrBonus(plusStr);
                            v.addMgcBonus(plusMgc);
                        }

                        if (player.getSkillMVanpire() != null && player.getHpValue() == player.getVit()) {
                            player.addStrBonus(player.getSkillMVanpire().getValue());
                            player.addMgcBonus(player.getSkillMVanpire().getValue());
                        }

                        // The drain is the rate times the command's last damage, clamped to [1,
                        // cap]. With vit 1000, rate 0.1 and damage 8000, the result 800 is cut to
                        // 500.
                        double pRate = pVanpire.getValue();
                        long pDamage = dCommand._latestCalcDamage();
                        long pHeal = Math.max(1, Math.min(pHealMax, (long) (pRate * pDamage)));
                        player._addDamage(-pHeal, pEnemy, pHealing != null ? 1 : 0, null);
                    }

                    // Revives one random dead member other than the caster by healing it by its
                    // full vit.
                    if (player.getSkillReborn() != null) {
                        List<GamePlayer> dRebornList = new ArrayList<>();
                        for (GamePlayer dMember : dPlayers) {
                            if (dMember.getId() == player.getId() || !dMember.isDie()) {
                                continue;
                            }
                            dRebornList.add(dMember);
                        }
                        if (dRebornList.size() > 0) {
                            GamePlayer dReborn = dRebornList.get(new Random().nextInt(dRebornList.size()));
                            dReborn._addDamage(-dReborn.getVit(), pEnemy, pHealing != null ? 1 : 0, null);
                        }
                    }

                    // Wa2 heals living members and Wa2g heals dead ones, skipping the caster. Each
                    // heal is the rate times the last damage, clamped to [1, cap], with the cap
                    // following the vampire rule.
                    GameSkillValue pSakura1 = player.getSkillWa2();
                    GameSkillValue pSakura1g = player.getSkillWa2g();
                    if (pSakura1 != null || pSakura1g != null) {
                        int pHealMax = player.getVit() / 2;
                        int pJobPoint = GameClassSkill.fires(player);
                        int jUp = GameClassStep.adjustClassSkillFire(pJobPoint, player);
                        if (jUp > 0) {
                            pHealMax = player.getVit() * jUp / 100;
                        }

                        long pSakura1Heal = pSakura1 != null ? (long) (pSakura1.getValue() * dCommand._latestCalcDamage()) : 0;
                        pSakura1Heal = Math.max(1, Math.min(pHealMax, pSakura1Heal));

                        long pSakura1gHeal = pSakura1g != null ? (long) (pSakura1g.getValue() * dCommand._latestCalcDamage()) : 0;
                        pSakura1gHeal = Math.max(1, Math.min(pHealMax, pSakura1gHeal));

                        for (GamePlayer dMember : dPlayers) {
                            if (dMember.getId() == player.getId()) {
                                continue;
                            } else if (dMember.isDie()) {
                                if (pSakura1g != null) {
                                    dMember._addDamage(-pSakura1gHeal, pEnemy, pHealing != null ? 1 : 0, null);
                                    dMember.idle();
                                }
                            } else {
                                if (pSakura1 != null) {
                                    dMember._addDamage(-pSakura1Heal, pEnemy, pHealing != null ? 1 : 0, null);
                                    dMember.idle();
                                }
                            }
                        }
                    }

                    ryusei = player.getRyusei(ryuseiTap);
                }

                // The attacker returns to idle before death handling. Killing the main enemy hands
                // control to _dieEnemy and stops the chain; a side enemy's death returns false,
                // and the chain goes on against the next target.
                player.idle();
                if (pEnemy.isDie()) {
                    if (dieEnemy(pEnemy)) {
                        return;
                    }
                }

                // A positive ryusei value makes the same member attack again with that multiplier.
                // Otherwise the next member attacks at 1.0 and the tap mark is cleared.
                int nextIdx = idx + 1;
                double nextRyusei = 1.0;
                if (ryusei > 0) {
                    nextIdx = idx;
                    nextRyusei = ryusei;
                } else {
                    ryuseiTap = false;
                }
                // The recursive call returns false only after the last member has acted.
                // End-of-round effects and the enemy phase hang off that point.
                if (!SceneGame.this.attackPlayer(nextIdx, nextRyusei, dCommand)) {
                    // Formation healing goes to every living member.
                    long pOnaka = gFormation.doHealing();
                    if (pOnaka > 0) {
                        for (GamePlayer dMember : dPlayers) {
                            if (dMember.isDie()) {
                                continue;
                            }
                            dMember._addDamage(-pOnaka, pEnemy, null);
                            dMember.idle();
                        }
                    }
                    // Princess healing picks the member with the lowest vit, the first one on
                    // ties, and heals pHime percent of that vit if the member is alive. Vit 800
                    // with pHime 10 heals 80.
                    long pHime = gFormation.doHealingPrincess();
                    if (pHime > 0) {
                        GamePlayer dHime = null;
                        for (GamePlayer dMember : dPlayers) {
                            if (dHime == null || dHime.getVit() > dMember.getVit()) {
                                dHime = dMember;
                            }
                        }
                        if (dHime != null && !dHime.isDie()) {
                            dHime._addDamage(-(dHime.getVit() * pHime / 100L), pEnemy, null);
                            dHime.idle();
                        }
                    }

                    GamePlayer pTarget = nextTarget(dPlayers);
                    // null means nextTarget has already started game over, so no enemy acts.
                    if (pTarget == null) {
                        return;
                    }
                    // The enemy phase starts with the same slot order used for player targets.
                    if (_pEnemySub2 != null && !_pEnemySub2.isDie()) {
                        attackEnemy(pTarget, _pEnemySub2);
                    } else if (_pEnemySub1 != null && !_pEnemySub1.isDie()) {
                        attackEnemy(pTarget, _pEnemySub1);
                    } else {
                        attackEnemy(pTarget, _pEnemy);
                    }
                }
            }

            @Override
            public void onAnimationEvent(int event) {
            }

            @Override
            public void onMotionEnd() {
            }
        });
        return true;
    }

    /**
     * Runs after each enemy action. If the acting enemy is dead by now, it is handled as a kill
     * first, and a main enemy kill ends the round there. A null target means gameOver has already
     * begun, and nextTurn still resets the command bar.
     */
    private void attackEndEnemy(final GameEnemy pEnemy) {
        if (pEnemy.isDie()) {
            if (dieEnemy(pEnemy)) {
                return;
            }
        }

        GamePlayer pTarget = this.nextTarget(dPlayers);
        if (pTarget == null) {
            nextTurn();
            return;
        }

        // Side slot 2 hands over to side slot 1 or the main enemy, and side slot 1 hands over to
        // the main enemy. The main enemy closes the round with nextTurn, its time limit counter
        // and, for reborn enemies, _rebornEnemy.
        if (pEnemy.equals(_pEnemySub2)) {
            if (_pEnemySub1 != null && !_pEnemySub1.isDie()) {
                attackEnemy(pTarget, _pEnemySub1);
            } else {
                attackEnemy(pTarget, _pEnemy);
            }
        } else if (pEnemy.equals(_pEnemySub1)) {
            attackEnemy(pTarget, _pEnemy);
        } else {
            nextTurn();

            if (_pEnemy != null) {
                _pEnemy.addTimeLimitOfAtk();
            }

            if (GameEnemySkill.isReborn(pEnemy.getSignal())) {
                _rebornEnemy();
            }
        }
    }

    /**
     * Picks the enemy's action. A skill rate above 1 gives a special move with chance rate - 1, so
     * 1.3 gives 30%. Multi-attack signals then hit 12 times, negative power heals, power above 1
     * is one strong hit, and other powers start a double attack. A rate of 1 or less is the chance
     * of a skill on the whole party.
     */
    private void attackEnemy(GamePlayer pTarget, GameEnemy pEnemy) {
        Random random = new Random();
        double rate = random.nextDouble();

        double pSkillRate = pEnemy.getSignal().SkillRate();
        double pPower = pEnemy.getSignal().SkillPower();

        if (pSkillRate > 1) {
            if (pSkillRate - 1 > rate) {
                if (GameEnemySkill.isMultiAttack(pEnemy.getSignal())) {
                    pEnemy.doSkill();
                    multiAttackEnemy(dPlayers, pEnemy, pPower, 12);
                } else {
                    if (pPower < 0) {
                        pEnemy.doSkill();
                        healEnemy(pEnemy, pPower);
                    } else if (pPower > 1) {
                        pEnemy.doSkill();
                        attackEnemy(pTarget, pEnemy, pPower);
                    } else {
                        pEnemy.doSkill();
                        doubleAttackEnemy(pTarget, pEnemy, pPower, GameEnemySkill.isDoubleMulti(pEnemy.getSignal()));
                    }
                }
                return;
            }
        } else {
            if (pSkillRate > rate) {
                pEnemy.doSkill();
                skillEnemy(pEnemy, pPower);
                return;
            }
        }

        // Without a skill, the GameEnemySkill checks are tried in this order, and a plain hit at
        // 1.0 is the fallback.
        if (GameEnemySkill.doShuffle(pEnemy)) {
            shuffleAttackEnemy(dPlayers, pEnemy);
        } else if (GameEnemySkill.doTrouble(pEnemy)) {
            troubleAttackEnemy(pTarget, dPlayers, pEnemy);
        } else if (GameEnemySkill.doEat(pEnemy)) {
            eatAttackEnemy(pTarget, dPlayers, pEnemy);
        } else if (GameEnemySkill.isMulti3(pEnemy.getSignal())) {
            multiAttackEnemy(dPlayers, pEnemy, 2.5, 3);
        } else if (GameEnemySkill.isMulti12(pEnemy.getSignal())) {
            multiAttackEnemy(dPlayers, pEnemy, 1.0, 12);
        } else if (GameEnemySkill.isRikudou(pEnemy.getSignal())) {
            rikudouAttackEnemy(pTarget, dPlayers, pEnemy);
        } else {
            attackEnemy(pTarget, pEnemy, 1.0);
        }
    }

    /**
     * A dark action skips the hit and passes the turn straight on.
     */
    private void attackEnemy(final GamePlayer pTarget, final GameEnemy pEnemy, double pPower) {
        if (GameEnemySkill.doDarkAction(pEnemy)) {
            attackEndEnemy(pEnemy);
        } else {
            pEnemy.attackTo(pTarget, pPower, 0, new DrawableAnimationListener() {
                @Override
                public void onAnimationEnd() {
                    pTarget.idle();
                    attackEndEnemy(pEnemy);
                }

                @Override
                public void onAnimationEvent(int event) {
                }

                @Override
                public void onMotionEnd() {
                }
            });
        }
    }

    /**
     * While carryUp is above 0, each hit schedules another at 1.5 times the power. At 0 the chain
     * ends with seven hits of power / 7 across the party if the power is above 1, else one plain
     * hit at that power. Starting at 0.8 with carryUp 2 gives hits of 0.8, 1.2 and 1.8, then seven
     * hits of about 0.257.
     */
    private void doubleAttackEnemy(final GamePlayer pTarget, final GameEnemy pEnemy, final double pPower, final int carryUp) {
        pEnemy.attackTo(pTarget, pPower, carryUp, new DrawableAnimationListener() {
            @Override
            public void onAnimationEnd() {
                if (carryUp > 0) {
                    doubleAttackEnemy(pTarget, pEnemy, pPower * 1.5, carryUp - 1);
                } else {
                    if (pPower > 1) {
                        multiAttackEnemy(dPlayers, pEnemy, pPower / 7, 7);
                    } else {
                        attackEnemy(pTarget, pEnemy, pPower);
                    }
                }
            }

            @Override
            public void onAnimationEvent(int event) {
            }

            @Override
            public void onMotionEnd() {
            }
        });
    }

    /**
     * A main-slot limit break enemy holds back while either side enemy lives: it only adds to its
     * limit break and passes the turn. Once alone, it announces the skill by hit count, and the
     * stored value is reset after the attack.
     */
    private void multiAttackEnemy(List<GamePlayer> pTargets, final GameEnemy pEnemy, double pPower, int pHitCount) {
        final double limitBreak = GameEnemySkill.isLimitBreak(pEnemy.getSignal());
        if (limitBreak > 0) {
            if (pEnemy.equals(_pEnemy) && _pEnemySub1 != null && !_pEnemySub1.isDie()) {
                pEnemy.addLimitBreakOfAtk(limitBreak);
                attackEndEnemy(pEnemy);
                return;
            }
            if (pEnemy.equals(_pEnemy) && _pEnemySub2 != null && !_pEnemySub2.isDie()) {
                pEnemy.addLimitBreakOfAtk(limitBreak);
                attackEndEnemy(pEnemy);
                return;
            }

            if (pHitCount == 3) {
                pEnemy.doSkill("トリプルブロウ");
            } else {
                pEnemy.doSkill("ゴブリンサンバ");
            }
        }

        // Every member returns to idle before the turn passes on.
        pEnemy.multiAttackTo(pTargets, pPower, pHitCount, new DrawableAnimationListener() {
            @Override
            public void onAnimationEnd() {
                for (GamePlayer dMember : dPlayers) {
                    dMember.idle();
                }

                if (limitBreak > 0) {
                    pEnemy.resetLimitBreakOfAtk();
                }

                attackEndEnemy(pEnemy);
            }

            @Override
            public void onAnimationEvent(int event) {
            }

            @Override
            public void onMotionEnd() {
            }
        });
    }

    /**
     * Every member returns to idle after the shuffle, then the enemy order continues.
     */
    private void shuffleAttackEnemy(List<GamePlayer> pTargets, final GameEnemy pEnemy) {
        pEnemy.shuffleAttackTo(pTargets, new DrawableAnimationListener() {
            @Override
            public void onAnimationEnd() {
                for (GamePlayer dMember : dPlayers) {
                    dMember.idle();
                }
                attackEndEnemy(pEnemy);
            }

            @Override
            public void onAnimationEvent(int event) {
            }

            @Override
            public void onMotionEnd() {
            }
        });
    }

    /**
     * Same ending as the other party-wide actions: members idle, then attackEndEnemy.
     */
    private void rikudouAttackEnemy(final GamePlayer pTarget, List<GamePlayer> pTargets, final GameEnemy pEnemy) {
        pEnemy.rikudouAttackTo(pTarget, pTargets, new DrawableAnimationListener() {
            @Override
            public void onAnimationEnd() {
                for (GamePlayer dMember : dPlayers) {
                    dMember.idle();
                }
                attackEndEnemy(pEnemy);
            }

            @Override
            public void onAnimationEvent(int event) {
            }

            @Override
            public void onMotionEnd() {
            }
        });
    }

    /**
     * Same ending as the other party-wide actions: members idle, then attackEndEnemy.
     */
    private void troubleAttackEnemy(final GamePlayer pTarget, List<GamePlayer> pTargets, final GameEnemy pEnemy) {
        pEnemy.troubleAttackTo(pTarget, pTargets, new DrawableAnimationListener() {
            @Override
            public void onAnimationEnd() {
                for (GamePlayer dMember : dPlayers) {
                    dMember.idle();
                }
                attackEndEnemy(pEnemy);
            }

            @Override
            public void onAnimationEvent(int event) {
            }

            @Override
            public void onMotionEnd() {
            }
        });
    }

    /**
     * Same ending as the other party-wide actions: members idle, then attackEndEnemy.
     */
    private void eatAttackEnemy(final GamePlayer pTarget, List<GamePlayer> pTargets, final GameEnemy pEnemy) {
        pEnemy.eatAttackTo(pTarget, pTargets, new DrawableAnimationListener() {
            @Override
            public void onAnimationEnd() {
                for (GamePlayer dMember : dPlayers) {
                    dMember.idle();
                }
                attackEndEnemy(pEnemy);
            }

            @Override
            public void onAnimationEvent(int event) {
            }

            @Override
            public void onMotionEnd() {
            }
        });
    }

    /**
     * The skill hits the whole party; everyone returns to idle before the turn passes on.
     */
    private void skillEnemy(final GameEnemy pEnemy, double pPower) {
        pEnemy.skillTo(dPlayers, pPower, new DrawableAnimationListener() {
            @Override
            public void onAnimationEnd() {
                for (GamePlayer dMember : dPlayers) {
                    dMember.idle();
                }
                attackEndEnemy(pEnemy);
            }

            @Override
            public void onAnimationEvent(int event) {
            }

            @Override
            public void onMotionEnd() {
            }
        });
    }

    private void healEnemy(final GameEnemy pEnemy, final double pPower) {
        pEnemy.skillOfHealTo(pPower, new DrawableAnimationListener() {
            @Override
            public void onAnimationEnd() {
                // The power is negative here, so base vit times power is negative damage, that is
                // healing. Vit 10000 with power -0.2 heals 2000.
                pEnemy._addDamage((long) (pEnemy.getSignal().Vit() * pPower), null, null);
                attackEndEnemy(pEnemy);
            }

            @Override
            public void onAnimationEvent(int event) {
            }

            @Override
            public void onMotionEnd() {
            }
        });
    }

    /**
     * A side enemy's slot is cleared only after its erase animation, but its reward is paid now,
     * and false lets the party chain continue. The main enemy goes to _dieEnemy and returns true.
     */
    private boolean dieEnemy(final GameEnemy pEnemy) {
        if (pEnemy.equals(_pEnemySub1)) {
            pEnemy.erase(new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    _pGostDamages = pEnemy.getDrawableDamages();
                    _pEnemySub1 = null;
                }
            });
            dieAtRewardEnemy(pEnemy);
            return false;
        } else if (pEnemy.equals(_pEnemySub2)) {
            pEnemy.erase(new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    _pGostDamages = pEnemy.getDrawableDamages();
                    _pEnemySub2 = null;
                }
            });
            dieAtRewardEnemy(pEnemy);
            return false;
        } else {
            _dieEnemy(pEnemy);
            return true;
        }
    }

    /**
     * Main enemy kills start with the route selector check.
     */
    private void _dieEnemy(final GameEnemy pEnemy) {
        _dieEnemy(pEnemy, true);
    }

    /**
     * With pSelector true, brabe quests at spawns 1 to 4 and waku quests while enemyCount <= Num()
     * show a route selector. Each option sets enemySelector and calls back with false, so the
     * reward and erase happen once, after the choice. Taps are re-enabled so the selector can be
     * used.
     */
    private void _dieEnemy(final GameEnemy pEnemy, boolean pSelector) {
        if (pSelector) {
            if (quest.isBrabe()) {
                DrawableSelector pSelect = new DrawableSelector(pBgDefaultRect, ctr.System());
                if (enemyCount == 1) {
                    pSelect.addValue("ゆうきのみちをいく", new DrawableSelectorListener() {
                        @Override
                        public void onTap() {
                            hideSelector();
                            enemySelector = 0;
                            _dieEnemy(pEnemy, false);
                        }
                    });
                    pSelect.addValue("ちえのみちをいく", new DrawableSelectorListener() {
                        @Override
                        public void onTap() {
                            hideSelector();
                            enemySelector = 1;
                            _dieEnemy(pEnemy, false);
                        }
                    });
                    disableTap = false;
                    ctr.Audio().playSound(SignalSound.SE_LEVELUP);
                    showSelector(pSelect);
                    return;
                } else if (enemyCount == 2) {
                    pSelect.addValue("あかのみちをいく", new DrawableSelectorListener() {
                        @Override
                        public void onTap() {
                            hideSelector();
                            enemySelector = 0;
                            _dieEnemy(pEnemy, false);
                        }
                    });
                    pSelect.addValue("あおのみちをいく", new DrawableSelectorListener() {
                        @Override
                        public void onTap() {
                            hideSelector();
                            enemySelector = 1;
                            _dieEnemy(pEnemy, false);
                        }
                    });
                    pSelect.addValue("みどりのみちをいく", new DrawableSelectorListener() {
                        @Override
                        public void onTap() {
                            hideSelector();
                            enemySelector = 2;
                            _dieEnemy(pEnemy, false);
                        }
                    });
                    disableTap = false;
                    ctr.Audio().playSound(SignalSound.SE_LEVELUP);
                    showSelector(pSelect);
                    return;
                } else if (enemyCount == 3) {
                    pSelect.addValue("ひかりのみちをいく", new DrawableSelectorListener() {
                        @Override
                        public void onTap() {
                            hideSelector();
                            enemySelector = 0;
                            _dieEnemy(pEnemy, false);
                        }
                    });
                    pSelect.addValue("やみのみちをいく", new DrawableSelectorListener() {
                        @Override
                        public void onTap() {
                            hideSelector();
                            enemySelector = 1;
                            _dieEnemy(pEnemy, false);
                        }
                    });
                    disableTap = false;
                    ctr.Audio().playSound(SignalSound.SE_LEVELUP);
                    showSelector(pSelect);
                    return;
                } else if (enemyCount == 4) {
                    pSelect.addValue("ほのおのみちをいく", new DrawableSelectorListener() {
                        @Override
                        public void onTap() {
                            hideSelector();
                            enemySelector = 0;
                            _dieEnemy(pEnemy, false);
                        }
                    });
                    pSelect.addValue("こおりのみちをいく", new DrawableSelectorListener() {
                        @Override
                        public void onTap() {
                            hideSelector();
                            enemySelector = 1;
                            _dieEnemy(pEnemy, false);
                        }
                    });
                    pSelect.addValue("だいちのみちをいく", new DrawableSelectorListener() {
                        @Override
                        public void onTap() {
                            hideSelector();
                            enemySelector = 2;
                            _dieEnemy(pEnemy, false);
                        }
                    });
                    disableTap = false;
                    ctr.Audio().playSound(SignalSound.SE_LEVELUP);
                    showSelector(pSelect);
                    return;
                }
            }
            if (quest.isWaku()) {
                if (enemyCount <= quest.Num()) {
                    DrawableSelector pSelect = new DrawableSelector(pBgDefaultRect, ctr.System());
                    // Normal room: route 1 with chance 1 in Num(), else 0. VIP room: route 3 with
                    // chance 1 in Num(), else 2. The hidden room is offered with chance 1 in 2 *
                    // Num() and always sets route 4.
                    pSelect.addValue("いっぱんルーム", new DrawableSelectorListener() {
                        @Override
                        public void onTap() {
                            hideSelector();
                            if (new Random().nextInt(quest.Num()) == 0) {
                                enemySelector = 1;
                            } else {
                                enemySelector = 0;
                            }
                            _dieEnemy(pEnemy, false);
                        }
                    });
                    pSelect.addValue("VIPルーム", new DrawableSelectorListener() {
                        @Override
                        public void onTap() {
                            hideSelector();
                            if (new Random().nextInt(quest.Num()) == 0) {
                                enemySelector = 3;
                            } else {
                                enemySelector = 2;
                            }
                            _dieEnemy(pEnemy, false);
                        }
                    });
                    if (new Random().nextInt(quest.Num() * 2) == 0) {
                        pSelect.addValue("うらルーム", new DrawableSelectorListener() {
                            @Override
                            public void onTap() {
                                hideSelector();
                                enemySelector = 4;
                                _dieEnemy(pEnemy, false);
                            }
                        });
                    }

                    disableTap = false;
                    ctr.Audio().playSound(SignalSound.SE_LEVELUP);
                    showSelector(pSelect);
                    return;
                }
            }
        }

        // After the erase, the next enemies are created. If enemyCount became -1, the quest is
        // cleared. Otherwise the party walks while the background scrolls, and the end of that
        // motion opens a new turn.
        pEnemy.erase(new DrawableListener() {
            @Override
            public void onMotionEnd() {
                _pGostDamages = pEnemy.getDrawableDamages();
                _createEnemy();
                if (enemyCount < 0) {
                    gameClear();
                    return;
                }

                for (GamePlayer dMember : dPlayers) {
                    dMember.mov();
                }
                pBg.setMotion(new DrawableConstantMoveMotion(PLAYERS_MOV_SPEED, PLAYERS_MOV_LIMIT_COUNT));
                pBg.setListener(new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        for (GamePlayer dMember : dPlayers) {
                            dMember.idle();
                        }
                        // Called for its game over check only; the returned target is not used.
                        nextTarget(dPlayers);
                        nextTurn();
                    }
                });

                // Helpers join at the first enemy change after their data arrived.
                if (onlineArrivalHelpers && !onlineAddedHelpers) {
                    onlineToAddHelpers = true;
                }
            }
        });
        // The reward is paid as soon as the erase starts, not when it ends.
        dieAtRewardEnemy(pEnemy);
    }

    /**
     * Computes one kill's coins, jewels, pieces and treasures, adds them to the run tallies and
     * starts the icon animations.
     */
    private void dieAtRewardEnemy(GameEnemy pEnemy) {
        int pCoin = 0, pJewel = 0;
        if (quest.isWaku()) {
            // Waku enemies multiply the current tallies. Coin() acts as a factor, and the gain is
            // the product minus the current tally, so 500 coins with factor 3 gain 1000. A gain
            // above LOGIC_MAX is cut so the total stops at LOGIC_MAX. Other waku enemies pay their
            // fixed values.
            if (GameEnemySkill.isWakuEnemy(pEnemy.getSignal())) {
                long pCoinRaw = (long) getCoinNum * (long) pEnemy.getSignal().Coin();
                long pJewelRaw = (long) getJewelNum * (long) pEnemy.getSignal().Jewel();

                long pCoinGain = pCoinRaw - getCoinNum;
                long pJewelGain = pJewelRaw - getJewelNum;
                pCoin = pCoinGain > LOGIC_MAX ? LOGIC_MAX - getCoinNum : (int) pCoinGain;
                pJewel = pJewelGain > LOGIC_MAX ? LOGIC_MAX - getJewelNum : (int) pJewelGain;
            } else {
                pCoin = (int) pEnemy.getSignal().Coin();
                pJewel = (int) pEnemy.getSignal().Jewel();
            }
        } else {
            //お金決定
            double pCoinRate = 1, pJewelRate = 1;
            // Skills of living members are checked while each rate is still at most 1. A member
            // that uses a jewel skill is not checked for coins. The matching vendor class
            // multiplies the rate by 1.5, and each user plays its skill.
            for (GamePlayer v : dPlayers) {
                if (v.isDie()) {
                    continue;
                }
                if (pJewelRate <= 1) {
                    GameSkillValue pSkillJewel = v.getSkillJewel();
                    if (pSkillJewel != null) {
                        pJewelRate = pSkillJewel.getValue();
                        v.doSkill(pSkillJewel.getName());
                        if (GameClassSkill.vendors1(v) > 0) {
                            pJewelRate *= 1.5;
                        }
                        continue;
                    }
                }
                if (pCoinRate <= 1) {
                    GameSkillValue pSkillCoin = v.getSkillCoin();
                    if (pSkillCoin != null) {
                        pCoinRate = pSkillCoin.getValue();
                        v.doSkill(pSkillCoin.getName());
                        if (GameClassSkill.vendors2(v) > 0) {
                            pCoinRate *= 1.5;
                        }
                    }
                }
            }
            // Loop rate is 1 plus 0.01 per loop plus 1.5 per loop boss level, each count capped;
            // 40 loops give 1.4.
            double pLoopRate = 1;
            if (loopCount > 0) {
                pLoopRate += Math.min(LOOP_COUNT_MAX, loopCount) * 0.01;
            }
            if (loopBoss > 0) {
                pLoopRate += Math.min(LOOP_BOSS_MAX, loopBoss) * 1.5;
            }

            //お金算出
            int pCoinValue = (int) (pEnemy.getCoin() * pLoopRate);
            // Coins are enemy coin times loop rate, then times quest rate and skill rate,
            // truncated at each cast. 100 coins at 1.4 with quest rate 1 and skill rate 2 give
            // 280. Jewels skip the loop rate.
            int pJewelValue = pEnemy.getJewel();

            //お金取得
            pCoin = (int) (pCoinValue * quest.getCoinRate() * pCoinRate);
            pJewel = (int) (pJewelValue * quest.getJewelRate() * pJewelRate);
        }

        // Gains are cut so each total stops at LOGIC_MAX. The sum is compared as a long so it
        // cannot wrap first.
        int pCoinGET = getCoinNum + pCoin > (long) LOGIC_MAX ? LOGIC_MAX - getCoinNum : pCoin;
        int pJewelGET = getJewelNum + pJewel > (long) LOGIC_MAX ? LOGIC_MAX - getJewelNum : pJewel;
        getCoinNum += pCoinGET;
        getJewelNum += pJewelGET;
        // A negative total is set to LOGIC_MAX.
        if (getCoinNum < 0)
            getCoinNum = LOGIC_MAX;
        if (getJewelNum < 0)
            getJewelNum = LOGIC_MAX;

        //ピースの個数を計算
        int pPieceCount = 0;
        // Pieces need skill mix progress. One roll uses the summed luna bonus of living members
        // together with the stored luna bonus.
        int pTreasureGET = 0;
        int pTreasureWa = 0;
        if (GameSkillMix.isSkillMixProgress(questprogress)) {
            int pLuna = 0;
            for (GamePlayer v : dPlayers) {
                if (v.isDie()) {
                    continue;
                }
                pLuna += v.getLunaBonus();
            }
            if (GameSkillMix._calcGetPiece(pEnemy.getSignal(), pLuna, lunaBonus)) {
                pPieceCount++;
            }

            // A kimera fight against one of the five listed enemies adds 1 to 36 extra pieces.
            // Each pass adds one and a coin flip stops the loop, so 1 extra comes with chance 1/2,
            // 2 with 1/4, and so on.
            if (quest.isKimera()) {
                GameSignalEnemy dMonster = GameSignalEnemy.findById(
                        GameSharedPreferences.loadKimera(ctr.Context()));
                if (CHOCO1_ENEMY.Id() == dMonster.Id() ||
                        CHOCO2_ENEMY.Id() == dMonster.Id() ||
                        CHOCO3_ENEMY.Id() == dMonster.Id() ||
                        CHOCO4_ENEMY.Id() == dMonster.Id() ||
                        CHOCO5_ENEMY.Id() == dMonster.Id()) {
                    Random rd = new Random();
                    for (int i = 0; i < 36; i++) {
                        pPieceCount++;
                        if (rd.nextBoolean()) {
                            break;
                        }
                    }
                }
            }

            // In the listed months, an enemy whose id is in that month's table adds that month's
            // signal to getTreasures with chance quest.Cost() in 10000; a cost of 30 gives 0.3%.
            // Each drop raises pTreasureWa, so an icon flies for it. Other months add nothing.
            int month = Calendar.getInstance().get(Calendar.MONTH);
            if (Calendar.SEPTEMBER == month) {
                int[] ids = {
                        104, 110, 113, 114, 118, 119, 137, 140, 145, 147, 148, 150, 154, 155,
                        156, 157, 159, 160, 161, 162, 164, 166, 167, 172, 173, 175, 182, 185,
                        188, 190, 191, 193, 197, 199, 217, 222, 223, 227, 235, 248, 251, 253,
                        256, 258, 259, 260, 261, 267, 269, 270, 271, 272, 273, 274,
                        105, 109, 111, 121, 122, 124, 141, 151, 153, 165, 171, 181, 183, 184,
                        189, 192, 194, 195, 196, 198, 206, 221, 224, 229, 257, 264, 265, 266
                };
                for (int v : ids) {
                    if (v == pEnemy.getSignal().Id()) {
                        Random r = new Random();
                        if (r.nextInt(10000) < quest.Cost()) {
                            pTreasureWa++;
                            getTreasures.add(CHOCO5_ENEMY);
                        }
                        break;
                    }
                }
            } else if (Calendar.JUNE == month) {
                int[] ids = {
                        104, 110, 113, 114, 118, 119, 137, 140, 145, 147, 148, 150, 154, 155,
                        156, 157, 159, 160, 161, 162, 164, 166, 167, 172, 173, 175, 182, 185,
                        188, 190, 191, 193, 197, 199, 217, 222, 223, 227, 235, 248, 251, 253,
                        256, 258, 259, 260, 261, 267, 269, 270, 271, 272, 273, 274,
                        105, 109, 111, 121, 122, 124, 141, 151, 153, 165, 171, 181, 183, 184,
                        189, 192, 194, 195, 196, 198, 206, 221, 224, 229, 257, 264, 265, 266
                };
                for (int v : ids) {
                    if (v == pEnemy.getSignal().Id()) {
                        Random r = new Random();
                        if (r.nextInt(10000) < quest.Cost()) {
                            pTreasureWa++;
                            getTreasures.add(CHOCO4_ENEMY);
                        }
                        break;
                    }
                }
            } else if (Calendar.MAY == month) {
                int[] ids = {
                        104, 110, 113, 114, 118, 119, 137, 140, 145, 147, 148, 150, 154, 155,
                        156, 157, 159, 160, 161, 162, 164, 166, 167, 172, 173, 175, 182, 185,
                        188, 190, 191, 193, 197, 199, 217, 222, 223, 227, 235, 248, 251, 253,
                        256, 258, 259, 260, 261, 267, 269, 270, 271, 272, 273, 274,
                        105, 109, 111, 121, 122, 124, 141, 151, 153, 165, 171, 181, 183, 184,
                        189, 192, 194, 195, 196, 198, 206, 221, 224, 229, 257, 264, 265, 266
                };
                for (int v : ids) {
                    if (v == pEnemy.getSignal().Id()) {
                        Random r = new Random();
                        if (r.nextInt(10000) < quest.Cost()) {
                            pTreasureWa++;
                            getTreasures.add(CHOCO3_ENEMY);
                        }
                        break;
                    }
                }
            } else if (Calendar.MARCH == month) {
                // This month's table holds only the first group of ids used in the later months.
                int[] ids = {
                        104, 110, 113, 114, 118, 119, 137, 140, 145, 147, 148, 150, 154, 155,
                        156, 157, 159, 160, 161, 162, 164, 166, 167, 172, 173, 175, 182, 185,
                        188, 190, 191, 193, 197, 199, 217, 222, 223, 227, 235, 248, 251, 253,
                        256, 258, 259, 260, 261, 267, 269, 270, 271, 272, 273, 274
                };
                for (int v : ids) {
                    if (v == pEnemy.getSignal().Id()) {
                        Random r = new Random();
                        if (r.nextInt(10000) < quest.Cost()) {
                            pTreasureWa++;
                            getTreasures.add(CHOCO2_ENEMY);
                        }
                        break;
                    }
                }
            } else if (Calendar.FEBRUARY == month) {
                int[] ids = {
                        105, 109, 111, 121, 122, 124, 141, 151, 153, 165, 171, 181, 183, 184,
                        189, 192, 194, 195, 196, 198, 206, 221, 224, 229, 257, 264, 265, 266
                };
                for (int v : ids) {
                    if (v == pEnemy.getSignal().Id()) {
                        Random r = new Random();
                        if (r.nextInt(10000) < quest.Cost()) {
                            pTreasureWa++;
                            getTreasures.add(CHOCO1_ENEMY);
                        }
                        break;
                    }
                }
            }
        }
        // The piece tally grows even when no piece icon is shown.
        getPieceNum += pPieceCount;

        // Treasure needs chest progress and is off in loop quests. A failed first roll gives each
        // living member with a treasure skill another roll, plus a second one with the travels
        // class. Each living member also allows a roll when the formation's doTreasure agrees. The
        // first success stops the loop.
        if (progress >= GameSignalProgress.OPEN_CHEST.Progress() &&
                !quest.isLoop() && !quest.isLoopBoss()) {
            pTreasureGET = pEnemy.getTreasure(quest.getTreasureRate());
            if (pTreasureGET <= 0) {
                for (GamePlayer v : dPlayers) {
                    if (v.isDie()) {
                        continue;
                    }
                    GameSkillValue pSkill = v.getSkillTreasure();
                    if (pSkill != null) {
                        pTreasureGET = pEnemy.getTreasure(quest.getTreasureRate());
                        if (pTreasureGET > 0) {
                            getTreasures.add(pEnemy.getSignal());
                            v.doSkill(pSkill.getName());
                            break;
                        }

                        if (GameClassSkill.travels(v) > 0) {
                            pTreasureGET = pEnemy.getTreasure(quest.getTreasureRate());
                            if (pTreasureGET > 0) {
                                getTreasures.add(pEnemy.getSignal());
                                v.doSkill(pSkill.getName());
                                break;
                            }
                        }
                    }

                    if (gFormation.doTreasure()) {
                        pTreasureGET = pEnemy.getTreasure(quest.getTreasureRate());
                        if (pTreasureGET > 0) {
                            getTreasures.add(pEnemy.getSignal());
                            break;
                        }
                    }
                }
            } else {
                getTreasures.add(pEnemy.getSignal());
            }
        }

        // Icons fly to the status bar. The displayed count changes to the full tally once the
        // first icon arrives. Monthly drops add to the treasure icon count.
        showGets(pEnemy, dCoins, SignalImage.COIN, pStatus.getCoinPos(), pCoinGET,
                new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        pStatus.setCoin(getCoinNum, ctr.System());
                    }
                });
        showGets(pEnemy, dJewels, SignalImage.JEWEL, pStatus.getJewelPos(), pJewelGET,
                new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        pStatus.setJewel(getJewelNum, ctr.System());
                    }
                });
        showGets(pEnemy, dTreasures, SignalImage.TREASURE, pStatus.getTreasurePos(), pTreasureGET + pTreasureWa,
                new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        pStatus.setTreasure(getTreasures.size(), ctr.System());
                    }
                });
        if (GameSkillMix.isSkillMixProgress(questprogress)) {
            showGets(pEnemy, dPieces, SignalImage.PIECE, pStatus.getPiecePos(), pPieceCount,
                    new DrawableListener() {
                        @Override
                        public void onMotionEnd() {
                            pStatus.setPiece(getPieceNum, ctr.System());
                        }
                    });
        }
    }

    /**
     * Animates up to pL.length icons from the enemy's show point: a jump, a move to the target,
     * then a motion that stays at the target with the arguments 0 and 255, after which alpha is
     * 255. A null pool does nothing, and a count of 0 restarts no icons.
     */
    private void showGets(final GameEnemy pEnemy, final Drawable[] pL, ISignalImage pImage, final PointF to, int pC, final DrawableListener pListener) {
        if (pL == null) {
            return;
        }

        Random rd = new Random();
        int count = 0;
        boolean getShowed = false;
        for (int i = 0; i < pL.length; i++) {
            // Reused icons are hidden at alpha 0 before restarting, so they do not flash at their
            // old spot.
            if (count++ < pC) {
                if (pL[i] != null) {
                    pL[i].setAlpha(0);
                } else {
                    pL[i] = new Drawable(pImage, ctr.System());
                }

                pL[i].P(pEnemy.getGetShowPoint());
                // Direction is a coin flip and distance a random share of GET_STEP_RANGE.
                int di = rd.nextBoolean() ? 1 : -1;
                pL[i].setMotion(new DrawableJumpMotion(
                        pL[i].P(),
                        MyCalc.addX(pL[i].P(), di * GET_STEP_RANGE * rd.nextFloat()),
                        GET_STEP_POWER_RANGE * rd.nextFloat() + GET_STEP_POWER_MIN));
                final int idx = i;
                // only the first shown element reports back to the listener
                final boolean cListened = getShowed;
                pL[i].setListener(new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        pL[idx].setMotion(new DrawableMoveMotion(pL[idx].P(), to));
                        pL[idx].setListener(new DrawableListener() {
                            @Override
                            public void onMotionEnd() {
                                pL[idx].setMotion(new DrawableMoveMotion(to, to, 0, 255));
                                pL[idx].setListener(new DrawableListener() {
                                    @Override
                                    public void onMotionEnd() {
                                        pL[idx].setAlpha(255);
                                        if (!cListened) {
                                            pListener.onMotionEnd();
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                getShowed = true;
                continue;
            }
            // Icons beyond the count keep their last position at full alpha.
            if (pL[i] != null) {
                pL[i].setAlpha(255);
            }
        }
    }

    /**
     * Ends a turn: clears the damage display, calls reposCommand on the command bar and reopens
     * input.
     */
    private void nextTurn() {
        this.pStatus.setDamage(-1, ctr.System());
        this.pCommand.reposCommand(COMMAND_TYPES, ctr.System());

        disableTap = false;
    }

    /**
     * Returns a random living member. Any dead VIP ends the game at once even with others alive,
     * as does a party with no one alive; both cases return null after gameOver has started.
     */
    private GamePlayer nextTarget(List<GamePlayer> pList) {
        List<GamePlayer> pLive = new ArrayList<>();
        for (GamePlayer v : pList) {
            if (!v.isDie()) {
                pLive.add(v);
            } else if (v.getVIP()) {
                gameOver();
                return null;
            }
        }
        if (pLive.size() <= 0) {
            gameOver();
            return null;
        }
        return pLive.get(new Random().nextInt(pLive.size()));
    }

    /**
     * Rewards are stored before the message appears. Closing the message returns to the main
     * scene.
     */
    private void gameClear() {
        disableTap = false;

        ctr.playMusic(SignalMusic.MUSIC_GAMECLEAR.Name());

        for (GamePlayer v : dPlayers) {
            // A member with this exact level value zeroes AP and shows an error message instead of
            // any reward.
            if (v.getLv() == -51442) {
                gAP.setApNow(0);
                showMsg(GameMessageGenerator.generateBadError(pBgDefaultRect, ctr.System()),
                        new MessageListener());
                return;
            }
        }

        // The big boss is beaten, so its saved HP returns to 0 and the next run meets a fresh
        // boss.
        if (quest.isBigBoss2()) {
            GameSharedPreferences.saveBigbossHp(0, quest.Id(), ctr.Context());
        }

        // The AP cost is paid on a clear, just as on a retreat or a loss.
        gAP.setApNow(gAP.getApNow() - quest.Cost(gAP.getApMax(), gAP.getLunaBonus()));
        for (GamePlayer v : dPlayers) {
            v.win();
        }

        // Treasures are counted per signal so each is stored with one read and one write.
        HashMap<GameSignalEnemy, Integer> treasureCounts = new HashMap<>();
        for (GameSignalEnemy g : getTreasures) {
            if (treasureCounts.containsKey(g)) {
                int count = treasureCounts.get(g);
                treasureCounts.put(g, (count + 1));
            } else {
                treasureCounts.put(g, 1);
            }
        }

        // Run tallies are added to the stored totals.
        GameSharedPreferences.saveItemCoin(
                GameSharedPreferences.loadItemCoin(ctr.Context()) +
                        getCoinNum, ctr.Context());
        GameSharedPreferences.saveItemJewel(
                GameSharedPreferences.loadItemJewel(ctr.Context()) +
                        getJewelNum, ctr.Context());
        for (GameSignalEnemy g : treasureCounts.keySet()) {
            GameSharedPreferences.saveItemTreasure(treasureCounts.get(g) +
                            GameSharedPreferences.loadItemTreasure(g.Signal(), ctr.Context()),
                    g.Signal(), ctr.Context());

            // Flex quests set a flag instead of raising the rare maximum.
            if (quest.isFlexQuest()) {
                GameSharedPreferences.saveItemTreasureWa(true, ctr.Context());
            } else {
                if (treasureRareMax < g.RareCategory()) {
                    treasureRareMax = g.RareCategory();
                    GameSharedPreferences.saveItemTreasureMaxrare(treasureRareMax, ctr.Context());
                }
            }
        }
        if (GameSkillMix.isSkillMixProgress(questprogress)) {
            GameSharedPreferences.saveItemPiece(
                    GameSharedPreferences.loadItemPiece(ctr.Context()) +
                            getPieceNum, ctr.Context());
        }

        // The new skill and loop boss reward found below are passed to the clear message.
        GameSignalSkill pNewSkill = null;
        int pNewSkillLevel = 1;
        int pLoopBoss = 0;
        // nextInt(100) <= 20 passes 21 of 100 values, a 21% chance of learning the stored enemy's
        // skill at its level offset.
        if (quest.isKimera()) {
            Random rd = new Random();
            if (rd.nextInt(100) <= 20) {
                pNewSkill = GameSignalSkill.findById(
                        GameSignalEnemy.findById(GameSharedPreferences.loadKimera(ctr.Context())).Sid());
            }
            if (pNewSkill != null) {
                pNewSkillLevel = pNewSkill.LevelOffset();
                GameDatabase.saveSaveSkill(pNewSkill.Id(), pNewSkillLevel, ctr.System(), ctr.Context());
            }
        } else if (quest.isSanta()) {
            // The chance of a skill is (max(0, 80 - 3 * santaCount) + 1) in 100; after 2 clears it
            // is 75%. Each table is indexed by min(3, santaCount) and holds pairs of skill id and
            // level.
            Random rd = new Random();
            int pTryMax = 80;
            pTryMax -= santaCount * 3;
            pTryMax = Math.max(0, pTryMax);
            if (rd.nextInt(100) <= pTryMax) {
                int[][][] pSkills = {
                        {{38, 999},
                                {39, 999},
                                {40, 999},
                                {41, 999},
                                {42, 999},
                                {43, 999},},
                        {{99, 99},
                                {186, 999},
                                {187, 999}},
                        {{87, 333},
                                {88, 333}},
                        {{157, 999},
                                {159, 999},
                                {163, 999},
                                {165, 999},
                                {166, 999},
                                {167, 999},
                                {168, 999},
                                {169, 999},
                                {179, 999},
                                {181, 999},
                                {198, 999},
                                {199, 999},
                                {309, 333},
                                {312, 333}}
                };
                int[][][] pSkillsH = {
                        {{99, 99}},
                        {{185, 99},
                                {190, 333},
                                {191, 333}},
                        {{136, 99},
                                {80, 333},
                                {104, 333},
                                {111, 333},
                                {432, 333},
                                {433, 333},
                                {444, 333}},
                        {{182, 333},
                                {183, 999},
                                {179, 1111},
                                {181, 1111},
                                {157, 999},
                                {159, 999},
                                {159, 1111},
                                {163, 999},
                                {165, 999},
                                {166, 999},
                                {167, 999},
                                {168, 999},
                                {169, 999},
                                {309, 366},
                                {312, 366}}
                };

                int[][][] pSkillsM = {
                        {{58, 333},
                                {59, 333},
                                {60, 333}},
                        {{136, 99},
                                {188, 999},
                                {189, 999}},
                        {{91, 333},
                                {92, 333}},
                        {{401, 333},
                                {401, 366},
                                {91, 999},
                                {92, 999},
                                {309, 999},
                                {312, 999}}
                };

                // roll 0 takes the M table, 1 to 10 the H table, the rest the base table: 1 %, 10
                // % and 89 %. With santaCount 4 the bound is 20, giving 5 %, 50 % and 45 %.
                int roll = rd.nextInt((santaCount == 4) ? 20 : 100);
                int[][] pSkillAll = null;
                if (roll == 0) {
                    pSkillAll = pSkillsM[Math.min(3, santaCount)];
                } else if (roll <= 10) {
                    pSkillAll = pSkillsH[Math.min(3, santaCount)];
                } else {
                    pSkillAll = pSkills[Math.min(3, santaCount)];
                }

                // One pair of the chosen row is picked at random.
                int[] pSkillBase = pSkillAll[new Random().nextInt(pSkillAll.length)];
                pNewSkill = GameSignalSkill.findById(pSkillBase[0]);
                pNewSkillLevel = pSkillBase[1];
            }
            // Only a won skill raises and saves the santa count.
            if (pNewSkill != null) {
                GameSharedPreferences.saveSanta(SANTA_KEY, ++santaCount, ctr.Context());
                GameDatabase.saveSaveSkill(pNewSkill.Id(), pNewSkillLevel, ctr.System(), ctr.Context());
            }
        }

        // Loop boss reward: half the time 0 to min(25, loopBoss / 3), otherwise 0 to min(75,
        // loopBoss). At level 30 that is 0 to 10 or 0 to 30, and a positive amount is stored as
        // BLACKJEWEL.
        if (quest.isLoopBoss()) {
            Random rd = new Random();
            if (rd.nextBoolean()) {
                int tmpMax = Math.min(25, loopBoss / 3);
                pLoopBoss = rd.nextInt(tmpMax + 1);
            } else {
                int tmpMax = Math.min(75, loopBoss);
                pLoopBoss = rd.nextInt(tmpMax + 1);
            }
            if (pLoopBoss > 0) {
                GameDatabase.saveSaveSkill(
                        GameSignalSkill.BLACKJEWEL.Id(),
                        pLoopBoss, ctr.System(), ctr.Context());
            }
        }

        // The experience multiplier is quest Exp, or the exp rate when Exp is not positive.
        List<String> pReport = new ArrayList<>();
        double pExpUp = quest.Exp();
        if (pExpUp <= 0) {
            pExpUp = quest.getExpRate();
        }
        // Loaded helper data halves it. Otherwise a raised member minimum squares it above 1 (3
        // becomes 9) or raises it by 10%.
        if (onlineData != null && onlineData.getHelpers() != null) {
            pExpUp = pExpUp / 2;
        } else {
            if (playersMemberMinimum > 0) {
                if (pExpUp > 1) {
                    pExpUp = pExpUp * pExpUp;
                } else {
                    pExpUp = pExpUp * 1.1;
                }
            }
        }
        // Luna bonus 4 doubles the final multiplier.
        if (lunaBonus == 4) {
            pExpUp = pExpUp * 2;
        }
        // A positive multiplier enables the formation level up and mister rolls; otherwise each
        // depends on its own coin flip.
        boolean pStatusBonus = false;
        boolean pStatusMimics = false;
        if (pExpUp > 0) {
            pStatusBonus = true;
            pStatusMimics = true;
        } else {
            Random rd = new Random();
            if (rd.nextBoolean()) {
                pStatusBonus = true;
            }
            if (rd.nextBoolean()) {
                pStatusMimics = true;
            }
        }
        // Members are reloaded so growth is applied to the stored copies; the battle copies are
        // only read for their skills. Members kept out of the battle, and VIPs or helpers with no
        // stored match, grow nothing.
        List<GamePlayer> dMembers = GameDatabase.loadGamePlayer(ctr.System(), ctr.Context());
        for (GamePlayer dMember : dMembers) {
            if (dMember.getMember() <= playersMemberMinimum) {
                continue;
            }
            GamePlayer dMemberInBattle = null;
            for (GamePlayer v : dPlayers) {
                if (v.getId() == dMember.getId()) {
                    dMemberInBattle = v;
                    break;
                }
            }
            if (dMemberInBattle != null) {
                boolean saving = false;

                int vitUp = 0;
                int strUp = 0;
                int mgcUp = 0;
                if (pExpUp > 0) {
                    // Growth is the class-adjusted base, times the gibs skill value, checked by
                    // checkStatusUp against the current stat, then times the experience
                    // multiplier, truncated at each step.
                    vitUp = GameClassStep.adjustStatusUp(dMember.getSignal().VitU(), dMember);
                    strUp = GameClassStep.adjustStatusUp(dMember.getSignal().StrU(), dMember);
                    mgcUp = GameClassStep.adjustStatusUp(dMember.getSignal().MgcU(), dMember);

                    if (dMemberInBattle.getSkillGibs() != null) {
                        vitUp = (int) (vitUp * dMemberInBattle.getSkillGibs().getValue());
                        strUp = (int) (strUp * dMemberInBattle.getSkillGibs().getValue());
                        mgcUp = (int) (mgcUp * dMemberInBattle.getSkillGibs().getValue());
                    }
                    vitUp = GameLevelupCalculator.checkStatusUp(dMember.getVit(), vitUp);
                    strUp = GameLevelupCalculator.checkStatusUp(dMember.getStr(), strUp);
                    mgcUp = GameLevelupCalculator.checkStatusUp(dMember.getMgc(), mgcUp);
                    vitUp = (int) (vitUp * pExpUp);
                    strUp = (int) (strUp * pExpUp);
                    mgcUp = (int) (mgcUp * pExpUp);
                }
                if (vitUp > 0 || strUp > 0 || mgcUp > 0) {
                    saving = true;
                    pReport.add(dMember.getName() + "のステータスUP");
                    pReport.add(">HP+" + vitUp +
                            " ち+" + strUp +
                            " ま+" + mgcUp);
                    if (vitUp > 0) {
                        dMember.setVit(dMember.getVit() + vitUp);
                    }
                    if (strUp > 0) {
                        dMember.setStr(dMember.getStr() + strUp);
                    }
                    if (mgcUp > 0) {
                        dMember.setMgc(dMember.getMgc() + mgcUp);
                    }

                    int p;

                    GameSignalSkill pSkill = GameSignalSkill.findById(dMember.getSkillId());
                    p = dMember.getSkillLevel();
                    // Below the cap, the skill level rises when nextInt(p) <= talent, a chance of
                    // (min(talent, p - 1) + 1) / p. Level 10 with talent 2 passes on 0, 1 or 2, so
                    // 3 in 10. Talent is the multiplier truncated, times the talent skill value.
                    if (pSkill != null && Math.max(GameSkill.getMaxLv(pSkill.Id()), pSkill.getOverLv()) > p) {
                        int pTalent = (int) pExpUp;
                        GameSkillValue pSkillTalent = dMemberInBattle.getSkillTalent();
                        if (pSkillTalent != null) {
                            pTalent = (int) (pTalent * pSkillTalent.getValue());
                        }
                        if (new Random().nextInt(p) <= pTalent) {
                            dMember.setSkillLevel(++p);
                            pReport.add(">" + pSkill.Name() + "がLVUP");
                        }
                    }
                    // The sub skill follows the same rule with its own level.
                    pSkill = GameSignalSkill.findById(dMember.getSubSkillId());
                    p = dMember.getSubSkillLevel();
                    if (pSkill != null && Math.max(GameSkill.getMaxLv(pSkill.Id()), pSkill.getOverLv()) > p) {
                        int pTalent = (int) pExpUp;
                        GameSkillValue pSkillTalent = dMemberInBattle.getSkillTalent();
                        if (pSkillTalent != null) {
                            pTalent = (int) (pTalent * pSkillTalent.getValue());
                        }
                        if (new Random().nextInt(p) <= pTalent) {
                            dMember.setSubSkillLevel(++p);
                            pReport.add(">" + pSkill.Name() + "がLVUP");
                        }
                    }
                }

                // Members with a mimic skill are skipped. Candidates come from the skill pairs
                // below, one is chosen at random, and below LEVEL_MAX it levels with chance 1 in
                // 64 * (L + 1)^2: 1 in 64 at level 0, 1 in 256 at level 1.
                if (pStatusMimics &&
                        dMemberInBattle.getSkillId() != GameSignalSkill.MIMIC.Id() &&
                        dMemberInBattle.getSkillId() != GameSignalSkill.MIMIC_G1.Id()) {
                    GameSignalSkill pMisData = null;
                    List<GameSignalSkill> dMisList = new ArrayList<>();

                    if ((dMemberInBattle.getSkillSpike() != null && dMemberInBattle.getSkillMSpike() != null)) {
                        dMisList.add(GameSignalSkill.M_SPIKE);
                    }

                    if ((dMemberInBattle.getSkillUndead() != null && dMemberInBattle.getSkillMUndead() != null)) {
                        dMisList.add(GameSignalSkill.M_UNDEAD);
                    }

                    if ((dMemberInBattle.getSkillHealing() != null && dMemberInBattle.getSkillMHealing() != null)) {
                        dMisList.add(GameSignalSkill.M_HEALING);
                    }

                    if ((dMemberInBattle.getSkillVanpire() != null && dMemberInBattle.getSkillMVanpire() != null)) {
                        dMisList.add(GameSignalSkill.M_VANPIRE);
                    }

                    if ((dMemberInBattle.getSkillBreakatk() != null && dMemberInBattle.getSkillMBreak() != null)) {
                        dMisList.add(GameSignalSkill.M_BREAK);
                    }

                    if ((dMemberInBattle.getSkillMultiatk() != null && dMemberInBattle.getSkillMMulti() != null)) {
                        dMisList.add(GameSignalSkill.M_MULTI);
                    }

                    if ((dMemberInBattle.getSkillWa1() != null ||
                            dMemberInBattle.getSkillWa1x() != null ||
                            dMemberInBattle.getSkillWa1y() != null ||
                            dMemberInBattle.getSkillWa1z() != null) &&
                            dMemberInBattle.getSkillMSakura() != null) {
                        dMisList.add(GameSignalSkill.M_SAKURA);
                    }

                    if((dMemberInBattle.getSkillLevel() > 999 ||
                            dMemberInBattle.getSubSkillLevel() > 999) &&
                            dMemberInBattle.getSkillMSkill() != null){
                        dMisList.add(GameSignalSkill.M_SKILL);
                    }

                    if (dMisList.size() > 0) {
                        pMisData = dMisList.get(new Random().nextInt(dMisList.size()));
                    }

                    if (pMisData != null) {
                        int pMisLevel = GameMister.getMisterLevel(dMember, pMisData);
                        int pMisUp = pMisLevel + 1;
                        if (pMisLevel < GameMister.LEVEL_MAX) {
                            if (new Random().nextInt(pMisUp * pMisUp * 8 * 8) == 0) {
                                GameMister.misterUpTo(dMember, pMisData);
                                if (pMisLevel == 0) {
                                    pReport.add(dMember.getName() + "がしょうごうGET");
                                    pReport.add(">" + GameMister.misterName(pMisData) + " LV" + pMisUp);
                                } else {
                                    pReport.add(dMember.getName() + "のしょうごうLVUP");
                                    pReport.add(">" + GameMister.misterName(pMisData) + " LV" + pMisUp);
                                }

                                saving = true;
                            }
                        }
                    }
                }

                // A member is written back only if it changed.
                if (saving) {
                    GameDatabase.saveGamePlayer(dMember, ctr.System(), ctr.Context());
                }
            }
        }

        String pReportT = null;
        // A formation level up is only tried when status bonuses are on.
        if (pStatusBonus && gFormation != null && gFormation.doLevelup()) {
            pReportT = gFormation.getEquipFormation().Name() + "がLVUP";
        }

        GameSignalEnemy gReward = null;
        int pApUp = 0;
        boolean pStoneUp = false;
        // First clear of the quest matching questprogress. A reward quest stores its boss as a
        // treasure, and also grants a stone once stone progress is reached. AP max rises by the
        // quest cost computed with luna bonus 0. questprogress advances, and game progress does
        // too when the quest moves it.
        if (questprogress == quest.Id()) {
            if (quest.Reward()) {
                GameSignalEnemy gTreasure = quest.Boss();
                gReward = gTreasure;
                GameSharedPreferences.saveItemTreasure(
                        GameSharedPreferences.loadItemTreasure(gTreasure.Signal(), ctr.Context()) + 1,
                        gTreasure.Signal(), ctr.Context());
                if (treasureRareMax < gTreasure.RareCategory()) {
                    treasureRareMax = gTreasure.RareCategory();
                    GameSharedPreferences.saveItemTreasureMaxrare(treasureRareMax, ctr.Context());
                }
            }
            if (quest.Reward() && progress >= GameSignalProgress.OPEN_STONE.Progress()) {
                gStone.doReward();
                pStoneUp = true;
            }
            pApUp = quest.Cost(gAP.getApMax(), 0);
            gAP.setApMax(gAP.getApMax() + pApUp);
            GameSharedPreferences.saveQuestProgress(++questprogress, ctr.Context());
            if (quest.Progress()) {
                GameSignalProgress pGameProgress = GameSignalProgress.getGameProgressNext(progress);
                if (pGameProgress != null) {
                    toNextProgress(pGameProgress);
                }
            }
        }

        // The next loop boss level and the best cleared level are stored.
        if (quest.isLoopBoss()) {
            loopBossSavable = Math.min(LOGIC_MAX, loopBoss + 1);
            loopBossClearLv = Math.max(loopBossClearLv, loopBoss);
            GameSharedPreferences.saveLoopBoss(loopBossSavable, ctr.Context());
            GameSharedPreferences.saveLoopBossClearLv(loopBossClearLv, ctr.Context());

            // The stored update time is only ever moved later.
            long pNext = GameSharedPreferences.loadLoopBossUpdateTime(ctr.Context());
            long pUpdateTime = new Date().getTime() + 28800000L;//8h
            if (pNext < pUpdateTime) {
                GameSharedPreferences.saveLoopBossUpdateTime(pUpdateTime, ctr.Context());
            }
            onlinePlayerSetAsync();
        } else if (quest.isBigBoss()) {
            onlinePlayerSetAsync();
        }

        // The command bar goes away and any selector closes before the clear message.
        this.removeDrawable(pCommand);
        this.hideSelector();
        showMsg(GameMessageGenerator.generateGameClear(quest, getCoinNum, getJewelNum, getPieceNum,
                        pNewSkill, pNewSkillLevel, pLoopBoss,
                        treasureCounts, gReward,
                        pStoneUp ? 1 : 0, pApUp, pReport, pReportT,
                        pBgDefaultRect, ctr.System()),
                new MessageListener());
    }

    /**
     * With stones left, a selector offers a continue; otherwise the loss is final.
     */
    private void gameOver() {
        disableTap = false;

        if (gStone.getStoneNum() > 0) {
            DrawableSelector pSelector = new DrawableSelector(ctr.Window().R(), ctr.System());
            pSelector.addValue(
                    String.format(SELECTOR_USE_STONE_AC, gStone.getStoneNum()),
                    new UseStoneACSelectorListener());
            pSelector.addValue(
                    SELECTOR_USE_STONE_DC,
                    new UseStoneDCSelectorListener());
            this.showSelector(pSelector);
        } else {
            gameOverDone();
        }
    }

    /**
     * Flex quests count a loss as a clear. Big boss 2 keeps its remaining HP, and the AP cost is
     * paid.
     */
    private void gameOverDone() {
        disableTap = false;

        if (quest.isFlexQuest()) {
            gameClear();
            return;
        }

        if (quest.isBigBoss2()) {
            GameSharedPreferences.saveBigbossHp(_pEnemy.getHpStock(), quest.Id(), ctr.Context());
        }

        gAP.setApNow(gAP.getApNow() - quest.Cost(gAP.getApMax(), gAP.getLunaBonus()));

        this.removeDrawable(pCommand);
        this.hideSelector();
        showMsg(GameMessageGenerator.generateGameOver(pBgDefaultRect, ctr.System()), new MessageListener());

    }

    /**
     * Spends one stone, heals every member by its vit as negative damage, and opens a new turn
     * with no enemy action.
     */
    private class UseStoneACSelectorListener implements DrawableSelectorListener {
        @Override
        public void onTap() {
            hideSelector();

            continueCount++;
            gStone.doUse();
            for (GamePlayer v : dPlayers) {
                v._addDamage(-v.getVit(), _pEnemy, 0, false, false, true, null);
                v.idle();
            }
            nextTurn();
        }
    }

    /**
     * Declining the stone finishes the loss.
     */
    private class UseStoneDCSelectorListener implements DrawableSelectorListener {
        @Override
        public void onTap() {
            hideSelector();
            gameOverDone();
        }
    }

    /**
     * Makes sure a name and an id exist, storing new ones, then uploads the current progress and
     * party. The result is ignored.
     */
    private void onlinePlayerSetAsync() {
        String pName = GameSharedPreferences.loadOnlineName(ctr.Context());
        if (pName == null) {
            pName = GameOnlineGenerator.generateName();
            GameSharedPreferences.saveOnlineName(pName, ctr.Context());
        }
        String pID = GameSharedPreferences.loadOnlineID(ctr.Context());
        if (pID == null) {
            pID = GameOnlineGenerator.generateID(dPlayers);
            GameSharedPreferences.saveOnlineID(pID, ctr.Context());
        }
        GameOnline pHelper = new GameOnline(
                pID, pName, questprogress,
                loopCountSavable, loopBossClearLv, true, dPlayers);
        ctr.load(pHelper, new LoadableListener() {
            @Override
            public void onLoadSuccess() {
            }

            @Override
            public void onLoadFailed() {
            }
        });
    }

    /**
     * Closing the final message returns to the main scene.
     */
    private class MessageListener implements DrawableMessageListener {
        @Override
        public void onTap() {
        }

        @Override
        public void onTapToMsgEnd() {
            hideMsg();

            SceneMgrController mgr = SceneGame.this.mgr;
            mgr.setScene(new SceneMain(ctr, mgr));
        }
    }

    /**
     * Helpers are added at the start of a frame, once, rather than inside the erase callback that
     * raised the flag.
     */
    @Override
    public void update() {
        if (onlineToAddHelpers) {
            onlineToAddHelpers = false;
            addHelpers();
            onlineAddedHelpers = true;
        }

        this.updateMsg();
        this.updateSelector();

        this.updatePlayers();
        this.updateEnemy();
        this.updateGets();

        super.update();
    }

    /**
     * Marks existing members as helped and prepares the helpers with the same passes the
     * constructor uses. They enter with delays 0, 1, 2 and so on and are appended to the party.
     * The first helper's name is shown, and raid music plays by tier.
     */
    private void addHelpers() {
        if (onlineData == null) {
            return;
        }
        List<GamePlayer> dOnlines = onlineData.getHelpers();
        if (dOnlines == null) {
            return;
        }

        for (GamePlayer dMember : dPlayers) {
            dMember.helped();
        }

        for (GamePlayer v : dOnlines) {
            v.setGatyaBody();
        }
        for (GamePlayer v : dOnlines) {
            v.setMimics(dOnlines);
        }
        for (GamePlayer v : dOnlines) {
            v.setSubMimics(dOnlines);
        }
        for (GamePlayer v : dOnlines) {
            v.setFormation(gFormation);
            v.setSkillValue();
        }
        String name = null;
        for (int i = 0; i < dOnlines.size(); i++) {
            GamePlayer dMember = dOnlines.get(i);
            dMember.in(i, gFormation, true);
            dPlayers.add(dMember);
            if (name == null) {
                name = dMember.getName();
            }
        }
        ctr.playSound(SignalSound.SE_LEVELUP);

        pOnlineMessage.setText(String.format(HELPER_MSG2, name));
        pOnlineMessage.setTextColor(Color.GREEN);
        pOnlineMessage.setMotion(null);
        if (quest.isRaid3()) {
            ctr.playMusic(SignalMusic.MUSIC_RAID3.Name());
        } else if (quest.isRaid2()) {
            ctr.playMusic(SignalMusic.MUSIC_RAID2.Name());
        } else {
            ctr.playMusic(SignalMusic.MUSIC_RAID.Name());
        }
    }

    private void updatePlayers() {
        if (dPlayers == null) {
            return;
        }

        for (GamePlayer dMember : dPlayers) {
            dMember.update();
        }
    }

    /**
     * Damage texts of an erased enemy keep updating after its slot changes.
     */
    private void updateEnemy() {
        if (_pEnemy != null) {
            _pEnemy.update();
        }
        if (_pEnemySub1 != null) {
            _pEnemySub1.update();
        }
        if (_pEnemySub2 != null) {
            _pEnemySub2.update();
        }
        if (_pGostDamages != null) {
            for (DrawableText drawableText : _pGostDamages) {
                if (drawableText != null) {
                    drawableText.update();
                }
            }
        }
    }

    /**
     * Every created icon updates, including ones left resting at the status bar.
     */
    private void updateGets() {
        if (dCoins != null) {
            for (Drawable dCoin : dCoins) {
                if (dCoin != null) {
                    dCoin.update();
                }
            }
        }
        if (dJewels != null) {
            for (Drawable dJewel : dJewels) {
                if (dJewel != null) {
                    dJewel.update();
                }
            }
        }
        if (dPieces != null) {
            for (Drawable dPiece : dPieces) {
                if (dPiece != null) {
                    dPiece.update();
                }
            }
        }
        if (dTreasures != null) {
            for (Drawable dTreasure : dTreasures) {
                if (dTreasure != null) {
                    dTreasure.update();
                }
            }
        }
    }

    /**
     * Draw order sets the layering: scene drawables, party, enemies, icons, message, and the
     * selector on top.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawPlayers(canvas);
        drawEnemy(canvas);
        drawGets(canvas);
        drawMsg(canvas);
        drawSelector(canvas);
    }

    private void drawPlayers(Canvas canvas) {
        if (dPlayers == null) {
            return;
        }

        for (GamePlayer dMember : dPlayers) {
            dMember.draw(canvas);
        }
    }

    /**
     * Side slot 1 is drawn under the main enemy and side slot 2 above it.
     */
    private void drawEnemy(Canvas canvas) {
        if (_pEnemySub1 != null) {
            _pEnemySub1.draw(canvas);
        }
        if (_pEnemy != null) {
            _pEnemy.draw(canvas);
        }
        if (_pEnemySub2 != null) {
            _pEnemySub2.draw(canvas);
        }
        if (_pGostDamages != null) {
            for (DrawableText drawableText : _pGostDamages) {
                if (drawableText != null) {
                    drawableText.draw(canvas);
                }
            }
        }
    }

    private void drawGets(Canvas canvas) {
        if (dCoins != null) {
            for (Drawable dCoin : dCoins) {
                if (dCoin != null) {
                    dCoin.draw(canvas);
                }
            }
        }
        if (dJewels != null) {
            for (Drawable dJewel : dJewels) {
                if (dJewel != null) {
                    dJewel.draw(canvas);
                }
            }
        }
        if (dPieces != null) {
            for (Drawable dPiece : dPieces) {
                if (dPiece != null) {
                    dPiece.draw(canvas);
                }
            }
        }
        if (dTreasures != null) {
            for (Drawable dTreasure : dTreasures) {
                if (dTreasure != null) {
                    dTreasure.draw(canvas);
                }
            }
        }
    }

    /**
     * Flings, drags and sensor input have no effect in battle.
     */
    @Override
    public boolean fling(PointF pFrom, PointF pTo) {
        return false;
    }

    @Override
    public boolean drag(PointF pFrom, PointF pTo, boolean start, boolean end) {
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

    /**
     * Replaces any shown message, clearing the old one.
     */
    @Override
    public void showMsg(DrawableMessage pMsg, DrawableMessageListener pListener) {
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
        return this.dSelector != null;
    }

    /**
     * Replaces any shown selector, clearing the old one.
     */
    @Override
    public void showSelector(DrawableSelector dSelector) {
        if (this.dSelector != null) {
            this.dSelector.clear();
        }
        this.dSelector = dSelector;
    }

    /**
     * Clears and forgets the selector, so isShowSelector turns false.
     */
    @Override
    public void hideSelector() {
        if (this.dSelector != null) {
            this.dSelector.clear();
            this.dSelector = null;
        }
    }

    @Override
    public void tapOnSelector(PointF pos) {
        if (this.dSelector != null) {
            this.dSelector.tap(pos);
        }
    }

    @Override
    public void updateSelector() {
        if (this.dSelector != null) {
            this.dSelector.update();
        }
    }

    @Override
    public void drawSelector(Canvas canvas) {
        if (this.dSelector != null) {
            this.dSelector.draw(canvas);
        }
    }
}
