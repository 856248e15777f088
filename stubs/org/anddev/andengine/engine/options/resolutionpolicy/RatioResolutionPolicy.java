// Stand-in for the AndEngine game engine: only what Balance calls; nothing is drawn.
package org.anddev.andengine.engine.options.resolutionpolicy;

/** Would keep the view at the given aspect ratio; with no renderer here it only takes the sizes. */
public class RatioResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
