/*
 * Downloads no-fly zone features for one country from its configured sources into a per-country
 * SQLite cache, and answers bounding-box queries from that cache. startUpdate queues work on a
 * single-thread executor. The work either rechecks source edit dates in refreshIfUnchanged or
 * refetches every source in download. Each download writes its rows under a fresh random
 * generation key and records that generation in the countries and areas tables only after every
 * source succeeds; getCachedZones joins zones to areas, so a partial set is never returned.
 * Progress text, the last message and the updating and cancelled flags are volatile fields shared
 * with listeners, and cancel stops the worker at its next check while disconnecting the request in
 * flight.
 */
package com.garvavio.noflyzones;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import k2.DjiManager;
import k2.JapanTiles;
import k2.TaiwanZones;
import k2.ZoneFeature;

import org.json.JSONException;
import org.json.JSONObject;

public final class NoFlyZoneManager {

    /**
     * Snapshot of the country's countries row: download time in milliseconds, stored feature
     * count, the covered area (null for an area-less row) and the last time the sources were
     * confirmed unchanged. The two-argument constructor leaves the area null and is used when no
     * row exists.
     */
    public static final class CacheSummary {
        public final long downloaded;
        public final int count;
        public final DjiManager area;
        public long checked;
        public CacheSummary(long d, int c){this(d, c, null);}
        public CacheSummary(long d, int c, DjiManager a){downloaded=d;count=c;area=a;}
    }

    /**
     * cancel does nothing by default, so a fetcher without its own cancel stops only at the
     * manager's next cancelled check.
     */
    public interface ZoneFetcher { default void cancel(){} JSONObject get(String url) throws Exception; }
    /**
     * Called on whichever thread changed the state: the executor thread during an update, the
     * caller's thread from startUpdate.
     */
    public interface UpdateListener { void onChanged(); }

    public static final class HttpZoneFetcher implements ZoneFetcher {
        /**
         * Request in flight, published so cancel on another thread can reach it; get clears it
         * only if it still holds get's own connection.
         */
        public volatile HttpURLConnection connection;
        /** Where https:// source URLs are fetched from: "http://127.0.0.1:port/" sends them to a replacement server, host first in the path. */
        public static volatile String server="https://";
        public static String address(String url){return url.startsWith("https://")?server+url.substring(8):url;}
        /**
         * Disconnecting on a separate thread keeps the caller from blocking on a stalled socket;
         * the local copy stops a second volatile read from seeing null.
         */
        public void cancel() { HttpURLConnection current=connection; if(current!=null) new Thread(current::disconnect,"nfz-cancel-request").start(); }

        /**
         * Returns parsed JSON only for status 200. A GSI .geojson tile answering 404 becomes an
         * empty FeatureCollection, and any other status throws IOException carrying the code.
         */
        public JSONObject get(String url) throws Exception {
            // Overlong query URLs are sent as a form POST instead
            int question=url.indexOf('?');boolean post=url.length()>1800&&url.contains("/query?");
            // For a POST the query string is cut off here and sent as the body. For example, a
            // 2000-character URL containing "/query?" posts everything after its first '?', while
            // shorter URLs keep their query and use GET.
            HttpURLConnection local=(HttpURLConnection)new URL(address(post?url.substring(0,question):url)).openConnection();connection=local;
            // Allows 15 seconds to connect and 30 seconds per blocking read; a timeout surfaces as
            // an exception that runUpdate turns into lastMessage.
            local.setConnectTimeout(15000);local.setReadTimeout(30000);local.setRequestProperty("Accept","application/json");
            local.setRequestProperty("Cache-Control","no-cache");
            // The query string goes out unchanged as the body; download has already encoded each
            // value with URLEncoder, so it matches the form content type.
            try{if(post){byte[] body=url.substring(question+1).getBytes("UTF-8");local.setRequestMethod("POST");
            local.setDoOutput(true);local.setRequestProperty("Content-Type","application/x-www-form-urlencoded; charset=UTF-8");
            // The length given is the UTF-8 byte count, which fixed-length streaming sends as
            // Content-Length.
            local.setFixedLengthStreamingMode(body.length);try(OutputStream stream=local.getOutputStream()){stream.write(body);}}
            // A missing GSI tile means the tile has no features
            if(local.getResponseCode()==404&&url.startsWith("https://maps.gsi.go.jp/xyz/")&&url.endsWith(".geojson"))return new JSONObject().put("type","FeatureCollection").put("features",new org.json.JSONArray());
            // The body is capped at 32 << 20 bytes, and the check runs before each write, so a
            // chunk that would pass the cap fails before it is buffered. FileAtt.ashx responses go
            // through TaiwanZones.parse instead of plain JSON parsing. The finally block always
            // disconnects, but it clears connection only when no later get has replaced it.
            if(local.getResponseCode()!=200)throw new IOException("Zone download HTTP "+local.getResponseCode()); try(InputStream in=local.getInputStream();
            ByteArrayOutputStream out=new ByteArrayOutputStream()){byte[] buffer=new byte[8192];int n;while((n=in.read(buffer))!=-1){if(out.size()+n>32<<20)throw new IOException("Zone response exceeds size limit");out.write(buffer,0,n);}String body=out.toString("UTF-8");return url.startsWith("https://www.caa.gov.tw/FileAtt.ashx")?TaiwanZones.parse(body):new JSONObject(body);}}finally{local.disconnect();if(connection==local)connection=null;}
        }
    }

    /**
     * US keeps the unsuffixed file name, and any other country X gets no-fly-zones-X.db. The
     * schema is version 4, and write-ahead logging lets readers query while the executor writes.
     */
    public static final class ZoneDatabaseHelper extends SQLiteOpenHelper {
        public ZoneDatabaseHelper(Context context, ZoneCountry country){super(context, country==ZoneCountry.US?"no-fly-zones.db":"no-fly-zones-"+country.name()+".db", null, 4); setWriteAheadLoggingEnabled(true);}
        @Override public void onCreate(SQLiteDatabase db){
            // The primary key allows at most one row per country; this row is the summary that
            // readCacheSummary and refreshIfUnchanged read.
            db.execSQL("create table countries(country text primary key,generation text not null,downloaded integer not null,count integer not null,area text,checked integer default 0,revisions text)");
            // The key makes a repeated feature id within one source and generation fail
            // insertOrThrow.
            db.execSQL("create table zones(generation text,source text,id text,south real,north real,west real,east real,feature text,primary key(generation,source,id))");
            // Supports the generation and bounds filters used by getCachedZones.
            db.execSQL("create index zone_bounds on zones(generation,south,north,west,east)");
            // areas keeps one row per generation, so several regions can stay cached side by side.
            createAreasTable(db);
        }
        @Override public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion){
            // Upgrade steps are cumulative, so a version 1 database runs all three. Version 4
            // seeds areas from the existing countries rows, so their zones keep a referring
            // generation and survive download's cleanup.
            if(oldVersion<2)db.execSQL("alter table countries add column area text");
            if(oldVersion<3){db.execSQL("alter table countries add column checked integer default 0");db.execSQL("alter table countries add column revisions text");}
            if(oldVersion<4){createAreasTable(db);db.execSQL("insert into areas select country,generation,downloaded,count,area,checked,revisions from countries");}
        }
        /**
         * generation is the primary key, so inserting the same snapshot twice fails.
         */
        public static void createAreasTable(SQLiteDatabase db){db.execSQL("create table areas(country text,generation text primary key,downloaded integer,count integer,area text,checked integer,revisions text)");}
    }

    /**
     * Managers for countries other than the US, created lazily under the class lock; the US
     * manager lives in instance instead.
     */
    public static final Map<ZoneCountry,NoFlyZoneManager> instances=new EnumMap<>(ZoneCountry.class);
    public static NoFlyZoneManager instance;
    public final ZoneCountry country;
    public final ZoneDatabaseHelper database;
    public final ZoneSource[] sources;
    public final ZoneFetcher fetcher;
    /**
     * A single worker thread means this country's updates never overlap, and the updating flag
     * rejects a second start besides.
     */
    public final ExecutorService executor=Executors.newSingleThreadExecutor();
    public final CopyOnWriteArrayList<UpdateListener> listeners=new CopyOnWriteArrayList<>();
    /**
     * updating is true from startUpdate until runUpdate's finally block. cancelled is reset on
     * each start and read between network requests.
     */
    public volatile boolean updating,cancelled;
    /**
     * Area of the running update, null when idle; onLocationChanged tests the device position
     * against it.
     */
    public volatile DjiManager pendingArea;
    /**
     * progress holds status text during an update. lastMessage holds the last failure text, or the
     * coverage text for a country without sources.
     */
    public volatile String progress="",lastMessage="";
    /**
     * updateIfStale waits 60 seconds after this time, and onLocationChanged resets it to 0 so the
     * next call can start at once.
     */
    public long lastAttempt;

    public NoFlyZoneManager(Context context, ZoneSource[] sources, ZoneFetcher fetcher){this(context,ZoneCountry.US,sources,fetcher);}

    public NoFlyZoneManager(Context context,ZoneCountry country,ZoneSource[] sources,ZoneFetcher fetcher){
        // The array is cloned, so later writes to the caller's array do not change this manager's
        // source list.
        this.country=country;database=new ZoneDatabaseHelper(context,country);this.sources=sources.clone();this.fetcher=fetcher;
    }

    public static synchronized NoFlyZoneManager getInstance(Context c){
        // The application context is kept so the singleton does not hold on to a shorter-lived
        // context.
        if(instance==null)instance=new NoFlyZoneManager(c.getApplicationContext(),ZoneSource.US_SOURCES,new HttpZoneFetcher());
        return instance;
    }

    public static synchronized NoFlyZoneManager getInstanceFor(Context c,ZoneCountry country){
        if(country==ZoneCountry.US)return getInstance(c);
        NoFlyZoneManager manager=instances.get(country);
        // Each manager gets its own HttpZoneFetcher, so cancelling one country leaves other
        // countries' requests running.
        if(manager==null)instances.put(country,manager=new NoFlyZoneManager(c.getApplicationContext(),country,country.getSources(),new HttpZoneFetcher()));
        return manager;
    }

    /**
     * With HttpZoneFetcher, any error object that reaches here came with status 200, so the status
     * alone does not prove success.
     */
    public static void checkResponse(JSONObject response)throws IOException{
        if(response.has("error"))throw new IOException("Zone source error: "+response.optJSONObject("error"));
    }

    public void addListener(UpdateListener listener){listeners.add(listener);}
    public void removeListener(UpdateListener listener){listeners.remove(listener);}
    /**
     * The flag is set first, so the worker stops at its next throwIfCancelled even when there is
     * no connection to disconnect.
     */
    public void cancel(){cancelled=true;fetcher.cancel();}

    public synchronized void onLocationChanged(double latitude,double longitude){
        DjiManager active=pendingArea;
        // Leaving the area being downloaded abandons the update and clears lastAttempt, so
        // updateIfStale can start one for the new area immediately. The cancelled test keeps
        // repeated location fixes from cancelling twice.
        if(updating&&!cancelled&&active!=null&&!active.contains(latitude,longitude)){lastAttempt=0;cancel();}
    }

    /**
     * Coverage means the cached area contains the shrunk request, not merely that they intersect.
     * A null cached area never covers.
     */
    public static boolean coversArea(DjiManager cached,DjiManager requested){
        if(cached==null)return false;
        // The requested area is shrunk by a margin before the check
        DjiManager margin=requested.expand(-5);
        // Latitude never wraps, so it is compared directly.
        if(margin.south<cached.south||margin.north>cached.north)return false;
        // A west bound greater than the east bound crosses the antimeridian
        if(cached.west<=cached.east)return margin.west<=margin.east&&margin.west>=cached.west&&margin.east<=cached.east;
        // Both areas wrap. Cached 170..-170 covers a shrunk request of 175..-175, because 175>=170
        // and -175<=-170.
        if(margin.west>margin.east)return margin.west>=cached.west&&margin.east<=cached.east;
        // Only the cached area wraps, so a plain request must lie wholly in one of its two parts.
        // Cached 170..-170 covers 172..178 through west>=170 and -178..-172 through east<=-170,
        // but not -100..-90.
        return margin.west>=cached.west||margin.east<=cached.east;
    }

    /**
     * Listeners run synchronously on the calling thread, and the copy-on-write list lets one
     * unregister during the loop.
     */
    public final void notifyListeners(){for(UpdateListener listener:listeners)listener.onChanged();}

    /**
     * First adopts any cached area covering the request; if none covers it, or no revisions are
     * stored, it downloads the request in full. Otherwise each source's current edit date is
     * compared with the stored one, and any difference re-downloads the previously covered area.
     * When every source matches, only the checked time is refreshed.
     */
    public void refreshIfUnchanged(DjiManager area)throws Exception{
        cacheCountryArea(area);CacheSummary before=readCacheSummary();if(!coversArea(before.area,area)){download(area);return;}
        // revisions is the JSON object of source id to edit date that download stored.
        JSONObject cached=null;Cursor c=database.getReadableDatabase().rawQuery("select revisions from countries where country='"+country.name()+"'",null);
        try{if(c.moveToFirst()&&!c.isNull(0))cached=new JSONObject(c.getString(0));}finally{c.close();}
        if(cached==null){download(area);return;}
        progress="Checking "+country.authority+" updates";notifyListeners();
        for(ZoneSource source:sources){throwIfCancelled();long current=fetchEditDate(source);
            // A zero edit date, as for tile sources or a service without editingInfo, always
            // forces a re-download. before.area is used so the refresh keeps the full cached
            // coverage instead of shrinking it to the request.
            if(current==0||!cached.has(source.id)||cached.optLong(source.id)!=current){download(before.area);return;}}
        throwIfCancelled();ContentValues values=new ContentValues();values.put("checked",System.currentTimeMillis());
        database.getWritableDatabase().update("countries",values,"country='"+country.name()+"'",null);
        // The matching areas row gets the same time, so cacheCountryArea copies the fresh checked
        // value back when it later re-adopts this generation.
        database.getWritableDatabase().execSQL("update areas set checked=? where generation=(select generation from countries where country='"+country.name()+"')",new Object[]{values.getAsLong("checked")});
    }

    public final void throwIfCancelled()throws IOException{if(cancelled)throw new IOException("Cancelled");}

    /**
     * Copies the newest stored area that covers the request over the countries row, which makes
     * that generation the one readCacheSummary reports. The ordering picks the latest when several
     * cover, and the countries row is left untouched if none does.
     */
    public final void cacheCountryArea(DjiManager requested)throws Exception{
        SQLiteDatabase db=database.getWritableDatabase();ContentValues containing=null;
        try(Cursor c=db.rawQuery("select country,generation,downloaded,count,area,checked,revisions from areas order by downloaded desc,rowid desc",null)){
            while(c.moveToNext())if(!c.isNull(4)&&coversArea(DjiManager.parse(c.getString(4)),requested)){
                containing=new ContentValues();containing.put("country",c.getString(0));containing.put("generation",c.getString(1));
                containing.put("downloaded",c.getLong(2));containing.put("count",c.getInt(3));containing.put("area",c.getString(4));
                containing.put("checked",c.getLong(5));containing.put("revisions",c.getString(6));break;}
        }
        if(containing!=null)db.insertWithOnConflict("countries",null,containing,SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void updateIfStale(DjiManager extent){
        // Returns at once while an update runs or within 60 seconds of the last attempt.
        if(updating||System.currentTimeMillis()-lastAttempt<60_000)return;
        // A failure here is ignored, and the summary below then reflects whichever row was already
        // active.
        try{cacheCountryArea(extent);}catch(Exception ignored){}
        CacheSummary summary=readCacheSummary();
        // A covering cache checked within the last 15 minutes needs no network work; otherwise
        // refreshIfUnchanged chooses between a recheck and a full download.
        if(coversArea(summary.area,extent)&&System.currentTimeMillis()-summary.checked<15*60_000)return;
        lastAttempt=System.currentTimeMillis();startUpdate(extent,true);
    }

    /**
     * With a null area, ArcGIS sources are queried without geometry, the snapshot stores a null
     * area, and any tile source throws. It runs on the caller's thread, since startUpdate rejects
     * null.
     */
    public void downloadAll()throws Exception{download(null);}

    public void download(DjiManager area)throws Exception{
        // The random generation keeps new rows apart from every published set until the final
        // transaction.
        String generation=UUID.randomUUID().toString();SQLiteDatabase db=database.getWritableDatabase();
        // Removes rows whose generation no areas row refers to, left by earlier downloads that
        // were never published or were pruned.
        db.execSQL("delete from zones where generation not in (select generation from areas)");
        JSONObject revisions=new JSONObject();
        int count=0;
        try{
            for(ZoneSource source:sources){
                throwIfCancelled();progress=source.title;notifyListeners();
                // Only ArcGIS feature services are queried by object ID; the rest are tile downloads
                if(source.zoom>=0||source.zoom==-2){count+=downloadJapanTiles(db,generation,source,area);revisions.put(source.id,0);continue;}
                // The edit date read here is compared again after the last batch to detect edits
                // made during the download.
                long edited=fetchEditDate(source);org.json.JSONArray ids=new org.json.JSONArray();Set<String> seenIds=new HashSet<>();
                // With an area, each geometry from area.geometries() is queried separately and the
                // IDs are merged; without one, a single query has no spatial filter.
                for(String g:area==null?new String[]{null}:area.geometries()){
                    String spatial=g==null?"":"&geometry="+URLEncoder.encode(g,"UTF-8")+"&geometryType=esriGeometryEnvelope&inSR=4326&spatialRel=esriSpatialRelIntersects";
                    // This request returns object IDs only; the features are fetched afterwards in
                    // batches of those IDs.
                    JSONObject page=fetcher.get(source.url+"/query?where="+URLEncoder.encode(source.filter,"UTF-8")+spatial+"&returnIdsOnly=true&f=json");checkResponse(page);
                    // A present but null objectIds counts as no matches, while a missing key is a
                    // malformed response.
                    org.json.JSONArray part=page.optJSONArray("objectIds");if(part==null){if(page.has("objectIds")&&page.isNull("objectIds"))part=new org.json.JSONArray();else throw new IOException("Invalid source ID response");}
                    // A repeat within one response aborts the download, while an ID already seen
                    // under another geometry is simply not added again.
                    Set<String> pageIds=new HashSet<>();for(int i=0;i<part.length();i++){String id=part.getString(i);if(!pageIds.add(id))throw new IOException("Duplicate source IDs");if(seenIds.add(id))ids.put(part.getLong(i));}
                }
                {Set<String> allIds=new HashSet<>();for(int i=0;i<ids.length();i++)if(!allIds.add(ids.getString(i)))throw new IOException("Duplicate source IDs");}
                // Authorization sources take 500 IDs per request and the rest take 100; 250 IDs at
                // 100 need requests at offsets 0, 100 and 200.
                int batch=source.kind==ZoneSource.Kind.AUTHORIZATION?500:100;
                for(int offset=0;offset<ids.length();offset+=batch){
                    throwIfCancelled();Set<String> requested=new HashSet<>();StringBuilder list=new StringBuilder();
                    // requested holds the batch IDs as strings so each returned feature can be
                    // ticked off.
                    for(int i=offset;i<Math.min(offset+batch,ids.length());i++){if(list.length()>0)list.append(',');list.append(ids.getLong(i));requested.add(ids.getString(i));}
                    // The encoded ID list can push the URL past 1800 characters, in which case
                    // HttpZoneFetcher sends it as a POST.
                    JSONObject collection=fetcher.get(source.url+"/query?objectIds="+URLEncoder.encode(list.toString(),"UTF-8")+"&outFields=*&outSR=4326&returnGeometry=true&f=geojson");checkResponse(collection);
                    if(!"FeatureCollection".equals(collection.optString("type")))throw new IOException("Invalid zone response");
                    // The flag may appear at the top level or inside properties, and either aborts
                    // the whole download rather than store part of a source.
                    if(collection.optBoolean("exceededTransferLimit")||collection.optJSONObject("properties")!=null&&collection.getJSONObject("properties").optBoolean("exceededTransferLimit"))throw new IOException("Source returned an incomplete page");
                    // A crs member, when present, must name EPSG:4326; a response without crs is
                    // accepted.
                    JSONObject crs=collection.optJSONObject("crs");if(crs!=null&&!"EPSG:4326".equals(crs.getJSONObject("properties").getString("name")))throw new IOException("Source coordinates are not WGS84");
                    org.json.JSONArray features=collection.getJSONArray("features");List<ZoneFeature> rows=new ArrayList<>();
                    // Each returned feature must match a requested ID exactly once, so unknown or
                    // repeated IDs fail.
                    for(int i=0;i<features.length();i++){ZoneFeature zone=ZoneFeature.from(source,features.getJSONObject(i));if(!requested.remove(zone.id))throw new IOException("Unexpected or duplicate feature ID");rows.add(zone);}
                    // Any requested ID that came back without a feature also fails.
                    if(!requested.isEmpty())throw new IOException("Source omitted requested zones");
                    // Each batch commits in its own transaction. getCachedZones joins on areas, so
                    // these rows stay invisible until this generation is published, and a failure
                    // deletes them in the catch.
                    db.beginTransaction();try{for(ZoneFeature zone:rows){ContentValues values=new ContentValues();values.put("generation",generation);
                    values.put("source",source.id);values.put("id",zone.id);values.put("south",zone.south);values.put("north",zone.north);
                    values.put("west",zone.west);values.put("east",zone.east);values.put("feature",zone.feature);db.insertOrThrow("zones",null,values);}
                    db.setTransactionSuccessful();}finally{db.endTransaction();}count+=rows.size();
                    // After the second batch of 250 IDs, for example, this reads "title · 200 /
                    // 250".
                    progress=source.title+" \u00b7 "+Math.min(offset+batch,ids.length())+" / "+ids.length();notifyListeners();
                }
                // A changed edit date means the batches may mix old and new data, so the download
                // fails; an unchanged date is stored for refreshIfUnchanged.
                if(edited!=fetchEditDate(source))throw new IOException("Source data changed during download; retry");revisions.put(source.id,edited);
            }
            // The final transaction publishes the generation: it replaces the countries row, adds
            // an areas row and prunes older rows together.
            throwIfCancelled();db.beginTransaction();try{ContentValues snapshot=new ContentValues();snapshot.put("country",country.name());
            snapshot.put("generation",generation);snapshot.put("downloaded",System.currentTimeMillis());
            snapshot.put("count",count);snapshot.put("checked",System.currentTimeMillis());snapshot.put("revisions",revisions.toString());
            if(area==null)snapshot.putNull("area");else snapshot.put("area",area.encode());
            db.insertWithOnConflict("countries",null,snapshot,SQLiteDatabase.CONFLICT_REPLACE);
            // An older generation stored for exactly the same encoded area is dropped, so repeated
            // downloads of one area keep a single entry.
            db.insertOrThrow("areas",null,snapshot);if(area!=null)db.delete("areas","area=? and generation<>?",new String[]{area.encode(),generation});
            // Keep only the eight newest cached areas
            db.execSQL("delete from areas where generation not in (select generation from areas order by downloaded desc,rowid desc limit 8)");
            // Zones of pruned generations are deleted in the same transaction, which keeps zones
            // in step with areas.
            db.execSQL("delete from zones where generation not in (select generation from areas)");
            db.setTransactionSuccessful();}finally{db.endTransaction();}
        }catch(Exception e){db.delete("zones","generation=?",new String[]{generation});throw e;}
    }

    /**
     * Tiles are inserted row by row into the caller's generation, without batches or a
     * transaction, and the count of inserted rows is returned. With zoom -2, source.url is fetched
     * as the single file; otherwise JapanTiles.tiles lists the tile URLs for the area.
     */
    public final int downloadJapanTiles(SQLiteDatabase db,String generation,ZoneSource source,DjiManager area)throws Exception{
        if(area==null)throw new IOException("Japan downloads require a local map area");
        int count=0;Set<String> identities=new HashSet<>();List<String> tiles=source.zoom==-2?Collections.singletonList(source.url):JapanTiles.tiles(source,area);
        for(String tile:tiles){throwIfCancelled();JSONObject page=fetcher.get(tile);checkResponse(page);
            if(!"FeatureCollection".equals(page.optString("type")))throw new IOException("Invalid GeoJSON tile");
            org.json.JSONArray features=page.getJSONArray("features");
            for(int i=0;i<features.length();i++){JSONObject feature=features.getJSONObject(i);String type=feature.getJSONObject("geometry").getString("type");
                // Line and point geometries are skipped, so only the remaining geometry types
                // become zones.
                if("LineString".equals(type)||"MultiLineString".equals(type)||"Point".equals(type))continue;
                // A feature whose identity already appeared in an earlier tile is skipped;
                // otherwise the identity is written into OBJECTID before parsing.
                String id=JapanTiles.featureId(feature);if(!identities.add(id))continue;feature.getJSONObject("properties").put("OBJECTID",id);
                // Features whose bounds miss the area are dropped. Latitude is always tested,
                // longitude only for an area that does not wrap; in an area of 35..36, a feature
                // spanning 36.2..36.5 has south > area.north and is skipped.
                ZoneFeature zone=ZoneFeature.from(source,feature);if(zone.north<area.south||zone.south>area.north||area.west<=area.east&&(zone.east<area.west||zone.west>area.east))continue;
                ContentValues values=new ContentValues();values.put("generation",generation);values.put("source",source.id);values.put("id",zone.id);
                values.put("south",zone.south);values.put("north",zone.north);values.put("west",zone.west);values.put("east",zone.east);values.put("feature",zone.feature);
                db.insertOrThrow("zones",null,values);count++;}}
        return count;
    }

    public final long fetchEditDate(ZoneSource source)throws Exception{
        // Tile sources have no edit date and report 0.
        if(source.zoom>=0||source.zoom==-2)return 0;
        JSONObject metadata=fetcher.get(source.url+"?f=json");checkResponse(metadata);
        // A missing editingInfo or a missing lastEditDate both yield 0.
        JSONObject edit=metadata.optJSONObject("editingInfo");return edit==null?0:edit.optLong("lastEditDate");
    }

    /**
     * Being synchronized with updateIfStale keeps a manual start and an automatic one from both
     * passing the updating check.
     */
    public synchronized void startDownload(DjiManager area){startUpdate(area,false);}

    public final void startUpdate(DjiManager area,boolean existingCache){
        // Null is rejected, so a download without an area cannot be queued from here.
        if(area==null)throw new IllegalArgumentException("Local area required");
        // A country without sources only reports its coverage text, and updating stays false.
        if(sources.length==0){lastMessage=country.coverage;notifyListeners();return;}
        // State is set before the task is queued, so listeners already see updating true and the
        // old message cleared.
        if(updating)return;pendingArea=area;updating=true;cancelled=false;lastMessage="";progress="";notifyListeners();
        executor.execute(()->runUpdate(existingCache,area));
    }

    public final void runUpdate(boolean existingCache,DjiManager area){
        try{
            // Any failure becomes lastMessage, and after a cancel the text is "Cancelled" whatever
            // exception the cut connection raised.
            if(existingCache)refreshIfUnchanged(area); else download(area);
        }catch(Exception e){lastMessage=cancelled?"Cancelled":(e.getMessage()==null?e.getClass().getSimpleName():e.getMessage());}
        finally{pendingArea=null;updating=false;progress="";notifyListeners();}
    }

    public boolean isUpdating(){return updating;}
    public String getProgress(){return progress;}
    public String getLastMessage(){return lastMessage;}

    /**
     * Returns zeros and a null area when the country has no row yet; an unparsable stored area is
     * rethrown as IllegalStateException.
     */
    public CacheSummary readCacheSummary(){
        try(Cursor c=database.getReadableDatabase().rawQuery("select downloaded,count,area,checked from countries where country='"+country.name()+"'",null)){
            if(!c.moveToFirst())return new CacheSummary(0,0);
            DjiManager area= c.isNull(2)?null:DjiManager.parse(c.getString(2));CacheSummary summary=new CacheSummary(c.getLong(0),c.getInt(1),area);summary.checked=c.getLong(3);return summary;
        }catch(JSONException e){throw new IllegalStateException("Invalid cache coverage",e);}
    }

    /**
     * Reads only the generation of the newest cached area that intersects the box. If no area
     * intersects, rows from every cached generation may match, newest first. A limit of zero or
     * less returns every match.
     */
    public List<ZoneFeature> getCachedZones(double south,double north,double west,double east,int limit)throws JSONException{
        List<ZoneFeature> features=new ArrayList<>(); String generation=null;
        try(Cursor cs=database.getReadableDatabase().rawQuery("select generation,area from areas order by downloaded desc,rowid desc",null)){
            // Rows with a null area are skipped here, so their zones appear only through the query
            // without a generation filter.
            while(cs.moveToNext())if(!cs.isNull(1)&&DjiManager.parse(cs.getString(1)).intersects(south,north,west,east)){generation=cs.getString(0);break;}
        }
        // The bind order follows the placeholders: a zone's north is tested against the box's
        // south and its south against the box's north, with generation, when set, bound last.
        List<String> args=new ArrayList<>();args.add(Double.toString(south));args.add(Double.toString(north));args.add(Double.toString(west));args.add(Double.toString(east));if(generation!=null)args.add(generation);
        // A west bound greater than the east bound crosses the antimeridian
        String longitude=west<=east?"z.east>=? and z.west<=?":"(z.east>=? or z.west<=?)";Set<String> features_=new HashSet<>();
        // Within a generation, airport-authorization rows sort after all other sources, so a limit
        // cuts them first.
        String sql="select z.source,z.feature,z.id from zones z join areas a on a.generation=z.generation where z.north>=? and z.south<=? and "+longitude+(generation==null?"":" and z.generation=?")+" order by a.downloaded desc,a.rowid desc,case z.source when 'airport-authorization' then 1 else 0 end,z.source,z.id";
        try(Cursor c=database.getReadableDatabase().rawQuery(sql,args.toArray(new String[0]))){
            // The first row for each source and id wins, which is the newest generation given the
            // ordering. A stored source id missing from sources fails the whole query.
            while(c.moveToNext()){if(!features_.add(c.getString(0)+":"+c.getString(2)))continue;ZoneSource found=null;for(ZoneSource source:sources)if(source.id.equals(c.getString(0)))found=source;if(found==null)throw new JSONException("Unknown cached zone source");features.add(ZoneFeature.from(found,new JSONObject(c.getString(1))));if(limit>0&&features.size()>=limit)break;}
        }
        return features;
    }
}
