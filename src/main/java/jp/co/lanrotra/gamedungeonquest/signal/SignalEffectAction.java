/*
 * Supplies the "normal" signal's animation settings as a single enum constant: frame images named
 * by a zero-padded number, played once, not kept, at speed value 2.
 */
package jp.co.lanrotra.gamedungeonquest.signal;

import jp.game.contents.common.signal.ISignalAnimationAction;

public enum SignalEffectAction implements ISignalAnimationAction {
	NORMAL("normal","%02d.png",false,false,2),
	;
	private final String SIGNAL;
	private final String KEY;
	private final boolean LOOP;
	private final boolean KEEP;
	private final int SPEED;
	private SignalEffectAction(String signal,String key,boolean loop,boolean keep,int speed) {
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
		// Frames count from 1, so frame 1 yields "00.png" and frame 10 yields "09.png".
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
