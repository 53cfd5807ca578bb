/*
 * Keeps a live link to the finder service on a background thread and also offers two one-shot
 * HTTPS form posts. startWorker launches connectionTask, which connects over TCP and sends a
 * length-prefixed JSON login built from the imei and password fields. It then splits the incoming
 * bytes into length-prefixed frames, copies each frame that parses as a reading into the shared
 * latest object and reports it through CloudListener.onUpdate. queryLatest writes into the same
 * latest object, and saveCredentials persists the credentials before starting the worker.
 * requestStop only raises the volatile stopped flag, which the worker sees within about 100 ms
 * because of its socket read timeout.
 */
package app.cloudlink;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Client of the cloud service: receives live readings over a socket and
 * queries the latest reading or changes the password over HTTP.
 */
public class CloudClient {
    public final Context appContext;
    public final CloudListener listener;

    /**
     * Set true once a socket is open and false when the worker thread ends; isConnected reports
     * it.
     */
    public boolean connected=false;

    /**
     * Non-null while a worker thread exists; startWorker uses it as a guard and run clears it on
     * exit.
     */
    public Thread worker=null;
    /**
     * Volatile because requestStop writes it from the caller's thread while the worker loop reads
     * it.
     */
    public volatile boolean stopped=false;

    /**
     * Read afresh on every login, so values changed while the worker runs are used from the next
     * reconnect on.
     */
    public String imei,password;
    
    //最新的飛行數據
    public CloudReading latest=new CloudReading();

    //飛行數據點格式
   public class CloudReading{
        /**
         * 181 lies outside any valid latitude or longitude, so a reading that was never filled can
         * be told apart from a real fix.
         */
        public String time="1970-01-01";
        public double latitude=181;
        public double longitude=181;
        public double altitude=0;
        public int status=0;

        //복사最新的飛行數據
       public void copyFrom(CloudReading reading){
            // Copies field by field so latest keeps its identity, and anyone holding the reference
            // from getLatest sees the new values.
            this.time=reading.time;
            this.latitude=reading.latitude;
            this.longitude=reading.longitude;
            this.altitude=reading.altitude;
            this.status=reading.status;
        }
  }

  // Address of the finder service (TCP readings, HTTPS queries); settable so a test can point it elsewhere.
  public static String serverHost="cloud.example";
  public static int serverPort=2347;
  public static String serverUrl="https://cloud.example";

  public static final String PREFS_FILE="device_id.xml";
  public static final String KEY_IMEI="finder_imei",KEY_PASSWORD="finder_psw";

  // callbacks of the socket worker
  public interface CloudListener {
      public void onUpdate();  // a new reading was received
      public void onError(String msg);  // connection failed or was rejected
  }

    /**
     * Keeps the application context, so the client holds the app-wide context rather than the
     * caller's.
     */
    public CloudClient(final Context context, CloudListener listener) {
        this.appContext=context.getApplicationContext();
        this.listener=listener;

        // restore the stored IMEI and password
        SharedPreferences pref=context.getSharedPreferences(PREFS_FILE, 0);
        // Either value is null until saveCredentials has stored it; mode 0 is
        // Context.MODE_PRIVATE.
        imei=pref.getString(KEY_IMEI, null);
        password=pref.getString(KEY_PASSWORD, null);
    }

    /*
        Worker Thread Task
     */
    public Runnable connectionTask = new Runnable() {
        // The outer loop reconnects after the server closes the stream; any exception ends the
        // thread after onError.
        public void run() {
            Socket sock=null;
            byte[] recvBuf=new byte[1024],msgBuf=new byte[1024];
            int msgPtr=0,msgLen=0,len;
            String sign,request;

            while (!stopped) {
                try {
                    sock=new Socket(serverHost,serverPort);
                    if(!sock.isConnected()){
                        Thread.sleep(10000);
                        continue;
                    }
                    connected = true;

                    InputStream rawIn = sock.getInputStream();
                    OutputStream rawOut = sock.getOutputStream();

                    // login request, prefixed with its total length as 4 big-endian bytes
                    sign = hmacSha256("CLOUD_SIGNING_KEY", imei);
                    // The password goes out as its MD5 hex, and the signature is the HMAC-SHA256
                    // of the imei.
                    request = String.format("{\"type\":\"capture\",\"imei\":\"%s\",\"signature\":\"%s\",\"password\":\"%s\"}", imei,sign, md5(password));
                    // The length counts the 4 header bytes plus the request; a 60-character
                    // request gives 64, sent as bytes 0,0,0,64.
                    len=request.length() + 4;
                    msgBuf[0] = (byte) ((len >> 24) %256);
                    msgBuf[1] = (byte) ((len >> 16) %256);
                    msgBuf[2] = (byte) ((len >> 8)  %256);
                    msgBuf[3] = (byte) (len %256);
                    System.arraycopy(request.getBytes(), 0, msgBuf, 4, request.length());
                    rawOut.write(msgBuf, 0, len);

                    // Framing state is reset for each connection, so a partial frame from an
                    // earlier socket is not carried over.
                    msgPtr=0;
                    msgLen=0;
                    // The 100 ms timeout makes read return regularly, so the loop can check
                    // stopped instead of blocking forever.
                    sock.setSoTimeout(100);
                    while (!stopped) {
                        if(!stopped){
                            try {
                                len=rawIn.read(recvBuf, 0, 1024); //wait for bytes, 100 ms at a time
                            } catch (SocketTimeoutException timeout) {
                                continue;
                            }
                            if(len<0) break;  // closed by the server, reconnect
                            if(len>0){
                                for(int i=0;i<len;i++){  //data filter
                                    // Header bytes are gathered one at a time because a header may
                                    // be split across two reads.
                                    if(msgPtr<4){ // length header
                                        msgBuf[msgPtr++]=recvBuf[i];
                                        if(msgPtr==4){
                                            msgLen=decodeLength(msgBuf);
                                            // Lengths include the header, so 4 or less means no
                                            // body, and more than 1024 would not fit msgBuf. For
                                            // example, header 00 00 00 2A gives 42, a 38-byte
                                            // body.
                                            if(msgLen<=4 || msgLen>1024){   // invalid length, start over
                                                msgPtr=0;
                                                msgLen=0;
                                            }

                                        }
                                    }else{ // message body
                                        msgBuf[msgPtr++]=recvBuf[i];
                                        // The frame is complete when msgPtr reaches msgLen; any
                                        // bytes left in recvBuf start the next frame.
                                        if(msgPtr==msgLen){
                                            // The body is decoded with the platform default
                                            // charset.
                                            String respString=new String(msgBuf, 4, msgLen-4);

                                            if(respString.length()>=5 && respString.substring(0,5).equals("error")){
                                                // rejected by the server
                                                stopped=true;
                                                // The break leaves only the byte loop; the outer
                                                // read loop then ends because stopped is now true.
                                                listener.onError("Connect failed.");
                                                break;
                                            }else{
                                                // Frames that are not JSON or lack a key give null
                                                // and are dropped without a callback.
                                                CloudReading cr=parseReading(respString);
                                                if(cr!=null){
                                                    latest.copyFrom(cr);
                                                    // Runs on the worker thread, not the caller's.
                                                    listener.onUpdate();
                                                }
                                            }
                                            msgPtr=0;
                                            msgLen=0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached after a stop or end of stream. The 100 naps of 100 ms that follow
                    // make a 10 s pause, which a stop request cuts short.
                    rawIn.close();
                    rawOut.close();
                    sock.close();
                    // closed by the server: wait as after a failed connect before logging in again
                    for(int w=0;w<100 && !stopped;w++)
                        Thread.sleep(100);

                } catch (Exception excp) {
                    // A failed connect or I/O error ends the worker for good; nothing retries
                    // until startWorker is called again.
                    try { if(sock!=null) sock.close(); } catch (Exception closeExcp) { }
                    listener.onError(excp.getMessage());
                    break;
                }
            }
            // Clearing worker lets a later startWorker launch a new thread.
            connected = false;
            worker=null;
        }    //run


    };

    /**
     * commit writes the preferences synchronously. startWorker does nothing if a worker already
     * runs; that worker picks up the new fields at its next login.
     */
    public void saveCredentials(String imei,String psw){
        this.imei=imei;
        this.password=psw;

        appContext.getSharedPreferences(PREFS_FILE, 0).edit().putString(KEY_IMEI, imei).putString(KEY_PASSWORD, password).commit();
        startWorker();
    }

    public String getImei(){
        return imei;
    }

    public String getPassword(){
        return password;
    }


    /**
     * Returns true only when the response body, with its lines joined without separators, equals
     * "success"; any exception gives false.
     */
    public boolean changePassword(String imei,String password1,String password2) {
        try {
            URL url = new URL(serverUrl+"/finder/ChangePsw.php");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded;charset=UTF-8");
            conn.setRequestProperty("Charset", "utf-8");
            conn.connect();

            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());

            // String.valueOf turns a null argument into the text "null".
            dos.writeBytes("imei=" + URLEncoder.encode(String.valueOf(imei), "UTF-8"));
            dos.writeBytes("&psw1=" + URLEncoder.encode(String.valueOf(password1), "UTF-8"));
            dos.writeBytes("&psw2=" + URLEncoder.encode(String.valueOf(password2), "UTF-8"));

            dos.flush();
            dos.close();

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(conn.getInputStream(), "UTF-8"));
            String result = "";
            String readLine;
            while ((readLine = reader.readLine()) != null) {
                result += readLine;
            }

            reader.close();
            conn.disconnect();

            if (result.equals("success"))
                return true;
            else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stores the credentials in the fields without persisting them. Returns true only if the
     * response JSON has all four keys; status is left unchanged.
     */
    public boolean queryLatest(String imei,String password){
        this.imei=imei;
        this.password=password;

        try {
            URL url = new URL(serverUrl+"/finder/QueryLatest.php");
            HttpURLConnection conn=(HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            conn.setRequestProperty("Charset", "utf-8");
            conn.connect();

            DataOutputStream dos=new DataOutputStream(conn.getOutputStream());
            dos.writeBytes("imei="+URLEncoder.encode(String.valueOf(imei), "UTF-8"));
            dos.writeBytes("&password="+URLEncoder.encode(String.valueOf(password), "UTF-8"));
            dos.flush();
            dos.close();

            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            String result = "";
            String readLine;
            while ((readLine = reader.readLine()) != null) {
                result += readLine;
            }
            reader.close();
            conn.disconnect();

            //parser recv-json-string
            String respString=result;
            try{
                JSONObject json=new JSONObject(respString);
                if(!json.has("time") || !json.has("latitude") || !json.has("longitude") ||
                        !json.has("altitude"))
                    return false;
                else{
                    // Writes straight into the shared latest object on the caller's thread.
                    latest.time=json.getString("time");
                    latest.latitude=json.getDouble("latitude");
                    latest.longitude=json.getDouble("longitude");
                    latest.altitude=json.getDouble("altitude");
                    return true;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            //if response's json is invalid, return false
            return false;

        } catch (Exception e) {
        e.printStackTrace();
    }

        return false;
    }

    // big-endian message length from the 4-byte header
    public final int decodeLength(byte[] data){
        // Masking with 0xFF keeps each byte in 0..255; bytes 00 00 01 00 give 256.
        int len=0;
        len+=(data[0] & 0xFF)<<24;
        len+=(data[1] & 0xFF)<<16;
        len+=(data[2] & 0xFF)<<8;
        len+=(data[3] & 0xFF);
        return len;
    }

    /**
     * Returns the shared object itself, which the worker and queryLatest update in place.
     */
    public CloudReading getLatest(){
            return latest;
    }

    /*
       Worker Control
    */
    public final void startWorker(){
        // A second call while a worker exists is ignored.
        if(worker!=null) return; //yet into work state，ignore it.

        // Clearing stopped first keeps an earlier stop request from ending the new thread at once.
        stopped=false;
        worker=new Thread(connectionTask);
        worker.start();
    }

    /**
     * Worker Control
     */
    public final void requestStop() {
        // Without a worker this does nothing; a running thread exits on its next check of stopped.
        if (worker == null) return; //no worker instance

        stopped = true;
    }

    public void stop(){
        requestStop();
    }

    public boolean isConnected() {
        return connected;
    }

    /*
       MD5转换
    */
    public final String md5(String pwd){
        // Returns "" for an empty string, otherwise 32 lowercase hex characters; if MD5 is
        // unavailable it also returns "".
        String result="";
        if(pwd.isEmpty())
            return "";

        MessageDigest md5=null;
        StringBuffer sb=new StringBuffer();

        try {
            md5= MessageDigest.getInstance("MD5");

            byte[] md5Bytes=md5.digest(pwd.getBytes());


            for(byte s:md5Bytes){
                // A byte 0x0A gives "a", which is padded to "0a" so each byte takes two
                // characters.
                String hs=Integer.toHexString(s & 0xFF);    //去掉负号
                if(hs.length()==1)
                    hs='0'+hs;
                sb.append(hs);
            }
            result=sb.toString();
        }catch(NoSuchAlgorithmException excp){
            excp.printStackTrace();
        }

        return result;
    }

    //HMAC_SHA256转换
    public final String hmacSha256(String key,String content){
        // Returns 64 hex characters, or null if the Mac cannot be created or initialized.
        String hash_val=null;
        try{
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key=new SecretKeySpec(key.getBytes(),"HmacSHA256");
            sha256_HMAC.init(secret_key);
            byte[] bytes=sha256_HMAC.doFinal(content.getBytes());
            hash_val=toHex(bytes);
        }catch(Exception excp){
            System.out.println("Error");
        }

       return hash_val;

    }

    /**
     * A null array yields an empty string.
     */
    public static String toHex(byte b[]) {
        StringBuilder sb = new StringBuilder();
        String tmp = "";
        int byte2=0;
        for (int n = 0; b!=null && n < b.length; n++) {
            byte2 = b[n] & 0xFF;
            tmp = Integer.toHexString(byte2);
            if (tmp.length() == 1)
                sb.append('0');
            sb.append(tmp);
        }
    return sb.toString().toLowerCase();
    }

    /**
     * Same big-endian layout as the frame header; 300 gives 00 00 01 2C.
     */
    public final byte[] intToBytes(int i)
    {
        byte[] result = new byte[4];
        result[0] = (byte) ((i >> 24) & 0xFF);
        result[1] = (byte) ((i >> 16) & 0xFF);
        result[2] = (byte) ((i >> 8) & 0xFF);
        result[3] = (byte) (i & 0xFF);
        return result;
    }

    //Parse Reading Data
    public final CloudReading parseReading(String data){
        // Returns null if the text is not JSON or lacks a key. If a value has the wrong type, the
        // reading is still returned, with the fields read before the failure set and the rest at
        // their defaults.
        CloudReading cr=null;
        try {
            JSONObject json=new JSONObject(data);
            if(!json.has("t") || !json.has("stat") || !json.has("lat") ||
                    !json.has("lon") || !json.has("alt"))
                return null;
            else{
                cr=new CloudReading();
                try{
                    cr.time=json.getString("t");
                    cr.status=json.getInt("stat");
                    cr.latitude=json.getDouble("lat");
                    cr.longitude=json.getDouble("lon");
                    cr.altitude=json.getDouble("alt");
                }catch(Exception excp){

                 }
            }

        } catch (Exception e){
        }
        return cr;
     }

}
