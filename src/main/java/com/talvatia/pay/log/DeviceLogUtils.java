/*
 * Builds a multi-line block of log text in a caller-owned StringBuffer and emits it as one debug
 * entry. Callers open with packageLogStart for a titled or plain banner, add "||"-prefixed lines
 * with packageLog or packageDate, then call a packageLogEnd overload, which closes with a plain
 * banner and sends the whole buffer to XLog or the given Logger.
 */
package com.talvatia.pay.log;

import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DeviceLogUtils {
	public static final String TAG_START_END="||";
	public static SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public static void packageLogStart(StringBuffer sb,String title){
		if(sb==null) return;
		sb.append(".\n");
		if(!TextUtils.isEmpty(title)){
			sb.append("================");
			sb.append(title);
			sb.append("======================");
		}else {
			sb.append("==============================================================");
		}

	}

	public static void packageLogEnd(StringBuffer sb){
		packageLogStart(sb,null);
		XLog.d(sb.toString());
	}
	public static void packageLogEnd(StringBuffer sb,Logger log){
		packageLogStart(sb,null);
		log.d(sb.toString());
	}
	/**
	 * A non-null endTitle is added as an ordinary line before the closing banner.
	 */
	public static void packageLogEnd(StringBuffer sb,String endTitle){
		if(endTitle!=null) packageLog(sb,endTitle);
		packageLogStart(sb,null);
		XLog.d(sb.toString());
	}

	public static void packageLog(StringBuffer sb,String msg){
		packageLog(sb,msg,false);
	}
	/**
	 * With showDate, the current time sits right after the marker, ahead of the space-padded
	 * message.
	 */
	public static void packageLog(StringBuffer sb,String msg,boolean showDate){
		if(sb==null) return;
		if(TextUtils.isEmpty(msg)) return;

		if (TextUtils.isEmpty(msg)) return;
		sb.append("\n");
		sb.append(TAG_START_END);
		if(showDate){
			if(dateFormat!=null) sb.append(dateFormat.format(new Date()));
		}

		sb.append(" ");
		sb.append(msg);
		sb.append(" ");
	}

	public static void packageDate(StringBuffer sb,String msg){
		if(dateFormat==null) return;
		sb.append("\n");
		sb.append(TAG_START_END);
		sb.append(msg+dateFormat.format(new Date(System.currentTimeMillis())));
	}
}
