/*
 * Computes damage for one command in both directions. The instance _calcDamage computes a player's
 * attack on an enemy. It applies the steps in a fixed order: enemy defence scaling, random-strike
 * or meteor stats, bonus rates, defence break, then at most one of frame, killer or critical, then
 * defence bonus and defence down, enemy guards, the chain factor and the elemental adjustment. Its
 * results stay in latestCalcDamage and judgementDamage until the next call and are read through
 * the two accessors. The static _calcDamage computes an enemy's attack on a player: guard skills
 * each roll through gurdSkillPer and raise their own tmpValue when they trigger.
 */
package jp.co.lanrotra.gamedungeonquest.game;

import java.util.List;
import java.util.Random;

import jp.co.lanrotra.gamedungeonquest.game.signal.GameSignalType;
import jp.co.lanrotra.gamedungeonquest.game.util.LM;
import jp.co.lanrotra.gamedungeonquest.signal.SignalEffectModel;

// コマンドクラス
public class GameCommand {

    /**
     * Set only by the constructor. isEqualType, getEffectModel and _adjustType all read it, so a
     * null passed in fails at the first of those calls.
     */
    private GameSignalType typeSignal = null;

    /**
     * Both are reset to 0 at the start of every instance _calcDamage call, so the accessors only
     * reflect the most recent call.
     */
    private long latestCalcDamage = 0;
    private long judgementDamage = 0;
    /**
     * Base of chainRate; with the pump skill its square is added as well.
     */
    private int chainNum = 0;

    public GameCommand(GameSignalType _typeSignal, int _chainNum) {
        typeSignal = _typeSignal;
        chainNum = _chainNum;
    }

    public GameSignalType getType() {
        return typeSignal;
    }

    /**
     * True when the two Value() masks share any bit, so a type combining several bits matches each
     * of them; this differs from the equals checks in the killer branch, which need an exact type.
     */
    public boolean isEqualType(GameSignalType _type) {
        return (typeSignal.Value() & _type.Value()) > 0;
    }

    /**
     * Static form for the enemy-attack path, where no command instance exists.
     */
    public static boolean isEqualType(GameSignalType _thisType, GameSignalType _type) {
        return (_thisType.Value() & _type.Value()) > 0;
    }

    public SignalEffectModel getEffectModel() {
        return typeSignal.EModel();
    }

    /**
     * 攻撃力計算。 プレイヤーから敵へのダメージを算出する。
     */
    public long _calcDamage(
            GamePlayer atkPlayer,
            GameEnemy gameEnemy,
            List<GamePlayer> party,
            GameFormation formation,
            double strRate,
            double mgcRate) {
        long totalStr = 0;
        long totalMgc = 0;
        // Resetting here also covers the invincible early return, so a stale damage from an
        // earlier call is never reported.
        latestCalcDamage = 0;
        judgementDamage = 0;
        long str = atkPlayer.getStr();
        long mgc = atkPlayer.getMgc();
        // Enemy defences are scaled by the enemy-skill rates and truncated to long before any
        // other step uses them.
        long enemyStrDef = (long) (((double) gameEnemy.getSignal().StrDef()) * GameEnemySkill.isStrDefRate(gameEnemy.getSignal()));
        long enemyMgcDef = (long) (((double) gameEnemy.getSignal().MgcDef()) * GameEnemySkill.isMgcDefRate(gameEnemy.getSignal()));
        double tempRateStr = atkPlayer.getStrBonus() + strRate;
        double tempRateMgc = atkPlayer.getMgcBonus() + mgcRate;
        // The defence bonus and the defence-down amounts below use the scaled defence before the
        // break-attack step reduces it, so they are added or taken later from the original value,
        // not the broken one.
        long atkBonusStr = (long) (((double) enemyStrDef) * (gameEnemy.getDefBonus()));
        long atkBonusMgc = (long) (((double) enemyMgcDef) * (gameEnemy.getDefBonus()));
        long enemyStrDefDown = formation.doDefDown(enemyStrDef);
        long enemyMgcDefDown = formation.doDefDown(enemyMgcDef);

        GameSkillValue SbreakAtk = atkPlayer.getSkillBreakatk();
        GameSkillValue SC = atkPlayer.getSkillCriticals();
        GameSkillValue Swaku = atkPlayer.getSkillWaku();
        GameSkillValue Skiller = atkPlayer.getSkillKiller();
        GameSkillValue SBr10 = atkPlayer.getSkillBrabe10();
        GameSkillValue SPa = atkPlayer.getSkillPamp();

        // 無敵判定
        if (GameEnemySkill.doInvincible(gameEnemy, atkPlayer)) {
            // This return yields 0 from the reset above, and judgementDamage also stays 0.
            return latestCalcDamage;
        }

        // プレイヤー勇気１０発動判定
        if (SBr10 != null && SBr10.getValue() > (new Random().nextDouble())) {
            atkPlayer.doSkill(SBr10.getName());
            // 敵スキル勇気１０ガード判定
            if (!(GameEnemySkill.doBrabe10Gurd(gameEnemy, atkPlayer))) {
                // Only judgementDamage is set, to the enemy's Vit; the damage calculation below
                // still runs and sets latestCalcDamage separately.
                judgementDamage = gameEnemy.getSignal().Vit();
            }
        }

        // 乱撃の処理
        if (atkPlayer.getSkillRndstr() != null) {
            // 流星判定
            if (atkPlayer.getSkillMeteo() != null) {
                // Meteor replaces the attacker's own stat with the sum over living members of
                // party. An empty list or all dead gives a total of 0.
                for (GamePlayer p : party) {
                    if (p.isDie()) {
                        continue;
                    }
                    totalStr += (long) p.getStr();
                }
                str = LM.M(totalStr, atkPlayer.getSkillMeteo().getValue());
            } else {
                // 通常処理について処理
                str = LM.M(str, (double) atkPlayer.getSkillRndstr().getTmpValue()
                        + (atkPlayer.getSkillRndstr().getValue()
                        - ((double) atkPlayer.getSkillRndstr().getTmpValue()))
                                * GameEnemySkill.isStrRndValue(gameEnemy.getSignal()));
            }
            // 魔法乱撃判定
            if (atkPlayer.getSkillRndmgc() == null) {
                // With strength random-strike but no magic random-strike, magic is zeroed so only
                // the strength part deals damage; the block below mirrors this for strength.
                mgc = 0;
            }
        }
        // 魔法乱撃判定
        if (atkPlayer.getSkillRndmgc() != null) {
            // 流星判定
            if (atkPlayer.getSkillMeteo() != null) {
                // Same living-party sum as the strength meteor, kept in its own total so the two
                // stats do not mix.
                for (GamePlayer p : party) {
                    if (p.isDie()) {
                        continue;
                    }
                    totalMgc += (long) p.getMgc();
                }
                mgc = LM.M(totalMgc, atkPlayer.getSkillMeteo().getValue());
            } else {
                mgc = LM.M(mgc, (double) atkPlayer.getSkillRndmgc().getTmpValue()
                        + (atkPlayer.getSkillRndmgc().getValue()
                        - ((double) atkPlayer.getSkillRndmgc().getTmpValue()))
                                * GameEnemySkill.isMgcRndValue(gameEnemy.getSignal()));
            }
            // 乱撃判定
            if (atkPlayer.getSkillRndstr() == null) {
                str = 0;
            }
        }

        // 効果上昇の演算
        if (tempRateStr > 0) {
            str = LM.M(str, tempRateStr);
        }
        if (tempRateMgc > 0) {
            mgc = LM.M(mgc, tempRateMgc);
        }

        // BreakAtkの処理
        if (SbreakAtk != null) {
            // After the break amount is taken away, a negative defence is kept but shrunk, either
            // by MBreak or by integer division by 4, which truncates toward zero: -10 becomes -2.
            enemyStrDef -= LM.M(enemyStrDef, SbreakAtk.getValue());
            enemyMgcDef -= LM.M(enemyMgcDef, SbreakAtk.getValue());
            if (enemyStrDef < 0) {
                // MBreakATK判定
                if (atkPlayer.getSkillMBreak() != null) {
                    enemyStrDef = -LM.M(-enemyStrDef, atkPlayer.getSkillMBreak().getValue());
                } else {
                    enemyStrDef = enemyStrDef / 4;
                }
            }
            if (enemyMgcDef < 0) {
                // MBreakATK判定
                if (atkPlayer.getSkillMBreak() != null) {
                    enemyMgcDef = -LM.M(-enemyMgcDef, atkPlayer.getSkillMBreak().getValue());
                } else {
                    enemyMgcDef = enemyMgcDef / 4;
                }
            }
        }

        // 枠処理
        if (Swaku != null) {
            // tmpValue acts as a percent against nextInt(100), which gives 0 to 99: tmpValue 30
            // fires on rolls 0 to 29, so 30% of the time.
            if (((double) Swaku.getTmpValue()) > (new Random().nextInt(100))) {
                str = LM.M(str, Swaku.getValue());
                mgc = LM.M(mgc, Swaku.getValue());
                atkPlayer.doSkill(Swaku.getName());
            }
            // killer処理
        } else if (Skiller != null) {
            double kill_dam = 0;
            // Only the first colour killer the player has is checked; if the enemy type does not
            // match it, kill_dam stays 0 and the skill neither applies nor reports.
            if (GameSkill.killerOfR(atkPlayer)) {
                if (gameEnemy.getSignal().Type().equals(GameSignalType.FIRE)) {
                    kill_dam = Skiller.getValue();
                    // 同系統による倍増
                    if (atkPlayer.getSignal().Type().equals(GameSignalType.FIRE)) {
                        // The bonus is tripled when the attacker shares the enemy's type.
                        kill_dam *= 3.0;
                    }
                }
            } else if (GameSkill.killerOfG(atkPlayer)) {
                if (gameEnemy.getSignal().Type().equals(GameSignalType.WIND)) {
                    kill_dam = Skiller.getValue();
                    // 同系統による倍増
                    if (atkPlayer.getSignal().Type().equals(GameSignalType.WIND)) {
                        kill_dam *= 3.0;
                    }
                }
            } else if (GameSkill.killerOfB(atkPlayer)) {
                if (gameEnemy.getSignal().Type().equals(GameSignalType.WATER)) {
                    kill_dam = Skiller.getValue();
                    // 同系統による倍増
                    if (atkPlayer.getSignal().Type().equals(GameSignalType.WATER)) {
                        kill_dam *= 3.0;
                    }
                }
            }
            // 攻撃有効な場合
            if (kill_dam > 0.0) {
                // 特殊効果
                if (GameSkill.killerOfSamurai(atkPlayer)) {
                    // A positive troop count acts as a percentage of kill_dam: 150 gives 1.5
                    // times. Zero or less triples it instead.
                    int troopSamu = GameClassStep.adjustClassSkillSamurai(GameClassSkill.samurais(atkPlayer), atkPlayer);
                    if (troopSamu > 0) {
                        kill_dam = kill_dam * troopSamu / 100.0;
                    } else {
                        kill_dam *= 3.0;
                    }
                }
                str = LM.M(str, kill_dam);
                mgc = LM.M(mgc, kill_dam);
                atkPlayer.doSkill(Skiller.getName());
            }
        } else {
            // crit処理
            if (SC != null) {
                // Levels run from at least 4 down to 1, and the first level where level - value <
                // roll fires with factor level + 1. With value 3.5 and roll 0.2, level 4 gives 0.5
                // (no) and level 3 gives -0.5 (yes), so the factor is 4. If no level passes, there
                // is no critical.
                int critNum = (int) Math.max(4, SC.getTmpValue());
                double roll = new Random().nextDouble();
                long critLevel = critNum;
                while (critLevel >= 1) {
                    if (((double) critLevel) - SC.getValue() < roll) {
                        // 当たった乱数を専用化し、かつ対象のみ発動
                        if (GameSkill.criticalOfRed(atkPlayer) && !isEqualType(GameSignalType.FIRE)
                                || GameSkill.criticalOfBlue(atkPlayer) && !isEqualType(GameSignalType.WATER)
                                || GameSkill.criticalOfGreen(atkPlayer) && !isEqualType(GameSignalType.WIND)) {
                            break;
                        }
                        if (GameSkill.criticalOfPowOnly(atkPlayer)) {
                            str = LM.M(str, (critLevel + 1));
                            // ブラベボーナス
                            if (GameSkill.criticalOfBrabe(atkPlayer)) {
                                int troopBra = GameClassStep.adjustClassSkillBrabe(GameClassSkill.brabes(atkPlayer), atkPlayer);
                                if (troopBra > 0) {
                                    // 3 * troopBra / 100 is int arithmetic, so troopBra 150 gives
                                    // 4.
                                    str = LM.M(str, 3 * troopBra / 100);
                                } else {
                                    str = LM.M(str, 3.0);
                                }
                            }
                            // 男女ボーナス
                            if (GameSkill.criticalOfMan(atkPlayer)) {
                                // The man and female bonuses are exclusive; the man check wins
                                // when both hold.
                                str = LM.M(str, 3.0);
                                // 女性のみ
                            } else if (GameSkill.criticalOfFamale(atkPlayer)) {
                                str = LM.M(str, 3.0);
                            }
                        }
                        // The strength and magic critical checks are independent, so a player with
                        // both gets both stats raised at the same level.
                        if (GameSkill.criticalOfMgcOnly(atkPlayer)) {
                            mgc = LM.M(mgc, (critLevel + 1));

                            // ブラベボーナス
                            if (GameSkill.criticalOfBrabe(atkPlayer)) {
                                int troopBra = GameClassStep.adjustClassSkillBrabe(GameClassSkill.brabes(atkPlayer), atkPlayer);
                                if (troopBra > 0) {
                                    mgc = LM.M(mgc, 3 * troopBra / 100);
                                } else {
                                    mgc = LM.M(mgc, 3.0);
                                }
                            }
                            // 男女ボーナス
                            if (GameSkill.criticalOfMan(atkPlayer)) {
                                mgc = LM.M(mgc, 3.0);
                                // 女性のみ
                            } else if (GameSkill.criticalOfFamale(atkPlayer)) {
                                mgc = LM.M(mgc, 3.0);
                            }
                        }
                        // Reported once per critical, after both stats are handled; the break
                        // stops lower levels from being tried.
                        atkPlayer.doSkill(SC.getName());
                        break;
                    } else {
                        critLevel--;
                    }
                }
            }
        }

        // 各戦闘タイプごとに敵DEFボーナスを付与する。
        if (atkBonusStr > 0) {
            // Added only when positive, after the critical step, using the pre-break amounts
            // computed at the top.
            enemyStrDef = LM.A(enemyStrDef, atkBonusStr);
        }
        if (atkBonusMgc > 0) {
            enemyMgcDef = LM.A(enemyMgcDef, atkBonusMgc);
        }

        // 各戦闘タイプごとに敵DEFダウンを実行する。
        if (enemyStrDefDown > 0) {
            // Defence down is subtracted only when the formation returns a positive amount.
            enemyStrDef = LM.A(enemyStrDef, -enemyStrDefDown);
        }
        if (enemyMgcDefDown > 0) {
            enemyMgcDef = LM.A(enemyMgcDef, -enemyMgcDefDown);
        }
        // 同敵戦闘攻撃計算
        long strDam = Math.max(0, LM.A(str, -enemyStrDef));
        // 敵ガードスキルによる軽減
        strDam = GameEnemySkill.doStrGurd(gameEnemy, strDam);

        // 同敵戦闘攻撃計算
        long mgcDam = Math.max(0, LM.A(mgc, -enemyMgcDef));
        // 敵ガードスキルによる軽減
        mgcDam = GameEnemySkill.doMgcGurd(gameEnemy, mgcDam);

        double chainRate = chainNum;

        // パンプ処理：チェイン時ダメージ２次関数計算
        if (SPa != null) {
            // Pump grows with the square of the chain: chain 3 with value 0.5 gives 3 + 9 * 0.5 =
            // 7.5. With chain 0 and no pump, chainRate is 0.
            chainRate += (double) (chainNum * chainNum) * SPa.getValue();
        }

        // 相克関係による補正
        latestCalcDamage = _adjustType(LM.M(LM.A(strDam, mgcDam), chainRate), gameEnemy.getSignal().Type(), formation);
        // Strength and magic damage are combined, passed to LM.M with chainRate, adjusted by
        // element and stored before being returned.
        return latestCalcDamage;
    }

    /**
     * 算出ダメージを取得する。
     */
    public long _latestCalcDamage() {
        // Returns 0 before any call, or when the last call hit invincibility.
        return latestCalcDamage;
    }

    /**
     * ガード処理含む算出ダメージを取得する。
     */
    public long _judgementDamage() {
        // Non-zero only when the last call fired courage 10 and the enemy's guard failed.
        return judgementDamage;
    }

    /**
     * FIRE over WIND, WATER over FIRE and WIND over WATER use doElementalUp; the reverse pairs
     * divide by doElementalDown. The checks run in order and the first match wins, and any other
     * pairing is returned unchanged.
     */
    private long _adjustType(long num, GameSignalType _signalEnemy, GameFormation formation) {
        if (isEqualType(GameSignalType.FIRE) && (_signalEnemy.Value() & GameSignalType.WIND.Value()) > 0) {
            return LM.M(num, formation.doElementalUp());
        } else if (isEqualType(GameSignalType.WATER) && (_signalEnemy.Value() & GameSignalType.FIRE.Value()) > 0) {
            return LM.M(num, formation.doElementalUp());
        } else if (isEqualType(GameSignalType.WIND) && (_signalEnemy.Value() & GameSignalType.WATER.Value()) > 0) {
            return LM.M(num, formation.doElementalUp());
        } else if (isEqualType(GameSignalType.FIRE) && (_signalEnemy.Value() & GameSignalType.WATER.Value()) > 0) {
            return (num / formation.doElementalDown());
        } else if (isEqualType(GameSignalType.WATER) && (_signalEnemy.Value() & GameSignalType.WIND.Value()) > 0) {
            return (num / formation.doElementalDown());
        } else if (isEqualType(GameSignalType.WIND) && (_signalEnemy.Value() & GameSignalType.FIRE.Value()) > 0) {
            return (num / formation.doElementalDown());
        }
        return num;
    }

    /**
     * 計算処理。 敵のダメージ処理で使用。 プレイヤーのHP減少・共通スキル処理
     */
    public static long _calcDamage(
            GameEnemy _enemy,
            GamePlayer atkPlayer,
            double _rate_str,
            double _rate_gurd) {
        // 補正攻撃力処理
        long dam_base = (long) (((double) _enemy.getSignal().Atk()) * _rate_str);
        // 攻撃ボーナス
        double atkBonus = _enemy.getAtkBonus();
        // Stays 0 when the magic-shield guard below triggers, because that branch never assigns
        // dam; that is how the hit is fully blocked.
        long dam = 0;
        // 防御ボーナス
        double defBonus = atkPlayer.getDefBonus();

        GameSkillValue SE = atkPlayer.getSkillElementg();
        GameSkillValue SF = atkPlayer.getSkillFireg();
        GameSkillValue SW = atkPlayer.getSkillWaterg();
        GameSkillValue SWi = atkPlayer.getSkillWindg();
        GameSkillValue SGP = atkPlayer.getSkillPowerg();
        GameSkillValue SGM = atkPlayer.getSkillMagicg();
        GameSkillValue SGS = atkPlayer.getSkillPowers();
        GameSkillValue SMS = atkPlayer.getSkillMagics();
        GameSkillValue SBr9 = atkPlayer.getSkillBrabe9();

        // 攻撃ボーナスを算出
        if (atkBonus > 0) {
            // The attack bonus is applied only when positive, and the result is truncated to long.
            dam_base = (long) ((double) dam_base * atkBonus);
        }
        // 各属性との一致度を算出する
        // 属性一致
        if (SE != null && isEqualType(_enemy.getSignal().Type(), atkPlayer.getSignal().Type())) {
            // 発動に必要な確率を算出する
            if (gurdSkillPer(atkPlayer, _rate_gurd + (((double) SE.getTmpValue()) / (double) 1000) + 0.1)) {
                // Each trigger adds 8 to tmpValue, up to 500, which adds up to 0.5 to the rate.
                // gurdSkillPer rejects when the rate is above its roll, so the more often a guard
                // triggers, the lower its later chance.
                SE.setTmpValue(Math.min(500, (SE.getTmpValue() + 8)));
                // Takes away a fraction of the base: value 0.3 on 1000 leaves 700.
                dam_base -= (long) ((double) dam_base * SE.getValue());
                atkPlayer.doSkill(SE.getName());
            }
        }

        // 火属性一致
        if (SF != null && isEqualType(_enemy.getSignal().Type(), GameSignalType.FIRE)) {
            // The fire, water and wind guards check only the enemy's type, unlike the element
            // guard above, which compares it with the player's type.
            if (gurdSkillPer(atkPlayer, _rate_gurd + ((double) SF.getTmpValue()) / (double) 1000)) {
                SF.setTmpValue(Math.min(500, (SF.getTmpValue() + 8)));
                dam_base -= (long) ((double) dam_base * SF.getValue());
                atkPlayer.doSkill(SF.getName());
            }
        }

        // 水属性一致
        if (SW != null && isEqualType(_enemy.getSignal().Type(), GameSignalType.WATER)) {
            if (gurdSkillPer(atkPlayer, _rate_gurd + ((double) SW.getTmpValue()) / (double) 1000)) {
                SW.setTmpValue(Math.min(500, (SW.getTmpValue() + 8)));
                dam_base -= (long) ((double) dam_base * SW.getValue());
                atkPlayer.doSkill(SW.getName());
            }
        }
        // 風属性一致
        if (SWi != null && isEqualType(_enemy.getSignal().Type(), GameSignalType.WIND)) {
            if (gurdSkillPer(atkPlayer, _rate_gurd + ((double) SWi.getTmpValue()) / (double) 1000)) {
                SWi.setTmpValue(Math.min(500, (SWi.getTmpValue() + 8)));
                dam_base -= (long) ((double) dam_base * SWi.getValue());
                atkPlayer.doSkill(SWi.getName());
            }
        }

        // GPOW軽減
        if (SGP != null) {
            // Takes away the player's Str times value, clamped at 0: Str 200 and value 0.5 remove
            // 100. The power and magic reductions raise tmpValue by 4 instead of 8.
            if (gurdSkillPer(atkPlayer, _rate_gurd + ((double) SGP.getTmpValue()) / (double) 1000)) {
                SGP.setTmpValue(Math.min(500, (SGP.getTmpValue() + 4)));
                dam_base = Math.max(0,
                        dam_base
                        - (long) ((double) atkPlayer.getStr()
                        * SGP.getValue()
                        ));
                atkPlayer.doSkill(SGP.getName());
            }
        }
        // GMGC軽減
        if (SGM != null) {
            if (gurdSkillPer(atkPlayer, _rate_gurd + ((double) SGM.getTmpValue()) / (double) 1000)) {
                SGM.setTmpValue(Math.min(500, (SGM.getTmpValue() + 4)));
                dam_base = Math.max(0,
                        dam_base
                        - (long) ((double) atkPlayer.getMgc()
                        * SGM.getValue()
                        ));
                atkPlayer.doSkill(SGM.getName());
            }
        }
        // GPOW軽減
        if (SGS != null) {
            // Fires only when the remaining base is below Str times value, and on success the
            // whole hit is cancelled.
            if (dam_base < (long) ((double) atkPlayer.getStr()
                    * SGS.getValue())) {
                if (gurdSkillPer(atkPlayer, _rate_gurd + ((double) SGS.getTmpValue()) / (double) 1000)) {
                    SGS.setTmpValue(Math.min(500, (SGS.getTmpValue() + 4)));
                    atkPlayer.doSkill(SGS.getName());
                    dam_base = 0;
                }
            }
        }
        // GMGC軽減
        if (SMS != null) {
            // On success dam keeps its initial 0. Every other path copies dam_base into dam.
            if (dam_base < (long) ((double) atkPlayer.getMgc()
                    * SMS.getValue())) {
                if (gurdSkillPer(atkPlayer, _rate_gurd + ((double) SMS.getTmpValue() / 1000.0))) {
                    SMS.setTmpValue(Math.min(500, (SMS.getTmpValue() + 4)));
                    atkPlayer.doSkill(SMS.getName());
                } else {
                    dam = dam_base;
                }
            } else {
                dam = dam_base;
            }
        } else {
            dam = dam_base;
        }
        if (SBr9 != null) {
            // Courage 9 applies whenever present, with no roll. Its multiplier is floored at 0.01:
            // value 0.3 gives 0.7, and 1.5 gives 0.01.
            dam = (long) ((double) dam
                    * Math.max(0.01, (1.0 - SBr9.getValue())));
            atkPlayer.doSkill(SBr9.getName());
        }
        // 防御力補正
        if (defBonus > 0) {
            // The defence bonus multiplies the damage only when positive, with the same 0.01
            // floor.
            dam = (long) ((double) dam
                    * Math.max(0.01, defBonus));
        }
        return dam;
    }

    /**
     * ガードスキル保持ユーザの確率計算を行う。
     */
    private static boolean gurdSkillPer(GamePlayer atkPlayer, double rate) {
        // There are two stages: a positive rate above a [0, 1) roll rejects at once, so a higher
        // rate lowers the chance.
        int gurdCount = 0;
        if (rate > 0.0) {
            if (rate > (new Random().nextDouble())) {
                return false;
            }
        }
        int troopViga = GameClassStep.adjustClassSkillSea(GameClassSkill.seas(atkPlayer), atkPlayer);
        // The second stage succeeds when nextInt(n) is above 0, a chance of (n - 1) / n: troopViga
        // 4 gives 3/4 and troopViga 1 never succeeds. With no positive troop count, nextInt(2)
        // gives 1/2.
        if(troopViga > 0)  gurdCount = new Random().nextInt(troopViga);
        else gurdCount = new Random().nextInt(2);

        return gurdCount > 0 ? true : false;
    }
}
