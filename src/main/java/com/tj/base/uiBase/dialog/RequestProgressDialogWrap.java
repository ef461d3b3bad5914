package com.tj.base.uiBase.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.netease.nim.avchatkit.dialog.CustomProgressDialog;

public class RequestProgressDialogWrap {
    /**
     * Holds the last context passed to createProgressDialog. show and dismiss check this context
     * rather than the dialog's own, and cast it to Activity, so it must be an Activity.
     */
    public static Context context = null;

    /**
     * Returns null when cxt is null.
     */
    public static ProgressDialog createProgressDialog(Context cxt,String message,boolean cancelable){
    	context = cxt;
    	
    	CustomProgressDialog progressDialog = null;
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
    	// A null cxt returns null without resolving the string.
    	if (cxt != null) {
    		progressDialog = createProgressDialog(cxt,cxt.getString(stringId), cancelable);
		}
    	return progressDialog;
    }
    
    
    public static void dismissProgressDialog(ProgressDialog progressDialog){
    	if(progressDialog != null 
    			&& progressDialog.isShowing()
    			&& context != null
    			&& !((Activity) context).isFinishing()
    			&& progressDialog.getWindow() != null){
    		try {    			
    			progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    	}
    	
    }
    
    
    public static void showProgressDialog(ProgressDialog progressDialog){
		try {
	    	// Showing a dialog for a finishing Activity throws, so it is skipped then, and also
	    	// when the dialog is already showing.
	    	if(progressDialog != null 
	    			&& !progressDialog.isShowing()
	    			&& context != null
	    			&& !((Activity) context).isFinishing()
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
