// Stand-in for the AndEngine game engine: only what Balance calls; nothing is drawn.
package org.anddev.andengine.entity.layer;

import org.anddev.andengine.entity.shape.Shape;

import java.util.ArrayList;

public class Layer {

	private final ArrayList<Shape> mEntities = new ArrayList<Shape>();

	public void addEntity(final Shape pEntity) {
		this.mEntities.add(pEntity);
	}

	public boolean removeEntity(final Shape pEntity) {
		return this.mEntities.remove(pEntity);
	}

	public void clear() {
		this.mEntities.clear();
	}

	public int getEntityCount() {
		return this.mEntities.size();
	}

	public Shape getEntity(final int pIndex) {
		return this.mEntities.get(pIndex);
	}
}
