/*
 * Runs the system ping command built from a PingNetEntity's count, interval, wait time and target,
 * then reads the output line by line to fill the same entity. Each line is logged and added to its
 * result buffer, the last time= value seen becomes the ping time, and the exit status sets the
 * connect flag. The call blocks until the process exits.
 */
package com.talvatia.pay.saas.utils;

import android.util.Log;

import com.talvatia.pay.saas.model.PingNetEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 用于自定义ping，可自定义执行的ping命令
 */
public class PingNetUtil {

    private static final String TAG = "PingNetUtil";

    /**
     * 自定义ping，可自定义执行的ping命令
     */
    public static PingNetEntity ping(PingNetEntity pingNetEntity) {
        // Example: count 3, interval 1 and wait 2 give "ping -c 3 -i 1 -W 2 " followed by the
        // target.
        String command = "ping -c " + pingNetEntity.getPingCount() + " -i " + pingNetEntity.getPingInterval() +
                " -W " + pingNetEntity.getPingWtime() + " " + pingNetEntity.getIp();
        Log.i(TAG, command);
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            process = Runtime.getRuntime().exec(command);
            if (process == null) {
                Log.e(TAG, "ping fail:process is null.");
                append(pingNetEntity.getResultBuffer(), "ping fail:process is null.");
                pingNetEntity.setPingTime(null);
                pingNetEntity.setIsConnect(false);
                return pingNetEntity;
            }
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line = null;
            // The output is fully drained before waitFor, so the process cannot stall on a full
            // output pipe.
            while ((line = bufferedReader.readLine()) != null) {
                Log.i(TAG, line);
                append(pingNetEntity.getResultBuffer(), line);
                String time = getTime(line);
                if (time != null)
                    pingNetEntity.setPingTime(time);
            }
            int status = process.waitFor();
            // Exit status 0 is the only success; any other status clears the ping time read
            // earlier.
            if (status == 0) {
                Log.i(TAG, "exec cmd success:" + command);
                append(pingNetEntity.getResultBuffer(), "exec cmd success:" + command);
                pingNetEntity.setIsConnect(true);
            } else {
                Log.e(TAG, "exec cmd fail.");
                append(pingNetEntity.getResultBuffer(), "exec cmd fail.");
                pingNetEntity.setPingTime(null);
                pingNetEntity.setIsConnect(false);
            }
            Log.i(TAG, "exec finished.");
            append(pingNetEntity.getResultBuffer(), "exec finished.");
        } catch (IOException e) {
            // On IOException or interruption, the entity comes back with whatever was set before
            // the failure.
            Log.e(TAG, String.valueOf(e));
        } catch (InterruptedException e) {
            Log.e(TAG, String.valueOf(e));
        } finally {
            Log.i(TAG, "ping exit.");
            // The process is destroyed and the reader closed on every path, including the early
            // return.
            if (process != null) {
                process.destroy();
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Log.e(TAG, String.valueOf(e));
                }
            }
        }
        return pingNetEntity;
    }

    private static void append(StringBuffer bfResult, String line) {
        // With a null buffer the output is only logged.
        if (bfResult != null)
            bfResult.append(line + "\n");
    }


    private static String getTime(String line) {
        String tmpline = null;
        String pingtime = null;
        String[] result = line.split("\n");
        for (int i = 0; i < result.length; i++) {
            tmpline = result[i];
            if (tmpline.contains("time=")) {
                // Everything after time= is kept, so a typical value includes its unit, such as
                // "12.3 ms".
                pingtime = tmpline.substring(tmpline.indexOf("time=") + 5);
                Log.i(TAG, pingtime);
            }
        }
        return pingtime;
    }


}
