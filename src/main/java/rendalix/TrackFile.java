/*
 * Writes a list of tracks to a .gtd file and reads one back as an iterator of tracks. After the
 * 40-byte header from GmtFiles, each record holds the source name, color, title, first and last
 * point times, a point count, the points at 20 bytes each and 14 reserved bytes. Its two-digit
 * ASCII length fields work as in MarkFile. readTracks decodes records strictly in write order and
 * does not keep the stored times on the track.
 */
package rendalix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import app.track.Track;
import app.track.TrackPoint;

public class TrackFile {
    public static final String EXTENSION = ".gtd";
    
    public static boolean writeTracks(String filepath, ArrayList<Track> tracks, boolean gene) {
        
        // Same path rule as MarkFile: gene puts '_generated' before '.gtd', and a missing
        // extension is appended.
        if (filepath.contains(EXTENSION) && gene) {
            filepath = filepath.replace(EXTENSION, "_generated" + EXTENSION);
        } else if (gene) {
            filepath += "_generated" + EXTENSION;
        } else if (!filepath.contains(EXTENSION)) { 
            filepath += EXTENSION;
        }
        
        SimpleDateFormat dateFormat = new SimpleDateFormat(GmtFiles.TIME_FORMAT);     
        
        ByteBuffer headerBuffer = ByteBuffer.allocate(GmtFiles.HEADER_SIZE);
        headerBuffer.put(GmtFiles.MAGIC.getBytes()); // 3 bytes
        
        // MAGIC word is 3 bytes long
        if (GmtFiles.MAGIC.getBytes().length < 10) {
            for (int i=0;i<10-GmtFiles.MAGIC.getBytes().length;i++) {
                headerBuffer.put((byte)0x00);
            }
        }
        
        headerBuffer.putShort(GmtFiles.VERSION);
        // FileType.fromByte reads 0x01 back as TRACK.
        headerBuffer.put((byte)0x01);   // file type
        headerBuffer.put(gene ? (byte)0x01 : (byte)0x00);     // generated flag
        headerBuffer.put(dateFormat.format(new Date()).getBytes());
        
        // 14 bytes for datetime
        
        File file = new File(filepath);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            if (file.getParentFile().getParentFile() != null && !file.getParentFile().getParentFile().exists()) {
                file.getParentFile().getParentFile().mkdir();
            }
            
            file.getParentFile().mkdir();
        }
        
        ArrayList<ByteBuffer> records = new ArrayList<ByteBuffer>();
        Track current;
        
        for (int t=0;t<tracks.size();t++) {
            current = tracks.get(t);
            
            // 2 bytes for source name length          
            // extra 1 byte for color  
            // extra 2 bytes for title/comment length     
            // extra 8 bytes for time begin 
            // extra 8 bytes for time end 
            // extra 4 bytes for track point count 
            // extra points * 20 bytes
            // and 14 bytes at the end reserved space
            int recordSize = 2 + current.sourceName.getBytes().length + 1 + 2 + 8 + 8 + 4 + 14;
            
            if (current.getTitle() != null) 
                recordSize += current.getTitle().getBytes().length;
            
            // A length over 99 bytes cannot fit the two-digit field, so the whole write returns
            // false.
            if (current.sourceName.getBytes().length > 99 || (current.getTitle() != null && current.getTitle().getBytes().length > 99))
                return false;
            
            // The fixed part plus 20 bytes per point (4 + 4 + 8 + 2 + 2). For example, source
            // 'GPS1', title 'Run' and 10 points give 2+4+1+2+3+8+8+4+14 = 46, plus 200, which is
            // 246 bytes.
            ByteBuffer recordBuffer = ByteBuffer.allocate(recordSize + 20 * current.getPointCount());
            
            
            // string, length written as decimal digits padded to two bytes
            int l = String.valueOf(current.sourceName.getBytes().length).getBytes().length; 
            // A one-digit length gets a leading NUL, so 5 is written as 0x00 '5' and always takes
            // two bytes.
            if (l < 2) 
                recordBuffer.put((byte)0x00);       // single byte length if needed
            recordBuffer.put(String.valueOf(current.sourceName.getBytes().length).getBytes());
            recordBuffer.put(current.sourceName.getBytes());
            
            // one byte color
            recordBuffer.put((byte)current.color);
            
            // comment string, length written as decimal digits padded to two bytes
            if (current.getTitle() != null) {
                if (String.valueOf(current.getTitle().getBytes().length).getBytes().length < 2) 
                    recordBuffer.put((byte)0x00);
                recordBuffer.put(String.valueOf(current.getTitle().getBytes().length).getBytes());
                recordBuffer.put(current.getTitle().getBytes());
            } else {
                recordBuffer.put((byte)0x00);
                recordBuffer.put((byte)0x00);
            }
            
            // time
            if (current.getFirstPoint() == null) 
                continue;
            
            // Reached only when a first point exists. A track without one hits the continue above
            // and is never added to records, so it is absent from the file.
            recordBuffer.putLong(current.getFirstPoint().time.getTime());
            
            // Likewise, a track with no last point is dropped, even though its name and title are
            // already in its buffer.
            if (current.getLastPoint() == null) 
                continue;
            
            recordBuffer.putLong(current.getLastPoint().time.getTime());
            
            TrackPoint point;
            
            // Tells readTracks how many 20-byte points follow.
            recordBuffer.putInt(current.getPointCount());
            
            // compression here
            // short for int value of speed and course = (float * 10)
            // long for timestamp
            // int for longitude and latitude
            
            // total point size - 20 bytes
            
            for (int i=0;i<current.getPointCount();i++) {
                point = current.getPointOrNull(i);
                // latitude and longitude
                recordBuffer.putInt((int)(point.longitude * 360000));
                // Unlike marker records, longitude comes before latitude. Both are degrees times
                // 360000, truncated to int.
                recordBuffer.putInt((int)(point.latitude * 360000));
                
                // timestamp
                recordBuffer.putLong(point.time.getTime());
                
                // speed and course
                recordBuffer.putShort((short)(point.speedOverGround * 10));
                // Speed and course are scaled by 10 and cast to short, which keeps one decimal:
                // 12.34 is stored as 123 and read back as 12.3.
                recordBuffer.putShort((short)(point.courseOverGround * 10));
            }
            
            for (int i=0;i<14;i++) {
                recordBuffer.put((byte)0x00);
            }
            
            recordBuffer.flip();
            records.add(recordBuffer); 
        }
        
        try {
            // This is records.size(), so skipped tracks are not counted. The next int is that
            // count plus 38, and the last int is the header capacity 40.
            headerBuffer.putInt(records.size());
            headerBuffer.putInt(records.size() + GmtFiles.HEADER_SIZE - 2);
            headerBuffer.putInt(headerBuffer.capacity()); // add 4 bytes for capacity integer
            headerBuffer.flip();
            
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(headerBuffer.array(), 0, headerBuffer.array().length);
                for (int i=0;i<records.size();i++) {
                    fos.write(records.get(i).array(), 0, records.get(i).array().length); 
                }
                fos.flush();
            } finally {
                fos.close();
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } 
        
        return true;
    }           
    
    /**
     * Loads the whole file, skips the 40-byte header without checking it, and decodes records
     * until the buffer is empty. Returns null for a missing file, or when any record is truncated
     * or has bad length digits; tracks already read are then dropped.
     */
    public static Iterator<Track> readTracks(String filepath) {
        File file = new File(filepath);
        
        if (!file.exists()) 
            return null;
        
        
        FileInputStream fin = null;
        ArrayList<Track> tracks = new ArrayList<Track>();
        
        try {
            fin = new FileInputStream(file);
            byte[] data = new byte[(int)file.length()]; 
            
            fin.read(data);
            fin.close();
            
            ByteBuffer headerBuffer = ByteBuffer.wrap(data);
            headerBuffer.position(GmtFiles.HEADER_SIZE);
            
            
            byte[] lenBuffer;
            String lenStr;
            int pointCount;
            int len;
            
            Track track;
            TrackPoint point;
            
            while(headerBuffer.hasRemaining()) {
                track = new Track();
                
                lenBuffer = new byte[2];        // source name
                headerBuffer.get(lenBuffer);
                lenStr = new String(lenBuffer, StandardCharsets.UTF_8);
                // Unlike the title, the source name length is parsed without an empty check. The
                // writer always stores at least one digit here, e.g. 0x00 '0' for an empty name.
                len = Integer.parseInt(lenStr.replace('\0', ' ').trim());
                
                lenBuffer = new byte[len];
                headerBuffer.get(lenBuffer); 
                // NULs become spaces and outer whitespace is trimmed, so a name with leading or
                // trailing spaces does not come back unchanged.
                track.sourceName = new String(lenBuffer, StandardCharsets.UTF_8).replace('\0', ' ').trim();
                
                track.color = headerBuffer.get();
                
                lenBuffer = new byte[2];    // comment string              
                headerBuffer.get(lenBuffer);
                lenStr = new String(lenBuffer, StandardCharsets.UTF_8).replace('\0', ' ').trim();
                len = lenStr.isEmpty() ? 0 : Integer.parseInt(lenStr);
                
                if (len > 0) {
                    lenBuffer = new byte[len];
                    headerBuffer.get(lenBuffer);        
                    track.title = new String(lenBuffer, StandardCharsets.UTF_8).replace('\0', ' ').trim();
                }
                
                
                // time begin and time end are skipped
                headerBuffer.getLong();
                // Both reads only move past 16 bytes; the stored times are not set on the track.
                headerBuffer.getLong();
                
                pointCount = headerBuffer.getInt();

                for (int i=0;i<pointCount;i++) {
                    point = new TrackPoint();
                    // Each point reads 20 bytes in the writer's order: longitude, latitude, time
                    // in epoch milliseconds, then speed and course divided by 10.
                    point.longitude = headerBuffer.getInt()/(double)360000;
                    point.latitude = headerBuffer.getInt()/(double)360000;
                    point.time = new Date(headerBuffer.getLong());
                    point.speedOverGround = (float)headerBuffer.getShort()/(float)10;
                    point.courseOverGround = (float)headerBuffer.getShort()/(float)10;
                    track.addPoint(point);
                }
                
                // Consumes the 14 reserved bytes, so the loop's remaining-bytes check falls on the
                // next record's length field or on the end.
                headerBuffer.get(new byte[14]);   // reserved space
                tracks.add(track);
            }
            
            return tracks.iterator();
            
        } catch(Exception e) {
            e.printStackTrace();
        }
        
        return null;
    }
}
