// Stand-in for the AndEngine game engine: only what Balance calls; nothing is drawn.
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

/** Keeps the textures loaded. */
public class TextureManager {

	private final HashSet<Texture> mTexturesManaged = new HashSet<Texture>();

	public boolean loadTexture(final Texture pTexture) {
		return this.mTexturesManaged.add(pTexture);
	}

	public void loadTextures(final Texture... pTextures) {
		for (final Texture texture : pTextures) {
			this.loadTexture(texture);
		}
	}
}
