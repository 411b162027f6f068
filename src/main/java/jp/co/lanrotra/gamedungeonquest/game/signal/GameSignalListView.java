package jp.co.lanrotra.gamedungeonquest.game.signal;

import jp.co.lanrotra.gamedungeonquest.game.GamePlayer;
import jp.co.lanrotra.gamedungeonquest.game.GameSkill;

/**
 * Text rows of the player list; FormatStr gives the row text of one player. The skill rows use
 * GameSkill.description, which reads " スキルなし" for an empty slot.
 */
public enum GameSignalListView {
	STATUS("%s %s LV%d\nHP%d ち%d ま%d"),
	SKILL("スキル\n%s"),
	SUB_SKILL("サブスキル\n%s"),
	CLASS_SKILL("クラススキル\n%s"),
	;
	private final String FORMAT;
	private GameSignalListView(String format) {
		this.FORMAT = format;
	}
	public String FormatStr(GamePlayer player) {
		switch (this) {
		case SKILL:
			return String.format(FORMAT, GameSkill.description(GameSignalSkill.findById(player.getSkillId()), player.getSkillLevel()));
		case SUB_SKILL:
			return String.format(FORMAT, GameSkill.description(GameSignalSkill.findById(player.getSubSkillId()), player.getSubSkillLevel()));
		case CLASS_SKILL:
			return String.format(FORMAT, GameSkill.description(GameSignalSkill.findById(player.getClassSkillId()), player.getClassSkillLevel()));
		default:
			return String.format(FORMAT, player.getName(), player.getSignal().Name(), player.getLv(), player.getVit(), player.getStr(), player.getMgc());
		}
	}
}
