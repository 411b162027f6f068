package jp.co.lanrotra.gamedungeonquest.signal;

import jp.game.contents.common.signal.ISignalImage;

/**
 * Effect image sets played with the SignalEffect*Action enums. E* are the players' blades per
 * element, S* the enemies' skill effects per element.
 */
public enum SignalEffectModel implements ISignalImage {
	EFFECTWA("effectwa.png"),
	EFFECTEH("effecteh.png"),
	EFIRE("efire.png"),
	EWATER("ewater.png"),
	EWIND("ewind.png"),
	SFIRE("sfire.png"),
	SWATER("swater.png"),
	SWIND("swind.png"),
	;
	private final String NAME;
	private SignalEffectModel(String name) {
		NAME = name;
	}
	@Override
	public String Name() {
		return NAME;
	}
}
