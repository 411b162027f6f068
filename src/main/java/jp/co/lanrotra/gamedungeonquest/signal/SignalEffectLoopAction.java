/*
 * Supplies the "normal" signal's animation settings as a single enum constant: the same
 * zero-padded frame names as the other signal effects, but looping, not kept, at speed value 12.
 */
package jp.co.lanrotra.gamedungeonquest.signal;

import jp.game.contents.common.signal.ISignalAnimationAction;

public enum SignalEffectLoopAction implements ISignalAnimationAction {
	NORMAL("normal","%02d.png",true,false,12),
	;
	private final String SIGNAL;
	private final String KEY;
	private final boolean LOOP;
	private final boolean KEEP;
	private final int SPEED;
	private SignalEffectLoopAction(String signal,String key,boolean loop,boolean keep,int speed) {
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
		// Subtracting 1 maps frame 1 to "00.png"; a frame of 0 would give "-1.png".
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
