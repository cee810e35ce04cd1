/*
 * Writes a list of markers to a .gmd file and reads one back as an iterator of markers. A file is
 * the 40-byte header described by GmtFiles, followed by one variable-length record per marker.
 * Records have no separator, so the reader must consume exactly the bytes the writer produced,
 * field by field in the same order. Text lengths are stored as two ASCII decimal digits, which
 * caps names and comments at 99 bytes. packBits and unpackBits convert between '0'/'1' strings and
 * bytes and do not touch the file code.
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

import markers.Marker;

public class MarkFile {
    public static final String EXTENSION = ".gmd";
    
    public static boolean writeMarks(String filepath, ArrayList<Marker> marks, boolean gene) {
        
        // With gene, '.gmd' becomes '_generated.gmd' (e.g. 'a/home.gmd' gives
        // 'a/home_generated.gmd'), or that suffix is appended when the extension is missing.
        // Without gene, only a missing extension is appended.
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
            // Pads the magic word with NULs to a fixed 10 bytes; readHeader trims them away again.
            for (int i=0;i<10-GmtFiles.MAGIC.getBytes().length;i++) {
                headerBuffer.put((byte)0x00);
            }
        }
        
        headerBuffer.putShort(GmtFiles.VERSION);
        // FileType.fromByte reads 0x00 back as MARK.
        headerBuffer.put((byte)0x00);   // file type
        headerBuffer.put(gene ? (byte)0x01 : (byte)0x00);     // generated flag
        // The write time as 14 ASCII digits fills header bytes 14 to 27.
        headerBuffer.put(dateFormat.format(new Date()).getBytes());
        
        // 14 bytes for datetime
        
        File file = new File(filepath);
        // Creates at most two missing directory levels, each with mkdir. If a deeper path is
        // missing, FileOutputStream throws below and the method returns false.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            if (file.getParentFile().getParentFile() != null && !file.getParentFile().getParentFile().exists()) {
                file.getParentFile().getParentFile().mkdir();
            }
            
            file.getParentFile().mkdir();
        }
        
        ArrayList<ByteBuffer> records = new ArrayList<ByteBuffer>();
        Marker current;
        
        for (int m=0;m<marks.size();m++) {
            current = marks.get(m);
            
            // extra 2 bytes for name length         name
            // extra 4 bytes for latitude            latitude 
            // extra 4 bytes for longitude           longitude 
            // extra 1 byte for icon                 icon
            // extra 1 byte for color                color 
            // extra 2 bytes for comment length      title  
            // extra 8 bytes for date time           date
            // extra 14 bytes at the end reserved space
            int recordSize = 2 + current.getName().getBytes().length + 4 + 4 + 1 + 1 + 2;
            
            if (current.getComment() != null) 
                recordSize += current.getComment().getBytes().length;
            
            // For name 'Dock' and comment 'fuel' the size is 2+4+4+4+1+1+2+4, plus 8+14, which is
            // 44 bytes. This must equal what the puts below write.
            recordSize += 8 + 14;
            
            // A length above 99 would need three digits and would not fit the two-byte field, so
            // the whole write is refused before the file is opened.
            if (current.getName().getBytes().length > 99 || (current.getComment() != null && current.getComment().getBytes().length > 99))
                return false;
            
            ByteBuffer recordBuffer = ByteBuffer.allocate(recordSize);
            
            // name string, length written as decimal digits padded to two bytes
            if (String.valueOf(current.getName().getBytes().length).getBytes().length < 2) 
                recordBuffer.put((byte)0x00);
            // A 7-byte name is written as 0x00 then '7', and a 42-byte name as '4','2'. The
            // readers turn NULs into spaces and trim before parsing.
            recordBuffer.put(String.valueOf(current.getName().getBytes().length).getBytes());
            recordBuffer.put(current.getName().getBytes());
            
            // latitude and longitude
            recordBuffer.putInt((int)(current.getLatitude() * 360000));
            // Coordinates are stored as degrees times 360000, truncated to int, e.g. 59.5 becomes
            // 21420000. Latitude comes before longitude here, the reverse of the track point
            // order.
            recordBuffer.putInt((int)(current.getLongitude() * 360000));
            
            // one byte icon
            recordBuffer.put((byte)current.getIcon());
            
            // one byte color
            recordBuffer.put((byte)current.getColor());
            
            // comment string, length written as decimal digits padded to two bytes
            if (current.getComment() != null) {
                if (String.valueOf(current.getComment().getBytes().length).getBytes().length < 2) 
                    recordBuffer.put((byte)0x00);
                recordBuffer.put(String.valueOf(current.getComment().getBytes().length).getBytes());
                recordBuffer.put(current.getComment().getBytes());
            } else {
                // A null comment is written as two NULs; readMarks parses that as length 0 and
                // leaves the comment unset.
                recordBuffer.put((byte)0x00);
                recordBuffer.put((byte)0x00);
            }
            recordBuffer.putLong(current.getTime().getTime());
            
            for (int i=0;i<14;i++) {
                recordBuffer.put((byte)0x00);
            }
            
            // The whole backing array is written later whatever the position is, so the record
            // size computed above decides the bytes on disk.
            recordBuffer.flip();
            records.add(recordBuffer); 
        }
        
        try {
            // The record count is followed by the data length field (count plus 38, e.g. 3 marks
            // give 41) and then the header capacity 40, which completes the header.
            headerBuffer.putInt(marks.size());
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
     * Reads the whole file into memory and skips the header without checking it. It then decodes
     * records until no bytes remain. Returns null if the file is missing or if any record is
     * truncated or has non-numeric length digits; markers already decoded are then discarded.
     */
    public static Iterator<Marker> readMarks(String path) {
        File file = new File(path);
        
        if (!file.exists()) 
            return null;
        
        FileInputStream fin = null;
        
        try {
            fin = new FileInputStream(file);
            byte[] data = new byte[(int)file.length()]; 
            
            fin.read(data);
            fin.close();
            
            ByteBuffer headerBuffer = ByteBuffer.wrap(data);
            headerBuffer.position(GmtFiles.HEADER_SIZE);
            
            byte[] lenBuffer;
            String lenStr;
            int len;
            long timeMillis;
            
            ArrayList<Marker> marks = new ArrayList<Marker>();
            Marker marker;
            
            while(headerBuffer.hasRemaining()) {
                marker = new Marker();
                
                lenBuffer = new byte[2];    // name buffer
                headerBuffer.get(lenBuffer);
                lenStr = new String(lenBuffer, StandardCharsets.UTF_8);
                // Two NULs mean length 0, and the name stays unset. Otherwise the digits are
                // parsed, e.g. 0x00 '7' gives 7.
                len = lenStr.replace('\0', ' ').trim().isEmpty() ? 0 : Integer.parseInt(lenStr.replace('\0', ' ').trim());
                
                if (len > 0) {
                    lenBuffer = new byte[len];
                    headerBuffer.get(lenBuffer);        
                    marker.name = new String(lenBuffer, StandardCharsets.UTF_8);
                }
                
                len = headerBuffer.getInt();
                marker.latitude = (double)len/(double)360000;
                
                len = headerBuffer.getInt();
                marker.longitude = (double)len/(double)360000;
                
                marker.icon = headerBuffer.get();
                marker.color = headerBuffer.get();
                
                lenBuffer = new byte[2];    // comment buffer             
                headerBuffer.get(lenBuffer);
                lenStr = new String(lenBuffer, StandardCharsets.UTF_8).replace('\0', ' ').trim();
                len = lenStr.isEmpty() ? 0 : Integer.parseInt(lenStr);
                
                if (len > 0) {
                    lenBuffer = new byte[len];
                    headerBuffer.get(lenBuffer);        
                    marker.comment = new String(lenBuffer, StandardCharsets.UTF_8);
                }
                
                // date time
                timeMillis = headerBuffer.getLong();
                marker.time = new Date(timeMillis);
                // updated gets the stored time as well, since each record keeps only one
                // timestamp.
                marker.updated = new Date(timeMillis);
                
                // Skips the 14 reserved bytes so the next loop pass starts at a length field.
                headerBuffer.get(new byte[14]);   // reserved space
                marks.add(marker);
            }
            
            return marks.iterator();
            
        } catch(Exception e) {
            e.printStackTrace();
        } finally { 
            if (fin != null) {
                try {
                    fin.close();
                } catch (Exception x) {
                    x.printStackTrace();
                }
            }
        }
        
        return null;
    }
    
    /**
     * Packs a string of '0' and '1' into bytes, with the first character in the highest bit and
     * the length rounded up to whole bytes. '101' gives one byte 0xA0, and nine characters give
     * two bytes. Any other character throws IllegalArgumentException.
     */
    public final byte[] packBits(final String input) {
        byte[] array = new byte[(input.length() + Byte.SIZE - 1) / Byte.SIZE];
        for (int ii = 0; ii < input.length(); ++ii)
        {
            final char c = input.charAt(ii);
            if (c == '1') {
                array[ii/Byte.SIZE] |= (0x80 >>> (ii % Byte.SIZE));
            } else if (c == '0'){
                continue;
            } else {
                throw new IllegalArgumentException();
            }
        }
        return array;
    }
    
    /**
     * Reverses packBits but always emits eight characters per byte, so padding bits come back:
     * packing '101' and then unpacking gives '10100000'. Each bit is shifted up to bit 7 and
     * masked with 0x80.
     */
    public final String unpackBits(byte[] bytes) {
        final StringBuilder sb = new StringBuilder(bytes.length * Byte.SIZE);
        for (int i = 0; i < Byte.SIZE * bytes.length; i++)
            sb.append((bytes[i / Byte.SIZE] << i % Byte.SIZE & 0x80) == 0 ? '0' : '1');
        
        return sb.toString();
    }
}
