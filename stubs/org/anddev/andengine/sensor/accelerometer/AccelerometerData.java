// Stand-in for the AndEngine game engine: only what Balance calls; nothing is drawn.
package org.anddev.andengine.sensor.accelerometer;

/** One accelerometer reading, in m/s^2 along the device's axes. */
public class AccelerometerData {

	private final float mY;

	public AccelerometerData(final float[] pValues) {
		this.mY = pValues[1];
	}

	public float getY() {
		return this.mY;
	}
}
