// Stand-in for the AndEngine game engine: only what Balance calls; nothing is drawn.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);
}
