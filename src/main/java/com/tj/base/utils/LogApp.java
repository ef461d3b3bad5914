package com.tj.base.utils;

import android.util.Log;

/**
 * log
*/
public class LogApp {

    /**
     * Send a INFO log message
     */
    public static void i(String tag, String msg){
    	if(BuildConfig.LOGDEBUG){
    		while(msg != null){
    			if(msg.length()>2048){
    				Log.i(tag, msg.substring(0, 2048));
    				msg = msg.substring(2048);
    			}else{
    				Log.i(tag, msg);
    				msg = null;
    			}
    		}
    	}
    }

    /**
     * Send a VERBOSE log message
     */
    public static void v(String tag, String msg){
    	if(BuildConfig.LOGDEBUG){
    		while(msg != null){
    			if(msg.length()>2048){
    				Log.v(tag, msg.substring(0, 2048));
    				msg = msg.substring(2048);
    			}else{
    				Log.v(tag, msg);
    				msg = null;
    			}
    		}
    	}
    }

    /**
     * Send a DEBUG log message
     */
    public static void d(String tag, String msg){
    	if(BuildConfig.LOGDEBUG){
    		while(msg != null){
    			if(msg.length()>2048){
    				Log.d(tag, msg.substring(0, 2048));
    				msg = msg.substring(2048);
    			}else{
    				Log.d(tag, msg);
    				msg = null;
    			}
    		}
    	}
    }

    /**
     * Send a ERROR log message
     */
    public static void e(String tag, String msg){
    	if(BuildConfig.LOGDEBUG){
    		while(msg != null){
    			if(msg.length()>2048){
    				Log.e(tag, msg.substring(0, 2048));
    				msg = msg.substring(2048);
    			}else{
    				Log.e(tag, msg);
    				msg = null;
    			}
    		}
    	}
    }

    /**
     * Send a WARNING log message
     */
    public static void w(String tag, String msg){
    	if(BuildConfig.LOGDEBUG){
    		while(msg != null){
    			if(msg.length()>2048){
    				Log.w(tag, msg.substring(0, 2048));
    				msg = msg.substring(2048);
    			}else{
    				Log.w(tag, msg);
    				msg = null;
    			}
    		}
    	}
    }

    /**
     * Send a INFO log message (include Throwable)
     */
    public static void i(String tag, String msg, Throwable t){
    	if(BuildConfig.LOGDEBUG){
    		Log.i(tag, msg, t);
    	}
    }

    /**
     * Send a VERBOSE log message (include Throwable)
     */
    public static void v(String tag, String msg, Throwable t){
    	if(BuildConfig.LOGDEBUG){
    		Log.v(tag, msg, t);
    	}
    }

    /**
     * Send a DEBUG log message (include Throwable)
     */
    public static void d(String tag, String msg, Throwable t){
    	if(BuildConfig.LOGDEBUG){
    		Log.d(tag, msg, t);
    	}
    }

    /**
     * Send a ERROR log message (include Throwable)
     */
    public static void e(String tag, String msg, Throwable t){
    	if(BuildConfig.LOGDEBUG){
    		Log.e(tag, msg, t);
    	}
    }

    /**
     * Send a WARNING log message (include Throwable)
     */
    public static void w(String tag, String msg, Throwable t){
    	if(BuildConfig.LOGDEBUG){
    		Log.w(tag, msg, t);
    	}
    }
}
