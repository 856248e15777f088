// Stand-in for the AndEngine game engine: only what Balance calls; nothing is drawn.
package org.anddev.andengine.engine.handler;

import java.util.ArrayList;

/** Updates a copy of its handlers, so that a handler may register or unregister one meanwhile. */
public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler {

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
	}
}
