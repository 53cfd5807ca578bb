/*
 * Writes log lines either to a file opened in append mode or to logcat, using a static stream and
 * lock shared by all callers. initLog creates the lock and opens RockyCapture/log.txt under
 * external storage. log uses the file only when both the stream and the lock exist, and falls back
 * to logcat otherwise, so messages logged before initLog or after a failed open still appear.
 */
package com.garvavio.rockygs;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public class LogUtil {
    private static FileOutputStream file_log = null;
    private static ReentrantLock lock_log = null;

    public static void initLog() {
        lock_log = new ReentrantLock();
        try
        {
            String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "RockyCapture";
            File destDir = new File(path);
            if(!destDir.exists())
            {
                destDir.mkdirs();
            }

            String logFile = path + File.separator + "log.txt";
            // Append mode keeps lines from earlier runs; if opening throws, file_log stays null
            // and every log call goes to logcat.
            file_log = new FileOutputStream(logFile, true);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public static void log(String msg){
        if (file_log!=null && lock_log!=null){
            // At most one newline is added, so "a" and "a\n" both become "a\n" in the file.
            if (!msg.endsWith("\n")){
                msg+="\n";
            }
            try {
                lock_log.lock();
                file_log.write(msg.getBytes());
                // Flushing after each message puts every line on disk even if uninitLog is never
                // reached.
                file_log.flush();
            }catch (IOException e){
                e.printStackTrace();
            }finally {
                lock_log.unlock();
            }
        } else {
            Log.d("RockyCapture",msg );
        }
    }

    static public void uninitLog(){
        if (file_log!=null){
            try {
                file_log.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }
}
