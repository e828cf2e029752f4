/*
 * Feeds osSensor fake sensors and readings through Robolectric's sensor and display shadows, then
 * reads the public fields it fills. start() registers a sensor and starts it, send() pushes a
 * reading to every registered listener, and rotate() turns the screen between readings. JUnit
 * builds these fields anew for each test, so every test has its own activity and sensor manager.
 */
package com.fendaren.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class osSensorTest {

	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	ShadowSensorManager manager = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
	osSensor sensor = new osSensor(activity);

	/**
	 * The shadow sensor is added before Start is called, so a sensor of that type is already
	 * registered when Start runs.
	 */
	Sensor start(int type) {
		Sensor s = ShadowSensor.newInstance(type);
		manager.addSensor(s);
		sensor.Start(type);
		return s;
	}

	void send(Sensor s, float... values) {
		manager.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s).setValues(values).build());
	}

	void rotate(int rotation) {
		shadowOf(((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).setRotation(rotation);
	}

	@Test
	public void magneticFieldProximityAndTemperature() {
		Sensor magnetic = start(Sensor.TYPE_MAGNETIC_FIELD);
		Sensor proximity = start(Sensor.TYPE_PROXIMITY);
		Sensor temperature = start(Sensor.TYPE_TEMPERATURE);
		final SensorEvent[] seen = {null};
		sensor.SetSensorEventListener(new SensorEventListener() {
			public void onSensorChanged(SensorEvent event) { seen[0] = event; }
			public void onAccuracyChanged(Sensor s, int accuracy) { }
		});
		send(magnetic, 30f, 40f, 0f);
		// 30, 40, 0 gives a magnitude of sqrt(900 + 1600 + 0) = 50, while magneticFieldY keeps the
		// raw second value.
		assertEquals(50f, sensor.magneticField, 1e-4);
		assertEquals(40f, sensor.magneticFieldY, 0f);
		send(proximity, 5f);
		assertEquals(5f, sensor.distanceFromObject, 0f);
		send(temperature, 21.5f);
		assertEquals(21.5f, sensor.temperature, 0f);
		assertSame(temperature, seen[0].sensor);

		sensor.Stop();
		// After Stop no listener is left, so the later 30-degree reading leaves temperature at
		// 21.5.
		assertTrue(manager.getListeners().isEmpty());
		send(temperature, 30f);
		assertEquals(21.5f, sensor.temperature, 0f);
	}

	@Test
	public void orientationFollowsTheScreenRotation() {
		Sensor orientation = start(Sensor.TYPE_ORIENTATION);
		send(orientation, 90f, 10f, 20f);
		// With no rotation the expected azimuth is 360 - 90 = 270, pitch is the third value and
		// roll is minus the second.
		assertEquals(270f, sensor.azimuth_angle, 1e-4);
		assertEquals(20f, sensor.pitch_angle, 0f);
		assertEquals(-10f, sensor.roll_angle, 0f);

		rotate(Surface.ROTATION_90);
		send(orientation, 90f, 10f, 20f);
		// The asserted azimuths fit 360 minus the reading minus the rotation in degrees, wrapped
		// into 0..360: 360 - 90 - 90 = 180 here, and below 360 - 300 - 90 = -30 becomes 330. At 90
		// degrees, pitch and roll take the second and third values unchanged.
		assertEquals(180f, sensor.azimuth_angle, 1e-4);
		assertEquals(10f, sensor.pitch_angle, 0f);
		assertEquals(20f, sensor.roll_angle, 0f);

		send(orientation, 300f, 10f, 20f);
		assertEquals(330f, sensor.azimuth_angle, 1e-4);

		rotate(Surface.ROTATION_270);
		send(orientation, 90f, 10f, 20f);
		// At 270 degrees, 360 - 90 - 270 = 0, pitch is minus the third value and roll is the
		// second.
		assertEquals(0f, sensor.azimuth_angle, 1e-4);
		assertEquals(-20f, sensor.pitch_angle, 0f);
		assertEquals(10f, sensor.roll_angle, 0f);
	}
}
