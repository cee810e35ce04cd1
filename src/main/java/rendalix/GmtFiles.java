/*
 * Defines the shared 40-byte header of the mark (.gmd) and track (.gtd) binary files, forwards
 * reads and writes to MarkFile and TrackFile, and parses a header back into a TrackHeader. The
 * header holds a 10-byte NUL-padded magic word, a 2-byte version, a type byte, a generated-flag
 * byte and a 14-character timestamp in TIME_FORMAT. After those come the record count, data length
 * and capacity as big-endian ints. readHeader reads only these 40 bytes, so it can describe a file
 * without loading its records.
 */
package rendalix;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import app.track.Track;
import markers.Marker;

public class GmtFiles {
    public static final String BACKUP_DIR = "/sdcard/GMT_BACKUP/";
    public static final String MAGIC = "GMT";
    public static final short VERSION = 1;
    /**
     * 10 + 2 + 1 + 1 + 14 + 3 * 4 = 40. Both writers allocate exactly this much, and both readers
     * skip exactly this many bytes, so a new field must change all three.
     */
    public static final int HEADER_SIZE = 40;
    
    /**
     * Gives 14 digits, the width of the header's date field; readHeader parses the field with the
     * same pattern.
     */
    public static final String TIME_FORMAT = "yyyyMMddHHmmss";
    
    public static final int SECONDS_PER_HOUR  = 60*60;
    public static final int DAYS_PER_WEEK = 7;
    public static final int RETENTION_DAYS = 90;
    
    public static final String LATEST_SAVE_TIME_KEY = "EyeFileProcessor.LATEST_SAVE_TIME";
    
    public static void init() {
    }
    
    public static class TrackHeader {
        public static enum FileType {
            UNKNOWN, MARK, TRACK;
            
            /**
             * Matches the type byte the writers store: MarkFile writes 0x00 and TrackFile writes
             * 0x01. Any other value becomes UNKNOWN instead of failing.
             */
            public static FileType fromByte(byte b) {
                switch(b) {
                    case 0x00:
                        return MARK;
                    case 0x01:
                        return TRACK;
                    default:
                        return UNKNOWN;
                }
            }
            
            /**
             * readHeader strips this string from the file name when it builds the header's name.
             */
            public String getExtension() {
                switch(this) {
                    case TRACK: return ".gtd";
                    case MARK: return ".gmd";
                    default: return ".invalid_file"; 
                }
            }
        }
        
        public String name;
        public String path;  
        /**
         * Filled from the last header int; both writers store the header buffer's capacity there,
         * which is 40.
         */
        public int capacity;
        /**
         * Taken as stored. The writers put the record count plus HEADER_SIZE minus 2 here, e.g. 3
         * records give 41.
         */
        public int dataLength;
        
        public Date date;
        public int version;
        public int recordCount;
        public boolean generated;
        public FileType type;
        
        public Date getDate() {
            return date;
        }
        
        public int getRecordCount() {
            return recordCount;
        }
        
        public String getName() {
            return name;
        }
        
        public int getCapacity() {
            return capacity;
        }
        
        public int getDataLength() {
            return dataLength;
        }
        
        public boolean isGenerated() {
            return generated;
        }
        
        public String getPath() {
            return path;
        }
        
        public FileType getType() {
            return type;
        }
        
        public int getVersion() {
            return version;
        }
        
        public void setDate(Date d) {
            date = d;
        }
        
        public void setRecordCount(int recordCount) {
            this.recordCount = recordCount;
        }
        
        public void setName(String name) {
            this.name = name;
        }
        
        public void setCapacity(int c) {
            capacity = c;
        }
        
        public void setDataLength(int l) {
            dataLength = l;
        }
        
        public void setGenerated(boolean flag) {
            generated = flag;
        }
        
        public void setPath(String path) {
            this.path = path;
        }
        
        public void setType(FileType type) {
            this.type = type;
        }
        
        public void setVersion(int v) {
            version = v;
        }
    }
    
    public static boolean writeMarks(String filepath, ArrayList<Marker> marks, boolean gene) {
        return MarkFile.writeMarks(filepath, marks, gene);
    }
    
    public static boolean writeTracks(String filepath, ArrayList<Track> tracks, boolean gene) {
        return TrackFile.writeTracks(filepath, tracks, gene);
    }
    
    public static Iterator<Marker> readMarks(String filepath) {
        return MarkFile.readMarks(filepath);
    }
    
    public static Iterator<Track> readTracks(String filepath) {
        return TrackFile.readTracks(filepath);
    }
    
    /**
     * Returns null when the file is missing, when the magic word does not match, or when any read
     * or parse step throws. Otherwise it fills every field from the header bytes, in the order the
     * writers put them.
     */
    public static TrackHeader readHeader(String filepath) {
        File file = new File(filepath); 
        if (!file.exists()) return null;
        
        FileInputStream fis = null;
        DateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT);
        
        try {
            TrackHeader header = new TrackHeader();
            fis = new FileInputStream(file);
            byte[] data = new byte[HEADER_SIZE]; // header length
            fis.read(data, 0, HEADER_SIZE);
            ByteBuffer headerBuffer = ByteBuffer.wrap(data);
            
            byte [] magicWordData = new byte[10];
            byte [] dateData = new byte[14];
            
            headerBuffer.get(magicWordData);
            // The 10 magic bytes are decoded, NULs are turned into spaces and the result is
            // trimmed, so the writers' 'GMT' plus seven 0x00 bytes compares equal to MAGIC.
            if (!(new String(magicWordData, StandardCharsets.UTF_8).replace('\0', ' ').trim().equals(MAGIC))) {
                fis.close();
                return null;
            }
            
            short version = headerBuffer.getShort();
            byte type = headerBuffer.get();
            byte gene = headerBuffer.get();
            headerBuffer.get(dateData); // 14 bytes
            
            String dateString = new String(dateData, StandardCharsets.UTF_8);
            int recordCount = headerBuffer.getInt();
            int dataLength = headerBuffer.getInt();
            int capacity = headerBuffer.getInt();
            
            // Any non-zero flag byte counts as generated; the writers store 0x01.
            header.setGenerated(gene == 0x00 ? false : true);
            header.setType(TrackHeader.FileType.fromByte(type));
            // The name is the last '/'-separated path segment with '_generated' and the type's
            // extension removed, e.g. '/data/route_generated.gtd' read as TRACK gives 'route'. The
            // type must be set first because its extension is used here.
            header.setName(filepath.split("/")[filepath.split("/").length-1].replace("_generated", "").replace(header.getType().getExtension(), ""));
            header.setDataLength(dataLength);
            header.setCapacity(capacity);
            header.setVersion(version);
            header.setPath(filepath);
            
            // throws on a malformed date
            header.setDate(dateFormat.parse(dateString));
            header.setRecordCount(recordCount);
            
            fis.close();
            return header;
            
        } catch(Exception e) {
            // Exceptions are printed and swallowed; the caller sees only the null returned below.
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception x) {
                    x.printStackTrace();
                }
            }
        }
        
        return null;
    }
}
