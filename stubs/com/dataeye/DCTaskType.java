// Replacement for DataEye's analytics client (DCAgent).
package com.dataeye;

public enum DCTaskType {
	DC_MainLine, DC_Activity, DC_Daily, DC_GuideLine
}
