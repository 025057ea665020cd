/*
 * Loads the dmt_vocon native library once when the class initializes, logging a link failure and
 * recording the outcome in libraryLoaded.
 */
package com.ixnotec.dragon.toolkit.vocon;

import com.ixnotec.dragon.toolkit.util.Logger;

class NativeVoconImpl {

	static boolean libraryLoaded = true;

	// load the library
	static {		
		try {
			System.loadLibrary("dmt_vocon");
		}
		catch ( UnsatisfiedLinkError e ) {
			Logger.error(NativeVoconImpl.class, "Failed to load native library.", e);
			libraryLoaded = false;
		}
	}

	public interface InputDeviceListener
	{
	}

}
