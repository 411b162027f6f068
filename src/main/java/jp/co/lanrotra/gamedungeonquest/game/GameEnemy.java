/*
 * Runs one battle enemy. It owns the enemy's sprite, type icon, name, skill caption, HP bar, hit
 * effects and floating damage digits, and it tracks HP, extra HP bars ("stock"), attack and
 * defence bonuses and pending pain. The constructors call initialize, which lays the drawables out
 * around dActor and resets combat state from the GameSignalEnemy and the level through
 * GameEnemySkill. Each attack method starts a jump on dActor, applies damage to GamePlayer targets
 * in that motion's onMotionEnd, and passes the caller's listener on so it fires when the turn's
 * damage is done. Incoming damage goes through _addDamage, which spends HP stock, refreshes the
 * bar and spawns damage digits; update and draw must run every frame.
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

import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalEnemy;
import jp.co.lanrotra.gamedungeonquest.game.util.GameTextDrawableGenerator;
import jp.co.lanrotra.gamedungeonquest.game.util.LM;
import jp.co.lanrotra.gamedungeonquest.scene.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest.signal.SignalEffectAction;
import jp.co.lanrotra.gamedungeonquest.signal.SignalEffectModel;
import jp.co.lanrotra.gamedungeonquest.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest.signal.SignalSound;
import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableAnimation;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.effect.DrawableProgressBarEffect;
import jp.game.contents.common.view.drawable.listener.DrawableAnimationListener;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableConstantMoveMotion;
import jp.game.contents.common.view.drawable.motion.DrawableJumpMotion;
import jp.game.contents.common.view.drawable.motion.DrawableMoveMotion;
import jp.game.contents.common.view.drawable.motion.DrawableStayMotion;

public class GameEnemy {

    public GameEnemy(int idx, int type, int lv, Drawable owner, GameSignalEnemy model, AppSystem system, DrawableStatus status) {
        // Uses the signal's own image and name for the sprite and the label.
        this(idx, type, lv, owner, model, system, status, model.Model(), model.Name());
    }

    public GameEnemy(int idx, int type, int lv, Drawable owner, GameSignalEnemy enemy, AppSystem system, DrawableStatus status, ISignalImage model, String name) {
        // These three fields must be set before initialize, because initialize reads mySignal and
        // mySystem throughout.
        mySystem = system;
        mySignal = enemy;
        pStatus = status;

        initialize(idx, type, lv, owner, model, name);
    }

    /**
     * Re-initializes with the signal's own image and name. dActor, dType and dSkill already exist
     * at this point, so they are reused and only moved and reset.
     */
    public void initialize(int idx, int type, int lv, Drawable owner) {
        initialize(idx, type, lv, owner, mySignal.Model(), mySignal.Name());
    }
    
    public void initialize(int idx, int type, int lv, Drawable owner, ISignalImage model, String name) {
        float x = STY_X, y = STY_Y;
        // type 1 and type 2 pick alternative base positions, and any other value keeps
        // STY_X/STY_Y. idx then shifts x by STY_X_OFFSET for each step, so type 0 with idx 1 gives
        // x = 64 - 480 = -416.
        switch (type) {
        case 1: 
            x = STY_X_CD_1; 
            y = STY_Y_CD_1; 
            break;
        case 2:
            x = STY_X_CD_2; 
            y = STY_Y_CD_2; 
            break;
        }
        
        // Created only on the first call. The y value is the sprite's vertical centre, so the top
        // edge is y minus half the height, and alpha 0 starts it hidden.
        if (dActor == null) dActor = new Drawable(model, mySystem);
        dActor.P(new PointF(x + idx * STY_X_OFFSET, y - dActor.H() / 2.0f));
        dActor.setMotion(null);
        dActor.setAlpha(0);

        if (dType == null) dType = new Drawable(mySignal.Type().SImage(), mySystem);
        dType.P(MyCalc.addX(MyCalc.leftCenter(dType.R(), dActor.R()), -dType.W()));
        dType.setMotion(null);
        dType.setAlpha(0);

        // The caption sits just above the actor's rect and starts empty. doSkill fills it in
        // later.
        if (dSkill == null) dSkill = GameTextDrawableGenerator.generate(SignalImage.SKILL, mySystem);
        dSkill.setAlpha(255);
        dSkill.P(MyCalc.addY(MyCalc.centerTop(dSkill.R(), dActor.R()), -dSkill.H()));
        dSkill.setText("");
        dSkill.setTextAlign(1, 1);
        dSkill.setTextSize(SKILL_TEXT_SIZE);
        dSkill.setParent(dActor);
        
        // Unlike the three drawables above, the name label and the HP bar are rebuilt on every
        // initialize call. Both are positioned from the actor's current rect.
        pName = GameTextDrawableGenerator.generate(dActor.R(), mySystem);
        pName.P(MyCalc.add(dActor.P(), new PointF(-dType.W(), -(float)NAME_HEIGHT)));
        pName.setText(name);
        pName.setTextAlign(0, 0);
        pName.setTextSize(NAME_TEXT_SIZE);
        pName.setParent(dActor);

        pHP = new DrawableProgressBarEffect();
        // The bar spans the actor's width, is HP_HEIGHT tall and sits HP_HEIGHT below the sprite's
        // height. Max and value both equal Vit, so it starts full.
        pHP.setRect(new Point((int)dActor.W(), HP_HEIGHT), 1.0f, 1);
        pHP.setRectPosition(0, 0, new Point(0, (int)dActor.H() + HP_HEIGHT));
        pHP.setValueColor(Color.RED);
        pHP.setMaxColor(Color.BLACK, Color.WHITE);
        pHP.setMax(mySignal.Vit());
        pHP.setValue(mySignal.Vit());
        dActor.setEffect(pHP);

        // With a null owner, neither the actor nor the icon gets a parent.
        if (owner != null) {
            dActor.setParent(owner);
            dType.setParent(owner);
        }

        // New ring buffers drop any hit effects and damage digits left over from a previous
        // initialize.
        pBlades = new DrawableAnimation[BLADE_COUNT_MAX];
        pDamages = new DrawableText[DAMAGE_COUNT_MAX];

        hpValue = mySignal.Vit();
        // Total stock is the skill's base stock plus a level bonus. setHPStyle must follow,
        // because it reads both hpStock and the freshly built pHP.
        hpStock = GameEnemySkill.isHpStock(getSignal());
        hpStock += GameEnemySkill.isHpStockOfLevel(getSignal(), lv);
        setHPStyle();
        bladeIndex = 0;
        damageIndex = 0;
        atkBonus   = GameEnemySkill.isAtkOfLevel(getSignal(),lv);
        defBonus   = GameEnemySkill.isDefOfLevel(getSignal(),lv);
        // Each cap is the level bonus plus the skill's extra allowance. getAtkBonus and
        // getDefBonus clamp to these caps.
        atkBonusMax= atkBonus + GameEnemySkill.isAtkBonusMax(getSignal());
        defBonusMax= defBonus + GameEnemySkill.isDefBonusMax(getSignal());
        calcDamageAdjustValue = GameEnemySkill.isDamageAdjustOfLevel(getSignal(), lv);
        pain = 0;
        countDown = 0;
    }

    /**
     * Changing the stock also recolours the bar and its title.
     */
    public void setHpStock(int stock) { hpStock = stock; setHPStyle(); }
    public int getHpStock() { return hpStock; }
    public DrawableText[] getDrawableDamages() { return pDamages; }
    /**
     * With no bonus the result is 0. Otherwise it is atkBonus + 1 capped at atkBonusMax: with
     * atkBonus 0.5 and a max of 1.2 it returns 1.2. Defence gets no +1.
     */
    public double getAtkBonus() { return atkBonus > 0 ? Math.min(atkBonusMax, atkBonus + 1) : 0; }
    public double getDefBonus() { return defBonus > 0 ? Math.min(defBonusMax, defBonus) : 0; }
    /**
     * Negative amounts are ignored. The stored pain is dealt to this enemy later by _addPain.
     */
    public void addPain(long damage) { if (0 > damage) return; pain = LM.A(pain, damage); }
    public void addTimeLimitOfAtk() {
        double timeLimit = GameEnemySkill.isTimeLimit(getSignal());
        if (0 < timeLimit) {
            doSkill("リミットチャージ");
            // The bonus grows as stock runs out. With timeLimit 0.1 and hpStock 3 it adds 0.1 * 9
            // = 0.9, and with 11 or more stock it adds only 0.1. The cap rises by the same amount,
            // so the full bonus stays reachable.
            double bonus = timeLimit * Math.max(1, 12 - hpStock);
            atkBonus += bonus;
            atkBonusMax += bonus;
        }
    }
    public void addLimitBreakOfAtk(double atk) {
        if (0 < atk) {
            doSkill("リミットブレイク");
            atkBonus += atk;
            atkBonusMax += atk;
        }
    }
    /**
     * Both the bonus and its cap go to 0, so getAtkBonus returns 0 until something raises them
     * again.
     */
    public void resetLimitBreakOfAtk() {
        atkBonus = 0;
        atkBonusMax = 0;
    }

    public GameSignalEnemy getSignal() { return mySignal; }
    /**
     * While stock remains, _addDamage refills the bar instead of leaving it at 0, so this turns
     * true only once the stock is used up.
     */
    public boolean isDie() { return 0 >= hpValue; }
    /**
     * Returns the fixed GET_POINT, not the actor's current position. A new zero point is returned
     * when there is no actor.
     */
    public PointF getGetShowPoint() { return null == dActor ?  new PointF() : GET_POINT; }
    public int getCoin() {
        // rand = Coin - r with r in [0,1), and it is positive only when r < Coin. With Coin 0.3
        // this gives 1 coin 30% of the time. With Coin 2.3 it gives 3 when r < 0.3 and 2
        // otherwise, so the expected count equals Coin.
        double rand = -(new Random().nextDouble() - mySignal.Coin());
        return 0 < rand ? (int)rand + 1 : 0;
    }
    public int getJewel() {
        double rand = -(new Random().nextDouble() - mySignal.Jewel());
        return 0 < rand ? (int)rand + 1 : 0;
    }
    public int getTreasure(int count) {
        // Same rounding as getCoin, with the treasure rate multiplied by count first.
        double rand = -(new Random().nextDouble() - mySignal.Treasure() * count);
        return 0 < rand ? (int)rand + 1 : 0;
    }

    public void attackTo(final GamePlayer player, final double atk, final int cnt, final DrawableAnimationListener listener) {
        final GameEnemy attacker = this;
        // cnt > 0 uses the weaker jump power (-1 instead of -2). The hit is resolved only when the
        // jump motion ends.
        dActor.setMotion(new DrawableJumpMotion(dActor.P(), MyCalc.addX(dActor.P(), ATK_STEP_X), 0 >= cnt ? ATK_STEP_POWER : ATK_STEP_POWER_OF_RYUSEI));
        dActor.setListener(new DrawableListener() {
            @Override
            public void onMotionEnd() {
                // Damage is computed at impact against the target's HP at that moment.
                // REBORN_THROUGH is passed only when the target is already at 0 HP.
                long dmg = GameCommand._calcDamage(attacker, player, atk, 0 < player.getHpValue() ? 0 : REBORN_THROUGH);
                dmg = GameEnemySkill.doExcalibur(attacker, player, dmg);
                mySystem.audio().playSound(SignalSound.SE_DMG);
                // Starts the step back before the player's damage handling, which receives the
                // caller's listener.
                dActor.setMotion(new DrawableMoveMotion(dActor.P(), MyCalc.addX(dActor.P(), -ATK_STEP_X)));
                player._addDamage(dmg, attacker, listener);
                // Pain is passed to the player only when atk exceeds 1.0. After that, this enemy
                // takes its own pending pain.
                if (GameEnemySkill.isPain(getSignal()) && 1.0 < atk) player.addPain(dmg);
                _addPain();
            }
        });
    }
    public void multiAttackTo(final List<GamePlayer> players, final double atk, final int hitCount, final DrawableAnimationListener listener) {
        final GameEnemy attacker = this;
        dActor.setMotion(new DrawableJumpMotion(dActor.P(), MyCalc.addX(dActor.P(), ATK_STEP_X), ATK_STEP_POWER));
        dActor.setListener(new DrawableListener() {
            @Override
            public void onMotionEnd() {
                mySystem.audio().playSound(SignalSound.SE_ESKILL);
                dActor.setMotion(new DrawableMoveMotion(dActor.P(), MyCalc.addX(dActor.P(), -ATK_STEP_X)));

                // Living targets are collected at impact time, not when the call is made. If none
                // remain, the listener fires at once and no hit is dealt.
                List<GamePlayer> list = new ArrayList<GamePlayer>();
                for (GamePlayer player : players) {
                    if (!player.isDie()) list.add(player);
                }
                if (0 >= list.size()) {
                    listener.onAnimationEnd();
                    return;
                }

                Random rand = new Random();
                DrawableAnimationListener callback = null;
                // Each hit picks a random living player, so the same player can be hit more than
                // once. Only the last hit carries the listener, and passing i lets the player
                // stagger each hit's display.
                for (int i = 0; i < hitCount; ++i) {
                    if (i == (hitCount - 1)) callback = listener;
                    GamePlayer player = list.get(rand.nextInt(list.size()));
                    long dmg = GameCommand._calcDamage(attacker, player, atk, 0 < player.getHpValue() ? 0 : REBORN_THROUGH);
                    player._addDamage(dmg, attacker, i, true, callback);
                    // Here pain is passed only when atk is below 1.0.
                    if (GameEnemySkill.isPain(getSignal()) && 1.0 > atk) player.addPain(dmg);
                }
                _addPain();
            }
        });
    }
    public void shuffleAttackTo(final List<GamePlayer> players, final DrawableAnimationListener listener) {
        final GameEnemy attacker = this;
        dActor.setMotion(new DrawableJumpMotion(dActor.P(), MyCalc.addX(dActor.P(), ATK_STEP_X), ATK_STEP_POWER));
        dActor.setListener(new DrawableListener() {
            @Override
            public void onMotionEnd() {
                mySystem.audio().playSound(SignalSound.SE_DMG);
                dActor.setMotion(new DrawableMoveMotion(dActor.P(), MyCalc.addX(dActor.P(), -ATK_STEP_X)));

                Random rand = new Random();
                int     count = players.size();
                // index2 adds 1 to count-1 to index1 and wraps, so it never equals index1. With
                // count 3, index1 2 and nextInt 1, the result is (2+1+1)%3 = 1.
                int     index1 = rand.nextInt(count), index2 = (index1 + 1 + rand.nextInt(count - 1)) % count;
                GamePlayer player1 = players.get(index1);
                GamePlayer player2 = players.get(index2);
                // damage1 and damage2 are exact negatives of each other. Only the second hit carries
                // the listener.
                long damage1 = player1.getHpValue() - player2.getHpValue();
                long damage2 = player2.getHpValue() - player1.getHpValue();
                player1._addDamage(damage1, attacker, null);
                player2._addDamage(damage2, attacker, listener);
                _addPain();
            }
        });
    }
    public void rikudouAttackTo(final GamePlayer player, final List<GamePlayer> players, final DrawableAnimationListener listener) {
        // Picks one of five outcomes before any motion. Outcome 0 heals and returns without a
        // jump, and the other four caption the skill and then jump.
        final int     randValue = new Random().nextInt(5);
        switch (randValue) {
        case 0:
            doSkill("てんどう");
            // 天道は攻撃せず、最大HPの半分だけ回復する
            skillOfHealTo(1.0, new DrawableAnimationListener() {
                @Override
                public void onAnimationEnd() {
                    // A negative damage value heals. With Vit 1000 it is -500, and _addDamage
                    // clamps HP to at most Vit. The heal waits until the heal effect's animation
                    // ends.
                    _addDamage((long) -(getSignal().Vit() * 0.5), null, null);
                    listener.onAnimationEnd();
                }
                @Override
                public void onAnimationEvent(int param) {
                    // do nothing
                }
                @Override
                public void onMotionEnd() {
                    // do nothing
                }
            });
            return;
        case 1:   doSkill("しゅらどう"); break;
        case 2:   doSkill("ちくしょうどう");  break;
        case 3:   doSkill("がきどう");   break;
        default:  doSkill("じごくどう");  break;
        }

        final GameEnemy attacker = this;
        dActor.setMotion(new DrawableJumpMotion(dActor.P(), MyCalc.addX(dActor.P(), ATK_STEP_X), ATK_STEP_POWER));
        dActor.setListener(new DrawableListener() {
            @Override
            public void onMotionEnd() {
                mySystem.audio().playSound(SignalSound.SE_DMG);
                dActor.setMotion(new DrawableMoveMotion(dActor.P(), MyCalc.addX(dActor.P(), -ATK_STEP_X)));

                // The base damage is computed once against the main target at power 1.0. The
                // listener travels with the first hit only.
                DrawableAnimationListener callback = listener;
                _addPain();
                long dmg = GameCommand._calcDamage(attacker, player, 1.0, 0);
                switch (randValue) {
                case 0:  // 天道
                    callback.onAnimationEnd();
                    break;
                case 1:  // 修羅道
                    // Every living player except the main target takes the same dmg. If there is
                    // no such player, the listener is called directly afterwards.
                    for (GamePlayer play : players) {
                        if (play.equals(player) || play.isDie()) continue;
                        play._addDamage(dmg, attacker, callback);
                        callback = null;
                    }
                    if (null != callback) callback.onAnimationEnd();
                    break;
                case 2:  // 畜生道
                    List<GamePlayer> list = new ArrayList<GamePlayer>();
                    for (GamePlayer p : players) {
                        if (p.isDie()) continue;
                        list.add(p);
                    }
                    if (0 >= list.size()) {
                        listener.onAnimationEnd();
                        return;
                    }

                    Random rand = new Random();
                    // Six random hits on living players, each computed for its own target. Only
                    // the sixth carries the listener.
                    for (int i = 0; i < 6; ++i) {
                        callback = (i == 5) ? listener : null;
                        GamePlayer play = list.get(rand.nextInt(list.size()));
                        long hitDamage = GameCommand._calcDamage(attacker, play, 1.0, 0 < play.getHpValue() ? 0 : REBORN_THROUGH);
                        play._addDamage(hitDamage, attacker, i, true, callback);
                    }
                    break;
                case 3:  // 餓鬼道
                    // Moves half the target's current HP onto this enemy. A player at 801 HP gives
                    // heal = 400 through integer division, healing the enemy by 400 and damaging
                    // the player by 400.
                    long heal = player.getHpValue() / 2;
                    attacker._addDamage(-heal, player, null);
                    player._addDamage(heal, attacker, listener);
                    break;
                default: // 地獄道
                    // Deals a flat 6 now and queues six times the computed damage as pain on the
                    // player.
                    player._addDamage(6, attacker, listener);
                    player.addPain(dmg * 6);
                    break;
                }
            }
        });
    }
    public void troubleAttackTo(final GamePlayer player, final List<GamePlayer> players, final DrawableAnimationListener listener) {
        final GameEnemy attacker = this;
        dActor.setMotion(new DrawableJumpMotion(dActor.P(), MyCalc.addX(dActor.P(), ATK_STEP_X), ATK_STEP_POWER));
        dActor.setListener(new DrawableListener() {
            @Override
            public void onMotionEnd() {
                long dmg = GameCommand._calcDamage(attacker, player, 1.0, 0);
                // rest is the damage above the target's current HP. dmg 150 against 100 HP gives
                // rest 50.
                long rest = Math.max(0, dmg - player.getHpValue());

                mySystem.audio().playSound(SignalSound.SE_DMG);
                dActor.setMotion(new DrawableMoveMotion(dActor.P(), MyCalc.addX(dActor.P(), -ATK_STEP_X)));
                // When the hit is not lethal (rest 0), the target takes 0 damage. Otherwise it
                // takes exactly its remaining HP, and every other living player takes rest with
                // display offset 6 and no listener.
                if (0 >= rest) {
                    player._addDamage(0, attacker, listener);
                } else {
                    player._addDamage(dmg - rest, attacker, listener);
                    for (GamePlayer play : players) {
                        if (player.equals(play) || play.isDie()) continue;
                        play._addDamage(rest, attacker, 6, false, true, false, null);
                    }
                }
                _addPain();
            }
        });
    }
    public void eatAttackTo(final GamePlayer player, final List<GamePlayer> players, final DrawableAnimationListener listener) {
        final GameEnemy attacker = this;
        dActor.setMotion(new DrawableJumpMotion(dActor.P(), MyCalc.addX(dActor.P(), ATK_STEP_X), ATK_STEP_POWER));
        dActor.setListener(new DrawableListener() {
            @Override
            public void onMotionEnd() {
                mySystem.audio().playSound(SignalSound.SE_DMG);
                dActor.setMotion(new DrawableMoveMotion(dActor.P(), MyCalc.addX(dActor.P(), -ATK_STEP_X)));

                // Three hits with display offsets b = 0, 2, 4. Each one picks any player at
                // random, dead or alive, with repeats possible.
                for (int b = 0, i = 0; i < 3; ++i, b += 2) {
                    GamePlayer target = players.get(new Random().nextInt(players.size()));
                    long damage = Math.max(0, GameCommand._calcDamage(attacker, target, 1.0, 0));
                    // atkAlpha is the hit as a percentage of the target's Vit, and 999 for a dead
                    // target. A hit of 250 on Vit 1000 gives 25.
                    long atkAlpha = target.isDie() ? 999 : 100 * damage / target.getVit();
                    target._addDamage(damage, attacker, b, null );
                    // Stock grows by atkAlpha but never past the skill's base stock. The self-heal
                    // is atkAlpha times this enemy's Vit, and the heal path of _addDamage clamps
                    // it to a full bar.
                    hpStock = Math.min(GameEnemySkill.isHpStock(getSignal()), (int) (hpStock + atkAlpha));
                    attacker._addDamage(-(atkAlpha * getSignal().Vit()), b, target, null);  // 与えたダメージの割合に応じて自身を回復する
                }
                // The listener fires right after the three hits are queued, not after their
                // animations.
                if (null != listener) listener.onAnimationEnd();
                _addPain();
            }
        });
    }
    public void skillTo(final List<GamePlayer> players, final double power, final DrawableAnimationListener listener) {
        final GameEnemy attacker = this;

        // countDown is passed before it is incremented, so the first call sees 0. The power goes
        // through doCountDown and then doForce once, at call time.
        final double powerOfDamage = GameEnemySkill.doForce(this, players, GameEnemySkill.doCountDown(this, countDown++, power));
        dActor.setMotion(new DrawableJumpMotion(dActor.P(), MyCalc.addX(dActor.P(), ATK_STEP_X), ATK_STEP_POWER));
        dActor.setListener(new DrawableListener() {
            @Override
            public void onMotionEnd() {
                mySystem.audio().playSound(SignalSound.SE_ESKILL);
                
                // Reused while it is this model's, and fetched again after the heal's effect.
                // createEffectFromSystemCache keeps one instance per model in the system cache, so
                // enemies using the same model share one object.
                if (null == pSkillEffect || pSkillEffect != mySystem.data().getCache(mySignal.Type().SModel())) {
                    pSkillEffect = createEffectFromSystemCache(new PointF(EFFECT_POINT_X, dActor.R().bottom), mySignal.Type().SModel());
                }
                // The shared effect is moved under this actor each time, because another holder of
                // the same cached object may have moved it.
                pSkillEffect.P(new PointF(EFFECT_POINT_X, dActor.R().bottom));
                pSkillEffect.setAction(SignalEffectAction.NORMAL);
                pSkillEffect.setListener(new DrawableAnimationListener() {
                    @Override
                    public void onMotionEnd() {
                        // do nothing
                    }
                    @Override
                    public void onAnimationEvent(int param) {
                        // do nothing
                    }
                    @Override
                    public void onAnimationEnd() {
                        mySystem.audio().playSound(SignalSound.SE_DMG);
                        dActor.setMotion(new DrawableMoveMotion(dActor.P(), MyCalc.addX(dActor.P(), -ATK_STEP_X)));

                        // Damage lands when the effect animation ends. The first living player
                        // gets the listener, and if every player is dead it is called directly
                        // afterwards.
                        DrawableAnimationListener callback = listener;
                        for (GamePlayer player : players) {
                            if (player.isDie()) continue;
                            long dmg = GameCommand._calcDamage(attacker, player, powerOfDamage, 0);
                            dmg = GameEnemySkill.doSpoilBubble(attacker, player, dmg);
                            player._addDamage(dmg, attacker, callback);
                            callback = null;
                            // Unlike attackTo, pain is passed to every hit player unconditionally.
                            if (GameEnemySkill.isPain(getSignal())) player.addPain(dmg);
                        }
                        _addPain();
                        if (null != callback) callback.onAnimationEnd();
                    }
                });
            }
        });
    }
    /**
     * Plays the heal sound and effect only. The HP change is left to the caller, which makes it in
     * the listener that receives the effect's animation end, as the first rikudou outcome does.
     * This enemy's pending pain is applied immediately.
     */
    public void skillOfHealTo(final double power, final DrawableAnimationListener listener) {
        mySystem.audio().playSound(SignalSound.SE_EHEAL);
        if (null == pSkillEffect || pSkillEffect != mySystem.data().getCache(SignalEffectModel.EFFECTEH)) {
            pSkillEffect = createEffectFromSystemCache(new PointF(dActor.R().centerX(), dActor.R().bottom), SignalEffectModel.EFFECTEH);
        }
        pSkillEffect.P(new PointF(dActor.R().centerX(), dActor.R().bottom));
        pSkillEffect.setAction(SignalEffectAction.NORMAL);
        pSkillEffect.setListener(listener);
        _addPain();
    }
    private DrawableAnimation createEffectFromSystemCache(PointF xy, SignalEffectModel model) {
        // One effect object per model lives in the system cache. A miss creates it and stores it,
        // and a hit only repositions the existing object.
        DrawableAnimation effect = (DrawableAnimation) mySystem.data().getCache(model);
        if (null == effect) {
            effect = new DrawableAnimation(xy, new DrawableStayMotion(), model, SignalEffectAction.NORMAL, SignalEffectAction.values(), mySystem);
            mySystem.data().setCache(model, effect);
        } else {
            effect.P(xy);
        }
        return effect;
    }
    public void doSkill() { doSkill(mySignal.SkillName()); }
    public void doSkill(final String title) {
        // The caption is hidden, given the new text and a DrawableConstantMoveMotion built from a
        // zero point and SKILL_TEXT_VIEW_COUNT. When that motion ends, alpha is set back to 255.
        if (null == dSkill) return;

        dSkill.setAlpha(0);
        dSkill.setText(title);
        dSkill.setMotion(new DrawableConstantMoveMotion(new PointF(0,0), SKILL_TEXT_VIEW_COUNT));
        dSkill.setListener(new DrawableListener() {
            @Override
            public void onMotionEnd() {
                dSkill.setAlpha(255);
            }
        });
    }

    public void _addDamage(long damage, GamePlayer attacker, DrawableAnimation animation) {
        _addDamage(damage, 0, attacker, animation);
    }
    public void _addDamage(long damage, int ix, GamePlayer attacker, DrawableAnimation animation) {
        // The special shield runs first. Bonus growth follows only when damage remains positive
        // after it, so heals never raise the bonuses.
        damage = GameEnemySkill.doSpecialShield(this, attacker, damage);
        if (0 < damage) {
            atkBonus = GameEnemySkill.doAtkBonus(this, atkBonus);
            defBonus = GameEnemySkill.doDefBonus(this, defBonus);
        }
        _addDamage(damage, ix, animation);
    }
    private void _addDamage(long damage, int ix, DrawableAnimation animation) {
        // A positive calcDamageAdjustValue divides the incoming damage, so 1200 becomes 240 with a
        // divisor of 5. The status panel and the damage digits still show the undivided damage.
        long    a = calcDamageAdjustValue > 0 ? damage / calcDamageAdjustValue : damage;
        if (0 < hpStock && 0 < a) {
            // Worked case: Vit 1000, hpValue 300, hpStock 2. If a = 1500, then s = 1200, stock = 2
            // and rest = 200, giving hpValue 800 and hpStock 0. If a = 2500, it needs 3 stocks and
            // the enemy dies. An exact a = 300 uses 1 stock and refills to 1000.
            if (a >= hpValue) {
                long    s     = a - hpValue;              // 残り攻撃力
                int     stock = (int) (s / mySignal.Vit()) + 1;      // 使用ストック数
                int     rest  = (int) (s % mySignal.Vit());          // 残りHP
                if ( hpStock < stock ) {
                    hpValue = 0;
                    hpStock = 0;
                } else {
                    hpValue = mySignal.Vit() - rest;
                    hpStock -= stock;
                }
                pHP.setValue(hpValue);
            } else {
                hpValue = (int) Math.max(0L, Math.min(mySignal.Vit(), hpValue - a));
                pHP.setValue(hpValue);
            }
        } else {
            // Heals and hits without stock are clamped to the range 0..Vit.
            hpValue = (int) Math.max(0L, Math.min(mySignal.Vit(), hpValue - a));
            pHP.setValue(hpValue);
        }
        setHPStyle();
        pStatus.setDamage(damage, mySystem);

        // j counts whole units of 10^8 and i keeps the remainder. A remainder over 999999 is shown
        // in units of 10^4 with the suffix in s. Negative damage is drawn in green using its
        // absolute value.
        long    i  = Math.abs(damage);
        RectF   rf = DAMAGE_RECT_BIG;
        long    j  = 0;
        if (i > 99999999) { j = i / 100000000; i %= 100000000; }  // 億単位 / 以下
        String  s  = null;
        if (i > 999999)         { i/= 10000; s = "まん"; rf = DAMAGE_RECT_MID; }
        else if (i > 9999)        { rf = DAMAGE_RECT_MID; }
        if (j > 99999) {              // 十兆以上
            // In the first branch j is first rescaled to units of 10^12 and, if it is still above
            // 99999, to 10^16. The arguments are evaluated left to right, so j / 10 already sees
            // the updated j.
            if      ((j /= 10000) > 99999) _addDamage(0, (j /= 10000) % 10, j / 10, 0 > damage ? Color.GREEN : Color.MAGENTA, ix, "けい", DAMAGE_RECT_MID);
            else                       _addDamage(0, j % 10, j / 10, 0 > damage ? Color.GREEN : Color.RED, ix, "ちょう", DAMAGE_RECT_MIN);
        } else if (j  > 9) {          // 十億以上
            _addDamage(0, j % 10, j / 10, 0 > damage ? Color.GREEN : Color.YELLOW, ix, "おく",DAMAGE_RECT_MIN);
        } else if (j  > 0) {          // 億単位
            // For 1 to 9 units of 10^8, the high digit is drawn six places further left with its
            // delay offset reduced by 2. The remainder is then drawn in the normal position.
            _addDamage(6, j % 10, j / 10, 0 > damage ? Color.GREEN : Color.WHITE, ix - 2, "おく", DAMAGE_RECT_MIN);
            _addDamage(0, i % 10, i / 10, 0 > damage ? Color.GREEN : Color.WHITE, ix, s, DAMAGE_RECT_MIN);
        } else {
            _addDamage(0, i % 10, i / 10, 0 > damage ? Color.GREEN : Color.WHITE, ix, s, rf);
        }
        if (null != animation) {
            // The hit effect is moved under the actor and stored in a ring of BLADE_COUNT_MAX
            // slots, so the sixth effect overwrites the first.
            animation.P(new PointF(dActor.R().centerX(), dActor.R().bottom));
            pBlades[bladeIndex++ % pBlades.length] = animation;
        }
    }
    /**
     * Draws one digit and recurses for the higher digits, each one width further left. Damage 345
     * draws 5 at index 0, 4 at index 1 and 3 at index 2.
     */
    private void _addDamage(int index, long top, long next, int color, int idx, String unit, RectF rect) {
        final DrawableText pDamage = GameTextDrawableGenerator.generate(rect, mySystem);
        pDamage.P(MyCalc.addX(MyCalc.rightBottom(pDamage.R(), dActor.R()), -(index - 1) * pDamage.W()));
        if (null == unit) {
            pDamage.setText(String.format("%d", top));
            pDamage.setTextAlign(1, 1);
        } else {
            // The unit is appended to the lowest digit only. index is advanced by the unit's
            // length so the higher digits sit left of it, and idx is reduced by the same amount so
            // the delays stay in order.
            index += unit.length();
            idx -= unit.length();
            pDamage.P(MyCalc.addX(pDamage.P(), -unit.length() * pDamage.W()));
            pDamage.setText(String.format("%d%s", top, unit));
            pDamage.setTextAlign(0, 1);
            unit = null;
        }
        pDamage.setTextSize((int)rect.height());
        pDamage.setTextColor(color);
        // Jumps from and back to the same point, so the digit bounces in place. The delay (index +
        // idx) * DAMAGE_JUMP_DELAY gives 0, 4, 8 for digits 0-2 with ix 0.
        pDamage.setMotion(new DrawableJumpMotion(pDamage.P(), pDamage.P(), DAMAGE_JUMP_SPEED, (index + idx) * DAMAGE_JUMP_DELAY));
        pDamage.setListener(new DrawableListener() {
            @Override
            public void onMotionEnd() {
                pDamage.setAlpha(255);
            }
        });
        // Digits fill a ring of DAMAGE_COUNT_MAX slots, and once it is full the oldest are
        // overwritten.
        pDamages[damageIndex++ % pDamages.length] = pDamage;
        if (next > 0) _addDamage(index + 1, next % 10, next / 10, color, idx, unit, rect);
    }
    private void _addPain() {
        // Pending pain is dealt through the private overload, which skips the shield and bonus
        // growth, and then halved. 100 pain deals 100, then 50, then 25 on later calls. Nothing
        // happens once HP is 0.
        if (0 >= pain || 0 >= hpValue) return;
        doSkill("ペイン");
        _addDamage(pain, 0, null);
        pain /= 2;
    }

    public void erase(DrawableListener listener) {
        mySystem.audio().playSound(SignalSound.SE_ERASE);
        // The type icon and the actor both move by ERASE_OFFSET. Only the actor carries the
        // caller's listener.
        dType.setMotion(new DrawableMoveMotion(dType.P(), MyCalc.add(dType.P(), ERASE_OFFSET), 0, 255));
        dActor.setMotion(new DrawableMoveMotion(dActor.P(), MyCalc.add(dActor.P(), ERASE_OFFSET), 0, 255));
        dActor.setListener(listener);
    }

    private void setHPStyle() {
        // Without stock the bar is plain red on black with no title.
        if (0 >= hpStock) {
            pHP.setTitle(null, 0, 0, 0, 0);
            pHP.setValueColor(Color.RED);
            pHP.setMaxColor(Color.BLACK, Color.WHITE);
            return;
        }
        // The green channel alternates between 120 and 0 as the stock rises: stock 1 gives
        // (255,120,255) and stock 2 gives (255,0,255). The backing colour uses stock - 1, so stock
        // 1 shows red beneath as the last bar.
        int value = Color.rgb(255, (hpStock * 120) % 240, 255);
        int max   = Color.rgb(255, ((hpStock - 1) * 120) % 240, (hpStock - 1) == 0 ? 0 : 255);
        pHP.setTitle(String.format("%d", hpStock), NAME_HEIGHT, 1, value, Color.BLACK);
        pHP.setValueColor(value);
        pHP.setMaxColor(max, Color.WHITE);
    }

    public void clear() {
        if (null != dActor) dActor.clear();
        if (null != dType) dType.clear();
        if (null != dSkill) dSkill.clear();
    }
    /**
     * Advances everything in the same order that draw renders it.
     */
    public void update() {
        if (null != dActor) dActor.update();
        if (null != dType) dType.update();
        if (null != pName) pName.update();
        if (null != dSkill) dSkill.update();
        if (null != pSkillEffect) pSkillEffect.update();
        if (null != pBlades) {
            for (DrawableAnimation effect : pBlades) {
                if (null != effect) effect.update();
            }
        }
        if (null != pDamages) {
            for (DrawableText d : pDamages) {
                if (null != d) d.update();
            }
        }
    }
    public void draw(Canvas canvas) {
        if (null == canvas) return;

        // The drawing order sets the layering, so the damage digits end up on top of the sprite
        // and the effects.
        if (null != dActor) dActor.draw(canvas);
        if (null != dType) dType.draw(canvas);
        if (null != pName) pName.draw(canvas);
        if (null != dSkill) dSkill.draw(canvas);
        if (null != pSkillEffect) pSkillEffect.draw(canvas);
        if (null != pBlades) {
            for (DrawableAnimation effect : pBlades) {
                if (null != effect) effect.draw(canvas);
            }
        }
        if (null != pDamages) {
            for (DrawableText d : pDamages) {
                if (null != d) d.draw(canvas);
            }
        }
    }

    private static final float STY_X = 64.0f, STY_Y = 368.0f;
    /**
     * Horizontal shift applied per enemy index in initialize.
     */
    private static final float STY_X_OFFSET = -480.0f;
    /**
     * Alternative base positions for initialize types 1 and 2.
     */
    private static final float STY_X_CD_1 = 94.0f, STY_Y_CD_1 = 245.33334f;
    private static final float STY_X_CD_2 = 124.0f, STY_Y_CD_2 = 490.66666f;

    private static final PointF ERASE_OFFSET = new PointF(-24, 0);
    private static final int    NAME_HEIGHT = 32;
    private static final int    NAME_TEXT_SIZE = 24;
    private static final int    SKILL_TEXT_SIZE = 18;
    private static final int    HP_HEIGHT = 8;
    private static final float  ATK_STEP_X = 12.0f;
    /**
     * Jump powers for the attack step. The RYUSEI value is used by attackTo when cnt is above 0.
     */
    private static final float  ATK_STEP_POWER = -2.0f;
    private static final float  ATK_STEP_POWER_OF_RYUSEI = -1.0f;
    /**
     * Passed to damage calculation only when the target's HP is already 0.
     */
    private static final double REBORN_THROUGH = 0.5;
    private static final float EFFECT_POINT_X = 240;
    
    private static final float DAMAGE_JUMP_SPEED = -4.0f;
    private static final int   DAMAGE_JUMP_DELAY = 4;
    private static final int   DAMAGE_COUNT_MAX = 35;
    private static final int   BLADE_COUNT_MAX = 5;
    private static final RectF DAMAGE_RECT_BIG = new RectF(0, 0, 36, 36);
    private static final RectF DAMAGE_RECT_MID = new RectF(0, 0, 30, 30);
    private static final RectF DAMAGE_RECT_MIN = new RectF(0, 0, 24, 24);
    private static final int   SKILL_TEXT_VIEW_COUNT = 30;
    /**
     * Same point as STY_X/STY_Y, returned by getGetShowPoint.
     */
    private static final PointF GET_POINT = new PointF(64, 368);

    private AppSystem         mySystem;
    private GameSignalEnemy   mySignal;
    private DrawableStatus    pStatus;

    private Drawable            dActor;

    private Drawable            dType;
    private DrawableText        dSkill;
    private DrawableAnimation   pSkillEffect;
    private DrawableText        pName;
    private DrawableProgressBarEffect pHP;
    private DrawableAnimation[] pBlades;
    private DrawableText[]      pDamages;
    /**
     * HP of the current bar, kept between 0 and Vit.
     */
    private int                 hpValue;
    /**
     * Number of extra full bars left. Damage beyond the current bar spends them.
     */
    private int                 hpStock;
    /**
     * Both indices only grow and are reduced modulo the array length on use.
     */
    private int                 bladeIndex;
    private int                 damageIndex;
    private double atkBonus, defBonus, atkBonusMax, defBonusMax;
    /**
     * Divisor for incoming damage. Zero or below leaves damage unscaled.
     */
    private int     calcDamageAdjustValue;
    /**
     * pain is this enemy's pending self-damage, halved each time it is applied. countDown counts
     * skillTo calls.
     */
    private long    pain, countDown;
}
