/*
 * Static helpers that create, show and dismiss progress dialogs built by CustomProgressDialog. The
 * create methods set the message and apply one cancelable flag to both back and outside touches.
 * The dialog is returned without being shown. showProgressDialog and dismissProgressDialog act
 * only when the dialog exists, its window exists and its owning Activity is not finishing. They
 * print or discard any exception instead of letting it reach the caller.
 */
package com.tj.base.uiBase.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.netease.nim.avchatkit.dialog.CustomProgressDialog;

public class RequestProgressDialogWrap {
    /**
     * Holds the last context passed to createProgressDialog.
     */
    public static Context context = null;

    public static ProgressDialog createProgressDialog(Context cxt,String message,boolean cancelable){
    	// Assigned on every call, null included.
    	context = cxt;
    	
    	CustomProgressDialog progressDialog = null;
    	// Returns null when cxt is null or when createDialog returns null.
    	if(context != null){
	    	progressDialog = CustomProgressDialog.createDialog(cxt);
	    	if(progressDialog != null)
		    {
		    	progressDialog.setMessage(message);
		    	progressDialog.setCancelable(cancelable);
		    	progressDialog.setCanceledOnTouchOutside(cancelable);
		    }
    	}

    	
    	return progressDialog;
    }
    
    public static ProgressDialog createProgressDialog(Context cxt,int stringId ,boolean cancelable){
    	ProgressDialog progressDialog = null;
    	if (cxt != null) {
    		// A null context returns null before the resource id is resolved.
    		progressDialog = createProgressDialog(cxt,cxt.getString(stringId), cancelable);
		}
    	return progressDialog;
    }
    
    
    public static void dismissProgressDialog(ProgressDialog progressDialog){
    	// Skipping a dialog whose Activity is finishing avoids the window errors Android raises
    	// for dialogs outside a live Activity.
    	if(progressDialog != null 
    			&& progressDialog.isShowing()
    			&& !isOwnerFinishing(progressDialog)
    			&& progressDialog.getWindow() != null){
    		try {    			
    			progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    	}
    	
    }
    
    
    /**
     * Unwraps ContextWrapper layers, such as a theme wrapper around an Activity, until an Activity
     * or a non-wrapper is reached. A context with no Activity behind it counts as not finishing.
     */
    private static boolean isOwnerFinishing(ProgressDialog progressDialog){
    	Context owner = progressDialog.getContext();
    	while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
    		owner = ((ContextWrapper) owner).getBaseContext();
    	}
    	return owner instanceof Activity && ((Activity) owner).isFinishing();
    }
    
    public static void showProgressDialog(ProgressDialog progressDialog){
		try {
	    	if(progressDialog != null 
	    			&& !progressDialog.isShowing()
	    			&& !isOwnerFinishing(progressDialog)
	    			&& progressDialog.getWindow() != null){
		        // show() 偶尔会抛出异常，这里忽略
		        try {
		        	progressDialog.show();
				} catch (Exception e) {
				}
	    	}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
