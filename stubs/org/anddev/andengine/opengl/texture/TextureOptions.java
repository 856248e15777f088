// Stand-in for the AndEngine game engine: only what Balance calls; nothing is drawn.
package org.anddev.andengine.opengl.texture;

import android.opengl.GLES10;

/** The filter a texture is sampled with. */
public class TextureOptions {

	public static final TextureOptions DEFAULT = new TextureOptions(GLES10.GL_NEAREST);
	public static final TextureOptions BILINEAR = new TextureOptions(GLES10.GL_LINEAR);

	private final int mFilter;

	private TextureOptions(final int pFilter) {
		this.mFilter = pFilter;
	}
}
