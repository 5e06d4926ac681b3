/*
 * An Activity that only logs: onCreate logs after superclass setup, and InitBugly writes two log
 * lines and nothing else.
 */
package com.test.jinyihandao;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Bugly  extends Activity
{
	   @Override 
	    protected void onCreate(Bundle savedInstanceState) { 
	        super.onCreate(savedInstanceState); 
	        Log.i("BahaSDK", "Bugly onCreate");
	    } 

	public void InitBugly(){	
		Log.i("BahaSDK", "InitBugly:");	
		Log.i("BahaSDK", "InitBuglyfinish");	  
	}
}
