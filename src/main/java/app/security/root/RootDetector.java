/*
 * Static checks for signs that the device is rooted or that Xposed or Substrate hooks are active.
 * isRooted combines four su checks: fixed file paths, running su, the owner execute bit shown by
 * ls -l, and a which lookup. isHookDetected combines the process memory map, the current stack
 * trace and Xposed's method cache. Both use short-circuit or, so later checks run only when
 * earlier ones find nothing, and isClean is true only when both report false; most checks catch
 * their own exceptions and report false when they fail.
 */
package app.security.root;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RootDetector {
    public static final String TAG = "siv";
    /**
     * Tries each candidate path in order and returns the first that exists; when none does, it
     * returns the File for the last path, so the result is never null and isRooted can call
     * getPath on it.
     */
    public static File findSuFile () {
        File file = null;
        String [] paths =
                {
                        "/sbin/su",
                        "/system/bin/su",
                        "/system/xbin/su",
                        "/data/local/xbin/su",
                        "/data/local/bin/su",
                        "/system/sd/xbin/su",
                        "/system/bin/failsafe/su",
                        "/data/local/su"
                };
        for (int i = 0; i < paths.length; i++) {
            String where = paths[i];
            file = new File(where);
            if (file.exists()) {
                Log.i(TAG, "checkRootFile = " + file.getPath());
                return file;
            }
        }
        return file;
            }

    public static boolean isHookDetected() {
        return hasHookLibrary() || hasStackTraceHook() || hasCameraHook();
    }

    public static boolean isRooted() {
        return hasSuFile() || canRunSuCommand() || isExecutableSu(findSuFile().getPath()) || hasWhichSu();

    }

    public static boolean isClean() {
        return !isRooted() && !isHookDetected();
    }

    /**
     * Returns true if a "su" binary is found in the system.
     * @return true a "su" binary is found
     */
    public static boolean hasSuFile() {
        boolean suFound = false;
        try{
            // Only two of findSuFile's paths are checked here; any exception from exists leaves
            // the result false.
            suFound = (new File("/system/bin/su").exists()) || (new File("/system/xbin/su").exists());
            Log.i(TAG, "_isRoot = " + new File("/system/bin/su").exists() + ", " + new File("/system/xbin/su").exists());
        }catch (Exception e1){
        }
        return suFound;
    }

    /**
     * Returns true if "ls -l" shows the binary as executable by its owner.
     * @param path is the binary file path.
     * @return true if a binary can be executed.
     */
    public static boolean isExecutableSu(String path) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ls -l " + path);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String str = in.readLine();
            // In a listing such as -rwsr-xr-x, index 0 is the file type and indexes 1 to 3 are the
            // owner's read, write and execute bits, so index 3 is x for executable or s for
            // executable with setuid; shorter lines cannot hold that bit.
            if (str != null && str.length() >= 4) {
                char flag = str.charAt(3);
                Log.i(TAG, "flag = " + flag);

                if ((flag == 's' || flag == 'x')) {
                    // test command; the started su is ended at once
                    Runtime.getRuntime().exec("su ").destroy();
                    Log.i(TAG, "isCanExecute = " + flag);

                    return true;
                }
            }
        } catch (IOException e) {
            return false;
        } finally {
            // The ls process is destroyed on every path, including the early returns.
            if (process != null) {
                process.destroy();
            }
        }

        return false;

    }
    public static boolean canRunSuCommand() {
        boolean checkRootExecutable = false;
        Process process = null;
        DataOutputStream os = null;

        try {
            // Success requires that su starts, takes the exit command written to its input and
            // ends with status 0; a non-zero status or any exception is reported as false.
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes("exit\n");
            os.flush();

            // waitFor blocks until the su process ends.
            int exitValue = process.waitFor();

            if (exitValue == 0) {
                checkRootExecutable = true;
                Log.i(TAG, "checkRootExecutable is " + checkRootExecutable);
            }
        } catch (Exception e) {
            Log.d("*** DEBUG ***", "Unexpected error - Here is what I know: "+e.getMessage());
            checkRootExecutable = false;
        } finally {
            // Errors while closing the stream or destroying the process are swallowed so they
            // cannot change the result.
            try {
                if (os != null) {
                    os.close();
                }
                process.destroy();
            } catch (Exception e) {
                // nothing
            }
        }
        return checkRootExecutable;

    }

    public static boolean hasWhichSu() {
        boolean checkSuFile = false;
        Process process = null;

        try {
            // The array form runs which without a shell; any output line counts as su found on the
            // search path, while empty output gives null and leaves the result false.
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String suPath = in.readLine();
            if(suPath != null) {
                checkSuFile = true;
                Log.i(TAG, "checkSuFile = " + suPath);
            }

        } catch(Throwable t) {
            // Catching Throwable turns errors as well as exceptions into a false result.
            checkSuFile = false;
        } finally {
            if(process != null) {
                process.destroy();
            }
        }
        return checkSuFile;

    }
    public static boolean hasCameraHook() {
        try {
            // Class.forName throws ClassNotFoundException when Xposed's helper class is not
            // loaded, which ends in false.
            Class classes = Class.forName("de.robv.android.xposed.XposedHelpers");

            Field fieldCache = classes.getDeclaredField("methodCache");
            // setAccessible allows reading the field even when it is not public.
            fieldCache.setAccessible(true);

            Map cacheData = (Map) fieldCache.get(classes);

            if (cacheData == null) {
                return false;
            }

            Set keys = cacheData.keySet();

            if (!keys.isEmpty()) {
                Iterator iterator = keys.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();

                    // Each key's text is lowercased so the substring tests ignore case; the first
                    // key mentioning camera, onpreviewframe or setpreviewcallback gives true.
                    String str = item.toString();
                    str = str.toLowerCase();
                    if (str.contains("camera") ||
                            str.contains("onpreviewframe") ||
                            str.contains("setpreviewcallback")) {
                        Log.i(TAG, "checkHook camera api method found");

                        return true;
                    }
                }

            }
        } catch (NoSuchFieldException e) {
        } catch (ClassNotFoundException e) {
        } catch (IllegalAccessException e) {
        } catch (RuntimeException e) {
        }
        // Reached when the cache is empty, no key matches, or one of the caught exceptions
        // occurred.
        return false;

    }



    /**
     * Returns true if the memory map of the name-space shows that a shared
     * object library has managed to hook into the system from either Xposed
     * or Substrate.
     *
     * @return true if found an unauthorized shared object library.
     */
    public static boolean hasHookLibrary() {

        BufferedReader reader;
        // Each line of /proc/<pid>/maps describes one mapped region, with its backing file path,
        // if any, as the last space-separated field.
        String path = "/proc/" + android.os.Process.myPid() + "/maps";
        Set<String> libraries = new HashSet<String>();

        try {
            reader = new BufferedReader(new FileReader(path));
            String line = null;
            while((line = reader.readLine()) != null) {

                // Only mappings whose path ends in .so or .jar are kept; the text after the last
                // space is the path, and the set drops repeated paths.
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    int n = line.lastIndexOf(" ") + 1;
                    libraries.add(line.substring(n));
                }
            }

            reader.close();

            Iterator<String> i = libraries.iterator();
            while (i.hasNext()) {
                String temp = i.next();

                // Matching is by substring, so any path containing the Substrate package name or
                // the Xposed bridge jar name is enough.
                if (temp.contains("com.saurik.substrate")) {
                    Log.i(TAG, "Substrate shared object found: " + temp);
                    return true;
                }

                if (temp.contains("XposedBridge.jar")) {
                    Log.i(TAG, "Xposed JAR found: " + temp);
                    return true;
                }
            }
        } catch (Exception e){
            // A failure to open or read the maps file is logged and treated as no hook library.
            Log.e(TAG, e.toString());
        }
        return false;
    }

    /**
     * Returns true if Substrate or Xposed is active on the device.
     *
     * @return true if stack trace strings match to those used in either Substrate or Xposed.
     */
    public static boolean hasStackTraceHook() {
        try{
            // The exception is thrown and caught here only to capture the current thread's stack
            // trace.
            throw new Exception("findhook");
        }catch(Exception e){
            StackTraceElement[] stackTrace  = e.getStackTrace();
            int zygoteInitCount = 0;

            for(StackTraceElement element : stackTrace){
                String className = element.getClassName();

                // A second ZygoteInit frame on the same stack is taken as Substrate being active;
                // a single one does not count.
                if( className.equals("com.android.internal.os.ZygoteInit")){
                    zygoteInitCount++;
                    if(zygoteInitCount == 2){
                        Log.i(TAG,"Substrate is active on the device.");
                        return true;
                    }
                }

                // The remaining tests match exact class and method names of Substrate's and
                // Xposed's hook frames; the first match returns true.
                if(className.equals("com.saurik.substrate.MS$2") &&
                        element.getMethodName().equals("invoked")){
                    Log.i(TAG,"A method on the stack trace has been hooked using Substrate.");
                    return true;
                }

                if (className.equals("de.robv.android.xposed.XposedBridge") &&
                        element.getMethodName().equals("main")){
                    Log.i(TAG,"Xposed is active on the device.");
                    return true;
                }

                if (className.equals("de.robv.android.xposed.XposedBridge") &&
                        element.getMethodName().equals("handleHookedMethod")){
                    Log.i(TAG,"A method on the stack trace has been hooked using Xposed.");
                    return true;
                }
            }
        }
        return false;
    }




}
