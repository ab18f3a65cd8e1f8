/*
 * Runs the system ping binary and returns all of its output to ActionScript as one string.
 */
package com.velsara.extension.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class PingFunction implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		FREObject rtn = null;
		try {
			// The argument order is count first, then host. For example, ("3", "example.com") runs
			// ping -c 3 example.com.
			String count = args[0].getAsString();
			String website = args[1].getAsString();
			// A failure to read either argument returns null. A failure inside getPing returns "".
			rtn = FREObject.newObject(getPing(count,website));
		} catch (Exception ex) {
		}
		return rtn;
	}
	
	public static String getPing(String count, String website) {
        String result = "";
        Process p;
        try {
            // pass each value as a single argument so input cannot add extra options
            p = Runtime.getRuntime().exec(new String[] { "/system/bin/ping", "-c", count, website });
            // Only stdout is read, so error text from ping is not in the result.
            BufferedReader buf = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String str;
            StringBuffer sb = new StringBuffer();
            while ((str = buf.readLine()) != null) {
                // Each line gets CRLF back, since readLine strips the line ending.
                str += "\r\n";
                sb.append(str);
            }
            // The process is destroyed once stdout reaches its end, without waiting for the exit
            // code.
            p.destroy();
            // result is set only after the whole loop, so an exception leaves it "", never
            // partial.
            result = sb.toString(); 
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
