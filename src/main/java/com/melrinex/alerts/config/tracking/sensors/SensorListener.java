package com.melrinex.alerts.config.tracking.sensors;

import com.melrinex.alerts.ErrorCode;

/**
 * Receives events from tracking component
 */
public interface SensorListener {

	/**
	 * Invoked when an error occurred during tracking.
	 * 
	 * @param errorCode Error Code
	 */
	public void onError(ErrorCode errorCode);
}
