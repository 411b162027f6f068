/*
 * Looks up, for a given enemy, which special abilities it has, and applies them to battle values
 * such as damage, bonuses and guard checks. The lookup methods compare the enemy's GameSignalEnemy
 * against fixed groups of constants and return a skill name, multiplier, divisor, table, rate or
 * flag. The apply methods take a GameEnemy, look up its signal, roll a fresh java.util.Random
 * where chance is involved, report a triggered ability through enemy.doSkill, and return the
 * adjusted value or whether it fired. A dark-action flag stored on the signal is set by
 * doDarkAction and consumed by doSpecialGurd. Earth steps from GameClassSkill, adjusted by
 * GameClassStep, weaken or cancel several of the enemy's defences.
 */
package jp.co.lanrotra.gamedungeonquest.game;

import java.util.List;
import java.util.Random;

import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalEnemy;
import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalType;

/**
 * Holds only static methods and no fields; the only mutable state these methods touch is the enemy
 * itself, through doSkill and _addDamage, and the dark-action flag on the object returned by
 * getSignal().
 */
public class GameEnemySkill
{
    /**
     * エクスカリバーのダメージ3倍特殊能力を実行する。
     *
     * @param enemy
     * @param player 選択したプレイヤー
     * @param attack エクスカリバー攻撃の3倍実施前のダメージ
     * @return 計算されたダメージ
     */
    public static long doExcalibur(GameEnemy enemy, GamePlayer player, long attack)
    {
        // The name stays null unless isExcalibur finds a group for this signal, and the same
        // string is later passed to doSkill, so the lookup both decides eligibility and names the
        // triggered skill.
        String skillName = null;

        // エクスカリバーの攻撃ダメージ3倍特殊能力を実施する
        if (null != (skillName = isExcalibur(enemy.getSignal())))
        {
            // A fresh Random decides with a fair coin flip, so an eligible enemy triggers on about
            // half of all calls; with no trigger, attack comes back unchanged and no heal happens.
            if (new Random().nextBoolean())
            {
                // 発動
                enemy.doSkill(skillName);

                // エクスカリバーの特殊ダメージ回復を実施する
                enemy._addDamage((0 - isExcaliburHeal(enemy.getSignal()) * attack), player, null);

                // エクスカリバーの攻撃ダメージ3倍
                attack = attack * 3;
            }
        }
        // Returns the original attack when the enemy has no such ability or the coin flip fails,
        // and the tripled attack otherwise.
        return attack;
    }

    /**
     * シャボン消費での攻撃力UP特殊能力を実行する。
     *
     * @param enemy
     * @param player 選択したプレイヤー
     * @param attack 3倍実施前のダメージ
     * @return 計算されたダメージ
     */
    public static long doSpoilBubble(GameEnemy enemy, GamePlayer player, long attack)
    {

        // シャボン消費での攻撃ダメージ3倍特殊能力を実施する
        if (isSpoilBubble(enemy.getSignal()))
        {
            // シャボン消費の特殊ダメージ回復を実施する
            enemy._addDamage((0 - 30 * attack), player, null);

            // シャボン消費の攻撃ダメージ3倍
            attack = attack * 3;
        }
        // Unlike doExcalibur there is no roll and no doSkill call: every call for an enemy that
        // passes isSpoilBubble heals it by 30 times the incoming attack and triples the attack, so
        // attack 50 heals 1500 and returns 150. Enemies that fail isSpoilBubble get the attack
        // back unchanged with no heal.
        return attack;
    }

    /**
     * フォース系ダメージテーブルに沿った特殊能力を実行する。
     *
     * @param enemy
     * @param players プレイヤー一覧
     * @param attack 攻撃前のダメージ
     * @return 計算されたダメージ
     */
    public static double doForce(GameEnemy enemy, List<GamePlayer> players, double attack)
    {
        // isForce returns a multiplier table indexed by the number of dead players, or null when
        // the enemy has no force ability, in which case attack passes through unchanged.
        double[] forceTable = isForce(enemy.getSignal());
        if (null != forceTable)
        {
            // プレイヤーの死亡数をカウント
            int d = 0;
            // Counts players whose isDie() is true; an empty list leaves the count at zero, which
            // selects the first table entry.
            for (GamePlayer player : players)
            {
                if (player.isDie())
                {
                    d++;
                }
            }

            // プレイヤー数がテーブルより多い場合は死亡数を半分にする
            if (players.size() > forceTable.length)
            {
                // With more players than table entries (every table from isForce has five), the
                // dead count is halved with integer division, so 7 dead out of 8 players becomes 3
                // and 1 dead becomes 0.
                d = d / 2;
            }

            // フォース系の能力を実施する
            attack = attack * forceTable[Math.max(0, Math.min(forceTable.length - 1, d))];
        }
        // The index is clamped into [0, length-1], so four or more deaths use the last entry.
        // Worked: with the table {1, 2, 6, 12, 20}, 3 dead out of 4 players multiplies attack by
        // 12; 5 dead out of 6 players is halved to 2 and multiplies by 6.
        return attack;
    }

    /**
     * カウントダウン系の能力を実行する。
     *
     * @param enemy
     * @param turn  戦闘ターン
     * @param attack 攻撃前のダメージ
     * @return 計算されたダメージ
     */
    public static double doCountDown(GameEnemy enemy, long turn, double attack)
    {
        // isCountDown returns 0 when the ability does not apply this turn and a multiplier of 15
        // to 90 otherwise.
        long d = isCountDown(enemy.getSignal(), turn);
        // Only a positive multiplier triggers; the reported name is "テラ" put in front of the
        // signal's SkillName(), and doSkill is called before the attack is scaled.
        if (d > 0)
        {
            // カウントダウンの能力を実施する
            enemy.doSkill("テラ" + enemy.getSignal().SkillName());

            // 攻撃力倍増
            attack = attack * d;
        }
        // Worked: an eligible enemy on turn 12 gets multiplier 30, so attack 40.0 becomes 1200.0;
        // on turn 13 the multiplier is 0 and 40.0 is returned.
        return attack;
    }

    /**
     * 10ブレイブ系のガードを実行する。
     *
     * @param enemy
     * @param player 選択したプレイヤー
     * @return ガードが発動した場合はtrue
     */
    public static boolean doBrabe10Gurd(GameEnemy enemy, GamePlayer player)
    {
        // Only enemies in isBrabe10Gurd roll at all; any other enemy returns false without the
        // player's earth steps being read.
        if (isBrabe10Gurd(enemy.getSignal()))
        {
            // ガード率
            double guard = 0.9d;

            // 大地のステップ
            int earthSteps = GameClassSkill.earths(player);
            // The raw earth step count from GameClassSkill.earths is passed through
            // GameClassStep.adjustClassSkillEarth before use. doInvincible, doSpecialGurd and
            // doSpecialShield repeat this same pair of calls, so a change to how steps are counted
            // has to be made in all four places.
            earthSteps = GameClassStep.adjustClassSkillEarth(earthSteps, player);
            // Each adjusted earth step lowers the guard chance by 0.1: 0 steps keep 0.9, 3 steps
            // give 0.6. At 9 or more steps the chance is at or below zero, and since nextDouble
            // draws from [0, 1) the guard can then never fire.
            if (0 < earthSteps)
            {
                //（0.9-大地のステップ数×0.1）
                guard = guard - (earthSteps * 0.1d);
            }

            // ガード判定
            if (guard > new Random().nextDouble())
            {
                // ガード中
                enemy.doSkill("ジャッジメントガード");

                // true tells the caller the attack was guarded; "ジャッジメントガード" is reported through
                // doSkill only in this case.
                return true;
            }
        }
        // false covers both an enemy without the ability and a failed roll.
        return false;
    }

    /**
     * 無敵系の能力を実行する。
     *
     * @param enemy
     * @param player 選択したプレイヤー
     * @return 能力発動時はtrue
     */
    public static boolean doInvincible(GameEnemy enemy, GamePlayer player)
    {
        // Holds the name returned by isInvincible; it is assigned inside the condition below and
        // later passed to doSkill.
        String skillName = null;
        if (null != (skillName = isInvincible(enemy.getSignal())))
        {
            // 大地のステップ
            int earthSteps = GameClassSkill.earths(player);
            earthSteps = GameClassStep.adjustClassSkillEarth(earthSteps, player);
            // Unlike doBrabe10Gurd, any positive earth step count cancels this ability outright
            // instead of lowering its chance, and no random number is drawn.
            if (0 < earthSteps)
            {
                // Returning here means an earth-step player is never blocked by this ability,
                // whatever the enemy.
                return false;
            }

            // 無敵系の能力を実施する
            if (0.1d > new Random().nextDouble())
            {
                // 無敵
                enemy.doSkill(skillName);

                // Fires on about one call in ten (a draw below 0.1); doSkill reports the name only
                // when it fires.
                return true;
            }
        }
        // false for enemies with no invincible name, for players with earth steps, and for failed
        // rolls.
        return false;
    }

    /**
     * ダーク・属性防御系の特殊防御を実行する。
     *
     * @param enemy
     * @param player 選択したプレイヤー
     * @param command 実行コマンド
     * @param attack 防御前のダメージ
     * @return 計算されたダメージ（負の場合は回復）
     */
    public static long doSpecialGurd(GameEnemy enemy, GamePlayer player, GameCommand command, long attack)
    {
        // 大地のステップがあれば特殊防御は無効
        int earthSteps = GameClassSkill.earths(player);
        // Earth steps skip every branch below, including the one that clears the dark-action flag,
        // so a flag set by doDarkAction stays set after an earth-step player's attack.
        earthSteps = GameClassStep.adjustClassSkillEarth(earthSteps, player);
        if (0 < earthSteps)
        {
            return attack;
        }

        // ダークアクション中はダメージを反転
        if (enemy.getSignal().getDarkAction())
        {
            // The flag set by doDarkAction is one-shot: it is cleared here before the negated
            // damage is returned, so a second call without a new doDarkAction success falls
            // through to the other checks.
            enemy.getSignal().setDarkAction(false);
            // A negative result means the hit heals the enemy instead of hurting it, e.g. 500
            // becomes -500.
            return attack * -1;
        }

        // ダーク能力はダメージを反転
        if (isDark(enemy.getSignal(), command.getType()))
        {
            // isDark is checked after the dark-action flag and before the divisor, so when isDark
            // holds for this command type the divisor from isHard is never applied in the same
            // call.
            return attack * -1;
        }

        // 属性防御はダメージを除数で割る
        int hard = isHard(enemy.getSignal(), command.getType());
        // isHard returns 0 when no divisor applies; the strict check against 1 also ignores a
        // divisor of 1, so only values of 2 or more change the damage.
        if (1 < hard)
        {
            // Long division truncates toward zero: attack 1000 against divisor 4 gives 250,
            // against 1000 gives 1, and 999 against 1000 gives 0.
            return attack / hard;
        }
        // Reached with no earth steps, no dark flag, no dark match and no divisor, so the attack
        // is unchanged.
        return attack;
    }

    /**
     * ライト系のシールドを実行する。
     *
     * @param enemy
     * @param player 選択したプレイヤー
     * @param attack 防御前のダメージ
     * @return 計算されたダメージ
     */
    public static long doSpecialShield(GameEnemy enemy, GamePlayer player, long attack)
    {
        // 大地のステップがあればシールドは無効
        int earthSteps = GameClassSkill.earths(player);
        // Uses the same adjusted earth step count as the other guards; any positive count disables
        // the shield.
        earthSteps = GameClassStep.adjustClassSkillEarth(earthSteps, player);
        if (0 < earthSteps)
        {
            return attack;
        }

        // ダメージを設定値に置き換える
        long light = isLight(enemy.getSignal());
        // Only positive attacks are replaced; zero or negative values, such as a heal produced by
        // the inversion in doSpecialGurd, pass through untouched.
        if (0 < light && 0 < attack)
        {
            // For the enemies where isLight returns 1, a hit of 5000 or of 2 both become 1.
            return light;
        }
        // isLight returns 0 for enemies without a fixed damage value, so they fall through to here
        // as well.
        return attack;
    }

    /**
     * ダークアクションの処理実行
     *
     * @param enemy
     * @return true:ダークアクション処理実行済み/false:処理未実行
     */
    public static boolean doDarkAction(GameEnemy enemy)
    {
        // The flag is cleared on every call before the lookup, so it never carries over past the
        // next doDarkAction call, and enemies without the ability always end with false.
        enemy.getSignal().setDarkAction(false);

        // A non-null name both marks the enemy as having the ability and becomes the doSkill name.
        String skillName = isDarkAction(enemy.getSignal());
        if (null != skillName)
        {
            // nextInt(3) returns 0, 1 or 2, so the ability fires on about one call in three.
            if (0 == new Random().nextInt(3))
            {
                // 能力発動
                enemy.doSkill(skillName);
                // Sets the flag that doSpecialGurd reads and clears; doDarkAction has to run
                // before doSpecialGurd for that inversion to take effect on the following hit.
                enemy.getSignal().setDarkAction(true);

                return true;
            }
        }
        // false when the enemy has no dark-action name or the roll fails; the flag is false either
        // way.
        return false;
    }

    /**
     * 攻撃ボーナス能力を実行する。
     *
     * @param enemy
     * @param bonus
     * @return
     */
    public static double doAtkBonus(GameEnemy enemy, double bonus)
    {
        // 攻撃ボーナス能力による攻撃力UP
        String skillName = isAtkBonus(enemy.getSignal());
        // No roll: every call for an eligible enemy reports the skill and adds 0.1, so the bonus
        // grows with each call, e.g. 1.0 becomes 1.5 after five calls. This method applies no
        // upper bound; isAtkBonusMax gives 25 for every enemy.
        if (null != skillName)
        {
            // 攻撃ボーナスUP
            enemy.doSkill(skillName);
            return bonus + 0.1d;
        }

        // Enemies for which isAtkBonus returns null get the bonus back unchanged and no skill is
        // reported.
        return bonus;
    }

    /**
     * 防御ボーナス能力を実行する。
     *
     * @param enemy
     * @param bonus
     * @return
     */
    public static double doDefBonus(GameEnemy enemy, double bonus)
    {
        // 防御ボーナス能力による防御力UP
        double defBonusRate = isDefBonus(enemy.getSignal());
        // isDefBonus returns 0 for enemies without the ability, so this one positive check both
        // detects the ability and picks the step size of 0.02, 0.1 or 1.0 per call.
        if (0 < defBonusRate)
        {
            // 防御ボーナスUP
            enemy.doSkill("ぼうぎょUP");
            // Worked: bonus 0.5 on an enemy with rate 0.1 becomes 0.6. isDefBonusMax returns 1250
            // times the same rate, giving 25, 125 or 1250, and this method does not check it.
            return bonus + defBonusRate;
        }

        return bonus;
    }

    /**
     * 力系ダメージの特殊攻撃回避/減衰/耐性
     *
     * @param enemy
     * @param damage
     * @return
     */
    public static long doStrGurd(GameEnemy enemy, long damage)
    {
        // ガードスキル
        double strGurdRate = isStrGurd(enemy.getSignal());
        // isStrGurd returns 1.0 for no reduction, so only rates below 1 change the damage;
        // skipping the multiplication at 1.0 also keeps the long value exact instead of passing it
        // through a double.
        if (strGurdRate < 1.0d)
        {
            // The product is truncated toward zero: damage 1000 at rate 0.66 gives 660, damage
            // 100000 at 0.000017 gives 1 (1.7 truncated), and rate 0 gives 0.
            return (long)(strGurdRate * damage);
        }

        return damage;
    }

    /**
     * 魔力系ダメージの特殊攻撃回避/減衰/耐性
     *
     * @param enemy
     * @param damage
     * @return
     */
    public static long doMgcGurd(GameEnemy enemy, long damage)
    {
        // ガードスキル
        double mgcGurdRate = isMgcGurd(enemy.getSignal());
        // Same steps as doStrGurd but with the magic table from isMgcGurd, whose rate for an enemy
        // can differ sharply, e.g. ENEMY231 has 0.8 for physical and 0.4 here.
        if (mgcGurdRate < 1.0d)
        {
            // Worked: damage 1000 against ENEMY231 gives 400 here, against 800 from doStrGurd.
            return (long)(mgcGurdRate * damage);
        }

        return damage;
    }

    /**
     * 能力「あやつる」の実行
     *
     * @param enemy
     * @param enabled 能力発動可能時true、不能時false
     * @return 能力発動したらtrue、発動しなかったらfalse
     */
    public static boolean doHandle(GameEnemy enemy, boolean enabled)
    {
        // Checked before any lookup, so a disabled call never rolls and never reports a skill.
        if (false == enabled)
        {
            // 能力発動不可能
            return false;
        }

        // 能力発動チェック
        String skillName = null;
        if (null != (skillName = isHandle(enemy.getSignal())))
        {
            // A fair coin flip, so an eligible, enabled enemy fires on about half of all calls.
            if (new Random().nextBoolean())
            {
                // 発動
                enemy.doSkill(skillName);
                return true;
            }
        }
        // false when disabled, when the enemy has no name from isHandle, or when the flip fails.
        return false;
    }

    /**
     * シャッフル
     *
     * @param enemy
     * @return 発動時true、他false
     */
    public static boolean doShuffle(GameEnemy enemy)
    {
        String skillName = null;
        // Unlike doHandle there is no enabled switch; only the isShuffle lookup and the coin flip
        // below decide.
        if (null != (skillName = isShuffle(enemy.getSignal())))
        {
            // 発動
            if (new Random().nextBoolean())
            {
                // Reached on about half the calls for an eligible enemy; the name from isShuffle
                // is reported before returning true.
                enemy.doSkill(skillName);
                return true;
            }
        }
        return false;
    }

    // トラブル攻撃
    public static boolean doTrouble(GameEnemy enemy)
    {
        // トラブル攻撃する
        String skillName = null;
        // No roll: every call for an enemy with a name from isTrouble reports that name and
        // returns true.
        if (null != (skillName = isTrouble(enemy.getSignal())))
        {
            enemy.doSkill(skillName);
            return true;
        }
        return false;
    }

    // 捕食攻撃
    public static boolean doEat(GameEnemy enemy)
    {
        // 捕食攻撃する
        String skillName = null;
        // Same pattern as doTrouble with the isEat lookup: any enemy with a name always fires,
        // others return false with no skill reported.
        if (null != (skillName = isEat(enemy.getSignal())))
        {
            enemy.doSkill(skillName);
            return true;
        }
        return false;
    }

    //----------------------------------------------------
    // 能力値チェック等
    //----------------------------------------------------

    /**
     * 「エクスカリバーの3倍能力」名を返す
     *
     * @param enemy
     * @return
     */
    public static String isExcalibur(GameSignalEnemy enemy)
    {
        // Each group is tested only while skillName is still null, so the first matching group
        // wins; in the lists below each enemy appears in just one group.
        String skillName = null;
        if (null == skillName)
        {
            if (GameSignalEnemy.ENEMY151.equals(enemy))
            {
                skillName = "ヴァンパイア";
            }
        }
        if (null == skillName)
        {
            if (GameSignalEnemy.ENEMY168.equals(enemy)
                    || GameSignalEnemy.ENEMY169.equals(enemy)
                    || GameSignalEnemy.ENEMY225.equals(enemy)
                    || GameSignalEnemy.ENEMY228.equals(enemy)
                    || GameSignalEnemy.ENEMY250.equals(enemy)
                    || GameSignalEnemy.ENEMY260.equals(enemy)
                    || GameSignalEnemy.ENEMY277.equals(enemy))
            {
                skillName = "りゅうしょく";
            }
        }
        if (null == skillName)
        {
            if (GameSignalEnemy.ENEMY171.equals(enemy)
                    || GameSignalEnemy.ENEMY176.equals(enemy))
            {
                skillName = "しにがみのカマ";
            }
        }
        if (null == skillName)
        {
            if (GameSignalEnemy.ENEMY185.equals(enemy)
                    || GameSignalEnemy.ENEMY227.equals(enemy)
                    || GameSignalEnemy.ENEMY243.equals(enemy))
            {
                skillName = "サタンアクス";
            }
        }
        if (null == skillName)
        {
            if (GameSignalEnemy.ENEMY179.equals(enemy)
                    || GameSignalEnemy.ENEMY182.equals(enemy)
                    || GameSignalEnemy.ENEMY222.equals(enemy)
                    || GameSignalEnemy.ENEMY231.equals(enemy)
                    || GameSignalEnemy.ENEMY235.equals(enemy)
                    || GameSignalEnemy.ENEMY242.equals(enemy)
                    || GameSignalEnemy.ENEMY270.equals(enemy)
                    || GameSignalEnemy.ENEMY457.equals(enemy)
                    || GameSignalEnemy.ENEMY511.equals(enemy))
            {
                skillName = "エクスカリバー";
            }
        }
        if (null == skillName)
        {
            if (GameSignalEnemy.ENEMY186.equals(enemy)
                    || GameSignalEnemy.ENEMY187.equals(enemy)
                    || GameSignalEnemy.ENEMY195.equals(enemy)
                    || GameSignalEnemy.ENEMY197.equals(enemy)
                    || GameSignalEnemy.ENEMY199.equals(enemy)
                    || GameSignalEnemy.ENEMY224.equals(enemy))
            {
                skillName = "ネオジャッジメント";
            }
        }
        // null means no ability; doExcalibur uses a non-null result both as eligibility and as the
        // doSkill name.
        return skillName;
    }

    /**
     * エクスカリバー攻撃時の回復倍率
     *
     * @param enemy
     * @return
     */
    public static int isExcaliburHeal(GameSignalEnemy enemy)
    {
        // The multiplier is read by doExcalibur only after isExcalibur has matched; every enemy
        // listed here also has a name in isExcalibur.
        if (GameSignalEnemy.ENEMY225.equals(enemy)
                || GameSignalEnemy.ENEMY227.equals(enemy)
                || GameSignalEnemy.ENEMY228.equals(enemy)
                || GameSignalEnemy.ENEMY231.equals(enemy)
                || GameSignalEnemy.ENEMY235.equals(enemy)
                || GameSignalEnemy.ENEMY250.equals(enemy)
                || GameSignalEnemy.ENEMY260.equals(enemy)
                || GameSignalEnemy.ENEMY270.equals(enemy)
                || GameSignalEnemy.ENEMY277.equals(enemy))
        {
            // 300 times the pre-tripled attack, e.g. attack 20 heals 6000.
            return 300;
        }
        // Any other input, including enemies without the ability, gets 30.
        return 30;
    }

    /**
     * フォース系能力のダメージ倍率テーブルを取得する。
     * 死亡0人 1人 2人 3人 4人 各ダメージ計算時の加重値
     * null=非対応
     *
     * @param enemy
     * @return
     */
    public static double[] isForce(GameSignalEnemy enemy)
    {
        // Every table has five entries indexed by the dead count 0 to 4 in doForce; the first
        // matching group wins, and a new array is built on each call.
        if (GameSignalEnemy.ENEMY185.equals(enemy)
                || GameSignalEnemy.ENEMY157.equals(enemy)
                || GameSignalEnemy.ENEMY197.equals(enemy)
                || GameSignalEnemy.ENEMY179.equals(enemy))
        {
            // Grows by one step per death: 1x with nobody dead up to 5x with four dead.
            return new double[]
                    { 1D
                            , 2D
                            , 3D
                            , 4D
                            , 5D
                    };
        }
        if (GameSignalEnemy.ENEMY162.equals(enemy))
        {
            // Peaks while everyone is alive: 6x with no deaths, 1x as soon as anyone has died.
            return new double[]
                    { 6D
                            , 1D
                            , 1D
                            , 1D
                            , 1D
                    };
        }
        if (GameSignalEnemy.ENEMY171.equals(enemy))
        {
            // 2x with nobody dead, 1x for one to three deaths, and 12x (12D *1D is 12) with four
            // or more.
            return new double[]
                    { 2D
                            , 1D
                            , 1D
                            , 1D
                            , 12D *1D
                    };
        }
        if (GameSignalEnemy.ENEMY189.equals(enemy)
                || GameSignalEnemy.ENEMY194.equals(enemy)
                || GameSignalEnemy.ENEMY195.equals(enemy)
                || GameSignalEnemy.ENEMY196.equals(enemy)
                || GameSignalEnemy.ENEMY626.equals(enemy)
                || GameSignalEnemy.ENEMY627.equals(enemy))
        {
            // 1x for zero or one death, 2x for two or three, 3x for four or more.
            return new double[]
                    { 1D
                            , 1D
                            , 2D
                            , 2D
                            , 3D
                    };
        }
        if (GameSignalEnemy.ENEMY511.equals(enemy)
                || GameSignalEnemy.ENEMY604.equals(enemy)
                || GameSignalEnemy.ENEMY221.equals(enemy)
                || GameSignalEnemy.ENEMY225.equals(enemy)
                || GameSignalEnemy.ENEMY226.equals(enemy)
                || GameSignalEnemy.ENEMY229.equals(enemy)
                || GameSignalEnemy.ENEMY232.equals(enemy)
                || GameSignalEnemy.ENEMY233.equals(enemy)
                || GameSignalEnemy.ENEMY234.equals(enemy)
                || GameSignalEnemy.ENEMY236.equals(enemy)
                || GameSignalEnemy.ENEMY237.equals(enemy)
                || GameSignalEnemy.ENEMY246.equals(enemy)
                || GameSignalEnemy.ENEMY247.equals(enemy)
                || GameSignalEnemy.ENEMY253.equals(enemy)
                || GameSignalEnemy.ENEMY255.equals(enemy)
                || GameSignalEnemy.ENEMY257.equals(enemy)
                || GameSignalEnemy.ENEMY262.equals(enemy)
                || GameSignalEnemy.ENEMY263.equals(enemy)
                || GameSignalEnemy.ENEMY264.equals(enemy)
                || GameSignalEnemy.ENEMY268.equals(enemy)
                || GameSignalEnemy.ENEMY623.equals(enemy)
                || GameSignalEnemy.ENEMY624.equals(enemy)
                || GameSignalEnemy.ENEMY629.equals(enemy)
                || GameSignalEnemy.ENEMY630.equals(enemy)
                || GameSignalEnemy.ENEMY631.equals(enemy)
                || GameSignalEnemy.ENEMY278.equals(enemy))
        {
            // 1x, 2x, 6x, 12x, then 20x at four or more deaths.
            return new double[]
                    { 1D
                            , 2D
                            , 6D
                            , 12D
                            , 20D
                    };
        }
        if (GameSignalEnemy.ENEMY280.equals(enemy))
        {
            // Powers of three, 3 to the number of deaths: 1x with none up to 81x at four.
            return new double[]
                    { 1D
                            , 3D
                            , 9D
                            , 27D
                            , 81D
                    };
        }
        if (GameSignalEnemy.ENEMY616.equals(enemy))
        {
            // Stays at 1x until the dead count reaches four, then jumps to 12x.
            return new double[]
                    { 1D
                            , 1D
                            , 1D
                            , 1D
                            , 12D
                    };
        }
        // null tells doForce to leave the attack unchanged.
        return null;
    }

    /**
     * ターン数からカウントダウン系能力の倍率を取得する。
     *
     * @param turn
     * @return 0=能力発動なし、0以外は倍率
     */
    public static long isCountDown(GameSignalEnemy enemy, long turn)
    {
        // Only these enemies count down; any other enemy returns 0 on every turn.
        if (GameSignalEnemy.ENEMY250.equals(enemy)
                || GameSignalEnemy.ENEMY232.equals(enemy)
                || GameSignalEnemy.ENEMY233.equals(enemy)
                || GameSignalEnemy.ENEMY234.equals(enemy)
                || GameSignalEnemy.ENEMY236.equals(enemy)
                || GameSignalEnemy.ENEMY237.equals(enemy)
                || GameSignalEnemy.ENEMY262.equals(enemy)
                || GameSignalEnemy.ENEMY263.equals(enemy)
                || GameSignalEnemy.ENEMY264.equals(enemy)
                || GameSignalEnemy.ENEMY268.equals(enemy)
                || GameSignalEnemy.ENEMY629.equals(enemy)
                || GameSignalEnemy.ENEMY630.equals(enemy)
                || GameSignalEnemy.ENEMY631.equals(enemy))
        {
            // 6ターンごとにテラ化
            if (0 < turn
                    && 0 == turn % 6)
            {
                // 6ターンごとに15倍ずつ、最大90倍
                return 15 * Math.max(1, Math.min(6, turn / 6));
            }
        }
        // Fires only on positive multiples of 6: turns 6, 12, 18 ... 36 give 15, 30, 45 ... 90,
        // and turn 42 or later multiples stay at 90 because the step count is capped at 6. Turn 0,
        // negative turns and all other turns return 0.
        return 0;
    }

    /**
     * 攻撃時に無敵状態になる敵の無敵能力名
     *
     * @param enemy
     * @return
     */
    public static String isInvincible(GameSignalEnemy enemy)
    {
        // First match wins; the returned string is the name doInvincible reports when its
        // one-in-ten roll succeeds.
        if (GameSignalEnemy.ENEMY152.equals(enemy)
                || GameSignalEnemy.ENEMY174.equals(enemy)
                || GameSignalEnemy.ENEMY228.equals(enemy)
                || GameSignalEnemy.ENEMY243.equals(enemy)
                || GameSignalEnemy.ENEMY260.equals(enemy)
                || GameSignalEnemy.ENEMY277.equals(enemy)
                || GameSignalEnemy.ENEMY279.equals(enemy)
                )
        {
            return "ぜったいぼうぎょ";
        }
        if (GameSignalEnemy.ENEMY188.equals(enemy))
        {
            return "ぜったいかいひ";
        }
        if (GameSignalEnemy.ENEMY196.equals(enemy)
                || GameSignalEnemy.ENEMY224.equals(enemy))
        {
            return "ガイアのまもり";
        }
        if (GameSignalEnemy.ENEMY218.equals(enemy)
                || GameSignalEnemy.ENEMY240.equals(enemy)
                || GameSignalEnemy.ENEMY241.equals(enemy))
        {
            return "にんげんどう";
        }
        if (GameSignalEnemy.ENEMY161.equals(enemy)
                || GameSignalEnemy.ENEMY182.equals(enemy)
                || GameSignalEnemy.ENEMY193.equals(enemy)
                || GameSignalEnemy.ENEMY197.equals(enemy)
                || GameSignalEnemy.ENEMY199.equals(enemy)
                || GameSignalEnemy.ENEMY225.equals(enemy)
                || GameSignalEnemy.ENEMY235.equals(enemy)
                || GameSignalEnemy.ENEMY242.equals(enemy)
                )
        {
            return "ホーリーシールド";
        }
        if (GameSignalEnemy.ENEMY261.equals(enemy))
        {
            return "ドラゴンシールド";
        }
        if (GameSignalEnemy.ENEMY249.equals(enemy))
        {
            return "まないたシールド";
        }
        if (GameSignalEnemy.ENEMY185.equals(enemy)
                || GameSignalEnemy.ENEMY222.equals(enemy)
                || GameSignalEnemy.ENEMY231.equals(enemy)
                || GameSignalEnemy.ENEMY269.equals(enemy)
                || GameSignalEnemy.ENEMY457.equals(enemy)
                || GameSignalEnemy.ENEMY511.equals(enemy)
                || GameSignalEnemy.ENEMY271.equals(enemy)
                || GameSignalEnemy.ENEMY272.equals(enemy))
        {
            return "インビンシブル";
        }
        // null means no invincible ability, so doInvincible returns false without a roll.
        return null;
    }

    /**
     * ダメージを特定の値に置き換える。
     * 0=置き換えなし、0以外はダメージ設定値
     *
     * @param enemy
     * @return
     */
    public static long isLight(GameSignalEnemy enemy)
    {
        // Only these two enemies get a fixed damage value.
        if (GameSignalEnemy.ENEMY178.equals(enemy)
                || GameSignalEnemy.ENEMY506.equals(enemy))
        {
            // 1 means doSpecialShield turns every positive hit against these enemies into 1.
            return 1L;
        }
        return 0L;
    }

    /**
     * 攻撃でダメージが反転する敵の能力処理。
     *
     * @param enemy
     * @param type 攻撃の属性
     * @return
     */
    public static boolean isDark(GameSignalEnemy enemy, GameSignalType type)
    {
        // For these enemies the inversion depends on the attack's type matching the enemy's own
        // Type(), as judged by GameCommand.isEqualType.
        if (GameSignalEnemy.ENEMY163.equals(enemy)
                || GameSignalEnemy.ENEMY166.equals(enemy)
                || GameSignalEnemy.ENEMY180.equals(enemy)
                || GameSignalEnemy.ENEMY183.equals(enemy)
                || GameSignalEnemy.ENEMY184.equals(enemy)
                || GameSignalEnemy.ENEMY253.equals(enemy))
        {
            // 同属性の攻撃でダメージが反転する敵
            return GameCommand.isEqualType(type, enemy.Type());
        }
        // These two enemies invert damage from any attack type.
        if (GameSignalEnemy.ENEMY177.equals(enemy)
                || GameSignalEnemy.ENEMY507.equals(enemy))
        {
            // 属性に関わらずダメージが反転する敵
            return true;
        }
        // false for every other enemy, so doSpecialGurd goes on to the divisor check.
        return false;
    }

    /**
     * ダークアクションの能力名(攻撃の度に抽選)
     *
     * @param enemy
     * @return
     */
    public static String isDarkAction(GameSignalEnemy enemy)
    {
        // One shared name for these three enemies; doDarkAction rolls for it on each call.
        if (GameSignalEnemy.ENEMY171.equals(enemy)
                || GameSignalEnemy.ENEMY192.equals(enemy)
                || GameSignalEnemy.ENEMY229.equals(enemy))
        {
            return "つくよみ";
        }
        return null;
    }

    /**
     * 指定の属性攻撃に対し属性防御するか
     *
     * @param enemy
     * @param type 攻撃の属性
     * @return 1以上の場合はダメージ除数
     */
    public static int isHard(GameSignalEnemy enemy, GameSignalType type)
    {
        // Every branch returns, so the first group containing the enemy decides; the value is a
        // divisor for doSpecialGurd and 0 means none.
        if (GameSignalEnemy.ENEMY605.equals(enemy)
                || GameSignalEnemy.ENEMY606.equals(enemy)
                || GameSignalEnemy.ENEMY607.equals(enemy)
                || GameSignalEnemy.ENEMY609.equals(enemy)
                || GameSignalEnemy.ENEMY610.equals(enemy)
                || GameSignalEnemy.ENEMY611.equals(enemy)
                || GameSignalEnemy.ENEMY613.equals(enemy)
                || GameSignalEnemy.ENEMY614.equals(enemy)
                || GameSignalEnemy.ENEMY615.equals(enemy))
        {
            // 同属性で1000
            return GameCommand.isEqualType(type, enemy.Type()) ? 1000 : 0;
        }
        // Worked: an attack of 1000 of the enemy's own type becomes 250; other types pass through.
        if (GameSignalEnemy.ENEMY192.equals(enemy)
                || GameSignalEnemy.ENEMY193.equals(enemy)
                || GameSignalEnemy.ENEMY197.equals(enemy)
                || GameSignalEnemy.ENEMY225.equals(enemy)
                || GameSignalEnemy.ENEMY227.equals(enemy))
        {
            // 同属性で4
            return GameCommand.isEqualType(type, enemy.Type()) ? 4 : 0;
        }
        // Same-type attacks are divided by 40, e.g. 4000 becomes 100.
        if (GameSignalEnemy.ENEMY240.equals(enemy)
                || GameSignalEnemy.ENEMY241.equals(enemy)
                || GameSignalEnemy.ENEMY246.equals(enemy)
                || GameSignalEnemy.ENEMY247.equals(enemy)
                )
        {
            // 同属性で40
            return GameCommand.isEqualType(type, enemy.Type()) ? 40 : 0;
        }
        // Inverted rule: every type except the enemy's own is divided by 4000, so a foreign-type
        // 8000 becomes 2 while a same-type hit is unchanged.
        if (GameSignalEnemy.ENEMY252.equals(enemy)
                || GameSignalEnemy.ENEMY259.equals(enemy))
        {
            // 同属性以外で4000
            return GameCommand.isEqualType(type, enemy.Type()) ? 0 : 4000;
        }
        // The exempt type here is fixed to WATER rather than the enemy's own type; every other
        // type is divided by 40.
        if (GameSignalEnemy.ENEMY261.equals(enemy)
                || GameSignalEnemy.ENEMY262.equals(enemy)
                || GameSignalEnemy.ENEMY263.equals(enemy))
        {
            // 特定属性以外で40
            return GameCommand.isEqualType(type, GameSignalType.WATER) ? 0 : 40;
        }
        // Only WIND gets through undivided; any other type is divided by 800.
        if (GameSignalEnemy.ENEMY630.equals(enemy))
        {
            return GameCommand.isEqualType(type, GameSignalType.WIND) ? 0 : 800;
        }
        // Only WATER gets through undivided; any other type is divided by 800.
        if (GameSignalEnemy.ENEMY264.equals(enemy))
        {
            return GameCommand.isEqualType(type, GameSignalType.WATER) ? 0 : 800;
        }
        // WIND is exempt; 1600 of any other type becomes 2.
        if (GameSignalEnemy.ENEMY265.equals(enemy)
                || GameSignalEnemy.ENEMY267.equals(enemy))
        {
            // 特定属性以外で800
            return GameCommand.isEqualType(type, GameSignalType.WIND) ? 0 : 800;
        }
        // FIRE is exempt; every other type is divided by 800.
        if (GameSignalEnemy.ENEMY266.equals(enemy)
                || GameSignalEnemy.ENEMY268.equals(enemy))
        {
            // 特定属性以外で800
            return GameCommand.isEqualType(type, GameSignalType.FIRE) ? 0 : 800;
        }
        // Here the divisor hits FIRE only: a FIRE attack of 24000 becomes 2, other types are
        // unchanged.
        if (GameSignalEnemy.ENEMY269.equals(enemy)
                || GameSignalEnemy.ENEMY270.equals(enemy))
        {
            // 特定属性で12000
            return GameCommand.isEqualType(type, GameSignalType.FIRE) ? 12000 : 0;
        }
        // 0 for every other enemy, so doSpecialGurd leaves the damage alone.
        return 0;
    }

    /**
     * 復活能力を持っているか
     *
     * @param enemy
     * @return
     */
    public static boolean isReborn(GameSignalEnemy enemy)
    {
        // A plain membership test; the caller receives only true or false.
        return GameSignalEnemy.ENEMY188.equals(enemy)
                || GameSignalEnemy.ENEMY189.equals(enemy)
                || GameSignalEnemy.ENEMY190.equals(enemy)
                || GameSignalEnemy.ENEMY191.equals(enemy)
                || GameSignalEnemy.ENEMY192.equals(enemy)
                || GameSignalEnemy.ENEMY193.equals(enemy)
                || GameSignalEnemy.ENEMY194.equals(enemy)
                || GameSignalEnemy.ENEMY195.equals(enemy)
                || GameSignalEnemy.ENEMY196.equals(enemy)
                || GameSignalEnemy.ENEMY197.equals(enemy)
                || GameSignalEnemy.ENEMY198.equals(enemy)
                || GameSignalEnemy.ENEMY199.equals(enemy)
                || GameSignalEnemy.ENEMY217.equals(enemy)
                || GameSignalEnemy.ENEMY221.equals(enemy)
                || GameSignalEnemy.ENEMY249.equals(enemy)
                || GameSignalEnemy.ENEMY250.equals(enemy)
                || GameSignalEnemy.ENEMY251.equals(enemy)
                || GameSignalEnemy.ENEMY258.equals(enemy)
                || GameSignalEnemy.ENEMY259.equals(enemy)
                || GameSignalEnemy.ENEMY260.equals(enemy)
                || GameSignalEnemy.ENEMY262.equals(enemy)
                || GameSignalEnemy.ENEMY263.equals(enemy)
                || GameSignalEnemy.ENEMY268.equals(enemy)
                || GameSignalEnemy.ENEMY270.equals(enemy)
                || GameSignalEnemy.ENEMY277.equals(enemy)
                || GameSignalEnemy.ENEMY278.equals(enemy)
                || GameSignalEnemy.ENEMY279.equals(enemy)
                || GameSignalEnemy.ENEMY280.equals(enemy)
                || GameSignalEnemy.ENEMY630.equals(enemy)
                ;
    }

    /**
     * 多段攻撃能力を持っているか判定し、そうであればtrueを返す。
     *
     * @param enemy
     * @return
     */
    public static boolean isMultiAttack(GameSignalEnemy enemy)
    {
        // Membership test only; the number of hits is not decided here.
        if (GameSignalEnemy.ENEMY188.equals(enemy)
                || GameSignalEnemy.ENEMY199.equals(enemy)
                || GameSignalEnemy.ENEMY219.equals(enemy)
                || GameSignalEnemy.ENEMY231.equals(enemy)
                || GameSignalEnemy.ENEMY228.equals(enemy)
                || GameSignalEnemy.ENEMY249.equals(enemy)
                || GameSignalEnemy.ENEMY251.equals(enemy)
                || GameSignalEnemy.ENEMY252.equals(enemy)
                || GameSignalEnemy.ENEMY256.equals(enemy)
                || GameSignalEnemy.ENEMY259.equals(enemy)
                || GameSignalEnemy.ENEMY267.equals(enemy)
                || GameSignalEnemy.ENEMY461.equals(enemy)
                || GameSignalEnemy.ENEMY628.equals(enemy)
                || GameSignalEnemy.ENEMY269.equals(enemy)
                || GameSignalEnemy.ENEMY275.equals(enemy)
                || GameSignalEnemy.ENEMY276.equals(enemy)
                )
        {
            return true;
        }
        return false;
    }

    /**
     * 2/5分割の2回攻撃能力の有無を確認し、分割数を返す。
     *
     * @return
     */
    public static int isDoubleMulti(GameSignalEnemy enemy)
    {
        // Returns the number of parts the attack is split into: 5 for these two enemies.
        if (GameSignalEnemy.ENEMY227.equals(enemy)
                || GameSignalEnemy.ENEMY270.equals(enemy)
                )
        {
            return 5;
        }
        // 2 parts for these enemies.
        if (GameSignalEnemy.ENEMY235.equals(enemy)
                || GameSignalEnemy.ENEMY238.equals(enemy)
                || GameSignalEnemy.ENEMY239.equals(enemy)
                || GameSignalEnemy.ENEMY260.equals(enemy)
                || GameSignalEnemy.ENEMY261.equals(enemy)
                || GameSignalEnemy.ENEMY266.equals(enemy)
                || GameSignalEnemy.ENEMY271.equals(enemy)
                || GameSignalEnemy.ENEMY272.equals(enemy)
                || GameSignalEnemy.ENEMY277.equals(enemy)
        )
        {
            return 2;
        }
        // 0 means the enemy has no split attack of this kind.
        return 0;
    }

    /**
     * 3分割攻撃能力の有無を確認し、true/falseを返す
     * @return
     */
    public static boolean isMulti3(GameSignalEnemy enemy)
    {
        // Membership test for the three-part split; it returns no count.
        return GameSignalEnemy.ENEMY216.equals(enemy)
                || GameSignalEnemy.ENEMY226.equals(enemy)
                || GameSignalEnemy.ENEMY228.equals(enemy)
                || GameSignalEnemy.ENEMY230.equals(enemy)
                || GameSignalEnemy.ENEMY248.equals(enemy)
                || GameSignalEnemy.ENEMY251.equals(enemy)
                || GameSignalEnemy.ENEMY254.equals(enemy)
                || GameSignalEnemy.ENEMY258.equals(enemy)
                || GameSignalEnemy.ENEMY626.equals(enemy)
                || GameSignalEnemy.ENEMY271.equals(enemy)
                || GameSignalEnemy.ENEMY272.equals(enemy)
                || GameSignalEnemy.ENEMY627.equals(enemy)
                || GameSignalEnemy.ENEMY280.equals(enemy)
                ;
    }

    /**
     * 12分割攻撃能力の有無を確認し、true/falseを返す
     * @return
     */
    public static boolean isMulti12(GameSignalEnemy enemy)
    {
        // Membership test for the twelve-part split, following the same pattern as isMulti3.
        return GameSignalEnemy.ENEMY223.equals(enemy)
                || GameSignalEnemy.ENEMY244.equals(enemy)
                || GameSignalEnemy.ENEMY245.equals(enemy)
                || GameSignalEnemy.ENEMY266.equals(enemy)
                || GameSignalEnemy.ENEMY275.equals(enemy)
                || GameSignalEnemy.ENEMY276.equals(enemy)
                ;
    }

    /**
     * 敵のＬＶ10ブレイブ系ガード能力の有無を確認し、ガード能力あればtrueを返す
     *
     * @param enemy
     * @return
     */
    public static boolean isBrabe10Gurd(GameSignalEnemy enemy)
    {
        // Membership test that gates doBrabe10Gurd; enemies outside this list never roll a guard
        // there.
        return GameSignalEnemy.ENEMY188.equals(enemy)
                || GameSignalEnemy.ENEMY189.equals(enemy)
                || GameSignalEnemy.ENEMY190.equals(enemy)
                || GameSignalEnemy.ENEMY191.equals(enemy)
                || GameSignalEnemy.ENEMY192.equals(enemy)
                || GameSignalEnemy.ENEMY193.equals(enemy)
                || GameSignalEnemy.ENEMY194.equals(enemy)
                || GameSignalEnemy.ENEMY195.equals(enemy)
                || GameSignalEnemy.ENEMY196.equals(enemy)
                || GameSignalEnemy.ENEMY197.equals(enemy)
                || GameSignalEnemy.ENEMY198.equals(enemy)
                || GameSignalEnemy.ENEMY199.equals(enemy)
                || GameSignalEnemy.ENEMY217.equals(enemy)
                || GameSignalEnemy.ENEMY224.equals(enemy)
                || GameSignalEnemy.ENEMY258.equals(enemy)
                ;
    }

    /**
     * シャボンを奪う能力があるか
     *
     * @param enemy
     * @return true:シャボンを奪う能力あり/false
     */
    public static boolean isSpoilBubble(GameSignalEnemy enemy)
    {
        // Gates doSpoilBubble, which triples the attack on every call for these enemies.
        return GameSignalEnemy.ENEMY189.equals(enemy)
                || GameSignalEnemy.ENEMY194.equals(enemy)
                || GameSignalEnemy.ENEMY195.equals(enemy)
                || GameSignalEnemy.ENEMY196.equals(enemy)
                || GameSignalEnemy.ENEMY198.equals(enemy)
                || GameSignalEnemy.ENEMY221.equals(enemy)
                || GameSignalEnemy.ENEMY225.equals(enemy)
                || GameSignalEnemy.ENEMY229.equals(enemy)
                || GameSignalEnemy.ENEMY258.equals(enemy)
                || GameSignalEnemy.ENEMY278.equals(enemy)
                ;
    }

    /**
     * ペイン能力があるか
     *
     * @param enemy
     * @return true:ペイン能力あり
     */
    public static boolean isPain(GameSignalEnemy enemy)
    {
        // A plain membership test; it returns true for any listed enemy and false otherwise.
        return GameSignalEnemy.ENEMY190.equals(enemy)
                || GameSignalEnemy.ENEMY198.equals(enemy)
                || GameSignalEnemy.ENEMY199.equals(enemy)
                || GameSignalEnemy.ENEMY216.equals(enemy)
                || GameSignalEnemy.ENEMY221.equals(enemy)
                || GameSignalEnemy.ENEMY226.equals(enemy)
                || GameSignalEnemy.ENEMY229.equals(enemy)
                || GameSignalEnemy.ENEMY246.equals(enemy)
                || GameSignalEnemy.ENEMY247.equals(enemy)
                || GameSignalEnemy.ENEMY250.equals(enemy)
                || GameSignalEnemy.ENEMY251.equals(enemy)
                || GameSignalEnemy.ENEMY253.equals(enemy)
                || GameSignalEnemy.ENEMY255.equals(enemy)
                || GameSignalEnemy.ENEMY262.equals(enemy)
                || GameSignalEnemy.ENEMY263.equals(enemy)
                || GameSignalEnemy.ENEMY264.equals(enemy)
                || GameSignalEnemy.ENEMY278.equals(enemy)
                || GameSignalEnemy.ENEMY275.equals(enemy)
                || GameSignalEnemy.ENEMY276.equals(enemy)
                || GameSignalEnemy.ENEMY278.equals(enemy)
                || GameSignalEnemy.ENEMY630.equals(enemy)
                ;
    }

    /**
     * 敵の攻撃ボーナス能力の名前を取得する。nullの場合は能力なし。
     *
     * @param enemy
     * @return
     */
    public static String isAtkBonus(GameSignalEnemy enemy)
    {
        // First match wins; a non-null name makes doAtkBonus add 0.1 and report it.
        if (GameSignalEnemy.ENEMY191.equals(enemy)
                || GameSignalEnemy.ENEMY199.equals(enemy)
                || GameSignalEnemy.ENEMY224.equals(enemy)
                || GameSignalEnemy.ENEMY251.equals(enemy)
                || GameSignalEnemy.ENEMY256.equals(enemy)
                || GameSignalEnemy.ENEMY266.equals(enemy)
                )
        {
            return "いかりちくせき";
        }
        if (GameSignalEnemy.ENEMY220.equals(enemy)
                || GameSignalEnemy.ENEMY242.equals(enemy)
                || GameSignalEnemy.ENEMY243.equals(enemy)
                || GameSignalEnemy.ENEMY261.equals(enemy)
                )
        {
            return "パワーチャージ";
        }
        return null;
    }

    /**
     * 敵の防御ボーナス能力の上昇率を取得する。0の場合は能力なし。
     *
     * @param enemy
     * @return 上昇率
     */
    public static double isDefBonus(GameSignalEnemy enemy)
    {
        // The rate is the step doDefBonus adds per call, and it also scales isDefBonusMax.
        if (GameSignalEnemy.ENEMY195.equals(enemy)
                || GameSignalEnemy.ENEMY224.equals(enemy))
        {
            return 0.02d;
        }
        if (GameSignalEnemy.ENEMY242.equals(enemy)
                || GameSignalEnemy.ENEMY243.equals(enemy)
                || GameSignalEnemy.ENEMY251.equals(enemy)
                )
        {
            // 0.1 per call, with a maximum of 125 from isDefBonusMax.
            return 0.1d;
        }
        if (GameSignalEnemy.ENEMY228.equals(enemy)
                || GameSignalEnemy.ENEMY257.equals(enemy))
        {
            // 1.0 per call, with a maximum of 1250 from isDefBonusMax.
            return 1.0d;
        }
        // 0 tells doDefBonus the enemy has no defence bonus.
        return 0d;
    }

    /**
     * 敵の防御ボーナスの最大値
     *
     * @param enemy {@link #isDefBonus}で対象判定を行う
     * @return
     */
    public static double isDefBonusMax(GameSignalEnemy enemy)
    {
        // 1250 times the per-call rate: 0.02 gives 25, 0.1 gives 125, 1.0 gives 1250, and enemies
        // without the ability give 0.
        return isDefBonus(enemy) * 1250d;
    }

    /**
     * 敵のあやつる能力の名称を取得する。nullの場合は能力なし。
     *
     * @param enemy
     * @return
     */
    public static String isHandle(GameSignalEnemy enemy)
    {
        // A non-null name lets doHandle roll its coin flip; null makes it return false.
        if (GameSignalEnemy.ENEMY194.equals(enemy)
                || GameSignalEnemy.ENEMY198.equals(enemy)
                || GameSignalEnemy.ENEMY219.equals(enemy)
                || GameSignalEnemy.ENEMY229.equals(enemy)
                || GameSignalEnemy.ENEMY250.equals(enemy)
                || GameSignalEnemy.ENEMY265.equals(enemy))
        {
            return "あやつり";
        }
        return null;
    }

    /**
     * 敵のシャッフル能力の名称を取得する。nullの場合は能力なし。
     *
     * @param enemy
     * @return
     */
    public static String isShuffle(GameSignalEnemy enemy)
    {
        // A non-null name lets doShuffle roll its coin flip.
        if (GameSignalEnemy.ENEMY196.equals(enemy)
                || GameSignalEnemy.ENEMY198.equals(enemy)
                || GameSignalEnemy.ENEMY217.equals(enemy)
                || GameSignalEnemy.ENEMY224.equals(enemy)
                || GameSignalEnemy.ENEMY229.equals(enemy)
                || GameSignalEnemy.ENEMY251.equals(enemy)
                || GameSignalEnemy.ENEMY253.equals(enemy))
        {
            return "せいめいこうかん";
        }
        return null;
    }

    /**
     * 六道能力を持っているか
     *
     * @param enemy
     * @return
     */
    public static boolean isRikudou(GameSignalEnemy enemy)
    {
        // Returns true for the same three enemies that get "にんげんどう" from isInvincible.
        return GameSignalEnemy.ENEMY218.equals(enemy)
                || GameSignalEnemy.ENEMY240.equals(enemy)
                || GameSignalEnemy.ENEMY241.equals(enemy)
                ;
    }

    /**
     * Returns the trouble skill name, with the first matching group winning, or null when the
     * enemy has none; doTrouble fires on every call when this is non-null.
     */
    public static String isTrouble(GameSignalEnemy enemy)
    {
        if (GameSignalEnemy.ENEMY232.equals(enemy)
                || GameSignalEnemy.ENEMY233.equals(enemy)
                || GameSignalEnemy.ENEMY234.equals(enemy)
                || GameSignalEnemy.ENEMY267.equals(enemy)
                || GameSignalEnemy.ENEMY273.equals(enemy)
                || GameSignalEnemy.ENEMY274.equals(enemy))
        {
            return "デビルショック";
        }
        if (GameSignalEnemy.ENEMY236.equals(enemy)
                || GameSignalEnemy.ENEMY237.equals(enemy))
        {
            return "エンゼルショック";
        }
        if (GameSignalEnemy.ENEMY246.equals(enemy)
                || GameSignalEnemy.ENEMY247.equals(enemy)
                || GameSignalEnemy.ENEMY249.equals(enemy)
                )
        {
            return "ゴブリンショック";
        }
        if (GameSignalEnemy.ENEMY261.equals(enemy))
        {
            return "ドラゴンショック";
        }
        if (GameSignalEnemy.ENEMY252.equals(enemy)
                || GameSignalEnemy.ENEMY257.equals(enemy)
                || GameSignalEnemy.ENEMY259.equals(enemy)
                || GameSignalEnemy.ENEMY265.equals(enemy)
                || GameSignalEnemy.ENEMY269.equals(enemy)
                || GameSignalEnemy.ENEMY270.equals(enemy)
                || GameSignalEnemy.ENEMY279.equals(enemy)
                )
        {
            return "ショック";
        }
        if (GameSignalEnemy.ENEMY256.equals(enemy))
        {
            return "グランドショック";
        }

        if (GameSignalEnemy.ENEMY623.equals(enemy)
                || GameSignalEnemy.ENEMY625.equals(enemy)
                || GameSignalEnemy.ENEMY628.equals(enemy)
                || GameSignalEnemy.ENEMY629.equals(enemy)
                )
        {
            return "かげほうし";
        }
        if (GameSignalEnemy.ENEMY624.equals(enemy))
        {
            return "インシュランス";
        }
        if (GameSignalEnemy.ENEMY631.equals(enemy))
        {
            return "あめのおと";
        }
        return null;
    }

    // 捕食攻撃
    public static String isEat(GameSignalEnemy enemy)
    {
        // Returns the eat skill name or null; doEat fires on every call when this is non-null.
        if (GameSignalEnemy.ENEMY262.equals(enemy)
                || GameSignalEnemy.ENEMY263.equals(enemy))
        {
            return "ほしょく";
        }
        if (GameSignalEnemy.ENEMY264.equals(enemy)
                || GameSignalEnemy.ENEMY630.equals(enemy))
        {
            return "たましいぐい";
        }
        if (GameSignalEnemy.ENEMY268.equals(enemy))
        {
            return "ライフチャージ";
        }
        return null;
    }

    /*
     * 物理防御値
     */
    public static double isStrGurd(GameSignalEnemy enemy)
    {
        // Ranges compare Id() values, so they rely on the order of Id() across the constants; the
        // null checks keep Id() from being called on null. In this range an enemy that matches no
        // branch falls through to the later checks.
        if (null != enemy
                && enemy.Id() >= GameSignalEnemy.ENEMY216.Id()
                && enemy.Id() <= GameSignalEnemy.ENEMY237.Id())
        {
            if (GameSignalEnemy.ENEMY220.equals(enemy)
                    || GameSignalEnemy.ENEMY225.equals(enemy)
                    || GameSignalEnemy.ENEMY230.equals(enemy))
            {
                return 0d;
            }
            if (GameSignalEnemy.ENEMY231.equals(enemy))
            {
                return 0.8d;
            }
            if (GameSignalEnemy.ENEMY232.equals(enemy)
                    || GameSignalEnemy.ENEMY233.equals(enemy)
                    || GameSignalEnemy.ENEMY234.equals(enemy))
            {
                return 0.66d;
            }
            if (GameSignalEnemy.ENEMY235.equals(enemy))
            {
                return 0.17d;
            }
            if (GameSignalEnemy.ENEMY236.equals(enemy)
                    || GameSignalEnemy.ENEMY237.equals(enemy))
            {
                return 0.000017d;
            }
        }
        // Enemies in this range that match no branch also fall through to the later checks.
        if (null != enemy
                && enemy.Id() >= GameSignalEnemy.ENEMY238.Id()
                && enemy.Id() <= GameSignalEnemy.ENEMY251.Id())
        {
            if (GameSignalEnemy.ENEMY242.equals(enemy)
                    || GameSignalEnemy.ENEMY243.equals(enemy)
                    || GameSignalEnemy.ENEMY244.equals(enemy)
                    || GameSignalEnemy.ENEMY245.equals(enemy)
                    || GameSignalEnemy.ENEMY250.equals(enemy))
            {
                return 0.000003d;
            }
            if (GameSignalEnemy.ENEMY249.equals(enemy)
                    || GameSignalEnemy.ENEMY251.equals(enemy))
            {
                return 0.00457d;
            }
            if (GameSignalEnemy.ENEMY248.equals(enemy))
            {
                return 0.01291d;
            }
        }
        // Every enemy in this range gets a rate: unmatched ones end with 0.0457.
        if (null != enemy
                && enemy.Id() >= GameSignalEnemy.ENEMY252.Id()
                && enemy.Id() <= GameSignalEnemy.ENEMY260.Id())
        {
            if (GameSignalEnemy.ENEMY254.equals(enemy)
                    || GameSignalEnemy.ENEMY258.equals(enemy))
            {
                return 0.000003d;
            }
            if (GameSignalEnemy.ENEMY257.equals(enemy))
            {
                return 0.00457d;
            }
            // Worked: damage 100000 times 0.0457 gives 4570 in doStrGurd.
            return 0.0457d;
        }
        // Unmatched enemies in this range end with 0.00457.
        if (null != enemy
                && enemy.Id() >= GameSignalEnemy.ENEMY261.Id()
                && enemy.Id() <= GameSignalEnemy.ENEMY270.Id())
        {
            if (GameSignalEnemy.ENEMY270.equals(enemy))
            {
                return 0.0000000001291d;
            }
            if (GameSignalEnemy.ENEMY269.equals(enemy))
            {
                return 0.000001291d;
            }
            if (GameSignalEnemy.ENEMY268.equals(enemy))
            {
                return 0.00002582d;
            }
            if (GameSignalEnemy.ENEMY267.equals(enemy))
            {
                return 0.0002582d;
            }
            if (GameSignalEnemy.ENEMY266.equals(enemy))
            {
                return 0.0001291d;
            }
            if (GameSignalEnemy.ENEMY264.equals(enemy)
                    || GameSignalEnemy.ENEMY265.equals(enemy))
            {
                return 0.001291d;
            }
            if (GameSignalEnemy.ENEMY261.equals(enemy))
            {
                return 0.0457d;
            }
            return 0.00457d;
        }
        // Unmatched enemies in this range end with the smallest default, 0.00000000001291.
        if (null != enemy
                && enemy.Id() >= GameSignalEnemy.ENEMY271.Id()
                && enemy.Id() <= GameSignalEnemy.ENEMY280.Id())
        {
            if (GameSignalEnemy.ENEMY280.equals(enemy))
            {
                return 0.00000000000001291d;
            }
            if (GameSignalEnemy.ENEMY279.equals(enemy))
            {
                return 0.0000000001291d;
            }
            if (GameSignalEnemy.ENEMY278.equals(enemy))
            {
                return 0.000000001291d;
            }
            if (GameSignalEnemy.ENEMY277.equals(enemy))
            {
                return 0.00000000001291d;
            }
            if (GameSignalEnemy.ENEMY275.equals(enemy)
                    || GameSignalEnemy.ENEMY276.equals(enemy))
            {
                return 0.0000000001291d;
            }
            if (GameSignalEnemy.ENEMY273.equals(enemy)
                    || GameSignalEnemy.ENEMY274.equals(enemy))
            {
                return 0.000000001291d;
            }
            return 0.00000000001291d;
        }

        // Enemies outside the Id() ranges are checked one by one.
        if (GameSignalEnemy.ENEMY623.equals(enemy))
        {
            return 0.00033d;
        }
        if (GameSignalEnemy.ENEMY624.equals(enemy))
        {
            return 0.00003d;
        }
        if (GameSignalEnemy.ENEMY629.equals(enemy))
        {
            return 0.66d;
        }
        if (GameSignalEnemy.ENEMY630.equals(enemy))
        {
            return 0.0001291d;
        }
        if (GameSignalEnemy.ENEMY631.equals(enemy))
        {
            return 0.00457d;
        }
        // 1.0 means no reduction; doStrGurd skips enemies that get this value.
        return 1.0d;
    }

    /*
     * 魔力防御値
     */
    public static double isMgcGurd(GameSignalEnemy enemy)
    {
        // Same range layout as isStrGurd with different rates, e.g. ENEMY235 takes 0.17 physical
        // but 0.000017 magic, and ENEMY236 the other way round.
        if (null != enemy
                && enemy.Id() >= GameSignalEnemy.ENEMY216.Id()
                && enemy.Id() <= GameSignalEnemy.ENEMY237.Id())
        {
            if (GameSignalEnemy.ENEMY221.equals(enemy)
                    || GameSignalEnemy.ENEMY227.equals(enemy)
                    || GameSignalEnemy.ENEMY229.equals(enemy))
            {
                return 0d;
            }
            if (GameSignalEnemy.ENEMY231.equals(enemy))
            {
                return 0.4d;
            }
            if (GameSignalEnemy.ENEMY232.equals(enemy)
                    || GameSignalEnemy.ENEMY233.equals(enemy)
                    || GameSignalEnemy.ENEMY234.equals(enemy))
            {
                return 0.06d;
            }
            if (GameSignalEnemy.ENEMY235.equals(enemy))
            {
                return 0.000017d;
            }
            if (GameSignalEnemy.ENEMY236.equals(enemy)
                    || GameSignalEnemy.ENEMY237.equals(enemy))
            {
                return 0.17d;
            }
        }
        if (null != enemy
                && enemy.Id() >= GameSignalEnemy.ENEMY238.Id()
                && enemy.Id() <= GameSignalEnemy.ENEMY251.Id())
        {
            if (GameSignalEnemy.ENEMY240.equals(enemy)
                    || GameSignalEnemy.ENEMY241.equals(enemy)
                    || GameSignalEnemy.ENEMY246.equals(enemy)
                    || GameSignalEnemy.ENEMY247.equals(enemy)
                    || GameSignalEnemy.ENEMY249.equals(enemy))
            {
                return 0.000003d;
            }
            if (GameSignalEnemy.ENEMY250.equals(enemy)
                    || GameSignalEnemy.ENEMY251.equals(enemy))
            {
                return 0.00457d;
            }
            if (GameSignalEnemy.ENEMY248.equals(enemy))
            {
                return 0.01291d;
            }
        }
        if (null != enemy
                && enemy.Id() >= GameSignalEnemy.ENEMY252.Id()
                && enemy.Id() <= GameSignalEnemy.ENEMY260.Id())
        {
            if (GameSignalEnemy.ENEMY255.equals(enemy)
                    || GameSignalEnemy.ENEMY258.equals(enemy))
            {
                return 0.000003d;
            }
            if (GameSignalEnemy.ENEMY257.equals(enemy))
            {
                return 0.00457d;
            }
            // Unmatched enemies in this range end with 0.0457, as in the physical table.
            return 0.0457d;
        }
        if (null != enemy
                && enemy.Id() >= GameSignalEnemy.ENEMY261.Id()
                && enemy.Id() <= GameSignalEnemy.ENEMY270.Id())
        {
            if (GameSignalEnemy.ENEMY270.equals(enemy))
            {
                return 0.0000001291d;
            }
            if (GameSignalEnemy.ENEMY269.equals(enemy))
            {
                return 0.000000001291d;
            }
            if (GameSignalEnemy.ENEMY268.equals(enemy))
            {
                return 0.000000002582d;
            }
            if (GameSignalEnemy.ENEMY267.equals(enemy))
            {
                return 0.00000002582d;
            }
            if (GameSignalEnemy.ENEMY264.equals(enemy)
                    || GameSignalEnemy.ENEMY265.equals(enemy))
            {
                return 0.0001291d;
            }
            if (GameSignalEnemy.ENEMY266.equals(enemy))
            {
                return 0.001291d;
            }
            if (GameSignalEnemy.ENEMY261.equals(enemy))
            {
                return 0.0457d;
            }
            // Unmatched enemies in this range end with 0.00457.
            return 0.00457d;
        }
        if (null != enemy
                && enemy.Id() >= GameSignalEnemy.ENEMY271.Id()
                && enemy.Id() <= GameSignalEnemy.ENEMY280.Id())
        {
            if (GameSignalEnemy.ENEMY280.equals(enemy))
            {
                return 0.00000000001291d;
            }
            if (GameSignalEnemy.ENEMY279.equals(enemy))
            {
                return 0.0000000000001291d;
            }
            if (GameSignalEnemy.ENEMY278.equals(enemy))
            {
                return 0.000000000001291d;
            }
            if (GameSignalEnemy.ENEMY277.equals(enemy))
            {
                return 0.00000001291d;
            }
            if (GameSignalEnemy.ENEMY275.equals(enemy)
                    || GameSignalEnemy.ENEMY276.equals(enemy))
            {
                return 0.0000000000001291d;
            }
            if (GameSignalEnemy.ENEMY273.equals(enemy)
                    || GameSignalEnemy.ENEMY274.equals(enemy))
            {
                return 0.000000000001291d;
            }
            // Unmatched enemies in this range end with 0.00000001291.
            return 0.00000001291d;
        }

        if (GameSignalEnemy.ENEMY623.equals(enemy))
        {
            return 0.00003d;
        }
        if (GameSignalEnemy.ENEMY624.equals(enemy))
        {
            return 0.00033d;
        }
        if (GameSignalEnemy.ENEMY629.equals(enemy))
        {
            return 0.06d;
        }
        if (GameSignalEnemy.ENEMY630.equals(enemy))
        {
            return 0.0001291d;
        }
        if (GameSignalEnemy.ENEMY631.equals(enemy))
        {
            return 0.001291d;
        }
        // 1.0 means doMgcGurd leaves the damage unchanged.
        return 1.0d;
    }

    /**
     * Squares one uniform draw from [0, 1), so the result stays in [0, 1) but leans toward zero: a
     * draw of 0.5 gives 0.25, and half of all results are below 0.25.
     */
    public static double isStrRndValue(GameSignalEnemy enemy)
    {
        // ランダムの乗数(0〜１）×(0〜１）
        Random rnd = new Random();

        double rndValue = rnd.nextDouble();
        return rndValue * rndValue;
    }

    /**
     * Built the same way as isStrRndValue: a squared uniform draw, with a mean of about one third.
     */
    public static double isMgcRndValue(GameSignalEnemy enemy)
    {
        // ランダムの乗数(0〜１）×(0〜１）
        Random rnd = new Random();

        double rndValue = rnd.nextDouble();
        return rndValue * rndValue;
    }

    /* ＨＰストック値 */
    public static int isHpStock(GameSignalEnemy enemy)
    {
        // Uses the same Id() ranges as the guard tables. In this range ENEMY231 and ENEMY230's
        // neighbours that match no branch fall through; ENEMY231 ends with 0 here, and its
        // level-based value comes from isHpStockOfLevel.
        if (null != enemy
                && enemy.Id() >= GameSignalEnemy.ENEMY216.Id()
                && enemy.Id() <= GameSignalEnemy.ENEMY237.Id())
        {
            if (GameSignalEnemy.ENEMY217.equals(enemy))
            {
                return 6;
            }
            if (GameSignalEnemy.ENEMY220.equals(enemy))
            {
                return 36;
            }
            if (GameSignalEnemy.ENEMY221.equals(enemy))
            {
                return 9;
            }
            if (GameSignalEnemy.ENEMY216.equals(enemy)
                    || GameSignalEnemy.ENEMY218.equals(enemy)
                    || GameSignalEnemy.ENEMY219.equals(enemy))
            {
                return 12;
            }
            if (GameSignalEnemy.ENEMY222.equals(enemy)
                    || GameSignalEnemy.ENEMY223.equals(enemy))
            {
                return 33;
            }
            if (GameSignalEnemy.ENEMY225.equals(enemy)
                    || GameSignalEnemy.ENEMY227.equals(enemy))
            {
                return 60;
            }
            if (GameSignalEnemy.ENEMY224.equals(enemy))
            {
                return 99;
            }
            if (GameSignalEnemy.ENEMY226.equals(enemy))
            {
                return 108;
            }
            if (GameSignalEnemy.ENEMY228.equals(enemy))
            {
                return 360;
            }
            if (GameSignalEnemy.ENEMY229.equals(enemy))
            {
                return 174;
            }
            if (GameSignalEnemy.ENEMY230.equals(enemy))
            {
                return 99;
            }
            if (GameSignalEnemy.ENEMY232.equals(enemy)
                    || GameSignalEnemy.ENEMY233.equals(enemy)
                    || GameSignalEnemy.ENEMY234.equals(enemy))
            {
                return 1998;
            }
            if (GameSignalEnemy.ENEMY235.equals(enemy))
            {
                return 777;
            }
            if (GameSignalEnemy.ENEMY236.equals(enemy)
                    || GameSignalEnemy.ENEMY237.equals(enemy))
            {
                return 2440;
            }
        }
        if (null != enemy
                && enemy.Id() >= GameSignalEnemy.ENEMY238.Id()
                && enemy.Id() <= GameSignalEnemy.ENEMY251.Id())
        {
            if (GameSignalEnemy.ENEMY238.equals(enemy)
                    || GameSignalEnemy.ENEMY239.equals(enemy))
            {
                return 3000;
            }
            if (GameSignalEnemy.ENEMY248.equals(enemy))
            {
                return 9999;
            }
            if (GameSignalEnemy.ENEMY249.equals(enemy))
            {
                return 3500;
            }
            if (GameSignalEnemy.ENEMY250.equals(enemy))
            {
                return 4500;
            }
            if (GameSignalEnemy.ENEMY251.equals(enemy))
            {
                return 8800;
            }
            // Unmatched enemies in this range get 1000.
            return 1000;
        }
        if (null != enemy
                && enemy.Id() >= GameSignalEnemy.ENEMY252.Id()
                && enemy.Id() <= GameSignalEnemy.ENEMY260.Id())
        {
            if (GameSignalEnemy.ENEMY252.equals(enemy))
            {
                return 1111;
            }
            if (GameSignalEnemy.ENEMY253.equals(enemy))
            {
                return 666;
            }
            if (GameSignalEnemy.ENEMY254.equals(enemy)
                    || GameSignalEnemy.ENEMY255.equals(enemy))
            {
                return 1000;
            }
            if (GameSignalEnemy.ENEMY256.equals(enemy))
            {
                return 4200;
            }
            if (GameSignalEnemy.ENEMY257.equals(enemy))
            {
                return 440;
            }
            if (GameSignalEnemy.ENEMY258.equals(enemy))
            {
                return 9;
            }
            if (GameSignalEnemy.ENEMY259.equals(enemy))
            {
                return 11111;
            }
            if (GameSignalEnemy.ENEMY260.equals(enemy))
            {
                return 120000;
            }
        }
        if (null != enemy
                && enemy.Id() >= GameSignalEnemy.ENEMY261.Id()
                && enemy.Id() <= GameSignalEnemy.ENEMY270.Id())
        {
            if (GameSignalEnemy.ENEMY261.equals(enemy))
            {
                return 4000;
            }
            if (GameSignalEnemy.ENEMY262.equals(enemy)
                    || GameSignalEnemy.ENEMY263.equals(enemy))
            {
                return 8000000;
            }
            if (GameSignalEnemy.ENEMY264.equals(enemy)
                    || GameSignalEnemy.ENEMY265.equals(enemy)
                    || GameSignalEnemy.ENEMY266.equals(enemy))
            {
                return 999999;
            }
            if (GameSignalEnemy.ENEMY267.equals(enemy)
                    || GameSignalEnemy.ENEMY269.equals(enemy))
            {
                return 1000000;
            }
            if (GameSignalEnemy.ENEMY268.equals(enemy)
                    || GameSignalEnemy.ENEMY270.equals(enemy))
            {
                return 5000000;
            }
        }
            // Unmatched enemies in this range get 1500000.
            if (null != enemy
                    && enemy.Id() >= GameSignalEnemy.ENEMY271.Id()
                    && enemy.Id() <= GameSignalEnemy.ENEMY280.Id())
            {
                if (GameSignalEnemy.ENEMY280.equals(enemy))
                {
                    return 400000000;
                }
                if (GameSignalEnemy.ENEMY279.equals(enemy))
                {
                    return 100000000;
                }
                if (GameSignalEnemy.ENEMY278.equals(enemy))
                {
                    return 80000000;
                }
                if (GameSignalEnemy.ENEMY277.equals(enemy))
                {
                    return 60000000;
                }
                if (GameSignalEnemy.ENEMY275.equals(enemy)
                        || GameSignalEnemy.ENEMY276.equals(enemy))
                {
                    return 2500000;
                }
                if (GameSignalEnemy.ENEMY273.equals(enemy)
                        || GameSignalEnemy.ENEMY274.equals(enemy))
                {
                    return 2000000;
                }
                return 1500000;
            }

        if (GameSignalEnemy.ENEMY629.equals(enemy))
        {
            return 1998;
        }
        if (GameSignalEnemy.ENEMY630.equals(enemy))
        {
            return 44444;
        }
        if (GameSignalEnemy.ENEMY631.equals(enemy))
        {
            return 1000000;
        }
        // 0 for null and for any enemy without a stock value.
        return 0;
    }

    /* レベル計算時のＨＰストック値 */
    public static int isHpStockOfLevel(GameSignalEnemy enemy, int level)
    {
        // For ENEMY631 the stock from isHpStock (1000000) is multiplied by level squared, with
        // level capped at 10: level 3 gives 9000000 and level 10 or above gives 100000000.
        if (GameSignalEnemy.ENEMY631.equals(enemy)) {
            // LV10を上限とする
            if (level > 10) {
                level = 10;
            }

            return isHpStock(enemy) * level * level;
        }
        if (GameSignalEnemy.ENEMY231.equals(enemy)) {
            // LV750を上限とする
            if (level > 750) {
                level = 750;
            }
            // 5 times level cubed, with level capped at 750: level 10 gives 5000, and level 750
            // gives 2109375000, just under Integer.MAX_VALUE.
            return (int)(5D * (level * level * level));
        }
        // Other enemies get 2 times level; negative levels are not clamped and give negative
        // results.
        if (level > 2000000000) {
            level = 2000000000;
        }
        // Java's double-to-int cast clamps values above Integer.MAX_VALUE, so any level of
        // 1073741824 or more returns 2147483647, and the 2000000000 cap only limits the input.
        return (int)(2d * level);
    }

    /* レベル計算時のＡＴＫ　*/
    public static int isAtkOfLevel(GameSignalEnemy enemy, int level) {
        if (GameSignalEnemy.ENEMY631.equals(enemy)) {
            // LV10を上限とする
            if (level > 10) {
                level = 10;
            }
            // (level + 1) squared with level capped at 10: level 0 gives 1, level 10 or above
            // gives 121.
            return (level + 1) * (level + 1);
        }
        if (GameSignalEnemy.ENEMY231.equals(enemy)) {
            // LV75を上限とする
            if (level > 75) {
                level = 75;
            }
            // level squared times min(25, level), capped at 75: level 10 gives 1000, 30 gives
            // 22500, 75 or above gives 140625.
            return level * level * Math.min(25, level);
        }
        // LV3000を上限とする
        if (level > 3000) {
            level = 3000;
        }
        // 1.5 times level truncated: level 3 gives 4, and the 3000 cap limits the result to 4500.
        return (int)(1.5d * level);
    }

    /* レベル計算時のＤＥＦ　*/
    public static int isDefOfLevel(GameSignalEnemy enemy, int level) {
        if (GameSignalEnemy.ENEMY631.equals(enemy)) {
            // LV10を上限とする
            if (level > 10) {
                level = 10;
            }
            // 0.1 times level truncated, so levels below 10 give 0 and level 10 or above gives 1.
            return (int)(0.1d * level);
        }
        if (GameSignalEnemy.ENEMY231.equals(enemy)) {
            // LV75を上限とする
            if (level > 75) {
                level = 75;
            }
            // Uses the same formula and cap as isAtkOfLevel, so both values match for this enemy
            // at every level.
            return level * level * Math.min(25, level);
        }
        // LV3000を上限とする
        if (level > 3000) {
            level = 3000;
        }
        // Half of level truncated: level 7 gives 3, and the 3000 cap limits the result to 1500.
        return (int)(0.5d * level);
    }

    /* レベル計算時の攻撃ダメージ減衰率　*/
    public static int isDamageAdjustOfLevel(GameSignalEnemy enemy, int level) {
        if (GameSignalEnemy.ENEMY631.equals(enemy)) {
            // 8のレベル乗（LV10を上限とする）
            if (level > 10) {
                level = 10;
            }
            // 8 to the power of level by repeated multiplication; level 0 or negative skips the
            // loop and returns 1, level 3 gives 512.
            int adjustment = 1;
            for (int i = 0; i < level; i++) {
                adjustment *= 8;
            }
            // With the cap at 10 the largest result is 8 to the 10th, 1073741824, which still fits
            // in an int.
            return adjustment;
        }
        if (GameSignalEnemy.ENEMY231.equals(enemy)) {
            if (level > 75) {
                // Above 75 the level is multiplied by level divided by 25 in integer division: 80
                // gives 240, 100 gives 400.
                return level * (level / 25);
            }
            // At 75 or below the adjustment equals the level itself.
            return level;
        }
        // In this range the value is fixed per enemy and ignores level; unmatched enemies get 40.
        if (null != enemy
                && enemy.Id() >= GameSignalEnemy.ENEMY271.Id()
                && enemy.Id() <= GameSignalEnemy.ENEMY280.Id())
        {
            if (GameSignalEnemy.ENEMY280.equals(enemy))
            {
                return 1280;
            }
            if (GameSignalEnemy.ENEMY279.equals(enemy))
            {
                return 640;
            }
            if (GameSignalEnemy.ENEMY278.equals(enemy))
            {
                return 160;
            }
            if (GameSignalEnemy.ENEMY277.equals(enemy))
            {
                return 40;
            }
            if (GameSignalEnemy.ENEMY275.equals(enemy)
                    || GameSignalEnemy.ENEMY276.equals(enemy))
            {
                return 640;
            }
            if (GameSignalEnemy.ENEMY273.equals(enemy)
                    || GameSignalEnemy.ENEMY274.equals(enemy))
            {
                return 160;
            }
            return 40;
        }
        // 0 for every other enemy, including null.
        return 0;
    }

    /* 制限時間の値　*/
    public static double isTimeLimit(GameSignalEnemy enemy) {
        // Each group gets a fixed time limit value; enemies not listed get 0.
        if (GameSignalEnemy.ENEMY216.equals(enemy)
                || GameSignalEnemy.ENEMY217.equals(enemy)
                || GameSignalEnemy.ENEMY218.equals(enemy)
                || GameSignalEnemy.ENEMY219.equals(enemy)
                || GameSignalEnemy.ENEMY220.equals(enemy)
                || GameSignalEnemy.ENEMY221.equals(enemy))
        {
            return 0.05d;
        }
        if (GameSignalEnemy.ENEMY222.equals(enemy)
                || GameSignalEnemy.ENEMY224.equals(enemy)
                || GameSignalEnemy.ENEMY225.equals(enemy)
                || GameSignalEnemy.ENEMY226.equals(enemy)
                || GameSignalEnemy.ENEMY227.equals(enemy))
        {
            return 0.08d;
        }
        if (GameSignalEnemy.ENEMY228.equals(enemy)
                || GameSignalEnemy.ENEMY229.equals(enemy)
                || GameSignalEnemy.ENEMY231.equals(enemy))
        {
            return 0.16d;
        }
        if (GameSignalEnemy.ENEMY248.equals(enemy)
                || GameSignalEnemy.ENEMY266.equals(enemy)
                || GameSignalEnemy.ENEMY268.equals(enemy))
        {
            return 0.8d;
        }
        if (GameSignalEnemy.ENEMY270.equals(enemy))
        {
            return 1.6d;
        }
        if (GameSignalEnemy.ENEMY277.equals(enemy)
                || GameSignalEnemy.ENEMY278.equals(enemy)
                || GameSignalEnemy.ENEMY279.equals(enemy)
                || GameSignalEnemy.ENEMY280.equals(enemy))
        {
            return 3.2d;
        }
        // 0 for any enemy not listed.
        return 0d;
    }

    /* リミットブレイクの有無（1=あり、0=なし）*/
    public static double isLimitBreak(GameSignalEnemy enemy) {
        // Returned as a double: 1 for these four enemies, 0 for all others.
        if (GameSignalEnemy.ENEMY223.equals(enemy)
                || GameSignalEnemy.ENEMY230.equals(enemy)
                || GameSignalEnemy.ENEMY244.equals(enemy)
                || GameSignalEnemy.ENEMY245.equals(enemy))
        {
            return 1d;
        }
        return 0d;
    }

    /** 
     * 枠の敵か
     */
    public static boolean isWakuEnemy(GameSignalEnemy enemy)
    {
        // A plain membership test returning true only for these five constants.
        return GameSignalEnemy.ENEMY618.equals(enemy)
                || GameSignalEnemy.ENEMY619.equals(enemy)
                || GameSignalEnemy.ENEMY620.equals(enemy)
                || GameSignalEnemy.ENEMY621.equals(enemy)
                || GameSignalEnemy.ENEMY624.equals(enemy)
                ;
    }

    /**
     * 敵の攻撃ボーナスの最大値
     */
    public static double isAtkBonusMax(GameSignalEnemy enemy) {
        // 25 for every enemy, whatever is passed in.
        return 25;
    }

    /* 魔法防御の倍率（1で通常） */
    public static double isMgcDefRate(GameSignalEnemy enemy) {
        // 1 for every enemy, meaning normal magic defence.
        return 1d;
    }

    /* 物理防御の倍率（1で通常） */
    public static double isStrDefRate(GameSignalEnemy enemy) {
        // 1 for every enemy, meaning normal physical defence.
        return 1d;
    }
}
