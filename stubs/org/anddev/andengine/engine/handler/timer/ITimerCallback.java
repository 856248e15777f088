// Stand-in for the AndEngine game engine: only what Balance calls; nothing is drawn.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {

	void onTimePassed(TimerHandler pTimerHandler);
}
