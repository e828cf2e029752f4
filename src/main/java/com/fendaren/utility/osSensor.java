/*
 * Keeps the latest orientation, magnetic, proximity and temperature readings in public fields that
 * callers poll. The constructor gets the sensor service, Start registers one shared internal
 * listener for each requested sensor type, and Stop removes that listener from all sensors at
 * once. Each event updates only the fields for its sensor type, then passes to an optional caller
 * listener, which therefore sees the fields already updated. A field keeps its last value, or zero
 * before any event.
 */
package com.fendaren.utility;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

/**
* Source file of osSensor class.<br>
* This is a sensor class for reading values of sensors.  
*/
public class osSensor 
{
	public float azimuth_angle = 0.0f; // Degree: 360 to 0
	public float pitch_angle = 0.0f; // Degree: -180 to +180
	public float roll_angle = 0.0f;	// Degree: -90 to +90
	public float magneticField = 0.0f;
	public float magneticFieldX = 0.0f;
	public float magneticFieldY = 0.0f;
	public float magneticFieldZ = 0.0f;
	public float distanceFromObject = 0.0f;
	public float temperature = 0.0f;
	
	private SensorEventListener userSensorEventListener = null;
	private SensorManager sensorManager = null;
	/**
	 * Read on every orientation event to find the display rotation, so it must stay valid while
	 * listening.
	 */
	Context context;
	/** Constructor */
	public osSensor(Context context)
	{
		// If the service lookup fails, sensorManager stays null, and Start then returns false from
		// its catch.
		try
		{
			this.context = context;
			sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);		 
		}
		catch(Exception ex)
		{
			
		}
	}
	
	public void SetSensorEventListener(SensorEventListener listener)
	{
		try
		{
			this.userSensorEventListener = listener;
		}
		catch(Exception ex)
		{
			
		}
	}

    private final SensorEventListener sensorListener = new SensorEventListener() 
    {
        @Override
        public void onSensorChanged(SensorEvent event) 
        {
        	try
        	{
        		if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) 
        		{
        			// The reported azimuth is negated first, the rotation case shifts it, and the
        			// modulo below brings it into [0,360); for example 30 at ROTATION_90 gives
        			// -120, then 240.
        			azimuth_angle = -event.values[0];
        			pitch_angle = event.values[1];
        			roll_angle = event.values[2]; 
        			
        			Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        			// Adjust the angles to the screen rotation
        			int rotation = display.getOrientation();
        			switch(rotation) 
        			{
        			// In the natural rotation, pitch is negated and then swapped with roll, so
        			// pitch_angle takes the sensor's roll and roll_angle the negated pitch.
        			case Surface.ROTATION_0:
        				azimuth_angle = azimuth_angle - 0;
        				pitch_angle = -pitch_angle;
        				float temp1 = pitch_angle;
        				pitch_angle = roll_angle;
        				roll_angle = temp1;
        				break;
        			case Surface.ROTATION_90:
        				azimuth_angle = azimuth_angle - 90;
        				break;
        			case Surface.ROTATION_180:
        				azimuth_angle = azimuth_angle - 180;
        				break;
        			case Surface.ROTATION_270:
        				azimuth_angle = azimuth_angle - 270;
        				float temp2 = pitch_angle;
        				pitch_angle = -roll_angle;
        				roll_angle = temp2;
        				break;
        			}
        			azimuth_angle = (azimuth_angle % 360 + 360) % 360;
        		}
        		
        		if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) 
        		{
        			magneticFieldX = event.values[0]; 
        			magneticFieldY = event.values[1]; 
        			magneticFieldZ = event.values[2]; 
        			// Length of the field vector; for example, components 3, 4 and 0 give 5.
        			magneticField = (float) Math.sqrt(Math.pow(magneticFieldX, 2) + Math.pow(magneticFieldY, 2) + Math.pow(magneticFieldZ, 2));
        		}
        		
        		if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) 
        		{
        			distanceFromObject = event.values[0];
        		}
        		
        		if (event.sensor.getType() == Sensor.TYPE_TEMPERATURE) 
        		{
        			temperature = event.values[0];
        		}
        		
        		// Forwarded for every event type, after this object's fields are set.
        		if(userSensorEventListener != null)
        			userSensorEventListener.onSensorChanged(event);
        	}
        	catch(Exception ex)
        	{
        		
        	}
        }
        
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) 
        {
        }
    };

    /** This method starts to listen sensor changed events; false when the sensor can't be had. */
	public boolean Start(int sensorNo)
	{
		try
		{
			Sensor sensor = sensorManager.getDefaultSensor(sensorNo);		
			// The same listener serves every started sensor, so a call for another type adds that
			// sensor instead of replacing the earlier one.
			return sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
		catch(Exception ex)
		{
			return false;
		}
	}

    /** This method stops listening to sensor changed events. */
	public void Stop()
	{
		try
		{
			sensorManager.unregisterListener(sensorListener);		
		}
		catch(Exception ex)
		{
			
		}
	}
}
