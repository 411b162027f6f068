/*
 * Models one party member in battle and on list screens: it holds the stored stats and skill ids,
 * a cache of skill values, the running battle bonuses, and the animated drawables that show the
 * member. setSkillValue fills the `_skill_*` fields once from GameSkill, and the combat code then
 * tests each field for null to decide whether that skill applies. in() slides the actor in, and
 * update() calls updateIn each frame until the stop line is reached; after that attackTo and
 * _addDamage drive the actions. Both of those read pFormation without a null check, and _addDamage
 * writes to pHP, which in() creates, so setFormation and in() must run before combat. The private
 * STAT status field is shared by every state method and read by isAtk, isDie and isIn.
 */
package jp.co.lanrotra.gamedungeonquest.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalListView;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalPlayer;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalSkill;
import jp.co.lanrotra.gamedungeonquest.game.util.GameLevelupCalculator;
import jp.co.lanrotra.gamedungeonquest.game.util.GameTextDrawableGenerator;
import jp.co.lanrotra.gamedungeonquest.game.util.LM;
import jp.co.lanrotra.gamedungeonquest.signal.SignalActorAction;
import jp.co.lanrotra.gamedungeonquest.signal.SignalEffectAction;
import jp.co.lanrotra.gamedungeonquest.signal.SignalEffectModel;
import jp.co.lanrotra.gamedungeonquest.signal.SignalEffectSlowAction;
import jp.co.lanrotra.gamedungeonquest.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest.signal.SignalSound;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableAnimation;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.effect.DrawableProgressBarEffect;
import jp.game.contents.common.view.drawable.listener.DrawableAnimationListener;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableConstantMoveMotion;
import jp.game.contents.common.view.drawable.motion.DrawableJumpMotion;
import jp.game.contents.common.view.drawable.motion.DrawableMoveMotion;
import jp.game.contents.common.view.drawable.motion.DrawableStayMotion;

public class GamePlayer implements GamePlayerData {
    /**
     * Stat ceilings. getClassStepMax uses PRE_MAX_STATUS2 as its threshold: once any of vit, str
     * or mgc reaches it, the larger step cap applies.
     */
    public static final int PRE_MAX_STATUS1 = 9999;
    public static final int PRE_MAX_STATUS2 = 9999999;
    public static final int PRE_MAX_STATUS3 = 67108864;
    public static final int PRE_MAX_STATUS4 = 99999999;
    public static final int MAX_STATUS = 999999999;

    /**
     * Entry placement. in() starts the actor at x = index * IN_X_OFFSET + IN_X and y = index *
     * IN_Y_OFFSET + IN_Y. For example, index 2 starts at (536, 400), and a reinforcement is raised
     * a further 45.
     */
    private static final float   IN_X = 512.0f, IN_Y = 220.0f, IN_X_OFFSET = 12.0f, IN_Y_OFFSET = 90.0f;
    /**
     * in() stops the actor at IN_MOVE_XLINE, or at IN_MOVE_HELPER_XLINE for a reinforcement, plus
     * the formation offset. The actor moves IN_MOVE_SPEED per frame, and helped() turns this speed
     * into a frame count: 20 / 4 = 5 frames.
     */
    private static final float   IN_MOVE_XLINE = 380.0f, IN_MOVE_SPEED = -4.0f, IN_MOVE_HELPED_XLINE = 360.0f, IN_MOVE_HELPER_XLINE = 420.0f;
    /**
     * Attack jump. The actor steps back ATK_STEP_X and then forward by the same distance. attackTo
     * picks the jump power from the other three values according to the ryusei skill.
     */
    private static final float   ATK_STEP_X = -12.0f, ATK_STEP_POWER = -2.0f, ATK_STEP_POWER_OF_HIGH = -0.5f, ATK_STEP_POWER_OF_RYUSEI = -1.0f;
    /**
     * Size of the damage-digit ring buffer. It has 14 slots when vit is above 24999, otherwise 7,
     * and the size is fixed at the first damage shown.
     */
    private static final int     DAMAGE_COUNT_MAX_LOW = 7, DAMAGE_COUNT_MAX_HIGH = 14;
    private static final float   DAMAGE_JUMP_SPEED = -4.0f;
    private static final int     DAMAGE_JUMP_DELAY = 4;
    /**
     * Offsets of the list-row actor and text from the window, and the start and end of the type
     * icon's slide relative to the actor once entry ends.
     */
    private static final PointF  LIST_ACTOR_OFFSET = new PointF(32.0f, 72.0f), LIST_TEXT_OFFSET = new PointF(108.0f, 0.0f), TYPE_OFFSET_FROM = new PointF(0.0f, -56.0f), TYPE_OFFSET_TO = new PointF(20.0f, -56.0f);
    private static final float   LIST_TYPE_OFFSET_X = 56.0f;
    private static final int     LIST_TEXT_SIZE = 18;
    /**
     * Format strings for the class-change preview: three sign and value pairs for vit, str and
     * mgc, and the step name with the next level over the cap.
     */
    private static final String  LIST_CLASSUP_TEXT = "HP%s%d ち%s%d ま%s%d";
    private static final String  LIST_CLASSSTEPUP_TEXT = "%s LV%d/%d";
    private static final float   SKILL_OFFSET_Y = -64.0f;
    private static final int     SKILL_TEXT_VIEW_COUNT = 30;
    private static final int     SKILL_TEXT_SIZE = 18;
    /**
     * HP bar geometry relative to the actor. The three text rects size the damage digits and are
     * picked by the number of digits in _addDamage.
     */
    private static final Point   HP_SIZE = new Point(64, 8), HP_OFFSET = new Point(-32, 4);
    private static final RectF   DAMAGE_RECT_BIG = new RectF(0, 0, 36, 36), DAMAGE_RECT_MID = new RectF(0, 0, 30, 30), DAMAGE_RECT_MIN = new RectF(0, 0, 24, 24);
    /**
     * Current state. It stays null until list, in or a state method sets it, so isAtk, isDie and
     * isIn all return false before then.
     */
    private STAT              status = null;
    private AppSystem         mySystem = null;
    private GameSignalPlayer  mySignal = null;
    /**
     * createModel builds dActor lazily. dBlade and dBladeWa are created on the first plain or
     * wa-style hit and reused after that; the multi-attack listeners are hung on them.
     */
    private DrawableAnimation dActor = null, dBlade = null, dBladeWa = null;
    private DrawableParts     dList = null; private DrawableText pListText = null;
    private Drawable          dType = null;
    private DrawableText      dSkill = null;
    private DrawableProgressBarEffect pHP = null;
    /**
     * Ring buffer of digit texts. damageIndex keeps counting up, and the slot it writes is
     * damageIndex modulo pDamagesLength.
     */
    private DrawableText[]    pDamages = null;
    private int               pDamagesLength = 0;
    /**
     * hpValue is set to vit only when in() first builds the HP bar. It is the HP that _addDamage
     * clamps and that idle() checks. inMoveXline is the x at which updateIn ends entry.
     */
    private int               hpValue = 0, damageIndex = 0;
    private float             inMoveXline = 0.0f;
    /**
     * Players linked by setMimics or setSubMimics. The list stays null until the first link.
     */
    private List<GamePlayerData> mimics = null;
    private GameFormation     pFormation = null;
    /**
     * Battle accumulators. The plain bonuses grow per attack or per hit taken, and the Max fields
     * cap what the getters return. The str and mgc Limit fields shrink by 0.9 each time a bonus
     * overshoots its cap. limitBreak builds up on turns whose command type does not match and is
     * spent on the next real attack.
     */
    private double            strBonus = 0, mgcBonus = 0, defBonus = 0, multiBonus = 0;
    private double            strBonusMax = 0, mgcBonusMax = 0, strBonusLimit = 0, mgcBonusLimit = 0, defBonusMax = 0, multiBonusMax = 0, limitBreak = 0;
    /**
     * undeadBonus starts at 1 and grows on each attack made while dead. Each step is weighted by
     * undeadBonusLimit, which then decays by 0.98.
     */
    private double            undeadBonus = 0, undeadBonusLimit = 0;
    /**
     * hpstock soaks up incoming damage before HP does. pain is self-damage taken after this
     * player's own attack and is halved each time it is applied.
     */
    private long              hpstock = 0, pain = 0;
    /**
     * Meteor hits left in this volley and the count it started from. ryuseiFinish marks that
     * getRyusei spent all the hits at once; for the next attack only, the jump then uses the
     * default power.
     */
    private int               ryusei = 0, ryuseiMax = 0;
    private boolean           ryuseiFinish = false;
    /**
     * Luna bonus, added to only by setGatyaBody.
     */
    private int               lunaBonus = 0;
    private boolean           VIP = false;
    /**
     * Cached skill values from setSkillValue. Each is null when the player lacks the skill, and
     * nearly every combat branch tests that null to decide whether the skill takes part.
     */
    private GameSkillValue      _skill_precall = null;
    private GameSkillValue      _skill_healing = null;
    private GameSkillValue      _skill_healingaura = null;
    private GameSkillValue      _skill_vanpire = null;
    private GameSkillValue      _skill_akatuki = null;
    private GameSkillValue      _skill_tasogare = null;
    private GameSkillValue      _skill_undead = null;
    private GameSkillValue      _skill_spike = null;
    private GameSkillValue      _skill_multiatk = null;
    private GameSkillValue      _skill_breakatk = null;
    private GameSkillValue      _skill_criticals = null;
    private GameSkillValue      _skill_elementg = null;
    private GameSkillValue      _skill_fireg = null;
    private GameSkillValue      _skill_waterg = null;
    private GameSkillValue      _skill_windg = null;
    private GameSkillValue      _skill_powerg = null;
    private GameSkillValue      _skill_magicg = null;
    private GameSkillValue      _skill_powers = null;
    private GameSkillValue      _skill_magics = null;
    private GameSkillValue      _skill_brabe9 = null;
    private GameSkillValue      _skill_brabe10 = null;
    private GameSkillValue      _skill_wa1 = null;
    private GameSkillValue      _skill_wa1x = null;
    private GameSkillValue      _skill_wa1y = null;
    private GameSkillValue      _skill_wa1z = null;
    private GameSkillValue      _skill_wa2 = null;
    private GameSkillValue      _skill_wa2g = null;
    private GameSkillValue      _skill_wa3 = null;
    private GameSkillValue      _skill_wa3g = null;
    private GameSkillValue      _skill_wa4 = null;
    private GameSkillValue      _skill_wa4g = null;
    private GameSkillValue      _skill_add_str = null;
    private GameSkillValue      _skill_add_mgc = null;
    private GameSkillValue      _skill_str_bonus = null;
    private GameSkillValue      _skill_mgc_bonus = null;
    private GameSkillValue      _skill_def_bonus = null;
    private GameSkillValue      _skill_multi_bonus = null;
    private GameSkillValue      _skill_str_bonus_at_dmg = null;
    private GameSkillValue      _skill_mgc_bonus_at_dmg = null;
    private GameSkillValue      _skill_def_bonus_at_dmg = null;
    private GameSkillValue      _skill_pain = null;
    private GameSkillValue      _skill_defpain = null;
    private GameSkillValue      _skill_curse = null;
    private GameSkillValue      _skill_hpstock = null;
    private GameSkillValue      _skill_hpheal = null;
    private GameSkillValue      _skill_lBreak = null;
    private GameSkillValue      _skill_necromans = null;
    private GameSkillValue      _skill_reborn = null;
    private GameSkillValue      _skill_rndstr = null;
    private GameSkillValue      _skill_rndmgc = null;
    private GameSkillValue      _skill_ryusei = null;
    private GameSkillValue      _skill_ryuseistep = null;
    private GameSkillValue      _skill_meteo = null;
    private GameSkillValue      _skill_noheal = null;
    private GameSkillValue      _skill_noact = null;
    private GameSkillValue      _skill_waku = null;
    private GameSkillValue      _skill_killer = null;
    private GameSkillValue      _skill_pamp = null;
    private GameSkillValue      _skill_tenken = null;
    private GameSkillValue      _skill_majin = null;
    private GameSkillValue      _skill_jewel = null;
    private GameSkillValue      _skill_coin = null;
    private GameSkillValue      _skill_treasure = null;
    private GameSkillValue      _skill_gibs = null;
    private GameSkillValue      _skill_talent = null;
    // mister skills
    private GameSkillValue      _skill_m_spike = null;
    /**
     * Each of these is first taken from GameSkill. When that gives null, createMisterSkillValue
     * builds it from the mister level.
     */
    private GameSkillValue      _skill_m_undead = null;
    private GameSkillValue      _skill_m_healing = null;
    private GameSkillValue      _skill_m_vanpire = null;
    private GameSkillValue      _skill_m_break = null;
    private GameSkillValue      _skill_m_multi = null;
    private GameSkillValue      _skill_m_sakura = null;
    private GameSkillValue      _skill_m_skill = null;
    /**
     * Stored player data written and read through the GamePlayerData interface. The class-step and
     * mister fields are longs, while the others are ints.
     */
    private int               id = 0, member = 0;
    private String            name = null;
    private int               lv = 0, vit = 0, str = 0, mgc = 0, skillId = 0, skillLevel = 0;
    private int               classSkillId = 0, classSkillLevel = 0;
    private long              classStepId = 0, classStepLevel = 0;
    private int               subSkillId = 0, subSkillLevel = 0;
    private long              misterId = 0, misterLevel = 0;

    /**
     * Sets only the bonus state; no drawable exists until createModel, in or list runs. The str,
     * mgc and multi caps start at 25, the defence cap at 0.3, and the decay factors at 1.
     */
    public GamePlayer(GameSignalPlayer signal, AppSystem system) {
        mySystem = system;
        mySignal = signal;
        strBonus = 0;
        mgcBonus = 0;
        defBonus = 0;
        multiBonus = 0;
        strBonusMax = 25;
        mgcBonusMax = 25;
        strBonusLimit = 1;
        mgcBonusLimit = 1;
        defBonusMax = 0.3;
        multiBonusMax = 25;
        limitBreak = 0;
        undeadBonus = 1;
        undeadBonusLimit = 1;
        hpstock = 0;
        pain = 0;
        ryusei = ryuseiMax = 0;
        ryuseiFinish = false;
        lunaBonus = 0;
    }

    public void setVIP(boolean vip) {
        VIP = vip;
    }
    public boolean getVIP() {
        return VIP;
    }

    /**
     * Returns 0 when neither a bonus nor a limit break has built up. Otherwise it returns the
     * bonus plus 1 plus limitBreak, capped at strBonusMax plus limitBreak. For example, strBonus 3
     * and limitBreak 0 give 4, and strBonus 30 gives 25.
     */
    public double getStrBonus() {
        if (strBonus > 0 || limitBreak > 0) {
            return Math.min((strBonusMax + limitBreak), (strBonus + 1.0 + limitBreak));
        }
        return 0;
    }

    /**
     * Same rule as getStrBonus, using the magic bonus and its cap, with limitBreak added to both
     * sides.
     */
    public double getMgcBonus() {
        if (mgcBonus > 0 || limitBreak > 0) {
            return Math.min((mgcBonusMax + limitBreak), (mgcBonus + 1.0 + limitBreak));
        }
        return 0;
    }

    /**
     * Returns a damage multiplier of 1 minus the bonus, with the bonus capped and the result
     * floored at 0.01; 0 means no defence bonus has built up. A samurai doubles the cap and adds
     * 0.05 per adjusted level. For example, defBonus 0.5 gives 0.7 for a non-samurai (cap 0.3) and
     * 0.5 for a samurai at level 2 (cap 0.7).
     */
    public double getDefBonus() {
        if (defBonus > 0) {
            double max = defBonusMax;
            if (getSignal().isSamurai()) {
                int samuraiLevel = GameClassStep.adjustClassSkillSamurai(GameClassSkill.samurais(this), this);
                if (samuraiLevel > 0) {
                    max = max * 2 + 0.05 * (double)samuraiLevel;
                } else {
                    max = max * 2;
                }
            }
            return Math.max(0.01, 1 - Math.min(max, defBonus));
        }
        return 0;
    }

    public void setGatyaBody() {
        // A main or sub skill of GATYABODY or GATYABODYSP is replaced by a freshly rolled skill
        // and level. The old level, divided by 3 or 6 with integer division, goes into lunaBonus.
        // For example, level 10 adds 3, or 1 for the SP version.
        if (getSkillId() == GameSignalSkill.GATYABODY.Id()) {
            lunaBonus = lunaBonus + getSkillLevel() / 3;
            GameGatya gatya = new GameGatya(GameSignalSkill.GATYA);
            setSkillId(gatya.getSkillId());
            setSkillLevel(gatya.getSkillLv());
        } else if (getSkillId() == GameSignalSkill.GATYABODYSP.Id()) {
            lunaBonus = lunaBonus + getSkillLevel() / 6;
            GameGatya gatya = new GameGatya(GameSignalSkill.GATYASP);
            setSkillId(gatya.getSkillId());
            setSkillLevel(gatya.getSkillLv());
        }
        // The sub skill is checked on its own, so a player holding gatya bodies in both slots gets
        // two rolls and two luna additions.
        if (getSubSkillId() == GameSignalSkill.GATYABODY.Id()) {
            lunaBonus = lunaBonus + getSubSkillLevel() / 3;
            GameGatya gatya = new GameGatya(GameSignalSkill.GATYA);
            setSubSkillId(gatya.getSkillId());
            setSubSkillLevel(gatya.getSkillLv());
        } else if (getSubSkillId() == GameSignalSkill.GATYABODYSP.Id()) {
            lunaBonus = lunaBonus + getSubSkillLevel() / 6;
            GameGatya gatya = new GameGatya(GameSignalSkill.GATYASP);
            setSubSkillId(gatya.getSkillId());
            setSubSkillLevel(gatya.getSkillLv());
        }
    }

    /**
     * Only a bonus that would push past the cap is scaled. The factor first shrinks by 0.9, and
     * the cap then rises by the scaled amount. For example, strBonus 24, cap 25 and an add of 2
     * give factor 0.9, an added 1.8, strBonus 25.8 and cap 26.8.
     */
    public void addStrBonus(double bonus) {
        if ((strBonus + bonus) > strBonusMax) {
            strBonusLimit = strBonusLimit * 0.9;
            bonus = bonus * strBonusLimit;
            strBonusMax = strBonusMax + bonus;
        }
        strBonus = strBonus + bonus;
    }

    /**
     * The shrink rule matches addStrBonus, but here mgcBonusMax rises by every added amount,
     * scaled or not. For example, mgcBonus 5 and an add of 2 give mgcBonus 7 and a cap of 27.
     */
    public void addMgcBonus(double bonus) {
        if ((mgcBonus + bonus) > mgcBonusMax) {
            mgcBonusLimit = mgcBonusLimit * 0.9;
            bonus = bonus * mgcBonusLimit;
        }
        mgcBonus = mgcBonus + bonus;
        mgcBonusMax = mgcBonusMax + bonus;
    }

    /**
     * Adds straight to the stock that _addDamage spends first; a negative amount lowers it.
     */
    public void addHpStock(long amount) {
        hpstock = hpstock + amount;
    }

    public int getLunaBonus() {
        return lunaBonus;
    }

    /**
     * Clears earlier links first, and leaves the list null unless the main skill is MIMIC or
     * MIMIC_G1. The list must not be empty, because Random.nextInt throws when given a zero bound.
     */
    public void setMimics(List<GamePlayer> players) {
        mimics = null;
        GameSignalSkill skill = GameSignalSkill.MIMIC;
        if (getSkillId() != skill.Id()) {
            skill = GameSignalSkill.MIMIC_G1;
            if (getSkillId() != skill.Id()) {
                return;
            }
        }
        int    size = players.size();
        Random rnd  = new Random();
        int    idx  = rnd.nextInt(size);
        double val  = GameSkill.value(this, skill, getSkillLevel());
        // The skill value is truncated to a count. Because the count is decremented after the add,
        // a count of 0 or less still copies one player.
        int    num  = (int)val;
        // copy up to num other non-mimic players, starting from a random position
        for (int i = 0; i < size; i++) {
            int cur = (i + idx) % size;
            GamePlayer p = players.get(cur);
            // Skips only players holding this same mimic variant, which includes this player when
            // it is in the list. A MIMIC holder can therefore still copy a MIMIC_G1 holder.
            if (p.getSkillId() == skill.Id()) {
                continue;
            }
            addMimics(p);
            if (--num <= 0) {
                break;
            }
        }
    }

    /**
     * Unlike setMimics this does not clear the list first, so each call appends the links again.
     * If this player's id is not found, idx stays 0 and only the player at index 1 is linked.
     */
    public void setSubMimics(List<GamePlayer> players) {
        GameSignalSkill skill = GameSignalSkill.MIMIC_SUB;
        if (getSubSkillId() != skill.Id()) {
            return;
        }
        int idx = 0;
        int size = players.size();
        for (int i = 0; i < size; i++) {
            GamePlayer p = players.get(i);
            if (getId() == p.getId()) {
                idx = i;
                break;
            }
        }
        // link with the neighbours on both sides
        int target = idx-1;
        if (target >= 0) {
            GamePlayer p = players.get(target);
            // A link is made both ways, so the neighbour also copies this player. Neighbours
            // holding a main mimic skill are left alone.
            if (!(p.getSkillId() == GameSignalSkill.MIMIC.Id() || p.getSkillId() == GameSignalSkill.MIMIC_G1.Id())) {
                addMimics(p);
                p.addMimics(this);
            }
        }
        target = idx+1;
        if (target < size) {
            GamePlayer p = players.get(target);
            if (!(p.getSkillId() == GameSignalSkill.MIMIC.Id() || p.getSkillId() == GameSignalSkill.MIMIC_G1.Id())) {
                addMimics(p);
                p.addMimics(this);
            }
        }
    }

    /**
     * Creates the list on first use. It does not check for duplicates, so linking the same player
     * twice stores it twice.
     */
    public void addMimics(GamePlayer player) {
        if (this.mimics == null) {
            this.mimics = new ArrayList<GamePlayerData>();
        }
        this.mimics.add(player);
    }

    public List<GamePlayerData> getMimics() {
        return mimics;
    }

    public void setFormation(GameFormation formation) {
        pFormation = formation;
    }

    /**
     * pFormation must have been set through setFormation, because it is used without a null check.
     */
    public int getFormationAddSkillLevel() {
        return pFormation.doAddSkillLv();
    }

    public int getHpValue() {
        return hpValue;
    }

    /**
     * The counter is always reset. With the skill, the hit count is the skill value minus 1,
     * truncated: a value of 5 gives 4 hits, and a value below 2 gives 0 or fewer, so getRyusei
     * then returns 0.
     */
    public void initRyusei() {
        ryusei = 0;
        if (_skill_ryusei != null) {
            ryuseiFinish = false;
            ryusei = ryuseiMax = (int)(_skill_ryusei.getValue() - 1);
        }
    }

    /**
     * Each call uses one hit and returns 1 plus max(3, step temp value) times min(10, hits used so
     * far). Without hits left it returns 0. When finish is set, the value is multiplied by the
     * remaining hits plus 1 and the counter is zeroed.
     */
    public double getRyusei(boolean finish) {
        double val = 0;
        if (ryusei > 0) {
            val = 1;
            ryusei--;
            if (_skill_ryuseistep != null) {
                // Worked example: ryuseiMax 4 and a step temp value of 2. The first call leaves 3
                // hits, with 1 used, and returns 1 + 3 × 1 = 4. A second call with finish leaves
                // 2, with 2 used, giving 7 × 3 = 21.
                val = val + (double)Math.max(3, _skill_ryuseistep.getTmpValue()) * (double)Math.min(10, (ryuseiMax - ryusei));
            }
            if (finish) {
                // all remaining hits are consumed at once
                double add = (ryusei + 1);
                ryuseiFinish = true;
                ryusei = 0;
                val = val * add;
            }
        }
        return val;
    }

    /**
     * Negative amounts are ignored. The stored pain is spent after this player's next attack.
     */
    public void addPain(long pain) {
        if (pain < 0) {
            return;
        }
        this.pain = this.pain + pain;
    }

    public boolean isAtk() {
        return STAT.ATK.equals(status);
    }

    public boolean isDie() {
        return STAT.DIE.equals(status);
    }

    /**
     * Returns 0 before the model exists; otherwise the x of dActor.P(), truncated to int.
     */
    public int getActorX() {
        if (dActor == null) {
            return 0;
        } else {
            return (int)(dActor.P().x);
        }
    }

    /**
     * Runs only once per dActor. dSkill is built only when it is null, so after listViewReplace
     * recreates dActor, the skill label keeps its first parent and placement.
     */
    private void createModel() { // SUPPRESS CHECKSTYLE LineLength
        if (dActor != null) {
            return;
        }
        dActor = new DrawableAnimation(new PointF(0, 0), new DrawableStayMotion(), mySignal.Model(), SignalActorAction.STY, SignalActorAction.values(), mySystem);
        if (dSkill == null) {
            dSkill = GameTextDrawableGenerator.generate(SignalImage.SKILL, mySystem);
            dSkill.setAlpha(255);
            // Places the skill label SKILL_OFFSET_Y above the centre of the actor, then parents it
            // to the actor.
            dSkill.P(MyCalc.addY(MyCalc.center(dActor.P(), dSkill.R()), SKILL_OFFSET_Y));
            dSkill.setText("");
            dSkill.setTextAlign(1, 1);
            dSkill.setTextSize(SKILL_TEXT_SIZE);
            dSkill.setParent(dActor);
        }
    }

    /**
     * Puts the player into a list window row. A non-null listview rebuilds the row text and type
     * image, clearing any previous row. A null listview only moves the actor and resets it to
     * standing.
     */
    public void list(GameSignalListView listview, Drawable window) { // SUPPRESS CHECKSTYLE LineLength
        if (dActor == null) {
            createModel();
        }
        if (listview != null)  {
            if (dList != null) {
                dList.clear();
            }
            pListText = GameTextDrawableGenerator.generate(window.R(), mySystem);
            pListText.setText(listview.FormatStr(this));
            pListText.setTextSize(LIST_TEXT_SIZE);
            pListText.setTextAlign(0, 1);
            pListText.setTextOffset(LIST_TEXT_OFFSET);
            // Text clipping starts off; listSelect turns it on and listUnselect turns it off
            // again.
            pListText.setTextClipFor(false, LIST_TEXT_OFFSET.x);
            dList = new DrawableParts(mySignal.Type().SImage(), mySystem);
            dList.P(MyCalc.addX(MyCalc.leftCenter(dList.R(), window.R()), LIST_TYPE_OFFSET_X));
            dList.setParent(window);
            dList.addPartDrawable(pListText);
        }
        dActor.P(MyCalc.add(window.P(), LIST_ACTOR_OFFSET));
        dActor.setParent(window);
        dActor.setAction(SignalActorAction.STY);
        dActor.setMotion(new DrawableStayMotion());
        status = STAT.STY;
    }

    /**
     * Shows the moving action in place (stay motion) and turns on clipping for the selected row.
     */
    public void listSelect() {
        mov();
        if (pListText != null) {
            pListText.setTextClipFor(true, LIST_TEXT_OFFSET.x);
        }
    }

    public void listUnselect() {
        sty();
        if (pListText != null) {
            pListText.setTextClipFor(false, LIST_TEXT_OFFSET.x);
        }
    }

    /**
     * Updates only the text. Nothing happens when either the listview or the row text is missing.
     */
    public void listViewChange(GameSignalListView listview) {
        if (listview != null && pListText != null) {
            pListText.setText(listview.FormatStr(this));
        }
    }

    /**
     * Swaps in the new signal and discards the old actor, so createModel inside list rebuilds the
     * actor with the new signal's model.
     */
    public void listViewReplace(GameSignalPlayer signal, GameSignalListView listview, Drawable window) { // SUPPRESS CHECKSTYLE LineLength
        mySignal = signal;
        if (dActor != null) {
            dActor.clear();
            dActor = null;
        }
        list(listview, window);
    }

    /**
     * Shared by the class-change and step-up previews. It builds the row from a ready string and,
     * unlike list, leaves text clipping at the generator's default. dActor must already exist.
     */
    private void listClassUp(String str, Drawable window) { // SUPPRESS CHECKSTYLE LineLength
        pListText = GameTextDrawableGenerator.generate(window.R(), mySystem);
        pListText.setText(str);
        pListText.setTextSize(LIST_TEXT_SIZE);
        pListText.setTextAlign(0, 1);
        pListText.setTextOffset(LIST_TEXT_OFFSET);
        dList = new DrawableParts(mySignal.Type().SImage(), mySystem);
        dList.P(MyCalc.addX(MyCalc.leftCenter(dList.R(), window.R()), LIST_TYPE_OFFSET_X));
        dList.setParent(window);
        dList.addPartDrawable(pListText);
        dActor.P(MyCalc.add(window.P(), LIST_ACTOR_OFFSET));
        dActor.setParent(window);
        dActor.setAction(SignalActorAction.STY);
        dActor.setMotion(new DrawableStayMotion());
        status = STAT.STY;
    }

    public void listClassUp(GameSignalPlayer nextSignal, Drawable window) { // SUPPRESS CHECKSTYLE LineLength
        if (dActor == null) {
            createModel();
        }
        if (dList != null) {
            dList.clear();
        }
        // status change when switching to the next class
        int hp = GameLevelupCalculator.checkStatusUpForClass(getVit(), mySignal.VitB(), nextSignal.VitB());
        int st = GameLevelupCalculator.checkStatusUpForClass(getStr(), mySignal.StrB(), nextSignal.StrB());
        int ma = GameLevelupCalculator.checkStatusUpForClass(getMgc(), mySignal.MgcB(), nextSignal.MgcB());
        // A "+" is added only for zero or positive values; %d prints the minus of a negative value
        // itself. For example, st = -3 prints as "ち-3".
        String stSign = (st >= 0 ? "+" : "");
        String maSign = (ma >= 0 ? "+" : "");
        String str = String.format(LIST_CLASSUP_TEXT, (hp >= 0 ? "+" : ""), hp, stSign, st, maSign, ma);
        listClassUp(str, window);
    }

    public void listClassStepUp(Drawable window) {
        if (dActor == null) {
            createModel();
        }
        if (dList != null) {
            dList.clear();
        }
        String name = getSignal().Name();
        // The level shown is the next step, kept from going above the cap plus one. With a cap of
        // 10, step 4 shows "LV6/11", and step 10 shows "LV11/11".
        int stepNext = getClassStepMax() + 1;
        int level = Math.min(getClassStepMax(), GameClassStep.getStepLevel(this) + 1) + 1;
        String str = String.format(LIST_CLASSSTEPUP_TEXT, name, level, stepNext);
        listClassUp(str, window);
    }

    public void in(int index, GameFormation formation) {
        in(index, formation, false);
    }

    /**
     * The HP bar, and hpValue = vit, are set only on the first entry, so a player entering again
     * keeps the HP it has left. A reinforcement starts 45 higher and stops further right, at
     * IN_MOVE_HELPER_XLINE.
     */
    public void in(int index, GameFormation formation, boolean reinforcement) {
        if (dActor == null) {
            createModel();
        }
        float scA = 0;
        if (reinforcement) {
            scA = -45.0f;
            inMoveXline = IN_MOVE_HELPER_XLINE + formation.positionOffsetX(index);
        } else {
            inMoveXline = IN_MOVE_XLINE + formation.positionOffsetX(index);
        }
        if (pHP == null) {
            pHP = new DrawableProgressBarEffect();
            pHP.setRect(HP_SIZE, 1.0f, 1);
            pHP.setRectPosition(0, 0, HP_OFFSET);
            pHP.setValueColor(Color.GREEN);
            pHP.setMaxColor(Color.BLACK, Color.WHITE);
            pHP.setMax(getVit());
            pHP.setValue(getVit());
            dActor.setEffect(pHP);
            hpValue = getVit();
        }
        // start off-screen to the right, staggered by index
        float scX = index;
        // For example, index 1 starts at (524, 310) and moves left 4 per frame until updateIn sees
        // x at or left of inMoveXline.
        dActor.P(new PointF((scX * IN_X_OFFSET + IN_X), (scX * IN_Y_OFFSET + IN_Y + scA)));
        dActor.setAction(SignalActorAction.MOV);
        dActor.setMotion(new DrawableConstantMoveMotion(new PointF(IN_MOVE_SPEED, 0.0f)));
        // While status is IN, update() calls updateIn each frame.
        status = STAT.IN;
    }

    public boolean isIn() {
        return STAT.IN.equals(status);
    }

    /**
     * Walks left for 20 / |IN_MOVE_SPEED| = 5 frames, then calls idle from the motion listener.
     * Setting that listener replaces any listener already attached.
     */
    public void helped() {
        if (dActor == null) {
            createModel();
        }
        int frame = (int)(20.0f / Math.abs(IN_MOVE_SPEED));
        dActor.setAction(SignalActorAction.MOV);
        dActor.setMotion(new DrawableConstantMoveMotion(new PointF(IN_MOVE_SPEED, 0.0f), frame));
        dActor.setListener(new DrawableAnimationListener() {
            @Override
            public void onMotionEnd() {
                idle();
            }
            @Override
            public void onAnimationEnd() { }
            @Override
            public void onAnimationEvent(int event) { }
        });
        status = STAT.MOV;
    }

    /**
     * Chooses standing or dead from hpValue. Before in() has set HP, hpValue is 0, so this calls
     * die().
     */
    public void idle() {
        if (hpValue > 0) {
            sty();
        } else {
            die();
        }
    }

    /**
     * Each of sty, die, mov and win creates the model if needed, sets one action with a stay
     * motion, and records the matching status.
     */
    public void sty() {
        if (dActor == null) {
            createModel();
        }
        dActor.setAction(SignalActorAction.STY);
        dActor.setMotion(new DrawableStayMotion());
        status = STAT.STY;
    }

    public void die() {
        if (dActor == null) {
            createModel();
        }
        dActor.setAction(SignalActorAction.DIE);
        dActor.setMotion(new DrawableStayMotion());
        status = STAT.DIE;
    }

    public void mov() {
        if (dActor == null) {
            createModel();
        }
        dActor.setAction(SignalActorAction.MOV);
        dActor.setMotion(new DrawableStayMotion());
        status = STAT.MOV;
    }

    public void win() {
        if (dActor == null) {
            createModel();
        }
        dActor.setAction(SignalActorAction.WIN);
        dActor.setMotion(new DrawableStayMotion());
        status = STAT.WIN;
    }

    /**
     * First checks whether a dead player can act, through an ally's necromancy or the enemy's
     * handling. Players that cannot act, or whose command type does not match, end with the AIR
     * action. Otherwise it builds the damage, runs it through the command, formation and death
     * multipliers, and plays a back-step jump whose end applies the hits. Every path attaches
     * listener to dActor, directly or after the jump.
     */
    public void attackTo(final GameEnemy enemy, final List<GamePlayer> players, double damage, final GameCommand command, final DrawableAnimationListener listener) { // SUPPRESS CHECKSTYLE LineLength
        double necromansValue = 0;
        if (dActor == null) {
            createModel();
        }
        // a dead player can still act through an ally's necromancy
        boolean revInner = false;
        // Takes only the first living other player with necromancy. That player's skill value
        // later goes through LM.M with the attack, and its label is shown.
        if (isDie()) {
            for (GamePlayer p : players) {
                if (p.id == this.id) {
                    continue;
                }
                if (!p.isDie() && p.getSkillNecromans() != null) {
                    necromansValue = p.getSkillNecromans().getValue();
                    p.doSkill(p.getSkillNecromans().getName());
                    revInner = true;
                    break;
                }
            }
        }
        boolean revEnemy = false;
        // The enemy's handling is consulted only when no ally revived the player; a true result
        // sends the hit onto an ally later.
        if (!revInner) {
            revEnemy = GameEnemySkill.doHandle(enemy, isDie());
        }
        // A living player with noact does nothing this turn. It returns before any bonus builds
        // up.
        if (isDie() == false && this._skill_noact != null) {
            dActor.setAction(SignalActorAction.AIR);
            dActor.setMotion(new DrawableStayMotion());
            dActor.setListener(listener);
            return;
        }
        // A dead player acts only with undead, an ally's necromancy, or the enemy's handling.
        if (isDie() && _skill_undead == null && revInner == false && revEnemy == false) {
            dActor.setAction(SignalActorAction.AIR);
            dActor.setMotion(new DrawableStayMotion());
            dActor.setListener(listener);
            return;
        }
        // A command type that does not match the player's type skips the attack but builds up
        // limit break. For example, two such turns with a value of 2 give limitBreak 4, which the
        // bonus getters add until the next real attack resets it.
        if (command.isEqualType(mySignal.Type()) == false) {
            dActor.setAction(SignalActorAction.AIR);
            dActor.setMotion(new DrawableStayMotion());
            dActor.setListener(listener);
            if (this._skill_lBreak != null) {
                doSkill(this._skill_lBreak.getName());
                limitBreak = limitBreak + this._skill_lBreak.getValue();
            }
            return;
        }
        // bonus grows as HP decreases
        double water = GameClassStep.adjustClassSkillWater(GameClassSkill.waters(this), this);
        // For example, water 100 at HP 30/100 adds 100 × 0.7 = 70, and at full HP it adds nothing.
        if (water > 0) {
            water *= Math.max(0, (1 - ((double)hpValue / (double)getVit())));
            damage = damage + water;
        }
        // Damage splits into a strength part and a magic part. Majin adds to both, add_str adds to
        // strength only at full HP, and add_mgc adds to magic only below full HP.
        double damageSt = damage;
        double damageMa = damage;
        if (_skill_majin != null) {
            damageSt = damageSt + _skill_majin.getValue();
            damageMa = damageMa + _skill_majin.getValue();
        }
        if (_skill_add_str != null) {
            if (hpValue >= getVit()) {
                damageSt = damageSt + _skill_add_str.getValue();
            }
        }
        if (_skill_add_mgc != null) {
            if (hpValue < getVit()) {
                damageMa = damageMa + _skill_add_mgc.getValue();
            }
        }
        // These per-attack bonuses are added before command._calcDamage runs, each with its label
        // shown.
        if (_skill_str_bonus != null) {
            doSkill(_skill_str_bonus.getName());
            strBonus = strBonus + _skill_str_bonus.getValue();
        }
        if (_skill_mgc_bonus != null) {
            doSkill(_skill_mgc_bonus.getName());
            mgcBonus = mgcBonus + _skill_mgc_bonus.getValue();
        }
        if (_skill_def_bonus != null) {
            doSkill(_skill_def_bonus.getName());
            defBonus = defBonus + _skill_def_bonus.getValue();
        }
        if (_skill_multi_bonus != null) {
            doSkill(_skill_multi_bonus.getName());
            multiBonus = multiBonus + _skill_multi_bonus.getValue();
        }
        final long attack = command._calcDamage(this, enemy, players, pFormation, damageSt, damageMa);
        // The formation result goes on through the dead-state multipliers. After that comes either
        // the undead scaling or the enemy's special guard, never both.
        long attackBase = pFormation.doAttack(attack, players);
        if (isDie() && revInner) {
            attackBase = LM.M(attackBase, necromansValue);
        }
        // Undead growth example with a mister value of 0.1: the first dead attack gives
        // undeadBonus 1.1 (limit now 0.98), and the second gives 1.1 + 0.098 = 1.198.
        if (isDie() && _skill_undead != null && _skill_m_undead != null) {
            undeadBonus = undeadBonus + (_skill_m_undead.getValue() * undeadBonusLimit);
            undeadBonusLimit = undeadBonusLimit * 0.98;
            attackBase = LM.M(attackBase, undeadBonus);
        }
        final long attackValue;
        if (isDie() && _skill_undead != null) {
            doSkill(_skill_undead.getName());
            attackValue = LM.M(attackBase, _skill_undead.getValue());
        } else {
            attackValue =  GameEnemySkill.doSpecialGurd(enemy, this, command, attackBase);
        }
        if (_skill_precall != null) {
            doSkill(_skill_precall.getName());
        }
        // limitBreak is spent here, after _calcDamage. _skill_lBreak is non-null whenever
        // limitBreak > 0, because limitBreak only grows when the skill exists.
        if (limitBreak > 0) {
            doSkill(_skill_lBreak.getName());
            limitBreak = 0;
        }
        // Jump power: the default is used unless ryusei is held and the previous volley was not
        // finished. In that case it is -0.5 for a skill value of 11 or more, and -1 below that.
        float scE = ATK_STEP_POWER;
        if (_skill_ryusei != null && ryuseiFinish != true) {
            scE = ATK_STEP_POWER_OF_HIGH;
            if (_skill_ryusei.getValue() < 11) {
                scE = ATK_STEP_POWER_OF_RYUSEI;
            }
        }
        // Reset so the default jump after a finish applies to this one attack only.
        ryuseiFinish = false;
        status = STAT.ATK;
        dActor.setAction(SignalActorAction.STY);
        // Jumps back ATK_STEP_X. onMotionEnd then moves the same distance forward and applies the
        // hits, so no damage lands before the back-step ends.
        dActor.setMotion(new DrawableJumpMotion(dActor.P(), MyCalc.addX(dActor.P(), ATK_STEP_X), scE));
        final GamePlayer myPlayer = this;
        final boolean handle = revEnemy;
        dActor.setListener(new DrawableListener() {
            @Override
            public void onMotionEnd() {
                dActor.setAction(SignalActorAction.ATK);
                dActor.setMotion(new DrawableMoveMotion(dActor.P(), MyCalc.addX(dActor.P(), Math.abs(ATK_STEP_X))));
                // The caller's listener takes over from here, so it sees the forward move and not
                // the back-step.
                dActor.setListener(listener);
                if (handle) {
                    // controlled by the enemy: hit a random living ally instead
                    GamePlayer target = null;
                    int size = players.size();
                    int work = (new Random()).nextInt(size);
                    // Scans from a random start and hits the first living ally that is not this
                    // player. If none is left, no damage is dealt. The list must not be empty.
                    for (int i = 0; i < size; i++) {
                        target = players.get((work + i) % size);
                        if (target.id != id && !target.isDie()) {
                            mySystem.audio().playSound(SignalSound.SE_DMG);
                            target._addDamage(attackValue, enemy, true, null);
                            break;
                        }
                    }
                } else {
                    // The wa variants are tried in the fixed order wa1, wa1x, wa1y, wa1z, then a
                    // plain hit, and only one runs. For each, judgement, when positive, replaces
                    // the damage of the first hit.
                    if (_skill_wa1 != null) {
                        _attackToWa(enemy, players, LM.M(attackValue, _skill_wa1.getValue()), command._judgementDamage());
                        if (_skill_multiatk != null) {
                            // With multi-attack, a follow-up hit fires when the wa blade animation
                            // ends. It starts from the unscaled attackValue, not the wa-scaled
                            // one, and has no judgement.
                            dBladeWa.setListener(new DrawableAnimationListener() {
                                @Override
                                public void onAnimationEnd() {
                                    long attackValueWa1 = attackValue;
                                    if (_skill_multiatk != null) {
                                        attackValueWa1 = LM.M(attackValueWa1, _skill_multiatk.getValue());
                                        if (_skill_m_multi != null) {
                                            Random rand = new Random();
                                            // nextInt(100) <= 20 holds for 21 of the 100 outcomes
                                            // (0 to 20), so the mister multi boost fires 21% of
                                            // the time.
                                            if (rand.nextInt(100) <= 20) {
                                                attackValueWa1 = LM.M(attackValueWa1, _skill_m_multi.getValue());
                                            }
                                        }
                                        _attackTo(enemy, command.getEffectModel(), attackValueWa1, 0);
                                    }
                                }
                                @Override
                                public void onMotionEnd() { }
                                @Override
                                public void onAnimationEvent(int event) { }
                            });
                        }
                    } else if (_skill_wa1x != null) {
                        _attackToWaX(enemy, players, LM.M(attackValue, _skill_wa1x.getValue()), command._judgementDamage());
                        if (_skill_multiatk != null) {
                            dBladeWa.setListener(new DrawableAnimationListener() {
                                @Override
                                public void onAnimationEnd() {
                                    long attackValueWa1 = attackValue;
                                    if (_skill_multiatk != null) {
                                        attackValueWa1 = LM.M(attackValueWa1, _skill_multiatk.getValue());
                                        if (_skill_m_multi != null) {
                                            Random rand = new Random();
                                            if (rand.nextInt(100) <= 20) {
                                                attackValueWa1 = LM.M(attackValueWa1, _skill_m_multi.getValue());
                                            }
                                        }
                                        _attackTo(enemy, command.getEffectModel(), attackValueWa1, 0);
                                    }
                                }
                                @Override
                                public void onMotionEnd() { }
                                @Override
                                public void onAnimationEvent(int event) { }
                            });
                        }
                    } else if (_skill_wa1y != null) {
                        _attackToWaY(enemy, players, LM.M(attackValue, _skill_wa1y.getValue()), command._judgementDamage());
                        if (_skill_multiatk != null) {
                            dBladeWa.setListener(new DrawableAnimationListener() {
                                @Override
                                public void onAnimationEnd() {
                                    long attackValueWa1 = attackValue;
                                    if (_skill_multiatk != null) {
                                        attackValueWa1 = LM.M(attackValueWa1, _skill_multiatk.getValue());
                                        if (_skill_m_multi != null) {
                                            Random rand = new Random();
                                            if (rand.nextInt(100) <= 20) {
                                                attackValueWa1 = LM.M(attackValueWa1, _skill_m_multi.getValue());
                                            }
                                        }
                                        _attackTo(enemy, command.getEffectModel(), attackValueWa1, 0);
                                    }
                                }
                                @Override
                                public void onMotionEnd() { }
                                @Override
                                public void onAnimationEvent(int event) { }
                            });
                        }
                    } else if (_skill_wa1z != null) {
                        _attackToWaZ(enemy, players, LM.M(attackValue, _skill_wa1z.getValue()), command._judgementDamage());
                        if (_skill_multiatk != null) {
                            dBladeWa.setListener(new DrawableAnimationListener() {
                                @Override
                                public void onAnimationEnd() {
                                    long attackValueWa1 = attackValue;
                                    if (_skill_multiatk != null) {
                                        attackValueWa1 = LM.M(attackValueWa1, _skill_multiatk.getValue());
                                        if (_skill_m_multi != null) {
                                            Random rand = new Random();
                                            if (rand.nextInt(100) <= 20) {
                                                attackValueWa1 = LM.M(attackValueWa1, _skill_m_multi.getValue());
                                            }
                                        }
                                        _attackTo(enemy, command.getEffectModel(), attackValueWa1, 0);
                                    }
                                }
                                @Override
                                public void onMotionEnd() { }
                                @Override
                                public void onAnimationEvent(int event) { }
                            });
                        }
                    } else {
                        // Plain hit. Its multi-attack follow-up hangs on dBlade instead of
                        // dBladeWa.
                        _attackTo(enemy, command.getEffectModel(), attackValue, command._judgementDamage());
                        if (_skill_multiatk != null) {
                            dBlade.setListener(new DrawableAnimationListener() {
                                @Override
                                public void onAnimationEnd() {
                                    long attackValueWa1 = attackValue;
                                    if (_skill_multiatk != null) {
                                        attackValueWa1 = LM.M(attackValueWa1, _skill_multiatk.getValue());
                                        if (_skill_m_multi != null) {
                                            Random rand = new Random();
                                            if (rand.nextInt(100) <= 20) {
                                                attackValueWa1 = LM.M(attackValueWa1, _skill_m_multi.getValue());
                                            }
                                        }
                                        _attackTo(enemy, command.getEffectModel(), attackValueWa1, 0);
                                    }
                                }
                                @Override
                                public void onMotionEnd() { }
                                @Override
                                public void onAnimationEvent(int event) { }
                            });
                        }
                    }
                    // Extra hits equal the truncated min(cap, multiBonus), each at the full
                    // attackValue with hit index i + 1. For example, a bonus of 3.7 gives 3 extra
                    // hits.
                    if (multiBonus >= 1.0) {
                        int max = (int)Math.min(multiBonusMax, multiBonus);
                        for (int i = 0; i < max; i++) {
                            enemy._addDamage(attackValue, (i + 1), myPlayer, null);
                        }
                    }
                    // The tenken chain hits a number of times equal to the truncated temp value.
                    // Each later hit uses the value left after the previous one went through LM.M
                    // with the skill value.
                    if (_skill_tenken != null) {
                        int num = (int)_skill_tenken.getTmpValue();
                        long val = attackValue;
                        for (int i = 0; i < num; i++) {
                            enemy._addDamage(val, (i + 1), myPlayer, null);
                            val = LM.M(val, _skill_tenken.getValue());
                        }
                    }
                    if (_skill_pain != null) {
                        // A positive temp value sends the attack through LM.M before adding it as
                        // enemy pain; otherwise the full attack is added.
                        if (_skill_pain.getTmpValue() > 0) {
                            enemy.addPain(LM.M(attackValue, _skill_pain.getValue()));
                        } else {
                            enemy.addPain(attackValue);
                        }
                    }
                    // self damage never reduces HP below 1
                    if (_skill_wa3 != null) {
                        // wa3 costs min(hp - 1, hp / 5): HP 50 loses 10, and HP 1 loses 0. These
                        // calls are forced, so they show digits but skip counters, status changes
                        // and spike.
                        if (hpValue > 0) {
                            _addDamage(Math.min(hpValue - 1, hpValue / 5), enemy, true, listener);
                        }
                    }
                    if (_skill_wa3g != null) {
                        if (hpValue > 0) {
                            _addDamage(hpValue - 1, enemy, true, listener);
                        }
                    }
                    // Pain is halved with integer division after each use. For example, 7 becomes
                    // 3, then 1, then 0, after which it stops.
                    if (pain > 0) {
                        if (hpValue > 0) {
                            doSkill("ペイン");
                            _addDamage(Math.min(hpValue - 1, pain), enemy, true, listener);
                            pain = pain / 2;
                        }
                    }
                }
            }
        });
    }

    /**
     * The bullet model takes effect only when dBlade is first created; later calls replay NORMAL
     * on the existing blade at its first position. A positive judgement replaces the damage.
     */
    private void _attackTo(GameEnemy enemy, SignalEffectModel bullet, long damage, long judgement) { // SUPPRESS CHECKSTYLE LineLength
        if (dBlade == null) {
            dBlade = new DrawableAnimation(dActor.P(), new DrawableStayMotion(), bullet, SignalEffectAction.NORMAL, SignalEffectAction.values(), mySystem);
        } else {
            dBlade.setAction(SignalEffectAction.NORMAL);
        }
        mySystem.audio().playSound(SignalSound.SE_ATK);
        if (judgement > 0) {
            enemy._addDamage(judgement, this, dBlade);
        } else {
            enemy._addDamage(damage, this, dBlade);
        }
    }

    /**
     * The main hit uses index 0. Each other player whose Sex() is 2 adds a hit at index 1, 3, 5
     * and so on. The mister sakura value feeds into damage again before each extra hit, so the
     * effect compounds from one hit to the next.
     */
    private void _attackToWa(GameEnemy enemy, List<GamePlayer> players, long damage, long judgement) { // SUPPRESS CHECKSTYLE LineLength
        if (dBladeWa == null) {
            dBladeWa = new DrawableAnimation(dActor.P(), new DrawableStayMotion(), SignalEffectModel.EFFECTWA, SignalEffectSlowAction.NORMAL, SignalEffectSlowAction.values(), mySystem);
        } else {
            dBladeWa.setAction(SignalEffectSlowAction.NORMAL);
        }
        mySystem.audio().playSound(SignalSound.SE_ATK_WA);
        if (judgement > 0) {
            enemy._addDamage(judgement, 0, this, dBladeWa);
        } else {
            enemy._addDamage(damage, 0, this, dBladeWa);
        }
        int num = 1;
        for (GamePlayer player : players) {
            if (player.id == id) {
                continue;
            }
            // extra hit for each other player whose Sex() is 2
            if (player.getSignal().Sex() == 2) {
                if (_skill_m_sakura != null) {
                    damage = LM.M(damage, _skill_m_sakura.getValue());
                }
                enemy._addDamage(damage, num, this, dBladeWa);
                num = num + 2;
            }
        }
    }

    /**
     * Same layout as _attackToWa. Here every other living player adds a hit, with damage fed
     * through sakura again each time.
     */
    private void _attackToWaY(GameEnemy enemy, List<GamePlayer> players, long damage, long judgement) { // SUPPRESS CHECKSTYLE LineLength
        if (dBladeWa == null) {
            dBladeWa =  new DrawableAnimation(dActor.P(), new DrawableStayMotion(), SignalEffectModel.EFFECTWA, SignalEffectSlowAction.NORMAL, SignalEffectSlowAction.values(), mySystem); // SUPPRESS CHECKSTYLE LineLength
        } else {
            dBladeWa.setAction(SignalEffectSlowAction.NORMAL);
        }
        mySystem.audio().playSound(SignalSound.SE_ATK_WA);
        if (judgement > 0) {
            enemy._addDamage(judgement, 0, this, dBladeWa);
        } else {
            enemy._addDamage(damage, 0, this, dBladeWa);
        }
        int num = 1;
        for (GamePlayer player : players) {
            if (player.id == id) {
                continue;
            }
            // extra hit for each other living player
            if (!player.isDie()) {
                if (_skill_m_sakura != null) {
                    damage = LM.M(damage, _skill_m_sakura.getValue());
                }
                enemy._addDamage(damage, num, this, dBladeWa);
                num = num + 2;
            }
        }
    }

    /**
     * Same layout as _attackToWa. Here every other dead player adds a hit.
     */
    private void _attackToWaX(GameEnemy enemy, List<GamePlayer> players, long damage, long judgement) { // SUPPRESS CHECKSTYLE LineLength
        if (dBladeWa == null) {
            dBladeWa =  new DrawableAnimation(dActor.P(), new DrawableStayMotion(), SignalEffectModel.EFFECTWA, SignalEffectSlowAction.NORMAL, SignalEffectSlowAction.values(), mySystem); // SUPPRESS CHECKSTYLE LineLength
        } else {
            dBladeWa.setAction(SignalEffectSlowAction.NORMAL);
        }
        mySystem.audio().playSound(SignalSound.SE_ATK_WA);
        if (judgement > 0) {
            enemy._addDamage(judgement, 0, this, dBladeWa);
        } else {
            enemy._addDamage(damage, 0, this, dBladeWa);
        }
        int num = 1;
        for (GamePlayer player : players) {
            if (player.id == id) {
                continue;
            }
            // extra hit for each other dead player
            if (player.isDie()) {
                if (_skill_m_sakura != null) {
                    damage = LM.M(damage, _skill_m_sakura.getValue());
                }
                enemy._addDamage(damage, num, this, dBladeWa);
                num = num + 2;
            }
        }
    }

    /**
     * Same layout as _attackToWa. Here every other player whose signal type equals this one adds a
     * hit.
     */
    private void _attackToWaZ(GameEnemy enemy, List<GamePlayer> players, long damage, long judgement) { // SUPPRESS CHECKSTYLE LineLength
        if (dBladeWa == null) {
            dBladeWa =  new DrawableAnimation(dActor.P(), new DrawableStayMotion(), SignalEffectModel.EFFECTWA, SignalEffectSlowAction.NORMAL, SignalEffectSlowAction.values(), mySystem); // SUPPRESS CHECKSTYLE LineLength
        } else {
            dBladeWa.setAction(SignalEffectSlowAction.NORMAL);
        }
        mySystem.audio().playSound(SignalSound.SE_ATK_WA);
        if (judgement > 0) {
            enemy._addDamage(judgement, 0, this, dBladeWa);
        } else {
            enemy._addDamage(damage, 0, this, dBladeWa);
        }
        int num = 1;
        for (GamePlayer player : players) {
            if (player.id == id) {
                continue;
            }
            // extra hit for each other player of the same type
            if (player.getSignal().Type().equals(getSignal().Type())) {
                if (_skill_m_sakura != null) {
                    damage = LM.M(damage, _skill_m_sakura.getValue());
                }
                enemy._addDamage(damage, num, this, dBladeWa);
                num = num + 2;
            }
        }
    }

    /**
     * Plain incoming damage: index 0, shown digit by digit, with counters and on-hit effects
     * enabled.
     */
    public void _addDamage(long damage, GameEnemy enemy, DrawableAnimationListener listener) { // SUPPRESS CHECKSTYLE LineLength
        _addDamage(damage, enemy, 0, false, false, false, listener);
    }

    public void _addDamage(long damage, GameEnemy enemy, int index, DrawableAnimationListener listener) { // SUPPRESS CHECKSTYLE LineLength
        _addDamage(damage, enemy, index, false, false, false, listener);
    }

    /**
     * The boolean here is forwarded as one, so it selects the single-text display while force
     * stays false.
     */
    public void _addDamage(long damage, GameEnemy enemy, int index, boolean force, DrawableAnimationListener listener) { // SUPPRESS CHECKSTYLE LineLength
        _addDamage(damage, enemy, index, force, false, false, listener);
    }

    /**
     * Forced damage: it shows digits and changes HP, but skips counters and stops before any
     * status, action, listener or on-hit effects.
     */
    public void _addDamage(long damage, GameEnemy enemy, boolean force, DrawableAnimationListener listener) { // SUPPRESS CHECKSTYLE LineLength
        _addDamage(damage, enemy, 0, false, force, false, listener);
    }

    /**
     * Steps in order: a possible counter for positive, unforced damage; formation cut; curse; HP
     * stock; hpheal; noheal; clamp to HP; digit display; and, unless forced, the status change and
     * on-hit effects. Negative damage heals, and doll lets healing bypass the hpheal and noheal
     * reductions.
     */
    public void _addDamage(long damage, GameEnemy enemy, int index, boolean one, boolean force, boolean doll, DrawableAnimationListener listener) { // SUPPRESS CHECKSTYLE LineLength
        if (damage > 0 && !force) {
            Random rand = new Random();
            // One roll serves both counters, and wa4g is checked first. For example, with wa4g 0.2
            // and wa4 0.5, a roll of 0.3 triggers only wa4.
            double val = rand.nextDouble();
            boolean handle = false;
            boolean samurai = false;
            if (_skill_wa4g != null && _skill_wa4g.getValue() > val) {
                doSkill(_skill_wa4g.getName());
                handle = false;
                samurai = true;
            } else if (_skill_wa4 != null && _skill_wa4.getValue() > val) {
                doSkill(_skill_wa4.getName());
                handle = true;
                samurai = false;
            }
            // counterattack instead of taking the damage
            if (handle || samurai) {
                int str = getStr();
                int mgc = getMgc();
                int strDef = enemy.getSignal().StrDef();
                int mgcDef = enemy.getSignal().MgcDef();
                // The counter is the strength and magic amounts above the enemy's defences, each
                // floored at 0. For a samurai it is multiplied by 27 (wa4g) or 9 (wa4), or by rate
                // × level / 100 in integer math: rate 27 at level 10 gives 2.
                int counter = Math.max(0, str - strDef) + Math.max(0, mgc - mgcDef);
                if (getSignal().isSamurai()) {
                    int rate = samurai ? 27 : 9;
                    int samuraiLevel = GameClassStep.adjustClassSkillSamurai(GameClassSkill.samurais(this), this);
                    counter *= samuraiLevel > 0 ? rate * samuraiLevel / 100 : rate;
                }
                // The counter replaces the hit: no HP change and no digits. The actor returns to
                // standing with the caller's listener.
                _attackTo(enemy, mySignal.Type().EModel(), counter, 0);
                status = STAT.DMG;
                dActor.setAction(SignalActorAction.STY);
                dActor.setListener(listener);
                return;
            }
        }
        damage = pFormation.doDamageCut(damage, this);
        // Curse applies only to positive damage, combining the damage with its LM.M scaling by the
        // curse value.
        if (_skill_curse != null && damage > 0) {
            damage = LM.A(damage, LM.M(damage, _skill_curse.getValue()));
        }
        if (_skill_hpstock != null) {
            // A pending stock held in the skill's temp value moves into hpstock once, and the temp
            // value is cleared.
            if (_skill_hpstock.getTmpValue() > 0) {
                hpstock = hpstock + _skill_hpstock.getTmpValue();
                _skill_hpstock.setTmpValue(0);
            }
        }
        // stocked HP absorbs incoming damage first
        if (hpstock > 0 && damage > 0) {
            // For example, 100 damage against a stock of 30 leaves 70 damage and an empty stock,
            // while 20 damage leaves a stock of 10 and no damage.
            damage = damage - hpstock;
            if (damage > 0) {
                hpstock = 0;
            } else {
                hpstock = -damage;
                damage = 0;
            }
        }
        if (_skill_hpheal != null) {
            // Damage taken feeds the hpheal temp value. Healing, and zero damage, is cut by the
            // skill value unless doll: a heal of -100 at 0.25 becomes -75.
            if (damage > 0) {
                long work = LM.M(damage, _skill_hpheal.getValue());
                _skill_hpheal.setTmpValue(_skill_hpheal.getTmpValue() + work);
            } else {
                if (!doll) {
                    double work = damage;
                    work = work * (1 - _skill_hpheal.getValue());
                    damage = (long)work;
                }
            }
        }
        if (_skill_noheal != null && damage < 0 && !doll) {
            damage = 0;
        }
        // HP is clamped between 0 and vit, so an overheal stops at vit. pHP must exist, which
        // needs in() to have run first.
        hpValue = (int)Math.max(0, Math.min(getVit(), hpValue - damage));
        pHP.setValue(hpValue);
        long absDamage = Math.abs(damage);
        // Digit size by magnitude: above 999999 uses 24, above 9999 uses 30, otherwise 36. For
        // example, 12345 uses 30.
        RectF dmgRect = DAMAGE_RECT_BIG;
        if (absDamage > 999999) { // SUPPRESS CHECKSTYLE MagicNumber
            dmgRect = DAMAGE_RECT_MIN;
        } else if (absDamage > 9999) {// SUPPRESS CHECKSTYLE MagicNumber
            dmgRect = DAMAGE_RECT_MID;
        }
        // one shows the whole number as a single text aligned 2. Otherwise the ones digit comes
        // first and the recursion adds the higher digits.
        if (one) {
            _addDamage(0, absDamage, 0, damage < 0, index, dmgRect, 2, 1);
        } else {
            _addDamage(0, absDamage % 10, absDamage / 10, damage < 0, index, dmgRect, 1, 1);
        }
        if (force) {
            return;
        }
        // Only healing keeps the standing action. Zero damage goes into the damage branch, so the
        // on-hit bonuses fire, but spike needs damage above 0.
        if (damage < 0) {
            status = STAT.DMG;
            dActor.setAction(SignalActorAction.STY);
            dActor.setListener(listener);
        } else {
            status = STAT.DMG;
            dActor.setAction(SignalActorAction.DMG);
            dActor.setListener(listener);
            if (_skill_str_bonus_at_dmg != null) {
                doSkill(_skill_str_bonus_at_dmg.getName());
                strBonus = strBonus + _skill_str_bonus_at_dmg.getValue();
            }
            if (_skill_mgc_bonus_at_dmg != null) {
                doSkill(_skill_mgc_bonus_at_dmg.getName());
                mgcBonus = mgcBonus + _skill_mgc_bonus_at_dmg.getValue();
            }
            if (_skill_def_bonus_at_dmg != null) {
                doSkill(_skill_def_bonus_at_dmg.getName());
                defBonus = defBonus + _skill_def_bonus_at_dmg.getValue();
            }
            // reflect part of the damage back to the enemy
            if (_skill_spike != null && damage > 0) {
                double spike = _skill_spike.getValue();
                // The sky class level scales spike as a percentage, so a spike of 0.5 at level 150
                // becomes 0.75.
                int sws = GameClassStep.adjustClassSkillSky(GameClassSkill.skys(this), this);
                if (sws > 0) {
                    spike = spike * sws / 100;
                }
                if (_skill_m_spike != null) {
                    // The mister spike adds value × (missing HP fraction)³. At HP 50/100 with
                    // value 2, spike is multiplied by 1 + 2 × 0.125 = 1.25.
                    double work = hpValue;
                    work = Math.max(0, (1 - (work / (double)getVit())));
                    spike = spike * (1 + _skill_m_spike.getValue() * work * work * work);
                }
                doSkill(_skill_spike.getName());
                _attackTo(enemy, mySignal.Type().EModel(), LM.M(damage, spike), 0);
                if (_skill_defpain != null) {
                    enemy.addPain(LM.M(damage, spike));
                }
            }
        }
    }

    // shows one digit per call and recurses for the remaining higher digits
    private void _addDamage(int index, long output, long next, boolean heal, int num, RectF rect, int alignx, int aligny) { // SUPPRESS CHECKSTYLE LineLength
        // index is the digit position and num is the caller's hit index. The text is shifted along
        // x by (index - 1) × pDamage.W(). The jump is delayed by (num + index) × 4 frames, so
        // digits pop in one after another: hit 1, digit 2 waits 12 frames.
        DrawableText pDamage = GameTextDrawableGenerator.generate(rect, mySystem);
        pDamage.P(MyCalc.addX(dActor.P(), -((index - 1) * pDamage.W())));
        pDamage.setText(String.format("%d", output));
        pDamage.setTextAlign(alignx, aligny);
        pDamage.setTextSize((int)rect.height());
        pDamage.setTextColor(heal ? Color.GREEN : Color.WHITE);
        pDamage.setMotion(new DrawableJumpMotion(pDamage.P(), pDamage.P(), DAMAGE_JUMP_SPEED, (num + index) * DAMAGE_JUMP_DELAY));
        pDamage.setListener(new DrawableListener() {
            @Override
            public void onMotionEnd() {
                pDamage.setAlpha(255);
            }
         });
        if (pDamages == null) {
            // The buffer is sized once from vit at the first damage. When more digits arrive than
            // there are slots, the oldest are overwritten; an 8-digit number in a 7-slot buffer
            // wraps onto its own first digit.
            if (getVit() > 24999) { // SUPPRESS CHECKSTYLE MagicNumber
                pDamages = new DrawableText[DAMAGE_COUNT_MAX_HIGH];
                pDamagesLength = DAMAGE_COUNT_MAX_HIGH;
            } else {
                pDamages = new DrawableText[DAMAGE_COUNT_MAX_LOW];
                pDamagesLength = DAMAGE_COUNT_MAX_LOW;
            }
        }
        pDamages[(damageIndex++) % pDamagesLength] = pDamage;
        // The recursion stops when no higher digits are left, so 0 damage still shows a single
        // "0".
        if (next > 0) {
            _addDamage((index + 1), (next % 10), next / 10, heal, num, rect, alignx, aligny);
        }
    }

    /**
     * Does nothing before createModel has built the label. It sets alpha to 0 and holds a
     * zero-speed motion for SKILL_TEXT_VIEW_COUNT frames, then sets alpha back to the 255 set at
     * creation. A new call restarts the timer.
     */
    public void doSkill(String name) {
        if (dSkill == null) {
            return;
        }
        dSkill.setAlpha(0);
        dSkill.setText(name);
        dSkill.setMotion(new DrawableConstantMoveMotion(new PointF(0, 0), SKILL_TEXT_VIEW_COUNT));
        dSkill.setListener(new DrawableListener() {
            @Override
            public void onMotionEnd() {
                dSkill.setAlpha(255);
            }
        });
    }

    /**
     * Clears each drawable that exists but keeps the references. pDamages and pHP are not touched
     * here.
     */
    public void clear() {
        if (dActor != null) {
            dActor.clear();
        }
        if (dBlade != null) {
            dBlade.clear();
        }
        if (dBladeWa != null) {
            dBladeWa.clear();
        }
        if (dList != null) {
            dList.clear();
        }
        if (dType != null) {
            dType.clear();
        }
        if (dSkill != null) {
            dSkill.clear();
        }
    }

    public void update() {
        if (dActor != null) {
            // updateIn runs before dActor.update, so a stop decided this frame takes effect before
            // the actor draws.
            if (STAT.IN.equals(status)) {
                updateIn();
            }
            dActor.update();
        }
        if (dList != null) {
            dList.update();
        }
        if (dType != null) {
            dType.update();
        }
        if (dSkill != null) {
            dSkill.update();
        }
        if (pDamages != null) {
            for (int i = 0; i < pDamages.length; i++) {
                if (pDamages[i] != null) {
                    pDamages[i].update();
                }
            }
        }
    }

    /**
     * Returns while the x of dActor.P() is still right of the stop line. Once it has crossed,
     * idle() moves status out of IN, so everything after this check runs once per entry.
     */
    private void updateIn() {
        if (dActor == null) {
            return;
        }
        // keep moving until the stop line is reached
        if (dActor.P().x > inMoveXline) {
            return;
        }
        idle();
        if (dType == null) {
            // The type icon is created once and slides from TYPE_OFFSET_FROM to TYPE_OFFSET_TO
            // relative to where the actor stopped.
            dType = new Drawable(mySignal.Type().SImage(), mySystem);
        }
        PointF from = MyCalc.add(dActor.P(), TYPE_OFFSET_FROM);
        PointF to = MyCalc.add(dActor.P(), TYPE_OFFSET_TO);
        dType.P(from);
        dType.setMotion(new DrawableMoveMotion(from, to, 255, 0));
    }

    /**
     * Draws in fixed order, so the damage digits are painted last and sit above the actor, list
     * row, type icon and skill label.
     */
    public void draw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        if (dActor != null) {
            dActor.draw(canvas);
        }
        if (dList != null) {
            dList.draw(canvas);
        }
        if (dType != null) {
            dType.draw(canvas);
        }
        if (dSkill != null) {
            dSkill.draw(canvas);
        }
        if (pDamages != null) {
            for (int i = 0; i < pDamages.length; i++) {
                if (pDamages[i] != null) {
                    pDamages[i].draw(canvas);
                }
            }
        }
    }

    /**
     * Order matters. Mister skills are filled first because the perfect block checks them. Precall
     * is assigned before the perfect block because createPerfectSkillValue may fill it. The caps
     * are raised last, from the finished bonus skills.
     */
    public void setSkillValue() {
        _skill_m_spike    = GameSkill.m_spike(this);
        _skill_m_undead   = GameSkill.m_undead(this);
        _skill_m_healing  = GameSkill.m_healing(this);
        _skill_m_vanpire  = GameSkill.m_vanpire(this);
        _skill_m_break    = GameSkill.m_break(this);
        _skill_m_multi    = GameSkill.m_multi(this);
        _skill_m_sakura   = GameSkill.m_sakura(this);
        _skill_m_skill    = GameSkill.m_skill(this);
        // fall back to the mister level
        if (_skill_m_spike == null) {
            _skill_m_spike = createMisterSkillValue(GameSignalSkill.M_SPIKE);
        }
        if (_skill_m_undead == null) {
            _skill_m_undead = createMisterSkillValue(GameSignalSkill.M_UNDEAD);
        }
        if (_skill_m_healing == null) {
            _skill_m_healing = createMisterSkillValue(GameSignalSkill.M_HEALING);
        }
        if (_skill_m_vanpire == null) {
            _skill_m_vanpire = createMisterSkillValue(GameSignalSkill.M_VANPIRE);
        }
        if (_skill_m_break == null) {
            _skill_m_break = createMisterSkillValue(GameSignalSkill.M_BREAK);
        }
        if (_skill_m_multi == null) {
            _skill_m_multi = createMisterSkillValue(GameSignalSkill.M_MULTI);
        }
        if (_skill_m_sakura == null) {
            _skill_m_sakura = createMisterSkillValue(GameSignalSkill.M_SAKURA);
        }
        if (_skill_m_skill == null) {
            _skill_m_skill = createMisterSkillValue(GameSignalSkill.M_SKILL);
        }
        // Each call overwrites these fields, so a skill the player no longer has becomes null
        // again.
        _skill_precall    = GameSkill.precall(this);
        _skill_healing    = GameSkill.healing(this);
        _skill_healingaura = GameSkill.healingaura(this);
        _skill_vanpire    = GameSkill.vanpire(this);
        _skill_akatuki    = GameSkill.akatuki(this);
        _skill_tasogare   = GameSkill.tasogare(this);
        _skill_undead     = GameSkill.undead(this);
        _skill_spike      = GameSkill.spike(this);
        _skill_multiatk   = GameSkill.multiatk(this);
        _skill_breakatk   = GameSkill.breakatk(this);
        _skill_criticals  = GameSkill.criticals(this);
        _skill_elementg   = GameSkill.elementg(this);
        _skill_fireg      = GameSkill.fireg(this);
        _skill_waterg     = GameSkill.waterg(this);
        _skill_windg      = GameSkill.windg(this);
        _skill_powerg     = GameSkill.powerg(this);
        _skill_magicg     = GameSkill.magicg(this);
        _skill_powers     = GameSkill.powers(this);
        _skill_magics     = GameSkill.magics(this);
        _skill_brabe9     = GameSkill.brabe9(this);
        _skill_brabe10    = GameSkill.brabe10(this);
        _skill_wa1        = GameSkill.wa1(this);
        _skill_wa1x       = GameSkill.wa1x(this);
        _skill_wa1y       = GameSkill.wa1y(this);
        _skill_wa1z       = GameSkill.wa1z(this);
        _skill_wa2        = GameSkill.wa2(this);
        _skill_wa2g       = GameSkill.wa2g(this);
        _skill_wa3        = GameSkill.wa3(this);
        _skill_wa3g       = GameSkill.wa3g(this);
        _skill_wa4        = GameSkill.wa4(this);
        _skill_wa4g       = GameSkill.wa4g(this);
        _skill_add_str    = GameSkill.addStr(this);
        _skill_add_mgc    = GameSkill.addMgc(this);
        _skill_str_bonus  = GameSkill.strBonus(this);
        _skill_mgc_bonus  = GameSkill.mgcBonus(this);
        _skill_def_bonus  = GameSkill.defBonus(this);
        _skill_multi_bonus = GameSkill.multiBonus(this);
        _skill_str_bonus_at_dmg = GameSkill.strBonusAtDamage(this);
        _skill_mgc_bonus_at_dmg = GameSkill.mgcBonusAtDamage(this);
        _skill_def_bonus_at_dmg = GameSkill.defBonusAtDamage(this);
        _skill_pain       = GameSkill.pain(this);
        _skill_defpain    = GameSkill.defpain(this);
        _skill_curse      = GameSkill.curse(this);
        _skill_hpstock    = GameSkill.hpstock(this);
        _skill_hpheal     = GameSkill.hpheal(this);
        _skill_lBreak     = GameSkill.limitBreak(this);
        _skill_necromans  = GameSkill.necromans(this);
        _skill_reborn     = GameSkill.reborn(this);
        _skill_rndstr     = GameSkill.rndstr(this);
        _skill_rndmgc     = GameSkill.rndmgc(this);
        _skill_ryusei     = GameSkill.ryusei(this);
        _skill_ryuseistep = GameSkill.ryuseistep(this);
        _skill_meteo      = GameSkill.meteo(this);
        _skill_noheal     = GameSkill.noheal(this);
        _skill_noact      = GameSkill.noact(this);
        _skill_waku       = GameSkill.waku(this);
        _skill_killer     = GameSkill.killer(this);
        _skill_pamp       = GameSkill.pamp(this);
        _skill_tenken     = GameSkill.tenken(this);
        _skill_majin      = GameSkill.majin(this);
        _skill_jewel      = GameSkill.jewel(this);
        _skill_coin       = GameSkill.coin(this);
        _skill_treasure   = GameSkill.treasure(this);
        _skill_gibs       = GameSkill.gibs(this);
        _skill_talent     = GameSkill.talent(this);
        // With perfect, each main skill that is missing but whose mister form exists is built at
        // max level and multiplied by the perfect value and a fixed factor. The wa1y it may create
        // then takes part in the wa order used by attackTo.
        GameSkillValue perfect = GameSkill.perfect(this); // PERFECT
        if (perfect != null) {
            if (_skill_m_spike != null && _skill_spike == null) {
                _skill_spike = createPerfectSkillValue(GameSignalSkill.SPIKEG, perfect, false, true, 1);
            }
            if (_skill_m_undead != null && _skill_undead == null) {
                _skill_undead = createPerfectSkillValue(GameSignalSkill.UNDEADG, perfect, true, true, 0.01);
            }
            if (_skill_m_healing != null && _skill_healing == null) {
                _skill_healing = createPerfectSkillValue(GameSignalSkill.HEALINGG, perfect, false, false, 50);
            }
            if (_skill_m_vanpire != null && _skill_vanpire == null) {
                _skill_vanpire = createPerfectSkillValue(GameSignalSkill.VANPIREG, perfect, true, true, 1);
            }
            if (_skill_m_break != null && _skill_breakatk == null) {
                _skill_breakatk = createPerfectSkillValue(GameSignalSkill.BREAKG, perfect, true, true, 110);
            }
            if (_skill_m_multi != null && _skill_multiatk == null) {
                _skill_multiatk = createPerfectSkillValue(GameSignalSkill.MULTIG, perfect, true, true, 30);
            }
            if (_skill_m_sakura != null && _skill_wa1y == null) {
                _skill_wa1y = createPerfectSkillValue(GameSignalSkill.WA1_Y, perfect, true, true, 1);
            }
        }
        // The caps only rise, taking the larger of the current cap and each skill's temp value, so
        // calling this again never lowers them.
        if (_skill_str_bonus != null) {
            strBonusMax = Math.max(strBonusMax, _skill_str_bonus.getTmpValue());
        }
        if (_skill_mgc_bonus != null) {
            mgcBonusMax = Math.max(mgcBonusMax, _skill_mgc_bonus.getTmpValue());
        }
        if (_skill_str_bonus_at_dmg != null) {
            strBonusMax = Math.max(strBonusMax, _skill_str_bonus_at_dmg.getTmpValue());
        }
        if (_skill_mgc_bonus_at_dmg != null) {
            mgcBonusMax = Math.max(mgcBonusMax, _skill_mgc_bonus_at_dmg.getTmpValue());
        }
    }

    /**
     * Returns null when the mister level is 0. Otherwise the skill level is misterLevel × 30 + 69:
     * level 1 gives 99, and level 2 gives 129.
     */
    private GameSkillValue createMisterSkillValue(GameSignalSkill gameSignalSkill) {
        GameSkillValue skillValue = null;
        int misterLevel = GameMister.getMisterLevel(this, gameSignalSkill);
        if (misterLevel > 0) {
            int level = ((misterLevel * 30) + 69);
            double val = GameSkill.valuePer(this, gameSignalSkill, level);
            skillValue = new GameSkillValue(val, gameSignalSkill.Name());
        }
        return skillValue;
    }

    /**
     * Computes the skill at its max level, scaled by percentage when per is set, then multiplies
     * by the perfect value and multi, and takes the perfect skill's name. For example, 0.2 × 1.5 ×
     * 30 gives 9. When pre is set and no precall exists, perfect also becomes the precall.
     */
    private GameSkillValue createPerfectSkillValue(GameSignalSkill gameSignalSkill, GameSkillValue perfect, boolean pre, boolean per, double multi) { // SUPPRESS CHECKSTYLE LineLength
        if (pre && _skill_precall == null) {
            _skill_precall = perfect;
        }
        GameSkillValue  skillValue;
        if (per) {
            skillValue = new GameSkillValue(GameSkill.valuePer(this, gameSignalSkill, GameSkill.getMaxLv(gameSignalSkill.Id())), perfect.getName());
        } else {
            skillValue = new GameSkillValue(GameSkill.value(this, gameSignalSkill, GameSkill.getMaxLv(gameSignalSkill.Id())), perfect.getName());
        }
        skillValue.setValue(skillValue.getValue() * perfect.getValue() * multi);
        return skillValue;
    }

    /**
     * These accessors return the cached values from setSkillValue; a null result means the player
     * does not have the skill.
     */
    public GameSkillValue getSkillSpike() {
        return _skill_spike;
    }
    public GameSkillValue getSkillUndead() {
        return _skill_undead;
    }
    public GameSkillValue getSkillHealing() {
        return _skill_healing;
    }
    public GameSkillValue getSkillHealingaura() {
        return _skill_healingaura;
    }
    public GameSkillValue getSkillVanpire() {
        return _skill_vanpire;
    }
    public GameSkillValue getSkillAkatuki() {
        return _skill_akatuki;
    }
    public GameSkillValue getSkillTasogare() {
        return _skill_tasogare;
    }
    public GameSkillValue getSkillBreakatk() {
        return _skill_breakatk;
    }
    public GameSkillValue getSkillMultiatk() {
        return _skill_multiatk;
    }
    public GameSkillValue getSkillCriticals() {
        return _skill_criticals;
    }
    public GameSkillValue getSkillElementg() {
        return _skill_elementg;
    }
    public GameSkillValue getSkillFireg() {
        return _skill_fireg;
    }
    public GameSkillValue getSkillWaterg() {
        return _skill_waterg;
    }
    public GameSkillValue getSkillWindg() {
        return _skill_windg;
    }
    public GameSkillValue getSkillPowerg() {
        return _skill_powerg;
    }
    public GameSkillValue getSkillMagicg() {
        return _skill_magicg;
    }
    public GameSkillValue getSkillPowers() {
        return _skill_powers;
    }
    public GameSkillValue getSkillMagics() {
        return _skill_magics;
    }
    public GameSkillValue getSkillBrabe9() {
        return _skill_brabe9;
    }
    public GameSkillValue getSkillBrabe10() {
        return _skill_brabe10;
    }
    public GameSkillValue getSkillNecromans() {
        return _skill_necromans;
    }
    public GameSkillValue getSkillReborn() {
        return _skill_reborn;
    }
    public GameSkillValue getSkillRndstr() {
        return _skill_rndstr;
    }
    public GameSkillValue getSkillRndmgc() {
        return _skill_rndmgc;
    }
    public GameSkillValue getSkillMeteo() {
        return _skill_meteo;
    }
    public GameSkillValue getSkillWa2() {
        return _skill_wa2;
    }
    public GameSkillValue getSkillWa2g() {
        return _skill_wa2g;
    }
    public GameSkillValue getSkillHpheal() {
        return _skill_hpheal;
    }
    public GameSkillValue getSkillWaku() {
        return _skill_waku;
    }
    public GameSkillValue getSkillKiller() {
        return _skill_killer;
    }
    public GameSkillValue getSkillPamp() {
        return _skill_pamp;
    }
    public GameSkillValue getSkillJewel() {
        return _skill_jewel;
    }
    public GameSkillValue getSkillCoin() {
        return _skill_coin;
    }
    public GameSkillValue getSkillTreasure() {
        return _skill_treasure;
    }
    public GameSkillValue getSkillGibs() {
        return _skill_gibs;
    }
    public GameSkillValue getSkillTalent() {
        return _skill_talent;
    }
    public GameSkillValue getSkillWa1() {
        return _skill_wa1;
    }
    public GameSkillValue getSkillWa1x() {
        return _skill_wa1x;
    }
    public GameSkillValue getSkillWa1y() {
        return _skill_wa1y;
    }
    public GameSkillValue getSkillWa1z() {
        return _skill_wa1z;
    }
    public GameSkillValue getSkillMSpike() {
        return _skill_m_spike;
    }
    public GameSkillValue getSkillMUndead() {
        return _skill_m_undead;
    }
    public GameSkillValue getSkillMHealing() {
        return _skill_m_healing;
    }
    public GameSkillValue getSkillMVanpire() {
        return _skill_m_vanpire;
    }
    public GameSkillValue getSkillMBreak() {
        return _skill_m_break;
    }
    public GameSkillValue getSkillMMulti() {
        return _skill_m_multi;
    }
    public GameSkillValue getSkillMSakura() {
        return _skill_m_sakura;
    }
    public GameSkillValue getSkillMSkill() {
        return _skill_m_skill;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }
    @Override
    public void setMember(int member) {
        this.member = member;
    }
    @Override
    public void setName(String name) {
        this.name = name;
    }
    @Override
    public void setLv(int lv) {
        this.lv = lv;
    }
    @Override
    public void setVit(int vit) {
        this.vit = vit;
    }
    @Override
    public void setStr(int str) {
        this.str = str;
    }
    @Override
    public void setMgc(int mgc) {
        this.mgc = mgc;
    }
    @Override
    public void setSkillId(int id) {
        this.skillId = id;
    }
    @Override
    public void setSkillLevel(int lv) {
        this.skillLevel = lv;
    }
    @Override
    public GameSignalPlayer getSignal() {
        return mySignal;
    }
    @Override
    public int getId() {
        return id;
    }
    @Override
    public int getMember() {
        return member;
    }
    @Override
    public String getName() {
        return name;
    }
    @Override
    public int getLv() {
        return lv;
    }
    @Override
    public int getVit() {
        return vit;
    }
    @Override
    public int getStr() {
        return str;
    }
    @Override
    public int getMgc() {
        return mgc;
    }
    @Override
    public int getSkillId() {
        return skillId;
    }
    @Override
    public int getSkillLevel() {
        return skillLevel;
    }
    /**
     * Any stat at or above PRE_MAX_STATUS2 raises the step cap to STEP_LV_MAX2; listClassStepUp
     * shows this cap plus one.
     */
    public int getClassStepMax() {
        if (getVit() >= PRE_MAX_STATUS2 || getStr() >= PRE_MAX_STATUS2 || getMgc() >= PRE_MAX_STATUS2) {
            return GameClassStep.STEP_LV_MAX2;
        } else {
            return GameClassStep.STEP_LV_MAX1;
        }
    }
    @Override
    public void setClassSkillId(int id) {
        this.classSkillId = id;
    }
    @Override
    public void setClassSkillLevel(int lv) {
        this.classSkillLevel = lv;
    }
    @Override
    public int getClassSkillId() {
        return classSkillId;
    }
    @Override
    public int getClassSkillLevel() {
        return classSkillLevel;
    }
    @Override
    public void setClassStepId(long id) {
        this.classStepId = id;
    }
    @Override
    public void setClassStepLevel(long lv) {
        this.classStepLevel = lv;
    }
    @Override
    public long getClassStepId() {
        return classStepId;
    }
    @Override
    public long getClassStepLevel() {
        return classStepLevel;
    }
    @Override
    public void setSubSkillId(int id) {
        this.subSkillId = id;
    }
    @Override
    public void setSubSkillLevel(int lv) {
        this.subSkillLevel = lv;
    }
    @Override
    public int getSubSkillId() {
        return subSkillId;
    }
    @Override
    public int getSubSkillLevel() {
        return subSkillLevel;
    }
    @Override
    public void setMisterId(long id) {
        this.misterId = id;
    }
    @Override
    public void setMisterLevel(long lv) {
        this.misterLevel = lv;
    }
    @Override
    public long getMisterId() {
        return misterId;
    }
    @Override
    public long getMisterLevel() {
        return misterLevel;
    }

    /**
     * IN lasts until updateIn reaches the stop line. ATK is set when the attack jump starts, and
     * DMG is set by any hit that is not forced, including a counter.
     */
    private enum STAT {
        IN,
        STY,
        MOV,
        DIE,
        ATK,
        DMG,
        WIN,
    }
}
