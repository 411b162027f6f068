/*
 * Defines the fixed skill table. Each constant binds a stored numeric id to a display name, a
 * linear effect formula, a format string with one %d slot, a sort key, an OverLv value and one
 * extra tuning number. Callers turn a stored id into a constant through findById, then read the
 * formula parts and whichever EXTRA getter fits the skill's kind. All five EXTRA getters return
 * the same field. Six constants are flagged as god skills, and the fifteen GG bundles each list
 * two of those six ids, which isGodSkillIn checks. The ids in every GameSignalShop tier's Skill()
 * array (1 to 24 and 49 to 56) resolve here through findById.
 */
package jp.co.lanrotra.gamedungeonquest.game.signal;

/**
 * Skills. Id() is persisted (saved skills, player skills, shop rewards), so ids must stay stable.
 * The numeric ids of GameSkillMix's MX table and of the santa rewards in SceneGame are all skills.
 * Ids MONSTERBODY999 (700) to PERFECT999E (747) hold every level-999 skill (GameSkill.getMaxLv),
 * and GG1 to GG15 (800-814) are the god bundles that GameSkill.equalSkill reads by id range.
 * The effect is ValueB + ValueU * level, read raw or as percent by the GameSkill lookup.
 */
public enum GameSignalSkill {
	/**
	 * First-tier rows use sort 10001. The percent-style rows use ValueB 5.0 and ValueU 0.3, so at
	 * level 10 the effect is 5.0 + 0.3 * 10 = 8.0. The text slot is %d, which String.format
	 * rejects for a double, so the value must be an integer by the time the text is formatted.
	 */
	SPIKE(1, "SPIKE", 5.0, 0.3, " reflects %d%% of damage", 1, 1, 0, 10001, false, null, 0),
	UNDEAD(2, "UNDEAD", 5.0, 0.3, " acts after falling (%d%%)", 1, 1, 0, 10001, false, null, 0),
	/**
	 * Heal rows grow much faster than percent rows. The effect is 10.0 + 5.0 * level, so level 10
	 * heals 60 and level 100 heals 510.
	 */
	HEALING(3, "HEALING", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10001, false, null, 0),
	VANPIRE(4, "VANPIRE", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10001, false, null, 0),
	BREAK(5, "BREAK", 5.0, 0.3, " breaks %d%% of defence", 1, 1, 0, 10001, false, null, 0),
	MULTI(6, "MULTI", 5.0, 0.3, " extra hit %d%%", 1, 1, 0, 10001, false, null, 0),
	/**
	 * Critical rows start at 100.0 and add 1.0 per level, giving 150.0 at level 50. Their EXTRA of
	 * 4 is what getCriticalMax returns for them.
	 */
	FIRE1(7, "FIRE1", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10001, false, null, 4),
	WATER1(8, "WATER1", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10001, false, null, 4),
	WIND1(9, "WIND1", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10001, false, null, 4),
	/**
	 * KITTY has BREAK's ValueB, ValueU and text, but carries EXTRA 4 where BREAK carries 0.
	 */
	KITTY(10, "KITTY", 5.0, 0.3, " breaks %d%% of defence", 1, 1, 0, 10001, false, null, 4),
	CRITICAL(11, "CRITICAL", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10001, false, null, 4),
	POWERG(12, "POWERG", 5.0, 0.3, " power guard %d%%", 1, 1, 0, 10001, false, null, 0),
	/**
	 * The second-tier rows repeat the first tier's numbers and texts exactly. Their ids are offset
	 * by 12 (SPIKE 1 becomes SPIKE2 13, and POWERG 12 becomes POWERG2 24), and their sort is 10002
	 * instead of 10001. So id, name and sort are the only things that tell a pair apart.
	 */
	SPIKE2(13, "SPIKE2", 5.0, 0.3, " reflects %d%% of damage", 1, 1, 0, 10002, false, null, 0),
	UNDEAD2(14, "UNDEAD2", 5.0, 0.3, " acts after falling (%d%%)", 1, 1, 0, 10002, false, null, 0),
	HEALING2(15, "HEALING2", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10002, false, null, 0),
	VANPIRE2(16, "VANPIRE2", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10002, false, null, 0),
	BREAK2(17, "BREAK2", 5.0, 0.3, " breaks %d%% of defence", 1, 1, 0, 10002, false, null, 0),
	MULTI2(18, "MULTI2", 5.0, 0.3, " extra hit %d%%", 1, 1, 0, 10002, false, null, 0),
	FIRE2(19, "FIRE2", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10002, false, null, 4),
	WATER2(20, "WATER2", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10002, false, null, 4),
	WIND2(21, "WIND2", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10002, false, null, 4),
	KITTY2(22, "KITTY2", 5.0, 0.3, " breaks %d%% of defence", 1, 1, 0, 10002, false, null, 4),
	CRITICAL2(23, "CRITICAL2", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10002, false, null, 4),
	POWERG2(24, "POWERG2", 5.0, 0.3, " power guard %d%%", 1, 1, 0, 10002, false, null, 0),
	/**
	 * From here on ids skip numbers; no constant has id 25, 27 or 28. An id therefore never equals
	 * the constant's ordinal(), and lookups have to go through findById or Id().
	 */
	MAGICG(26, "MAGICG", 5.0, 0.3, " magic guard %d%%", 1, 1, 0, 10001, false, null, 0),
	OROCHI(29, "OROCHI", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10001, false, null, 0),
	DEATHSCY(31, "DEATHSCY", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10001, false, null, 4),
	DEFBONUS(33, "DEFBONUS", 5.0, 0.3, " defBonus %d%%", 1, 1, 0, 10006, false, null, 0),
	MAGICG2(34, "MAGICG2", 5.0, 0.3, " magic guard %d%%", 1, 1, 0, 10002, false, null, 0),
	/**
	 * BRABE1 to BRABE6 share sort 10004 with the SPIKE4 to MULTI4 rows declared further down.
	 */
	BRABE1(38, "BRABE1", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10004, false, null, 4),
	BRABE2(39, "BRABE2", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10004, false, null, 4),
	BRABE3(40, "BRABE3", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10004, false, null, 4),
	BRABE4(41, "BRABE4", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10004, false, null, 4),
	BRABE5(42, "BRABE5", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10004, false, null, 4),
	BRABE6(43, "BRABE6", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10004, false, null, 4),
	DEATHSCY2(44, "DEATHSCY2", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10002, false, null, 4),
	OROCHI2(45, "OROCHI2", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10002, false, null, 0),
	UNDEAD3(49, "UNDEAD3", 5.0, 0.3, " acts after falling (%d%%)", 1, 1, 0, 10003, false, null, 0),
	SPIKE3(50, "SPIKE3", 5.0, 0.3, " reflects %d%% of damage", 1, 1, 0, 10003, false, null, 0),
	VANPIRE3(51, "VANPIRE3", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10003, false, null, 0),
	MULTI3(52, "MULTI3", 5.0, 0.3, " extra hit %d%%", 1, 1, 0, 10003, false, null, 0),
	KITTY3(53, "KITTY3", 5.0, 0.3, " breaks %d%% of defence", 1, 1, 0, 10003, false, null, 4),
	BREAK3(54, "BREAK3", 5.0, 0.3, " breaks %d%% of defence", 1, 1, 0, 10003, false, null, 0),
	DRAGONRAY(55, "DRAGONRAY", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10005, false, null, 4),
	HEALING3(56, "HEALING3", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10003, false, null, 0),
	SATANSOUL(57, "SATANSOUL", 5.0, 0.3, " acts after falling (%d%%)", 1, 1, 0, 10005, false, null, 0),
	FIRE3(58, "FIRE3", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10005, false, null, 4),
	WATER3(59, "WATER3", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10005, false, null, 4),
	WIND3(60, "WIND3", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10005, false, null, 4),
	MASTERIUM(61, "MASTERIUM", 5.0, 0.3, " fire guard %d%%", 1, 1, 0, 10006, false, null, 0),
	POWERS(62, "POWERS", 5.0, 0.3, " power shield %d%%", 1, 1, 0, 10006, false, null, 0),
	SPIKE5(63, "SPIKE5", 5.0, 0.3, " reflects %d%% of damage", 1, 1, 0, 10005, false, null, 0),
	/**
	 * UNDEADG is one of six rows with GOD_SKILL true: UNDEADG, VANPIREG, SPIKEG, BREAKG, MULTIG
	 * and HEALINGG, all with sort 10008. The five percent ones start at ValueB 20.0 instead of 5.0
	 * with the usual 0.3 step, so level 10 gives 23.0. HEALINGG instead uses 20.0 + 10.0 per
	 * level.
	 */
	UNDEADG(64, "UNDEADG", 20.0, 0.3, " acts after falling (%d%%)", 1, 1, 0, 10008, true, null, 0),
	HEALING6(65, "HEALING6", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10006, false, null, 0),
	VANPIREG(66, "VANPIREG", 20.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10008, true, null, 0),
	BREAK5(67, "BREAK5", 5.0, 0.3, " breaks %d%% of defence", 1, 1, 0, 10005, false, null, 0),
	MULTI5(68, "MULTI5", 5.0, 0.3, " extra hit %d%%", 1, 1, 0, 10005, false, null, 0),
	SPIKE4(69, "SPIKE4", 5.0, 0.3, " reflects %d%% of damage", 1, 1, 0, 10004, false, null, 0),
	UNDEAD4(70, "UNDEAD4", 5.0, 0.3, " acts after falling (%d%%)", 1, 1, 0, 10004, false, null, 0),
	HEALING4(71, "HEALING4", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10004, false, null, 0),
	VANPIRE4(72, "VANPIRE4", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10004, false, null, 0),
	BREAK4(73, "BREAK4", 5.0, 0.3, " breaks %d%% of defence", 1, 1, 0, 10004, false, null, 0),
	MULTI4(74, "MULTI4", 5.0, 0.3, " extra hit %d%%", 1, 1, 0, 10004, false, null, 0),
	WA1(76, "WA1", 5.0, 0.3, " wa1 %d%%", 1, 1, 0, 10005, false, null, 0),
	WA2(80, "WA2", 5.0, 0.3, " wa2 %d%%", 1, 1, 0, 10006, false, null, 0),
	BRABE7(87, "BRABE7", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10005, false, null, 4),
	BRABE8(88, "BRABE8", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10005, false, null, 4),
	GOBLIN(89, "GOBLIN", 5.0, 0.3, " breaks %d%% of defence", 1, 1, 0, 10006, false, null, 0),
	GODA(90, "GODA", 5.0, 0.3, " breaks %d%% of defence", 1, 1, 0, 10006, false, null, 0),
	SHEAD(91, "SHEAD", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10006, false, null, 4),
	BHEAD(92, "BHEAD", 5.0, 0.3, " magic guard %d%%", 1, 1, 0, 10006, false, null, 0),
	/**
	 * AKS is the only power-guard row with EXTRA 4; POWERG, POWERG2, ARMOR, DRAGONA and GHEAD all
	 * carry 0.
	 */
	AKS(93, "AKS", 5.0, 0.3, " power guard %d%%", 1, 1, 0, 10006, false, null, 4),
	MAGICS2(94, "MAGICS2", 5.0, 0.3, " magic shield %d%%", 1, 1, 0, 10006, false, null, 0),
	DEFBONUSD(95, "DEFBONUSD", 5.0, 0.3, " defBonusAtDamage %d%%", 1, 1, 0, 10006, false, null, 0),
	CRISTAL(97, "CRISTAL", 5.0, 0.3, " fire guard %d%%", 1, 1, 0, 10006, false, null, 0),
	ABYSSGATE(99, "ABYSSGATE", 5.0, 0.3, " breaks %d%% of defence", 1, 1, 0, 10003, false, null, 0),
	/**
	 * Bonus rows carry EXTRA 30, which getBonusMax returns. Their effect, 5.0 + 0.3 * level, is
	 * 29.9 at level 83 and first passes 30 at level 84 (5.0 + 25.2 = 30.2).
	 */
	STRBONUS(100, "STRBONUS", 5.0, 0.3, " strBonus %d%%", 1, 1, 0, 10006, false, null, 30),
	MGCBONUS(101, "MGCBONUS", 5.0, 0.3, " mgcBonus %d%%", 1, 1, 0, 10006, false, null, 30),
	STRBONUSD(102, "STRBONUSD", 5.0, 0.3, " strBonusAtDamage %d%%", 1, 1, 0, 10006, false, null, 30),
	MGCBONUSD(103, "MGCBONUSD", 5.0, 0.3, " mgcBonusAtDamage %d%%", 1, 1, 0, 10006, false, null, 30),
	WA3(104, "WA3", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10006, false, null, 4),
	SPIKEG(105, "SPIKEG", 20.0, 0.3, " reflects %d%% of damage", 1, 1, 0, 10008, true, null, 0),
	UNDEAD5(106, "UNDEAD5", 5.0, 0.3, " acts after falling (%d%%)", 1, 1, 0, 10005, false, null, 0),
	HEALING5(107, "HEALING5", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10005, false, null, 0),
	VANPIRE5(108, "VANPIRE5", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10005, false, null, 0),
	BREAKG(109, "BREAKG", 20.0, 0.3, " breaks %d%% of defence", 1, 1, 0, 10008, true, null, 0),
	MULTIG(110, "MULTIG", 20.0, 0.3, " extra hit %d%%", 1, 1, 0, 10008, true, null, 0),
	WA4(111, "WA4", 5.0, 0.3, " wa4 %d%%", 1, 1, 0, 10006, false, null, 0),
	HEALING7(112, "HEALING7", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10006, false, null, 0),
	HEALING8(113, "HEALING8", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10006, false, null, 0),
	W_BONUS(114, "W_BONUS", 5.0, 0.3, " strBonus %d%%", 1, 1, 0, 10006, false, null, 30),
	W_BONUSD(115, "W_BONUSD", 5.0, 0.3, " strBonusAtDamage %d%%", 1, 1, 0, 10006, false, null, 30),
	/**
	 * Random-power rows keep EXTRA 1, and that is the value getRndBase returns for them. Their
	 * effect itself is 100.0 + 1.0 * level, so level 20 gives 120.0.
	 */
	RNDSTR1(116, "RNDSTR1", 100.0, 1.0, " random power up to %d%%", 1, 1, 0, 10002, false, null, 1),
	RNDMGC1(117, "RNDMGC1", 100.0, 1.0, " random magic up to %d%%", 1, 1, 0, 10002, false, null, 1),
	/**
	 * Burst rows pair the 100.0 + 1.0 * level multiplier with EXTRA 30. At level 20 the multiplier
	 * is 120.0 while the extra value stays at 30.
	 */
	WAKU1(118, "WAKU1", 100.0, 1.0, " burst x%d%%", 1, 1, 0, 10002, false, null, 30),
	RNDSTR2(119, "RNDSTR2", 100.0, 1.0, " random power up to %d%%", 1, 1, 0, 10003, false, null, 1),
	RNDMGC2(120, "RNDMGC2", 100.0, 1.0, " random magic up to %d%%", 1, 1, 0, 10003, false, null, 1),
	WAKU2(121, "WAKU2", 100.0, 1.0, " burst x%d%%", 1, 1, 0, 10003, false, null, 30),
	RNDSTR3(122, "RNDSTR3", 100.0, 1.0, " random power up to %d%%", 1, 1, 0, 10006, false, null, 1),
	RNDMGC3(123, "RNDMGC3", 100.0, 1.0, " random magic up to %d%%", 1, 1, 0, 10006, false, null, 1),
	WAKU3(124, "WAKU3", 100.0, 1.0, " burst x%d%%", 1, 1, 0, 10006, false, null, 30),
	ARMOR(136, "ARMOR", 5.0, 0.3, " power guard %d%%", 1, 1, 0, 10006, false, null, 0),
	ELEMENTG(143, "ELEMENTG", 5.0, 0.3, " element guard %d%%", 1, 1, 0, 10005, false, null, 0),
	ELEMENTG2(147, "ELEMENTG2", 5.0, 0.3, " element guard %d%%", 1, 1, 0, 10006, false, null, 0),
	MAGICS(148, "MAGICS", 5.0, 0.3, " magic shield %d%%", 1, 1, 0, 10006, false, null, 0),
	KITTY4(151, "KITTY4", 5.0, 0.3, " breaks %d%% of defence", 1, 1, 0, 10006, false, null, 4),
	DRAGONRAY2(152, "DRAGONRAY2", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10006, false, null, 4),
	SATANSOUL2(153, "SATANSOUL2", 5.0, 0.3, " acts after falling (%d%%)", 1, 1, 0, 10006, false, null, 0),
	/**
	 * KITTY5 keeps the KITTY rows' EXTRA of 4 but uses the drain text instead of the defence-break
	 * text.
	 */
	KITTY5(154, "KITTY5", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10006, false, null, 4),
	DRAGONRAY3(155, "DRAGONRAY3", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10006, false, null, 4),
	SATANSOUL3(156, "SATANSOUL3", 5.0, 0.3, " acts after falling (%d%%)", 1, 1, 0, 10006, false, null, 0),
	AKATUKI(157, "AKATUKI", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10003, false, null, 0),
	AKATUKI2(159, "AKATUKI2", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10003, false, null, 0),
	GOBLIN2(160, "GOBLIN2", 5.0, 0.3, " breaks %d%% of defence", 1, 1, 0, 10006, false, null, 0),
	GODA2(161, "GODA2", 5.0, 0.3, " breaks %d%% of defence", 1, 1, 0, 10006, false, null, 0),
	MODEZERO(163, "MODEZERO", 5.0, 0.3, " fire guard %d%%", 1, 1, 0, 10006, false, null, 0),
	POWERS2(164, "POWERS2", 5.0, 0.3, " power shield %d%%", 1, 1, 0, 10006, false, null, 0),
	PEGASAS(165, "PEGASAS", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10006, false, null, 0),
	PEGASAS2(166, "PEGASAS2", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10006, false, null, 0),
	SATANMAGIC(167, "SATANMAGIC", 100.0, 1.0, " random magic up to %d%%", 1, 1, 0, 10006, false, null, 1),
	SATANMAGIC2(168, "SATANMAGIC2", 100.0, 1.0, " random magic up to %d%%", 1, 1, 0, 10006, false, null, 1),
	DRAGONIUM(169, "DRAGONIUM", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10006, false, null, 0),
	DRAGONIUM2(170, "DRAGONIUM2", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10006, false, null, 0),
	DEATHSCY3(171, "DEATHSCY3", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10003, false, null, 4),
	DEATHSCY4(172, "DEATHSCY4", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10006, false, null, 4),
	DEATHSCY5(173, "DEATHSCY5", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10006, false, null, 4),
	/**
	 * Slayer rows step 1.0 from 100.0 with EXTRA 0, so level 50 gives 150.0.
	 */
	KILLERB3(176, "KILLERB3", 100.0, 1.0, " slayer x%d%%", 1, 1, 0, 10006, false, null, 0),
	ANGEL(177, "ANGEL", 5.0, 0.3, " acts after falling (%d%%)", 1, 1, 0, 10006, false, null, 0),
	KILLERG3(178, "KILLERG3", 5.0, 0.3, " extra hit %d%%", 1, 1, 0, 10006, false, null, 0),
	BDKILL(179, "BDKILL", 5.0, 0.3, " breaks %d%% of defence", 1, 1, 0, 10006, false, null, 4),
	WA2_G1(180, "WA2_G1", 5.0, 0.3, " wa2g %d%%", 1, 1, 0, 10006, false, null, 0),
	/**
	 * BRABE10 grows 1.0 + 0.1 * level, which is only 11.0 at level 100.
	 */
	BRABE10(181, "BRABE10", 1.0, 0.1, " judgement %d%%", 1, 1, 0, 10006, false, null, 0),
	/**
	 * Damage-cut rows use a 0.2 step instead of 0.3, so level 50 gives 5.0 + 0.2 * 50 = 15.0.
	 */
	BRABE9(182, "BRABE9", 5.0, 0.2, " cuts damage %d%%", 1, 1, 0, 10003, false, null, 0),
	BRABE9_10(183, "BRABE9_10", 5.0, 0.2, " cuts damage %d%%", 1, 1, 0, 10003, false, null, 0),
	KILLERR3(184, "KILLERR3", 5.0, 0.3, " pain %d%%", 1, 1, 0, 10006, false, null, 0),
	/**
	 * The coin, growth, talent, treasure and jewel multiplier rows all use 100.0 + 1.0 * level
	 * with EXTRA 0, so level 50 reads 150.
	 */
	COIN1(185, "COIN1", 100.0, 1.0, " coins x%d%%", 1, 1, 0, 10006, false, null, 0),
	DARKA(186, "DARKA", 5.0, 0.3, " acts after falling (%d%%)", 1, 1, 0, 10003, false, null, 0),
	DRACUR(187, "DRACUR", 5.0, 0.3, " acts after falling (%d%%)", 1, 1, 0, 10003, false, null, 0),
	DRAGONA(188, "DRAGONA", 5.0, 0.3, " power guard %d%%", 1, 1, 0, 10003, false, null, 0),
	GDKILL(189, "GDKILL", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10003, false, null, 0),
	/**
	 * GIANT shares the power text of MONSTERBODY1 but carries EXTRA 1 where MONSTERBODY1 carries
	 * 0.
	 */
	GIANT(190, "GIANT", 100.0, 1.0, " power +%d%%", 1, 1, 0, 10003, false, null, 1),
	GIBS(191, "GIBS", 100.0, 1.0, " growth x%d%%", 1, 1, 0, 10003, false, null, 0),
	WA3_G1(192, "WA3_G1", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10006, false, null, 4),
	GOBSAMBA(193, "GOBSAMBA", 5.0, 0.3, " multiBonus %d%%", 1, 1, 0, 10006, false, null, 0),
	WA4_G1(194, "WA4_G1", 5.0, 0.3, " wa4g %d%%", 1, 1, 0, 10006, false, null, 0),
	GOLEM(195, "GOLEM", 5.0, 0.2, " cuts damage %d%%", 1, 1, 0, 10006, false, null, 0),
	BRABE9_2(196, "BRABE9_2", 5.0, 0.3, " reflects %d%% of damage", 1, 1, 0, 10006, false, null, 0),
	/**
	 * GOUKENX carries EXTRA 30, while KILLERR3, the other pain row before the 999 block, carries
	 * 0.
	 */
	GOUKENX(197, "GOUKENX", 5.0, 0.3, " pain %d%%", 1, 1, 0, 10006, false, null, 30),
	BRABE10_2(198, "BRABE10_2", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10006, false, null, 0),
	HELLA(199, "HELLA", 5.0, 0.3, " reflects %d%% of damage", 1, 1, 0, 10006, false, null, 0),
	WA1_X(216, "WA1_X", 5.0, 0.3, " wa1x %d%%", 1, 1, 0, 10006, false, null, 0),
	WA1_Y(217, "WA1_Y", 5.0, 0.3, " wa1y %d%%", 1, 1, 0, 10006, false, null, 0),
	WA1_Z(218, "WA1_Z", 5.0, 0.3, " wa1z %d%%", 1, 1, 0, 10006, false, null, 0),
	HORYAURA(219, "HORYAURA", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10006, false, null, 0),
	HORYSHILD(220, "HORYSHILD", 5.0, 0.3, " magic guard %d%%", 1, 1, 0, 10006, false, null, 0),
	/**
	 * TENKENX and TENKENX2 are the only limit-break rows with a sort in the 20000 range (20008 and
	 * 20009) and EXTRA 2. LIMITBREAK, with the same text, has sort 10006 and EXTRA 0.
	 */
	TENKENX(221, "TENKENX", 5.0, 0.3, " limit break %d%%", 1, 1, 0, 20008, false, null, 2),
	WA1_X2(222, "WA1_X2", 5.0, 0.3, " wa1x %d%%", 1, 1, 0, 10006, false, null, 0),
	WA1_Y2(223, "WA1_Y2", 5.0, 0.3, " wa1y %d%%", 1, 1, 0, 10006, false, null, 0),
	WA5(224, "WA5", 5.0, 0.3, " wa1 %d%%", 1, 1, 0, 10006, false, null, 0),
	HORYAURA2(225, "HORYAURA2", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10006, false, null, 0),
	HORYSHILD2(226, "HORYSHILD2", 5.0, 0.3, " magic guard %d%%", 1, 1, 0, 10006, false, null, 0),
	TENKENX2(227, "TENKENX2", 5.0, 0.3, " limit break %d%%", 1, 1, 0, 20009, false, null, 2),
	DRAGONIUM_G1(228, "DRAGONIUM_G1", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10006, false, null, 0),
	DRAGONIUM_G2(229, "DRAGONIUM_G2", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10006, false, null, 0),
	MONSTERBODY1(230, "MONSTERBODY1", 100.0, 1.0, " power +%d%%", 1, 1, 0, 10006, false, null, 0),
	GOLDBODY1(231, "GOLDBODY1", 100.0, 1.0, " HP stock %d%%", 1, 1, 0, 10006, false, null, 0),
	PAMP1(232, "PAMP1", 100.0, 1.0, " chain bonus %d%%", 1, 1, 0, 10006, false, null, 0),
	PERFECT1(233, "PERFECT1", 5.0, 0.3, " perfect %d%%", 1, 1, 0, 10006, false, null, 0),
	WAND1(234, "WAND1", 5.0, 0.3, " breaks %d%% of defence", 1, 1, 0, 10006, false, null, 0),
	SWORD1(235, "SWORD1", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10006, false, null, 4),
	MONSTERBODY2(236, "MONSTERBODY2", 100.0, 1.0, " magic +%d%%", 1, 1, 0, 10006, false, null, 0),
	GOLDBODY2(237, "GOLDBODY2", 5.0, 0.2, " cuts damage %d%%", 1, 1, 0, 10006, false, null, 0),
	PAMP2(238, "PAMP2", 100.0, 1.0, " chain bonus %d%%", 1, 1, 0, 10006, false, null, 0),
	PERFECT2(239, "PERFECT2", 5.0, 0.3, " perfect %d%%", 1, 1, 0, 10006, false, null, 0),
	WAND2(240, "WAND2", 5.0, 0.3, " extra hit %d%%", 1, 1, 0, 10006, false, null, 0),
	SWORD2(241, "SWORD2", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10006, false, null, 0),
	WAKU0(242, "WAKU0", 100.0, 1.0, " burst x%d%%", 1, 1, 0, 10006, false, null, 30),
	WAKUX1(243, "WAKUX1", 100.0, 1.0, " burst x%d%%", 1, 1, 0, 10006, false, null, 30),
	PURUN(244, "PURUN", 5.0, 0.3, " water guard %d%%", 1, 1, 0, 10006, false, null, 0),
	PURUNBASTER(245, "PURUNBASTER", 100.0, 1.0, " slayer x%d%%", 1, 1, 0, 10006, false, null, 0),
	QUIN(246, "QUIN", 5.0, 0.3, " mgcBonusAtDamage %d%%", 1, 1, 0, 10006, false, null, 30),
	LIMITBREAK(247, "LIMITBREAK", 5.0, 0.3, " limit break %d%%", 1, 1, 0, 10006, false, null, 0),
	/**
	 * Follow-up-hit rows count hits rather than percent. Their effect is 1.0 + 0.03 * level, so
	 * level 100 gives 4.0. All of these rows before the 999 block use sorts in the 20000 range.
	 */
	HIGHTEN(248, "HIGHTEN", 1.0, 0.03, " %d follow-up hits", 1, 1, 0, 20008, false, null, 0),
	RAG(249, "RAG", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10006, false, null, 0),
	LIMITBREAKX(250, "LIMITBREAKX", 5.0, 0.3, " curse %d%%", 1, 1, 0, 10006, false, null, 0),
	HIGHSATAN1(251, "HIGHSATAN1", 1.0, 0.03, " %d follow-up hits", 1, 1, 0, 20009, false, null, 0),
	RAGNAROK(252, "RAGNAROK", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10006, false, null, 0),
	NIOU(253, "NIOU", 5.0, 0.3, " curse %d%%", 1, 1, 0, 10003, false, null, 0),
	PERFECT3(254, "PERFECT3", 5.0, 0.3, " perfect %d%%", 1, 1, 0, 10006, false, null, 0),
	ICESPIKE(309, "ICESPIKE", 5.0, 0.3, " reflects %d%% of damage", 1, 1, 0, 10003, false, null, 0),
	JEWEL1(312, "JEWEL1", 100.0, 1.0, " jewels x%d%%", 1, 1, 0, 10003, false, null, 0),
	WAKUX2(321, "WAKUX2", 100.0, 1.0, " burst x%d%%", 1, 1, 0, 10006, false, null, 30),
	WAKUX3(322, "WAKUX3", 100.0, 1.0, " burst x%d%%", 1, 1, 0, 10006, false, null, 30),
	HIGHSATAN2(323, "HIGHSATAN2", 1.0, 0.03, " %d follow-up hits", 1, 1, 0, 20009, false, null, 0),
	KONGOU(401, "KONGOU", 5.0, 0.2, " cuts damage %d%%", 1, 1, 0, 10003, false, null, 0),
	RYUSEIB1(402, "RYUSEIB1", 1.0, 0.03, " %d follow-up hits", 1, 1, 0, 20007, false, null, 0),
	RYUSEIB2(404, "RYUSEIB2", 1.0, 0.03, " %d follow-up hits", 1, 1, 0, 20008, false, null, 0),
	GHEAD(405, "GHEAD", 5.0, 0.3, " power guard %d%%", 1, 1, 0, 10006, false, null, 0),
	KILLERR1(409, "KILLERR1", 100.0, 1.0, " slayer x%d%%", 1, 1, 0, 10006, false, null, 0),
	KILLERB1(410, "KILLERB1", 100.0, 1.0, " slayer x%d%%", 1, 1, 0, 10006, false, null, 0),
	KILLERG1(411, "KILLERG1", 100.0, 1.0, " slayer x%d%%", 1, 1, 0, 10006, false, null, 0),
	RYUSEIC1(412, "RYUSEIC1", 1.0, 0.03, " %d follow-up hits", 1, 1, 0, 20009, false, null, 0),
	KITTY6(413, "KITTY6", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10006, false, null, 4),
	DRAGONRAY4(414, "DRAGONRAY4", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10006, false, null, 4),
	SATANSOUL4(415, "SATANSOUL4", 5.0, 0.3, " acts after falling (%d%%)", 1, 1, 0, 10006, false, null, 0),
	SOULEATER(416, "SOULEATER", 5.0, 0.3, " reflects %d%% of damage", 1, 1, 0, 10006, false, null, 0),
	W_BONUS2(417, "W_BONUS2", 5.0, 0.3, " strBonus %d%%", 1, 1, 0, 10006, false, null, 30),
	W_BONUSD2(418, "W_BONUSD2", 5.0, 0.3, " strBonusAtDamage %d%%", 1, 1, 0, 10006, false, null, 30),
	KITTY7(419, "KITTY7", 5.0, 0.3, " drains %d%% of damage", 1, 1, 0, 10006, false, null, 4),
	DRAGONRAY5(420, "DRAGONRAY5", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10006, false, null, 4),
	SATANSOUL5(421, "SATANSOUL5", 5.0, 0.3, " acts after falling (%d%%)", 1, 1, 0, 10006, false, null, 0),
	SOULCURSE(422, "SOULCURSE", 5.0, 0.3, " curse %d%%", 1, 1, 0, 10006, false, null, 0),
	W_BONUS3(423, "W_BONUS3", 5.0, 0.3, " strBonus %d%%", 1, 1, 0, 10006, false, null, 30),
	W_BONUSD3(424, "W_BONUSD3", 5.0, 0.3, " strBonusAtDamage %d%%", 1, 1, 0, 10006, false, null, 30),
	HEALING9(425, "HEALING9", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10006, false, null, 0),
	HEALING10(426, "HEALING10", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10006, false, null, 0),
	MIDARE(427, "MIDARE", 5.0, 0.3, " extra hit %d%%", 1, 1, 0, 10006, false, null, 0),
	RYUSEIA1(428, "RYUSEIA1", 1.0, 0.03, " %d follow-up hits", 1, 1, 0, 20009, false, null, 0),
	/**
	 * RYUSEIA2 and RYUSEIX carry EXTRA 3, while RYUSEIA1 and the other early follow-up rows carry
	 * 0. getRyuseiStep returns that 3.
	 */
	RYUSEIA2(429, "RYUSEIA2", 1.0, 0.03, " %d follow-up hits", 1, 1, 0, 20009, false, null, 3),
	NECROMANS(432, "NECROMANS", 5.0, 0.3, " lets the fallen act %d%%", 1, 1, 0, 10003, false, null, 0),
	RDEAD(433, "RDEAD", 5.0, 0.3, " acts after falling (%d%%)", 1, 1, 0, 10003, false, null, 0),
	OROCHI3(434, "OROCHI3", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10003, false, null, 0),
	OROCHI4(435, "OROCHI4", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10006, false, null, 0),
	OROCHI5(436, "OROCHI5", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10006, false, null, 0),
	OROCHI6(437, "OROCHI6", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10006, false, null, 0),
	OROCHI7(438, "OROCHI7", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10006, false, null, 0),
	KILLERR2(439, "KILLERR2", 100.0, 1.0, " slayer x%d%%", 1, 1, 0, 10006, false, null, 0),
	KILLERB2(440, "KILLERB2", 100.0, 1.0, " slayer x%d%%", 1, 1, 0, 10006, false, null, 0),
	KILLERG2(441, "KILLERG2", 100.0, 1.0, " slayer x%d%%", 1, 1, 0, 10006, false, null, 0),
	RDKILL(444, "RDKILL", 5.0, 0.3, " acts after falling (%d%%)", 1, 1, 0, 10003, false, null, 0),
	SWORD3(500, "SWORD3", 5.0, 0.3, " acts after falling (%d%%)", 1, 1, 0, 10006, false, null, 0),
	WAND3(501, "WAND3", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10006, false, null, 0),
	/**
	 * METEO and METEO2 reuse the random-power and random-magic texts and EXTRA 1, but use sort
	 * 20009, unlike the RNDSTR and RNDMGC rows in the 10000 range.
	 */
	METEO(502, "METEO", 100.0, 1.0, " random power up to %d%%", 1, 1, 0, 20009, false, null, 1),
	METEO2(503, "METEO2", 100.0, 1.0, " random magic up to %d%%", 1, 1, 0, 20009, false, null, 1),
	CRITICALPF1(504, "CRITICALPF1", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10006, false, null, 4),
	CRITICALPF2(505, "CRITICALPF2", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10006, false, null, 4),
	CRITICALPM1(506, "CRITICALPM1", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10003, false, null, 4),
	CRITICALPM2(507, "CRITICALPM2", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10003, false, null, 4),
	RYUSEIX(510, "RYUSEIX", 1.0, 0.03, " %d follow-up hits", 1, 1, 0, 20003, false, null, 3),
	SATANAKS(511, "SATANAKS", 100.0, 1.0, " critical x%d%%", 1, 1, 0, 10003, false, null, 4),
	SATANCROW(512, "SATANCROW", 100.0, 1.0, " random power up to %d%%", 1, 1, 0, 10003, false, null, 1),
	/**
	 * SATANMAIL is the only damage-cut row before the 999 block with a non-zero EXTRA (30).
	 */
	SATANMAIL(513, "SATANMAIL", 5.0, 0.2, " cuts damage %d%%", 1, 1, 0, 10003, false, null, 30),
	SEAGURD(514, "SEAGURD", 10.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10003, false, null, 0),
	SINTOU(515, "SINTOU", 5.0, 0.3, " fire guard %d%%", 1, 1, 0, 10003, false, null, 0),
	TALENT(516, "TALENT", 100.0, 1.0, " talent x%d%%", 1, 1, 0, 10003, false, null, 0),
	TREASURE1(517, "TREASURE1", 100.0, 1.0, " treasure x%d%%", 1, 1, 0, 10003, false, null, 0),
	WINDHAND(518, "WINDHAND", 5.0, 0.3, " extra hit %d%%", 1, 1, 0, 10003, false, null, 0),
	/**
	 * From here through GATYABODYSP the effect is 0.0 + 1.0 * level, which is just the level, and
	 * the text is " level %d". Their sort of 0 is shared only with the MIMIC, C_ and M_ rows.
	 */
	BLACKJEWEL(519, "BLACKJEWEL", 0.0, 1.0, " level %d", 1, 1, 0, 0, false, null, 0),
	GATYA(520, "GATYA", 0.0, 1.0, " level %d", 1, 1, 0, 0, false, null, 0),
	GATYASP(521, "GATYASP", 0.0, 1.0, " level %d", 1, 1, 0, 0, false, null, 0),
	GATYAEX(522, "GATYAEX", 0.0, 1.0, " level %d", 1, 1, 0, 0, false, null, 0),
	GATYABODY(523, "GATYABODY", 0.0, 1.0, " level %d", 1, 1, 0, 0, false, null, 0),
	GATYABODYSP(524, "GATYABODYSP", 0.0, 1.0, " level %d", 1, 1, 0, 0, false, null, 0),
	/**
	 * Copy-count rows use 1.0 + 0.02 * level, so level 50 gives 2.0 and level 100 gives 3.0.
	 */
	MIMIC(525, "MIMIC", 1.0, 0.02, " copies %d allies' skills", 1, 1, 0, 0, false, null, 0),
	MIMIC_G1(526, "MIMIC_G1", 1.0, 0.02, " copies %d allies' skills", 1, 1, 0, 0, false, null, 0),
	MIMIC_SUB(527, "MIMIC_SUB", 1.0, 0.02, " copies %d allies' skills", 1, 1, 0, 0, false, null, 0),
	/**
	 * KITTYDRAGON is the first row with OverLv 1111. The others are SATANDEATH, W_BONUSW, AMATERAS
	 * and the four 999E rows; every other constant passes 0. KITTYDRAGON, SATANDEATH and W_BONUSW
	 * start at 10.0 with a 0.05 step, so level 999 gives 10.0 + 49.95 = 59.95.
	 */
	KITTYDRAGON(528, "KITTYDRAGON", 10.0, 0.05, " drains %d%% of damage", 1, 1, 1111, 10009, false, null, 4),
	SATANDEATH(529, "SATANDEATH", 10.0, 0.05, " acts after falling (%d%%)", 1, 1, 1111, 10009, false, null, 0),
	/**
	 * W_BONUSW's EXTRA of 50 is higher than the 30 of the earlier strBonus rows, and its step is
	 * 0.05 instead of 0.3.
	 */
	W_BONUSW(530, "W_BONUSW", 10.0, 0.05, " strBonus %d%%", 1, 1, 1111, 10009, false, null, 50),
	/**
	 * AMATERAS heals 50.0 + 5.0 * level, which is 550 at level 100. It is the only heal row with a
	 * non-zero EXTRA (30).
	 */
	AMATERAS(531, "AMATERAS", 50.0, 5.0, " heals %d HP a turn", 1, 1, 1111, 10009, false, null, 30),
	HEALINGG(532, "HEALINGG", 20.0, 10.0, " heals %d HP a turn", 1, 1, 0, 10008, true, null, 0),
	/**
	 * There are eleven class rows, C_BRABE to C_WIND (ids 533 to 543). They share 10.0 + 0.2 *
	 * level, sort 0 and EXTRA 0, which gives 30.0 at level 100.
	 */
	C_BRABE(533, "C_BRABE", 10.0, 0.2, " class power %d%%", 1, 1, 0, 0, false, null, 0),
	C_EARTH(534, "C_EARTH", 10.0, 0.2, " class power %d%%", 1, 1, 0, 0, false, null, 0),
	C_FIRE(535, "C_FIRE", 10.0, 0.2, " class power %d%%", 1, 1, 0, 0, false, null, 0),
	C_SAMURAI(536, "C_SAMURAI", 10.0, 0.2, " class power %d%%", 1, 1, 0, 0, false, null, 0),
	C_SEA(537, "C_SEA", 10.0, 0.2, " class power %d%%", 1, 1, 0, 0, false, null, 0),
	C_SKY(538, "C_SKY", 10.0, 0.2, " class power %d%%", 1, 1, 0, 0, false, null, 0),
	C_TRAVEL(539, "C_TRAVEL", 10.0, 0.2, " class power %d%%", 1, 1, 0, 0, false, null, 0),
	C_VENDOR1(540, "C_VENDOR1", 10.0, 0.2, " class power %d%%", 1, 1, 0, 0, false, null, 0),
	C_VENDOR2(541, "C_VENDOR2", 10.0, 0.2, " class power %d%%", 1, 1, 0, 0, false, null, 0),
	C_WATER(542, "C_WATER", 10.0, 0.2, " class power %d%%", 1, 1, 0, 0, false, null, 0),
	C_WIND(543, "C_WIND", 10.0, 0.2, " class power %d%%", 1, 1, 0, 0, false, null, 0),
	/**
	 * The eight title rows (ids 544 to 551) start higher, at 20.0, with a 0.3 step, giving 50.0 at
	 * level 100.
	 */
	M_BREAK(544, "M_BREAK", 20.0, 0.3, " title power %d%%", 1, 1, 0, 0, false, null, 0),
	M_HEALING(545, "M_HEALING", 20.0, 0.3, " title power %d%%", 1, 1, 0, 0, false, null, 0),
	M_MULTI(546, "M_MULTI", 20.0, 0.3, " title power %d%%", 1, 1, 0, 0, false, null, 0),
	M_SAKURA(547, "M_SAKURA", 20.0, 0.3, " title power %d%%", 1, 1, 0, 0, false, null, 0),
	M_SKILL(548, "M_SKILL", 20.0, 0.3, " title power %d%%", 1, 1, 0, 0, false, null, 0),
	M_SPIKE(549, "M_SPIKE", 20.0, 0.3, " title power %d%%", 1, 1, 0, 0, false, null, 0),
	M_UNDEAD(550, "M_UNDEAD", 20.0, 0.3, " title power %d%%", 1, 1, 0, 0, false, null, 0),
	M_VANPIRE(551, "M_VANPIRE", 20.0, 0.3, " title power %d%%", 1, 1, 0, 0, false, null, 0),
	/**
	 * The multiplier rows in the level-999 block start at 100.0 but step only 0.2, so level 999
	 * gives 100.0 + 199.8 = 299.8. MONSTERBODY1's 1.0 step would give 1099.0 at that level.
	 */
	MONSTERBODY999(700, "MONSTERBODY999", 100.0, 0.2, " power +%d%%", 1, 1, 0, 10007, false, null, 0),
	/**
	 * The critical rows in this block raise EXTRA from 4 to 5.
	 */
	BRABE999(701, "BRABE999", 100.0, 0.2, " critical x%d%%", 1, 1, 0, 10007, false, null, 5),
	BRABE9992(702, "BRABE9992", 100.0, 0.2, " critical x%d%%", 1, 1, 0, 10008, false, null, 5),
	BRABE9993(703, "BRABE9993", 100.0, 0.2, " critical x%d%%", 1, 1, 0, 10007, false, null, 5),
	BRABE9994(704, "BRABE9994", 100.0, 0.2, " critical x%d%%", 1, 1, 0, 10009, false, null, 5),
	BREAK999(705, "BREAK999", 10.0, 0.05, " breaks %d%% of defence", 1, 1, 0, 10007, false, null, 0),
	BREAK9992(706, "BREAK9992", 10.0, 0.05, " breaks %d%% of defence", 1, 1, 0, 10008, false, null, 0),
	CRITICALPF999(707, "CRITICALPF999", 100.0, 0.2, " critical x%d%%", 1, 1, 0, 10007, false, null, 5),
	CRITICALPM999(708, "CRITICALPM999", 100.0, 0.2, " critical x%d%%", 1, 1, 0, 10007, false, null, 5),
	/**
	 * DSHIELD999 cuts 10.0 + 0.04 * level, which is 49.96 at level 999, just under its EXTRA of
	 * 50.
	 */
	DSHIELD999(709, "DSHIELD999", 10.0, 0.04, " cuts damage %d%%", 1, 1, 0, 10007, false, null, 50),
	DSHIELD9992(710, "DSHIELD9992", 10.0, 0.04, " cuts damage %d%%", 1, 1, 0, 10008, false, null, 50),
	GOUKEN999(711, "GOUKEN999", 10.0, 0.05, " pain %d%%", 1, 1, 0, 10007, false, null, 10),
	GOUKEN9992(712, "GOUKEN9992", 10.0, 0.05, " pain %d%%", 1, 1, 0, 10008, false, null, 10),
	/**
	 * GOUKEN999E matches GOUKEN9992 in every value except OverLv 1111. RYUSEIX999E and TENKEN999E
	 * pair the same way with their 9992 rows.
	 */
	GOUKEN999E(713, "GOUKEN999E", 10.0, 0.05, " pain %d%%", 1, 1, 1111, 10008, false, null, 10),
	/**
	 * The follow-up rows in this block step 0.005 from 2.0, so level 999 reaches 6.995. The
	 * earlier 0.03 step from 1.0 would give 30.97 at that level.
	 */
	HIGHSATAN999(714, "HIGHSATAN999", 2.0, 0.005, " %d follow-up hits", 1, 1, 0, 10007, false, null, 0),
	KILLERB999(715, "KILLERB999", 10.0, 0.05, " water guard %d%%", 1, 1, 0, 10007, false, null, 0),
	KILLERB9992(716, "KILLERB9992", 10.0, 0.05, " water guard %d%%", 1, 1, 0, 10008, false, null, 0),
	KILLERG999(717, "KILLERG999", 10.0, 0.05, " wind guard %d%%", 1, 1, 0, 10007, false, null, 0),
	KILLERG9992(718, "KILLERG9992", 10.0, 0.05, " wind guard %d%%", 1, 1, 0, 10008, false, null, 0),
	KILLERR999(719, "KILLERR999", 10.0, 0.05, " fire guard %d%%", 1, 1, 0, 10007, false, null, 0),
	KILLERR9992(720, "KILLERR9992", 10.0, 0.05, " fire guard %d%%", 1, 1, 0, 10008, false, null, 0),
	/**
	 * ValueU is 0.0, the only such row, so MAJIN999's effect stays 1.0 at every level.
	 */
	MAJIN999(721, "MAJIN999", 1.0, 0.0, " cannot be healed (LV%d)", 1, 1, 0, 10007, false, null, 0),
	MONSTERBODY9992(722, "MONSTERBODY9992", 100.0, 0.2, " power +%d%%", 1, 1, 0, 10008, false, null, 0),
	PAMP999(723, "PAMP999", 100.0, 0.2, " chain bonus %d%%", 1, 1, 0, 10007, false, null, 0),
	PARADIN999(724, "PARADIN999", 10.0, 0.05, " breaks %d%% of defence", 1, 1, 0, 10007, false, null, 0),
	PARADIN9992(725, "PARADIN9992", 10.0, 0.05, " breaks %d%% of defence", 1, 1, 0, 10008, false, null, 0),
	PEGASAS999(726, "PEGASAS999", 50.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10007, false, null, 0),
	PEGASAS9992(727, "PEGASAS9992", 50.0, 5.0, " heals %d HP a turn", 1, 1, 0, 10008, false, null, 0),
	PERFECT999(728, "PERFECT999", 10.0, 0.05, " perfect %d%%", 1, 1, 0, 10007, false, null, 0),
	RYUSEIA999(729, "RYUSEIA999", 2.0, 0.005, " %d follow-up hits", 1, 1, 0, 10007, false, null, 5),
	RYUSEIA9992(730, "RYUSEIA9992", 2.0, 0.005, " %d follow-up hits", 1, 1, 0, 10008, false, null, 5),
	RYUSEIG999(731, "RYUSEIG999", 2.0, 0.005, " %d follow-up hits", 1, 1, 0, 10009, false, null, 5),
	RYUSEIX999(732, "RYUSEIX999", 2.0, 0.005, " %d follow-up hits", 1, 1, 0, 10007, false, null, 5),
	RYUSEIX9992(733, "RYUSEIX9992", 2.0, 0.005, " %d follow-up hits", 1, 1, 0, 10008, false, null, 5),
	RYUSEIX999E(734, "RYUSEIX999E", 2.0, 0.005, " %d follow-up hits", 1, 1, 1111, 10008, false, null, 5),
	SATANCROW999(735, "SATANCROW999", 100.0, 0.2, " random power up to %d%%", 1, 1, 0, 10007, false, null, 1),
	SATANCROW9992(736, "SATANCROW9992", 100.0, 0.2, " random power up to %d%%", 1, 1, 0, 10008, false, null, 1),
	SATANMAGIC999(737, "SATANMAGIC999", 100.0, 0.2, " random magic up to %d%%", 1, 1, 0, 10007, false, null, 1),
	SATANMAGIC9992(738, "SATANMAGIC9992", 100.0, 0.2, " random magic up to %d%%", 1, 1, 0, 10008, false, null, 1),
	TENGOU999(739, "TENGOU999", 100.0, 0.2, " sky sword x%d%%", 1, 1, 0, 10009, false, null, 3),
	TENKEN999(740, "TENKEN999", 100.0, 0.2, " sky sword x%d%%", 1, 1, 0, 10007, false, null, 3),
	TENKEN9992(741, "TENKEN9992", 100.0, 0.2, " sky sword x%d%%", 1, 1, 0, 10008, false, null, 3),
	TENKEN999E(742, "TENKEN999E", 100.0, 0.2, " sky sword x%d%%", 1, 1, 1111, 10008, false, null, 3),
	UNDEAD999(743, "UNDEAD999", 10.0, 0.05, " acts after falling (%d%%)", 1, 1, 0, 10007, false, null, 0),
	UNDEAD9992(744, "UNDEAD9992", 10.0, 0.05, " acts after falling (%d%%)", 1, 1, 0, 10008, false, null, 0),
	WAKU999(745, "WAKU999", 100.0, 0.2, " burst x%d%%", 1, 1, 0, 10007, false, null, 10),
	WAKU9992(746, "WAKU9992", 100.0, 0.2, " burst x%d%%", 1, 1, 0, 10008, false, null, 10),
	PERFECT999E(747, "PERFECT999E", 10.0, 0.05, " perfect %d%%", 1, 1, 1111, 10008, false, null, 0),
	/**
	 * The GG bundles list exactly the fifteen unordered pairs of the six god-skill ids, each pair
	 * once. A bundle itself has GOD_SKILL false, so isGodSkill() returns false for a GG row, while
	 * isGodSkillIn answers for the two ids it holds. All bundles use 20.0 + 0.3 * level and sort
	 * 10009.
	 */
	GG1(800, "GG1", 20.0, 0.3, " holds SPIKEG and UNDEADG (%d%%)", 1, 1, 0, 10009, false, new int[]{105, 64}, 0),
	GG2(801, "GG2", 20.0, 0.3, " holds SPIKEG and HEALINGG (%d%%)", 1, 1, 0, 10009, false, new int[]{105, 532}, 0),
	GG3(802, "GG3", 20.0, 0.3, " holds SPIKEG and VANPIREG (%d%%)", 1, 1, 0, 10009, false, new int[]{105, 66}, 0),
	GG4(803, "GG4", 20.0, 0.3, " holds SPIKEG and BREAKG (%d%%)", 1, 1, 0, 10009, false, new int[]{105, 109}, 0),
	GG5(804, "GG5", 20.0, 0.3, " holds SPIKEG and MULTIG (%d%%)", 1, 1, 0, 10009, false, new int[]{105, 110}, 0),
	GG6(805, "GG6", 20.0, 0.3, " holds UNDEADG and HEALINGG (%d%%)", 1, 1, 0, 10009, false, new int[]{64, 532}, 0),
	GG7(806, "GG7", 20.0, 0.3, " holds UNDEADG and VANPIREG (%d%%)", 1, 1, 0, 10009, false, new int[]{64, 66}, 0),
	GG8(807, "GG8", 20.0, 0.3, " holds UNDEADG and BREAKG (%d%%)", 1, 1, 0, 10009, false, new int[]{64, 109}, 0),
	GG9(808, "GG9", 20.0, 0.3, " holds UNDEADG and MULTIG (%d%%)", 1, 1, 0, 10009, false, new int[]{64, 110}, 0),
	GG10(809, "GG10", 20.0, 0.3, " holds HEALINGG and VANPIREG (%d%%)", 1, 1, 0, 10009, false, new int[]{532, 66}, 0),
	GG11(810, "GG11", 20.0, 0.3, " holds HEALINGG and BREAKG (%d%%)", 1, 1, 0, 10009, false, new int[]{532, 109}, 0),
	GG12(811, "GG12", 20.0, 0.3, " holds HEALINGG and MULTIG (%d%%)", 1, 1, 0, 10009, false, new int[]{532, 110}, 0),
	GG13(812, "GG13", 20.0, 0.3, " holds VANPIREG and BREAKG (%d%%)", 1, 1, 0, 10009, false, new int[]{66, 109}, 0),
	GG14(813, "GG14", 20.0, 0.3, " holds VANPIREG and MULTIG (%d%%)", 1, 1, 0, 10009, false, new int[]{66, 110}, 0),
	GG15(814, "GG15", 20.0, 0.3, " holds BREAKG and MULTIG (%d%%)", 1, 1, 0, 10009, false, new int[]{109, 110}, 0);

	/**
	 * This is the key findById compares against. It has gaps and is not tied to ordinal().
	 */
	private final int ID;
	private final String NAME;
	/**
	 * The level-independent part of the effect. It is 0.0 for the BLACKJEWEL and GATYA rows, so
	 * their effect equals the level.
	 */
	private final double VALUE_B;
	/**
	 * The per-level increment. It is 0.0 only for MAJIN999.
	 */
	private final double VALUE_U;
	/**
	 * Each text holds exactly one %d. Under String.format each %% prints as a literal percent
	 * sign.
	 */
	private final String DESCRIPTION;
	/**
	 * Every constant passes 1 here, and also 1 for LEVEL_OFFSET.
	 */
	private final int DESCRIPTION_NUM;
	private final int LEVEL_OFFSET;
	/**
	 * Either 0 or 1111 across the table; eight constants use 1111.
	 */
	private final int OVER_LV;
	/**
	 * An ordering key, not unique; many rows share 10006. The values used are 0, 10001 to 10009,
	 * and 20003, 20007, 20008 and 20009.
	 */
	private final int SORT;
	/**
	 * True for exactly six rows, which are the ids the GG bundles list.
	 */
	private final boolean GOD_SKILL;
	// Ids of the god skills a GG bundle holds; null for every other skill.
	private final int[] GOD_SKILL_IN;
	// The one extra number the skill's lookup list reads: critical max, bonus max, random base
	// (waku: percent chance), meteor step or sky-sword step.
	private final int EXTRA;

	/**
	 * Enum constructors are implicitly private and run once per constant while the class
	 * initialises. The godSkillIn array is stored as given, without a copy.
	 */
	private GameSignalSkill(int id, String name, double valueB, double valueU, String description, int descriptionNum,
			int levelOffset, int overLv, int sort, boolean godSkill, int[] godSkillIn, int extra) {
		this.ID = id;
		this.NAME = name;
		this.VALUE_B = valueB;
		this.VALUE_U = valueU;
		this.DESCRIPTION = description;
		this.DESCRIPTION_NUM = descriptionNum;
		this.LEVEL_OFFSET = levelOffset;
		this.OVER_LV = overLv;
		this.SORT = sort;
		this.GOD_SKILL = godSkill;
		this.GOD_SKILL_IN = godSkillIn;
		this.EXTRA = extra;
	}

	// Null when no skill has the given id
	public static GameSignalSkill findById(int id) {
		// values() returns a new array on each call, so every lookup copies the constant array and
		// then scans it in declaration order. If two constants ever shared an id, only the earlier
		// declared one could be returned.
		for (GameSignalSkill skill : GameSignalSkill.values()) {
			if (skill.ID == id) {
				return skill;
			}
		}
		// Ids with no constant, such as 0 or 25, end here. Callers must check for null before
		// calling any accessor on the result.
		return null;
	}

	public int Id() {
		return this.ID;
	}
	public String Name() {
		return this.NAME;
	}
	public double ValueB() {
		return this.VALUE_B;
	}
	public double ValueU() {
		return this.VALUE_U;
	}
	public String Description() {
		return this.DESCRIPTION;
	}
	public int DescriptionNum() {
		return this.DESCRIPTION_NUM;
	}
	public int LevelOffset() {
		return this.LEVEL_OFFSET;
	}
	/**
	 * Returns 0 or 1111, as set per constant above.
	 */
	public int getOverLv() {
		return this.OVER_LV;
	}
	public int getSort() {
		return this.SORT;
	}
	public boolean isGodSkill() {
		return this.GOD_SKILL;
	}
	/**
	 * Only the GG rows have a non-null list, so every other constant returns false without
	 * looping. For example, GG4 holds {105, 109}, so isGodSkillIn(109) is true and
	 * isGodSkillIn(64) is false.
	 */
	public boolean isGodSkillIn(int id) {
		if (this.GOD_SKILL_IN == null) {
			return false;
		}
		// Each bundle list has exactly two entries, so this loop runs at most twice.
		for (int in : this.GOD_SKILL_IN) {
			if (in == id) {
				return true;
			}
		}
		return false;
	}
	/**
	 * This getter and the four below it return the same EXTRA field. Calling the one that does not
	 * match a skill's kind raises no error and just yields that row's number; for example, FIRE1
	 * also returns 4 from getBonusMax.
	 */
	public int getCriticalMax() {
		return this.EXTRA;
	}
	public int getBonusMax() {
		return this.EXTRA;
	}
	/**
	 * Returns 30 for the WAKU rows and 1 for the RNDSTR, RNDMGC, METEO, SATANCROW and SATANMAGIC
	 * rows.
	 */
	public int getRndBase() {
		return this.EXTRA;
	}
	/**
	 * Returns 3 for RYUSEIA2 and RYUSEIX, and 5 for the RYUSEI rows in the 999 block. HIGHSATAN999
	 * returns 0.
	 */
	public int getRyuseiStep() {
		return this.EXTRA;
	}
	/**
	 * Returns 2 for TENKENX and TENKENX2, and 3 for TENGOU999, TENKEN999, TENKEN9992 and
	 * TENKEN999E.
	 */
	public int getTenkenStep() {
		return this.EXTRA;
	}
}
