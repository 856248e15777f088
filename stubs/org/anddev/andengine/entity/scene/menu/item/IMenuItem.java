// Stand-in for the AndEngine game engine: only what Balance calls; nothing is drawn.
package org.anddev.andengine.entity.scene.menu.item;

public interface IMenuItem {

	int getID();
}
