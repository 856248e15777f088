// Stand-in for the AndEngine game engine: only what Balance calls; nothing is drawn.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/** As big as its font measures its lines: the widest line, and a line height for each line. */
public class Text extends Shape {

	private final String mText;

	public Text(final float pX, final float pY, final Font pFont, final String pText,
			final HorizontalAlign pHorizontalAlign) {
		super(pX, pY, widestLine(pFont, pText), pFont.getLineHeight() * pText.split("\n").length);
		this.mText = pText;
	}

	private static float widestLine(final Font pFont, final String pText) {
		float width = 0;
		for (final String line : pText.split("\n")) {
			width = Math.max(width, pFont.getStringWidth(line));
		}
		return width;
	}

	public String getText() {
		return this.mText;
	}
}
