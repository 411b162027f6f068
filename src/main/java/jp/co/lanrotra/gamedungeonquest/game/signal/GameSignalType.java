package jp.co.lanrotra.gamedungeonquest.game.signal;

import jp.co.lanrotra.gamedungeonquest.signal.SignalEffectModel;
import jp.co.lanrotra.gamedungeonquest.signal.SignalImage;

/**
 * Elements. Value() is one bit each, matched with a bit test; the ordinals 0 to 2 index the
 * three-element arrays in EventUtil. EModel() is the player's blade, SModel() the enemy's skill
 * effect and SImage() the element icon.
 */
public enum GameSignalType {
	FIRE(1, SignalEffectModel.EFIRE, SignalEffectModel.SFIRE, SignalImage.TYPE_FIRE),
	WATER(2, SignalEffectModel.EWATER, SignalEffectModel.SWATER, SignalImage.TYPE_WATER),
	WIND(4, SignalEffectModel.EWIND, SignalEffectModel.SWIND, SignalImage.TYPE_WIND),
	;
	private final int VALUE;
	private final SignalEffectModel EMODEL;
	private final SignalEffectModel SMODEL;
	private final SignalImage SIMAGE;
	private GameSignalType(int value, SignalEffectModel eModel, SignalEffectModel sModel, SignalImage sImage) {
		this.VALUE = value;
		this.EMODEL = eModel;
		this.SMODEL = sModel;
		this.SIMAGE = sImage;
	}
	public int Value() {
		return this.VALUE;
	}
	public SignalEffectModel EModel() {
		return this.EMODEL;
	}
	public SignalEffectModel SModel() {
		return this.SMODEL;
	}
	public SignalImage SImage() {
		return this.SIMAGE;
	}
}
