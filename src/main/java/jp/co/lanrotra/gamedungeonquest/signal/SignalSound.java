package jp.co.lanrotra.gamedungeonquest.signal;

import jp.game.contents.common.signal.ISignalSound;

/**
 * Sound effects; every constant is preloaded through setAudio. Name() is the sound file name.
 */
public enum SignalSound implements ISignalSound {
	SE_BUTTON("se_button.ogg"),
	SE_COMMAND("se_command.ogg"),
	SE_LEVELUP("se_levelup.ogg"),
	SE_ATK("se_atk.ogg"),
	SE_ATK_WA("se_atk_wa.ogg"),
	SE_DMG("se_dmg.ogg"),
	SE_ESKILL("se_eskill.ogg"),
	SE_EHEAL("se_eheal.ogg"),
	SE_ERASE("se_erase.ogg"),
	;
	private final String NAME;
	private SignalSound(String name) {
		NAME = name;
	}
	@Override
	public String Name() {
		return NAME;
	}
}
