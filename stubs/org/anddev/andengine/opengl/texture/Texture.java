// Stand-in for the AndEngine game engine: only what Balance calls; nothing is drawn.
package org.anddev.andengine.opengl.texture;

/** Would hold the images of its regions on the GPU; with no renderer here it only takes its size. */
public class Texture {

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
