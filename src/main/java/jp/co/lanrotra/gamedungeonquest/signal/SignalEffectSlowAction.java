/*
 * Supplies the "normal" signal's animation settings as a single enum constant: zero-padded frame
 * names, played once, not kept, with speed value 6 in place of the 2 used by SignalEffectAction.
 */
package jp.co.lanrotra.gamedungeonquest.signal;

import jp.game.contents.common.signal.ISignalAnimationAction;

public enum SignalEffectSlowAction implements ISignalAnimationAction {
	NORMAL("normal","%02d.png",false,false,6),
	;
	private final String SIGNAL;
	private final String KEY;
	private final boolean LOOP;
	private final boolean KEEP;
	private final int SPEED;
	private SignalEffectSlowAction(String signal,String key,boolean loop,boolean keep,int speed) {
		SIGNAL = signal;
		KEY = key;
		LOOP = loop;
		KEEP = keep;
		SPEED = speed;
	}
	@Override
	public String Signal() {
		return SIGNAL;
	}
	@Override
	public String Key(int frame) {
		// The pattern pads to at least two digits without truncating, so frame 101 yields
		// "100.png".
		return String.format(KEY,frame-1);
	}
	@Override
	public boolean Loop() {
		return LOOP;
	}
	@Override
	public boolean Keep() {
		return KEEP;
	}
	@Override
	public int Speed() {
		return SPEED;
	}
}
