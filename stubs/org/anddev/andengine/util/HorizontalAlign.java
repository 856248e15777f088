// Stand-in for the AndEngine game engine: only what Balance calls; nothing is drawn.
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER
}
