/*
 * Gives the Unity native player activity a name here, adding nothing.
 */
package com.rentevo.valkyrie.android.google.global.normal;

public class UnityPlayerActivity extends UnityPlayerNativeActivity { 
	
}
